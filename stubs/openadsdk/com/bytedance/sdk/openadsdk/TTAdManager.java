// Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk): no network, placeholder ads only.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
