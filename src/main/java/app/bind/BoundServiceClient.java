/*
 * Manages one bound Android service and the work waiting on it. Callers hand TaskRunnables to
 * submitWhenBound, which runs them at once, queues them in pendingTasks while a bind is in flight,
 * or starts the bind. BindTask and UnbindTask objects run on a named background Handler, which
 * clients share through the static handlers map. TaskCompletionSources registered by trackSource
 * stay in pendingSources, guarded by lock, until they complete. When the service process dies,
 * deathRecipient fails both the queued tasks and the tracked sources with a RemoteException.
 */
package app.bind;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.appcompat.app.c0_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wrapper around a bound service. Work is queued until the service is bound,
 * and outstanding work is failed when the service's binder dies.
 */
public final class BoundServiceClient {
    // run the binder operations on background thread
    public static final Map<String, Handler> handlers = new HashMap<>();

    /**
     * Built around null and never reassigned, so get() in the death recipient always yields null.
     */
    public final WeakReference contextRef;
    public final Context context;
    public final TaggedLogger logger;
    public final String name;
    public final Intent bindIntent;
    /**
     * Exposed only through getCallbacks; no method in this class calls it directly.
     */
    public final BinderConverter callbacks;
    /**
     * Created once in the constructor, so link and unlink pass the same instance; unlinkToDeath
     * only matches the recipient object that was linked.
     */
    public final IBinder.DeathRecipient deathRecipient;

    /**
     * Tasks waiting for the bind to finish. This is a plain ArrayList outside lock, and the death
     * recipient drains it only on the handler thread.
     */
    public final List<TaskRunnable> pendingTasks = new ArrayList<>();
    /**
     * Sources still awaiting a result; each removes itself when its task completes, and the death
     * path fails whatever remains.
     */
    public final Set<TaskCompletionSource> pendingSources = new HashSet<>();
    public final AtomicInteger sequence = new AtomicInteger(0);
    // guards pendingSources
    public final Object lock = new Object();

    /**
     * Set when submitWhenBound starts a bind and reset to null only by clearConnection.
     */
    public ServiceConnection connection;
    /**
     * Null until setService stores an interface; submitWhenBound treats non-null with binding
     * false as bound and runs tasks immediately.
     */
    public IInterface service;
    /**
     * True from the bindService request until something clears it; tasks submitted meanwhile are
     * queued instead of starting a second bind.
     */
    public boolean binding;

