// Stand-in for the support backend that the support SDK talks to (chat and help-centre pages,
// form requests, unread counts). Serves HTTPS on 127.0.0.1 with a certificate made at start,
// which this JVM's HTTPS connections are set to trust.
package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Answers by what a request carries:
 * - a form POST is accepted when one of its values is a token the backend holds, else refused
 *   with 401;
 * - a GET asking for JSON gets the unread count it holds for the query's userId;
 * - any other GET gets a page naming the user its headers carry and the query it asked with.
 */
public class SupportBackend {
    public static final int PORT = 38219;
    public static final String PASSWORD = "standin";

    /** Tokens of users the backend knows. */
    public static final List<String> TOKENS = Collections.singletonList("token-of-player-1");
    /** Unread messages by user id. */
    public static final Map<String, Integer> UNREAD = Collections.singletonMap("player-1", 3);

    public static HttpsServer server;
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    public static synchronized void start() throws Exception {
        if (server != null) return;
        File dir = Files.createTempDirectory("support-backend").toFile();
        File keystore = new File(dir, "backend.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keystore.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        HttpsServer https;
        try {
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (BindException e) {
            throw new IllegalStateException("Port " + PORT + " is taken", e);
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", SupportBackend::answer);
        https.start();
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        server = https;
    }

    public static void answer(HttpExchange exchange) {
        try {
            String method = exchange.getRequestMethod();
            Headers headers = exchange.getRequestHeaders();
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            requests.add(method + " " + exchange.getRequestURI());
            if ("POST".equals(method)) {
                Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                boolean known = false;
                for (String value : form.values()) {
                    known |= TOKENS.contains(value);
                }
                send(exchange, known ? 200 : 401, "application/json", known ? "{\"status\":\"ok\"}" : "{\"status\":\"unauthorized\"}");
            } else if (String.valueOf(headers.getFirst("Accept")).contains("json")) {
                Integer count = UNREAD.get(query.get("userId"));
                send(exchange, 200, "application/json", "{\"count\":" + (count == null ? 0 : count) + "}");
            } else {
                StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><title>Support</title></head><body>");
                page.append("<h1>Support</h1>");
                page.append("<p id=\"platform\">").append(escape(headers.getFirst("platformId"))).append("</p>");
                page.append("<p id=\"user\">").append(escape(headers.getFirst("userId"))).append("</p>");
                page.append("<p id=\"name\">").append(escape(headers.getFirst("userName"))).append("</p>");
                for (Map.Entry<String, String> entry : query.entrySet()) {
                    page.append("<p class=\"query\">").append(escape(entry.getKey())).append('=').append(escape(entry.getValue())).append("</p>");
                }
                page.append("</body></html>");
                send(exchange, 200, "text/html; charset=utf-8", page.toString());
            }
        } catch (Exception e) {
            try {
                send(exchange, 500, "text/plain", String.valueOf(e));
            } catch (Exception ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    public static void send(HttpExchange exchange, int status, String type, String body) throws Exception {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static Map<String, String> parse(String raw) throws Exception {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            values.put(key, value);
        }
        return values;
    }

    public static String escape(String text) {
        if (text == null) return "";
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
