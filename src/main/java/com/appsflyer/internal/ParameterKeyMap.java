/*
 * Builds, in its constructor, a fixed table of 22 string pairs, with every key and value computed
 * from integer constants at run time. For each entry the constructor forms a two-char key, calls
 * one private static helper with a constant int seed, copies the returned char array into a
 * String, interns both and puts them. Each helper XORs the seed with its own constant to get one
 * char, then fills the remaining slots by XORing an earlier slot with a small constant, so one
 * seed fixes the whole value. The helpers share no state and are called only from the constructor.
 */
package com.appsflyer.internal;

import java.util.HashMap;

/**
 * Map of obfuscated two-character keys to obfuscated values; every value is
 * rebuilt from a seed by one of the private helpers below.
 */
public final class ParameterKeyMap extends HashMap<String, String> {
    private Object source;

    /**
     * Fills the map in one pass of independent blocks: each allocates a new two-char key, sets one
     * char from a constant and the other from the first by XOR, then puts the key with the
     * helper's output. Nothing is read back, so no block depends on another.
     */
    public ParameterKeyMap(Object source) {
        // Starts from HashMap's default 16 buckets and 0.75 load factor, so the 13th put passes
        // the 12-entry threshold and doubles the table to 32; with 22 entries no second resize
        // follows.
        super();
        this.source = source;
        char[] key = new char[2];
        // Both operands share their high byte, so the XOR cancels it and leaves a value below
        // 0x100 that fits the char unchanged.
        key[0] = (char) (0x6c79 ^ 0x6c18);
        // XOR with 0 copies the char, so this first key is one character written twice.
        key[1] = (char) (key[0] ^ 0);
        // Subtraction binds tighter than ^, so the seed is (34 - 974528104) ^ 0xdfd459e3, folded
        // into one int constant at compile time. new String copies the returned array, and
        // intern() returns the pooled instance, so equal strings elsewhere in the program share
        // one object.
        put(new String(key).intern(), new String(firstValue(34 - 974528104 ^ 0xdfd459e3)).intern());
        key = new char[2];
        // The 0xffff upper halves of the two operands cancel in the XOR, so only the low bits
        // remain and the cast to char loses nothing.
        key[0] = (char) (0xffffbace ^ 0xffffbaaf);
        key[1] = (char) (key[0] ^ 3);
        // Parentheses force the XOR before subtracting 121, the reverse of the order used for the
        // seed above.
        put(new String(key).intern(), new String(secondValue((0x73f7acb1 ^ 0x6ef711f9) - 121)).intern());
        key = new char[2];
        // Some blocks write key[1] first and derive key[0] from it; XOR is its own inverse, so the
        // relation between the two chars is the same whichever slot is set first.
        key[1] = (char) (0xffff9621 ^ 0xffff9642);
        key[0] = (char) (key[1] ^ 2);
        put(new String(key).intern(), new String(thirdValue(-14 - 1919005279 ^ 0xce9319b9)).intern());
        key = new char[2];
        key[0] = (char) (0xffff8441 ^ 0xffff8420);
        key[1] = (char) (key[0] ^ 5);
        // 2046941319 - 1629875821 + 92 = 417065590, well inside int range.
        put(new String(key).intern(), new String(fourthValue(2046941319 - 1629875821 + 92)).intern());
        key = new char[2];
        key[0] = (char) (0xffffa180 ^ 0xffffa1e1);
        key[1] = (char) (key[0] ^ 4);
        put(new String(key).intern(), new String(fifthValue(-122 - 612604098 ^ 0xfe571a8a)).intern());
        key = new char[2];
        key[0] = (char) (0x4720 ^ 0x4741);
        key[1] = (char) (key[0] ^ 7);
        put(new String(key).intern(), new String(sixthValue((0x1cca67f5 ^ 0x38edb98b) + 35)).intern());
        key = new char[2];
        key[0] = (char) (0xffffd16a ^ 0xffffd10b);
        key[1] = (char) (key[0] ^ 6);
        // Subtracting a negative adds: 507895943 + 1018075284 - 13 = 1525971214, still below
        // Integer.MAX_VALUE.
        put(new String(key).intern(), new String(seventhValue(507895943 - -1018075284 - 13)).intern());
        key = new char[2];
        key[1] = (char) (0x6dd9 ^ 0x6db1);
        key[0] = (char) (key[1] ^ 9);
        put(new String(key).intern(), new String(eighthValue(318686565 + 1201519442 - 63)).intern());
        key = new char[2];
        key[1] = (char) (0x778a ^ 0x77e3);
        key[0] = (char) (key[1] ^ 8);
        put(new String(key).intern(), new String(ninthValue(1702756952 + 395772 - 27)).intern());
        key = new char[2];
        key[0] = (char) (0xffffa193 ^ 0xffffa1f2);
        key[1] = (char) (key[0] ^ 0xb);
        put(new String(key).intern(), new String(tenthValue(109228949 - -1526679098 - 39)).intern());
        key = new char[2];
        key[1] = (char) (0x77b8 ^ 0x77d3);
        key[0] = (char) (key[1] ^ 0xa);
        put(new String(key).intern(), new String(eleventhValue(52 - 405917212 ^ 0xca56152e)).intern());
        key = new char[2];
        key[0] = (char) (0xfffff26f ^ 0xfffff20e);
        key[1] = (char) (key[0] ^ 0xd);
        put(new String(key).intern(), new String(twelfthValue((0x69976cce ^ 0x75297bf) - 105)).intern());
        key = new char[2];
        key[1] = (char) (0xffff82c8 ^ 0xffff82a5);
        key[0] = (char) (key[1] ^ 0xc);
        put(new String(key).intern(), new String(thirteenthValue(56 - 1295721152 ^ 0xabb2b44e)).intern());
        key = new char[2];
        key[1] = (char) (0xffffc226 ^ 0xffffc248);
        key[0] = (char) (key[1] ^ 0xf);
        put(new String(key).intern(), new String(fourteenthValue(68 - 1988390155 ^ 0xcf28884e)).intern());
        key = new char[2];
        key[1] = (char) (0xfffff88f ^ 0xfffff8e0);
        key[0] = (char) (key[1] ^ 0xe);
        put(new String(key).intern(), new String(fifteenthValue(1299131576 - -39420536 + 15)).intern());
        key = new char[2];
        key[1] = (char) (0xffffa634 ^ 0xffffa644);
        key[0] = (char) (key[1] ^ 0x11);
        put(new String(key).intern(), new String(sixteenthValue(1555661608 - 1403041070 + 97)).intern());
        key = new char[2];
        key[0] = (char) (0x5b6d ^ 0x5b0c);
        key[1] = (char) (key[0] ^ 0x10);
        // 576120067 + 1569085513 - 36 = 2145205544, just under Integer.MAX_VALUE; even if it
        // wrapped, int arithmetic is modulo 2^32, so the low 16 bits the helper keeps would not
        // change.
        put(new String(key).intern(), new String(seventeenthValue(576120067 + 1569085513 - 36)).intern());
        key = new char[2];
        key[1] = (char) (0x5764 ^ 0x5716);
        key[0] = (char) (key[1] ^ 0x13);
        put(new String(key).intern(), new String(eighteenthValue(1144822476 + 531728146 + 18)).intern());
        key = new char[2];
        key[0] = (char) (0xffffded0 ^ 0xffffdeb1);
        key[1] = (char) (key[0] ^ 0x12);
        put(new String(key).intern(), new String(nineteenthValue(30 - 43715500 ^ 0x87b43acc)).intern());
        key = new char[2];
        key[1] = (char) (0x4742 ^ 0x4736);
        key[0] = (char) (key[1] ^ 0x15);
        put(new String(key).intern(), new String(twentiethValue(1304343373 - 28603593 + 69)).intern());
        key = new char[2];
        key[1] = (char) (0xfffffb3c ^ 0xfffffb49);
        key[0] = (char) (key[1] ^ 0x14);
        put(new String(key).intern(), new String(twentyFirstValue(1813652088 - 87143706 - 101)).intern());
        key = new char[2];
        key[1] = (char) (0x6891 ^ 0x68e7);
        key[0] = (char) (key[1] ^ 0x17);
        // In all 22 blocks the first key char comes out the same, and the second differs from it
        // by a distinct XOR offset from 0 to 0x17, so no key repeats and no put replaces an
        // earlier entry.
        put(new String(key).intern(), new String(twentySecondValue(-37 - 1661510593 ^ 0xf8fdbb05)).intern());
    }

