/*
 * Loads and shows a full-screen video ad and reports back through a single close() callback.
 * loadFullAd first checks AdManager.canShowAdd for the full-screen interstitial tag and then
 * requests the ad. A loaded ad goes to showInterstitialFullAd, which shows it only when its
 * mediation manager reports ready. close() is the only signal the caller gets. It fires when ads
 * are not allowed, on a load error, for a null or unready ad, and after a shown ad is closed.
 */
package com.ralrelix.calendar.adconfig;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.ralrelix.calendar.utils.AdManager;

public class FullAdManager {

    public static void loadFullAd(final Activity activity, String codeId, final onAdLoadCallBack onAdLoadCallBack){
        // When ads are not allowed, close() fires at once and no request is made; this is the only
        // path that null-checks the callback.
        if(!AdManager.canShowAdd(AdManager.AD_TAG_INTERSTITIAL_FULL)){
            if(onAdLoadCallBack!=null){
                onAdLoadCallBack.close();
            }
            return;
        }
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // A new TTAdNative is created for each call, and the slot asks for a single full-screen
        // video for this code id.
        ttAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1)
                .setUserID("user123")
                .build(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                onAdLoadCallBack.close();
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                if(ad !=null) {
                    showInterstitialFullAd(activity,ad,onAdLoadCallBack);
                } else {
                    onAdLoadCallBack.close();
                }
            }
            // Cache notifications are ignored; the ad is shown as soon as the load callback
            // delivers it.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }
    /**
     * 展示全屏视频广告
     */
    private static void showInterstitialFullAd(final Activity activity, final TTFullScreenVideoAd ad, final onAdLoadCallBack onAdLoadCallBack) {
        // An ad that the mediation layer does not report as ready is never shown, and the caller
        // is released through close() instead.
        if (ad.getMediationManager().isReady()) {
            ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                }
                @Override
                public void onAdVideoBarClick() {
                }
                @Override
                public void onAdClose() {
                    // Closing is the only event that hands control back to the caller; show,
                    // bar-click, completion and skip are ignored.
                    onAdLoadCallBack.close();
                }
                @Override
                public void onVideoComplete() {
                }
                @Override
                public void onSkippedVideo() {
                }
            });
            ad.showFullScreenVideoAd(activity);
        } else {
            onAdLoadCallBack.close();
        }
    }
    public interface onAdLoadCallBack{
        void close();
    }
}
