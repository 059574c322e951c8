/*
 * Base fragment that builds its view from the subclass's view binding. Each view creation makes a
 * new RuntimePermissionsManager and runs initView, the optional status-bar setup, setListener and
 * setOthers; the loading dialog is created only once per instance. Visibility to the user is
 * tracked across onResume, onPause and onHiddenChanged by a check delayed 100 ms, and
 * onUserVisityChange fires only when that visible state flips. Permission results reach the
 * manager's callback based on the first grant result.
 */
package com.ralrelix.calendar.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.basic.McBaseFragment;
import com.base.mclibrary.dialog.LoadingDialog;
import com.base.mclibrary.port.BaseUI;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.gyf.immersionbar.ImmersionBar;
import com.ralrelix.calendar.R;

public abstract class BaseFragment<T extends ViewBinding> extends McBaseFragment implements BaseUI {
    protected static final String TAG = "McBaseFragment";
    /**
     * Reassigned on every onCreateView, so it refers to the latest view after a recreation.
     */
    public T binding;
    public LayoutInflater inflater;
    public ViewGroup container;
    protected InputMethodManager inputMethodManager;
    /**
     * Created only when null, so a recreated view reuses the same dialog.
     */
    private LoadingDialog loading = null;
    /**
     * Read inside onCreateView, so it must be set before the view is created to affect the
     * status-bar font.
     */
    public boolean isDarkFont = true;
    /**
     * Last visibility reported through onUserVisityChange; starts false, so the first visible
     * check reports true.
     */
    public boolean isVisityToUser = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on the fragment being attached here, since getActivity() is used for the system
        // service, the dialog and the permissions manager.
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.inflater = inflater;
        this.container = container;
        if (loading == null) {
            loading = new LoadingDialog(getActivity());
        }
        manager = new RuntimePermissionsManager(getActivity());
        binding = getViewBinding(inflater, container);
        initView();
        // The statusbar view is optional, as in BaseActivity.
        View view = binding.getRoot().findViewById(R.id.statusbar);
        if (view != null) {
            setStatusBarView(view, false, isDarkFont);
        }
        setListener();
        setOthers();
        return binding.getRoot();
    }

    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    protected boolean isLogin() {
        return true;
    }

    public void openActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        startActivity(intent);
    }

    public RuntimePermissionsManager manager;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; fragments also receive results forwarded by
        // BaseActivity.
        if (null != grantResults && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (manager.requestCallback != null) {
                    manager.requestCallback.requestSuccess();
                }
            } else {
                if (manager.requestCallback != null) {
                    manager.requestCallback.requestFailed();
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        solveUserVisity();
    }

    @Override
    public void onResume() {
        super.onResume();
        solveUserVisity();
    }


    @Override
    public void onPause() {
        super.onPause();
        solveUserVisity();
    }

    /**
     * Each event posts a check 100 ms later that compares isVisible() && isResumed() with the last
     * value. Example: onPause at 0 and onResume at 50 post checks at 100 and 150; both see the
     * fragment resumed and visible, so no change is reported.
     */
    public void solveUserVisity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isVisity = (isVisible() && isResumed());
                if (isVisity != isVisityToUser) {
                    isVisityToUser = isVisity;
                    onUserVisityChange(isVisityToUser);
                }
            }
        }, 100);
    }

    public void setStatusBarView(View view, boolean isKeyboardEnable, boolean isStatusBarDarkFont) {
        if (view != null) {
            ImmersionBar.with(BaseFragment.this)
                    .keyboardEnable(isKeyboardEnable)
                    .statusBarView(view).statusBarDarkFont(isStatusBarDarkFont)
                    .init();
        }
    }

    public int dp(int dp) {
        return Utils.dp2Px(getActivity(), dp);
    }

    /**
     * 监听是否对用户可见
     *
     * @param isVisityToUser
     */

    protected void onUserVisityChange(boolean isVisityToUser) {

    }
}
