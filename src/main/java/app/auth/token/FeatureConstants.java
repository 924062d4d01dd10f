/*
 * Builds twelve Play services Feature constants when the class is first initialised, and gathers
 * them into one array. Each name comes from a private helper that turns an int seed into a char
 * array. The static block turns that array into an interned String and pairs it with a version
 * number. The helpers share no state: each fills a fresh array from its seed and returns it. The
 * block must assign all twelve fields before building allFeatures, which lists them in field
 * order.
 */
package app.auth.token;

import com.google.android.gms.common.Feature;

/**
 * Abstract and holding only static members, so it serves as a constant holder that cannot be
 * instantiated directly.
 */
public abstract class FeatureConstants {
    /**
     * Each Feature field is assigned exactly once in the static block below, from a computed name
     * and a fixed version.
     */
    public static final Feature featureA;
    public static final Feature featureB;
    public static final Feature featureC;
    public static final Feature featureD;
    public static final Feature featureE;
    public static final Feature featureF;
    public static final Feature featureG;
    public static final Feature featureH;
    public static final Feature featureI;
    public static final Feature featureJ;
    public static final Feature featureK;
    public static final Feature featureL;
    /**
     * Holds the same twelve instances as the fields, in order featureA through featureL, for
     * callers that need them all at once.
     */
    public static final Feature[] allFeatures;
    static {
        // Feature names are decoded from their seeds at class initialisation
        char[] charsA = decodeChars4(1608009106+505354112-96);
        // intern() makes equal name strings share one pooled instance, so reference comparisons
        // elsewhere would match.
        String strA = new String(charsA).intern();
        // The second Feature argument is the version; featureA uses 1.
        featureA = new Feature(strA, 1L);

        char[] charsB = decodeChars5(1157935668-69099653-20);
        String strB = new String(charsB).intern();
        // featureB carries version 6, unlike most of its siblings.
        featureB = new Feature(strB, 6L);

        // Each field has its own helper because each helper fixes a different array length and XOR
        // chain; swapping helpers would produce a different name.
        char[] charsC = decodeChars1(1075544827+469066971+31);
        String strC = new String(charsC).intern();
        featureC = new Feature(strC, 1L);

        char[] charsD = decodeChars2(593472299+379694456-4);
        String strD = new String(charsD).intern();
        // featureD is published at version 8.
        featureD = new Feature(strD, 8L);

        // Subtraction binds tighter than XOR, so the difference is computed first and then XORed
        // with the hex mask.
        char[] charsE = decodeChars11(-71-1182026480 ^ 0xdfd73f36);
        String strE = new String(charsE).intern();
        featureE = new Feature(strE, 1L);

        char[] charsF = decodeChars7(241401553+1055262165+60);
        String strF = new String(charsF).intern();
        featureF = new Feature(strF, 1L);

        // Here the parentheses force the XOR first, then 42 is added.
        char[] charsG = decodeChars10((0x2fb10ec ^ 0x2518580a) + 42);
        String strG = new String(charsG).intern();
        featureG = new Feature(strG, 1L);

        char[] charsH = decodeChars3((0xea218c3 ^ 0x22f4a3aa) + 23);
        String strH = new String(charsH).intern();
        featureH = new Feature(strH, 1L);

        // The XOR runs first, then 95 is subtracted.
        char[] charsI = decodeChars8((0x3e4d035e ^ 0x5f770c88) - 95);
        String strI = new String(charsI).intern();
        // featureI uses version 2.
        featureI = new Feature(strI, 2L);

        char[] charsJ = decodeChars6((0x6fc38a9b ^ 0x38b1cf97) - 86);
        String strJ = new String(charsJ).intern();
        // featureJ uses version 3.
        featureJ = new Feature(strJ, 3L);

        char[] charsK = decodeChars9(1228533616-518406155+75);
        String strK = new String(charsK).intern();
        featureK = new Feature(strK, 1L);

        // As with featureE, the subtraction happens before the XOR because of operator precedence.
        char[] charsL = decodeChars12(15-1902777537 ^ 0xdc3e88ee);
        String strL = new String(charsL).intern();
        featureL = new Feature(strL, 1L);

        // Built last, after all twelve fields are set; creating it earlier in the block would
        // store nulls for fields not yet assigned.
        allFeatures = new Feature[]{featureA, featureB, featureC, featureD, featureE,
                                  featureF, featureG, featureH, featureI, featureJ,
                                  featureK, featureL};
    }

