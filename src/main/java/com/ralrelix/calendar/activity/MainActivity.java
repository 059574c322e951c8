/*
 * Hosts four tab fragments in one container and switches between them with fragment transactions.
 * setListener builds the fragment array, taking back any fragment the manager restored under its
 * tag, and setOthers opens the first tab. setTabSelection hides every existing fragment and
 * re-enables all tab views, then disables the chosen tab's views and either adds its fragment on
 * first use or shows it. The disabled state also records the current tab; the back key reads it to
 * return to the first tab or to ask before closing.
 */
package com.ralrelix.calendar.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.base.mclibrary.app.AppManager;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.app.App;
import com.ralrelix.calendar.base.BaseActivity;
import com.ralrelix.calendar.base.BaseFragment;
import com.ralrelix.calendar.databinding.ActivityMainBinding;
import com.ralrelix.calendar.dialog.ConfimDialog;
import com.ralrelix.calendar.fragment.CalendarFragment;
import com.ralrelix.calendar.fragment.CountDownDayFragment;
import com.ralrelix.calendar.fragment.MineFragment;
import com.ralrelix.calendar.fragment.RemindFragment;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * 四个tab对应的Fragment
     */
    BaseFragment[] fragments;
    private long firstTime = 0L;

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
        // The array must exist before setTabSelection runs, since every switch reads it. Slots
        // follow the tags and the switch cases: 0 count-down, 1 calendar, 2 remind, 3 mine.
        fragments = new BaseFragment[4];
        // After a recreate the fragment manager has already restored the tabs under their tags,
        // so they are taken back rather than added a second time.
        String[] tags = {"countdownday", "calendar", "remind", "mine"};
        for (int i = 0; i < tags.length; i++) {
            // findFragmentByTag returns null for a tag not yet added, which leaves that slot to be
            // created on its first selection.
            fragments[i] = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tags[i]);
        }
        binding.llTab1.setOnClickListener(view -> setTabSelection(0));
        binding.llTab2.setOnClickListener(view -> setTabSelection(1));
        binding.llTab3.setOnClickListener(view -> setTabSelection(2));
        binding.llTab4.setOnClickListener(view -> setTabSelection(3));
    }

    @Override
    public void setOthers() {
        loadAdConfig();
    }

    private void loadAdConfig() {
        loadNext();
    }


    private void loadNext() {
        // Reached from setOthers through loadAdConfig, so the first tab is shown as the screen
        // starts.
        setTabSelection(0);
    }

    /**
     * 根据传入的index参数来设置选中的tab页
     *
     * @param index tab的index
     */
    public void setTabSelection(int index) {
        setTabSelection(index, null);
    }

    /**
     * Returns without any change when isClickEnabled() is false. The bundle becomes the fragment's
     * arguments only when the fragment is created here; for an existing fragment it is ignored.
     */
    public void setTabSelection(int index, Bundle bundle) {
        if (!isClickEnabled()) {
            return;
        }
        try {
            // 开启一个事务
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // 隐藏所有Fragment
            hideFragment(transaction, index);
            // Each case commits its own transaction with commitAllowingStateLoss, so a switch made
            // after state saving is not rejected but may be lost on recreation. An index outside 0
            // to 3 commits nothing, which leaves every tab enabled.
            switch (index) {
                case 0:
                    binding.llTab1.setEnabled(false);
                    binding.ivTab1.setEnabled(false);
                    if (fragments[0] == null) {
                        fragments[0] = new CountDownDayFragment();
                        fragments[0].setArguments(bundle);
                        transaction.add(R.id.fl_home_container, fragments[0], "countdownday").commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[0]).commitAllowingStateLoss();
                    }
                    break;
                case 1:
                    binding.llTab2.setEnabled(false);
                    binding.ivTab2.setEnabled(false);
                    if (fragments[1] == null) {
                        fragments[1] = new CalendarFragment();
                        fragments[1].setArguments(bundle);
                        transaction.add(R.id.fl_home_container, fragments[1], "calendar").commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[1]).commitAllowingStateLoss();
                    }
                    break;
                case 2:
                    binding.llTab3.setEnabled(false);
                    binding.ivTab3.setEnabled(false);
                    if (fragments[2] == null) {
                        fragments[2] = new RemindFragment();
                        fragments[2].setArguments(bundle);
                        transaction.add(R.id.fl_home_container, fragments[2], "remind").commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[2]).commitAllowingStateLoss();
                    }
                    break;
                case 3:
                    binding.llTab4.setEnabled(false);
                    binding.ivTab4.setEnabled(false);
                    if (fragments[3] == null) {
                        fragments[3] = new MineFragment();
                        fragments[3].setArguments(bundle);
                        transaction.add(R.id.fl_home_container, fragments[3], "mine").commitAllowingStateLoss();
                    } else {
                        transaction.show(fragments[3]).commitAllowingStateLoss();
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     */
    private void hideFragment(FragmentTransaction transaction, int index) {
        // Hides all four fragments, including the one about to be shown, so after the commit only
        // the chosen one is visible.
        if (fragments[0] != null) {
            transaction.hide(fragments[0]);
        }
        if (fragments[1] != null) {
            transaction.hide(fragments[1]);
        }
        if (fragments[2] != null) {
            transaction.hide(fragments[2]);
        }
        if (fragments[3] != null) {
            transaction.hide(fragments[3]);
        }
        // Re-enabling every tab here is what lets the caller then disable just the chosen tab.
        binding.llTab1.setEnabled(true);
        binding.llTab2.setEnabled(true);
        binding.llTab3.setEnabled(true);
        binding.llTab4.setEnabled(true);
        binding.ivTab1.setEnabled(true);
        binding.ivTab2.setEnabled(true);
        binding.ivTab3.setEnabled(true);
        binding.ivTab4.setEnabled(true);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // llTab1 is enabled only when another tab is current. Back therefore first returns
                // to tab 0, and back on tab 0 asks to quit. Returning true keeps the superclass
                // handling from running.
                if (binding.llTab1.isEnabled()) {
                    setTabSelection(0);
                } else {
                    confimBack();
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void confimBack() {
        // The third argument is false only for the huawei channel. Confirming finishes this
        // activity.
        ConfimDialog dialog = new ConfimDialog(this, "确认退出APP？", !App.getInstance().getChannel().equals("huawei"));
        dialog.setOnConfimListener(new ConfimDialog.OnConfimListener() {

            @Override
            public void confim() {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng page start here and the page end in onPause bracket the time this screen is in
        // the foreground.
        MobclickAgent.onPageStart("Main");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Main");
    }

    private void doFinish() {
        MobclickAgent.onKillProcess(this);
        AppManager.getAppManager().finishAllActivity();
        System.exit(0);
    }
}
