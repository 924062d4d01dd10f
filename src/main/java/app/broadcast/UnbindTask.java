/*
 * Releases one bind request on a ServiceConnector under its lock. While other requests remain
 * outstanding it only logs and returns. When the last request is released, or the count is already
 * zero, it unbinds a bound service, resets the connector's binding, service and connection state,
 * and finally calls failAllPending. It mirrors BindTask, which raises the same counter.
 */
package app.broadcast;

public final class UnbindTask extends TaskRunnable {

    public final ServiceConnector service;

    /**
     * Uses the no-argument TaskRunnable constructor, so an exception from execute has no
     * completion source to report to.
     */
    public UnbindTask(ServiceConnector service) {
        this.service = service;
    }

    @Override
    public final void execute() {
        synchronized (ServiceConnector.getLock(service)) {
            // The count is read first so it never goes below zero: with 0 the decrement is skipped
            // and the task goes straight to teardown.
            int attempts = ServiceConnector.getAttempts(service).get();
            if (attempts > 0){
                // Example: with 2 outstanding requests the count becomes 1, which is still
                // positive, so the task logs and returns with the binding kept. With 1 it becomes
                // 0 and falls through to teardown.
                attempts = ServiceConnector.getAttempts(service).decrementAndGet();
                if (attempts > 0){
                    // The message text is built from character codes, each derived from an entry
                    // assigned earlier in this block.
                    char[] chars = new char[52];
                    chars[51] = (char) (0x7cf1 ^ 0x7cdf);
                    chars[18] = (char) (chars[51] ^ 0x5a);
                    chars[22] = (char) (chars[51] ^ 0xe);
                    chars[7] = (char) (chars[51] ^ 0xe);
                    chars[50] = (char) (chars[7] ^ 0x53);
                    chars[47] = (char) (chars[51] ^ 0x4f);
                    chars[45] = (char) (chars[50] ^ 0x53);
                    chars[20] = (char) (chars[47] ^ 0xe);
                    chars[5] = (char) (chars[50] ^ 0x1d);
                    chars[25] = (char) (chars[20] ^ 0xa);
                    chars[24] = (char) (chars[47] ^ 0x11);
                    chars[9] = (char) (chars[45] ^ 0x48);
                    chars[39] = (char) (chars[47] ^ 0xf);
                    chars[3] = (char) (chars[39] ^ 0x18);
                    chars[46] = (char) (chars[24] ^ 0x13);
                    chars[6] = (char) (chars[18] ^ 0x13);
                    chars[2] = (char) (chars[45] ^ 0x41);
                    chars[10] = (char) (chars[22] ^ 0x45);
                    chars[49] = (char) (chars[5] ^ 2);
                    chars[0] = (char) (chars[18] ^ 0x38);
                    chars[21] = (char) (chars[46] ^ 0xd);
                    chars[4] = (char) (chars[49] ^ 5);
                    chars[23] = (char) (chars[10] ^ 0xa);
                    chars[27] = (char) (chars[46] ^ 0x43);
                    chars[29] = (char) (chars[9] ^ 7);
                    chars[19] = (char) (chars[3] ^ 0x1f);
                    chars[8] = (char) (chars[49] ^ 0x18);
                    chars[14] = (char) (chars[10] ^ 0xb);
                    chars[17] = (char) (chars[9] ^ 0xb);
                    chars[34] = (char) (chars[23] ^ 7);
                    chars[41] = (char) (chars[2] ^ 0xe);
                    chars[28] = (char) (chars[39] ^ 8);
                    chars[13] = (char) (chars[27] ^ 0x4f);
                    chars[42] = (char) (chars[21] ^ 7);
                    chars[48] = (char) (chars[3] ^ 0x1a);
                    chars[15] = (char) (chars[41] ^ 1);
                    chars[44] = (char) (chars[10] ^ 2);
                    chars[40] = (char) (chars[20] ^ 8);
                    chars[26] = (char) (chars[13] ^ 1);
                    chars[32] = (char) (chars[19] ^ 6);
                    chars[37] = (char) (chars[39] ^ 0x4e);
                    chars[16] = (char) (chars[17] ^ 6);
                    chars[33] = (char) (chars[47] ^ 0x15);
                    chars[35] = (char) (chars[3] ^ 0x13);
                    chars[31] = (char) (chars[2] ^ 0x41);
                    chars[43] = (char) (chars[18] ^ 0x1a);
                    chars[12] = (char) (chars[33] ^ 0x17);
                    chars[38] = (char) (chars[2] ^ 0xe);
                    chars[11] = (char) (chars[51] ^ 0xe);
                    chars[36] = (char) (chars[45] ^ 0x52);
                    chars[1] = (char) (chars[33] ^ 0x11);
                    chars[30] = (char) (chars[31] ^ 0x52);
                    ServiceConnector.getLogger(service).logInfo(new String(chars).intern());
                    // Returning here skips both the unbind and failAllPending, so pending work
                    // stays queued for the remaining requesters.
                    return;
                }
            }

            // Only a stored service triggers unbindService. If none was connected, the state reset
            // is skipped, but pending work is still handled below.
            if (ServiceConnector.getBoundService(service) != null){
                char[] chars = new char[20];
                chars[6] = (char) (0x2020 ^ 0x2000);
                chars[9] = (char) (chars[6] ^ 0x4f);
                chars[19] = (char) (chars[6] ^ 0xe);
                chars[12] = (char) (chars[6] ^ 0x53);
                chars[3] = (char) (chars[12] ^ 0x1a);
                chars[10] = (char) (chars[12] ^ 0x1e);
                chars[17] = (char) (chars[3] ^ 0xa);
                chars[1] = (char) (chars[9] ^ 1);
                chars[0] = (char) (chars[19] ^ 0x7b);
                chars[2] = (char) (chars[19] ^ 0x4c);
                chars[15] = (char) (chars[2] ^ 0x14);
                chars[16] = (char) (chars[19] ^ 0x47);
                chars[13] = (char) (chars[12] ^ 0x16);
                chars[8] = (char) (chars[3] ^ 0x1b);
                chars[4] = (char) (chars[8] ^ 0x1c);
                chars[14] = (char) (chars[19] ^ 0x5c);
                chars[7] = (char) (chars[3] ^ 0xf);
                chars[11] = (char) (chars[0] ^ 0x75);
                chars[18] = (char) (chars[16] ^ 0xc);
                chars[5] = (char) (chars[10] ^ 9);
                ServiceConnector.getLogger(service).logInfo(new String(chars).intern());
                // Unbinds using the connection returned by getConnection, then clears the binding
                // flag, the stored service and the connection.
                ServiceConnector.getContext(service).unbindService(ServiceConnector.getConnection(service));
                ServiceConnector.setBinding(service, false);
                ServiceConnector.setService(service, null);
                ServiceConnector.clearConnection(service, null);
            }
            // Reached on every path except the early return above, whether or not a service was
            // bound.
            ServiceConnector.failAllPending(service);
        }
    }
}
