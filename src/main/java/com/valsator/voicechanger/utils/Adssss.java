/*
 * Each call returns a new Bundle, so callers can add extras to theirs without affecting any other
 * request.
 */
package com.valsator.voicechanger.utils;

import android.os.Bundle;

public class Adssss {
    /** The network extras that ask for non-personalized ads. */
    public static Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }
}
