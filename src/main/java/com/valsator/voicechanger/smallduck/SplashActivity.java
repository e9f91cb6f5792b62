/*
 * Shows a splash layout for three seconds while it checks permissions and preloads an interstitial
 * ad. When the timer ends it opens MainActivity if both the runtime permissions and the
 * write-settings permission are held, or PermissionActivity otherwise. Permission state is
 * captured once in onCreate into two flags that the timer's onFinish reads. The ad is requested in
 * onCreate and shown, if it has loaded by then, right after the next screen starts and this one
 * finishes. onDestroy cancels the timer and then sets up the voice service, through a recurring
 * Firebase JobDispatcher job on Android O and later or by starting the service directly on older
 * versions.
 */
package com.valsator.voicechanger.smallduck;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.valsator.voicechanger.R;
import com.valsator.voicechanger.mychanger.mychanger3.Voice1Settings;
import com.valsator.voicechanger.mychanger.mychanger4.Voice2Service;
import com.valsator.voicechanger.mychanger.mychanger4.Voice32Service;
import com.valsator.voicechanger.utils.Adssss;
import com.valsator.voicechanger.utils.Helpersss;
import com.valsator.voicechanger.utils.MySettingsss;
import com.e3games.voicechanger.MainActivity;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.my.AF;

public class SplashActivity extends AppCompatActivity {

    /**
     * Runtime permissions counted by checkStateRuntimePermissions; adding an entry here means it
     * must also be granted before the timer routes to MainActivity.
     */
    String[] listPermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };

    /**
     * Set once during onCreate and read when the timer finishes; a grant that changes during the
     * three-second wait is not seen.
     */
    boolean isAllPermissionsGranted = false;
    boolean isWriteSettingsGranted = false;

    int numberPermissionDenied;

    CountDownTimer timer;

    /**
     * Static flag that other classes can read without an instance; it is true from onCreate until
     * the timer finishes.
     */
    public static boolean isShow = true;

    /**
     * Created in initInterstitialAd; it stays null if construction throws, and showInterstitial
     * checks for that.
     */
    private PublisherInterstitialAd ggInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        Helpersss.setColorStatusBar(this, R.color.status_bar);

        // Requesting the ad before anything else gives it the whole three-second wait to load
        // before showInterstitial runs.
        initInterstitialAd();

        AF.initAppsFlyer(this); //Apps Flyer
        checkRuntimePermissions(false); //Check Permission
        checkWriteSettingsPermission(false); //Check Permission

        isShow = true;
        try {
            TextView tvAds = findViewById(R.id.tvLoadingAds);
            // Hides the loading-ads label when MySettingsss reports ads removed;
            // requestNewInterstitial skips loading in that case, so no ad is shown either.
            if (MySettingsss.isRemoveAds(this))
                tvAds.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs for 3000 ms with 1000 ms ticks; the tick callback is empty, so only onFinish does
        // any work.
        timer = new CountDownTimer(3000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                if (isAllPermissionsGranted && isWriteSettingsGranted) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, PermissionActivity.class));
                }
                // This activity is finished before the ad is shown, and showInterstitial displays
                // the ad only if its load completed within the wait.
                finish();

                showInterstitial();
                isShow = false;

            }
        }.start();
    }
    @Override
    public void onBackPressed() {
        // Back is ignored while the splash screen is shown
    }

    /**
     * Before Android M the write-settings grant is assumed; from M on it depends on
     * Settings.System.canWrite, and this method only ever sets the flag to true.
     */
    private void checkWriteSettingsPermission(boolean isRequest) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                isWriteSettingsGranted = true;
            }
        } else {
            isWriteSettingsGranted = true;
        }
    }


    /**
     * When called with false, as onCreate does, it recomputes the runtime-permission flag; with
     * true it does nothing.
     */
    private void checkRuntimePermissions(boolean isAllowNow) {
        if (!isAllowNow) {
            checkStateRuntimePermissions();
        }
    }

    /**
     * Example: storage granted and audio denied gives a count of 1, so isAllPermissionsGranted
     * becomes false; only a count of 0 sets it to true.
     */
    private void checkStateRuntimePermissions() {
        numberPermissionDenied = 0;//set mac dinh
        for (int i = 0; i < listPermission.length; i++) {
            if (ContextCompat.checkSelfPermission(this, listPermission[i]) != PackageManager.PERMISSION_GRANTED)
                numberPermissionDenied++; //check quyen chua duoc allow
        }
        if (numberPermissionDenied == 0) {
            isAllPermissionsGranted = true;
        } else {
            isAllPermissionsGranted = false;
        }
    }


    private void initInterstitialAd() {
        try {
            ggInterstitialAd = new PublisherInterstitialAd(this);
            ggInterstitialAd.setAdUnitId(getString(R.string.IER_A));

            // Closing a shown ad requests a fresh one straight away; load success and failure just
            // defer to the default listener.
            ggInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }
            });
            requestNewInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestNewInterstitial() {
        try {
            if (!MySettingsss.isRemoveAds(this)) {

                PublisherAdRequest adRequest;
                // Non-personalized ads are requested, using the extras bundle from Adssss, when
                // consent is anything other than PERSONALIZED and the user is in the EEA or the
                // location is unknown; otherwise a plain request is built.
                if (!ConsentInformation.getInstance(this).getConsentStatus().equals(ConsentStatus.PERSONALIZED) &&
                        ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown()) {
                    adRequest = new PublisherAdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, Adssss.getNonPersonalizedAdsBundle())
                            .build();
                } else {
                    adRequest = new PublisherAdRequest.Builder().build();
                }

                ggInterstitialAd.loadAd(adRequest);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInterstitial() {
        try {
            // isLoaded keeps an ad that is still loading after the three seconds from being shown,
            // so in that case nothing appears.
            if (ggInterstitialAd != null && ggInterstitialAd.isLoaded()) {
                ggInterstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling keeps onFinish from running after an early destroy, which would otherwise
        // start the next screen from a finished activity.
        if (timer != null) {
            timer.cancel();
        }

        try {
            // Sets MainActivity's static isShow flag before the voice service is set up.
            MainActivity.isShow = true;

            // On Android O and later, setReplaceCurrent with the fixed tag means that repeated
            // splash launches overwrite one Voice32Service job rather than adding new ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
                    Job myJob = dispatcher.newJobBuilder()
                            .setService(Voice32Service.class)             // the JobService that will be called
                            .setLifetime(Lifetime.FOREVER)              // đặt job này tồn tại trong suốt vòng đời của thiết bị
                            .setTag("Voice32Service")                  // uniquely identifies the job
                            .setRecurring(true)                       // the job should be periodic
                            .setTrigger(Trigger.executionWindow(0, 15))  // the job should be run between 0 and 15 seconds from now
                            .setReplaceCurrent(true)                  // overwrite an existing job with the same tag
                            .setRetryStrategy(RetryStrategy.DEFAULT_LINEAR)
                            .build();
                    // lên lịch gọi service này
                    dispatcher.mustSchedule(myJob);

                    // Runs only after mustSchedule returns; if scheduling throws, the catch below
                    // skips this call.
                    Voice1Settings.saveLastTimeShow(this);
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else {
                try {
                    // Skips startService when the static Voice2Service.isLive flag is already
                    // true.
                    if(!Voice2Service.isLive)
                        startService(new Intent(this, Voice2Service.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
