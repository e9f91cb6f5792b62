/*
 * Static accessors over the default shared preferences, so every context in the app shares the
 * same two keys.
 */
package com.valsator.voicechanger.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's stored settings. Nothing in this code buys the ad removal, so the remove-ads flag
 * stays false unless it was stored.
 */
public class MySettingsss {
    public static final String REMOVE_ADS = "remove_ads";
    public static final String RATE_APP = "rate_app";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isRemoveAds(Context context) {
        // False by default, so ads stay on for anyone without a stored flag.
        return prefs(context).getBoolean(REMOVE_ADS, false);
    }

    /** The stored rating, 1 to 5, or 0 when the user has not rated the app. */
    public static int getRateApp(Context context) {
        return prefs(context).getInt(RATE_APP, 0);
    }

    public static void putRateApp(Context context, int rate) {
        // apply updates the in-memory preferences at once, so getRateApp sees the new value
        // immediately even though the disk write happens later.
        prefs(context).edit().putInt(RATE_APP, rate).apply();
    }
}