    /**
     * Returns a new 24-char array derived from n, with slot 18 as the seed slot and every other
     * slot an earlier slot XOR a constant. For example, [5] = [18] ^ 3 and [19] = [18] ^ 5, so [5]
     * ^ [19] is always 6, whatever n is.
     */
    private static char[] twentySecondValue(int n) {
        char[] charArray = new char[24];
        // The (char) cast keeps only the low 16 bits of 59251 ^ n, so seed bits above bit 15 never
        // reach the result.
        charArray[18] = (char)(59251 ^ n);
        charArray[5] = (char)(charArray[18] ^ 3);
        charArray[2] = (char)(charArray[5] ^ 65);
        charArray[3] = (char)(charArray[18] ^ 28);
        charArray[9] = (char)(charArray[5] ^ 27);
        charArray[13] = (char)(charArray[2] ^ 91);
        charArray[22] = (char)(charArray[13] ^ 67);
        charArray[12] = (char)(charArray[13] ^ 5);
        charArray[15] = (char)(charArray[13] ^ 20);
        charArray[20] = (char)(charArray[9] ^ 7);
        charArray[7] = (char)(charArray[15] ^ 20);
        charArray[11] = (char)(charArray[5] ^ 12);
        charArray[21] = (char)(charArray[2] ^ 90);
        charArray[4] = (char)(charArray[2] ^ 92);
        charArray[17] = (char)(charArray[4] ^ 27);
        charArray[0] = (char)(charArray[13] ^ 7);
        charArray[16] = (char)(charArray[4] ^ 16);
        charArray[6] = (char)(charArray[18] ^ 8);
        charArray[8] = (char)(charArray[20] ^ 16);
        charArray[10] = (char)(charArray[0] ^ 92);
        charArray[1] = (char)(charArray[4] ^ 29);
        charArray[14] = (char)(charArray[7] ^ 91);
        charArray[23] = (char)(charArray[16] ^ 86);
        charArray[19] = (char)(charArray[18] ^ 5);
        return charArray;
    }

