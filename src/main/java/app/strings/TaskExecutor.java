/*
 * Runs submitted work on two background worker threads that are created on first use: one worker
 * is given a priority-ordered queue and the other a first-in-first-out queue. Callers wrap a
 * Runnable or Callable in a PriorityFutureTask, and enqueue or executeOnQueueThread adds it under
 * the shared lock, then either starts that queue's worker or wakes the existing one. The thread
 * checks compare the current thread with the stored worker fields. submit and submitPriority use
 * the same fields to run a task inline when the caller is already the priority worker.
 * waitForResult posts a runnable through the dispatcher and blocks on an AtomicReference until the
 * reference is filled or the timeout passes.
 */
package app.strings;

import com.google.android.gms.common.internal.Preconditions;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskExecutor extends LifecycleComponent {
    /**
     * Static, so every TaskExecutor shares this one counter. It starts at the smallest long value
     * and this class only hands it out through getSequence.
     */
    public static final AtomicLong sequence = new AtomicLong(Long.MIN_VALUE);

    /**
     * Guards the check-then-start of both worker fields in enqueue and executeOnQueueThread.
     * getLock exposes it so code outside this class can synchronize on the same monitor.
     */
    public final Object lock = new Object();
    /**
     * Created with two permits. Nothing in this class acquires or releases them; other code
     * reaches them through getPermits.
     */
    public final Semaphore permits = new Semaphore(2);
    /**
     * PriorityBlockingQueue orders elements by natural ordering, so each task added must be
     * comparable with the others or add throws ClassCastException. The priority worker is given
     * this queue, and submit checks it for waiting tasks.
     */
    public final PriorityBlockingQueue priorityQueue = new PriorityBlockingQueue();
    /**
     * Unbounded queue for executeOnQueueThread, so tasks come out in the order they were added.
     */
    public final BlockingQueue queue = new LinkedBlockingQueue();
    /**
     * Built once in the constructor and installed on each priority worker that enqueue starts.
     */
    public final Thread.UncaughtExceptionHandler priorityHandler;
    /**
     * Null until the first enqueue. It is also the identity that isPriorityThread, ensureThread,
     * submit and submitPriority compare against. It is written under lock but read without it.
     */
    public TaskQueueWorker priorityThread;
    public final Thread.UncaughtExceptionHandler queueHandler;
    /**
     * Null until the first executeOnQueueThread. flushQueue compares callers against it.
     */
    public TaskQueueWorker queueThread;
    /**
     * Volatile, so a write made on one thread is seen by isTerminated calls on other threads.
     * Nothing in this class assigns it.
     */
    public volatile boolean terminated;

    /**
     * Passes the context to the parent. It then assembles two strings one character at a time,
     * each character derived by XOR from an earlier one, and wraps each string in an
     * UncaughtExceptionLogger bound to this executor.
     */
    public TaskExecutor(MeasurementContext stringTable3) {
        super(stringTable3);
        // Slots are filled in a scattered index order, and each slot must be assigned after the
        // slot it reads from. Moving these lines changes the resulting text.
        char[] cs = new char[49];
        cs[8] = (char) (0xffffcb39 ^ 0xffffcb5c);
        cs[36] = (char) (cs[8] ^ 0x12);
        cs[9] = (char) (cs[8] ^ 4);
        cs[13] = (char) (cs[9] ^ 0x41);
        cs[15] = (char) (cs[9] ^ 0xf);
        cs[4] = (char) (cs[8] ^ 4);
        cs[19] = (char) (cs[36] ^ 0x10);
        cs[3] = (char) (cs[15] ^ 0xb);
        cs[5] = (char) (cs[36] ^ 0x13);
        cs[46] = (char) (cs[19] ^ 2);
        cs[11] = (char) (cs[13] ^ 0x48);
        cs[42] = (char) (cs[46] ^ 0x45);
        cs[1] = (char) (cs[36] ^ 0x1f);
        cs[44] = (char) (cs[3] ^ 0xd);
        cs[7] = (char) (cs[11] ^ 0xc);
        cs[45] = (char) (cs[4] ^ 0x13);
        cs[38] = (char) (cs[45] ^ 0);
        cs[24] = (char) (cs[9] ^ 0x19);
        cs[39] = (char) (cs[13] ^ 0x4b);
        cs[6] = (char) (cs[45] ^ 0x52);
        cs[2] = (char) (cs[1] ^ 0x1a);
        cs[23] = (char) (cs[19] ^ 2);
        cs[14] = (char) (cs[39] ^ 0x3e);
        cs[21] = (char) (cs[38] ^ 6);
        cs[26] = (char) (cs[7] ^ 1);
        cs[28] = (char) (cs[1] ^ 0x1c);
        cs[22] = (char) (cs[6] ^ 0);
        cs[40] = (char) (cs[26] ^ 0);
        cs[33] = (char) (cs[44] ^ 7);
        cs[29] = (char) (cs[15] ^ 7);
        cs[10] = (char) (cs[28] ^ 0);
        cs[16] = (char) (cs[2] ^ 0x11);
        cs[12] = (char) (cs[21] ^ 0x4e);
        cs[34] = (char) (cs[2] ^ 0x1c);
        cs[43] = (char) (cs[38] ^ 6);
        cs[30] = (char) (cs[24] ^ 0x17);
        cs[20] = (char) (cs[13] ^ 0x48);
        cs[18] = (char) (cs[29] ^ 0x1c);
        cs[48] = (char) (cs[46] ^ 1);
        cs[17] = (char) (cs[15] ^ 0xf);
        cs[47] = (char) (cs[20] ^ 9);
        cs[25] = (char) (cs[10] ^ 0x17);
        cs[0] = (char) (cs[40] ^ 0x31);
        cs[32] = (char) (cs[42] ^ 0);
        cs[41] = (char) (cs[4] ^ 0x13);
        cs[35] = (char) (cs[7] ^ 0x44);
        cs[31] = (char) (cs[32] ^ 0x4e);
        cs[37] = (char) (cs[32] ^ 0x4f);
        cs[27] = (char) (cs[24] ^ 8);
        // Interning returns the pooled instance, so equal strings built on later calls share one
        // object.
        String s = new String(cs).intern();
        // Handles failures that escape the priority worker thread.
        priorityHandler = new UncaughtExceptionLogger(this, s);
        // Built the same way into a 50-slot array, for the worker that runs the first-in-first-out
        // queue.
        char[] cs1 = new char[50];
        cs1[35] = (char) (0x27ca ^ 0x27ea);
        cs1[44] = (char) (cs1[35] ^ 0x54);
        cs1[11] = (char) (cs1[44] ^ 0x1c);
        cs1[30] = (char) (cs1[44] ^ 0x1b);
        cs1[37] = (char) (cs1[44] ^ 0x11);
        cs1[3] = (char) (cs1[30] ^ 0xa);
        cs1[16] = (char) (cs1[35] ^ 0x43);
        cs1[42] = (char) (cs1[16] ^ 8);
        cs1[4] = (char) (cs1[44] ^ 0x15);
        cs1[33] = (char) (cs1[30] ^ 0);
        cs1[34] = (char) (cs1[37] ^ 0xb);
        cs1[41] = (char) (cs1[37] ^ 0x17);
        cs1[25] = (char) (cs1[3] ^ 6);
        cs1[43] = (char) (cs1[4] ^ 0x41);
        cs1[14] = (char) (cs1[34] ^ 0x3b);
        cs1[45] = (char) (cs1[43] ^ 0x48);
        cs1[27] = (char) (cs1[45] ^ 0x18);
        cs1[38] = (char) (cs1[11] ^ 0x1c);
        cs1[46] = (char) (cs1[33] ^ 0x1d);
        cs1[26] = (char) (cs1[41] ^ 0x17);
        cs1[15] = (char) (cs1[41] ^ 0x1c);
        cs1[8] = (char) (cs1[11] ^ 0xd);
        cs1[13] = (char) (cs1[25] ^ 0x43);
        cs1[32] = (char) (cs1[11] ^ 0x48);
        cs1[49] = (char) (cs1[42] ^ 0xf);
        cs1[0] = (char) (cs1[42] ^ 0x3f);
        cs1[2] = (char) (cs1[4] ^ 0x13);
        cs1[22] = (char) (cs1[46] ^ 0x52);
        cs1[31] = (char) (cs1[4] ^ 0xf);
        cs1[29] = (char) (cs1[8] ^ 0xc);
        cs1[17] = (char) (cs1[35] ^ 0x41);
        cs1[10] = (char) (cs1[45] ^ 0x1c);
        cs1[23] = (char) (cs1[34] ^ 0xb);
        cs1[7] = (char) (cs1[46] ^ 0x16);
        cs1[19] = (char) (cs1[15] ^ 9);
        cs1[24] = (char) (cs1[38] ^ 0xc);
        cs1[28] = (char) (cs1[2] ^ 6);
        cs1[39] = (char) (cs1[16] ^ 0x14);
        cs1[6] = (char) (cs1[26] ^ 0x45);
        cs1[21] = (char) (cs1[25] ^ 0x17);
        cs1[36] = (char) (cs1[13] ^ 0x4e);
        cs1[40] = (char) (cs1[43] ^ 0x4f);
        cs1[1] = (char) (cs1[21] ^ 0x1c);
        cs1[48] = (char) (cs1[2] ^ 0x13);
        cs1[5] = (char) (cs1[25] ^ 7);
        cs1[47] = (char) (cs1[3] ^ 0);
        cs1[20] = (char) (cs1[26] ^ 0xd);
        cs1[18] = (char) (cs1[23] ^ 0x10);
        cs1[12] = (char) (cs1[41] ^ 0x48);
        cs1[9] = (char) (cs1[33] ^ 0xe);
        String s1 = new String(cs1).intern();
        // Handles failures that escape the first-in-first-out worker thread.
        queueHandler = new UncaughtExceptionLogger(this, s1);
    }

    // static accessors
    public static Semaphore getPermits(TaskExecutor executor) {
        return executor.permits;
    }

    public static boolean isTerminated(TaskExecutor executor) {
        return executor.terminated;
    }

    public static TaskQueueWorker getQueueThread(TaskExecutor executor) {
        return executor.queueThread;
    }

    /**
     * Always sets the field to null. After that, the next executeOnQueueThread call sees null and
     * starts a fresh worker.
     */
    public static void setQueueThread(TaskExecutor executor, TaskQueueWorker thread) {
        executor.queueThread = null;
    }

    public static TaskQueueWorker getPriorityThread(TaskExecutor executor) {
        return executor.priorityThread;
    }

    /**
     * Always sets the field to null. After that, the next enqueue call sees null and starts a
     * fresh priority worker.
     */
    public static void setPriorityThread(TaskExecutor executor, TaskQueueWorker thread) {
        executor.priorityThread = null;
    }

    public static Object getLock(TaskExecutor executor) {
        return executor.lock;
    }

    public static AtomicLong getSequence() {
        return sequence;
    }

    /**
     * Wraps the runnable with the flag set to true and passes it to enqueue. Unlike
     * submitPriority, it queues even when called from the priority worker itself, and it returns
     * no Future.
     */
    public final void executePriority(Runnable runnable) {
        // requireInitialized runs before the null check, so an uninitialized executor fails first
        // even when the argument is null.
        requireInitialized();
        // A null runnable throws NullPointerException before any string or task is built.
        Preconditions.checkNotNull(runnable);
        char[] cs = new char[31];
        cs[10] = (char) (0x979 ^ 0x90d);
        cs[22] = (char) (cs[10] ^ 0x11);
        cs[27] = (char) (cs[22] ^ 0x17);
        cs[16] = (char) (cs[27] ^ 0x1c);
        cs[13] = (char) (cs[27] ^ 0x1c);
        cs[8] = (char) (cs[16] ^ 0xb);
        cs[4] = (char) (cs[13] ^ 0x4e);
        cs[23] = (char) (cs[8] ^ 0x17);
        cs[5] = (char) (cs[13] ^ 0xb);
        cs[20] = (char) (cs[5] ^ 0x17);
        cs[21] = (char) (cs[5] ^ 0xe);
        cs[1] = (char) (cs[10] ^ 0x15);
        cs[28] = (char) (cs[22] ^ 0);
        cs[24] = (char) (cs[10] ^ 0x54);
        cs[6] = (char) (cs[13] ^ 0x16);
        cs[9] = (char) (cs[20] ^ 2);
        cs[0] = (char) (cs[8] ^ 0x31);
        cs[15] = (char) (cs[16] ^ 1);
        cs[25] = (char) (cs[9] ^ 4);
        cs[18] = (char) (cs[21] ^ 0x1c);
        cs[14] = (char) (cs[0] ^ 0x74);
        cs[7] = (char) (cs[10] ^ 0x17);
        cs[3] = (char) (cs[18] ^ 0x1c);
        cs[12] = (char) (cs[27] ^ 0x1d);
        cs[26] = (char) (cs[25] ^ 0x1c);
        cs[11] = (char) (cs[8] ^ 0xc);
        cs[29] = (char) (cs[7] ^ 2);
        cs[30] = (char) (cs[5] ^ 1);
        cs[19] = (char) (cs[21] ^ 4);
        cs[2] = (char) (cs[21] ^ 0x18);
        cs[17] = (char) (cs[24] ^ 0);
        String s = new String(cs).intern();
        // The string assembled above is the task's fourth constructor argument.
        PriorityFutureTask priorityFutureTask = new PriorityFutureTask(this, runnable, true, s);
        enqueue(priorityFutureTask);
    }

    public final boolean isPriorityThread() {
        // False before any priority worker exists, because the field is then null and
        // currentThread never returns null.
        return Thread.currentThread() == priorityThread;
    }

    @Override
    public final void flushQueue() {
        // Throws unless the caller is the first-in-first-out worker. Before that worker exists the
        // field is null, so every caller fails this check.
        if (Thread.currentThread() != queueThread) {
            char[] cs = new char[33];
            cs[10] = (char) (0xffff8271 ^ 0xffff8205);
            cs[17] = (char) (cs[10] ^ 0x19);
            cs[18] = (char) (cs[10] ^ 0x54);
            cs[31] = (char) (cs[17] ^ 0xc);
            cs[6] = (char) (cs[10] ^ 0xc);
            cs[2] = (char) (cs[10] ^ 0x18);
            cs[21] = (char) (cs[2] ^ 0x18);
            cs[20] = (char) (cs[17] ^ 8);
            cs[11] = (char) (cs[10] ^ 0x11);
            cs[5] = (char) (cs[18] ^ 0x45);
            cs[29] = (char) (cs[2] ^ 0x1e);
            cs[13] = (char) (cs[5] ^ 0x45);
            cs[8] = (char) (cs[13] ^ 0x45);
            cs[28] = (char) (cs[13] ^ 0x48);
            cs[27] = (char) (cs[6] ^ 0xc);
            cs[23] = (char) (cs[17] ^ 2);
            cs[22] = (char) (cs[17] ^ 0x1a);
            cs[1] = (char) (cs[31] ^ 0);
            cs[24] = (char) (cs[8] ^ 0x17);
            cs[14] = (char) (cs[18] ^ 0x46);
            cs[30] = (char) (cs[28] ^ 0xd);
            cs[25] = (char) (cs[31] ^ 0xa);
            cs[0] = (char) (cs[25] ^ 0x28);
            cs[4] = (char) (cs[18] ^ 0);
            cs[15] = (char) (cs[2] ^ 0x1e);
            cs[7] = (char) (cs[23] ^ 0x1f);
            cs[16] = (char) (cs[2] ^ 3);
            cs[3] = (char) (cs[20] ^ 9);
            cs[32] = (char) (cs[14] ^ 2);
            cs[12] = (char) (cs[22] ^ 0x13);
            cs[19] = (char) (cs[14] ^ 8);
            cs[9] = (char) (cs[18] ^ 0x43);
            cs[26] = (char) (cs[6] ^ 0x58);
            throw new IllegalStateException(new String(cs).intern());
        }
    }

    @Override
    public final void ensureThread() {
        // Throws unless the caller is the priority worker. Before enqueue first runs the field is
        // null, so every caller is rejected.
        if (Thread.currentThread() != priorityThread) {
            char[] cs = new char[32];
            cs[31] = (char) (0xffffbd30 ^ 0xffffbd54);
            cs[2] = (char) (cs[31] ^ 8);
            cs[25] = (char) (cs[2] ^ 0x4c);
            cs[20] = (char) (cs[31] ^ 0xb);
            cs[15] = (char) (cs[31] ^ 0x16);
            cs[1] = (char) (cs[2] ^ 0xd);
            cs[6] = (char) (cs[20] ^ 0x17);
            cs[23] = (char) (cs[1] ^ 4);
            cs[27] = (char) (cs[23] ^ 0xd);
            cs[11] = (char) (cs[2] ^ 9);
            cs[3] = (char) (cs[15] ^ 0x1e);
            cs[24] = (char) (cs[27] ^ 0x1a);
            cs[26] = (char) (cs[31] ^ 0x10);
            cs[4] = (char) (cs[23] ^ 0x45);
            cs[21] = (char) (cs[2] ^ 0x1e);
            cs[22] = (char) (cs[27] ^ 3);
            cs[14] = (char) (cs[31] ^ 2);
            cs[28] = (char) (cs[11] ^ 0x17);
            cs[13] = (char) (cs[14] ^ 0x46);
            cs[19] = (char) (cs[21] ^ 5);
            cs[30] = (char) (cs[11] ^ 4);
            cs[18] = (char) (cs[25] ^ 0);
            cs[9] = (char) (cs[19] ^ 0x14);
            cs[16] = (char) (cs[2] ^ 3);
            cs[7] = (char) (cs[26] ^ 4);
            cs[8] = (char) (cs[1] ^ 4);
            cs[5] = (char) (cs[16] ^ 0xa);
            cs[10] = (char) (cs[22] ^ 0x1f);
            cs[0] = (char) (cs[20] ^ 0x2c);
            cs[29] = (char) (cs[28] ^ 0x17);
            cs[12] = (char) (cs[15] ^ 0x16);
            cs[17] = (char) (cs[8] ^ 8);
            throw new IllegalStateException(new String(cs).intern());
        }
    }

    @Override
    public final boolean isReady() {
        // Always reports false.
        return false;
    }

    // Posts the runnable and waits up to the timeout for it to fill the reference.
    public final Object waitForResult(AtomicReference atomicReference, long timeout, String description, Runnable runnable) {
        // The reference's monitor is held before the runnable is posted. A notify from the
        // runnable, which must synchronize on this same object, then cannot happen before wait
        // begins and be lost.
        synchronized (atomicReference) {
            // The posted runnable is expected to set the reference and call notify on it while
            // holding its monitor.
            getDispatcher().execute(runnable);
            try {
                // The timeout is in milliseconds. wait releases the monitor while blocked and
                // returns on notify, on timeout or spuriously; a timeout of 0 waits until
                // notified.
                atomicReference.wait(timeout);
            } catch (InterruptedException interruptedException) {
                // On interrupt the method logs the fixed prefix followed by the description and
                // returns null without reading the reference.
                char[] cs = new char[24];
                cs[7] = (char) (0xffff871f ^ 0xffff876f);
                cs[13] = (char) (cs[7] ^ 0x11);
                cs[12] = (char) (cs[13] ^ 0x16);
                cs[21] = (char) (cs[13] ^ 0xe);
                cs[2] = (char) (cs[7] ^ 4);
                cs[16] = (char) (cs[2] ^ 0x1d);
                cs[15] = (char) (cs[7] ^ 4);
                cs[14] = (char) (cs[13] ^ 8);
                cs[1] = (char) (cs[2] ^ 0x1a);
                cs[18] = (char) (cs[15] ^ 0x13);
                cs[4] = (char) (cs[13] ^ 0x13);
                cs[5] = (char) (cs[7] ^ 2);
                cs[11] = (char) (cs[4] ^ 0x52);
                cs[0] = (char) (cs[12] ^ 0x3e);
                cs[23] = (char) (cs[5] ^ 0x52);
                cs[10] = (char) (cs[16] ^ 0xd);
                cs[20] = (char) (cs[2] ^ 0x12);
                cs[17] = (char) (cs[1] ^ 0);
                cs[9] = (char) (cs[7] ^ 0x15);
                cs[22] = (char) (cs[9] ^ 0x17);
                cs[8] = (char) (cs[14] ^ 0x1d);
                cs[19] = (char) (cs[9] ^ 0x45);
                cs[6] = (char) (cs[18] ^ 0x12);
                cs[3] = (char) (cs[19] ^ 0x45);
                String s = new String(cs).intern();
                getEventSink().getDispatcher2().logPlain((new StringBuilder(s)).append(description).toString());
                return null;
            }
        }
        // Read after the monitor is released. A value set by the runnable before its notify is
        // visible here.
        Object result = atomicReference.get();
        // Null means the runnable did not set a value before wait returned, for example on
        // timeout. It is logged with the description but still returned, so callers get null for
        // both timeout and interrupt.
        if (result == null) {
            char[] cs = new char[22];
            cs[12] = (char) (0x1792 ^ 0x17fb);
            cs[4] = (char) (cs[12] ^ 0xd);
            cs[5] = (char) (cs[4] ^ 0x44);
            cs[0] = (char) (cs[4] ^ 0x30);
            cs[8] = (char) (cs[4] ^ 0x10);
            cs[20] = (char) (cs[5] ^ 0x52);
            cs[13] = (char) (cs[0] ^ 0x20);
            cs[17] = (char) (cs[8] ^ 0x54);
            cs[21] = (char) (cs[12] ^ 0x49);
            cs[1] = (char) (cs[21] ^ 0x49);
            cs[19] = (char) (cs[5] ^ 0x4f);
            cs[2] = (char) (cs[4] ^ 9);
            cs[18] = (char) (cs[0] ^ 0x32);
            cs[10] = (char) (cs[13] ^ 3);
            cs[6] = (char) (cs[21] ^ 0x4f);
            cs[7] = (char) (cs[17] ^ 0x55);
            cs[16] = (char) (cs[13] ^ 0x13);
            cs[15] = (char) (cs[18] ^ 8);
            cs[9] = (char) (cs[21] ^ 0);
            cs[14] = (char) (cs[1] ^ 0);
            cs[11] = (char) (cs[8] ^ 0x15);
            cs[3] = (char) (cs[0] ^ 0x31);
            String s = new String(cs).intern();
            getEventSink().getDispatcher2().logPlain((new StringBuilder(s)).append(description).toString());
        }
        return result;
    }

    /**
     * Wraps the callable with the flag set to false. Off the priority worker the task is queued
     * through enqueue and the Future is returned at once. On the priority worker it runs
     * synchronously on the calling thread before returning.
     */
    public final Future submit(Callable callable) {
        requireInitialized();
        Preconditions.checkNotNull(callable);
        char[] cs = new char[31];
        cs[27] = (char) (0x4661 ^ 0x4613);
        cs[11] = (char) (cs[27] ^ 0x1b);
        cs[24] = (char) (cs[27] ^ 0x52);
        cs[10] = (char) (cs[24] ^ 0x54);
        cs[15] = (char) (cs[11] ^ 6);
        cs[17] = (char) (cs[24] ^ 0);
        cs[7] = (char) (cs[17] ^ 0x43);
        cs[1] = (char) (cs[10] ^ 0x15);
        cs[13] = (char) (cs[10] ^ 0x1a);
        cs[21] = (char) (cs[24] ^ 0x4b);
        cs[5] = (char) (cs[10] ^ 0x11);
        cs[8] = (char) (cs[27] ^ 0x17);
        cs[19] = (char) (cs[17] ^ 0x4f);
        cs[16] = (char) (cs[11] ^ 7);
        cs[18] = (char) (cs[15] ^ 0x18);
        cs[30] = (char) (cs[27] ^ 0x16);
        cs[14] = (char) (cs[27] ^ 0x52);
        cs[26] = (char) (cs[14] ^ 0x48);
        cs[4] = (char) (cs[16] ^ 0x4e);
        cs[0] = (char) (cs[7] ^ 0x37);
        cs[23] = (char) (cs[17] ^ 0x52);
        cs[25] = (char) (cs[13] ^ 0x1a);
        cs[2] = (char) (cs[15] ^ 0x1c);
        cs[12] = (char) (cs[2] ^ 0x1c);
        cs[6] = (char) (cs[1] ^ 0x19);
        cs[22] = (char) (cs[7] ^ 6);
        cs[20] = (char) (cs[17] ^ 0x52);
        cs[29] = (char) (cs[11] ^ 8);
        cs[9] = (char) (cs[24] ^ 0x50);
        cs[3] = (char) (cs[4] ^ 0x4b);
        cs[28] = (char) (cs[26] ^ 0xd);
        String s = new String(cs).intern();
        PriorityFutureTask priorityFutureTask = new PriorityFutureTask(this, callable, false, s);
        // The identity check needs no lock: only the worker thread itself can match the field.
        if (Thread.currentThread() != priorityThread) {
            enqueue(priorityFutureTask);
        } else {
            // When the worker calls submit while other tasks still wait in the priority queue, a
            // fixed message is logged, because the inline run goes ahead of those tasks. The task
            // still runs either way.
            if (!priorityQueue.isEmpty()) {
                char[] cs1 = new char[34];
                cs1[29] = (char) (0x757e ^ 0x750b);
                cs1[16] = (char) (cs1[29] ^ 0x55);
                cs1[15] = (char) (cs1[16] ^ 0x44);
                cs1[22] = (char) (cs1[15] ^ 0xb);
                cs1[13] = (char) (cs1[15] ^ 0x14);
                cs1[17] = (char) (cs1[13] ^ 4);
                cs1[2] = (char) (cs1[17] ^ 0x18);
                cs1[33] = (char) (cs1[13] ^ 0x5e);
                cs1[14] = (char) (cs1[13] ^ 0x15);
                cs1[19] = (char) (cs1[13] ^ 0x15);
                cs1[3] = (char) (cs1[33] ^ 0x42);
                cs1[30] = (char) (cs1[19] ^ 0);
                cs1[9] = (char) (cs1[30] ^ 0x16);
                cs1[6] = (char) (cs1[30] ^ 9);
                cs1[26] = (char) (cs1[19] ^ 0x17);
                cs1[11] = (char) (cs1[17] ^ 0x1d);
                cs1[25] = (char) (cs1[15] ^ 1);
                cs1[4] = (char) (cs1[22] ^ 0xe);
                cs1[20] = (char) (cs1[14] ^ 0x45);
                cs1[12] = (char) (cs1[33] ^ 0x5e);
                cs1[21] = (char) (cs1[14] ^ 0x12);
                cs1[1] = (char) (cs1[25] ^ 4);
                cs1[31] = (char) (cs1[17] ^ 1);
                cs1[10] = (char) (cs1[22] ^ 4);
                cs1[7] = (char) (cs1[16] ^ 0x45);
                cs1[28] = (char) (cs1[4] ^ 0x10);
                cs1[32] = (char) (cs1[2] ^ 9);
                cs1[27] = (char) (cs1[20] ^ 0);
                cs1[8] = (char) (cs1[33] ^ 0xe);
                cs1[5] = (char) (cs1[3] ^ 0xe);
                cs1[0] = (char) (cs1[16] ^ 0x63);
                cs1[23] = (char) (cs1[0] ^ 0x31);
                cs1[24] = (char) (cs1[11] ^ 2);
                cs1[18] = (char) (cs1[25] ^ 0xd);
                getEventSink().getDispatcher2().logPlain(new String(cs1).intern());
            }
            // Runs on the calling thread. Its result or exception is captured by the task rather
            // than thrown here, assuming the usual Future behaviour.
            priorityFutureTask.run();
        }
        return priorityFutureTask;
    }

    /**
     * Adds the task, then starts or wakes the priority worker, all under lock. Adding first means
     * a newly started worker already has the task in its queue. Holding the lock means two callers
     * cannot both see null and start two workers.
     */
    public final void enqueue(PriorityFutureTask priorityFutureTask) {
        synchronized (lock) {
            priorityQueue.add(priorityFutureTask);
            if (priorityThread == null) {
                char[] cs = new char[18];
                cs[15] = (char) (0xaa3 ^ 0xac8);
                cs[14] = (char) (cs[15] ^ 0x19);
                cs[2] = (char) (cs[15] ^ 0xa);
                cs[10] = (char) (cs[15] ^ 0x1f);
                cs[1] = (char) (cs[14] ^ 0x17);
                cs[3] = (char) (cs[1] ^ 0x16);
                cs[9] = (char) (cs[14] ^ 0x1c);
                cs[5] = (char) (cs[14] ^ 0);
                cs[16] = (char) (cs[10] ^ 0x11);
                cs[7] = (char) (cs[2] ^ 0xc);
                cs[4] = (char) (cs[10] ^ 1);
                cs[17] = (char) (cs[14] ^ 0);
                cs[13] = (char) (cs[3] ^ 0x1c);
                cs[11] = (char) (cs[5] ^ 0x52);
                cs[0] = (char) (cs[11] ^ 0x6d);
                cs[8] = (char) (cs[14] ^ 0x17);
                cs[6] = (char) (cs[3] ^ 0x16);
                cs[12] = (char) (cs[15] ^ 0x3c);
                String s = new String(cs).intern();
                // The field is assigned before start, so isPriorityThread and ensureThread already
                // pass on the new thread once it runs.
                TaskQueueWorker taskQueueWorker = priorityThread = new TaskQueueWorker(this, s, priorityQueue);
                // The handler is set before start so it covers the worker's whole run.
                taskQueueWorker.setUncaughtExceptionHandler(priorityHandler);
                priorityThread.start();
            } else {
                // The existing worker is woken after the add, so it can notice the task just
                // queued.
                priorityThread.wakeWaiters();
            }
        }
    }

    /**
     * Same pattern as enqueue, but for the first-in-first-out queue. The runnable is wrapped with
     * the flag set to false, added under lock, and then the queue worker is started on first use
     * or woken.
     */
    public final void executeOnQueueThread(Runnable runnable) {
        requireInitialized();
        Preconditions.checkNotNull(runnable);
        char[] cs = new char[32];
        cs[16] = (char) (0xffffed52 ^ 0xffffed3c);
        cs[9] = (char) (cs[16] ^ 0x1e);
        cs[12] = (char) (cs[9] ^ 0x1f);
        cs[31] = (char) (cs[12] ^ 0xb);
        cs[17] = (char) (cs[31] ^ 0x44);
        cs[6] = (char) (cs[16] ^ 0x16);
        cs[11] = (char) (cs[6] ^ 0x11);
        cs[8] = (char) (cs[16] ^ 0xb);
        cs[0] = (char) (cs[9] ^ 0x24);
        cs[14] = (char) (cs[17] ^ 0);
        cs[30] = (char) (cs[8] ^ 4);
        cs[15] = (char) (cs[17] ^ 0x4f);
        cs[23] = (char) (cs[30] ^ 0x13);
        cs[3] = (char) (cs[15] ^ 4);
        cs[13] = (char) (cs[11] ^ 7);
        cs[7] = (char) (cs[14] ^ 0x43);
        cs[27] = (char) (cs[17] ^ 0x48);
        cs[24] = (char) (cs[16] ^ 5);
        cs[2] = (char) (cs[27] ^ 0x1b);
        cs[29] = (char) (cs[14] ^ 0x45);
        cs[1] = (char) (cs[30] ^ 0);
        cs[25] = (char) (cs[23] ^ 0x52);
        cs[5] = (char) (cs[7] ^ 6);
        cs[10] = (char) (cs[7] ^ 0x17);
        cs[21] = (char) (cs[2] ^ 4);
        cs[22] = (char) (cs[11] ^ 6);
        cs[28] = (char) (cs[23] ^ 0);
        cs[18] = (char) (cs[15] ^ 1);
        cs[26] = (char) (cs[12] ^ 0x1b);
        cs[4] = (char) (cs[30] ^ 0x41);
        cs[19] = (char) (cs[26] ^ 0x11);
        cs[20] = (char) (cs[7] ^ 0x17);
        String s = new String(cs).intern();
        // The task is built outside the lock, which keeps the time spent holding the lock short.
        PriorityFutureTask priorityFutureTask = new PriorityFutureTask(this, runnable, false, s);
        synchronized (lock) {
            queue.add(priorityFutureTask);
            if (queueThread == null) {
                char[] cs1 = new char[19];
                cs1[0] = (char) (0x23f1 ^ 0x23bc);
                cs1[10] = (char) (cs1[0] ^ 0x39);
                cs1[15] = (char) (cs1[10] ^ 3);
                cs1[14] = (char) (cs1[0] ^ 0x39);
                cs1[4] = (char) (cs1[10] ^ 1);
                cs1[17] = (char) (cs1[4] ^ 7);
                cs1[12] = (char) (cs1[15] ^ 0x39);
                cs1[16] = (char) (cs1[17] ^ 0x1d);
                cs1[6] = (char) (cs1[0] ^ 0x28);
                cs1[13] = (char) (cs1[17] ^ 0x17);
                cs1[11] = (char) (cs1[4] ^ 0x55);
                cs1[5] = (char) (cs1[15] ^ 5);
                cs1[1] = (char) (cs1[5] ^ 0x17);
                cs1[9] = (char) (cs1[0] ^ 0x23);
                cs1[2] = (char) (cs1[1] ^ 4);
                cs1[3] = (char) (cs1[15] ^ 4);
                cs1[8] = (char) (cs1[9] ^ 0xb);
                cs1[7] = (char) (cs1[4] ^ 0x18);
                cs1[18] = (char) (cs1[6] ^ 0xe);
                String s1 = new String(cs1).intern();
                // Assigned before start for the same reason as in enqueue: flushQueue must already
                // accept the new thread when it begins running.
                TaskQueueWorker taskQueueWorker = queueThread = new TaskQueueWorker(this, s1, queue);
                // Installed before start so failures anywhere in the worker's run reach the
                // logger.
                taskQueueWorker.setUncaughtExceptionHandler(queueHandler);
                queueThread.start();
            } else {
                // Adding and waking under one lock keeps a worker from missing a task added
                // between the two steps.
                queueThread.wakeWaiters();
            }
        }
    }

    /**
     * Like submit but with the flag set to true. It runs inline on the priority worker without
     * checking whether other tasks are waiting, so nothing is logged in that case.
     */
    public final Future submitPriority(Callable callable) {
        requireInitialized();
        Preconditions.checkNotNull(callable);
        char[] cs = new char[31];
        cs[8] = (char) (0xffffd583 ^ 0xffffd5e6);
        cs[13] = (char) (cs[8] ^ 0xb);
        cs[16] = (char) (cs[13] ^ 0);
        cs[22] = (char) (cs[13] ^ 0xb);
        cs[24] = (char) (cs[13] ^ 0x4e);
        cs[4] = (char) (cs[13] ^ 0x4e);
        cs[21] = (char) (cs[4] ^ 0x4b);
        cs[0] = (char) (cs[24] ^ 0x74);
        cs[5] = (char) (cs[4] ^ 0x45);
        cs[11] = (char) (cs[24] ^ 0x49);
        cs[1] = (char) (cs[22] ^ 4);
        cs[9] = (char) (cs[0] ^ 0x24);
        cs[15] = (char) (cs[1] ^ 0xe);
        cs[20] = (char) (cs[8] ^ 0x17);
        cs[26] = (char) (cs[1] ^ 9);
        cs[14] = (char) (cs[1] ^ 0x41);
        cs[12] = (char) (cs[11] ^ 6);
        cs[29] = (char) (cs[1] ^ 0);
        cs[28] = (char) (cs[9] ^ 0x15);
        cs[6] = (char) (cs[16] ^ 0x16);
        cs[23] = (char) (cs[22] ^ 0x17);
        cs[25] = (char) (cs[26] ^ 0x1c);
        cs[27] = (char) (cs[20] ^ 0);
        cs[7] = (char) (cs[4] ^ 0x43);
        cs[18] = (char) (cs[1] ^ 0x16);
        cs[19] = (char) (cs[6] ^ 0x17);
        cs[17] = (char) (cs[6] ^ 0x58);
        cs[3] = (char) (cs[17] ^ 0x4b);
        cs[30] = (char) (cs[14] ^ 0x44);
        cs[10] = (char) (cs[6] ^ 0xc);
        cs[2] = (char) (cs[9] ^ 3);
        String s = new String(cs).intern();
        PriorityFutureTask priorityFutureTask = new PriorityFutureTask(this, callable, true, s);
        // When called from any other thread, including the first-in-first-out worker, the task is
        // queued and may run after this method returns.
        if (Thread.currentThread() == priorityThread) {
            priorityFutureTask.run();
        } else {
            enqueue(priorityFutureTask);
        }
        return priorityFutureTask;
    }

    /**
     * Queues the runnable on the priority worker through enqueue, the same path as executePriority
     * but with the flag set to false. It never runs inline, even on the priority worker.
     */
    public final void execute(Runnable runnable) {
        requireInitialized();
        Preconditions.checkNotNull(runnable);
        char[] cs = new char[31];
        cs[27] = (char) (0x7a96 ^ 0x7ae4);
        cs[1] = (char) (cs[27] ^ 0x13);
        cs[16] = (char) (cs[1] ^ 0xf);
        cs[22] = (char) (cs[16] ^ 0xb);
        cs[17] = (char) (cs[16] ^ 0x4e);
        cs[9] = (char) (cs[22] ^ 0x15);
        cs[11] = (char) (cs[27] ^ 0x1b);
        cs[8] = (char) (cs[1] ^ 4);
        cs[10] = (char) (cs[22] ^ 0x11);
        cs[13] = (char) (cs[16] ^ 0);
        cs[19] = (char) (cs[11] ^ 6);
        cs[26] = (char) (cs[19] ^ 7);
        cs[0] = (char) (cs[19] ^ 0x3b);
        cs[29] = (char) (cs[13] ^ 0xf);
        cs[2] = (char) (cs[16] ^ 0x1d);
        cs[18] = (char) (cs[11] ^ 0x1e);
        cs[21] = (char) (cs[11] ^ 2);
        cs[25] = (char) (cs[16] ^ 0x1a);
        cs[28] = (char) (cs[13] ^ 0xb);
        cs[3] = (char) (cs[16] ^ 5);
        cs[4] = (char) (cs[25] ^ 0x54);
        cs[30] = (char) (cs[11] ^ 0xd);
        cs[15] = (char) (cs[21] ^ 4);
        cs[14] = (char) (cs[4] ^ 0);
        cs[7] = (char) (cs[15] ^ 0xc);
        cs[12] = (char) (cs[4] ^ 0x4f);
        cs[5] = (char) (cs[19] ^ 0xa);
        cs[24] = (char) (cs[1] ^ 0x41);
        cs[23] = (char) (cs[24] ^ 0x52);
        cs[6] = (char) (cs[17] ^ 0x58);
        cs[20] = (char) (cs[10] ^ 6);
        String s = new String(cs).intern();
        enqueue(new PriorityFutureTask(this, runnable, false, s));
    }
}
