/*
 * Unchecked Error whose fixed message is assembled from a character table rather than taken from a
 * literal. The constructor passes the result of buildMessage to Error, so every instance carries
 * the same message and no cause. buildMessage fills a 112-slot array through XOR steps, where each
 * slot comes from a slot filled earlier, and then interns the resulting string.
 */
package config;

/**
 * Because it extends Error rather than Exception, catch (Exception e) blocks do not intercept it,
 * and no throws clause is needed where it is thrown.
 */
public class ConfigurationError extends Error {
    public ConfigurationError() {
        // The message is computed before Error's constructor runs, so getMessage returns it from
        // the moment the object exists.
        super(buildMessage());
    }

    /**
     * Static so it can run inside the super call, before the instance exists; an instance method
     * cannot be called there.
     */
    private static String buildMessage() {
        // Any slot left unassigned would keep the char value zero and appear in the message as a
        // NUL character.
        char[] chars = new char[112];
        // Seed of the whole chain: every later slot depends on it, directly or through other
        // slots, so changing this constant changes the entire message.
        chars[24] = (char)(25977 ^ 25884);
        // The statement order follows the dependencies, and each right-hand slot must already be
        // set. Moving a line above the one that sets its source turns that slot into zero XOR a
        // constant and corrupts the text.
        chars[56] = (char)(chars[24] ^ 75);
        chars[98] = (char)(chars[56] ^ 14);
        chars[59] = (char)(chars[56] ^ 79);
        chars[21] = (char)(chars[98] ^ 76);
        chars[39] = (char)(chars[59] ^ 65);
        chars[18] = (char)(chars[98] ^ 73);
        chars[49] = (char)(chars[18] ^ 27);
        chars[8] = (char)(chars[98] ^ 69);
        chars[19] = (char)(chars[21] ^ 1);
        chars[95] = (char)(chars[19] ^ 77);
        chars[34] = (char)(chars[8] ^ 22);
        chars[79] = (char)(chars[34] ^ 7);
        chars[77] = (char)(chars[24] ^ 14);
        chars[46] = (char)(chars[8] ^ 4);
        chars[85] = (char)(chars[59] ^ 4);
        chars[87] = (char)(chars[34] ^ 31);
        chars[57] = (char)(chars[21] ^ 76);
        chars[81] = (char)(chars[57] ^ 73);
        chars[61] = (char)(chars[95] ^ 69);
        chars[107] = (char)(chars[49] ^ 1);
        // XOR with 0 copies a slot, which repeats a character already placed elsewhere.
        chars[67] = (char)(chars[95] ^ 0);
        chars[104] = (char)(chars[56] ^ 66);
        chars[1] = (char)(chars[39] ^ 79);
        chars[13] = (char)(chars[46] ^ 21);
        chars[108] = (char)(chars[46] ^ 17);
        chars[23] = (char)(chars[46] ^ 12);
        chars[72] = (char)(chars[79] ^ 28);
        chars[109] = (char)(chars[23] ^ 12);
        chars[62] = (char)(chars[49] ^ 82);
        chars[102] = (char)(chars[1] ^ 79);
        chars[74] = (char)(chars[13] ^ 2);
        chars[0] = (char)(chars[23] ^ 38);
        chars[58] = (char)(chars[18] ^ 36);
        chars[40] = (char)(chars[98] ^ 70);
        chars[90] = (char)(chars[77] ^ 31);
        chars[10] = (char)(chars[72] ^ 4);
        chars[5] = (char)(chars[49] ^ 28);
        chars[35] = (char)(chars[95] ^ 0);
        chars[76] = (char)(chars[13] ^ 84);
        chars[106] = (char)(chars[24] ^ 22);
        chars[111] = (char)(chars[13] ^ 28);
        chars[82] = (char)(chars[35] ^ 78);
        chars[52] = (char)(chars[5] ^ 26);
        chars[43] = (char)(chars[79] ^ 26);
        chars[94] = (char)(chars[108] ^ 2);
        chars[99] = (char)(chars[67] ^ 84);
        chars[3] = (char)(chars[10] ^ 0);
        chars[22] = (char)(chars[95] ^ 69);
        chars[28] = (char)(chars[13] ^ 0);
        chars[53] = (char)(chars[77] ^ 2);
        chars[25] = (char)(chars[72] ^ 6);
        chars[80] = (char)(chars[35] ^ 76);
        chars[51] = (char)(chars[39] ^ 78);
        chars[48] = (char)(chars[46] ^ 65);
        chars[66] = (char)(chars[109] ^ 4);
        chars[70] = (char)(chars[82] ^ 27);
        chars[88] = (char)(chars[57] ^ 69);
        chars[60] = (char)(chars[21] ^ 7);
        chars[20] = (char)(chars[18] ^ 25);
        chars[96] = (char)(chars[59] ^ 8);
        chars[92] = (char)(chars[28] ^ 30);
        chars[110] = (char)(chars[13] ^ 0);
        chars[27] = (char)(chars[23] ^ 12);
        chars[50] = (char)(chars[87] ^ 25);
        chars[36] = (char)(chars[81] ^ 7);
        chars[30] = (char)(chars[49] ^ 29);
        chars[83] = (char)(chars[88] ^ 72);
        chars[97] = (char)(chars[92] ^ 4);
        chars[89] = (char)(chars[110] ^ 23);
        chars[37] = (char)(chars[97] ^ 1);
        chars[26] = (char)(chars[85] ^ 17);
        chars[84] = (char)(chars[43] ^ 28);
        chars[38] = (char)(chars[53] ^ 29);
        chars[47] = (char)(chars[61] ^ 17);
        chars[33] = (char)(chars[27] ^ 8);
        chars[15] = (char)(chars[92] ^ 5);
        chars[75] = (char)(chars[53] ^ 12);
        chars[105] = (char)(chars[21] ^ 13);
        chars[2] = (char)(chars[81] ^ 29);
        chars[11] = (char)(chars[83] ^ 72);
        chars[101] = (char)(chars[104] ^ 9);
        chars[7] = (char)(chars[81] ^ 27);
        chars[16] = (char)(chars[60] ^ 5);
        chars[91] = (char)(chars[23] ^ 67);
        chars[31] = (char)(chars[53] ^ 7);
        chars[29] = (char)(chars[10] ^ 5);
        chars[73] = (char)(chars[75] ^ 4);
        chars[6] = (char)(chars[48] ^ 0);
        chars[17] = (char)(chars[37] ^ 79);
        chars[41] = (char)(chars[79] ^ 27);
        chars[93] = (char)(chars[62] ^ 65);
        chars[54] = (char)(chars[35] ^ 77);
        chars[9] = (char)(chars[34] ^ 21);
        chars[32] = (char)(chars[98] ^ 0);
        chars[65] = (char)(chars[16] ^ 28);
        chars[78] = (char)(chars[23] ^ 2);
        chars[69] = (char)(chars[92] ^ 5);
        chars[71] = (char)(chars[43] ^ 78);
        chars[68] = (char)(chars[108] ^ 9);
        chars[100] = (char)(chars[85] ^ 13);
        chars[45] = (char)(chars[17] ^ 0);
        chars[86] = (char)(chars[27] ^ 7);
        chars[4] = (char)(chars[108] ^ 25);
        chars[63] = (char)(chars[73] ^ 18);
        chars[12] = (char)(chars[11] ^ 6);
        chars[44] = (char)(chars[73] ^ 5);
        chars[42] = (char)(chars[100] ^ 29);
        chars[55] = (char)(chars[73] ^ 4);
        chars[64] = (char)(chars[44] ^ 17);
        chars[103] = (char)(chars[72] ^ 11);
        chars[14] = (char)(chars[47] ^ 29);
        // The array is rebuilt on every construction; intern then returns the pooled instance, so
        // repeated errors share one String object.
        return (new String(chars)).intern();
    }
}
