/*
 * Handles the result of one batch upload through the ResultCallback interface, deciding whether to
 * record the batch, requeue it, reset or grow a retry counter held in EventManager, or move on to
 * the next bundle. Both callbacks call checkThread first and then clearDeferred(service, false).
 * FeatureFlags.enabledFlagSixteen splits the behaviour. With it off, success and failure both just
 * continue with uploadNextBundle and log a message. With it on, success records the batch through
 * persistPending, and failure is sorted into one of three classes that lead to a doubling backoff,
 * a requeue, or record-and-continue. The integer read and written through
 * EventManager.getState/setState is shared by all of these paths and goes back to 1 on every path
 * that ends a retry sequence.
 */
package app.strings;

import android.util.SparseArray;

import com.google.android.gms.measurement.internal.zznk;
import callback.ResultCallback;

/**
 * Each instance is bound at construction to one batch and one EventManager and holds no other state,
 * so onSuccess and onFailure always act on that same batch.
 */
public final class UploadCallback implements ResultCallback {
    /**
     * The batch this result refers to. persistPending writes its c and b values, its a value is
     * only passed to log calls, and the whole object is re-added to the event queue on requeueing
     * failures.
     */
    public final zznk batch;
    /**
     * Source of storage, config, logs, identity, the event queue and the shared retry state; every
     * call in this class goes through it.
     */
    public final EventManager service;

    public UploadCallback(EventManager appContext, zznk batch) {
        this.batch = batch;
        this.service = appContext;
    }

    /**
     * Records the batch with a read-modify-write of the whole timestamp map: the stored map is
     * read, c is used as key with b as value, and the full map is written back. Other keys are
     * kept because the stored map is read first rather than replaced. SparseArray.put replaces an
     * existing entry for the same key, so recording the same batch twice leaves one entry.
     */
    public final void persistPending() {
        SparseArray<Long> timestamps = this.service.getStorage().readTimestamps();
        zznk current = this.batch;
        timestamps.put(current.c, current.b);
        this.service.getStorage().writeTimestamps(timestamps);
    }

