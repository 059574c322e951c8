// Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk): no network, placeholder ads only.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface ISplashCardListener {
    void onSplashEyeReady();

    Activity getActivity();

    void onSplashClickEyeClose();

    void setSupportSplashClickEye(boolean isSupport);
}
