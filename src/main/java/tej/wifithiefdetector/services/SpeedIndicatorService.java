/*
 * Keeps a low-priority notification showing live network speed, usage totals and the count of
 * devices on the network. onStartCommand creates the notification channel, a fresh builder, the
 * saved usage totals, a device scanner whose results land in deviceCount, and a SpeedMonitor whose
 * UpdateCallback is given this service. buildNotification reads those shared fields, draws the
 * combined speed into a bitmap icon and fills in the builder's text according to the indicator
 * preference. It works on the builder made in onStartCommand, so it must not run before that.
 * onDestroy stops the scanner and the monitor and clears the in-memory totals.
 */
package tej.wifithiefdetector.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import callbacks.UpdateCallback;

import common.WifiUtils;

import format.SpeedFormatter;

import java.util.List;

import listeners.ScanListener;

import model.Device;

import network.NetworkState;

import prefs.AppPreferences;

import scanner.DeviceScanner;

import speed.SpeedMonitor;
import speed.SpeedValue;

import tej.wifithiefdetector.R;
import tej.wifithiefdetector.SettingsActivity;

public class SpeedIndicatorService extends Service {

    /**
     * Device count shown when Wi-Fi is connected but the last scan reported zero devices.
     */
    private static final int DEFAULT_VALUE = 2;
    public SpeedValue currentSpeed;
    public DeviceScanner wifiScanner;
    public SpeedMonitor updateTimer;
    public NotificationCompat.Builder notificationBuilder;

    /**
     * Written by each finished scan and adjusted by buildNotification before it is shown; it holds
     * 2 until the first scan reports.
     */
    public int deviceCount = 2;
    /**
     * Running byte totals, passed to SpeedFormatter.fromBytes for display; they are reloaded from
     * default shared preferences on each start command and zeroed in onDestroy.
     */
    public long totalWifiUsage = 0L;
    public long totalMobileUsage = 0L;
    public String networkId;
    /**
     * Wall-clock milliseconds at which the most recent scan began.
     */
    public long lastScanTime = 0;

    /**
     * Fills and returns the builder created in onStartCommand rather than a new one. The headline
     * figure is the sum of both directions: for example, 300 B/s down plus 200 B/s up gives
     * fromBytes(500).
     */
    public final NotificationCompat.Builder buildNotification(SpeedValue downloadSpeed, SpeedValue uploadSpeed) {
        Intent notificationIntent = new Intent(this, SettingsActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("from_notification", true);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        SpeedValue speed = SpeedFormatter.fromBytes(downloadSpeed.bytes + uploadSpeed.bytes);
        String currentSpeedStr;
        // Speeds in B/s or KB/s are cut to a whole number, so 512.7 KB/s shows as 512; larger
        // units keep SpeedFormatter's formatting, so their fractions remain.
        if (speed.rateUnit.equals("B/s") || speed.rateUnit.equals("KB/s")) {
            currentSpeedStr = String.valueOf((int) speed.value);
        } else {
            currentSpeedStr = SpeedFormatter.format(speed);
        }
        String currentUnit = speed.rateUnit;
        SpeedValue totalWifiUsageSpeed = SpeedFormatter.fromBytes(totalWifiUsage);
        SpeedValue totalMobileUsageSpeed = SpeedFormatter.fromBytes(totalMobileUsage);

        String wifiUsage = SpeedFormatter.format(totalWifiUsageSpeed);
        String mobileUsage = SpeedFormatter.format(totalMobileUsageSpeed);

        // draw the speed value and its unit into the small icon
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48.0F);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
        // The 72 by 72 canvas has its horizontal centre at 36, and each text is shifted left by
        // half its measured width to centre it. The value's baseline sits at 40 (36 + 4) and the
        // smaller unit's at 72 (36 + 36), so the unit fills the lower half.
        Bitmap bitmap = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawText(currentSpeedStr, canvas.getWidth() / 2.0F - paint.measureText(currentSpeedStr) / 2.0F,
                canvas.getHeight() / 2.0F + 4.0F, paint);
        paint.setTextSize(36.0F);
        canvas.drawText(currentUnit, canvas.getWidth() / 2.0F - paint.measureText(currentUnit) / 2.0F,
                canvas.getHeight() / 2.0F + 36.0F, paint);

        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap must not be null.");
        }
        // bitmap-type icon
        IconCompat icon = IconCompat.createWithBitmap(bitmap);

