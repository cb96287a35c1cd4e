package tej.wifithiefdetector.service;

import android.content.Intent;

import java.util.Timer;
import java.util.TimerTask;

import org.robolectric.shadows.ShadowTrafficStats;

/**
 * For the start command, not a test: SpeedMonitorService while the traffic counters grow by
 * 20 (sent) and 300 (received) a second: `./start GrowingTraffic`.
 */
public class GrowingTraffic extends SpeedMonitorService {
    int sent;
    int received;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Timer(true).schedule(new TimerTask() {
            @Override
            public void run() {
                ShadowTrafficStats.setTotalTxBytes(sent += 20);
                ShadowTrafficStats.setTotalRxBytes(received += 300);
            }
        }, 0L, 1000L);
        return super.onStartCommand(intent, flags, startId);
    }
}
