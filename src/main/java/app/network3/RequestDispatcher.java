/*
 * Checks an upload request, adds an endpoint, device id and token entry to the caller's parameter
 * map, and posts it on a background executor. send and upload both go through sendRequest.
 * sendRequest checks the device's auth configuration, the endpoint and the params, then reads
 * headers, a method value, a session token and the device id. If any check fails it logs a warning
 * and returns without calling the callback. Otherwise it wraps a FormPostRequest in an
 * AuthTokenChecker and hands it to executeAsync, which runs it on the group's default executor.
 * The sync flag only controls reporting: when false the callback gets a success boolean and two
 * auth error kinds reach the auth handler; when true nothing reaches the callback and AppException
 * failures are only logged.
 */
package app.network3;

import app.config.ConfigAccessor;
import app.config.SettingsStore;
import app.device.DeviceInfo;
import app.dispatch2.ExecutorGroup;
import app.error2.AppException;
import app.error2.ErrorCode;
import app.http2.AuthTokenChecker;
import app.http2.FormPostRequest;
import app.http2.HttpExecutor2;
import app.http2.HttpResponse;
import app.http2.RequestData;
import app.http2.RequestExecutor;
import app.log.Logger;
import app.net3.AuthCallbackHandler;
import app.util3.Callback;
import app.util3.DataUtils;

import java.util.Map;
import app.dispatch2.TaskExecutor;

/**
 * Collaborators sit in public mutable fields, so any holder of a reference can replace them
 * between calls; each is read when used, and authHandler is read later on the executor thread.
 */
public class RequestDispatcher {
    /**
     * Asked for hasAuthConfiguration and getDeviceId in sendRequest; both must pass before any
     * request is built.
     */
    public DeviceInfo config;
    /**
     * Source of the token added to each request through readStringD, and the target of
     * clearSession through setStringX.
     */
    public SettingsStore sessionStore;
    /**
     * Only its default executor is used; every request is submitted there.
     */
    public ExecutorGroup executor;
    /**
     * Receives checkAuthToken calls when a non-sync request fails with either of two auth error
     * kinds.
     */
    public AuthCallbackHandler authHandler;
    /**
     * Passed to each FormPostRequest; sendRequest also has a String parameter named endpoint, so
     * it must write this.endpoint to reach this field.
     */
    public RequestExecutor endpoint;
    /**
     * Supplies the headers map and the value passed as FormPostRequest's second argument; each
     * must be non-empty for a send.
     */
    public ConfigAccessor requestParams;

    /**
     * Parameter names differ from the fields they fill: auth goes to sessionStore, authAdapter to
     * authHandler, httpConfig to endpoint and configSettings to requestParams. No argument is
     * checked for null.
     */
    public RequestDispatcher(DeviceInfo config, SettingsStore auth, ExecutorGroup executor, AuthCallbackHandler authAdapter,
                             RequestExecutor httpConfig, ConfigAccessor configSettings) {
        this.config = config;
        this.sessionStore = auth;
        this.executor = executor;
        this.authHandler = authAdapter;
        this.endpoint = httpConfig;
        this.requestParams = configSettings;
    }

    /**
     * Sends with sync set to true, so no path in this class ever calls failureObserver: failed
     * checks return without it, and both executeAsync and the catch in sendRequest skip it when
     * sync is true.
     */
    public void upload(Map map, final Callback failureObserver) {
        // The endpoint argument is put together one character at a time from XOR'd constants on
        // each call, then interned.
        char[] chars = new char[5];
        chars[3] = (char) (0xffff9b92 ^ 0xffff9bf7);
        chars[2] = (char) (chars[3] ^ 0x17);
        chars[4] = (char) (chars[3] ^ 2);
        chars[0] = (char) (chars[3] ^ 0x10);
        chars[1] = (char) (chars[3] ^ 0xb);
        // sendRequest puts three entries into map. An unmodifiable map makes those puts throw, and
        // the catch in sendRequest then logs the exception at debug level.
        sendRequest(new String(chars).intern(), map, true, failureObserver);
    }

