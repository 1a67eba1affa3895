/*
 * Drives BabyKittysDayCare through the native entries on WJUtils and the activity's static
 * callbacks, under Robolectric. Each test launches a fresh activity, sends actions and queries as
 * c++ would, idles the main looper so queued actions run, and then checks the banner's place and
 * size in the layout, the child views of the content, the answers to queries and what the back key
 * returns.
 */
package com.mimelor.babykittysdaycare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.ais.constants.Config;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import wj.utils.WJMoreGameButton;
import wj.utils.WJUtils;
import wj.utils.WJUtils360;

// The default screen is 320 x 470 px at 1 px a dip.
@RunWith(RobolectricTestRunner.class)
public class BabyKittysDayCareTest {
    private static final String BOTTOM = ",-2,-2,0,0,0,0,0";

    private ActivityController<BabyKittysDayCare> controller;
    private BabyKittysDayCare activity;

    @Before
    public void launch() {
        // setup runs create, start and resume; the more-game flag is static and would carry over
        // from an earlier test, so it is reset here.
        controller = Robolectric.buildActivity(BabyKittysDayCare.class).setup();
        activity = controller.get();
        BabyKittysDayCare.hideMore();
    }

    /**
     * The utils field is private, so it is read by reflection to call WJUtils360's banner and
     * interstitial methods directly.
     */
    private WJUtils360 utils() throws Exception {
        Field field = BabyKittysDayCare.class.getDeclaredField("utils");
        field.setAccessible(true);
        return (WJUtils360) field.get(activity);
    }

