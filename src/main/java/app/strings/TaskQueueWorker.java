/*
 * Runs a worker thread that drains a BlockingQueue of PriorityFutureTask objects for a
 * TaskExecutor. run first takes one permit from the executor, then polls and runs tasks. When the
 * queue is empty it waits up to 30 s on its own lock, which wakeWaiters notifies, and it exits if
 * the queue is still empty under the executor's lock. finishWorker returns the permit, notifies
 * waiters on the executor's lock and clears whichever executor slot, priority or queue thread,
 * points at this worker, at most once per worker.
 */
package app.strings;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.BlockingQueue;

public final class TaskQueueWorker extends Thread {

    public final TaskExecutor executor;
    /**
     * Read and set only inside finishWorker under the executor's lock. It keeps the permit from
     * being released twice, because finishWorker runs both on the empty-queue exit and again in
     * run's finally.
     */
    public boolean finished = false;
    /**
     * Monitor for the idle wait in run. wakeWaiters notifies it to end that wait early.
     */
    public final Object lock;
    public final BlockingQueue taskQueue;

    public TaskQueueWorker(TaskExecutor executor, String name, BlockingQueue taskQueue) {
        this.executor = executor;
        Preconditions.checkNotNull(name);
        Preconditions.checkNotNull(taskQueue);
        this.lock = new Object();
        this.taskQueue = taskQueue;
        setName(name);
    }