    /**
     * The flag-on path records the batch and resets the retry state to 1 before logging and
     * continuing. The flag-off path only clears the deferred marker and continues, without
     * recording the batch or touching the retry state. The result argument is never read.
     */
    @Override // callback.ResultCallback
    public final void onSuccess(Object result) {
        // Runs before any state is read or changed, on both branches.
        this.service.checkThread();
        // onFailure checks this same flag, so switching it changes the behaviour of both callbacks
        // together.
        if (this.service.getConfig().isEnabled(FeatureFlags.enabledFlagSixteen)) {
            // Records the batch first, so the stored entry is in place before the next bundle is
            // started at the end of this branch.
            persistPending();
            EventManager.clearDeferred(this.service, false);
            // A success ends any backoff sequence. The retry state goes back to 1, so the next
            // requeueing failure in onFailure schedules with the smallest value again.
            EventManager.setState(this.service, 1);
            Logger logger = this.service.getLogs().info();
            String batchName = this.batch.a;
            // The log message is assembled in this array one character at a time. One entry is
            // seeded from an XOR of two constants, and every other entry is an XOR of an entry
            // already set. The assignment order must stay as it is, and every index from 0 to 34
            // must be filled.
            char[] chars = new char[35];
            chars[21] = (char) (0x8f5 ^ 0x890);
            chars[27] = (char) (chars[21] ^ 2);
            chars[7] = (char) (chars[27] ^ 1);
            chars[6] = (char) (chars[7] ^ 0x15);
            chars[34] = (char) (chars[27] ^ 0x2e);
            chars[16] = (char) (chars[34] ^ 0x20);
            chars[5] = (char) (chars[7] ^ 0x15);
            chars[20] = (char) (chars[16] ^ 0x1b);
            chars[32] = (char) (chars[21] ^ 0x30);
            chars[2] = (char) (chars[5] ^ 0x10);
            chars[28] = (char) (chars[32] ^ 0x32);
            chars[11] = (char) (chars[7] ^ 0x1f);
            chars[25] = (char) (chars[6] ^ 1);
            chars[9] = (char) (chars[25] ^ 0x1e);
            chars[22] = (char) (chars[6] ^ 0x17);
            chars[31] = (char) (chars[9] ^ 0x4c);
            chars[14] = (char) (chars[32] ^ 0x30);
            chars[4] = (char) (chars[34] ^ 0x2c);
            chars[33] = (char) (chars[4] ^ 0x37);
            chars[30] = (char) (chars[9] ^ 0x1e);
            chars[19] = (char) (chars[33] ^ 0x37);
            chars[17] = (char) (chars[31] ^ 0x53);
            chars[26] = (char) (chars[25] ^ 0x1b);
            chars[0] = (char) (chars[21] ^ 0x36);
            chars[18] = (char) (chars[16] ^ 0x1d);
            chars[3] = (char) (chars[31] ^ 0x43);
            chars[8] = (char) (chars[14] ^ 0x10);
            chars[15] = (char) (chars[9] ^ 0xb);
            chars[24] = (char) (chars[34] ^ 0x3d);
            chars[10] = (char) (chars[18] ^ 0x18);
            chars[1] = (char) (chars[9] ^ 0x19);
            chars[12] = (char) (chars[5] ^ 0x53);
            chars[23] = (char) (chars[3] ^ 0x43);
            chars[29] = (char) (chars[19] ^ 0);
            chars[13] = (char) (chars[23] ^ 0x52);
            // The built string is interned and logged at info level, with the batch's a value as
            // its one argument.
            logger.logOne(new String(chars).intern(), batchName);
            // Starts the next bundle only after the batch is recorded and the state is reset. The
            // return keeps the flag-off branch below from also running.
            this.service.uploadNextBundle();
            return;
        }
        // Flag-off success clears the deferred marker and starts the next bundle, but does not
        // record the batch and leaves the retry state as it was.
        EventManager.clearDeferred(this.service, false);
        // Unlike the flag-on branch, the next upload is started before the message is logged.
        this.service.uploadNextBundle();
        Logger logger2 = this.service.getLogs().info();
        String batchName2 = this.batch.a;
        // Built the same way as the flag-on message: one seeded entry, then each entry derived
        // from one set earlier, covering indices 0 to 28.
        char[] chars2 = new char[29];
        chars2[16] = (char) (0x3d7 ^ 0x3a4);
        chars2[20] = (char) (chars2[16] ^ 0x53);
        chars2[19] = (char) (chars2[20] ^ 0x43);
        chars2[24] = (char) (chars2[19] ^ 0x4d);
        chars2[11] = (char) (chars2[20] ^ 0x47);
        chars2[2] = (char) (chars2[16] ^ 0x14);
        chars2[28] = (char) (chars2[24] ^ 0x47);
        chars2[9] = (char) (chars2[11] ^ 0x15);
        chars2[3] = (char) (chars2[19] ^ 0xa);
        chars2[22] = (char) (chars2[9] ^ 0x13);
        chars2[14] = (char) (chars2[24] ^ 0x5c);
        chars2[10] = (char) (chars2[14] ^ 0x1b);
        chars2[12] = (char) (chars2[2] ^ 0);
        chars2[4] = (char) (chars2[16] ^ 0);
        chars2[8] = (char) (chars2[14] ^ 0x26);
        chars2[1] = (char) (chars2[4] ^ 0x16);
        chars2[27] = (char) (chars2[14] ^ 0);
        chars2[5] = (char) (chars2[20] ^ 0x54);
        chars2[23] = (char) (chars2[24] ^ 0x40);
        chars2[15] = (char) (chars2[23] ^ 0x2f);
        chars2[18] = (char) (chars2[8] ^ 0x3a);
        chars2[0] = (char) (chars2[4] ^ 1);
        chars2[26] = (char) (chars2[23] ^ 0x1b);
        chars2[13] = (char) (chars2[28] ^ 0xc);
        chars2[6] = (char) (chars2[3] ^ 0xc);
        chars2[7] = (char) (chars2[5] ^ 6);
        chars2[25] = (char) (chars2[26] ^ 0x55);
        chars2[21] = (char) (chars2[12] ^ 0x15);
        chars2[17] = (char) (chars2[20] ^ 0x59);
        logger2.logOne(new String(chars2).intern(), batchName2);
    }

