/*
 * Hosts a cocos2d-x game, loading its native library when the class initialises, and ties an ad
 * and in-app-purchase helper (WJUtils360) and MobclickAgent analytics to the activity lifecycle.
 * onCreate builds and starts the helper, and every later lifecycle method reaches it through the
 * same field. The static methods under the callback banner cast the results of the superclass's
 * matching G methods, or the stored instance, to this type.
 */
package com.mimelor.babykittysdaycare;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.AbsoluteLayout;

import com.ais.constants.Config;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.AISActivity;

import wj.utils.WJUtils;
import wj.utils.WJUtils360;
import wj.utils.WJUtilsInterface;

public class BabyKittysDayCare extends AISActivity implements WJUtilsInterface {
    private WJUtils360 utils;

    static {
        // Runs once when the class initialises, so the library is loaded before any instance
        // exists.
        System.loadLibrary("cocos2dcpp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The instance and Config are set before super.onCreate, so both are in place while the
        // superclass's creation runs.
        instance = this;
        Config.init();
        super.onCreate(savedInstanceState);

        // Later lifecycle methods dereference this field, so it must be set here before any of
        // them run.
        utils = new WJUtils360();
        utils.start(this);
        utils.startChartBoost();
        utils.startBanner();
        utils.startInterstitial();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        utils.unRegisterIap();
    }

    @Override
    protected void onStart() {
        super.onStart();

        //run onstart
        utils.onStart();

        // The session window is 30000 ms, that is 30 seconds, and is set again on each start.
        MobclickAgent.setSessionContinueMillis(30000);
    }


    @Override
    protected void onPause() {
        // The helper pauses before super.onPause, and analytics pauses after it.
        utils.onPause();
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // All three arguments are passed as -1.
        utils.onResume(-1, -1, -1);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        // **run stop
        utils.onStop();

        super.onStop();
    }


    @Override
    public void iapSuccess(String skuDetail) {

    }

    @Override
    public void moregameDialogOpened() {

    }

    @Override
    public void moregameAppClicked(String packageName) {

    }

    /**
     * 360 utl activity callback
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the helper; super.onActivityResult is not called.
        utils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The ad helpers returning "1" means they consumed the press; any other value,
        // including null, falls through to the default back behaviour.
        if (!"1".equals(WJUtils.onBackPressed())) {
            super.onBackPressed();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public AbsoluteLayout getLayout() {
        // **return your current activity layout**
        return utils.getAbsLayout();
    }

    /**
     * 拦截关于Augmented Reality地引导弹框
     */
    @Override
    public boolean onBeforeShowARDialogPrompt(String info) {
        // Each of these four hooks returns false for every input.
        return false;
    }

    /**
     * 启动摄像头
     */
    @Override
    public boolean onShowARCameraDialog(Uri mImageCaptureUri, String fileName) {
        return false;
    }

    /**
     * 关闭摄像头
     */
    @Override
    public boolean onARCameraComplete(String fileName) {
        return false;
    }

    @Override
    public boolean onBeforeHandleMessage(Message msg) {
        return false;
    }


    @Override
    public boolean isUnity() {
        return false;
    }

    @Override
    public void unityCallback(int msgWhat, String onSelf, int iap) {

    }


    /************************************* c++ callback ********************************************/
    public static BabyKittysDayCare showMore() {
        return (BabyKittysDayCare) showMoreG();
    }

    public static BabyKittysDayCare hideMore() {
        return (BabyKittysDayCare) hideMoreG();
    }

    public static BabyKittysDayCare getInstance() {
        Log.e("Called", "getInstance");

        // The value comes from onKeyDownG, not from the stored instance, and is logged at error
        // level on every call.
        return (BabyKittysDayCare) onKeyDownG();
    }

    public static BabyKittysDayCare mainScreenTrue() {
        return (BabyKittysDayCare) mainScreenTrueG();
    }

    public static BabyKittysDayCare mainScreenFalse() {
        return (BabyKittysDayCare) mainScreenFalseG();
    }

    public BabyKittysDayCare showAdDialog() {
        // The superclass method is called with false; a result of another type would throw
        // ClassCastException at this cast.
        return (BabyKittysDayCare) super.showAdDialogG(false);
    }

    public static void call_multilang(String data) {
        call_multilangG(data);
    }
    public static BabyKittysDayCare getAd() {
        Log.e("devtag", "getad");

        // This returns the instance stored at the start of onCreate.
        return (BabyKittysDayCare) instance;
    }
    @Override
    public void adhide() {
        super.adhide();
    }
    @Override
    public void adshow() {
         super.adshow();
    }
    @Override
    public void adup() {
        super.adup();
    }
    @Override
    public void addown() {
        super.addown();
    }
}