    /**
     * Produces a 27-char array. c[21] is set first from the seed, and each later element is an XOR
     * of an element already set with a small constant. The (char) cast keeps only the low 16 bits,
     * so only the low half of the mask affects the result. Example: if c[21] holds x, then c[23]
     * is x^11 and c[2] is (x^11)^4, which is x^15. Statement order matters. Moving a line before
     * the line that sets the element it reads would read the default '\0' instead.
     */
    private static char[] decodeChars1(int seed) {
        char[] c = new char[27];
        c[21] = (char)(seed ^ 0xffffe799);
        c[23] = (char)(c[21] ^ 11);
        c[8] = (char)(c[21] ^ 8);
        c[16] = (char)(c[8] ^ 0x12);
        c[12] = (char)(c[23] ^ 0x38);
        c[13] = (char)(c[21] ^ 0x1f);
        c[26] = (char)(c[12] ^ 0x26);
        c[2] = (char)(c[23] ^ 4);
        c[15] = (char)(c[23] ^ 0x15);
        c[10] = (char)(c[21] ^ 0x18);
        c[24] = (char)(c[21] ^ 0xd);
        c[1] = (char)(c[12] ^ 0x3c);
        c[0] = (char)(c[21] ^ 0xd);
        c[25] = (char)(c[24] ^ 2);
        c[18] = (char)(c[12] ^ 0x3c);
        c[5] = (char)(c[1] ^ 0xd);
        c[3] = (char)(c[1] ^ 0xc);
        // XOR with 0 simply copies c[12] into c[7].
        c[7] = (char)(c[12] ^ 0);
        c[11] = (char)(c[7] ^ 0x3e);
        c[17] = (char)(c[5] ^ 7);
        c[9] = (char)(c[21] ^ 0xd);
        c[19] = (char)(c[13] ^ 0x16);
        c[20] = (char)(c[11] ^ 0x3e);
        c[6] = (char)(c[0] ^ 0x15);
        c[22] = (char)(c[13] ^ 0x16);
        c[4] = (char)(c[10] ^ 1);
        c[14] = (char)(c[16] ^ 0x13);
        return c;
    }

    /**
     * Produces 26 chars anchored at c[18], which takes the low 16 bits of seed XOR 0x58fc. Every
     * other slot chains from slots set earlier.
     */
    private static char[] decodeChars2(int seed) {
        char[] c = new char[26];
        c[18] = (char)(seed ^ 0x58fc);
        c[4] = (char)(c[18] ^ 0x16);
        c[10] = (char)(c[18] ^ 0x17);
        // An XOR with 0 duplicates c[10], so c[6] and c[21] equal c[10].
        c[6] = (char)(c[10] ^ 0);
        c[3] = (char)(c[18] ^ 0xc);
        c[13] = (char)(c[4] ^ 6);
        c[21] = (char)(c[10] ^ 0);
        c[11] = (char)(c[6] ^ 0x15);
        c[7] = (char)(c[13] ^ 0x2c);
        c[14] = (char)(c[4] ^ 0x10);
        c[19] = (char)(c[11] ^ 4);
        c[23] = (char)(c[19] ^ 0xe);
        c[17] = (char)(c[7] ^ 0x36);
        c[9] = (char)(c[13] ^ 0x12);
        c[25] = (char)(c[9] ^ 0xf);
        c[0] = (char)(c[23] ^ 0xa);
        c[2] = (char)(c[17] ^ 0xa);
        c[24] = (char)(c[9] ^ 4);
        c[8] = (char)(c[11] ^ 5);
        c[16] = (char)(c[24] ^ 0x13);
        c[12] = (char)(c[19] ^ 0x3a);
        c[5] = (char)(c[0] ^ 0xf);
        c[1] = (char)(c[17] ^ 0xa);
        c[22] = (char)(c[7] ^ 0x30);
        c[20] = (char)(c[12] ^ 0);
        c[15] = (char)(c[10] ^ 6);
        return c;
    }