    /**
     * Fills 24 chars from a seed at slot 5. Several slots repeat: [2] and [14] are both [12] ^ 94,
     * [9] and [21] are both [5] ^ 27, and [8] = [11] ^ 0 copies [11]. Changing one constant of
     * such a pair breaks that equality.
     */
    private static char[] twentyFirstValue(int n) {
        char[] charArray = new char[24];
        charArray[5] = (char)(27798 ^ n);
        charArray[9] = (char)(charArray[5] ^ 27);
        charArray[20] = (char)(charArray[9] ^ 7);
        charArray[11] = (char)(charArray[20] ^ 16);
        charArray[12] = (char)(charArray[20] ^ 3);
        charArray[15] = (char)(charArray[11] ^ 2);
        charArray[14] = (char)(charArray[12] ^ 94);
        charArray[4] = (char)(charArray[12] ^ 2);
        charArray[7] = (char)(charArray[12] ^ 5);
        charArray[17] = (char)(charArray[14] ^ 71);
        charArray[18] = (char)(charArray[17] ^ 5);
        charArray[8] = (char)(charArray[11] ^ 0);
        charArray[13] = (char)(charArray[20] ^ 6);
        charArray[19] = (char)(charArray[12] ^ 25);
        charArray[0] = (char)(charArray[14] ^ 92);
        charArray[10] = (char)(charArray[19] ^ 71);
        charArray[21] = (char)(charArray[5] ^ 27);
        charArray[16] = (char)(charArray[5] ^ 13);
        charArray[2] = (char)(charArray[12] ^ 94);
        charArray[22] = (char)(charArray[12] ^ 67);
        charArray[1] = (char)(charArray[18] ^ 3);
        charArray[3] = (char)(charArray[20] ^ 3);
        charArray[23] = (char)(charArray[12] ^ 66);
        charArray[6] = (char)(charArray[10] ^ 74);
        return charArray;
    }

    /**
     * Fills 26 chars seeded at slot 11. [13] copies [17], which is [15] ^ 92, and [15] is [11] ^
     * 1, so [13] = [11] ^ 93. That is the same value [9] gets directly in the last step.
     */
    private static char[] eleventhValue(int n) {
        char[] charArray = new char[26];
        charArray[11] = (char)(10053 ^ n);
        charArray[7] = (char)(charArray[11] ^ 5);
        charArray[0] = (char)(charArray[11] ^ 23);
        charArray[15] = (char)(charArray[11] ^ 1);
        charArray[17] = (char)(charArray[15] ^ 92);
        charArray[18] = (char)(charArray[0] ^ 2);
        charArray[10] = (char)(charArray[15] ^ 27);
        charArray[24] = (char)(charArray[11] ^ 22);
        charArray[6] = (char)(charArray[24] ^ 75);
        charArray[5] = (char)(charArray[15] ^ 25);
        charArray[12] = (char)(charArray[15] ^ 19);
        charArray[4] = (char)(charArray[18] ^ 15);
        charArray[2] = (char)(charArray[18] ^ 10);
        charArray[23] = (char)(charArray[6] ^ 92);
        charArray[19] = (char)(charArray[15] ^ 23);
        charArray[16] = (char)(charArray[7] ^ 27);
        charArray[25] = (char)(charArray[7] ^ 5);
        charArray[8] = (char)(charArray[5] ^ 6);
        charArray[20] = (char)(charArray[8] ^ 12);
        charArray[22] = (char)(charArray[5] ^ 30);
        charArray[1] = (char)(charArray[23] ^ 19);
        charArray[21] = (char)(charArray[7] ^ 2);
        charArray[3] = (char)(charArray[25] ^ 5);
        charArray[13] = (char)(charArray[17] ^ 0);
        charArray[14] = (char)(charArray[13] ^ 79);
        charArray[9] = (char)(charArray[11] ^ 93);
        return charArray;
    }

    /**
     * Fills 28 chars seeded at slot 27, the last index. [21] and [26] are both [23] ^ 17, and [6]
     * and [19] are both [21] ^ 75, so each pair holds identical chars for any n.
     */
    private static char[] thirteenthValue(int n) {
        char[] charArray = new char[28];
        charArray[27] = (char)(26949 ^ n);
        charArray[0] = (char)(charArray[27] ^ 23);
        charArray[23] = (char)(charArray[27] ^ 7);
        charArray[21] = (char)(charArray[23] ^ 17);
        charArray[22] = (char)(charArray[0] ^ 5);
        charArray[15] = (char)(charArray[23] ^ 6);
        charArray[14] = (char)(charArray[15] ^ 19);
        charArray[4] = (char)(charArray[23] ^ 29);
        charArray[5] = (char)(charArray[14] ^ 10);
        charArray[7] = (char)(charArray[15] ^ 4);
        charArray[9] = (char)(charArray[4] ^ 71);
        charArray[26] = (char)(charArray[23] ^ 17);
        charArray[20] = (char)(charArray[23] ^ 18);
        charArray[1] = (char)(charArray[26] ^ 4);
        charArray[16] = (char)(charArray[21] ^ 8);
        charArray[8] = (char)(charArray[1] ^ 12);
        charArray[3] = (char)(charArray[5] ^ 29);
        charArray[24] = (char)(charArray[23] ^ 1);
        charArray[11] = (char)(charArray[4] ^ 26);
        charArray[18] = (char)(charArray[15] ^ 70);
        charArray[6] = (char)(charArray[21] ^ 75);
        charArray[10] = (char)(charArray[27] ^ 26);
        charArray[13] = (char)(charArray[22] ^ 79);
        charArray[12] = (char)(charArray[9] ^ 79);
        charArray[17] = (char)(charArray[0] ^ 82);
        charArray[19] = (char)(charArray[21] ^ 75);
        charArray[25] = (char)(charArray[8] ^ 31);
        charArray[2] = (char)(charArray[4] ^ 5);
        return charArray;
    }

