/*
 * Queues outgoing HTTPS requests and sends them one at a time from Handler messages, retrying
 * failed ones with a capped, jittered backoff. A NEW_REQUEST message appends a request to
 * pendingRequests. If no send chain is running, it also sets busy and posts the first
 * SEND_AND_RETRY_REQUEST to context.handler. Each SEND_AND_RETRY_REQUEST sends the queue head
 * through sendRequest. handleResponse then either removes the head and posts the next send at
 * once, or leaves it queued and posts the same send after a delay. A send message that finds the
 * queue empty clears busy and ends the chain. pendingRequests, busy and each request's attempt and
 * delay fields carry state from one message to the next.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.milalor.mobile.sdk.MilalorSettings;

import java.io.DataOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

/**
 * Extends Handler so each step runs as a message on the given Looper. Nothing here locks
 * pendingRequests or busy, so they are meant to be read and changed only on that Looper's thread.
 */
public final class HttpRequestHandler extends Handler {
    /**
     * Carries the request in message.obj. Any what value other than these two constants reaches
     * the default branch and is only logged.
     */
    private static final int NEW_REQUEST = 1;
    /**
     * Starts the first send, each retry and each move to the next request. It carries no obj: the
     * work item is the queue head.
     */
    private static final int SEND_AND_RETRY_REQUEST = 2;

    /**
     * Supplies the logger (sensorRegistry) and the handler that every send-chain message is posted
     * to.
     */
    public final SensorThread context;
    /**
     * FIFO of waiting requests. The head is the request being sent or retried, and it stays there
     * until handleResponse polls it. ArrayDeque rejects null, so a null message.obj makes add
     * throw, and the catch in handleMessage logs that.
     */
    public final Queue pendingRequests = new ArrayDeque<>();
    /**
     * True from the moment a send chain is started until the chain finds the queue empty. While
     * true, new requests are only enqueued.
     */
    public boolean busy = false;
    /**
     * Only its maxQueueSize is read in this class. Retry timing comes from each request's own
     * policy field.
     */
    public final SensorListener policy;

    /**
     * The looper decides which thread runs handleMessage, and so every queue change.
     */
    public HttpRequestHandler(SensorThread context, Looper looper, SensorListener policy) {
        super(looper);

        this.context = context;
        this.policy = policy;
    }

