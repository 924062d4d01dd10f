/*
 * Keeps one Binder connection to a remote measurement service and routes every request through it.
 * Each public method runs on the worker thread, builds a zzp request info where needed, and hands
 * a Runnable to runOrQueue. runOrQueue runs the task at once when remoteService is set; otherwise
 * it queues the task (up to 1000), arms drainTimer for 60 seconds and calls connectToService. When
 * a binder arrives, setRemoteService stores it, restarts the flush timer and drains the queue, and
 * onServiceDisconnected clears it and reconnects. checkServiceAvailable decides once per instance
 * whether the remote path may be used, caching the answer in serviceAvailable and sometimes in the
 * store.
 */
package app.strings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.RemoteException;

import app.wakelock2.ConnectionTracker;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.internal.measurement.zzpd;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzak;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Manages the connection of the client to the service through Binder.
 *
 */
public final class MeasurementServiceClient2 extends LifecycleGuard {

    /**
     * Binder to the connected service; isConnected is simply a non-null check on this field. Only
     * setRemoteService sets it. disconnectFromService, resetRemoteService and
     * onServiceDisconnected clear it, so queued work always runs against a value that is either
     * live or null.
     */
    public zzgb remoteService;
    /**
     * Cached result of checkServiceAvailable, null until that method first runs; this class
     * assigns it nowhere else. It is volatile, and getServiceAvailable reads it without the
     * worker-thread check, so another thread can observe either null or the settled value.
     */
    public volatile Boolean serviceAvailable;
    /**
     * Raw list of Runnables waiting for a connection, in arrival order. runOrQueue adds to it and
     * stops accepting at 1000 entries; drainPendingTasks runs all entries and then empties it.
     */
    public final List pendingTasks = new ArrayList<>();
    /**
     * Stopwatch built from the handler's clock and restarted by resetFlushTimer each time the
     * service is used successfully or a binder is installed.
     */
    public final Stopwatch clock;
    /**
     * Connection object used in three ways: connectRemote and connectLocal start a bind, release
     * and unbindService end one. getConnector exposes it to static callers.
     */
    public final AppMeasurementServiceConnection connector;
    /**
     * Scheduled with the FLUSH_DELAY flag value every time resetFlushTimer runs, so it is rearmed
     * after every successful remote call.
     */
    public final Alignment flushTimer;
    /**
     * Armed for 60000 ms whenever a task is queued while disconnected, and cancelled at the end of
     * drainPendingTasks once the queue is empty.
     */
    public final Alignment drainTimer;

    /**
     * Passes the handler to LifecycleGuard and gives both timers this client plus the handler. The
     * connector is created with this instance before any connection is attempted, so it can call
     * back into setRemoteService and the static helpers.
     */
    public MeasurementServiceClient2(MeasurementContext handler) {
        super(handler);
        clock = new Stopwatch(handler.getClock());
        connector = new AppMeasurementServiceConnection(this);
        flushTimer = new ServiceTask3(this, handler);
        drainTimer = new StartupLogger(this, handler);
    }

    /**
     * Static disconnect handler. It acts only when a binder is set, so a repeated callback, or one
     * arriving after disconnectFromService has already nulled the field, does nothing. Otherwise
     * it clears the binder, logs the component name at verbose level and starts a new connection
     * at once. Tasks queued from now on wait for that new connection.
     */
    public static void onServiceDisconnected(MeasurementServiceClient2 client, ComponentName name) {
        client.checkOnWorkerThread();
        if (client.remoteService != null) {
            client.remoteService = null;
            ScopedLogger log = client.getEventSink().verbose();
            // Builds a fixed 43-character log message. Element 36 comes from a constant
            // expression, and every other element is an earlier element XORed with a small
            // constant, so the assignment order matters.
            char[] cs = new char[43];
            cs[36] = (char) (0x4030 ^ 0x4063);
            cs[17] = (char) (cs[36] ^ 0x73);
            cs[3] = (char) (cs[17] ^ 0x43);
            cs[41] = (char) (cs[17] ^ 0x43);
            cs[14] = (char) (cs[41] ^ 0x11);
            cs[33] = (char) (cs[41] ^ 6);
            cs[0] = (char) (cs[14] ^ 0x36);
            cs[22] = (char) (cs[17] ^ 0x43);
            cs[29] = (char) (cs[17] ^ 0x55);
            cs[16] = (char) (cs[0] ^ 0x29);
            cs[9] = (char) (cs[3] ^ 0x17);
            cs[25] = (char) (cs[29] ^ 0x38);
            cs[30] = (char) (cs[14] ^ 0);
            cs[40] = (char) (cs[30] ^ 0x1b);
            cs[18] = (char) (cs[14] ^ 0x16);
            cs[23] = (char) (cs[14] ^ 0x17);
            cs[19] = (char) (cs[29] ^ 0x10);
            cs[12] = (char) (cs[0] ^ 0x64);
            cs[5] = (char) (cs[9] ^ 0x1a);
            cs[28] = (char) (cs[30] ^ 1);
            cs[15] = (char) (cs[40] ^ 6);
            cs[39] = (char) (cs[16] ^ 0x1b);
            cs[35] = (char) (cs[9] ^ 0);
            cs[21] = (char) (cs[39] ^ 0x1f);
            cs[20] = (char) (cs[23] ^ 0x13);
            cs[6] = (char) (cs[3] ^ 0xd);
            cs[38] = (char) (cs[0] ^ 0x36);
            cs[27] = (char) (cs[22] ^ 2);
            cs[2] = (char) (cs[5] ^ 0x1d);
            cs[7] = (char) (cs[25] ^ 0x28);
            cs[4] = (char) (cs[23] ^ 0xa);
            cs[10] = (char) (cs[5] ^ 0xb);
            cs[24] = (char) (cs[5] ^ 0x4e);
            cs[31] = (char) (cs[4] ^ 0xa);
            cs[8] = (char) (cs[30] ^ 0x11);
            cs[1] = (char) (cs[0] ^ 0x2d);
            cs[34] = (char) (cs[7] ^ 0xb);
            cs[11] = (char) (cs[27] ^ 5);
            cs[26] = (char) (cs[25] ^ 0x28);
            cs[42] = (char) (cs[4] ^ 0xa);
            cs[37] = (char) (cs[36] ^ 0x36);
            cs[32] = (char) (cs[41] ^ 0xe);
            cs[13] = (char) (cs[2] ^ 0x15);
            // Interned so repeated disconnects reuse one String instance; the disconnected
            // ComponentName is logged as the value.
            log.logOne(new String(cs).intern(), name);
            client.checkOnWorkerThread();
            // remoteService was nulled just above, so connectToService will not take its early
            // return and goes on to the availability decision and a fresh bind.
            client.connectToService();
        }
    }

    /**
     * Clears the binder without unbinding, logging, reconnecting or draining the queue. The
     * service argument is ignored, so the field ends up null whatever is passed.
     */
    public static void resetRemoteService(MeasurementServiceClient2 client, zzgb service) {
        client.remoteService = null;
    }

    /**
     * Static pass-throughs like this one give other classes access to the connector, the private
     * queue drain, the private flush-timer restart and the current binder.
     */
    public static AppMeasurementServiceConnection getConnector(MeasurementServiceClient2 client) {
        return client.connector;
    }

    /**
     * Runs drainPendingTasks directly. That method does not check the connection, so queued tasks
     * run even when remoteService is null.
     */
    public static void runPendingTasks(MeasurementServiceClient2 client) {
        client.drainPendingTasks();
    }

    public static void restartFlushTimer(MeasurementServiceClient2 client) {
        client.resetFlushTimer();
    }

    public static zzgb getRemoteService(MeasurementServiceClient2 client) {
        return client.remoteService;
    }

    @Override
    public final boolean needsInitialization() {
        return false;
    }

    /**
     * Runs every queued task in insertion order on the calling thread and then discards the queue.
     * It does not look at remoteService, so each task must cope with a null binder itself, as the
     * lambdas in sendDataToService and resetService do. setRemoteService calls it right after a
     * binder is installed, and runPendingTasks exposes it statically.
     */
    private final void drainPendingTasks() {
        checkOnWorkerThread();
        ScopedLogger log = getEventSink().verbose();
        // Boxed because logValue takes an object; with 3 queued tasks the count 3 is logged before
        // any of them runs.
        Integer count = pendingTasks.size();
        // Fixed 34-character message built by XOR chaining from the constant at index 12; each
        // later element depends only on one already set.
        char[] cs = new char[34];
        cs[12] = (char) (0x7199 ^ 0x71ec);
        cs[2] = (char) (cs[12] ^ 0x1a);
        cs[28] = (char) (cs[12] ^ 0x55);
        cs[23] = (char) (cs[2] ^ 0x1d);
        cs[13] = (char) (cs[12] ^ 0x10);
        cs[29] = (char) (cs[28] ^ 0x54);
        cs[0] = (char) (cs[2] ^ 0x3f);
        cs[5] = (char) (cs[12] ^ 6);
        cs[15] = (char) (cs[5] ^ 0x16);
        cs[30] = (char) (cs[12] ^ 0x14);
        cs[24] = (char) (cs[0] ^ 0x26);
        cs[7] = (char) (cs[28] ^ 0x49);
        cs[1] = (char) (cs[13] ^ 0x17);
        cs[18] = (char) (cs[0] ^ 0x25);
        cs[17] = (char) (cs[5] ^ 0x53);
        cs[8] = (char) (cs[0] ^ 0x3e);
        cs[16] = (char) (cs[15] ^ 1);
        cs[27] = (char) (cs[18] ^ 0x10);
        cs[33] = (char) (cs[28] ^ 0x53);
        cs[4] = (char) (cs[18] ^ 0x10);
        cs[3] = (char) (cs[30] ^ 2);
        cs[10] = (char) (cs[15] ^ 0x45);
        cs[19] = (char) (cs[4] ^ 0x15);
        cs[11] = (char) (cs[15] ^ 0x14);
        cs[9] = (char) (cs[10] ^ 0x47);
        cs[21] = (char) (cs[7] ^ 0x1a);
        cs[31] = (char) (cs[4] ^ 0x16);
        cs[20] = (char) (cs[29] ^ 0x54);
        cs[6] = (char) (cs[3] ^ 0x10);
        cs[26] = (char) (cs[10] ^ 0x43);
        cs[14] = (char) (cs[21] ^ 6);
        cs[22] = (char) (cs[17] ^ 0x45);
        cs[25] = (char) (cs[5] ^ 0x1a);
        cs[32] = (char) (cs[8] ^ 5);
        log.logOne(new String(cs).intern(), count);
        for (Runnable task : (List<Runnable>) pendingTasks) {
            try {
                // A RuntimeException from one task is caught and logged, and the loop moves on to
                // the next task. Errors and checked exceptions wrapped otherwise are not caught,
                // so they would skip the clear and the timer cancel below.
                task.run();
            } catch (RuntimeException error) {
                ScopedLogger log2 = getEventSink().error();
                // Fixed 35-character error text built by the same XOR chaining, logged with the
                // thrown exception as its value.
                char[] errorChars = new char[35];
                errorChars[28] = (char) (0x472d ^ 0x474a);
                errorChars[9] = (char) (errorChars[28] ^ 0x17);
                errorChars[20] = (char) (errorChars[9] ^ 0x50);
                errorChars[14] = (char) (errorChars[9] ^ 0x50);
                errorChars[34] = (char) (errorChars[28] ^ 2);
                errorChars[5] = (char) (errorChars[34] ^ 0);
                errorChars[15] = (char) (errorChars[28] ^ 0x10);
                errorChars[6] = (char) (errorChars[5] ^ 0x1d);
                errorChars[7] = (char) (errorChars[6] ^ 0x1b);
                errorChars[12] = (char) (errorChars[20] ^ 0x4f);
                errorChars[19] = (char) (errorChars[7] ^ 6);
                errorChars[27] = (char) (errorChars[12] ^ 1);
                errorChars[1] = (char) (errorChars[12] ^ 0xe);
                errorChars[31] = (char) (errorChars[9] ^ 5);
                errorChars[22] = (char) (errorChars[5] ^ 9);
                errorChars[32] = (char) (errorChars[1] ^ 4);
                errorChars[13] = (char) (errorChars[20] ^ 0x4e);
                errorChars[17] = (char) (errorChars[20] ^ 0x49);
                errorChars[21] = (char) (errorChars[22] ^ 0xa);
                errorChars[29] = (char) (errorChars[32] ^ 0x45);
                errorChars[30] = (char) (errorChars[1] ^ 0x10);
                errorChars[16] = (char) (errorChars[13] ^ 6);
                errorChars[4] = (char) (errorChars[27] ^ 0x4e);
                errorChars[0] = (char) (errorChars[7] ^ 0x37);
                errorChars[26] = (char) (errorChars[32] ^ 0xc);
                errorChars[10] = (char) (errorChars[28] ^ 0x13);
                errorChars[25] = (char) (errorChars[9] ^ 0x18);
                errorChars[3] = (char) (errorChars[34] ^ 0xe);
                errorChars[23] = (char) (errorChars[22] ^ 0x19);
                errorChars[8] = (char) (errorChars[12] ^ 0xa);
                errorChars[24] = (char) (errorChars[21] ^ 0x15);
                errorChars[11] = (char) (errorChars[27] ^ 7);
                errorChars[33] = (char) (errorChars[23] ^ 0);
                errorChars[18] = (char) (errorChars[22] ^ 0);
                errorChars[2] = (char) (errorChars[29] ^ 0x53);
                log2.logOne(new String(errorChars).intern(), error);
            }
        }
        // Cleared only after the whole loop, so tasks that threw are dropped together with the
        // successful ones; nothing is retried.
        pendingTasks.clear();
        // The queue is empty now, so the 60-second timer armed by runOrQueue is no longer needed.
        drainTimer.cancel();
    }

