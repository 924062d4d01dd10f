/*
 * Immutable value pairing a packet config with an integer index, implementing the input contract
 * of the consent state. The constructor rejects a null config, so equals and hashCode can
 * dereference config without a null check. Equality is defined against the Input type rather than
 * this class, so any Input with an equal config and the same index compares equal. toString joins
 * runtime-built literal pieces around the two field values.
 */
package camera.pipeline;

import camera.model.PacketConfig;

public final class ConfigIdPair extends ConsentState.Input {
    public final PacketConfig config;
    public final int index;

    public ConfigIdPair(PacketConfig config, int index) {
        // Only the config is checked; any int, including negative values, is accepted as the
        // index.
        if (config != null) {
            this.config = config;
            this.index = index;
        } else {
            // The exception message is assembled from chained XOR of characters, starting from one
            // seed.
            char[] chars = new char[11];
            chars[10] = (char) (0xffffc337 ^ 0xffffc343);
            chars[1] = (char) (chars[10] ^ 1);
            chars[2] = (char) (chars[1] ^ 0x19);
            chars[7] = (char) (chars[2] ^ 0xf);
            chars[6] = (char) (chars[2] ^ 0xd);
            chars[3] = (char) (chars[2] ^ 0);
            chars[4] = (char) (chars[6] ^ 0x41);
            chars[8] = (char) (chars[1] ^ 0x1e);
            chars[9] = (char) (chars[7] ^ 6);
            chars[5] = (char) (chars[4] ^ 0x50);
            chars[0] = (char) (chars[7] ^ 0x2d);
            throw new NullPointerException(new String(chars).intern());
        }
    }

    @Override // camera.pipeline.ConsentState.Input
    public int getIndex() {
        return this.index;
    }

    @Override // camera.pipeline.ConsentState.Input
    public PacketConfig getConfig() {
        return this.config;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Reads the other side through its getters, so an Input backed by different fields still
        // compares by config and index.
        if (obj instanceof ConsentState.Input) {
            ConsentState.Input other = (ConsentState.Input) obj;
            if (this.config.equals(other.getConfig()) && this.index == other.getIndex()) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Mixes with the multiplier 1000003 and wraps in int arithmetic. Example: a config hashing
        // to 0 with index 5 gives 1000003 × 1000003 = 1000006000009, which wraps to -721379959;
        // XOR with 5 flips the low bits 001 to 100, giving -721379956.
        return ((this.config.hashCode() ^ 1000003) * 1000003) ^ this.index;
    }

    public String toString() {
        char[] chars = new char[10];
        chars[0] = (char) (0x42c4 ^ 0x428d);
        chars[2] = (char) (chars[0] ^ 0x32);
        chars[8] = (char) (chars[0] ^ 0x3d);
        chars[5] = (char) (chars[2] ^ 0x18);
        chars[4] = (char) (chars[8] ^ 0x15);
        chars[7] = (char) (chars[5] ^ 6);
        chars[6] = (char) (chars[4] ^ 0xa);
        chars[1] = (char) (chars[7] ^ 0xb);
        chars[9] = (char) (chars[2] ^ 0x46);
        chars[3] = (char) (chars[5] ^ 0x13);
        String prefix = new String(chars).intern();
        // String.valueOf keeps this null-tolerant, although the constructor already guarantees a
        // non-null config.
        String valueOf = String.valueOf(this.config);
        char[] chars2 = new char[14];
        chars2[9] = (char) (0x6da ^ 0x6b6);
        chars2[11] = (char) (chars2[9] ^ 0x18);
        chars2[13] = (char) (chars2[11] ^ 0x49);
        chars2[7] = (char) (chars2[9] ^ 0x19);
        chars2[0] = (char) (chars2[11] ^ 0x58);
        chars2[6] = (char) (chars2[13] ^ 0x6c);
        chars2[8] = (char) (chars2[6] ^ 0x30);
        chars2[10] = (char) (chars2[9] ^ 5);
        chars2[2] = (char) (chars2[6] ^ 0x3b);
        chars2[3] = (char) (chars2[2] ^ 0x1a);
        chars2[5] = (char) (chars2[6] ^ 0x36);
        chars2[12] = (char) (chars2[9] ^ 0x15);
        chars2[4] = (char) (chars2[8] ^ 4);
        chars2[1] = (char) (chars2[5] ^ 0x47);
        String separator = new String(chars2).intern();
        int i = this.index;
        char[] chars3 = new char[1];
        chars3[0] = (char) (0xffffaf50 ^ 0xffffaf2d);
        // The result is the prefix, the config, a separator, the index and a one-character closing
        // piece, in that order.
        return prefix + valueOf + separator + i + new String(chars3).intern();
    }
}
