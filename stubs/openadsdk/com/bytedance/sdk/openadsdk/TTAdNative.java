// Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk): no network, placeholder ads only.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads ads, with fresh placeholder ads, or with onError when TTAdSdk has not been started.
 * Splash and full-screen loads answer at once; a feed load answers on the main looper's next
 * turn, as a real answer comes after the caller has shown its screen or dialog.
 */
public class TTAdNative {
    static final int FEED_HEIGHT_DP = 60;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        if (!TTAdSdk.started) {
            listener.onError(4000, "sdk not started");
            return;
        }
        listener.onSplashAdLoad(new TTSplashAd(placeholder(context, ViewGroup.LayoutParams.MATCH_PARENT)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!TTAdSdk.started) {
            listener.onError(4000, "sdk not started");
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached(ad);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (!TTAdSdk.started) {
            listener.onError(4000, "sdk not started");
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.adCount); i++) {
            TextView view = placeholder(context, Math.round(FEED_HEIGHT_DP * density));
            ads.add(new TTFeedAd(view, slot.expressWidthDp, FEED_HEIGHT_DP));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onFeedAdLoad(ads));
    }

    /** The placeholder ad: the word 广告 on grey, full width, the given height in px. */
    static TextView placeholder(Context context, int heightPx) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        return view;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}