    /**
     * Ends an idle wait at once, so the worker polls again without waiting out the 30 s timeout.
     */
    public final void wakeWaiters() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }


    public final void logInterrupt(InterruptedException e) {
        // Appending the decoded text to the thread name lets the warning identify which worker was
        // interrupted.
        executor.zzj().getWarnLogger().logOne(getName() + new String(decodeString7(0xffffe4e4)).intern(), e);
    }


    /**
     * A worker that matches neither executor slot is logged as an error, but it still releases its
     * permit and is marked finished.
     */
    public final void finishWorker() {
        synchronized (TaskExecutor.getLock(executor)) {
            if (!finished) {
                TaskExecutor.getPermits(executor).release();
                TaskExecutor.getLock(executor).notifyAll();

                if (this == TaskExecutor.getPriorityThread(executor)) {
                    TaskExecutor.setPriorityThread(executor, null);
                } else if (this == TaskExecutor.getQueueThread(executor)) {
                    TaskExecutor.setQueueThread(executor, null);
                } else {
                    executor.zzj().getErrorLogger().logPlain(new String(decodeString6(0xffff82fc)).intern());
                }
                finished = true;
            }
        }
    }

    @Override
    public final void run() {
        // Retries until a permit is obtained. An interrupt is only logged and does not end the
        // thread.
        boolean acquired = false;
        while (!acquired) {
            try {
                TaskExecutor.getPermits(executor).acquire();
                acquired = true;
            } catch (InterruptedException e) {
                logInterrupt(e);
            }
        }
        try {
            // Captured once, before any task changes it, so tasks flagged background run at this
            // starting level.
            final int priority = Process.getThreadPriority(Process.myTid());
            while(true) {
                PriorityFutureTask task = (PriorityFutureTask)taskQueue.poll();
                // Each task sets the thread priority before running, so a level set for one task
                // does not carry over to the next.
                if (task != null) {
                    // 10 is the background thread priority
                    Process.setThreadPriority(task.background ? priority : 10);
                    // If task.run throws, the loop ends and the finally block still finishes the
                    // worker.
                    task.run();
                } else {
                    synchronized (lock) {
                        // The queue is checked again under the lock, and the wait is skipped once
                        // the executor reports termination. The 30 s bound caps how long a missed
                        // notify can delay the pickup of a new task. An interrupt is logged and
                        // falls through to the exit check.
                        if (taskQueue.peek() == null && !TaskExecutor.isTerminated(executor)) {
                            try {
                                lock.wait(30000L);
                            } catch (InterruptedException e) {
                                logInterrupt(e);
                            }
                        }
                    }
                    // The emptiness recheck and the unregistering happen together under the
                    // executor's lock. If a task arrived during the wait, the loop goes back to
                    // poll instead of exiting.
                    synchronized (TaskExecutor.getLock(executor)) {
                        if (taskQueue.peek() == null) {
                            finishWorker();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Covers exits by exception. After a normal exit, the finished flag makes this second
            // call do nothing.
            finishWorker();
        }
    }

    /**
     * Builds a 54-char array by XOR: one slot from the key and the rest chained from earlier
     * slots. finishWorker logs it when the worker matches neither executor slot.
     */
    private static char[] decodeString6(int key) {
        char[] chars = new char[54];
        chars[22] = (char)(key ^ 0xffff829d);
        chars[25] = (char)(chars[22] ^ 0x8);
        chars[48] = (char)(chars[22] ^ 0x4);
        chars[21] = (char)(chars[48] ^ 0x0);
        chars[6] = (char)(chars[21] ^ 0x11);
        chars[39] = (char)(chars[22] ^ 0xa);
        chars[12] = (char)(chars[22] ^ 0x5);
        chars[51] = (char)(chars[12] ^ 0xb);
        chars[42] = (char)(chars[21] ^ 0x45);
        chars[30] = (char)(chars[48] ^ 0xc);
        chars[9] = (char)(chars[21] ^ 0x6);
        chars[43] = (char)(chars[30] ^ 0x7);
        chars[23] = (char)(chars[22] ^ 0x5);
        chars[3] = (char)(chars[9] ^ 0x11);
        chars[11] = (char)(chars[6] ^ 0x11);
        chars[1] = (char)(chars[48] ^ 0x10);
        chars[52] = (char)(chars[25] ^ 0x1b);
        chars[31] = (char)(chars[6] ^ 0x0);
        chars[18] = (char)(chars[31] ^ 0x0);
        chars[16] = (char)(chars[12] ^ 0x16);
        chars[37] = (char)(chars[52] ^ 0x1d);
        chars[24] = (char)(chars[21] ^ 0x45);
        chars[45] = (char)(chars[11] ^ 0x17);
        chars[50] = (char)(chars[22] ^ 0x16);
        chars[20] = (char)(chars[50] ^ 0x5);
        chars[13] = (char)(chars[16] ^ 0x7);
        chars[35] = (char)(chars[48] ^ 0x45);
        chars[47] = (char)(chars[31] ^ 0x1a);
        chars[32] = (char)(chars[24] ^ 0x48);
        chars[19] = (char)(chars[16] ^ 0x1a);
        chars[46] = (char)(chars[11] ^ 0x45);
        chars[17] = (char)(chars[23] ^ 0x44);
        chars[34] = (char)(chars[21] ^ 0x17);
        chars[33] = (char)(chars[42] ^ 0x45);
        chars[15] = (char)(chars[17] ^ 0x45);
        chars[14] = (char)(chars[31] ^ 0x18);
        chars[44] = (char)(chars[19] ^ 0x7);
        chars[38] = (char)(chars[21] ^ 0x17);
        chars[7] = (char)(chars[21] ^ 0x45);
        chars[5] = (char)(chars[13] ^ 0x1b);
        chars[8] = (char)(chars[17] ^ 0x53);
        chars[53] = (char)(chars[18] ^ 0x1f);
        chars[41] = (char)(chars[35] ^ 0x52);
        chars[26] = (char)(chars[18] ^ 0x7);
        chars[29] = (char)(chars[9] ^ 0x6);
        chars[0] = (char)(chars[37] ^ 0x2c);
        chars[49] = (char)(chars[23] ^ 0x10);
        chars[10] = (char)(chars[34] ^ 0x1a);
        chars[40] = (char)(chars[33] ^ 0x0);
        chars[36] = (char)(chars[3] ^ 0x5);
        chars[2] = (char)(chars[53] ^ 0x19);
        chars[28] = (char)(chars[2] ^ 0x1c);
        chars[27] = (char)(chars[24] ^ 0x0);
        chars[4] = (char)(chars[25] ^ 0xc);
        return chars;
    }

    /**
     * Same scheme for 16 chars. logInterrupt appends the result to the thread name.
     */
    private static char[] decodeString7(int key) {
        char[] chars = new char[16];
        chars[6] = (char)(key ^ 0xffffe48a);
        chars[13] = (char)(chars[6] ^ 0x1a);
        chars[7] = (char)(chars[13] ^ 0x0);
        chars[10] = (char)(chars[13] ^ 0x6);
        chars[11] = (char)(chars[10] ^ 0x7);
        chars[5] = (char)(chars[6] ^ 0x7);
        chars[3] = (char)(chars[5] ^ 0x1a);
        chars[0] = (char)(chars[5] ^ 0x49);
        chars[15] = (char)(chars[11] ^ 0x11);
        chars[4] = (char)(chars[3] ^ 0x53);
        chars[12] = (char)(chars[6] ^ 0x1e);
        chars[2] = (char)(chars[12] ^ 0x11);
        chars[14] = (char)(chars[12] ^ 0x15);
        chars[9] = (char)(chars[13] ^ 0x6);
        chars[1] = (char)(chars[7] ^ 0x3);
        chars[8] = (char)(chars[2] ^ 0x4);
        return chars;
    }

}
