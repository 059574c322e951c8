/*
 * Base activity that every screen extending it builds on. onCreate sends any screen other than
 * CloseActivity to CloseActivity when App's status is 1. Otherwise it either restarts from
 * SplashActivity, when the state is being restored with the removePermission flag set, or it
 * inflates the subclass's view binding and runs the hooks initView, setListener and setOthers in
 * that order. Activities register with AppManager on creation and unregister on destroy.
 * Permission results go first to every attached fragment and then to the RuntimePermissionsManager
 * callback.
 */
package com.ralrelix.calendar.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.base.mclibrary.app.AppManager;
import com.base.mclibrary.basic.McBaseActivity;
import com.base.mclibrary.port.BaseUI;
import com.base.mclibrary.utils.currency.SPUtils;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.activity.CloseActivity;
import com.ralrelix.calendar.activity.SplashActivity;
import com.ralrelix.calendar.app.App;

public abstract class BaseActivity<T extends ViewBinding> extends McBaseActivity implements BaseUI {
    protected static final String TAG = "McBaseActivity";
    /**
     * Set only on the normal onCreate path; it stays null when the activity redirects to
     * CloseActivity or SplashActivity.
     */
    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // status comes from App.getAdStatus. The CloseActivity exclusion stops CloseActivity
            // from redirecting to itself endlessly.
            if (App.getInstance().status == 1 && !(this instanceof CloseActivity)) {
                startActivity(new Intent(BaseActivity.this, CloseActivity.class));
                finish();
                return;
            }
            boolean removePermission = SPUtils.getBoolean(this,
                    "removePermission", false);
            // A non-null savedInstanceState means the activity is being recreated. With
            // removePermission set, the whole task is cleared and the app restarts from
            // SplashActivity with the "permission" extra.
            if (savedInstanceState != null && removePermission) {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.putExtra("permission", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                // The order matters: setContentView must come before initView so views exist.
                // manager is assigned only after initView, so initView must not use it, while
                // setListener and setOthers can.
                addActivity();
                binding = getViewBinding();
                setContentView(binding.getRoot());
                // The statusbar view is optional; layouts without it skip the immersion setup.
                View view = findViewById(R.id.statusbar);
                if (view != null) {
                    setStatusBarView(view, false, true);
                }
                initView();
                manager = new RuntimePermissionsManager(BaseActivity.this);
                setListener();
                setOthers();
            }
        } catch (Exception e) {
            // Any exception during setup is printed and the activity is closed instead of
            // crashing.
            e.printStackTrace();
            finish();
        }
    }

    protected abstract T getViewBinding();

    protected boolean isLogin() {
        return true;
    }

    private long firstTime = 0;

    /**
     * Returns true at most once per 1200 ms. Example: a call at 5000 returns true; a call at 5800
     * gives 800 and returns false without moving firstTime; a call at 6300 gives 1300 and returns
     * true.
     */
    public boolean isClickEnabled() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - firstTime > 1200) {
            firstTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * The context must be an Activity, or the cast throws.
     */
    private static View getRootView(Context context) {
        return ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
    }

    protected void addActivity() {
        AppManager.getAppManager().addActivity(this);
    }

    public void defaultClick(View view) {
        toastMsg("敬请期待");
    }

    @Override
    public void toastMsg(String content) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(content)) {
            ToastUtils.show(content);
        }
    }

    //判断网络是否连接
    public boolean checkNetworkAvailable() {
        // Returns true at the first network entry in CONNECTED state, and false when the service
        // or the list is missing or no entry is connected. Each state and type checked along the
        // way is printed to standard output.
        ConnectivityManager manager = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        } else {
            //获取所有网络连接的信息
            NetworkInfo[] networkInfo = manager.getAllNetworkInfo();
            //用于判断网络是否连接
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    System.out.println(i + "状态" + networkInfo[i].getState());
                    System.out.println(i + "类型" + networkInfo[i].getTypeName());
                    //判断当前网络状态是否为连接状态
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed and the activity is removed from AppManager's list,
        // mirroring addActivity in onCreate.
        dismissLoading();
        AppManager.getAppManager().removeActivity(this);
    }


    public void openActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        startActivity(intent);
    }

    public int dp(int dp) {
        return Utils.dp2Px(this, dp);
    }

    /**
     * Divides by the display density and rounds half up by truncation: 31 at density 2.0 gives
     * 15.5 + 0.5 = 16.
     */
    public int px(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);

    }

    /**
     * Sets the whole window's alpha, from 0 (transparent) to 1 (opaque).
     */
    public void setBackGroundAlpha(float alpha) {//设置透明度
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = alpha;
        this.getWindow().setAttributes(params);
    }

    /**
     * Does nothing for a null view; the keyboard option and dark status-bar font are passed
     * straight to ImmersionBar.
     */
    public void setStatusBarView(View view, boolean isKeyboardEnable, boolean isStatusBarDarkFont) {
        if (view != null) {
            ImmersionBar.with(BaseActivity.this)
                    .keyboardEnable(isKeyboardEnable)
                    .statusBarView(view).statusBarDarkFont(isStatusBarDarkFont)
                    .init();
        }
    }

    public RuntimePermissionsManager manager;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Fragments receive the result before the activity's own callback, so both layers can
        // react to one request.
        if (getSupportFragmentManager().getFragments() != null &&
                getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
        // Only the first result is checked. For example, if the first of two permissions is
        // granted and the second denied, requestSuccess is still called.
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
}
