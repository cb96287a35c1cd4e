package ads;

import android.content.Context;

import premium.Premium;

/** Whether ads are shown: a premium user is ad free; the interstitial shows once until set again. */
public final class AdPreferences {
    public static boolean showInterstitial = true;

    public static boolean isAdFree(Context context) {
        return Premium.Companion.getInstance().isPremium();
    }
}
