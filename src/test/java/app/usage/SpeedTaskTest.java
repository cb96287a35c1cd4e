/*
 * Checks that SpeedTask reports a rate only from its second sample on. The first run records the
 * traffic counters and reports nothing; the second reports the byte growth over the elapsed time.
 * Robolectric's shadows supply the counters and the clock.
 */
package app.usage;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class SpeedTaskTest {
    @Test
    public void twoSamplesGiveTheSpeedSinceTheFirst() {
        List<long[]> speeds = new ArrayList<>();
        // The listener stores each reported pair as {tx, rx}, so the test can count reports and
        // read their values.
        SpeedMonitorState state = new SpeedMonitorState((tx, rx) -> speeds.add(new long[] {tx, rx}));
        SpeedTask task = new SpeedTask(state);
        ShadowTrafficStats.setTotalTxBytes(1000);
        ShadowTrafficStats.setTotalRxBytes(2000);
        task.run();
        assertEquals(0, speeds.size());

        // Moves the clock one second past the first sample. Tx grew 2000 bytes, giving 2000 × 1024
        // / 1000 = 2048, and rx grew 4000, giving 4096.
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 1000);
        ShadowTrafficStats.setTotalTxBytes(3000);
        ShadowTrafficStats.setTotalRxBytes(6000);
        task.run();
        assertEquals(1, speeds.size());
        // The counters are read times 1024 and divided by the 1000 ms between the samples.
        assertEquals(2000L * 1024 / 1000, speeds.get(0)[0]);
        assertEquals(4000L * 1024 / 1000, speeds.get(0)[1]);
    }
}
