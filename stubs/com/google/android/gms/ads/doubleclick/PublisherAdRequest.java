/*
 * Only network extras are kept, unlike Google Mobile Ads, whose requests also carry keywords and
 * other targeting.
 */
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Mobile Ads' ad request: it keeps the network extras it was built with. */
public class PublisherAdRequest {
    private final Map<Class<?>, Bundle> networkExtras;

    private PublisherAdRequest(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(new HashMap<>(networkExtras));
        }
    }
}
