package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad listener: every event does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
