package com.google.android.gms.ads.interstitial;

/** Stand-in for play-services-ads' InterstitialAdLoadCallback (not served): hears of a loaded ad. */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }
}
