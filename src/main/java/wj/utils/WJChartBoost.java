/*
 * Thin static wrappers over the Chartboost SDK: startChartboost starts it with the app id and
 * signature from manifest meta-data, and the lifecycle methods pass on the activity's own
 * callbacks.
 */
package wj.utils;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

/**
 * Chartboost SDK的调用
 */
public class WJChartBoost {

  /**
   * 用manifest中的app id与signature启动Chartboost
   */
  public static void startChartboost(Activity activity) {
    // Either value is null when its meta-data key is absent; both come from WJUtils's
    // package-level getMetaData.
    Chartboost.startWithAppId(activity, WJUtils.getMetaData(activity, "CHARTBOOST_APP_ID"),
        WJUtils.getMetaData(activity, "CHARTBOOST_APP_SIGNATURE"));
  }

  public static void startChartboostVideo() {
    Chartboost.cacheRewardedVideo("Default");
  }

  /**
   * 显示插屏，已显示时返回true
   */
  public static boolean showInterstitial(String location) {
    return Chartboost.showInterstitial(location);
  }

  /**
   * 关闭显示中的广告，已关闭时返回true
   */
  public static boolean onBackPressed() {
    return Chartboost.onBackPressed();
  }

  /**
   * Each forwarder belongs in the activity callback of the same name.
   */
  public static void onStart(Activity activity) {
    Chartboost.onStart(activity);
  }

  public static void onStop(Activity activity) {
    Chartboost.onStop(activity);
  }

  public static void onPause(Activity activity) {
    Chartboost.onPause(activity);
  }

  public static void onResume(Activity activity) {
    Chartboost.onResume(activity);
  }
}
