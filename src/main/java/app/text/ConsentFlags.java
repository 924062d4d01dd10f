/*
 * Holds five immutable consent booleans with value-based equality and hashing, plus positional
 * getters. The getters first through fifth map to the constructor parameters in order. toString
 * builds five labels from character arrays decoded at each call, pairing each label with its flag
 * in constructor order.
 */
package app.text;

public final class ConsentFlags {

    public final boolean consentSyncRecordings;
    public final boolean consentCloudAiTranscription;
    public final boolean consentTranscriptProcessing;
    public final boolean consentDataMinimization;
    public final boolean consentKidSafety;

    /**
     * Parameter order defines the positional getters: the first argument is getFirst, and so on
     * through the fifth.
     */
    public ConsentFlags(
            boolean consentSyncRecordings,
            boolean consentCloudAiTranscription,
            boolean consentTranscriptProcessing,
            boolean consentDataMinimization,
            boolean consentKidSafety
    ) {
        this.consentSyncRecordings = consentSyncRecordings;
        this.consentCloudAiTranscription = consentCloudAiTranscription;
        this.consentTranscriptProcessing = consentTranscriptProcessing;
        this.consentDataMinimization = consentDataMinimization;
        this.consentKidSafety = consentKidSafety;
    }

    /**
     * Returns the fifth constructor argument; the positional getters are declared out of order, so
     * check the returned field rather than the position in the file.
     */
    public final boolean getFifth() {
        return consentKidSafety;
    }

    public final boolean getThird() {
        return consentTranscriptProcessing;
    }

    public final boolean getFourth() {
        return consentDataMinimization;
    }

    public final boolean getSecond() {
        return consentCloudAiTranscription;
    }

    public final boolean getFirst() {
        return consentSyncRecordings;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, and because the class is final no subclass can make
        // equality asymmetric.
        if (!(o instanceof ConsentFlags)) return false;

        ConsentFlags other = (ConsentFlags) o;
        // All five flags must match; hashCode uses the same five fields, so equal objects always
        // hash equally.
        return consentSyncRecordings == other.consentSyncRecordings
                && consentCloudAiTranscription == other.consentCloudAiTranscription
                && consentTranscriptProcessing == other.consentTranscriptProcessing
                && consentDataMinimization == other.consentDataMinimization
                && consentKidSafety == other.consentKidSafety;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, folded with multiplier 31. With
        // all flags false: 1237, 39584, 1228341, 38079808, then 1180475285 after the fifth flag.
        // Other combinations may wrap past the int range, which is harmless for hashing.
        int result = Boolean.hashCode(consentSyncRecordings);
        result = 31 * result + Boolean.hashCode(consentCloudAiTranscription);
        result = 31 * result + Boolean.hashCode(consentTranscriptProcessing);
        result = 31 * result + Boolean.hashCode(consentDataMinimization);
        result = 31 * result + Boolean.hashCode(consentKidSafety);
        return result;
    }

