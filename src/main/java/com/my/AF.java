package com.my;

import android.app.Activity;

import com.appsflyer.f;

public class AF {
    public static void initAppsFlyer(Activity activity) {
        // Passes the Application, which outlives this activity, rather than the activity itself.
        f.c().a(activity.getApplication(), "YOUR_APPSFLYER_DEV_KEY");
    }
}
