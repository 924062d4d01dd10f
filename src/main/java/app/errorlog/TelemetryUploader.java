package app.errorlog;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.SettingsStore;
import app.device.DeviceInfo;
import app.dispatch2.ExecutorGroup;
import app.http2.AuthParams;
import app.http2.FormPostRequest;
import app.http2.RequestData;
import app.http2.RequestExecutor;
import app.log.Logger;
import app.util3.DataUtils;

/**
 * Sends the single stored error entry, with device details, as a form POST. After a 2xx response
 * it marks the report as done and clears the stored entry.
 */
public class TelemetryUploader {
    public final SharedPreferences prefs;
    public final RequestExecutor transport;
    public final SettingsStore deviceInfo;
    public final DeviceInfo sessionInfo;
    public final ExecutorGroup executors;
    /**
     * Shared by every instance, not per object. While it is true, any upload task that starts
     * finds it set and does nothing. The finally block in sendReport resets it.
     */
    public static final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * All collaborators are stored as given. The only work done here is opening the preferences
     * file.
     */
    public TelemetryUploader(Context ctx, RequestExecutor transport, SettingsStore deviceInfo, DeviceInfo sessionInfo, ExecutorGroup executors) {
        char[] prefsName = new char[20];
        prefsName[5] = (char) (0xffff9f8d ^ 0xffff9fe0);
        prefsName[11] = (char) (prefsName[5] ^ 4);
        prefsName[12] = (char) (prefsName[11] ^ 6);
        prefsName[6] = (char) (prefsName[12] ^ 6);
        prefsName[15] = (char) (prefsName[11] ^ 0x19);
        prefsName[3] = (char) (prefsName[11] ^ 0x1a);
        prefsName[7] = (char) (prefsName[6] ^ 0xe);
        prefsName[4] = (char) (prefsName[6] ^ 0x36);
        prefsName[16] = (char) (prefsName[15] ^ 2);
        prefsName[18] = (char) (prefsName[5] ^ 0xb);
        prefsName[10] = (char) (prefsName[16] ^ 6);
        prefsName[2] = (char) (prefsName[7] ^ 0xf);
        prefsName[19] = (char) (prefsName[2] ^ 0x1b);
        prefsName[1] = (char) (prefsName[15] ^ 0x2f);
        prefsName[17] = (char) (prefsName[19] ^ 0x16);
        prefsName[0] = (char) (prefsName[7] ^ 0x38);
        prefsName[9] = (char) (prefsName[15] ^ 0x11);
        prefsName[14] = (char) (prefsName[19] ^ 0x2c);
        prefsName[13] = (char) (prefsName[9] ^ 0xf);
        prefsName[8] = (char) (prefsName[4] ^ 0x2d);
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        this.prefs = ctx.getSharedPreferences(new String(prefsName).intern(), 0);
        this.transport = transport;
        this.deviceInfo = deviceInfo;
        this.sessionInfo = sessionInfo;
        this.executors = executors;
    }

    /**
     * Wraps one key/value in its own object. The extra field is then sent as an array of these
     * one-key objects rather than as one merged object.
     */
    public final JSONObject toJsonPair(String k, String v) throws JSONException {
        return new JSONObject().put(k, v);
    }