    /**
     * Create a bound service client.
     * NOTE: The 'bindIntent' is passed to bindService as is, so it must identify the service.
     */
    public BoundServiceClient(
        Context context,
        TaggedLogger logger,
        String name,
        Intent bindIntent,
        BinderConverter callbacks,
        ConnectionOptions connectionOptions
    ) {
        this.context = context;
        this.contextRef = new WeakReference<>(null);
        this.logger = logger;
        this.name = name;
        this.bindIntent = bindIntent;
        this.callbacks = callbacks;
        // The binder framework calls this on a binder thread when the remote process dies. It
        // logs, fails the queued tasks on the handler thread, and fails the tracked sources under
        // lock, each with its own RemoteException.
        this.deathRecipient = () -> {
            // The bound service's process died: fail all outstanding work.
            char[] cs = new char[17];
            // The log text is built at run time from XOR-combined char codes, each slot derived
            // from one set earlier; the same pattern recurs in each message below.
            cs[1] = (char) (0x29a7 ^ 0x29c2);
            cs[9] = (char) (cs[1] ^ 1);
            cs[3] = (char) (cs[1] ^ 0xa);
            cs[5] = (char) (cs[9] ^ 0x10);
            cs[15] = (char) (cs[1] ^ 0x11);
            cs[0] = (char) (cs[5] ^ 6);
            cs[16] = (char) (cs[3] ^ 7);
            cs[14] = (char) (cs[16] ^ 9);
            cs[4] = (char) (cs[5] ^ 6);
            cs[13] = (char) (cs[9] ^ 1);
            cs[10] = (char) (cs[5] ^ 0x11);
            cs[2] = (char) (cs[16] ^ 0x18);
            cs[8] = (char) (cs[2] ^ 0x1e);
            cs[11] = (char) (cs[5] ^ 6);
            cs[6] = (char) (cs[14] ^ 0x23);
            cs[12] = (char) (cs[0] ^ 0x36);
            cs[7] = (char) (cs[12] ^ 0x2d);
            this.logger.info(new String(cs).intern());
            c0_2.a(contextRef.get());

            char[] cs1 = new char[21];
            cs1[5] = (char) (0xfffffaf3 ^ 0xfffffab1);
            cs1[3] = (char) (cs1[5] ^ 0x78);
            cs1[13] = (char) (cs1[5] ^ 0x23);
            cs1[2] = (char) (cs1[13] ^ 0x41);
            cs1[4] = (char) (cs1[5] ^ 0x62);
            cs1[1] = (char) (cs1[13] ^ 0x12);
            cs1[16] = (char) (cs1[4] ^ 0x44);
            cs1[10] = (char) (cs1[5] ^ 0x30);
            cs1[6] = (char) (cs1[1] ^ 0x1a);
            cs1[12] = (char) (cs1[10] ^ 0x1a);
            cs1[20] = (char) (cs1[2] ^ 0xe);
            cs1[11] = (char) (cs1[3] ^ 0x1a);
            cs1[17] = (char) (cs1[1] ^ 0x1a);
            cs1[15] = (char) (cs1[16] ^ 0x44);
            cs1[7] = (char) (cs1[1] ^ 0x1d);
            cs1[9] = (char) (cs1[17] ^ 0xc);
            cs1[18] = (char) (cs1[13] ^ 4);
            cs1[19] = (char) (cs1[15] ^ 0x44);
            cs1[8] = (char) (cs1[10] ^ 0x16);
            cs1[0] = (char) (cs1[10] ^ 0x57);
            cs1[14] = (char) (cs1[19] ^ 0x17);
            // The client name is passed as the only format argument.
            this.logger.infoWithArgs(new String(cs1).intern(), new Object[]{this.name});

            // The drain is posted to the handler instead of running on the binder thread. Each
            // task gets a fresh exception, then the list is emptied.
            getHandler().post(() -> {
                for (TaskRunnable pendingTask : pendingTasks) {
                    pendingTask.fail(createDisconnectedException());
                }
                pendingTasks.clear();
            });
            // failPendingSources takes no lock itself, so the caller holds lock while the set is
            // iterated and cleared.
            synchronized (lock) {
                failPendingSources();
            }
        };
    }

    /**
     * These static accessors and mutators expose fields to other classes in the package. They take
     * the client explicitly and do no locking of their own.
     */
    public static Context getContext(BoundServiceClient client) {
        return client.context;
    }

    public static ServiceConnection getConnection(BoundServiceClient client) {
        return client.connection;
    }

    public static IInterface getService(BoundServiceClient client) {
        return client.service;
    }

    public static TaggedLogger getLogger(BoundServiceClient client) {
        return client.logger;
    }

    public static BinderConverter getCallbacks(BoundServiceClient client) {
        return client.callbacks;
    }

    public static Object getLock(BoundServiceClient client) {
        return client.lock;
    }

    public static List<TaskRunnable> getPendingTasks(BoundServiceClient client) {
        return client.pendingTasks;
    }

    public static AtomicInteger getSequence(BoundServiceClient client) {
        return client.sequence;
    }

    // the connection argument is ignored; the field is always reset to null
    public static void clearConnection(BoundServiceClient client, ServiceConnection connection) {
        client.connection = null;
    }

    // the binding argument is ignored; the flag is always reset to false
    public static void clearBinding(BoundServiceClient client, boolean binding) {
        client.binding = false;
    }

