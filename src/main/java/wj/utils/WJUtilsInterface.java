/*
 * Callbacks the activity gives WJUtils: WJUtils reaches its Activity only through getActivity, and
 * its handler offers each action message to onBeforeHandleMessage before its own handling.
 */
package wj.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Message;
import android.widget.AbsoluteLayout;

/**
 * 由使用WJUtils的Activity实现
 */
public interface WJUtilsInterface {
  void iapSuccess(String skuDetail);

  void moregameDialogOpened();

  void moregameAppClicked(String packageName);

  Activity getActivity();

  AbsoluteLayout getLayout();

  boolean onBeforeShowARDialogPrompt(String info);

  boolean onShowARCameraDialog(Uri mImageCaptureUri, String fileName);

  boolean onARCameraComplete(String fileName);

  /**
   * Sees each action message first; returning true keeps it from onHandleMessage.
   */
  boolean onBeforeHandleMessage(Message msg);

  boolean isUnity();

  void unityCallback(int msgWhat, String onSelf, int iap);
}