    /**
     * Endpoint is fixed prefix + app id + fixed separator + account id + fixed suffix. A null id
     * is joined as the text "null" by string concatenation.
     */
    public final String buildUrl() {
        char[] prefix = new char[12];
        prefix[6] = (char) (0xfffff704 ^ 0xfffff72b);
        prefix[0] = (char) (prefix[6] ^ 0x47);
        prefix[7] = (char) (prefix[0] ^ 0x47);
        prefix[1] = (char) (prefix[0] ^ 0x1c);
        prefix[10] = (char) (prefix[1] ^ 0x1d);
        prefix[11] = (char) (prefix[0] ^ 0x46);
        prefix[3] = (char) (prefix[11] ^ 0x5e);
        prefix[9] = (char) (prefix[3] ^ 0);
        prefix[2] = (char) (prefix[11] ^ 0x5a);
        prefix[4] = (char) (prefix[10] ^ 0x1a);
        prefix[5] = (char) (prefix[0] ^ 0x52);
        prefix[8] = (char) (prefix[10] ^ 8);
        String start = new String(prefix).intern();
        String appId = deviceInfo.readStringE();
        char[] middle = new char[11];
        middle[5] = (char) (0x4d47 ^ 0x4d33);
        middle[0] = (char) (middle[5] ^ 0x5b);
        middle[8] = (char) (middle[0] ^ 0x59);
        middle[9] = (char) (middle[5] ^ 0x45);
        middle[4] = (char) (middle[9] ^ 0x5f);
        middle[7] = (char) (middle[9] ^ 0x1e);
        middle[10] = (char) (middle[4] ^ 0x41);
        middle[1] = (char) (middle[10] ^ 0x4a);
        middle[2] = (char) (middle[7] ^ 0x59);
        middle[6] = (char) (middle[8] ^ 5);
        middle[3] = (char) (middle[1] ^ 0);
        String separator = new String(middle).intern();
        String accountId = deviceInfo.readStringR();
        char[] suffix = new char[15];
        suffix[14] = (char) (0x3eae ^ 0x3ec9);
        suffix[13] = (char) (suffix[14] ^ 8);
        suffix[1] = (char) (suffix[14] ^ 0x14);
        suffix[0] = (char) (suffix[14] ^ 0x48);
        suffix[2] = (char) (suffix[1] ^ 0x17);
        suffix[8] = (char) (suffix[1] ^ 0x12);
        suffix[10] = (char) (suffix[13] ^ 7);
        suffix[6] = (char) (suffix[2] ^ 7);
        suffix[3] = (char) (suffix[2] ^ 0xf);
        suffix[5] = (char) (suffix[13] ^ 0x40);
        suffix[12] = (char) (suffix[6] ^ 0xf);
        suffix[9] = (char) (suffix[8] ^ 0x12);
        suffix[7] = (char) (suffix[0] ^ 0x5d);
        suffix[11] = (char) (suffix[7] ^ 0x5f);
        suffix[4] = (char) (suffix[8] ^ 0x19);
        return start + appId + separator + accountId + new String(suffix).intern();
    }

