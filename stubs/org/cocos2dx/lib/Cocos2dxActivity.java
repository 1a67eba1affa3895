package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the cocos2d-x engine's activity, which is not rebuilt here: a plain dark green
 * content view takes the place of the game's surface.
 */
public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine's activity builds a GL surface; this stub sets a coloured layout.
        FrameLayout surface = new FrameLayout(this);
        surface.setBackgroundColor(Color.rgb(0, 100, 0));
        setContentView(surface);
    }
}
