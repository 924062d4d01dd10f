/*
 * Runnable that tries to store an item through the app services and acts on the outcome. On
 * success it logs the item at debug level. It then either sends data to the service or resets
 * analytics data, depending on whether app storage reports support for a given version. On failure
 * it logs only the item's id at info level and does nothing further.
 */
package app.strings;

public final class ScheduleTask
        implements Runnable {

    /**
     * The whole item goes to the debug log on success, but only its id is logged on failure.
     */
    public final ConsentSettings4 item;
    public final EventManager service;

    public ScheduleTask(EventManager service, ConsentSettings4 item) {
        this.item = item;
        this.service = service;
    }

    @Override
    public final void run() {

        // storeToken is called exactly once per run, and its boolean result alone selects the
        // branch.
        if (service.getAppServices().storeToken(item)) {
            // The 23-character debug message is assembled at run time. Every slot derives from
            // index 17, either directly or through slots set on earlier lines, so this line order
            // must hold.
            final char[] chars = new char[23];
            chars[17] = (char) (0xffffe862 ^ 0xffffe80c);
            chars[4] = (char) (chars[17] ^ 7);
            chars[2] = (char) (chars[17] ^ 0x1a);
            chars[14] = (char) (chars[4] ^ 7);
            chars[7] = (char) (chars[14] ^ 0x4e);
            chars[0] = (char) (chars[17] ^ 0x3d);
            chars[16] = (char) (chars[17] ^ 0xb);
            chars[20] = (char) (chars[2] ^ 0x32);
            chars[19] = (char) (chars[0] ^ 0x7b);
            chars[13] = (char) (chars[14] ^ 1);
            chars[1] = (char) (chars[0] ^ 0x36);
            chars[8] = (char) (chars[14] ^ 0x2a);
            chars[15] = (char) (chars[4] ^ 0x1a);
            chars[5] = (char) (chars[7] ^ 0x4e);
            chars[6] = (char) (chars[19] ^ 0x4f);
            chars[12] = (char) (chars[2] ^ 0x17);
            chars[21] = (char) (chars[15] ^ 0x36);
            chars[3] = (char) (chars[4] ^ 0x1d);
            chars[9] = (char) (chars[4] ^ 0x24);
            chars[11] = (char) (chars[15] ^ 0x53);
            chars[10] = (char) (chars[8] ^ 5);
            chars[18] = (char) (chars[1] ^ 0x11);
            chars[22] = (char) (chars[18] ^ 0x5d);
            // Logging happens before the storage calls, so the message is recorded even if a call
            // below throws.
            service.getEventSink().getDebugLogger().logOne(new String(chars).intern(), item);

            // The version support is checked on every run rather than cached. When it is
            // supported, data is sent to the service. Otherwise analytics data is reset with false
            // as the argument.
            if (service.getAppStorage().supportsVersion241200()) {
                service.getAppStorage().sendDataToService();
            } else {
                // Reached only after a successful store, on storage that lacks that version
                // support.
                service.getAppStorage().resetAnalyticsData(false);
            }

        } else {
            // The 56-character info message is built the same way, starting from index 25.
            final char[] chars = new char[56];
            chars[25] = (char) (0xffffe344 ^ 0xffffe337);
            chars[2] = (char) (chars[25] ^ 4);
            chars[42] = (char) (chars[25] ^ 1);
            chars[15] = (char) (chars[42] ^ 0x17);
            chars[43] = (char) (chars[2] ^ 0x18);
            chars[10] = (char) (chars[42] ^ 0x17);
            chars[36] = (char) (chars[10] ^ 0x17);
            chars[55] = (char) (chars[2] ^ 0x12);
            chars[20] = (char) (chars[10] ^ 0x16);
            chars[13] = (char) (chars[10] ^ 0xb);
            chars[32] = (char) (chars[36] ^ 0x1b);
            chars[48] = (char) (chars[10] ^ 1);
            chars[51] = (char) (chars[10] ^ 0xa);
            chars[21] = (char) (chars[32] ^ 0xc);
            chars[49] = (char) (chars[48] ^ 0x44);
            chars[40] = (char) (chars[42] ^ 0x52);
            chars[37] = (char) (chars[55] ^ 0);
            chars[31] = (char) (chars[42] ^ 0x52);
            chars[6] = (char) (chars[51] ^ 0x1f);
            chars[11] = (char) (chars[37] ^ 1);
            chars[39] = (char) (chars[21] ^ 0x49);
            chars[9] = (char) (chars[31] ^ 0x43);
            chars[41] = (char) (chars[11] ^ 0x14);
            chars[19] = (char) (chars[15] ^ 0xb);
            chars[54] = (char) (chars[2] ^ 0x14);
            chars[5] = (char) (chars[42] ^ 0x52);
            chars[22] = (char) (chars[31] ^ 0x4e);
            chars[29] = (char) (chars[31] ^ 0x43);
            chars[44] = (char) (chars[11] ^ 0x14);
            chars[12] = (char) (chars[36] ^ 0x17);
            chars[28] = (char) (chars[19] ^ 0x1c);
            chars[27] = (char) (chars[9] ^ 0x16);
            chars[16] = (char) (chars[27] ^ 0x55);
            chars[26] = (char) (chars[9] ^ 0xc);
            chars[8] = (char) (chars[54] ^ 6);
            chars[3] = (char) (chars[2] ^ 0x12);
            chars[47] = (char) (chars[10] ^ 0);
            chars[4] = (char) (chars[21] ^ 0x17);
            chars[7] = (char) (chars[22] ^ 0x1c);
            chars[50] = (char) (chars[27] ^ 6);
            chars[46] = (char) (chars[39] ^ 0x5f);
            chars[14] = (char) (chars[41] ^ 0x13);
            chars[1] = (char) (chars[22] ^ 1);
            chars[24] = (char) (chars[7] ^ 0x52);
            chars[17] = (char) (chars[51] ^ 0xc);
            chars[45] = (char) (chars[13] ^ 1);
            chars[0] = (char) (chars[28] ^ 0x3e);
            chars[33] = (char) (chars[12] ^ 2);
            chars[23] = (char) (chars[8] ^ 0x11);
            chars[18] = (char) (chars[49] ^ 0x4f);
            chars[53] = (char) (chars[8] ^ 0x17);
            chars[52] = (char) (chars[18] ^ 0x1a);
            chars[30] = (char) (chars[26] ^ 0xa);
            chars[35] = (char) (chars[32] ^ 6);
            chars[34] = (char) (chars[52] ^ 0x1b);
            chars[38] = (char) (chars[12] ^ 1);
            // Only the item's id is logged here, and the method ends without touching app storage.
            service.getEventSink().getInfoLogger().logOne(new String(chars).intern(), item.getId());

        }
    }
}
