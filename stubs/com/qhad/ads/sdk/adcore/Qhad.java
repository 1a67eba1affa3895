package com.qhad.ads.sdk.adcore;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qhad.ads.sdk.interfaces.IQhAdEventListener;
import com.qhad.ads.sdk.interfaces.IQhBannerAd;
import com.qhad.ads.sdk.interfaces.IQhInterstitialAd;

/**
 * Stand-in for the 360 ad SDK, an ad service that is not rebuilt here: each ad is a plain solid
 * placeholder (the banner orange in its container, the interstitial blue over the whole activity,
 * dismissed by a tap), and it loads as soon as its listener is set.
 */
public class Qhad {
  public static IQhBannerAd showBanner(ViewGroup container, Activity activity, String adSpaceId,
      boolean testMode) {
    return new PlaceholderAd(container, Color.rgb(255, 140, 0));
  }

  public static IQhInterstitialAd showInterstitial(Activity activity, String adSpaceId,
      boolean testMode) {
    PlaceholderAd ad = new PlaceholderAd(activity.findViewById(android.R.id.content), Color.BLUE);
    ad.view.setOnClickListener(v -> ad.closeAds());
    return ad;
  }

  private static class PlaceholderAd implements IQhBannerAd, IQhInterstitialAd {
    private final View view;

    PlaceholderAd(ViewGroup parent, int color) {
      view = new View(parent.getContext());
      view.setBackgroundColor(color);
      parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdEventListener(IQhAdEventListener listener) {
      listener.onAdviewGotAdSucceed();
    }

    @Override
    public void showAds(Activity activity) {
      view.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeAds() {
      view.setVisibility(View.GONE);
    }
  }
}
