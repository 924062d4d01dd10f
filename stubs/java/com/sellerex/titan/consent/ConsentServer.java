// Stand-in for the consent platform's servers (settings, service templates, vendor list and
// declarations, translations, languages, location, consent saving): a small server on 127.0.0.1
// that the SDK reaches through its custom-domains option. It holds the documents it is given under
// the request paths that the SDK's own request code builds, answers a GET with the document held
// for the request's path, and keeps the body of each POST (a consent save), answering it with the
// document held for that path. It knows no path itself.
package com.sellerex.titan.consent;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConsentServer {

    private final HttpServer server;
    private final Map<String, String> documents = new HashMap<>();
    private final List<String> saved = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    private ConsentServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static ConsentServer start(int port) throws IOException {
        return new ConsentServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to give the SDK's custom domains. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Holds a JSON document for the path of a URL that the SDK's request code built. */
    public synchronized void put(String requestUrl, String json) {
        documents.put(pathOf(requestUrl), json);
    }

    /** The bodies of the consent saves received so far. */
    public synchronized List<String> saved() {
        return new ArrayList<>(saved);
    }

    /** The method and path of every request received so far. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String answer;
        synchronized (this) {
            requests.add(method + " " + path);
            if ("POST".equals(method)) {
                saved.add(new String(body, StandardCharsets.UTF_8));
            }
            answer = documents.get(path);
        }
        int status = answer == null ? 404 : 200;
        byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("Cache-Control", "max-age=0");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private static String pathOf(String requestUrl) {
        return java.net.URI.create(requestUrl).getPath();
    }
}
