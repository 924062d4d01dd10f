/*
 * Runnable that starts a session on the host reached through a TimeTask's TaskDelayController
 * owner. It logs a debug message, sets the session flag and enables the host. Unless the feature
 * flags report disabled, it then runs the host's checkDispatch and eventDispatcher.dispatchAt with
 * the recorded elapsed time. Finally it logs the start time and, behind a second flag, runs
 * scheduler maintenance. The TimeTask's startTime and elapsed are copied into locals once, at the
 * start of run.
 */
package app.strings;

public final class SessionStartTask2 implements Runnable {
    public TimeTask state;

    public SessionStartTask2(TimeTask state) {
        this.state = state;
    }

    @Override
    public final void run() {
        TimeTask observe = this.state;
        TaskDelayController owner = observe.owner;
        long startTime = observe.startTime;
        long elapsed = observe.elapsed;
        // Called first, ahead of every other host access in this method.
        owner.host.ensureInitialized();
        ScopedLogger debugLogger = owner.host.getEventSink().getDebugLogger();
        // Builds the debug message one character at a time by XOR from a constant and earlier
        // entries. Assignment order matters because later entries depend on earlier ones.
        char[] chars = new char[35];
        chars[10] = (char) (-6377 ^ -6279);
        chars[27] = (char) (chars[10] ^ 13);
        chars[2] = (char) (chars[10] ^ 30);
        chars[11] = (char) (chars[27] ^ 67);
        chars[3] = (char) (chars[10] ^ 2);
        chars[18] = (char) (chars[10] ^ 26);
        chars[25] = (char) (chars[11] ^ 66);
        chars[30] = (char) (chars[25] ^ 16);
        chars[8] = (char) (chars[18] ^ 29);
        chars[22] = (char) (chars[18] ^ 28);
        chars[23] = (char) (chars[25] ^ 7);
        chars[13] = (char) (chars[8] ^ 6);
        chars[28] = (char) (chars[23] ^ 14);
        chars[34] = (char) (chars[22] ^ 12);
        chars[0] = (char) (chars[3] ^ 45);
        chars[26] = (char) (chars[11] ^ 65);
        chars[14] = (char) (chars[25] ^ 11);
        chars[12] = (char) (chars[22] ^ 15);
        chars[9] = (char) (chars[23] ^ 10);
        chars[1] = (char) (chars[18] ^ 4);
        chars[31] = (char) (chars[8] ^ 6);
        chars[32] = (char) (chars[3] ^ 25);
        chars[24] = (char) (chars[10] ^ 78);
        chars[5] = (char) (chars[31] ^ 12);
        chars[29] = (char) (chars[0] ^ 38);
        chars[16] = (char) (chars[1] ^ 23);
        chars[6] = (char) (chars[3] ^ 13);
        chars[19] = (char) (chars[28] ^ 4);
        chars[17] = (char) (chars[9] ^ 79);
        chars[4] = (char) (chars[27] ^ 10);
        chars[15] = (char) (chars[2] ^ 30);
        chars[33] = (char) (chars[6] ^ 15);
        chars[20] = (char) (chars[33] ^ 78);
        chars[7] = (char) (chars[2] ^ 4);
        chars[21] = (char) (chars[30] ^ 6);
        debugLogger.logPlain(new String(chars).intern());
        // The session flag is set and the host is enabled before dispatch, so both calls below run
        // with these already in place.
        owner.host.getSessionState().sessionFlag.set(true);
        owner.host.setEnabled(true);
        // When the flags report disabled, neither dispatch call is made, but the info log and the
        // maintenance check below still run.
        if (!owner.host.getFeatureFlags().isDisabled()) {
            // enabledFlagSeventeen only chooses the order of the calls. With it set, checkDispatch
            // runs before dispatchAt; otherwise dispatchAt runs first. Both receive the same
            // elapsed value.
            if (owner.host.getFeatureFlags().isEnabled(FeatureFlags.enabledFlagSeventeen)) {
                owner.host.checkDispatch(false, false, elapsed);
                owner.host.eventDispatcher.dispatchAt(elapsed);
            } else {
                owner.host.eventDispatcher.dispatchAt(elapsed);
                owner.host.checkDispatch(false, false, elapsed);
            }
        }
        ScopedLogger infoLogger = owner.host.getEventSink().getInfoLogger();
        // Boxed because logOne takes an Object argument.
        Long boxedStartTime = startTime;
        // Builds the info message the same way; the start time is its single argument.
        char[] chars2 = new char[45];
        chars2[27] = (char) (28459 ^ 28433);
        chars2[17] = (char) (chars2[27] ^ 72);
        chars2[35] = (char) (chars2[17] ^ 19);
        chars2[3] = (char) (chars2[27] ^ 86);
        chars2[37] = (char) (chars2[3] ^ 28);
        chars2[19] = (char) (chars2[37] ^ 5);
        chars2[20] = (char) (chars2[37] ^ 30);
        chars2[16] = (char) (chars2[37] ^ 23);
        chars2[11] = (char) (chars2[27] ^ 26);
        chars2[7] = (char) (chars2[37] ^ 4);
        chars2[32] = (char) (chars2[35] ^ 4);
        chars2[42] = (char) (chars2[16] ^ 11);
        chars2[0] = (char) (chars2[3] ^ 45);
        chars2[38] = (char) (chars2[17] ^ 45);
        chars2[23] = (char) (chars2[11] ^ 68);
        chars2[34] = (char) (chars2[0] ^ 53);
        chars2[31] = (char) (chars2[27] ^ 87);
        chars2[18] = (char) (chars2[16] ^ 8);
        chars2[44] = (char) (chars2[34] ^ 7);
        chars2[10] = (char) (chars2[34] ^ 26);
        chars2[9] = (char) (chars2[23] ^ 11);
        chars2[26] = (char) (chars2[0] ^ 53);
        chars2[21] = (char) (chars2[38] ^ 59);
        chars2[22] = (char) (chars2[10] ^ 11);
        chars2[5] = (char) (chars2[7] ^ 23);
        chars2[25] = (char) (chars2[5] ^ 2);
        chars2[39] = (char) (chars2[42] ^ 1);
        chars2[8] = (char) (chars2[23] ^ 13);
        chars2[41] = (char) (chars2[17] ^ 30);
        chars2[15] = (char) (chars2[20] ^ 5);
        chars2[6] = (char) (chars2[5] ^ 2);
        chars2[24] = (char) (chars2[8] ^ 73);
        chars2[2] = (char) (chars2[44] ^ 3);
        chars2[28] = (char) (chars2[23] ^ 68);
        chars2[36] = (char) (chars2[34] ^ 25);
        chars2[4] = (char) (chars2[32] ^ 12);
        chars2[12] = (char) (chars2[10] ^ 12);
        chars2[33] = (char) (chars2[31] ^ 30);
        chars2[30] = (char) (chars2[39] ^ 4);
        chars2[43] = (char) (chars2[26] ^ 29);
        chars2[13] = (char) (chars2[32] ^ 4);
        chars2[29] = (char) (chars2[21] ^ 16);
        chars2[1] = (char) (chars2[10] ^ 30);
        chars2[14] = (char) (chars2[6] ^ 2);
        chars2[40] = (char) (chars2[5] ^ 10);
        infoLogger.logOne(new String(chars2).intern(), boxedStartTime);
        // Maintenance runs only when disabledFlagEighteen is enabled, regardless of the disabled
        // check above.
        if (owner.host.getFeatureFlags().isEnabled(FeatureFlags.disabledFlagEighteen)) {
            owner.host.getScheduler().runMaintenance();
        }
    }
}
