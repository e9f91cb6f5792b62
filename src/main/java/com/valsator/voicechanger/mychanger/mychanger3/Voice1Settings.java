/*
 * Records, in the default shared preferences under the public key LAST_TIME_SHOW, the moment
 * saveLastTimeShow is called, for readers such as the splash tests.
 */
package com.valsator.voicechanger.mychanger.mychanger3;

import android.content.Context;
import android.preference.PreferenceManager;

public class Voice1Settings {
    public static final String LAST_TIME_SHOW = "last_time_show";

    /** Stores the current time, in milliseconds. */
    public static void saveLastTimeShow(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(LAST_TIME_SHOW, System.currentTimeMillis()).apply();
    }
}
