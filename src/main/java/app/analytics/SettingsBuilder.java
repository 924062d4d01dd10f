/*
 * Assembles two string-keyed parameter maps from a DeviceInfo, a SettingsStore and a session map
 * supplied by the caller. buildSettings first runs buildDefaults, which writes device fields, an
 * application id and selected session values into defaults. It then copies every default into
 * settings and adds the active key and, when present, the ruleset. Every map key is a short string
 * built at runtime from character codes. Both maps are created once in the constructor and never
 * cleared, so repeated calls overwrite entries that share a key and keep all the others.
 */
package app.analytics;

import app.config.SettingsStore;
import app.device.DeviceInfo;
import app.util3.DataUtils;

import java.util.HashMap;
import java.util.Map;

public class SettingsBuilder {

    /**
     * Result of buildSettings: every default plus the active-key entry and the optional ruleset
     * entry.
     */
    public Map settings;
    public Map defaults;
    public SettingsStore appSettings;
    /**
     * Holds the DeviceInfo that supplies region, user language, app name, package name, device
     * info, active key and ruleset.
     */
    public DeviceInfo consentSettings;

    public SettingsBuilder(SettingsStore appStore, DeviceInfo deviceInfo) {
        this.settings = new HashMap();
        this.defaults = new HashMap();
        this.appSettings = appStore;
        this.consentSettings = deviceInfo;
    }

    /**
     * Returns the live map, not a copy, so a reference taken earlier also shows entries added by
     * later buildSettings calls.
     */
    public Map getSettings() {
        return this.settings;
    }

    public Map getDefaults() {
        return this.defaults;
    }

    /**
     * session must be non-null, because buildDefaults calls get on it. Defaults are built before
     * the putAll so that settings receives this call's values. The entries added afterwards
     * replace any default that uses the same key.
     */
    public void buildSettings(Map session) {
        buildDefaults(session);
        this.settings.putAll(defaults);

        Map activeSettings = this.settings;

        String activeKey = consentSettings.getActiveKey();
        char[] activeKeyNameChars = new char[2];
        activeKeyNameChars[1] = (char) (0x439 ^ 0x44a);
        activeKeyNameChars[0] = (char) (activeKeyNameChars[1] ^ 1);
        // The active key is stored whether or not it is null, since HashMap accepts null values.
        activeSettings.put(new String(activeKeyNameChars).intern(), activeKey);

        String ruleset = consentSettings.getRuleset();
        // The ruleset entry is added only when DataUtils.isNotBlank returns true. Otherwise an
        // entry left by an earlier call stays in settings.
        boolean blankRuleset = DataUtils.isNotBlank(ruleset);
        if (blankRuleset) {
            char[] rulesetNameChars = new char[2];
            rulesetNameChars[0] = (char) (0xffff946f ^ 0xffff940c);
            rulesetNameChars[1] = (char) (rulesetNameChars[0] ^ 0);
            activeSettings.put(new String(rulesetNameChars).intern(), ruleset);
        }
    }

