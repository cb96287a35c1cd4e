/*
 * Stores the loaded interstitial on the fragment's field as soon as it arrives.
 */
package devicesui;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import tej.wifithiefdetector.ui.onlinedevices.OnlineDevicesFragment;

/** Keeps a loaded interstitial on the fragment. */
public final class DevicesInterstitialCallback extends InterstitialAdLoadCallback {
    public final OnlineDevicesFragment fragment;

    public DevicesInterstitialCallback(OnlineDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Only success is handled, so a failed load leaves the field as it was.
        fragment.interstitialAd = ad;
    }
}
