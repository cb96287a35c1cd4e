/*
 * Timer task that samples the total traffic counters and compares them with the previous sample
 * kept in the shared state. It reports per-millisecond rates to the listener. The first run only
 * records a baseline.
 */
package app.usage;

import android.net.TrafficStats;
import android.os.SystemClock;
import android.util.Log;

import java.util.TimerTask;

public final class SpeedTask extends TimerTask {
    public final SpeedMonitorState state;

    public SpeedTask(SpeedMonitorState speedMonitorState) {
        this.state = speedMonitorState;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.state.txBytes = TrafficStats.getTotalTxBytes() * 1024L;
        this.state.rxBytes = TrafficStats.getTotalRxBytes() * 1024L;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long lastTime = this.state.lastTimeMillis;
        // A time of zero means there is no baseline yet, so this run stores one and reports
        // nothing.
        if (lastTime == 0) {
            this.state.lastTimeMillis = elapsedRealtime;
            this.state.lastTxBytes = this.state.txBytes;
            this.state.lastRxBytes = this.state.rxBytes;
            return;
        }
        try {
            long txDelta = this.state.txBytes - this.state.lastTxBytes;
            long rxDelta = this.state.rxBytes - this.state.lastRxBytes;
            long elapsed = elapsedRealtime - lastTime;
            // Two samples in the same millisecond would divide by zero, so one millisecond is used
            // instead.
            if (elapsed == 0) {
                elapsed = 1;
            }
            // Integer division per elapsed millisecond: a delta of 5000 over 250 ms gives 20.
            long txSpeed = txDelta / elapsed;
            long rxSpeed = rxDelta / elapsed;
            this.state.lastTimeMillis = elapsedRealtime;
            this.state.lastTxBytes = this.state.txBytes;
            this.state.lastRxBytes = this.state.rxBytes;
            this.state.listener.onSpeedChanged(txSpeed, rxSpeed);
        } catch (Exception e) {
            Log.e("SpeedMonitor", "Failed to measure network speed.");
        }
    }
}
