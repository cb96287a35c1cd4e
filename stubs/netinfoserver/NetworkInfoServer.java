package netinfoserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the network-information service that NetworkInfoLoader asks (not reachable here): a
 * JDK HTTP server on 127.0.0.1 answering GET /json about the caller and GET /<address>/json about an
 * address, computed from the request: the address, its host name by reverse lookup, its kind and
 * version.
 */
public final class NetworkInfoServer {
    /** Starts the server on a free port of 127.0.0.1; url(server) is its base URL. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", NetworkInfoServer::answer);
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    static void answer(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        int status = 200;
        Map<String, Object> info = new LinkedHashMap<>();
        if (path.length == 2 && path[1].equals("json")) {
            describe(exchange.getRemoteAddress().getAddress(), info);
        } else if (path.length == 3 && path[2].equals("json") && path[1].matches("[0-9.]+|[0-9a-fA-F:]+")) {
            // Only address literals: getByName does no name lookup for them.
            describe(InetAddress.getByName(path[1]), info);
        } else {
            status = 404;
            info.put("error", "no such address: " + exchange.getRequestURI().getPath());
        }
        info.put("readme", "GET http://" + exchange.getRequestHeaders().getFirst("Host") + "/[address/]json");
        byte[] body = new JSONObject(info).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void describe(InetAddress address, Map<String, Object> info) {
        info.put("ip", address.getHostAddress());
        info.put("hostname", address.getCanonicalHostName());
        info.put("type", address.isLoopbackAddress() ? "loopback" : address.isSiteLocalAddress() ? "private"
                : address.isLinkLocalAddress() ? "link-local" : address.isMulticastAddress() ? "multicast" : "public");
        info.put("version", address.getAddress().length == 4 ? "IPv4" : "IPv6");
    }
}
