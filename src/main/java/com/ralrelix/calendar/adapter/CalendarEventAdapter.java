/*
 * Lists Remind entries with their start date, title and a status text, and embeds a native express
 * ad in rows whose position appears in adLocation. convert fills the row, then reuses the ad
 * object stored on the Remind item or requests a new one from InformationFlowManager under the tag
 * "calendar" plus the position. showAd attaches and renders that ad. Because the ad and its show
 * time live on each item, they survive rebinding and are shared by convert, showAd and the ad
 * callbacks.
 */
package com.ralrelix.calendar.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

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
import com.ralrelix.calendar.bean.Remind;
import com.ralrelix.calendar.event.ADDataCallBack;
import com.ralrelix.calendar.utils.AdManager;

import java.util.List;

public class CalendarEventAdapter extends BaseQuickAdapter<Remind, BaseViewHolder> {
    /**
     * This array runs parallel to adLocationId: the row at position adLocation[i] gets the ad slot
     * adLocationId[i], so adLocationId must be at least as long as adLocation.
     */
    public int[] adLocation = {0, 1};  //拥有广告的位置  可自己扩展
    public String[] adLocationId = {AdManager.AD_FEED_1, AdManager.AD_FEED_2};  //广告位id
    /**
     * Age in milliseconds after which a shown ad is requested again. It is compared with
     * System.currentTimeMillis() minus item.adTime.
     */
    int refreshValue = AdManager.drawRefreshValue;

    Activity activity;

    public CalendarEventAdapter(@Nullable List<Remind> data, Activity activity) {
        super(R.layout.recy_calendar_event, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Remind item) {
        helper.setText(R.id.tv_date, DateUtils.getTimeString(item.getStartTime(), DateUtils.FORMAT_YMD2))
                .setText(R.id.tv_info, item.getTitle());

        // Start and end times are in seconds, so they are compared with the current time divided
        // by 1000. A start now or later shows the first element of getCountDownStr followed by
        // "天后" (days later).
        if ((item.getStartTime() - System.currentTimeMillis() / 1000) >= 0) {
            helper.setTextColor(R.id.tv_day_num, Color.parseColor("#FF7F8080"));
            helper.setText(R.id.tv_day_num, String.format("%s天后", DateUtils.getCountDownStr(item.getStartTime() - System.currentTimeMillis() / 1000)[0]));
        } else {
            // Once the entry has started, it shows "进行中" (in progress) while the end time is still
            // ahead, and "已过期" (expired) after that.
            if ((System.currentTimeMillis() / 1000) < item.getEndTime()) {
                helper.setText(R.id.tv_day_num, "进行中");
                helper.setTextColor(R.id.tv_day_num, Color.parseColor("#FFFE9609"));
            } else {
                helper.setText(R.id.tv_day_num, "已过期");
                helper.setTextColor(R.id.tv_day_num, Color.parseColor("#cccccc"));
            }
        }
        helper.addOnClickListener(R.id.iv_edit).addOnClickListener(R.id.iv_delete);


        // For example, when native ads are allowed, position 1 yields AdManager.AD_FEED_2 and
        // position 2 yields null, so the whole ad block is skipped.
        String adId = isAdLocation(helper.getAdapterPosition());
        helper.setGone(R.id.ll_ad, adId != null);
        // The container is hidden here and becomes visible only inside showAd, so a row whose ad
        // never arrives shows no empty space.
        if (!TextUtils.isEmpty(adId)) {
            helper.setGone(R.id.ll_ad, false);
            if (item.gmNativeAd != null) {
                // An adTime of 0 marks an ad placed on the item without a show time. Such an ad is
                // dropped if it has no view or its view still sits in another parent, and the time
                // is stamped in either case.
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
                InformationFlowManager.getADData("calendar" + helper.getAdapterPosition(), adId, (int) (UIUtils.getScreenWidthDp(mContext) - 20), new ADDataCallBack() {
                    @Override
                    public void requestSuccess(AdData ad) {
                        // The position is checked again because the row may have moved, or native
                        // ads may have been switched off, before the response arrived. The old ad
                        // is destroyed before the new one replaces it.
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
     * Requires item.gmNativeAd to be non-null. It shows the container, moves the ad view into
     * fl_content after detaching it from any earlier parent, registers the render callbacks and
     * then starts rendering.
     */
    private void showAd(BaseViewHolder helper, Remind item) {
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
                // Stamping the click time before rebinding the row stops convert from requesting a
                // replacement until refreshValue has passed again.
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
                // Choosing a dislike reason drops the ad, clears the container and closes the same
                // tag used for the request. On a later bind, convert then sees no ad and requests
                // a new one.
                item.gmNativeAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int i, String s, boolean b) {
                        try {
                            item.adTime = System.currentTimeMillis();
                            item.gmNativeAd = null;
                            flContent.removeAllViews();
                            InformationFlowManager.closeTag("calendar" + helper.getAdapterPosition());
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
     * Returns the ad slot id for a position, or null when native ads are not allowed or the
     * position is not listed in adLocation.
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