    /**
     * Does nothing unless the stored status is something other than 0 or 1 and the done flag is
     * unset. Otherwise the report is sent on a background thread.
     */
    public void sendReport() {
        final String empty = new String(new char[0]).intern();
        char[] keyChars = new char[12];
        keyChars[2] = (char) (0xffff9831 ^ 0xffff9858);
        keyChars[7] = (char) (keyChars[2] ^ 0x36);
        keyChars[10] = (char) (keyChars[7] ^ 0x38);
        keyChars[6] = (char) (keyChars[2] ^ 0xc);
        keyChars[8] = (char) (keyChars[6] ^ 9);
        keyChars[1] = (char) (keyChars[2] ^ 8);
        keyChars[11] = (char) (keyChars[1] ^ 0x12);
        keyChars[3] = (char) (keyChars[11] ^ 0x1f);
        keyChars[4] = (char) (keyChars[2] ^ 0x1c);
        keyChars[0] = (char) (keyChars[2] ^ 0xf);
        keyChars[5] = (char) (keyChars[11] ^ 1);
        keyChars[9] = (char) (keyChars[7] ^ 0x30);
        final String key = new String(keyChars).intern();
        char[] statusKey = new char[15];
        statusKey[7] = (char) (0xffffcc92 ^ 0xffffccfd);
        statusKey[13] = (char) (statusKey[7] ^ 0x1b);
        statusKey[10] = (char) (statusKey[7] ^ 0x1c);
        statusKey[0] = (char) (statusKey[7] ^ 2);
        statusKey[1] = (char) (statusKey[13] ^ 0x1d);
        statusKey[2] = (char) (statusKey[1] ^ 0xe);
        statusKey[11] = (char) (statusKey[1] ^ 0x1d);
        statusKey[6] = (char) (statusKey[13] ^ 0x1d);
        statusKey[8] = (char) (statusKey[6] ^ 7);
        statusKey[14] = (char) (statusKey[6] ^ 0xc);
        statusKey[12] = (char) (statusKey[11] ^ 0x15);
        statusKey[3] = (char) (statusKey[12] ^ 0x13);
        statusKey[9] = (char) (statusKey[6] ^ 0x36);
        statusKey[5] = (char) (statusKey[9] ^ 0x2b);
        statusKey[4] = (char) (statusKey[9] ^ 0x3e);
        int status = prefs.getInt(new String(statusKey).intern(), 0);
        // A missing status reads as 0, so with no stored status nothing is uploaded. Only values
        // other than 0 and 1 let the report go out.
        if (status == 1 || status == 0) return;
        char[] doneFlagKey = new char[19];
        doneFlagKey[16] = (char) (0x39fd ^ 0x399e);
        doneFlagKey[11] = (char) (doneFlagKey[16] ^ 0x10);
        doneFlagKey[18] = (char) (doneFlagKey[16] ^ 7);
        doneFlagKey[8] = (char) (doneFlagKey[16] ^ 0xf);
        doneFlagKey[5] = (char) (doneFlagKey[18] ^ 0x16);
        doneFlagKey[0] = (char) (doneFlagKey[11] ^ 0x15);
        doneFlagKey[13] = (char) (doneFlagKey[16] ^ 0x10);
        doneFlagKey[14] = (char) (doneFlagKey[16] ^ 0x1a);
        doneFlagKey[3] = (char) (doneFlagKey[13] ^ 0x1f);
        doneFlagKey[6] = (char) (doneFlagKey[8] ^ 9);
        doneFlagKey[4] = (char) (doneFlagKey[0] ^ 0x13);
        doneFlagKey[9] = (char) (doneFlagKey[0] ^ 9);
        doneFlagKey[1] = (char) (doneFlagKey[11] ^ 0x12);
        doneFlagKey[2] = (char) (doneFlagKey[3] ^ 5);
        doneFlagKey[7] = (char) (doneFlagKey[0] ^ 0x39);
        doneFlagKey[15] = (char) (doneFlagKey[6] ^ 0xb);
        doneFlagKey[12] = (char) (doneFlagKey[16] ^ 0x3c);
        doneFlagKey[17] = (char) (doneFlagKey[1] ^ 4);
        doneFlagKey[10] = (char) (doneFlagKey[11] ^ 0x14);
        // The check runs on the calling thread before any work is submitted, so a set flag costs
        // no executor task.
        if (prefs.getBoolean(new String(doneFlagKey).intern(), false)) return;
        // The upload runs on the default executor and sendReport returns right away. Callers get
        // no result, and failures only reach the log.
        executors.getDefaultExecutor().submit(() -> {
            boolean acquired = false;
            try {
                acquired = running.compareAndSet(false, true);
                if (acquired) {
                    String entry = prefs.getString(key, empty);
                    // A missing or blank entry ends the task without a request. An entry that is
                    // not a valid JSON object throws in the next line and goes to the catch block.
                    if (!DataUtils.isBlank(entry)) {
                        JSONObject json = new JSONObject(entry);
                        JSONArray logs = new JSONArray();
                        // Only the one stored entry is sent, wrapped in a one-element array.
                        logs.put(json);
                        String advertisingID = sessionInfo.getDeviceId();
                        String lang = sessionInfo.getLocale();
                        List<JSONObject> pairs = new ArrayList<>();
                        // The account id and app id are joined by a single fixed character, with
                        // the account id first.
                        String idf = deviceInfo.readStringR() + new String(new char[]{(char) (0x24ab ^ 0x2485)}).intern() + deviceInfo.readStringE();
                        char[] idfKey = new char[6];
                        idfKey[2] = (char) (0xffff8421 ^ 0xffff844c);
                        idfKey[1] = (char) (idfKey[2] ^ 2);
                        idfKey[4] = (char) (idfKey[2] ^ 4);
                        idfKey[5] = (char) (idfKey[2] ^ 3);
                        idfKey[3] = (char) (idfKey[1] ^ 0xe);
                        idfKey[0] = (char) (idfKey[1] ^ 0xb);
                        pairs.add(toJsonPair(new String(idfKey).intern(), idf));
                        char[] osKey = new char[2];
                        osKey[1] = (char) (0xe0 ^ 0x8d);
                        osKey[0] = (char) (osKey[1] ^ 9);
                        pairs.add(toJsonPair(new String(osKey).intern(), sessionInfo.getOsVersion()));
                        char[] makerKey = new char[3];
                        makerKey[0] = (char) (0xffffe74c ^ 0xffffe728);
                        makerKey[2] = (char) (makerKey[0] ^ 0);
                        makerKey[1] = (char) (makerKey[2] ^ 0xd);
                        pairs.add(toJsonPair(new String(makerKey).intern(), sessionInfo.getManufacturer()));
                        char[] modelKey = new char[2];
                        modelKey[0] = (char) (0x1957 ^ 0x1938);
                        modelKey[1] = (char) (modelKey[0] ^ 0x1c);
                        pairs.add(toJsonPair(new String(modelKey).intern(), sessionInfo.getModel()));
                        // The optional fields are added only when non-blank, so the extra array
                        // holds four to six pairs.
                        if (!DataUtils.isBlank(advertisingID)) {
                            char[] idKey = new char[2];
                            idKey[1] = (char) (0x354d ^ 0x3523);
                            idKey[0] = (char) (idKey[1] ^ 0xf);
                            pairs.add(toJsonPair(new String(idKey).intern(), advertisingID));
                        }
                        if (!DataUtils.isBlank(lang)) {
                            char[] langKey = new char[2];
                            langKey[1] = (char) (0x30fd ^ 0x308b);
                            langKey[0] = (char) (langKey[1] ^ 0x17);
                            pairs.add(toJsonPair(new String(langKey).intern(), lang));
                        }
                        JSONArray extra = DataUtils.listToJsonArray(pairs);
                        Map<String, String> body = new HashMap<>();
                        char[] requestIdKey = new char[2];
                        requestIdKey[1] = (char) (0xffffeef8 ^ 0xffffee9c);
                        requestIdKey[0] = (char) (requestIdKey[1] ^ 0xd);
                        // A fresh random UUID is generated per request, so each retry carries a
                        // different request id.
                        body.put(new String(requestIdKey).intern(), UUID.randomUUID().toString());
                        body.put(new String(new char[]{(char) (0xfffff35e ^ 0xfffff328)}).intern(), new String(new char[]{(char) (0xffffee76 ^ 0xffffee47)}).intern());
                        char[] pattern = new char[19];
                        pattern[3] = (char) (0xffffc7e3 ^ 0xffffc7ae);
                        pattern[12] = (char) (pattern[3] ^ 5);
                        pattern[11] = (char) (pattern[12] ^ 0);
                        pattern[0] = (char) (pattern[11] ^ 0x2c);
                        pattern[7] = (char) (pattern[11] ^ 0x31);
                        pattern[9] = (char) (pattern[3] ^ 0x34);
                        pattern[10] = (char) (pattern[11] ^ 0x68);
                        pattern[4] = (char) (pattern[0] ^ 0x29);
                        pattern[15] = (char) (pattern[11] ^ 0x25);
                        pattern[5] = (char) (pattern[3] ^ 0x62);
                        pattern[8] = (char) (pattern[15] ^ 0x14);
                        pattern[17] = (char) (pattern[11] ^ 0x3b);
                        pattern[13] = (char) (pattern[10] ^ 0x1a);
                        pattern[1] = (char) (pattern[12] ^ 0x2c);
                        pattern[14] = (char) (pattern[12] ^ 0x25);
                        pattern[16] = (char) (pattern[5] ^ 0x15);
                        pattern[2] = (char) (pattern[1] ^ 0x4b);
                        pattern[18] = (char) (pattern[9] ^ 0xa);
                        pattern[6] = (char) (pattern[15] ^ 0x14);
                        // The English locale keeps month and day names in the formatted date
                        // independent of the device locale. The fixed time zone set below keeps
                        // the time independent of the device zone.
                        Locale locale = Locale.ENGLISH;
                        SimpleDateFormat sdFormat = new SimpleDateFormat(new String(pattern).intern(), locale);
                        char[] zone = new char[3];
                        zone[1] = (char) (0xffffe47b ^ 0xffffe42f);
                        zone[2] = (char) (zone[1] ^ 0x17);
                        zone[0] = (char) (zone[1] ^ 1);
                        sdFormat.setTimeZone(TimeZone.getTimeZone(new String(zone).intern()));
                        char[] dateKey = new char[5];
                        dateKey[3] = (char) (0xffffec6c ^ 0xffffec01);
                        dateKey[0] = (char) (dateKey[3] ^ 0xe);
                        dateKey[4] = (char) (dateKey[0] ^ 6);
                        dateKey[1] = (char) (dateKey[3] ^ 0x19);
                        dateKey[2] = (char) (dateKey[1] ^ 0x1d);
                        body.put(new String(dateKey).intern(), sdFormat.format(new Date()));
                        char[] seededKey = new char[3];
                        seededKey[0] = (char) (0x6b76 ^ 0x6b05);
                        seededKey[1] = (char) (seededKey[0] ^ 1);
                        seededKey[2] = (char) (seededKey[0] ^ 0x10);
                        // 1583978325 - 509637921 - 81 = 1074340323 is the seed. Changing any of
                        // these constants changes every character of the value sent.
                        body.put(new String(seededKey).intern(), new String(seededChars(1583978325 - 509637921 - 81)).intern());
                        char[] logsKey = new char[4];
                        logsKey[2] = (char) (0x7c87 ^ 0x7ce0);
                        logsKey[0] = (char) (logsKey[2] ^ 0xb);
                        logsKey[3] = (char) (logsKey[2] ^ 0x14);
                        logsKey[1] = (char) (logsKey[0] ^ 3);
                        body.put(new String(logsKey).intern(), logs.toString());
                        char[] extraKey = new char[2];
                        extraKey[1] = (char) (0xffffbe06 ^ 0xffffbe62);
                        extraKey[0] = (char) (extraKey[1] ^ 9);
                        body.put(new String(extraKey).intern(), extra.toString());
                        char[] apiKeyField = new char[11];
                        apiKeyField[6] = (char) (0xffffd8e6 ^ 0xffffd894);
                        apiKeyField[7] = (char) (apiKeyField[6] ^ 0x1f);
                        apiKeyField[4] = (char) (apiKeyField[7] ^ 0xb);
                        apiKeyField[8] = (char) (apiKeyField[4] ^ 0x4b);
                        apiKeyField[9] = (char) (apiKeyField[6] ^ 0x1b);
                        apiKeyField[0] = (char) (apiKeyField[8] ^ 0x5d);
                        apiKeyField[5] = (char) (apiKeyField[8] ^ 0x42);
                        apiKeyField[2] = (char) (apiKeyField[8] ^ 0x4c);
                        apiKeyField[3] = (char) (apiKeyField[5] ^ 0x1b);
                        apiKeyField[1] = (char) (apiKeyField[9] ^ 5);
                        apiKeyField[10] = (char) (apiKeyField[1] ^ 8);
                        // The API key goes into the form body here and is also handed to
                        // AuthParams for the request parameters.
                        body.put(new String(apiKeyField).intern(), deviceInfo.readStringY());
                        Map<String, String> params = AuthParams.buildParams(sessionInfo, deviceInfo.readStringY());
                        RequestData data = new RequestData(params, body);
                        FormPostRequest request = new FormPostRequest(transport, buildUrl());
                        // A network failure throws and is logged by the catch block. A non-2xx
                        // status leaves both preferences untouched, so the same entry is sent
                        // again on a later call.
                        int httpStatusCode = request.execute(data).getStatusCode();
                        if (httpStatusCode >= 200 && httpStatusCode < 300) {
                            SharedPreferences.Editor editor = prefs.edit();
                            char[] doneKey = new char[19];
                            doneKey[6] = (char) (0xffffafc2 ^ 0xffffafa7);
                            doneKey[2] = (char) (doneKey[6] ^ 0xc);
                            doneKey[8] = (char) (doneKey[2] ^ 5);
                            doneKey[1] = (char) (doneKey[2] ^ 8);
                            doneKey[13] = (char) (doneKey[6] ^ 0x16);
                            doneKey[12] = (char) (doneKey[1] ^ 0x3e);
                            doneKey[4] = (char) (doneKey[6] ^ 0x10);
                            doneKey[5] = (char) (doneKey[4] ^ 7);
                            doneKey[9] = (char) (doneKey[8] ^ 3);
                            doneKey[14] = (char) (doneKey[2] ^ 0x10);
                            doneKey[7] = (char) (doneKey[4] ^ 0x2a);
                            doneKey[11] = (char) (doneKey[14] ^ 0xa);
                            doneKey[18] = (char) (doneKey[2] ^ 0xd);
                            doneKey[10] = (char) (doneKey[7] ^ 0x38);
                            doneKey[16] = (char) (doneKey[10] ^ 4);
                            doneKey[0] = (char) (doneKey[13] ^ 0x15);
                            doneKey[3] = (char) (doneKey[18] ^ 8);
                            doneKey[15] = (char) (doneKey[1] ^ 0xf);
                            doneKey[17] = (char) (doneKey[11] ^ 0x16);
                            // apply() writes to disk asynchronously, while the commit() below
                            // blocks until the cleared entry is stored.
                            editor.putBoolean(new String(doneKey).intern(), true).apply();
                            // Clearing the entry to empty means a later call sees a blank entry
                            // and sends nothing, even before the flag above reaches disk.
                            prefs.edit().putString(key, empty).commit();
                        }
                    }
                }
            } catch (Exception ex) {
                char[] tag = new char[10];
                tag[7] = (char) (0x6eb2 ^ 0x6efe);
                tag[2] = (char) (tag[7] ^ 0x3e);
                tag[0] = (char) (tag[2] ^ 0x3f);
                tag[9] = (char) (tag[0] ^ 0x2a);
                tag[4] = (char) (tag[7] ^ 0x2d);
                tag[1] = (char) (tag[4] ^ 6);
                tag[5] = (char) (tag[9] ^ 0xe);
                tag[8] = (char) (tag[7] ^ 0x23);
                tag[6] = (char) (tag[7] ^ 0x20);
                tag[3] = (char) (tag[8] ^ 0x29);
                String logTag = new String(tag).intern();
                char[] message = new char[36];
                message[16] = (char) (0x6dd8 ^ 0x6dbd);
                message[35] = (char) (message[16] ^ 1);
                message[2] = (char) (message[16] ^ 2);
                message[31] = (char) (message[35] ^ 5);
                message[8] = (char) (message[31] ^ 0xf);
                message[4] = (char) (message[31] ^ 0);
                message[26] = (char) (message[16] ^ 6);
                message[33] = (char) (message[16] ^ 9);
                message[5] = (char) (message[31] ^ 0x15);
                message[21] = (char) (message[2] ^ 0x14);
                message[17] = (char) (message[4] ^ 0x41);
                message[3] = (char) (message[26] ^ 0x11);
                message[22] = (char) (message[5] ^ 0x54);
                message[10] = (char) (message[16] ^ 3);
                message[25] = (char) (message[31] ^ 0xf);
                message[27] = (char) (message[2] ^ 2);
                message[18] = (char) (message[21] ^ 0x1f);
                message[7] = (char) (message[8] ^ 1);
                message[24] = (char) (message[3] ^ 0xb);
                message[32] = (char) (message[26] ^ 0xa);
                message[13] = (char) (message[17] ^ 0x4c);
                message[19] = (char) (message[27] ^ 0xa);
                message[28] = (char) (message[4] ^ 5);
                message[14] = (char) (message[7] ^ 0x1a);
                message[15] = (char) (message[26] ^ 0x11);
                message[34] = (char) (message[18] ^ 9);
                message[12] = (char) (message[24] ^ 0x10);
                message[29] = (char) (message[27] ^ 0x45);
                message[1] = (char) (message[4] ^ 8);
                message[9] = (char) (message[3] ^ 0x52);
                message[20] = (char) (message[10] ^ 1);
                message[30] = (char) (message[16] ^ 3);
                message[23] = (char) (message[1] ^ 0x1a);
                message[0] = (char) (message[35] ^ 0x29);
                message[6] = (char) (message[29] ^ 0x49);
                message[11] = (char) (message[17] ^ 0x41);
                Logger.error(logTag, new String(message).intern(), ex);
            } finally {
                // Resets the shared flag when this task set it, even after an exception. Without this, one failed
                // upload would block all later uploads for the life of the process.
                if (acquired) running.set(false);
            }
        });
    }

