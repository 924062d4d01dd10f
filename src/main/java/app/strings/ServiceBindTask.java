/*
 * Reports a disconnect for one fixed component. When run, it takes the client held by its owning
 * connection and builds a ComponentName from that client's context and a class name rebuilt by
 * decode. It then passes the client and that name to
 * MeasurementServiceClient2.onServiceDisconnected. The owner's service field is read only at run
 * time, so the client set there at that moment is the one used.
 */
package app.strings;

import android.content.ComponentName;
import android.content.Context;

public final class ServiceBindTask implements Runnable {
    /**
     * Connection whose service field supplies both the client and its context; set once by the
     * constructor.
     */
    public final AppMeasurementServiceConnection owner;

    public ServiceBindTask(AppMeasurementServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MeasurementServiceClient2 client = owner.service;
        Context context = owner.service.getContext();
        // Subtraction binds tighter than ^, so the key is (88 - 235062466) XOR 0x91dac24a; decode
        // then XORs that key into its seed char.
        char[] chars = decode(88 - 235062466 ^ 0x91dac24a);
        String name = new String(chars).intern();
        // The client is passed in explicitly because onServiceDisconnected is static.
        MeasurementServiceClient2.onServiceDisconnected(client, new ComponentName(context, name));
    }

    // Rebuilds the obfuscated component class name from the given key.
    private char[] decode(int key) {
        // Slot 36 is the seed, 0xfffff9ac XOR key cut to 16 bits by the char cast, and each later
        // slot is XORed from a slot already assigned. Reordering these lines or changing the key
        // therefore changes the whole name.
        char[] chars = new char[56];
        chars[36] = (char) (0xfffff9ac ^ key);
        chars[50] = (char) (chars[36] ^ 0x15);
        chars[2] = (char) (chars[50] ^ 8);
        chars[7] = (char) (chars[2] ^ 0xa);
        chars[54] = (char) (chars[36] ^ 0x13);
        chars[47] = (char) (chars[50] ^ 0xb);
        chars[22] = (char) (chars[54] ^ 0x4d);
        chars[55] = (char) (chars[36] ^ 0x15);
        chars[49] = (char) (chars[22] ^ 0x7d);
        chars[18] = (char) (chars[36] ^ 0x5e);
        chars[0] = (char) (chars[7] ^ 4);
        chars[30] = (char) (chars[55] ^ 8);
        chars[39] = (char) (chars[7] ^ 2);
        chars[10] = (char) (chars[30] ^ 0x43);
        chars[40] = (char) (chars[55] ^ 4);
        chars[31] = (char) (chars[18] ^ 0x4b);
        chars[37] = (char) (chars[40] ^ 0x11);
        chars[43] = (char) (chars[36] ^ 2);
        chars[11] = (char) (chars[31] ^ 4);
        chars[38] = (char) (chars[30] ^ 0x20);
        chars[29] = (char) (chars[22] ^ 0x4b);
        chars[28] = (char) (chars[0] ^ 0x11);
        chars[15] = (char) (chars[10] ^ 0x41);
        chars[32] = (char) (chars[54] ^ 0xd);
        chars[19] = (char) (chars[40] ^ 6);
        chars[21] = (char) (chars[22] ^ 0x5d);
        chars[23] = (char) (chars[32] ^ 3);
        chars[3] = (char) (chars[39] ^ 0x4b);
        chars[13] = (char) (chars[19] ^ 3);
        chars[26] = (char) (chars[18] ^ 0x5d);
        chars[33] = (char) (chars[39] ^ 0x11);
        chars[16] = (char) (chars[38] ^ 0x24);
        chars[5] = (char) (chars[10] ^ 0x41);
        chars[27] = (char) (chars[43] ^ 7);
        chars[9] = (char) (chars[2] ^ 8);
        chars[14] = (char) (chars[15] ^ 0x1d);
        chars[53] = (char) (chars[26] ^ 0x1a);
        chars[41] = (char) (chars[55] ^ 0x16);
        chars[45] = (char) (chars[13] ^ 9);
        chars[44] = (char) (chars[36] ^ 0x15);
        chars[12] = (char) (chars[33] ^ 0x1a);
        chars[17] = (char) (chars[18] ^ 0x4a);
        chars[46] = (char) (chars[53] ^ 0xc);
        chars[35] = (char) (chars[29] ^ 0x24);
        chars[52] = (char) (chars[55] ^ 0x13);
        chars[1] = (char) (chars[47] ^ 1);
        chars[34] = (char) (chars[22] ^ 0);
        chars[20] = (char) (chars[28] ^ 0x1f);
        chars[4] = (char) (chars[34] ^ 0x49);
        chars[25] = (char) (chars[31] ^ 4);
        chars[6] = (char) (chars[15] ^ 0);
        chars[24] = (char) (chars[20] ^ 8);
        chars[48] = (char) (chars[47] ^ 0x1a);
        chars[8] = (char) (chars[53] ^ 5);
        chars[42] = (char) (chars[49] ^ 0x26);
        chars[51] = (char) (chars[10] ^ 0x5c);
        return chars;
    }
}
