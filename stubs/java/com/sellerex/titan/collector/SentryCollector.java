// Stand-in for the error-report service: a small collector on 127.0.0.1 that takes the SDK's
// envelopes (POST /api/<project>/envelope/, gzip or plain) and keeps the event items it gets.
package com.sellerex.titan.collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Takes every envelope POST under /api/, for any project and with no check of the auth key, where
 * Sentry refuses an envelope without a valid key. It keeps only the payloads of event items and
 * drops every other kind. Any other method or path, such as the legacy store endpoint that Sentry
 * still accepts, gets 405 here.
 */
public final class SentryCollector {

    private static final Pattern TYPE = Pattern.compile("\"type\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern LENGTH = Pattern.compile("\"length\"\\s*:\\s*(\\d+)");
    private static final Pattern EVENT_ID = Pattern.compile("\"event_id\"\\s*:\\s*\"([^\"]*)\"");

    private final HttpServer server;
    private final List<String> events = new ArrayList<>();

    private SentryCollector(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** Starts a collector on 127.0.0.1 at the port of the DSN that the app reads. */
    public static SentryCollector start(int port) throws IOException {
        return new SentryCollector(port);
    }

    public void stop() {
        server.stop(0);
    }

    /** The JSON payloads of the event items received so far. */
    public synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 405;
        String answer = "{}";
        if ("POST".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().endsWith("/envelope/")) {
            InputStream in = exchange.getRequestBody();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            byte[] body = in.readAllBytes();
            String id = take(body);
            status = 200;
            answer = "{\"id\":\"" + (id == null ? "" : id) + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reads an envelope: a header line, then items of a header line and a payload each. */
    private synchronized String take(byte[] body) {
        int pos = 0;
        int end = lineEnd(body, pos);
        String header = new String(body, pos, end - pos, StandardCharsets.UTF_8);
        pos = end + 1;
        while (pos < body.length) {
            end = lineEnd(body, pos);
            String itemHeader = new String(body, pos, end - pos, StandardCharsets.UTF_8);
            pos = end + 1;
            if (itemHeader.trim().isEmpty()) {
                continue;
            }
            Matcher length = LENGTH.matcher(itemHeader);
            int payloadEnd = length.find() ? Math.min(body.length, pos + Integer.parseInt(length.group(1))) : lineEnd(body, pos);
            String payload = new String(body, pos, payloadEnd - pos, StandardCharsets.UTF_8);
            pos = payloadEnd + 1;
            Matcher type = TYPE.matcher(itemHeader);
            if (type.find() && "event".equals(type.group(1))) {
                events.add(payload);
            }
        }
        Matcher id = EVENT_ID.matcher(header);
        return id.find() ? id.group(1) : null;
    }

    private static int lineEnd(byte[] body, int from) {
        int i = from;
        while (i < body.length && body[i] != '\n') {
            i++;
        }
        return i;
    }

    /** Runs a collector until the process ends: java ... SentryCollector [port]. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 38421);
        System.out.println("Error-report collector on 127.0.0.1");
    }
}