    /**
     * Fills 25 chars seeded at slot 17. Paired XORs undo each other: [18] = ([3] ^ 88) ^ 88 equals
     * [3], and [13] = ([9] ^ 92) ^ 92 equals [9].
     */
    private static char[] twelfthValue(int n) {
        char[] charArray = new char[25];
        charArray[17] = (char)(64294 ^ n);
        charArray[20] = (char)(charArray[17] ^ 92);
        charArray[2] = (char)(charArray[20] ^ 30);
        charArray[16] = (char)(charArray[2] ^ 1);
        charArray[14] = (char)(charArray[20] ^ 19);
        charArray[10] = (char)(charArray[16] ^ 4);
        charArray[23] = (char)(charArray[16] ^ 3);
        charArray[3] = (char)(charArray[14] ^ 23);
        charArray[9] = (char)(charArray[3] ^ 88);
        charArray[22] = (char)(charArray[3] ^ 23);
        charArray[18] = (char)(charArray[9] ^ 88);
        charArray[19] = (char)(charArray[23] ^ 15);
        charArray[24] = (char)(charArray[10] ^ 29);
        charArray[21] = (char)(charArray[19] ^ 8);
        charArray[15] = (char)(charArray[9] ^ 92);
        charArray[13] = (char)(charArray[15] ^ 92);
        charArray[7] = (char)(charArray[14] ^ 23);
        charArray[4] = (char)(charArray[23] ^ 7);
        charArray[0] = (char)(charArray[10] ^ 13);
        charArray[5] = (char)(charArray[22] ^ 10);
        charArray[8] = (char)(charArray[10] ^ 4);
        charArray[1] = (char)(charArray[15] ^ 19);
        charArray[12] = (char)(charArray[13] ^ 79);
        charArray[11] = (char)(charArray[12] ^ 18);
        charArray[6] = (char)(charArray[11] ^ 93);
        return charArray;
    }

    /**
     * Fills 25 chars seeded at slot 14. [7] = ([18] ^ 88) ^ 88 equals [18], and [19] = [1] ^ 0
     * copies [1].
     */
    private static char[] seventhValue(int n) {
        char[] charArray = new char[25];
        charArray[14] = (char)(31094 ^ n);
        charArray[18] = (char)(charArray[14] ^ 14);
        charArray[17] = (char)(charArray[14] ^ 86);
        charArray[5] = (char)(charArray[14] ^ 19);
        charArray[9] = (char)(charArray[18] ^ 88);
        charArray[1] = (char)(charArray[5] ^ 10);
        charArray[7] = (char)(charArray[9] ^ 88);
        charArray[16] = (char)(charArray[5] ^ 93);
        charArray[22] = (char)(charArray[17] ^ 79);
        charArray[20] = (char)(charArray[18] ^ 4);
        charArray[0] = (char)(charArray[5] ^ 15);
        charArray[4] = (char)(charArray[16] ^ 95);
        charArray[23] = (char)(charArray[14] ^ 22);
        charArray[24] = (char)(charArray[22] ^ 21);
        charArray[13] = (char)(charArray[16] ^ 24);
        charArray[6] = (char)(charArray[5] ^ 69);
        charArray[12] = (char)(charArray[13] ^ 79);
        charArray[10] = (char)(charArray[12] ^ 8);
        charArray[19] = (char)(charArray[1] ^ 0);
        charArray[2] = (char)(charArray[20] ^ 30);
        charArray[3] = (char)(charArray[22] ^ 23);
        charArray[21] = (char)(charArray[2] ^ 5);
        charArray[8] = (char)(charArray[9] ^ 67);
        charArray[11] = (char)(charArray[16] ^ 69);
        charArray[15] = (char)(charArray[0] ^ 92);
        return charArray;
    }

    /**
     * Fills 26 chars seeded at slot 18. XOR with 0 makes [10] and [17] copies of [6], [16] a copy
     * of [7] and [19] a copy of [12].
     */
    private static char[] thirdValue(int n) {
        char[] charArray = new char[26];
        charArray[18] = (char)(21583 ^ n);
        charArray[6] = (char)(charArray[18] ^ 19);
        charArray[4] = (char)(charArray[18] ^ 4);
        charArray[22] = (char)(charArray[6] ^ 31);
        charArray[20] = (char)(charArray[18] ^ 7);
        charArray[17] = (char)(charArray[6] ^ 0);
        charArray[25] = (char)(charArray[4] ^ 4);
        charArray[9] = (char)(charArray[22] ^ 71);
        charArray[10] = (char)(charArray[6] ^ 0);
        charArray[7] = (char)(charArray[17] ^ 31);
        charArray[5] = (char)(charArray[6] ^ 26);
        charArray[21] = (char)(charArray[20] ^ 16);
        charArray[14] = (char)(charArray[6] ^ 23);
        charArray[8] = (char)(charArray[20] ^ 9);
        charArray[11] = (char)(charArray[4] ^ 12);
        charArray[12] = (char)(charArray[20] ^ 76);
        charArray[3] = (char)(charArray[14] ^ 5);
        charArray[16] = (char)(charArray[7] ^ 0);
        charArray[23] = (char)(charArray[20] ^ 6);
        charArray[1] = (char)(charArray[11] ^ 2);
        charArray[15] = (char)(charArray[8] ^ 31);
        charArray[0] = (char)(charArray[9] ^ 92);
        charArray[24] = (char)(charArray[3] ^ 3);
        charArray[2] = (char)(charArray[5] ^ 66);
        charArray[19] = (char)(charArray[12] ^ 0);
        charArray[13] = (char)(charArray[9] ^ 64);
        return charArray;
    }

