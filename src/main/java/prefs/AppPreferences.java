package prefs;

import android.content.Context;

import androidx.preference.PreferenceManager;

/** The settings of SettingsActivity (res/xml/settings.xml), stored as strings by its lists. */
public final class AppPreferences {
    /** "device_count_indicator", "upload_and_download_indicator" or "speed_and_signal_indicator". */
    public static String getIndicatorMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("indicator", "speed_and_signal_indicator");
    }

    /** Seconds between rescans. */
    public static int getScanInterval(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("scan_interval", "10"));
    }
}
