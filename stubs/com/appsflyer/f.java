package com.appsflyer;

import android.app.Application;

/**
 * Stand-in for AppsFlyer's tracker, one instance. There is no attribution server here: starting
 * it keeps the application and dev key it was given.
 */
public class f {
    private static final f INSTANCE = new f();
    private Application application;
    private String devKey;

    public static f c() {
        return INSTANCE;
    }

    public void a(Application application, String devKey) {
        this.application = application;
        this.devKey = devKey;
    }
}
