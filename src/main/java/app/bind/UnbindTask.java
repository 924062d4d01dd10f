/*
 * Releases one user of the owner's service connection under the owner's lock, lowering the counter
 * BindTask raises. When that leaves no users, or the count was already zero or below, it unbinds
 * if a service is held. It then clears the binding, service and connection on the owner and fails
 * pending work. Otherwise it only writes an info log.
 */
package app.bind;

/**
 * Task for unbinding from the service.
 */
public final class UnbindTask extends TaskRunnable {
    public final BoundServiceClient owner;

    /**
     * Uses the no-argument superclass constructor, so there is no completion source: an exception
     * from execute is caught by run and fail does nothing with it.
     */
    public UnbindTask(BoundServiceClient owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        // Same lock as BindTask, so the count check and teardown happen as one step relative to a
        // concurrent bind. The condition's || short-circuits, so a count at 0 or below is not
        // decremented again. From 2 the count drops to 1 and reaches the log at the end; from 1 it
        // drops to 0 and takes the teardown path.
        synchronized (BoundServiceClient.getLock(owner)) {
            // Only the last release actually unbinds and fails the pending work.
            if (BoundServiceClient.getSequence(owner).get() <= 0
                    || BoundServiceClient.getSequence(owner).decrementAndGet() <= 0) {
                // A null service means nothing is held, so unbinding is skipped but pending work
                // is still failed.
                if (BoundServiceClient.getService(owner) != null) {
                    TaggedLogger logger = BoundServiceClient.getLogger(owner);
                    char[] chars = new char[20];
                    chars[1] = (char) (0x7b1a ^ 0x7b74);
                    chars[11] = (char) (chars[1] ^ 0x4e);
                    chars[4] = (char) (chars[1] ^ 0);
                    chars[13] = (char) (chars[4] ^ 0xb);
                    chars[3] = (char) (chars[1] ^ 7);
                    chars[17] = (char) (chars[1] ^ 0xd);
                    chars[8] = (char) (chars[13] ^ 0x17);
                    chars[19] = (char) (chars[1] ^ 0x40);
                    chars[6] = (char) (chars[8] ^ 0x52);
                    chars[16] = (char) (chars[19] ^ 0x47);
                    chars[12] = (char) (chars[13] ^ 0x16);
                    chars[7] = (char) (chars[8] ^ 0x14);
                    chars[14] = (char) (chars[11] ^ 0x52);
                    chars[2] = (char) (chars[13] ^ 7);
                    chars[18] = (char) (chars[8] ^ 0x17);
                    chars[0] = (char) (chars[4] ^ 0x3b);
                    chars[5] = (char) (chars[1] ^ 0xa);
                    chars[9] = (char) (chars[5] ^ 0xb);
                    chars[10] = (char) (chars[18] ^ 8);
                    chars[15] = (char) (chars[5] ^ 0x12);
                    logger.info(new String(chars).intern());
                    // unbindService is given the owner's current connection, which is read here
                    // before it is cleared a few lines below.
                    BoundServiceClient.getContext(owner).unbindService(BoundServiceClient.getConnection(owner));
                    // Clears the owner's binding state only after the unbind call returns; if
                    // unbindService throws, these lines and failPending do not run.
                    BoundServiceClient.clearBinding(owner, false);
                    BoundServiceClient.setService(owner, null);
                    BoundServiceClient.clearConnection(owner, null);
                }
                // Runs whether or not a service was held, so pending work on the owner is failed
                // on every final release.
                BoundServiceClient.failPending(owner);
                // Returning here skips the info log below, which is only for releases that leave a
                // positive count.
                return;
            }
            // Reached only when the decrement left a positive count; the connection and service
            // are left untouched.
            TaggedLogger logger = BoundServiceClient.getLogger(owner);
            char[] chars = new char[52];
            chars[34] = (char) (0x676d ^ 0x6705);
            chars[44] = (char) (chars[34] ^ 0xf);
            chars[21] = (char) (chars[44] ^ 9);
            chars[13] = (char) (chars[44] ^ 8);
            chars[10] = (char) (chars[34] ^ 0xd);
            chars[32] = (char) (chars[21] ^ 1);
            chars[24] = (char) (chars[32] ^ 0x1f);
            chars[40] = (char) (chars[34] ^ 0xf);
            chars[38] = (char) (chars[34] ^ 7);
            chars[26] = (char) (chars[44] ^ 9);
            chars[5] = (char) (chars[13] ^ 1);
            chars[0] = (char) (chars[40] ^ 0x2b);
            chars[45] = (char) (chars[44] ^ 0x47);
            chars[48] = (char) (chars[44] ^ 0xb);
            chars[28] = (char) (chars[45] ^ 0x46);
            chars[8] = (char) (chars[40] ^ 0x13);
            chars[46] = (char) (chars[32] ^ 0xc);
            chars[9] = (char) (chars[46] ^ 0xb);
            chars[29] = (char) (chars[46] ^ 0xc);
            chars[43] = (char) (chars[24] ^ 0x1e);
            chars[20] = (char) (chars[28] ^ 9);
            chars[19] = (char) (chars[26] ^ 7);
            chars[25] = (char) (chars[19] ^ 0xc);
            chars[49] = (char) (chars[20] ^ 3);
            chars[41] = (char) (chars[49] ^ 3);
            chars[42] = (char) (chars[25] ^ 0xc);
            chars[30] = (char) (chars[19] ^ 0x1b);
            chars[3] = (char) (chars[43] ^ 0x18);
            chars[39] = (char) (chars[46] ^ 0xd);
            chars[1] = (char) (chars[5] ^ 0xb);
            chars[36] = (char) (chars[13] ^ 0x1d);
            chars[14] = (char) (chars[45] ^ 0x4e);
            chars[22] = (char) (chars[3] ^ 0x56);
            chars[23] = (char) (chars[14] ^ 1);
            chars[18] = (char) (chars[43] ^ 0x1a);
            chars[47] = (char) (chars[26] ^ 0xf);
            chars[50] = (char) (chars[22] ^ 0x53);
            chars[51] = (char) (chars[5] ^ 0x40);
            chars[12] = (char) (chars[39] ^ 0xd);
            chars[4] = (char) (chars[43] ^ 7);
            chars[15] = (char) (chars[43] ^ 0);
            chars[11] = (char) (chars[14] ^ 0x4e);
            chars[17] = (char) (chars[25] ^ 6);
            chars[27] = (char) (chars[5] ^ 0x4e);
            chars[37] = (char) (chars[22] ^ 0);
            chars[16] = (char) (chars[26] ^ 0xb);
            chars[33] = (char) (chars[16] ^ 0x11);
            chars[35] = (char) (chars[45] ^ 0x45);
            chars[2] = (char) (chars[45] ^ 0x41);
            chars[6] = (char) (chars[45] ^ 0x47);
            chars[7] = (char) (chars[23] ^ 0x4f);
            chars[31] = (char) (chars[4] ^ 0x49);
            logger.info(new String(chars).intern());
        }
    }
}
