/*
 * Robolectric tests of SplashActivity: routing after a three-second delay by permission state, the
 * interstitial flow, consent-driven ad extras, and what leaving the splash schedules and saves.
 * The interstitial's last request is read by reflection from the splash's ggInterstitialAd field
 * and the ad stub's request field, so renaming either breaks the tests.
 */
package com.valsator.voicechanger.smallduck;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.appsflyer.AppsFlyerProperties;
import com.e3games.voicechanger.MainActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.valsator.voicechanger.R;
import com.valsator.voicechanger.mychanger.mychanger3.Voice1Settings;
import com.valsator.voicechanger.mychanger.mychanger4.Voice32Service;
import com.valsator.voicechanger.utils.MySettingsss;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup runs create, start and resume, so whatever the splash does in those has already
     * happened.
     */
    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The request the interstitial last loaded, null when none was. */
    private static PublisherAdRequest adRequest(SplashActivity splash) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(splash, "ggInterstitialAd"), "request");
    }

    private static String screenAfterThreeSeconds(SplashActivity splash) {
        // Runs main-looper tasks due within three seconds; the splash's delayed routing is
        // expected inside that window.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launchRoutesByPermissionsAndShowsTheAd() {
        // Only one of the two permissions is granted, which is enough to route to
        // PermissionActivity.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals(PermissionActivity.class.getName(), screenAfterThreeSeconds(launch()));

        // Grants accumulate within a test, so both runtime permissions now hold.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = launch();
        assertEquals("YOUR_APPSFLYER_DEV_KEY", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.AF_KEY));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tvLoadingAds).getVisibility());
        PublisherAdRequest loaded = adRequest(splash);
        assertNotNull(loaded);
        // Back during the wait is expected to be ignored.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        assertEquals(MainActivity.class.getName(), screenAfterThreeSeconds(splash));
        assertTrue(splash.isFinishing());
        // assertNotSame compares identity; the stub stores whatever loadAd receives, so a new
        // object proves another loadAd call.
        assertNotSame(loaded, adRequest(splash)); // shown, closed, and the next one asked for
    }

    @Test
    public void removedAdsHideTheLoadingTextAndLoadNoAd() {
        // commit writes synchronously, so the flag is stored before the splash is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(MySettingsss.REMOVE_ADS, true).commit();
        SplashActivity splash = launch();
        assertEquals(View.GONE, splash.findViewById(R.id.tvLoadingAds).getVisibility());
        screenAfterThreeSeconds(splash);
        // Null even after the delay means loadAd was never called.
        assertNull(adRequest(splash));
    }

    @Test
    public void nonPersonalizedAdsAreAskedForUnlessConsentIsPersonalized() {
        // The consent stub starts at UNKNOWN, and with that status the request carries npa set to
        // 1.
        assertEquals("1", adRequest(launch()).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        // A PERSONALIZED status leaves no AdMob extras at all.
        assertNull(adRequest(launch()).getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void leavingTheSplashSchedulesTheServiceAndOpensNothingLater() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Cleared first so the later assertion proves leaving the splash sets it.
        MainActivity.isShow = false;
        long before = System.currentTimeMillis();
        controller.pause().stop().destroy();

        // The job driver stub starts the service directly, so scheduling shows up as a started
        // service.
        assertEquals(Voice32Service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        long saved = PreferenceManager.getDefaultSharedPreferences(app).getLong(Voice1Settings.LAST_TIME_SHOW, 0);
        assertTrue(saved >= before && saved <= System.currentTimeMillis());
        assertTrue(MainActivity.isShow);
        // After destroy, the delayed routing must start nothing.
        assertNull(screenAfterThreeSeconds(controller.get()));
    }
}
