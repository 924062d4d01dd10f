/*
 * Chooses a channel implementation from a requested capacity and an overflow policy. Four capacity
 * values get special handling: -2, -1, 0 and Integer.MAX_VALUE. Any other value is used directly
 * as the buffer size, giving an ArrayChannel under SUSPEND and otherwise a LinkedChannel that
 * carries the policy. createWithDefaults fills omitted arguments from a bit mask and then
 * delegates to create.
 */
package app.channel;

import kotlin.jvm.functions.Function1;

public abstract class ChannelFactory {

    /**
     * function1 is passed unchanged to whichever channel is built.
     */
    public static Channel create(int capacity, BufferOverflow onBufferOverflow, Function1 function1) {
        ArrayChannel linkedChannel;
        switch (capacity) {
            // With SUSPEND, -2 takes its size from Channel.DEFAULTS, which is 64 unless the
            // property sets another value. With any other policy it becomes a LinkedChannel of
            // capacity 1 that carries that policy.
            case -2:
                if (onBufferOverflow != BufferOverflow.SUSPEND) {
                    linkedChannel = new LinkedChannel(1, onBufferOverflow, function1);
                    break;
                }
                linkedChannel = new ArrayChannel(Channel.DEFAULTS.getDefaultBufferSize(), function1);
                break;
            // -1 is accepted only with SUSPEND; any other policy throws IllegalArgumentException
            // before a channel is made.
            case -1:
                if (onBufferOverflow != BufferOverflow.SUSPEND) {
                    // The exception message is assembled at run time from a character table. Slot
                    // 65 is fixed, and every other slot derives from it through chains of XOR.
                    char[] chars = new char[67];
                    chars[65] = (char) (0x14e0 ^ 0x148f);
                    chars[1] = (char) (chars[65] ^ 0x20);
                    chars[33] = (char) (chars[65] ^ 0x4f);
                    chars[50] = (char) (chars[1] ^ 0x6f);
                    chars[49] = (char) (chars[1] ^ 0x3b);
                    chars[31] = (char) (chars[50] ^ 0x45);
                    chars[37] = (char) (chars[65] ^ 7);
                    chars[56] = (char) (chars[50] ^ 0x46);
                    chars[29] = (char) (chars[49] ^ 1);
                    chars[21] = (char) (chars[31] ^ 0xb);
                    chars[53] = (char) (chars[56] ^ 0x24);
                    chars[42] = (char) (chars[29] ^ 0x58);
                    chars[47] = (char) (chars[31] ^ 0x10);
                    chars[5] = (char) (chars[47] ^ 0x34);
                    chars[30] = (char) (chars[31] ^ 0x16);
                    chars[8] = (char) (chars[42] ^ 0x69);
                    chars[20] = (char) (chars[65] ^ 0xe);
                    chars[14] = (char) (chars[50] ^ 0x43);
                    chars[48] = (char) (chars[42] ^ 0x41);
                    chars[28] = (char) (chars[50] ^ 0);
                    chars[25] = (char) (chars[1] ^ 0x6f);
                    chars[23] = (char) (chars[14] ^ 0xc);
                    chars[38] = (char) (chars[65] ^ 0x4f);
                    chars[63] = (char) (chars[48] ^ 0xa);
                    chars[61] = (char) (chars[37] ^ 0xd);
                    chars[18] = (char) (chars[63] ^ 0x46);
                    chars[40] = (char) (chars[20] ^ 0xe);
                    chars[24] = (char) (chars[37] ^ 0x1c);
                    chars[41] = (char) (chars[18] ^ 0x4e);
                    chars[45] = (char) (chars[40] ^ 9);
                    chars[64] = (char) (chars[45] ^ 0xa);
                    chars[59] = (char) (chars[24] ^ 0x3b);
                    chars[9] = (char) (chars[8] ^ 0x64);
                    chars[19] = (char) (chars[8] ^ 0x27);
                    chars[12] = (char) (chars[5] ^ 0x31);
                    chars[26] = (char) (chars[37] ^ 0xa);
                    chars[57] = (char) (chars[41] ^ 0xb);
                    chars[60] = (char) (chars[47] ^ 3);
                    chars[2] = (char) (chars[14] ^ 0x2d);
                    chars[11] = (char) (chars[64] ^ 0xd);
                    chars[36] = (char) (chars[8] ^ 0x30);
                    chars[55] = (char) (chars[12] ^ 0x16);
                    chars[32] = (char) (chars[21] ^ 0xa);
                    chars[0] = (char) (chars[36] ^ 0x37);
                    chars[51] = (char) (chars[31] ^ 0xa);
                    chars[52] = (char) (chars[1] ^ 0x21);
                    chars[62] = (char) (chars[48] ^ 0x1e);
                    chars[58] = (char) (chars[5] ^ 0x33);
                    chars[10] = (char) (chars[9] ^ 0x43);
                    chars[6] = (char) (chars[28] ^ 0x74);
                    chars[3] = (char) (chars[19] ^ 0x25);
                    chars[54] = (char) (chars[23] ^ 0x1a);
                    chars[27] = (char) (chars[14] ^ 6);
                    chars[4] = (char) (chars[52] ^ 0x22);
                    chars[7] = (char) (chars[36] ^ 0x31);
                    chars[22] = (char) (chars[55] ^ 8);
                    chars[34] = (char) (chars[41] ^ 0x19);
                    chars[17] = (char) (chars[3] ^ 0x3f);
                    chars[39] = (char) (chars[34] ^ 0x19);
                    chars[44] = (char) (chars[33] ^ 0x45);
                    chars[43] = (char) (chars[23] ^ 0xb);
                    chars[13] = (char) (chars[2] ^ 0x2f);
                    chars[66] = (char) (chars[10] ^ 0x14);
                    chars[35] = (char) (chars[40] ^ 6);
                    chars[15] = (char) (chars[53] ^ 0x2b);
                    chars[16] = (char) (chars[55] ^ 0x12);
                    chars[46] = (char) (chars[24] ^ 0x15);
                    throw new IllegalArgumentException(new String(chars).intern());
                }
                // With SUSPEND, -1 is served by a LinkedChannel of capacity 1 that uses
                // DROP_OLDEST, not by an ArrayChannel.
                linkedChannel = new LinkedChannel(1, BufferOverflow.DROP_OLDEST, function1);
                break;
            // With SUSPEND, 0 yields an ArrayChannel of size 0. With another policy it yields a
            // LinkedChannel of capacity 1 that carries the policy, the same as -2.
            case 0:
                if (onBufferOverflow != BufferOverflow.SUSPEND) {
                    linkedChannel = new LinkedChannel(1, onBufferOverflow, function1);
                    break;
                }
                linkedChannel = new ArrayChannel(0, function1);
                break;
            // Integer.MAX_VALUE always yields an ArrayChannel; onBufferOverflow is not consulted
            // here.
            case Integer.MAX_VALUE:
                linkedChannel = new ArrayChannel(Integer.MAX_VALUE, function1);
                break;
            // Any other value is passed through as the capacity without a check here, including
            // negatives below -2. Example: create(10, SUSPEND, f) gives ArrayChannel(10, f).
            default:
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    linkedChannel = new ArrayChannel(capacity, function1);
                } else {
                    linkedChannel = new LinkedChannel(capacity, onBufferOverflow, function1);
                }
                break;
        }
        return linkedChannel;
    }

    /**
     * Each set bit in i2 replaces one argument with its default: bit 1 sets capacity 0, bit 2 sets
     * SUSPEND, and bit 4 sets function1 to null. Example: i2 = 3 gives create(0, SUSPEND,
     * function1), whatever i and the policy were, which is an ArrayChannel of size 0.
     */
    public static Channel createWithDefaults(int i, BufferOverflow onBufferOverflow, Function1 function1, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = 0;
        }
        if ((i2 & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((i2 & 4) != 0) {
            function1 = null;
        }
        return create(i, onBufferOverflow, function1);
    }
}
