/*
 * Keeps usage events in a JSON queue held as a string in SettingsStore, uploads them as a form
 * POST on a background executor, and keeps failed batches in a separate retry list. flushIfDue and
 * enqueueEvent add a timestamped entry to the queue, capped at MAX_QUEUE_SIZE. flushIfDue (once
 * its time check passes) and flushNow take the queue out through loadQueue and hand it to upload
 * on the default executor. recordEvent sends one event at once without touching the queue. upload
 * builds parameters with buildParams and the target with getSignature, and on a non-2xx status or
 * an AppException moves non-cache events into the retry list through restoreQueue; resendStored
 * posts that list again and trims what was sent. The synchronized methods and the trim in
 * resendStored all lock this instance, which orders their reads and writes of the stored queue and
 * list.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.SettingsStore;
import app.config2.RemoteSettings;
import app.device.DeviceInfo;
import app.dispatch2.ExecutorGroup;
import app.error2.AppException;
import app.http2.AuthParams;
import app.http2.FormPostRequest;
import app.http2.RequestData;
import app.http2.RequestExecutor;
import app.log.Logger;
import app.util3.DataUtils;

/**
 * Collects usage events, persists them, and uploads them in daily batches.
 */
public class EventUploader {

    /**
     * Source of the device id sent as a parameter and passed to AuthParams for each request.
     */
    public final DeviceInfo deviceIdentity;
    /**
     * Supplies the fallback key and user key that buildParams adds to each request when they are
     * not blank.
     */
    public final RemoteSettings appInfo;
    /**
     * Backing store for the queue string, the retry array, the last-upload time, the token, the
     * connection pieces and the config JSON; every upload path reads from it.
     */
    public final SettingsStore store;
    /**
     * Its defaults are merged into every request's parameters, after the identity fields and
     * before the token.
     */
    public final SettingsBuilder paramSource;
    /**
     * Its default executor runs every network upload, so callers of the public methods never wait
     * for the HTTP round trip.
     */
    public final ExecutorGroup executor;
    /**
     * Handed to each FormPostRequest that upload creates; it is not used directly here.
     */
    public final RequestExecutor httpClient;

    /**
     * Only stores the six collaborators, with no null checks, so a null argument fails later, at
     * the first call that uses it.
     */
    public EventUploader(DeviceInfo deviceIdentity, RemoteSettings appInfo,
                         SettingsStore store, SettingsBuilder paramSource,
                         ExecutorGroup executor,
                         RequestExecutor httpClient) {
        this.deviceIdentity = deviceIdentity;
        this.appInfo = appInfo;
        this.store = store;
        this.paramSource = paramSource;
        this.executor = executor;
        this.httpClient = httpClient;
    }

    /**
     * Cap on stored events. enqueueEvent drops new events once the queue holds 1,000 or more, and
     * restoreQueue trims the retry list only when it holds more than 1,000.
     */
    private static final int MAX_QUEUE_SIZE = 1_000;

    /**
     * Static bridge that lets the anonymous Runnables call upload with an explicit instance; it
     * returns the HTTP status and passes any AppException on to the task.
     */
    public static int performUpload(EventUploader uploader, JSONArray events, boolean isCacheData) throws AppException {
        return uploader.upload(events, isCacheData);
    }

    /**
     * Static accessor that the background tasks use to reach the store after an upload returns.
     */
    public static SettingsStore getStore(EventUploader uploader) {
        return uploader.store;
    }

    // ---- Queue management ----

    public final synchronized JSONArray loadQueue() {
        // Default result: it is returned as-is when the stored string is blank or when reading or
        // parsing fails.
        JSONArray queue = new JSONArray();
        try {
            String json = store.readStringB();
            // A blank string means no queue was stored, so nothing is parsed and clearA is not
            // called.
            if (!DataUtils.isBlank(json)) {
                queue = new JSONArray(json);
                // clearA runs only after parsing succeeds, so a string that fails to parse stays
                // in the store while an empty array is returned.
                store.clearA();
            }
        } catch (Exception e) {
            // Builds a log tag and message at run time from XOR-ed char constants, then logs the
            // exception, so a read or parse failure never reaches the caller.
            char[] chars = new char[13];
            chars[9] = (char) (0xffff84af ^ 0xffff84e2);
            chars[6] = (char) (chars[9] ^ 0x24);
            chars[5] = (char) (chars[6] ^ 0x1d);
            chars[10] = (char) (chars[6] ^ 7);
            chars[0] = (char) (chars[6] ^ 8);
            chars[1] = (char) (chars[0] ^ 0xf);
            chars[12] = (char) (chars[0] ^ 0x13);
            chars[3] = (char) (chars[0] ^ 0xd);
            chars[8] = (char) (chars[5] ^ 7);
            chars[11] = (char) (chars[9] ^ 0x2a);
            chars[7] = (char) (chars[11] ^ 4);
            chars[4] = (char) (chars[0] ^ 0x18);
            chars[2] = (char) (chars[7] ^ 2);
            String tag = new String(chars).intern();
            char[] chars2 = new char[41];
            chars2[3] = (char) (0xffffa5e0 ^ 0xffffa58f);
            chars2[23] = (char) (chars2[3] ^ 0x4f);
            chars2[21] = (char) (chars2[3] ^ 0xa);
            chars2[25] = (char) (chars2[23] ^ 0x50);
            chars2[10] = (char) (chars2[21] ^ 0);
            chars2[29] = (char) (chars2[3] ^ 0xe);
            chars2[35] = (char) (chars2[3] ^ 0xa);
            chars2[4] = (char) (chars2[29] ^ 0x13);
            chars2[38] = (char) (chars2[25] ^ 0x1e);
            chars2[5] = (char) (chars2[4] ^ 0x52);
            chars2[26] = (char) (chars2[5] ^ 0x50);
            chars2[6] = (char) (chars2[26] ^ 0x19);
            chars2[34] = (char) (chars2[10] ^ 0x45);
            chars2[37] = (char) (chars2[3] ^ 0xa);
            chars2[22] = (char) (chars2[26] ^ 0x14);
            chars2[13] = (char) (chars2[37] ^ 0xc);
            chars2[12] = (char) (chars2[5] ^ 0x54);
            chars2[11] = (char) (chars2[37] ^ 0x11);
            chars2[17] = (char) (chars2[37] ^ 0x16);
            chars2[19] = (char) (chars2[25] ^ 0x1f);
            chars2[32] = (char) (chars2[13] ^ 0xa);
            chars2[18] = (char) (chars2[32] ^ 0x17);
            chars2[16] = (char) (chars2[18] ^ 0x54);
            chars2[33] = (char) (chars2[19] ^ 7);
            chars2[24] = (char) (chars2[11] ^ 0x15);
            chars2[14] = (char) (chars2[38] ^ 0);
            chars2[7] = (char) (chars2[21] ^ 0xb);
            chars2[39] = (char) (chars2[26] ^ 4);
            chars2[20] = (char) (chars2[17] ^ 1);
            chars2[8] = (char) (chars2[5] ^ 0);
            chars2[36] = (char) (chars2[6] ^ 0x1f);
            chars2[27] = (char) (chars2[24] ^ 0x41);
            chars2[2] = (char) (chars2[4] ^ 0);
            chars2[40] = (char) (chars2[25] ^ 3);
            chars2[30] = (char) (chars2[4] ^ 7);
            chars2[0] = (char) (chars2[37] ^ 0x20);
            chars2[9] = (char) (chars2[21] ^ 2);
            chars2[28] = (char) (chars2[30] ^ 0x19);
            chars2[31] = (char) (chars2[37] ^ 0xb);
            chars2[15] = (char) (chars2[19] ^ 8);
            chars2[1] = (char) (chars2[6] ^ 0x1b);
            Logger.error(tag, new String(chars2).intern(), e);
        }
        return queue;
    }

