/*
 * Checks the speed indicator service under Robolectric on a simulated Wi-Fi connection, set up
 * before every test. One test starts the service, lets the main looper run while the shadowed
 * traffic counters change, and then reads the posted notification, its channel, its tap target and
 * the Wi-Fi total saved in preferences. Other tests set fields of a started service directly and
 * call buildNotification once for each indicator preference. They also call the Wi-Fi scanner's
 * listener by hand to check the device count and the rescan delay. The last one starts the service
 * again and destroys it to check that the scanner and monitor it replaced are stopped.
 */
package tej.wifithiefdetector.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import callbacks.UpdateCallback;
import common.WifiUtils;
import format.SpeedFormatter;

import java.time.Duration;
import java.util.ArrayList;

import scanner.DeviceScanner;
import speed.SpeedMonitor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;

import tej.wifithiefdetector.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SpeedIndicatorServiceTest {
    final Context context = ApplicationProvider.getApplicationContext();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    SpeedIndicatorService service;

    @Before
    public void joinLoopbackWifi() {
        join(ConnectivityManager.TYPE_WIFI);
        DhcpInfo dhcp = new DhcpInfo();
        // The address and mask are written in DhcpInfo's integer byte order, giving the service a
        // small loopback subnet to scan.
        dhcp.ipAddress = 0x0100007f;
        dhcp.netmask = 0xf8ffffff;
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    /**
     * Replaces the active network with a connected one of the given type; the scan test uses it to
     * switch to mobile.
     */
    void join(int type) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    void start() {
        // Flags 0 and start id 1; get() returns the service instance so tests can reach its
        // package-visible fields.
        service = Robolectric.buildService(SpeedIndicatorService.class).create().startCommand(0, 1).get();
    }

    String[] texts(String indicator) {
        // The indicator choice is written before buildNotification, which picks the title and text
        // layout from it.
        prefs.edit().putString("indicator", indicator).commit();
        // The rates are fixed at 2000 and 500 bytes a second, so every indicator's strings can be
        // written out: 2000 shows as "2.0 KB/s" download and 500 as "500 B/s" upload.
        Notification n = service.buildNotification(SpeedFormatter.fromBytes(2000), SpeedFormatter.fromBytes(500)).build();
        return new String[] {n.extras.getCharSequence(Notification.EXTRA_TITLE).toString(),
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()};
    }

    @Test
    public void startedItPostsTheRatesAndSavesTheTotals() {
        // A Wi-Fi total of 1000 is saved first, and the service is expected to add to it.
        prefs.edit().putString("indicator", "upload_and_download_indicator").putLong("total_wifi_usage", 1000).commit();
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(1000);
        start();
        // Runs what the start posted while both counters still read 1000, so later rates are
        // measured from there.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowTrafficStats.setTotalRxBytes(2_001_000);
        ShadowTrafficStats.setTotalTxBytes(2000);
        // Over two seconds download grows by 2,000,000 bytes, which is 1,000,000 B/s and shows as
        // "1.0 MB/s"; upload grows by 1000, which is 500 B/s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(manager).getNotification(UpdateCallback.NOTIFICATION_ID);
        assertEquals("Download: 1.0 MB/s     Upload: 500 B/s", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The service's notification channel must be created with low importance.
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("internet_speed_indicator").getImportance());
        // Tapping the notification opens SettingsActivity.
        assertEquals(SettingsActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // 1,000,500 bytes a second for 2 seconds, on top of the saved 1000
        assertEquals(2_002_000L, prefs.getLong("total_wifi_usage", 0));
    }

    @Test
    public void eachIndicatorHasItsTitleAndText() {
        start();
        // The fields are set directly rather than through a scan or traffic: 1,500,000 bytes show
        // as "1.5 MB" and 2500 as "2.5 KB", so units step by 1000.
        service.deviceCount = 5;
        service.totalWifiUsage = 1_500_000;
        service.totalMobileUsage = 2500;
        // The signal is read from the same helper the service uses, because this test does not fix
        // the Wi-Fi signal value.
        String signal = "Signal: " + WifiUtils.getSignalStrength(context) + "%";
        String totals = "WiFi: 1.5 MB     Mobile: 2.5 KB";
        // The device count indicator puts the count and speed in the title and the totals and
        // signal in the text.
        String[] count = texts("device_count_indicator");
        assertEquals("Connected Devices: 5     Speed: 2 KB/s", count[0]);
        assertEquals(totals + "     " + signal, count[1]);
        String[] both = texts("upload_and_download_indicator");
        assertEquals("Download: 2.0 KB/s     Upload: 500 B/s", both[0]);
        assertEquals(totals + "     " + signal, both[1]);
        // The speed and signal indicator moves the signal into the title and leaves only the
        // totals in the text.
        String[] speed = texts("speed_and_signal_indicator");
        assertEquals("Speed: 2 KB/s     " + signal, speed[0]);
        assertEquals(totals, speed[1]);
    }

    @Test
    public void aScanOfNoDevicesCountsTwoAndRescansAtTheSetting() {
        // The interval is stored as a string of seconds; "30" must become a 30,000 ms delay.
        prefs.edit().putString("scan_interval", "30").commit();
        start();
        // Reports a finished scan with an empty list straight to the listener, so no network scan
        // runs.
        service.wifiScanner.listener.onScanFinished(service.wifiScanner, new ArrayList<>());
        assertEquals(30_000, service.wifiScanner.delay);
        // Even an empty scan shows two connected devices.
        assertEquals("Connected Devices: 2     Speed: 2 KB/s", texts("device_count_indicator")[0]);

        // Off Wi-Fi the count reads 0, even with deviceCount set to 5.
        join(ConnectivityManager.TYPE_MOBILE);
        service.deviceCount = 5;
        assertEquals("Connected Devices: 0     Speed: 2 KB/s", texts("device_count_indicator")[0]);
    }

    @Test
    public void aNewStartOrDestroyStopsTheScannerAndMonitorItReplaces() {
        // The controller is kept so the same service can get a second start command and later be
        // destroyed.
        ServiceController<SpeedIndicatorService> controller = Robolectric.buildService(SpeedIndicatorService.class).create().startCommand(0, 1);
        DeviceScanner firstScanner = controller.get().wifiScanner;
        SpeedMonitor firstMonitor = controller.get().updateTimer;
        // The second start, id 2, replaces the scanner and speed monitor; idling lets posted work
        // run before the checks.
        controller.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(firstScanner.executor.isShutdown());
        // No message with what 1 is left on the first monitor's handler, so it no longer ticks.
        assertFalse(firstMonitor.handler.hasMessages(1));
        DeviceScanner secondScanner = controller.get().wifiScanner;
        // Destroying the service shuts down the scanner in use at that moment.
        controller.destroy();
        assertTrue(secondScanner.executor.isShutdown());
    }
}
