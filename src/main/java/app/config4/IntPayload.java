package app.config4;

import app.util.Pairs;

import app.util2.MapUtils2;

import java.util.Map;

import kotlin.Pair;

/**
 * Exposes an int value and an optional extra as a two-entry attribute map.
 */
public final class IntPayload extends MapPayload {
    public int value;
    /**
     * May be null. getAttributes passes it unchanged into the second pair.
     */
    public Integer extra;

    public IntPayload(int value, Integer extra) {
        this.value = value;
        this.extra = extra;
    }

    public final int getValue() {
        return value;
    }

    public final Integer getExtra() {
        return extra;
    }

    /**
     * Reads value and extra at call time. Both fields are public and mutable, so results can
     * differ between calls.
     */
    @Override
    public Map getAttributes() {
        // Boxed so the int can sit in a pair next to the Integer extra.
        Integer boxedValue = value;
        // First attribute key, five chars built at runtime. Each char derives from one set
        // earlier, so the assignment order matters.
        char[] cs = new char[5];
        cs[0] = (char) (0xffffe65a ^ 0xffffe633);
        cs[2] = (char) (cs[0] ^ 0xd);
        cs[4] = (char) (cs[2] ^ 0x1c);
        cs[1] = (char) (cs[0] ^ 7);
        cs[3] = (char) (cs[1] ^ 0xb);
        Pair pair = Pairs.of(new String(cs).intern(), boxedValue);
        // Second attribute key, eleven chars, built the same order-dependent way from cs1[9].
        char[] cs1 = new char[11];
        cs1[9] = (char) (0xffff9318 ^ 0xffff9376);
        cs1[7] = (char) (cs1[9] ^ 1);
        cs1[2] = (char) (cs1[7] ^ 0xa);
        cs1[0] = (char) (cs1[9] ^ 7);
        cs1[5] = (char) (cs1[9] ^ 0x31);
        cs1[3] = (char) (cs1[0] ^ 4);
        cs1[10] = (char) (cs1[9] ^ 0x1a);
        cs1[1] = (char) (cs1[7] ^ 0x1b);
        cs1[6] = (char) (cs1[2] ^ 6);
        cs1[8] = (char) (cs1[5] ^ 0x2a);
        cs1[4] = (char) (cs1[2] ^ 0x16);
        return MapUtils2.mapOf(
        pair,
        Pairs.of(new String(cs1).intern(), extra)
        );
    }

    /**
     * Returns fixed text that ignores value and extra.
     */
    @Override
    public String getText() {
        // The text is rebuilt on every call. intern() means repeated calls still return the same
        // String instance.
        char[] cs = new char[65];
        // Only this first char comes from constants; every other char chains from it, so changing
        // it alters the whole text.
        cs[55] = (char) (0xffff87fa ^ 0xffff8792);
        cs[22] = (char) (cs[55] ^ 0x1c);
        cs[28] = (char) (cs[22] ^ 0x1b);
        cs[9] = (char) (cs[28] ^ 0x1c);
        cs[18] = (char) (cs[28] ^ 1);
        cs[52] = (char) (cs[9] ^ 0x1d);
        cs[38] = (char) (cs[52] ^ 0x31);
        cs[47] = (char) (cs[28] ^ 0x18);
        cs[45] = (char) (cs[9] ^ 0x1a);
        cs[23] = (char) (cs[18] ^ 7);
        cs[41] = (char) (cs[38] ^ 0x3a);
        cs[31] = (char) (cs[47] ^ 0x1b);
        cs[57] = (char) (cs[28] ^ 2);
        cs[3] = (char) (cs[31] ^ 0x19);
        cs[60] = (char) (cs[47] ^ 0x46);
        cs[6] = (char) (cs[41] ^ 0xa);
        cs[40] = (char) (cs[41] ^ 0x11);
        cs[64] = (char) (cs[31] ^ 0x5c);
        cs[13] = (char) (cs[38] ^ 0x2f);
        cs[1] = (char) (cs[31] ^ 0xb);
        cs[5] = (char) (cs[40] ^ 0x17);
        cs[15] = (char) (cs[52] ^ 1);
        cs[37] = (char) (cs[52] ^ 0x1a);
        cs[50] = (char) (cs[15] ^ 0x1c);
        cs[10] = (char) (cs[52] ^ 0);
        cs[26] = (char) (cs[50] ^ 0x5d);
        cs[24] = (char) (cs[41] ^ 6);
        cs[63] = (char) (cs[37] ^ 0x59);
        cs[34] = (char) (cs[40] ^ 0x18);
        cs[25] = (char) (cs[6] ^ 0x1c);
        cs[62] = (char) (cs[45] ^ 0x59);
        cs[48] = (char) (cs[1] ^ 0x48);
        cs[43] = (char) (cs[63] ^ 0x72);
        cs[8] = (char) (cs[10] ^ 0x40);
        cs[56] = (char) (cs[38] ^ 0x3a);
        cs[53] = (char) (cs[57] ^ 0x1e);
        cs[36] = (char) (cs[23] ^ 0x1a);
        cs[42] = (char) (cs[36] ^ 0x1e);
        cs[19] = (char) (cs[23] ^ 8);
        cs[54] = (char) (cs[3] ^ 0x16);
        cs[14] = (char) (cs[57] ^ 1);
        cs[51] = (char) (cs[63] ^ 0x42);
        cs[39] = (char) (cs[47] ^ 0x1e);
        cs[7] = (char) (cs[39] ^ 4);
        cs[27] = (char) (cs[43] ^ 0x32);
        cs[20] = (char) (cs[48] ^ 0x43);
        cs[61] = (char) (cs[55] ^ 0x45);
        cs[16] = (char) (cs[43] ^ 0x28);
        cs[2] = (char) (cs[20] ^ 0);
        cs[30] = (char) (cs[13] ^ 0x19);
        cs[12] = (char) (cs[24] ^ 0x14);
        cs[58] = (char) (cs[43] ^ 0x3e);
        cs[21] = (char) (cs[26] ^ 0x57);
        cs[17] = (char) (cs[34] ^ 0xd);
        cs[59] = (char) (cs[47] ^ 0x58);
        cs[0] = (char) (cs[64] ^ 0x59);
        cs[29] = (char) (cs[8] ^ 0x4c);
        cs[49] = (char) (cs[22] ^ 0x1e);
        cs[35] = (char) (cs[39] ^ 0);
        cs[32] = (char) (cs[36] ^ 0x16);
        cs[44] = (char) (cs[49] ^ 0x1c);
        cs[46] = (char) (cs[5] ^ 6);
        cs[33] = (char) (cs[51] ^ 0x40);
        cs[11] = (char) (cs[21] ^ 0x16);
        cs[4] = (char) (cs[32] ^ 0x5f);
        return new String(cs).intern();
    }
}