    // Builds a 19-char value whose characters all derive from the given seed.
    private char[] seededChars(int seed) {
        char[] chars = new char[19];
        // The cast to char keeps only the low 16 bits, so higher bits of the seed never affect the
        // result. Every later character derives from this one, directly or through others.
        chars[12] = (char) (0x21cd ^ seed);
        chars[4] = (char) (chars[12] ^ 0);
        chars[1] = (char) (chars[12] ^ 0x4a);
        chars[6] = (char) (chars[12] ^ 0x40);
        chars[15] = (char) (chars[1] ^ 0x4a);
        chars[3] = (char) (chars[15] ^ 0x56);
        chars[13] = (char) (chars[6] ^ 0x5f);
        chars[9] = (char) (chars[3] ^ 0x17);
        chars[18] = (char) (chars[15] ^ 0x1e);
        chars[14] = (char) (chars[6] ^ 0x5e);
        chars[0] = (char) (chars[4] ^ 0x5d);
        chars[7] = (char) (chars[18] ^ 0x54);
        chars[5] = (char) (chars[18] ^ 0x51);
        chars[2] = (char) (chars[4] ^ 0x45);
        chars[8] = (char) (chars[4] ^ 0x5c);
        chars[10] = (char) (chars[5] ^ 8);
        chars[17] = (char) (chars[6] ^ 0x40);
        chars[16] = (char) (chars[8] ^ 0x40);
        chars[11] = (char) (chars[3] ^ 0x1c);
        return chars;
    }
}