    /**
     * Produces 24 chars anchored at c[0]. The mask's upper bits are discarded by the char cast,
     * leaving only its low 16 bits to matter.
     */
    private static char[] decodeChars3(int seed) {
        char[] c = new char[24];
        c[0] = (char)(seed ^ 0xffffbbe7);
        c[5] = (char)(c[0] ^ 3);
        c[16] = (char)(c[5] ^ 9);
        c[13] = (char)(c[5] ^ 0x1d);
        c[21] = (char)(c[13] ^ 0x18);
        c[12] = (char)(c[0] ^ 0x15);
        c[23] = (char)(c[16] ^ 4);
        c[10] = (char)(c[23] ^ 4);
        c[6] = (char)(c[16] ^ 0x32);
        c[9] = (char)(c[16] ^ 4);
        c[15] = (char)(c[9] ^ 0xc);
        c[11] = (char)(c[23] ^ 8);
        c[20] = (char)(c[13] ^ 0x26);
        c[1] = (char)(c[0] ^ 6);
        c[2] = (char)(c[10] ^ 4);
        c[4] = (char)(c[16] ^ 4);
        c[7] = (char)(c[16] ^ 0x1d);
        c[3] = (char)(c[2] ^ 8);
        c[19] = (char)(c[7] ^ 0x1c);
        c[8] = (char)(c[20] ^ 0x2d);
        c[22] = (char)(c[13] ^ 9);
        c[14] = (char)(c[2] ^ 0x36);
        c[17] = (char)(c[15] ^ 4);
        c[18] = (char)(c[17] ^ 8);
        return c;
    }

    /**
     * Produces 22 chars anchored at c[21]. c[13] and c[0] are plain copies through XOR with 0.
     */
    private static char[] decodeChars4(int seed) {
        char[] c = new char[22];
        c[21] = (char)(seed ^ 0x5cdb);
        c[13] = (char)(c[21] ^ 0);
        c[14] = (char)(c[21] ^ 5);
        c[9] = (char)(c[13] ^ 8);
        c[5] = (char)(c[21] ^ 7);
        c[8] = (char)(c[14] ^ 0xf);
        c[16] = (char)(c[5] ^ 0x1a);
        c[4] = (char)(c[16] ^ 1);
        c[20] = (char)(c[4] ^ 5);
        c[19] = (char)(c[14] ^ 0xd);
        c[15] = (char)(c[14] ^ 5);
        c[6] = (char)(c[8] ^ 0x17);
        c[10] = (char)(c[9] ^ 0x11);
        c[17] = (char)(c[19] ^ 0x18);
        c[0] = (char)(c[9] ^ 0);
        c[12] = (char)(c[0] ^ 3);
        c[11] = (char)(c[16] ^ 0x15);
        c[3] = (char)(c[11] ^ 0xe);
        c[1] = (char)(c[6] ^ 0x17);
        c[7] = (char)(c[11] ^ 0x3e);
        c[2] = (char)(c[14] ^ 0xf);
        c[18] = (char)(c[15] ^ 0x36);
        return c;
    }

