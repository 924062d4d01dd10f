package app.config4;

import java.util.HashMap;
import java.util.Map;

/**
 * A {@link MapPayload} whose attributes are always an empty map.
 */
public final class EmptyMapPayload extends MapPayload {
    /**
     * A new empty HashMap each call, so a caller that fills it affects no other caller.
     */
    @Override
    public Map getAttributes() {
        return new HashMap();
    }

    /**
     * The text has no instance state, so every instance returns the same string.
     */
    @Override
    public String getText() {
        // A 61-char text assembled on each call and interned, so equal results share one instance.
        char[] cs = new char[61];
        // Every later char is XORed from one assigned before it, starting here. Reordering these
        // lines would read unset chars, which are zero.
        cs[37] = (char) (0xffffbf8f ^ 0xffffbfea);
        cs[29] = (char) (cs[37] ^ 7);
        cs[15] = (char) (cs[29] ^ 0xd);
        cs[34] = (char) (cs[37] ^ 0x16);
        cs[6] = (char) (cs[29] ^ 0xd);
        cs[17] = (char) (cs[29] ^ 3);
        cs[44] = (char) (cs[6] ^ 0x40);
        cs[3] = (char) (cs[17] ^ 0x14);
        cs[24] = (char) (cs[15] ^ 0xc);
        cs[11] = (char) (cs[15] ^ 0);
        cs[32] = (char) (cs[17] ^ 4);
        cs[18] = (char) (cs[29] ^ 0xc);
        cs[5] = (char) (cs[24] ^ 0);
        cs[57] = (char) (cs[3] ^ 0x58);
        cs[38] = (char) (cs[5] ^ 6);
        cs[25] = (char) (cs[6] ^ 0x1c);
        cs[8] = (char) (cs[32] ^ 0x4b);
        cs[2] = (char) (cs[34] ^ 0x1f);
        cs[7] = (char) (cs[25] ^ 0x1e);
        cs[43] = (char) (cs[38] ^ 1);
        cs[31] = (char) (cs[25] ^ 0x1f);
        cs[1] = (char) (cs[18] ^ 9);
        cs[33] = (char) (cs[24] ^ 0x4c);
        cs[54] = (char) (cs[17] ^ 0);
        cs[28] = (char) (cs[29] ^ 0xd);
        cs[56] = (char) (cs[18] ^ 0x5f);
        cs[40] = (char) (cs[54] ^ 0x3e);
        cs[10] = (char) (cs[3] ^ 0x1b);
        cs[23] = (char) (cs[43] ^ 0xd);
        cs[14] = (char) (cs[56] ^ 0x5d);
        cs[35] = (char) (cs[43] ^ 7);
        cs[52] = (char) (cs[7] ^ 8);
        cs[0] = (char) (cs[43] ^ 0xd);
        cs[36] = (char) (cs[14] ^ 0x1e);
        cs[46] = (char) (cs[57] ^ 0x5e);
        cs[48] = (char) (cs[25] ^ 0x1d);
        cs[60] = (char) (cs[46] ^ 0x43);
        cs[47] = (char) (cs[2] ^ 3);
        cs[51] = (char) (cs[2] ^ 4);
        cs[13] = (char) (cs[36] ^ 2);
        cs[59] = (char) (cs[31] ^ 0x41);
        cs[9] = (char) (cs[25] ^ 0);
        cs[22] = (char) (cs[17] ^ 0x15);
        cs[30] = (char) (cs[43] ^ 0xd);
        cs[50] = (char) (cs[37] ^ 6);
        cs[39] = (char) (cs[51] ^ 6);
        cs[16] = (char) (cs[47] ^ 0x18);
        cs[21] = (char) (cs[39] ^ 0x17);
        cs[27] = (char) (cs[46] ^ 0x1e);
        cs[4] = (char) (cs[5] ^ 0x59);
        cs[53] = (char) (cs[35] ^ 0xe);
        cs[20] = (char) (cs[7] ^ 1);
        cs[12] = (char) (cs[60] ^ 0x47);
        cs[49] = (char) (cs[34] ^ 0);
        cs[58] = (char) (cs[1] ^ 0x57);
        cs[45] = (char) (cs[21] ^ 0x13);
        cs[19] = (char) (cs[54] ^ 0);
        cs[55] = (char) (cs[34] ^ 0x5c);
        cs[41] = (char) (cs[20] ^ 9);
        cs[26] = (char) (cs[34] ^ 0x5d);
        cs[42] = (char) (cs[46] ^ 0x1d);
        return new String(cs).intern();
    }
}
