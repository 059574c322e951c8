/*
 * Initialises TTAdSdk once with mediation turned on and lets other code wait for the outcome. init
 * builds a TTAdConfig from the app's label, the GroMore app id, a custom controller and a
 * mediation config. That config carries segment user info and a local JSON config read from
 * assets. init then calls TTAdSdk.init and TTAdSdk.start. The start callback records the result in
 * initStatus and notifies initCallBack if one is set. setInitCallBack replays a result that is
 * already known, so a callback works whether it is registered before or after start finishes.
 */
package com.ralrelix.calendar.adconfig;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.ralrelix.calendar.R;
import com.ralrelix.calendar.app.App;
import com.ralrelix.calendar.utils.AdManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A helper to obtain [TTAdManager].
 */

public class TTAdManagerHolder {

  /**
   * Stops repeated init calls from initialising and starting the SDK again.
   */
  private static boolean sInit;
  private static final String TAG = "TTAdManagerHolder";


  /**
   * Returns the SDK's ad manager directly, without checking whether initialisation has run or
   * succeeded.
   */
  public static TTAdManager get() {
      return TTAdSdk.getAdManager();
  }

  /**
   * Only one listener is held; registering another replaces it.
   */
  static InitCallBack initCallBack;
  private static int initStatus;//0初始化中，1成功，2失败

  /**
   * With status 0 the callback is only stored and is called later from the start callback; any
   * other status except 1 reports error, and in those cases initCB is called without a null check.
   */
  public static void setInitCallBack(InitCallBack initCB){
      initCallBack = initCB;
      switch (initStatus){
          case 0:
              break;
          case 1:
              initCallBack.success();
              break;
          default:
              initCallBack.error();
              break;
      }
  }

  public static void init(Context context) {
      doInit(context);
  }

  private static void doInit(Context context) {
    if (!sInit) {
      // The SDK is given its configuration before start is called, and that configuration is built
      // first.
      TTAdSdk.init(context, buildConfig(context));
      TTAdSdk.start(new TTAdSdk.Callback() {
        @Override
        public void success() {
            initStatus = 1;
            if(initCallBack!=null){
                initCallBack.success();
            }
        }
        @Override
        public void fail(int code, String msg) {
            initStatus = 2;
            if(initCallBack!=null){
                initCallBack.error();
            }
        }
      });
      // The flag is set once start has been requested, not when it succeeds, so a failed start is
      // not retried by later init calls.
      sInit = true;
    }
  }

  private static TTAdConfig buildConfig(Context context) {
    // appName stays null if looking up the package info or its label throws.
    String appName = null;
    try {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        appName = context.getResources().getString(packageInfo.applicationInfo.labelRes);
    } catch (Exception e){
        e.printStackTrace();
    }
      JSONObject customInfoJsonObj = null;
      try {
          // The asset name is "site_config_" followed by the app-id string resource.
          String customInfoAssetsFile = "site_config_"+context.getResources().getString(R.string.GroMoreAPPID);

          String customInfoJson = TTAdManagerHolder.getJson(customInfoAssetsFile,context);
          // Any JSONException from parsing is caught and leaves customInfoJsonObj null, which is
          // then passed to the mediation config as the local config.
          customInfoJsonObj = new JSONObject(customInfoJson);
      } catch (JSONException e) {
          e.printStackTrace();
      }
      return new TTAdConfig.Builder()
        .appId(AdManager.GroMoreAPPID)
        .appName(appName)
        .debug(false)
        .useMediation(true)
        .customController(getTTCustomController())
        .setMediationConfig(new MediationConfig.Builder()
                .setMediationConfigUserInfoForSegment(getUserInfoForSegment())
                .setCustomLocalConfig(customInfoJsonObj)
                .build())
        .build();
  }

  /**
   * All segment fields are fixed values except the channel, which is read from App.getInstance(),
   * so the App instance must exist before init.
   */
  private static MediationConfigUserInfoForSegment getUserInfoForSegment(){
    MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
    userInfo.setUserId("msdk-demo");
    userInfo.setGender("male");
    userInfo.setChannel(App.getInstance().getChannel());
    userInfo.setSubChannel("msdk-sub-channel");
    userInfo.setAge(999);
    userInfo.setUserValueGroup("msdk-demo-user-value-group");
    Map<String, String> customInfos = new HashMap<>();
    customInfos.put("aaaa", "test111");
    customInfos.put("bbbb", "test222");
    userInfo.setCustomInfos(customInfos);
    return userInfo;
  }

  private static TTCustomController getTTCustomController(){
      // Every override returns the superclass result, so the SDK's default device-identifier,
      // permission and privacy choices apply; change a return value here to change what the SDK
      // may use.
      return new TTCustomController() {

          @Override
          public boolean isCanUseAndroidId() {
              return super.isCanUseAndroidId();
          }

          @Override
          public String getDevOaid() {
              return super.getDevOaid();
          }

          @Override
          public String getMacAddress() {
              return super.getMacAddress();
          }

          @Override
          public boolean isCanUseWifiState() {
              return super.isCanUseWifiState();
          }

          @Override
          public boolean isCanUseWriteExternal() {
              return super.isCanUseWriteExternal();
          }

          @Override
          public boolean isCanUsePermissionRecordAudio() {
              return super.isCanUsePermissionRecordAudio();
          }

          @Override
          public String getAndroidId() {
              return super.getAndroidId();
          }
          @Override
          public MediationPrivacyConfig getMediationPrivacyConfig() {
              // Both privacy answers also come from the superclass defaults.
              return new MediationPrivacyConfig() {
                  @Override
                  public boolean isLimitPersonalAds() {
                      return super.isLimitPersonalAds();
                  }

                  @Override
                  public boolean isProgrammaticRecommend() {
                      return super.isProgrammaticRecommend();
                  }

              };
          }
      };
  }

    /**
     * Reads the whole asset as text, joining its lines with no line breaks between them; on
     * IOException it returns whatever was read before the failure, and both stream and reader are
     * closed by try-with-resources.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try (InputStream stream = context.getAssets().open(fileName);
             BufferedReader bf = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

  /**
   * success and error are each delivered at most once from the start callback, plus once for every
   * setInitCallBack after the result is known.
   */
  public interface InitCallBack{
      void success();
      void error();
  }
}