    /**
     * Static helper that logs and unbinds only while a binder is set; when already disconnected it
     * does nothing. Unlike onServiceDisconnected it does not reconnect.
     */
    public static void disconnectIfConnected(MeasurementServiceClient2 client) {
        client.checkOnWorkerThread();
        if (client.isConnected()) {
            ScopedLogger disconnectLog = client.getEventSink().verbose();
            // Fixed 42-character verbose message. The seed at index 23 is an XOR of two
            // sign-extended int constants cast to char, and the rest follow from it.
            char[] cs = new char[42];
            cs[23] = (char) (0xffffa39b ^ 0xffffa3f5);
            cs[39] = (char) (cs[23] ^ 7);
            cs[12] = (char) (cs[39] ^ 0xd);
            cs[1] = (char) (cs[23] ^ 0);
            cs[32] = (char) (cs[39] ^ 1);
            cs[4] = (char) (cs[39] ^ 0x1d);
            cs[0] = (char) (cs[4] ^ 0x3d);
            cs[17] = (char) (cs[1] ^ 0);
            cs[8] = (char) (cs[4] ^ 0);
            cs[36] = (char) (cs[4] ^ 0x11);
            cs[25] = (char) (cs[1] ^ 0x4e);
            cs[11] = (char) (cs[12] ^ 0x44);
            cs[41] = (char) (cs[39] ^ 0xc);
            cs[24] = (char) (cs[32] ^ 0xf);
            cs[22] = (char) (cs[8] ^ 0x1d);
            cs[28] = (char) (cs[12] ^ 0xb);
            cs[15] = (char) (cs[12] ^ 7);
            cs[31] = (char) (cs[8] ^ 0);
            cs[18] = (char) (cs[4] ^ 0x1a);
            cs[5] = (char) (cs[12] ^ 0xd);
            cs[19] = (char) (cs[25] ^ 0x45);
            cs[2] = (char) (cs[15] ^ 2);
            cs[35] = (char) (cs[12] ^ 0x17);
            cs[26] = (char) (cs[19] ^ 3);
            cs[16] = (char) (cs[35] ^ 0x1c);
            cs[7] = (char) (cs[11] ^ 0x49);
            cs[30] = (char) (cs[12] ^ 0x44);
            cs[13] = (char) (cs[39] ^ 0);
            cs[40] = (char) (cs[4] ^ 0x17);
            cs[34] = (char) (cs[1] ^ 0x4e);
            cs[6] = (char) (cs[17] ^ 0x18);
            cs[21] = (char) (cs[31] ^ 0);
            cs[29] = (char) (cs[16] ^ 2);
            cs[33] = (char) (cs[36] ^ 0);
            cs[14] = (char) (cs[4] ^ 7);
            cs[37] = (char) (cs[7] ^ 0x1b);
            cs[9] = (char) (cs[41] ^ 0x1c);
            cs[3] = (char) (cs[12] ^ 7);
            cs[20] = (char) (cs[22] ^ 0xa);
            cs[38] = (char) (cs[26] ^ 0x10);
            cs[27] = (char) (cs[8] ^ 6);
            cs[10] = (char) (cs[6] ^ 0x5a);
            disconnectLog.logPlain(new String(cs).intern());
            client.disconnectFromService();
        }
    }

    /**
     * Marks a use of the service: restarts the stopwatch, then schedules flushTimer with the
     * FLUSH_DELAY value. It is called after each successful D0, F and m0 call and when a binder is
     * installed.
     */
    private final void resetFlushTimer() {
        checkOnWorkerThread();
        clock.start();
        // The flag is read with a null argument and cast to Long, so a flag holding another type
        // would throw ClassCastException here.
        Long flushInterval = (Long) MeasurementFlags.FLUSH_DELAY.get(null);
        flushTimer.schedule(flushInterval);
    }

    /**
     * Single entry point for work that needs the service. Connected: the task runs synchronously
     * and never touches the queue. Disconnected: it is queued, unless the queue is full, in which
     * case it is dropped. Everything happens on the worker thread, so a task queued earlier always
     * runs in drainPendingTasks before any later task can take the direct path.
     */
    private final void runOrQueue(final Runnable task) {
        checkOnWorkerThread();
        if (isConnected()) {
            // Runs inside the caller's stack, so exceptions from a directly run task propagate to
            // the caller instead of being caught as in drainPendingTasks.
            task.run();
            return;
        }
        // Capacity rule: with 1000 tasks already waiting, the next one is logged as an error and
        // discarded, and no connection attempt is made for it. The int size is widened to compare
        // with the long literal.
        if (pendingTasks.size() >= 1000L) {
            ScopedLogger overflowLog = getEventSink().error();
            // Fixed 48-character overflow message built by XOR chaining from index 34.
            char[] cs = new char[48];
            cs[34] = (char) (0x1f1d ^ 0x1f78);
            cs[14] = (char) (cs[34] ^ 4);
            cs[44] = (char) (cs[14] ^ 2);
            cs[24] = (char) (cs[34] ^ 0xb);
            cs[6] = (char) (cs[44] ^ 7);
            cs[0] = (char) (cs[6] ^ 0x20);
            cs[37] = (char) (cs[34] ^ 0xc);
            cs[30] = (char) (cs[34] ^ 0x14);
            cs[4] = (char) (cs[34] ^ 4);
            cs[11] = (char) (cs[24] ^ 0xa);
            cs[18] = (char) (cs[4] ^ 0);
            cs[22] = (char) (cs[0] ^ 0x31);
            cs[1] = (char) (cs[30] ^ 0x18);
            cs[8] = (char) (cs[4] ^ 0xf);
            cs[13] = (char) (cs[18] ^ 0x15);
            cs[21] = (char) (cs[24] ^ 0x1c);
            cs[32] = (char) (cs[1] ^ 0xc);
            cs[42] = (char) (cs[21] ^ 0x17);
            cs[43] = (char) (cs[11] ^ 5);
            cs[15] = (char) (cs[43] ^ 0x4f);
            cs[20] = (char) (cs[32] ^ 0x45);
            cs[3] = (char) (cs[37] ^ 0xa);
            cs[2] = (char) (cs[43] ^ 0x12);
            cs[7] = (char) (cs[4] ^ 8);
            cs[5] = (char) (cs[21] ^ 0);
            cs[39] = (char) (cs[20] ^ 0x45);
            cs[33] = (char) (cs[43] ^ 0x14);
            cs[12] = (char) (cs[21] ^ 0x13);
            cs[27] = (char) (cs[2] ^ 0x1f);
            cs[38] = (char) (cs[33] ^ 0xf);
            cs[26] = (char) (cs[5] ^ 0x10);
            cs[29] = (char) (cs[2] ^ 0x53);
            cs[28] = (char) (cs[18] ^ 4);
            cs[9] = (char) (cs[20] ^ 0x47);
            cs[31] = (char) (cs[5] ^ 7);
            cs[46] = (char) (cs[15] ^ 0x4b);
            cs[41] = (char) (cs[32] ^ 0x17);
            cs[36] = (char) (cs[27] ^ 0x1f);
            cs[47] = (char) (cs[7] ^ 0xd);
            cs[35] = (char) (cs[34] ^ 0x45);
            cs[19] = (char) (cs[13] ^ 0xc);
            cs[16] = (char) (cs[1] ^ 0x49);
            cs[17] = (char) (cs[31] ^ 0x38);
            cs[45] = (char) (cs[46] ^ 0xd);
            cs[25] = (char) (cs[14] ^ 0);
            cs[10] = (char) (cs[27] ^ 0x4c);
            cs[40] = (char) (cs[31] ^ 0x55);
            cs[23] = (char) (cs[46] ^ 0xb);
            String desc = new String(cs).intern();
            overflowLog.logPlain(desc);
            return;
        }
        // Queue first, then arm the timer, then start connecting. The task is already in the list
        // if a binder arrives during connectToService, and every queued task reschedules
        // drainTimer for 60000 ms.
        pendingTasks.add(task);
        drainTimer.schedule(60000L);
        connectToService();
    }

    /**
     * Builds the per-request zzp through the identity table. With isGeneric true the event sink's
     * tag is passed, otherwise null. sendAppInfo, sendEvent, sendUserAttribute,
     * sendConditionalUserProperty, fetchData and clearStoredEvents pass true; every other caller
     * passes false.
     */
    public final zzp getRequestInfo(boolean isGeneric) {
        StringTable9 table = getIdentity();
        String name = isGeneric ? getEventSink().getTag() : null;
        return table.buildRequestInfo(name);
    }


    /**
     * Ends the bind in order: release the connector, unbind through ConnectionTracker, then null
     * the binder. Pending tasks stay queued, and no reconnect is started.
     */
    public final void disconnectFromService() {
        checkOnWorkerThread();
        requireInitialized();
        connector.release();
        try {
            // The bind may already be gone. IllegalArgumentException and IllegalStateException
            // from the unbind are ignored so that the binder below is still cleared.
            ConnectionTracker.getInstance().unbind(getContext(), connector);
        } catch (IllegalArgumentException e) {
            // not bound
        } catch (IllegalStateException e) {
            // not bound
        }
        // Cleared after the unbind regardless of whether it threw, so isConnected reports false
        // from here on.
        remoteService = null;
    }

    /**
     * Optionally wipes local data, then asks the service to sync. The store is cleared when
     * clearLocal is true unless zzpd.zza() is true and KEEP_LOCAL_DATA is enabled. For example,
     * zza() false with clearLocal true always clears; zza() true with the flag on never clears.
     */
    public final void syncData(boolean clearLocal) {
        checkOnWorkerThread();
        requireInitialized();
        if ((!zzpd.zza() || !getConfig().isEnabled(MeasurementFlags.KEEP_LOCAL_DATA)) && clearLocal) {
            getLocalStore().clear();
        }
        // isServiceAtMinVersion returns true when the service is unavailable, so the sync task is
        // also queued in that case. It is skipped only when an available service reports a version
        // below MIN_SERVICE_VERSION.
        if (isServiceAtMinVersion()) {
            zzp requestInfo = getRequestInfo(false);
            runOrQueue(new DataSyncTask(this, requestInfo));
        }
    }

    /**
     * Sends the current request info to the service through D0. The work is wrapped in a lambda
     * because it may run later from the queue.
     */
    public final void sendDataToService() {
        checkOnWorkerThread();
        requireInitialized();
        runOrQueue(() -> {
            // The binder is read when the lambda runs, not when it was created, and is kept in a
            // local so the null check and the call use the same object. A drain while disconnected
            // sees null here.
            zzgb bridge = remoteService;
            if (bridge == null) {
                ScopedLogger log = getEventSink().error();
                // Fixed 46-character error text logged when the task runs without a binder; the
                // task then ends without retrying or requeueing.
                char[] cs = new char[46];
                cs[16] = (char) (0xffffa8d2 ^ 0xffffa8bf);
                cs[7] = (char) (cs[16] ^ 0x19);
                cs[1] = (char) (cs[7] ^ 0x15);
                cs[28] = (char) (cs[16] ^ 8);
                cs[13] = (char) (cs[7] ^ 0x10);
                cs[20] = (char) (cs[28] ^ 0xa);
                cs[10] = (char) (cs[28] ^ 0x16);
                cs[29] = (char) (cs[28] ^ 0x11);
                cs[36] = (char) (cs[16] ^ 0x19);
                cs[35] = (char) (cs[7] ^ 0x54);
                cs[21] = (char) (cs[16] ^ 3);
                cs[39] = (char) (cs[20] ^ 0x1c);
                cs[6] = (char) (cs[29] ^ 0x54);
                cs[41] = (char) (cs[13] ^ 0x16);
                cs[24] = (char) (cs[35] ^ 0x4e);
                cs[0] = (char) (cs[6] ^ 0x66);
                cs[42] = (char) (cs[21] ^ 0x18);
                cs[26] = (char) (cs[39] ^ 0x53);
                cs[32] = (char) (cs[0] ^ 0x28);
                cs[37] = (char) (cs[29] ^ 0x1b);
                cs[3] = (char) (cs[6] ^ 0x4c);
                cs[9] = (char) (cs[36] ^ 0x54);
                cs[31] = (char) (cs[1] ^ 8);
                cs[33] = (char) (cs[41] ^ 0x15);
                cs[34] = (char) (cs[39] ^ 0);
                cs[38] = (char) (cs[37] ^ 0x4f);
                cs[40] = (char) (cs[37] ^ 0xa);
                cs[19] = (char) (cs[26] ^ 0x43);
                cs[15] = (char) (cs[35] ^ 0x64);
                cs[44] = (char) (cs[19] ^ 0);
                cs[18] = (char) (cs[41] ^ 0x52);
                cs[2] = (char) (cs[7] ^ 0x1d);
                cs[8] = (char) (cs[36] ^ 0x1b);
                cs[22] = (char) (cs[42] ^ 5);
                cs[23] = (char) (cs[40] ^ 0);
                cs[43] = (char) (cs[21] ^ 7);
                cs[14] = (char) (cs[18] ^ 0);
                cs[5] = (char) (cs[43] ^ 0xd);
                cs[45] = (char) (cs[32] ^ 0xb);
                cs[27] = (char) (cs[3] ^ 0x1f);
                cs[11] = (char) (cs[34] ^ 0x16);
                cs[4] = (char) (cs[24] ^ 0xb);
                cs[30] = (char) (cs[45] ^ 0x11);
                cs[25] = (char) (cs[10] ^ 7);
                cs[17] = (char) (cs[27] ^ 0x12);
                cs[12] = (char) (cs[17] ^ 0xf);
                log.logPlain(new String(cs).intern());
                return;
            }
            try {
                // Built inside the task rather than at queue time, so the request reflects
                // identity state at the moment of sending.
                zzp requestInfo = getRequestInfo(false);
                Preconditions.checkNotNull(requestInfo);
                bridge.D0(requestInfo);
                // Only reached when D0 returned normally; a failed call does not restart the flush
                // timer.
                resetFlushTimer();
                return;
            } catch (RemoteException exception) {
                ScopedLogger log = getEventSink().error();
                char[] cs = new char[50];
                cs[44] = (char) (0x29c7 ^ 0x29a2);
                cs[23] = (char) (cs[44] ^ 0);
                cs[1] = (char) (cs[23] ^ 4);
                cs[4] = (char) (cs[44] ^ 0);
                cs[38] = (char) (cs[23] ^ 0x45);
                cs[48] = (char) (cs[1] ^ 2);
                cs[3] = (char) (cs[23] ^ 9);
                cs[15] = (char) (cs[1] ^ 0x25);
                cs[21] = (char) (cs[4] ^ 0xb);
                cs[17] = (char) (cs[38] ^ 0x41);
                cs[31] = (char) (cs[44] ^ 0xc);
                cs[0] = (char) (cs[38] ^ 0x66);
                cs[19] = (char) (cs[17] ^ 2);
                cs[13] = (char) (cs[0] ^ 0x22);
                cs[40] = (char) (cs[23] ^ 0xd);
                cs[34] = (char) (cs[13] ^ 0x17);
                cs[7] = (char) (cs[17] ^ 0x15);
                cs[11] = (char) (cs[34] ^ 0x16);
                cs[6] = (char) (cs[31] ^ 0x49);
                cs[36] = (char) (cs[38] ^ 0x54);
                cs[37] = (char) (cs[21] ^ 1);
                cs[30] = (char) (cs[37] ^ 0x1b);
                cs[29] = (char) (cs[0] ^ 0x32);
                cs[25] = (char) (cs[44] ^ 0x11);
                cs[39] = (char) (cs[29] ^ 0);
                cs[35] = (char) (cs[34] ^ 0x53);
                cs[49] = (char) (cs[29] ^ 0x11);
                cs[16] = (char) (cs[0] ^ 0x2b);
                cs[24] = (char) (cs[37] ^ 1);
                cs[26] = (char) (cs[30] ^ 0x54);
                cs[47] = (char) (cs[0] ^ 0x2f);
                cs[41] = (char) (cs[30] ^ 0x11);
                cs[43] = (char) (cs[16] ^ 0x1e);
                cs[14] = (char) (cs[40] ^ 0x48);
                cs[2] = (char) (cs[13] ^ 0xd);
                cs[12] = (char) (cs[49] ^ 0xb);
                cs[46] = (char) (cs[49] ^ 0x13);
                cs[42] = (char) (cs[40] ^ 0x48);
                cs[27] = (char) (cs[42] ^ 0x53);
                cs[22] = (char) (cs[38] ^ 0x53);
                cs[10] = (char) (cs[30] ^ 7);
                cs[20] = (char) (cs[3] ^ 3);
                cs[5] = (char) (cs[25] ^ 0x10);
                cs[33] = (char) (cs[11] ^ 2);
                cs[8] = (char) (cs[39] ^ 0x1b);
                cs[32] = (char) (cs[41] ^ 0xb);
                cs[45] = (char) (cs[47] ^ 0x1b);
                cs[28] = (char) (cs[45] ^ 0x17);
                cs[9] = (char) (cs[3] ^ 0x4c);
                cs[18] = (char) (cs[8] ^ 0x4f);
                log.logOne(new String(cs).intern(), exception);
                return;
            }
        });
    }