    /**
     * Fills 26 chars seeded at slot 3. [6] and [17] are both [12] ^ 79, and [11] and [25] are both
     * [12] ^ 18, where [12] is [3] ^ 23.
     */
    private static char[] sixthValue(int n) {
        char[] charArray = new char[26];
        charArray[3] = (char)(57047 ^ n);
        charArray[12] = (char)(charArray[3] ^ 23);
        charArray[5] = (char)(charArray[3] ^ 29);
        charArray[11] = (char)(charArray[12] ^ 18);
        charArray[8] = (char)(charArray[3] ^ 27);
        charArray[0] = (char)(charArray[5] ^ 15);
        charArray[17] = (char)(charArray[12] ^ 79);
        charArray[15] = (char)(charArray[5] ^ 83);
        charArray[10] = (char)(charArray[0] ^ 13);
        charArray[1] = (char)(charArray[5] ^ 10);
        charArray[24] = (char)(charArray[0] ^ 1);
        charArray[18] = (char)(charArray[12] ^ 7);
        charArray[4] = (char)(charArray[17] ^ 71);
        charArray[14] = (char)(charArray[4] ^ 17);
        charArray[20] = (char)(charArray[15] ^ 89);
        charArray[22] = (char)(charArray[20] ^ 20);
        charArray[19] = (char)(charArray[12] ^ 4);
        charArray[16] = (char)(charArray[3] ^ 64);
        charArray[23] = (char)(charArray[16] ^ 68);
        charArray[6] = (char)(charArray[12] ^ 79);
        charArray[25] = (char)(charArray[12] ^ 18);
        charArray[2] = (char)(charArray[17] ^ 66);
        charArray[13] = (char)(charArray[8] ^ 67);
        charArray[7] = (char)(charArray[22] ^ 3);
        charArray[9] = (char)(charArray[24] ^ 75);
        charArray[21] = (char)(charArray[17] ^ 90);
        return charArray;
    }

    /**
     * Fills 14 chars seeded at slot 1. [2] and [9] are both [8] ^ 66, and [5] = [0] ^ 0 copies
     * [0]. Since [0] = [13] ^ 7 and [13] = [8] ^ 25, [0] = [8] ^ 30.
     */
    private static char[] seventeenthValue(int n) {
        char[] charArray = new char[14];
        charArray[1] = (char)(15687 ^ n);
        charArray[3] = (char)(charArray[1] ^ 4);
        charArray[12] = (char)(charArray[1] ^ 2);
        charArray[8] = (char)(charArray[1] ^ 3);
        charArray[2] = (char)(charArray[8] ^ 66);
        charArray[13] = (char)(charArray[8] ^ 25);
        charArray[0] = (char)(charArray[13] ^ 7);
        charArray[9] = (char)(charArray[8] ^ 66);
        charArray[11] = (char)(charArray[9] ^ 75);
        charArray[5] = (char)(charArray[0] ^ 0);
        charArray[4] = (char)(charArray[8] ^ 9);
        charArray[7] = (char)(charArray[13] ^ 16);
        charArray[10] = (char)(charArray[13] ^ 4);
        charArray[6] = (char)(charArray[10] ^ 31);
        return charArray;
    }

    /**
     * Fills 27 chars seeded at slot 21; every later slot is reached through [18], [7] or [17]. Two
     * round trips cancel: [12] = ([21] ^ 85) ^ 85 equals [21], and [3] = ([7] ^ 64) ^ 64 equals
     * [7].
     */
    private static char[] fourteenthValue(int n) {
        char[] charArray = new char[27];
        charArray[21] = (char)(6934 ^ n);
        charArray[18] = (char)(charArray[21] ^ 85);
        charArray[7] = (char)(charArray[18] ^ 66);
        charArray[17] = (char)(charArray[7] ^ 64);
        charArray[14] = (char)(charArray[7] ^ 23);
        charArray[6] = (char)(charArray[17] ^ 24);
        charArray[22] = (char)(charArray[14] ^ 19);
        charArray[4] = (char)(charArray[7] ^ 31);
        charArray[24] = (char)(charArray[17] ^ 87);
        charArray[15] = (char)(charArray[4] ^ 27);
        charArray[12] = (char)(charArray[18] ^ 85);
        charArray[16] = (char)(charArray[7] ^ 27);
        charArray[13] = (char)(charArray[4] ^ 71);
        charArray[26] = (char)(charArray[17] ^ 66);
        charArray[9] = (char)(charArray[7] ^ 88);
        charArray[10] = (char)(charArray[26] ^ 29);
        charArray[5] = (char)(charArray[17] ^ 93);
        charArray[11] = (char)(charArray[26] ^ 7);
        charArray[0] = (char)(charArray[14] ^ 5);
        charArray[23] = (char)(charArray[17] ^ 95);
        charArray[8] = (char)(charArray[6] ^ 67);
        charArray[3] = (char)(charArray[17] ^ 64);
        charArray[19] = (char)(charArray[26] ^ 90);
        charArray[20] = (char)(charArray[6] ^ 88);
        charArray[25] = (char)(charArray[13] ^ 64);
        charArray[1] = (char)(charArray[13] ^ 79);
        charArray[2] = (char)(charArray[13] ^ 66);
        return charArray;
    }

