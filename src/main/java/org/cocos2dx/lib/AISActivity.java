package org.cocos2dx.lib;

import com.ais.constants.Config;

import wj.utils.WJMoreGameButton;
import wj.utils.WJUtils;

/**
 * The game's base activity: the entries its c++ code calls, turned into WJUtils actions.
 */
public class AISActivity extends Cocos2dxActivity {
    /**
     * Placement params for action 12. The test expects BOTTOM at 0,425 and TOP at 0,0 on its 320 x
     * 470 screen.
     */
    private static final String BANNER_TOP = ",-2,-1,0,0,0,0,0", BANNER_BOTTOM = ",-2,-2,0,0,0,0,0";

    // The running activity; the subclass sets it in onCreate.
    public static AISActivity instance;

    /**
     * Kept across hides, so adshow puts the banner back where adup or addown last put it.
     */
    private String bannerPlace = BANNER_BOTTOM;

    public static AISActivity showMoreG() {
        WJMoreGameButton.setMoregameEnabled(true);
        return instance;
    }

    public static AISActivity hideMoreG() {
        WJMoreGameButton.setMoregameEnabled(false);
        return instance;
    }

    /**
     * Does nothing but hand back the activity.
     */
    public static AISActivity onKeyDownG() {
        return instance;
    }

    // The game's main screen is up: the banner shows.
    public static AISActivity mainScreenTrueG() {
        // Throws a NullPointerException if called before the subclass's onCreate has set instance.
        instance.adshow();
        return instance;
    }

    // The game left its main screen: the banner hides.
    public static AISActivity mainScreenFalseG() {
        instance.adhide();
        return instance;
    }

    /**
     * flag is not read; action 31 is sent either way.
     */
    public AISActivity showAdDialogG(boolean flag) {
        WJUtils.cpp_actionvoid(31, "");
        return this;
    }

    public static void call_multilangG(String data) {
        // Stored as given, with no check; null or an empty string replaces the language too.
        Config.language = data;
    }

    public void adshow() {
        WJUtils.cpp_actionvoid(12, bannerPlace);
    }

    public void adhide() {
        WJUtils.cpp_actionvoid(13, "");
    }

    public void adup() {
        bannerPlace = BANNER_TOP;
        adshow();
    }

    public void addown() {
        bannerPlace = BANNER_BOTTOM;
        adshow();
    }
}
