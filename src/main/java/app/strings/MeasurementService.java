package app.strings;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzia;

/**
 * Host class for measurement service
 */
public final class MeasurementService {

    /**
     * Context in which the service runs
     */
    public final Context context;

    /**
     * Create service handler with given context
     *
     * @param context context in which the service runs
     */
    public MeasurementService(final Context context) {
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    /**
     * Called when an intent is delivered to the context of the service
     *
     * @param intent  intent object delivered to the context
     * @param flags   additional flags
     * @param startId unique id representing the request
     * @return operating instruction to the system
     */
    public int handleStartCommand(final Intent intent, final int flags, final int startId) {
        // Fetched once per call and captured by the posted task, so the task logs to the same sink
        // that was current when the command arrived.
        final Logger logger = MeasurementContext.getInstance(context,
                null, null).getEventSink();
        // A null intent logs a warning and stops. No task is posted and the start id is not used.
        if (intent == null) {
            char[] message = new char[46];
            // Both constants have the same high 16 bits, which cancel in the XOR, and the char
            // cast keeps only the low 16 bits. Each later entry is XORed from one already set, so
            // this order is required.
            message[4] = (char) (0xffff8b20 ^ 0xffff8b45);
            message[15] = (char) (message[4] ^ 0);
            message[34] = (char) (message[4] ^ 0x45);
            message[41] = (char) (message[4] ^ 0xb);
            message[9] = (char) (message[41] ^ 0xb);
            message[3] = (char) (message[4] ^ 0x28);
            message[1] = (char) (message[9] ^ 0x15);
            message[45] = (char) (message[3] ^ 0x39);
            message[11] = (char) (message[1] ^ 0x15);
            message[33] = (char) (message[41] ^ 6);
            message[32] = (char) (message[1] ^ 4);
            message[19] = (char) (message[41] ^ 0xd);
            message[28] = (char) (message[19] ^ 7);
            message[36] = (char) (message[34] ^ 0x55);
            message[30] = (char) (message[9] ^ 0x12);
            message[26] = (char) (message[34] ^ 0x54);
            message[0] = (char) (message[4] ^ 0x24);
            message[10] = (char) (message[30] ^ 0x1a);
            message[7] = (char) (message[28] ^ 0x11);
            message[13] = (char) (message[33] ^ 0x1c);
            message[12] = (char) (message[15] ^ 0xb);
            message[14] = (char) (message[0] ^ 0x12);
            message[37] = (char) (message[41] ^ 2);
            message[25] = (char) (message[11] ^ 0x17);
            message[21] = (char) (message[7] ^ 0x55);
            message[2] = (char) (message[30] ^ 7);
            message[35] = (char) (message[26] ^ 0x1a);
            message[31] = (char) (message[14] ^ 0x3a);
            message[16] = (char) (message[28] ^ 0x16);
            message[27] = (char) (message[41] ^ 0xb);
            message[42] = (char) (message[4] ^ 0x11);
            message[8] = (char) (message[25] ^ 0);
            message[5] = (char) (message[9] ^ 4);
            message[43] = (char) (message[0] ^ 0x24);
            message[39] = (char) (message[28] ^ 0x44);
            message[29] = (char) (message[45] ^ 0x54);
            message[20] = (char) (message[41] ^ 0xb);
            message[38] = (char) (message[31] ^ 5);
            message[44] = (char) (message[42] ^ 0x1a);
            message[18] = (char) (message[9] ^ 0xc);
            message[22] = (char) (message[32] ^ 7);
            message[17] = (char) (message[13] ^ 2);
            message[24] = (char) (message[8] ^ 0x13);
            message[6] = (char) (message[37] ^ 0x1f);
            message[40] = (char) (message[29] ^ 0x49);
            message[23] = (char) (message[6] ^ 7);
            logger.getWarnLogger().logPlain(new String(message).intern());
            // START_NOT_STICKY means the system does not recreate the service with a null intent
            // after killing it, unless other start requests are pending.
            return Service.START_NOT_STICKY;
        }
        // The action may be null. It is logged together with startId as it is, and the comparison
        // below still works.
        final String action = intent.getAction();
        char[] message = new char[51];
        // The first entry comes from a constant pair whose high halves cancel. The rest are
        // chained from it, so moving a line above the one it reads would leave a zero char in the
        // message.
        message[13] = (char) (0xffffbf7d ^ 0xffffbf08);
        message[40] = (char) (message[13] ^ 1);
        message[3] = (char) (message[40] ^ 0x15);
        message[15] = (char) (message[40] ^ 0x11);
        message[48] = (char) (message[40] ^ 0x1d);
        message[20] = (char) (message[3] ^ 0x32);
        message[35] = (char) (message[15] ^ 0x45);
        message[42] = (char) (message[40] ^ 0x10);
        message[34] = (char) (message[42] ^ 0x4a);
        message[18] = (char) (message[35] ^ 0x4e);
        message[38] = (char) (message[15] ^ 4);
        message[14] = (char) (message[3] ^ 0x13);
        message[1] = (char) (message[35] ^ 0x4f);
        message[16] = (char) (message[40] ^ 0x19);
        message[49] = (char) (message[3] ^ 0xe);
        message[12] = (char) (message[49] ^ 0x1c);
        message[46] = (char) (message[18] ^ 0xd);
        message[22] = (char) (message[15] ^ 0x17);
        message[23] = (char) (message[3] ^ 0x17);
        message[5] = (char) (message[40] ^ 0x54);
        message[2] = (char) (message[18] ^ 0xd);
        message[27] = (char) (message[13] ^ 0x55);
        message[41] = (char) (message[40] ^ 0x3d);
        message[44] = (char) (message[2] ^ 0x43);
        message[6] = (char) (message[40] ^ 0x35);
        message[33] = (char) (message[2] ^ 7);
        message[24] = (char) (message[41] ^ 0x20);
        message[31] = (char) (message[38] ^ 0xd);
        message[17] = (char) (message[6] ^ 0x24);
        message[43] = (char) (message[5] ^ 0xc);
        message[11] = (char) (message[15] ^ 4);
        message[4] = (char) (message[2] ^ 0xf);
        message[7] = (char) (message[38] ^ 0x11);
        message[32] = (char) (message[33] ^ 1);
        message[30] = (char) (message[17] ^ 9);
        message[9] = (char) (message[30] ^ 0x21);
        message[26] = (char) (message[5] ^ 0x45);
        message[8] = (char) (message[7] ^ 0);
        message[47] = (char) (message[44] ^ 0x54);
        message[50] = (char) (message[42] ^ 0xa);
        message[21] = (char) (message[26] ^ 0);
        message[36] = (char) (message[34] ^ 0x5d);
        message[10] = (char) (message[26] ^ 0);
        message[28] = (char) (message[23] ^ 0x15);
        message[0] = (char) (message[34] ^ 0x62);
        message[25] = (char) (message[14] ^ 0x11);
        message[29] = (char) (message[44] ^ 0x41);
        message[19] = (char) (message[21] ^ 0x11);
        message[39] = (char) (message[46] ^ 0x11);
        message[45] = (char) (message[14] ^ 0x13);
        message[37] = (char) (message[36] ^ 7);
        logger.getVerboseLogger().logTwo(new String(message).intern(), startId, action);
        // Minus binds tighter than XOR, so the seed is (20 - 219490954) ^ 0xbb941245, with no int
        // overflow in the subtraction. startActionChars casts to char after its own XOR, so only
        // the low 16 bits of this seed matter.
        char[] actionChars = startActionChars(20 - 219490954 ^ 0xbb941245);
        // The built string is the receiver of equals, so an intent without an action gives false
        // instead of throwing, and no task is posted.
        if (new String(actionChars).intern().equals(action)) {
            // The work is deferred. This method returns START_NOT_STICKY before onStopJob or
            // handleIntent runs, so their outcome never affects the return value.
            postTask(() -> {
                // This cast is checked only when the task runs on the dispatcher. A context that
                // does not implement JobServiceCallback fails there, after handleStartCommand has
                // already returned. The intent is handled and both messages are logged only when
                // onStopJob returns true for the captured startId.
                if (((JobServiceCallback) context).onStopJob(startId)) {
                    char[] startIdMessage = new char[66];
                    // The chain starts from this entry. Later lines depend on entries assigned
                    // earlier in the same block, so their order cannot change independently.
                    startIdMessage[38] = (char) (0x1852 ^ 0x183e);
                    startIdMessage[14] = (char) (startIdMessage[38] ^ 0x1e);
                    startIdMessage[19] = (char) (startIdMessage[14] ^ 6);
                    startIdMessage[46] = (char) (startIdMessage[38] ^ 3);
                    startIdMessage[42] = (char) (startIdMessage[38] ^ 0x4c);
                    startIdMessage[1] = (char) (startIdMessage[46] ^ 0);
                    startIdMessage[45] = (char) (startIdMessage[46] ^ 3);
                    startIdMessage[59] = (char) (startIdMessage[1] ^ 0x3c);
                    startIdMessage[13] = (char) (startIdMessage[42] ^ 0x55);
                    startIdMessage[49] = (char) (startIdMessage[42] ^ 0);
                    startIdMessage[31] = (char) (startIdMessage[38] ^ 0xf);
                    startIdMessage[8] = (char) (startIdMessage[59] ^ 0x23);
                    startIdMessage[34] = (char) (startIdMessage[45] ^ 0x1f);
                    startIdMessage[52] = (char) (startIdMessage[31] ^ 0x12);
                    startIdMessage[22] = (char) (startIdMessage[45] ^ 0x1e);
                    startIdMessage[11] = (char) (startIdMessage[1] ^ 0xe);
                    startIdMessage[0] = (char) (startIdMessage[22] ^ 0x3e);
                    startIdMessage[30] = (char) (startIdMessage[31] ^ 0xc);
                    startIdMessage[2] = (char) (startIdMessage[8] ^ 0x13);
                    startIdMessage[39] = (char) (startIdMessage[14] ^ 0x13);
                    startIdMessage[9] = (char) (startIdMessage[45] ^ 0x21);
                    startIdMessage[15] = (char) (startIdMessage[45] ^ 9);
                    startIdMessage[24] = (char) (startIdMessage[42] ^ 0x49);
                    startIdMessage[43] = (char) (startIdMessage[22] ^ 7);
                    startIdMessage[18] = (char) (startIdMessage[34] ^ 0x1d);
                    startIdMessage[3] = (char) (startIdMessage[13] ^ 0x14);
                    startIdMessage[25] = (char) (startIdMessage[9] ^ 0x2e);
                    startIdMessage[64] = (char) (startIdMessage[11] ^ 0x28);
                    startIdMessage[17] = (char) (startIdMessage[11] ^ 4);
                    startIdMessage[6] = (char) (startIdMessage[24] ^ 0x28);
                    startIdMessage[50] = (char) (startIdMessage[59] ^ 0x21);
                    startIdMessage[55] = (char) (startIdMessage[14] ^ 1);
                    startIdMessage[36] = (char) (startIdMessage[24] ^ 0xd);
                    startIdMessage[51] = (char) (startIdMessage[8] ^ 0x15);
                    startIdMessage[12] = (char) (startIdMessage[11] ^ 0x12);
                    startIdMessage[54] = (char) (startIdMessage[24] ^ 0xc);
                    startIdMessage[10] = (char) (startIdMessage[12] ^ 0x16);
                    startIdMessage[27] = (char) (startIdMessage[49] ^ 0);
                    startIdMessage[32] = (char) (startIdMessage[39] ^ 4);
                    startIdMessage[41] = (char) (startIdMessage[31] ^ 0x17);
                    startIdMessage[16] = (char) (startIdMessage[0] ^ 0x21);
                    startIdMessage[48] = (char) (startIdMessage[36] ^ 0);
                    startIdMessage[53] = (char) (startIdMessage[54] ^ 0x10);
                    startIdMessage[23] = (char) (startIdMessage[49] ^ 0x56);
                    startIdMessage[58] = (char) (startIdMessage[14] ^ 0x52);
                    startIdMessage[63] = (char) (startIdMessage[45] ^ 0x18);
                    startIdMessage[33] = (char) (startIdMessage[32] ^ 0x16);
                    startIdMessage[4] = (char) (startIdMessage[55] ^ 0x1f);
                    startIdMessage[26] = (char) (startIdMessage[17] ^ 0);
                    startIdMessage[28] = (char) (startIdMessage[46] ^ 0x1f);
                    startIdMessage[61] = (char) (startIdMessage[43] ^ 0x14);
                    startIdMessage[21] = (char) (startIdMessage[10] ^ 0);
                    startIdMessage[65] = (char) (startIdMessage[24] ^ 0xd);
                    startIdMessage[5] = (char) (startIdMessage[36] ^ 0x44);
                    startIdMessage[62] = (char) (startIdMessage[42] ^ 0x52);
                    startIdMessage[35] = (char) (startIdMessage[6] ^ 0x24);
                    startIdMessage[47] = (char) (startIdMessage[52] ^ 0x10);
                    startIdMessage[7] = (char) (startIdMessage[63] ^ 4);
                    startIdMessage[40] = (char) (startIdMessage[12] ^ 0);
                    startIdMessage[37] = (char) (startIdMessage[46] ^ 0x4f);
                    startIdMessage[60] = (char) (startIdMessage[5] ^ 0x54);
                    startIdMessage[20] = (char) (startIdMessage[14] ^ 0x21);
                    startIdMessage[29] = (char) (startIdMessage[58] ^ 0x52);
                    startIdMessage[57] = (char) (startIdMessage[32] ^ 0x4b);
                    startIdMessage[44] = (char) (startIdMessage[32] ^ 0x15);
                    startIdMessage[56] = (char) (startIdMessage[6] ^ 0x35);
                    logger.getVerboseLogger().logOne(new String(startIdMessage).intern(), startId);
                    char[] followUpMessage = new char[25];
                    // Built inside the task on every matching run rather than once. The chain
                    // depends on the order of assignment, beginning here.
                    followUpMessage[9] = (char) (0x7d05 ^ 0x7d25);
                    followUpMessage[23] = (char) (followUpMessage[9] ^ 0x54);
                    followUpMessage[11] = (char) (followUpMessage[23] ^ 0x15);
                    followUpMessage[21] = (char) (followUpMessage[11] ^ 4);
                    followUpMessage[1] = (char) (followUpMessage[23] ^ 0x1b);
                    followUpMessage[18] = (char) (followUpMessage[1] ^ 6);
                    followUpMessage[2] = (char) (followUpMessage[1] ^ 2);
                    followUpMessage[7] = (char) (followUpMessage[9] ^ 0x45);
                    followUpMessage[19] = (char) (followUpMessage[2] ^ 3);
                    followUpMessage[22] = (char) (followUpMessage[19] ^ 0);
                    followUpMessage[6] = (char) (followUpMessage[11] ^ 0x15);
                    followUpMessage[17] = (char) (followUpMessage[23] ^ 0x54);
                    followUpMessage[3] = (char) (followUpMessage[11] ^ 0x11);
                    followUpMessage[15] = (char) (followUpMessage[18] ^ 0x1c);
                    followUpMessage[8] = (char) (followUpMessage[21] ^ 1);
                    followUpMessage[0] = (char) (followUpMessage[3] ^ 0x33);
                    followUpMessage[16] = (char) (followUpMessage[3] ^ 0x1c);
                    followUpMessage[14] = (char) (followUpMessage[23] ^ 0x12);
                    followUpMessage[4] = (char) (followUpMessage[2] ^ 1);
                    followUpMessage[5] = (char) (followUpMessage[0] ^ 0x26);
                    followUpMessage[10] = (char) (followUpMessage[11] ^ 0x16);
                    followUpMessage[13] = (char) (followUpMessage[17] ^ 0x45);
                    followUpMessage[24] = (char) (followUpMessage[21] ^ 0x4b);
                    followUpMessage[12] = (char) (followUpMessage[17] ^ 0x4b);
                    followUpMessage[20] = (char) (followUpMessage[8] ^ 0x10);
                    // This message goes through getLogger(), which fetches the event sink from
                    // MeasurementContext again instead of using the captured logger.
                    getLogger().getVerboseLogger().logPlain(new String(followUpMessage).intern());
                    ((JobServiceCallback) context).handleIntent(intent);
                }
            });
        }
        // Returned for every non-null intent, whether or not the action matched.
        return Service.START_NOT_STICKY;
    }

    /**
     * Called when a client binds to the service
     *
     * @param intent content used for binding
     * @return communication channel with the service, or null
     */
    public IBinder onBind(final Intent intent) {
        // With no intent there is nothing to match, so an error is logged and no binder is
        // returned.
        if (intent == null) {
            char[] message = new char[30];
            // Root of the chain for the null-intent error. The high 16 bits of the two constants
            // are equal and vanish in the XOR.
            message[13] = (char) (0xffffee1b ^ 0xffffee3b);
            message[22] = (char) (message[13] ^ 0x4c);
            message[17] = (char) (message[13] ^ 0x48);
            message[19] = (char) (message[22] ^ 2);
            message[23] = (char) (message[19] ^ 0x4e);
            message[6] = (char) (message[19] ^ 0x4e);
            message[16] = (char) (message[6] ^ 0x54);
            message[3] = (char) (message[16] ^ 0x1d);
            message[29] = (char) (message[22] ^ 0x18);
            message[15] = (char) (message[6] ^ 0x49);
            message[2] = (char) (message[3] ^ 0x2b);
            message[21] = (char) (message[16] ^ 0x18);
            message[7] = (char) (message[23] ^ 0x43);
            message[4] = (char) (message[7] ^ 0xd);
            message[12] = (char) (message[16] ^ 0x10);
            message[20] = (char) (message[21] ^ 0x19);
            message[0] = (char) (message[6] ^ 0x4f);
            message[9] = (char) (message[0] ^ 3);
            message[18] = (char) (message[19] ^ 0x4e);
            message[8] = (char) (message[18] ^ 0x41);
            message[28] = (char) (message[15] ^ 7);
            message[27] = (char) (message[28] ^ 0xb);
            message[11] = (char) (message[8] ^ 4);
            message[14] = (char) (message[3] ^ 0x1e);
            message[10] = (char) (message[6] ^ 0x4c);
            message[26] = (char) (message[10] ^ 0x18);
            message[25] = (char) (message[22] ^ 2);
            message[1] = (char) (message[20] ^ 0x1b);
            message[24] = (char) (message[25] ^ 7);
            message[5] = (char) (message[13] ^ 0x44);
            getLogger().getErrorLogger().logPlain(new String(message).intern());
            return null;
        }
        // The action decides the result. Only one value gets a binder, and every other value, null
        // included, gets null.
        final String action = intent.getAction();
        // The seed is 1592199701 + 112600400 - 99. The intermediate sum stays below
        // Integer.MAX_VALUE, so it does not wrap. bindActionChars keeps only the low 16 bits after
        // its XOR, and every character of the expected action depends on them.
        char[] actionChars = bindActionChars(1592199701 - -112600400 - 99);
        // A null action from the binding intent does not throw here. It falls through to the
        // warning and the null return.
        if (new String(actionChars).intern().equals(action)) {
            // A new zzia is created on each matching bind. It wraps the Measurement instance
            // obtained for the service's context.
            return new zzia(StringDecoder.getInstance(context));
        }

        char[] message = new char[30];
        // Only the low 16 bits of the XOR reach the char. Every other entry derives from this one
        // directly or through earlier entries.
        message[27] = (char) (0xffff89f0 ^ 0xffff8999);
        message[26] = (char) (message[27] ^ 0x1d);
        message[1] = (char) (message[26] ^ 0x1a);
        message[3] = (char) (message[26] ^ 0x1d);
        message[18] = (char) (message[3] ^ 2);
        message[5] = (char) (message[3] ^ 0xd);
        message[28] = (char) (message[1] ^ 1);
        message[7] = (char) (message[28] ^ 0x1d);
        message[6] = (char) (message[28] ^ 0x4f);
        message[0] = (char) (message[6] ^ 0x4f);
        message[2] = (char) (message[26] ^ 0x36);
        message[16] = (char) (message[6] ^ 0x55);
        message[9] = (char) (message[26] ^ 0x17);
        message[11] = (char) (message[26] ^ 0x1d);
        message[10] = (char) (message[1] ^ 0xb);
        message[8] = (char) (message[1] ^ 0xb);
        message[23] = (char) (message[6] ^ 0);
        message[21] = (char) (message[5] ^ 0x13);
        message[13] = (char) (message[9] ^ 6);
        message[24] = (char) (message[7] ^ 0x13);
        message[19] = (char) (message[16] ^ 0x1b);
        message[17] = (char) (message[7] ^ 0x1c);
        message[14] = (char) (message[9] ^ 7);
        message[12] = (char) (message[23] ^ 0x56);
        message[4] = (char) (message[10] ^ 0xb);
        message[20] = (char) (message[19] ^ 1);
        message[25] = (char) (message[3] ^ 0xa);
        message[22] = (char) (message[13] ^ 0xb);
        message[29] = (char) (message[2] ^ 0x2c);
        message[15] = (char) (message[17] ^ 0x4e);
        // A rejected bind logs the offending action as a warning and returns no binder.
        getLogger().getWarnLogger().logOne(new String(message).intern(), action);
        return null;
    }

    /**
     * Get logger to log with
     *
     * @return logger of the app
     */
    public Logger getLogger() {
        // Not cached. Each call goes back to MeasurementContext.getInstance with the service context and
        // two null arguments.
        return MeasurementContext.getInstance(context, null, null).getEventSink();
    }

    /**
     * Post task to the dispatcher
     *
     * @param runnable task to execute in dispatcher thread
     */
    public void postTask(final Runnable runnable) {
        // The same Measurement instance provides the dispatcher and is handed to DeferredTask2
        // together with this service and the runnable.
        StringDecoder measurement = StringDecoder.getInstance(context);
        measurement.getDispatcher().execute(new DeferredTask2(this, measurement, runnable));
    }

    /**
     * Called when a job is started for the service
     *
     * @param parameters job parameters
     * @return always true
     */
    public boolean onStartJob(final JobParameters parameters) {
        // Captured by the posted task, so both the entry message and the finish message use this
        // sink.
        final Logger logger = MeasurementContext.getInstance(context,
                null, null).getEventSink();
        char[] keyChars = new char[6];
        // The extra key is built the same way as the log messages: one root entry, with the others
        // XORed from entries already set.
        keyChars[5] = (char) (0x5786 ^ 0x57e8);
        keyChars[1] = (char) (keyChars[5] ^ 0xd);
        keyChars[2] = (char) (keyChars[1] ^ 0x17);
        keyChars[3] = (char) (keyChars[1] ^ 0xa);
        keyChars[4] = (char) (keyChars[3] ^ 6);
        keyChars[0] = (char) (keyChars[1] ^ 2);
        // The extras are read once per job start. A missing key yields null, which is logged and
        // then fails the comparison below.
        String action = parameters.getExtras().getString(new String(keyChars).intern());
        char[] message = new char[45];
        // Same chained construction. Each of the 45 entries is assigned from an entry set on an
        // earlier line.
        message[10] = (char) (0xffffd741 ^ 0xffffd724);
        message[38] = (char) (message[10] ^ 0x45);
        message[19] = (char) (message[10] ^ 0x11);
        message[16] = (char) (message[19] ^ 0x19);
        message[30] = (char) (message[10] ^ 0x45);
        message[40] = (char) (message[16] ^ 0xe);
        message[34] = (char) (message[40] ^ 0xf);
        message[14] = (char) (message[34] ^ 0x1e);
        message[9] = (char) (message[30] ^ 0x6d);
        message[44] = (char) (message[34] ^ 2);
        message[39] = (char) (message[10] ^ 4);
        message[8] = (char) (message[14] ^ 2);
        message[29] = (char) (message[40] ^ 6);
        message[4] = (char) (message[8] ^ 0x1c);
        message[17] = (char) (message[44] ^ 0xb);
        message[20] = (char) (message[40] ^ 0x29);
        message[12] = (char) (message[16] ^ 0x1e);
        message[2] = (char) (message[4] ^ 0xf);
        message[31] = (char) (message[10] ^ 6);
        message[26] = (char) (message[30] ^ 0x56);
        message[41] = (char) (message[16] ^ 0x19);
        message[24] = (char) (message[30] ^ 0x45);
        message[36] = (char) (message[26] ^ 0x12);
        message[25] = (char) (message[30] ^ 0x52);
        message[37] = (char) (message[4] ^ 0x42);
        message[43] = (char) (message[14] ^ 0x1d);
        message[35] = (char) (message[25] ^ 0x17);
        message[18] = (char) (message[35] ^ 0xb);
        message[0] = (char) (message[17] ^ 0x29);
        message[7] = (char) (message[37] ^ 0x5e);
        message[27] = (char) (message[41] ^ 0x1d);
        message[5] = (char) (message[43] ^ 0x4f);
        message[3] = (char) (message[30] ^ 0x41);
        message[33] = (char) (message[12] ^ 0x1f);
        message[11] = (char) (message[29] ^ 4);
        message[32] = (char) (message[5] ^ 0x41);
        message[1] = (char) (message[16] ^ 2);
        message[6] = (char) (message[24] ^ 0x24);
        message[22] = (char) (message[7] ^ 0x12);
        message[13] = (char) (message[40] ^ 0x16);
        message[42] = (char) (message[11] ^ 8);
        message[15] = (char) (message[25] ^ 0x17);
        message[28] = (char) (message[42] ^ 0xa);
        message[21] = (char) (message[9] ^ 0x22);
        message[23] = (char) (message[10] ^ 0x36);
        logger.getVerboseLogger().logOne(new String(message).intern(), action);
        // Java binds minus tighter than XOR, so the seed is (57 - 746548987) ^ 0x829579a7. The
        // subtraction stays inside int range, so nothing wraps before the XOR.
        // expectedJobActionChars builds every character from this seed, so changing either
        // constant changes the whole expected value.
        char[] expectedChars = expectedJobActionChars(57 - 746548987 ^ 0x829579a7);
        // getString returns null when the extra is missing. With the built string as the receiver,
        // that becomes a plain mismatch and no task is posted.
        if (new String(expectedChars).intern().equals(action)) {
            postTask(() -> {
                char[] finishMessage = new char[55];
                // Root of the finish message. The constants' high halves cancel, and the later
                // lines must keep their order because each reads an earlier entry.
                finishMessage[17] = (char) (0xffffc019 ^ 0xffffc04a);
                finishMessage[2] = (char) (finishMessage[17] ^ 0x23);
                finishMessage[29] = (char) (finishMessage[17] ^ 0x36);
                finishMessage[54] = (char) (finishMessage[17] ^ 0x7d);
                finishMessage[15] = (char) (finishMessage[2] ^ 0x1f);
                finishMessage[10] = (char) (finishMessage[15] ^ 2);
                finishMessage[26] = (char) (finishMessage[2] ^ 2);
                finishMessage[27] = (char) (finishMessage[15] ^ 0);
                finishMessage[46] = (char) (finishMessage[26] ^ 0x52);
                finishMessage[52] = (char) (finishMessage[10] ^ 0x1e);
                finishMessage[47] = (char) (finishMessage[2] ^ 2);
                finishMessage[36] = (char) (finishMessage[26] ^ 0x13);
                finishMessage[32] = (char) (finishMessage[17] ^ 0x36);
                finishMessage[51] = (char) (finishMessage[47] ^ 0x17);
                finishMessage[7] = (char) (finishMessage[47] ^ 7);
                finishMessage[53] = (char) (finishMessage[46] ^ 0x54);
                finishMessage[24] = (char) (finishMessage[7] ^ 0x55);
                finishMessage[48] = (char) (finishMessage[17] ^ 0x36);
                finishMessage[11] = (char) (finishMessage[29] ^ 0);
                finishMessage[44] = (char) (finishMessage[11] ^ 4);
                finishMessage[19] = (char) (finishMessage[51] ^ 0x17);
                finishMessage[49] = (char) (finishMessage[17] ^ 0x22);
                finishMessage[3] = (char) (finishMessage[10] ^ 0x20);
                finishMessage[40] = (char) (finishMessage[53] ^ 1);
                finishMessage[28] = (char) (finishMessage[15] ^ 0xc);
                finishMessage[4] = (char) (finishMessage[7] ^ 0x10);
                finishMessage[13] = (char) (finishMessage[7] ^ 1);
                finishMessage[41] = (char) (finishMessage[27] ^ 0x1f);
                finishMessage[23] = (char) (finishMessage[26] ^ 0x17);
                finishMessage[30] = (char) (finishMessage[47] ^ 1);
                finishMessage[1] = (char) (finishMessage[51] ^ 0x15);
                finishMessage[45] = (char) (finishMessage[24] ^ 0x44);
                finishMessage[50] = (char) (finishMessage[2] ^ 5);
                finishMessage[37] = (char) (finishMessage[41] ^ 3);
                finishMessage[38] = (char) (finishMessage[27] ^ 0x1b);
                finishMessage[16] = (char) (finishMessage[13] ^ 0x16);
                finishMessage[12] = (char) (finishMessage[17] ^ 0x3d);
                finishMessage[9] = (char) (finishMessage[47] ^ 0x17);
                finishMessage[34] = (char) (finishMessage[41] ^ 0x50);
                finishMessage[14] = (char) (finishMessage[47] ^ 0x38);
                finishMessage[39] = (char) (finishMessage[10] ^ 0x4d);
                finishMessage[22] = (char) (finishMessage[40] ^ 0x16);
                finishMessage[42] = (char) (finishMessage[46] ^ 0x4c);
                finishMessage[43] = (char) (finishMessage[10] ^ 2);
                finishMessage[5] = (char) (finishMessage[19] ^ 0x13);
                finishMessage[25] = (char) (finishMessage[22] ^ 0x13);
                finishMessage[0] = (char) (finishMessage[54] ^ 0x6f);
                finishMessage[20] = (char) (finishMessage[38] ^ 2);
                finishMessage[33] = (char) (finishMessage[52] ^ 0x17);
                finishMessage[31] = (char) (finishMessage[27] ^ 0x1c);
                finishMessage[35] = (char) (finishMessage[23] ^ 9);
                finishMessage[8] = (char) (finishMessage[33] ^ 0x16);
                finishMessage[21] = (char) (finishMessage[1] ^ 0x19);
                finishMessage[18] = (char) (finishMessage[37] ^ 0x16);
                finishMessage[6] = (char) (finishMessage[25] ^ 3);
                // After this message, jobFinished is called with false, which tells JobScheduler
                // not to reschedule the job. This happens only on the matching path.
                logger.getVerboseLogger().logPlain(new String(finishMessage).intern());
                ((JobServiceCallback) context).jobFinished(parameters, false);
            });
        }
        // Returning true tells JobScheduler that the work goes on after this method returns. The
        // job then counts as running until jobFinished is called, and only the posted task calls
        // it.
        return true;
    }

    /**
     * Log a fixed verbose lifecycle message
     */
    public void logDestroy() {
        // Fetched directly instead of through getLogger(); both paths reach the same MeasurementContext
        // call.
        final Logger logger = MeasurementContext.getInstance(context,
                null, null).getEventSink();
        char[] message = new char[44];
        // Chain root for the destroy message. Every later entry is derived from one assigned
        // before it.
        message[16] = (char) (0x78ba ^ 0x78d7);
        message[32] = (char) (message[16] ^ 5);
        message[34] = (char) (message[16] ^ 0x19);
        message[15] = (char) (message[16] ^ 8);
        message[8] = (char) (message[32] ^ 0x18);
        message[18] = (char) (message[15] ^ 0xb);
        message[42] = (char) (message[18] ^ 0x19);
        message[21] = (char) (message[8] ^ 0x15);
        message[7] = (char) (message[18] ^ 0x1e);
        message[13] = (char) (message[32] ^ 0x1d);
        message[4] = (char) (message[42] ^ 0x1b);
        message[25] = (char) (message[15] ^ 6);
        message[40] = (char) (message[15] ^ 1);
        message[31] = (char) (message[7] ^ 3);
        message[22] = (char) (message[16] ^ 0x1f);
        message[33] = (char) (message[34] ^ 1);
        message[14] = (char) (message[7] ^ 2);
        message[19] = (char) (message[21] ^ 0x11);
        message[17] = (char) (message[40] ^ 1);
        message[11] = (char) (message[7] ^ 0x11);
        message[29] = (char) (message[17] ^ 0x16);
        message[12] = (char) (message[4] ^ 0x1f);
        message[41] = (char) (message[17] ^ 0xa);
        message[10] = (char) (message[40] ^ 1);
        message[0] = (char) (message[14] ^ 0x3e);
        message[43] = (char) (message[40] ^ 0xa);
        message[28] = (char) (message[40] ^ 0xd);
        message[5] = (char) (message[43] ^ 0x4e);
        message[23] = (char) (message[14] ^ 4);
        message[24] = (char) (message[17] ^ 0xc);
        message[27] = (char) (message[15] ^ 0x45);
        message[30] = (char) (message[17] ^ 0x45);
        message[9] = (char) (message[10] ^ 0x28);
        message[20] = (char) (message[18] ^ 0x3d);
        message[3] = (char) (message[20] ^ 0x32);
        message[39] = (char) (message[42] ^ 0x57);
        message[35] = (char) (message[14] ^ 6);
        message[36] = (char) (message[41] ^ 6);
        message[1] = (char) (message[19] ^ 0x1b);
        message[6] = (char) (message[36] ^ 0x28);
        message[38] = (char) (message[6] ^ 0x26);
        message[2] = (char) (message[30] ^ 0x43);
        message[26] = (char) (message[30] ^ 0x45);
        message[37] = (char) (message[16] ^ 3);
        logger.getVerboseLogger().logPlain(new String(message).intern());
    }

    /**
     * Log a fixed verbose lifecycle message
     */
    public void logCreate() {
        // Looked up on every call with the same arguments as getLogger().
        final Logger logger = MeasurementContext.getInstance(context,
                null, null).getEventSink();
        char[] message = new char[42];
        // The high halves of both constants cancel. The remaining entries are XOR chains whose
        // order follows their dependencies.
        message[40] = (char) (0xffffa71a ^ 0xffffa76f);
        message[33] = (char) (message[40] ^ 0x14);
        message[31] = (char) (message[33] ^ 0x12);
        message[37] = (char) (message[33] ^ 0xf);
        message[23] = (char) (message[33] ^ 0x17);
        message[11] = (char) (message[37] ^ 0xf);
        message[28] = (char) (message[40] ^ 0x1c);
        message[5] = (char) (message[28] ^ 0x49);
        message[41] = (char) (message[28] ^ 0x19);
        message[25] = (char) (message[11] ^ 2);
        message[20] = (char) (message[31] ^ 0x20);
        message[0] = (char) (message[25] ^ 0x2f);
        message[38] = (char) (message[0] ^ 0x2b);
        message[21] = (char) (message[11] ^ 4);
        message[7] = (char) (message[25] ^ 0x13);
        message[18] = (char) (message[31] ^ 0x1d);
        message[36] = (char) (message[31] ^ 0x1a);
        message[34] = (char) (message[20] ^ 0x21);
        message[14] = (char) (message[0] ^ 0x3e);
        message[19] = (char) (message[0] ^ 0x38);
        message[8] = (char) (message[18] ^ 0x1e);
        message[30] = (char) (message[36] ^ 0x49);
        message[29] = (char) (message[31] ^ 0);
        message[9] = (char) (message[19] ^ 0x39);
        message[35] = (char) (message[40] ^ 1);
        message[13] = (char) (message[8] ^ 5);
        message[39] = (char) (message[14] ^ 0x52);
        message[4] = (char) (message[0] ^ 0x20);
        message[3] = (char) (message[41] ^ 0x11);
        message[24] = (char) (message[13] ^ 0x1c);
        message[26] = (char) (message[34] ^ 0x17);
        message[27] = (char) (message[19] ^ 0x54);
        message[22] = (char) (message[13] ^ 7);
        message[10] = (char) (message[29] ^ 0x16);
        message[17] = (char) (message[20] ^ 0x36);
        message[1] = (char) (message[10] ^ 0xa);
        message[12] = (char) (message[29] ^ 0);
        message[2] = (char) (message[37] ^ 0xd);
        message[6] = (char) (message[31] ^ 0x32);
        message[15] = (char) (message[40] ^ 0x10);
        message[16] = (char) (message[0] ^ 0x21);
        message[32] = (char) (message[8] ^ 4);
        logger.getVerboseLogger().logPlain(new String(message).intern());
    }

    /**
     * Log the action of an unbinding intent
     *
     * @param intent Contains the data of the service's intent
     * @return always true
     */
    public boolean logUnbind(final Intent intent) {
        // A null intent is logged as an error but still returns true, the same result as a
        // non-null intent.
        if (intent == null) {
            char[] message = new char[32];
            // Root of the null-intent unbind message. Later entries read only entries set above
            // them.
            message[13] = (char) (0xffffeacd ^ 0xffffeaa8);
            message[7] = (char) (message[13] ^ 1);
            message[10] = (char) (message[7] ^ 5);
            message[28] = (char) (message[13] ^ 0x11);
            message[9] = (char) (message[7] ^ 7);
            message[20] = (char) (message[13] ^ 0x45);
            message[18] = (char) (message[13] ^ 0x11);
            message[21] = (char) (message[28] ^ 0x1a);
            message[17] = (char) (message[9] ^ 0xa);
            message[5] = (char) (message[17] ^ 0);
            message[23] = (char) (message[5] ^ 5);
            message[30] = (char) (message[5] ^ 7);
            message[24] = (char) (message[5] ^ 5);
            message[14] = (char) (message[18] ^ 0x10);
            message[26] = (char) (message[9] ^ 0xa);
            message[6] = (char) (message[18] ^ 0x1a);
            message[27] = (char) (message[14] ^ 0xa);
            message[0] = (char) (message[27] ^ 1);
            message[29] = (char) (message[26] ^ 0xc);
            message[1] = (char) (message[6] ^ 0);
            message[11] = (char) (message[24] ^ 0);
            message[12] = (char) (message[11] ^ 0);
            message[8] = (char) (message[20] ^ 0);
            message[2] = (char) (message[24] ^ 0x39);
            message[25] = (char) (message[27] ^ 0x4e);
            message[16] = (char) (message[0] ^ 0x18);
            message[22] = (char) (message[26] ^ 0x1c);
            message[4] = (char) (message[28] ^ 0x16);
            message[3] = (char) (message[6] ^ 0);
            message[19] = (char) (message[28] ^ 0x1c);
            message[15] = (char) (message[26] ^ 0x49);
            message[31] = (char) (message[4] ^ 0x16);
            getLogger().getErrorLogger().logPlain(new String(message).intern());
            return true;
        }
        // The action may be null. It is passed to the log unchanged, and the method returns true
        // whatever it holds.
        final String action = intent.getAction();
        char[] message = new char[34];
        // Chain root for the unbind message that carries the action.
        message[13] = (char) (0xffffb5ef ^ 0xffffb58a);
        message[23] = (char) (message[13] ^ 0);
        message[4] = (char) (message[23] ^ 7);
        message[14] = (char) (message[23] ^ 1);
        message[8] = (char) (message[23] ^ 0x45);
        message[10] = (char) (message[14] ^ 5);
        message[21] = (char) (message[14] ^ 0xa);
        message[9] = (char) (message[14] ^ 7);
        message[32] = (char) (message[9] ^ 0xc);
        message[1] = (char) (message[9] ^ 0xd);
        message[29] = (char) (message[23] ^ 6);
        message[18] = (char) (message[32] ^ 0x1d);
        message[31] = (char) (message[23] ^ 0xc);
        message[22] = (char) (message[31] ^ 0x1d);
        message[0] = (char) (message[13] ^ 0xa);
        message[27] = (char) (message[0] ^ 0x4f);
        message[15] = (char) (message[32] ^ 0x4f);
        message[28] = (char) (message[31] ^ 8);
        message[11] = (char) (message[31] ^ 5);
        message[17] = (char) (message[23] ^ 0xa);
        message[19] = (char) (message[1] ^ 0x4e);
        message[7] = (char) (message[8] ^ 0x44);
        message[24] = (char) (message[11] ^ 2);
        message[2] = (char) (message[4] ^ 0x37);
        message[25] = (char) (message[13] ^ 0x11);
        message[6] = (char) (message[23] ^ 0xb);
        message[33] = (char) (message[0] ^ 1);
        message[5] = (char) (message[0] ^ 6);
        message[20] = (char) (message[8] ^ 0x49);
        message[30] = (char) (message[27] ^ 0x54);
        message[26] = (char) (message[28] ^ 0x4f);
        message[3] = (char) (message[5] ^ 7);
        message[12] = (char) (message[30] ^ 0x18);
        message[16] = (char) (message[9] ^ 5);
        getLogger().getVerboseLogger().logOne(new String(message).intern(), action);
        return true;
    }

    /**
     * Log the action of the given intent
     *
     * @param intent Contains the data of the service's intent
     */
    public void logIntent(final Intent intent) {
        // A null intent logs an error and returns early, so the action message is never built.
        if (intent == null) {
            char[] message = new char[32];
            // The high 16 bits cancel and the cast keeps the rest. The later entries depend on
            // their order.
            message[0] = (char) (0xffffaf87 ^ 0xffffafe8);
            message[14] = (char) (message[0] ^ 0xb);
            message[5] = (char) (message[0] ^ 6);
            message[31] = (char) (message[14] ^ 0x10);
            message[6] = (char) (message[5] ^ 7);
            message[12] = (char) (message[0] ^ 3);
            message[22] = (char) (message[31] ^ 1);
            message[26] = (char) (message[5] ^ 0);
            message[16] = (char) (message[31] ^ 3);
            message[21] = (char) (message[6] ^ 0);
            message[9] = (char) (message[31] ^ 0x17);
            message[23] = (char) (message[0] ^ 3);
            message[18] = (char) (message[9] ^ 0x17);
            message[7] = (char) (message[21] ^ 0xa);
            message[1] = (char) (message[31] ^ 0x1a);
            message[19] = (char) (message[5] ^ 1);
            message[3] = (char) (message[22] ^ 0x10);
            message[4] = (char) (message[12] ^ 0xe);
            message[30] = (char) (message[18] ^ 0x1a);
            message[10] = (char) (message[1] ^ 0xf);
            message[13] = (char) (message[9] ^ 6);
            message[20] = (char) (message[14] ^ 0x44);
            message[29] = (char) (message[1] ^ 0xb);
            message[11] = (char) (message[13] ^ 9);
            message[27] = (char) (message[29] ^ 0xb);
            message[28] = (char) (message[6] ^ 0x1a);
            message[2] = (char) (message[31] ^ 0x26);
            message[17] = (char) (message[1] ^ 7);
            message[15] = (char) (message[12] ^ 0x4c);
            message[24] = (char) (message[30] ^ 2);
            message[25] = (char) (message[30] ^ 0x4e);
            message[8] = (char) (message[0] ^ 0x4f);
            getLogger().getErrorLogger().logPlain(new String(message).intern());
            return;
        }
        // The action may be null and is logged as it is. This method does not act on it.
        final String action = intent.getAction();
        char[] message = new char[23];
        // Root of the intent message. Each following entry is XORed from one already assigned.
        message[21] = (char) (0x6319 ^ 0x6376);
        message[12] = (char) (message[21] ^ 3);
        message[19] = (char) (message[12] ^ 0x18);
        message[15] = (char) (message[19] ^ 0x5a);
        message[7] = (char) (message[15] ^ 0x4a);
        message[5] = (char) (message[12] ^ 5);
        message[11] = (char) (message[15] ^ 0x42);
        message[8] = (char) (message[7] ^ 0x44);
        message[20] = (char) (message[19] ^ 0x1d);
        message[9] = (char) (message[5] ^ 0xa);
        message[13] = (char) (message[5] ^ 0xc);
        message[1] = (char) (message[12] ^ 2);
        message[3] = (char) (message[21] ^ 0xa);
        message[2] = (char) (message[8] ^ 0x72);
        message[0] = (char) (message[11] ^ 3);
        message[17] = (char) (message[13] ^ 4);
        message[4] = (char) (message[3] ^ 7);
        message[18] = (char) (message[1] ^ 0xd);
        message[10] = (char) (message[15] ^ 0x4f);
        message[16] = (char) (message[8] ^ 0);
        message[14] = (char) (message[20] ^ 0xd);
        message[6] = (char) (message[2] ^ 0x3c);
        message[22] = (char) (message[2] ^ 0x3c);
        getLogger().getVerboseLogger().logOne(new String(message).intern(), action);
    }

    /**
     * Build the characters of the action that triggers the start command task
     *
     * @param seed value the first character is derived from
     * @return characters of the action
     */
    private char[] startActionChars(int seed) {
        char[] chars = new char[41];
        // The seed enters only here. Every later entry is XORed from an entry set before it, so
        // the statements must stay in this order. Any change to the seed or to one XOR constant
        // changes the action the caller compares against.
        chars[5] = (char) (0xffffc7a0 ^ seed);
        chars[7] = (char) (chars[5] ^ 8);
        chars[34] = (char) (chars[5] ^ 0x41);
        chars[39] = (char) (chars[7] ^ 0x26);
        chars[20] = (char) (chars[39] ^ 0x2c);
        chars[2] = (char) (chars[7] ^ 0xa);
        chars[27] = (char) (chars[2] ^ 0x18);
        chars[8] = (char) (chars[5] ^ 3);
        chars[13] = (char) (chars[2] ^ 9);
        chars[31] = (char) (chars[13] ^ 1);
        chars[29] = (char) (chars[8] ^ 9);
        chars[28] = (char) (chars[13] ^ 0x16);
        chars[4] = (char) (chars[29] ^ 2);
        chars[36] = (char) (chars[4] ^ 0x37);
        chars[40] = (char) (chars[2] ^ 0x29);
        chars[11] = (char) (chars[29] ^ 4);
        chars[16] = (char) (chars[5] ^ 6);
        chars[17] = (char) (chars[34] ^ 0x4a);
        chars[22] = (char) (chars[39] ^ 0x6f);
        chars[3] = (char) (chars[20] ^ 0x43);
        chars[25] = (char) (chars[13] ^ 5);
        chars[24] = (char) (chars[40] ^ 0x21);
        chars[32] = (char) (chars[13] ^ 0xa);
        chars[15] = (char) (chars[5] ^ 0);
        chars[30] = (char) (chars[39] ^ 0x2c);
        chars[18] = (char) (chars[4] ^ 0x49);
        chars[6] = (char) (chars[30] ^ 2);
        chars[0] = (char) (chars[27] ^ 0x16);
        chars[10] = (char) (chars[32] ^ 0x40);
        chars[12] = (char) (chars[3] ^ 0x40);
        chars[37] = (char) (chars[12] ^ 0x22);
        chars[23] = (char) (chars[29] ^ 8);
        chars[26] = (char) (chars[16] ^ 0x1a);
        chars[14] = (char) (chars[29] ^ 0x17);
        chars[9] = (char) (chars[0] ^ 6);
        chars[33] = (char) (chars[17] ^ 0x10);
        chars[35] = (char) (chars[17] ^ 0x31);
        chars[21] = (char) (chars[34] ^ 0x5d);
        chars[38] = (char) (chars[32] ^ 0x21);
        chars[1] = (char) (chars[17] ^ 0xb);
        chars[19] = (char) (chars[13] ^ 3);
        return chars;
    }

    /**
     * Build the characters of the job extra value that triggers the job task
     *
     * @param seed value the first character is derived from
     * @return characters of the expected value
     */
    private char[] expectedJobActionChars(int seed) {
        char[] chars = new char[41];
        // Same scheme as startActionChars. This entry is the only one that reads the seed, and
        // each later line reads an entry already assigned. Reordering would make a line read a
        // still-zero char.
        chars[1] = (char) (0xffffe8f6 ^ seed);
        chars[17] = (char) (chars[1] ^ 0xb);
        chars[2] = (char) (chars[17] ^ 9);
        chars[35] = (char) (chars[2] ^ 0x38);
        chars[36] = (char) (chars[35] ^ 5);
        chars[19] = (char) (chars[17] ^ 3);
        chars[34] = (char) (chars[17] ^ 0x4a);
        chars[12] = (char) (chars[34] ^ 0x40);
        chars[11] = (char) (chars[36] ^ 0x31);
        chars[13] = (char) (chars[2] ^ 9);
        chars[15] = (char) (chars[17] ^ 0xb);
        chars[27] = (char) (chars[2] ^ 0x18);
        chars[23] = (char) (chars[12] ^ 3);
        chars[5] = (char) (chars[12] ^ 1);
        chars[4] = (char) (chars[34] ^ 0x49);
        chars[21] = (char) (chars[15] ^ 0x1c);
        chars[40] = (char) (chars[11] ^ 0x25);
        chars[25] = (char) (chars[36] ^ 0x31);
        chars[6] = (char) (chars[35] ^ 0x3a);
        chars[32] = (char) (chars[15] ^ 1);
        chars[24] = (char) (chars[19] ^ 2);
        chars[14] = (char) (chars[40] ^ 0x36);
        chars[33] = (char) (chars[11] ^ 0x15);
        chars[7] = (char) (chars[13] ^ 3);
        chars[38] = (char) (chars[2] ^ 0x22);
        chars[22] = (char) (chars[21] ^ 0x5d);
        chars[29] = (char) (chars[12] ^ 0xb);
        chars[39] = (char) (chars[11] ^ 0x20);
        chars[28] = (char) (chars[38] ^ 0x3d);
        chars[10] = (char) (chars[36] ^ 0x7e);
        chars[37] = (char) (chars[7] ^ 0x2b);
        chars[16] = (char) (chars[6] ^ 6);
        chars[20] = (char) (chars[39] ^ 0x2c);
        chars[3] = (char) (chars[36] ^ 0x7e);
        chars[31] = (char) (chars[6] ^ 0xa);
        chars[26] = (char) (chars[35] ^ 0x26);
        chars[18] = (char) (chars[21] ^ 0x5d);
        chars[0] = (char) (chars[11] ^ 2);
        chars[8] = (char) (chars[39] ^ 0x2d);
        chars[30] = (char) (chars[0] ^ 0xe);
        chars[9] = (char) (chars[23] ^ 8);
        return chars;
    }

    /**
     * Build the characters of the action that is answered with a binder
     *
     * @param seed value the first character is derived from
     * @return characters of the action
     */
    private char[] bindActionChars(int seed) {
        char[] chars = new char[40];
        // The seed reaches the array only through this entry, and the char cast drops everything
        // above 16 bits. The remaining lines are XOR chains rooted here, so their order is fixed
        // by their dependencies.
        chars[36] = (char) (0x2f56 ^ seed);
        chars[19] = (char) (chars[36] ^ 0x33);
        chars[2] = (char) (chars[19] ^ 0xa);
        chars[26] = (char) (chars[36] ^ 0x27);
        chars[10] = (char) (chars[2] ^ 0x43);
        chars[33] = (char) (chars[26] ^ 7);
        chars[3] = (char) (chars[33] ^ 0x5a);
        chars[16] = (char) (chars[26] ^ 0x1a);
        chars[32] = (char) (chars[16] ^ 7);
        chars[38] = (char) (chars[16] ^ 0x3b);
        chars[31] = (char) (chars[38] ^ 0x37);
        chars[22] = (char) (chars[33] ^ 0x5a);
        chars[6] = (char) (chars[36] ^ 0x3b);
        chars[28] = (char) (chars[22] ^ 0x5c);
        chars[13] = (char) (chars[33] ^ 0x10);
        chars[11] = (char) (chars[32] ^ 0xf);
        chars[20] = (char) (chars[26] ^ 0x1e);
        chars[1] = (char) (chars[28] ^ 0x1d);
        chars[25] = (char) (chars[38] ^ 0x33);
        chars[9] = (char) (chars[20] ^ 8);
        chars[8] = (char) (chars[26] ^ 0x1f);
        chars[24] = (char) (chars[38] ^ 0x37);
        chars[0] = (char) (chars[9] ^ 6);
        chars[4] = (char) (chars[8] ^ 0xb);
        chars[30] = (char) (chars[32] ^ 3);
        chars[23] = (char) (chars[36] ^ 0x39);
        chars[15] = (char) (chars[0] ^ 0xc);
        chars[5] = (char) (chars[28] ^ 0x1d);
        chars[35] = (char) (chars[36] ^ 7);
        chars[7] = (char) (chars[5] ^ 8);
        chars[14] = (char) (chars[23] ^ 0x1f);
        chars[29] = (char) (chars[8] ^ 9);
        chars[21] = (char) (chars[35] ^ 0x20);
        chars[34] = (char) (chars[6] ^ 0x41);
        chars[37] = (char) (chars[14] ^ 0x33);
        chars[17] = (char) (chars[7] ^ 3);
        chars[27] = (char) (chars[0] ^ 0x16);
        chars[12] = (char) (chars[24] ^ 0xb);
        chars[39] = (char) (chars[36] ^ 0);
        chars[18] = (char) (chars[23] ^ 0x43);
        return chars;
    }
}
