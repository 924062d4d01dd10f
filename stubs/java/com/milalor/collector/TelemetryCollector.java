// Stand-in for the telemetry SDK's collector server: an HTTPS server on 127.0.0.1 that takes the
// segments the SDK posts (HttpRequestHandler) and keeps them for the tests to read.
package com.milalor.collector;

import com.android.okhttp.HttpsHandler;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;
import standin.LocalCertificate;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Listens on 127.0.0.1:{@value #PORT} (the app's com.milalor.mobile.sdk.ENDPOINT meta-data points
 * there) with a certificate made for 127.0.0.1 on start, which this process then trusts. A POST
 * whose body is a JSON segment named as its segment header says, with an app token, is taken
 * (202); one without a token gets 401; anything else 400.
 */
public final class TelemetryCollector {
    public static final int PORT = 47913;
    private static final char[] PASSWORD = "collector".toCharArray();

    /** One request as the collector got it. */
    public static final class Received {
        public final String method;
        public final String token;
        public final String segment;
        public final String body;
        public final int status;

        Received(String method, String token, String segment, String body, int status) {
            this.method = method;
            this.token = token;
            this.segment = segment;
            this.body = body;
            this.status = status;
        }
    }

    private static HttpsServer server;
    private static final List<Received> received = new ArrayList<>();

    private TelemetryCollector() {
    }

    public static synchronized void start() throws IOException, GeneralSecurityException, InterruptedException {
        if (server != null) {
            return;
        }
        KeyStore keyStore = LocalCertificate.make("collector", PASSWORD);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/", TelemetryCollector::handle);
        server.start();
        LocalCertificate.trust((X509Certificate) keyStore.getCertificate("collector"));
        // As on a device, https URLs open through the platform's own HTTP stack.
        URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new HttpsHandler() : null);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String token = exchange.getRequestHeaders().getFirst("X-Milalor-Token");
        String segment = exchange.getRequestHeaders().getFirst("X-Milalor-Segment");
        int status;
        if (token == null || token.isEmpty()) {
            status = 401;
        } else if ("POST".equals(exchange.getRequestMethod()) && segment != null && segment.equals(name(body))) {
            status = 202;
        } else {
            status = 400;
        }
        synchronized (received) {
            received.add(new Received(exchange.getRequestMethod(), token, segment, body, status));
            received.notifyAll();
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    private static String name(String body) {
        try {
            return new JSONObject(body).optString("name", null);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The first request for the given segment, waiting for it up to timeoutMillis; null if none came. */
    public static Received await(String segment, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (received) {
            while (true) {
                for (Received request : received) {
                    if (segment.equals(request.segment)) {
                        return request;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                received.wait(left);
            }
        }
    }

    public static void clear() {
        synchronized (received) {
            received.clear();
        }
    }
}
