/*
 * Schedules a subnet scan on the main thread after delay ms, then probes each host address of the
 * Wi-Fi network, limited to the last octet, on a shared 16-thread pool. One pool task submits the
 * probes and waits for them in address order, then posts the result back to the main thread, where
 * finishScan reports it to the listener. stop() sets stopped, which nothing in this class clears,
 * and shuts the pool down, so no later scan starts or reports.
 */
package scanner;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import listeners.ScanListener;
import model.Device;
import network.NetworkState;

/**
 * Finds the devices on the Wi-Fi network: delay ms after start() it probes every host address of
 * the DHCP subnet (at most a /24) and reports, on the main thread, the ones that answered.
 */
public final class DeviceScanner {
    public static final int STATE_IDLE = 0;
    public static final int STATE_FINISHED = 1;
    public static final int STATE_FAILED = 2;
    private static final int TIMEOUT = 1000;

    public final Context context;
    public final ScanListener listener;
    public final ExecutorService executor = Executors.newFixedThreadPool(16);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int delay;
    public boolean running;
    public boolean stopped;
    public List<Device> devices = new ArrayList<>();

    public DeviceScanner(Context context, ScanListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void start() {
        // Drops any pending scan first, so repeated start() calls leave one scan, due delay ms
        // after the last call.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::scan, delay);
    }

    private void scan() {
        if (stopped) {
            return;
        }
        running = true;
        listener.onScanStarted(this);
        DhcpInfo dhcp = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
        if (!NetworkState.isWifiConnected(context) || dhcp == null || dhcp.ipAddress == 0) {
            finishScan(STATE_FAILED);
            return;
        }
        int mask = Integer.reverseBytes(dhcp.netmask) | 0xffffff00;
        int network = Integer.reverseBytes(dhcp.ipAddress) & mask;
        executor.execute(() -> {
            List<Future<Device>> probes = new ArrayList<>();
            for (int host = 1; host < ~mask; host++) {
                probes.add(executor.submit(probe(network + host)));
            }
            List<Device> found = new ArrayList<>();
            try {
                for (Future<Device> probe : probes) {
                    // The first probe that threw ends the whole scan as failed, discarding the
                    // devices already found.
                    if (probe.get() != null) {
                        found.add(probe.get());
                    }
                }
            } catch (Exception e) {
                handler.post(() -> finishScan(STATE_FAILED));
                return;
            }
            handler.post(() -> {
                // Within this class devices is replaced only here, on the main thread, so it holds
                // the last completed scan's list, or an empty list before one.
                devices = found;
                finishScan(STATE_FINISHED);
            });
        });
    }

    /** No scan starts or reports any more, and the probes still queued are dropped. */
    public void stop() {
        stopped = true;
        executor.shutdownNow();
    }

    private static Callable<Device> probe(int address) {
        return () -> {
            InetAddress host = NetworkScanner.reachable(address, TIMEOUT);
            return host == null ? null : new Device(host.getHostAddress());
        };
    }

    /** Ends the scan: STATE_IDLE reports nothing; a stopped scanner reports nothing. */
    public void finishScan(int state) {
        // running is cleared even when nothing is reported, and STATE_FAILED reaches the listener
        // as its error code.
        running = false;
        if (stopped || state == STATE_IDLE) {
            return;
        }
        if (state == STATE_FINISHED) {
            listener.onScanFinished(this, devices);
        } else {
            listener.onScanFailed(this, state);
        }
    }
}