    @Override
    public final void handleMessage(Message message) {
        // The log tag is built at runtime. One character comes from a constant XOR, and each other
        // character from an already-set one XOR a constant, so these assignments must keep their
        // order.
        char[] tagChars = new char[13];
        tagChars[8] = (char) (0xffff8158 ^ 0xffff812b);
        tagChars[6] = (char) (tagChars[8] ^ 0x3e);
        tagChars[4] = (char) (tagChars[8] ^ 0x1f);
        tagChars[11] = (char) (tagChars[6] ^ 0x2a);
        tagChars[7] = (char) (tagChars[8] ^ 0x16);
        tagChars[0] = (char) (tagChars[11] ^ 0xf);
        tagChars[5] = (char) (tagChars[0] ^ 0xd);
        tagChars[2] = (char) (tagChars[7] ^ 0xb);
        tagChars[3] = (char) (tagChars[11] ^ 3);
        tagChars[1] = (char) (tagChars[3] ^ 5);
        tagChars[9] = (char) (tagChars[8] ^ 0);
        tagChars[12] = (char) (tagChars[9] ^ 0x16);
        tagChars[10] = (char) (tagChars[1] ^ 0);
        String tag = new String(tagChars).intern();
        // Any exception in either branch, including a failed cast of message.obj, is logged and
        // swallowed, so the Looper keeps dispatching.
        try {
            switch (message.what) {
                case NEW_REQUEST: {
                    // Debug-logs that a request arrived, before the capacity check.
                    char[] receivedChars = new char[3];
                    receivedChars[2] = (char) (0xffffa911 ^ 0xffffa955);
                    receivedChars[0] = (char) (receivedChars[2] ^ 5);
                    receivedChars[1] = (char) (receivedChars[0] ^ 5);
                    context.sensorRegistry.debug(tag, new String(receivedChars).intern());
                    final FeatureFlags newRequest = (FeatureFlags) message.obj;

                    // The count includes the head being sent. With maxQueueSize 10 and 10 queued,
                    // the eleventh request is logged at info level and dropped without being
                    // enqueued. A maxQueueSize of 0 or less drops every request.
                    if (pendingRequests.size() >= policy.maxQueueSize) {
                        char[] queueFullChars = new char[48];
                        queueFullChars[9] = (char) (0xffffa4a2 ^ 0xffffa4c1);
                        queueFullChars[22] = (char) (queueFullChars[9] ^ 6);
                        queueFullChars[43] = (char) (queueFullChars[22] ^ 0x10);
                        queueFullChars[24] = (char) (queueFullChars[43] ^ 2);
                        queueFullChars[2] = (char) (queueFullChars[43] ^ 0x18);
                        queueFullChars[15] = (char) (queueFullChars[22] ^ 0x45);
                        queueFullChars[26] = (char) (queueFullChars[24] ^ 0x19);
                        queueFullChars[5] = (char) (queueFullChars[15] ^ 0);
                        queueFullChars[14] = (char) (queueFullChars[24] ^ 0x5a);
                        queueFullChars[30] = (char) (queueFullChars[14] ^ 0x4f);
                        queueFullChars[21] = (char) (queueFullChars[5] ^ 0x47);
                        queueFullChars[17] = (char) (queueFullChars[24] ^ 0x16);
                        queueFullChars[35] = (char) (queueFullChars[14] ^ 0x49);
                        queueFullChars[3] = (char) (queueFullChars[24] ^ 0x1e);
                        queueFullChars[45] = (char) (queueFullChars[35] ^ 0x11);
                        queueFullChars[1] = (char) (queueFullChars[3] ^ 0);
                        queueFullChars[4] = (char) (queueFullChars[1] ^ 0x1d);
                        queueFullChars[28] = (char) (queueFullChars[22] ^ 0x11);
                        queueFullChars[13] = (char) (queueFullChars[35] ^ 0x44);
                        queueFullChars[44] = (char) (queueFullChars[3] ^ 0xc);
                        queueFullChars[27] = (char) (queueFullChars[24] ^ 0x50);
                        queueFullChars[39] = (char) (queueFullChars[35] ^ 0x10);
                        queueFullChars[38] = (char) (queueFullChars[14] ^ 0xd);
                        queueFullChars[41] = (char) (queueFullChars[43] ^ 0x55);
                        queueFullChars[33] = (char) (queueFullChars[26] ^ 0xf);
                        queueFullChars[40] = (char) (queueFullChars[24] ^ 0x18);
                        queueFullChars[6] = (char) (queueFullChars[43] ^ 0x27);
                        queueFullChars[23] = (char) (queueFullChars[9] ^ 0x43);
                        queueFullChars[42] = (char) (queueFullChars[43] ^ 4);
                        queueFullChars[25] = (char) (queueFullChars[26] ^ 1);
                        queueFullChars[46] = (char) (queueFullChars[30] ^ 7);
                        queueFullChars[8] = (char) (queueFullChars[30] ^ 3);
                        queueFullChars[16] = (char) (queueFullChars[8] ^ 0x31);
                        queueFullChars[29] = (char) (queueFullChars[28] ^ 0x54);
                        queueFullChars[37] = (char) (queueFullChars[21] ^ 3);
                        queueFullChars[36] = (char) (queueFullChars[21] ^ 2);
                        queueFullChars[32] = (char) (queueFullChars[44] ^ 0x45);
                        queueFullChars[47] = (char) (queueFullChars[32] ^ 0xe);
                        queueFullChars[0] = (char) (queueFullChars[46] ^ 0x29);
                        queueFullChars[10] = (char) (queueFullChars[9] ^ 0xb);
                        queueFullChars[7] = (char) (queueFullChars[27] ^ 0x42);
                        queueFullChars[18] = (char) (queueFullChars[10] ^ 0xb);
                        queueFullChars[19] = (char) (queueFullChars[2] ^ 6);
                        queueFullChars[11] = (char) (queueFullChars[8] ^ 4);
                        queueFullChars[12] = (char) (queueFullChars[18] ^ 7);
                        queueFullChars[34] = (char) (queueFullChars[35] ^ 0);
                        queueFullChars[20] = (char) (queueFullChars[40] ^ 0xe);
                        queueFullChars[31] = (char) (queueFullChars[45] ^ 0x10);
                        context.sensorRegistry.info(tag, new String(queueFullChars).intern());
                        return;
                    }

                    // Appended at the tail, so requests go out in arrival order behind any request
                    // still being retried.
                    pendingRequests.add(newRequest);

                    // A running chain reaches this request once those ahead of it finish. Posting
                    // a second send message here would make two messages act on the same head.
                    if (busy) {
                        return;
                    }

                    // Set before posting, so a NEW_REQUEST handled before the send message only
                    // enqueues.
                    busy = true;

                    // Send the first request.
                    // Message = null, Delay = 0
                    context.handler.sendMessageDelayed(
                            Message.obtain(context.handler, SEND_AND_RETRY_REQUEST), 0);

                    break;
                }
                case SEND_AND_RETRY_REQUEST: {
                    // peek, not poll: the request stays at the head across all its retries and is
                    // removed only by handleResponse.
                    final FeatureFlags pendingRequest = (FeatureFlags) pendingRequests.peek();

                    // An empty queue ends the chain here and releases the request lock.
                    if (pendingRequest == null) {
                        busy = false;
                        return;
                    }

                    // attempts is 0 only on the first send, so startTime marks when the first try
                    // began. maxRetryDuration is measured from there across all retries.
                    if (pendingRequest.attempts == 0) {
                        pendingRequest.startTime = SystemClock.elapsedRealtime();
                    } else {
                        // Set the current retry attempts to the custom header.
                        char[] keyChars = new char[11];
                        // The header name is built the same way as the tag. handleResponse
                        // increments attempts before each retry, so the second send carries 1 and
                        // the third carries 2. put replaces the earlier value.
                        keyChars[5] = (char) (0x2cac ^ 0x2cde);
                        keyChars[6] = (char) (keyChars[5] ^ 0xb);
                        keyChars[7] = (char) (keyChars[5] ^ 0x5f);
                        keyChars[0] = (char) (keyChars[7] ^ 0x75);
                        keyChars[10] = (char) (keyChars[6] ^ 0x14);
                        keyChars[3] = (char) (keyChars[0] ^ 0x3d);
                        keyChars[1] = (char) (keyChars[5] ^ 0x5f);
                        keyChars[9] = (char) (keyChars[10] ^ 0x18);
                        keyChars[4] = (char) (keyChars[6] ^ 0xd);
                        keyChars[2] = (char) (keyChars[0] ^ 0xa);
                        keyChars[8] = (char) (keyChars[1] ^ 0x63);
                        String attemptsHeaderKey = new String(keyChars).intern();
                        String attemptsHeaderValue = String.valueOf(pendingRequest.attempts);
                        pendingRequest.headers.put(attemptsHeaderKey, attemptsHeaderValue);
                    }

                    // Debug-logs the send about to happen.
                    char[] sendingChars = new char[4];
                    sendingChars[2] = (char) (0x4b56 ^ 0x4b18);
                    sendingChars[3] = (char) (sendingChars[2] ^ 0xa);
                    sendingChars[1] = (char) (sendingChars[2] ^ 0xb);
                    sendingChars[0] = (char) (sendingChars[3] ^ 0x17);
                    context.sensorRegistry.debug(tag, new String(sendingChars).intern());

                    // Send the request and get the response code.
                    int responseCode = sendRequest(pendingRequest);
                    // sendRequest blocks this thread until it gets a response or hits its
                    // timeouts. handleResponse must follow so the head is either rescheduled or
                    // removed and the chain goes on.
                    handleResponse(responseCode, pendingRequest);
                    break;
                }
                default: {
                    // An unknown what code is logged with its value and otherwise ignored.
                    char[] unknownChars = new char[21];
                    unknownChars[7] = (char) (0xffffbff8 ^ 0xffffbfd8);
                    unknownChars[15] = (char) (unknownChars[7] ^ 0x54);
                    unknownChars[11] = (char) (unknownChars[7] ^ 0xe);
                    unknownChars[10] = (char) (unknownChars[11] ^ 0x49);
                    unknownChars[1] = (char) (unknownChars[11] ^ 0x40);
                    unknownChars[18] = (char) (unknownChars[11] ^ 0xe);
                    unknownChars[9] = (char) (unknownChars[11] ^ 0x5d);
                    unknownChars[17] = (char) (unknownChars[11] ^ 0x13);
                    unknownChars[12] = (char) (unknownChars[17] ^ 0x4a);
                    unknownChars[8] = (char) (unknownChars[18] ^ 0x4d);
                    unknownChars[20] = (char) (unknownChars[7] ^ 0x44);
                    unknownChars[6] = (char) (unknownChars[18] ^ 0x4e);
                    unknownChars[3] = (char) (unknownChars[7] ^ 0x4e);
                    unknownChars[14] = (char) (unknownChars[1] ^ 0xf);
                    unknownChars[13] = (char) (unknownChars[9] ^ 0x1b);
                    unknownChars[5] = (char) (unknownChars[12] ^ 0);
                    unknownChars[2] = (char) (unknownChars[5] ^ 0x1c);
                    unknownChars[16] = (char) (unknownChars[3] ^ 0x4e);
                    unknownChars[0] = (char) (unknownChars[3] ^ 0x3b);
                    unknownChars[19] = (char) (unknownChars[14] ^ 0x44);
                    unknownChars[4] = (char) (unknownChars[17] ^ 0x52);
                    context.sensorRegistry.warn(tag, new String(unknownChars).intern(), message.what);
                }
            }
        } catch (Exception e) {
            context.sensorRegistry.error(tag, e);
        }
    }

