package com.chartboost.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Chartboost SDK, an ad service that is not rebuilt here: it starts with an app
 * id and signature, and its interstitial is a plain purple placeholder over the whole activity in
 * the foreground, which the back key closes.
 */
public class Chartboost {
  private static boolean started = false;
  // The activity between onStart/onResume and onPause/onStop; ads show only there.
  private static Activity foreground = null;
  private static View interstitial = null;

  public static void startWithAppId(Activity activity, String appId, String appSignature) {
    started = appId != null && appSignature != null;
  }

  public static void cacheRewardedVideo(String location) {
    // No video is fetched by this stand-in.
  }

  /**
   * Returns whether an interstitial was shown.
   */
  public static boolean showInterstitial(String location) {
    if (!started || foreground == null) {
      return false;
    }
    if (interstitial == null) {
      interstitial = new View(foreground);
      interstitial.setBackgroundColor(Color.rgb(128, 0, 128));
      foreground.addContentView(interstitial, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    return true;
  }

  /**
   * Closes the open ad and returns true; false when none is open.
   */
  public static boolean onBackPressed() {
    if (interstitial == null) {
      return false;
    }
    ((ViewGroup) interstitial.getParent()).removeView(interstitial);
    interstitial = null;
    return true;
  }

  public static void onStart(Activity activity) {
    foreground = activity;
  }

  public static void onResume(Activity activity) {
    foreground = activity;
  }

  public static void onPause(Activity activity) {
    foreground = null;
  }

  public static void onStop(Activity activity) {
    foreground = null;
  }
}
