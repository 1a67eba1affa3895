/*
 * Base for mainland builds: it starts WJChartBoost and forwards it lifecycle events, offers a
 * banner-loaded callback hook, and posts banner and interstitial actions through cpp_actionvoid
 * using the action codes that subclasses handle. Its onHandleMessage handles only action 31, and
 * returns true only when more-game is enabled and WJChartBoost shows the interstitial, so
 * subclasses that call super first take over otherwise.
 */
package wj.utils;

import android.os.Message;

/**
 * 全大陆对应特殊处理类
 */
public abstract class WJUtilsChina extends WJUtils {

  /**
   * 开启ChartBoostSDK
   */
  public void startChartBoost(){
    WJChartBoost.startChartboost(getActivity());
  }
  
  public void startChartBoostVideo(){
    WJChartBoost.startChartboostVideo();
  }

  public interface BannerCallback {
    void onBannerLoaded();
  }

  /**
   * WJUtils360 calls this when a banner reports a loaded ad, and null means nobody is notified.
   */
  public BannerCallback onBannerCallback = null;

  /**
   * 触发顶端显示banner的动作
   */
  public void callActionShowBannerTop() {
    cpp_actionvoid(12, ",-2,-1,0,0,0,0,0");
  }

  /**
   * 触发底端显示banner的动作
   */
  public void callActionShowBannerBottom() {
    cpp_actionvoid(12, ",-2,-2,0,0,0,0,0");
  }

  /**
   * 触发隐藏banner的动作
   */
  public void callActionHideBanner() {
    cpp_actionvoid(13, "");
  }

  /**
   * 触发显示插屏的动作
   */
  public void callActionShowInterstitial() {
    cpp_actionvoid(31, "");
  }

  @Override
  protected boolean onHandleMessage(Message msg) {
    boolean ret = false;
    int actiontype = msg.what;
    String param = msg.getData().getString("param");
    switch (actiontype) {
      case 31: // 显示插屏，仅在更多游戏开启时交给Chartboost
        ret = WJMoreGameButton.isMoregameEnabled() && WJChartBoost.showInterstitial(param);
        break;
      default:
        break;
    }
    return ret;
  }

  @Override
  public String onBackKeyPressed(){
    // Returns "1" when WJChartBoost consumed the back key and "0" otherwise.
    return (WJChartBoost.onBackPressed())?"1":"0";
  }

  @Override
  public void onStart() {
    super.onStart();
    WJChartBoost.onStart(getActivity());
  }

  @Override
  public void onStop() {
    super.onStop();
    WJChartBoost.onStop(getActivity());
  }

  @Override
  public void onPause() {
    super.onPause();
    WJChartBoost.onPause(getActivity());
  }

  @Override
  public void onResume(int splashImageResourceId, long startDelay, long resumeDelay) {
    super.onResume(splashImageResourceId, startDelay, resumeDelay);
    WJChartBoost.onResume(getActivity());
  }
}
