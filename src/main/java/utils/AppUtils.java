package utils;

import android.content.Context;
import android.os.Bundle;

import premium.Premium;

/** Small helpers of the screens. */
public final class AppUtils {
    /** Sends an analytics event with one value. */
    public static void logEvent(Context context, String name, String value) {
        Bundle params = new Bundle();
        params.putString("value", value);
        Premium.Companion.getInstance().analytics.sendEvent(name, params);
    }
}
