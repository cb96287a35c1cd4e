package speed;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import format.SpeedFormatter;

/**
 * Samples the device's traffic counters on the main thread every few seconds (message 1) and
 * reports the download and upload rates since the previous sample to its listener.
 */
public final class SpeedMonitor {
    public interface Listener {
        void onSpeedUpdate(SpeedValue download, SpeedValue upload);
    }

    public final int seconds;
    public long startTime;
    public long lastRxBytes = -1L;
    public long lastTxBytes = -1L;
    public Listener listener;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        sample();
        return true;
    });
    private boolean stopped;
    private boolean sampled;

    public SpeedMonitor(int seconds) {
        this.seconds = seconds;
    }

    private void sample() {
        if (stopped) {
            return;
        }
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        long now = SystemClock.elapsedRealtime();
        // The first sample only records the baseline.
        if (sampled && now > startTime && listener != null) {
            listener.onSpeedUpdate(SpeedFormatter.fromBytes((rx - lastRxBytes) * 1000 / (now - startTime)),
                    SpeedFormatter.fromBytes((tx - lastTxBytes) * 1000 / (now - startTime)));
        }
        lastRxBytes = rx;
        lastTxBytes = tx;
        startTime = now;
        sampled = true;
        handler.sendEmptyMessageDelayed(1, seconds * 1000L);
    }

    public void stop() {
        stopped = true;
        handler.removeMessages(1);
    }
}
