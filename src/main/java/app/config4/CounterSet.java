/*
 * Holds six optional integer counts and exposes them as an ordered attribute map plus a fixed
 * label by overriding MapPayload's two hooks. getAttributes adds an entry only for each count that
 * is non-null, in field order from first to sixth, so a consumer sees an absent count as a missing
 * key rather than as zero. Each key and the label are rebuilt from char arrays on every call and
 * interned, so equal keys share one String instance across calls and across objects. The getters
 * return the raw fields unchanged.
 */
package app.config4;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CounterSet extends MapPayload {

    /**
     * Each count is nullable, and null is kept distinct from zero: null leaves that key out of the
     * attribute map, while zero is emitted as the value 0.
     */
    public Integer firstCount;
    public Integer secondCount;
    public Integer thirdCount;
    public Integer fourthCount;
    public Integer fifthCount;
    public Integer sixthCount;

    /**
     * Stores the six arguments as given, with no null or range check, so any subset of counts may
     * be absent and negative values are accepted.
     */
    public CounterSet(Integer num1, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6) {
        this.firstCount = num1;
        this.secondCount = num2;
        this.thirdCount = num3;
        this.fourthCount = num4;
        this.fifthCount = num5;
        this.sixthCount = num6;
    }

    @Override
    public Map getAttributes() {
        Map map = new LinkedHashMap<>();
        if (firstCount != null) {
            // The first element is seeded from an XOR of two constants and every other element is
            // derived from an element already set, so the order of these assignments matters:
            // moving a line above the one it reads would make it read an unset, zero char.
            char[] cs = new char[8];
            cs[1] = (char) (0x7d57 ^ 0x7d08);
            cs[3] = (char) (cs[1] ^ 0x39);
            cs[0] = (char) (cs[3] ^ 0x1f);
            cs[6] = (char) (cs[3] ^ 3);
            cs[5] = (char) (cs[0] ^ 0xa);
            cs[2] = (char) (cs[0] ^ 0x16);
            cs[4] = (char) (cs[5] ^ 0x15);
            cs[7] = (char) (cs[3] ^ 0x12);
            // intValue unboxes the count, and the null check above is what keeps it from throwing
            // NullPointerException; put then stores the value boxed again.
            map.put(new String(cs).intern(), firstCount.intValue());
        }
        // Same pattern for the second count; each block fills its own local array, so no block can
        // see or overwrite another block's key.
        if (secondCount != null) {
            char[] cs = new char[8];
            cs[2] = (char) (0xffffead1 ^ 0xffffeabe);
            cs[6] = (char) (cs[2] ^ 0xa);
            cs[4] = (char) (cs[6] ^ 3);
            cs[1] = (char) (cs[6] ^ 0x3a);
            cs[5] = (char) (cs[6] ^ 0x16);
            cs[3] = (char) (cs[4] ^ 0);
            cs[0] = (char) (cs[1] ^ 0x27);
            cs[7] = (char) (cs[4] ^ 0x12);
            map.put(new String(cs).intern(), secondCount.intValue());
        }
        if (thirdCount != null) {
            char[] cs = new char[10];
            cs[3] = (char) (0xffff8e1d ^ 0xffff8e6a);
            cs[0] = (char) (cs[3] ^ 1);
            cs[7] = (char) (cs[3] ^ 0x13);
            cs[2] = (char) (cs[0] ^ 0x13);
            cs[6] = (char) (cs[3] ^ 0x1e);
            cs[8] = (char) (cs[6] ^ 0x1d);
            cs[4] = (char) (cs[7] ^ 0x3b);
            cs[5] = (char) (cs[7] ^ 0x13);
            cs[1] = (char) (cs[3] ^ 0x1e);
            cs[9] = (char) (cs[2] ^ 0xd);
            map.put(new String(cs).intern(), thirdCount.intValue());
        }
        if (fourthCount != null) {
            char[] cs = new char[11];
            cs[1] = (char) (0x358 ^ 0x331);
            cs[4] = (char) (cs[1] ^ 0x36);
            cs[6] = (char) (cs[1] ^ 0xc);
            cs[3] = (char) (cs[6] ^ 0x12);
            cs[7] = (char) (cs[3] ^ 0x1e);
            cs[5] = (char) (cs[4] ^ 0x37);
            cs[8] = (char) (cs[7] ^ 0xe);
            cs[0] = (char) (cs[6] ^ 0x13);
            cs[10] = (char) (cs[0] ^ 2);
            cs[9] = (char) (cs[3] ^ 0x1f);
            cs[2] = (char) (cs[7] ^ 0xc);
            map.put(new String(cs).intern(), fourthCount.intValue());
        }
        if (fifthCount != null) {
            char[] cs = new char[13];
            cs[7] = (char) (0xfffff244 ^ 0xfffff21b);
            cs[4] = (char) (cs[7] ^ 0x3a);
            cs[9] = (char) (cs[4] ^ 0xc);
            cs[11] = (char) (cs[7] ^ 0x2b);
            cs[0] = (char) (cs[9] ^ 0xa);
            cs[10] = (char) (cs[9] ^ 0xd);
            cs[3] = (char) (cs[7] ^ 0x2b);
            cs[6] = (char) (cs[11] ^ 0);
            cs[5] = (char) (cs[10] ^ 0xa);
            cs[2] = (char) (cs[11] ^ 0x1a);
            cs[12] = (char) (cs[5] ^ 6);
            cs[8] = (char) (cs[6] ^ 3);
            cs[1] = (char) (cs[0] ^ 0xc);
            map.put(new String(cs).intern(), fifthCount.intValue());
        }
        // Last block, so the sixth count, when present, is always the final entry in the map's
        // iteration order.
        if (sixthCount != null) {
            char[] cs = new char[14];
            cs[11] = (char) (0xffff9936 ^ 0xffff9951);
            cs[10] = (char) (cs[11] ^ 0xe);
            cs[13] = (char) (cs[11] ^ 0x13);
            cs[6] = (char) (cs[11] ^ 0x13);
            cs[7] = (char) (cs[6] ^ 0x2b);
            cs[5] = (char) (cs[7] ^ 0x31);
            cs[1] = (char) (cs[7] ^ 0x30);
            cs[12] = (char) (cs[10] ^ 1);
            cs[3] = (char) (cs[10] ^ 0x1d);
            cs[9] = (char) (cs[3] ^ 0x11);
            cs[4] = (char) (cs[11] ^ 2);
            cs[2] = (char) (cs[4] ^ 0xb);
            cs[8] = (char) (cs[10] ^ 1);
            cs[0] = (char) (cs[4] ^ 6);
            map.put(new String(cs).intern(), sixthCount.intValue());
        }

        // If all six counts are null, the result is an empty map rather than null.
        return map;
    }

    @Override
    public String getLabel() {
        char[] cs = new char[65];
        cs[10] = (char) (0xfffff929 ^ 0xfffff947);
        cs[57] = (char) (cs[10] ^ 3);
        cs[13] = (char) (cs[57] ^ 0x1d);
        cs[50] = (char) (cs[13] ^ 3);
        cs[16] = (char) (cs[50] ^ 4);
        cs[32] = (char) (cs[13] ^ 0x15);
        cs[4] = (char) (cs[57] ^ 0x57);
        cs[60] = (char) (cs[4] ^ 0xb);
        cs[55] = (char) (cs[4] ^ 0x52);
        cs[33] = (char) (cs[57] ^ 0x42);
        cs[47] = (char) (cs[13] ^ 0x14);
        cs[64] = (char) (cs[16] ^ 0x47);
        cs[58] = (char) (cs[55] ^ 9);
        cs[53] = (char) (cs[33] ^ 0x5c);
        cs[31] = (char) (cs[47] ^ 8);
        cs[21] = (char) (cs[31] ^ 0x15);
        cs[30] = (char) (cs[32] ^ 0xc);
        cs[24] = (char) (cs[21] ^ 0x1a);
        cs[54] = (char) (cs[13] ^ 0x13);
        cs[42] = (char) (cs[47] ^ 0xc);
        cs[25] = (char) (cs[60] ^ 0x42);
        cs[43] = (char) (cs[31] ^ 0xd);
        cs[27] = (char) (cs[60] ^ 0x5c);
        cs[56] = (char) (cs[43] ^ 4);
        cs[6] = (char) (cs[13] ^ 0x1f);
        cs[37] = (char) (cs[54] ^ 0xc);
        cs[51] = (char) (cs[57] ^ 2);
        cs[46] = (char) (cs[56] ^ 0);
        cs[62] = (char) (cs[13] ^ 0x40);
        cs[45] = (char) (cs[25] ^ 0x14);
        cs[44] = (char) (cs[24] ^ 0xd);
        cs[49] = (char) (cs[57] ^ 7);
        cs[15] = (char) (cs[10] ^ 1);
        cs[28] = (char) (cs[44] ^ 1);
        cs[22] = (char) (cs[25] ^ 7);
        cs[0] = (char) (cs[51] ^ 6);
        cs[63] = (char) (cs[44] ^ 0x43);
        cs[17] = (char) (cs[43] ^ 0);
        cs[11] = (char) (cs[42] ^ 7);
        cs[34] = (char) (cs[44] ^ 0x1d);
        cs[59] = (char) (cs[25] ^ 0x5c);
        cs[12] = (char) (cs[32] ^ 0x12);
        cs[2] = (char) (cs[16] ^ 0x1b);
        cs[1] = (char) (cs[12] ^ 0x10);
        cs[7] = (char) (cs[6] ^ 2);
        cs[48] = (char) (cs[6] ^ 0x40);
        cs[52] = (char) (cs[62] ^ 0x5e);
        cs[9] = (char) (cs[45] ^ 0x14);
        cs[36] = (char) (cs[60] ^ 0x43);
        cs[41] = (char) (cs[62] ^ 0x53);
        cs[61] = (char) (cs[31] ^ 0x41);
        cs[5] = (char) (cs[46] ^ 6);
        cs[35] = (char) (cs[4] ^ 0x59);
        cs[14] = (char) (cs[56] ^ 9);
        cs[19] = (char) (cs[45] ^ 6);
        cs[40] = (char) (cs[57] ^ 0x32);
        cs[20] = (char) (cs[4] ^ 0x56);
        cs[38] = (char) (cs[59] ^ 0x43);
        cs[8] = (char) (cs[13] ^ 0x5e);
        cs[3] = (char) (cs[19] ^ 0x14);
        cs[29] = (char) (cs[36] ^ 0x10);
        cs[39] = (char) (cs[32] ^ 9);
        cs[26] = (char) (cs[45] ^ 0x49);
        cs[23] = (char) (cs[54] ^ 0xa);
        cs[18] = (char) (cs[12] ^ 0x19);
        // Interning makes every call return the identical String instance, so even an identity
        // comparison against an earlier result holds.
        return new String(cs).intern();
    }


    /**
     * Returns the boxed field directly, so a count that was never set comes back as null, and
     * unboxing it would throw.
     */
    public final Integer getSixthCount() {
        return sixthCount;
    }

    public final Integer getFifthCount() {
        return fifthCount;
    }

    public final Integer getFourthCount() {
        return fourthCount;
    }

    public final Integer getThirdCount() {
        return thirdCount;
    }

    public final Integer getSecondCount() {
        return secondCount;
    }

    public final Integer getFirstCount() {
        return firstCount;
    }
}