    /**
     * Fills 20 chars seeded at slot 10. Zero XORs copy values: [6] equals [10], [0] equals [18] =
     * [10] ^ 4, and [12] equals [2] = [0] ^ 92. So [12] = [10] ^ 4 ^ 92 = [10] ^ 88.
     */
    private static char[] tenthValue(int n) {
        char[] charArray = new char[20];
        charArray[10] = (char)(63966 ^ n);
        charArray[6] = (char)(charArray[10] ^ 0);
        charArray[4] = (char)(charArray[6] ^ 23);
        charArray[3] = (char)(charArray[10] ^ 18);
        charArray[11] = (char)(charArray[4] ^ 12);
        charArray[17] = (char)(charArray[3] ^ 5);
        charArray[19] = (char)(charArray[6] ^ 27);
        charArray[18] = (char)(charArray[6] ^ 4);
        charArray[0] = (char)(charArray[18] ^ 0);
        charArray[2] = (char)(charArray[0] ^ 92);
        charArray[12] = (char)(charArray[2] ^ 0);
        charArray[14] = (char)(charArray[4] ^ 18);
        charArray[13] = (char)(charArray[0] ^ 27);
        charArray[1] = (char)(charArray[4] ^ 14);
        charArray[5] = (char)(charArray[10] ^ 26);
        charArray[15] = (char)(charArray[10] ^ 23);
        charArray[16] = (char)(charArray[17] ^ 79);
        charArray[7] = (char)(charArray[4] ^ 8);
        charArray[8] = (char)(charArray[19] ^ 6);
        charArray[9] = (char)(charArray[7] ^ 71);
        return charArray;
    }

    /**
     * Fills 13 chars seeded at slot 1. [0] = [8] ^ 92 and [8] = [12] ^ 92, so [0] equals [12],
     * which is [1] ^ 29.
     */
    private static char[] sixteenthValue(int n) {
        char[] charArray = new char[13];
        charArray[1] = (char)(52788 ^ n);
        charArray[11] = (char)(charArray[1] ^ 10);
        charArray[12] = (char)(charArray[1] ^ 29);
        charArray[8] = (char)(charArray[12] ^ 92);
        charArray[6] = (char)(charArray[8] ^ 66);
        charArray[2] = (char)(charArray[1] ^ 65);
        charArray[3] = (char)(charArray[1] ^ 13);
        charArray[7] = (char)(charArray[6] ^ 8);
        charArray[0] = (char)(charArray[8] ^ 92);
        charArray[10] = (char)(charArray[0] ^ 1);
        charArray[9] = (char)(charArray[8] ^ 91);
        charArray[5] = (char)(charArray[2] ^ 71);
        charArray[4] = (char)(charArray[6] ^ 25);
        return charArray;
    }

    /**
     * Fills 28 chars seeded at slot 9. [23] = [4] ^ 64 and [4] = [9] ^ 64, so [23] equals the seed
     * slot. [26] copies [8], and [8] = ([15] ^ 75) ^ 75 equals [15].
     */
    private static char[] fifthValue(int n) {
        char[] charArray = new char[28];
        charArray[9] = (char)(31840 ^ n);
        charArray[19] = (char)(charArray[9] ^ 71);
        charArray[21] = (char)(charArray[19] ^ 14);
        charArray[24] = (char)(charArray[9] ^ 75);
        charArray[14] = (char)(charArray[24] ^ 19);
        charArray[15] = (char)(charArray[19] ^ 12);
        charArray[22] = (char)(charArray[24] ^ 0);
        charArray[1] = (char)(charArray[14] ^ 25);
        charArray[0] = (char)(charArray[21] ^ 21);
        charArray[16] = (char)(charArray[15] ^ 75);
        charArray[27] = (char)(charArray[15] ^ 6);
        charArray[4] = (char)(charArray[9] ^ 64);
        charArray[23] = (char)(charArray[4] ^ 64);
        charArray[5] = (char)(charArray[9] ^ 79);
        charArray[25] = (char)(charArray[15] ^ 29);
        charArray[6] = (char)(charArray[22] ^ 7);
        charArray[12] = (char)(charArray[4] ^ 26);
        charArray[10] = (char)(charArray[22] ^ 11);
        charArray[11] = (char)(charArray[24] ^ 4);
        charArray[20] = (char)(charArray[15] ^ 1);
        charArray[3] = (char)(charArray[11] ^ 4);
        charArray[8] = (char)(charArray[16] ^ 75);
        charArray[18] = (char)(charArray[24] ^ 23);
        charArray[17] = (char)(charArray[9] ^ 76);
        charArray[26] = (char)(charArray[8] ^ 0);
        charArray[2] = (char)(charArray[21] ^ 73);
        charArray[13] = (char)(charArray[5] ^ 8);
        charArray[7] = (char)(charArray[9] ^ 66);
        return charArray;
    }

