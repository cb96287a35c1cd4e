/*
 * Tests SpeedMonitorService. Starting it posts a foreground notification whose title shows upload
 * and download rates and whose text shows Wi-Fi and mobile totals. A "stop" extra ends the service
 * and leaves no timer thread behind. The onSpeedChanged callback adds traffic to the totals only
 * on Wi-Fi or mobile networks.
 */
package tej.wifithiefdetector.service;

import static app.usage.UsageDaoTest.freshDatabase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;

import androidx.core.app.NotificationCompat;
import androidx.test.core.app.ApplicationProvider;

import app.usage.SpeedTask;
import app.usage.SpeedValue;

import com.applovin.impl.mediation.debugger.ui.a.l_2;
import com.google.android.play.core.appupdate.d_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;

import tej.wifithiefdetector.App;

@RunWith(RobolectricTestRunner.class)
public class SpeedMonitorServiceTest {
    final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void reset() {
        freshDatabase();
        // Static fields keep their values between tests, so the monitor reference and byte totals
        // are cleared and Wi-Fi is made active before each test.
        d_2.monitor = null;
        d_2.wifiBytes = d_2.mobileBytes = 0;
        network(ConnectivityManager.TYPE_WIFI);
    }

    void network(int type) {
        // A negative type stands for no active network, so the network info is set to null.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void notificationShowsTheRatesAndTheTotals() throws Exception {
        ShadowTrafficStats.setTotalTxBytes(1000);
        ShadowTrafficStats.setTotalRxBytes(2000);
        SpeedMonitorService service = Robolectric.buildService(SpeedMonitorService.class).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(App.isMonitorRunning(service));
        Thread.sleep(100);
        // The test runs the speed task itself, so its timer stops after the first sample.
        d_2.monitor.timer.cancel();
        // The first run of the new task records the starting totals of 1000 up and 2000 down. One
        // second later the totals are 3000 and 6000, so the second run sees 2000 B/s up and 4000
        // B/s down, shown as 2 KB/s and 4 KB/s, and on Wi-Fi 2000 + 4000 = 6 KB.
        SpeedTask task = new SpeedTask(d_2.monitor);
        task.run();
        // Moves the clock one second past the first sample, so the byte differences are divided by
        // one second.
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 1000);
        ShadowTrafficStats.setTotalTxBytes(3000);
        ShadowTrafficStats.setTotalRxBytes(6000);
        task.run();

        Notification posted = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(20510);
        assertEquals("Upload: 2 KB/s     Download: 4 KB/s", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("WiFi: 6 KB     Mobile: 0 B", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Icon.TYPE_BITMAP, posted.getSmallIcon().getType());
    }

    @Test
    public void stopExtraEndsTheMonitor() {
        ServiceController<SpeedMonitorService> controller = Robolectric.buildService(SpeedMonitorService.class).create().startCommand(0, 1);
        // The second start reuses the same controller with the stop extra, and the service must
        // stop itself and leave the foreground.
        controller.withIntent(new Intent(context, SpeedMonitorService.class).putExtra("stop", true)).startCommand(0, 2);
        assertFalse(App.isMonitorRunning(context));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(shadowOf(controller.get()).isForegroundStopped());
    }

    /**
     * Collects live threads whose names start with "Timer-", the default prefix for a
     * java.util.Timer thread, so timers started during the test can be told apart from earlier
     * ones.
     */
    static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) timers.add(thread);
        }
        return timers;
    }

    @Test
    public void stopAfterTwoStartsLeavesNoTimerRunning() throws Exception {
        Set<Thread> before = timerThreads();
        ServiceController<SpeedMonitorService> controller = Robolectric.buildService(SpeedMonitorService.class).create()
                .startCommand(0, 1).startCommand(0, 2);
        controller.withIntent(new Intent(context, SpeedMonitorService.class).putExtra("stop", true)).startCommand(0, 3);
        // Polls up to 250 times at 20 ms, about 5 s, until every timer thread is one that existed
        // before, which shows that two starts followed by a stop leave no extra timer running.
        for (int i = 0; i < 250 && !before.containsAll(timerThreads()); i++) {
            Thread.sleep(20);
        }
        assertTrue(before.containsAll(timerThreads()));
    }

    @Test
    public void onlyWifiAndMobileAddToTheTotals() {
        // The service is built but never created, and its speedStore is given a new SpeedValue
        // directly.
        SpeedMonitorService service = Robolectric.buildService(SpeedMonitorService.class).get();
        service.speedStore = new SpeedValue();
        l_2 listener = new l_2(service, new NotificationCompat.Builder(context, "speed"), context.getSystemService(NotificationManager.class));
        network(ConnectivityManager.TYPE_MOBILE);
        // Each call reports 100 and 200 bytes: on mobile they add 300 to mobile, on Ethernet or
        // with no network they add nothing, and the Wi-Fi total stays at 0.
        listener.onSpeedChanged(100, 200);
        network(ConnectivityManager.TYPE_ETHERNET);
        listener.onSpeedChanged(100, 200);
        network(-1);
        listener.onSpeedChanged(100, 200);
        assertEquals(0, d_2.wifiBytes);
        assertEquals(300, d_2.mobileBytes);
    }
}
