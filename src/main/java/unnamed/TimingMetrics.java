/*
 * Immutable record of six long counters whose toString assembles a label and five separators, each
 * from a char array filled by an XOR chain, and appends every counter after its separator in
 * constructor order, closing with a brace.
 */
package unnamed;

public final class TimingMetrics {
    /**
     * Values are stored as given; nothing checks that minTime is not above maxTime or that counts
     * are non-negative.
     */
    public TimingMetrics(long minTime, long maxTime, long sampleCount, long sum, long sumSquares, long errors) {
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.sampleCount = sampleCount;
        this.sum = sum;
        this.sumSquares = sumSquares;
        this.errors = errors;
    }

    public final long minTime;
    public final long maxTime;
    public final long sampleCount;
    public final long sum;
    public final long sumSquares;
    public final long errors;

    @Override
    public final String toString() {
        // Slots are filled in dependency order, not index order: each later slot XORs one already
        // set, so moving a line above its source would read the zero char a new array holds.
        char[] header = new char[15];
        // The two constants share their high bits, which cancel in the XOR; the char cast keeps
        // the low 16 bits.
        header[0] = (char) (0xffffcd01 ^ 0xffffcd55);
        header[12] = (char) (header[0] ^ 0x26);
        header[5] = (char) (header[0] ^ 0x2f);
        header[3] = (char) (header[5] ^ 0x1e);
        header[2] = (char) (header[3] ^ 8);
        header[4] = (char) (header[2] ^ 0x1e);
        header[6] = (char) (header[5] ^ 0xf);
        header[14] = (char) (header[6] ^ 0x49);
        header[13] = (char) (header[12] ^ 6);
        header[7] = (char) (header[3] ^ 0x16);
        header[11] = (char) (header[12] ^ 0x13);
        header[8] = (char) (header[2] ^ 0x32);
        header[1] = (char) (header[11] ^ 8);
        header[10] = (char) (header[7] ^ 7);
        header[9] = (char) (header[0] ^ 0x27);
        // intern returns the pooled instance for equal strings, so every call yields the same
        // String object for this label.
        String prefix = new String(header).intern();
        // Each counter is appended as a decimal long right after the piece of text that precedes
        // it.
        StringBuilder builder = new StringBuilder(prefix).append(minTime);
        // Separators follow the same scheme with their own seed constants; each array's length
        // equals its separator's length, and every slot is written exactly once.
        char[] maxSeparator = new char[9];
        maxSeparator[4] = (char) (0xffff98b2 ^ 0xffff98ed);
        maxSeparator[8] = (char) (maxSeparator[4] ^ 0x62);
        maxSeparator[0] = (char) (maxSeparator[8] ^ 0x11);
        maxSeparator[2] = (char) (maxSeparator[0] ^ 0x58);
        maxSeparator[7] = (char) (maxSeparator[0] ^ 0x48);
        maxSeparator[6] = (char) (maxSeparator[8] ^ 0x53);
        maxSeparator[1] = (char) (maxSeparator[0] ^ 0xc);
        maxSeparator[3] = (char) (maxSeparator[1] ^ 0x53);
        maxSeparator[5] = (char) (maxSeparator[6] ^ 0xb);
        builder.append(new String(maxSeparator).intern()).append(maxTime);
        // Every separator is rebuilt on each toString call; only intern keeps one shared String
        // per distinct value.
        char[] countSeparator = new char[15];
        countSeparator[10] = (char) (0xffffdb85 ^ 0xffffdbf1);
        countSeparator[2] = (char) (countSeparator[10] ^ 1);
        countSeparator[14] = (char) (countSeparator[10] ^ 0x49);
        // XOR with 0 copies slot 10, so slots 4 and 10 hold the same char.
        countSeparator[4] = (char) (countSeparator[10] ^ 0);
        countSeparator[11] = (char) (countSeparator[14] ^ 0x5c);
        countSeparator[9] = (char) (countSeparator[10] ^ 7);
        countSeparator[13] = (char) (countSeparator[9] ^ 7);
        countSeparator[7] = (char) (countSeparator[13] ^ 0x11);
        countSeparator[6] = (char) (countSeparator[11] ^ 0xc);
        countSeparator[1] = (char) (countSeparator[13] ^ 0x54);
        countSeparator[5] = (char) (countSeparator[7] ^ 0xc);
        countSeparator[12] = (char) (countSeparator[10] ^ 6);
        countSeparator[0] = (char) (countSeparator[5] ^ 0x45);
        countSeparator[8] = (char) (countSeparator[0] ^ 0x73);
        countSeparator[3] = (char) (countSeparator[7] ^ 0x15);
        builder.append(new String(countSeparator).intern()).append(sampleCount);
        char[] sumSeparator = new char[13];
        sumSeparator[7] = (char) (0xffff90cc ^ 0xffff90a9);
        // XOR with 0 makes slot 9 a copy of slot 7.
        sumSeparator[9] = (char) (sumSeparator[7] ^ 0);
        sumSeparator[12] = (char) (sumSeparator[9] ^ 0x58);
        sumSeparator[0] = (char) (sumSeparator[12] ^ 0x11);
        sumSeparator[6] = (char) (sumSeparator[12] ^ 0x50);
        sumSeparator[10] = (char) (sumSeparator[0] ^ 0x42);
        sumSeparator[4] = (char) (sumSeparator[12] ^ 0x49);
        sumSeparator[8] = (char) (sumSeparator[9] ^ 0x3a);
        sumSeparator[11] = (char) (sumSeparator[8] ^ 0x3b);
        sumSeparator[2] = (char) (sumSeparator[4] ^ 1);
        sumSeparator[1] = (char) (sumSeparator[4] ^ 0x54);
        sumSeparator[5] = (char) (sumSeparator[10] ^ 7);
        sumSeparator[3] = (char) (sumSeparator[2] ^ 5);
        builder.append(new String(sumSeparator).intern()).append(sum);
        char[] sumSquaresSeparator = new char[14];
        sumSquaresSeparator[6] = (char) (0xffffeea9 ^ 0xffffeecd);
        sumSquaresSeparator[10] = (char) (sumSquaresSeparator[6] ^ 0xa);
        sumSquaresSeparator[4] = (char) (sumSquaresSeparator[6] ^ 0x3b);
        sumSquaresSeparator[2] = (char) (sumSquaresSeparator[10] ^ 0x1a);
        sumSquaresSeparator[9] = (char) (sumSquaresSeparator[10] ^ 7);
        sumSquaresSeparator[7] = (char) (sumSquaresSeparator[6] ^ 0xf);
        sumSquaresSeparator[5] = (char) (sumSquaresSeparator[7] ^ 0x18);
        sumSquaresSeparator[12] = (char) (sumSquaresSeparator[4] ^ 0x2b);
        sumSquaresSeparator[1] = (char) (sumSquaresSeparator[7] ^ 0x4b);
        sumSquaresSeparator[13] = (char) (sumSquaresSeparator[1] ^ 0x1d);
        sumSquaresSeparator[11] = (char) (sumSquaresSeparator[10] ^ 7);
        sumSquaresSeparator[3] = (char) (sumSquaresSeparator[7] ^ 0x18);
        sumSquaresSeparator[0] = (char) (sumSquaresSeparator[7] ^ 0x47);
        sumSquaresSeparator[8] = (char) (sumSquaresSeparator[0] ^ 0x73);
        builder.append(new String(sumSquaresSeparator).intern()).append(sumSquares);
        char[] errorsSeparator = new char[18];
        errorsSeparator[13] = (char) (0xffffde13 ^ 0xffffde7a);
        errorsSeparator[8] = (char) (errorsSeparator[13] ^ 0x36);
        errorsSeparator[1] = (char) (errorsSeparator[13] ^ 0x49);
        errorsSeparator[11] = (char) (errorsSeparator[1] ^ 0x4b);
        errorsSeparator[2] = (char) (errorsSeparator[1] ^ 0x55);
        errorsSeparator[10] = (char) (errorsSeparator[8] ^ 0x3b);
        // XOR with 0 makes slot 15 a copy of slot 13.
        errorsSeparator[15] = (char) (errorsSeparator[13] ^ 0);
        errorsSeparator[14] = (char) (errorsSeparator[13] ^ 7);
        errorsSeparator[6] = (char) (errorsSeparator[15] ^ 4);
        errorsSeparator[4] = (char) (errorsSeparator[15] ^ 0x1d);
        errorsSeparator[17] = (char) (errorsSeparator[13] ^ 0x54);
        errorsSeparator[0] = (char) (errorsSeparator[2] ^ 0x59);
        errorsSeparator[16] = (char) (errorsSeparator[15] ^ 0x1d);
        errorsSeparator[3] = (char) (errorsSeparator[14] ^ 0x1e);
        errorsSeparator[9] = (char) (errorsSeparator[15] ^ 0x1a);
        errorsSeparator[7] = (char) (errorsSeparator[11] ^ 0xe);
        errorsSeparator[12] = (char) (errorsSeparator[1] ^ 0x7f);
        errorsSeparator[5] = (char) (errorsSeparator[7] ^ 0xc);
        // The closing brace is appended as a single char after errors, the last counter.
        return builder.append(new String(errorsSeparator).intern()).append(errors).append('}').toString();
    }
}
