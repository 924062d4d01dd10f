/*
 * Binds to an Android service on demand and runs TaskRunnable work against the resulting
 * IInterface, with all posted work going through one Handler per thread name, kept in a static
 * map. enqueueTask either runs a task at once, queues it while a bind is in progress, or starts a
 * bind with a ServiceConnectionListener and queues the task behind it. Callers track
 * TaskCompletionSources in pendingSources under lock, and each source removes itself once its task
 * completes. After linkDeath registers deathRecipient, a dying binder fails the queued tasks and
 * every tracked source with a RemoteException. The static accessors let code outside the class
 * read and change the connector's fields.
 */
package app.broadcast;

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
import com.google.android.play.core.appupdate.q_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceConnector {
    /**
     * Runs on a binder thread when the bound service's process dies; it is registered by linkDeath
     * and removed by unlinkDeath.
     */
    public final IBinder.DeathRecipient deathRecipient;
    public final Context context;
    public final TaggedLogger logger;
    public final Intent serviceIntent;
    public final q_2 manager;
    /**
     * TaskRunnables waiting for a bind to finish; they are run, failed or cleared as a batch,
     * never one at a time.
     */
    public final List pendingTasks = new ArrayList();
    /**
     * Completion sources that have not finished yet, so a dead binder can fail them; trackSource
     * adds entries and each source's own completion listener removes it.
     */
    public final Set pendingSources = new HashSet();
    public final String threadName;
    public ServiceConnection connection;
    public IInterface service;
    /**
     * True from the bindService call in enqueueTask until a bind failure resets it; while true,
     * new tasks are queued instead of starting a second bind.
     */
    public boolean binding;
    /**
     * Shared by all instances and keyed by thread name; access is synchronized on the map itself.
     */
    public static final Map handlers;
    /**
     * Starts at zero; this class only exposes it through getAttempts and never changes it.
     */
    public final AtomicInteger attempts;
    public final Object lock;
    /**
     * Created empty in the constructor; its referent is read only inside deathRecipient.
     */
    public final WeakReference activityRef;

    /**
     * Creates the named HandlerThread lazily on first use and reuses it afterwards; the thread is
     * never quit. Every instance builds the same threadName in its constructor, so all connectors
     * share one thread and Handler.
     */
    public final Handler getHandler() {
        Map map = handlers;
        synchronized(map) {
            if (!handlers.containsKey(this.threadName)) {
                // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND.
                HandlerThread thread = new HandlerThread(this.threadName, 10);
                // The thread must be started before getLooper, which returns null for a thread
                // that has not started.
                thread.start();
                handlers.put(this.threadName, new Handler(thread.getLooper()));
            }

            Object handler = handlers.get(this.threadName);
            return (Handler)handler;
        }
    }

    public final IInterface getService() {
        return this.service;
    }

    /**
     * Does no binding work on the caller's thread; it wraps the task, the task's own completion
     * source and the given source in a BindTask and posts it to the shared handler.
     */
    public final void submit(TaskRunnable task, TaskCompletionSource source) {
        BindTask bindTask = new BindTask(this, task.getCompletionSource(), source, task);
        this.getHandler().post(bindTask);
    }

    /**
     * The source is dropped from tracking under lock right away, so a later binder death no longer
     * fails it; the UnbindTask runs afterwards on the handler thread.
     */
    public final void cancelSource(TaskCompletionSource source) {
        Object lockObject = this.lock;
        synchronized(lockObject) {
            this.pendingSources.remove(source);
        }

        // Posted to the same handler as BindTask, so it runs after any bind work that was already
        // queued.
        UnbindTask unbindTask = new UnbindTask(this);
        this.getHandler().post(unbindTask);
    }

    /**
     * A new exception is built on every call, so each failed task or source gets its own instance.
     */
    public final RemoteException newRemoteException() {
        char[] chars = new char[19];
        chars[18] = (char) (0x5015 ^ 0x503b);
        chars[0] = (char) (chars[18] ^ 0xe);
        chars[5] = (char) (chars[18] ^ 0x40);
        chars[14] = (char) (chars[0] ^ 0x44);
        chars[9] = (char) (chars[0] ^ 0);
        chars[11] = (char) (chars[14] ^ 5);
        chars[6] = (char) (chars[14] ^ 0);
        chars[2] = (char) (chars[5] ^ 0x4e);
        chars[10] = (char) (chars[18] ^ 0x46);
        chars[12] = (char) (chars[14] ^ 0x17);
        chars[15] = (char) (chars[0] ^ 0x49);
        chars[13] = (char) (chars[5] ^ 0x4e);
        chars[17] = (char) (chars[6] ^ 0);
        chars[16] = (char) (chars[14] ^ 1);
        chars[3] = (char) (chars[16] ^ 0x27);
        chars[8] = (char) (chars[12] ^ 1);
        chars[4] = (char) (chars[0] ^ 0x49);
        chars[1] = (char) (chars[17] ^ 0x5e);
        chars[7] = (char) (chars[11] ^ 4);

        // The suffix is assembled at run time from chained XORs; intern returns one shared
        // instance for equal strings.
        String suffix = new String(chars).intern();
        // The message is the thread name followed by that fixed suffix.
        return new RemoteException(String.valueOf(this.threadName).concat(suffix));
    }

    /**
     * Callers are expected to hold lock, as deathRecipient does, because pendingSources is also
     * changed under it by cancelSource and the completion listeners.
     */
    public final void failPendingSources() {
        for (TaskCompletionSource source : (Set<TaskCompletionSource>) this.pendingSources) {
            // trySetException returns false instead of throwing when the source is already
            // complete, so sources that finished concurrently are skipped quietly.
            source.trySetException(this.newRemoteException());
        }

        this.pendingSources.clear();
    }

    public static final Context getContext(ServiceConnector $this) {
        return $this.context;
    }

    public static final ServiceConnection getConnection(ServiceConnector $this) {
        return $this.connection;
    }

    public static final IInterface getBoundService(ServiceConnector $this) {
        return $this.service;
    }

    public static final TaggedLogger getLogger(ServiceConnector $this) {
        return $this.logger;
    }

    public static final Object getLock(ServiceConnector $this) {
        return $this.lock;
    }

    public static final List getPendingTasks(ServiceConnector $this) {
        return $this.pendingTasks;
    }

    public static final AtomicInteger getAttempts(ServiceConnector $this) {
        return $this.attempts;
    }

    public static final void clearConnection(ServiceConnector $this, ServiceConnection connection) {
        $this.connection = null;
    }

    public static final void setBinding(ServiceConnector $this, boolean value) {
        $this.binding = false;
    }

    public static final void setService(ServiceConnector $this, IInterface service) {
        $this.service = service;
    }

    /**
     * Pairs the add with a completion listener, so the set holds only sources whose tasks are
     * still open.
     */
    public static final void trackSource(ServiceConnector $this, TaskCompletionSource source) {
        $this.pendingSources.add(source);
        // Without an executor the Tasks API runs this listener on the main thread. It removes the
        // entry under lock whether the task succeeded, failed or was cancelled.
        source.getTask().addOnCompleteListener((task) -> {
            Object lockObject = $this.lock;
            synchronized(lockObject) {
                $this.pendingSources.remove(source);
            }

        });
    }

    public static final void failAllPending(ServiceConnector $this) {
        $this.failPendingSources();
    }

    /**
     * Three cases: if no service is set and no bind is running, start one and queue the task; if a
     * bind is running, only queue; otherwise a service is present and the task runs on the calling
     * thread.
     */
    public static final void enqueueTask(ServiceConnector $this, TaskRunnable taskToRun) {
        if ($this.service == null && !$this.binding) {
            char[] chars = new char[32];
            chars[29] = (char) (0x1ca6 ^ 0x1cc5);
            chars[27] = (char) (chars[29] ^ 0x15);
            chars[2] = (char) (chars[27] ^ 0x1f);
            chars[10] = (char) (chars[2] ^ 0);
            chars[0] = (char) (chars[29] ^ 0x2a);
            chars[19] = (char) (chars[27] ^ 0x56);
            chars[17] = (char) (chars[0] ^ 0x3d);
            chars[8] = (char) (chars[19] ^ 0);
            chars[12] = (char) (chars[27] ^ 0x12);
            chars[20] = (char) (chars[12] ^ 0x10);
            chars[26] = (char) (chars[17] ^ 6);
            chars[31] = (char) (chars[27] ^ 0x58);
            chars[28] = (char) (chars[29] ^ 0xa);
            chars[3] = (char) (chars[26] ^ 6);
            chars[22] = (char) (chars[26] ^ 0x17);
            chars[30] = (char) (chars[0] ^ 0x2c);
            chars[11] = (char) (chars[17] ^ 0x1a);
            chars[5] = (char) (chars[26] ^ 0x13);
            chars[9] = (char) (chars[10] ^ 0xb);
            chars[6] = (char) (chars[12] ^ 0x10);
            chars[1] = (char) (chars[29] ^ 0xd);
            chars[18] = (char) (chars[5] ^ 0xe);
            chars[25] = (char) (chars[31] ^ 0x4b);
            chars[16] = (char) (chars[20] ^ 0x54);
            chars[4] = (char) (chars[5] ^ 8);
            chars[13] = (char) (chars[25] ^ 0xc);
            chars[24] = (char) (chars[25] ^ 0x16);
            chars[23] = (char) (chars[17] ^ 0x54);
            chars[14] = (char) (chars[11] ^ 0);
            chars[15] = (char) (chars[22] ^ 2);
            chars[21] = (char) (chars[4] ^ 1);
            chars[7] = (char) (chars[16] ^ 0x45);

            $this.logger.logInfo(new String(chars).intern(), new Object[0]);
            // The task is queued before bindService, so an immediate bind failure below also fails
            // this task.
            $this.pendingTasks.add(taskToRun);
            $this.connection = new ServiceConnectionListener($this);
            $this.binding = true;
            // Flag 1 is Context.BIND_AUTO_CREATE. A false return means the system will not
            // connect, so no callback will ever drain the queue.
            if (!$this.context.bindService($this.serviceIntent, $this.connection, 1)) {
                char[] failChars = new char[30];
                failChars[20] = (char) (0xffffe598 ^ 0xffffe5fd);
                failChars[16] = (char) (failChars[20] ^ 0xa);
                failChars[1] = (char) (failChars[16] ^ 0xe);
                failChars[5] = (char) (failChars[20] ^ 1);
                failChars[17] = (char) (failChars[1] ^ 0x41);
                failChars[13] = (char) (failChars[1] ^ 5);
                failChars[2] = (char) (failChars[1] ^ 8);
                failChars[3] = (char) (failChars[1] ^ 0xd);
                failChars[21] = (char) (failChars[20] ^ 0x45);
                failChars[7] = (char) (failChars[5] ^ 0x10);
                failChars[15] = (char) (failChars[13] ^ 0x10);
                failChars[8] = (char) (failChars[16] ^ 0);
                failChars[6] = (char) (failChars[20] ^ 0x45);
                failChars[28] = (char) (failChars[20] ^ 0);
                failChars[0] = (char) (failChars[15] ^ 0x32);
                failChars[24] = (char) (failChars[15] ^ 6);
                failChars[12] = (char) (failChars[8] ^ 1);
                failChars[27] = (char) (failChars[16] ^ 0xc);
                failChars[14] = (char) (failChars[15] ^ 0x54);
                failChars[11] = (char) (failChars[6] ^ 0x49);
                failChars[25] = (char) (failChars[0] ^ 0x30);
                failChars[10] = (char) (failChars[14] ^ 0x42);
                failChars[23] = (char) (failChars[0] ^ 0x23);
                failChars[29] = (char) (failChars[20] ^ 0x4b);
                failChars[9] = (char) (failChars[16] ^ 0x4f);
                failChars[18] = (char) (failChars[14] ^ 0x54);
                failChars[19] = (char) (failChars[2] ^ 1);
                failChars[4] = (char) (failChars[28] ^ 0);
                failChars[26] = (char) (failChars[0] ^ 0x2f);
                failChars[22] = (char) (failChars[23] ^ 0x16);

                $this.logger.logInfo(new String(failChars).intern(), new Object[0]);
                // Resetting the flag lets a later enqueueTask try a fresh bind instead of queuing
                // forever.
                $this.binding = false;
                // Fails every queued task, including ones added by earlier calls while binding,
                // with ServiceNotConnectedException, then empties the queue.
                for (TaskRunnable task : (List<TaskRunnable>) $this.pendingTasks) {
                    task.reportFailure(new ServiceNotConnectedException());
                }

                $this.pendingTasks.clear();
            }

        } else if ($this.binding) {
            char[] chars = new char[31];
            chars[22] = (char) (0xffff9270 ^ 0xffff9250);
            chars[29] = (char) (chars[22] ^ 0x45);
            chars[26] = (char) (chars[22] ^ 0x56);
            chars[3] = (char) (chars[29] ^ 0x11);
            chars[5] = (char) (chars[26] ^ 0x18);
            chars[20] = (char) (chars[29] ^ 0xd);
            chars[21] = (char) (chars[3] ^ 0x11);
            chars[18] = (char) (chars[26] ^ 0x56);
            chars[4] = (char) (chars[26] ^ 0x1f);
            chars[8] = (char) (chars[3] ^ 0);
            chars[9] = (char) (chars[22] ^ 0x4f);
            chars[16] = (char) (chars[3] ^ 0);
            chars[10] = (char) (chars[9] ^ 0x4f);
            chars[7] = (char) (chars[26] ^ 0x56);
            chars[6] = (char) (chars[29] ^ 2);
            chars[25] = (char) (chars[10] ^ 0x52);
            chars[17] = (char) (chars[21] ^ 0xa);
            chars[14] = (char) (chars[21] ^ 1);
            chars[13] = (char) (chars[22] ^ 0x4e);
            chars[1] = (char) (chars[20] ^ 9);
            chars[19] = (char) (chars[13] ^ 0x1a);
            chars[0] = (char) (chars[21] ^ 0x32);
            chars[30] = (char) (chars[26] ^ 0x58);
            chars[28] = (char) (chars[1] ^ 2);
            chars[24] = (char) (chars[7] ^ 0x45);
            chars[11] = (char) (chars[5] ^ 0xc);
            chars[2] = (char) (chars[25] ^ 0x1b);
            chars[12] = (char) (chars[11] ^ 0xb);
            chars[23] = (char) (chars[19] ^ 7);
            chars[27] = (char) (chars[5] ^ 7);
            chars[15] = (char) (chars[12] ^ 0x49);

            $this.logger.logInfo(new String(chars).intern(), new Object[0]);
            // No new bind is started; the task waits with the others already queued for the
            // connection in progress.
            $this.pendingTasks.add(taskToRun);
        } else {
            // Runs synchronously on the calling thread against the already bound service.
            taskToRun.run();
        }
    }

    /**
     * Expects service to be set; a null service throws NullPointerException at asBinder.
     */
    public static final void linkDeath(ServiceConnector $this) {
        char[] chars = new char[11];
        chars[2] = (char) (0x78ae ^ 0x78c0);
        chars[5] = (char) (chars[2] ^ 1);
        chars[9] = (char) (chars[2] ^ 0x1a);
        chars[3] = (char) (chars[5] ^ 4);
        chars[6] = (char) (chars[2] ^ 0x2a);
        chars[7] = (char) (chars[9] ^ 0x11);
        chars[8] = (char) (chars[6] ^ 0x25);
        chars[0] = (char) (chars[7] ^ 9);
        chars[1] = (char) (chars[7] ^ 0xc);
        chars[10] = (char) (chars[0] ^ 4);
        chars[4] = (char) (chars[0] ^ 0x38);

        $this.logger.logInfo(new String(chars).intern(), new Object[0]);

        try {
            IInterface boundService = $this.service;
            IBinder binder = boundService.asBinder();
            // linkToDeath throws RemoteException if the binder is already dead; in that case
            // deathRecipient is never registered.
            binder.linkToDeath($this.deathRecipient, 0);
        } catch (RemoteException e) {
            char[] errorChars = new char[18];
            errorChars[9] = (char) (0xffffd9c4 ^ 0xffffd9b0);
            errorChars[5] = (char) (errorChars[9] ^ 0x1b);
            errorChars[13] = (char) (errorChars[5] ^ 0xe);
            errorChars[16] = (char) (errorChars[9] ^ 0x11);
            errorChars[2] = (char) (errorChars[13] ^ 0xf);
            errorChars[17] = (char) (errorChars[2] ^ 0xa);
            errorChars[1] = (char) (errorChars[16] ^ 0xc);
            errorChars[15] = (char) (errorChars[5] ^ 3);
            errorChars[0] = (char) (errorChars[15] ^ 0);
            errorChars[14] = (char) (errorChars[13] ^ 8);
            errorChars[12] = (char) (errorChars[16] ^ 3);
            errorChars[10] = (char) (errorChars[14] ^ 1);
            errorChars[4] = (char) (errorChars[0] ^ 0x38);
            errorChars[8] = (char) (errorChars[16] ^ 4);
            errorChars[11] = (char) (errorChars[5] ^ 0x4f);
            errorChars[6] = (char) (errorChars[13] ^ 0x25);
            errorChars[7] = (char) (errorChars[0] ^ 9);
            errorChars[3] = (char) (errorChars[16] ^ 0xe);

            String message = new String(errorChars).intern();
            // The failure is only logged and not rethrown, so the caller goes on as if linking had
            // worked.
            $this.logger.logThrowable(e, message, new Object[0]);
        }

    }

    /**
     * Same precondition as linkDeath: service must be non-null. The boolean returned by
     * unlinkToDeath is ignored.
     */
    public static final void unlinkDeath(ServiceConnector $this) {
        char[] chars = new char[13];
        chars[8] = (char) (0xffffaaf2 ^ 0xffffaab6);
        chars[3] = (char) (chars[8] ^ 0x2d);
        chars[10] = (char) (chars[3] ^ 8);
        chars[11] = (char) (chars[3] ^ 0x1d);
        chars[6] = (char) (chars[10] ^ 0x35);
        chars[9] = (char) (chars[10] ^ 4);
        chars[12] = (char) (chars[11] ^ 0x1c);
        chars[7] = (char) (chars[12] ^ 7);
        chars[2] = (char) (chars[3] ^ 5);
        chars[5] = (char) (chars[7] ^ 4);
        chars[0] = (char) (chars[5] ^ 0x1e);
        chars[4] = (char) (chars[6] ^ 0x3a);
        chars[1] = (char) (chars[4] ^ 0);

        $this.logger.logInfo(new String(chars).intern(), new Object[0]);
        IInterface boundService = $this.service;
        IBinder binder = boundService.asBinder();
        binder.unlinkToDeath($this.deathRecipient, 0);
    }

    /**
     * The log parameter is not stored or used. Fields are set here, but no bind happens until the
     * first enqueueTask.
     */
    public ServiceConnector(Context context, TaggedLogger logger, String threadName, Intent serviceIntent, q_2 manager, LogConfig log) {
        this.context = context;
        this.logger = logger;
        // The thread name is built here; the threadName argument is not used.
        char[] chars = new char[16];
        chars[13] = (char) (0xffffe273 ^ 0xffffe21a);
        chars[15] = (char) (chars[13] ^ 0xc);
        chars[14] = (char) (chars[13] ^ 0xa);
        chars[0] = (char) (chars[14] ^ 0x22);
        chars[6] = (char) (chars[13] ^ 8);
        chars[11] = (char) (chars[13] ^ 0x1b);
        chars[4] = (char) (chars[13] ^ 0x19);
        chars[12] = (char) (chars[0] ^ 0x37);
        chars[2] = (char) (chars[15] ^ 0x15);
        chars[8] = (char) (chars[2] ^ 0x15);
        chars[5] = (char) (chars[14] ^ 7);
        chars[1] = (char) (chars[15] ^ 0x15);
        chars[9] = (char) (chars[14] ^ 0x30);
        chars[7] = (char) (chars[12] ^ 2);
        chars[3] = (char) (chars[1] ^ 0x25);
        chars[10] = (char) (chars[4] ^ 0x15);
        // Every instance gets this same interned name, which is the key into the shared handlers
        // map.
        this.threadName = new String(chars).intern();
        this.serviceIntent = serviceIntent;
        this.manager = manager;
        // Guards pendingSources; it is private to each instance, unlike the shared handler.
        this.lock = new Object();
        this.attempts = new AtomicInteger(0);
        this.activityRef = new WeakReference<>(null);
        // Queued tasks are failed later by posting to the handler thread. Tracked sources are
        // failed at once on the binder thread, under lock.
        this.deathRecipient = () -> {
            char[] diedChars = new char[17];
            diedChars[13] = (char) (0x7b71 ^ 0x7b14);
            diedChars[14] = (char) (diedChars[13] ^ 4);
            diedChars[7] = (char) (diedChars[13] ^ 0xc);
            diedChars[12] = (char) (diedChars[13] ^ 0x21);
            diedChars[9] = (char) (diedChars[13] ^ 1);
            diedChars[16] = (char) (diedChars[9] ^ 0xc);
            diedChars[2] = (char) (diedChars[7] ^ 0x19);
            diedChars[10] = (char) (diedChars[12] ^ 0x21);
            diedChars[8] = (char) (diedChars[14] ^ 0xf);
            diedChars[5] = (char) (diedChars[13] ^ 0x11);
            diedChars[11] = (char) (diedChars[16] ^ 0x1a);
            diedChars[1] = (char) (diedChars[9] ^ 1);
            diedChars[4] = (char) (diedChars[11] ^ 0);
            diedChars[6] = (char) (diedChars[2] ^ 0x32);
            diedChars[3] = (char) (diedChars[4] ^ 0x1d);
            diedChars[0] = (char) (diedChars[2] ^ 2);
            diedChars[15] = (char) (diedChars[9] ^ 0x10);

            this.logger.logInfo(new String(diedChars).intern());
            c0_2.a(this.activityRef.get());

            char[] nameChars = new char[21];
            nameChars[13] = (char) (0xffffa8ea ^ 0xffffa88b);
            nameChars[19] = (char) (nameChars[13] ^ 5);
            nameChars[2] = (char) (nameChars[19] ^ 0x44);
            nameChars[10] = (char) (nameChars[2] ^ 0x52);
            nameChars[6] = (char) (nameChars[13] ^ 8);
            nameChars[8] = (char) (nameChars[10] ^ 0x16);
            nameChars[14] = (char) (nameChars[8] ^ 0x17);
            nameChars[15] = (char) (nameChars[14] ^ 0x53);
            nameChars[5] = (char) (nameChars[2] ^ 0x62);
            nameChars[9] = (char) (nameChars[14] ^ 0x16);
            nameChars[18] = (char) (nameChars[9] ^ 0);
            nameChars[17] = (char) (nameChars[15] ^ 0x49);
            nameChars[12] = (char) (nameChars[15] ^ 0x48);
            nameChars[11] = (char) (nameChars[12] ^ 0x48);
            nameChars[1] = (char) (nameChars[6] ^ 0x1a);
            nameChars[3] = (char) (nameChars[11] ^ 0x1a);
            nameChars[20] = (char) (nameChars[1] ^ 0x5d);
            nameChars[7] = (char) (nameChars[2] ^ 0x4e);
            nameChars[4] = (char) (nameChars[15] ^ 0);
            nameChars[16] = (char) (nameChars[14] ^ 0x17);
            nameChars[0] = (char) (nameChars[15] ^ 5);

            Object[] args = new Object[]{this.threadName};
            this.logger.logInfo(new String(nameChars).intern(), args);

            // The clear runs after the loop, so tasks queued on the handler thread before this
            // runnable are failed, and later ones stay for the next bind.
            this.getHandler().post(() -> {
                for (TaskRunnable task : (List<TaskRunnable>) this.pendingTasks) {
                    task.reportFailure(this.newRemoteException());
                }

                this.pendingTasks.clear();
            });
            // Holding lock keeps cancelSource and the completion listeners from changing the set
            // while it is failed and cleared.
            synchronized(this.lock) {
                this.failPendingSources();
            }

        };
    }

    static {
        // Created once when the class loads; entries are never removed.
        handlers = new HashMap();
    }
}
