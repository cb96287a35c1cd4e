package com.google.android.gms.ads;

/** Stand-in for play-services-ads' AdListener (not served): no ad loads, so nothing calls it. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
