/*
 * Keeps one feed ad per ad-slot id and hands it to callers through ADDataCallBack. All state lives
 * in static maps that only init creates, so init must run before any other call. getADData does
 * nothing when AdManager disallows native ads or closeTag has switched the location off. Otherwise
 * it registers the caller's callback and reuses a cached ad that is unshown and under thirty
 * minutes old, or else loads one new ad and stores it with its load time. A callback registered
 * while a load for the same id is pending replaces the earlier one, so only the latest caller
 * receives that result.
 */
package com.ralrelix.calendar.adconfig;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.ralrelix.calendar.bean.AdData;
import com.ralrelix.calendar.event.ADDataCallBack;
import com.ralrelix.calendar.utils.AdManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告信息流
 */

public class InformationFlowManager {

    static Context mContext;
    /**
     * Keyed by location name; a stored false switches that location off.
     */
    static Map<String,Boolean> locationMap;
    /**
     * Keyed by ad-slot id; an entry means a request is in flight, and it holds the callback that
     * will receive the ad.
     */
    static Map<String, ADDataCallBack> callBackMap;
    /**
     * Keyed by ad-slot id; it holds the most recently loaded ad for each id, overwritten on each
     * successful load.
     */
    static Map<String, AdData> adMap;
    private static final String TAG = "InformationFlowManager";

    public static void init(Context context){
        InformationFlowManager.mContext = context;
        locationMap = new HashMap<>();
        adMap = new HashMap<>();
        callBackMap = new HashMap<>();
    }

    public static void closeTag(String location){
        locationMap.put(location,false);
    }

    /**
     * A location never passed to closeTag counts as enabled; closeTag only ever stores false, so a
     * closed location stays off until init recreates the map.
     */
    private static boolean locationEnable(String location){
        if(locationMap.get(location)!=null){
            return locationMap.get(location);
        }
        return true;
    }

    /**
     * Replaced on each network request, not only when created for the first time.
     */
    static TTAdNative mTTAdNative;

    /***
     * 如果存在未展示的有效广告，请求本地的广告，否则请求新的广告
     * @param location 广告位置
     * @param locationId  广告id
     * @param dp 宽度dp，高度根据SDK制定
     * @param back
     */
    public static void getADData(final String location, final String locationId, int dp, final ADDataCallBack back){

        if(AdManager.canShowAdd(AdManager.AD_TAG_NATIVE)&&locationEnable(location)){

            if(callBackMap.containsKey(locationId)){//如果包含广告位置，说明正在获取广告
                // The earlier caller's callback is overwritten and never called; the pending load
                // will deliver its result to this one instead.
                callBackMap.put(locationId,back);
                return;
            }
            Log.e("qyh","请求广告--创建回调");
            callBackMap.put(locationId,back);
            if(adMap.get(locationId)!=null){//如果广告获取过，查看广告是否展示过或者广告过期
                AdData data = adMap.get(locationId);
                // The limit is 30*60*1000 = 1,800,000 ms: an unshown ad loaded 20 minutes ago is
                // reused, while one loaded 31 minutes ago (or already shown) falls through to a
                // fresh load.
                if(data!=null&&!data.isShow&&(System.currentTimeMillis()-data.resultTime<30*60*1000)){
                    // isCache tells the receiver this ad came from the map rather than from a new
                    // load.
                    data.isCache = true;
                    if(callBackMap.get(locationId)!=null){
                        callBackMap.get(locationId).requestSuccess(data);
                        callBackMap.remove(locationId);
                    }
                    return;
                }
            }
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(locationId) //广告位id
                    .setExpressViewAcceptedSize(dp==0? UIUtils.getScreenWidthDp(mContext):dp,0)
                    .setAdCount(1)
                    .build();
            mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

                @Override
                public void onError(int code, String message) {
                    // On error the pending callback is dropped without being called; removing it
                    // clears the in-flight marker so that the next getADData can retry.
                    callBackMap.remove(locationId);
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> list) {
                    AdData adData = new AdData();
                    adData.resultTime = System.currentTimeMillis();
                    // Only the first ad is used, matching the request for one ad, and it replaces
                    // any ad stored earlier for this id.
                    adData.ad = list.get(0);
                    adData.isShow = false;
                    adMap.put(locationId,adData);
                    // Whichever callback was registered last receives the ad; removal happens in
                    // both branches so that the in-flight marker is always cleared.
                    if(callBackMap.get(locationId)!=null){
                        callBackMap.get(locationId).requestSuccess(adData);
                        callBackMap.remove(locationId);
                    } else {
                        callBackMap.remove(locationId);
                    }
                }
            });
        }
    }

}
