package com.applovin.exoplayer2.h;

import androidx.activity.result.ActivityResultCallback;

import tej.wifithiefdetector.MainActivity;

/**
 * The answer to the notification permission request: when it is refused the speed notification is
 * switched off again, and the switch follows.
 */
public final class l0_2 implements ActivityResultCallback<Boolean> {
    public final Object activity;

    public l0_2(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        MainActivity activity = (MainActivity) this.activity;
        if (!granted) {
            activity.prefsEditor.putBoolean("notification", false).apply();
            activity.setMonitorEnabled(false);
            activity.invalidateOptionsMenu();
        }
    }
}
