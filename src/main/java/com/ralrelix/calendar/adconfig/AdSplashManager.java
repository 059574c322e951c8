/*
 * Requests a splash ad from the TTAdSdk ad manager and, once it loads, puts its view into a
 * container supplied by the caller, reporting progress through OnSplashAdCallBack. loadSplashAd
 * sends the request: load errors and timeouts end in loadFailed, and a loaded ad goes to
 * showSplash. showSplash attaches interaction, click-eye and card listeners to the ad before
 * adding its view. loadSuccess fires when the ad is actually shown, and loadDismiss fires when it
 * is skipped or its countdown ends.
 */
package com.ralrelix.calendar.adconfig;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashCardListener;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class AdSplashManager {

    /**
     * The callback is called on every outcome without a null check, so callers must pass a
     * non-null OnSplashAdCallBack; the accepted image size is the full screen in pixels.
     */
    public static void loadSplashAd(final Activity activity, String codeId, final ViewGroup frameLayout, final OnSplashAdCallBack onSplashAdCallBack){
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        ttAdNative.loadSplashAd(new AdSlot.Builder().setCodeId(codeId)
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity),UIUtils.getScreenHeightInPx(activity))
                .build(),
                new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.e("qyh","开屏==fonerror");
                        // Errors and timeouts both become loadFailed, so the error code and
                        // message never reach the caller.
                        onSplashAdCallBack.loadFailed();
                    }
                    @Override
                    public void onTimeout() {
                        Log.e("qyh","开屏==timeout");
                        onSplashAdCallBack.loadFailed();
                    }
                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        Log.e("qyh","开屏==onSplashAdLoad");
                        // The same activity, container and callback are passed on, so the view is
                        // shown in the container the caller supplied.
                        showSplash(activity,ad, frameLayout,onSplashAdCallBack);
                    }
                });
        Log.e("qyh","开屏==request");
    }

    private static void showSplash(final Activity activity, final TTSplashAd ad, final ViewGroup flContent, final OnSplashAdCallBack onSplashAdCallBack){
        // A null ad is reported the same way as a load failure.
        if(ad !=null) {
            ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }
                @Override
                public void onAdShow(View view, int type) {
                    // loadSuccess follows the ad being displayed, not the load finishing, so
                    // callers can keep their own content hidden until this point.
                    onSplashAdCallBack.loadSuccess();
                }

                @Override
                public void onAdSkip() {
                    // Skipping and the natural end of the countdown both report loadDismiss;
                    // clicks report nothing.
                    onSplashAdCallBack.loadDismiss();
                }

                @Override
                public void onAdTimeOver() {
                    onSplashAdCallBack.loadDismiss();
                }
            });
            // 点睛小窗：按SDK给出的尺寸缩放并平移容器
            ad.setSplashClickEyeListener(new ISplashClickEyeListener() {
                @Override
                public void onSplashClickEyeAnimationStart() {

                }

                @Override
                public void onSplashClickEyeAnimationFinish() {

                }

                @Override
                public boolean isSupportSplashClickEye(boolean isSupport) {
                    // The code reads index 0 of the returned array as the width and index 1 as the
                    // height, both in dp, and converts each to pixels before applying them to the
                    // container.
                    int[] clickEyeSize = ad.getSplashClickEyeSizeToDp();
                    ViewGroup.LayoutParams layoutParams = flContent.getLayoutParams();
                    layoutParams.height = UIUtils.dp2px(activity, clickEyeSize[1]);
                    layoutParams.width = UIUtils.dp2px(activity, clickEyeSize[0]);
                    flContent.setLayoutParams(layoutParams);
                    flContent.setBackgroundColor(Color.parseColor("#55000000"));
                    flContent.setTranslationX(200);
                    flContent.setTranslationY(200);
                    // The click-eye animation is finished straight after the resize, and returning
                    // false is the answer given back to the SDK.
                    ad.splashClickEyeAnimationFinish();
                    return false;
                }
            });
            ad.setSplashCardListener(new ISplashCardListener() {
                @Override
                public void onSplashEyeReady() {
                    // When the card's eye view is ready, the click-eye animation is ended at once
                    // here too.
                    ad.splashClickEyeAnimationFinish();
                }

                @Override
                public Activity getActivity() {
                    return activity;
                }

                @Override
                public void onSplashClickEyeClose() {
                }

                @Override
                public void setSupportSplashClickEye(boolean isSupport) {
                }
            });
            // The view is added only when it is non-null; otherwise the container stays empty and
            // this method calls no callback.
            if (ad.getSplashView() != null) {
                flContent.addView(ad.getSplashView());
            }
        } else {
            onSplashAdCallBack.loadFailed();
        }
    }


    /**
     * loadFailed covers error, timeout and a null ad; loadSuccess covers the ad being shown;
     * loadDismiss covers skip and time over.
     */
    public interface OnSplashAdCallBack {
        void loadDismiss ();
        void loadSuccess ();
        void loadFailed();
    }
}
