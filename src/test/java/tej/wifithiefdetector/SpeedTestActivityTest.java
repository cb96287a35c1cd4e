/*
 * Runs SpeedTestActivity against the URL stored under "speed_test_server". That URL points at a
 * local SpeedTestServer for a full run, at a closed port for a refused connection, or at a socket
 * that accepts but never answers, which keeps a test in progress. The running test is reached
 * through the static SpeedTestRunner.testThread, and the @After step uses it to wait so one test's
 * thread does not run into the next. Results are read from the activity's views and fields after
 * polling the main looper.
 */
package tej.wifithiefdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ng.SpeedTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import speedserver.SpeedTestServer;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    ActivityController<SpeedTestActivity> controller;
    SpeedTestActivity activity;

    @After
    public void waitForTest() throws Exception {
        // The static field still holds the last thread after a test ends; join returns at once if
        // that thread has already finished, and otherwise waits at most 15 s.
        if (SpeedTestRunner.testThread != null) {
            SpeedTestRunner.testThread.join(15000);
        }
    }

    /**
     * The preference must be written before setup, since setup alone starts a test, as the tests
     * that read testThread right after open show.
     */
    void open(int port) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                .putString("speed_test_server", "http://127.0.0.1:" + port + "/").commit();
        controller = Robolectric.buildActivity(SpeedTestActivity.class).setup();
        activity = controller.get();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Makes up to 150 passes, about 15 s of real time, advancing the looper clock by 100 ms each
     * pass. It then asserts the condition, so a timeout fails here.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Rejects any text without the " Mbps" suffix, then parses the rest, so "12.5 Mbps" gives
     * 12.5.
     */
    static double mbps(String text) {
        assertTrue(text, text.endsWith(" Mbps"));
        return Double.parseDouble(text.replace(" Mbps", ""));
    }

    @Test
    public void measuresDownloadAndUploadAgainstTheServer() throws Exception {
        // Port 0 lets the server take a free port, which is read back through getAddress.
        HttpServer server = SpeedTestServer.start(0);
        try {
            open(server.getAddress().getPort());
            await(() -> activity.resultCard.getVisibility() == View.VISIBLE);
            assertTrue(mbps(text(R.id.speed_test_download_speed)) > 0);
            assertTrue(mbps(text(R.id.speed_test_upload_speed)) > 0);
            assertEquals(View.VISIBLE, activity.restartButton.getVisibility());
            // After a finished run the status still shows the upload stage, so the visible result
            // card is what marks completion.
            assertEquals("Testing Upload...", text(R.id.speed_test_progress_status));
            // Restart hides the result card at once, and a second full run then shows it again.
            activity.restartButton.performClick();
            assertEquals(View.GONE, activity.resultCard.getVisibility());
            await(() -> activity.resultCard.getVisibility() == View.VISIBLE);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void serverNotAnsweringShowsTheFailure() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once yields a port with no listener, so the
        // connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        open(port);
        await(() -> activity.restartButton.getVisibility() == View.VISIBLE);
        assertEquals("Speed test failed", text(R.id.speed_test_progress_status));
        assertEquals("Error occured.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.resultCard.getVisibility());
    }

    @Test
    public void secondStartWhileATestRunsReportsAnError() throws Exception {
        // A server that accepts the connection and never answers keeps the first test running.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            open(silent.getLocalPort());
            Thread first = SpeedTestRunner.testThread;
            // A second start while the first thread is still alive leaves testThread pointing to
            // the first thread and shows the failure status and toast.
            activity.startSpeedTest();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(first.isAlive());
            assertEquals(first, SpeedTestRunner.testThread);
            assertEquals("Speed test failed", text(R.id.speed_test_progress_status));
            assertEquals("Error occured.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void leavingTheScreenStopsTheTestAndItReportsNoMore() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            open(silent.getLocalPort());
            Thread test = SpeedTestRunner.testThread;
            // Taking the activity through pause, stop and destroy interrupts the running test
            // thread.
            controller.pause().stop().destroy();
            assertTrue(test.isInterrupted());
            // The unanswered ping times out and fails the test, but the screen is gone.
            test.join(15000);
            shadowOf(Looper.getMainLooper()).idle();
            // No toast shows that the late failure is not reported to the destroyed screen.
            assertNull(ShadowToast.getTextOfLatestToast());
        }
    }
}