    /**
     * A null value makes the next submitWhenBound start a new bind once binding is false.
     */
    public static void setService(BoundServiceClient client, IInterface service) {
        client.service = service;
    }

    /**
     * Track the source until its task completes.
     */
    public static void trackSource(BoundServiceClient client, TaskCompletionSource source) {
        // Removal happens later in the completion listener, which takes lock; the listener also
        // fires for a task that has already completed.
        client.pendingSources.add(source);
        source.getTask().addOnCompleteListener(task -> {
            synchronized (client.lock) {
                client.pendingSources.remove(source);
            }
        });
    }

    /**
     * Delegates with no lock taken here, unlike the death recipient, which wraps the same call in
     * synchronized (lock).
     */
    public static void failPending(BoundServiceClient client) {
        client.failPendingSources();
    }

    /**
     * Run the task now if the service is bound, otherwise queue it
     * and start binding if that has not begun yet.
     */
    public static void submitWhenBound(BoundServiceClient client, TaskRunnable task) {
        // There are three outcomes. Null service with binding false queues the task and starts a
        // bind. Binding true only queues it. Otherwise, with the service set and binding false,
        // the task runs now on the caller's thread.
        if (client.service == null && !client.binding) {
            char[] cs = new char[32];
            cs[24] = (char) (0x7a3e ^ 0x7a4d);
            cs[3] = (char) (cs[24] ^ 7);
            cs[18] = (char) (cs[24] ^ 0x1c);
            cs[29] = (char) (cs[24] ^ 0x10);
            cs[2] = (char) (cs[24] ^ 0x1a);
            cs[25] = (char) (cs[24] ^ 0x16);
            cs[17] = (char) (cs[24] ^ 7);
            cs[26] = (char) (cs[24] ^ 1);
            cs[14] = (char) (cs[25] ^ 0xb);
            cs[6] = (char) (cs[29] ^ 0x17);
            cs[7] = (char) (cs[3] ^ 0x11);
            cs[11] = (char) (cs[18] ^ 1);
            cs[4] = (char) (cs[3] ^ 0x1d);
            cs[21] = (char) (cs[6] ^ 0x1c);
            cs[19] = (char) (cs[2] ^ 0x49);
            cs[30] = (char) (cs[24] ^ 0x16);
            cs[9] = (char) (cs[26] ^ 0x10);
            cs[0] = (char) (cs[3] ^ 0x3d);
            cs[5] = (char) (cs[21] ^ 9);
            cs[13] = (char) (cs[17] ^ 0x1d);
            cs[16] = (char) (cs[26] ^ 0x52);
            cs[15] = (char) (cs[21] ^ 0xf);
            cs[20] = (char) (cs[2] ^ 0x1d);
            cs[27] = (char) (cs[0] ^ 0x3f);
            cs[10] = (char) (cs[30] ^ 0xc);
            cs[1] = (char) (cs[19] ^ 0x4e);
            cs[22] = (char) (cs[3] ^ 0x11);
            cs[28] = (char) (cs[30] ^ 0xc);
            cs[23] = (char) (cs[26] ^ 0x52);
            cs[12] = (char) (cs[25] ^ 1);
            cs[8] = (char) (cs[26] ^ 0x52);
            cs[31] = (char) (cs[4] ^ 0x47);
            client.logger.infoWithArgs(new String(cs).intern(), new Object[0]);
            // Queued before bindService, so the failure branch below fails it together with
            // anything already in the list.
            client.pendingTasks.add(task);
            // A fresh connection object is made for each bind attempt, with null as its second
            // constructor argument.
            client.connection = new BoundConnection(client, null);
            client.binding = true;
            // BIND_AUTO_CREATE asks the system to create the service if it is not running; a false
            // return means the bind was not established.
            if (!client.context.bindService(client.bindIntent, client.connection, Context.BIND_AUTO_CREATE)) {
                char[] cs1 = new char[30];
                cs1[26] = (char) (0xffffb27b ^ 0xffffb212);
                cs1[9] = (char) (cs1[26] ^ 0x49);
                cs1[6] = (char) (cs1[26] ^ 0x49);
                cs1[28] = (char) (cs1[6] ^ 0x45);
                cs1[4] = (char) (cs1[28] ^ 0);
                cs1[11] = (char) (cs1[6] ^ 0x49);
                cs1[29] = (char) (cs1[26] ^ 0x47);
                cs1[25] = (char) (cs1[9] ^ 0x56);
                cs1[8] = (char) (cs1[26] ^ 6);
                cs1[15] = (char) (cs1[26] ^ 0x1d);
                cs1[27] = (char) (cs1[11] ^ 0xa);
                cs1[7] = (char) (cs1[8] ^ 0x1b);
                cs1[17] = (char) (cs1[11] ^ 0x49);
                cs1[19] = (char) (cs1[29] ^ 0x46);
                cs1[21] = (char) (cs1[28] ^ 0x45);
                cs1[2] = (char) (cs1[7] ^ 0x1d);
                cs1[13] = (char) (cs1[8] ^ 0xb);
                cs1[18] = (char) (cs1[9] ^ 0x54);
                cs1[20] = (char) (cs1[2] ^ 0xc);
                cs1[16] = (char) (cs1[29] ^ 0x41);
                cs1[22] = (char) (cs1[16] ^ 0x1c);
                cs1[24] = (char) (cs1[7] ^ 6);
                cs1[5] = (char) (cs1[19] ^ 0xc);
                cs1[23] = (char) (cs1[6] ^ 0x45);
                cs1[12] = (char) (cs1[23] ^ 0xb);
                cs1[10] = (char) (cs1[27] ^ 1);
                cs1[1] = (char) (cs1[22] ^ 0x12);
                cs1[0] = (char) (cs1[24] ^ 0x34);
                cs1[14] = (char) (cs1[13] ^ 0x44);
                cs1[3] = (char) (cs1[6] ^ 0x4c);
                client.logger.infoWithArgs(new String(cs1).intern(), new Object[0]);
                // Clearing binding lets the next submission try again. Every queued task, not only
                // this one, fails with a new BindFailedException, and the queue is emptied.
                client.binding = false;
                for (TaskRunnable op : client.pendingTasks) {
                    op.fail(
                        new BindFailedException()
                    );
                }
                client.pendingTasks.clear();
            }
            return;
        }
        // Also taken when service is already non-null but binding is still true, so such tasks
        // wait in the queue.
        if (client.binding) {
            char[] cs = new char[31];
            cs[26] = (char) (0xffff8dda ^ 0xffff8dac);
            cs[17] = (char) (cs[26] ^ 0x19);
            cs[30] = (char) (cs[26] ^ 0x58);
            cs[11] = (char) (cs[30] ^ 0x4c);
            cs[27] = (char) (cs[11] ^ 0xb);
            cs[16] = (char) (cs[11] ^ 0x16);
            cs[3] = (char) (cs[30] ^ 0x5a);
            cs[13] = (char) (cs[11] ^ 0xc);
            cs[29] = (char) (cs[11] ^ 7);
            cs[1] = (char) (cs[11] ^ 3);
            cs[0] = (char) (cs[16] ^ 0x23);
            cs[5] = (char) (cs[30] ^ 0x40);
            cs[20] = (char) (cs[5] ^ 6);
            cs[14] = (char) (cs[30] ^ 0x4a);
            cs[4] = (char) (cs[11] ^ 0xb);
            cs[24] = (char) (cs[20] ^ 0xd);
            cs[15] = (char) (cs[13] ^ 0x4e);
            cs[2] = (char) (cs[5] ^ 7);
            cs[12] = (char) (cs[14] ^ 0xd);
            cs[21] = (char) (cs[24] ^ 0);
            cs[9] = (char) (cs[5] ^ 1);
            cs[19] = (char) (cs[20] ^ 0x1c);
            cs[18] = (char) (cs[21] ^ 0x45);
            cs[8] = (char) (cs[15] ^ 0x54);
            cs[6] = (char) (cs[27] ^ 0xe);
            cs[28] = (char) (cs[24] ^ 6);
            cs[25] = (char) (cs[27] ^ 0x1b);
            cs[22] = (char) (cs[14] ^ 0x44);
            cs[7] = (char) (cs[12] ^ 0x49);
            cs[10] = (char) (cs[17] ^ 0x4f);
            cs[23] = (char) (cs[16] ^ 7);
            client.logger.infoWithArgs(new String(cs).intern(), new Object[0]);
            client.pendingTasks.add(task);
            return;
        }
        // Runs synchronously on whichever thread called submitWhenBound.
        task.run();
    }

