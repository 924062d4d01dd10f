/*
 * Runs a startup step for a MeasurementContext. If its utils report disabled, it only logs a
 * warning. Otherwise it starts cleanup of the context's storage on a new thread.
 */
package app.strings;

public final class ServiceStartTask implements Runnable {
    public MeasurementContext service;

    public ServiceStartTask(final MeasurementContext service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // The disabled check decides everything: a disabled context gets a warning and nothing
        // else, with no cleanup and no thread.
        if (!this.service.getUtils().isEnabled()) {
            final Logger logger = this.service.getLog().warnLog();
            // Assembles the warning text with XOR steps from one seed character. Later slots
            // depend on earlier ones, so the order of assignments matters.
            final char[] chars = new char[43];
            chars[33] = (char) (0xfffff840 ^ 0xfffff834);
            chars[34] = (char) (chars[33] ^ 84);
            chars[32] = (char) (chars[34] ^ 79);
            chars[22] = (char) (chars[33] ^ 84);
            chars[0] = (char) (chars[33] ^ 6);
            chars[18] = (char) (chars[32] ^ 3);
            chars[40] = (char) (chars[34] ^ 66);
            chars[14] = (char) (chars[22] ^ 82);
            chars[29] = (char) (chars[18] ^ 28);
            chars[21] = (char) (chars[32] ^ 11);
            chars[8] = (char) (chars[34] ^ 116);
            chars[9] = (char) (chars[18] ^ 30);
            chars[36] = (char) (chars[40] ^ 14);
            chars[41] = (char) (chars[0] ^ 30);
            chars[35] = (char) (chars[0] ^ 23);
            chars[24] = (char) (chars[32] ^ 26);
            chars[15] = (char) (chars[21] ^ 68);
            chars[38] = (char) (chars[0] ^ 21);
            chars[7] = (char) (chars[40] ^ 16);
            chars[26] = (char) (chars[33] ^ 84);
            chars[27] = (char) (chars[0] ^ 19);
            chars[23] = (char) (chars[15] ^ 66);
            chars[39] = (char) (chars[33] ^ 29);
            chars[42] = (char) (chars[26] ^ 69);
            chars[28] = (char) (chars[32] ^ 31);
            chars[12] = (char) (chars[35] ^ 2);
            chars[31] = (char) (chars[36] ^ 2);
            chars[5] = (char) (chars[36] ^ 24);
            chars[20] = (char) (chars[8] ^ 49);
            chars[37] = (char) (chars[38] ^ 14);
            chars[10] = (char) (chars[29] ^ 25);
            chars[2] = (char) (chars[10] ^ 14);
            chars[30] = (char) (chars[23] ^ 66);
            chars[3] = (char) (chars[24] ^ 28);
            chars[1] = (char) (chars[0] ^ 23);
            chars[17] = (char) (chars[12] ^ 6);
            chars[4] = (char) (chars[33] ^ 7);
            chars[13] = (char) (chars[40] ^ 7);
            chars[25] = (char) (chars[28] ^ 4);
            chars[11] = (char) (chars[10] ^ 14);
            chars[19] = (char) (chars[29] ^ 28);
            chars[16] = (char) (chars[21] ^ 7);
            chars[6] = (char) (chars[16] ^ 6);
            logger.logPlain(new String(chars).intern());
        } else new Thread(this.service.getStorage()::cleanUp).start();
    }
}
