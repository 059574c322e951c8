/*
 * Sets up the application process: it stores itself as a static singleton, initializes toasts and
 * the local database, and pre-initializes analytics and the information-flow ads. The full
 * analytics and ad SDK setup and the first-run seed data run only when the "agreement" flag in the
 * "config" preferences is already true. getAdStatus asks the server for ad switches and writes
 * them into AdManager's static fields and into status, which BaseActivity reads on every screen.
 * Lifecycle callbacks count started activities, so that coming back to the foreground after more
 * than 30 seconds reopens SplashActivity.
 */
package com.ralrelix.calendar.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.base.mclibrary.app.McApp;
import com.base.mclibrary.utils.currency.EmptyUtil;
import com.base.mclibrary.utils.currency.SPUtils;
import com.base.mclibrary.utils.currency.Utils;
import com.hjq.toast.ToastUtils;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.activity.SplashActivity;
import com.ralrelix.calendar.adconfig.InformationFlowManager;
import com.ralrelix.calendar.adconfig.TTAdManagerHolder;
import com.ralrelix.calendar.bean.AdStatusBean;
import com.ralrelix.calendar.bean.BaseModel;
import com.ralrelix.calendar.bean.CountDownDay;
import com.ralrelix.calendar.bean.Remind;
import com.ralrelix.calendar.event.ResultCallBack;
import com.ralrelix.calendar.http.Constant;
import com.ralrelix.calendar.http.RequestBodyUtil;
import com.ralrelix.calendar.http.RtRxOkHttp;
import com.ralrelix.calendar.storage.db.DBManager;
import com.ralrelix.calendar.utils.AdManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class App extends McApp {

    /**
     * Number of activities between onStart and onStop; it returns to 0 when the app goes to the
     * background.
     */
    int activityCount;
    /**
     * Time in milliseconds when activityCount last dropped to 0. A value of 0 means there has been
     * no background period yet, or the last one was already used to relaunch the splash screen.
     */
    long pausedTime;
    /**
     * Server-provided value set by getAdStatus; BaseActivity redirects to CloseActivity when it
     * equals 1.
     */
    public int status;
    public static App instance;

    /**
     * Becomes true only after a response with the success code, so later getAdStatus calls skip
     * the request; failed attempts leave it false and the next call retries.
     */
    public boolean isNetConfig = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any init step, because those steps call App.getInstance() and must get
        // this attached object.
        instance = this;
        ToastUtils.init(this);
        DBManager.get().init(App.getInstance());
        init();
        // The full SDK init and the seed data wait until the stored agreement flag is true;
        // pre-initialization above runs regardless.
        if (SPUtils.getCustomBoolean(App.getInstance(),
                "config", "agreement")) {
            initSecond();
        }
        // Lifecycle tracking is registered whether or not the agreement has been accepted.
        registerActivity();
    }

    public void init() {
        // Pre-initialization takes the channel read from the manifest meta-data.
        UMConfigure.preInit(App.this,
                getString(R.string.umId), getChannel());
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        InformationFlowManager.init(App.getInstance());
    }

    public void initSecond() {
        UMConfigure.init(App.this,
                getString(R.string.umId), getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        TTAdManagerHolder.init(App.this);
        // Runs after the SDKs so that first-run data is seeded only on the agreed path.
        initData();
    }

    /**
     * Returns the UMENG_CHANNEL manifest meta-data value, or "other" when the package lookup
     * throws. A missing key makes Bundle.getString return null.
     */
    public String getChannel() {
        String channel = "other";
        try {
            ApplicationInfo appInfo = App.this.getPackageManager()
                    .getApplicationInfo(App.this.getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
        }
        return channel;
    }

    /**
     * back.next() runs on the cached path and again after the response handler, whatever the
     * outcome, so callers always continue after the check.
     */
    public void getAdStatus(ResultCallBack back) {
        if (isNetConfig) {
            back.next();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("appId", Constant.APP_ID);
        map.put("adPlatformKey", "CSJ");
        map.put("marketKey", getChannel());
        // Version is sent as name and code joined by a dash, for example "1.2.0-12".
        map.put("version", Utils.getVersionName(App.this) + "-" + Utils.getVersionCode(App.this));
        Observable<BaseModel<AdStatusBean>> observable =
                RtRxOkHttp.getApiService().getAdStatus(RequestBodyUtil.createRequestFormBody(map));
        RtRxOkHttp.getInstance().createRtRx(observable, (response, success, type) -> {
            if (success) {
                BaseModel<AdStatusBean> model = (BaseModel<AdStatusBean>) response;
                if (model.code == Constant.HTTP_SUCCESS) {
                    // A platStatus of 0 enables ads globally. Each position is enabled when its
                    // own status is 0; for example, a position with status 1 is stored as false
                    // under its positionKey.
                    AdManager.status = (model.data.getPlatStatus() == 0);
                    status = model.data.getStatus();
                    if (!EmptyUtil.isEmpty(model.data.getPosStatus())) {
                        for (AdStatusBean.PosStatusBean item : model.data.getPosStatus()) {
                            AdManager.statusMap.put(item.getPositionKey(),
                                    (item.getStatus() == 0));
                        }
                    }
                    isNetConfig = true;
                }
            }
            back.next();
        }, 1);
    }

    public void registerActivity() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                Map<String, Object> map = new HashMap<>();
                map.put("title", activity.getLocalClassName());
                MobclickAgent.onEventObject(activity,
                        "className", map);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The first start after a background period triggers the check. pausedTime != 0
                // excludes the cold start, when no stop has happened yet.
                activityCount++;
                if (activityCount == 1 && pausedTime != 0 &&
                        AdManager.packageStatus) {
                    // Example: stopped at 100000 ms and started again at 145000 ms gives 45000 >
                    // 30000, so the splash opens. A return after 20000 ms does nothing, and the
                    // next stop overwrites pausedTime.
                    if ((System.currentTimeMillis() - pausedTime) > 30 * 1000) {
                        // FLAG_ACTIVITY_NEW_TASK is required because the start goes through the
                        // application context, not an activity.
                        App.this.startActivity(new Intent(activity,
                                SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("backMain", true));
                        // Cleared so the same background period cannot trigger a second splash
                        // relaunch.
                        pausedTime = 0;
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // Only the last visible activity stopping marks the app as backgrounded.
                if (activityCount == 0) {
                    pausedTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public static App getInstance() {
        if (instance == null) instance = new App();
        return instance;
    }

    public void initData() {
        // The "reset" preference defaults to true, so seeding happens on the first call. It is
        // cleared before the inserts, so seeding runs at most once even if an insert throws.
        if (SPUtils.getBoolean(App.this, "reset", true)) {
            SPUtils.saveBoolean(App.this, "reset", false);
            // Seeds one countdown entry and one matching reminder into their DAOs.
            CountDownDay day = new CountDownDay();
            day.setContent("结婚纪念日");
            day.setTitle("2025年元旦");
            day.setType("节日");
            day.setStartTime("2025年01月01日 00时00分");
            day.setStartTimeStamp(1735660800L);
            DBManager.get().getCountDownDayDao().insert(day);
            Remind remind = new Remind();
            remind.setTitle("恋爱纪念日");
            remind.setStartTime(1735660800L);
            remind.setEndTime(1735747200L);
            remind.setStartTimeText("2025年01月01日 00时00分");
            remind.setEndTimeText("2025年01月01日 00时00分");
            remind.setType("节日");
            remind.setContent("2025年元旦");
            remind.setTopStatus(1);
            DBManager.get().getRemindDao().insert(remind);
        }
    }
}