    /**
     * Requires service to be non-null, because asBinder is called on it without a check. The
     * recipient is linked with flags 0.
     */
    public static void linkDeathRecipient(BoundServiceClient client) {
        char[] cs = new char[11];
        cs[5] = (char) (0x5eb7 ^ 0x5ed8);
        cs[8] = (char) (cs[5] ^ 0xe);
        cs[2] = (char) (cs[8] ^ 0xf);
        cs[6] = (char) (cs[8] ^ 0x25);
        cs[4] = (char) (cs[5] ^ 0x3b);
        cs[1] = (char) (cs[8] ^ 8);
        cs[10] = (char) (cs[2] ^ 6);
        cs[9] = (char) (cs[4] ^ 0x20);
        cs[0] = (char) (cs[6] ^ 0x28);
        cs[3] = (char) (cs[5] ^ 4);
        cs[7] = (char) (cs[3] ^ 0xe);
        client.logger.infoWithArgs(new String(cs).intern(), new Object[0]);
        try {
            client.service.asBinder().linkToDeath(client.deathRecipient, 0);
        } catch (RemoteException ex) {
            char[] cs1 = new char[18];
            cs1[11] = (char) (0x6c78 ^ 0x6c58);
            cs1[1] = (char) (cs1[11] ^ 0x49);
            cs1[2] = (char) (cs1[1] ^ 7);
            cs1[17] = (char) (cs1[2] ^ 0xa);
            cs1[8] = (char) (cs1[11] ^ 0x41);
            cs1[10] = (char) (cs1[17] ^ 0xc);
            cs1[6] = (char) (cs1[8] ^ 0x25);
            cs1[7] = (char) (cs1[17] ^ 1);
            cs1[13] = (char) (cs1[6] ^ 0x25);
            cs1[12] = (char) (cs1[1] ^ 0xf);
            cs1[3] = (char) (cs1[7] ^ 0xe);
            cs1[15] = (char) (cs1[17] ^ 8);
            cs1[0] = (char) (cs1[11] ^ 0x4c);
            cs1[14] = (char) (cs1[13] ^ 8);
            cs1[5] = (char) (cs1[17] ^ 0xb);
            cs1[16] = (char) (cs1[7] ^ 0);
            cs1[4] = (char) (cs1[17] ^ 0x30);
            cs1[9] = (char) (cs1[12] ^ 0x12);
            client.logger.errorWithThrowable(
                ex,
                new String(cs1).intern(),
                new Object[0]
            );
        }
    }

