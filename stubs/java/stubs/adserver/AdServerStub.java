// Stand-in for the ad server (geo, config, res images, event log): serves the data files of stubs/adserver.
package stubs.adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The JVM's https proxy points at this server's tunnel, so every https:// URL of the SDK reaches it with its own host
 * in the Host header: geo.&lt;domain&gt;/g answers geo.json, &lt;domain&gt;/v3/... config.json,
 * &lt;domain&gt;/res/1/&lt;file&gt; the file under res/1, and a POST to log.&lt;domain&gt;/log is kept for posted().
 * Its certificate, for adserver.example and its subdomains, is made by the JDK's keytool in target/ and is the one
 * the JVM's https connections trust.
 */
public final class AdServerStub {
    private static final File DATA = new File("stubs/adserver");
    private static final List<String> posted = Collections.synchronizedList(new ArrayList<String>());
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private static volatile String failPath;
    private static HttpsServer server;
    private static ServerSocket tunnel;

    /**
     * Starts the server and its tunnel once and points https.proxyHost/https.proxyPort at the tunnel; returns its
     * port. Called in a test, once Robolectric has set up the security provider that then makes the TLS context.
     */
    public static synchronized int start() throws Exception {
        if (server == null) {
            SSLContext tls = tls();
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    serve(exchange);
                }
            });
            server.start();
            tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            Thread accept = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            connect(tunnel.accept());
                        } catch (IOException e) {
                            return;
                        }
                    }
                }
            });
            accept.setDaemon(true);
            accept.start();
        }
        int port = tunnel.getLocalPort();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
        return port;
    }

    /**
     * The key and certificate of target/adserver-stub.p12 (made by keytool when missing), as both key and trust.
     */
    private static SSLContext tls() throws Exception {
        File store = new File("target/adserver-stub.p12");
        char[] password = "adserver".toCharArray();
        if (!store.isFile()) {
            store.getParentFile().mkdirs();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process process = new ProcessBuilder(Arrays.asList(keytool, "-genkeypair", "-keystore", store.getPath(),
                    "-storetype", "PKCS12", "-storepass", "adserver", "-alias", "adserver", "-keyalg", "EC",
                    "-dname", "CN=adserver.example", "-ext", "SAN=dns:adserver.example,dns:*.adserver.example",
                    "-validity", "3650")).inheritIO().start();
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        FileInputStream in = new FileInputStream(store);
        keys.load(in, password);
        in.close();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        return tls;
    }

    /**
     * Answers a proxy's CONNECT and then joins the connection to the https server, both ways.
     */
    private static void connect(final Socket client) throws IOException {
        InputStream in = client.getInputStream();
        int last = 0;
        while (last != 0x0d0a0d0a) {
            int c = in.read();
            if (c == -1) {
                client.close();
                return;
            }
            last = last << 8 | c;
        }
        final Socket target = new Socket("127.0.0.1", server.getAddress().getPort());
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("US-ASCII"));
        pump(client, target);
        pump(target, client);
    }

    private static void pump(final Socket from, final Socket to) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = from.getInputStream();
                    OutputStream out = to.getOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // the other side closed
                } finally {
                    try {
                        from.close();
                        to.close();
                    } catch (IOException e) {
                        // already closed
                    }
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Bodies posted to the log host, oldest first (the live list: a test may clear it).
     */
    public static List<String> posted() {
        return posted;
    }

    /**
     * Request lines ("GET https://host/path?query") seen, oldest first (the live list).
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
        requests.add(exchange.getRequestMethod() + " https://" + host + exchange.getRequestURI().getRawPath()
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
