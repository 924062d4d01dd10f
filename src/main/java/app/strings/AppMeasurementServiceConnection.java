/*
 * Keeps one connection from the app to a remote measurement service, reached by two routes.
 * connect() builds a MeasurementServiceClient and has its callbacks a, b and f report back to this
 * object. bindToService() binds directly through ConnectionTracker, and the binder result arrives
 * in onServiceConnected and onServiceDisconnected. The shared state is the connecting flag and the
 * client field, mostly changed inside synchronized(this). The two starters must run on the main
 * thread, and the callbacks must not. Callbacks only log, adjust state and post a task to
 * service.getDispatcher(), so the follow-up work runs there.
 */
package app.strings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import app.wakelock2.ConnectionTracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzgd;

/**
 * One instance serves as the ServiceConnection for bindToService and as both listener arguments
 * that connect() passes to the MeasurementServiceClient constructor.
 */
public final class AppMeasurementServiceConnection implements ServiceConnection, com.google.android.gms.common.internal.c_2.a_2, com.google.android.gms.common.internal.c_2.b_2 {
    /**
     * The owning client. It supplies the context, the loggers, the dispatcher and the main-thread
     * assertion. It is final and set once by the constructor.
     */
    public final MeasurementServiceClient2 service;
    /**
     * True from the start of a connect or bind attempt until a failure path clears it. It is
     * written inside synchronized(this) and also by clearConnecting without the lock, so volatile
     * keeps those writes visible across threads.
     */
    public volatile boolean connecting;
    /**
     * Non-null only after connect() has created a client. b, f (on failure) and disconnect set it
     * back to null, which lets the next connect() build a fresh one.
     */
    public volatile MeasurementServiceClient client;

    /**
     * Only stores the owner. No connection is started until connect() or bindToService() is
     * called.
     */
    public AppMeasurementServiceConnection(MeasurementServiceClient2 serviceClient) {
        this.service = serviceClient;
    }


    /**
     * Sets the given connection's connecting flag to false without taking its monitor, so code
     * that does not hold the lock can call it.
     */
    public static void clearConnecting(AppMeasurementServiceConnection connection, boolean value) {
        connection.connecting = false;
    }

    @Override
    public final void a(int cause) {
        // Preconditions.checkNotMainThread throws when called on the main thread. Its message is
        // built at run time by decodeTextH from the computed key, and the call fails before any
        // logging happens.
        Preconditions.checkNotMainThread(new String(decodeTextH((0x1bb59656 ^ 0x7bfed8a0) + 11)).intern());

        ScopedLogger scopedLogger = service.getEventSink().getDebugLogger();
        // Builds the 28-character debug text. Slot 20 is seeded from an XOR of two constants, and
        // every other slot is an earlier filled slot XORed with a small constant. The statement
        // order therefore matters: each right-hand index must already be set when it is read.
        char[] chars = new char[28];
        chars[20] = (char) (0xffffafb2 ^ 0xffffafc7);
        chars[24] = (char) (chars[20] ^ 0x1b);
        chars[14] = (char) (chars[20] ^ 1);
        chars[2] = (char) (chars[14] ^ 6);
        chars[0] = (char) (chars[20] ^ 0x26);
        chars[10] = (char) (chars[24] ^ 0);
        chars[11] = (char) (chars[14] ^ 0x1a);
        chars[9] = (char) (chars[11] ^ 1);
        chars[1] = (char) (chars[11] ^ 0xb);
        chars[18] = (char) (chars[0] ^ 0x73);
        chars[8] = (char) (chars[24] ^ 0xd);
        chars[25] = (char) (chars[20] ^ 0x11);
        chars[5] = (char) (chars[18] ^ 0x43);
        chars[12] = (char) (chars[24] ^ 0xb);
        chars[3] = (char) (chars[24] ^ 0x18);
        chars[13] = (char) (chars[8] ^ 0);
        chars[4] = (char) (chars[3] ^ 0x1f);
        chars[21] = (char) (chars[10] ^ 0x1d);
        chars[15] = (char) (chars[10] ^ 7);
        chars[26] = (char) (chars[18] ^ 0x45);
        chars[6] = (char) (chars[18] ^ 0x45);
        chars[19] = (char) (chars[6] ^ 0x16);
        chars[16] = (char) (chars[13] ^ 0xc);
        chars[23] = (char) (chars[3] ^ 0x13);
        chars[17] = (char) (chars[4] ^ 7);
        chars[27] = (char) (chars[10] ^ 0xa);
        chars[7] = (char) (chars[0] ^ 0x73);
        chars[22] = (char) (chars[7] ^ 0x50);
        // intern() returns the canonical String instance for this text. logPlain takes the message
        // with no extra argument.
        scopedLogger.logPlain(new String(chars).intern());

        // The next step runs on the dispatcher rather than on this callback's thread. The task
        // receives this connection so it can reach its state.
        service.getDispatcher().execute(new ServiceBindTask(this));
    }

    @Override
    public final void b(ConnectionResult result) {
        Preconditions.checkNotMainThread(new String(decodeTextB(632056825 + 160510328 + 82)).intern());

        // This logger comes from service.bootstrap rather than getEventSink() and may be null, so
        // the warning is skipped when it is absent. The state reset below happens either way.
        Logger logger = service.bootstrap.getDebugLogger();

        if (logger != null) {
            ScopedLogger scopedLogger = logger.getWarnLogger();
            // The 25-character warning text, filled by the same chained XOR pattern with slot 20
            // as its seed.
            char[] chars = new char[25];
            chars[20] = (char) (0x17c9 ^ 0x17a8);
            chars[13] = (char) (chars[20] ^ 2);
            chars[4] = (char) (chars[20] ^ 8);
            chars[2] = (char) (chars[20] ^ 0x13);
            chars[10] = (char) (chars[13] ^ 0xd);
            chars[16] = (char) (chars[20] ^ 0xe);
            chars[0] = (char) (chars[10] ^ 0x3d);
            chars[18] = (char) (chars[20] ^ 0x41);
            chars[1] = (char) (chars[13] ^ 6);
            chars[9] = (char) (chars[2] ^ 0x1d);
            chars[22] = (char) (chars[13] ^ 0xf);
            chars[3] = (char) (chars[22] ^ 0x1a);
            chars[5] = (char) (chars[22] ^ 0xf);
            chars[21] = (char) (chars[2] ^ 0x1b);
            chars[11] = (char) (chars[21] ^ 7);
            chars[24] = (char) (chars[13] ^ 7);
            chars[17] = (char) (chars[0] ^ 0x3d);
            chars[23] = (char) (chars[10] ^ 0xb);
            chars[12] = (char) (chars[18] ^ 0x45);
            chars[19] = (char) (chars[1] ^ 3);
            chars[7] = (char) (chars[22] ^ 0x4c);
            chars[8] = (char) (chars[5] ^ 0);
            chars[6] = (char) (chars[18] ^ 0x45);
            chars[15] = (char) (chars[6] ^ 0xc);
            chars[14] = (char) (chars[16] ^ 0x1b);
            // logOne attaches the failed ConnectionResult as the message's single argument.
            scopedLogger.logOne(new String(chars).intern(), result);
        }

        // Both fields are cleared together under the monitor, so a concurrent connect() sees
        // either the old pair or the cleared pair and can then build a new client.
        synchronized (this) {
            connecting = false;
            client = null;
        }

        // Posted only after the fields are cleared, so the reset task sees a null client and a
        // false flag.
        service.getDispatcher().execute(new ResetTask2(this));
    }

