/*
 * Shows the almanac reading for one day. The solar date arrives as a year-month-day string and is
 * shown with its lunar equivalent. It is also sent to the server, and the first result is parsed
 * into the suitable, avoid and related text fields. Arrow buttons move the date one day at a time,
 * sometimes after a full-screen ad closes. Two feed ads are loaded into two frames, and every ad
 * received is kept in one list so the destroy step can release them all.
 */
package com.ralrelix.calendar.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.JsonPraise;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.ralrelix.calendar.adconfig.FullAdManager;
import com.ralrelix.calendar.adconfig.InformationFlowManager;
import com.ralrelix.calendar.adconfig.UIUtils;
import com.ralrelix.calendar.base.BaseActivity;
import com.ralrelix.calendar.bean.AdData;
import com.ralrelix.calendar.bean.AdStatus;
import com.ralrelix.calendar.bean.BaseModel;
import com.ralrelix.calendar.bean.YellowBean;
import com.ralrelix.calendar.bean.YunShiBean;
import com.ralrelix.calendar.databinding.ActivityWuxingBinding;
import com.ralrelix.calendar.event.ADDataCallBack;
import com.ralrelix.calendar.http.Constant;
import com.ralrelix.calendar.http.RequestBodyUtil;
import com.ralrelix.calendar.http.RtRxOkHttp;
import com.ralrelix.calendar.utils.AdManager;
import com.ralrelix.calendar.utils.DateUtil;
import com.ralrelix.calendar.utils.LunarCalendar;

