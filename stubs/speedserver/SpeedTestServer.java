package speedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/**
 * Stand-in for the speed-test server the app measures against (none is reachable here): a JDK
 * HttpServer on 127.0.0.1 with a latency probe (/ping), a download of the number of bytes asked
 * for (/download?bytes=N), an upload that reads and counts what it is sent (/upload, answers the
 * count) and a server list (/servers) whose one entry points at this server.
 */
public final class SpeedTestServer {
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ping", exchange -> reply(exchange, ""));
        server.createContext("/download", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            long size = Long.parseLong(query.substring(query.indexOf("bytes=") + 6).split("&")[0]);
            exchange.sendResponseHeaders(200, size);
            try (OutputStream out = exchange.getResponseBody()) {
                byte[] chunk = new byte[8192];
                for (long left = size; left > 0; left -= chunk.length) {
                    out.write(chunk, 0, (int) Math.min(left, chunk.length));
                }
            }
        });
        server.createContext("/upload", exchange -> {
            long count = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = exchange.getRequestBody()) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    count += n;
                }
            }
            reply(exchange, Long.toString(count));
        });
        server.createContext("/servers", exchange -> {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            reply(exchange, "[{\"name\":\"Local test server\",\"host\":\"" + exchange.getLocalAddress().getAddress().getHostAddress()
                    + "\",\"download\":\"" + base + "download?bytes=2000000\",\"upload\":\"" + base + "upload\"}]");
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    /** For the start command: a server on a free port, stopped at once when asked; answers its port. */
    public static int start(boolean stopped) throws IOException {
        HttpServer server = start(0);
        if (stopped) {
            server.stop(0);
        }
        return server.getAddress().getPort();
    }

    static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
