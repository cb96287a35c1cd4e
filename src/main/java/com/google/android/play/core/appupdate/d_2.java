package com.google.android.play.core.appupdate;

import app.usage.SpeedMonitorState;

/**
 * The speed monitor's shared state: the running monitor and the Wi-Fi and mobile byte totals
 * that its speed callback adds up.
 */
public final class d_2 {
    public static SpeedMonitorState monitor;
    public static long wifiBytes;
    public static long mobileBytes;
}
