/*
 * Smoke run that finds the launcher activity from the package's launch intent instead of naming
 * it, takes it through create, start and resume, then lets three seconds of main-looper time pass
 * and prints which activity the splash started.
 */
package com.valsator.voicechanger;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The start (mvn -B test -Dtest=Start): opens the launcher activity as a phone's launcher does. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Opened: " + launcher.getName());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // If nothing has been started by then, getNextStartedActivity gives null and this line
        // throws NullPointerException, failing the run.
        System.out.println("After the splash: " + shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
