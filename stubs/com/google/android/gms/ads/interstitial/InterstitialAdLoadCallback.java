package com.google.android.gms.ads.interstitial;

/** Stand-in for play-services-ads' InterstitialAdLoadCallback (not served): never called here. */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }
}
