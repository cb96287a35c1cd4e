package helpers;

import android.app.Activity;

import premium.Premium;

/**
 * Stand-in for the premium-helper SDK's ad hooks on leaving or finishing a screen: each hands the
 * activity to the premium stand-in, which shows nothing.
 */
public final class ActivityHelper {
    public static void onExit(Activity activity) {
        Premium.Companion.getInstance().showInterstitialAd(activity);
    }

    public static void onTaskCompleted(Activity activity) {
        Premium.Companion.getInstance().showInterstitialAd(activity);
    }

    public static void onClose(Activity activity) {
        Premium.Companion.getInstance().showInterstitialAd(activity);
    }
}
