/*
 * Lists the user's countdown days with title, start date plus weekday, and remaining time. Rows
 * whose position appears in adLocation also get a native express ad, requested under the tag
 * "home" plus the position. The ad and its show time are stored on each CountDownDay, so convert,
 * showAd and the ad callbacks share them across rebinds. notifyTime lets the host refresh only the
 * remaining-time text of a range of rows, without rebinding those rows or touching their ads.
 */
package com.ralrelix.calendar.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.base.mclibrary.utils.currency.DateUtils;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.adconfig.InformationFlowManager;
import com.ralrelix.calendar.adconfig.UIUtils;
import com.ralrelix.calendar.bean.AdData;
import com.ralrelix.calendar.bean.CountDownDay;
import com.ralrelix.calendar.event.ADDataCallBack;
import com.ralrelix.calendar.utils.AdManager;

import java.util.List;

public class CountDownMyAdapter extends BaseQuickAdapter<CountDownDay, BaseViewHolder> {
    /**
     * This array runs parallel to adLocationId: the row at position adLocation[i] uses the slot
     * adLocationId[i].
     */
    public int[] adLocation = {0, 1};  //拥有广告的位置  可自己扩展
    public String[] adLocationId = {AdManager.AD_FEED_1, AdManager.AD_FEED_2};  //广告位id
    /**
     * Milliseconds an ad may stay before convert requests a fresh one, measured from item.adTime.
     */
    int refreshValue = AdManager.drawRefreshValue;

    Activity activity;

    public CountDownMyAdapter(@Nullable List<CountDownDay> data, Activity activity) {
        super(R.layout.recy_count_down_my, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CountDownDay item) {
        // The start timestamp is in seconds, so it is multiplied by 1000 to get the milliseconds
        // that getWeekOfDate takes.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_date, item.getStartTime() + DateUtils.getWeekOfDate(item.getStartTimeStamp() * 1000L))
                .setText(R.id.tv_date_last, getLastTime(item.getStartTimeStamp()));

        String adId = isAdLocation(helper.getAdapterPosition());
        helper.setGone(R.id.ll_ad, adId != null);
        if (!TextUtils.isEmpty(adId)) {
            // The ad container stays hidden until showAd makes it visible, so a row whose ad never
            // loads shows no gap.
            helper.setGone(R.id.ll_ad, false);
            if (item.gmNativeAd != null) {
                // An adTime of 0 marks an ad placed on the item without a show time. It is
                // discarded if it has no view or its view is still attached elsewhere, and the
                // time is stamped either way.
                if (item.adTime == 0) {  //广告被cache
                    if (item.gmNativeAd.getAdView() == null || item.gmNativeAd.getAdView().getParent() != null) {
                        item.gmNativeAd = null;
                    }
                    item.adTime = System.currentTimeMillis();
                }
            }

            if (item.gmNativeAd != null) {
                showAd(helper, item);
            }
            // A new ad is requested when none is held or when the current one is older than
            // refreshValue. The width passed is the screen width in dp minus 20.
            if (item.gmNativeAd == null || System.currentTimeMillis() - item.adTime > refreshValue) {
                InformationFlowManager.getADData("home" + helper.getAdapterPosition(), adId, (int) (UIUtils.getScreenWidthDp(mContext) - 20), new ADDataCallBack() {
                    @Override
                    public void requestSuccess(AdData ad) {
                        // The position is checked again on arrival, since rows can shift before
                        // the response comes back. Any previous ad is destroyed before being
                        // replaced.
                        if (!TextUtils.isEmpty(isAdLocation(helper.getAdapterPosition()))) {
                            if (item.gmNativeAd != null) {
                                item.gmNativeAd.destroy();
                            }
                            item.gmNativeAd = ad.ad;
                            showAd(helper, item);
                            item.adTime = System.currentTimeMillis();
                            ad.useAd();
                        }
                    }
                });
            }
        }
    }

    /**
     * Remaining seconds are cut to int and formatted by getSecondsToTime. For example, 90 seconds
     * left is formatted as 90 seconds, while 0 or less gives "计时结束" (timing ended).
     */
    private String getLastTime(long time) {
        int second = (int) (time - DateUtils.getTime());
        return second > 0 ? DateUtils.getSecondsToTime(second) : "计时结束";
    }

    /**
     * The range is inclusive at both ends and must lie inside mData. Rows whose view is not
     * currently found are skipped.
     */
    public void notifyTime(int startPosition, int endPosition) {
        if (mData.size() > 0) {
            for (int position = startPosition; position <= endPosition; position++) {
                TextView textView = (TextView) getViewByPosition(position, R.id.tv_date_last);
                if (textView != null) {
                    textView.setText(getLastTime(mData.get(position).getStartTimeStamp()));
                }
            }
        }
    }

    /**
     * Requires item.gmNativeAd to be non-null. It clears fl_content, moves the ad view in from any
     * previous parent, sets the render callbacks and starts rendering.
     */
    private void showAd(BaseViewHolder helper, CountDownDay item) {
        helper.setGone(R.id.ll_ad, true);
        FrameLayout flContent = helper.getView(R.id.fl_content);
        if (flContent.getChildCount() != 0) {
            flContent.removeAllViews();
        }

        View ad = item.gmNativeAd.getAdView();
        if (ad != null) {
            if (ad.getParent() != null) {
                ((FrameLayout) ad.getParent()).removeAllViews();
            }
            flContent.addView(ad);
        }

        item.gmNativeAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                // Stamping the click time before the rebind stops convert from fetching a
                // replacement right away.
                item.adTime = System.currentTimeMillis();
                notifyItemChanged(helper.getAdapterPosition());
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onRenderFail(View view, String s, int i) {

            }

            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                // On dislike, the row's ad block is hidden, the ad dropped and the "home" tag
                // closed. A later bind then requests a new ad.
                item.gmNativeAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int i, String s, boolean b) {
                        try {
                            helper.setGone(R.id.ll_ad, false);
                            item.adTime = System.currentTimeMillis();
                            item.gmNativeAd = null;
                            flContent.removeAllViews();
                            InformationFlowManager.closeTag("home" + helper.getAdapterPosition());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
                if (item.gmNativeAd.getAdView() != null) {
                    if (item.gmNativeAd.getAdView().getParent() != null) {
                        UIUtils.removeFromParent(item.gmNativeAd.getAdView());
                    }
                    flContent.addView(item.gmNativeAd.getAdView());
                }
            }
        });
        item.gmNativeAd.render();
    }

    /**
     * Returns null when native ads are disallowed or the position is not listed. Otherwise it
     * returns the matching slot id.
     */
    private String isAdLocation(int position) {
        if (!AdManager.canShowAdd(AdManager.AD_TAG_NATIVE)) {
            return null;
        }
        for (int i = 0; i < adLocation.length; i++) {
            if (position == adLocation[i]) {
                return adLocationId[i];
            }
        }
        return null;
    }
}
