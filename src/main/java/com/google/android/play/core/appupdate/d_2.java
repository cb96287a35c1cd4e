package com.google.android.play.core.appupdate;

import app.usage.SpeedMonitorState;

/**
 * The speed monitor's shared state: the running monitor and the Wi-Fi (e) and mobile (f) byte totals
 * that its speed callback adds up.
 */
public final class d_2 {
    public static SpeedMonitorState d;
    public static long e;
    public static long f;
}
