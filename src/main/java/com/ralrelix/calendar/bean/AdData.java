package com.ralrelix.calendar.bean;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * A loaded feed ad as InformationFlowManager keeps it: resultTime is when it loaded (milliseconds),
 * isCache whether it was handed out again from the store, isShow whether a screen has used it.
 */
public class AdData {
    public TTFeedAd ad;
    public boolean isShow;
    public boolean isCache;
    public long resultTime;

    /** Marks the ad as shown, so it is not handed out again. */
    public void useAd() {
        isShow = true;
    }
}
