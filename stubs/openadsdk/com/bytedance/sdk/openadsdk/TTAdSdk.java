// Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk): no network, placeholder ads only.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Entry point: init takes the config, start reports success at once once init has run. */
public class TTAdSdk {
    private static boolean initialized;
    static boolean started;
    private static final TTAdManager adManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        initialized = config != null;
    }

    public static void start(Callback callback) {
        started = initialized;
        if (started) {
            callback.success();
        } else {
            callback.fail(4000, "init has not been called");
        }
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
