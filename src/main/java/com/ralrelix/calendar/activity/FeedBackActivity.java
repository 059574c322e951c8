/*
 * Collects feedback text and a mobile number, and checks them in order, stopping at the first
 * failure with a toast. submitData then posts them as a form, together with the app id, package
 * name, version, channel and app label. It shows a loading indicator that the response callback
 * dismisses. The screen closes only when the returned code equals the success constant. Page time
 * is reported to the analytics agent between onResume and onPause.
 */
package com.ralrelix.calendar.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.base.mclibrary.utils.currency.Utils;
import com.ralrelix.calendar.app.App;
import com.ralrelix.calendar.base.BaseActivity;
import com.ralrelix.calendar.bean.BaseModel;
import com.ralrelix.calendar.databinding.ActivityFeedbackBinding;
import com.ralrelix.calendar.http.Constant;
import com.ralrelix.calendar.http.RequestBodyUtil;
import com.ralrelix.calendar.http.RtRxOkHttp;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity<ActivityFeedbackBinding> {

    @Override
    public void initView() {
    }

    @Override
    protected ActivityFeedbackBinding getViewBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause, so each visit to the feedback
        // page is timed.
        MobclickAgent.onPageStart("意见反馈");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("意见反馈");
    }

    @Override
    public void setListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.ivFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(Utils.getText(binding.etContent))) {
                    toastMsg("请输入反馈内容");
                    return;
                }

                // An empty number gets its own message before the format check runs.
                if (TextUtils.isEmpty(Utils.getText(binding.etPhone))) {
                    toastMsg("请留下您的联系方式");
                    return;
                }
                // Utils.isMobileNO decides which numbers count as valid.
                if (!Utils.isMobileNO(Utils.getText(binding.etPhone))) {
                    toastMsg("请输入正确的手机号");
                    return;
                }

                submitData();
            }
        });
    }

    /**
     * Sends the feedback text and contact together with app, version and channel info.
     */
    private void submitData() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("appId", Constant.APP_ID);
        map.put("feedbackContent", Utils.getText(binding.etContent));
        map.put("contact", Utils.getText(binding.etPhone));
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The app's display name comes from its own label resource id, resolved in the current
        // locale.
        int labelRes = packageInfo.applicationInfo.labelRes;

        map.put("packageName", getPackageName());
        map.put("version", Utils.getVersionName(this));
        map.put("market", App.getInstance().getChannel());
        map.put("appName", getResources().getString(labelRes));

        // The map is turned into a form request body for the setFeedback call.
        Observable observable = RtRxOkHttp.getApiService().setFeedback(RequestBodyUtil.createRequestFormBody(map));
        RtRxOkHttp.getInstance().createRtRx(observable, (result, isSuccess, type) -> {
            // The loading indicator is removed whatever the outcome.
            dismissLoading();
            // When the request fails, this callback shows nothing and the screen stays open for a
            // retry.
            if (isSuccess) {
                BaseModel model = (BaseModel) result;
                // The server's message is shown for any code, so a rejected submission still
                // explains itself.
                toastMsg(model.msg);
                if (model.code == Constant.HTTP_SUCCESS) {
                    finish();
                }
            }
        }, 1);

    }

    @Override
    public void setOthers() {
    }


}
