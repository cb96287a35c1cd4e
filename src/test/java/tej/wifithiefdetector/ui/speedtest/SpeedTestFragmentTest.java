/*
 * Runs the speed test screen against servers on the loopback interface, each set up for one
 * outcome. SpeedTestServer gives a full run. A list server with one entry pointing at a port where
 * nothing listens gives a failure. A socket that never answers keeps the list from loading. Each
 * test stores the list URL in preferences before show adds the fragment, so the fragment finds it
 * when it starts. await advances the main looper alongside real sleeps while network work runs on
 * other threads, then fails if its condition never held. The last test checks that listener calls
 * arriving after the view is destroyed do not throw.
 */
package tej.wifithiefdetector.ui.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.model.SpeedTestMode;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import speedserver.SpeedTestServer;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestFragmentTest {
    SpeedTestFragment fragment;

    void show(String list) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                .putString("speed_test_server_list", list).commit();
        // A new host activity is built for each call, so every test starts with a fresh screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new SpeedTestFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Runs up to 150 rounds of 100 ms looper time plus a 100 ms sleep, about 15 s of real time,
     * then asserts so a timeout fails the test.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void measuresDownloadThenUploadInMbps() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = SpeedTestServer.start(0);
        try {
            show("http://127.0.0.1:" + server.getAddress().getPort() + "/servers");
            // Waits for the result view, then expects both speeds to be filled in.
            await(() -> fragment.binding.resultView.getVisibility() == View.VISIBLE);
            assertEquals("Local test server", fragment.serverNames.get(0));
            // The " Mbps" unit is stripped and the number parsed; only a positive value is
            // required because real throughput varies.
            assertTrue(Float.parseFloat(text(fragment.binding.speedTestDownloadSpeed).replace(" Mbps", "")) > 0);
            assertTrue(Float.parseFloat(text(fragment.binding.speedTestUploadSpeed).replace(" Mbps", "")) > 0);
            // The server is shown as its name followed by its host in parentheses.
            assertEquals("Local test server (127.0.0.1)", text(fragment.binding.speedTestClientAddressInfo));
            assertEquals(View.VISIBLE, fragment.binding.serverInfo.getVisibility());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void serverThatFailsShowsTheFailureWithItsInformation() throws Exception {
        int closed;
        // Binds a free port and closes it through try-with-resources, leaving a port number with
        // nothing listening.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // A list whose one server does not answer.
        HttpServer list = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String dead = "http://127.0.0.1:" + closed + "/";
        byte[] body = ("[{\"name\":\"Dead\",\"host\":\"127.0.0.1\",\"download\":\"" + dead + "d\",\"upload\":\"" + dead
                + "u\"}]").getBytes(StandardCharsets.UTF_8);
        list.createContext("/", exchange -> {
            // The body length is sent up front and close ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        list.start();
        try {
            show("http://127.0.0.1:" + list.getAddress().getPort() + "/");
            await(() -> fragment.binding.speedTestRestartButton.getVisibility() == View.VISIBLE);
            // A failure shows its status and the restart button, keeps the server info visible and
            // leaves the result view gone.
            assertEquals("Speed test failed", text(fragment.binding.speedTestProgressStatus));
            assertEquals(View.VISIBLE, fragment.binding.serverInfo.getVisibility());
            assertEquals("Dead (127.0.0.1)", text(fragment.binding.speedTestClientAddressInfo));
            assertEquals(View.GONE, fragment.binding.resultView.getVisibility());
        } finally {
            list.stop(0);
        }
    }

    @Test
    public void startDownloadTestDoesNothingBeforeTheListHasLoaded() throws Exception {
        // A list server that never answers keeps the list from loading.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The socket listens with a backlog of 1 but never accepts or replies, so the list
            // request stays pending for the whole test.
            show("http://127.0.0.1:" + silent.getLocalPort() + "/servers");
            // Called before the list arrives: no status text, an empty server spinner and a hidden
            // restart button.
            fragment.startDownloadTest();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", text(fragment.binding.speedTestProgressStatus));
            assertEquals(0, fragment.binding.speedTestServers.getCount());
            assertEquals(View.GONE, fragment.binding.speedTestRestartButton.getVisibility());
        }
    }

    @Test
    public void aResultOrFailureAfterTheViewIsDestroyedIsIgnored() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            show("http://127.0.0.1:" + silent.getLocalPort() + "/servers");
            // Another screen on top: the fragment stays on the back stack without its view.
            FragmentManager manager = fragment.getParentFragmentManager();
            // Replacing with a back stack entry keeps the fragment but destroys its view;
            // executePendingTransactions runs it now.
            manager.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
            manager.executePendingTransactions();
            // The binding is null once the view is destroyed.
            assertNull(fragment.binding);
            // Calls the listener directly; the test passes if neither call throws without a view.
            fragment.listener.showTestResult(new SpeedTestReport(SpeedTestMode.UPLOAD, 100, 0, 1000, 125_000, 125_000,
                    new BigDecimal(125_000), new BigDecimal(1_000_000), 1), true);
            fragment.listener.onTestFailed();
        }
    }
}
