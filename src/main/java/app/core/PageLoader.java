package app.core;

import android.content.Context;
import android.net.Uri;

import analytics.events.EventReporter;
import app.http2.UrlConnectionExecutor;
import app.log.Logger;
import app.resources.RemoteResourceCache;
import app.util3.DataUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Gets the HTML of the chat and help-centre pages from the support domain through the resource
 * cache. Each page request carries the platform id and the logged-in user, so the backend can
 * answer with that user's page.
 */
public class PageLoader {
    public final RemoteResourceCache cache;
    public final EventReporter data;
    public final String domain;

    public PageLoader(RemoteResourceCache cache, EventReporter data, String domain) {
        this.cache = cache;
        this.data = data;
        this.domain = domain;
    }

    /**
     * The chat page, or null when it can't be had.
     */
    public String getHtml(Context context) {
        String url = new Uri.Builder().scheme("https").encodedAuthority(domain).appendPath("webchat").build().toString();
        return load(url, "webchat");
    }

    /**
     * The help-centre page for a FAQ key and section value (both blank for its front page), or
     * null when it can't be had.
     */
    public String getHtml(Context context, String key, String value) {
        return load(data.getSupportUrl(key, value, data.screenConfig), "helpcenter");
    }

    public final String load(String url, String key) {
        Map params = new HashMap();
        params.put("platformId", data.deviceInfo.platformId);
        JSONObject user = data.getUser();
        Iterator names = user.keys();
        while (names.hasNext()) {
            String name = (String) names.next();
            String value = user.optString(name, null);
            if (DataUtils.isNotBlank(value)) {
                params.put(name, value);
            }
        }
        InputStream in = cache.fetch(url, key, null, params);
        if (in == null) {
            return null;
        }
        try {
            return UrlConnectionExecutor.read(in);
        } catch (Exception e) {
            Logger.error("PageLoader", "Could not read " + url, e);
            return null;
        }
    }
}
