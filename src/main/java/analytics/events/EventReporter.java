package analytics.events;

import android.net.Uri;

import app.config.PreferenceStore;
import app.device.DeviceInfo;
import app.util3.DataUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The support SDK's local data behind the chat and help-centre pages: the logged-in user, the
 * session info and device extras the pages merge in, the messages and links the pages report, and
 * the config JSON the chat page is given.
 */
public class EventReporter {
    public static final int MAX_ITEMS = 100;

    public final PreferenceStore store;
    public final DeviceInfo deviceInfo;
    /**
     * Options of the screen opened last, as the app passed them.
     */
    public Map screenConfig;

    public EventReporter(PreferenceStore store, DeviceInfo deviceInfo) {
        this.store = store;
        this.deviceInfo = deviceInfo;
    }

    public final JSONObject readObject(String key) {
        String raw = store.getString(key);
        try {
            if (DataUtils.isNotBlank(raw)) return new JSONObject(raw);
        } catch (Exception e) {
        }
        return new JSONObject();
    }

    public final JSONArray readArray(String key) {
        String raw = store.getString(key);
        try {
            if (DataUtils.isNotBlank(raw)) return new JSONArray(raw);
        } catch (Exception e) {
        }
        return new JSONArray();
    }

    public final synchronized void append(String key, String value) {
        JSONArray items = readArray(key);
        items.put(value);
        JSONArray kept = new JSONArray();
        for (int i = Math.max(0, items.length() - MAX_ITEMS); i < items.length(); i++) {
            kept.put(items.opt(i));
        }
        store.putString(key, kept.toString());
    }

    /**
     * The last count items stored under key, oldest first.
     */
    public final JSONArray last(String key, int count) {
        JSONArray items = readArray(key);
        JSONArray result = new JSONArray();
        for (int i = Math.max(0, items.length() - count); i < items.length(); i++) {
            result.put(items.opt(i));
        }
        return result;
    }

    /**
     * Stores the logged-in user; the map's entries replace the stored ones.
     */
    public synchronized void setUser(Map user) {
        JSONObject json = new JSONObject();
        for (Object key : user.keySet()) {
            try {
                json.put(String.valueOf(key), user.get(key));
            } catch (Exception e) {
            }
        }
        store.putString("user", json.toString());
    }

    public JSONObject getUser() {
        return readObject("user");
    }

    public void setScreenConfig(Map config) {
        screenConfig = config;
    }

    public void putValue(String key, String value) {
        store.putString(key, value);
    }

    /**
     * Builds the chat page's config from what is stored now and keeps it as the local config.
     * forceRefresh also drops the session info the page merged in before.
     */
    public synchronized String getConfigJson(boolean forceRefresh) {
        if (forceRefresh) {
            store.remove("sessionInfo");
        }
        JSONObject json = new JSONObject();
        try {
            json.put("platformId", deviceInfo.platformId);
            json.put("domain", deviceInfo.domain);
            json.put("user", getUser());
            json.put("device", new JSONObject(getDeviceInfo()));
            json.put("session", readObject("sessionInfo"));
            json.put("language", store.getString("language"));
            json.put("pushToken", store.getString("pushToken"));
            json.put("breadcrumbs", readArray("breadcrumbs"));
            if (screenConfig != null) {
                json.put("config", JSONObject.wrap(screenConfig));
            }
        } catch (Exception e) {
        }
        String config = json.toString();
        store.putString("localConfig", config);
        return config;
    }

    public String getLocalConfig() {
        return store.getString("localConfig");
    }

    public JSONArray getRecords(int count) {
        return last("records", count);
    }

    public JSONArray getEntries(int count) {
        return last("entries", count);
    }

    /**
     * Records a message the page sent.
     */
    public void dispatchBeta(String message) {
        append("records", message);
    }

    /**
     * Records a link the page opened.
     */
    public void dispatchAlpha(String url) {
        append("entries", url);
    }

    public void clearBatch() {
        store.remove("records");
    }

    public void addBreadcrumb(String breadcrumb) {
        append("breadcrumbs", breadcrumb);
    }

    /**
     * Merges the members of a JSON object into the stored session info.
     */
    public synchronized void mergeSessionInfo(String json) {
        store.putString("sessionInfo", merge(readObject("sessionInfo"), json).toString());
    }

    /**
     * Removes the keys listed in a JSON array from the stored session info.
     */
    public synchronized void removeSessionFields(String keys) {
        store.putString("sessionInfo", remove(readObject("sessionInfo"), keys).toString());
    }

    public synchronized void mergeDeviceInfo(String json) {
        store.putString("deviceExtras", merge(readObject("deviceExtras"), json).toString());
    }

    public synchronized void removeCacheKeys(String keys) {
        store.putString("deviceExtras", remove(readObject("deviceExtras"), keys).toString());
    }

    /**
     * The device's properties with the extras the pages merged in.
     */
    public String getDeviceInfo() {
        try {
            JSONObject info = new JSONObject(deviceInfo.getDeviceInfo());
            return merge(info, readObject("deviceExtras").toString()).toString();
        } catch (Exception e) {
            return deviceInfo.getDeviceInfo();
        }
    }

    /**
     * The help-centre address for the given key and value, with the screen's options as query
     * parameters.
     */
    public String getSupportUrl(String key, String value, Map appConfig) {
        Uri.Builder builder = new Uri.Builder().scheme("https").encodedAuthority(deviceInfo.domain)
                .appendPath("helpcenter").appendQueryParameter("platformId", deviceInfo.platformId);
        if (DataUtils.isNotBlank(key)) builder.appendQueryParameter("faq", key);
        if (DataUtils.isNotBlank(value)) builder.appendQueryParameter("section", value);
        if (appConfig != null) {
            for (Object option : appConfig.keySet()) {
                Object optionValue = appConfig.get(option);
                if (optionValue instanceof String || optionValue instanceof Number || optionValue instanceof Boolean) {
                    builder.appendQueryParameter(String.valueOf(option), String.valueOf(optionValue));
                }
            }
        }
        return builder.build().toString();
    }

    public static JSONObject merge(JSONObject target, String json) {
        try {
            JSONObject source = new JSONObject(json);
            Iterator keys = source.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                target.put(key, source.get(key));
            }
        } catch (Exception e) {
        }
        return target;
    }

    public static JSONObject remove(JSONObject target, String keys) {
        try {
            JSONArray names = new JSONArray(keys);
            for (int i = 0; i < names.length(); i++) {
                target.remove(names.getString(i));
            }
        } catch (Exception e) {
        }
        return target;
    }
}
