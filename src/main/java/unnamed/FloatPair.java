/*
 * Immutable pair of floats whose toString builds a label and a separator from char arrays filled
 * by XOR chains, then appends horizontal, the separator, vertical and a closing brace.
 */
package unnamed;

public final class FloatPair {
    /**
     * Both values are stored as given; nothing checks their range, so NaN and infinities are kept.
     */
    public FloatPair(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public final float horizontal;
    public final float vertical;

    @Override
    public final String toString() {
        // Each slot is derived by XOR from one set earlier, so the assignment order is a
        // dependency order; moving a line above its source would read the zero char a new array
        // holds.
        char[] header = new char[23];
        // The two constants share their high bits, which cancel in the XOR; the char cast keeps
        // the low 16 bits.
        header[18] = (char) (0xffffea32 ^ 0xffffea4a);
        header[5] = (char) (header[18] ^ 0x11);
        header[1] = (char) (header[18] ^ 0x16);
        header[9] = (char) (header[1] ^ 0x1d);
        header[11] = (char) (header[1] ^ 2);
        header[19] = (char) (header[1] ^ 0xa);
        header[7] = (char) (header[18] ^ 0x2a);
        header[12] = (char) (header[7] ^ 0x27);
        header[16] = (char) (header[7] ^ 0x3c);
        header[10] = (char) (header[7] ^ 0x3d);
        header[0] = (char) (header[11] ^ 0x2d);
        header[4] = (char) (header[19] ^ 0xb);
        header[20] = (char) (header[9] ^ 3);
        header[14] = (char) (header[4] ^ 6);
        header[13] = (char) (header[16] ^ 0x1a);
        header[2] = (char) (header[0] ^ 0x25);
        header[21] = (char) (header[11] ^ 5);
        header[17] = (char) (header[16] ^ 0x15);
        header[6] = (char) (header[0] ^ 0x25);
        header[22] = (char) (header[1] ^ 0x53);
        header[15] = (char) (header[9] ^ 0x1c);
        header[3] = (char) (header[10] ^ 0x1d);
        header[8] = (char) (header[7] ^ 0x37);
        String prefix = new String(header).intern();
        // Floats are appended in Float.toString form, e.g. 1.5f gives 1.5 and 1e10f gives 1.0E10.
        StringBuilder builder = new StringBuilder(prefix).append(horizontal);
        char[] verticalSeparator = new char[7];
        verticalSeparator[2] = (char) (0x32f5 ^ 0x328c);
        verticalSeparator[6] = (char) (verticalSeparator[2] ^ 0x44);
        verticalSeparator[3] = (char) (verticalSeparator[2] ^ 0x1d);
        verticalSeparator[1] = (char) (verticalSeparator[3] ^ 0x44);
        verticalSeparator[4] = (char) (verticalSeparator[2] ^ 9);
        verticalSeparator[5] = (char) (verticalSeparator[1] ^ 0x49);
        verticalSeparator[0] = (char) (verticalSeparator[1] ^ 0xc);
        return builder.append(new String(verticalSeparator).intern()).append(vertical).append('}').toString();
    }
}
