package com.google.ads.consent;

import android.content.Context;

/**
 * Stand-in for Google's consent SDK, one per application. No consent server tells the user's
 * location here, so it is unknown; the status is UNKNOWN until set.
 */
public class ConsentInformation {
    private static ConsentInformation instance;
    private final Context appContext;
    private ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    private ConsentInformation(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new ConsentInformation(context.getApplicationContext());
        }
        return instance;
    }

    public ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        // Held in memory only; the SDK persists the status in the app's preferences, so it
        // survives restarts.
        this.consentStatus = consentStatus;
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
