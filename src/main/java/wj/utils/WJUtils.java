/*
 * Links native game code to the Android activity: c++ calls the static entries, which reach the
 * instance that start stored last. Action calls become Handler messages run later on the main
 * thread, offered to the activity's onBeforeHandleMessage before the subclass's onHandleMessage,
 * while string queries run at once on the caller's thread. start must come first, since it stores
 * the interface, the static instance and the full-screen layout, then runs the subclass's setup
 * hooks in a fixed order.
 */
package wj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

/**
 * 各平台共通的基础类，连接Activity与c++
 */
public abstract class WJUtils {
  // The instance started last; the static entries called from c++ reach it.
  private static WJUtils instance = null;

  /**
   * Set by start; getActivity and the handler both dereference it, so neither works before start.
   */
  protected WJUtilsInterface activityInterface;
  private AbsoluteLayout absLayout;

  // Action messages reach the activity first, then this object, on the main thread.
  private final Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      // When the activity returns true the message stops there and the subclass never sees it.
      if (!activityInterface.onBeforeHandleMessage(msg)) {
        onHandleMessage(msg);
      }
    }
  };

  public void start(WJUtilsInterface activityInterface) {
    this.activityInterface = activityInterface;
    instance = this;
    // Added over the existing content with MATCH_PARENT on both sides, so views put in it can be
    // placed anywhere on screen by absolute position.
    absLayout = new AbsoluteLayout(getActivity());
    getActivity().addContentView(absLayout, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // These hooks run after the layout exists, so the subclass can already place views in it.
    onActivityCreate();
    registerIap();
    registerNotification();
    extractObbFile();
  }

  public Activity getActivity() {
    return activityInterface.getActivity();
  }

  public AbsoluteLayout getAbsLayout() {
    return absLayout;
  }

  /**
   * 屏幕的像素尺寸
   */
  public Point getScreenSize() {
    Point size = new Point();
    getActivity().getWindowManager().getDefaultDisplay().getSize(size);
    return size;
  }

  public static int dip2px(Context context, float dpValue) {
    // Multiplies by the screen density and rounds: 45 dip at density 2 gives 90 px.
    return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
  }

  public static int px2dip(Context context, float pxValue) {
    // The inverse of dip2px: 730 px at density 2 gives 365 dip.
    return Math.round(pxValue / context.getResources().getDisplayMetrics().density);
  }

  /**
   * 读取manifest中application的meta-data，不存在时返回null
   */
  public String getMetaData(String name) {
    return getMetaData(getActivity(), name);
  }

  /**
   * Null comes back in three cases: the package is not found, the application has no meta-data
   * bundle, or the key is missing.
   */
  static String getMetaData(Context context, String name) {
    try {
      ApplicationInfo info = context.getPackageManager().getApplicationInfo(
          context.getPackageName(), PackageManager.GET_META_DATA);
      // A value that looks like a number is stored as one, so it is read back as text.
      Object value = info.metaData == null ? null : info.metaData.get(name);
      return value == null ? null : value.toString();
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  /************************************* c++ entries ********************************************/
  public static void cpp_actionvoid(int actiontype, String param) {
    // The action type becomes the message's what and the param travels in a Bundle under the key
    // param; sendToTarget only queues it, so this returns before the action runs. start must have
    // set instance.
    Message msg = instance.handler.obtainMessage(actiontype);
    Bundle data = new Bundle();
    data.putString("param", param);
    msg.setData(data);
    msg.sendToTarget();
  }

  public static String cpp_actionretstring(int actiontype, String param) {
    // Runs synchronously on the calling thread and never passes through onBeforeHandleMessage.
    return instance.onHandleRetStringMessage(actiontype, param);
  }

  public static String onBackPressed() {
    // The only entry that tolerates a missing instance, returning null before start.
    return instance == null ? null : instance.onBackKeyPressed();
  }

  /************************************* lifecycle ********************************************/
  public void onStart() {
    onActivityStart();
  }

  public void onStop() {
    onActivityStop();
  }

  public void onPause() {
    onActivityPause();
  }

  public void onResume(int splashImageResourceId, long startDelay, long resumeDelay) {
    onActivityResume();
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  /************************************* for each platform ********************************************/
  protected abstract boolean onHandleMessage(Message msg);

  protected abstract String onHandleRetStringMessage(int actiontype, String param);

  public abstract String onBackKeyPressed();

  public abstract void registerIap();

  protected abstract void requestIap(String productId);

  public abstract void unRegisterIap();

  public abstract void registerNotification();

  public abstract void extractObbFile();

  protected abstract void onActivityCreate();

  protected abstract void onActivityStart();

  protected abstract void onActivityStop();

  protected abstract void onActivityPause();

  protected abstract void onActivityResume();

  protected abstract String getPlatformMoreGameUrl();

  public abstract String getStoreName();

  public abstract String getPlatformName();
}