    /**
     * Starts a client-based connection, running on the main thread. It has three outcomes: an
     * attempt is already in progress, so it logs only; an existing client is connecting or
     * connected, so it logs and reuses it; otherwise it creates a client, marks connecting and
     * starts it.
     */
    public final void connect() {
        service.assertMainThread();

        // The context is read before taking the lock. It is used only if a new client must be
        // created.
        Context context = service.getContext();
        synchronized (this) {

            // Checking the flag under the monitor keeps two overlapping calls from each creating a
            // client.
            if (!connecting) {

                // The existing client is reused when it is still connecting or already connected.
                // Nothing new is created and connecting stays false on this path.
                if (client != null && (client.isConnecting() || client.isConnected())) {
                    ScopedLogger scopedLogger = service.getEventSink().getVerboseLogger();

                    // The 35-character verbose text for the reuse case, seeded at slot 8 and
                    // filled by the chained XORs.
                    char[] chars = new char[35];
                    chars[8] = (char) (0xffffae58 ^ 0xffffae39);
                    chars[26] = (char) (chars[8] ^ 0xf);
                    chars[6] = (char) (chars[8] ^ 0x18);
                    chars[10] = (char) (chars[6] ^ 0x18);
                    chars[23] = (char) (chars[10] ^ 0x15);
                    chars[30] = (char) (chars[26] ^ 0x1a);
                    chars[4] = (char) (chars[30] ^ 0x15);
                    chars[12] = (char) (chars[30] ^ 0);
                    chars[19] = (char) (chars[23] ^ 0x1a);
                    chars[29] = (char) (chars[10] ^ 0x15);
                    chars[1] = (char) (chars[26] ^ 2);
                    chars[16] = (char) (chars[4] ^ 0x41);
                    chars[11] = (char) (chars[19] ^ 7);
                    chars[14] = (char) (chars[19] ^ 0);
                    chars[24] = (char) (chars[19] ^ 7);
                    chars[34] = (char) (chars[8] ^ 0x15);
                    chars[5] = (char) (chars[30] ^ 0x10);
                    chars[31] = (char) (chars[14] ^ 0xb);
                    chars[33] = (char) (chars[24] ^ 0x19);
                    chars[20] = (char) (chars[33] ^ 0x1e);
                    chars[15] = (char) (chars[23] ^ 0x13);
                    chars[2] = (char) (chars[19] ^ 0x1c);
                    chars[22] = (char) (chars[31] ^ 6);
                    chars[13] = (char) (chars[34] ^ 0x1d);
                    chars[28] = (char) (chars[26] ^ 0xf);
                    chars[32] = (char) (chars[31] ^ 8);
                    chars[3] = (char) (chars[32] ^ 8);
                    chars[25] = (char) (chars[33] ^ 0x1f);
                    chars[9] = (char) (chars[23] ^ 3);
                    chars[21] = (char) (chars[34] ^ 0x11);
                    chars[7] = (char) (chars[16] ^ 0);
                    chars[27] = (char) (chars[5] ^ 0x44);
                    chars[18] = (char) (chars[14] ^ 1);
                    chars[0] = (char) (chars[34] ^ 0x35);
                    chars[17] = (char) (chars[3] ^ 6);
                    scopedLogger.logPlain(new String(chars).intern());
                    return;
                }

                // The new client runs on the main looper. Passing this twice makes the two
                // listener parameters call back into a, b and f here.
                client = new MeasurementServiceClient(context, Looper.getMainLooper(), this, this);

                ScopedLogger scopedLogger = service.getEventSink().getVerboseLogger();
                // The 28-character verbose text logged before a new client starts, seeded at slot
                // 2.
                char[] chars = new char[28];
                chars[2] = (char) (0xffffa984 ^ 0xffffa9ea);
                chars[23] = (char) (chars[2] ^ 0x1c);
                chars[5] = (char) (chars[2] ^ 0xd);
                chars[11] = (char) (chars[5] ^ 0x17);
                chars[24] = (char) (chars[2] ^ 0x18);
                chars[8] = (char) (chars[5] ^ 0xd);
                chars[13] = (char) (chars[11] ^ 0x54);
                chars[16] = (char) (chars[11] ^ 0x19);
                chars[25] = (char) (chars[16] ^ 4);
                chars[20] = (char) (chars[11] ^ 0x54);
                chars[12] = (char) (chars[20] ^ 0x4f);
                chars[3] = (char) (chars[23] ^ 0x1c);
                chars[7] = (char) (chars[24] ^ 0x1f);
                chars[19] = (char) (chars[24] ^ 0x13);
                chars[27] = (char) (chars[19] ^ 0);
                chars[18] = (char) (chars[16] ^ 0x19);
                chars[21] = (char) (chars[27] ^ 0x16);
                chars[9] = (char) (chars[19] ^ 2);
                chars[6] = (char) (chars[13] ^ 0x54);
                chars[4] = (char) (chars[5] ^ 6);
                chars[1] = (char) (chars[25] ^ 6);
                chars[15] = (char) (chars[19] ^ 0);
                chars[10] = (char) (chars[27] ^ 0x45);
                chars[17] = (char) (chars[15] ^ 0xa);
                chars[22] = (char) (chars[1] ^ 0xa);
                chars[14] = (char) (chars[24] ^ 4);
                chars[0] = (char) (chars[22] ^ 0x26);
                chars[26] = (char) (chars[21] ^ 0x10);
                scopedLogger.logPlain(new String(chars).intern());

                // Set before the attempt begins, so any later connect() or bindToService() sees
                // the attempt in progress and only logs.
                connecting = true;

                // client was assigned just above, so this check cannot throw here.
                Preconditions.checkNotNull(this.client);

                // Starts the client's attempt while the monitor is still held. Any callback that
                // synchronizes on this object waits until connect() returns.
                client.checkAvailabilityAndConnect();

                return;
            }

            // Reached only when connecting was already true. The method logs and changes nothing.
            ScopedLogger scopedLogger = service.getEventSink().getVerboseLogger();
            // The 38-character verbose text for an attempt already in progress, seeded at slot 9.
            char[] chars = new char[38];
            chars[9] = (char) (0x2fc1 ^ 0x2faf);
            chars[5] = (char) (chars[9] ^ 0xd);
            chars[15] = (char) (chars[9] ^ 3);
            chars[13] = (char) (chars[9] ^ 0x1a);
            chars[21] = (char) (chars[9] ^ 0x1c);
            chars[32] = (char) (chars[9] ^ 1);
            chars[25] = (char) (chars[13] ^ 0xd);
            chars[26] = (char) (chars[9] ^ 0x4e);
            chars[11] = (char) (chars[9] ^ 0xf);
            chars[19] = (char) (chars[15] ^ 0xc);
            chars[4] = (char) (chars[13] ^ 0x11);
            chars[34] = (char) (chars[11] ^ 0x13);
            chars[31] = (char) (chars[4] ^ 0x17);
            chars[1] = (char) (chars[26] ^ 0x4f);
            chars[7] = (char) (chars[25] ^ 0x10);
            chars[29] = (char) (chars[21] ^ 0x52);
            chars[28] = (char) (chars[15] ^ 3);
            chars[22] = (char) (chars[21] ^ 0x17);
            chars[37] = (char) (chars[11] ^ 0x12);
            chars[36] = (char) (chars[4] ^ 0x16);
            chars[6] = (char) (chars[1] ^ 0x1b);
            chars[35] = (char) (chars[25] ^ 0x1c);
            chars[23] = (char) (chars[22] ^ 4);
            chars[8] = (char) (chars[13] ^ 0x1b);
            chars[12] = (char) (chars[35] ^ 0x11);
            chars[2] = (char) (chars[21] ^ 0x1c);
            chars[27] = (char) (chars[15] ^ 4);
            chars[30] = (char) (chars[4] ^ 0x15);
            chars[20] = (char) (chars[34] ^ 0x1e);
            chars[0] = (char) (chars[28] ^ 0x2d);
            chars[14] = (char) (chars[28] ^ 0xb);
            chars[10] = (char) (chars[23] ^ 0x41);
            chars[33] = (char) (chars[31] ^ 0x15);
            chars[24] = (char) (chars[1] ^ 0xb);
            chars[16] = (char) (chars[24] ^ 0x14);
            chars[18] = (char) (chars[37] ^ 0x53);
            chars[3] = (char) (chars[7] ^ 7);
            chars[17] = (char) (chars[18] ^ 0x54);
            scopedLogger.logPlain(new String(chars).intern());
        }
    }

