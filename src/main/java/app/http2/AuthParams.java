/*
 * Builds a two-entry parameter map from a device lookup and a caller-supplied argument. The
 * argument, with one computed character appended, is passed to deviceInfo.lookup. The result is
 * prefixed with a computed constant and stored under one computed key. A second computed key maps
 * to a fixed computed value. Every literal is rebuilt from char arrays by XOR chains and interned,
 * so repeated calls share the same String instances.
 */
package app.http2;

import app.device.DeviceInfo;
import java.util.HashMap;
import java.util.Map;

public abstract class AuthParams {

    /**
     * Returns a new raw-typed HashMap with exactly two entries, because the two keys differ in
     * length (13 and 6 chars). someArgument is concatenated as-is, so a null argument becomes the
     * text "null" before the lookup.
     */
    public static Map buildParams(DeviceInfo deviceInfo, String someArgument) {
        Map params = new HashMap<>();
        // The high bits of both operands cancel in the XOR, so only the low 16 bits reach the char
        // cast.
        final char char2 = (char) (0xffffbf44 ^ 0xffffbf7e);
        String argumentModded = someArgument + new String(new char[]{char2}).intern();
        String deviceModel = deviceInfo.lookup(argumentModded);
        // Each slot is derived from one assigned earlier, so the assignment order matters; moving
        // a line would read a still-zero slot and change the resulting text.
        char[] array22 = new char[6];
        array22[4] = (char) (0x6258 ^ 0x623b);
        array22[1] = (char) (array22[4] ^ 2);
        array22[2] = (char) (array22[4] ^ 0x10);
        array22[0] = (char) (array22[1] ^ 0x23);
        array22[5] = (char) (array22[0] ^ 0x62);
        array22[3] = (char) (array22[5] ^ 0x49);
        String temp = new String(array22).intern();
        // If lookup returns null, string concatenation stores the text "null" after the prefix
        // instead of throwing.
        temp = temp + deviceModel;
        // 13-char map key, built in the same dependency order as the prefix above.
        char[] array55 = new char[13];
        array55[2] = (char) (0xffff9fca ^ 0xffff9fbe);
        array55[5] = (char) (array55[2] ^ 6);
        array55[10] = (char) (array55[2] ^ 0x1d);
        array55[4] = (char) (array55[10] ^ 6);
        array55[11] = (char) (array55[4] ^ 0);
        array55[8] = (char) (array55[4] ^ 0xe);
        array55[9] = (char) (array55[10] ^ 0x1d);
        array55[12] = (char) (array55[10] ^ 7);
        array55[0] = (char) (array55[4] ^ 0x2e);
        array55[7] = (char) (array55[2] ^ 0xe);
        array55[6] = (char) (array55[10] ^ 0);
        array55[3] = (char) (array55[0] ^ 0x29);
        array55[1] = (char) (array55[9] ^ 1);
        String sessionSomething = new String(array55).intern();
        params.put(sessionSomething, temp);
        char[] array63 = new char[6];
        array63[1] = (char) (0xffff8c3e ^ 0xffff8c5d);
        array63[3] = (char) (array63[1] ^ 6);
        array63[5] = (char) (array63[3] ^ 0x11);
        array63[2] = (char) (array63[1] ^ 0);
        array63[4] = (char) (array63[5] ^ 4);
        array63[0] = (char) (array63[2] ^ 0x22);
        String argKey = new String(array63).intern();
        // 29-char value for the second entry; like the other arrays, each element depends on an
        // earlier-assigned one.
        char[] array86 = new char[29];
        array86[17] = (char) (0xffffd5c5 ^ 0xffffd5b6);
        array86[5] = (char) (array86[17] ^ 0x10);
        array86[19] = (char) (array86[5] ^ 0x13);
        array86[4] = (char) (array86[17] ^ 0x1a);
        array86[23] = (char) (array86[4] ^ 0x5b);
        array86[20] = (char) (array86[4] ^ 0);
        array86[26] = (char) (array86[17] ^ 0);
        array86[11] = (char) (array86[4] ^ 0x46);
        array86[13] = (char) (array86[23] ^ 0x5c);
        array86[15] = (char) (array86[26] ^ 0x58);
        array86[8] = (char) (array86[20] ^ 0);
        array86[7] = (char) (array86[26] ^ 7);
        array86[10] = (char) (array86[26] ^ 0x1d);
        array86[9] = (char) (array86[15] ^ 0x44);
        array86[24] = (char) (array86[5] ^ 0x48);
        array86[27] = (char) (array86[17] ^ 0x1c);
        array86[28] = (char) (array86[19] ^ 0x1e);
        array86[18] = (char) (array86[4] ^ 8);
        array86[12] = (char) (array86[18] ^ 0x17);
        array86[25] = (char) (array86[23] ^ 0x58);
        array86[3] = (char) (array86[19] ^ 0x1c);
        array86[6] = (char) (array86[24] ^ 0x4a);
        array86[1] = (char) (array86[17] ^ 3);
        array86[0] = (char) (array86[12] ^ 0x17);
        array86[16] = (char) (array86[6] ^ 9);
        array86[14] = (char) (array86[5] ^ 7);
        array86[22] = (char) (array86[5] ^ 0x15);
        array86[21] = (char) (array86[9] ^ 0x42);
        array86[2] = (char) (array86[1] ^ 0);
        // This entry depends on neither deviceInfo nor someArgument, so it is identical on every
        // call.
        params.put(argKey, new String(array86).intern());
        return params;
    }

}
