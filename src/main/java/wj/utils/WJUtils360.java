/*
 * Shows Qhad SDK banner and interstitial ads in response to the game's action messages, on top of
 * the WJChartBoost handling inherited from WJUtilsChina. startBanner and startInterstitial must
 * run first: they read the ad IDs from metadata and fix the banner width, and a null ID makes the
 * show methods do nothing. Query actions 36, 57 and 102 read the same banner fields that
 * showBanner creates and removeBanner clears together.
 */
package wj.utils;

import android.content.Intent;
import android.graphics.Point;
import android.os.Message;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import com.qhad.ads.sdk.adcore.Qhad;
import com.qhad.ads.sdk.interfaces.IQhAdEventListener;
import com.qhad.ads.sdk.interfaces.IQhBannerAd;
import com.qhad.ads.sdk.interfaces.IQhInterstitialAd;

public class WJUtils360 extends WJUtilsChina {
  private static final boolean _TEST_MODE_ = false;

  // 360广告的显示位置常数
  private static final int ADPOS_X_CENTER = -2, ADPOS_X_LEFT = -1,
      ADPOS_Y_BOTTOM = -2, ADPOS_Y_TOP = -1, ADWH_FULLSCREEN = -1,
      ADWH_AUTO = 0, BANNER_HEIGHT = 45;
  /**
   * Banner width in dp, set by startBanner and capped at 365. It is static, so all instances share
   * it, and until startBanner runs it stays 0.
   */
  private static int BANNER_WIDTH;

  private IQhBannerAd bannerAd = null;
  private String bannerAdId, interstitialAdId;
  private boolean bannerLoaded = false;
  private RelativeLayout bannerAdContainer = null;
  private IQhInterstitialAd interstitialAd = null;

  public WJUtils360() {
    WJLog.LOGD("-- for 360 --");
  }

  /**
   * 计算banner宽度并读取banner广告ID
   */
  public void startBanner() {
    //Set BANNER_WIDTH
    BANNER_WIDTH = px2dip(getActivity(),getScreenSize().x);
    // A screen that converts to 411 dp gets a 365 dp banner, while a 360 dp screen keeps its full
    // width.
    if( BANNER_WIDTH > 365 ) BANNER_WIDTH = 365;
    // 读取广告ID
    bannerAdId = blankToNull(getMetaData("360BANNER_ADID"));
  }

  /**
   * 读取插屏广告ID
   */
  public void startInterstitial() {
    // 读取广告ID
    interstitialAdId = blankToNull(getMetaData("360INTERSTITIAL_ADID"));
  }

  /**
   * 处理无返回值的动作消息，已处理时返回true
   */
  @Override
  protected boolean onHandleMessage(Message msg) {
    // WJUtilsChina tries first and claims action 31 only when WJChartBoost shows an interstitial,
    // so the 360 interstitial is the fallback.
    boolean ret = super.onHandleMessage(msg);
    if (!ret) {
      int actiontype = msg.what;
      String param = msg.getData().getString("param");
      switch (actiontype) {
      case 12: // 显示banner
        ret = true;
        showBanner(param);
        break;
      case 13: // 隐藏banner
        ret = true;
        hideBanner();
        break;
      case 35: // 删除banner
        ret = true;
        removeBanner();
        break;
      case 31: // 显示插屏
        ret = true;
        showInterstitial();
        break;
      // Actions 41 and 42 are acknowledged with no work, so the caller sees them as handled.
      case 41:
      case 42: // 不需要处理，只标记为已处理
        ret = true;
        break;
      default:
        break;
      }
    }
    return ret;
  }

  /**
   * 处理返回String的动作消息
   */
  @Override
  protected String onHandleRetStringMessage(int actiontype, String param) {
    String ret = null;
    switch (actiontype) {
    case 36: // banner是否显示中
      if (bannerAdContainer != null && bannerAdContainer.getVisibility() == View.VISIBLE) {
        ret = "Y";
      } else {
        ret = "N";
      }
      break;
    case 57: // banner是否已加载
      // Loaded also requires the container to be visible, so a banner that loaded and was then
      // hidden answers N.
      if (bannerLoaded && bannerAdContainer != null && bannerAdContainer.getVisibility() == View.VISIBLE) {
        ret = "Y";
      } else {
        ret = "N";
      }
      break;
    case 102: // ret = "{"+width+","+height+"}" (=>androidはpixel単位;iosは、point単位)
      // This is the same pixel size as getBannerSizePixels, formatted as {width,height}; 365 dp
      // and 45 dp at density 2 give {730,90}.
      int x = dip2px(activityInterface.getActivity(),BANNER_WIDTH);
      int y = dip2px(activityInterface.getActivity(),BANNER_HEIGHT);
      ret = "{"+ x + ","+ y +"}";
      break;
    default:
      break;
    }
    return ret;
  }