    /**
     * Produces 20 chars anchored at c[4], set from seed XOR 0x51ee. c[7] and c[12] both equal
     * c[4]^0x2a.
     */
    private static char[] decodeChars5(int seed) {
        char[] c = new char[20];
        c[4] = (char)(seed ^ 0x51ee);
        c[12] = (char)(c[4] ^ 0x2a);
        c[10] = (char)(c[4] ^ 1);
        c[17] = (char)(c[12] ^ 0x36);
        c[1] = (char)(c[10] ^ 0x17);
        c[13] = (char)(c[10] ^ 7);
        c[11] = (char)(c[17] ^ 8);
        c[0] = (char)(c[12] ^ 0x3e);
        c[15] = (char)(c[1] ^ 0x11);
        c[2] = (char)(c[1] ^ 0);
        c[3] = (char)(c[2] ^ 0xc);
        c[9] = (char)(c[3] ^ 0xe);
        c[18] = (char)(c[11] ^ 2);
        c[5] = (char)(c[12] ^ 0x31);
        c[16] = (char)(c[0] ^ 0x17);
        c[8] = (char)(c[13] ^ 0x17);
        c[6] = (char)(c[13] ^ 7);
        c[19] = (char)(c[3] ^ 0xa);
        c[14] = (char)(c[17] ^ 0xc);
        c[7] = (char)(c[4] ^ 0x2a);
        return c;
    }

    /**
     * Produces 25 chars anchored at c[7]. c[18] copies c[23] through XOR with 0.
     */
    private static char[] decodeChars6(int seed) {
        char[] c = new char[25];
        c[7] = (char)(seed ^ 0x44d7);
        c[19] = (char)(c[7] ^ 0x3e);
        c[14] = (char)(c[19] ^ 0x2d);
        c[11] = (char)(c[14] ^ 0x2d);
        c[22] = (char)(c[19] ^ 0x34);
        c[12] = (char)(c[7] ^ 0x12);
        c[23] = (char)(c[14] ^ 0x17);
        c[0] = (char)(c[14] ^ 0x15);
        c[18] = (char)(c[23] ^ 0);
        c[4] = (char)(c[23] ^ 9);
        c[16] = (char)(c[4] ^ 5);
        c[17] = (char)(c[14] ^ 0x11);
        c[2] = (char)(c[19] ^ 0x30);
        c[10] = (char)(c[17] ^ 0xb);
        c[13] = (char)(c[7] ^ 4);
        c[6] = (char)(c[17] ^ 0x3c);
        c[24] = (char)(c[23] ^ 0xb);
        c[9] = (char)(c[13] ^ 0x11);
        c[3] = (char)(c[22] ^ 0xc);
        c[15] = (char)(c[3] ^ 0x11);
        c[5] = (char)(c[2] ^ 0xa);
        c[21] = (char)(c[17] ^ 0xc);
        c[1] = (char)(c[14] ^ 0x1d);
        c[8] = (char)(c[13] ^ 0x10);
        c[20] = (char)(c[1] ^ 0x1b);
        return c;
    }

    /**
     * Produces the shortest array, 11 chars, anchored at c[1]. As elsewhere, only the low 16 bits
     * of seed XOR mask survive the cast.
     */
    private static char[] decodeChars7(int seed) {
        char[] c = new char[11];
        c[1] = (char)(seed ^ 0xffff848d);
        c[9] = (char)(c[1] ^ 1);
        c[4] = (char)(c[1] ^ 6);
        c[7] = (char)(c[9] ^ 0x1d);
        c[3] = (char)(c[9] ^ 8);
        c[0] = (char)(c[4] ^ 0xa);
        c[6] = (char)(c[3] ^ 0x39);
        c[2] = (char)(c[6] ^ 0x31);
        c[10] = (char)(c[7] ^ 0x10);
        c[8] = (char)(c[2] ^ 0x17);
        c[5] = (char)(c[7] ^ 0x14);
        return c;
    }