    /**
     * Starts a direct service bind with the given intent, running on the main thread. If no
     * attempt is running, it marks connecting and binds; otherwise it only logs. The client field
     * is not touched.
     */
    public final void bindToService(Intent intent) {
        service.assertMainThread();
        Context context = service.getContext();
        // The single shared ConnectionTracker instance performs the bind. onServiceConnected later
        // uses the same instance to unbind.
        ConnectionTracker connectionTracker = ConnectionTracker.getInstance();

        synchronized (this) {

            if (!connecting) {
                ScopedLogger scopedLogger = service.getEventSink().getVerboseLogger();
                // The 35-character verbose text logged before binding, seeded at slot 4.
                char[] chars = new char[35];
                chars[4] = (char) (0x5032 ^ 0x5055);
                chars[3] = (char) (chars[4] ^ 9);
                chars[31] = (char) (chars[3] ^ 0x18);
                chars[27] = (char) (chars[4] ^ 0x47);
                chars[11] = (char) (chars[31] ^ 0x56);
                chars[8] = (char) (chars[27] ^ 0x43);
                chars[17] = (char) (chars[4] ^ 2);
                chars[33] = (char) (chars[17] ^ 6);
                chars[32] = (char) (chars[33] ^ 0xa);
                chars[29] = (char) (chars[27] ^ 0x45);
                chars[15] = (char) (chars[8] ^ 0x43);
                chars[18] = (char) (chars[27] ^ 0x41);
                chars[34] = (char) (chars[17] ^ 0);
                chars[22] = (char) (chars[15] ^ 0x45);
                chars[0] = (char) (chars[17] ^ 0x30);
                chars[6] = (char) (chars[8] ^ 0xf);
                chars[1] = (char) (chars[29] ^ 0x16);
                chars[5] = (char) (chars[0] ^ 0x75);
                chars[10] = (char) (chars[15] ^ 0x4c);
                chars[24] = (char) (chars[8] ^ 6);
                chars[26] = (char) (chars[17] ^ 0x11);
                chars[2] = (char) (chars[34] ^ 0xc);
                chars[9] = (char) (chars[34] ^ 4);
                chars[13] = (char) (chars[32] ^ 0x19);
                chars[19] = (char) (chars[1] ^ 0);
                chars[28] = (char) (chars[9] ^ 0x12);
                chars[7] = (char) (chars[11] ^ 0x4f);
                chars[20] = (char) (chars[29] ^ 0x10);
                chars[12] = (char) (chars[10] ^ 0xd);
                chars[23] = (char) (chars[17] ^ 8);
                chars[14] = (char) (chars[28] ^ 3);
                chars[30] = (char) (chars[14] ^ 2);
                chars[16] = (char) (chars[26] ^ 0x19);
                chars[21] = (char) (chars[0] ^ 0x27);
                chars[25] = (char) (chars[7] ^ 1);
                scopedLogger.logPlain(new String(chars).intern());

                // Set before the bind request, so a repeat call while the bind is pending takes
                // the else path and only logs.
                connecting = true;
                // The connection object comes from getConnector(service), the same one that
                // onServiceConnected unbinds when no usable stub is found. The flag word 129 is
                // 128 plus 1.
                connectionTracker.bindService(context, intent, MeasurementServiceClient2.getConnector(service), 129);
                return;
            }

            // Reached only when an attempt is already running. The intent is not used.
            ScopedLogger scopedLogger = service.getEventSink().getVerboseLogger();
            // The 38-character verbose text for the already-connecting case, seeded at slot 17.
            char[] chars = new char[38];
            chars[17] = (char) (0xffffad6d ^ 0xffffad19);
            chars[28] = (char) (chars[17] ^ 0x1a);
            chars[19] = (char) (chars[28] ^ 0xf);
            chars[8] = (char) (chars[17] ^ 0x1b);
            chars[26] = (char) (chars[28] ^ 0x4e);
            chars[37] = (char) (chars[19] ^ 0x12);
            chars[9] = (char) (chars[17] ^ 0x1a);
            chars[7] = (char) (chars[9] ^ 7);
            chars[29] = (char) (chars[19] ^ 0x41);
            chars[24] = (char) (chars[37] ^ 0x17);
            chars[35] = (char) (chars[29] ^ 0x45);
            chars[3] = (char) (chars[37] ^ 0x1d);
            chars[21] = (char) (chars[37] ^ 1);
            chars[5] = (char) (chars[3] ^ 0xd);
            chars[18] = (char) (chars[7] ^ 0x49);
            chars[6] = (char) (chars[21] ^ 6);
            chars[12] = (char) (chars[6] ^ 0);
            chars[2] = (char) (chars[18] ^ 0x4e);
            chars[31] = (char) (chars[12] ^ 6);
            chars[13] = (char) (chars[26] ^ 0x54);
            chars[15] = (char) (chars[18] ^ 0x4d);
            chars[4] = (char) (chars[9] ^ 0xb);
            chars[33] = (char) (chars[9] ^ 9);
            chars[36] = (char) (chars[2] ^ 0x1d);
            chars[32] = (char) (chars[29] ^ 0x4f);
            chars[16] = (char) (chars[26] ^ 0x50);
            chars[30] = (char) (chars[7] ^ 0x19);
            chars[22] = (char) (chars[3] ^ 0xb);
            chars[27] = (char) (chars[9] ^ 7);
            chars[14] = (char) (chars[19] ^ 4);
            chars[1] = (char) (chars[28] ^ 1);
            chars[0] = (char) (chars[1] ^ 0x2c);
            chars[34] = (char) (chars[19] ^ 0x13);
            chars[23] = (char) (chars[35] ^ 4);
            chars[11] = (char) (chars[19] ^ 0);
            chars[10] = (char) (chars[30] ^ 0x50);
            chars[20] = (char) (chars[15] ^ 1);
            chars[25] = (char) (chars[21] ^ 0xb);
            scopedLogger.logPlain(new String(chars).intern());
        }
    }


    @Override
    public final void f(Bundle bundle) {
        // Same off-main-thread check as the other callbacks. Its message comes from decodeTextE.
        Preconditions.checkNotMainThread(new String(decodeTextE((0x3734bc20 ^ 0x967e17) - 121)).intern());

        // The lock keeps client from being swapped by b or connect() between the null check and
        // getService().
        synchronized (this) {

            try {
                // A null client makes this throw NullPointerException, which the catch below does
                // not handle.
                Preconditions.checkNotNull(client);
                // This local named service shadows the field, which is why the next line writes
                // this.service to reach the owner.
                zzgb service = (zzgb) client.getService();
                this.service.getDispatcher().execute(new ServiceCheckTask(this, service));
            } catch (DeadObjectException | IllegalStateException ex) {
                client = null;
                connecting = false;
            }
        }
    }


