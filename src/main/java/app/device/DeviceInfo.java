package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import app.config.PreferenceStore;
import app.util3.DataUtils;

import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

/**
 * What the support SDK knows about this install: the platform id and domain it was installed
 * with, a device id kept across runs, and the device's and app's descriptive properties.
 */
public class DeviceInfo {
    public final Context context;
    public final PreferenceStore store;
    public final String platformId;
    public final String domain;

    public DeviceInfo(Context context, PreferenceStore store, String platformId, String domain) {
        this.context = context;
        this.store = store;
        this.platformId = platformId;
        this.domain = domain;
    }

    /**
     * True once both the platform id and the domain are known.
     */
    public boolean hasAuthConfiguration() {
        return DataUtils.isNotBlank(platformId) && DataUtils.isNotBlank(domain);
    }

    /**
     * A random id made on first use and kept in the store.
     */
    public synchronized String getDeviceId() {
        String id = store.getString("deviceId");
        if (DataUtils.isBlank(id)) {
            id = UUID.randomUUID().toString();
            store.putString("deviceId", id);
        }
        return id;
    }

    /**
     * The device's model, which identifies the client for the given key.
     */
    public String lookup(String key) {
        return getModel();
    }

    /**
     * The platform id events are reported for.
     */
    public String getActiveKey() {
        return platformId;
    }

    /**
     * The support domain whose rules apply to the events.
     */
    public String getRuleset() {
        return domain;
    }

    public String getAppName() {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? getPackageName() : label.toString();
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getRegion() {
        return Locale.getDefault().getCountry();
    }

    public String getUserLang() {
        return Locale.getDefault().getLanguage();
    }

    public String getLocale() {
        return Locale.getDefault().toString();
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    /**
     * The properties above as one JSON object text.
     */
    public String getDeviceInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("platform", "android");
            json.put("osVersion", getOsVersion());
            json.put("manufacturer", getManufacturer());
            json.put("model", getModel());
            json.put("locale", getLocale());
            json.put("appName", getAppName());
            json.put("package", getPackageName());
            json.put("deviceId", getDeviceId());
        } catch (Exception e) {
        }
        return json.toString();
    }
}