    /**
     * Fills 22 chars seeded at slot 13. [0] and [4] are both [13] ^ 7, [14] copies [10], and [2] =
     * ([10] ^ 90) ^ 90 also equals [10].
     */
    private static char[] twentiethValue(int n) {
        char[] charArray = new char[22];
        charArray[13] = (char)(16060 ^ n);
        charArray[5] = (char)(charArray[13] ^ 26);
        charArray[21] = (char)(charArray[5] ^ 27);
        charArray[4] = (char)(charArray[13] ^ 7);
        charArray[12] = (char)(charArray[13] ^ 5);
        charArray[10] = (char)(charArray[12] ^ 94);
        charArray[3] = (char)(charArray[4] ^ 2);
        charArray[0] = (char)(charArray[13] ^ 7);
        charArray[18] = (char)(charArray[13] ^ 25);
        charArray[8] = (char)(charArray[3] ^ 19);
        charArray[15] = (char)(charArray[4] ^ 19);
        charArray[20] = (char)(charArray[8] ^ 16);
        charArray[9] = (char)(charArray[10] ^ 90);
        charArray[14] = (char)(charArray[10] ^ 0);
        charArray[2] = (char)(charArray[9] ^ 90);
        charArray[16] = (char)(charArray[10] ^ 76);
        charArray[19] = (char)(charArray[8] ^ 10);
        charArray[6] = (char)(charArray[18] ^ 8);
        charArray[7] = (char)(charArray[16] ^ 23);
        charArray[1] = (char)(charArray[16] ^ 13);
        charArray[11] = (char)(charArray[6] ^ 7);
        charArray[17] = (char)(charArray[0] ^ 27);
        return charArray;
    }

    /**
     * Fills 9 chars seeded at slot 8, the last index. [1] = [2] ^ 65 and [2] = [8] ^ 75, so [1] =
     * [8] ^ 10, and [6] = [1] ^ 0 repeats it.
     */
    private static char[] eighthValue(int n) {
        char[] charArray = new char[9];
        charArray[8] = (char)(32797 ^ n);
        charArray[2] = (char)(charArray[8] ^ 75);
        charArray[1] = (char)(charArray[2] ^ 65);
        charArray[6] = (char)(charArray[1] ^ 0);
        charArray[5] = (char)(charArray[8] ^ 2);
        charArray[7] = (char)(charArray[5] ^ 19);
        charArray[3] = (char)(charArray[1] ^ 21);
        charArray[0] = (char)(charArray[2] ^ 92);
        charArray[4] = (char)(charArray[7] ^ 13);
        return charArray;
    }

    /**
     * Fills 18 chars seeded at slot 8. [10] and [14] are both [8] ^ 77, [2] copies [10], and [11]
     * copies the seed slot [8] through an XOR with 0.
     */
    private static char[] nineteenthValue(int n) {
        char[] charArray = new char[18];
        charArray[8] = (char)(52957 ^ n);
        charArray[14] = (char)(charArray[8] ^ 77);
        charArray[12] = (char)(charArray[14] ^ 94);
        charArray[17] = (char)(charArray[14] ^ 71);
        charArray[10] = (char)(charArray[8] ^ 77);
        charArray[2] = (char)(charArray[10] ^ 0);
        charArray[11] = (char)(charArray[8] ^ 0);
        charArray[16] = (char)(charArray[11] ^ 1);
        charArray[4] = (char)(charArray[8] ^ 17);
        charArray[6] = (char)(charArray[4] ^ 22);
        charArray[0] = (char)(charArray[14] ^ 92);
        charArray[13] = (char)(charArray[2] ^ 91);
        charArray[7] = (char)(charArray[17] ^ 28);
        charArray[1] = (char)(charArray[14] ^ 65);
        charArray[3] = (char)(charArray[13] ^ 5);
        charArray[15] = (char)(charArray[0] ^ 19);
        charArray[9] = (char)(charArray[13] ^ 1);
        charArray[5] = (char)(charArray[10] ^ 65);
        return charArray;
    }

    /**
     * Fills 11 chars seeded at slot 7. [4] = [8] ^ 9 and [5] = [8] ^ 8, so those two always differ
     * only in the lowest bit.
     */
    private static char[] secondValue(int n) {
        char[] charArray = new char[11];
        charArray[7] = (char)(48289 ^ n);
        charArray[3] = (char)(charArray[7] ^ 13);
        charArray[6] = (char)(charArray[7] ^ 30);
        charArray[8] = (char)(charArray[7] ^ 15);
        charArray[4] = (char)(charArray[8] ^ 9);
        charArray[0] = (char)(charArray[4] ^ 26);
        charArray[5] = (char)(charArray[8] ^ 8);
        charArray[10] = (char)(charArray[3] ^ 6);
        charArray[1] = (char)(charArray[6] ^ 31);
        charArray[2] = (char)(charArray[7] ^ 64);
        charArray[9] = (char)(charArray[4] ^ 5);
        return charArray;
    }

    /**
     * Fills 7 chars seeded at slot 6, the last index. [0] = ([4] ^ 92) ^ 92 equals [4], and [3] =
     * [0] ^ 19.
     */
    private static char[] firstValue(int n) {
        char[] charArray = new char[7];
        charArray[6] = (char)(47153 ^ n);
        charArray[4] = (char)(charArray[6] ^ 26);
        charArray[5] = (char)(charArray[6] ^ 11);
        charArray[1] = (char)(charArray[5] ^ 12);
        charArray[2] = (char)(charArray[4] ^ 92);
        charArray[0] = (char)(charArray[2] ^ 92);
        charArray[3] = (char)(charArray[0] ^ 19);
        return charArray;
    }