    /**
     * Fills the default parameters from the device info, the app settings and the given session values.
     */
    public final void buildDefaults(Map session) {
        // The locals are reassigned before each entry, but they always refer to this.defaults and
        // this.consentSettings.
        Map defaultSettings = this.defaults;
        DeviceInfo info = this.consentSettings;
        String region = info.getRegion();
        char[] regionNameChars = {(char) (0x1ddf ^ 0x1da9)};
        // Each device field is stored unconditionally, null included, under its own key. The
        // character arithmetic only produces the text of that key.
        defaultSettings.put(new String(regionNameChars).intern(), region);

        defaultSettings = this.defaults;
        info = this.consentSettings;
        String userLang = info.getUserLang();
        char[] userLangNameChars = new char[2];
        userLangNameChars[0] = (char) (0x4e4a ^ 0x4e2e);
        userLangNameChars[1] = (char) (userLangNameChars[0] ^ 9);
        defaultSettings.put(new String(userLangNameChars).intern(), userLang);

        defaultSettings = this.defaults;
        info = this.consentSettings;
        String appName = info.getAppName();
        char[] appNameNameChars = new char[2];
        appNameNameChars[0] = (char) (0xffffe1fb ^ 0xffffe197);
        appNameNameChars[1] = (char) (appNameNameChars[0] ^ 2);
        defaultSettings.put(new String(appNameNameChars).intern(), appName);

        defaultSettings = this.defaults;
        info = this.consentSettings;
        String packageName = info.getPackageName();
        char[] packageNameNameChars = new char[2];
        packageNameNameChars[0] = (char) (0xffffee63 ^ 0xffffee02);
        packageNameNameChars[1] = (char) (packageNameNameChars[0] ^ 0x17);
        defaultSettings.put(new String(packageNameNameChars).intern(), packageName);

        defaultSettings = this.defaults;
        info = this.consentSettings;
        String deviceInfo = info.getDeviceInfo();
        char[] deviceInfoNameChars = new char[2];
        deviceInfoNameChars[1] = (char) (0x5eb9 ^ 0x5eca);
        deviceInfoNameChars[0] = (char) (deviceInfoNameChars[1] ^ 0x1c);
        defaultSettings.put(new String(deviceInfoNameChars).intern(), deviceInfo);

        char[] lookupChars = new char[7];
        lookupChars[1] = (char) (0x376f ^ 0x370b);
        lookupChars[4] = (char) (lookupChars[1] ^ 0x1d);
        lookupChars[2] = (char) (lookupChars[1] ^ 0xf);
        lookupChars[5] = (char) (lookupChars[2] ^ 0x1b);
        lookupChars[0] = (char) (lookupChars[1] ^ 0x17);
        lookupChars[6] = (char) (lookupChars[4] ^ 0x1c);
        lookupChars[3] = (char) (lookupChars[5] ^ 0x24);
        // Reads the session entry under a seven-character key. Example: a non-blank String there
        // is copied under a one-character key. A blank String, an Integer, or no entry at all
        // selects the eight-character fallback instead, so that key is set after every run of this
        // method.
        Object tempTimeout = session.get(new String(lookupChars).intern());
        boolean isString = tempTimeout instanceof String;
        char[] paramKeyChars = {(char) (0xffff9284 ^ 0xffff92f7)};
        String paramKey = new String(paramKeyChars).intern();
        String requestedValue;
        // Because && short-circuits, requestedValue is assigned and cast only when the value is a
        // String, so the cast cannot fail.
        if (isString && DataUtils.isNotBlank(requestedValue = (String) tempTimeout)) {
            this.defaults.put(paramKey, requestedValue);
        } else {
            defaultSettings = this.defaults;
            char[] fallbackChars = new char[8];
            fallbackChars[4] = (char) (0x5363 ^ 0x530c);
            fallbackChars[1] = (char) (fallbackChars[4] ^ 1);
            fallbackChars[7] = (char) (fallbackChars[1] ^ 0x16);
            fallbackChars[6] = (char) (fallbackChars[1] ^ 0xa);
            fallbackChars[2] = (char) (fallbackChars[4] ^ 0xb);
            fallbackChars[0] = (char) (fallbackChars[6] ^ 5);
            fallbackChars[5] = (char) (fallbackChars[4] ^ 6);
            fallbackChars[3] = (char) (fallbackChars[1] ^ 0x1c);
            defaultSettings.put(paramKey, new String(fallbackChars).intern());
        }

        // The app id is added under a three-character key only when isNotBlank returns true for
        // it. Otherwise nothing is written, and any entry from an earlier call remains.
        String appId = this.appSettings.readStringE();
        boolean appIdBlank = DataUtils.isNotBlank(appId);
        if (appIdBlank) {
            char[] appIdNameChars = new char[3];
            appIdNameChars[0] = (char) (0x4cf8 ^ 0x4c9c);
            appIdNameChars[1] = (char) (appIdNameChars[0] ^ 8);
            appIdNameChars[2] = (char) (appIdNameChars[1] ^ 2);
            this.defaults.put(new String(appIdNameChars).intern(), appId);
        }

        char[] firstLookupChars = new char[13];
        firstLookupChars[1] = (char) (0xffff97c7 ^ 0xffff97ab);
        firstLookupChars[10] = (char) (firstLookupChars[1] ^ 5);
        firstLookupChars[4] = (char) (firstLookupChars[10] ^ 0);
        firstLookupChars[5] = (char) (firstLookupChars[10] ^ 7);
        firstLookupChars[2] = (char) (firstLookupChars[10] ^ 0x1c);
        firstLookupChars[8] = (char) (firstLookupChars[5] ^ 0x1c);
        firstLookupChars[0] = (char) (firstLookupChars[8] ^ 2);
        firstLookupChars[12] = (char) (firstLookupChars[4] ^ 7);
        firstLookupChars[7] = (char) (firstLookupChars[8] ^ 0x17);
        firstLookupChars[3] = (char) (firstLookupChars[10] ^ 0xe);
        firstLookupChars[6] = (char) (firstLookupChars[10] ^ 0x3f);
        firstLookupChars[9] = (char) (firstLookupChars[5] ^ 0x1d);
        firstLookupChars[11] = (char) (firstLookupChars[2] ^ 0x1a);
        // This session value is optional: it is copied under a two-character key only when it is a
        // String that isNotBlank accepts. A missing entry, or one of another type, changes
        // nothing. tempTimeout is reused here as a scratch variable.
        tempTimeout = session.get(new String(firstLookupChars).intern());
        if (tempTimeout instanceof String) {
            String lookupValue = (String) tempTimeout;
            boolean hasLookupValue = DataUtils.isNotBlank(lookupValue);
            if (hasLookupValue) {
                char[] firstNameChars = new char[2];
                firstNameChars[1] = (char) (0x5011 ^ 0x5067);
                firstNameChars[0] = (char) (firstNameChars[1] ^ 6);
                this.defaults.put(new String(firstNameChars).intern(), lookupValue);
            }
        }

        char[] secondLookupChars = new char[14];
        secondLookupChars[5] = (char) (0x1f57 ^ 0x1f3a);
        secondLookupChars[11] = (char) (secondLookupChars[5] ^ 4);
        secondLookupChars[10] = (char) (secondLookupChars[5] ^ 0x1e);
        secondLookupChars[2] = (char) (secondLookupChars[5] ^ 3);
        secondLookupChars[9] = (char) (secondLookupChars[10] ^ 1);
        secondLookupChars[13] = (char) (secondLookupChars[2] ^ 0);
        secondLookupChars[7] = (char) (secondLookupChars[5] ^ 0x3b);
        secondLookupChars[6] = (char) (secondLookupChars[10] ^ 0x16);
        secondLookupChars[3] = (char) (secondLookupChars[10] ^ 7);
        secondLookupChars[4] = (char) (secondLookupChars[7] ^ 0x3f);
        secondLookupChars[8] = (char) (secondLookupChars[9] ^ 0x17);
        secondLookupChars[12] = (char) (secondLookupChars[13] ^ 1);
        secondLookupChars[0] = (char) (secondLookupChars[13] ^ 0x1c);
        secondLookupChars[1] = (char) (secondLookupChars[9] ^ 7);
        // Applies the same rule to a fourteen-character session key and stores the value under a
        // different two-character key.
        tempTimeout = session.get(new String(secondLookupChars).intern());
        if (tempTimeout instanceof String) {
            String lookupValue = (String) tempTimeout;
            boolean hasLookupValue = DataUtils.isNotBlank(lookupValue);
            if (hasLookupValue) {
                char[] secondNameChars = new char[2];
                secondNameChars[0] = (char) (0x765e ^ 0x762c);
                secondNameChars[1] = (char) (secondNameChars[0] ^ 4);
                this.defaults.put(new String(secondNameChars).intern(), lookupValue);
            }
        }
    }
}