    /**
     * Read-modify-write of the stored queue: it loads the queue, appends one event stamped with
     * the given time, and writes the result back with setStringU. It is not synchronized itself,
     * but flushIfDue calls it while holding the instance lock.
     */
    public final void enqueueEvent(long timestamp) {
        JSONArray queue = loadQueue();

        // Full-queue case: with exactly 1,000 events loaded, the queue is written back unchanged
        // and the new event is dropped, so the stored size never grows past the cap through this
        // method.
        if (queue.length() >= MAX_QUEUE_SIZE) {
            store.setStringU(queue.toString());
            return;
        }

        try {
            // Each entry has the same shape as the one recordEvent builds: the timestamp under a
            // two-character key plus a fixed one-character value under a one-character key.
            JSONObject event = new JSONObject();
            char[] chars = new char[2];
            chars[1] = (char) (0xffffcfc6 ^ 0xffffcfb5);
            chars[0] = (char) (chars[1] ^ 7);
            event.put(new String(chars).intern(), timestamp);
            char[] chars2 = {(char) (0xc02 ^ 0xc76)};
            String key = new String(chars2).intern();
            char[] chars3 = {(char) (0xffffdefa ^ 0xffffde9b)};
            event.put(key, new String(chars3).intern());
            // Append happens only after both puts succeed, so a failure in put leaves the queue
            // without a partial entry.
            queue.put(event);
        } catch (Exception e) {
            // Logs the failure with a tag and message built from char constants; execution then
            // falls through, so the loaded queue is still written back without the new event.
            char[] chars = new char[13];
            chars[12] = (char) (0xffffd1c5 ^ 0xffffd1b7);
            chars[1] = (char) (chars[12] ^ 0x1c);
            chars[11] = (char) (chars[1] ^ 9);
            chars[7] = (char) (chars[11] ^ 4);
            chars[8] = (char) (chars[12] ^ 1);
            chars[9] = (char) (chars[11] ^ 0x2a);
            chars[10] = (char) (chars[1] ^ 0);
            chars[4] = (char) (chars[9] ^ 0x34);
            chars[5] = (char) (chars[12] ^ 6);
            chars[2] = (char) (chars[5] ^ 0x15);
            chars[6] = (char) (chars[1] ^ 7);
            chars[3] = (char) (chars[8] ^ 0x1f);
            chars[0] = (char) (chars[1] ^ 0xf);
            String tag = new String(chars).intern();
            char[] chars2 = new char[50];
            chars2[23] = (char) (0x596c ^ 0x5902);
            chars2[1] = (char) (chars2[23] ^ 0x1c);
            chars2[0] = (char) (chars2[1] ^ 0x37);
            chars2[8] = (char) (chars2[0] ^ 0x65);
            chars2[28] = (char) (chars2[8] ^ 0x56);
            chars2[49] = (char) (chars2[8] ^ 0x59);
            chars2[39] = (char) (chars2[1] ^ 1);
            chars2[5] = (char) (chars2[1] ^ 0x52);
            chars2[43] = (char) (chars2[23] ^ 9);
            chars2[48] = (char) (chars2[1] ^ 0x13);
            chars2[46] = (char) (chars2[28] ^ 4);
            chars2[27] = (char) (chars2[49] ^ 0x1c);
            chars2[31] = (char) (chars2[1] ^ 6);
            chars2[4] = (char) (chars2[48] ^ 0x13);
            chars2[11] = (char) (chars2[8] ^ 0x44);
            chars2[40] = (char) (chars2[43] ^ 0x13);
            chars2[44] = (char) (chars2[49] ^ 0x59);
            chars2[17] = (char) (chars2[31] ^ 4);
            chars2[32] = (char) (chars2[27] ^ 0x45);
            chars2[13] = (char) (chars2[49] ^ 0x17);
            chars2[7] = (char) (chars2[0] ^ 0x2b);
            chars2[26] = (char) (chars2[48] ^ 0x41);
            chars2[35] = (char) (chars2[31] ^ 0x54);
            chars2[37] = (char) (chars2[4] ^ 0xa);
            chars2[24] = (char) (chars2[1] ^ 0x11);
            chars2[16] = (char) (chars2[28] ^ 0x17);
            chars2[45] = (char) (chars2[46] ^ 0x13);
            chars2[34] = (char) (chars2[11] ^ 0xb);
            chars2[2] = (char) (chars2[11] ^ 0x16);
            chars2[3] = (char) (chars2[35] ^ 0x4f);
            chars2[12] = (char) (chars2[1] ^ 0x1b);
            chars2[10] = (char) (chars2[27] ^ 1);
            chars2[15] = (char) (chars2[24] ^ 0x43);
            chars2[41] = (char) (chars2[0] ^ 0x2c);
            chars2[30] = (char) (chars2[10] ^ 0xa);
            chars2[20] = (char) (chars2[35] ^ 0x4c);
            chars2[29] = (char) (chars2[27] ^ 0);
            chars2[36] = (char) (chars2[1] ^ 0x17);
            chars2[47] = (char) (chars2[29] ^ 0x17);
            chars2[6] = (char) (chars2[48] ^ 8);
            chars2[25] = (char) (chars2[40] ^ 0x1c);
            chars2[18] = (char) (chars2[1] ^ 2);
            chars2[22] = (char) (chars2[5] ^ 0x55);
            chars2[19] = (char) (chars2[12] ^ 0x49);
            chars2[42] = (char) (chars2[12] ^ 7);
            chars2[38] = (char) (chars2[23] ^ 7);
            chars2[9] = (char) (chars2[48] ^ 0);
            chars2[21] = (char) (chars2[48] ^ 0);
            chars2[33] = (char) (chars2[46] ^ 6);
            chars2[14] = (char) (chars2[26] ^ 0x47);
            Logger.error(tag, new String(chars2).intern(), e);
        }

        // Runs on both the success and the failure path, so the events that loadQueue returned are
        // written back either way.
        store.setStringU(queue.toString());
    }

