/*
 * Registers one more user of the owner's service connection and passes follow-up work on. Under
 * the owner's lock it records a completion source on the owner, raises a shared counter and hands
 * the next task to the owner through submitWhenBound. UnbindTask lowers the same counter.
 */
package app.bind;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Task for binding to the service.
 */
public final class BindTask extends TaskRunnable {
    public final BoundServiceClient owner;
    /**
     * Completion source recorded on the owner. It is kept apart from the one given to the
     * superclass, which run() fails if execute throws.
     */
    public final TaskCompletionSource taskSource;
    public final TaskRunnable nextTask;

    public BindTask(BoundServiceClient owner,
                    TaskCompletionSource completionSource,
                    TaskCompletionSource taskSource,
                    TaskRunnable nextTask) {
        super(completionSource);
        this.owner = owner;
        this.taskSource = taskSource;
        this.nextTask = nextTask;
    }

    @Override
    public final void execute() {
        // UnbindTask takes the same lock, so the counter change and the hand-off cannot interleave
        // with an unbind.
        synchronized (BoundServiceClient.getLock(owner)) {
            BoundServiceClient.trackSource(owner, taskSource);
            // getAndIncrement returns the old value. From 0 it returns 0 and leaves 1, so the
            // first user logs nothing; from 1 it returns 1, leaves 2 and logs.
            if (BoundServiceClient.getSequence(owner).getAndIncrement() > 0) {
                TaggedLogger logger = BoundServiceClient.getLogger(owner);
                char[] chars = new char[33];
                chars[7] = (char) (0xffffbae4 ^ 0xffffbac4);
                chars[31] = (char) (chars[7] ^ 0x45);
                chars[10] = (char) (chars[31] ^ 0xb);
                chars[9] = (char) (chars[10] ^ 1);
                chars[6] = (char) (chars[31] ^ 0x1c);
                chars[16] = (char) (chars[9] ^ 0xb);
                chars[28] = (char) (chars[6] ^ 0xf);
                chars[2] = (char) (chars[10] ^ 0x1c);
                chars[8] = (char) (chars[28] ^ 0x15);
                chars[0] = (char) (chars[10] ^ 0x2f);
                chars[15] = (char) (chars[7] ^ 0x45);
                chars[3] = (char) (chars[31] ^ 0);
                chars[23] = (char) (chars[0] ^ 0x24);
                chars[22] = (char) (chars[9] ^ 7);
                chars[27] = (char) (chars[6] ^ 0xb);
                chars[4] = (char) (chars[23] ^ 4);
                chars[30] = (char) (chars[8] ^ 0);
                chars[26] = (char) (chars[27] ^ 0x17);
                chars[24] = (char) (chars[3] ^ 0x45);
                chars[20] = (char) (chars[0] ^ 0x61);
                chars[29] = (char) (chars[31] ^ 0xc);
                chars[19] = (char) (chars[3] ^ 0xa);
                chars[18] = (char) (chars[29] ^ 0x1d);
                chars[21] = (char) (chars[15] ^ 0x11);
                chars[11] = (char) (chars[18] ^ 0x1a);
                chars[1] = (char) (chars[15] ^ 9);
                chars[17] = (char) (chars[1] ^ 0x4c);
                chars[14] = (char) (chars[31] ^ 0x11);
                chars[32] = (char) (chars[4] ^ 0x4f);
                chars[5] = (char) (chars[26] ^ 1);
                chars[12] = (char) (chars[18] ^ 0x11);
                chars[13] = (char) (chars[32] ^ 0x4d);
                chars[25] = (char) (chars[8] ^ 0x10);
                logger.info(new String(chars).intern());
            }
            // Runs for every caller, first or not, after the count has been raised and the source
            // recorded.
            BoundServiceClient.submitWhenBound(owner, nextTask);
        }
    }
}
