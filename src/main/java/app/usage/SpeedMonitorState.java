/*
 * Mutable state shared with the speed task: the latest and previous counter totals, the previous
 * sample time (zero means no sample yet) and the listener.
 */
package app.usage;

import java.util.Timer;

public final class SpeedMonitorState {
    public final SpeedListener listener;
    public Timer timer;
    public long rxBytes = 0;
    public long txBytes = 0;
    public long lastTimeMillis = 0;
    public long lastRxBytes = 0;
    public long lastTxBytes = 0;
    public boolean running = false;

    public SpeedMonitorState(SpeedListener speedListener) {
        this.listener = speedListener;
    }
}
