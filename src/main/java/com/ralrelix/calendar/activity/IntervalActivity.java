/*
 * Lets the user pick a start and an end date in date-only dialogs. On submit it shows a
 * full-screen video ad, and only when that ad closes does it compute the day gap with
 * getIntervalDay and show it. A small feed ad is requested when the screen is set up, kept in the
 * ads list and rendered into flContent. changeAdStatus destroys the listed ads on destroy and sets
 * the list to null, so an ad delivered later is dropped.
 */
package com.ralrelix.calendar.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.base.mclibrary.utils.currency.Utils;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.ralrelix.calendar.adconfig.FullAdManager;
import com.ralrelix.calendar.adconfig.InformationFlowManager;
import com.ralrelix.calendar.adconfig.UIUtils;
import com.ralrelix.calendar.base.BaseActivity;
import com.ralrelix.calendar.bean.AdData;
import com.ralrelix.calendar.bean.AdStatus;
import com.ralrelix.calendar.databinding.ActivityIntervalBinding;
import com.ralrelix.calendar.dialog.DateWithTimeDialog;
import com.ralrelix.calendar.event.ADDataCallBack;
import com.ralrelix.calendar.utils.AdManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IntervalActivity extends BaseActivity<ActivityIntervalBinding> {
    /**
     * Feed ads held by this screen. initAd destroys them before a new request, and changeAdStatus
     * destroys them on destroy and then sets the list to null, which requestSuccess checks.
     */
    List<TTFeedAd> ads;

    @Override
    protected ActivityIntervalBinding getViewBinding() {
        return ActivityIntervalBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setListener() {
        binding.tvTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStartDialog();
            }
        });
        binding.tvTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEndDialog();
            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        binding.llTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Both date views must hold text. An empty one gives a toast and returns before any ad or
     * loading indicator is shown.
     */
    private void submit() {
        if (TextUtils.isEmpty(Utils.getText(binding.tvTimeStart))) {
            toastMsg("请选择开始日期");
            return;
        }
        if (TextUtils.isEmpty(Utils.getText(binding.tvTimeEnd))) {
            toastMsg("请选择终止日期");
            return;
        }
        // The loading indicator stays up until the ad's close callback, which is also where the
        // gap is computed. The result therefore appears only after the ad is closed.
        showLoading();
        FullAdManager.loadFullAd(this, AdManager.AD_FULL_VIDEO, new FullAdManager.onAdLoadCallBack() {
            @Override
            public void close() {
                dismissLoading();
                int day = getIntervalDay(Utils.getText(binding.tvTimeStart), Utils.getText(binding.tvTimeEnd));
                binding.tvResult.setText(String.format("从%s到%s间隔%d天", Utils.getText(binding.tvTimeStart), Utils.getText(binding.tvTimeEnd), day));
                binding.tvResult.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 显示开始日期选择器
     */
    private void showStartDialog() {
        DateWithTimeDialog.Builder builder = new DateWithTimeDialog.Builder(this);
        builder.setShowTitle(true);
        builder.setOnlyDate(true);
        // The dialog hands back the date in three pieces that are joined with no separator. The
        // joined text must match the pattern getIntervalDay parses.
        builder.setOnDateSelectedListener(strings -> {
            String time = strings[0] + strings[1] + strings[2];
            binding.tvTimeStart.setText(time);
        }).create().show();
    }

    private void showEndDialog() {
        DateWithTimeDialog.Builder builder = new DateWithTimeDialog.Builder(this);
        builder.setShowTitle(true);
        builder.setOnlyDate(true);
        builder.setOnDateSelectedListener(strings -> {
            String time = strings[0] + strings[1] + strings[2];
            binding.tvTimeEnd.setText(time);
        }).create().show();
    }

    @Override
    public void setOthers() {
        binding.llTitle.tvTitle.setText("间隔日计算");
        initAd();
    }

    /**
     * 计算2个日期相隔的日历天数
     */
    public int getIntervalDay(String startDate, String endDate) {
        // The pattern holds only year, month and day, so both dates parse to midnight in the
        // default time zone, and their difference is a whole number of days except across a clock
        // change.
        DateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        Date start = null;
        try {
            start = df.parse(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date end = null;
        try {
            end = df.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long startTime = start.getTime();
        // Worked example: a 30-day span that crosses a 23-hour day measures 2,588,400,000 ms.
        // Divided by 86,400,000 that is about 29.96, which rounds to 30. A start later than the
        // end gives a negative count.
        long endTime = end.getTime();
        // Days of 23 or 25 hours (summer time) are counted whole, so the gap is rounded to the
        // nearest day rather than truncated.
        return (int) Math.round((endTime - startTime) / (24 * 60 * 60 * 1000.0));
    }

    /**
     * Destroys any ads from an earlier call before replacing the list, then requests one small
     * feed ad under the tag inverval, sized to the screen width in dp less 26.
     */
    private void initAd() {
        if (!Utils.isEmptyList(ads)) {
            for (TTFeedAd ad : ads) {
                ad.destroy();
            }
        }
        ads = new ArrayList<>();
        InformationFlowManager.getADData("inverval", AdManager.AD_FEED_SMALL, (int) (UIUtils.getScreenWidthDp(this) - 26), new ADDataCallBack() {
            @Override
            public void requestSuccess(AdData adData) {
                // An ad is kept only while the list exists, which ends once changeAdStatus has run
                // on destroy, and only while the activity is not destroyed unless the data is
                // flagged as cached.
                if (ads != null && (!isDestroyed() || adData.isCache)) {
                    ads.add(adData.ad);
                    loadNativeAd(binding.flContent, adData.ad);
                    adData.useAd();
                }
            }
        });
    }

    /**
     * Renders the ad and, only once rendering succeeds, attaches a dislike handler and adds the
     * ad's view to flLayout. A null ad is ignored, and a failed render leaves the container
     * unchanged.
     */
    private void loadNativeAd(FrameLayout flLayout, TTFeedAd ttFeedAd) {
        if (ttFeedAd != null) {
            ttFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onAdClick() {
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onRenderFail(View view, String s, int i) {

                }

                @Override
                public void onRenderSuccess(View view, float v, float v1, boolean b) {
                    //设置dislike弹窗
                    ttFeedAd.setDislikeCallback(IntervalActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            // Choosing a dislike reason destroys the ad, empties the container and
                            // calls closeTag with the same tag that initAd used for the request.
                            ttFeedAd.destroy();
                            flLayout.removeAllViews();
                            InformationFlowManager.closeTag("inverval");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    if (ttFeedAd.getAdView() != null) {
                        // An Android view can have only one parent, so an ad view still attached
                        // elsewhere is detached before it is added here.
                        if (ttFeedAd.getAdView().getParent() != null) {
                            UIUtils.removeFromParent(ttFeedAd.getAdView());
                        }
                        flLayout.addView(ttFeedAd.getAdView());
                    }
                }
            });
            // The listener is set before render() because the view is added only from
            // onRenderSuccess.
            ttFeedAd.render();
        }
    }

    /**
     * Only the destroy status acts here. It destroys every listed ad, then clears the list and
     * sets it to null so that late ad callbacks are dropped by the check in initAd.
     */
    public void changeAdStatus(AdStatus adStatus) {
        if (!Utils.isEmptyList(ads))
            for (TTFeedAd ttFeedAd : ads) {
                if (adStatus == AdStatus.resume) {

                } else if (adStatus == AdStatus.pause) {

                } else if (adStatus == AdStatus.destory) {
                    ttFeedAd.destroy();
                }
            }
        if (adStatus == AdStatus.destory && ads != null) {
            ads.clear();
            ads = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        changeAdStatus(AdStatus.resume);
    }

    @Override
    protected void onPause() {
        super.onPause();
        changeAdStatus(AdStatus.pause);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        changeAdStatus(AdStatus.destory);
    }

    @Override
    public void initView() {
    }
}