        // Bitmap icons are set only from API 23 on; older releases get a fixed drawable, so the
        // live figure is not drawn into their icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationBuilder.setSmallIcon(icon);
        } else {
            notificationBuilder.setSmallIcon(R.drawable.speed_notification);
        }

        // Without Wi-Fi the count is forced to 0, whatever the last scan saw. With Wi-Fi, a count
        // of 0 becomes 2, so 0 is never shown while connected.
        if (!NetworkState.isWifiConnected(this)) {
            deviceCount = 0;

        } else if ((deviceCount == 0)) {
            // fall back to the default count when the scan reported no devices
            deviceCount = DEFAULT_VALUE;

        }

        // Two named modes choose their own title and text; any other value falls through to the
        // speed-and-signal layout.
        String selectedIndicator = AppPreferences.getIndicatorMode(this);

        if (selectedIndicator.equals("device_count_indicator")) {
            notificationBuilder.setContentTitle("Connected Devices: " + deviceCount + "     " + "Speed: " + currentSpeedStr + " " + speed.rateUnit);
            notificationBuilder.setContentText(
                    "WiFi: " + wifiUsage + " " + totalWifiUsageSpeed.unit +
                            "     " + "Mobile: " + mobileUsage + " " + totalMobileUsageSpeed.unit
                            + "     " + "Signal: " + WifiUtils.getSignalStrength(this) + "%");

        } else if (selectedIndicator.equals("upload_and_download_indicator")) {
            // Each direction is formatted on its own here, while the other two modes show the
            // combined figure.
            notificationBuilder.setContentTitle("Download: " + SpeedFormatter.format(downloadSpeed) + " " + downloadSpeed.rateUnit + "     " + "Upload: " + SpeedFormatter.format(uploadSpeed) + " " + uploadSpeed.rateUnit);
            notificationBuilder.setContentText(
                    "WiFi: " + wifiUsage + " " + totalWifiUsageSpeed.unit +
                            "     " + "Mobile: " + mobileUsage + " " + totalMobileUsageSpeed.unit
                            + "     " + "Signal: " + WifiUtils.getSignalStrength(this) + "%");

        } else {
            notificationBuilder.setContentTitle("Speed: " + currentSpeedStr + " " + speed.rateUnit + "     " + "Signal: " + WifiUtils.getSignalStrength(this) + "%");
            notificationBuilder.setContentText(
                    "WiFi: " + wifiUsage + " " + totalWifiUsageSpeed.unit +
                            "     " + "Mobile: " + mobileUsage + " " + totalMobileUsageSpeed.unit
            );
        }

        // Minimum priority. Updates alert only once.
        notificationBuilder.setShowWhen(false);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
        notificationBuilder.setContentIntent(pendingIntent); // SETTINGS INTENT
        notificationBuilder.setOnlyAlertOnce(true);


        return notificationBuilder;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // All four steps share one try block, so if the scanner or monitor was never created, the
        // exception is swallowed and the later steps in the block are skipped. The totals are
        // still zeroed after it.
        try {
            wifiScanner.stop();
            // Removes any pending message 1, the same message onStartCommand sends to start the
            // monitor.
            updateTimer.handler.removeMessages(1);
            updateTimer.stop();
            updateTimer.lastRxBytes = -1L;
            updateTimer.lastTxBytes = -1L;
        } catch (Exception ignored) {
        }
        // Only the in-memory totals are cleared here; the values stored in preferences are not
        // touched.
        totalWifiUsage = 0;
        totalMobileUsage = 0;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = "Show current speed";
            NotificationChannel channel;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            channel = new NotificationChannel("internet_speed_indicator", name, importance);
            channel.setDescription(description);
            channel.setSound(null, null);
            channel.setShowBadge(false);
            channel.setImportance(NotificationManager.IMPORTANCE_LOW);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Each start command resets the speed to 0 B/s and replaces the builder, so notifications
        // built after a restart begin from this state.
        currentSpeed = new SpeedValue();
        currentSpeed.value = 0.0;
        currentSpeed.unit = "B";
        currentSpeed.rateUnit = "B/s";
        notificationBuilder = new NotificationCompat.Builder(this, "internet_speed_indicator");


        networkId = WifiUtils.getUsageKey();
        if (networkId.equals(WifiUtils.getUsageKey())) {
            // Both totals come from default shared preferences under fixed keys and default to 0
            // when nothing was saved.
            totalWifiUsage = PreferenceManager.getDefaultSharedPreferences(this).getLong("total_wifi_usage", 0);
            totalMobileUsage = PreferenceManager.getDefaultSharedPreferences(this).getLong("total_mobile_data_usage", 0);
        }

        // A scanner from an earlier start command is stopped before it is replaced.
        if (wifiScanner != null) wifiScanner.stop();
        wifiScanner = new DeviceScanner(this, new ScanListener() {
            @Override
            public void onScanFailed(DeviceScanner scanner, int errorCode) {
            }

            @Override
            public void onScanFinished(DeviceScanner scanner, List<Device> devices) {
                // Sets the count that buildNotification reads.
                deviceCount = devices.size();

                // Rescanning goes on only while fewer than 2 devices are seen. The interval comes
                // from preferences in seconds, like the screens that scan.
                if (deviceCount < 2) {
                    scanner.delay = AppPreferences.getScanInterval(SpeedIndicatorService.this) * 1000;
                    scanner.start();

                }
            }

            @Override
            public void onScanStarted(DeviceScanner scanner) {
                lastScanTime = System.currentTimeMillis();
            }
        });
        // The first scan uses a fixed delay of 3000, while the listener's rescans use the
        // preference value in milliseconds, for example 10 seconds becomes 10000.
        if (!wifiScanner.running) {
            wifiScanner.delay = 3000;
            wifiScanner.start();
        }


        // So is a speed monitor.
        if (updateTimer != null) updateTimer.stop();
        updateTimer = new SpeedMonitor(2);
        // Sending message 1 right after construction starts the monitor. startTime uses
        // elapsedRealtime, which does not change when the wall clock is adjusted.
        updateTimer.handler.sendEmptyMessage(1);
        updateTimer.startTime = SystemClock.elapsedRealtime();
        updateTimer.listener = new UpdateCallback(this);

        // START_STICKY asks the system to recreate the service after it is killed, which runs this
        // method again; the intent, which may then be null, is never read here.
        return START_STICKY;
    }
}