    /**
     * Produces 28 chars anchored at c[16]. Several slots coincide: c[11] and c[6] both equal
     * c[16]^0x36, and c[22] and c[21] copy c[17].
     */
    private static char[] decodeChars8(int seed) {
        char[] c = new char[28];
        c[16] = (char)(seed ^ 0xf1e);
        c[17] = (char)(c[16] ^ 0xa);
        c[25] = (char)(c[16] ^ 7);
        c[11] = (char)(c[16] ^ 0x36);
        c[6] = (char)(c[16] ^ 0x36);
        c[4] = (char)(c[17] ^ 0xf);
        c[1] = (char)(c[17] ^ 0xc);
        c[20] = (char)(c[16] ^ 8);
        c[19] = (char)(c[11] ^ 0);
        c[3] = (char)(c[20] ^ 6);
        c[15] = (char)(c[3] ^ 0x11);
        c[22] = (char)(c[17] ^ 0);
        c[12] = (char)(c[25] ^ 0x1d);
        c[2] = (char)(c[16] ^ 6);
        c[0] = (char)(c[16] ^ 0xe);
        c[14] = (char)(c[12] ^ 1);
        c[27] = (char)(c[14] ^ 1);
        c[5] = (char)(c[3] ^ 2);
        c[8] = (char)(c[3] ^ 0x12);
        c[24] = (char)(c[16] ^ 0x1c);
        c[7] = (char)(c[1] ^ 0xe);
        c[18] = (char)(c[24] ^ 0x10);
        c[9] = (char)(c[11] ^ 0x2b);
        c[26] = (char)(c[18] ^ 0x11);
        c[10] = (char)(c[6] ^ 0x37);
        c[23] = (char)(c[11] ^ 0x30);
        c[21] = (char)(c[17] ^ 0);
        c[13] = (char)(c[7] ^ 4);
        return c;
    }

    /**
     * Produces 12 chars anchored at c[0]. c[3] copies c[8] through XOR with 0.
     */
    private static char[] decodeChars9(int seed) {
        char[] c = new char[12];
        c[0] = (char)(seed ^ 0xffffafd8);
        c[2] = (char)(c[0] ^ 0xa);
        c[6] = (char)(c[2] ^ 6);
        c[9] = (char)(c[2] ^ 3);
        c[7] = (char)(c[0] ^ 0xd);
        c[8] = (char)(c[0] ^ 0x37);
        c[3] = (char)(c[8] ^ 0);
        c[11] = (char)(c[7] ^ 0xc);
        c[5] = (char)(c[8] ^ 0x30);
        c[10] = (char)(c[3] ^ 0x2f);
        c[1] = (char)(c[7] ^ 0x10);
        c[4] = (char)(c[10] ^ 0x1d);
        return c;
    }

    /**
     * Produces 18 chars anchored at c[5]. c[1] copies it directly, so c[6] and c[9] could be
     * written from either slot with the same result.
     */
    private static char[] decodeChars10(int seed) {
        char[] c = new char[18];
        c[5] = (char)(seed ^ 0x4975);
        c[3] = (char)(c[5] ^ 0xc);
        c[8] = (char)(c[5] ^ 6);
        c[1] = (char)(c[5] ^ 0);
        c[6] = (char)(c[1] ^ 0x3a);
        c[7] = (char)(c[3] ^ 8);
        c[4] = (char)(c[7] ^ 2);
        c[14] = (char)(c[4] ^ 0x3c);
        c[17] = (char)(c[7] ^ 8);
        c[15] = (char)(c[5] ^ 4);
        c[11] = (char)(c[3] ^ 0x1c);
        c[0] = (char)(c[3] ^ 0xd);
        c[10] = (char)(c[11] ^ 0x1a);
        c[13] = (char)(c[10] ^ 0x1b);
        c[9] = (char)(c[1] ^ 6);
        c[16] = (char)(c[0] ^ 0x14);
        c[12] = (char)(c[17] ^ 7);
        c[2] = (char)(c[5] ^ 0x13);
        return c;
    }