    /**
     * Chooses how to connect, in order. Already connected: nothing. Cached availability true:
     * remote bind through connectRemote. Client-only configuration: stop silently. Otherwise it
     * looks for a service class inside this app's own package and binds to it locally; if none
     * resolves, it logs an error and no connection is started.
     */
    public final void connectToService() {
        checkOnWorkerThread();
        requireInitialized();
        if (isConnected()) {
            return;
        }

        // May compute and persist availability on first use; later calls reuse the cached
        // serviceAvailable.
        if (this.checkServiceAvailable()) {
            connector.connectRemote();
            return;
        }
        // Remote path unavailable and the configuration is client-only: no local fallback and no
        // log entry.
        if (getConfig().isClientOnly()) {
            return;
        }
        PackageManager pm = getContext().getPackageManager();
        Intent intent = new Intent();
        Context context = getContext();
        // The class name comes from decryptCharsD with a constant int key; the sum stays inside
        // int range. The same name is used for the lookup and for the ComponentName below.
        String name = new String(decryptCharsD(1255071686 + 409229688 + 40)).intern();
        // setClassName with a Context targets the app's own package. MATCH_DEFAULT_ONLY limits
        // results to services that would match a default intent.
        List<ResolveInfo> queryIntentServices = pm.queryIntentServices(intent.setClassName
                        (context, name)
                , PackageManager.MATCH_DEFAULT_ONLY);
        // A null or empty result falls through to the error log at the end; only a resolved
        // service leads to a local bind.
        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
            // The action string comes from decryptCharsE. Setting the component explicitly makes
            // the intent address exactly the class found above.
            Intent intent2 = new Intent(new String(decryptCharsE((0x40712f15 ^ 0x54639815) + 16)).intern());
            Context handler = getContext();
            ComponentName componentName2 = new ComponentName(handler, name);
            Intent envelope2 = intent2.setComponent(componentName2);
            connector.connectLocal(envelope2);
            return;
        }
        ScopedLogger log = getEventSink().error();
        // Fixed 127-character error message, logged when neither a remote nor a local service can
        // be used.
        char[] cs = new char[127];
        cs[87] = (char) (0x1c53 ^ 0x1c36);
        cs[119] = (char) (cs[87] ^ 8);
        cs[19] = (char) (cs[119] ^ 8);
        cs[61] = (char) (cs[119] ^ 0xc);
        cs[37] = (char) (cs[61] ^ 0xc);
        cs[44] = (char) (cs[119] ^ 0x1d);
        cs[51] = (char) (cs[61] ^ 0);
        cs[80] = (char) (cs[44] ^ 0);
        cs[32] = (char) (cs[51] ^ 0);
        cs[116] = (char) (cs[87] ^ 0x15);
        cs[108] = (char) (cs[119] ^ 4);
        cs[97] = (char) (cs[116] ^ 0x13);
        cs[91] = (char) (cs[44] ^ 4);
        cs[109] = (char) (cs[80] ^ 0x1e);
        cs[49] = (char) (cs[91] ^ 0x1a);
        cs[122] = (char) (cs[80] ^ 0x19);
        cs[31] = (char) (cs[87] ^ 0);
        cs[115] = (char) (cs[61] ^ 0);
        cs[79] = (char) (cs[115] ^ 0x11);
        cs[71] = (char) (cs[97] ^ 6);
        cs[110] = (char) (cs[91] ^ 0x54);
        cs[59] = (char) (cs[80] ^ 0x1c);
        cs[2] = (char) (cs[115] ^ 0);
        cs[95] = (char) (cs[19] ^ 0x13);
        cs[67] = (char) (cs[110] ^ 0x47);
        cs[121] = (char) (cs[79] ^ 0x1e);
        cs[6] = (char) (cs[2] ^ 0x41);
        cs[93] = (char) (cs[87] ^ 0);
        cs[52] = (char) (cs[71] ^ 0x11);
        cs[42] = (char) (cs[49] ^ 7);
        cs[94] = (char) (cs[91] ^ 6);
        cs[29] = (char) (cs[115] ^ 0x41);
        cs[124] = (char) (cs[121] ^ 0xb);
        cs[113] = (char) (cs[122] ^ 0xc);
        cs[39] = (char) (cs[32] ^ 0xf);
        cs[64] = (char) (cs[31] ^ 0x45);
        cs[101] = (char) (cs[59] ^ 9);
        cs[26] = (char) (cs[79] ^ 0x13);
        cs[24] = (char) (cs[31] ^ 9);
        cs[28] = (char) (cs[109] ^ 2);
        cs[92] = (char) (cs[19] ^ 0x36);
        cs[66] = (char) (cs[101] ^ 0);
        cs[106] = (char) (cs[51] ^ 4);
        cs[105] = (char) (cs[113] ^ 6);
        cs[34] = (char) (cs[121] ^ 0x1b);
        cs[14] = (char) (cs[101] ^ 0x17);
        cs[10] = (char) (cs[108] ^ 0x1c);
        cs[102] = (char) (cs[24] ^ 0x1e);
        cs[60] = (char) (cs[106] ^ 0);
        cs[107] = (char) (cs[6] ^ 0);
        cs[76] = (char) (cs[59] ^ 9);
        cs[46] = (char) (cs[109] ^ 0xb);
        cs[81] = (char) (cs[87] ^ 0x28);
        cs[74] = (char) (cs[95] ^ 2);
        cs[99] = (char) (cs[26] ^ 0x43);
        cs[118] = (char) (cs[93] ^ 0x45);
        cs[68] = (char) (cs[76] ^ 0xc);
        cs[3] = (char) (cs[32] ^ 3);
        cs[27] = (char) (cs[14] ^ 0x13);
        cs[111] = (char) (cs[92] ^ 0x27);
        cs[84] = (char) (cs[42] ^ 0x1a);
        cs[57] = (char) (cs[14] ^ 0x52);
        cs[65] = (char) (cs[14] ^ 0);
        cs[85] = (char) (cs[124] ^ 0x10);
        cs[86] = (char) (cs[42] ^ 0x1b);
        cs[11] = (char) (cs[85] ^ 6);
        cs[20] = (char) (cs[31] ^ 0x45);
        cs[22] = (char) (cs[102] ^ 0);
        cs[70] = (char) (cs[14] ^ 6);
        cs[78] = (char) (cs[27] ^ 0x20);
        cs[56] = (char) (cs[107] ^ 0xe);
        cs[126] = (char) (cs[122] ^ 0x1d);
        cs[33] = (char) (cs[126] ^ 7);
        cs[17] = (char) (cs[93] ^ 0xa);
        cs[89] = (char) (cs[70] ^ 0x11);
        cs[4] = (char) (cs[91] ^ 0x18);
        cs[72] = (char) (cs[99] ^ 0x52);
        cs[117] = (char) (cs[94] ^ 2);
        cs[21] = (char) (cs[97] ^ 0xc);
        cs[15] = (char) (cs[29] ^ 0x45);
        cs[16] = (char) (cs[14] ^ 0x1f);
        cs[103] = (char) (cs[93] ^ 0x13);
        cs[1] = (char) (cs[95] ^ 0x18);
        cs[90] = (char) (cs[39] ^ 0);
        cs[104] = (char) (cs[99] ^ 0x49);
        cs[50] = (char) (cs[29] ^ 0x54);
        cs[62] = (char) (cs[93] ^ 0x16);
        cs[120] = (char) (cs[94] ^ 0x13);
        cs[100] = (char) (cs[67] ^ 0x14);
        cs[35] = (char) (cs[86] ^ 0);
        cs[12] = (char) (cs[105] ^ 6);
        cs[47] = (char) (cs[10] ^ 0x18);
        cs[114] = (char) (cs[107] ^ 0);
        cs[43] = (char) (cs[49] ^ 3);
        cs[55] = (char) (cs[24] ^ 2);
        cs[123] = (char) (cs[16] ^ 0xb);
        cs[38] = (char) (cs[76] ^ 0);
        cs[73] = (char) (cs[115] ^ 0x41);
        cs[82] = (char) (cs[17] ^ 0xa);
        cs[23] = (char) (cs[1] ^ 0x4e);
        cs[63] = (char) (cs[99] ^ 0x45);
        cs[45] = (char) (cs[123] ^ 0xa);
        cs[88] = (char) (cs[76] ^ 8);
        cs[53] = (char) (cs[102] ^ 0x1b);
        cs[98] = (char) (cs[17] ^ 0xa);
        cs[5] = (char) (cs[55] ^ 0xb);
        cs[7] = (char) (cs[35] ^ 6);
        cs[75] = (char) (cs[88] ^ 5);
        cs[48] = (char) (cs[88] ^ 8);
        cs[30] = (char) (cs[52] ^ 0x19);
        cs[77] = (char) (cs[61] ^ 0x41);
        cs[8] = (char) (cs[88] ^ 2);
        cs[83] = (char) (cs[110] ^ 0x41);
        cs[58] = (char) (cs[42] ^ 0x39);
        cs[40] = (char) (cs[10] ^ 1);
        cs[13] = (char) (cs[10] ^ 0x55);
        cs[0] = (char) (cs[121] ^ 0x3b);
        cs[18] = (char) (cs[101] ^ 0x11);
        cs[112] = (char) (cs[115] ^ 9);
        cs[96] = (char) (cs[58] ^ 0x39);
        cs[25] = (char) (cs[70] ^ 0x1b);
        cs[41] = (char) (cs[5] ^ 0x45);
        cs[9] = (char) (cs[13] ^ 0);
        cs[54] = (char) (cs[94] ^ 0x1d);
        cs[36] = (char) (cs[113] ^ 0);
        cs[125] = (char) (cs[84] ^ 0);
        cs[69] = (char) (cs[98] ^ 0x16);
        log.logPlain(new String(cs).intern());
    }

    /**
     * Decides once per instance whether the remote service may be used, and may persist that
     * decision. A stored flag of true short-circuits to available. A stored false or null leads to
     * a fresh decision, so only true is ever trusted from the store. Service mode 1 means
     * available and persisted without any check. Otherwise the status from checkAvailability picks
     * both the result and whether it is written back.
     */
    public final boolean checkServiceAvailable() {
        checkOnWorkerThread();
        requireInitialized();
        // Once serviceAvailable is set, everything below is skipped and the cached value is
        // returned, even if conditions change later.
        if (serviceAvailable == null) {
            checkOnWorkerThread();
            requireInitialized();
            // The stored flag may be null (never written), true or false; only true skips the
            // decision below.
            Boolean bool = getStore().getStoredServiceFlag();
            // Starts as available. Each status branch may lower it to false, and shouldPersist
            // records whether the outcome should be written back.
            boolean available = true;
            if (bool == null || !bool) {
                int mode = getIdentity().getServiceMode();
                // persist stays 0 unless the client-only check at the end lets shouldPersist
                // through.
                int persist = 0;
                int shouldPersist;
                // Any mode other than 1 goes through the availability check; mode 1 jumps to the
                // branch that sets shouldPersist to 1 with available still true.
                if (mode != 1) {
                    ScopedLogger mainLog = getEventSink().verbose();
                    // Fixed 29-character verbose message logged before the status check.
                    char[] cs = new char[29];
                    cs[2] = (char) (0xfffffbc2 ^ 0xfffffba7);
                    cs[25] = (char) (cs[2] ^ 9);
                    cs[24] = (char) (cs[2] ^ 0xc);
                    cs[19] = (char) (cs[2] ^ 4);
                    cs[23] = (char) (cs[2] ^ 7);
                    cs[16] = (char) (cs[25] ^ 0x4c);
                    cs[20] = (char) (cs[2] ^ 0xc);
                    cs[0] = (char) (cs[19] ^ 0x22);
                    cs[15] = (char) (cs[24] ^ 0xc);
                    cs[18] = (char) (cs[15] ^ 0x13);
                    cs[14] = (char) (cs[18] ^ 0x15);
                    cs[7] = (char) (cs[15] ^ 2);
                    cs[10] = (char) (cs[7] ^ 2);
                    cs[26] = (char) (cs[14] ^ 0xa);
                    cs[1] = (char) (cs[16] ^ 0x48);
                    cs[6] = (char) (cs[16] ^ 0x4e);
                    cs[5] = (char) (cs[16] ^ 0x49);
                    cs[9] = (char) (cs[25] ^ 0x1f);
                    cs[12] = (char) (cs[10] ^ 0x13);
                    cs[11] = (char) (cs[25] ^ 0x1e);
                    cs[27] = (char) (cs[19] ^ 0x15);
                    cs[4] = (char) (cs[0] ^ 0x28);
                    cs[8] = (char) (cs[24] ^ 0x49);
                    cs[22] = (char) (cs[2] ^ 4);
                    cs[17] = (char) (cs[10] ^ 4);
                    cs[21] = (char) (cs[8] ^ 0x4c);
                    cs[3] = (char) (cs[27] ^ 0x17);
                    cs[13] = (char) (cs[11] ^ 0x1b);
                    cs[28] = (char) (cs[3] ^ 0x1a);
                    mainLog.logPlain(new String(cs).intern());
                    // Decide from the availability status whether to use the remote service
                    int status = getServiceUtils().checkAvailability(12451000);
                    if (status != 0) {
                        if (status != 1) {
                            if (status != 2) {
                                if (status != 3) {
                                    if (status != 9) {
                                        // Code 18 keeps available true and marks it for
                                        // persisting, after a 16-character warning.
                                        if (status == 18) {
                                            ScopedLogger statusLog = getEventSink().warn();
                                            char[] statusChars = new char[16];
                                            statusChars[13] = (char) (0xffffea6e ^ 0xffffea07);
                                            statusChars[14] = (char) (statusChars[13] ^ 7);
                                            statusChars[9] = (char) (statusChars[14] ^ 0x1e);
                                            statusChars[1] = (char) (statusChars[13] ^ 0xc);
                                            statusChars[4] = (char) (statusChars[14] ^ 7);
                                            statusChars[3] = (char) (statusChars[1] ^ 0x13);
                                            statusChars[6] = (char) (statusChars[3] ^ 0x13);
                                            statusChars[10] = (char) (statusChars[13] ^ 0xd);
                                            statusChars[8] = (char) (statusChars[4] ^ 0x1c);
                                            statusChars[5] = (char) (statusChars[4] ^ 0xa);
                                            statusChars[2] = (char) (statusChars[10] ^ 0x16);
                                            statusChars[11] = (char) (statusChars[9] ^ 0x11);
                                            statusChars[0] = (char) (statusChars[13] ^ 0x3a);
                                            statusChars[7] = (char) (statusChars[2] ^ 0x52);
                                            statusChars[12] = (char) (statusChars[1] ^ 0x11);
                                            statusChars[15] = (char) (statusChars[13] ^ 0xe);
                                            statusLog.logPlain(new String(statusChars).intern());
                                            shouldPersist = 1;
                                        } else {
                                            // Any code not handled elsewhere is logged at warn
                                            // level with its value, makes the service unavailable
                                            // and is not persisted. Example: status 7 gives
                                            // available false, persist 0.
                                            ScopedLogger statusLog = getEventSink().warn();
                                            Integer code = status;
                                            char[] statusChars = new char[25];
                                            statusChars[10] = (char) (0xffffef7f ^ 0xffffef5f);
                                            statusChars[14] = (char) (statusChars[10] ^ 0x56);
                                            statusChars[17] = (char) (statusChars[10] ^ 0x45);
                                            statusChars[2] = (char) (statusChars[14] ^ 0x13);
                                            statusChars[6] = (char) (statusChars[17] ^ 6);
                                            statusChars[3] = (char) (statusChars[14] ^ 0xe);
                                            statusChars[9] = (char) (statusChars[2] ^ 1);
                                            statusChars[18] = (char) (statusChars[17] ^ 0x45);
                                            statusChars[21] = (char) (statusChars[17] ^ 4);
                                            statusChars[20] = (char) (statusChars[18] ^ 0x54);
                                            statusChars[19] = (char) (statusChars[17] ^ 0x16);
                                            statusChars[0] = (char) (statusChars[14] ^ 0x23);
                                            statusChars[4] = (char) (statusChars[10] ^ 0x50);
                                            statusChars[16] = (char) (statusChars[20] ^ 0x17);
                                            statusChars[5] = (char) (statusChars[14] ^ 0x13);
                                            statusChars[12] = (char) (statusChars[21] ^ 4);
                                            statusChars[15] = (char) (statusChars[21] ^ 8);
                                            statusChars[23] = (char) (statusChars[20] ^ 1);
                                            statusChars[1] = (char) (statusChars[0] ^ 0x3b);
                                            statusChars[24] = (char) (statusChars[5] ^ 0x16);
                                            statusChars[8] = (char) (statusChars[24] ^ 0x16);
                                            statusChars[13] = (char) (statusChars[12] ^ 0x17);
                                            statusChars[11] = (char) (statusChars[16] ^ 0x10);
                                            statusChars[22] = (char) (statusChars[16] ^ 0x17);
                                            statusChars[7] = (char) (statusChars[3] ^ 0xc);
                                            statusLog.logOne(new String(statusChars).intern(), code);
                                            shouldPersist = 0;
                                            available = false;
                                        }
                                    } else {
                                        // Code 9 is unavailable and not persisted, after a fixed
                                        // 15-character warning.
                                        ScopedLogger statusLog = getEventSink().warn();
                                        char[] statusChars = new char[15];
                                        statusChars[12] = (char) (0xfffff349 ^ 0xfffff325);
                                        statusChars[10] = (char) (statusChars[12] ^ 0x1a);
                                        statusChars[4] = (char) (statusChars[12] ^ 5);
                                        statusChars[11] = (char) (statusChars[4] ^ 8);
                                        statusChars[5] = (char) (statusChars[11] ^ 2);
                                        statusChars[7] = (char) (statusChars[4] ^ 0x49);
                                        statusChars[6] = (char) (statusChars[5] ^ 6);
                                        statusChars[13] = (char) (statusChars[10] ^ 0x1f);
                                        statusChars[3] = (char) (statusChars[5] ^ 0x15);
                                        statusChars[2] = (char) (statusChars[7] ^ 0x52);
                                        statusChars[8] = (char) (statusChars[4] ^ 0);
                                        statusChars[14] = (char) (statusChars[6] ^ 1);
                                        statusChars[0] = (char) (statusChars[7] ^ 0x73);
                                        statusChars[9] = (char) (statusChars[13] ^ 7);
                                        statusChars[1] = (char) (statusChars[0] ^ 0x36);
                                        statusLog.logPlain(new String(statusChars).intern());
                                        shouldPersist = 0;
                                        available = false;
                                    }
                                } else {
                                    // Code 3 is handled the same way as code 9, with its own
                                    // 16-character warning: unavailable, not persisted.
                                    ScopedLogger statusLog = getEventSink().warn();
                                    char[] statusChars = new char[16];
                                    statusChars[2] = (char) (0x77d9 ^ 0x77ab);
                                    statusChars[12] = (char) (statusChars[2] ^ 0x10);
                                    statusChars[4] = (char) (statusChars[2] ^ 0x1b);
                                    statusChars[6] = (char) (statusChars[12] ^ 7);
                                    statusChars[8] = (char) (statusChars[2] ^ 0x16);
                                    statusChars[15] = (char) (statusChars[8] ^ 0);
                                    statusChars[14] = (char) (statusChars[6] ^ 0);
                                    statusChars[7] = (char) (statusChars[2] ^ 0x52);
                                    statusChars[11] = (char) (statusChars[7] ^ 0x41);
                                    statusChars[1] = (char) (statusChars[4] ^ 0xc);
                                    statusChars[5] = (char) (statusChars[4] ^ 0xa);
                                    statusChars[3] = (char) (statusChars[4] ^ 0x1f);
                                    statusChars[13] = (char) (statusChars[6] ^ 9);
                                    statusChars[10] = (char) (statusChars[8] ^ 0x17);
                                    statusChars[9] = (char) (statusChars[12] ^ 0xb);
                                    statusChars[0] = (char) (statusChars[9] ^ 0x3a);
                                    statusLog.logPlain(new String(statusChars).intern());
                                    shouldPersist = 0;
                                    available = false;
                                }
                            } else {
                                // Code 2 logs at info level and then depends on the service
                                // version. At or above 17443 nothing is persisted, and
                                // availability depends on the stored flag; below it, false is
                                // persisted.
                                ScopedLogger statusLog = getEventSink().info();
                                char[] statusChars = new char[29];
                                statusChars[22] = (char) (0xfffff957 ^ 0xfffff938);
                                statusChars[2] = (char) (statusChars[22] ^ 0x1d);
                                statusChars[15] = (char) (statusChars[22] ^ 0xa);
                                statusChars[5] = (char) (statusChars[15] ^ 6);
                                statusChars[23] = (char) (statusChars[15] ^ 3);
                                statusChars[0] = (char) (statusChars[23] ^ 0x35);
                                statusChars[17] = (char) (statusChars[0] ^ 0x73);
                                statusChars[13] = (char) (statusChars[5] ^ 0xa);
                                statusChars[4] = (char) (statusChars[13] ^ 0);
                                statusChars[14] = (char) (statusChars[17] ^ 0x4e);
                                statusChars[9] = (char) (statusChars[17] ^ 0x4f);
                                statusChars[10] = (char) (statusChars[23] ^ 8);
                                statusChars[28] = (char) (statusChars[10] ^ 0xb);
                                statusChars[18] = (char) (statusChars[13] ^ 6);
                                statusChars[12] = (char) (statusChars[10] ^ 0xf);
                                statusChars[6] = (char) (statusChars[17] ^ 0x45);
                                statusChars[11] = (char) (statusChars[28] ^ 0x11);
                                statusChars[20] = (char) (statusChars[18] ^ 0x1b);
                                statusChars[21] = (char) (statusChars[28] ^ 0x45);
                                statusChars[1] = (char) (statusChars[12] ^ 4);
                                statusChars[27] = (char) (statusChars[0] ^ 0x27);
                                statusChars[7] = (char) (statusChars[14] ^ 0x4e);
                                statusChars[26] = (char) (statusChars[6] ^ 4);
                                statusChars[24] = (char) (statusChars[6] ^ 0x45);
                                statusChars[3] = (char) (statusChars[0] ^ 0x25);
                                statusChars[8] = (char) (statusChars[18] ^ 0xc);
                                statusChars[16] = (char) (statusChars[8] ^ 0x11);
                                statusChars[25] = (char) (statusChars[14] ^ 0xa);
                                statusChars[19] = (char) (statusChars[27] ^ 1);
                                statusLog.logPlain(new String(statusChars).intern());
                                if (getServiceUtils().getServiceVersion() >= 17443) {
                                    // At this point bool cannot be true, because true skips the
                                    // whole block, so non-null means a stored false. Example:
                                    // stored false with version 20000 gives unavailable; no stored
                                    // flag with the same version gives available. Neither is
                                    // written back.
                                    if (bool != null) {
                                        available = false;
                                    }
                                    shouldPersist = 0;
                                } else {
                                    // Version below 17443: the service is marked unavailable and
                                    // that false is persisted.
                                    shouldPersist = 1;
                                    available = false;
                                }
                            }
                        } else {
                            // Code 1 is unavailable and persisted, so the store holds false. That
                            // stored false does not prevent a fresh decision on the next instance.
                            ScopedLogger statusLog = getEventSink().verbose();
                            char[] statusChars = new char[15];
                            statusChars[9] = (char) (0x3337 ^ 0x335e);
                            statusChars[2] = (char) (statusChars[9] ^ 0x1b);
                            statusChars[7] = (char) (statusChars[2] ^ 0x52);
                            statusChars[1] = (char) (statusChars[7] ^ 0x45);
                            statusChars[0] = (char) (statusChars[2] ^ 0x21);
                            statusChars[5] = (char) (statusChars[1] ^ 6);
                            statusChars[8] = (char) (statusChars[2] ^ 0x1f);
                            statusChars[3] = (char) (statusChars[1] ^ 0x13);
                            statusChars[12] = (char) (statusChars[1] ^ 0xc);
                            statusChars[10] = (char) (statusChars[7] ^ 0x53);
                            statusChars[4] = (char) (statusChars[1] ^ 0xc);
                            statusChars[14] = (char) (statusChars[12] ^ 0xe);
                            statusChars[11] = (char) (statusChars[7] ^ 0x53);
                            statusChars[6] = (char) (statusChars[1] ^ 0);
                            statusChars[13] = (char) (statusChars[9] ^ 7);
                            statusLog.logPlain(new String(statusChars).intern());
                            shouldPersist = 1;
                            available = false;
                        }
                    } else {
                        // Code 0 keeps available true and persists it; once stored, later
                        // instances short-circuit at the stored-flag check.
                        ScopedLogger statusLog = getEventSink().verbose();
                        char[] statusChars = new char[17];
                        statusChars[15] = (char) (0xffff8b06 ^ 0xffff8b6a);
                        statusChars[2] = (char) (statusChars[15] ^ 0x1e);
                        statusChars[10] = (char) (statusChars[15] ^ 0xd);
                        statusChars[6] = (char) (statusChars[10] ^ 4);
                        statusChars[16] = (char) (statusChars[2] ^ 0x17);
                        statusChars[3] = (char) (statusChars[15] ^ 0x1a);
                        statusChars[13] = (char) (statusChars[15] ^ 0xd);
                        statusChars[1] = (char) (statusChars[10] ^ 4);
                        statusChars[7] = (char) (statusChars[2] ^ 0x52);
                        statusChars[0] = (char) (statusChars[7] ^ 0x73);
                        statusChars[8] = (char) (statusChars[3] ^ 0x17);
                        statusChars[5] = (char) (statusChars[13] ^ 2);
                        statusChars[14] = (char) (statusChars[2] ^ 0x10);
                        statusChars[9] = (char) (statusChars[1] ^ 0x13);
                        statusChars[11] = (char) (statusChars[14] ^ 0xb);
                        statusChars[12] = (char) (statusChars[16] ^ 9);
                        statusChars[4] = (char) (statusChars[5] ^ 0xa);
                        statusLog.logPlain(new String(statusChars).intern());
                        shouldPersist = 1;
                    }
                } else {
                    // Mode 1 bypasses the status check entirely: available stays true and is
                    // persisted.
                    shouldPersist = 1;
                }
                // An unavailable result in a client-only configuration is logged as an error (62
                // fixed characters) and never persisted, because persist stays 0 on this path.
                if (!available && getConfig().isClientOnly()) {
                    ScopedLogger sideLog = getEventSink().error();
                    char[] cs = new char[62];
                    cs[44] = (char) (0xfffff3c6 ^ 0xfffff3b4);
                    cs[23] = (char) (cs[44] ^ 0x16);
                    cs[40] = (char) (cs[44] ^ 0x1e);
                    cs[4] = (char) (cs[40] ^ 0xd);
                    cs[34] = (char) (cs[40] ^ 4);
                    cs[1] = (char) (cs[23] ^ 0xb);
                    cs[27] = (char) (cs[44] ^ 7);
                    cs[35] = (char) (cs[4] ^ 4);
                    cs[59] = (char) (cs[34] ^ 1);
                    cs[42] = (char) (cs[40] ^ 0x1a);
                    cs[60] = (char) (cs[35] ^ 6);
                    cs[15] = (char) (cs[59] ^ 0xd);
                    cs[28] = (char) (cs[34] ^ 0x1b);
                    cs[33] = (char) (cs[59] ^ 0x1d);
                    cs[47] = (char) (cs[42] ^ 0x19);
                    cs[13] = (char) (cs[1] ^ 0);
                    cs[54] = (char) (cs[35] ^ 0xb);
                    cs[26] = (char) (cs[13] ^ 0x4f);
                    cs[45] = (char) (cs[27] ^ 6);
                    cs[2] = (char) (cs[40] ^ 0x4c);
                    cs[8] = (char) (cs[1] ^ 0);
                    cs[29] = (char) (cs[40] ^ 5);
                    cs[6] = (char) (cs[27] ^ 0x55);
                    cs[3] = (char) (cs[40] ^ 0x1b);
                    cs[39] = (char) (cs[26] ^ 0x4c);
                    cs[36] = (char) (cs[26] ^ 0);
                    cs[7] = (char) (cs[13] ^ 0x1b);
                    cs[30] = (char) (cs[8] ^ 1);
                    cs[10] = (char) (cs[33] ^ 1);
                    cs[22] = (char) (cs[15] ^ 0xd);
                    cs[38] = (char) (cs[60] ^ 0x16);
                    cs[43] = (char) (cs[47] ^ 0xa);
                    cs[25] = (char) (cs[54] ^ 0x1c);
                    cs[56] = (char) (cs[35] ^ 9);
                    cs[12] = (char) (cs[13] ^ 3);
                    cs[9] = (char) (cs[47] ^ 0x4f);
                    cs[55] = (char) (cs[40] ^ 0xd);
                    cs[48] = (char) (cs[8] ^ 1);
                    cs[11] = (char) (cs[55] ^ 0x11);
                    cs[32] = (char) (cs[35] ^ 0x45);
                    cs[0] = (char) (cs[35] ^ 0x2b);
                    cs[61] = (char) (cs[2] ^ 0x53);
                    cs[37] = (char) (cs[12] ^ 0xa);
                    cs[58] = (char) (cs[35] ^ 0x11);
                    cs[19] = (char) (cs[7] ^ 0x1b);
                    cs[5] = (char) (cs[38] ^ 0xc);
                    cs[41] = (char) (cs[36] ^ 0);
                    cs[46] = (char) (cs[32] ^ 0x49);
                    cs[21] = (char) (cs[59] ^ 0x1a);
                    cs[16] = (char) (cs[30] ^ 0x40);
                    cs[14] = (char) (cs[55] ^ 0);
                    cs[52] = (char) (cs[43] ^ 0x45);
                    cs[17] = (char) (cs[61] ^ 0x53);
                    cs[50] = (char) (cs[2] ^ 0x4f);
                    cs[53] = (char) (cs[25] ^ 0x33);
                    cs[20] = (char) (cs[4] ^ 0xf);
                    cs[18] = (char) (cs[61] ^ 0x30);
                    cs[24] = (char) (cs[55] ^ 4);
                    cs[57] = (char) (cs[39] ^ 0x15);
                    cs[51] = (char) (cs[28] ^ 0x15);
                    cs[49] = (char) (cs[55] ^ 0x41);
                    cs[31] = (char) (cs[23] ^ 3);
                    sideLog.logPlain(new String(cs).intern());
                } else {
                    persist = shouldPersist;
                }
                // The store is written only when the chosen branch asked for it and the
                // client-only case did not veto it.
                if (persist != 0) {
                    getStore().setStoredServiceFlag(available);
                }
            }
            // The result is cached even when it was not persisted, so this instance keeps it for
            // its whole lifetime.
            serviceAvailable = available;
        }
        return serviceAvailable;
    }

    /**
     * Connected means a binder is set; it says nothing about whether the remote process is still
     * alive.
     */
    public final boolean isConnected() {
        checkOnWorkerThread();
        requireInitialized();
        return remoteService != null;
    }

    /**
     * Version gate that answers true when the remote service is unavailable, so callers only get
     * false for an available service below the threshold. Example: version 200899 gives false,
     * 200900 gives true.
     */
    public final boolean isServiceAtLeast200900() {
        checkOnWorkerThread();
        requireInitialized();
        if (!checkServiceAvailable()) {
            return true;
        }
        return getServiceUtils().getServiceVersion() >= 200900;
    }

    /**
     * Same pattern with a threshold read from MIN_SERVICE_VERSION; the flag must hold an Integer
     * or the cast throws.
     */
    public final boolean isServiceAtMinVersion() {
        checkOnWorkerThread();
        requireInitialized();
        if (!checkServiceAvailable()) {
            return true;
        }
        return getServiceUtils().getServiceVersion() >= ((Integer) MeasurementFlags.MIN_SERVICE_VERSION.get(null)).intValue();
    }

    /**
     * Same pattern with a threshold of 241200; an unavailable service again yields true.
     */
    public final boolean isServiceAtLeast241200() {
        checkOnWorkerThread();
        requireInitialized();
        if (!checkServiceAvailable()) {
            return true;
        }
        return getServiceUtils().getServiceVersion() >= 241200;
    }

    /**
     * Plain read with no thread or initialization check; returns null until checkServiceAvailable
     * has run once.
     */
    public final Boolean getServiceAvailable() {
        return serviceAvailable;
    }

    /**
     * Installs a new binder. The field is set before draining, so queued lambdas see a non-null
     * remoteService, and tasks that call runOrQueue while running are executed directly. A null
     * argument is rejected by checkNotNull before any state changes.
     */
    public final void setRemoteService(zzgb zzgb) {
        checkOnWorkerThread();
        Preconditions.checkNotNull(zzgb);
        remoteService = zzgb;
        resetFlushTimer();
        drainPendingTasks();
    }


    /**
     * Queues AppInfoTask with request info that includes the event sink's tag.
     */
    public final void sendAppInfo() {
        checkOnWorkerThread();
        requireInitialized();
        zzp info = getRequestInfo(true);
        runOrQueue(new AppInfoTask(this, info));
    }


    /**
     * The event is written to the local store first, whatever happens to the upload. The write's
     * boolean result travels into EventUploadTask together with the event and appId. If the queue
     * is full, the local copy remains but the task is dropped.
     */
    public final void sendEvent(final zzbh event, final String appId) {
        Preconditions.checkNotNull(event);
        checkOnWorkerThread();
        requireInitialized();
        boolean canExport = getLocalStore().writeEvent(event);
        zzp info = getRequestInfo(true);
        runOrQueue(new EventUploadTask(this, true, info, canExport, event, appId));
    }


    /**
     * Writes the attribute locally first and passes the write result to DeliveryTask along with
     * the attribute and the tagged request info.
     */
    public final void sendUserAttribute(final zzok att) {
        checkOnWorkerThread();
        requireInitialized();
        boolean canExport = getLocalStore().writeUserAttribute(att);
        zzp info = getRequestInfo(true);
        runOrQueue(new DeliveryTask(this, info, canExport, att));
    }


    /**
     * Sends locally stored items to the given service in pages of 100. The loop continues only
     * while the previous page was full, and stops after at most 1001 pages (100,100 items). The
     * optional extra item is appended only to the first short page. Example: 250 stored items
     * produce pages of 100, 100 and 50, with the extra item after the 50. With exactly 200, a
     * third empty page carries only the extra item.
     */
    public final void uploadPendingEvents(zzgb zzgb, AbstractSafeParcelable safeparcelable
            , zzp zzp) {
        checkOnWorkerThread();
        requireInitialized();
        // Starts at 100 so that the first page is always read.
        int count = 100;

        // Stored items are read and sent in pages of 100
        for (int i = 0; i < 1001 && count == 100; ++i) {
            List bundle2 = new ArrayList();
            List pendingList = getLocalStore().read(100);
            // A null page counts as empty: count becomes 0, the extra item is sent alone if
            // present, and the loop ends.
            if (pendingList != null) {
                bundle2.addAll(pendingList);
                count = pendingList.size();
            } else {
                count = 0;
            }
            // Append the right message to upload queue
            if (safeparcelable != null && count < 100) {
                bundle2.add(safeparcelable);
            }
            Iterator nextTask = bundle2.iterator();
            while (nextTask.hasNext()) {
                // Every element is cast to AbstractSafeParcelable, so the store must return only
                // such objects or a ClassCastException ends the upload.
                AbstractSafeParcelable tableTask = (AbstractSafeParcelable) nextTask.next();
                if (tableTask instanceof zzbh) {
                    try {
                        // Events go through i, user attributes through z0 and conditional
                        // properties through l, each with the same zzp.
                        zzgb.i((zzbh) tableTask, zzp);
                    } catch (RemoteException saveError) {
                        // The failure text comes from decryptCharsF with a fixed key expression.
                        // The exception is logged and the batch continues with the next item.
                        getEventSink().error().logValue(
                                new String(decryptCharsF(75 - 1142731701 ^ 0xc8d446ea)).intern()
                                , saveError);
                    }
                    continue;
                }
                if (tableTask instanceof zzok) {
                    try {
                        zzgb.z0((zzok) tableTask, zzp);
                    } catch (RemoteException saveError2) {
                        // Same handling for attributes, with its message from decryptCharsB.
                        getEventSink().error().logValue(
                                new String(decryptCharsB((0x123605cd ^ 0x50af8cc) - 61)).intern()
                                , saveError2);
                    }
                    continue;
                }
                if (tableTask instanceof zzaf) {
                    try {
                        zzgb.l((zzaf) tableTask, zzp);
                    } catch (RemoteException query) {
                        // Same handling for conditional properties, with its message from
                        // decryptCharsC.
                        getEventSink().error().logValue(
                                new String(decryptCharsC((0x7ca19f7b ^ 0x61598f8b) - 56)).intern()
                                , query);
                    }
                    continue;
                }
                // An element of any other type is logged with a message from decryptCharsA and
                // skipped.
                getEventSink().error().log(new String(decryptCharsA(1 - 557661668 ^ 0xf9bea953)).intern());
            }
        }


    }


    /**
     * Stores the property locally, then queues BatchUploadTask with the write result, a new zzaf
     * constructed from the argument, and the original. Null is rejected before any thread or state
     * check.
     */
    public final void sendConditionalUserProperty(final zzaf cup) {
        Preconditions.checkNotNull(cup);
        checkOnWorkerThread();
        requireInitialized();
        boolean isVisibleToEveryone = getLocalStore().writeConditionalProperty(cup);
        zzaf cup2 = new zzaf(cup);
        zzp info = getRequestInfo(true);
        runOrQueue(new BatchUploadTask(this, true, info, isVisibleToEveryone, cup2, cup));
    }


    /**
     * Synchronous fetch that never queues. With no binder it starts a connection, logs a
     * 53-character info message and returns null, so callers must treat null as not yet available.
     * On success it restarts the flush timer; a RemoteException is logged with a 40-character
     * message and also yields null.
     */
    public final zzak fetchAppMetadata() {
        checkOnWorkerThread();
        requireInitialized();
        // Read once so the null check and the F call use the same binder.
        zzgb service = remoteService;
        if (service == null) {
            connectToService();
            ScopedLogger log = getEventSink().info();
            char[] cs = new char[53];
            cs[34] = (char) (0x6b03 ^ 0x6b77);
            cs[1] = (char) (cs[34] ^ 0x15);
            cs[9] = (char) (cs[34] ^ 0x54);
            cs[38] = (char) (cs[9] ^ 0x54);
            cs[32] = (char) (cs[9] ^ 0x45);
            cs[10] = (char) (cs[1] ^ 6);
            cs[31] = (char) (cs[32] ^ 0xb);
            cs[28] = (char) (cs[1] ^ 2);
            cs[4] = (char) (cs[9] ^ 0x45);
            cs[21] = (char) (cs[34] ^ 7);
            cs[52] = (char) (cs[38] ^ 0x5a);
            cs[20] = (char) (cs[4] ^ 0x11);
            cs[40] = (char) (cs[10] ^ 0x47);
            cs[43] = (char) (cs[28] ^ 0x11);
            cs[36] = (char) (cs[40] ^ 0x44);
            cs[11] = (char) (cs[43] ^ 0x17);
            cs[47] = (char) (cs[31] ^ 0xb);
            cs[5] = (char) (cs[38] ^ 0x10);
            cs[27] = (char) (cs[40] ^ 0);
            cs[50] = (char) (cs[28] ^ 6);
            cs[37] = (char) (cs[20] ^ 0x54);
            cs[16] = (char) (cs[9] ^ 0x4e);
            cs[30] = (char) (cs[36] ^ 0xa);
            cs[45] = (char) (cs[50] ^ 0xc);
            cs[49] = (char) (cs[9] ^ 0x59);
            cs[7] = (char) (cs[50] ^ 0x11);
            cs[42] = (char) (cs[9] ^ 0x45);
            cs[0] = (char) (cs[34] ^ 0x32);
            cs[3] = (char) (cs[31] ^ 2);
            cs[29] = (char) (cs[43] ^ 0x1d);
            cs[33] = (char) (cs[50] ^ 6);
            cs[44] = (char) (cs[43] ^ 4);
            cs[22] = (char) (cs[50] ^ 0x5e);
            cs[25] = (char) (cs[3] ^ 3);
            cs[35] = (char) (cs[36] ^ 1);
            cs[8] = (char) (cs[32] ^ 0xa);
            cs[14] = (char) (cs[27] ^ 0x43);
            cs[19] = (char) (cs[35] ^ 0xb);
            cs[46] = (char) (cs[44] ^ 0x15);
            cs[12] = (char) (cs[34] ^ 0);
            cs[23] = (char) (cs[9] ^ 0);
            cs[26] = (char) (cs[11] ^ 0x11);
            cs[15] = (char) (cs[28] ^ 0xc);
            cs[39] = (char) (cs[4] ^ 0xa);
            cs[48] = (char) (cs[44] ^ 0x56);
            cs[51] = (char) (cs[10] ^ 0x13);
            cs[17] = (char) (cs[27] ^ 0x53);
            cs[41] = (char) (cs[52] ^ 0x5d);
            cs[18] = (char) (cs[46] ^ 6);
            cs[2] = (char) (cs[9] ^ 0x49);
            cs[6] = (char) (cs[23] ^ 0);
            cs[24] = (char) (cs[9] ^ 0x4e);
            cs[13] = (char) (cs[44] ^ 0x56);
            log.logPlain(new String(cs).intern());
            return null;
        }
        zzp requestInfo = getRequestInfo(false);
        Preconditions.checkNotNull(requestInfo);
        try {
            zzak bundle = service.F(requestInfo);
            resetFlushTimer();
            return bundle;
        } catch (RemoteException fetchException) {
            ScopedLogger log = getEventSink().error();
            char[] cs = new char[40];
            cs[31] = (char) (0xffffec91 ^ 0xffffecf4);
            cs[36] = (char) (cs[31] ^ 0x11);
            cs[7] = (char) (cs[31] ^ 0x11);
            cs[10] = (char) (cs[31] ^ 2);
            cs[39] = (char) (cs[36] ^ 0x1a);
            cs[37] = (char) (cs[31] ^ 0xc);
            cs[8] = (char) (cs[7] ^ 0x1b);
            cs[12] = (char) (cs[7] ^ 0);
            cs[21] = (char) (cs[39] ^ 0x1d);
            cs[26] = (char) (cs[10] ^ 0xa);
            cs[35] = (char) (cs[37] ^ 0x19);
            cs[9] = (char) (cs[31] ^ 0x45);
            cs[22] = (char) (cs[7] ^ 0x4f);
            cs[16] = (char) (cs[39] ^ 0);
            cs[3] = (char) (cs[37] ^ 5);
            cs[23] = (char) (cs[10] ^ 0x47);
            cs[38] = (char) (cs[39] ^ 1);
            cs[27] = (char) (cs[39] ^ 1);
            cs[18] = (char) (cs[10] ^ 2);
            cs[1] = (char) (cs[12] ^ 0x15);
            cs[11] = (char) (cs[16] ^ 0xb);
            cs[32] = (char) (cs[31] ^ 0x1d);
            cs[2] = (char) (cs[31] ^ 0xc);
            cs[30] = (char) (cs[2] ^ 0x49);
            cs[19] = (char) (cs[18] ^ 0xb);
            cs[0] = (char) (cs[23] ^ 0x66);
            cs[28] = (char) (cs[31] ^ 0x11);
            cs[15] = (char) (cs[36] ^ 0x1b);
            cs[24] = (char) (cs[23] ^ 0x52);
            cs[25] = (char) (cs[37] ^ 0xc);
            cs[5] = (char) (cs[15] ^ 0xb);
            cs[17] = (char) (cs[10] ^ 0x14);
            cs[14] = (char) (cs[16] ^ 0xd);
            cs[29] = (char) (cs[3] ^ 9);
            cs[13] = (char) (cs[27] ^ 0x4f);
            cs[4] = (char) (cs[19] ^ 0xb);
            cs[6] = (char) (cs[22] ^ 0x1b);
            cs[34] = (char) (cs[19] ^ 0xb);
            cs[20] = (char) (cs[1] ^ 0x15);
            cs[33] = (char) (cs[3] ^ 0xf);
            log.logOne(new String(cs).intern(), fetchException);
            return null;
        }
    }


    /**
     * The queued task receives dest and fills it when it runs. If disconnected, nothing is written
     * until a binder arrives or the queue is drained.
     */
    public final void getAppInstanceId(final AtomicReference dest) {
        checkOnWorkerThread();
        requireInitialized();
        zzp requestInfo = getRequestInfo(false);
        runOrQueue(new AppInstanceIdTask(this, dest, requestInfo));
    }


    /**
     * Queues AppInstanceFetchTask with both strings, request info without the tag, and the
     * callback, which the task answers when it runs.
     */
    public final void getUserPropertiesCallback(final zzdl callback, final String source
            , final String id) {
        checkOnWorkerThread();
        requireInitialized();
        zzp requestInfo = getRequestInfo(false);
        runOrQueue(new AppInstanceFetchTask(this, source, id, requestInfo, callback));
    }


    /**
     * Passes the three strings unchanged to PropertyQueryTask, which writes its result into the
     * queue reference.
     */
    public final void getConditionalUserProperties(final AtomicReference queue, final
    String s, final String s2, final String s3) {
        checkOnWorkerThread();
        requireInitialized();
        zzp requestInfo = getRequestInfo(false);
        runOrQueue(new PropertyQueryTask(this, queue, s, s2, s3, requestInfo));
    }


    /**
     * Queues BundleQueryTask with the target reference, request info and bundle, untouched here.
     */
    public final void queryWithBundle(final AtomicReference dest, final Bundle bundle) {
        checkOnWorkerThread();
        requireInitialized();
        zzp requestInfo = getRequestInfo(false);
        runOrQueue(new BundleQueryTask(this, dest, requestInfo, bundle));
    }


    /**
     * All query parameters, including refresh, are forwarded to ServiceQueryTask2 in a fixed order
     * after data.
     */
    public final void getUserPropertiesList(final AtomicReference data, final String
            target, final String key, final String category, final boolean refresh) {
        checkOnWorkerThread();
        requireInitialized();
        zzp requestInfo = getRequestInfo(false);
        runOrQueue(new ServiceQueryTask2(this, data, target, key, category, requestInfo, refresh));
    }


    /**
     * Forwards category, result, request info, refresh and the callback to ServiceUploadTask2;
     * nothing is validated here.
     */
    public final void getUserProperties(final zzdl target, final String category, final
    String result, final boolean refresh) {
        checkOnWorkerThread();
        requireInitialized();
        zzp requestInfo = getRequestInfo(false);
        runOrQueue(new ServiceUploadTask2(this, category, result, requestInfo, refresh, target));
    }


    public final void sendBundle(final Bundle bundle) {
        checkOnWorkerThread();
        requireInitialized();
        // With SEND_BUNDLE off the call returns before building request info or queuing anything,
        // and the bundle is silently dropped.
        boolean exported = getConfig().isEnabled(MeasurementFlags.SEND_BUNDLE);
        if (!exported) return;
        zzp info2 = getRequestInfo(false);
        runOrQueue(new BundleSendTask(this, info2, bundle));
    }


    /**
     * Uses the same local-clearing rule as syncData with damage in place of clearLocal. It then
     * queues a lambda that calls m0 on whatever binder is current when it runs.
     */
    public final void resetService(final boolean damage) {
        checkOnWorkerThread();
        requireInitialized();
        boolean exported = !zzpd.zza() || !getConfig().isEnabled(MeasurementFlags.KEEP_LOCAL_DATA);
        if (exported && damage) {
            getLocalStore().clear();
        }
        runOrQueue(() -> {
            // Read when the task runs, so a task drained while disconnected finds null and logs a
            // 50-character error without retrying.
            zzgb flush = remoteService;
            if (flush == null) {
                ScopedLogger log = getEventSink().error();
                char[] cs = new char[50];
                cs[24] = (char) (0x7b39 ^ 0x7b56);
                cs[22] = (char) (cs[24] ^ 0x4f);
                cs[31] = (char) (cs[24] ^ 0x1c);
                cs[43] = (char) (cs[22] ^ 0x53);
                cs[1] = (char) (cs[22] ^ 0x41);
                cs[4] = (char) (cs[24] ^ 0xa);
                cs[37] = (char) (cs[24] ^ 8);
                cs[2] = (char) (cs[22] ^ 0x49);
                cs[10] = (char) (cs[31] ^ 0);
                cs[13] = (char) (cs[4] ^ 1);
                cs[45] = (char) (cs[1] ^ 0x13);
                cs[19] = (char) (cs[4] ^ 4);
                cs[25] = (char) (cs[22] ^ 0x4e);
                cs[29] = (char) (cs[22] ^ 0x54);
                cs[20] = (char) (cs[19] ^ 6);
                cs[27] = (char) (cs[20] ^ 2);
                cs[32] = (char) (cs[13] ^ 1);
                cs[6] = (char) (cs[27] ^ 0x45);
                cs[42] = (char) (cs[45] ^ 0x52);
                cs[44] = (char) (cs[4] ^ 0);
                cs[39] = (char) (cs[45] ^ 0x52);
                cs[21] = (char) (cs[44] ^ 0);
                cs[5] = (char) (cs[19] ^ 5);
                cs[35] = (char) (cs[43] ^ 0x1a);
                cs[15] = (char) (cs[21] ^ 0x16);
                cs[0] = (char) (cs[20] ^ 0x21);
                cs[7] = (char) (cs[21] ^ 0x11);
                cs[17] = (char) (cs[1] ^ 0xe);
                cs[48] = (char) (cs[6] ^ 0x43);
                cs[38] = (char) (cs[43] ^ 0);
                cs[9] = (char) (cs[4] ^ 0x45);
                cs[26] = (char) (cs[27] ^ 0x16);
                cs[30] = (char) (cs[25] ^ 0x4e);
                cs[16] = (char) (cs[37] ^ 0x13);
                cs[33] = (char) (cs[20] ^ 0x13);
                cs[14] = (char) (cs[1] ^ 0x41);
                cs[34] = (char) (cs[20] ^ 0x13);
                cs[12] = (char) (cs[9] ^ 0x4e);
                cs[40] = (char) (cs[34] ^ 0);
                cs[11] = (char) (cs[29] ^ 0x11);
                cs[46] = (char) (cs[21] ^ 0x13);
                cs[8] = (char) (cs[22] ^ 0x4f);
                cs[49] = (char) (cs[16] ^ 0x11);
                cs[36] = (char) (cs[10] ^ 0x1d);
                cs[18] = (char) (cs[9] ^ 0x52);
                cs[28] = (char) (cs[45] ^ 0x1c);
                cs[47] = (char) (cs[19] ^ 8);
                cs[23] = (char) (cs[25] ^ 0xd);
                cs[3] = (char) (cs[20] ^ 0xb);
                cs[41] = (char) (cs[34] ^ 0x1b);
                log.logPlain(new String(cs).intern());
                return;
            }
            try {
                zzp cacheFlusher = getRequestInfo(false);
                Preconditions.checkNotNull(cacheFlusher);
                // On success the flush timer restarts. A RemoteException is logged with a
                // 54-character message and leaves the binder in place.
                flush.m0(cacheFlusher);
                resetFlushTimer();
            } catch (RemoteException flush1) {
                ScopedLogger log = getEventSink().error();
                char[] cs = new char[54];
                cs[7] = (char) (0xfffffa5f ^ 0xfffffa2b);
                cs[9] = (char) (cs[7] ^ 0x54);
                cs[27] = (char) (cs[7] ^ 0x11);
                cs[16] = (char) (cs[9] ^ 0x54);
                cs[51] = (char) (cs[16] ^ 0x1d);
                cs[37] = (char) (cs[27] ^ 2);
                cs[8] = (char) (cs[27] ^ 0xa);
                cs[1] = (char) (cs[51] ^ 8);
                cs[32] = (char) (cs[27] ^ 0);
                cs[23] = (char) (cs[8] ^ 0xc);
                cs[52] = (char) (cs[1] ^ 2);
                cs[40] = (char) (cs[16] ^ 0);
                cs[53] = (char) (cs[23] ^ 6);
                cs[4] = (char) (cs[37] ^ 2);
                cs[30] = (char) (cs[1] ^ 0x41);
                cs[47] = (char) (cs[52] ^ 0x10);
                cs[2] = (char) (cs[9] ^ 0x49);
                cs[18] = (char) (cs[30] ^ 0x52);
                cs[49] = (char) (cs[30] ^ 0x52);
                cs[34] = (char) (cs[8] ^ 0x1b);
                cs[31] = (char) (cs[30] ^ 0x53);
                cs[50] = (char) (cs[4] ^ 0x13);
                cs[22] = (char) (cs[30] ^ 0);
                cs[28] = (char) (cs[40] ^ 0x1a);
                cs[36] = (char) (cs[51] ^ 7);
                cs[6] = (char) (cs[52] ^ 0x43);
                cs[3] = (char) (cs[16] ^ 0x18);
                cs[5] = (char) (cs[30] ^ 0x44);
                cs[11] = (char) (cs[50] ^ 0x13);
                cs[41] = (char) (cs[28] ^ 1);
                cs[14] = (char) (cs[50] ^ 0x56);
                cs[24] = (char) (cs[4] ^ 0xa);
                cs[42] = (char) (cs[1] ^ 0x41);
                cs[25] = (char) (cs[31] ^ 0x1d);
                cs[46] = (char) (cs[50] ^ 0x56);
                cs[48] = (char) (cs[5] ^ 1);
                cs[33] = (char) (cs[6] ^ 0x54);
                cs[39] = (char) (cs[33] ^ 0x54);
                cs[29] = (char) (cs[53] ^ 0x11);
                cs[44] = (char) (cs[25] ^ 6);
                cs[43] = (char) (cs[49] ^ 6);
                cs[20] = (char) (cs[43] ^ 0x13);
                cs[21] = (char) (cs[24] ^ 0xa);
                cs[45] = (char) (cs[11] ^ 0);
                cs[35] = (char) (cs[14] ^ 0x49);
                cs[0] = (char) (cs[6] ^ 0x66);
                cs[10] = (char) (cs[18] ^ 1);
                cs[38] = (char) (cs[50] ^ 5);
                cs[15] = (char) (cs[14] ^ 0x53);
                cs[13] = (char) (cs[3] ^ 8);
                cs[26] = (char) (cs[14] ^ 0x53);
                cs[19] = (char) (cs[2] ^ 8);
                cs[12] = (char) (cs[16] ^ 0x1a);
                cs[17] = (char) (cs[8] ^ 0);
                log.logOne(new String(cs).intern(), flush1);
            }
        });
    }


    public final void resetData() {
        checkOnWorkerThread();
        requireInitialized();
        // Request info is built before the store is cleared, and the clear here is unconditional,
        // unlike in syncData and resetService.
        zzp requestInfo = getRequestInfo(false);

        getLocalStore().clear();
        runOrQueue(new ServiceCallbackTask2(this, requestInfo));
    }


    public final void setDefaultParameters(final Bundle defaultParameters) {
        checkOnWorkerThread();
        requireInitialized();
        zzp requestInfo = getRequestInfo(false);

        // Forwards the defaults bundle with request info lacking the tag; it is applied only when
        // ServiceCallTask2 runs.
        runOrQueue(new ServiceCallTask2(this, requestInfo, defaultParameters));
    }


    public final void runCallback(EventConfig consumer) {
        checkOnWorkerThread();
        requireInitialized();
        // The only request that carries no zzp; the consumer alone goes to ServiceCallTask.
        runOrQueue(new ServiceCallTask(this, consumer));
    }


    public final void getMaxUserProperties(final zzdl queue) {
        checkOnWorkerThread();
        requireInitialized();
        zzp requestInfo = getRequestInfo(false);
        // Queues AppIdFetchTask, which answers through the queue callback when it runs.
        runOrQueue(new AppIdFetchTask(this, requestInfo, queue));
    }


    public final void fetchData() {
        checkOnWorkerThread();
        requireInitialized();
        // Uses tagged request info, like the send methods, rather than the plain one used by
        // queries.
        zzp requestInfo = getRequestInfo(true);
        runOrQueue(new ClientCallTask(this, requestInfo));
    }


    public final void clearStoredEvents() {
        checkOnWorkerThread();
        requireInitialized();
        zzp requestInfo = getRequestInfo(true);
        // Resets the local store, not clears it, before queuing ServiceUploadTask; the request
        // info was built before the reset.
        getLocalStore().reset();
        runOrQueue(new ServiceUploadTask(this, requestInfo));
    }


    /**
     * Checks the availability status directly each call instead of using the cached
     * serviceAvailable. Any non-zero status logs a 53-character warning and answers the callback
     * at once with an empty byte array, so the caller is not left waiting; nothing is queued. Only
     * status 0 queues ServiceRequestTask.
     */
    public final void sendEventWithCallback(final zzdl queue, final zzbh cup, final String
            target) {
        checkOnWorkerThread();
        requireInitialized();
        boolean basicInfo = getServiceUtils().checkAvailability(12451000) != 0;
        if (basicInfo) {
            ScopedLogger notifier = getEventSink().warn();
            char[] cs = new char[53];
            cs[21] = (char) (0x1379 ^ 0x130b);
            cs[47] = (char) (cs[21] ^ 0x14);
            cs[6] = (char) (cs[21] ^ 0x1c);
            cs[36] = (char) (cs[47] ^ 0xa);
            cs[1] = (char) (cs[47] ^ 9);
            cs[45] = (char) (cs[21] ^ 0x52);
            cs[14] = (char) (cs[21] ^ 0x13);
            cs[27] = (char) (cs[45] ^ 0x55);
            cs[52] = (char) (cs[6] ^ 0xb);
            cs[10] = (char) (cs[47] ^ 8);
            cs[19] = (char) (cs[45] ^ 0x73);
            cs[2] = (char) (cs[52] ^ 0x11);
            cs[44] = (char) (cs[6] ^ 0x1a);
            cs[22] = (char) (cs[45] ^ 0x56);
            cs[51] = (char) (cs[21] ^ 6);
            cs[46] = (char) (cs[52] ^ 0xa);
            cs[38] = (char) (cs[14] ^ 0x41);
            cs[40] = (char) (cs[27] ^ 7);
            cs[23] = (char) (cs[40] ^ 0x1b);
            cs[4] = (char) (cs[52] ^ 7);
            cs[34] = (char) (cs[52] ^ 4);
            cs[26] = (char) (cs[52] ^ 0x45);
            cs[28] = (char) (cs[14] ^ 0xf);
            cs[42] = (char) (cs[46] ^ 0);
            cs[29] = (char) (cs[47] ^ 7);
            cs[12] = (char) (cs[46] ^ 0x4f);
            cs[11] = (char) (cs[47] ^ 1);
            cs[50] = (char) (cs[38] ^ 0x41);
            cs[41] = (char) (cs[45] ^ 0);
            cs[49] = (char) (cs[45] ^ 0x44);
            cs[20] = (char) (cs[1] ^ 0xa);
            cs[24] = (char) (cs[6] ^ 0xd);
            cs[5] = (char) (cs[36] ^ 0x19);
            cs[37] = (char) (cs[42] ^ 0xa);
            cs[3] = (char) (cs[23] ^ 0x49);
            cs[48] = (char) (cs[5] ^ 0x55);
            cs[15] = (char) (cs[27] ^ 1);
            cs[8] = (char) (cs[19] ^ 0x3f);
            cs[31] = (char) (cs[45] ^ 0x41);
            cs[18] = (char) (cs[3] ^ 0);
            cs[9] = (char) (cs[6] ^ 7);
            cs[25] = (char) (cs[3] ^ 0x45);
            cs[33] = (char) (cs[27] ^ 0x19);
            cs[13] = (char) (cs[18] ^ 0x44);
            cs[39] = (char) (cs[40] ^ 0x1d);
            cs[30] = (char) (cs[2] ^ 2);
            cs[35] = (char) (cs[18] ^ 0x42);
            cs[17] = (char) (cs[18] ^ 0xe);
            cs[0] = (char) (cs[31] ^ 0x2f);
            cs[16] = (char) (cs[36] ^ 0xd);
            cs[32] = (char) (cs[6] ^ 7);
            cs[7] = (char) (cs[48] ^ 0x44);
            cs[43] = (char) (cs[10] ^ 0x1b);
            notifier.logPlain(new String(cs).intern());
            // A zero-length array is sent instead of null, so the callback always receives a
            // non-null payload on this path.
            getServiceUtils().sendBytes(queue, new byte[0]);
            return;
        }
        runOrQueue(new ServiceRequestTask(this, cup, target, queue));
    }

    //加载解密字符串
    private static char[] decryptCharsA(int key) {
        // Builds a fixed 42-character array. Index 8 is a constant XORed with key, and every other
        // index is an earlier index XORed with a small constant, so the whole result depends only
        // on key. Its one caller passes a constant key expression and interns the String made from
        // it.
        char[] cs = new char[42];
        cs[8] = (char) (0x6b20 ^ key);
        cs[5] = (char) (cs[8] ^ 0x1c);
        cs[7] = (char) (cs[8] ^ 7);
        cs[14] = (char) (cs[5] ^ 0x13);
        cs[24] = (char) (cs[8] ^ 0);
        cs[30] = (char) (cs[24] ^ 0x1e);
        cs[10] = (char) (cs[24] ^ 0x4e);
        cs[13] = (char) (cs[7] ^ 0x1d);
        cs[27] = (char) (cs[8] ^ 0xb);
        cs[36] = (char) (cs[30] ^ 0x50);
        cs[22] = (char) (cs[5] ^ 0x1d);
        cs[17] = (char) (cs[8] ^ 0x3b);
        cs[1] = (char) (cs[10] ^ 0x49);
        cs[11] = (char) (cs[27] ^ 1);
        cs[20] = (char) (cs[36] ^ 0x45);
        cs[32] = (char) (cs[27] ^ 0x17);
        cs[25] = (char) (cs[22] ^ 6);
        cs[19] = (char) (cs[5] ^ 0);
        cs[4] = (char) (cs[13] ^ 0x15);
        cs[23] = (char) (cs[1] ^ 0xe);
        cs[39] = (char) (cs[10] ^ 0x50);
        cs[0] = (char) (cs[25] ^ 0x2d);
        cs[38] = (char) (cs[27] ^ 0x1c);
        cs[21] = (char) (cs[4] ^ 2);
        cs[28] = (char) (cs[27] ^ 1);
        cs[41] = (char) (cs[30] ^ 0x5e);
        cs[18] = (char) (cs[17] ^ 0x3b);
        cs[34] = (char) (cs[30] ^ 0x15);
        cs[6] = (char) (cs[23] ^ 3);
        cs[16] = (char) (cs[25] ^ 0x49);
        cs[40] = (char) (cs[25] ^ 0xc);
        cs[12] = (char) (cs[24] ^ 0xf);
        cs[31] = (char) (cs[19] ^ 0x13);
        cs[2] = (char) (cs[4] ^ 0x12);
        cs[35] = (char) (cs[13] ^ 0x18);
        cs[33] = (char) (cs[20] ^ 6);
        cs[3] = (char) (cs[19] ^ 0x11);
        cs[37] = (char) (cs[18] ^ 0x1a);
        cs[26] = (char) (cs[10] ^ 0x5a);
        cs[15] = (char) (cs[10] ^ 0xe);
        cs[29] = (char) (cs[15] ^ 0xe);
        cs[9] = (char) (cs[22] ^ 8);
        // A new array is returned on each call; nothing is cached, so every use rebuilds it.
        return cs;
    }

    //加载解密字符串
    private static char[] decryptCharsB(int key) {
        // Same scheme for 43 characters, seeded at index 29 from a sign-extended constant XORed
        // with key. The cast to char keeps only the low 16 bits of that XOR.
        char[] cs = new char[43];
        cs[29] = (char) (0xfffffcb0 ^ key);
        cs[3] = (char) (cs[29] ^ 0x18);
        cs[2] = (char) (cs[29] ^ 0x1d);
        cs[25] = (char) (cs[29] ^ 6);
        cs[36] = (char) (cs[25] ^ 1);
        cs[26] = (char) (cs[25] ^ 6);
        cs[12] = (char) (cs[25] ^ 0x1c);
        cs[11] = (char) (cs[29] ^ 0x11);
        cs[0] = (char) (cs[3] ^ 0x2a);
        cs[37] = (char) (cs[29] ^ 0x11);
        cs[17] = (char) (cs[26] ^ 0x11);
        cs[21] = (char) (cs[29] ^ 6);
        cs[7] = (char) (cs[17] ^ 0x11);
        cs[18] = (char) (cs[36] ^ 1);
        cs[4] = (char) (cs[29] ^ 0x11);
        cs[33] = (char) (cs[21] ^ 0x1a);
        cs[40] = (char) (cs[2] ^ 0);
        cs[9] = (char) (cs[2] ^ 0x49);
        cs[23] = (char) (cs[4] ^ 0x15);
        cs[32] = (char) (cs[4] ^ 0x11);
        cs[38] = (char) (cs[25] ^ 0);
        cs[20] = (char) (cs[38] ^ 2);
        cs[15] = (char) (cs[38] ^ 7);
        cs[5] = (char) (cs[40] ^ 0xd);
        cs[13] = (char) (cs[23] ^ 0x14);
        cs[30] = (char) (cs[23] ^ 0x1f);
        cs[22] = (char) (cs[30] ^ 0);
        cs[35] = (char) (cs[22] ^ 0x4f);
        cs[41] = (char) (cs[5] ^ 7);
        cs[19] = (char) (cs[21] ^ 0x52);
        cs[8] = (char) (cs[32] ^ 0x1b);
        cs[14] = (char) (cs[17] ^ 0x45);
        cs[16] = (char) (cs[7] ^ 7);
        cs[28] = (char) (cs[16] ^ 0x53);
        cs[27] = (char) (cs[38] ^ 0xb);
        cs[6] = (char) (cs[28] ^ 0);
        cs[39] = (char) (cs[8] ^ 0x19);
        cs[31] = (char) (cs[15] ^ 0x55);
        cs[34] = (char) (cs[38] ^ 0x17);
        cs[10] = (char) (cs[22] ^ 0x1c);
        cs[24] = (char) (cs[4] ^ 0);
        cs[1] = (char) (cs[25] ^ 0x13);
        cs[42] = (char) (cs[22] ^ 0xa);
        return cs;
    }

    //加载解密字符串
    private static char[] decryptCharsC(int key) {
        // Same scheme for 55 characters, seeded at index 17; a different key gives a different
        // array, so the caller's constant must stay exactly as written.
        char[] cs = new char[55];
        cs[17] = (char) (0x10d6 ^ key);
        cs[38] = (char) (cs[17] ^ 0x1a);
        cs[40] = (char) (cs[17] ^ 0x4e);
        cs[21] = (char) (cs[17] ^ 7);
        cs[35] = (char) (cs[17] ^ 0x1e);
        cs[29] = (char) (cs[38] ^ 0x11);
        cs[1] = (char) (cs[35] ^ 0x11);
        cs[20] = (char) (cs[35] ^ 4);
        cs[5] = (char) (cs[1] ^ 5);
        cs[16] = (char) (cs[17] ^ 1);
        cs[11] = (char) (cs[1] ^ 4);
        cs[27] = (char) (cs[21] ^ 0x1c);
        cs[48] = (char) (cs[40] ^ 0x53);
        cs[12] = (char) (cs[20] ^ 0x1a);
        cs[4] = (char) (cs[17] ^ 0xb);
        cs[10] = (char) (cs[40] ^ 0x53);
        cs[24] = (char) (cs[20] ^ 0x15);
        cs[9] = (char) (cs[11] ^ 0x45);
        cs[36] = (char) (cs[29] ^ 0);
        cs[14] = (char) (cs[9] ^ 0);
        cs[47] = (char) (cs[48] ^ 0x53);
        cs[37] = (char) (cs[48] ^ 1);
        cs[52] = (char) (cs[24] ^ 8);
        cs[45] = (char) (cs[37] ^ 0x1a);
        cs[42] = (char) (cs[20] ^ 0x1b);
        cs[6] = (char) (cs[45] ^ 0x48);
        cs[34] = (char) (cs[14] ^ 0x4f);
        cs[23] = (char) (cs[40] ^ 0x4e);
        cs[49] = (char) (cs[21] ^ 0xc);
        cs[18] = (char) (cs[11] ^ 1);
        cs[50] = (char) (cs[16] ^ 0x1d);
        cs[31] = (char) (cs[9] ^ 0);
        cs[26] = (char) (cs[10] ^ 0x53);
        cs[28] = (char) (cs[29] ^ 0x16);
        cs[2] = (char) (cs[34] ^ 6);
        cs[3] = (char) (cs[2] ^ 5);
        cs[43] = (char) (cs[47] ^ 0);
        cs[46] = (char) (cs[26] ^ 0x45);
        cs[32] = (char) (cs[4] ^ 0x15);
        cs[33] = (char) (cs[20] ^ 6);
        cs[30] = (char) (cs[14] ^ 0x52);
        cs[19] = (char) (cs[40] ^ 0x49);
        cs[0] = (char) (cs[9] ^ 0x66);
        cs[41] = (char) (cs[3] ^ 0x18);
        cs[22] = (char) (cs[16] ^ 0);
        cs[15] = (char) (cs[31] ^ 0x43);
        cs[25] = (char) (cs[42] ^ 3);
        cs[39] = (char) (cs[49] ^ 0x1c);
        cs[13] = (char) (cs[28] ^ 0x17);
        cs[8] = (char) (cs[29] ^ 0xa);
        cs[53] = (char) (cs[4] ^ 6);
        cs[51] = (char) (cs[12] ^ 0x18);
        cs[54] = (char) (cs[49] ^ 0);
        cs[44] = (char) (cs[16] ^ 0x1b);
        cs[7] = (char) (cs[47] ^ 0x54);
        return cs;
    }

    //加载解密字符串
    private char[] decryptCharsD(int key) {
        // Instance method using no instance state. It fills 56 characters from key starting at
        // index 54, and connectToService uses the result both for the service lookup and for the
        // ComponentName.
        char[] cs = new char[56];
        cs[54] = (char) (0x3905 ^ key);
        cs[29] = (char) (cs[54] ^ 6);
        cs[22] = (char) (cs[54] ^ 0x4d);
        cs[43] = (char) (cs[29] ^ 0x17);
        cs[30] = (char) (cs[43] ^ 0x1f);
        cs[10] = (char) (cs[22] ^ 0);
        cs[38] = (char) (cs[29] ^ 0x28);
        cs[32] = (char) (cs[38] ^ 0x23);
        cs[23] = (char) (cs[38] ^ 0x20);
        cs[14] = (char) (cs[38] ^ 0x3f);
        cs[11] = (char) (cs[10] ^ 0x4f);
        cs[27] = (char) (cs[30] ^ 0x18);
        cs[3] = (char) (cs[11] ^ 0x4f);
        cs[26] = (char) (cs[54] ^ 0x10);
        cs[1] = (char) (cs[22] ^ 0x41);
        cs[47] = (char) (cs[1] ^ 1);
        cs[8] = (char) (cs[1] ^ 3);
        cs[13] = (char) (cs[32] ^ 0xa);
        cs[2] = (char) (cs[47] ^ 3);
        cs[39] = (char) (cs[13] ^ 1);
        cs[50] = (char) (cs[3] ^ 0x4b);
        cs[49] = (char) (cs[32] ^ 0x3d);
        cs[48] = (char) (cs[30] ^ 0x19);
        cs[25] = (char) (cs[10] ^ 0x4f);
        cs[55] = (char) (cs[47] ^ 0xb);
        cs[36] = (char) (cs[13] ^ 0x14);
        cs[34] = (char) (cs[30] ^ 0x43);
        cs[20] = (char) (cs[54] ^ 0xe);
        cs[12] = (char) (cs[32] ^ 0);
        cs[4] = (char) (cs[39] ^ 2);
        cs[7] = (char) (cs[10] ^ 0x49);
        cs[19] = (char) (cs[4] ^ 0);
        cs[37] = (char) (cs[22] ^ 0x5e);
        cs[28] = (char) (cs[29] ^ 0x17);
        cs[0] = (char) (cs[2] ^ 0xe);
        cs[17] = (char) (cs[43] ^ 0x16);
        cs[9] = (char) (cs[19] ^ 2);
        cs[5] = (char) (cs[36] ^ 0x1f);
        cs[51] = (char) (cs[28] ^ 0);
        cs[16] = (char) (cs[38] ^ 0x24);
        cs[21] = (char) (cs[27] ^ 6);
        cs[53] = (char) (cs[49] ^ 0x3a);
        cs[6] = (char) (cs[48] ^ 0x1b);
        cs[35] = (char) (cs[48] ^ 0x35);
        cs[24] = (char) (cs[14] ^ 0x17);
        cs[41] = (char) (cs[0] ^ 0x10);
        cs[44] = (char) (cs[55] ^ 0);
        cs[15] = (char) (cs[23] ^ 2);
        cs[42] = (char) (cs[29] ^ 0x10);
        cs[46] = (char) (cs[23] ^ 8);
        cs[45] = (char) (cs[25] ^ 0xc);
        cs[52] = (char) (cs[51] ^ 4);
        cs[33] = (char) (cs[53] ^ 0x1d);
        cs[40] = (char) (cs[13] ^ 5);
        cs[18] = (char) (cs[22] ^ 0);
        cs[31] = (char) (cs[20] ^ 8);
        return cs;
    }

    //加载解密字符串
    private char[] decryptCharsE(int key) {
        // Instance method using no instance state; it fills 40 characters seeded at index 17.
        // connectToService uses the result as the action of the local bind intent.
        char[] cs = new char[40];
        cs[17] = (char) (0xffffb774 ^ key);
        cs[8] = (char) (cs[17] ^ 8);
        cs[35] = (char) (cs[17] ^ 0x37);
        cs[20] = (char) (cs[35] ^ 0x3e);
        cs[28] = (char) (cs[8] ^ 0x1e);
        cs[37] = (char) (cs[35] ^ 0x12);
        cs[18] = (char) (cs[8] ^ 0x42);
        cs[36] = (char) (cs[17] ^ 0x30);
        cs[25] = (char) (cs[35] ^ 0x32);
        cs[24] = (char) (cs[17] ^ 1);
        cs[39] = (char) (cs[35] ^ 7);
        cs[27] = (char) (cs[24] ^ 0x10);
        cs[16] = (char) (cs[37] ^ 0x28);
        cs[31] = (char) (cs[27] ^ 0x10);
        cs[38] = (char) (cs[27] ^ 0x27);
        cs[0] = (char) (cs[37] ^ 0x22);
        cs[33] = (char) (cs[28] ^ 6);
        cs[13] = (char) (cs[33] ^ 0x10);
        cs[15] = (char) (cs[24] ^ 0xa);
        cs[34] = (char) (cs[17] ^ 0x4a);
        cs[9] = (char) (cs[35] ^ 0x36);
        cs[3] = (char) (cs[36] ^ 0x7a);
        cs[21] = (char) (cs[20] ^ 0x1e);
        cs[19] = (char) (cs[8] ^ 0xb);
        cs[14] = (char) (cs[31] ^ 0x17);
        cs[23] = (char) (cs[37] ^ 0x2c);
        cs[7] = (char) (cs[21] ^ 0x14);
        cs[10] = (char) (cs[19] ^ 0x49);
        cs[6] = (char) (cs[17] ^ 0xb);
        cs[12] = (char) (cs[24] ^ 0xb);
        cs[5] = (char) (cs[34] ^ 0x41);
        cs[26] = (char) (cs[0] ^ 0x10);
        cs[4] = (char) (cs[9] ^ 2);
        cs[1] = (char) (cs[18] ^ 0x41);
        cs[29] = (char) (cs[26] ^ 0x16);
        cs[22] = (char) (cs[19] ^ 0x49);
        cs[32] = (char) (cs[31] ^ 0xb);
        cs[11] = (char) (cs[26] ^ 0x12);
        cs[2] = (char) (cs[25] ^ 0xc);
        cs[30] = (char) (cs[15] ^ 2);
        return cs;
    }

    //加载解密字符串
    private static char[] decryptCharsF(int key) {
        // Static builder of 35 characters seeded at index 2; only uploadPendingEvents calls it,
        // for its event-send failure message.
        char[] cs = new char[35];
        cs[2] = (char) (0xa15 ^ key);
        cs[22] = (char) (cs[2] ^ 6);
        cs[21] = (char) (cs[2] ^ 0x1d);
        cs[18] = (char) (cs[2] ^ 7);
        cs[30] = (char) (cs[2] ^ 0x1b);
        cs[26] = (char) (cs[18] ^ 0xb);
        cs[19] = (char) (cs[22] ^ 0x1b);
        cs[13] = (char) (cs[18] ^ 0xa);
        cs[33] = (char) (cs[2] ^ 0xa);
        cs[16] = (char) (cs[19] ^ 2);
        cs[24] = (char) (cs[16] ^ 2);
        cs[17] = (char) (cs[13] ^ 1);
        cs[7] = (char) (cs[13] ^ 0x10);
        cs[12] = (char) (cs[18] ^ 0);
        cs[1] = (char) (cs[21] ^ 0x15);
        cs[23] = (char) (cs[33] ^ 0x43);
        cs[34] = (char) (cs[33] ^ 6);
        cs[27] = (char) (cs[1] ^ 0x41);
        cs[11] = (char) (cs[19] ^ 0x11);
        cs[5] = (char) (cs[13] ^ 0);
        cs[31] = (char) (cs[5] ^ 0x12);
        cs[25] = (char) (cs[22] ^ 7);
        cs[28] = (char) (cs[21] ^ 7);
        cs[9] = (char) (cs[30] ^ 0x52);
        cs[32] = (char) (cs[2] ^ 0);
        cs[20] = (char) (cs[9] ^ 0);
        cs[3] = (char) (cs[7] ^ 0x18);
        cs[6] = (char) (cs[28] ^ 0x53);
        cs[8] = (char) (cs[30] ^ 0x1d);
        cs[15] = (char) (cs[19] ^ 0x11);
        cs[14] = (char) (cs[13] ^ 0x44);
        cs[29] = (char) (cs[17] ^ 0);
        cs[0] = (char) (cs[19] ^ 0x32);
        cs[10] = (char) (cs[23] ^ 0x53);
        cs[4] = (char) (cs[28] ^ 0x16);
        return cs;
    }

}
