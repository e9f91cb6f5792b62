/*
 * Starts AppsFlyer tracking for the application that owns a given activity.
 */
package com.my;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;

public class AF {
    public static void initAppsFlyer(Activity activity) {
        // Passes the application rather than the activity, with a fixed dev key.
        AppsFlyerLib.getInstance().startTracking(activity.getApplication(), "YOUR_APPSFLYER_DEV_KEY");
    }
}
