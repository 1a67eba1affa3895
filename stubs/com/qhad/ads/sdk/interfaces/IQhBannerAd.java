package com.qhad.ads.sdk.interfaces;

import android.app.Activity;

/**
 * Stand-in for the 360 ad SDK's banner.
 */
public interface IQhBannerAd {
  void setAdEventListener(IQhAdEventListener listener);

  void showAds(Activity activity);

  void closeAds();
}
