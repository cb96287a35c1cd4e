package bg;

/**
 * Called before SpeedMonitorService builds its channel; the channel needs nothing prepared, so
 * init does nothing.
 */
public final class NotificationSetup {
    public static void init() {
    }
}
