// Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk): no network, placeholder ads only.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

/** A feed (express) ad: its view is the placeholder, and render() succeeds at once. */
public class TTFeedAd {
    private final View adView;
    private final float widthDp;
    private final float heightDp;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(View adView, float widthDp, float heightDp) {
        this.adView = adView;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public View getAdView() {
        return adView;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    /** Sizes are passed in dp; the ad is an express one. */
    public void render() {
        if (renderListener != null) {
            renderListener.onRenderSuccess(adView, widthDp, heightDp, true);
        }
    }

    /** The stand-in never opens the dislike dialog, so the callback is not kept. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void destroy() {
        renderListener = null;
    }
}
