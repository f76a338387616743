// Stand-in for the ad server (geo, config, res images, event log): serves the data files of stubs/adserver.
package stubs.adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The JVM's http proxy points at this server, so every http:// URL of the SDK reaches it with its own host in the
 * Host header: geo.&lt;domain&gt;/g answers geo.json, &lt;domain&gt;/v3/... config.json, &lt;domain&gt;/res/1/&lt;file&gt;
 * the file under res/1, and a POST to log.&lt;domain&gt;/log is kept for posted().
 */
public final class AdServerStub {
    private static final File DATA = new File("stubs/adserver");
    private static final List<String> posted = Collections.synchronizedList(new ArrayList<String>());
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private static volatile String failPath;
    private static HttpServer server;

    /**
     * Starts the server once and points http.proxyHost/http.proxyPort at it; returns its port.
     */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    serve(exchange);
                }
            });
            server.start();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /**
     * Bodies posted to the log host, oldest first (the live list: a test may clear it).
     */
    public static List<String> posted() {
        return posted;
    }

    /**
     * Request lines ("GET http://host/path?query") seen, oldest first (the live list).
     */
    public static List<String> requests() {
        return requests;
    }

    /**
     * Requests whose path starts with the given one ("/g", "/v3", "/log") answer 500 until fail(null).
     */
    public static void fail(String path) {
        failPath = path;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " http://" + host + exchange.getRequestURI().getRawPath()
                + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()));
        byte[] body = read(exchange.getRequestBody());
        File file = null;
        if (failPath != null && path.startsWith(failPath)) {
            answer(exchange, 500, new byte[0], "text/plain");
            return;
        } else if (host.startsWith("log.") && path.equals("/log") && "POST".equals(exchange.getRequestMethod())) {
            posted.add(new String(body, "UTF-8"));
            answer(exchange, 200, "ok".getBytes("UTF-8"), "text/plain");
            return;
        } else if (host.startsWith("geo.") && path.equals("/g")) {
            file = new File(DATA, "geo.json");
        } else if (path.startsWith("/v3/1/")) {
            file = new File(DATA, "config.json");
        } else if (path.startsWith("/res/1/")) {
            file = new File(DATA, path.substring(1));
        }
        if (file == null || !file.isFile()) {
            answer(exchange, 404, new byte[0], "text/plain");
        } else {
            answer(exchange, 200, Files.readAllBytes(file.toPath()), file.getName().endsWith(".png") ? "image/png" : "application/json");
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