    // When sync is set, the response and auth errors are not reported to the callback.
    public final void executeAsync(final HttpExecutor2 httpExecutor, final RequestData requestData, final boolean sync, final Callback callback) {
        // The task is only queued here. executeAsync returns before the HTTP call runs, so callers
        // learn the outcome only through callback.
        TaskExecutor executorService = executor.getDefaultExecutor();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // This is a blocking call on the executor thread; of the response, only the
                    // status code is used.
                    HttpResponse response = httpExecutor.execute(requestData);
                    // In sync mode the response is dropped without its status being read.
                    if (!sync) {
                        // For example, 200 and 204 give true, while 199, 304 and 500 give false.
                        int statusCode = response.getStatusCode();
                        // Any 2xx status counts as success.
                        callback.onResult(statusCode >= 200 &&
                                statusCode < 300);
                    }
                } catch (AppException e) {
                    // Only AppException is caught; any other exception from execute or from the
                    // callback leaves run unhandled here.
                    if (!sync) {
                        // The callback gets false before the auth handler is notified, so it still
                        // runs if checkAuthToken throws.
                        callback.onResult(false);
                        AppException.ErrorKind errorCode = e.kind;
                        // Kinds are compared by reference; any kind other than these two stops
                        // after the false result.
                        if (errorCode == ErrorCode.INVALID_AUTH_TOKEN) {
                            // Builds the 23-character argument for checkAuthToken by chained XORs;
                            // each character is derived from one set earlier.
                            char[] chars = new char[23];
                            chars[13] = (char) (0x7be0 ^ 0x7b81);
                            chars[2] = (char) (chars[13] ^ 0x17);
                            chars[1] = (char) (chars[13] ^ 0xf);
                            chars[5] = (char) (chars[13] ^ 8);
                            chars[19] = (char) (chars[2] ^ 0x19);
                            chars[4] = (char) (chars[19] ^ 3);
                            chars[6] = (char) (chars[5] ^ 0xd);
                            chars[21] = (char) (chars[2] ^ 0x13);
                            chars[16] = (char) (chars[13] ^ 9);
                            chars[20] = (char) (chars[4] ^ 7);
                            chars[10] = (char) (chars[5] ^ 0xc);
                            chars[11] = (char) (chars[21] ^ 0x17);
                            chars[15] = (char) (chars[16] ^ 0x1c);
                            chars[0] = (char) (chars[20] ^ 2);
                            chars[7] = (char) (chars[15] ^ 0x54);
                            chars[14] = (char) (chars[5] ^ 0x1c);
                            chars[8] = (char) (chars[16] ^ 0x1d);
                            chars[9] = (char) (chars[10] ^ 0x16);
                            chars[3] = (char) (chars[14] ^ 0x14);
                            chars[17] = (char) (chars[9] ^ 0x53);
                            chars[22] = (char) (chars[21] ^ 0xb);
                            chars[12] = (char) (chars[6] ^ 0x44);
                            chars[18] = (char) (chars[5] ^ 0x1d);
                            // Runs on the executor thread after the callback has already received
                            // false.
                            authHandler.checkAuthToken(new String(chars).intern());
                        } else if (errorCode == ErrorCode.AUTH_TOKEN_NOT_PROVIDED) {
                            // Same length as the invalid-token argument but built from its own
                            // constant chain.
                            char[] chars = new char[23];
                            chars[0] = (char) (0xffffce92 ^ 0xffffceff);
                            chars[16] = (char) (chars[0] ^ 5);
                            chars[7] = (char) (chars[16] ^ 0x48);
                            chars[22] = (char) (chars[0] ^ 3);
                            chars[12] = (char) (chars[0] ^ 0x4d);
                            chars[3] = (char) (chars[12] ^ 0x53);
                            chars[9] = (char) (chars[16] ^ 0x1b);
                            chars[20] = (char) (chars[3] ^ 0x18);
                            chars[15] = (char) (chars[20] ^ 0x1f);
                            chars[13] = (char) (chars[7] ^ 0x41);
                            chars[14] = (char) (chars[0] ^ 0x18);
                            chars[2] = (char) (chars[16] ^ 0x1b);
                            chars[10] = (char) (chars[16] ^ 0xd);
                            chars[19] = (char) (chars[2] ^ 0x1c);
                            chars[5] = (char) (chars[10] ^ 0xb);
                            chars[21] = (char) (chars[12] ^ 0x45);
                            chars[8] = (char) (chars[21] ^ 0x10);
                            chars[11] = (char) (chars[20] ^ 0x19);
                            chars[18] = (char) (chars[10] ^ 0x11);
                            chars[17] = (char) (chars[19] ^ 0x4f);
                            chars[6] = (char) (chars[16] ^ 0xf);
                            chars[1] = (char) (chars[0] ^ 4);
                            chars[4] = (char) (chars[12] ^ 0x49);
                            authHandler.checkAuthToken(new String(chars).intern());
                        }
                    } else {
                        // In sync mode the exception is logged instead, under a tag and message
                        // built the same way; neither the callback nor the auth handler is
                        // touched.
                        char[] tagChars = new char[12];
                        tagChars[2] = (char) (0xffffba4f ^ 0xffffba27);
                        tagChars[1] = (char) (tagChars[2] ^ 0x1b);
                        tagChars[7] = (char) (tagChars[2] ^ 9);
                        tagChars[3] = (char) (tagChars[1] ^ 0x27);
                        tagChars[4] = (char) (tagChars[3] ^ 0x3f);
                        tagChars[5] = (char) (tagChars[1] ^ 0x1d);
                        tagChars[9] = (char) (tagChars[3] ^ 0x35);
                        tagChars[8] = (char) (tagChars[9] ^ 0xf);
                        tagChars[0] = (char) (tagChars[7] ^ 0x11);
                        tagChars[10] = (char) (tagChars[0] ^ 0x17);
                        tagChars[11] = (char) (tagChars[7] ^ 0x13);
                        tagChars[6] = (char) (tagChars[7] ^ 0x2c);
                        // Tag for the debug log below, rebuilt on each failure.
                        String tag = new String(tagChars).intern();
                        char[] messageChars = new char[47];
                        messageChars[14] = (char) (0xffff8d67 ^ 0xffff8d01);
                        messageChars[12] = (char) (messageChars[14] ^ 0x14);
                        messageChars[20] = (char) (messageChars[14] ^ 0x14);
                        messageChars[1] = (char) (messageChars[12] ^ 0x17);
                        messageChars[7] = (char) (messageChars[20] ^ 0x52);
                        messageChars[45] = (char) (messageChars[12] ^ 1);
                        messageChars[40] = (char) (messageChars[14] ^ 0x14);
                        messageChars[42] = (char) (messageChars[1] ^ 0x14);
                        messageChars[0] = (char) (messageChars[14] ^ 0x28);
                        messageChars[21] = (char) (messageChars[42] ^ 0x14);
                        messageChars[41] = (char) (messageChars[1] ^ 0);
                        messageChars[24] = (char) (messageChars[1] ^ 0x16);
                        messageChars[26] = (char) (messageChars[41] ^ 0);
                        messageChars[29] = (char) (messageChars[26] ^ 0x15);
                        messageChars[23] = (char) (messageChars[21] ^ 0xc);
                        messageChars[44] = (char) (messageChars[21] ^ 0);
                        messageChars[33] = (char) (messageChars[21] ^ 0x45);
                        messageChars[2] = (char) (messageChars[40] ^ 6);
                        messageChars[31] = (char) (messageChars[42] ^ 2);
                        messageChars[37] = (char) (messageChars[24] ^ 0x16);
                        messageChars[15] = (char) (messageChars[14] ^ 9);
                        messageChars[25] = (char) (messageChars[12] ^ 6);
                        messageChars[4] = (char) (messageChars[23] ^ 6);
                        messageChars[3] = (char) (messageChars[15] ^ 0x18);
                        messageChars[16] = (char) (messageChars[2] ^ 6);
                        messageChars[34] = (char) (messageChars[2] ^ 0);
                        messageChars[10] = (char) (messageChars[3] ^ 5);
                        messageChars[27] = (char) (messageChars[20] ^ 0);
                        messageChars[38] = (char) (messageChars[21] ^ 0xb);
                        messageChars[5] = (char) (messageChars[1] ^ 0x17);
                        messageChars[9] = (char) (messageChars[37] ^ 0x17);
                        messageChars[6] = (char) (messageChars[40] ^ 0x19);
                        messageChars[30] = (char) (messageChars[1] ^ 0x10);
                        messageChars[35] = (char) (messageChars[4] ^ 0);
                        messageChars[17] = (char) (messageChars[31] ^ 0x53);
                        messageChars[39] = (char) (messageChars[26] ^ 0x45);
                        messageChars[8] = (char) (messageChars[25] ^ 0x11);
                        messageChars[43] = (char) (messageChars[12] ^ 7);
                        messageChars[46] = (char) (messageChars[16] ^ 6);
                        messageChars[28] = (char) (messageChars[15] ^ 0x4f);
                        messageChars[32] = (char) (messageChars[16] ^ 0x1a);
                        messageChars[19] = (char) (messageChars[2] ^ 0x11);
                        messageChars[36] = (char) (messageChars[29] ^ 0x1b);
                        messageChars[11] = (char) (messageChars[6] ^ 4);
                        messageChars[22] = (char) (messageChars[16] ^ 0x15);
                        messageChars[13] = (char) (messageChars[44] ^ 0x45);
                        messageChars[18] = (char) (messageChars[33] ^ 0x44);
                        Logger.debug(tag, new String(messageChars).intern(), e);
                    }
                }
            }
        });
    }

    /**
     * The request is built on the caller's thread and sent on the executor. Two check stages each
     * end in a warning and a silent return; in that case callback receives nothing, even when sync
     * is false.
     */
    public final void sendRequest(String endpoint, Map params, boolean sync, final Callback callback) {
        boolean authConfigurationExists = config.hasAuthConfiguration();
        // The log tag is built once up front and shared by both warnings and by the debug log in
        // the catch.
        char[] tagChars = new char[12];
        tagChars[4] = (char) (0x6d7a ^ 0x6d11);
        tagChars[10] = (char) (tagChars[4] ^ 0xc);
        tagChars[5] = (char) (tagChars[10] ^ 9);
        tagChars[8] = (char) (tagChars[4] ^ 5);
        tagChars[3] = (char) (tagChars[10] ^ 0x33);
        tagChars[0] = (char) (tagChars[10] ^ 0x17);
        tagChars[7] = (char) (tagChars[8] ^ 0xf);
        tagChars[6] = (char) (tagChars[0] ^ 0x3d);
        tagChars[2] = (char) (tagChars[5] ^ 6);
        tagChars[1] = (char) (tagChars[10] ^ 0x14);
        tagChars[9] = (char) (tagChars[2] ^ 9);
        tagChars[11] = (char) (tagChars[5] ^ 0x1c);
        String logPrefix = new String(tagChars).intern();

        // Checks run in this order: auth configuration, then a blank endpoint, then an empty
        // params map. Any failure stops here, before params is changed.
        if (!authConfigurationExists || DataUtils.isBlank(endpoint) || DataUtils.isEmptyMap(params)) {
            char[] messageChars = new char[50];
            messageChars[16] = (char) (0x1ba0 ^ 0x1b80);
            messageChars[2] = (char) (messageChars[16] ^ 0x52);
            messageChars[48] = (char) (messageChars[2] ^ 0x16);
            messageChars[19] = (char) (messageChars[2] ^ 1);
            messageChars[11] = (char) (messageChars[19] ^ 0x1d);
            messageChars[1] = (char) (messageChars[11] ^ 0x1c);
            messageChars[24] = (char) (messageChars[1] ^ 0x19);
            messageChars[3] = (char) (messageChars[19] ^ 0x1c);
            messageChars[4] = (char) (messageChars[2] ^ 0);
            messageChars[40] = (char) (messageChars[19] ^ 0x1d);
            messageChars[33] = (char) (messageChars[4] ^ 0x1d);
            messageChars[35] = (char) (messageChars[40] ^ 0xa);
            messageChars[31] = (char) (messageChars[33] ^ 0xa);
            messageChars[23] = (char) (messageChars[40] ^ 1);
            messageChars[34] = (char) (messageChars[35] ^ 0xa);
            messageChars[22] = (char) (messageChars[19] ^ 7);
            messageChars[10] = (char) (messageChars[4] ^ 0xb);
            messageChars[0] = (char) (messageChars[10] ^ 0x3c);
            messageChars[29] = (char) (messageChars[23] ^ 0x1f);
            messageChars[25] = (char) (messageChars[22] ^ 0x11);
            messageChars[45] = (char) (messageChars[1] ^ 0x1b);
            messageChars[15] = (char) (messageChars[4] ^ 0x15);
            messageChars[37] = (char) (messageChars[29] ^ 4);
            messageChars[38] = (char) (messageChars[23] ^ 6);
            messageChars[41] = (char) (messageChars[2] ^ 1);
            messageChars[13] = (char) (messageChars[10] ^ 0x10);
            messageChars[47] = (char) (messageChars[33] ^ 0xa);
            messageChars[28] = (char) (messageChars[23] ^ 0x4f);
            messageChars[17] = (char) (messageChars[41] ^ 3);
            messageChars[7] = (char) (messageChars[48] ^ 0xa);
            messageChars[27] = (char) (messageChars[47] ^ 0x49);
            messageChars[32] = (char) (messageChars[37] ^ 0x17);
            messageChars[20] = (char) (messageChars[15] ^ 0xf);
            messageChars[44] = (char) (messageChars[13] ^ 8);
            messageChars[21] = (char) (messageChars[24] ^ 0x4b);
            messageChars[14] = (char) (messageChars[1] ^ 0x1c);
            messageChars[8] = (char) (messageChars[16] ^ 0);
            messageChars[43] = (char) (messageChars[11] ^ 8);
            messageChars[30] = (char) (messageChars[17] ^ 2);
            messageChars[6] = (char) (messageChars[27] ^ 0x45);
            messageChars[26] = (char) (messageChars[37] ^ 0x1a);
            messageChars[5] = (char) (messageChars[4] ^ 0x52);
            messageChars[9] = (char) (messageChars[28] ^ 0x53);
            messageChars[42] = (char) (messageChars[3] ^ 0x4f);
            messageChars[18] = (char) (messageChars[8] ^ 0x55);
            messageChars[46] = (char) (messageChars[47] ^ 9);
            messageChars[39] = (char) (messageChars[38] ^ 6);
            messageChars[49] = (char) (messageChars[37] ^ 0x5a);
            messageChars[36] = (char) (messageChars[18] ^ 0x1c);
            messageChars[12] = (char) (messageChars[24] ^ 8);
            // Warning only. The callback is not called, so a non-sync caller waiting on it gets no
            // result.
            Logger.warn(logPrefix, new String(messageChars).intern());
            return;
        }

        // These four values come from collaborators, not from the arguments, and are read again on
        // every call, so changes in the stores apply to the next request.
        Map headers = requestParams.getValues();
        // Passed as the second argument to FormPostRequest below.
        String httpMethod = requestParams.getSecondaryValue();
        // A blank token is treated like missing configuration: a warning, and no request is sent.
        String authToken = sessionStore.readStringD();
        String deviceId = config.getDeviceId();

        // If any one of these four is empty or blank, the send stops here in the same way as the
        // first check.
        if (DataUtils.isEmptyMap(headers) ||
                DataUtils.isBlank(httpMethod) ||
                DataUtils.isBlank(authToken) ||
                DataUtils.isBlank(deviceId)) {
            char[] messageChars = new char[46];
            messageChars[7] = (char) (0x14d4 ^ 0x14ba);
            messageChars[44] = (char) (messageChars[7] ^ 0x1a);
            messageChars[23] = (char) (messageChars[44] ^ 0x1f);
            messageChars[21] = (char) (messageChars[7] ^ 1);
            messageChars[18] = (char) (messageChars[7] ^ 0xb);
            messageChars[27] = (char) (messageChars[23] ^ 0xa);
            messageChars[28] = (char) (messageChars[44] ^ 0x10);
            messageChars[10] = (char) (messageChars[7] ^ 0xb);
            messageChars[25] = (char) (messageChars[10] ^ 0xd);
            messageChars[9] = (char) (messageChars[18] ^ 0x17);
            messageChars[42] = (char) (messageChars[21] ^ 0xb);
            messageChars[45] = (char) (messageChars[42] ^ 5);
            messageChars[6] = (char) (messageChars[9] ^ 0x1b);
            messageChars[33] = (char) (messageChars[27] ^ 0xf);
            messageChars[29] = (char) (messageChars[33] ^ 0xb);
            messageChars[20] = (char) (messageChars[29] ^ 0x12);
            messageChars[40] = (char) (messageChars[44] ^ 0x11);
            messageChars[16] = (char) (messageChars[33] ^ 0x4e);
            messageChars[34] = (char) (messageChars[16] ^ 0x44);
            messageChars[35] = (char) (messageChars[25] ^ 0x48);
            messageChars[41] = (char) (messageChars[44] ^ 0x54);
            messageChars[22] = (char) (messageChars[7] ^ 0x1c);
            messageChars[31] = (char) (messageChars[45] ^ 0x41);
            messageChars[11] = (char) (messageChars[31] ^ 0x41);
            messageChars[37] = (char) (messageChars[21] ^ 0);
            messageChars[13] = (char) (messageChars[20] ^ 0x1e);
            messageChars[2] = (char) (messageChars[18] ^ 0x17);
            messageChars[0] = (char) (messageChars[35] ^ 0x65);
            messageChars[32] = (char) (messageChars[37] ^ 0xe);
            messageChars[26] = (char) (messageChars[2] ^ 0x17);
            messageChars[43] = (char) (messageChars[26] ^ 4);
            messageChars[17] = (char) (messageChars[13] ^ 7);
            messageChars[38] = (char) (messageChars[31] ^ 0x55);
            messageChars[39] = (char) (messageChars[7] ^ 0x1a);
            messageChars[19] = (char) (messageChars[29] ^ 0x11);
            messageChars[15] = (char) (messageChars[34] ^ 3);
            messageChars[4] = (char) (messageChars[22] ^ 0);
            messageChars[30] = (char) (messageChars[16] ^ 0x52);
            messageChars[12] = (char) (messageChars[37] ^ 0xb);
            messageChars[1] = (char) (messageChars[33] ^ 0x1c);
            messageChars[14] = (char) (messageChars[7] ^ 0);
            messageChars[24] = (char) (messageChars[42] ^ 0x44);
            messageChars[3] = (char) (messageChars[29] ^ 0xa);
            messageChars[36] = (char) (messageChars[38] ^ 7);
            messageChars[8] = (char) (messageChars[23] ^ 0x4b);
            messageChars[5] = (char) (messageChars[25] ^ 0x48);
            Logger.warn(logPrefix, new String(messageChars).intern());
            return;
        }

        // The three puts write into the caller's map and overwrite any entries already under those
        // keys.
        try {
            // Each key is rebuilt from XOR'd character codes on every call; the keys are 5, 3 and
            // 11 characters long.
            char[] firstKeyChars = new char[5];
            firstKeyChars[3] = (char) (0x13bd ^ 0x13d8);
            firstKeyChars[4] = (char) (firstKeyChars[3] ^ 0xb);
            firstKeyChars[1] = (char) (firstKeyChars[4] ^ 1);
            firstKeyChars[2] = (char) (firstKeyChars[4] ^ 5);
            firstKeyChars[0] = (char) (firstKeyChars[1] ^ 0x1b);
            // The first key carries the endpoint string passed in.
            params.put(new String(firstKeyChars).intern(), endpoint);
            char[] secondKeyChars = new char[3];
            secondKeyChars[1] = (char) (0xa46 ^ 0xa2f);
            secondKeyChars[0] = (char) (secondKeyChars[1] ^ 0xd);
            secondKeyChars[2] = (char) (secondKeyChars[0] ^ 0);
            // The device id from config, under a three-character key.
            params.put(new String(secondKeyChars).intern(), deviceId);
            char[] thirdKeyChars = new char[11];
            thirdKeyChars[5] = (char) (0x2dbb ^ 0x2dd4);
            thirdKeyChars[0] = (char) (thirdKeyChars[5] ^ 0x1f);
            thirdKeyChars[1] = (char) (thirdKeyChars[0] ^ 0x1c);
            thirdKeyChars[8] = (char) (thirdKeyChars[0] ^ 0x5d);
            thirdKeyChars[6] = (char) (thirdKeyChars[1] ^ 0x1e);
            thirdKeyChars[4] = (char) (thirdKeyChars[8] ^ 0x4b);
            thirdKeyChars[10] = (char) (thirdKeyChars[4] ^ 2);
            thirdKeyChars[3] = (char) (thirdKeyChars[5] ^ 0x1b);
            thirdKeyChars[2] = (char) (thirdKeyChars[10] ^ 5);
            thirdKeyChars[7] = (char) (thirdKeyChars[6] ^ 0x1f);
            thirdKeyChars[9] = (char) (thirdKeyChars[8] ^ 0x44);
            // The session token from readStringD, already checked as non-blank above.
            params.put(new String(thirdKeyChars).intern(), authToken);
            // headers comes from requestParams; params now holds the caller's entries plus the
            // three added above.
            RequestData requestData = new RequestData(headers, params);
            // this.endpoint is the RequestExecutor field, not the String parameter of the same
            // name, which went into params above.
            FormPostRequest request = new FormPostRequest(this.endpoint, httpMethod);
            // The post is wrapped in AuthTokenChecker, and it is this wrapper whose execute runs
            // on the executor thread.
            AuthTokenChecker httpExecutor = new AuthTokenChecker(request);
            // sync is passed on unchanged, so one flag governs reporting on both threads.
            executeAsync(httpExecutor, requestData, sync, callback);

        } catch (Exception e) {
            // This covers only building and submitting the request. Errors in the request itself
            // happen on the executor thread after this method has returned. The exception is
            // logged at debug level and, unless sync is set, the callback receives false.
            char[] messageChars = new char[27];
            messageChars[12] = (char) (0xffff835a ^ 0xffff8339);
            messageChars[14] = (char) (messageChars[12] ^ 0xd);
            messageChars[9] = (char) (messageChars[12] ^ 0x10);
            messageChars[20] = (char) (messageChars[12] ^ 0xb);
            messageChars[15] = (char) (messageChars[12] ^ 4);
            messageChars[11] = (char) (messageChars[14] ^ 0);
            messageChars[5] = (char) (messageChars[12] ^ 0x43);
            messageChars[0] = (char) (messageChars[5] ^ 0x65);
            messageChars[16] = (char) (messageChars[5] ^ 0);
            messageChars[19] = (char) (messageChars[11] ^ 0x1d);
            messageChars[21] = (char) (messageChars[9] ^ 0x53);
            messageChars[24] = (char) (messageChars[15] ^ 0xc);
            messageChars[22] = (char) (messageChars[21] ^ 0x54);
            messageChars[25] = (char) (messageChars[21] ^ 0x45);
            messageChars[2] = (char) (messageChars[24] ^ 0x19);
            messageChars[7] = (char) (messageChars[14] ^ 0);
            messageChars[18] = (char) (messageChars[15] ^ 0x12);
            messageChars[4] = (char) (messageChars[9] ^ 1);
            messageChars[1] = (char) (messageChars[14] ^ 0x1c);
            messageChars[8] = (char) (messageChars[7] ^ 0x4e);
            messageChars[3] = (char) (messageChars[11] ^ 1);
            messageChars[13] = (char) (messageChars[24] ^ 2);
            messageChars[17] = (char) (messageChars[21] ^ 0x50);
            messageChars[26] = (char) (messageChars[1] ^ 0x1c);
            messageChars[23] = (char) (messageChars[22] ^ 0x1b);
            messageChars[10] = (char) (messageChars[20] ^ 0x11);
            messageChars[6] = (char) (messageChars[0] ^ 0x2c);
            // Uses the same tag as the two warnings above.
            Logger.debug(logPrefix, new String(messageChars).intern(), e);
            if (!sync) {
                callback.onResult(false);
            }
        }
    }

    /**
     * Entry point with sync off: the callback gets true for a 2xx response and false for a caught
     * failure, but nothing if a check in sendRequest fails.
     */
    public void send(String endpointUrl, Map reqParams, Callback callback) {
        sendRequest(endpointUrl, reqParams, false, callback);
    }

    public void clearSession(String vCode) {
        // Passes vCode straight to setStringX with no null or blank check; nothing else in this
        // class is reset.
        sessionStore.setStringX(vCode);
    }
}