    /**
     * Unlinks the same deathRecipient instance that was linked. The boolean result of
     * unlinkToDeath is ignored, and a null service throws NullPointerException.
     */
    public static void unlinkDeathRecipient(BoundServiceClient client) {
        char[] cs = new char[13];
        cs[5] = (char) (0xfffff7d1 ^ 0xfffff7ba);
        cs[3] = (char) (cs[5] ^ 2);
        cs[10] = (char) (cs[5] ^ 0xa);
        cs[12] = (char) (cs[10] ^ 9);
        cs[8] = (char) (cs[10] ^ 0x25);
        cs[4] = (char) (cs[12] ^ 6);
        cs[9] = (char) (cs[4] ^ 0xb);
        cs[11] = (char) (cs[8] ^ 0x30);
        cs[0] = (char) (cs[4] ^ 0x1b);
        cs[6] = (char) (cs[5] ^ 0x3f);
        cs[7] = (char) (cs[12] ^ 7);
        cs[1] = (char) (cs[0] ^ 0x1b);
        cs[2] = (char) (cs[8] ^ 0x28);
        client.logger.infoWithArgs(new String(cs).intern(), new Object[0]);
        client.service.asBinder().unlinkToDeath(client.deathRecipient, 0);
    }

    /**
     * Keeps one HandlerThread per client name, created lazily under the map's monitor, so
     * concurrent callers with the same name share one thread. Priority 10 matches
     * Process.THREAD_PRIORITY_BACKGROUND, and the thread is never quit.
     */
    public final Handler getHandler() {
        Handler handler;
        synchronized (handlers) {
            if (!handlers.containsKey(name)) {
                HandlerThread thread = new HandlerThread(name, 10);
                thread.start();
                handlers.put(name, new Handler(thread.getLooper()));
            }
            handler = handlers.get(name);
        }

        return handler;
    }


