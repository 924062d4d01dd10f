/*
 * Integer helpers for modular arithmetic that keep results non-negative even when operands are
 * negative, in int and long forms. floorMod turns Java's sign-following remainder into a value in
 * [0, divisor) for a positive divisor. modDiff builds on it to get a difference modulo m, and
 * alignTo uses modDiff to shift an anchor onto the residue class of a value.
 */
package app.numeric;

public abstract class ModularMath {

    // (i - j) mod modulus, always in [0, modulus)
    public static final int modDiff(int i, int j, int modulus)
    {
        // Reducing each operand first keeps the inner difference within (-modulus, modulus), so
        // for a positive modulus the subtraction cannot overflow; the outer floorMod then lifts a
        // negative difference into range. Example: i=1, j=3, modulus=4 gives 1-3=-2, then 2.
        int k = floorMod(floorMod(i, modulus) - floorMod(j, modulus), modulus);
        return k;
    }

    // (a - b) mod modulus, always in [0, modulus)
    public static final long modDiff(long a, long b, long modulus)
    {
        long difference = floorMod(floorMod(a, modulus) - floorMod(b, modulus), modulus);
        return difference;
    }

    // Last value reachable from value towards anchor in steps of align
    public static final int alignTo(int value, int anchor, int align)
    {
        // Positive align lowers the anchor to the largest number not above it that matches value
        // modulo align. Negative align raises it to the smallest number not below it that matches
        // value modulo -align. No move happens when value >= anchor for positive align, or value
        // <= anchor for negative align. Example: value=10, anchor=17, align=4 gives
        // 17-modDiff(17,10,4) = 17-3 = 14; value=10, anchor=3, align=-4 gives 3+3 = 6.
        if(align <= 0) {
            if(align < 0) {
                if(value > anchor)
                    anchor += modDiff(value, anchor, -align);
            } else {
                // A zero align has no residue class, so it is rejected with
                // IllegalArgumentException; each slot of the 13-char message is XORed from a slot
                // set on an earlier line, so these assignments must keep their order.
                char chars[] = new char[13];
                chars[0] = (char)(0x285c ^ 0x280f);
                chars[8] = (char)(chars[0] ^ 0x29);
                chars[4] = (char)(chars[0] ^ 0x73);
                chars[10] = (char)(chars[0] ^ 0x21);
                chars[12] = (char)(chars[10] ^ 0x5c);
                chars[9] = (char)(chars[4] ^ 0x45);
                chars[1] = (char)(chars[10] ^ 6);
                chars[3] = (char)(chars[1] ^ 4);
                chars[7] = (char)(chars[0] ^ 0x73);
                chars[5] = (char)(chars[4] ^ 0x49);
                chars[2] = (char)(chars[8] ^ 0x1f);
                chars[6] = (char)(chars[2] ^ 0x16);
                chars[11] = (char)(chars[7] ^ 0x4f);
                String message = (new String(chars)).intern();
                throw new IllegalArgumentException(message);
            }
        } else
        if(value < anchor)
            anchor -= modDiff(anchor, value, align);
        return anchor;
    }

    // Last value reachable from value towards anchor in steps of align
    public static final long alignTo(long value, long anchor, long align)
    {
        // Same cases and results as the int overload, computed in long arithmetic.
        if(align <= 0L) {
            if(align < 0L) {
                if(value > anchor)
                    anchor += modDiff(value, anchor, -align);
            } else {
                char chars[] = new char[13];
                chars[10] = (char)(0xffffaa59 ^ 0xffffaa2b);
                chars[6] = (char)(chars[10] ^ 1);
                chars[0] = (char)(chars[6] ^ 0x20);
                chars[1] = (char)(chars[10] ^ 6);
                chars[4] = (char)(chars[6] ^ 0x53);
                chars[7] = (char)(chars[10] ^ 0x52);
                chars[5] = (char)(chars[0] ^ 0x3a);
                chars[2] = (char)(chars[5] ^ 0xc);
                chars[9] = (char)(chars[2] ^ 0);
                chars[11] = (char)(chars[10] ^ 0x1d);
                chars[8] = (char)(chars[11] ^ 0x15);
                chars[3] = (char)(chars[1] ^ 4);
                chars[12] = (char)(chars[10] ^ 0x5c);
                String message = (new String(chars)).intern();
                throw new IllegalArgumentException(message);
            }
        } else
        if(value < anchor)
            anchor -= modDiff(anchor, value, align);
        return anchor;
    }

    public static final int floorMod(int i, int j)
    {
        int k = i % j;
        // Java's % takes the sign of i, so a negative remainder is shifted up by j: -7 % 3 is -1,
        // giving 2. A zero j makes % throw ArithmeticException.
        k = k >= 0 ? k : j + k;
        return k;
    }

    public static final long floorMod(long value, long divisor)
    {
        // Same correction as the int form: -7 % 3 yields -1, and 3 + -1 gives 2.
        long result = value % divisor;
        result = result >= 0L ? result : (divisor + result);
        return result;
    }
}
