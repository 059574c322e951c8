/*
 * Chooses which ad units to load and decides whether an ad may be shown. Unit ids are looked up at
 * class load: getAdUnit fills adMaps from a decrypted string resource, grouped by adUnitType, then
 * picks the entry whose name matches. Showing needs the build-level packageStatus, the global
 * status and the per-tag statusMap entry all to be true. The per-location overload also needs more
 * than 60 seconds since showAd or removeAd last stamped that location.
 */
package com.ralrelix.calendar.utils;

import android.content.Context;

import com.base.mclibrary.utils.currency.SPUtils;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.currency.encryption.AESSecurityUtil;
import com.base.mclibrary.utils.function.JsonPraise;
import com.google.gson.reflect.TypeToken;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.app.App;
import com.ralrelix.calendar.bean.AdConfigBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告管理类
 */
public class AdManager {
    public static String AD_TAG_SPLASH = "GMSplashAd";//开屏
    public static String AD_TAG_INTERSTITIAL_FULL = "GMInterstitialFullAd";//全屏视频插屏
    public static String AD_TAG_NATIVE = "GMNativeAd";//信息流
    public static String AD_TAG_BANNER = "GMBannerAd";//横幅
    public static String AD_TAG_DRAW = "GMDrawAd";//小图信息流
    public static String AD_TAG_REWARD = "GMRewardAd";//激励视频
    public static String AD_TAG_FULL_VIDEO = "GMFullVideoAd";//全屏视频
    public static boolean packageStatus = App.instance.getResources().getBoolean(R.bool.ad_open);//是否开放广告
    public static boolean status = false;//是否展示广告，默认false
    public static Map<String, Boolean> statusMap = new HashMap<>();//各位置广告位状态
    /**
     * Filled lazily by getAdUnit. Any lookup of a type with no entry rebuilds the whole map.
     */
    public static Map<String, List<AdConfigBean>> adMaps;//按广告类型分组的广告位配置
    public static int drawRefreshValue = 5000;
    public static String GroMoreAPPID=App.instance.getResources().getString(R.string.GroMoreAPPID);
    /**
     * These run in declaration order during class init, after adMaps and the resource fields above
     * them, so the first call builds the map.
     */
    public static String AD_SEAT_SPLASH = getAdUnit(AD_TAG_SPLASH, "开屏");
    public static String AD_FEED_1 = getAdUnit(AD_TAG_NATIVE, "合并信息流一");
    public static String AD_FEED_2 = getAdUnit(AD_TAG_NATIVE, "合并信息流二");
    public static String AD_FEED_SMALL = getAdUnit( AD_TAG_DRAW,"小图信息流");
    public static String AD_FULL_VIDEO = getAdUnit(AD_TAG_INTERSTITIAL_FULL,"合并插屏");

    public  static String getAdUnit(String adType,String adName){
        // The map is rebuilt when it is missing or has no list for adType.
        if(adMaps==null||adMaps.get(adType)==null) {
            adMaps = new HashMap<>();
            String adListStr = App.getInstance().getString(R.string.adList);
            adListStr = AESSecurityUtil.getInstance().decrypt(adListStr);
            Type type=new TypeToken<List<AdConfigBean>>(){}.getType();
            List<AdConfigBean> adConfigBeanList = JsonPraise.opt001ListData(adListStr, type);
            if (!Utils.isEmptyList(adConfigBeanList)) {
                for (AdConfigBean bean : adConfigBeanList) {
                    List<AdConfigBean> beanList;
                    if(adMaps.get(bean.adUnitType)!=null){
                        beanList=adMaps.get(bean.adUnitType);
                    }else{
                        beanList=new ArrayList<>();
                    }
                    beanList.add(bean);
                    adMaps.put(bean.adUnitType, beanList);
                }
            }
        }
        try {
            if (!Utils.isEmptyList(adMaps.get(adType))) {
                for (AdConfigBean adConfigBean : adMaps.get(adType)) {
                    // Names are compared after trimming both sides. When none matches, the first
                    // unit of that type is returned. Null is returned when the type has no units
                    // or the lookup throws.
                    if (adConfigBean.adUnitName.trim().equals(adName.trim())) {
                        return adConfigBean.adUnitId;
                    }
                }
                return adMaps.get(adType).get(0).adUnitId;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static boolean canShowAdd(String adTag) {
        return packageStatus && status && statusMap.containsKey(adTag) && statusMap.get(adTag);
    }
    public static boolean canShowAdd(Context context, int adLocation, String adTag) {
        // Timestamps are whole seconds stored under the key adLocation plus the index. Example:
        // stamped at 1000, a call at 1061 gives 61 and may show, while a call at 1060 gives 60 and
        // may not. With no stamp, the default of 0 makes the gap large.
        return (int)(System.currentTimeMillis() / 1000) - SPUtils.getInt(context,"adLocation"+adLocation, 0)>60&&status && statusMap.containsKey(adTag) && statusMap.get(adTag)&&packageStatus;
    }
    public static void showAd(Context context, int adLocation){
        int nowTime=(int)(System.currentTimeMillis() / 1000);
        // removeAd stores the same stamp, so both restart the 60-second wait for this location.
        SPUtils.saveInt(context,"adLocation"+adLocation, nowTime);
    }
    public static void removeAd(Context context, int adLocation){
        int nowTime=(int)(System.currentTimeMillis() / 1000);
        SPUtils.saveInt(context,"adLocation"+adLocation, nowTime);
    }
}
