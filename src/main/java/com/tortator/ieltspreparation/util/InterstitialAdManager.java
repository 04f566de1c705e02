/*
 * Starts one load in the constructor and never loads again. showAd does nothing until that single
 * request has loaded, so calls made before then, or after a failed load, show nothing.
 */
package com.tortator.ieltspreparation.util;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads one interstitial ad for an activity and shows it on request once it has loaded.
 */
public class InterstitialAdManager {
    private final InterstitialAd interstitialAd;

    public InterstitialAdManager(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showAd() {
        // Guards show, which needs a loaded ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
