package ads;

import android.content.Context;

import premium.Premium;

public final class AdPreferences {
    /** Premium users see no ads. */
    public static boolean isAdFree(Context context) {
        return Premium.Companion.getInstance().isPremium();
    }
}
