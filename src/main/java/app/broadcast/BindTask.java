/*
 * Records a caller's task source, counts one more bind request on a shared ServiceConnector, and
 * then queues the follow-up task on it, all while holding the connector's lock. The count read
 * before incrementing shows whether earlier bind requests are still unreleased by UnbindTask, and
 * in that case an informational message is logged. The completion source given to the constructor
 * is kept by TaskRunnable, so an exception thrown here fails that task instead of escaping run.
 */
package app.broadcast;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BindTask extends TaskRunnable {

    public final ServiceConnector service;
    public final TaskCompletionSource taskSource;
    public final TaskRunnable nextTask;

    /**
     * completionSource receives failures from execute, taskSource is a separate source handed to
     * trackSource, and nextTask is what gets enqueued.
     */
    public BindTask(ServiceConnector service, TaskCompletionSource completionSource, TaskCompletionSource taskSource, TaskRunnable nextTask) {
        super(completionSource);

        this.service = service;
        this.taskSource = taskSource;
        this.nextTask = nextTask;
    }

    @Override
    public final void execute() {
        synchronized (ServiceConnector.getLock(service)) {
            ServiceConnector.trackSource(service, taskSource);

            // getAndIncrement returns the count from before this request: the first call sees 0
            // and leaves 1, and a second call sees 1, logs, and leaves 2.
            int attempts = ServiceConnector.getAttempts(service).getAndIncrement();
            if (attempts > 0){
                // The log text is assembled from character codes, and each entry is derived from
                // one set earlier, so the order of assignments matters.
                char[] chars = new char[33];
                chars[24] = (char) (0x792b ^ 0x790b);
                chars[32] = (char) (chars[24] ^ 0xe);
                chars[2] = (char) (chars[24] ^ 0x52);
                chars[22] = (char) (chars[32] ^ 0x46);
                chars[9] = (char) (chars[2] ^ 0x1d);
                chars[15] = (char) (chars[9] ^ 0xa);
                chars[28] = (char) (chars[15] ^ 0x13);
                chars[19] = (char) (chars[28] ^ 0x19);
                chars[18] = (char) (chars[2] ^ 6);
                chars[23] = (char) (chars[28] ^ 0x13);
                chars[12] = (char) (chars[23] ^ 0);
                chars[26] = (char) (chars[9] ^ 0xa);
                chars[7] = (char) (chars[24] ^ 0);
                chars[27] = (char) (chars[23] ^ 0x17);
                chars[17] = (char) (chars[22] ^ 0x48);
                chars[25] = (char) (chars[26] ^ 0x16);
                chars[1] = (char) (chars[24] ^ 0x4c);
                chars[6] = (char) (chars[23] ^ 0x1c);
                chars[8] = (char) (chars[19] ^ 0xc);
                chars[4] = (char) (chars[12] ^ 4);
                chars[5] = (char) (chars[12] ^ 1);
                chars[13] = (char) (chars[18] ^ 0x17);
                chars[3] = (char) (chars[24] ^ 0x45);
                chars[14] = (char) (chars[18] ^ 0);
                chars[16] = (char) (chars[17] ^ 0x44);
                chars[21] = (char) (chars[2] ^ 6);
                chars[20] = (char) (chars[32] ^ 0xe);
                chars[10] = (char) (chars[17] ^ 0x4e);
                chars[0] = (char) (chars[15] ^ 0x24);
                chars[31] = (char) (chars[10] ^ 0xb);
                chars[11] = (char) (chars[3] ^ 0xb);
                chars[30] = (char) (chars[17] ^ 0x43);
                chars[29] = (char) (chars[27] ^ 0x1b);
                ServiceConnector.getLogger(service).logInfo(new String(chars).intern());
            }
            // Enqueued inside the same lock as the counter change, so a concurrent UnbindTask
            // cannot run between the two steps.
            ServiceConnector.enqueueTask(service, nextTask);
        }
    }
}
