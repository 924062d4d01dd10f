/*
 * Immutable value holding an output resolution, an integer image format and a capture config,
 * implementing the capture target's info contract. The constructor checks the size first and the
 * config second, throwing NullPointerException with a different runtime-built message for each, so
 * a successfully built instance never holds null references. Equality compares all three fields
 * through the Info getters, so any Info implementation with matching values counts as equal.
 * hashCode folds the same three fields in the same order, which keeps it consistent with equals
 * for this class. toString interleaves literal pieces with the resolution, format and config.
 */
package camera.pipeline;

import android.util.Size;

import camera.model.CaptureConfig;

public final class ResolutionInfoValue extends CaptureTarget.Info {
    public final CaptureConfig config;
    public final int format;
    public final Size resolution;

    /**
     * Format is a plain int and is not validated; only the two references are checked.
     */
    public ResolutionInfoValue(Size size, int format, CaptureConfig config) {
        if (size != null) {
            this.resolution = size;
            this.format = format;
            // The fields above are already assigned, but a null config still ends in the exception
            // below, so the object never escapes.
            if (config != null) {
                this.config = config;
                return;
            }
            // Message for a null config, built from chained XOR starting at slot 1.
            char[] chars = new char[16];
            chars[1] = (char) (0x74a ^ 0x73f);
            chars[2] = (char) (chars[1] ^ 0x19);
            chars[15] = (char) (chars[2] ^ 9);
            chars[3] = (char) (chars[1] ^ 0x19);
            chars[13] = (char) (chars[2] ^ 8);
            chars[8] = (char) (chars[2] ^ 0x19);
            chars[6] = (char) (chars[1] ^ 0x10);
            chars[7] = (char) (chars[3] ^ 0x1d);
            chars[9] = (char) (chars[3] ^ 9);
            chars[14] = (char) (chars[3] ^ 0xb);
            chars[12] = (char) (chars[14] ^ 0x22);
            chars[0] = (char) (chars[2] ^ 0x22);
            chars[5] = (char) (chars[2] ^ 0x1e);
            chars[11] = (char) (chars[14] ^ 0x13);
            chars[4] = (char) (chars[11] ^ 0x54);
            chars[10] = (char) (chars[5] ^ 1);
            throw new NullPointerException(new String(chars).intern());
        }
        // Reached only when size is null; nothing has been assigned yet at this point.
        char[] chars2 = new char[9];
        chars2[1] = (char) (0xffffc07c ^ 0xffffc009);
        chars2[6] = (char) (chars2[1] ^ 0x1c);
        chars2[8] = (char) (chars2[6] ^ 0xc);
        chars2[3] = (char) (chars2[1] ^ 0x19);
        chars2[2] = (char) (chars2[6] ^ 5);
        chars2[5] = (char) (chars2[3] ^ 0x1f);
        chars2[7] = (char) (chars2[1] ^ 0xf);
        chars2[0] = (char) (chars2[1] ^ 0x3b);
        chars2[4] = (char) (chars2[6] ^ 0x49);
        throw new NullPointerException(new String(chars2).intern());
    }

    @Override // camera.pipeline.CaptureTarget.Info
    public int getFormat() {
        return this.format;
    }

    @Override // camera.pipeline.CaptureTarget.Info
    public CaptureConfig getConfig() {
        return this.config;
    }

    @Override // camera.pipeline.CaptureTarget.Info
    public Size getResolution() {
        return this.resolution;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CaptureTarget.Info) {
            CaptureTarget.Info other = (CaptureTarget.Info) obj;
            // The comparison order is resolution, format, config, and && stops at the first
            // mismatch.
            if (this.resolution.equals(other.getResolution()) && this.format == other.getFormat() && this.config.equals(other.getConfig())) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Three rounds of multiply by 1000003 with XOR, wrapping on overflow. Example with
        // resolution hash 0, format 0 and config hash 0: the first round gives 1000006000009,
        // which wraps to -721379959; XOR 0 leaves it unchanged; multiplying again and XOR-ing 0
        // gives the final value.
        return ((((this.resolution.hashCode() ^ 1000003) * 1000003) ^ this.format) * 1000003) ^ this.config.hashCode();
    }

    public String toString() {
        char[] chars = new char[8];
        chars[1] = (char) (0xf58 ^ 0xf36);
        chars[2] = (char) (chars[1] ^ 0x15);
        chars[6] = (char) (chars[2] ^ 0x1e);
        chars[3] = (char) (chars[1] ^ 0x1d);
        chars[7] = (char) (chars[1] ^ 0x53);
        chars[4] = (char) (chars[1] ^ 7);
        chars[5] = (char) (chars[7] ^ 0x47);
        chars[0] = (char) (chars[2] ^ 0x32);
        String prefix = new String(chars).intern();
        // Uses Size's own string form for the resolution.
        String valueOf = String.valueOf(this.resolution);
        char[] chars2 = new char[9];
        chars2[1] = (char) (0xffffa085 ^ 0xffffa0a5);
        chars2[3] = (char) (chars2[1] ^ 0x4f);
        chars2[7] = (char) (chars2[1] ^ 0x54);
        chars2[2] = (char) (chars2[3] ^ 9);
        chars2[6] = (char) (chars2[3] ^ 0xe);
        chars2[4] = (char) (chars2[1] ^ 0x52);
        chars2[5] = (char) (chars2[2] ^ 0xb);
        chars2[0] = (char) (chars2[2] ^ 0x4a);
        chars2[8] = (char) (chars2[1] ^ 0x1d);
        String separator = new String(chars2).intern();
        int i = this.format;
        char[] chars3 = new char[14];
        chars3[12] = (char) (0xfffff8b1 ^ 0xfffff8d4);
        chars3[3] = (char) (chars3[12] ^ 0);
        chars3[10] = (char) (chars3[12] ^ 1);
        chars3[2] = (char) (chars3[10] ^ 0x16);
        chars3[4] = (char) (chars3[2] ^ 3);
        chars3[13] = (char) (chars3[10] ^ 0x59);
        chars3[6] = (char) (chars3[10] ^ 1);
        chars3[1] = (char) (chars3[6] ^ 0x45);
        chars3[0] = (char) (chars3[13] ^ 0x11);
        chars3[8] = (char) (chars3[6] ^ 0x11);
        chars3[5] = (char) (chars3[4] ^ 4);
        chars3[11] = (char) (chars3[4] ^ 0x16);
        chars3[7] = (char) (chars3[13] ^ 0x4e);
        chars3[9] = (char) (chars3[13] ^ 0x78);
        String separator2 = new String(chars3).intern();
        String valueOf2 = String.valueOf(this.config);
        char[] chars4 = new char[1];
        chars4[0] = (char) (0xffffe916 ^ 0xffffe96b);
        // The output order is the prefix, the resolution, a separator, the format, a second
        // separator, the config and a closing character.
        return prefix + valueOf + separator + i + separator2 + valueOf2 + new String(chars4).intern();
    }
}