    /**
     * Ends the client route. It only calls disconnect() on a client that is connected or
     * connecting, and it leaves connecting unchanged.
     */
    public final void disconnect() {

        if (client != null) {

            if (client.isConnected() || client.isConnecting()) {
                client.disconnect();
            }
        }

        // Cleared in every case, including when the client was idle, so the next connect() creates
        // a fresh client.
        client = null;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {

        // Off-main-thread check with a message built by decodeTextG.
        Preconditions.checkNotMainThread(new String(decodeTextG(1229237544 + 56847396 + 125)).intern());

        synchronized (this) {

            // It stays null on every failure path: a wrong descriptor or a RemoteException. That
            // null drives the unbind further down.
            zzgb binderStub = null;
            // With a null binder, the method clears connecting and logs an error. It does not
            // unbind, because the stub check sits inside the else branch.
            if (binder == null) {

                connecting = false;

                ScopedLogger scopedLogger = service.getEventSink().getErrorLogger();
                // The 34-character error text for a null binder, seeded at slot 27.
                char[] chars = new char[34];
                chars[27] = (char) (0x543d ^ 0x541d);
                chars[3] = (char) (chars[27] ^ 0x56);
                chars[19] = (char) (chars[27] ^ 0x49);
                chars[1] = (char) (chars[27] ^ 0x45);
                chars[8] = (char) (chars[19] ^ 0xa);
                chars[25] = (char) (chars[8] ^ 0xf);
                chars[33] = (char) (chars[3] ^ 4);
                chars[23] = (char) (chars[27] ^ 0x4e);
                chars[7] = (char) (chars[27] ^ 0);
                chars[32] = (char) (chars[25] ^ 9);
                chars[13] = (char) (chars[32] ^ 6);
                chars[5] = (char) (chars[8] ^ 0);
                chars[14] = (char) (chars[33] ^ 6);
                chars[28] = (char) (chars[14] ^ 0x16);
                chars[0] = (char) (chars[1] ^ 0x36);
                chars[26] = (char) (chars[25] ^ 0);
                chars[15] = (char) (chars[33] ^ 0x17);
                chars[21] = (char) (chars[3] ^ 0x1e);
                chars[16] = (char) (chars[26] ^ 8);
                chars[11] = (char) (chars[25] ^ 2);
                chars[9] = (char) (chars[27] ^ 0x4f);
                chars[30] = (char) (chars[7] ^ 0x4e);
                chars[24] = (char) (chars[15] ^ 0x10);
                chars[6] = (char) (chars[3] ^ 0x13);
                chars[10] = (char) (chars[33] ^ 0x1c);
                chars[12] = (char) (chars[16] ^ 1);
                chars[31] = (char) (chars[28] ^ 6);
                chars[4] = (char) (chars[10] ^ 7);
                chars[29] = (char) (chars[12] ^ 0xc);
                chars[18] = (char) (chars[0] ^ 0x24);
                chars[22] = (char) (chars[15] ^ 0x45);
                chars[17] = (char) (chars[22] ^ 0);
                chars[2] = (char) (chars[5] ^ 0x11);
                chars[20] = (char) (chars[10] ^ 0x1a);
                scopedLogger.logPlain(new String(chars).intern());

            } else {
                try {
                    // getInterfaceDescriptor is a call across the binder and can throw
                    // RemoteException, which the catch below handles.
                    String interfaceDescriptor = binder.getInterfaceDescriptor();
                    // The expected descriptor is built by decodeTextC. Calling equals on that
                    // string, not on the result, means a null descriptor compares false instead of
                    // throwing.
                    if (new String(decodeTextC(96 - 1764555766 ^ 0xdf2d37f8)).intern().equals(interfaceDescriptor)) {
                        // Per Binder's contract, queryLocalInterface returns the local object only
                        // when the binder lives in this process and matches the descriptor.
                        // Otherwise it returns null.
                        IInterface localInterface = binder.queryLocalInterface(new String(decodeTextD(1755387796 - 122427189 + 100)).intern());
                        // instanceof is false for null, so a remote binder, or a local object of
                        // another type, gets wrapped in a new zzgd proxy around the raw binder.
                        binderStub = localInterface instanceof zzgb ? (zzgb) localInterface : new zzgd(binder);

                        ScopedLogger scopedLogger = service.getEventSink().getVerboseLogger();
                        // The 38-character verbose text logged once a stub is in hand, seeded at
                        // slot 0.
                        char[] chars = new char[38];
                        chars[0] = (char) (0x30e4 ^ 0x30a6);
                        chars[10] = (char) (chars[0] ^ 0xf);
                        chars[16] = (char) (chars[0] ^ 0x27);
                        chars[29] = (char) (chars[16] ^ 0xc);
                        chars[8] = (char) (chars[10] ^ 0x6d);
                        chars[6] = (char) (chars[10] ^ 0x39);
                        chars[21] = (char) (chars[29] ^ 0x3a);
                        chars[20] = (char) (chars[21] ^ 0x27);
                        chars[34] = (char) (chars[20] ^ 0x12);
                        chars[32] = (char) (chars[8] ^ 0x45);
                        chars[7] = (char) (chars[6] ^ 0x1b);
                        chars[24] = (char) (chars[29] ^ 0x1f);
                        chars[14] = (char) (chars[7] ^ 0x1a);
                        chars[28] = (char) (chars[6] ^ 0x54);
                        chars[3] = (char) (chars[0] ^ 0x2c);
                        chars[2] = (char) (chars[32] ^ 0x10);
                        chars[23] = (char) (chars[10] ^ 0x3f);
                        chars[9] = (char) (chars[23] ^ 0x3b);
                        chars[22] = (char) (chars[24] ^ 0x13);
                        chars[18] = (char) (chars[8] ^ 0x45);
                        chars[4] = (char) (chars[16] ^ 1);
                        chars[30] = (char) (chars[20] ^ 0x1a);
                        chars[27] = (char) (chars[7] ^ 0xa);
                        chars[11] = (char) (chars[21] ^ 0x36);
                        chars[26] = (char) (chars[3] ^ 0xd);
                        chars[1] = (char) (chars[9] ^ 0x26);
                        chars[19] = (char) (chars[3] ^ 0);
                        chars[17] = (char) (chars[18] ^ 8);
                        chars[33] = (char) (chars[29] ^ 0x1b);
                        chars[37] = (char) (chars[21] ^ 0x36);
                        chars[31] = (char) (chars[11] ^ 0x11);
                        chars[15] = (char) (chars[7] ^ 0x1d);
                        chars[5] = (char) (chars[1] ^ 0x4f);
                        chars[35] = (char) (chars[11] ^ 4);
                        chars[25] = (char) (chars[32] ^ 0xc);
                        chars[13] = (char) (chars[31] ^ 7);
                        chars[12] = (char) (chars[31] ^ 0x15);
                        chars[36] = (char) (chars[1] ^ 0xc);
                        scopedLogger.logPlain(new String(chars).intern());
                    } else {
                        // Reached when the descriptor does not match. The actual descriptor is
                        // logged as the argument and binderStub stays null, which leads to the
                        // unbind below.
                        ScopedLogger scopedLogger = service.getEventSink().getErrorLogger();
                        // The 34-character error text for a mismatched descriptor, seeded at slot
                        // 23.
                        char[] chars = new char[34];
                        chars[23] = (char) (0x4b04 ^ 0x4b24);
                        chars[30] = (char) (chars[23] ^ 0x50);
                        chars[3] = (char) (chars[23] ^ 0);
                        chars[11] = (char) (chars[3] ^ 0x57);
                        chars[29] = (char) (chars[23] ^ 0x49);
                        chars[17] = (char) (chars[29] ^ 0x49);
                        chars[7] = (char) (chars[30] ^ 0x14);
                        chars[4] = (char) (chars[3] ^ 0x42);
                        chars[14] = (char) (chars[4] ^ 0xa);
                        chars[25] = (char) (chars[4] ^ 7);
                        chars[8] = (char) (chars[25] ^ 0);
                        chars[22] = (char) (chars[25] ^ 2);
                        chars[10] = (char) (chars[25] ^ 0x45);
                        chars[1] = (char) (chars[30] ^ 0x1f);
                        chars[27] = (char) (chars[1] ^ 0xc);
                        chars[33] = (char) (chars[4] ^ 0x10);
                        chars[13] = (char) (chars[8] ^ 0x11);
                        chars[18] = (char) (chars[23] ^ 0x57);
                        chars[26] = (char) (chars[27] ^ 0x10);
                        chars[2] = (char) (chars[4] ^ 0x16);
                        chars[5] = (char) (chars[7] ^ 0xd);
                        chars[6] = (char) (chars[29] ^ 7);
                        chars[15] = (char) (chars[11] ^ 0x57);
                        chars[24] = (char) (chars[13] ^ 0x10);
                        chars[16] = (char) (chars[26] ^ 0x12);
                        chars[28] = (char) (chars[11] ^ 5);
                        chars[31] = (char) (chars[29] ^ 0x1d);
                        chars[32] = (char) (chars[4] ^ 0xd);
                        chars[20] = (char) (chars[14] ^ 7);
                        chars[19] = (char) (chars[4] ^ 0x10);
                        chars[12] = (char) (chars[6] ^ 7);
                        chars[0] = (char) (chars[31] ^ 0x33);
                        chars[21] = (char) (chars[19] ^ 0x1c);
                        chars[9] = (char) (chars[7] ^ 0x16);
                        scopedLogger.logOne(new String(chars).intern(), interfaceDescriptor);
                    }

                } catch (RemoteException ex) {
                    // The remote process failed during the descriptor query. This is only logged,
                    // and the null stub then causes the unbind.
                    ScopedLogger scopedLogger = service.getEventSink().getErrorLogger();
                    // The 49-character error text, seeded at slot 38 and filled by the same
                    // chained XORs.
                    char[] chars = new char[49];
                    chars[38] = (char) (0xffff94e7 ^ 0xffff948a);
                    chars[4] = (char) (chars[38] ^ 4);
                    chars[0] = (char) (chars[38] ^ 0x3e);
                    chars[35] = (char) (chars[38] ^ 0x18);
                    chars[41] = (char) (chars[0] ^ 0x27);
                    chars[5] = (char) (chars[4] ^ 0xa);
                    chars[3] = (char) (chars[0] ^ 0x25);
                    chars[17] = (char) (chars[5] ^ 2);
                    chars[11] = (char) (chars[5] ^ 0xd);
                    chars[31] = (char) (chars[17] ^ 0x2c);
                    chars[20] = (char) (chars[38] ^ 8);
                    chars[21] = (char) (chars[41] ^ 0x10);
                    chars[16] = (char) (chars[21] ^ 2);
                    chars[33] = (char) (chars[41] ^ 0x15);
                    chars[27] = (char) (chars[0] ^ 0x36);
                    chars[32] = (char) (chars[5] ^ 6);
                    chars[30] = (char) (chars[0] ^ 0x1a);
                    chars[19] = (char) (chars[4] ^ 5);
                    chars[46] = (char) (chars[32] ^ 0xc);
                    chars[26] = (char) (chars[17] ^ 6);
                    chars[7] = (char) (chars[38] ^ 0x4d);
                    chars[36] = (char) (chars[30] ^ 0x3b);
                    chars[12] = (char) (chars[3] ^ 0x13);
                    chars[22] = (char) (chars[27] ^ 0x45);
                    chars[39] = (char) (chars[27] ^ 0);
                    chars[13] = (char) (chars[11] ^ 0xd);
                    chars[37] = (char) (chars[21] ^ 1);
                    chars[28] = (char) (chars[31] ^ 0x39);
                    chars[29] = (char) (chars[19] ^ 0x4c);
                    chars[18] = (char) (chars[17] ^ 8);
                    chars[25] = (char) (chars[5] ^ 0x43);
                    chars[34] = (char) (chars[37] ^ 0x16);
                    chars[8] = (char) (chars[32] ^ 6);
                    chars[15] = (char) (chars[39] ^ 0x45);
                    chars[1] = (char) (chars[17] ^ 4);
                    chars[9] = (char) (chars[18] ^ 6);
                    chars[24] = (char) (chars[11] ^ 1);
                    chars[47] = (char) (chars[19] ^ 0xf);
                    chars[48] = (char) (chars[39] ^ 0);
                    chars[45] = (char) (chars[38] ^ 0x1b);
                    chars[42] = (char) (chars[22] ^ 0x73);
                    chars[44] = (char) (chars[24] ^ 0x1d);
                    chars[43] = (char) (chars[33] ^ 4);
                    chars[40] = (char) (chars[13] ^ 0xd);
                    chars[6] = (char) (chars[8] ^ 6);
                    chars[14] = (char) (chars[13] ^ 0x17);
                    chars[10] = (char) (chars[1] ^ 0xb);
                    chars[2] = (char) (chars[46] ^ 0x1b);
                    chars[23] = (char) (chars[21] ^ 0x10);
                    scopedLogger.logPlain(new String(chars).intern());

                }

                // Failure cleanup: clear the flag and unbind the connector passed to bindService,
                // so a later bindToService() can bind again.
                if (binderStub == null) {

                    connecting = false;

                    try {
                        // An IllegalArgumentException from unbinding is swallowed, so cleanup
                        // never throws out of this callback.
                        ConnectionTracker.getInstance().unbind(service.getContext(), MeasurementServiceClient2.getConnector(this.service));
                    } catch (IllegalArgumentException ex) {
                        // no op
                    }

                } else {
                    // Success: the stub is handed to a ServiceStartRunnable on the dispatcher.
                    // connecting is left true on this path.
                    this.service.getDispatcher().execute(new ServiceStartRunnable(this, binderStub));
                }

                // The method returns while still inside the synchronized block, so the monitor is
                // released on the way out.
                return;
            }
        }


    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Message for the off-main-thread check, built by decodeTextF.
        Preconditions.checkNotMainThread(new String(decodeTextF(-102 - 397259458 ^ 0x8ff04c87)).intern());

        ScopedLogger scopedLogger = service.getEventSink().getDebugLogger();
        // The 20-character debug text, seeded at slot 2.
        char[] chars = new char[20];
        chars[2] = (char) (0xffffb5da ^ 0xffffb5a8);
        chars[12] = (char) (chars[2] ^ 0x1d);
        chars[14] = (char) (chars[12] ^ 1);
        chars[6] = (char) (chars[12] ^ 0xa);
        chars[13] = (char) (chars[2] ^ 0x1c);
        chars[8] = (char) (chars[2] ^ 0x16);
        chars[19] = (char) (chars[6] ^ 1);
        chars[0] = (char) (chars[12] ^ 0x3c);
        chars[1] = (char) (chars[12] ^ 0xa);
        chars[17] = (char) (chars[1] ^ 0x11);
        chars[9] = (char) (chars[8] ^ 0xd);
        chars[11] = (char) (chars[1] ^ 6);
        chars[15] = (char) (chars[6] ^ 0);
        chars[16] = (char) (chars[11] ^ 0);
        chars[5] = (char) (chars[16] ^ 0);
        chars[3] = (char) (chars[13] ^ 0x18);
        chars[7] = (char) (chars[15] ^ 0x45);
        chars[18] = (char) (chars[11] ^ 6);
        chars[10] = (char) (chars[15] ^ 0x16);
        chars[4] = (char) (chars[15] ^ 0xc);
        scopedLogger.logPlain(new String(chars).intern());


        // Any state update for the lost service is left to the posted task, which receives this
        // connection and the ComponentName.
        service.getDispatcher().execute(new ServiceConnectedTask(this, name));
    }

    // Each helper rebuilds an encoded character array from the given key.
    private char[] decodeTextB(int key){
        // Slot 33 is seeded as (char)(constant ^ key), and each other slot is an earlier slot
        // XORed with a small constant. Every element therefore equals the seed XORed with a fixed
        // value, and only the low 16 bits of key affect the result. For example, flipping bit 0 of
        // key flips bit 0 of all 47 characters.
        char[] chars = new char[47];
        chars[33] = (char) (0xffff9dad ^ key);
        chars[19] = (char) (chars[33] ^ 1);
        chars[44] = (char) (chars[19] ^ 3);
        chars[39] = (char) (chars[44] ^ 3);
        chars[23] = (char) (chars[19] ^ 0xc);
        chars[34] = (char) (chars[39] ^ 1);
        chars[37] = (char) (chars[44] ^ 0x18);
        chars[40] = (char) (chars[37] ^ 0x1a);
        chars[29] = (char) (chars[40] ^ 1);
        chars[43] = (char) (chars[34] ^ 7);
        chars[41] = (char) (chars[23] ^ 0x25);
        chars[38] = (char) (chars[33] ^ 7);
        chars[6] = (char) (chars[44] ^ 9);
        chars[7] = (char) (chars[38] ^ 4);
        chars[2] = (char) (chars[34] ^ 0xf);
        chars[24] = (char) (chars[2] ^ 0x15);
        chars[28] = (char) (chars[40] ^ 0x40);
        chars[22] = (char) (chars[37] ^ 0x11);
        chars[20] = (char) (chars[2] ^ 0xf);
        chars[3] = (char) (chars[34] ^ 0x1d);
        chars[0] = (char) (chars[24] ^ 0x39);
        chars[16] = (char) (chars[0] ^ 0x2e);
        chars[1] = (char) (chars[2] ^ 4);
        chars[21] = (char) (chars[22] ^ 0xb);
        chars[31] = (char) (chars[6] ^ 0x26);
        chars[11] = (char) (chars[38] ^ 0x3a);
        chars[32] = (char) (chars[44] ^ 3);
        chars[26] = (char) (chars[32] ^ 0);
        chars[18] = (char) (chars[23] ^ 0x20);
        chars[36] = (char) (chars[7] ^ 0xe);
        chars[35] = (char) (chars[32] ^ 0xa);
        chars[45] = (char) (chars[22] ^ 0);
        chars[27] = (char) (chars[19] ^ 1);
        chars[10] = (char) (chars[29] ^ 0x1b);
        chars[9] = (char) (chars[39] ^ 1);
        chars[15] = (char) (chars[26] ^ 6);
        chars[14] = (char) (chars[9] ^ 0x18);
        chars[17] = (char) (chars[44] ^ 9);
        chars[8] = (char) (chars[44] ^ 9);
        chars[4] = (char) (chars[28] ^ 0x5b);
        chars[42] = (char) (chars[45] ^ 4);
        chars[25] = (char) (chars[42] ^ 8);
        chars[46] = (char) (chars[16] ^ 7);
        chars[12] = (char) (chars[16] ^ 6);
        chars[30] = (char) (chars[42] ^ 0xf);
        chars[13] = (char) (chars[23] ^ 0x11);
        chars[5] = (char) (chars[39] ^ 0x1d);
        return chars;
    }
    private char[] decodeTextC(int key){
        char[] chars = new char[63];
        // The seed goes into slot 57 of 63. As in the other helpers, the (char) cast keeps the low
        // 16 bits, and each later slot depends only on slots already assigned above it.
        chars[57] = (char) (0x33f7 ^ key);
        chars[59] = (char) (chars[57] ^ 0x13);
        chars[14] = (char) (chars[59] ^ 4);
        chars[51] = (char) (chars[59] ^ 0x13);
        chars[61] = (char) (chars[51] ^ 6);
        chars[24] = (char) (chars[59] ^ 0x13);
        chars[2] = (char) (chars[51] ^ 8);
        chars[4] = (char) (chars[14] ^ 0x15);
        chars[49] = (char) (chars[59] ^ 3);
        chars[53] = (char) (chars[49] ^ 0x10);
        chars[22] = (char) (chars[59] ^ 0x58);
        chars[10] = (char) (chars[22] ^ 0);
        chars[47] = (char) (chars[53] ^ 4);
        chars[29] = (char) (chars[61] ^ 6);
        chars[17] = (char) (chars[24] ^ 1);
        chars[52] = (char) (chars[24] ^ 8);
        chars[30] = (char) (chars[47] ^ 0xc);
        chars[25] = (char) (chars[14] ^ 0x13);
        chars[36] = (char) (chars[10] ^ 0x40);
        chars[56] = (char) (chars[29] ^ 0x36);
        chars[45] = (char) (chars[14] ^ 0x3f);
        chars[38] = (char) (chars[59] ^ 0x13);
        chars[0] = (char) (chars[22] ^ 0x4d);
        chars[43] = (char) (chars[30] ^ 0x43);
        chars[13] = (char) (chars[52] ^ 9);
        chars[19] = (char) (chars[25] ^ 6);
        chars[54] = (char) (chars[61] ^ 0xd);
        chars[44] = (char) (chars[14] ^ 0x3b);
        chars[35] = (char) (chars[0] ^ 0xa);
        chars[7] = (char) (chars[36] ^ 9);
        chars[8] = (char) (chars[0] ^ 0xf);
        chars[32] = (char) (chars[54] ^ 0);
        chars[42] = (char) (chars[59] ^ 0x1a);
        chars[20] = (char) (chars[25] ^ 0xc);
        chars[11] = (char) (chars[19] ^ 6);
        chars[46] = (char) (chars[52] ^ 8);
        chars[39] = (char) (chars[2] ^ 0x1f);
        chars[21] = (char) (chars[24] ^ 0x16);
        chars[41] = (char) (chars[10] ^ 0x4f);
        chars[33] = (char) (chars[54] ^ 0x1a);
        chars[23] = (char) (chars[46] ^ 8);
        chars[27] = (char) (chars[2] ^ 0x18);
        chars[34] = (char) (chars[23] ^ 0x43);
        chars[6] = (char) (chars[2] ^ 2);
        chars[26] = (char) (chars[47] ^ 0x12);
        chars[55] = (char) (chars[10] ^ 0x5a);
        chars[48] = (char) (chars[45] ^ 0x3e);
        chars[60] = (char) (chars[23] ^ 4);
        chars[15] = (char) (chars[60] ^ 6);
        chars[18] = (char) (chars[42] ^ 0x42);
        chars[37] = (char) (chars[48] ^ 7);
        chars[31] = (char) (chars[37] ^ 0x11);
        chars[16] = (char) (chars[6] ^ 6);
        chars[58] = (char) (chars[54] ^ 0x1c);
        chars[1] = (char) (chars[61] ^ 0xc);
        chars[40] = (char) (chars[52] ^ 3);
        chars[50] = (char) (chars[40] ^ 0x1c);
        chars[5] = (char) (chars[38] ^ 0xa);
        chars[9] = (char) (chars[18] ^ 0x4b);
        chars[3] = (char) (chars[43] ^ 0);
        chars[62] = (char) (chars[2] ^ 8);
        chars[12] = (char) (chars[62] ^ 0xb);
        chars[28] = (char) (chars[48] ^ 1);
        return chars;
    }
    private char[] decodeTextD(int key){
        char[] chars = new char[63];
        // Slot 25 is seeded from 0xa2 XOR key. The 63 characters serve as the name passed to
        // queryLocalInterface in onServiceConnected.
        chars[25] = (char) (0xa2 ^ key);
        chars[53] = (char) (chars[25] ^ 4);
        chars[34] = (char) (chars[25] ^ 0x4f);
        chars[38] = (char) (chars[53] ^ 0);
        chars[42] = (char) (chars[38] ^ 9);
        chars[60] = (char) (chars[42] ^ 5);
        chars[4] = (char) (chars[38] ^ 2);
        chars[14] = (char) (chars[42] ^ 0x1e);
        chars[24] = (char) (chars[53] ^ 0);
        chars[44] = (char) (chars[4] ^ 0x2e);
        chars[51] = (char) (chars[60] ^ 0xc);
        chars[15] = (char) (chars[4] ^ 8);
        chars[55] = (char) (chars[15] ^ 0x1b);
        chars[0] = (char) (chars[55] ^ 0x17);
        chars[8] = (char) (chars[51] ^ 9);
        chars[13] = (char) (chars[34] ^ 0x4a);
        chars[62] = (char) (chars[4] ^ 2);
        chars[26] = (char) (chars[13] ^ 0x17);
        chars[35] = (char) (chars[25] ^ 8);
        chars[22] = (char) (chars[24] ^ 0x4b);
        chars[61] = (char) (chars[42] ^ 0xf);
        chars[12] = (char) (chars[60] ^ 7);
        chars[5] = (char) (chars[42] ^ 3);
        chars[49] = (char) (chars[26] ^ 6);
        chars[56] = (char) (chars[0] ^ 0x30);
        chars[47] = (char) (chars[42] ^ 0xd);
        chars[29] = (char) (chars[12] ^ 0xb);
        chars[58] = (char) (chars[15] ^ 0x1d);
        chars[30] = (char) (chars[25] ^ 0xc);
        chars[57] = (char) (chars[26] ^ 0x16);
        chars[45] = (char) (chars[22] ^ 0x63);
        chars[16] = (char) (chars[60] ^ 0);
        chars[37] = (char) (chars[44] ^ 0x3d);
        chars[39] = (char) (chars[45] ^ 0x3f);
        chars[19] = (char) (chars[24] ^ 2);
        chars[9] = (char) (chars[12] ^ 0xb);
        chars[2] = (char) (chars[58] ^ 0x1f);
        chars[46] = (char) (chars[49] ^ 0x10);
        chars[50] = (char) (chars[46] ^ 0x17);
        chars[28] = (char) (chars[38] ^ 0x17);
        chars[11] = (char) (chars[24] ^ 4);
        chars[33] = (char) (chars[5] ^ 0x1b);
        chars[36] = (char) (chars[2] ^ 3);
        chars[1] = (char) (chars[49] ^ 0x1a);
        chars[3] = (char) (chars[44] ^ 0x67);
        chars[23] = (char) (chars[30] ^ 0);
        chars[20] = (char) (chars[38] ^ 8);
        chars[21] = (char) (chars[44] ^ 0x3a);
        chars[54] = (char) (chars[37] ^ 0x1a);
        chars[59] = (char) (chars[45] ^ 0x3b);
        chars[40] = (char) (chars[33] ^ 0x1a);
        chars[41] = (char) (chars[40] ^ 0xf);
        chars[17] = (char) (chars[39] ^ 0x16);
        chars[43] = (char) (chars[23] ^ 0x43);
        chars[48] = (char) (chars[49] ^ 6);
        chars[52] = (char) (chars[16] ^ 4);
        chars[6] = (char) (chars[13] ^ 0xb);
        chars[27] = (char) (chars[62] ^ 0x10);
        chars[32] = (char) (chars[20] ^ 3);
        chars[31] = (char) (chars[56] ^ 0x36);
        chars[7] = (char) (chars[12] ^ 9);
        chars[18] = (char) (chars[59] ^ 0x58);
        chars[10] = (char) (chars[8] ^ 0x42);
        return chars;
    }
    private char[] decodeTextE(int key){
        char[] chars = new char[40];
        // Slot 33 is seeded here. The result is the message for f's off-main-thread check, so
        // changing key changes every character of that message by the same XOR.
        chars[33] = (char) (0xffffc1d0 ^ key);
        chars[17] = (char) (chars[33] ^ 0xb);
        chars[9] = (char) (chars[33] ^ 0);
        chars[37] = (char) (chars[9] ^ 0x1a);
        chars[8] = (char) (chars[17] ^ 0);
        chars[12] = (char) (chars[37] ^ 0x11);
        chars[25] = (char) (chars[17] ^ 0xc);
        chars[36] = (char) (chars[12] ^ 6);
        chars[26] = (char) (chars[12] ^ 0xa);
        chars[38] = (char) (chars[12] ^ 0);
        chars[18] = (char) (chars[8] ^ 0x26);
        chars[14] = (char) (chars[33] ^ 0x18);
        chars[3] = (char) (chars[8] ^ 0x16);
        chars[11] = (char) (chars[9] ^ 0x3d);
        chars[4] = (char) (chars[11] ^ 0x26);
        chars[21] = (char) (chars[18] ^ 0x2d);
        chars[23] = (char) (chars[36] ^ 0);
        chars[13] = (char) (chars[18] ^ 0x31);
        chars[31] = (char) (chars[33] ^ 0x2d);
        chars[6] = (char) (chars[12] ^ 0);
        chars[32] = (char) (chars[9] ^ 1);
        chars[30] = (char) (chars[12] ^ 0xb);
        chars[2] = (char) (chars[18] ^ 0x22);
        chars[28] = (char) (chars[9] ^ 0x40);
        chars[10] = (char) (chars[23] ^ 0x17);
        chars[27] = (char) (chars[13] ^ 0x1c);
        chars[16] = (char) (chars[4] ^ 0x16);
        chars[19] = (char) (chars[9] ^ 1);
        chars[15] = (char) (chars[36] ^ 0xa);
        chars[7] = (char) (chars[13] ^ 0x1f);
        chars[0] = (char) (chars[8] ^ 0x28);
        chars[24] = (char) (chars[36] ^ 0x17);
        chars[5] = (char) (chars[10] ^ 6);
        chars[29] = (char) (chars[23] ^ 0xc);
        chars[35] = (char) (chars[4] ^ 0x10);
        chars[1] = (char) (chars[5] ^ 0x17);
        chars[20] = (char) (chars[25] ^ 7);
        chars[22] = (char) (chars[30] ^ 0xb);
        chars[39] = (char) (chars[3] ^ 0x17);
        chars[34] = (char) (chars[36] ^ 0xd);
        return chars;
    }
    private char[] decodeTextF(int key){
        char[] chars = new char[50];
        // Slot 20 is seeded from 0x31 XOR key. The 50 resulting characters form the message for
        // onServiceDisconnected's check.
        chars[20] = (char) (0x31 ^ key);
        chars[24] = (char) (chars[20] ^ 0x1a);
        chars[9] = (char) (chars[20] ^ 0);
        chars[1] = (char) (chars[20] ^ 0xb);
        chars[37] = (char) (chars[20] ^ 0xb);
        chars[17] = (char) (chars[24] ^ 0x11);
        chars[21] = (char) (chars[24] ^ 0x1a);
        chars[35] = (char) (chars[20] ^ 7);
        chars[8] = (char) (chars[20] ^ 0xb);
        chars[45] = (char) (chars[9] ^ 0xb);
        chars[16] = (char) (chars[17] ^ 6);
        chars[5] = (char) (chars[21] ^ 0x1c);
        chars[4] = (char) (chars[45] ^ 0x10);
        chars[31] = (char) (chars[21] ^ 0x3d);
        chars[49] = (char) (chars[31] ^ 0x37);
        chars[15] = (char) (chars[37] ^ 0xc);
        chars[30] = (char) (chars[5] ^ 0x1c);
        chars[41] = (char) (chars[9] ^ 0xd);
        chars[38] = (char) (chars[5] ^ 0x36);
        chars[22] = (char) (chars[35] ^ 0xc);
        chars[19] = (char) (chars[38] ^ 0x2b);
        chars[26] = (char) (chars[35] ^ 6);
        chars[47] = (char) (chars[8] ^ 0x11);
        chars[46] = (char) (chars[17] ^ 6);
        chars[27] = (char) (chars[20] ^ 0);
        chars[7] = (char) (chars[49] ^ 9);
        chars[6] = (char) (chars[4] ^ 0x10);
        chars[29] = (char) (chars[6] ^ 0xa);
        chars[32] = (char) (chars[38] ^ 0x21);
        chars[25] = (char) (chars[1] ^ 0xc);
        chars[12] = (char) (chars[16] ^ 6);
        chars[0] = (char) (chars[15] ^ 0x24);
        chars[18] = (char) (chars[22] ^ 0x26);
        chars[3] = (char) (chars[24] ^ 7);
        chars[36] = (char) (chars[19] ^ 0xc);
        chars[40] = (char) (chars[9] ^ 0x1d);
        chars[13] = (char) (chars[31] ^ 0x21);
        chars[39] = (char) (chars[46] ^ 0xa);
        chars[33] = (char) (chars[9] ^ 0x1c);
        chars[43] = (char) (chars[22] ^ 0xb);
        chars[34] = (char) (chars[20] ^ 0x18);
        chars[10] = (char) (chars[9] ^ 0x1a);
        chars[44] = (char) (chars[30] ^ 0);
        chars[14] = (char) (chars[33] ^ 4);
        chars[48] = (char) (chars[5] ^ 0x17);
        chars[23] = (char) (chars[45] ^ 6);
        chars[42] = (char) (chars[31] ^ 0x3c);
        chars[11] = (char) (chars[32] ^ 0x36);
        chars[2] = (char) (chars[31] ^ 0x32);
        chars[28] = (char) (chars[38] ^ 0x6a);
        return chars;
    }
    private char[] decodeTextG(int key){
        char[] chars = new char[47];
        // Slot 46 is seeded, and slots 7, 12 and 33 are derived directly from it before the rest
        // chain from those. The result feeds onServiceConnected's check.
        chars[46] = (char) (0x19ad ^ key);
        chars[7] = (char) (chars[46] ^ 9);
        chars[12] = (char) (chars[46] ^ 1);
        chars[33] = (char) (chars[46] ^ 0x16);
        chars[13] = (char) (chars[33] ^ 0);
        chars[41] = (char) (chars[13] ^ 0x1c);
        chars[37] = (char) (chars[41] ^ 0xb);
        chars[18] = (char) (chars[13] ^ 0x31);
        chars[23] = (char) (chars[12] ^ 6);
        chars[29] = (char) (chars[13] ^ 0x1d);
        chars[21] = (char) (chars[7] ^ 3);
        chars[27] = (char) (chars[18] ^ 0x2d);
        chars[35] = (char) (chars[7] ^ 4);
        chars[19] = (char) (chars[35] ^ 6);
        chars[31] = (char) (chars[21] ^ 0x3d);
        chars[17] = (char) (chars[29] ^ 0xa);
        chars[20] = (char) (chars[41] ^ 0);
        chars[40] = (char) (chars[13] ^ 0x1c);
        chars[43] = (char) (chars[23] ^ 0);
        chars[36] = (char) (chars[31] ^ 0x30);
        chars[10] = (char) (chars[43] ^ 0x17);
        chars[42] = (char) (chars[23] ^ 6);
        chars[4] = (char) (chars[17] ^ 0x10);
        chars[44] = (char) (chars[40] ^ 0x1a);
        chars[5] = (char) (chars[20] ^ 0x1c);
        chars[3] = (char) (chars[10] ^ 7);
        chars[11] = (char) (chars[31] ^ 0);
        chars[25] = (char) (chars[4] ^ 0x1c);
        chars[14] = (char) (chars[17] ^ 0x13);
        chars[34] = (char) (chars[37] ^ 0x13);
        chars[2] = (char) (chars[7] ^ 0xc);
        chars[26] = (char) (chars[14] ^ 0x19);
        chars[0] = (char) (chars[4] ^ 0x38);
        chars[22] = (char) (chars[34] ^ 0x13);
        chars[28] = (char) (chars[37] ^ 0x4b);
        chars[8] = (char) (chars[21] ^ 0xb);
        chars[39] = (char) (chars[5] ^ 0x1d);
        chars[30] = (char) (chars[23] ^ 0xd);
        chars[15] = (char) (chars[30] ^ 7);
        chars[1] = (char) (chars[19] ^ 0xa);
        chars[45] = (char) (chars[29] ^ 0xa);
        chars[6] = (char) (chars[20] ^ 0xb);
        chars[24] = (char) (chars[39] ^ 0x1b);
        chars[16] = (char) (chars[1] ^ 6);
        chars[9] = (char) (chars[5] ^ 0x1c);
        chars[32] = (char) (chars[6] ^ 0);
        chars[38] = (char) (chars[0] ^ 0xe);
        return chars;
    }
    private char[] decodeTextH(int key){
        char[] chars = new char[50];
        // Slot 23 is seeded, and the 50 characters become a's off-main-thread message. Reordering
        // these statements would read slots before they are set and yield zero characters.
        chars[23] = (char) (0x4f62 ^ key);
        chars[24] = (char) (chars[23] ^ 0x17);
        chars[8] = (char) (chars[24] ^ 0x11);
        chars[27] = (char) (chars[8] ^ 0xb);
        chars[40] = (char) (chars[23] ^ 0xd);
        chars[31] = (char) (chars[24] ^ 0x37);
        chars[6] = (char) (chars[23] ^ 6);
        chars[26] = (char) (chars[40] ^ 1);
        chars[45] = (char) (chars[40] ^ 0xb);
        chars[32] = (char) (chars[23] ^ 0xc);
        chars[7] = (char) (chars[26] ^ 2);
        chars[0] = (char) (chars[40] ^ 0x23);
        chars[20] = (char) (chars[31] ^ 0x2d);
        chars[2] = (char) (chars[7] ^ 0xc);
        chars[33] = (char) (chars[2] ^ 0xf);
        chars[3] = (char) (chars[23] ^ 0x10);
        chars[5] = (char) (chars[8] ^ 0x17);
        chars[34] = (char) (chars[7] ^ 3);
        chars[39] = (char) (chars[2] ^ 0xe);
        chars[17] = (char) (chars[34] ^ 0xb);
        chars[25] = (char) (chars[45] ^ 0xc);
        chars[11] = (char) (chars[23] ^ 0x30);
        chars[12] = (char) (chars[20] ^ 0xb);
        chars[19] = (char) (chars[24] ^ 0x1b);
        chars[29] = (char) (chars[32] ^ 0);
        chars[9] = (char) (chars[25] ^ 7);
        chars[44] = (char) (chars[29] ^ 0x1f);
        chars[41] = (char) (chars[29] ^ 0x3c);
        chars[21] = (char) (chars[19] ^ 1);
        chars[14] = (char) (chars[26] ^ 0x19);
        chars[37] = (char) (chars[19] ^ 0x1b);
        chars[47] = (char) (chars[2] ^ 5);
        chars[18] = (char) (chars[29] ^ 0x2c);
        chars[30] = (char) (chars[3] ^ 0x1d);
        chars[28] = (char) (chars[47] ^ 0x4a);
        chars[46] = (char) (chars[11] ^ 0x3d);
        chars[43] = (char) (chars[8] ^ 0x16);
        chars[49] = (char) (chars[41] ^ 0x37);
        chars[16] = (char) (chars[21] ^ 0xd);
        chars[13] = (char) (chars[19] ^ 0x1d);
        chars[36] = (char) (chars[2] ^ 2);
        chars[42] = (char) (chars[13] ^ 7);
        chars[22] = (char) (chars[44] ^ 0x15);
        chars[4] = (char) (chars[5] ^ 7);
        chars[35] = (char) (chars[31] ^ 0x26);
        chars[38] = (char) (chars[47] ^ 0xd);
        chars[1] = (char) (chars[22] ^ 0);
        chars[10] = (char) (chars[45] ^ 0x11);
        chars[15] = (char) (chars[47] ^ 0xd);
        chars[48] = (char) (chars[35] ^ 0);
        return chars;
    }
}