    /**
     * Sends the HTTPS request and returns the response.
     *
     * @param req The request object.
     * @return The HTTP response code. Zero on any failure.
     */
    public final int sendRequest(FeatureFlags req) {
        // Tag for this method's logs, built by logTagChars. The seed arithmetic fixes its first
        // character.
        String tag = new String(logTagChars(1416104533 - 874385914 + 70)).intern();
        HttpsURLConnection connection;
        DataOutputStream outputStream = null;
        Map<String, String> headers;
        String body;

        // First stage. A failure here, such as a malformed URL, a null req, or a failed cast to
        // HttpsURLConnection for a non-HTTPS URL, returns 0 before any connection exists.
        try {
            headers = req.headers;
            body = req.body;

            // Log the raw request before opening the connection.
            if (DefaultLocales.isLoggable(MilalorSettings.LogLevel.DEBUG.priority)) {
                context.sensorRegistry.debug(tag,
                        new String(urlLogFormatChars((0x5a56be11 ^ 0x294da70c) - 64)).intern(), req.url);
                context.sensorRegistry.debug(tag,
                        new String(headersLogLabelChars(-34 - 443554285 ^ 0xbdfe0fe7)).intern());
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    context.sensorRegistry.debug(
                            tag,
                            new String(headerLogFormatChars(87 - 1843690962 ^ 0xde7a4c41)).intern(),
                            entry.getKey(),
                            entry.getValue());
                }
                context.sensorRegistry.debug(tag,
                        new String(bodyLogFormatChars((0x2f908d96 ^ 0x69eeb20a) + 115)).intern(), body);
            }

            URL url = new URL(req.url);
            connection = (HttpsURLConnection) url.openConnection();
        } catch (Exception e) {
            context.sensorRegistry.error(
                    new String(requestErrorChars(1334828165 - 858515149 - 27)).intern(), e);
            return 0;
        }