    // The label strings are assembled from encoded character arrays.
    public String toString() {
        // Each array is filled out of order. One slot is seeded by XOR of two constants, and every
        // other slot is derived by XOR from a slot already set. Keep the assignment order as it
        // is, because reordering would read unset zero slots. The array length fixes the label
        // length, so changing a label means resizing the array and re-deriving every dependent
        // slot.
        char[] chars1 = new char[29];
        // The high bits of the two seed constants cancel in the XOR, so the cast to char loses
        // nothing from the result.
        chars1[10] = (char) (0xffffe8fb ^ 0xffffe889);
        chars1[17] = (char) (chars1[10] ^ 49);
        chars1[26] = (char) (chars1[17] ^ 38);
        chars1[6] = (char) (chars1[17] ^ 42);
        chars1[27] = (char) (chars1[17] ^ 34);
        chars1[7] = (char) (chars1[27] ^ 14);
        chars1[15] = (char) (chars1[26] ^ 4);
        chars1[16] = (char) (chars1[7] ^ 29);
        chars1[5] = (char) (chars1[6] ^ 29);
        chars1[1] = (char) (chars1[17] ^ 38);
        chars1[18] = (char) (chars1[26] ^ 10);
        chars1[12] = (char) (chars1[16] ^ 28);
        chars1[4] = (char) (chars1[18] ^ 14);
        chars1[14] = (char) (chars1[16] ^ 30);
        chars1[13] = (char) (chars1[16] ^ 7);
        chars1[24] = (char) (chars1[17] ^ 107);
        chars1[8] = (char) (chars1[13] ^ 27);
        chars1[9] = (char) (chars1[18] ^ 40);
        chars1[23] = (char) (chars1[9] ^ 51);
        chars1[0] = (char) (chars1[9] ^ 10);
        chars1[19] = (char) (chars1[7] ^ 1);
        chars1[3] = (char) (chars1[14] ^ 5);
        chars1[28] = (char) (chars1[9] ^ 122);
        chars1[20] = (char) (chars1[9] ^ 52);
        chars1[11] = (char) (chars1[26] ^ 4);
        chars1[21] = (char) (chars1[13] ^ 16);
        chars1[25] = (char) (chars1[12] ^ 11);
        chars1[22] = (char) (chars1[24] ^ 70);
        chars1[2] = (char) (chars1[10] ^ 22);
        // intern() returns the pooled instance. The string is only concatenated here, so nothing
        // depends on its identity.
        String string1 = new String(chars1).intern();
        // Each flag is captured right after its label is built, so label k is always followed by
        // flag k in the final concatenation.
        boolean value1 = consentSyncRecordings;
        char[] chars2 = new char[19];
        // Same seeding scheme as the first array; the XOR with 0 in the next line simply copies
        // the slot.
        chars2[4] = (char) (0xffff9518 ^ 0xffff9579);
        chars2[2] = (char) (chars2[4] ^ 0);
        chars2[13] = (char) (chars2[4] ^ 14);
        chars2[3] = (char) (chars2[4] ^ 15);
        chars2[6] = (char) (chars2[4] ^ 24);
        chars2[7] = (char) (chars2[6] ^ 13);
        chars2[10] = (char) (chars2[7] ^ 7);
        chars2[11] = (char) (chars2[6] ^ 42);
        chars2[16] = (char) (chars2[10] ^ 20);
        chars2[15] = (char) (chars2[11] ^ 50);
        chars2[8] = (char) (chars2[11] ^ 58);
        chars2[9] = (char) (chars2[15] ^ 2);
        chars2[0] = (char) (chars2[6] ^ 85);
        chars2[12] = (char) (chars2[16] ^ 19);
        chars2[1] = (char) (chars2[4] ^ 65);
        chars2[18] = (char) (chars2[15] ^ 92);
        chars2[14] = (char) (chars2[18] ^ 79);
        chars2[5] = (char) (chars2[2] ^ 13);
        chars2[17] = (char) (chars2[18] ^ 88);
        String string2 = new String(chars2).intern();
        boolean value2 = consentCloudAiTranscription;
        char[] chars3 = new char[12];
        // The third label uses the same scheme, with both seed constants sharing their high byte.
        chars3[10] = (char) (0x4d0e ^ 0x4d6b);
        chars3[0] = (char) (chars3[10] ^ 73);
        chars3[4] = (char) (chars3[0] ^ 127);
        chars3[9] = (char) (chars3[10] ^ 2);
        chars3[3] = (char) (chars3[0] ^ 72);
        chars3[1] = (char) (chars3[4] ^ 115);
        chars3[7] = (char) (chars3[3] ^ 22);
        chars3[5] = (char) (chars3[10] ^ 17);
        chars3[2] = (char) (chars3[1] ^ 65);
        chars3[11] = (char) (chars3[0] ^ 17);
        chars3[6] = (char) (chars3[3] ^ 11);
        chars3[8] = (char) (chars3[7] ^ 19);
        String string3 = new String(chars3).intern();
        boolean value3 = consentTranscriptProcessing;
        char[] chars4 = new char[13];
        chars4[10] = (char) (0xffffc191 ^ 0xffffc1e5);
        chars4[0] = (char) (chars4[10] ^ 88);
        chars4[3] = (char) (chars4[0] ^ 72);
        chars4[1] = (char) (chars4[0] ^ 12);
        chars4[6] = (char) (chars4[0] ^ 73);
        chars4[7] = (char) (chars4[0] ^ 94);
        chars4[8] = (char) (chars4[6] ^ 33);
        chars4[5] = (char) (chars4[3] ^ 23);
        chars4[4] = (char) (chars4[8] ^ 17);
        chars4[2] = (char) (chars4[7] ^ 19);
        chars4[11] = (char) (chars4[0] ^ 77);
        chars4[12] = (char) (chars4[11] ^ 92);
        chars4[9] = (char) (chars4[10] ^ 21);
        String string4 = new String(chars4).intern();
        boolean value4 = consentDataMinimization;
        char[] chars5 = new char[20];
        chars5[5] = (char) (0x23d4 ^ 0x23b1);
        chars5[11] = (char) (chars5[5] ^ 9);
        chars5[2] = (char) (chars5[11] ^ 13);
        chars5[16] = (char) (chars5[2] ^ 8);
        chars5[9] = (char) (chars5[16] ^ 7);
        chars5[7] = (char) (chars5[2] ^ 18);
        chars5[19] = (char) (chars5[7] ^ 78);
        chars5[1] = (char) (chars5[2] ^ 65);
        chars5[17] = (char) (chars5[5] ^ 10);
        // An XOR with 0 duplicates slot 17 into slot 8.
        chars5[8] = (char) (chars5[17] ^ 0);
        chars5[0] = (char) (chars5[1] ^ 12);
        chars5[18] = (char) (chars5[2] ^ 15);
        chars5[10] = (char) (chars5[17] ^ 14);
        chars5[15] = (char) (chars5[5] ^ 17);
        chars5[3] = (char) (chars5[11] ^ 8);
        chars5[12] = (char) (chars5[7] ^ 26);
        chars5[6] = (char) (chars5[3] ^ 22);
        chars5[4] = (char) (chars5[7] ^ 35);
        chars5[13] = (char) (chars5[3] ^ 30);
        chars5[14] = (char) (chars5[7] ^ 18);
        String string5 = new String(chars5).intern();
        // Booleans render as true or false, and the whole text ends with a literal closing
        // parenthesis after the kid-safety flag.
        return string1 + value1 + string2 + value2 + string3 + value3 +
               string4 + value4 + string5 + consentKidSafety + ")";
    }
}