    // ---- Upload ----

    public void recordEvent() {
        // Sends one event stamped with the current time straight to the server. It bypasses the
        // stored queue, so the event is stored only if that upload fails.
        JSONArray event = new JSONArray();
        try {
            JSONObject obj = new JSONObject();
            char[] chars = new char[2];
            chars[1] = (char) (0xffffd738 ^ 0xffffd74b);
            chars[0] = (char) (chars[1] ^ 7);
            obj.put(new String(chars).intern(), System.currentTimeMillis());
            char[] chars2 = {(char) (0x809 ^ 0x87d)};
            String key = new String(chars2).intern();
            char[] chars3 = {(char) (0xffffa785 ^ 0xffffa7f4)};
            obj.put(key, new String(chars3).intern());
            event.put(obj);
        } catch (Exception e) {
            // Logs a failure to build the event under a tag built from char constants; the return
            // below means no upload task is submitted.
            char[] chars = new char[13];
            chars[8] = (char) (0x1a13 ^ 0x1a60);
            chars[2] = (char) (chars[8] ^ 0x12);
            chars[4] = (char) (chars[2] ^ 0x18);
            chars[10] = (char) (chars[4] ^ 0x17);
            chars[11] = (char) (chars[4] ^ 0x1e);
            chars[0] = (char) (chars[11] ^ 6);
            chars[9] = (char) (chars[2] ^ 0x2c);
            chars[5] = (char) (chars[4] ^ 0xd);
            chars[3] = (char) (chars[9] ^ 0x21);
            chars[12] = (char) (chars[11] ^ 0x15);
            chars[7] = (char) (chars[12] ^ 0x11);
            chars[1] = (char) (chars[4] ^ 0x17);
            chars[6] = (char) (chars[3] ^ 5);
            String tag = new String(chars).intern();
            char[] chars2 = new char[28];
            chars2[3] = (char) (0x69cd ^ 0x69a2);
            chars2[1] = (char) (chars2[3] ^ 0x1d);
            chars2[8] = (char) (chars2[1] ^ 0x52);
            chars2[13] = (char) (chars2[8] ^ 0x54);
            chars2[14] = (char) (chars2[8] ^ 0x49);
            chars2[11] = (char) (chars2[1] ^ 0x17);
            chars2[15] = (char) (chars2[3] ^ 1);
            chars2[4] = (char) (chars2[13] ^ 6);
            chars2[7] = (char) (chars2[1] ^ 0x1c);
            chars2[6] = (char) (chars2[13] ^ 0x1d);
            chars2[9] = (char) (chars2[13] ^ 0x17);
            chars2[23] = (char) (chars2[3] ^ 0xa);
            chars2[20] = (char) (chars2[23] ^ 0xc);
            chars2[24] = (char) (chars2[20] ^ 0x1f);
            chars2[5] = (char) (chars2[24] ^ 0x56);
            chars2[27] = (char) (chars2[7] ^ 0x1a);
            chars2[22] = (char) (chars2[6] ^ 0x49);
            chars2[26] = (char) (chars2[7] ^ 0);
            chars2[18] = (char) (chars2[4] ^ 3);
            chars2[17] = (char) (chars2[5] ^ 0);
            chars2[21] = (char) (chars2[22] ^ 0x54);
            chars2[25] = (char) (chars2[17] ^ 0x45);
            chars2[0] = (char) (chars2[4] ^ 0x37);
            chars2[19] = (char) (chars2[3] ^ 0x1a);
            chars2[12] = (char) (chars2[9] ^ 2);
            chars2[10] = (char) (chars2[6] ^ 0x1b);
            chars2[2] = (char) (chars2[12] ^ 0x13);
            chars2[16] = (char) (chars2[17] ^ 0x47);
            Logger.error(tag, new String(chars2).intern(), e);
            return;
        }

        // Uploads on the default executor with isCacheData false, so a non-2xx status or an
        // AppException puts this single event into the retry list through restoreQueue.
        executor.getDefaultExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    performUpload(EventUploader.this, event, false);
                } catch (AppException e) {
                    // By this point upload has already logged, restored the event and rethrown;
                    // the task only logs again, because a Runnable cannot throw the checked
                    // AppException.
                    char[] chars = new char[13];
                    chars[7] = (char) (0xffff8bb6 ^ 0xffff8bd5);
                    chars[1] = (char) (chars[7] ^ 0xd);
                    chars[0] = (char) (chars[7] ^ 2);
                    chars[9] = (char) (chars[7] ^ 0x2e);
                    chars[3] = (char) (chars[0] ^ 0xd);
                    chars[5] = (char) (chars[0] ^ 0x15);
                    chars[10] = (char) (chars[1] ^ 0);
                    chars[8] = (char) (chars[3] ^ 0x1f);
                    chars[2] = (char) (chars[9] ^ 0x2c);
                    chars[6] = (char) (chars[10] ^ 7);
                    chars[4] = (char) (chars[1] ^ 0x17);
                    chars[11] = (char) (chars[9] ^ 0x2a);
                    chars[12] = (char) (chars[9] ^ 0x3f);
                    String tag = new String(chars).intern();
                    char[] chars2 = new char[25];
                    chars2[21] = (char) (0xffff8d9c ^ 0xffff8dea);
                    chars2[17] = (char) (chars2[21] ^ 0x1f);
                    chars2[11] = (char) (chars2[21] ^ 0x13);
                    chars2[9] = (char) (chars2[11] ^ 0x45);
                    chars2[16] = (char) (chars2[17] ^ 0x1c);
                    chars2[2] = (char) (chars2[21] ^ 0x1f);
                    chars2[15] = (char) (chars2[21] ^ 7);
                    chars2[19] = (char) (chars2[16] ^ 0x55);
                    chars2[20] = (char) (chars2[15] ^ 0x14);
                    chars2[6] = (char) (chars2[21] ^ 0x56);
                    chars2[12] = (char) (chars2[2] ^ 7);
                    chars2[3] = (char) (chars2[19] ^ 0x4c);
                    chars2[14] = (char) (chars2[9] ^ 0);
                    chars2[23] = (char) (chars2[11] ^ 0xb);
                    chars2[22] = (char) (chars2[16] ^ 0x10);
                    chars2[18] = (char) (chars2[16] ^ 1);
                    chars2[0] = (char) (chars2[12] ^ 0x28);
                    chars2[10] = (char) (chars2[17] ^ 0x1a);
                    chars2[1] = (char) (chars2[12] ^ 0xf);
                    chars2[24] = (char) (chars2[12] ^ 0x1a);
                    chars2[4] = (char) (chars2[22] ^ 0);
                    chars2[13] = (char) (chars2[19] ^ 0x44);
                    chars2[5] = (char) (chars2[21] ^ 0x12);
                    chars2[7] = (char) (chars2[9] ^ 0x54);
                    chars2[8] = (char) (chars2[19] ^ 0x4f);
                    Logger.error(tag, new String(chars2).intern(), e);
                }
            }
        });
    }

    /** Uploads all pending events. */
    public synchronized void flushNow() {
        // Sends whatever is queued right away, with no time check; the timestamp is taken here on
        // the caller's thread, and uploadInBackground saves it only if the upload returns 2xx.
        long timestamp = System.currentTimeMillis();
        uploadInBackground(timestamp);
    }

    /** Records an event and uploads pending events if the last upload is more than a day old. */
    public synchronized void flushIfDue() {
        // Time of the last upload as read through readLongS; the threshold check below compares
        // against it.
        long lastSent = store.readLongS();
        long now = System.currentTimeMillis();

        // Enqueues before the check, so the event for this call goes into the batch that the same
        // call may upload.
        enqueueEvent(now);

        // 86_400_000 ms is one day
        if (now > lastSent + 86_400_000L && !DataUtils.isSameDay(lastSent)) {
            uploadInBackground(now);
        }
    }

    /**
     * Takes the whole queue out through loadQueue and posts it on the default executor. On a 2xx
     * status the task stores the given timestamp with setLongH. On failure, upload moves the batch
     * into the retry list, so the events leave the queue whether or not the post succeeds.
     */
    public final void uploadInBackground(final long timestamp) {
        final JSONArray batch = loadQueue();
        // With nothing queued, no task is submitted and no timestamp is saved, so the previous
        // last-upload time stays.
        if (DataUtils.isEmptyJsonArray(batch)) {
            return;
        }

        executor.getDefaultExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    int statusCode = performUpload(EventUploader.this, batch, false);
                    // Only 2xx counts as success. For example, 204 records the time, while 304 or
                    // 500 leave it unchanged and, through upload, put the batch into the retry
                    // list.
                    if (statusCode >= 200 && statusCode < 300) {
                        // Saves the timestamp captured when the upload was requested, not the time
                        // the response arrived.
                        getStore(EventUploader.this).setLongH(timestamp);
                    }
                } catch (AppException e) {
                    // upload has already restored the batch and rethrown; the task only logs, with
                    // a tag and message built from char constants.
                    char[] chars = new char[13];
                    chars[8] = (char) (0xffffb800 ^ 0xffffb873);
                    chars[12] = (char) (chars[8] ^ 1);
                    chars[6] = (char) (chars[12] ^ 0x1b);
                    chars[1] = (char) (chars[8] ^ 0x1d);
                    chars[4] = (char) (chars[8] ^ 0xa);
                    chars[7] = (char) (chars[4] ^ 0x1a);
                    chars[2] = (char) (chars[12] ^ 0x13);
                    chars[0] = (char) (chars[1] ^ 0xf);
                    chars[5] = (char) (chars[8] ^ 7);
                    chars[9] = (char) (chars[6] ^ 0x24);
                    chars[3] = (char) (chars[9] ^ 0x21);
                    chars[11] = (char) (chars[3] ^ 0xb);
                    chars[10] = (char) (chars[4] ^ 0x17);
                    String tag = new String(chars).intern();
                    char[] chars2 = new char[36];
                    chars2[15] = (char) (0xffff9ecb ^ 0xffff9ebf);
                    chars2[12] = (char) (chars2[15] ^ 0x1a);
                    chars2[26] = (char) (chars2[15] ^ 0x1a);
                    chars2[13] = (char) (chars2[26] ^ 0xa);
                    chars2[28] = (char) (chars2[13] ^ 0xc);
                    chars2[31] = (char) (chars2[26] ^ 0x18);
                    chars2[8] = (char) (chars2[31] ^ 0x19);
                    chars2[5] = (char) (chars2[31] ^ 0x12);
                    chars2[30] = (char) (chars2[12] ^ 0xb);
                    chars2[0] = (char) (chars2[31] ^ 0x30);
                    chars2[19] = (char) (chars2[8] ^ 0xe);
                    chars2[32] = (char) (chars2[31] ^ 0x13);
                    chars2[6] = (char) (chars2[13] ^ 0x44);
                    chars2[33] = (char) (chars2[31] ^ 0x18);
                    chars2[20] = (char) (chars2[12] ^ 0x1e);
                    chars2[11] = (char) (chars2[33] ^ 0xb);
                    chars2[14] = (char) (chars2[28] ^ 0x48);
                    chars2[10] = (char) (chars2[5] ^ 0x17);
                    chars2[27] = (char) (chars2[12] ^ 0xd);
                    chars2[17] = (char) (chars2[14] ^ 0x45);
                    chars2[22] = (char) (chars2[0] ^ 0x66);
                    chars2[21] = (char) (chars2[30] ^ 0x15);
                    chars2[3] = (char) (chars2[28] ^ 4);
                    chars2[4] = (char) (chars2[19] ^ 4);
                    chars2[24] = (char) (chars2[4] ^ 4);
                    chars2[9] = (char) (chars2[6] ^ 0);
                    chars2[35] = (char) (chars2[0] ^ 0x35);
                    chars2[23] = (char) (chars2[6] ^ 0x4c);
                    chars2[16] = (char) (chars2[24] ^ 9);
                    chars2[7] = (char) (chars2[0] ^ 0x32);
                    chars2[1] = (char) (chars2[12] ^ 0xf);
                    chars2[18] = (char) (chars2[5] ^ 0x44);
                    chars2[25] = (char) (chars2[12] ^ 0x1b);
                    chars2[2] = (char) (chars2[20] ^ 0x19);
                    chars2[34] = (char) (chars2[5] ^ 0x10);
                    chars2[29] = (char) (chars2[6] ^ 0);
                    Logger.error(tag, new String(chars2).intern(), e);
                }
            }
        });
    }

    /**
     * Posts the events and returns the HTTP status code. Events from a failed
     * non-cache upload are kept for a later retry.
     */
    public final int upload(JSONArray events, boolean isCacheData) throws AppException {
        char[] chars = new char[13];
        chars[7] = (char) (0xffffd581 ^ 0xffffd5e2);
        chars[0] = (char) (chars[7] ^ 2);
        chars[10] = (char) (chars[7] ^ 0xd);
        chars[3] = (char) (chars[10] ^ 2);
        chars[5] = (char) (chars[7] ^ 0x17);
        chars[4] = (char) (chars[10] ^ 0x17);
        chars[8] = (char) (chars[0] ^ 0x12);
        chars[2] = (char) (chars[7] ^ 2);
        chars[11] = (char) (chars[2] ^ 6);
        chars[1] = (char) (chars[10] ^ 0);
        chars[9] = (char) (chars[11] ^ 0x2a);
        chars[12] = (char) (chars[0] ^ 0x13);
        chars[6] = (char) (chars[12] ^ 0x1b);
        // This tag is shared by the debug message below and the error log in the catch block.
        final String tag = new String(chars).intern();

        // An empty or absent batch is reported as 200 without any network call, so callers' 2xx
        // checks treat it as a successful upload.
        if (DataUtils.isEmptyJsonArray(events)) {
            return 200;
        }

        try {
            String msg;
            // isCacheData changes only which debug message is logged here and, further down,
            // whether failed events are put back into the retry list.
            if (isCacheData) {
                char[] chars2 = new char[31];
                chars2[17] = (char) (0x2ecb ^ 0x2eaa);
                chars2[28] = (char) (chars2[17] ^ 0xf);
                chars2[16] = (char) (chars2[17] ^ 0xf);
                chars2[26] = (char) (chars2[17] ^ 0x17);
                chars2[13] = (char) (chars2[26] ^ 0x12);
                chars2[7] = (char) (chars2[16] ^ 0x4e);
                chars2[8] = (char) (chars2[26] ^ 0x10);
                chars2[0] = (char) (chars2[13] ^ 0x37);
                chars2[23] = (char) (chars2[7] ^ 0x53);
                chars2[14] = (char) (chars2[28] ^ 0x4e);
                chars2[2] = (char) (chars2[0] ^ 0x3d);
                chars2[29] = (char) (chars2[8] ^ 0x12);
                chars2[27] = (char) (chars2[7] ^ 0x45);
                chars2[30] = (char) (chars2[14] ^ 0x53);
                chars2[3] = (char) (chars2[27] ^ 6);
                chars2[18] = (char) (chars2[13] ^ 8);
                chars2[24] = (char) (chars2[17] ^ 0x41);
                chars2[11] = (char) (chars2[13] ^ 8);
                chars2[5] = (char) (chars2[27] ^ 0xb);
                chars2[1] = (char) (chars2[3] ^ 0x1a);
                chars2[20] = (char) (chars2[8] ^ 0x12);
                chars2[21] = (char) (chars2[30] ^ 0x1a);
                chars2[25] = (char) (chars2[30] ^ 0x16);
                chars2[12] = (char) (chars2[20] ^ 0x11);
                chars2[9] = (char) (chars2[16] ^ 0xf);
                chars2[22] = (char) (chars2[3] ^ 0);
                chars2[6] = (char) (chars2[24] ^ 0x47);
                chars2[19] = (char) (chars2[29] ^ 0xd);
                chars2[4] = (char) (chars2[14] ^ 0x49);
                chars2[10] = (char) (chars2[19] ^ 0x10);
                chars2[15] = (char) (chars2[3] ^ 2);
                msg = new String(chars2).intern();
            } else {
                char[] chars2 = new char[24];
                chars2[17] = (char) (0x27ea ^ 0x27ca);
                chars2[2] = (char) (chars2[17] ^ 0x4e);
                chars2[15] = (char) (chars2[17] ^ 0x43);
                chars2[11] = (char) (chars2[2] ^ 2);
                chars2[5] = (char) (chars2[17] ^ 0x4e);
                chars2[20] = (char) (chars2[5] ^ 0xb);
                chars2[4] = (char) (chars2[11] ^ 5);
                chars2[10] = (char) (chars2[17] ^ 0x41);
                chars2[1] = (char) (chars2[15] ^ 0x1a);
                chars2[0] = (char) (chars2[1] ^ 0x2a);
                chars2[13] = (char) (chars2[2] ^ 0x1a);
                chars2[18] = (char) (chars2[4] ^ 0xc);
                chars2[6] = (char) (chars2[5] ^ 9);
                chars2[23] = (char) (chars2[6] ^ 0x14);
                chars2[7] = (char) (chars2[11] ^ 0x4c);
                chars2[19] = (char) (chars2[15] ^ 0x15);
                chars2[22] = (char) (chars2[20] ^ 0x11);
                chars2[12] = (char) (chars2[1] ^ 0);
                chars2[16] = (char) (chars2[4] ^ 0x1a);
                chars2[21] = (char) (chars2[11] ^ 2);
                chars2[9] = (char) (chars2[10] ^ 0xf);
                chars2[3] = (char) (chars2[12] ^ 0x1a);
                chars2[14] = (char) (chars2[16] ^ 0x1a);
                chars2[8] = (char) (chars2[21] ^ 0xf);
                msg = new String(chars2).intern();
            }
            Logger.debug(tag, msg);

            // Parameters are rebuilt for each request, so the current timestamp, the config lookup
            // and the token are read at send time.
            Map params = buildParams();
            char[] chars3 = {(char) (0xffffb0e1 ^ 0xffffb084)};
            // The whole batch goes out as a single JSON string under a one-character key, added
            // after buildParams so it overrides any default with that key.
            params.put(new String(chars3).intern(), events.toString());

            // AuthParams gets the device identity and the same readStringD token that buildParams
            // also puts into the form parameters.
            RequestData data = new RequestData(
                    AuthParams.buildParams(deviceIdentity, store.readStringD()), params);

            // The request target is assembled from stored pieces on each call, so a changed host
            // or key applies from the next upload.
            FormPostRequest request = new FormPostRequest(httpClient, getSignature());

            // A non-2xx response does not throw here; it comes back as a status code and is
            // handled below.
            int statusCode = request.execute(data).getStatusCode();

            // Non-cache events are returned to the retry list on any status outside 200–299. For
            // example, 503 with isCacheData false restores the batch, and 503 with isCacheData
            // true restores nothing, because those events still sit in the retry list that
            // resendStored read.
            if ((statusCode < 200 || statusCode >= 300) && !isCacheData) {
                restoreQueue(events);
            }

            return statusCode;
        } catch (AppException e) {
            // Only AppException reaches this block. It is logged, non-cache events are kept for
            // retry, and then it is rethrown so the calling task still sees the failure; other
            // exceptions skip the restore.
            char[] chars2 = new char[25];
            chars2[24] = (char) (0x649d ^ 0x64ee);
            chars2[23] = (char) (chars2[24] ^ 7);
            chars2[19] = (char) (chars2[23] ^ 0x11);
            chars2[15] = (char) (chars2[24] ^ 7);
            chars2[1] = (char) (chars2[24] ^ 0x12);
            chars2[7] = (char) (chars2[15] ^ 0);
            chars2[2] = (char) (chars2[7] ^ 0x1d);
            chars2[22] = (char) (chars2[2] ^ 7);
            chars2[3] = (char) (chars2[1] ^ 0xd);
            chars2[21] = (char) (chars2[15] ^ 0x11);
            chars2[11] = (char) (chars2[3] ^ 9);
            chars2[20] = (char) (chars2[7] ^ 2);
            chars2[16] = (char) (chars2[15] ^ 0x1c);
            chars2[13] = (char) (chars2[22] ^ 0xa);
            chars2[17] = (char) (chars2[16] ^ 0xd);
            chars2[5] = (char) (chars2[15] ^ 0x10);
            chars2[12] = (char) (chars2[2] ^ 7);
            chars2[0] = (char) (chars2[19] ^ 0x23);
            chars2[10] = (char) (chars2[22] ^ 0x1d);
            chars2[8] = (char) (chars2[10] ^ 0x1c);
            chars2[9] = (char) (chars2[16] ^ 0x48);
            chars2[14] = (char) (chars2[17] ^ 0x45);
            chars2[18] = (char) (chars2[13] ^ 0x44);
            chars2[4] = (char) (chars2[9] ^ 0x45);
            chars2[6] = (char) (chars2[19] ^ 0x45);
            Logger.error(tag, new String(chars2).intern(), e);
            if (!isCacheData) {
                restoreQueue(events);
            }
            throw e;
        }
    }

    /**
     * Concatenates five parts: a fixed prefix, the value of readStringO, a fixed middle, the value
     * of readStringP and a fixed suffix. The stored parts are read on every call, and a null from
     * the store becomes the text "null" through Java string concatenation.
     */
    public final String getSignature() {
        char[] chars = new char[12];
        chars[3] = (char) (0x9c2 ^ 0x9b2);
        chars[11] = (char) (chars[3] ^ 0x5e);
        chars[8] = (char) (chars[11] ^ 0x4f);
        chars[7] = (char) (chars[8] ^ 0x4e);
        chars[6] = (char) (chars[11] ^ 1);
        chars[4] = (char) (chars[3] ^ 3);
        chars[2] = (char) (chars[8] ^ 0x15);
        chars[5] = (char) (chars[4] ^ 0x49);
        chars[0] = (char) (chars[7] ^ 0x47);
        chars[1] = (char) (chars[3] ^ 4);
        chars[10] = (char) (chars[1] ^ 0x1d);
        chars[9] = (char) (chars[1] ^ 4);
        String prefix = new String(chars).intern();
        String host = store.readStringO();
        char[] chars2 = new char[11];
        chars2[8] = (char) (0x41f2 ^ 0x4184);
        chars2[6] = (char) (chars2[8] ^ 5);
        chars2[1] = (char) (chars2[6] ^ 0x16);
        chars2[7] = (char) (chars2[8] ^ 0x59);
        chars2[4] = (char) (chars2[6] ^ 0x1d);
        chars2[9] = (char) (chars2[7] ^ 0x1e);
        chars2[3] = (char) (chars2[9] ^ 0x54);
        chars2[5] = (char) (chars2[7] ^ 0x5b);
        chars2[10] = (char) (chars2[7] ^ 0);
        chars2[2] = (char) (chars2[7] ^ 0x59);
        chars2[0] = (char) (chars2[9] ^ 0x1e);
        String middle = new String(chars2).intern();
        String appKey = store.readStringP();
        char[] chars3 = new char[8];
        chars3[4] = (char) (0x727d ^ 0x720e);
        chars3[0] = (char) (chars3[4] ^ 0x5c);
        chars3[7] = (char) (chars3[0] ^ 0);
        chars3[3] = (char) (chars3[0] ^ 0x4d);
        chars3[1] = (char) (chars3[4] ^ 4);
        chars3[2] = (char) (chars3[0] ^ 0x4a);
        chars3[6] = (char) (chars3[0] ^ 0x44);
        chars3[5] = (char) (chars3[0] ^ 0x4b);
        return prefix + host + middle + appKey + new String(chars3).intern();
    }

    /**
     * Builds a fresh HashMap for each request. The order of puts sets priority: identity fields,
     * then timestamp and optional keys, then paramSource defaults that overwrite any of those with
     * the same key, and last the token, which overwrites a default under its key.
     */
    public final Map buildParams() {
        Map params = new HashMap<>();
        String deviceId = deviceIdentity.getDeviceId();
        String appId = appInfo.getFallbackKey();
        // extractValue uses appId as a key into the stored config JSON. If that key is missing,
        // an empty string is returned.
        String configAppId = extractValue(appId);

        char[] chars = new char[3];
        chars[2] = (char) (0xffff8fec ^ 0xffff8f88);
        chars[0] = (char) (chars[2] ^ 0);
        chars[1] = (char) (chars[2] ^ 0xd);
        params.put(new String(chars).intern(), deviceId);
        // The config value wins when it is not blank; otherwise the device id is sent again under
        // this key. For example, a config lookup that returns "" gives deviceId for both entries.
        String resolvedAppId = !DataUtils.isBlank(configAppId) ? configAppId : deviceId;
        char[] chars2 = new char[2];
        chars2[1] = (char) (0xffff93e2 ^ 0xffff9386);
        chars2[0] = (char) (chars2[1] ^ 0xd);
        params.put(new String(chars2).intern(), resolvedAppId);
        // Wall-clock milliseconds as a decimal string, taken once for each parameter map.
        String timestamp = String.valueOf(System.currentTimeMillis());
        char[] chars3 = new char[9];
        chars3[6] = (char) (0x3e9 ^ 0x388);
        chars3[7] = (char) (chars3[6] ^ 0xc);
        chars3[0] = (char) (chars3[7] ^ 0x19);
        chars3[1] = (char) (chars3[7] ^ 4);
        chars3[8] = (char) (chars3[7] ^ 0x1d);
        chars3[4] = (char) (chars3[8] ^ 3);
        chars3[5] = (char) (chars3[4] ^ 7);
        chars3[2] = (char) (chars3[7] ^ 0);
        chars3[3] = (char) (chars3[6] ^ 4);
        params.put(new String(chars3).intern(), timestamp);
        // appId is sent under its own key only when it is not blank, although it is still used
        // above as the config lookup key either way.
        if (DataUtils.isNotBlank(appId)) {
            char[] chars4 = new char[3];
            chars4[2] = (char) (0x62ce ^ 0x62aa);
            chars4[0] = (char) (chars4[2] ^ 0x11);
            chars4[1] = (char) (chars4[0] ^ 0x1c);
            params.put(new String(chars4).intern(), appId);
        }
        String userKey = appInfo.getUserKey();

        // The user key is optional and is added only when DataUtils.isNotBlank accepts it.
        if (DataUtils.isNotBlank(userKey)) {
            char[] chars4 = new char[5];
            chars4[4] = (char) (0x1c28 ^ 0x1c44);
            chars4[0] = (char) (chars4[4] ^ 9);
            chars4[2] = (char) (chars4[4] ^ 0xd);
            chars4[1] = (char) (chars4[4] ^ 1);
            chars4[3] = (char) (chars4[4] ^ 5);
            params.put(new String(chars4).intern(), userKey);
        }

        // putAll goes after the fixed fields, so a default sharing one of their keys replaces the
        // value computed above.
        params.putAll(paramSource.getDefaults());
        String token = store.readStringD();
        char[] chars4 = new char[11];
        chars4[5] = (char) (0xffff96d9 ^ 0xffff96b6);
        chars4[1] = (char) (chars4[5] ^ 3);
        chars4[2] = (char) (chars4[5] ^ 0xe);
        chars4[4] = (char) (chars4[1] ^ 0xa);
        chars4[10] = (char) (chars4[1] ^ 8);
        chars4[0] = (char) (chars4[10] ^ 0x14);
        chars4[3] = (char) (chars4[0] ^ 4);
        chars4[6] = (char) (chars4[0] ^ 2);
        chars4[7] = (char) (chars4[3] ^ 0x19);
        chars4[8] = (char) (chars4[5] ^ 0x42);
        chars4[9] = (char) (chars4[1] ^ 5);
        // The token is added without a blank check, so whatever readStringD returns, null
        // included, goes into the map, which HashMap permits.
        params.put(new String(chars4).intern(), token);
        return params;
    }

    /**
     * Looks up one string in a config JSON object held in the store under a fixed key, and returns
     * "" when nothing is stored or the text does not pass validation. Any failure, checked or not,
     * is rethrown unchecked.
     */
    public final String extractValue(String key) {
        try {
            char[] chars = new char[16];
            chars[6] = (char) (0xffffdc37 ^ 0xffffdc68);
            chars[9] = (char) (chars[6] ^ 0x3a);
            chars[2] = (char) (chars[9] ^ 2);
            chars[12] = (char) (chars[6] ^ 0);
            chars[7] = (char) (chars[6] ^ 0x3a);
            chars[1] = (char) (chars[7] ^ 0);
            chars[14] = (char) (chars[2] ^ 3);
            chars[8] = (char) (chars[1] ^ 0x13);
            chars[4] = (char) (chars[7] ^ 6);
            chars[3] = (char) (chars[9] ^ 4);
            chars[11] = (char) (chars[1] ^ 0x11);
            chars[10] = (char) (chars[2] ^ 9);
            chars[15] = (char) (chars[11] ^ 7);
            chars[13] = (char) (chars[15] ^ 0x1a);
            chars[5] = (char) (chars[13] ^ 0x10);
            chars[0] = (char) (chars[7] ^ 9);
            // The store key is built from char constants on each call, and the config is read
            // fresh each time, not cached.
            String configJson = store.readString(new String(chars).intern());
            // Both checks must pass before parsing; a blank string or text that
            // DataUtils.isValidJson rejects falls through to the empty result.
            if (!DataUtils.isBlank(configJson) && DataUtils.isValidJson(configJson)) {
                JSONObject config = new JSONObject(configJson);
                // optString returns an empty string when the key is absent or null.
                return config.optString(key, "");
            }
            return "";
        } catch (Throwable t) {
            // Passes the original Throwable on unchanged, for example a JSONException, without the
            // method declaring it.
            throw sneakyThrow(t);
        }
    }

    /** Adds events from a failed upload to the stored list for a later retry. */
    public final synchronized void restoreQueue(JSONArray failed) {
        // Appends a failed batch to the retry list read through readJsonArrayG and writes it back
        // through setJsonArrayB. The method lock keeps this from interleaving with the trim in
        // resendStored.
        try {
            if (DataUtils.isEmptyJsonArray(failed)) {
                return;
            }

            JSONArray existing = store.readJsonArrayG();

            // Trimming starts only when the list holds more than 1,000 entries; a list of exactly
            // 1,000 is kept whole, and the failed events are added on top.
            if (existing.length() > MAX_QUEUE_SIZE) {
                JSONArray trimmed = new JSONArray();
                // Keeps the newest entries so that, after the append, the total is 1,000. For
                // example, with 1,200 existing and 50 failed, the copy starts at 250, keeps 950,
                // and ends at 1,000. If there are more failed events than the cap, the start lies
                // past the end and nothing old is kept.
                for (int i = existing.length() - MAX_QUEUE_SIZE + failed.length(); i < existing.length(); i++) {
                    trimmed.put(existing.get(i));
                }
                existing = trimmed;
            }

            // Failed events go after the older ones, so the list stays oldest-first and
            // resendStored can trim the front by count.
            for (int i = 0; i < failed.length(); i++) {
                existing.put(failed.get(i));
            }

            store.setJsonArrayB(existing);
        } catch (Throwable t) {
            // Failures from the store or JSON calls leave unchecked through sneakyThrow, and the
            // stored list is then left as it was.
            throw sneakyThrow(t);
        }
    }

    /** Re-sends events from a previous failed attempt. */
    public void resendStored() {
        // Snapshot of the retry list. Its length is what the success path later removes from the
        // front.
        final JSONArray pending = store.readJsonArrayG();
        if (DataUtils.isEmptyJsonArray(pending)) {
            // With an empty list, no task is submitted.
            return;
        }

        executor.getDefaultExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // isCacheData true stops upload from appending these events to the same list
                    // they came from, which would duplicate them on failure.
                    int statusCode = performUpload(EventUploader.this, pending, true);
                    if (statusCode >= 200 && statusCode < 300) {
                        // This removes the sent events from the front of the stored list and
                        // keeps any stored after the list was read.
                        synchronized (EventUploader.this) {
                            // Re-reads under the same lock that restoreQueue takes, so events
                            // appended while the upload ran are seen and kept.
                            JSONArray stored = getStore(EventUploader.this).readJsonArrayG();
                            JSONArray rest = new JSONArray();
                            // For example, a 30-event snapshot with 5 appended during the upload
                            // leaves indices 30 to 34; if the stored list is now shorter than the
                            // snapshot, the loop does not run and the list is cleared.
                            for (int i = pending.length(); i < stored.length(); i++) {
                                rest.put(stored.opt(i));
                            }
                            getStore(EventUploader.this).setJsonArrayB(rest);
                        }
                    }
                } catch (AppException e) {
                    // A failed resend is only logged, with a tag and message built from char
                    // constants; the list is left untouched for a later attempt.
                    char[] chars = new char[13];
                    chars[0] = (char) (0x6aa ^ 0x6cb);
                    chars[4] = (char) (chars[0] ^ 0x18);
                    chars[5] = (char) (chars[0] ^ 0x15);
                    chars[9] = (char) (chars[0] ^ 0x2c);
                    chars[8] = (char) (chars[5] ^ 7);
                    chars[6] = (char) (chars[8] ^ 0x1a);
                    chars[10] = (char) (chars[6] ^ 7);
                    chars[7] = (char) (chars[4] ^ 0x1a);
                    chars[12] = (char) (chars[0] ^ 0x13);
                    chars[2] = (char) (chars[6] ^ 8);
                    chars[1] = (char) (chars[7] ^ 0xd);
                    chars[11] = (char) (chars[1] ^ 9);
                    chars[3] = (char) (chars[10] ^ 2);
                    String tag = new String(chars).intern();
                    char[] chars2 = new char[34];
                    chars2[23] = (char) (0xf57 ^ 0xf3e);
                    chars2[27] = (char) (chars2[23] ^ 0x49);
                    chars2[25] = (char) (chars2[27] ^ 0x45);
                    chars2[33] = (char) (chars2[27] ^ 0x53);
                    chars2[1] = (char) (chars2[23] ^ 0x1b);
                    chars2[3] = (char) (chars2[23] ^ 6);
                    chars2[16] = (char) (chars2[27] ^ 0x53);
                    chars2[19] = (char) (chars2[25] ^ 6);
                    chars2[4] = (char) (chars2[1] ^ 0);
                    chars2[18] = (char) (chars2[33] ^ 0x1d);
                    chars2[29] = (char) (chars2[25] ^ 0x13);
                    chars2[10] = (char) (chars2[27] ^ 0x4e);
                    chars2[30] = (char) (chars2[10] ^ 0xb);
                    chars2[13] = (char) (chars2[29] ^ 2);
                    chars2[12] = (char) (chars2[1] ^ 0x52);
                    chars2[22] = (char) (chars2[12] ^ 0x41);
                    chars2[31] = (char) (chars2[33] ^ 0x1d);
                    chars2[2] = (char) (chars2[30] ^ 0x17);
                    chars2[17] = (char) (chars2[30] ^ 0x1c);
                    chars2[11] = (char) (chars2[22] ^ 6);
                    chars2[9] = (char) (chars2[16] ^ 0x1a);
                    chars2[20] = (char) (chars2[33] ^ 0x53);
                    chars2[28] = (char) (chars2[9] ^ 0xc);
                    chars2[0] = (char) (chars2[27] ^ 0x65);
                    chars2[5] = (char) (chars2[28] ^ 0x45);
                    chars2[24] = (char) (chars2[11] ^ 0xb);
                    chars2[14] = (char) (chars2[11] ^ 8);
                    chars2[8] = (char) (chars2[23] ^ 0x10);
                    chars2[7] = (char) (chars2[8] ^ 0xb);
                    chars2[32] = (char) (chars2[31] ^ 0x1a);
                    chars2[26] = (char) (chars2[12] ^ 0x44);
                    chars2[21] = (char) (chars2[9] ^ 0xf);
                    chars2[6] = (char) (chars2[24] ^ 0x18);
                    chars2[15] = (char) (chars2[19] ^ 0x43);
                    Logger.error(tag, new String(chars2).intern(), e);
                }
            }
        });
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as-is. At
        // call sites T is inferred as an unchecked type, so no throws clause is needed, and the
        // RuntimeException return type lets callers write "throw sneakyThrow(t)" so the compiler
        // sees that the path ends.
        throw (T) thrown;
    }
}
