/*
 * Shows the stored reminders in a list and pins one in a header card. On setup it registers on the
 * EventBus, binds CalendarEventAdapter to the list and loads data through DBUtil, and each
 * RemindEvent reloads it. Row buttons either open the editor or, after a confirm dialog, delete a
 * reminder from the system calendar, the database and then the adapter. Lifecycle callbacks pass a
 * status to the ad rows the adapter keeps at its adLocation positions.
 */
package com.ralrelix.calendar.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.mclibrary.utils.currency.DateUtils;
import com.base.mclibrary.utils.currency.EmptyUtil;
import com.base.mclibrary.utils.currency.Utils;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.activity.remind.RemindEditActivity;
import com.ralrelix.calendar.adapter.CalendarEventAdapter;
import com.ralrelix.calendar.base.BaseFragment;
import com.ralrelix.calendar.bean.AdStatus;
import com.ralrelix.calendar.bean.Remind;
import com.ralrelix.calendar.databinding.FragmentRemindBinding;
import com.ralrelix.calendar.dialog.ConfimDialog;
import com.ralrelix.calendar.event.RemindEvent;
import com.ralrelix.calendar.utils.CalendarReminderUtils;
import com.ralrelix.calendar.utils.DBUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class RemindFragment extends BaseFragment<FragmentRemindBinding> {
    CalendarEventAdapter mAdapter;
    /**
     * Reminder shown in the header. It is null when no reminder is pinned or the pinned one was
     * deleted, and tvRemindEdit passes it to the editor as it stands.
     */
    Remind topRemind;
    @Override
    protected FragmentRemindBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRemindBinding.inflate(inflater,container,false);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView, so every RemindEvent posted between
        // those two calls triggers getData.
        EventBus.getDefault().register(this);
        // Starts with no data; getData fills it.
        mAdapter=new CalendarEventAdapter(null,getActivity());
    }

    @Override
    public void setListener() {
        binding.recyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.iv_delete:
                    ConfimDialog dialog=new ConfimDialog(getActivity(),"是否要删除该提醒?");
                    dialog.setOnConfimListener(new ConfimDialog.OnConfimListener() {
                        @Override
                        public void confim() {
                            // When the pinned reminder shown in the header is deleted, the header
                            // is hidden and topRemind is cleared so tvRemindEdit cannot open the
                            // deleted reminder.
                            if(mAdapter.getData().get(position)==topRemind) {
                                binding.llRemindTop.setVisibility(View.GONE);
                                topRemind =null;
                            }
                            // The system calendar entry is matched by title and start time. All
                            // three removals read the item at position before mAdapter.remove
                            // shifts the list.
                            CalendarReminderUtils.deleteCalendarEvent(getActivity(),mAdapter.getItem(position).getTitle(),mAdapter.getItem(position).getStartTime());
                            DBUtil.remindDelete(mAdapter.getItem(position));
                            mAdapter.remove(position);
                        }

                    });dialog.show();
                    break;
                case R.id.iv_edit:
                    RemindEditActivity.startEdit(getActivity(),mAdapter.getItem(position));
                    break;
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> RemindEditActivity.startEdit(getActivity(),mAdapter.getItem(position)));
        binding.tvRemindEdit.setOnClickListener(v-> RemindEditActivity.startEdit(getActivity(),topRemind));
        binding.ivRemindAdd.setOnClickListener(v->{
            RemindEditActivity.start(getActivity());
        });
        // Tapping the header card itself opens a new reminder, unlike tvRemindEdit, which edits
        // topRemind.
        binding.llRemindTop.setOnClickListener(v->RemindEditActivity.start(getActivity()));
    }

    @Override
    public void setOthers() {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void remindEvent(RemindEvent event){
        getData();
    }
    private void getData() {
        List<Remind> remindList=DBUtil.remindListByStartTime();
        mAdapter.setNewData(remindList);
        // The header is reset first, so it stays hidden when no reminder has topStatus 1.
        binding.llRemindTop.setVisibility(View.GONE);
        topRemind=null;
        if(!EmptyUtil.isEmpty(remindList)){
            // Every pinned reminder is passed to setTopData, so if several had topStatus 1 the
            // last one in start-time order would stay in the header.
            for (Remind remind:remindList) {
                if(remind.getTopStatus()==1){
                    setTopData(remind);
                }
            }
        }
    }
    private void setTopData(Remind remind) {
        topRemind = remind;
        binding.llRemindTop.setVisibility(View.VISIBLE);
        binding.tvRemindName.setText(remind.getTitle());
        // Start and end times are in seconds, hence the division of the millisecond clock.
        // Example: with start 1,000,000 and now 900,000 there are 100,000 seconds left, shown as a
        // countdown. With now 1,000,500 and end 1,003,600 it shows in progress, and past the end
        // it shows expired.
        if (remind.getStartTime() - System.currentTimeMillis() / 1000 >= 0) {
            String[] countDownStr = DateUtils.getCountDownStr(remind.getStartTime() - System.currentTimeMillis() / 1000);
            binding.tvCountDown.setText(String.format("还有 %s 天 %s 时", countDownStr[0], countDownStr[1]));
        } else {
            if (System.currentTimeMillis() / 1000 < remind.getEndTime()) {
                binding.tvCountDown.setText("进行中");
            } else {
                binding.tvCountDown.setText("已过期");
            }
        }
        binding.tvRemindDate.setText(String.format("目标日：阳历%s", DateUtils.getTimeString(remind.getStartTime(), DateUtils.FORMAT_YMD2)));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        changeAdStatus(AdStatus.destory);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Ads are resumed here only while the fragment is shown; a hidden fragment is resumed from
        // onHiddenChanged instead.
        if(isVisible()) {
            changeAdStatus(AdStatus.resume);
        }
    }

    public void changeAdStatus(AdStatus status) {
        for (int i = 0; i < mAdapter.adLocation.length; i++) {
            // An ad position is used only when the data list is long enough to hold it.
            if (!Utils.isEmptyList(mAdapter.getData()) && mAdapter.getData().size() > mAdapter.adLocation[i]) {
                // only destroy releases the ad; resume and pause do nothing
                if (mAdapter.getItem(mAdapter.adLocation[i]).gmNativeAd != null && status == AdStatus.destory) {
                    mAdapter.getItem(mAdapter.adLocation[i]).gmNativeAd.destroy();
                    mAdapter.getItem(mAdapter.adLocation[i]).gmNativeAd = null;
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            changeAdStatus(AdStatus.resume);
        } else {
            changeAdStatus(AdStatus.pause);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        changeAdStatus(AdStatus.pause);
    }
}
