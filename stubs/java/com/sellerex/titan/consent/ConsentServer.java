// Stand-in for the consent platform's servers (ruleset, settings, languages with the user's location,
// service templates, storage disclosures, translations, consent saving): a small server on 127.0.0.1
// that the SDK reaches through its custom-domains option (domains()). It holds one ruleset, one
// settings id in two languages with three categories and three services (CCPA off; TCF off unless
// setTcf(true), then a GET it holds nothing for gets a one-vendor list) and
// answers each request by what it carries: the ids and languages it holds found in the request's
// path and query. It knows none of the SDK's paths; the user's location goes back under the header
// name the SDK's own response reader (LocationInfo) asks for at run time. POST bodies (consent
// saves) are kept, answered with {}. A document given with put() answers its path before anything
// else; other requests get 404. The same answers go out over https on a second port (a certificate for
// 127.0.0.1 made by the JDK's keytool, which this process trusts while the server runs), which the
// storage disclosure URLs name.
package com.sellerex.titan.consent;

import app.network2.LocationInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.usercentrics.sdk.UsercentricsDomains;
import standin.LocalCertificate;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class ConsentServer {

    public static final String RULESET_ID = "titan-ruleset";
    public static final String SETTINGS_ID = "titan-consent";
    public static final List<String> LANGUAGES = Arrays.asList("en", "de");

    /** Service template id -> [version, category, name, description]. */
    private static final Map<String, String[]> SERVICES = new LinkedHashMap<>();

    static {
        SERVICES.put("titan-core", new String[] {"1.0.0", "essential", "Titan Core", "Keeps the game's session."});
        SERVICES.put("titan-stats", new String[] {"1.2.0", "functional", "Titan Stats", "Counts how the game is played."});
        SERVICES.put("titan-ads", new String[] {"2.1.0", "marketing", "Titan Ads", "Shows ads that fit the player."});
    }

    private static final char[] PASSWORD = "consent".toCharArray();
    private static KeyStore keyStore;

    private final HttpServer server;
    private final HttpsServer secure;
    private final SSLSocketFactory before = HttpsURLConnection.getDefaultSSLSocketFactory();
    private final Map<String, String> documents = new HashMap<>();
    private final Map<String, String> labels = new LinkedHashMap<>();
    private final List<String> saved = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final String locationHeader = locationHeaderName();
    private String country = "DE";
    private boolean tcf;

    private ConsentServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        try {
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore(), PASSWORD);
            SSLContext serverContext = SSLContext.getInstance("TLS");
            serverContext.init(keys.getKeyManagers(), null, null);
            secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(serverContext));
            secure.createContext("/", this::handle);
            secure.start();
            // Until stop(), which puts back the factory set before, HTTPS connections trust this server.
            LocalCertificate.trust((X509Certificate) keyStore().getCertificate("consent"));
        } catch (GeneralSecurityException | InterruptedException e) {
            server.stop(0);
            throw new IOException(e);
        }
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static ConsentServer start(int port) throws IOException {
        return new ConsentServer(port);
    }

    public void stop() {
        server.stop(0);
        secure.stop(0);
        HttpsURLConnection.setDefaultSSLSocketFactory(before);
    }

    /** A key pair and certificate for 127.0.0.1, made once. */
    private static synchronized KeyStore keyStore() throws IOException, GeneralSecurityException, InterruptedException {
        if (keyStore == null) {
            keyStore = LocalCertificate.make("consent", PASSWORD);
        }
        return keyStore;
    }

    /** The address to give the SDK's custom domains. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The SDK's custom domains, every one on this server. */
    public UsercentricsDomains domains() {
        String url = url();
        return new UsercentricsDomains(url, url, url, url, url);
    }

    /** Holds a JSON document for the path of a URL that the SDK's request code built. */
    public synchronized void put(String requestUrl, String json) {
        documents.put(URI.create(requestUrl).getPath(), json);
    }

    /** The country the server reports as the user's location. */
    public synchronized void setCountry(String country) {
        this.country = country;
    }

    /** Turns the settings' TCF on or off (off at start). */
    public synchronized void setTcf(boolean tcf) {
        this.tcf = tcf;
    }

    /** A text of the settings' labels, under the key the settings model gives it. */
    public synchronized void setLabel(String key, String text) {
        labels.put(key, text);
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
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        String whole = URLDecoder.decode(uri.getRawPath() + "?" + (uri.getRawQuery() == null ? "" : uri.getRawQuery()),
                StandardCharsets.UTF_8);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String answer;
        boolean withLocation = false;
        synchronized (this) {
            requests.add(method + " " + path);
            String[] segments = path.split("/");
            String last = segments.length == 0 ? "" : segments[segments.length - 1];
            List<String> segmentList = Arrays.asList(segments);
            String templatesAsked = templatesAsked(whole);
            if (documents.containsKey(path)) {
                answer = documents.get(path);
            } else if ("POST".equals(method)) {
                saved.add(new String(body, StandardCharsets.UTF_8));
                answer = "{}";
            } else if (segments.length >= 2 && "disclosures".equals(segments[segments.length - 2])
                    && SERVICES.containsKey(last)) {
                answer = disclosures(last);
            } else if (templatesAsked != null) {
                answer = templates(templatesAsked);
            } else if (segmentList.contains(SETTINGS_ID)) {
                String language = languageOf(last);
                if (language != null) {
                    answer = settings(language);
                } else {
                    answer = "{\"languages\":" + jsonList(LANGUAGES) + "}";
                    withLocation = true;
                }
            } else if (RULESET_ID.equals(last)) {
                answer = "{\"defaultSettingsId\":\"" + SETTINGS_ID + "\",\"bannerRequired\":true,\"rules\":[]}";
                withLocation = true;
            } else if (LANGUAGES.contains(last)) {
                answer = "{\"labels\":{},\"data\":{}}";
            } else if (tcf && "GET".equals(method)) {
                answer = "{\"vendorListVersion\":1,\"purposes\":{\"1\":{\"id\":1,\"name\":\"Store information on a device\"}},"
                        + "\"vendors\":{\"1\":{\"id\":1,\"name\":\"Titan Ads Vendor\",\"purposes\":[1]}}}";
            } else {
                answer = null;
            }
        }
        int status = answer == null ? 404 : 200;
        // A 404 carries a body too, as the SDK's client reads the error stream of every answer.
        byte[] bytes = (answer == null ? "{}" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("Cache-Control", "max-age=0");
        if (withLocation && locationHeader != null) {
            exchange.getResponseHeaders().set(locationHeader, country);
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** The ids of the held templates that the request names as id@version, or null. */
    private static String templatesAsked(String whole) {
        StringBuilder ids = new StringBuilder();
        for (Map.Entry<String, String[]> service : SERVICES.entrySet()) {
            if (whole.contains(service.getKey() + "@" + service.getValue()[0])) {
                ids.append(service.getKey()).append(' ');
            }
        }
        return ids.length() == 0 ? null : ids.toString();
    }

    /** The held language a path's last segment starts with (the longest), or null. */
    private static String languageOf(String last) {
        String found = null;
        for (String language : LANGUAGES) {
            boolean starts = last.equals(language)
                    || (last.startsWith(language) && !Character.isLetter(last.charAt(language.length())));
            if (starts && (found == null || language.length() > found.length())) {
                found = language;
            }
        }
        return found;
    }

    private String settings(String language) {
        StringBuilder categories = new StringBuilder();
        categories.append(category("essential", "Essential", "Needed for the game to run.", true)).append(',');
        categories.append(category("functional", "Functional", "Helps to make the game better.", false)).append(',');
        categories.append(category("marketing", "Marketing", "Ads and offers.", false));
        StringBuilder templates = new StringBuilder();
        for (Map.Entry<String, String[]> service : SERVICES.entrySet()) {
            String[] value = service.getValue();
            if (templates.length() > 0) {
                templates.append(',');
            }
            templates.append("{\"templateId\":\"").append(service.getKey())
                    .append("\",\"version\":\"").append(value[0])
                    .append("\",\"categorySlug\":\"").append(value[1])
                    .append("\",\"description\":\"").append(value[3])
                    .append("\",\"essential\":").append("essential".equals(value[1]))
                    .append('}');
        }
        StringBuilder labelJson = new StringBuilder();
        for (Map.Entry<String, String> label : labels.entrySet()) {
            if (labelJson.length() > 0) {
                labelJson.append(',');
            }
            labelJson.append('"').append(label.getKey()).append("\":\"").append(label.getValue()).append('"');
        }
        return "{\"settingsId\":\"" + SETTINGS_ID + "\",\"version\":\"1.0.0\",\"language\":\"" + language + "\","
                + "\"languagesAvailable\":" + jsonList(LANGUAGES) + ","
                + "\"bannerMessage\":\"We use cookies and similar technologies to run and improve Titan.\","
                + "\"bannerMobileDescription\":\"We use cookies and similar technologies.\","
                + "\"privacyPolicyUrl\":\"" + url() + "/privacy\",\"imprintUrl\":\"" + url() + "/imprint\","
                + "\"gdprApplies\":true,\"tcf2Enabled\":" + tcf + ","
                + (tcf ? "\"tcf2\":{" + labelJson + (labelJson.length() > 0 ? "," : "") + "\"selectedVendorIds\":[1]}," : "")
                + "\"firstLayer\":{\"hideButtonDeny\":false,\"secondLayerTrigger\":\"BUTTON\"},"
                + "\"ccpa\":{\"isActive\":false,\"btnSave\":\"Save\",\"btnMoreInfo\":\"More\","
                + "\"firstLayerTitle\":\"Your privacy\",\"secondLayerTitle\":\"Privacy settings\","
                + "\"secondLayerDescription\":\"Choose what may be sold or shared.\","
                + "\"optOutNoticeLabel\":\"Do not sell or share my personal information\"},"
                + "\"labels\":{" + labelJson + "},"
                + "\"secondLayer\":{\"acceptButtonText\":\"Accept all\",\"tabsCategoriesLabel\":\"Categories\","
                + "\"tabsServicesLabel\":\"Services\"},"
                + "\"categories\":[" + categories + "],"
                + "\"consentTemplates\":[" + templates + "]}";
    }

    private static String category(String slug, String label, String description, boolean essential) {
        return "{\"categorySlug\":\"" + slug + "\",\"label\":\"" + label + "\",\"description\":\"" + description
                + "\",\"isEssential\":" + essential + "}";
    }

    private String templates(String ids) {
        StringBuilder services = new StringBuilder();
        for (String id : ids.trim().split(" ")) {
            String[] value = SERVICES.get(id);
            if (services.length() > 0) {
                services.append(',');
            }
            services.append("{\"id\":\"").append(id)
                    .append("\",\"settingsId\":\"").append(value[0])
                    .append("\",\"dataProcessor\":\"").append(value[2])
                    .append("\",\"descriptionOfService\":\"").append(value[3])
                    .append("\",\"categorySlug\":\"").append(value[1])
                    .append("\",\"isEssential\":").append("essential".equals(value[1]))
                    .append(",\"dataPurposesList\":[\"").append(value[3]).append("\"]")
                    .append(",\"dataCollected\":[\"Device id\",\"Game events\"]")
                    .append(",\"legalBasisList\":[\"Consent\"]")
                    .append(",\"processingCompanyName\":\"Sellerex\"")
                    .append(",\"privacyPolicyUrl\":\"").append(url()).append("/privacy\"")
                    .append(",\"retentionPeriodDescription\":\"30 days\"")
                    .append(",\"cookieMaxAgeSeconds\":2592000")
                    .append(",\"deviceStorageDisclosureUrl\":\"https://127.0.0.1:").append(secure.getAddress().getPort())
                    .append("/disclosures/").append(id)
                    .append("\"}");
        }
        return "{\"templates\":[" + services + "]}";
    }

    private static String disclosures(String id) {
        return "{\"disclosures\":[{\"identifier\":\"" + id + "_id\",\"type\":\"COOKIE\",\"name\":\"" + id
                + "_id\",\"maxAgeSeconds\":2592000,\"cookieRefresh\":false,\"purposes\":[1],\"domain\":\"127.0.0.1\","
                + "\"description\":\"Identifies the player.\"}]}";
    }

    private static String jsonList(List<String> values) {
        StringBuilder out = new StringBuilder("[");
        for (String value : values) {
            out.append(out.length() > 1 ? "," : "").append('"').append(value).append('"');
        }
        return out.append(']').toString();
    }

    /** The name of the response header that the SDK's response reader takes the location from. */
    private static String locationHeaderName() {
        final String[] asked = new String[1];
        Map<String, String> probe = new AbstractMap<String, String>() {
            @Override
            public Set<Entry<String, String>> entrySet() {
                return Collections.emptySet();
            }

            @Override
            public String get(Object key) {
                if (asked[0] == null) {
                    asked[0] = String.valueOf(key);
                }
                return null;
            }
        };
        new LocationInfo(probe, "", 200).getLocation();
        return asked[0];
    }
}