  /**
   * 获取Banner所占据的像素值
   */
  public Point getBannerSizePixels() {
    return new Point(dip2px(activityInterface.getActivity(),BANNER_WIDTH),dip2px(activityInterface.getActivity(),BANNER_HEIGHT));
  }

  /**
   * 顶端显示
   */
  public void showBannerTop() {
    // The banner is centred (-2) at the top (-1) with auto size (0) and no offset, and field 0 is
    // left empty.
    showBanner(",-2,-1,0,0,0,0,0");
  }

  /**
   * 底端显示
   */
  public void showBannerBottom() {
    showBanner(",-2,-2,0,0,0,0,0");
  }

  /**
   * 以banner的方式显示广告
   * @param param 逗号分隔：索引1、2为x、y位置，3、4为宽高，6、7为x、y偏移
   */
  public void showBanner(String param) {
    if (bannerAdId != null) {
      // The string needs at least eight fields: fewer throws ArrayIndexOutOfBoundsException, and a
      // non-integer field throws NumberFormatException.
      String[] paramArray = param.split(",");
      int x = Integer.parseInt(paramArray[1]);
      int y = Integer.parseInt(paramArray[2]);
      int w = Integer.parseInt(paramArray[3]);
      int h = Integer.parseInt(paramArray[4]);
      Point referenceScreenSize = getScreenSize();

      // 计算Banner的大小尺寸
      if (w == ADWH_AUTO) {
        w = dip2px(activityInterface.getActivity(), BANNER_WIDTH);
      } else if (w == ADWH_FULLSCREEN) {
        w = referenceScreenSize.x;
      }
      if (h == ADWH_AUTO) {
        h = dip2px(activityInterface.getActivity(), BANNER_HEIGHT);
      } else if (h == ADWH_FULLSCREEN) {
        h = referenceScreenSize.y;
      }

      // 计算广告的反映位置
      if (x == ADPOS_X_CENTER) {
        // Size is resolved first because this line uses w: a 1080 px wide screen and w 730 give x
        // = 175, with integer division truncating.
        x = (referenceScreenSize.x - w) / 2;
      } else if (x == ADPOS_X_LEFT) {
        x = 0;
      }
      if (y == ADPOS_Y_TOP) {
        y = 0;
      } else if (y == ADPOS_Y_BOTTOM) {
        // This puts the banner's bottom edge at the screen bottom; a 1920 px screen and h 90 give
        // y = 1830.
        y = referenceScreenSize.y - h;
      }
      // The offsets from fields 6 and 7 are added after anchoring, and they apply to explicit
      // coordinates too.
      x += Integer.parseInt(paramArray[6]);
      y += Integer.parseInt(paramArray[7]);

      // On the first show, or the first show after removeBanner, this builds the container at the
      // computed rectangle, attaches it to the activity layout and lets Qhad fill it.
      if (bannerAd == null) { // 创建对象
        bannerAdContainer = new RelativeLayout(getActivity());
        bannerAdContainer.setLayoutParams(new AbsoluteLayout.LayoutParams(w,
            h, x, y));
        activityInterface.getLayout().addView(bannerAdContainer);

        bannerAd = Qhad.showBanner(bannerAdContainer, getActivity(),
            bannerAdId, _TEST_MODE_);
        bannerAd.setAdEventListener(new IQhAdEventListener() {
          @Override
          public void onAdviewIntoLandpage() {
          }

          @Override
          public void onAdviewGotAdSucceed() {
            // Set only here; hiding keeps it, and removing the banner clears it.
            bannerLoaded = true;
            if (onBannerCallback != null) {
              onBannerCallback.onBannerLoaded();
            }
            WJLog.LOGD("360 banner loaded.");
          }

          // A failure only logs, so bannerLoaded stays false and onBannerCallback is not called.
          @Override
          public void onAdviewGotAdFail() {
            WJLog.LOGD("360 banner fail.");
          }

          @Override
          public void onAdviewDismissedLandpage() {
          }

          @Override
          public void onAdviewDestroyed() {
          }

          @Override
          public void onAdviewClosed() {
          }

          @Override
          public void onAdviewClicked() {
          }

          @Override
          public void onAdviewRendered() {
          }
        });
      } else {
        // The existing container is repositioned and re-attached if it has been detached. It is
        // made visible again after hideBanner, and the SDK is asked to show ads again.
        bannerAdContainer.setLayoutParams(new AbsoluteLayout.LayoutParams(w, h, x, y));
        if (bannerAdContainer.getParent() == null) {
          activityInterface.getLayout().addView(bannerAdContainer);
        }
        bannerAdContainer.setVisibility(View.VISIBLE);
        bannerAd.showAds(getActivity());
      }
      WJLog.LOGD("360 show banner");
    }
  }

