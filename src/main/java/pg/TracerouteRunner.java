package pg;

import android.widget.EditText;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tej.wifithiefdetector.R;
import tej.wifithiefdetector.TracerouteActivity;

/**
 * Traces the route to an address with the system's ping: one probe per hop with a growing TTL, until
 * the address answers or MAX_HOPS is reached. Hops go to the screen's list on the main thread.
 */
public class TracerouteRunner {
    public static final int MAX_HOPS = 30;
    private static final Pattern REPLY = Pattern.compile("bytes from ([^\\s:]+).*time=([\\d.]+) ms");
    private static final Pattern EXCEEDED = Pattern.compile("From ([^\\s:]+).*Time to live exceeded");
    private final TracerouteActivity activity;

    public TracerouteRunner(TracerouteListener listener) {
        this.activity = (TracerouteActivity) listener;
    }

    /** Starts a trace; an address that does not resolve is refused on the field. */
    public void start(String host, EditText field) {
        activity.traceButton.setEnabled(false);
        activity.hops.clear();
        activity.adapter.notifyDataSetChanged();
        new Thread(() -> {
            try {
                String address = InetAddress.getByName(host).getHostAddress();
                for (int ttl = 1; ttl <= MAX_HOPS; ttl++) {
                    TracerouteHop hop = probe(address, ttl);
                    activity.runOnUiThread(() -> {
                        activity.hops.add(hop);
                        activity.adapter.notifyItemInserted(activity.hops.size() - 1);
                    });
                    if (hop.reached) {
                        break;
                    }
                }
            } catch (UnknownHostException e) {
                activity.runOnUiThread(() -> field.setError(activity.getString(R.string.traceroute_unresolved)));
            } catch (Exception e) {
                // the trace stops at the hop that failed
            }
            activity.runOnUiThread(() -> activity.traceButton.setEnabled(true));
        }).start();
    }

    private static TracerouteHop probe(String address, int ttl) throws Exception {
        long begin = System.nanoTime();
        Process ping = new ProcessBuilder("ping", "-n", "-c", "1", "-W", "1", "-t", String.valueOf(ttl), address)
                .redirectErrorStream(true).start();
        String output;
        try (InputStream in = ping.getInputStream()) {
            output = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        ping.waitFor();
        return parse(ttl, output, (System.nanoTime() - begin) / 1000000);
    }

    /**
     * Reads one probe's ping output: a reply is the destination, a TTL-exceeded message a router on
     * the way (timed by the probe itself), and no answer a hop without address.
     */
    public static TracerouteHop parse(int ttl, String output, long elapsedMs) {
        Matcher reply = REPLY.matcher(output);
        if (reply.find()) {
            return new TracerouteHop(ttl, reply.group(1), reply.group(2) + " ms", true);
        }
        Matcher exceeded = EXCEEDED.matcher(output);
        if (exceeded.find()) {
            return new TracerouteHop(ttl, exceeded.group(1), elapsedMs + " ms", false);
        }
        return new TracerouteHop(ttl, null, "*", false);
    }
}
