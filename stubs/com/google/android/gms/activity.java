package com.google.android.gms;

import android.app.Activity;

/**
 * Stand-in for the Play services hook that the home screen calls first in onCreate: there are no
 * Play services here, so it does nothing.
 */
public final class activity {
    public static void onCreate(Activity activity) {
    }
}
