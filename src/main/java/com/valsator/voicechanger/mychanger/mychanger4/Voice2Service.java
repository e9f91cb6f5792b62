/*
 * A started service that does no work; onBind returns null so it cannot be bound, which leaves the
 * static flag, set in onCreate and cleared in onDestroy, as the way to see it.
 */
package com.valsator.voicechanger.mychanger.mychanger4;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The background service started below API 26. isLive is true while it runs. */
public class Voice2Service extends Service {
    public static boolean isLive = false;

    @Override
    public void onCreate() {
        super.onCreate();
        isLive = true;
    }

    @Override
    public void onDestroy() {
        isLive = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
