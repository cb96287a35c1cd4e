package bg;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * SpeedMonitorService's notification channel (API 26+): made with high importance and, once its
 * sound and badge are off, lowered to low importance, as SpeedIndicatorService does with its own.
 */
public final class ChannelHelper {
    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configure(NotificationChannel channel) {
        channel.setImportance(NotificationManager.IMPORTANCE_LOW);
    }
}
