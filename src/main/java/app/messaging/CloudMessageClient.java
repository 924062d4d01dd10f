/*
 * Runs a process-wide client that numbers outgoing requests, hands them to a messenger connection,
 * and returns each request's task for the caller to await. getInstance builds the single instance
 * on first use, with a one-thread scheduled executor. sendAck and sendData each wrap a code and a
 * Bundle in a request carrying a fresh id, then pass it to enqueue. enqueue offers the request to
 * the current connection and replaces that connection if it refuses. The id counter and the
 * connection are read and written only inside methods synchronized on the client. Its context and
 * scheduler are exposed through static accessors.
 */
package app.messaging;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.cloudmessaging.zze;
import com.google.android.gms.tasks.Task;

import concurrent.NamedThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class CloudMessageClient {

    /**
     * Set once, under the class lock in getInstance.
     */
    public static CloudMessageClient instance;

    /**
     * The application context, taken in the constructor, so a long-lived singleton does not keep a
     * shorter-lived context such as an activity reachable.
     */
    public final Context context;
    public final ScheduledExecutorService scheduler;

    /**
     * The connection that receives new requests; enqueue swaps in a fresh one when this one
     * rejects a request.
     */
    public MessengerConnection connection = new MessengerConnection(this, null);

    /**
     * Next request id. Ids are handed out as 1, 2, 3 and so on, and past Integer.MAX_VALUE the int
     * wraps to negative values.
     */
    public int nextId = 1;

    public CloudMessageClient(Context context, ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one client. Only the
     * context from the first call is used, and later contexts are ignored.
     */
    public static synchronized CloudMessageClient getInstance(Context context) {
        if (instance == null) {
            // Called once, before the first client is constructed.
            zze.zza();
            // Decodes the name handed to the thread factory
            char[] threadNameChars = new char[18];
            threadNameChars[2] = (char) (0xffffd672 ^ 0xffffd601);
            threadNameChars[3] = (char) (threadNameChars[2] ^ 0);
            threadNameChars[15] = (char) (threadNameChars[2] ^ 0x16);
            threadNameChars[7] = (char) (threadNameChars[2] ^ 0x16);
            threadNameChars[8] = (char) (threadNameChars[15] ^ 0x17);
            threadNameChars[14] = (char) (threadNameChars[2] ^ 0x1a);
            threadNameChars[11] = (char) (threadNameChars[2] ^ 0x10);
            threadNameChars[9] = (char) (threadNameChars[15] ^ 0x2c);
            threadNameChars[5] = (char) (threadNameChars[2] ^ 0x1d);
            threadNameChars[0] = (char) (threadNameChars[14] ^ 0x24);
            threadNameChars[10] = (char) (threadNameChars[14] ^ 0x19);
            threadNameChars[6] = (char) (threadNameChars[5] ^ 9);
            threadNameChars[16] = (char) (threadNameChars[0] ^ 0x23);
            threadNameChars[12] = (char) (threadNameChars[14] ^ 0x2a);
            threadNameChars[17] = (char) (threadNameChars[11] ^ 0x17);
            threadNameChars[1] = (char) (threadNameChars[2] ^ 0x16);
            threadNameChars[4] = (char) (threadNameChars[9] ^ 0x2c);
            threadNameChars[13] = (char) (threadNameChars[14] ^ 5);
            String threadName = new String(threadNameChars).intern();
            // One pooled thread runs all scheduled work in order. The unconfigurable wrapper stops
            // holders of the executor from casting it back and changing the pool.
            instance = new CloudMessageClient(context, Executors.unconfigurableScheduledExecutorService(
                    Executors.newScheduledThreadPool(1, new NamedThreadFactory(threadName))));
        }

        return instance;
    }

    public final Task sendAck(int what, Bundle args) {
        // sendAck and sendData differ only in the request class they build; both take a fresh id
        // first.
        return enqueue(new AckRequest(nextRequestId(), what, args));
    }

    public final Task sendData(int what, Bundle args) {
        return enqueue(new DataRequest(nextRequestId(), what, args));
    }

    /**
     * Synchronized so concurrent callers never get the same id. For example, the first call
     * returns 1 and leaves nextId at 2.
     */
    public final synchronized int nextRequestId() {
        return nextId++;
    }

    /**
     * Synchronized so that checking the connection and replacing it happen as one step with
     * respect to other enqueue calls.
     */
    public final synchronized Task enqueue(PendingRequest requst) {
        // Decodes the log tag
        char[] tagChars = new char[18];
        tagChars[1] = (char) (0x2c62 ^ 0x2c07);
        tagChars[2] = (char) (tagChars[1] ^ 0x16);
        tagChars[3] = (char) (tagChars[2] ^ 0);
        tagChars[17] = (char) (tagChars[2] ^ 7);
        tagChars[11] = (char) (tagChars[3] ^ 0x10);
        tagChars[0] = (char) (tagChars[1] ^ 0x28);
        tagChars[9] = (char) (tagChars[2] ^ 0x3a);
        tagChars[8] = (char) (tagChars[3] ^ 1);
        tagChars[16] = (char) (tagChars[3] ^ 0x1d);
        tagChars[14] = (char) (tagChars[11] ^ 0xa);
        tagChars[6] = (char) (tagChars[0] ^ 0x2a);
        tagChars[13] = (char) (tagChars[9] ^ 0x25);
        tagChars[4] = (char) (tagChars[11] ^ 6);
        tagChars[5] = (char) (tagChars[13] ^ 2);
        tagChars[12] = (char) (tagChars[6] ^ 0x24);
        tagChars[7] = (char) (tagChars[2] ^ 0x16);
        tagChars[10] = (char) (tagChars[12] ^ 0x33);
        tagChars[15] = (char) (tagChars[0] ^ 0x28);
        if (Log.isLoggable(new String(tagChars).intern(), Log.DEBUG)) {
            String description = requst.toString();
            char[] prefixChars = new char[9];
            prefixChars[4] = (char) (0x502e ^ 0x504b);
            prefixChars[6] = (char) (prefixChars[4] ^ 0xb);
            prefixChars[0] = (char) (prefixChars[6] ^ 0x3f);
            prefixChars[1] = (char) (prefixChars[6] ^ 0x1b);
            prefixChars[2] = (char) (prefixChars[6] ^ 0xb);
            prefixChars[7] = (char) (prefixChars[1] ^ 0x12);
            prefixChars[8] = (char) (prefixChars[2] ^ 0x45);
            prefixChars[3] = (char) (prefixChars[4] ^ 0x10);
            prefixChars[5] = (char) (prefixChars[0] ^ 0x38);
            new String(prefixChars).intern().concat(description);
        }

        // When the current connection rejects the request, a new connection takes its place and
        // receives the same request. The replacement's return value is not examined.
        if (!connection.sendRequest(requst)) {
            (connection = new MessengerConnection(this, null)).sendRequest(requst);
        }

        // The caller gets the task of the request's own completion source, which completes once
        // that request is answered or failed.
        return requst.completion.getTask();
    }

    /**
     * Static accessor that lets code holding a client reach its scheduler.
     */
    public static ScheduledExecutorService getScheduler(CloudMessageClient client) {
        return client.scheduler;
    }

    public static Context getContext(CloudMessageClient client) {
        return client.context;
    }
}
