package com.qhad.ads.sdk.interfaces;

/**
 * Stand-in for the 360 ad SDK's ad event listener.
 */
public interface IQhAdEventListener {
  void onAdviewIntoLandpage();

  void onAdviewGotAdSucceed();

  void onAdviewGotAdFail();

  void onAdviewDismissedLandpage();

  void onAdviewDestroyed();

  void onAdviewClosed();

  void onAdviewClicked();

  void onAdviewRendered();
}
