// Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk): no network, placeholder ads only.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** The placeholder full-screen ad is local, so it is ready as soon as it exists. */
public class MediationFullScreenManager {
    public boolean isReady() {
        return true;
    }
}
