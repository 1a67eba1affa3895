package com.ais.constants;

import java.util.Locale;

/**
 * Settings the engine reads at start.
 */
public class Config {
    // The game's language; the game may replace it through AISActivity.call_multilangG.
    public static String language;

    public static void init() {
        // Only the language part of the device locale, such as "en" for en_US.
        language = Locale.getDefault().getLanguage();
    }
}
