/*
 * Runs a local HTTP server and checks that HttpUrlClient returns the status, body and headers of a
 * 200 answer and still reads the body of a 404.
 */
package app.factory;

import static org.junit.Assert.assertEquals;

import app.async.AsyncLauncher;
import app.network2.LocationInfo;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;

public class HttpUrlClientTest {

    @Test
    public void readsBodyAndHeadersAndTheErrorBodyOfAFailedRequest() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only /settings gets 200 and the JSON body; any other path gets 404 with "gone".
            boolean found = exchange.getRequestURI().getPath().equals("/settings");
            byte[] body = (found ? "{\"id\":1}" : "gone").getBytes(StandardCharsets.UTF_8);
            // The header is sent as X-Cache but looked up as x-cache, so the client's header map
            // is expected to hold lowercase keys.
            exchange.getResponseHeaders().add("X-Cache", "HIT");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            HttpUrlClient client = new HttpUrlClient(5000L, new AsyncLauncher(Dispatchers.getIO(), Dispatchers.getIO()));

            LocationInfo ok = client.fetch(base + "/settings", Collections.emptyMap());
            assertEquals(200, ok.getStatusCode());
            assertEquals("{\"id\":1}", ok.getBody());
            assertEquals("HIT", ok.getHeaders().get("x-cache"));

            LocationInfo missing = client.fetch(base + "/other", Collections.emptyMap());
            assertEquals(404, missing.getStatusCode());
            assertEquals("gone", missing.getBody());
        } finally {
            // Stopping with delay 0 frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
