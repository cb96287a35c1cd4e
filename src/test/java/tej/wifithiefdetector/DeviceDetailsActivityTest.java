/*
 * Runs DeviceDetailsActivity against a local NetworkInfoServer, whose URL is stored under the
 * "netinfo_server" preference before each test, while ScanDeviceActivityTest.join puts the device
 * on a loopback Wi-Fi network. rows starts the activity, waits for its content area to show, and
 * flattens devices into name=value strings so that whole outputs can be compared. Other tests
 * cover the router-admin button and closing when no network is active.
 */
package tej.wifithiefdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import model.DetailItem;
import netinfoserver.NetworkInfoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsActivityTest {
    final Context context = ApplicationProvider.getApplicationContext();
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        // The server is started before each test and stopped after it, so no server outlives its
        // test, and its URL goes into the preference that points the activity at it.
        server = NetworkInfoServer.start();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("netinfo_server", NetworkInfoServer.url(server)).commit();
    }

    @After
    public void stopServer() {
        // A delay of 0 makes HttpServer stop at once, without waiting for exchanges still in
        // progress.
        server.stop(0);
    }

    static List<String> rows(Intent intent) throws InterruptedException {
        DeviceDetailsActivity activity = Robolectric.buildActivity(DeviceDetailsActivity.class, intent).setup().get();
        // Waits up to about 10 s for the content area; each pass sleeps and then drains the main
        // looper so posted results get applied. If the wait runs out, the check that the loading
        // area is gone fails.
        for (int i = 0; i < 100 && activity.contentArea.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.loadingArea.getVisibility());
        List<String> rows = new ArrayList<>();
        // devices holds plain Objects, so each one is cast to DetailItem to read its name and
        // value.
        for (Object item : activity.devices) {
            rows.add(((DetailItem) item).name + "=" + ((DetailItem) item).value);
        }
        return rows;
    }

    @Test
    public void showsTheServiceAnswerThenLocalIpAndGateway() throws Exception {
        ScanDeviceActivityTest.join(context, ConnectivityManager.TYPE_WIFI);
        List<String> rows = rows(new Intent(context, DeviceDetailsActivity.class));
        assertEquals(List.of("Ip=127.0.0.1", "Hostname=localhost", "Type=loopback", "Version=IPv4",
                "Local Ip=127.0.0.1", "Gateway=127.0.0.1"), rows);
    }

    @Test
    public void externalAddressShowsOnlyItsAnswer() throws Exception {
        ScanDeviceActivityTest.join(context, ConnectivityManager.TYPE_WIFI);
        // With external set, the check is on the first row (Ip), the last row (Version) and a size
        // of 4, so the Local Ip and Gateway rows are left out.
        List<String> rows = rows(new Intent(context, DeviceDetailsActivity.class)
                .putExtra("ip_address", "127.0.0.2").putExtra("external", true));
        assertEquals("Ip=127.0.0.2", rows.get(0));
        assertEquals("Version=IPv4", rows.get(rows.size() - 1));
        assertEquals(4, rows.size());
    }

    @Test
    public void routerAdminOpensTheGateway() {
        ScanDeviceActivityTest.join(context, ConnectivityManager.TYPE_WIFI);
        DeviceDetailsActivity activity = Robolectric.buildActivity(DeviceDetailsActivity.class).setup().get();
        activity.findViewById(R.id.router_admin).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1", browser.getDataString());
    }

    @Test
    public void closesWithoutConnection() {
        // A null active network stands for no connection; the activity finishes during setup and
        // its devices list stays empty.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DeviceDetailsActivity activity = Robolectric.buildActivity(DeviceDetailsActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertTrue(activity.devices.isEmpty());
    }
}
