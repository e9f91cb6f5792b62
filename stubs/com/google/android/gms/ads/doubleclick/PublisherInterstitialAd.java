package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for Google Mobile Ads' interstitial. There is no ad network here: loadAd takes the
 * request and the ad is loaded at once; show uses a loaded ad up and tells the listener it was
 * closed. Nothing is shown on screen.
 */
public class PublisherInterstitialAd {
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private PublisherAdRequest request;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The library throws here when no ad unit ID was set; this stub never checks it.
     */
    public void loadAd(PublisherAdRequest request) {
        this.request = request;
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            adListener.onAdClosed();
        }
    }
}
