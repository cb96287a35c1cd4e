package callbacks;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import format.SpeedFormatter;

import network.NetworkState;

import speed.SpeedMonitor;
import speed.SpeedValue;

import tej.wifithiefdetector.App;
import tej.wifithiefdetector.services.SpeedIndicatorService;

/**
 * Two roles, by what it was built with: SpeedIndicatorService's speed callback (it adds the
 * traffic to the Wi-Fi or mobile total, saves the totals and posts the notification), and a text
 * observer that shows each value in a TextView.
 */
public final class UpdateCallback implements SpeedMonitor.Listener, Observer<String> {
    public static final int NOTIFICATION_ID = 20511;
    public final Object target;

    public UpdateCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onSpeedUpdate(SpeedValue download, SpeedValue upload) {
        SpeedIndicatorService service = (SpeedIndicatorService) target;
        long bytes = (download.bytes + upload.bytes) * service.updateTimer.seconds;
        if (NetworkState.isWifiConnected(service)) {
            service.totalWifiUsage += bytes;
        } else if (App.isConnected(service) && App.getConnectionType(service) == ConnectivityManager.TYPE_MOBILE) {
            service.totalMobileUsage += bytes;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(service).edit();
        editor.putLong("total_wifi_usage", service.totalWifiUsage);
        editor.putLong("total_mobile_data_usage", service.totalMobileUsage).apply();
        service.currentSpeed = SpeedFormatter.fromBytes(download.bytes + upload.bytes);
        NotificationManagerCompat.from(service).notify(NOTIFICATION_ID, service.buildNotification(download, upload).build());
    }

    @Override
    public void onChanged(String text) {
        ((TextView) target).setText(text);
    }
}
