package tej.wifithiefdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import scanner.NetworkDevice;

@RunWith(RobolectricTestRunner.class)
public class ScanDeviceActivityTest {
    final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Makes a connected network of the given type the active one and installs DHCP values;
     * DeviceDetailsActivityTest reuses it. DhcpInfo ints hold the first octet in the low byte,
     * which is why the loopback address is written with 0x7f at the low end.
     */
    static void join(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f; // 127.0.0.1
        dhcp.gateway = 0x0100007f;
        dhcp.netmask = 0xfcffffff; // 255.255.255.252: hosts 127.0.0.1 and 127.0.0.2
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    /**
     * Polls up to 100 times, about 10 s, sleeping before each drain of the main looper. On timeout
     * it returns quietly, so the caller's status assertion reports the failure.
     */
    static void waitFor(ScanDeviceActivity activity) throws InterruptedException {
        for (int i = 0; i < 100 && !activity.statusText.getText().toString().endsWith("found"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns an empty JSON object when nothing has been saved yet.
     */
    JSONObject stored() throws Exception {
        return new JSONObject(PreferenceManager.getDefaultSharedPreferences(context).getString("ip_mac", "{}"));
    }

    @Test
    public void scanListsTheAnsweringAddressesWithIdentifiers() throws Exception {
        join(context, ConnectivityManager.TYPE_WIFI);
        ScanDeviceActivity activity = Robolectric.buildActivity(ScanDeviceActivity.class).setup().get();
        waitFor(activity);
        // Both loopback addresses answer, and devices lists them in ascending address order.
        assertEquals("2 devices found", activity.statusText.getText().toString());
        assertEquals("Scan completed", ShadowToast.getTextOfLatestToast());
        assertEquals("127.0.0.1", ((NetworkDevice) activity.devices.get(0)).ip);
        assertEquals("127.0.0.2", ((NetworkDevice) activity.devices.get(1)).ip);
        RecyclerView list = activity.findViewById(R.id.list_network_devices);
        // A 1000x1000 layout creates the row views, so getChildAt(1) is the row for the second
        // device.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView mac = list.getChildAt(1).findViewById(R.id.device_mac);
        // The identifier must be six uppercase hex pairs joined by colons, and it must equal the
        // one saved for 127.0.0.2.
        assertTrue(mac.getText().toString().matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
        assertEquals(stored().getString("127.0.0.2"), mac.getText().toString());

        // Tapping a row opens DeviceDetailsActivity with that row's address in the ip_address
        // extra.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("127.0.0.2", next.getStringExtra("ip_address"));
    }

    @Test
    public void identifiersAreKeptAcrossScans() throws Exception {
        join(context, ConnectivityManager.TYPE_WIFI);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("ip_mac", "{\"127.0.0.1\":\"00:11:22:33:44:55\"}").commit();
        ScanDeviceActivity activity = Robolectric.buildActivity(ScanDeviceActivity.class).setup().get();
        waitFor(activity);
        JSONObject first = stored();
        assertEquals("00:11:22:33:44:55", first.getString("127.0.0.1"));

        // Refresh shows the scanning text at once; after the rescan the stored JSON is identical,
        // so a rescan neither changes nor adds identifiers.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
        assertEquals(context.getString(R.string.scanning), activity.statusText.getText().toString());
        waitFor(activity);
        assertEquals("2 devices found", activity.statusText.getText().toString());
        assertEquals(first.toString(), stored().toString());
    }

    @Test
    public void closesWithoutWifi() {
        // A mobile connection counts as having no Wi-Fi, so the screen finishes and shows a toast.
        join(context, ConnectivityManager.TYPE_MOBILE);
        ScanDeviceActivity activity = Robolectric.buildActivity(ScanDeviceActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("WiFi not connected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableStoredIdentifiersStopTheScreen() {
        join(context, ConnectivityManager.TYPE_WIFI);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ip_mac", "not json").commit();
        // The JSONException comes out of setup wrapped in a RuntimeException, so the screen fails
        // to start instead of skipping the bad value.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(ScanDeviceActivity.class).setup());
        assertTrue(e.getCause() instanceof org.json.JSONException);
    }
}
