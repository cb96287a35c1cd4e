package og;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicLong;

import ng.SpeedTestRunner;

/**
 * Follows the transfer that runs: every 200 ms it reports the current rate of the stage in Mbps to
 * the listener, on the main thread, until it is interrupted.
 */
public class SpeedTestWorker extends Thread {
    public final AtomicLong bytes = new AtomicLong();
    public volatile SpeedTestRunner.SpeedTestListener listener;
    private volatile String stage;
    private volatile long started;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SpeedTestWorker() {
        setDaemon(true);
    }

    /** Starts following a new stage: the byte count starts again from zero. */
    public void begin(String stage) {
        bytes.set(0);
        started = System.nanoTime();
        this.stage = stage;
    }

    /** The rate since begin, in Mbps. */
    public double mbps() {
        return bytes.get() * 8 / 1e6 / Math.max(1e-6, (System.nanoTime() - started) / 1e9);
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                Thread.sleep(200);
                String current = stage;
                SpeedTestRunner.SpeedTestListener target = listener;
                if (current != null && target != null) {
                    double rate = mbps();
                    main.post(() -> target.onProgress(current, rate));
                }
            }
        } catch (InterruptedException e) {
            // the test is over
        }
    }
}