  /**
   * 隐藏Banner
   */
  public void hideBanner() {
    if (bannerAdContainer != null) {
      WJLog.LOGD("360 hide banner");
      // INVISIBLE keeps the container attached and sized, so showBanner can restore it. bannerAd
      // is non-null here because it is set and cleared together with the container.
      bannerAdContainer.setVisibility(View.INVISIBLE);
      bannerAd.closeAds();
    }
  }

  /**
   * 删除Banner
   */
  public void removeBanner() {
    if (bannerAdContainer != null) {
      // The banner is hidden before it is detached so that closeAds runs. Clearing the fields
      // makes the next showBanner build a new container and banner.
      hideBanner();
      activityInterface.getLayout().removeView(bannerAdContainer);
      bannerAdContainer = null;
      bannerAd = null;
      bannerLoaded = false;
    }
  }

  /**
   * 以插插屏的方式显示广告
   */
  public void showInterstitial() {
    if (interstitialAdId != null) {
      // The interstitial is created once, and later calls reuse it through showAds.
      if (interstitialAd == null) {
        interstitialAd = Qhad.showInterstitial(getActivity(),
            interstitialAdId, _TEST_MODE_);
        interstitialAd.setAdEventListener(new IQhAdEventListener() {
          @Override
          public void onAdviewIntoLandpage() {
          }

          @Override
          public void onAdviewGotAdSucceed() {
            WJLog.LOGD("360 interstitial loaded.");
          }

          @Override
          public void onAdviewGotAdFail() {
            WJLog.LOGD("360 interstitial fail.");
          }

          @Override
          public void onAdviewDismissedLandpage() {
          }

          @Override
          public void onAdviewDestroyed() {
          }

          @Override
          public void onAdviewClosed() {
          }

          @Override
          public void onAdviewClicked() {
          }

          @Override
          public void onAdviewRendered() {
          }
        });
      } else {
        interstitialAd.showAds(getActivity());
      }
    }
  }

  protected String blankToNull(String str) {
    // Empty metadata counts as missing, so the matching show method skips silently.
    return str == null || str.equals("") ? null : str;
  }

  /**
   * 注册付款检测，可不实现
   */
  @Override
  public void registerIap() {
	}

	/**
	 * Purchases are not handled here: registerIap, requestIap and unRegisterIap do nothing.
	 */
	@Override
	protected void requestIap(String productId) {
	}

  /**
   * 取消付款检测，可不实现
   */
  @Override
  public void unRegisterIap() {
  }

  /**
   * The activity lifecycle hooks are empty; WJChartBoost forwarding comes from WJUtilsChina's
   * onStart, onStop, onPause and onResume.
   */
  @Override
  protected void onActivityCreate() {
  }

  @Override
  protected void onActivityStart() {
  }

  @Override
  protected void onActivityStop() {
  }

  @Override
  protected void onActivityPause() {
  }

  @Override
  protected void onActivityResume() {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void extractObbFile() {
  }

  /**
   * 注册推送通讯，可不实现
   */
  @Override
  public void registerNotification() {
  }

  /**
   * 更多游戏按钮链接
   */
  @Override
  protected String getPlatformMoreGameUrl() {
    return "http://www.moregames.example/MoreGame/get.jsp?devicetype=GooglePlay";
  }

  /**
   * The store and platform names report Google Play values.
   */
  @Override
  public String getStoreName() {
    return "google";
  }

  @Override
  public String getPlatformName() {
    return "googleplay";
  }
}