    /**
     * Produces 31 chars anchored at c[22], and c[2] copies c[18]. The chain reaches deep: c[9]
     * depends on c[7], which depends on c[23], then c[14], c[3] and c[29], and finally the anchor.
     */
    private static char[] decodeChars11(int seed) {
        char[] c = new char[31];
        c[22] = (char)(seed ^ 0xffff8b96);
        c[29] = (char)(c[22] ^ 0x1d);
        c[18] = (char)(c[29] ^ 0x17);
        c[11] = (char)(c[18] ^ 2);
        c[3] = (char)(c[29] ^ 0x1b);
        c[2] = (char)(c[18] ^ 0);
        c[30] = (char)(c[29] ^ 0xd);
        c[14] = (char)(c[3] ^ 0xa);
        c[26] = (char)(c[14] ^ 0xc);
        c[25] = (char)(c[30] ^ 0x1b);
        c[13] = (char)(c[3] ^ 0x1c);
        c[23] = (char)(c[14] ^ 0x16);
        c[16] = (char)(c[23] ^ 5);
        c[17] = (char)(c[3] ^ 6);
        c[8] = (char)(c[26] ^ 0xd);
        c[24] = (char)(c[25] ^ 0xb);
        c[21] = (char)(c[2] ^ 0x15);
        c[27] = (char)(c[3] ^ 3);
        c[10] = (char)(c[30] ^ 0xd);
        c[1] = (char)(c[23] ^ 0x10);
        c[4] = (char)(c[22] ^ 0x1c);
        c[20] = (char)(c[21] ^ 0x29);
        c[6] = (char)(c[20] ^ 0x2b);
        c[15] = (char)(c[16] ^ 4);
        c[19] = (char)(c[2] ^ 6);
        c[28] = (char)(c[21] ^ 0x1f);
        c[12] = (char)(c[30] ^ 0x26);
        c[0] = (char)(c[26] ^ 8);
        c[7] = (char)(c[23] ^ 0x2c);
        c[9] = (char)(c[7] ^ 0x3e);
        c[5] = (char)(c[3] ^ 1);
        return c;
    }

    /**
     * Produces the longest array, 34 chars, anchored at c[2]. c[29] and c[25] are both c[2]^0x1b,
     * so they hold the same char. c[15] then copies c[25].
     */
    private static char[] decodeChars12(int seed) {
        char[] c = new char[34];
        c[2] = (char)(seed ^ 0x63d2);
        c[29] = (char)(c[2] ^ 0x1b);
        c[16] = (char)(c[29] ^ 0xc);
        c[8] = (char)(c[16] ^ 0xa);
        c[6] = (char)(c[8] ^ 0xc);
        c[25] = (char)(c[2] ^ 0x1b);
        c[3] = (char)(c[29] ^ 2);
        c[12] = (char)(c[25] ^ 0x36);
        c[4] = (char)(c[6] ^ 0x3c);
        c[15] = (char)(c[25] ^ 0);
        c[22] = (char)(c[15] ^ 0x36);
        c[33] = (char)(c[29] ^ 0xd);
        c[9] = (char)(c[6] ^ 0x16);
        c[31] = (char)(c[33] ^ 0x10);
        c[7] = (char)(c[29] ^ 0xa);
        c[0] = (char)(c[29] ^ 0x1e);
        c[19] = (char)(c[16] ^ 0x3a);
        c[30] = (char)(c[16] ^ 0x16);
        c[13] = (char)(c[30] ^ 0x10);
        c[1] = (char)(c[25] ^ 6);
        c[17] = (char)(c[19] ^ 0x31);
        c[23] = (char)(c[4] ^ 0x28);
        c[32] = (char)(c[4] ^ 0x3a);
        c[21] = (char)(c[2] ^ 1);
        c[18] = (char)(c[12] ^ 0x2b);
        c[5] = (char)(c[30] ^ 0x12);
        c[24] = (char)(c[1] ^ 7);
        c[26] = (char)(c[32] ^ 0x11);
        c[28] = (char)(c[1] ^ 3);
        c[20] = (char)(c[30] ^ 0x1a);
        c[27] = (char)(c[9] ^ 0x10);
        c[10] = (char)(c[31] ^ 0x1a);
        c[11] = (char)(c[15] ^ 0x1d);
        c[14] = (char)(c[5] ^ 0xd);
        return c;
    }
}