    /**
     * The flag-off path just continues and logs. The flag-on path classifies the error and picks
     * one of three handlings, or does nothing further for any other class.
     */
    @Override // callback.ResultCallback
    public final void onFailure(Throwable error) {
        int errorClass;
        this.service.checkThread();
        // Runs unconditionally and before the flag is checked, so every branch below leaves the
        // deferred marker cleared, including the one that does nothing more.
        EventManager.clearDeferred(this.service, false);
        // With the flag off, failures are neither requeued nor recorded and do not change the
        // retry state; processing simply moves on.
        if (!this.service.getConfig().isEnabled(FeatureFlags.enabledFlagSixteen)) {
            // Starts the next bundle before the error is logged, in the same order as flag-off
            // onSuccess.
            this.service.uploadNextBundle();
            Logger logger = this.service.getLogs().error();
            // Message assembled like the others, with indices 0 to 41 each set once from the seed
            // or an earlier entry. It is logged at error level with the Throwable as its argument.
            char[] chars = new char[42];
            chars[15] = (char) (0xfffff0c0 ^ 0xfffff081);
            chars[26] = (char) (chars[15] ^ 0x25);
            chars[23] = (char) (chars[26] ^ 0xd);
            chars[41] = (char) (chars[26] ^ 1);
            chars[16] = (char) (chars[41] ^ 0x16);
            chars[19] = (char) (chars[41] ^ 6);
            chars[28] = (char) (chars[23] ^ 0x1e);
            chars[39] = (char) (chars[41] ^ 7);
            chars[30] = (char) (chars[23] ^ 0x1d);
            chars[10] = (char) (chars[19] ^ 0xa);
            chars[35] = (char) (chars[39] ^ 0x10);
            chars[36] = (char) (chars[19] ^ 0xc);
            chars[38] = (char) (chars[36] ^ 0xe);
            chars[32] = (char) (chars[28] ^ 0x57);
            chars[24] = (char) (chars[26] ^ 8);
            chars[3] = (char) (chars[15] ^ 0x28);
            chars[20] = (char) (chars[28] ^ 0x57);
            chars[21] = (char) (chars[30] ^ 0x12);
            chars[22] = (char) (chars[15] ^ 0x20);
            chars[29] = (char) (chars[19] ^ 0xa);
            chars[7] = (char) (chars[24] ^ 0x1e);
            chars[34] = (char) (chars[24] ^ 4);
            chars[4] = (char) (chars[39] ^ 0x11);
            chars[18] = (char) (chars[3] ^ 7);
            chars[27] = (char) (chars[34] ^ 0x48);
            chars[31] = (char) (chars[15] ^ 0x29);
            chars[37] = (char) (chars[24] ^ 0x1b);
            chars[25] = (char) (chars[7] ^ 0x17);
            chars[2] = (char) (chars[32] ^ 0x47);
            chars[40] = (char) (chars[25] ^ 9);
            chars[12] = (char) (chars[10] ^ 0xe);
            chars[5] = (char) (chars[34] ^ 0x1c);
            chars[6] = (char) (chars[37] ^ 0x12);
            chars[9] = (char) (chars[3] ^ 0x1b);
            chars[13] = (char) (chars[9] ^ 0x17);
            chars[0] = (char) (chars[38] ^ 0x13);
            chars[11] = (char) (chars[9] ^ 0x15);
            chars[8] = (char) (chars[27] ^ 0x74);
            chars[17] = (char) (chars[16] ^ 0xa);
            chars[1] = (char) (chars[31] ^ 0xd);
            chars[33] = (char) (chars[10] ^ 0x1d);
            chars[14] = (char) (chars[30] ^ 6);
            logger.logOne(new String(chars).intern(), error);
            return;
        }
        // Classification runs only when disabledFlagTwelve is enabled. The switch below acts only
        // on results of 1, 2 or 3.
        if (this.service.getConfig().isEnabled(FeatureFlags.disabledFlagTwelve)) {
            errorClass = EventManager.classifyError(this.service, error);
        } else {
            // Without classification, every failure is treated as class 2, the
            // requeue-and-back-off case.
            errorClass = 2;
        }
        // Shifts to a zero-based index: class 1 gives 0, class 2 gives 1 and class 3 gives 2. Any
        // other value, including 0 (index -1), matches no branch and reaches the bare return, so
        // for it nothing happens after clearDeferred.
        int i = errorClass - 1;
        if (i != 0) {
            if (i != 1) {
                // Class 3 logs the error, then records the batch and resets the state exactly as a
                // flag-on success does, and moves on to the next bundle.
                if (i == 2) {
                    Logger logger2 = this.service.getLogs().error();
                    // The identity id is passed through Logger.toSensitive before it is logged,
                    // as every id and error text in this method is. Here the Throwable itself is
                    // passed as is.
                    Object appId = Logger.toSensitive(this.service.getIdentity().getId());
                    // 60-character message built with the same chained XOR assignments; every
                    // index must be set before new String is called.
                    char[] chars2 = new char[60];
                    chars2[22] = (char) (0x1061 ^ 0x1000);
                    chars2[52] = (char) (chars2[22] ^ 9);
                    chars2[18] = (char) (chars2[22] ^ 0xf);
                    chars2[55] = (char) (chars2[22] ^ 0x16);
                    chars2[57] = (char) (chars2[55] ^ 0x15);
                    chars2[20] = (char) (chars2[18] ^ 0x4e);
                    chars2[44] = (char) (chars2[22] ^ 0x11);
                    chars2[10] = (char) (chars2[22] ^ 8);
                    chars2[21] = (char) (chars2[18] ^ 8);
                    chars2[51] = (char) (chars2[44] ^ 0x24);
                    chars2[9] = (char) (chars2[55] ^ 5);
                    chars2[30] = (char) (chars2[52] ^ 0x1a);
                    chars2[1] = (char) (chars2[21] ^ 3);
                    chars2[46] = (char) (chars2[10] ^ 0x49);
                    chars2[8] = (char) (chars2[21] ^ 0x32);
                    chars2[0] = (char) (chars2[57] ^ 0x10);
                    chars2[50] = (char) (chars2[8] ^ 0x74);
                    chars2[47] = (char) (chars2[51] ^ 0x1d);
                    chars2[59] = (char) (chars2[22] ^ 4);
                    chars2[28] = (char) (chars2[30] ^ 0x52);
                    chars2[5] = (char) (chars2[10] ^ 0x1d);
                    chars2[34] = (char) (chars2[0] ^ 0x1b);
                    chars2[31] = (char) (chars2[10] ^ 6);
                    chars2[35] = (char) (chars2[57] ^ 0xc);
                    chars2[7] = (char) (chars2[21] ^ 0x14);
                    chars2[25] = (char) (chars2[46] ^ 0x45);
                    chars2[43] = (char) (chars2[55] ^ 0x36);
                    chars2[40] = (char) (chars2[31] ^ 0x26);
                    chars2[2] = (char) (chars2[31] ^ 8);
                    chars2[16] = (char) (chars2[2] ^ 0x14);
                    chars2[12] = (char) (chars2[20] ^ 0x47);
                    chars2[36] = (char) (chars2[46] ^ 0x47);
                    chars2[38] = (char) (chars2[8] ^ 1);
                    chars2[39] = (char) (chars2[0] ^ 0x20);
                    chars2[32] = (char) (chars2[25] ^ 0x15);
                    chars2[13] = (char) (chars2[51] ^ 0x31);
                    chars2[37] = (char) (chars2[13] ^ 0x45);
                    chars2[14] = (char) (chars2[12] ^ 0x15);
                    chars2[27] = (char) (chars2[21] ^ 0x48);
                    chars2[11] = (char) (chars2[55] ^ 0x10);
                    chars2[15] = (char) (chars2[38] ^ 0x14);
                    chars2[24] = (char) (chars2[51] ^ 0x38);
                    chars2[49] = (char) (chars2[2] ^ 0x4b);
                    chars2[33] = (char) (chars2[55] ^ 7);
                    chars2[56] = (char) (chars2[44] ^ 0x11);
                    chars2[17] = (char) (chars2[49] ^ 0x55);
                    chars2[26] = (char) (chars2[24] ^ 8);
                    chars2[45] = (char) (chars2[33] ^ 0);
                    chars2[48] = (char) (chars2[44] ^ 0x34);
                    chars2[3] = (char) (chars2[2] ^ 0xe);
                    chars2[4] = (char) (chars2[45] ^ 3);
                    chars2[58] = (char) (chars2[39] ^ 0x3e);
                    chars2[6] = (char) (chars2[2] ^ 2);
                    chars2[42] = (char) (chars2[32] ^ 0x50);
                    chars2[19] = (char) (chars2[56] ^ 2);
                    chars2[54] = (char) (chars2[17] ^ 0x16);
                    chars2[29] = (char) (chars2[50] ^ 0x64);
                    chars2[23] = (char) (chars2[43] ^ 0x28);
                    chars2[41] = (char) (chars2[40] ^ 0x67);
                    chars2[53] = (char) (chars2[28] ^ 0x52);
                    logger2.logTwo(new String(chars2).intern(), appId, error);
                    // Because of this call, a class 3 failure is stored in the timestamp map the
                    // same way a success is.
                    persistPending();
                    EventManager.setState(this.service, 1);
                    this.service.uploadNextBundle();
                    return;
                }
                // Reached for any class other than 1, 2 or 3.
                return;
            }
            // Class 2 puts the batch back on the event queue first, on both sub-branches, so it is
            // requeued whether or not a delayed upload is scheduled.
            this.service.getEventQueue().add(this.batch);
            // The state starts at 1 and doubles after each scheduled retry, taking the values 1,
            // 2, 4, 8, 16 and 32. After scheduling with 32 it becomes 64, so the next class 2
            // failure lands here, resets it to 1 and schedules nothing.
            if (EventManager.getState(this.service) > 32) {
                // No upload is scheduled or started on this path; only the reset and the warning
                // happen.
                EventManager.setState(this.service, 1);
                Logger logger3 = this.service.getLogs().warning();
                Object appId2 = Logger.toSensitive(this.service.getIdentity().getId());
                Object sensitive = Logger.toSensitive(error.toString());
                // 61-character message built the same way. It is logged at warning level with the
                // id and the error's toString, both wrapped by Logger.toSensitive.
                char[] chars3 = new char[61];
                chars3[37] = (char) (0xffffa78b ^ 0xffffa7e7);
                chars3[49] = (char) (chars3[37] ^ 0x28);
                chars3[25] = (char) (chars3[37] ^ 9);
                chars3[54] = (char) (chars3[49] ^ 0x36);
                chars3[14] = (char) (chars3[37] ^ 0x1e);
                chars3[36] = (char) (chars3[54] ^ 0x52);
                chars3[60] = (char) (chars3[54] ^ 0x17);
                chars3[32] = (char) (chars3[54] ^ 0x52);
                chars3[56] = (char) (chars3[36] ^ 0x57);
                chars3[51] = (char) (chars3[54] ^ 0x52);
                chars3[27] = (char) (chars3[36] ^ 0xe);
                chars3[13] = (char) (chars3[36] ^ 0x45);
                chars3[43] = (char) (chars3[14] ^ 0x52);
                chars3[9] = (char) (chars3[36] ^ 0x52);
                chars3[48] = (char) (chars3[36] ^ 0x69);
                chars3[12] = (char) (chars3[60] ^ 2);
                chars3[31] = (char) (chars3[48] ^ 0x30);
                chars3[29] = (char) (chars3[36] ^ 0x6d);
                chars3[11] = (char) (chars3[54] ^ 0x15);
                chars3[35] = (char) (chars3[14] ^ 0xb);
                chars3[38] = (char) (chars3[14] ^ 0x13);
                chars3[26] = (char) (chars3[9] ^ 0x16);
                chars3[18] = (char) (chars3[60] ^ 0xb);
                chars3[1] = (char) (chars3[29] ^ 0x28);
                chars3[42] = (char) (chars3[26] ^ 0x4a);
                chars3[5] = (char) (chars3[42] ^ 0x5a);
                chars3[15] = (char) (chars3[51] ^ 0x61);
                chars3[52] = (char) (chars3[60] ^ 0x11);
                chars3[33] = (char) (chars3[12] ^ 0x13);
                chars3[2] = (char) (chars3[13] ^ 2);
                chars3[39] = (char) (chars3[37] ^ 0x18);
                chars3[44] = (char) (chars3[49] ^ 5);
                chars3[22] = (char) (chars3[38] ^ 0);
                chars3[24] = (char) (chars3[18] ^ 2);
                chars3[58] = (char) (chars3[14] ^ 0x10);
                chars3[41] = (char) (chars3[52] ^ 6);
                chars3[34] = (char) (chars3[43] ^ 0x52);
                chars3[30] = (char) (chars3[2] ^ 6);
                chars3[28] = (char) (chars3[37] ^ 0x4c);
                chars3[0] = (char) (chars3[54] ^ 0);
                chars3[10] = (char) (chars3[56] ^ 0x1e);
                chars3[40] = (char) (chars3[30] ^ 4);
                chars3[20] = (char) (chars3[32] ^ 0);
                chars3[6] = (char) (chars3[49] ^ 0x21);
                chars3[46] = (char) (chars3[9] ^ 2);
                chars3[17] = (char) (chars3[39] ^ 0xd);
                chars3[55] = (char) (chars3[17] ^ 0x16);
                chars3[23] = (char) (chars3[12] ^ 0xe);
                chars3[50] = (char) (chars3[14] ^ 0x5e);
                chars3[57] = (char) (chars3[0] ^ 0x13);
                chars3[8] = (char) (chars3[0] ^ 0x26);
                chars3[45] = (char) (chars3[31] ^ 9);
                chars3[21] = (char) (chars3[54] ^ 0x14);
                chars3[16] = (char) (chars3[34] ^ 1);
                chars3[59] = (char) (chars3[49] ^ 0x28);
                chars3[53] = (char) (chars3[48] ^ 0x21);
                chars3[4] = (char) (chars3[22] ^ 0x12);
                chars3[19] = (char) (chars3[25] ^ 6);
                chars3[7] = (char) (chars3[13] ^ 0x17);
                chars3[3] = (char) (chars3[12] ^ 0xe);
                chars3[47] = (char) (chars3[10] ^ 0x49);
                logger3.logTwo(new String(chars3).intern(), appId2, sensitive);
                return;
            }
            // Backoff step. The warning includes the current state value as a string, alongside
            // the id and the error text.
            Logger logger4 = this.service.getLogs().warning();
            Object appId3 = Logger.toSensitive(this.service.getIdentity().getId());
            Object sensitive2 = Logger.toSensitive(String.valueOf(EventManager.getState(this.service)));
            Object sensitive3 = Logger.toSensitive(error.toString());
            // 64-character message built by the same seeded XOR chain.
            char[] chars4 = new char[64];
            chars4[53] = (char) (0xffff9d11 ^ 0xffff9d3d);
            chars4[43] = (char) (chars4[53] ^ 0x45);
            chars4[24] = (char) (chars4[43] ^ 5);
            chars4[28] = (char) (chars4[43] ^ 0x49);
            chars4[51] = (char) (chars4[43] ^ 0xd);
            chars4[42] = (char) (chars4[24] ^ 0x4c);
            chars4[58] = (char) (chars4[24] ^ 3);
            chars4[41] = (char) (chars4[43] ^ 0x10);
            chars4[59] = (char) (chars4[24] ^ 0x1b);
            chars4[45] = (char) (chars4[43] ^ 0x49);
            chars4[22] = (char) (chars4[45] ^ 0x41);
            chars4[44] = (char) (chars4[28] ^ 0x4e);
            chars4[3] = (char) (chars4[41] ^ 0x10);
            chars4[2] = (char) (chars4[59] ^ 0x10);
            chars4[14] = (char) (chars4[51] ^ 0x16);
            chars4[27] = (char) (chars4[51] ^ 0x4a);
            chars4[25] = (char) (chars4[42] ^ 0x45);
            chars4[1] = (char) (chars4[51] ^ 1);
            chars4[16] = (char) (chars4[1] ^ 0x16);
            chars4[38] = (char) (chars4[14] ^ 0x17);
            chars4[15] = (char) (chars4[44] ^ 0x2f);
            chars4[34] = (char) (chars4[59] ^ 0x33);
            chars4[17] = (char) (chars4[34] ^ 0x3d);
            chars4[55] = (char) (chars4[53] ^ 0x58);
            chars4[0] = (char) (chars4[17] ^ 0xb);
            chars4[26] = (char) (chars4[25] ^ 1);
            chars4[47] = (char) (chars4[45] ^ 0x45);
            chars4[48] = (char) (chars4[34] ^ 0x27);
            chars4[32] = (char) (chars4[25] ^ 0x45);
            chars4[4] = (char) (chars4[24] ^ 0x1f);
            chars4[19] = (char) (chars4[38] ^ 6);
            chars4[10] = (char) (chars4[55] ^ 0x1d);
            chars4[46] = (char) (chars4[44] ^ 0x1d);
            chars4[12] = (char) (chars4[42] ^ 0x47);
            chars4[21] = (char) (chars4[0] ^ 0x14);
            chars4[11] = (char) (chars4[32] ^ 0x47);
            chars4[54] = (char) (chars4[1] ^ 0x45);
            chars4[56] = (char) (chars4[44] ^ 6);
            chars4[5] = (char) (chars4[38] ^ 0x11);
            chars4[29] = (char) (chars4[0] ^ 0x33);
            chars4[62] = (char) (chars4[28] ^ 0x4c);
            chars4[57] = (char) (chars4[51] ^ 0x16);
            chars4[30] = (char) (chars4[5] ^ 4);
            chars4[7] = (char) (chars4[26] ^ 0x16);
            chars4[23] = (char) (chars4[27] ^ 0x47);
            chars4[18] = (char) (chars4[55] ^ 0x1a);
            chars4[50] = (char) (chars4[38] ^ 0xb);
            chars4[20] = (char) (chars4[43] ^ 0x49);
            chars4[36] = (char) (chars4[53] ^ 0xc);
            chars4[9] = (char) (chars4[4] ^ 1);
            chars4[35] = (char) (chars4[16] ^ 0x5f);
            chars4[33] = (char) (chars4[35] ^ 0x65);
            chars4[39] = (char) (chars4[38] ^ 9);
            chars4[31] = (char) (chars4[36] ^ 0x50);
            chars4[37] = (char) (chars4[15] ^ 0x25);
            chars4[60] = (char) (chars4[21] ^ 7);
            chars4[52] = (char) (chars4[15] ^ 0x32);
            chars4[6] = (char) (chars4[9] ^ 0x17);
            chars4[63] = (char) (chars4[6] ^ 0);
            chars4[8] = (char) (chars4[26] ^ 0x30);
            chars4[61] = (char) (chars4[45] ^ 0x42);
            chars4[49] = (char) (chars4[29] ^ 0x2e);
            chars4[40] = (char) (chars4[15] ^ 0x20);
            chars4[13] = (char) (chars4[61] ^ 7);
            logger4.logThree(new String(chars4).intern(), appId3, sensitive2, sensitive3);
            EventManager appContext = this.service;
            // The delay argument is the state before doubling. For example, with state 4 the
            // upload is scheduled with 4 and the state then becomes 8. Scheduling must come before
            // the shift, or each retry would use twice the intended value.
            EventManager.scheduleUpload(appContext, EventManager.getState(appContext));
            EventManager appContext2 = this.service;
            // The left shift by one doubles the state. Because of the > 32 check above, the
            // largest value stored here is 64, so the shift cannot overflow.
            EventManager.setState(appContext2, EventManager.getState(appContext2) << 1);
            return;
        }
        // Class 1 logs the error, resets the retry state to 1 and requeues the batch. Unlike
        // classes 2 and 3, it neither schedules nor starts an upload.
        Logger logger5 = this.service.getLogs().warning();
        Object appId4 = Logger.toSensitive(this.service.getIdentity().getId());
        Object sensitive4 = Logger.toSensitive(error.toString());
        // 83-character message with the same construction; all indices 0 to 82 are assigned before
        // the string is made.
        char[] chars5 = new char[83];
        chars5[38] = (char) (0x58cb ^ 0x58aa);
        chars5[36] = (char) (chars5[38] ^ 0x13);
        chars5[3] = (char) (chars5[36] ^ 0x1b);
        chars5[49] = (char) (chars5[38] ^ 0x41);
        chars5[2] = (char) (chars5[49] ^ 0x47);
        chars5[70] = (char) (chars5[3] ^ 0x20);
        chars5[24] = (char) (chars5[3] ^ 5);
        chars5[81] = (char) (chars5[49] ^ 0x4c);
        chars5[32] = (char) (chars5[70] ^ 0x69);
        chars5[62] = (char) (chars5[70] ^ 0x2c);
        chars5[51] = (char) (chars5[70] ^ 0x20);
        chars5[54] = (char) (chars5[49] ^ 0);
        chars5[45] = (char) (chars5[81] ^ 0x1e);
        chars5[65] = (char) (chars5[62] ^ 0x45);
        chars5[75] = (char) (chars5[45] ^ 0x1a);
        chars5[33] = (char) (chars5[2] ^ 0x15);
        chars5[68] = (char) (chars5[51] ^ 0x19);
        chars5[26] = (char) (chars5[33] ^ 0x16);
        chars5[13] = (char) (chars5[33] ^ 0x17);
        chars5[12] = (char) (chars5[68] ^ 0x17);
        chars5[80] = (char) (chars5[3] ^ 0xb);
        chars5[15] = (char) (chars5[45] ^ 0x33);
        chars5[60] = (char) (chars5[51] ^ 8);
        chars5[64] = (char) (chars5[26] ^ 0x4a);
        chars5[34] = (char) (chars5[38] ^ 4);
        chars5[20] = (char) (chars5[12] ^ 0x47);
        chars5[77] = (char) (chars5[49] ^ 0x4f);
        chars5[63] = (char) (chars5[68] ^ 2);
        chars5[59] = (char) (chars5[26] ^ 8);
        chars5[29] = (char) (chars5[65] ^ 0x49);
        chars5[16] = (char) (chars5[45] ^ 1);
        chars5[71] = (char) (chars5[63] ^ 0x36);
        chars5[66] = (char) (chars5[33] ^ 0x33);
        chars5[67] = (char) (chars5[2] ^ 0x17);
        chars5[10] = (char) (chars5[70] ^ 0x20);
        chars5[21] = (char) (chars5[64] ^ 0x48);
        chars5[55] = (char) (chars5[36] ^ 6);
        chars5[27] = (char) (chars5[10] ^ 0x49);
        chars5[17] = (char) (chars5[36] ^ 0xb);
        chars5[1] = (char) (chars5[15] ^ 0x24);
        chars5[22] = (char) (chars5[54] ^ 0x41);
        chars5[11] = (char) (chars5[15] ^ 0x26);
        chars5[74] = (char) (chars5[62] ^ 0x11);
        chars5[58] = (char) (chars5[2] ^ 0x47);
        chars5[79] = (char) (chars5[17] ^ 0x18);
        chars5[0] = (char) (chars5[75] ^ 0x1a);
        chars5[35] = (char) (chars5[21] ^ 0x12);
        chars5[52] = (char) (chars5[0] ^ 0x1e);
        chars5[73] = (char) (chars5[67] ^ 0x50);
        chars5[7] = (char) (chars5[2] ^ 0x15);
        chars5[46] = (char) (chars5[38] ^ 0xe);
        chars5[41] = (char) (chars5[81] ^ 9);
        chars5[23] = (char) (chars5[3] ^ 0);
        chars5[18] = (char) (chars5[63] ^ 0x1c);
        chars5[44] = (char) (chars5[20] ^ 0x52);
        chars5[69] = (char) (chars5[33] ^ 0x52);
        chars5[82] = (char) (chars5[71] ^ 0x21);
        chars5[25] = (char) (chars5[63] ^ 0x17);
        chars5[43] = (char) (chars5[11] ^ 2);
        chars5[40] = (char) (chars5[80] ^ 0xe);
        chars5[9] = (char) (chars5[60] ^ 0x13);
        chars5[76] = (char) (chars5[22] ^ 0x13);
        chars5[28] = (char) (chars5[2] ^ 0x10);
        chars5[53] = (char) (chars5[24] ^ 0);
        chars5[37] = (char) (chars5[74] ^ 0x1d);
        chars5[50] = (char) (chars5[25] ^ 0x32);
        chars5[42] = (char) (chars5[38] ^ 0x41);
        chars5[78] = (char) (chars5[7] ^ 5);
        chars5[72] = (char) (chars5[70] ^ 0x65);
        chars5[6] = (char) (chars5[69] ^ 0x45);
        chars5[39] = (char) (chars5[11] ^ 5);
        chars5[57] = (char) (chars5[70] ^ 0x30);
        chars5[47] = (char) (chars5[57] ^ 0xb);
        chars5[14] = (char) (chars5[6] ^ 0x17);
        chars5[19] = (char) (chars5[67] ^ 0x13);
        chars5[31] = (char) (chars5[37] ^ 1);
        chars5[5] = (char) (chars5[25] ^ 0x11);
        chars5[48] = (char) (chars5[54] ^ 0xe);
        chars5[8] = (char) (chars5[26] ^ 0x30);
        chars5[61] = (char) (chars5[59] ^ 0x18);
        chars5[4] = (char) (chars5[52] ^ 0x1f);
        chars5[30] = (char) (chars5[67] ^ 4);
        chars5[56] = (char) (chars5[5] ^ 6);
        logger5.logTwo(new String(chars5).intern(), appId4, sensitive4);
        // Because of this reset, a class 2 failure that follows starts its backoff again from 1.
        EventManager.setState(this.service, 1);
        // The batch is requeued after the log and the reset; nothing further runs in this
        // callback.
        this.service.getEventQueue().add(this.batch);
    }
}