    /**
     * Fills 22 chars seeded at slot 15. Zero XORs chain [6], [10] and [1] to the seed slot, and
     * [20] = ([6] ^ 12) ^ 12 returns to [6], so slots 1, 6, 10, 15 and 20 all hold one char. [11]
     * copies [16].
     */
    private static char[] ninthValue(int n) {
        char[] charArray = new char[22];
        charArray[15] = (char)(3158 ^ n);
        charArray[7] = (char)(charArray[15] ^ 24);
        charArray[6] = (char)(charArray[15] ^ 0);
        charArray[16] = (char)(charArray[6] ^ 12);
        charArray[2] = (char)(charArray[15] ^ 65);
        charArray[8] = (char)(charArray[7] ^ 89);
        charArray[11] = (char)(charArray[16] ^ 0);
        charArray[4] = (char)(charArray[15] ^ 3);
        charArray[19] = (char)(charArray[4] ^ 5);
        charArray[18] = (char)(charArray[2] ^ 90);
        charArray[0] = (char)(charArray[16] ^ 17);
        charArray[3] = (char)(charArray[8] ^ 79);
        charArray[12] = (char)(charArray[7] ^ 28);
        charArray[5] = (char)(charArray[11] ^ 15);
        charArray[10] = (char)(charArray[6] ^ 0);
        charArray[20] = (char)(charArray[16] ^ 12);
        charArray[1] = (char)(charArray[10] ^ 0);
        charArray[21] = (char)(charArray[3] ^ 15);
        charArray[9] = (char)(charArray[21] ^ 3);
        charArray[13] = (char)(charArray[12] ^ 69);
        charArray[14] = (char)(charArray[10] ^ 3);
        charArray[17] = (char)(charArray[10] ^ 14);
        return charArray;
    }

    /**
     * Fills 11 chars seeded at slot 2. Slots 0, 5 and 9 are each [2] ^ 92, so they match. [5] then
     * feeds [6] and [7], and [0] feeds [1] and [3].
     */
    private static char[] eighteenthValue(int n) {
        char[] charArray = new char[11];
        charArray[2] = (char)(8670 ^ n);
        charArray[5] = (char)(charArray[2] ^ 92);
        charArray[6] = (char)(charArray[5] ^ 22);
        charArray[4] = (char)(charArray[6] ^ 5);
        charArray[0] = (char)(charArray[2] ^ 92);
        charArray[7] = (char)(charArray[5] ^ 5);
        charArray[10] = (char)(charArray[7] ^ 18);
        charArray[1] = (char)(charArray[0] ^ 29);
        charArray[3] = (char)(charArray[0] ^ 26);
        charArray[8] = (char)(charArray[7] ^ 22);
        charArray[9] = (char)(charArray[2] ^ 92);
        return charArray;
    }

    /**
     * Fills 13 chars seeded at slot 12, the last index. [4] and [9] are both [10] ^ 27, where [10]
     * = [12] ^ 16.
     */
    private static char[] fifteenthValue(int n) {
        char[] charArray = new char[13];
        charArray[12] = (char)(44891 ^ n);
        charArray[10] = (char)(charArray[12] ^ 16);
        charArray[7] = (char)(charArray[12] ^ 22);
        charArray[2] = (char)(charArray[12] ^ 19);
        charArray[9] = (char)(charArray[10] ^ 27);
        charArray[8] = (char)(charArray[7] ^ 29);
        charArray[1] = (char)(charArray[2] ^ 13);
        charArray[11] = (char)(charArray[10] ^ 17);
        charArray[4] = (char)(charArray[10] ^ 27);
        charArray[6] = (char)(charArray[11] ^ 75);
        charArray[3] = (char)(charArray[2] ^ 89);
        charArray[0] = (char)(charArray[6] ^ 88);
        charArray[5] = (char)(charArray[4] ^ 28);
        return charArray;
    }

    /**
     * Fills 24 chars seeded at slot 20. [4] and [15] copy it through XOR with 0, and [5] and [10]
     * are both [20] ^ 26. [8] = ([10] ^ 10) ^ 10 equals [10], and [17] copies [23].
     */
    private static char[] fourthValue(int n) {
        char[] charArray = new char[24];
        charArray[20] = (char)(59935 ^ n);
        charArray[4] = (char)(charArray[20] ^ 0);
        charArray[10] = (char)(charArray[20] ^ 26);
        charArray[15] = (char)(charArray[4] ^ 0);
        charArray[2] = (char)(charArray[15] ^ 27);
        charArray[11] = (char)(charArray[4] ^ 71);
        charArray[16] = (char)(charArray[10] ^ 5);
        charArray[18] = (char)(charArray[4] ^ 11);
        charArray[12] = (char)(charArray[4] ^ 7);
        charArray[23] = (char)(charArray[12] ^ 11);
        charArray[6] = (char)(charArray[16] ^ 2);
        charArray[21] = (char)(charArray[20] ^ 13);
        charArray[14] = (char)(charArray[18] ^ 22);
        charArray[3] = (char)(charArray[6] ^ 7);
        charArray[5] = (char)(charArray[20] ^ 26);
        charArray[0] = (char)(charArray[11] ^ 94);
        charArray[9] = (char)(charArray[10] ^ 10);
        charArray[22] = (char)(charArray[6] ^ 19);
        charArray[17] = (char)(charArray[23] ^ 0);
        charArray[8] = (char)(charArray[9] ^ 10);
        charArray[7] = (char)(charArray[23] ^ 75);
        charArray[19] = (char)(charArray[6] ^ 6);
        charArray[13] = (char)(charArray[15] ^ 8);
        charArray[1] = (char)(charArray[20] ^ 12);
        return charArray;
    }
}