    /**
     * cpp_actionvoid only queues a message, so the main looper must be idled before any assertion
     * on its effect.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void action(int actiontype, String param) {
        WJUtils.cpp_actionvoid(actiontype, param);
        idle();
    }

    private static String query(int actiontype) {
        return WJUtils.cpp_actionretstring(actiontype, "");
    }

    private View banner() {
        // The banner is expected as the layout's first child; getChildAt gives null when there is
        // none.
        return activity.getLayout().getChildAt(0);
    }

    private void assertBannerAt(int x, int y, int width, int height) {
        AbsoluteLayout.LayoutParams place = (AbsoluteLayout.LayoutParams) banner().getLayoutParams();
        assertEquals(x + "," + y + "," + width + "," + height,
                place.x + "," + place.y + "," + place.width + "," + place.height);
    }

    @Test
    public void launchSetsUpActivityAndBannerSize() {
        assertSame(activity, BabyKittysDayCare.getAd());
        assertEquals(Locale.getDefault().getLanguage(), Config.language);
        // Query 102 answers the banner size in px as {width,height}: 320 px wide at 1 px a dip.
        assertEquals("{320,45}", query(102));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w600dp-h400dp-xhdpi")
    public void bannerWidthIsCappedAt365Dip() throws Exception {
        // w600dp at xhdpi is density 2, so the full 600 dip would be 1200 px; the cap of 365 dip
        // gives 730 px, and 45 dip tall gives 90 px.
        assertEquals("{730,90}", query(102));
        assertEquals(new Point(730, 90), utils().getBannerSizePixels());
    }

    @Test
    public void bannerShowsAtItsPlaceAndMoves() throws Exception {
        action(12, ",-2,-2,100,20,0,3,4");
        View banner = banner();
        // The expected place fits the 100 px banner centred in 320 px (110) plus 3, and set
        // against the 470 px bottom (450) plus 4.
        assertBannerAt(113, 454, 100, 20);
        action(12, ",-1,-1,-1,-1,0,0,0");
        // All -1 fills the whole 320 x 470 screen from the origin.
        assertBannerAt(0, 0, 320, 470);
        utils().callActionShowBannerTop();
        idle();
        assertBannerAt(0, 0, 320, 45);
        utils().showBannerBottom();
        assertSame(banner, banner());
        // The bottom banner sits at 470 - 45 = 425, and moving it keeps the same view.
        assertBannerAt(0, 425, 320, 45);
    }

    @Test
    public void blankBannerIdShowsNoBanner() {
        // The banner id is blanked in the package's meta-data and a new activity is built so that
        // it reads the new value.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("360BANNER_ADID", "");
        activity = Robolectric.buildActivity(BabyKittysDayCare.class).setup().get();
        action(12, BOTTOM);
        assertNull(banner());
        assertEquals("N", query(36));
    }

    @Test
    public void bannerHidesAndIsRemoved() throws Exception {
        action(12, BOTTOM);
        View banner = banner();
        utils().callActionHideBanner();
        idle();
        // Hiding only makes the view invisible and leaves it attached; action 35 detaches it, and
        // the next show adds a new visible view.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        action(35, "");
        assertNull(banner.getParent());
        action(12, BOTTOM);
        assertNotSame(banner, banner());
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void queriesTellBannerState() {
        // Queries 36 and 57 answer Y or N about the banner; after action 13, 57 is N again, and an
        // unknown type gives null.
        assertEquals("N", query(36));
        assertEquals("N", query(57));
        action(12, BOTTOM);
        assertEquals("Y", query(36));
        assertEquals("Y", query(57));
        action(13, "");
        assertEquals("N", query(57));
        assertNull(query(99));
    }

    @Test
    public void interstitialIs360sUnlessMoreGameIsOn() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        utils().callActionShowInterstitial();
        idle();
        assertEquals(views + 1, content.getChildCount());
        // With more-game off, back finds no open Chartboost ad and answers 0; once it is on, a
        // second view is added, and back answers 1 and removes exactly one view.
        assertEquals("0", WJUtils.onBackPressed());
        BabyKittysDayCare.showMore();
        utils().callActionShowInterstitial();
        idle();
        assertEquals(views + 2, content.getChildCount());
        assertEquals("1", WJUtils.onBackPressed());
        assertEquals(views + 1, content.getChildCount());
    }

    @Test
    public void backClosesChartboostAdBeforeLeaving() {
        BabyKittysDayCare.showMore();
        assertSame(activity, activity.showAdDialog());
        idle();
        activity.onBackPressed();
        // The first back only closes the open ad; the second one finishes the activity.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeCallbacksDriveTheActivity() {
        assertSame(activity, BabyKittysDayCare.getInstance());
        assertSame(activity, BabyKittysDayCare.showMore());
        assertTrue(WJMoreGameButton.isMoregameEnabled());
        BabyKittysDayCare.hideMore();
        assertFalse(WJMoreGameButton.isMoregameEnabled());
        BabyKittysDayCare.mainScreenTrue();
        idle();
        assertBannerAt(0, 425, 320, 45);
        activity.adup();
        idle();
        // adup moves the shown banner to the top.
        assertBannerAt(0, 0, 320, 45);
        BabyKittysDayCare.mainScreenFalse();
        idle();
        assertEquals("N", query(36));
        activity.adshow();
        idle();
        // adshow after a hide brings the banner back at the top, so the place chosen by adup is
        // kept.
        assertBannerAt(0, 0, 320, 45);
        activity.addown();
        idle();
        assertBannerAt(0, 425, 320, 45);
        activity.adhide();
        idle();
        assertEquals("N", query(36));
        BabyKittysDayCare.call_multilang("fr");
        assertEquals("fr", Config.language);
    }

    @Test
    public void lifecycleReachesChartboost() {
        BabyKittysDayCare.showMore();
        controller.pause();
        activity.showAdDialog();
        idle();
        // While paused no ad opens, so back answers 0; after resume the same call opens one and
        // back answers 1.
        assertEquals("0", WJUtils.onBackPressed());
        controller.resume();
        activity.showAdDialog();
        idle();
        assertEquals("1", WJUtils.onBackPressed());
        // Runs the rest of the lifecycle so that stop and destroy also get called.
        controller.pause().stop().destroy();
    }
}