        // Second stage. Errors while configuring, writing or reading are logged and turned into 0,
        // and the finally block still releases the stream and the connection.
        try {
            int responseCode;
            try {
                // The method name and one default header come from built strings. The default
                // header is set before the loop, so a request header with the same name replaces
                // it, since setRequestProperty overwrites.
                connection.setRequestMethod(
                        new String(requestMethodChars(1801451409 - 1114736341 + 66)).intern());
                connection.setRequestProperty(
                        new String(propertyNameChars((0x422a9bf4 ^ 0x507074b7) - 77)).intern(),
                        new String(propertyValueChars(799776619 + 462364977 - 36)).intern());

                // Set the request properties.
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }

                // Set the timeout to 1 minute.
                int requestTimeoutMs = (int) TimeUnit.MINUTES.toMillis(1);
                // The 60000 ms applies separately to connecting and to reading, so one attempt can
                // block for roughly two minutes before it yields 0.
                connection.setConnectTimeout(requestTimeoutMs);
                connection.setReadTimeout(requestTimeoutMs);

                // Caches are bypassed so each retry reaches the server.
                connection.setUseCaches(false);
                connection.setDoInput(false);
                // The request decides whether a body is written. With false, only the headers are
                // sent.
                connection.setDoOutput(req.doOutput);

                if (req.doOutput) {
                    // Send the request body over the connection.
                    outputStream = new DataOutputStream(connection.getOutputStream());
                    // The body is encoded as UTF-8. A null body with
                    // doOutput set throws a NullPointerException and yields 0.
                    outputStream.write(body.getBytes(StandardCharsets.UTF_8));
                }

                // getResponseCode sends the request if it has not gone yet and waits for the
                // status line. A -1 for an invalid response passes through unchanged and lands in
                // handleResponse's default branch.
                responseCode = connection.getResponseCode();
            } catch (Exception e) {
                context.sensorRegistry.error(
                        new String(connectionErrorChars((0x489c4939 ^ 0x337cb65d) + 90)).intern(), e);
                // 0 is the failure value that handleResponse retries.
                responseCode = 0;
            } finally {
                try {
                    if (outputStream != null) {
                        // close() can throw. disconnect() still runs, and the exception reaches
                        // the outer catch, which returns 0.
                        outputStream.close();
                    }
                } finally {
                    connection.disconnect();
                }
            }