import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WuXingActivity extends BaseActivity<ActivityWuxingBinding> {

    /**
     * The date now shown. It comes from the "date" extra and is rewritten by each step. Responses
     * compare against it so that replies for an older date are dropped.
     */
    String dateStr = null;
    /**
     * Every feed ad delivered to this screen, kept so it can be destroyed on a reload or on
     * teardown. It is null after onDestroy, which makes late ad callbacks do nothing.
     */
    List<TTFeedAd> ads;

    @Override
    protected ActivityWuxingBinding getViewBinding() {
        return ActivityWuxingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        dateStr = getIntent().getStringExtra("date");
        binding.ivDateLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateChange(-1);
            }
        });
        binding.ivDateRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateChange(1);
            }
        });
    }

    /**
     * Milliseconds at which a date step last requested a full-screen ad. It starts at 0, so the
     * first step always requests one.
     */
    long time = 0;

    /**
     * Any tap within 60000 ms of the last request moves the date at once, with no ad. In the ad
     * branch the step runs only inside close(), so the date does not change until that callback
     * fires.
     */
    private void dateChange(final int change){
        if (System.currentTimeMillis() - time > 60000){
            time = System.currentTimeMillis();
            FullAdManager.loadFullAd(this, AdManager.AD_FULL_VIDEO, new FullAdManager.onAdLoadCallBack() {
                @Override
                public void close() {
                    dateChangeNext(change);
                }
            });
        } else {
            dateChangeNext(change);
        }
    }

    /**
     * Moves dateStr by change days using Calendar arithmetic, so month and year rollover is
     * handled: day 31 of a 31-day month plus 1 becomes day 1 of the next month. The new string has
     * no zero padding, for example month 3 and day 5 give "-3-5". SimpleDateFormat still parses
     * single-digit fields against "MM" and "dd", and initDate splits on "-", so both readers
     * accept it.
     */
    private void dateChangeNext(int change){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, change);
        // Calendar.MONTH counts from 0, hence the +1 to get the month number shown.
        dateStr = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        initDate();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        initDate();
        initAd();
    }

    private void initDate() {

        binding.llTitle.tvTitle.setText(dateStr);
        // The split must give exactly year, month and day as numeric parts, because each one is
        // parsed to an int below.
        String[] spList = dateStr.split("-");

        // The lunar result is read as index 1 month, index 2 day and index 3 leap flag. A positive
        // flag puts the leap-month marker before the month name.
        int[] lunarDate = LunarCalendar.solarToLunar(Integer.parseInt(spList[0]), Integer.parseInt(spList[1]), Integer.parseInt(spList[2]));
        binding.tvDate.setText(String.format("%s%s月%s", lunarDate[3] > 0 ? "闰" : "", DateUtil.convertNlMoeth(lunarDate[1]), DateUtil.convertNlDay(lunarDate[2])));

        // Each date change fires a new request. Earlier responses are not cancelled, but one for a
        // date no longer shown is ignored.
        getYunShi(dateStr);
    }

    /**
     * Requests the almanac entry for one date. Only successful responses for the date still shown
     * change the views, so a failed request leaves the previous date's text on screen.
     */
    private void getYunShi(String date){
        Map<String, String> map = new HashMap<>();
        map.put("startDate", date);
        map.put("type", "laohuangli");

        Observable<BaseModel<List<YunShiBean>>> observable = RtRxOkHttp.getApiService().getData(RequestBodyUtil.createRequestFormBody(map));
        RtRxOkHttp.getInstance().createRtRx(observable, (bean, isSucceed, type) -> {
            if (isSucceed && date.equals(dateStr)){
                BaseModel<List<YunShiBean>> model = (BaseModel<List<YunShiBean>>) bean;
                // Both views become visible on every accepted response, whether real text or
                // placeholders follow.
                binding.tvCalendarYi.setVisibility(View.VISIBLE);
                binding.tvCalendarJi.setVisibility(View.VISIBLE);
                // A non-success code and an empty data list both fall back to placeholders. Only
                // the first list item is ever read.
                if (model.code != Constant.HTTP_SUCCESS || Utils.isEmptyList(model.data)){
                    noData();
                } else {
                    // The item's data field holds a JSON string that is parsed into YellowBean. A
                    // null parse result also falls back to placeholders.
                    YellowBean yellowBean = JsonPraise.jsonToObj(model.data.get(0).data, YellowBean.class);
                    if (yellowBean != null){
                        binding.tvCalendarYi.setText(yellowBean.result.yi);
                        binding.tvCalendarJi.setText(yellowBean.result.ji);
                        binding.tvWuxing.setText(yellowBean.result.wuxing);
                        binding.tvCongsha.setText(yellowBean.result.chongsha);
                        binding.tvBaiji.setText(yellowBean.result.baiji);
                        binding.tvYiqu.setText(yellowBean.result.jishen);
                        binding.tvYiji.setText(yellowBean.result.xiongshen);
                    } else {
                        noData();
                    }
                }
            }
        }, 1);
    }

    /**
     * Puts the same placeholder into all seven fields, so no field keeps the previous date's
     * value.
     */
    private void noData(){
        binding.tvCalendarYi.setText("暂无");
        binding.tvCalendarJi.setText("暂无");
        binding.tvWuxing.setText("暂无");
        binding.tvCongsha.setText("暂无");
        binding.tvBaiji.setText("暂无");
        binding.tvYiqu.setText("暂无");
        binding.tvYiji.setText("暂无");
    }

    /**
     * Destroys ads from any earlier call, starts a fresh list, then requests two feed slots, each
     * sized to the screen width in dp minus 26. Each callback adds its ad to the list, places it
     * in its own frame and marks it used. It does nothing once ads is null, and after the activity
     * is destroyed it goes on only for cached ads.
     */
    private void initAd(){
        if (!Utils.isEmptyList(ads)){
            for (TTFeedAd ad : ads){
                ad.destroy();
            }
        }
        ads = new ArrayList<>();
        InformationFlowManager.getADData("wuxing1", AdManager.AD_FEED_SMALL, (int) (UIUtils.getScreenWidthDp(this) - 26), new ADDataCallBack() {
            @Override
            public void requestSuccess(AdData adData) {
                if (ads != null && (!isDestroyed() || adData.isCache)){
                    ads.add(adData.ad);
                    loadNativeAd("wuxing1", binding.flContent, adData.ad);
                    adData.useAd();
                }
            }
        });
        InformationFlowManager.getADData("wuxing2", AdManager.AD_FEED_2, (int) (UIUtils.getScreenWidthDp(this) - 26), new ADDataCallBack() {
            @Override
            public void requestSuccess(AdData adData) {
                if (ads != null && (!isDestroyed() || adData.isCache)){
                    ads.add(adData.ad);
                    loadNativeAd("wuxing2", binding.flContent2, adData.ad);
                    adData.useAd();
                }
            }
        });
    }

    /**
     * Adds the ad's view to flContent, first emptying any FrameLayout it already sits in, then
     * starts rendering. On render success it registers a dislike callback and adds the view again,
     * detaching it from its parent through UIUtils first. Choosing a dislike reason destroys the
     * ad, empties the frame and reports the tag to InformationFlowManager.closeTag. A null ad is
     * skipped entirely.
     */
    private void loadNativeAd(String tag, FrameLayout flContent, TTFeedAd ad){
        if (ad != null){
            View view = ad.getAdView();
            if (view != null){
                if (view.getParent() != null){
                    ((FrameLayout)view.getParent()).removeAllViews();
                }
                flContent.addView(view);
            }
            ad.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onRenderFail(View view, String s, int i) {

                }

                @Override
                public void onRenderSuccess(View view, float v, float v1, boolean b) {
                    ad.setDislikeCallback(WuXingActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            ad.destroy();
                            flContent.removeAllViews();
                            InformationFlowManager.closeTag(tag);
                        }
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onShow() {

                        }
                    });
                    if (ad.getAdView() != null){
                        if (ad.getAdView().getParent() != null){
                            UIUtils.removeFromParent(ad.getAdView());
                        }
                        flContent.addView(ad.getAdView());
                    }
                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClick() {

                }
            });
            ad.render();

        }
    }


    /**
     * Only the destroy status changes anything: it destroys every ad, then clears the list and
     * sets it to null. Later ad callbacks then see null and skip, and a second destroy call finds
     * nothing to do.
     */
    public void changeAdStatus(AdStatus status){
        if (!Utils.isEmptyList(ads)){
            for (TTFeedAd ad : ads){
                if (status == AdStatus.resume){

                } else if (status == AdStatus.pause){

                } else if (status == AdStatus.destory){
                    ad.destroy();
                }
            }
        }
        if (status == AdStatus.destory && ads != null){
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
}
