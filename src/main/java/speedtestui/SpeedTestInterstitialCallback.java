package speedtestui;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import tej.wifithiefdetector.ui.speedtest.SpeedTestFragment;

/** Keeps the loaded interstitial for SpeedTestFragment, which shows it after a test. */
public final class SpeedTestInterstitialCallback extends InterstitialAdLoadCallback {
    private final SpeedTestFragment fragment;

    public SpeedTestInterstitialCallback(SpeedTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        fragment.interstitialAd = ad;
    }
}