            return responseCode;
        } catch (Exception e) {
            context.sensorRegistry.error(
                    new String(requestErrorChars(1334828165 - 858515149 - 27)).intern(), e);
            return 0;
        }
    }

    /**
     * Decides what happens to the queue head after one send: retry later, drop it as expired, or
     * finish it. Each branch, including the catch, posts one follow-up send message.
     */
    public final void handleResponse(int responseCode, FeatureFlags request) {
        // Built the same way as handleMessage's tag.
        char[] tagChars = new char[13];
        tagChars[10] = (char) (0x3a41 ^ 0x3a2e);
        tagChars[11] = (char) (tagChars[10] ^ 1);
        tagChars[4] = (char) (tagChars[10] ^ 3);
        tagChars[2] = (char) (tagChars[10] ^ 1);
        tagChars[8] = (char) (tagChars[11] ^ 0x1d);
        tagChars[1] = (char) (tagChars[10] ^ 0xe);
        tagChars[7] = (char) (tagChars[8] ^ 0x16);
        tagChars[5] = (char) (tagChars[1] ^ 4);
        tagChars[3] = (char) (tagChars[5] ^ 1);
        tagChars[12] = (char) (tagChars[11] ^ 0xa);
        tagChars[6] = (char) (tagChars[12] ^ 0x36);
        tagChars[9] = (char) (tagChars[11] ^ 0x1e);
        tagChars[0] = (char) (tagChars[2] ^ 6);
        String tag = new String(tagChars).intern();
        try {
            // Debug-logs the response code received.
            char[] responseChars = new char[18];
            responseChars[16] = (char) (0xffff8742 ^ 0xffff8767);
            responseChars[15] = (char) (responseChars[16] ^ 5);
            responseChars[5] = (char) (responseChars[15] ^ 0x4e);
            responseChars[11] = (char) (responseChars[16] ^ 0x41);
            responseChars[8] = (char) (responseChars[11] ^ 0x44);
            responseChars[6] = (char) (responseChars[11] ^ 0x17);
            responseChars[3] = (char) (responseChars[8] ^ 0x50);
            responseChars[12] = (char) (responseChars[16] ^ 0x40);
            responseChars[4] = (char) (responseChars[16] ^ 0x4a);
            responseChars[17] = (char) (responseChars[5] ^ 0xa);
            responseChars[14] = (char) (responseChars[17] ^ 0x59);
            responseChars[9] = (char) (responseChars[12] ^ 0x26);
            responseChars[10] = (char) (responseChars[5] ^ 1);
            responseChars[2] = (char) (responseChars[16] ^ 0x56);
            responseChars[1] = (char) (responseChars[15] ^ 0x45);
            responseChars[0] = (char) (responseChars[14] ^ 0x6f);
            responseChars[7] = (char) (responseChars[15] ^ 0x45);
            responseChars[13] = (char) (responseChars[6] ^ 0x53);
            context.sensorRegistry.debug(tag, new String(responseChars).intern(), responseCode);

            switch (responseCode) {
                // No response code or gateway errors are retried.
                case 0:
                // Every other status goes to default and is not retried. That includes other 5xx
                // codes, any 4xx code and -1.
                case 502:
                case 503:
                case 504:
                    // Elapsed realtime keeps counting through deep sleep and ignores wall-clock
                    // changes, matching how startTime was taken.
                    long now = SystemClock.elapsedRealtime();
                    SensorListener requestPolicy = request.policy;

                    // Say startTime is 10000, now is 40000 and maxRetryDuration is 30000: then
                    // 30000 >= 30000 and the request is dropped. The check runs only after a
                    // failed attempt, so a retry scheduled just before the limit is still sent
                    // once.
                    if (now - request.startTime >= requestPolicy.maxRetryDuration) {
                        // The expired head is removed before posting, so the next send sees the
                        // request that follows it.
                        pendingRequests.poll();

                        // Send the next request right away.
                        // Message = null, Delay = 0
                        context.handler.sendMessageDelayed(
                                Message.obtain(context.handler, SEND_AND_RETRY_REQUEST), 0);
                        // Debug-logs that the request was dropped.
                        char[] droppedChars = new char[25];
                        droppedChars[6] = (char) (0xfffff052 ^ 0xfffff037);
                        droppedChars[15] = (char) (droppedChars[6] ^ 0x45);
                        droppedChars[9] = (char) (droppedChars[15] ^ 0x45);
                        droppedChars[1] = (char) (droppedChars[6] ^ 0);
                        droppedChars[12] = (char) (droppedChars[1] ^ 0xd);
                        droppedChars[5] = (char) (droppedChars[15] ^ 0x47);
                        droppedChars[19] = (char) (droppedChars[9] ^ 1);
                        droppedChars[13] = (char) (droppedChars[6] ^ 0);
                        droppedChars[24] = (char) (droppedChars[6] ^ 0x44);
                        droppedChars[17] = (char) (droppedChars[1] ^ 0);
                        droppedChars[22] = (char) (droppedChars[12] ^ 6);
                        droppedChars[4] = (char) (droppedChars[12] ^ 9);
                        droppedChars[11] = (char) (droppedChars[19] ^ 7);
                        droppedChars[14] = (char) (droppedChars[4] ^ 5);
                        droppedChars[20] = (char) (droppedChars[14] ^ 8);
                        droppedChars[23] = (char) (droppedChars[11] ^ 6);
                        droppedChars[7] = (char) (droppedChars[5] ^ 0x47);
                        droppedChars[21] = (char) (droppedChars[23] ^ 0xc);
                        droppedChars[10] = (char) (droppedChars[12] ^ 9);
                        droppedChars[2] = (char) (droppedChars[13] ^ 0x16);
                        droppedChars[18] = (char) (droppedChars[13] ^ 4);
                        droppedChars[8] = (char) (droppedChars[18] ^ 0x13);
                        droppedChars[3] = (char) (droppedChars[10] ^ 0x12);
                        droppedChars[0] = (char) (droppedChars[11] ^ 0x2e);
                        droppedChars[16] = (char) (droppedChars[5] ^ 3);
                        context.sensorRegistry.debug(tag, new String(droppedChars).intern());
                        return;
                    }

                    // Backoff with jitter.
                    float random = (float) Math.random();
                    // The factor is drawn uniformly from [minJitter, maxJitter). With minJitter
                    // 0.5, maxJitter 1.5 and random 0.25, jitter is 1.0 * 0.25 + 0.5 = 0.75.
                    float jitter = (requestPolicy.maxJitter - requestPolicy.minJitter) * random + requestPolicy.minJitter;
                    float currentDelay = request.currentDelay;
                    // With jitter 0.75 and currentDelay 2000, next is 1500 ms. The cast truncates
                    // toward zero.
                    long next = (long) (jitter * currentDelay);

                    // nextDelay is the delay of the retry message posted below.
                    request.nextDelay = next;

                    // Increment the number of attempts.
                    request.attempts++;

                    // Set the current delay for the next retry.
                    SensorListener nextPolicy = request.policy;
                    // The base delay grows geometrically but stops at maxDelay. With
                    // backoffMultiplier 2 and maxDelay 5000, 2000 becomes 4000, then min(5000,
                    // 8000) = 5000, and it stays there. Jitter used the old value, so the wait
                    // just scheduled is based on 2000.
                    request.currentDelay = Math.min(nextPolicy.maxDelay, (long) (currentDelay * nextPolicy.backoffMultiplier));

                    // Schedule the retry.
                    context.handler.sendMessageDelayed(
                            Message.obtain(context.handler, SEND_AND_RETRY_REQUEST),
                            request.nextDelay);
                    // The head stays queued. Requests behind it wait until it gets a non-retryable
                    // status or expires.
                    break;
                // Any other response code finishes the request.
                default:
                    // Finished requests leave the queue whatever their status, so a success and a
                    // non-retryable error are treated alike here.
                    pendingRequests.poll();
                    // Send the next request right away.
                    // Message = null, Delay = 0
                    context.handler.sendMessageDelayed(
                            Message.obtain(context.handler, SEND_AND_RETRY_REQUEST), 0);
            }
        } catch (Exception e) {
            // An exception here, such as a null policy on the request, drops the head. Otherwise
            // the chain would stop with busy still true, and new requests would only be enqueued.
            context.sensorRegistry.error(tag, e);

            pendingRequests.poll();

            // Send the next request right away.
            // Message = null, Delay = 0
            context.handler.sendMessageDelayed(
                    Message.obtain(context.handler, SEND_AND_RETRY_REQUEST), 0);
        }
    }

    /**
     * Each helper below fills a char array from its seed. One element is a constant XOR the seed,
     * and each other element is an earlier element XOR a constant, so a different seed changes
     * every character. The statements must keep their order, because each one reads an element set
     * above it. This one gives the text logged for setup failures and for failures outside the
     * inner catch.
     */
    private static char[] requestErrorChars(int seed) {
        char[] chars = new char[16];
        chars[4] = (char) (0xfffff5e8 ^ seed);
        chars[8] = (char) (chars[4] ^ 0x10);
        chars[15] = (char) (chars[8] ^ 0x57);
        chars[6] = (char) (chars[15] ^ 0x57);
        chars[13] = (char) (chars[6] ^ 0x11);
        chars[5] = (char) (chars[15] ^ 0x46);
        chars[3] = (char) (chars[8] ^ 6);
        chars[12] = (char) (chars[8] ^ 0x16);
        chars[9] = (char) (chars[6] ^ 0x14);
        chars[14] = (char) (chars[12] ^ 0x5e);
        chars[2] = (char) (chars[6] ^ 0);
        chars[7] = (char) (chars[5] ^ 0x26);
        chars[0] = (char) (chars[6] ^ 0);
        chars[10] = (char) (chars[2] ^ 0x10);
        chars[11] = (char) (chars[7] ^ 0x37);
        chars[1] = (char) (chars[3] ^ 0x1b);
        return chars;
    }

    /**
     * Gives the text logged when configuring, writing or reading the connection fails.
     */
    private static char[] connectionErrorChars(int seed) {
        char[] chars = new char[16];
        chars[10] = (char) (0xffffffcb ^ seed);
        chars[7] = (char) (chars[10] ^ 0x27);
        chars[5] = (char) (chars[10] ^ 1);
        chars[1] = (char) (chars[5] ^ 0xc);
        chars[9] = (char) (chars[7] ^ 0x23);
        chars[11] = (char) (chars[5] ^ 0x11);
        chars[4] = (char) (chars[7] ^ 0x27);
        chars[3] = (char) (chars[1] ^ 0x1b);
        chars[8] = (char) (chars[7] ^ 0x37);
        chars[15] = (char) (chars[7] ^ 0x63);
        chars[12] = (char) (chars[5] ^ 7);
        chars[0] = (char) (chars[7] ^ 0x37);
        chars[13] = (char) (chars[12] ^ 7);
        chars[2] = (char) (chars[13] ^ 0x11);
        chars[6] = (char) (chars[10] ^ 0x10);
        chars[14] = (char) (chars[5] ^ 0x59);
        return chars;
    }

    /**
     * Name of the default request property set in sendRequest before the request's own headers.
     */
    private static char[] propertyNameChars(int seed) {
        char[] chars = new char[12];
        chars[2] = (char) (0xffffee98 ^ seed);
        chars[1] = (char) (chars[2] ^ 1);
        chars[9] = (char) (chars[2] ^ 0x17);
        chars[11] = (char) (chars[2] ^ 0xb);
        chars[3] = (char) (chars[1] ^ 0x1b);
        chars[4] = (char) (chars[1] ^ 0xa);
        chars[5] = (char) (chars[4] ^ 0xb);
        chars[10] = (char) (chars[3] ^ 4);
        chars[0] = (char) (chars[1] ^ 0x2c);
        chars[8] = (char) (chars[2] ^ 0x3a);
        chars[6] = (char) (chars[8] ^ 0x20);
        chars[7] = (char) (chars[2] ^ 0x43);
        return chars;
    }

    /**
     * Seven characters, all derived from chars[3]. Used as sendRequest's log tag.
     */
    private static char[] logTagChars(int seed) {
        char[] chars = new char[7];
        chars[3] = (char) (0xfffff8c2 ^ seed);
        chars[1] = (char) (chars[3] ^ 0x1b);
        chars[2] = (char) (chars[1] ^ 0x1d);
        chars[4] = (char) (chars[2] ^ 0x10);
        chars[5] = (char) (chars[4] ^ 1);
        chars[0] = (char) (chars[3] ^ 6);
        chars[6] = (char) (chars[1] ^ 0x1d);
        return chars;
    }

    /**
     * Value paired with the property name from propertyNameChars.
     */
    private static char[] propertyValueChars(int seed) {
        char[] chars = new char[16];
        chars[7] = (char) (0xffffc00c ^ seed);
        chars[6] = (char) (chars[7] ^ 0x15);
        chars[0] = (char) (chars[7] ^ 0x15);
        chars[10] = (char) (chars[0] ^ 0xf);
        chars[11] = (char) (chars[0] ^ 0x4e);
        chars[12] = (char) (chars[10] ^ 4);
        chars[2] = (char) (chars[10] ^ 0x1e);
        chars[14] = (char) (chars[6] ^ 0xe);
        chars[9] = (char) (chars[2] ^ 0x1f);
        chars[13] = (char) (chars[10] ^ 0x1d);
        chars[3] = (char) (chars[7] ^ 0x18);
        chars[4] = (char) (chars[12] ^ 3);
        chars[5] = (char) (chars[14] ^ 0xc);
        chars[1] = (char) (chars[7] ^ 4);
        chars[15] = (char) (chars[7] ^ 0x1a);
        chars[8] = (char) (chars[10] ^ 7);
        return chars;
    }

    /**
     * Four-character HTTP method passed to setRequestMethod.
     */
    private static char[] requestMethodChars(int seed) {
        char[] chars = new char[4];
        chars[2] = (char) (0x70ad ^ seed);
        chars[3] = (char) (chars[2] ^ 7);
        chars[1] = (char) (chars[2] ^ 0x1c);
        chars[0] = (char) (chars[1] ^ 0x1f);
        return chars;
    }

    /**
     * Format for the debug line, with req.url as its argument.
     */
    private static char[] urlLogFormatChars(int seed) {
        char[] chars = new char[8];
        chars[6] = (char) (0x18f8 ^ seed);
        chars[3] = (char) (chars[6] ^ 5);
        chars[5] = (char) (chars[3] ^ 0);
        chars[1] = (char) (chars[6] ^ 0x57);
        chars[0] = (char) (chars[3] ^ 0x75);
        chars[4] = (char) (chars[5] ^ 0x1d);
        chars[7] = (char) (chars[4] ^ 0x4e);
        chars[2] = (char) (chars[4] ^ 0x51);
        return chars;
    }

    /**
     * Format for the debug line, with the body as its one argument.
     */
    private static char[] bodyLogFormatChars(int seed) {
        char[] chars = new char[12];
        chars[0] = (char) (0x405f ^ seed);
        chars[4] = (char) (chars[0] ^ 0x3f);
        chars[3] = (char) (chars[0] ^ 0x3c);
        chars[10] = (char) (chars[0] ^ 0x75);
        chars[6] = (char) (chars[10] ^ 0x41);
        chars[1] = (char) (chars[3] ^ 0xd);
        chars[9] = (char) (chars[3] ^ 0x4c);
        chars[7] = (char) (chars[10] ^ 5);
        chars[5] = (char) (chars[0] ^ 0x31);
        chars[2] = (char) (chars[3] ^ 0x15);
        chars[8] = (char) (chars[9] ^ 0x1d);
        chars[11] = (char) (chars[4] ^ 0x1c);
        return chars;
    }

    /**
     * Label logged before the per-header lines. It takes no arguments.
     */
    private static char[] headersLogLabelChars(int seed) {
        char[] chars = new char[10];
        chars[6] = (char) (0xffffea65 ^ seed);
        chars[1] = (char) (chars[6] ^ 0x16);
        chars[3] = (char) (chars[1] ^ 1);
        chars[0] = (char) (chars[3] ^ 0x2c);
        chars[5] = (char) (chars[0] ^ 0x3a);
        chars[7] = (char) (chars[6] ^ 0x53);
        chars[4] = (char) (chars[1] ^ 0);
        chars[9] = (char) (chars[6] ^ 0x53);
        chars[2] = (char) (chars[5] ^ 0x13);
        chars[8] = (char) (chars[3] ^ 0x59);
        return chars;
    }

    /**
     * Format applied to each header, with its key and value as the two arguments.
     */
    private static char[] headerLogFormatChars(int seed) {
        char[] chars = new char[9];
        chars[1] = (char) (0xffffce9f ^ seed);
        chars[0] = (char) (chars[1] ^ 0x52);
        chars[3] = (char) (chars[1] ^ 0x28);
        chars[6] = (char) (chars[0] ^ 0x2c);
        chars[5] = (char) (chars[0] ^ 0x29);
        chars[4] = (char) (chars[6] ^ 9);
        chars[2] = (char) (chars[4] ^ 9);
        chars[7] = (char) (chars[3] ^ 0);
        chars[8] = (char) (chars[3] ^ 0x2e);
        return chars;
    }
}
