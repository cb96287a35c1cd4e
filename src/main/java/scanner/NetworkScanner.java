/*
 * Reads the Wi-Fi DHCP address and netmask, submits one reachability probe per host address to a
 * pool of up to 32 threads, and reports each device as it answers, then the whole list in address
 * order. A separate thread submits the probes and waits for them, so start() itself returns at
 * once; the pool is shut down when that thread ends.
 */
package scanner;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Probes every host address of the Wi-Fi network (DHCP address and netmask) on a thread pool and
 * reports the ones that answer within timeout ms to the listener, on the main thread.
 */
public class NetworkScanner {
    public int timeout = 1000;
    private final Context context;
    private final ScanListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public NetworkScanner(Context context, ScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void start() {
        DhcpInfo dhcp = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
        if (dhcp == null || dhcp.ipAddress == 0 || dhcp.netmask == 0) {
            main.post(listener::onScanFailed);
            return;
        }
        // DhcpInfo holds addresses in little-endian order.
        int mask = Integer.reverseBytes(dhcp.netmask);
        int network = Integer.reverseBytes(dhcp.ipAddress) & mask;
        // The count excludes the network and broadcast addresses: a 0xffffff00 mask gives ~mask
        // 255 and 254 hosts, network+1 to network+254.
        int hosts = ~mask - 1;
        // A /32 mask gives hosts -1: one thread, no probes, and an empty completed list.
        ExecutorService pool = Executors.newFixedThreadPool(Math.max(1, Math.min(hosts, 32)));
        new Thread(() -> {
            List<Future<NetworkDevice>> probes = new ArrayList<>();
            for (int i = 1; i <= hosts; i++) {
                int address = network + i;
                probes.add(pool.submit(() -> probe(address)));
            }
            ArrayList<NetworkDevice> found = new ArrayList<>();
            try {
                // Waiting in submission order keeps the list in address order; the first probe
                // that threw posts onScanFailed instead, although onDeviceFound calls for hosts
                // that answered may already have gone out.
                for (Future<NetworkDevice> probe : probes) {
                    if (probe.get() != null) {
                        found.add(probe.get());
                    }
                }
                main.post(() -> listener.onScanCompleted(found));
            } catch (Exception e) {
                main.post(listener::onScanFailed);
            } finally {
                pool.shutdownNow();
            }
        }).start();
    }

    /** The host at this address, or null when it does not answer within timeout ms. */
    public static InetAddress reachable(int address, int timeout) throws IOException {
        // putInt writes big-endian, the byte order getByAddress expects, which is why the
        // addresses were reversed from DhcpInfo's order.
        InetAddress host = InetAddress.getByAddress(ByteBuffer.allocate(4).putInt(address).array());
        return host.isReachable(timeout) ? host : null;
    }

    private NetworkDevice probe(int address) throws Exception {
        InetAddress host = reachable(address, timeout);
        if (host == null) {
            return null;
        }
        NetworkDevice device = new NetworkDevice(host.getHostAddress());
        main.post(() -> listener.onDeviceFound(device));
        return device;
    }
}