    /**
     * Return the IInterface (AIDL) for the bound service,
     * Can be null, in that case return null
     */
    public final IInterface getInterface() {
        return service;
    }

    public final void post(TaskRunnable op, TaskCompletionSource secondary) {
        // BindTask receives this client, the op's own completion source, the caller's secondary
        // source and the op itself; it runs later on the handler thread.
        BindTask task = new BindTask(this, op.getCompletionSource(), secondary, op);
        getHandler().post(task);
    }

    public final void abandonSource(TaskCompletionSource source) {
        // Removing the source first means a later binder death will not fail it, and then
        // UnbindTask is queued on the handler.
        synchronized (lock) {
            pendingSources.remove(source);
        }
        UnbindTask unbindTask = new UnbindTask(this);
        getHandler().post(unbindTask);
    }

    /**
     * The message is the client name followed by a fixed suffix; String.valueOf turns a null name
     * into "null". Each call returns a new instance.
     */
    public final RemoteException createDisconnectedException() {
        char[] cs = new char[19];
        cs[7] = (char) (0x3c49 ^ 0x3c2c);
        cs[2] = (char) (cs[7] ^ 0x45);
        cs[3] = (char) (cs[7] ^ 0x27);
        cs[18] = (char) (cs[2] ^ 0xe);
        cs[6] = (char) (cs[18] ^ 0x4a);
        cs[10] = (char) (cs[7] ^ 0xd);
        cs[8] = (char) (cs[6] ^ 0x16);
        cs[16] = (char) (cs[10] ^ 0xd);
        cs[4] = (char) (cs[6] ^ 0xd);
        cs[5] = (char) (cs[6] ^ 0xa);
        cs[1] = (char) (cs[5] ^ 0x54);
        cs[13] = (char) (cs[10] ^ 0x48);
        cs[12] = (char) (cs[7] ^ 0x16);
        cs[17] = (char) (cs[2] ^ 0x44);
        cs[14] = (char) (cs[8] ^ 0x16);
        cs[15] = (char) (cs[10] ^ 1);
        cs[9] = (char) (cs[17] ^ 0x44);
        cs[11] = (char) (cs[15] ^ 8);
        cs[0] = (char) (cs[12] ^ 0x53);
        return new RemoteException(String.valueOf(name).concat(new String(cs).intern()));
    }

    public final void failPendingSources() {
        // trySetException leaves sources that have already completed unchanged instead of
        // throwing. The set is cleared afterwards, so repeated calls fail nothing twice.
        for (TaskCompletionSource source : pendingSources) {
            source.trySetException(createDisconnectedException());
        }
        pendingSources.clear();
    }
}
