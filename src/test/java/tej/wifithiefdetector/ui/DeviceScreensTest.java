/*
 * Drives the online devices and device history screens inside a plain AppCompatActivity under
 * Robolectric, on a simulated loopback Wi-Fi network whose scans report six hosts. Scans run off
 * the main thread, so tests poll with waitFor, which alternates advancing the main looper with
 * real sleeps. They then assert the status text, the list row counts and the devices each fragment
 * holds. One test calls the scanner's listener by hand to check when it reschedules. Others cover
 * an offline start with a retry on resume, and a device history that is saved in preferences
 * across fragments and cleared by a button.
 */
package tej.wifithiefdetector.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import model.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import scanner.DeviceScanner;

import tej.wifithiefdetector.R;
import tej.wifithiefdetector.ui.devicehistory.DeviceHistoryFragment;
import tej.wifithiefdetector.ui.onlinedevices.OnlineDevicesFragment;

@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {
    final Context context = ApplicationProvider.getApplicationContext();
    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh host activity.
     */
    final ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();

    @Before
    public void joinLoopbackWifi() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        dhcp.netmask = 0xf8ffffff;
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // A 30-second scan interval applies to every test unless one overrides it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("scan_interval", "30").commit();
    }

    <T extends Fragment> T show(T fragment) {
        // commitNow attaches the fragment at once, so getView works straight after show returns.
        host.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Runs up to 200 rounds, each advancing the main looper 100 ms and sleeping 20 ms so scanner
     * threads can progress, about 4 s of real time at most. It returns quietly if the condition
     * never holds, so callers assert it afterwards.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    static int rows(Fragment fragment, int id) {
        return ((RecyclerView) fragment.getView().findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void onlineDevicesListsTheLoopbackNetwork() throws Exception {
        // This test shortens the interval to 1 second.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("scan_interval", "1").commit();
        OnlineDevicesFragment fragment = show(new OnlineDevicesFragment());
        waitFor(() -> text(fragment, R.id.scan_status).equals("6 devices found"));
        assertEquals("6 devices found", text(fragment, R.id.scan_status));
        assertEquals(6, rows(fragment, R.id.online_devices_list));
        // The sixth entry is the top of the range, 127.0.0.6.
        assertEquals("127.0.0.6", fragment.devices.get(5).ip);
    }

    @Test
    public void onlineDevicesRescanAfterTheFirstScanAndWhileFewerThanTwo() {
        OnlineDevicesFragment fragment = show(new OnlineDevicesFragment());
        DeviceScanner scanner = fragment.scanner;
        Device a = new Device("127.0.0.1");
        Device b = new Device("127.0.0.2");
        int[] delays = {30_000, 30_000, 0};
        Device[][] scans = {{a, b}, {a}, {a, b}};
        for (int i = 0; i < 3; i++) {
            // The delay is reset to 0 before each round, so a 0 afterwards means the listener did
            // not reschedule.
            scanner.delay = 0;
            scanner.listener.onScanStarted(scanner);
            scanner.listener.onScanFinished(scanner, Arrays.asList(scans[i]));
            // the first scan and a scan of one device reschedule at the 30 s setting; the last ends
            assertEquals(delays[i], scanner.delay);
        }
        // Runs the posted UI updates so the status reflects the last scan of two devices.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 devices found", text(fragment, R.id.scan_status));
    }

    @Test
    public void offlineTheRefreshIsOffAndAFailedScanIsRetriedOnResume() throws Exception {
        // A null active network makes the screen start offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        OnlineDevicesFragment fragment = show(new OnlineDevicesFragment());
        // The refresh control is disabled while offline.
        assertFalse(fragment.getView().findViewById(R.id.refresh).isEnabled());
        assertEquals(context.getString(R.string.reconnect_wifi), text(fragment, R.id.scan_status));
        // The scan started offline ends in "Scan failed".
        waitFor(() -> text(fragment, R.id.scan_status).equals("Scan failed"));
        assertEquals("Scan failed", text(fragment, R.id.scan_status));

        joinLoopbackWifi();
        // Pausing and resuming retries the scan now that Wi-Fi is back.
        host.pause().resume();
        waitFor(() -> fragment.devices.size() == 6);
        assertEquals(6, fragment.devices.size());
    }

    @Test
    public void historyKeepsTheScannedDevicesUntilClearAll() throws Exception {
        DeviceHistoryFragment first = show(new DeviceHistoryFragment());
        waitFor(() -> rows(first, R.id.device_history_list) == 6);
        assertEquals(6, rows(first, R.id.device_history_list));

        // A second fragment reads the history the first one saved.
        DeviceHistoryFragment second = show(new DeviceHistoryFragment());
        waitFor(() -> rows(second, R.id.device_history_list) == 6);
        // listed from the saved history, before its own scan
        assertEquals("127.0.0.1", second.devices.get(0).ip);
        // Devices from the saved history are not marked online.
        assertFalse(second.devices.get(0).online);
        second.getView().findViewById(R.id.clear_all_devices).performClick();
        assertEquals(0, rows(second, R.id.device_history_list));
        // Clearing saves an empty JSON object under device_history.
        assertEquals("{}", PreferenceManager.getDefaultSharedPreferences(context).getString("device_history", ""));
    }
}
