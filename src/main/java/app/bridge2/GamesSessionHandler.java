/*
 * Builds every string passed to the ib_2 and xb_2 calls at run time, using XOR chains over char
 * arrays instead of string literals. The static block builds a 79-character string and passes it
 * to ib_2.j, storing the result in sessionFactory before any instance code can run. Each of the
 * three InputMapHandler setters then calls sessionFactory.d() and calls e on that result with two
 * freshly built strings, an int and a string from one of the private decode methods. Finally it
 * calls d on the object e returned, passing a third built string. Apart from the static field, no
 * values carry over from one call to the next.
 */
package app.bridge2;

import android.content.Context;

import app.bundle.Folder;
import com.google.android.libraries.play.games.internal.ib_2;
import com.google.android.libraries.play.games.internal.xb_2;

/**
 * Every value a setter sends is built from constants in that setter's own body, so repeated calls
 * to the same setter send identical arguments. The three setters differ only in their arrays,
 * their int argument and which decode method supplies the fourth argument of e.
 */
public final class GamesSessionHandler implements InputMapHandler {

    /**
     * All instances and all three setters share this field. It is assigned once, in the static
     * block at the end of the class, when the class is initialized, so it is already set before
     * any constructor or setter runs. If ib_2.j throws during that block, Java fails class
     * initialization with ExceptionInInitializerError, and later uses of the class fail as well,
     * so code never sees this field as null.
     */
    public static final ib_2 sessionFactory;

    /**
     * Constructing an instance does no work of its own, and the static block has already run by
     * the time this body executes.
     */
    public GamesSessionHandler(Context context) {
    }

    // Rebuilds the characters of an encoded string from the given key.
    private char[] decodeFirst(int key) {
        char[] chars = new char[31];
        // Only this first step reads key; every later slot is an XOR of a slot assigned above it
        // with a constant. The (char) cast keeps only the low 16 bits of 0xffffd5d4 ^ key, so the
        // high bits of key have no effect: key and key + 65536 produce identical arrays. Any int
        // is accepted, and a different key simply yields different characters rather than an
        // error.
        chars[3] = (char) (0xffffd5d4 ^ key);
        // XOR with 0x0000 copies a character unchanged, so slots 3, 11 and 6 always hold the same
        // character.
        chars[11] = (char) (chars[3] ^ 0x0000);
        chars[6] = (char) (chars[11] ^ 0x0000);
        chars[28] = (char) (chars[3] ^ 0x0011);
        chars[20] = (char) (chars[28] ^ 0x000f);
        chars[8] = (char) (chars[6] ^ 0x0004);
        chars[17] = (char) (chars[8] ^ 0x0018);
        chars[24] = (char) (chars[17] ^ 0x001c);
        chars[7] = (char) (chars[17] ^ 0x0019);
        chars[0] = (char) (chars[8] ^ 0x003a);
        chars[26] = (char) (chars[24] ^ 0x005e);
        chars[15] = (char) (chars[26] ^ 0x0049);
        chars[29] = (char) (chars[0] ^ 0x0038);
        chars[25] = (char) (chars[7] ^ 0x0019);
        chars[12] = (char) (chars[29] ^ 0x0006);
        chars[4] = (char) (chars[26] ^ 0x0067);
        chars[1] = (char) (chars[8] ^ 0x001b);
        chars[19] = (char) (chars[6] ^ 0x0015);
        chars[14] = (char) (chars[4] ^ 0x0027);
        chars[27] = (char) (chars[26] ^ 0x0044);
        // Slot 10 is derived from slot 3 with the same constant used for slot 28 a few lines up,
        // so slots 10 and 28 always match.
        chars[10] = (char) (chars[3] ^ 0x0011);
        chars[5] = (char) (chars[19] ^ 0x000b);
        chars[13] = (char) (chars[29] ^ 0x001f);
        chars[16] = (char) (chars[14] ^ 0x002d);
        chars[21] = (char) (chars[16] ^ 0x0037);
        chars[9] = (char) (chars[26] ^ 0x0063);
        chars[30] = (char) (chars[5] ^ 0x000f);
        chars[18] = (char) (chars[19] ^ 0x000c);
        chars[2] = (char) (chars[20] ^ 0x0021);
        chars[23] = (char) (chars[6] ^ 0x001d);
        chars[22] = (char) (chars[5] ^ 0x0027);
        // A new array is returned on each call. Callers only wrap it in a String, so nothing keeps
        // the array afterwards.
        return chars;
    }

    // Rebuilds the characters of an encoded string from the given key.
    private char[] decodeSecond(int key) {
        // Like decodeFirst, this fills each of the 31 indices once, but from its own seed constant
        // and its own chain of XORs. The same key therefore gives unrelated characters in the two
        // methods.
        char[] chars = new char[31];
        // The cast drops everything above the low 16 bits of 0xfffff2dd ^ key, so only the low 16
        // bits of key influence the result.
        chars[5] = (char) (0xfffff2dd ^ key);
        chars[6] = (char) (chars[5] ^ 0x001e);
        chars[19] = (char) (chars[6] ^ 0x0015);
        chars[20] = (char) (chars[19] ^ 0x000b);
        chars[17] = (char) (chars[19] ^ 0x0009);
        chars[10] = (char) (chars[20] ^ 0x000f);
        chars[18] = (char) (chars[5] ^ 0x0007);
        chars[0] = (char) (chars[5] ^ 0x0020);
        chars[21] = (char) (chars[17] ^ 0x0018);
        chars[24] = (char) (chars[20] ^ 0x001e);
        // Slot 12 copies slot 24, and two lines below slot 3 copies slot 12, so slots 24, 12 and 3
        // always hold one character.
        chars[12] = (char) (chars[24] ^ 0x0000);
        chars[27] = (char) (chars[17] ^ 0x0006);
        chars[14] = (char) (chars[17] ^ 0x0002);
        chars[30] = (char) (chars[27] ^ 0x000b);
        chars[16] = (char) (chars[14] ^ 0x002d);
        chars[28] = (char) (chars[19] ^ 0x0004);
        chars[8] = (char) (chars[24] ^ 0x0004);
        chars[29] = (char) (chars[0] ^ 0x0038);
        chars[3] = (char) (chars[12] ^ 0x0000);
        chars[25] = (char) (chars[21] ^ 0x0018);
        chars[7] = (char) (chars[24] ^ 0x0005);
        chars[22] = (char) (chars[14] ^ 0x0027);
        chars[26] = (char) (chars[22] ^ 0x0067);
        chars[9] = (char) (chars[29] ^ 0x003b);
        chars[13] = (char) (chars[8] ^ 0x001d);
        chars[23] = (char) (chars[18] ^ 0x0004);
        chars[1] = (char) (chars[19] ^ 0x000a);
        chars[2] = (char) (chars[14] ^ 0x0021);
        chars[11] = (char) (chars[25] ^ 0x001c);
        chars[15] = (char) (chars[7] ^ 0x0012);
        chars[4] = (char) (chars[25] ^ 0x0025);
        // Returns the fresh array; its only caller is setInputMapListener, which interns the
        // resulting String.
        return chars;
    }

    // Rebuilds the characters of an encoded string from the given key.
    private char[] decodeThird(int key) {
        // Again 31 indices, each written once; this variant is used only by setInputMapProvider.
        char[] chars = new char[31];
        // The seed constant is a positive decimal literal here, unlike the hexadecimal seeds of
        // the other two decode methods. After the cast, only the low 16 bits of 12415 ^ key
        // remain, so the high bits of key are still ignored.
        chars[9] = (char) (12415 ^ key);
        chars[4] = (char) (chars[9] ^ 0x0004);
        chars[17] = (char) (chars[4] ^ 0x0025);
        chars[18] = (char) (chars[4] ^ 0x0020);
        chars[16] = (char) (chars[17] ^ 0x002f);
        chars[1] = (char) (chars[18] ^ 0x0006);
        chars[26] = (char) (chars[1] ^ 0x0041);
        chars[15] = (char) (chars[16] ^ 0x0024);
        chars[25] = (char) (chars[9] ^ 0x0021);
        chars[19] = (char) (chars[17] ^ 0x0009);
        chars[13] = (char) (chars[16] ^ 0x002a);
        chars[23] = (char) (chars[19] ^ 0x0008);
        chars[12] = (char) (chars[15] ^ 0x0017);
        chars[27] = (char) (chars[19] ^ 0x000f);
        chars[28] = (char) (chars[18] ^ 0x0008);
        chars[29] = (char) (chars[13] ^ 0x001f);
        chars[2] = (char) (chars[13] ^ 0x0026);
        chars[22] = (char) (chars[1] ^ 0x0026);
        chars[10] = (char) (chars[13] ^ 0x0008);
        chars[20] = (char) (chars[1] ^ 0x0001);
        chars[24] = (char) (chars[9] ^ 0x003d);
        chars[11] = (char) (chars[22] ^ 0x0039);
        chars[3] = (char) (chars[10] ^ 0x0011);
        // XOR with zero makes slot 6 a copy of slot 12.
        chars[6] = (char) (chars[12] ^ 0x0000);
        chars[14] = (char) (chars[15] ^ 0x0009);
        chars[8] = (char) (chars[27] ^ 0x001e);
        chars[0] = (char) (chars[27] ^ 0x0024);
        chars[5] = (char) (chars[27] ^ 0x0004);
        chars[7] = (char) (chars[18] ^ 0x001c);
        chars[30] = (char) (chars[4] ^ 0x0028);
        chars[21] = (char) (chars[7] ^ 0x0001);
        // Returns the filled array to setInputMapProvider, its only caller.
        return chars;
    }

    /**
     * Each call fetches a new xb_2 from sessionFactory.d() and calls e on it with the 79-character
     * string, the 25-character string, 36 and the decodeSecond string. It then calls d with the
     * 92-character string on the object e returned. All arrays are rebuilt on every call. intern()
     * maps equal contents to one pooled String, so repeated calls pass the same String instances.
     */
    @Override
    public final void setInputMapListener(InputMapListener listener) {
        // This is read from the static field on each call rather than cached in an instance field.
        // If d() returned null, the call to e below would throw NullPointerException.
        xb_2 id0 = sessionFactory.d();
        // Each index from 0 to 24 is written exactly once, so this string always has 25 real
        // characters.
        char[] chars7 = new char[25];
        // Both operands are literals, so this seed, and with it the whole 25-character string, is
        // the same on every call.
        chars7[4] = (char) (0x59b7 ^ 0x59c4);
        chars7[17] = (char) (chars7[4] ^ 0x003f);
        chars7[18] = (char) (chars7[17] ^ 0x0025);
        chars7[5] = (char) (chars7[17] ^ 0x0038);
        chars7[8] = (char) (chars7[17] ^ 0x001e);
        chars7[2] = (char) (chars7[5] ^ 0x0013);
        chars7[24] = (char) (chars7[4] ^ 0x0001);
        chars7[21] = (char) (chars7[2] ^ 0x0002);
        chars7[20] = (char) (chars7[18] ^ 0x001d);
        chars7[11] = (char) (chars7[18] ^ 0x0008);
        chars7[16] = (char) (chars7[11] ^ 0x0006);
        chars7[10] = (char) (chars7[8] ^ 0x003f);
        chars7[13] = (char) (chars7[20] ^ 0x0004);
        chars7[12] = (char) (chars7[11] ^ 0x0011);
        chars7[23] = (char) (chars7[8] ^ 0x0037);
        chars7[22] = (char) (chars7[21] ^ 0x000b);
        chars7[0] = (char) (chars7[13] ^ 0x0002);
        chars7[1] = (char) (chars7[5] ^ 0x0011);
        chars7[14] = (char) (chars7[20] ^ 0x001d);
        chars7[6] = (char) (chars7[4] ^ 0x0016);
        chars7[19] = (char) (chars7[20] ^ 0x0007);
        chars7[7] = (char) (chars7[17] ^ 0x003e);
        chars7[9] = (char) (chars7[16] ^ 0x0002);
        chars7[3] = (char) (chars7[16] ^ 0x000e);
        chars7[15] = (char) (chars7[17] ^ 0x0022);
        char[] chars8 = new char[79];
        // Both literals are negative ints with the same upper 16 bits. Those bits cancel in the
        // XOR, so the cast loses nothing here, unlike the key-based seeds of the decode methods.
        chars8[31] = (char) (0xffffacd1 ^ 0xffffacb0);
        chars8[49] = (char) (chars8[31] ^ 0x0008);
        // XOR with zero makes slot 35 a copy of slot 31.
        chars8[35] = (char) (chars8[31] ^ 0x0000);
        chars8[78] = (char) (chars8[49] ^ 0x0005);
        chars8[18] = (char) (chars8[78] ^ 0x0043);
        chars8[7] = (char) (chars8[31] ^ 0x0006);
        chars8[19] = (char) (chars8[7] ^ 0x000b);
        chars8[75] = (char) (chars8[19] ^ 0x0025);
        chars8[33] = (char) (chars8[18] ^ 0x0000);
        chars8[61] = (char) (chars8[31] ^ 0x0015);
        chars8[34] = (char) (chars8[18] ^ 0x0048);
        chars8[21] = (char) (chars8[75] ^ 0x002b);
        chars8[55] = (char) (chars8[7] ^ 0x0028);
        chars8[71] = (char) (chars8[31] ^ 0x0008);
        chars8[26] = (char) (chars8[21] ^ 0x0007);
        chars8[51] = (char) (chars8[61] ^ 0x0013);
        chars8[56] = (char) (chars8[78] ^ 0x001c);
        chars8[44] = (char) (chars8[71] ^ 0x001d);
        chars8[57] = (char) (chars8[75] ^ 0x0000);
        chars8[32] = (char) (chars8[7] ^ 0x001e);
        chars8[37] = (char) (chars8[18] ^ 0x004a);
        // Slot 10 is computed from slot 78 with the same constant as slot 18, so slots 10 and 18
        // always match.
        chars8[10] = (char) (chars8[78] ^ 0x0043);
        chars8[47] = (char) (chars8[51] ^ 0x0017);
        chars8[67] = (char) (chars8[47] ^ 0x001e);
        chars8[3] = (char) (chars8[7] ^ 0x0048);
        chars8[25] = (char) (chars8[49] ^ 0x0000);
        chars8[68] = (char) (chars8[78] ^ 0x000b);
        chars8[39] = (char) (chars8[31] ^ 0x004e);
        chars8[42] = (char) (chars8[44] ^ 0x0004);
        chars8[53] = (char) (chars8[78] ^ 0x0022);
        chars8[36] = (char) (chars8[71] ^ 0x0004);
        chars8[28] = (char) (chars8[26] ^ 0x004a);
        chars8[74] = (char) (chars8[75] ^ 0x003d);
        chars8[69] = (char) (chars8[51] ^ 0x0024);
        chars8[27] = (char) (chars8[39] ^ 0x005c);
        chars8[73] = (char) (chars8[3] ^ 0x0041);
        chars8[13] = (char) (chars8[53] ^ 0x002a);
        chars8[62] = (char) (chars8[49] ^ 0x0024);
        // This chains two zero XORs: slot 25 was copied from slot 49, and slot 40 now copies slot
        // 25, so all three hold one character.
        chars8[40] = (char) (chars8[25] ^ 0x0000);
        chars8[41] = (char) (chars8[55] ^ 0x0021);
        chars8[9] = (char) (chars8[31] ^ 0x0004);
        chars8[60] = (char) (chars8[3] ^ 0x005a);
        chars8[6] = (char) (chars8[68] ^ 0x0008);
        chars8[20] = (char) (chars8[36] ^ 0x0004);
        chars8[63] = (char) (chars8[49] ^ 0x0008);
        chars8[70] = (char) (chars8[57] ^ 0x0025);
        chars8[2] = (char) (chars8[20] ^ 0x0004);
        chars8[0] = (char) (chars8[56] ^ 0x0013);
        chars8[52] = (char) (chars8[37] ^ 0x004a);
        chars8[65] = (char) (chars8[6] ^ 0x001f);
        chars8[30] = (char) (chars8[20] ^ 0x0005);
        chars8[24] = (char) (chars8[30] ^ 0x001e);
        chars8[66] = (char) (chars8[68] ^ 0x000e);
        chars8[54] = (char) (chars8[63] ^ 0x000e);
        chars8[22] = (char) (chars8[3] ^ 0x005d);
        chars8[29] = (char) (chars8[18] ^ 0x005f);
        chars8[45] = (char) (chars8[21] ^ 0x000f);
        chars8[59] = (char) (chars8[78] ^ 0x001c);
        chars8[23] = (char) (chars8[54] ^ 0x000e);
        chars8[4] = (char) (chars8[39] ^ 0x0048);
        chars8[48] = (char) (chars8[32] ^ 0x0009);
        chars8[12] = (char) (chars8[10] ^ 0x0041);
        chars8[77] = (char) (chars8[22] ^ 0x0002);
        chars8[1] = (char) (chars8[10] ^ 0x0040);
        chars8[43] = (char) (chars8[63] ^ 0x0014);
        chars8[50] = (char) (chars8[13] ^ 0x000a);
        chars8[58] = (char) (chars8[19] ^ 0x0002);
        chars8[16] = (char) (chars8[19] ^ 0x0005);
        chars8[76] = (char) (chars8[37] ^ 0x0008);
        chars8[5] = (char) (chars8[12] ^ 0x0001);
        chars8[14] = (char) (chars8[58] ^ 0x001c);
        chars8[15] = (char) (chars8[37] ^ 0x000a);
        chars8[46] = (char) (chars8[42] ^ 0x0011);
        chars8[17] = (char) (chars8[78] ^ 0x0008);
        chars8[38] = (char) (chars8[59] ^ 0x0003);
        chars8[11] = (char) (chars8[43] ^ 0x0014);
        chars8[64] = (char) (chars8[19] ^ 0x001c);
        chars8[8] = (char) (chars8[56] ^ 0x001c);
        chars8[72] = (char) (chars8[54] ^ 0x000a);
        // The arguments to e are, in order, the 79-character string, the 25-character string, the
        // int 36 and the string rebuilt by decodeSecond. The key expression subtracts two positive
        // int literals whose difference stays well inside int range, so no wraparound occurs. Only
        // the low 16 bits of the result affect the decoded characters, so any rewrite of the
        // expression must keep those bits.
        xb_2 id1 = id0.e(
                new String(chars8).intern(),
                new String(chars7).intern(),
                36,
                new String(decodeSecond(1542890035 - 1331736444 - 4)).intern());
        // The 92-slot array becomes the single argument of the final call to d.
        char[] chars9 = new char[92];
        // Like the other seeds in the setters, this is an XOR of two fixed literals, so it does
        // not vary between calls.
        chars9[12] = (char) (0x418a ^ 0x41fa);
        chars9[23] = (char) (chars9[12] ^ 0x0015);
        chars9[71] = (char) (chars9[23] ^ 0x0016);
        chars9[72] = (char) (chars9[23] ^ 0x0001);
        chars9[40] = (char) (chars9[12] ^ 0x0050);
        chars9[39] = (char) (chars9[71] ^ 0x0007);
        chars9[3] = (char) (chars9[23] ^ 0x000c);
        chars9[53] = (char) (chars9[3] ^ 0x0019);
        chars9[44] = (char) (chars9[12] ^ 0x0015);
        chars9[15] = (char) (chars9[23] ^ 0x000b);
        chars9[89] = (char) (chars9[3] ^ 0x000c);
        // XOR with zero makes slot 52 a copy of slot 12, the seed slot.
        chars9[52] = (char) (chars9[12] ^ 0x0000);
        chars9[9] = (char) (chars9[15] ^ 0x000b);
        chars9[22] = (char) (chars9[89] ^ 0x000b);
        chars9[14] = (char) (chars9[53] ^ 0x0019);
        chars9[24] = (char) (chars9[89] ^ 0x0017);
        chars9[5] = (char) (chars9[40] ^ 0x0054);
        chars9[85] = (char) (chars9[14] ^ 0x001d);
        // Slot 86 repeats the derivation of slot 89 eight lines up, from slot 3 with 0x000c, so
        // the two slots always match.
        chars9[86] = (char) (chars9[3] ^ 0x000c);
        chars9[16] = (char) (chars9[85] ^ 0x0013);
        chars9[62] = (char) (chars9[22] ^ 0x0001);
        chars9[88] = (char) (chars9[40] ^ 0x0054);
        chars9[64] = (char) (chars9[24] ^ 0x0052);
        chars9[18] = (char) (chars9[22] ^ 0x0007);
        chars9[83] = (char) (chars9[3] ^ 0x000d);
        chars9[29] = (char) (chars9[39] ^ 0x0054);
        chars9[35] = (char) (chars9[14] ^ 0x000d);
        chars9[34] = (char) (chars9[83] ^ 0x0001);
        chars9[13] = (char) (chars9[83] ^ 0x0014);
        chars9[21] = (char) (chars9[14] ^ 0x000c);
        chars9[87] = (char) (chars9[72] ^ 0x0007);
        // Slot 54 copies slot 62, which was filled eleven lines earlier.
        chars9[54] = (char) (chars9[62] ^ 0x0000);
        chars9[66] = (char) (chars9[9] ^ 0x000b);
        chars9[58] = (char) (chars9[72] ^ 0x000a);
        chars9[90] = (char) (chars9[40] ^ 0x0044);
        chars9[50] = (char) (chars9[90] ^ 0x0017);
        chars9[75] = (char) (chars9[23] ^ 0x0012);
        chars9[0] = (char) (chars9[54] ^ 0x001d);
        chars9[48] = (char) (chars9[13] ^ 0x0015);
        chars9[8] = (char) (chars9[72] ^ 0x0036);
        chars9[77] = (char) (chars9[0] ^ 0x0001);
        chars9[6] = (char) (chars9[53] ^ 0x0015);
        chars9[91] = (char) (chars9[34] ^ 0x004b);
        chars9[80] = (char) (chars9[53] ^ 0x001f);
        chars9[30] = (char) (chars9[22] ^ 0x000d);
        chars9[60] = (char) (chars9[40] ^ 0x0000);
        chars9[59] = (char) (chars9[88] ^ 0x0013);
        chars9[36] = (char) (chars9[39] ^ 0x0054);
        chars9[56] = (char) (chars9[89] ^ 0x0011);
        chars9[41] = (char) (chars9[40] ^ 0x0041);
        chars9[11] = (char) (chars9[9] ^ 0x0004);
        chars9[32] = (char) (chars9[72] ^ 0x0008);
        chars9[69] = (char) (chars9[23] ^ 0x0011);
        chars9[45] = (char) (chars9[41] ^ 0x0017);
        chars9[27] = (char) (chars9[35] ^ 0x0005);
        chars9[7] = (char) (chars9[16] ^ 0x0015);
        chars9[51] = (char) (chars9[36] ^ 0x0055);
        chars9[74] = (char) (chars9[3] ^ 0x0049);
        chars9[42] = (char) (chars9[58] ^ 0x004e);
        chars9[33] = (char) (chars9[69] ^ 0x0018);
        chars9[84] = (char) (chars9[51] ^ 0x0010);
        chars9[20] = (char) (chars9[12] ^ 0x0004);
        chars9[76] = (char) (chars9[20] ^ 0x0015);
        chars9[17] = (char) (chars9[56] ^ 0x0038);
        chars9[43] = (char) (chars9[85] ^ 0x0010);
        chars9[49] = (char) (chars9[17] ^ 0x006c);
        chars9[2] = (char) (chars9[33] ^ 0x000b);
        chars9[55] = (char) (chars9[2] ^ 0x0015);
        chars9[1] = (char) (chars9[12] ^ 0x0015);
        chars9[31] = (char) (chars9[9] ^ 0x0004);
        chars9[37] = (char) (chars9[48] ^ 0x0007);
        chars9[28] = (char) (chars9[74] ^ 0x0053);
        chars9[79] = (char) (chars9[30] ^ 0x000d);
        chars9[26] = (char) (chars9[39] ^ 0x0003);
        chars9[68] = (char) (chars9[27] ^ 0x0014);
        chars9[46] = (char) (chars9[28] ^ 0x001a);
        chars9[61] = (char) (chars9[83] ^ 0x0002);
        chars9[57] = (char) (chars9[1] ^ 0x000c);
        chars9[82] = (char) (chars9[12] ^ 0x0050);
        chars9[81] = (char) (chars9[16] ^ 0x0013);
        chars9[78] = (char) (chars9[77] ^ 0x0053);
        chars9[19] = (char) (chars9[20] ^ 0x0007);
        chars9[25] = (char) (chars9[13] ^ 0x0050);
        chars9[38] = (char) (chars9[44] ^ 0x0010);
        chars9[63] = (char) (chars9[66] ^ 0x001c);
        chars9[65] = (char) (chars9[6] ^ 0x000c);
        chars9[4] = (char) (chars9[59] ^ 0x0014);
        chars9[73] = (char) (chars9[25] ^ 0x004b);
        chars9[70] = (char) (chars9[64] ^ 0x0000);
        chars9[67] = (char) (chars9[40] ^ 0x0050);
        chars9[10] = (char) (chars9[35] ^ 0x0009);
        chars9[47] = (char) (chars9[6] ^ 0x0006);
        // d is called on id1, the object e returned, not on id0. Using id0 here would skip the
        // result of e entirely.
        id1.d(new String(chars9).intern());
    }

    /**
     * Unlike the other two setters, this one builds a 15-slot array for the second argument of e
     * and an 82-slot array for the final call to d.
     */
    @Override
    public final void setInputConfig(Folder inputConfig) {
        // Same three-step sequence as setInputMapListener, with different strings, the int 30, and
        // decodeFirst in place of decodeSecond.
        xb_2 id0 = sessionFactory.d();
        char[] chars4 = new char[15];
        // The two negative literals share their upper 16 bits, which cancel, so the cast keeps the
        // whole XOR result.
        chars4[12] = (char) (0xffffeb2f ^ 0xffffeb4a);
        chars4[8] = (char) (chars4[12] ^ 0x0026);
        chars4[6] = (char) (chars4[8] ^ 0x0036);
        chars4[5] = (char) (chars4[12] ^ 0x0015);
        chars4[3] = (char) (chars4[8] ^ 0x000a);
        chars4[0] = (char) (chars4[8] ^ 0x0030);
        chars4[13] = (char) (chars4[3] ^ 0x0031);
        chars4[9] = (char) (chars4[8] ^ 0x002c);
        chars4[7] = (char) (chars4[0] ^ 0x0007);
        chars4[2] = (char) (chars4[3] ^ 0x003d);
        chars4[1] = (char) (chars4[8] ^ 0x0026);
        chars4[11] = (char) (chars4[5] ^ 0x0004);
        chars4[14] = (char) (chars4[1] ^ 0x0011);
        chars4[4] = (char) (chars4[6] ^ 0x001b);
        chars4[10] = (char) (chars4[3] ^ 0x0027);
        // 79 slots, the same length as chars8 in setInputMapListener and chars1 in
        // setInputMapProvider. The contents differ because the seed and the chain differ.
        char[] chars6 = new char[79];
        // This seed literal pair fixes every one of the chars6 slots derived from it, so changing
        // either literal changes the whole first argument of e.
        chars6[53] = (char) (0xffff8a58 ^ 0xffff8a16);
        chars6[33] = (char) (chars6[53] ^ 0x0061);
        chars6[34] = (char) (chars6[53] ^ 0x0029);
        chars6[7] = (char) (chars6[53] ^ 0x0029);
        chars6[26] = (char) (chars6[7] ^ 0x0002);
        // Slots 33, 18 and 28 are each slot 53 XOR 0x0061, and slots 34, 7 and 4 are each slot 53
        // XOR 0x0029. Each trio therefore always holds one character.
        chars6[18] = (char) (chars6[53] ^ 0x0061);
        chars6[49] = (char) (chars6[26] ^ 0x000c);
        chars6[59] = (char) (chars6[26] ^ 0x0015);
        chars6[37] = (char) (chars6[18] ^ 0x004a);
        chars6[36] = (char) (chars6[18] ^ 0x0042);
        chars6[15] = (char) (chars6[33] ^ 0x0040);
        chars6[42] = (char) (chars6[34] ^ 0x0017);
        chars6[24] = (char) (chars6[36] ^ 0x001f);
        chars6[68] = (char) (chars6[33] ^ 0x0048);
        chars6[45] = (char) (chars6[42] ^ 0x001d);
        chars6[5] = (char) (chars6[24] ^ 0x001d);
        chars6[9] = (char) (chars6[5] ^ 0x000a);
        chars6[35] = (char) (chars6[24] ^ 0x0013);
        chars6[1] = (char) (chars6[26] ^ 0x000a);
        chars6[43] = (char) (chars6[45] ^ 0x0018);
        chars6[17] = (char) (chars6[68] ^ 0x0003);
        chars6[69] = (char) (chars6[45] ^ 0x002e);
        chars6[3] = (char) (chars6[42] ^ 0x005f);
        chars6[27] = (char) (chars6[43] ^ 0x0006);
        chars6[0] = (char) (chars6[24] ^ 0x0011);
        chars6[67] = (char) (chars6[1] ^ 0x0001);
        chars6[28] = (char) (chars6[53] ^ 0x0061);
        chars6[61] = (char) (chars6[18] ^ 0x005b);
        chars6[32] = (char) (chars6[9] ^ 0x001c);
        chars6[57] = (char) (chars6[67] ^ 0x0027);
        chars6[75] = (char) (chars6[26] ^ 0x002c);
        chars6[20] = (char) (chars6[36] ^ 0x0004);
        chars6[6] = (char) (chars6[0] ^ 0x000c);
        chars6[73] = (char) (chars6[42] ^ 0x001e);
        chars6[31] = (char) (chars6[28] ^ 0x004e);
        chars6[62] = (char) (chars6[57] ^ 0x0004);
        chars6[50] = (char) (chars6[53] ^ 0x0020);
        chars6[40] = (char) (chars6[7] ^ 0x000e);
        chars6[55] = (char) (chars6[33] ^ 0x0060);
        // Slot 71 uses the same source and constant as slot 40, so the two always match.
        chars6[71] = (char) (chars6[7] ^ 0x000e);
        chars6[12] = (char) (chars6[32] ^ 0x0017);
        chars6[63] = (char) (chars6[55] ^ 0x002e);
        chars6[16] = (char) (chars6[28] ^ 0x0046);
        chars6[74] = (char) (chars6[34] ^ 0x0013);
        chars6[70] = (char) (chars6[5] ^ 0x0003);
        chars6[4] = (char) (chars6[53] ^ 0x0029);
        chars6[72] = (char) (chars6[17] ^ 0x0001);
        chars6[38] = (char) (chars6[18] ^ 0x005c);
        chars6[64] = (char) (chars6[68] ^ 0x0017);
        chars6[41] = (char) (chars6[61] ^ 0x001a);
        chars6[21] = (char) (chars6[57] ^ 0x002b);
        chars6[39] = (char) (chars6[34] ^ 0x0048);
        chars6[78] = (char) (chars6[68] ^ 0x000b);
        chars6[60] = (char) (chars6[39] ^ 0x005a);
        chars6[46] = (char) (chars6[71] ^ 0x0008);
        chars6[10] = (char) (chars6[26] ^ 0x004a);
        chars6[56] = (char) (chars6[75] ^ 0x0039);
        // XOR with zero makes slot 65 a copy of slot 59.
        chars6[65] = (char) (chars6[59] ^ 0x0000);
        chars6[30] = (char) (chars6[15] ^ 0x0003);
        chars6[52] = (char) (chars6[57] ^ 0x0066);
        chars6[22] = (char) (chars6[39] ^ 0x005d);
        chars6[11] = (char) (chars6[72] ^ 0x0004);
        chars6[48] = (char) (chars6[33] ^ 0x005f);
        chars6[66] = (char) (chars6[31] ^ 0x0008);
        chars6[23] = (char) (chars6[4] ^ 0x0006);
        chars6[2] = (char) (chars6[55] ^ 0x0022);
        chars6[44] = (char) (chars6[59] ^ 0x0004);
        chars6[77] = (char) (chars6[57] ^ 0x0039);
        chars6[76] = (char) (chars6[38] ^ 0x001e);
        chars6[54] = (char) (chars6[10] ^ 0x0040);
        chars6[29] = (char) (chars6[9] ^ 0x0015);
        chars6[8] = (char) (chars6[55] ^ 0x0023);
        chars6[51] = (char) (chars6[3] ^ 0x0048);
        chars6[47] = (char) (chars6[4] ^ 0x0017);
        chars6[19] = (char) (chars6[2] ^ 0x0001);
        chars6[13] = (char) (chars6[48] ^ 0x0014);
        chars6[14] = (char) (chars6[5] ^ 0x001d);
        chars6[25] = (char) (chars6[13] ^ 0x000d);
        chars6[58] = (char) (chars6[12] ^ 0x0000);
        // Arguments to e follow the listener setter's order. The key expression subtracts a
        // negative literal, which adds it: 1164154985 + 592395612 = 1756550597, still below
        // Integer.MAX_VALUE (2147483647). Removing 33 then keeps the key positive without
        // wraparound.
        xb_2 id1 = id0.e(
                new String(chars6).intern(),
                new String(chars4).intern(),
                30,
                new String(decodeFirst(1164154985 - -592395612 - 33)).intern());
        // This 82-slot array feeds only the final d call on the object e returned.
        char[] chars5 = new char[82];
        // The XOR of two fixed literals makes every character of this array a constant.
        chars5[67] = (char) (0xffffdeb2 ^ 0xffffdec1);
        chars5[57] = (char) (chars5[67] ^ 0x0003);
        chars5[31] = (char) (chars5[57] ^ 0x0011);
        chars5[33] = (char) (chars5[67] ^ 0x0017);
        chars5[50] = (char) (chars5[33] ^ 0x0044);
        // Slot 58 is slot 57 XOR 0x0005, the same derivation used later for slot 6, so slots 58
        // and 6 always match.
        chars5[58] = (char) (chars5[57] ^ 0x0005);
        chars5[36] = (char) (chars5[67] ^ 0x001a);
        chars5[56] = (char) (chars5[57] ^ 0x001e);
        chars5[72] = (char) (chars5[57] ^ 0x0050);
        chars5[19] = (char) (chars5[72] ^ 0x0000);
        chars5[0] = (char) (chars5[50] ^ 0x0053);
        chars5[74] = (char) (chars5[0] ^ 0x0016);
        chars5[61] = (char) (chars5[56] ^ 0x001d);
        chars5[30] = (char) (chars5[50] ^ 0x0000);
        chars5[49] = (char) (chars5[58] ^ 0x0012);
        chars5[27] = (char) (chars5[67] ^ 0x0011);
        chars5[21] = (char) (chars5[27] ^ 0x0003);
        chars5[52] = (char) (chars5[58] ^ 0x001a);
        // Slot 30 copied slot 50 and slot 32 now copies slot 30, so slots 50, 30 and 32 share one
        // character.
        chars5[32] = (char) (chars5[30] ^ 0x0000);
        chars5[2] = (char) (chars5[50] ^ 0x0054);
        chars5[80] = (char) (chars5[36] ^ 0x000d);
        chars5[23] = (char) (chars5[74] ^ 0x0009);
        chars5[9] = (char) (chars5[30] ^ 0x004f);
        chars5[35] = (char) (chars5[2] ^ 0x0002);
        chars5[73] = (char) (chars5[9] ^ 0x000b);
        chars5[44] = (char) (chars5[21] ^ 0x000e);
        chars5[75] = (char) (chars5[32] ^ 0x0054);
        chars5[22] = (char) (chars5[30] ^ 0x004c);
        chars5[77] = (char) (chars5[21] ^ 0x0002);
        chars5[63] = (char) (chars5[80] ^ 0x000f);
        chars5[39] = (char) (chars5[75] ^ 0x0054);
        chars5[38] = (char) (chars5[75] ^ 0x0011);
        chars5[13] = (char) (chars5[32] ^ 0x0058);
        chars5[24] = (char) (chars5[35] ^ 0x0013);
        chars5[45] = (char) (chars5[13] ^ 0x000a);
        chars5[68] = (char) (chars5[23] ^ 0x004c);
        // XOR with zero makes slot 55 a copy of slot 36.
        chars5[55] = (char) (chars5[36] ^ 0x0000);
        chars5[64] = (char) (chars5[56] ^ 0x004e);
        chars5[62] = (char) (chars5[35] ^ 0x0012);
        chars5[34] = (char) (chars5[2] ^ 0x0011);
        chars5[7] = (char) (chars5[31] ^ 0x0015);
        chars5[79] = (char) (chars5[9] ^ 0x000a);
        chars5[53] = (char) (chars5[19] ^ 0x0052);
        chars5[46] = (char) (chars5[33] ^ 0x0010);
        chars5[70] = (char) (chars5[34] ^ 0x000a);
        chars5[81] = (char) (chars5[24] ^ 0x004b);
        chars5[76] = (char) (chars5[55] ^ 0x000c);
        chars5[25] = (char) (chars5[61] ^ 0x0017);
        chars5[16] = (char) (chars5[74] ^ 0x0012);
        chars5[51] = (char) (chars5[77] ^ 0x0005);
        chars5[65] = (char) (chars5[63] ^ 0x001c);
        chars5[59] = (char) (chars5[25] ^ 0x0010);
        chars5[8] = (char) (chars5[45] ^ 0x0031);
        chars5[17] = (char) (chars5[77] ^ 0x0002);
        chars5[54] = (char) (chars5[16] ^ 0x0057);
        chars5[69] = (char) (chars5[21] ^ 0x000f);
        chars5[18] = (char) (chars5[25] ^ 0x0017);
        chars5[20] = (char) (chars5[36] ^ 0x000a);
        chars5[42] = (char) (chars5[39] ^ 0x0050);
        chars5[60] = (char) (chars5[22] ^ 0x004c);
        chars5[66] = (char) (chars5[36] ^ 0x0008);
        chars5[43] = (char) (chars5[64] ^ 0x0050);
        chars5[15] = (char) (chars5[67] ^ 0x0053);
        chars5[41] = (char) (chars5[21] ^ 0x0014);
        chars5[6] = (char) (chars5[57] ^ 0x0005);
        chars5[40] = (char) (chars5[7] ^ 0x0007);
        chars5[12] = (char) (chars5[61] ^ 0x0016);
        // Slot 54 is filled thirteen lines earlier, and this zero XOR makes slot 26 a copy of it.
        chars5[26] = (char) (chars5[54] ^ 0x0000);
        chars5[14] = (char) (chars5[54] ^ 0x0054);
        chars5[3] = (char) (chars5[16] ^ 0x003e);
        chars5[28] = (char) (chars5[61] ^ 0x0006);
        chars5[37] = (char) (chars5[49] ^ 0x0004);
        chars5[11] = (char) (chars5[33] ^ 0x0010);
        chars5[78] = (char) (chars5[40] ^ 0x0007);
        chars5[71] = (char) (chars5[60] ^ 0x0054);
        chars5[1] = (char) (chars5[56] ^ 0x000b);
        chars5[10] = (char) (chars5[21] ^ 0x000f);
        chars5[4] = (char) (chars5[63] ^ 0x0005);
        chars5[5] = (char) (chars5[79] ^ 0x0015);
        chars5[29] = (char) (chars5[76] ^ 0x0011);
        chars5[47] = (char) (chars5[68] ^ 0x0049);
        chars5[48] = (char) (chars5[50] ^ 0x004e);
        // As in the other setters, d is called on the object e returned, after both other strings
        // have been built and passed.
        id1.d(new String(chars5).intern());
    }

    /**
     * The local names are swapped relative to the other two setters: here id1 holds the
     * sessionFactory.d() result and id0 holds what e returns. The final d call therefore goes to
     * id0, which is still the object e returned.
     */
    @Override
    public final void setInputMapProvider(InputMapProvider inputMapProvider) {
        xb_2 id1 = sessionFactory.d();
        // Each index from 0 to 22 is written exactly once, so this string always has 23 real
        // characters.
        char[] chars2 = new char[23];
        // The shared upper bits of the two negative literals cancel, so the seed fits in a char
        // without losing bits.
        chars2[12] = (char) (0xffffa89d ^ 0xffffa8f4);
        chars2[0] = (char) (chars2[12] ^ 0x001a);
        // XOR with zero makes slot 19 a copy of the seed slot 12.
        chars2[19] = (char) (chars2[12] ^ 0x0000);
        chars2[14] = (char) (chars2[19] ^ 0x000e);
        chars2[6] = (char) (chars2[0] ^ 0x0006);
        chars2[9] = (char) (chars2[6] ^ 0x0014);
        chars2[8] = (char) (chars2[0] ^ 0x003e);
        chars2[3] = (char) (chars2[0] ^ 0x003a);
        chars2[4] = (char) (chars2[19] ^ 0x0007);
        chars2[13] = (char) (chars2[9] ^ 0x000f);
        chars2[15] = (char) (chars2[0] ^ 0x0023);
        chars2[20] = (char) (chars2[8] ^ 0x0029);
        chars2[5] = (char) (chars2[8] ^ 0x003d);
        chars2[18] = (char) (chars2[4] ^ 0x0018);
        chars2[21] = (char) (chars2[0] ^ 0x0016);
        chars2[22] = (char) (chars2[20] ^ 0x0016);
        chars2[10] = (char) (chars2[9] ^ 0x0011);
        chars2[11] = (char) (chars2[0] ^ 0x0003);
        chars2[7] = (char) (chars2[22] ^ 0x0006);
        chars2[16] = (char) (chars2[14] ^ 0x0015);
        chars2[2] = (char) (chars2[18] ^ 0x0002);
        chars2[17] = (char) (chars2[22] ^ 0x001d);
        chars2[1] = (char) (chars2[11] ^ 0x0015);
        // Another 79-slot array used as the first argument of e, filled from its own seed and
        // chain.
        char[] chars1 = new char[79];
        chars1[12] = (char) (0xffff9dad ^ 0xffff9dc3);
        chars1[47] = (char) (chars1[12] ^ 0x001e);
        chars1[4] = (char) (chars1[47] ^ 0x0017);
        chars1[71] = (char) (chars1[4] ^ 0x000e);
        chars1[58] = (char) (chars1[71] ^ 0x0007);
        chars1[72] = (char) (chars1[58] ^ 0x000b);
        chars1[46] = (char) (chars1[58] ^ 0x000f);
        // Slot 26 repeats slot 72's derivation from slot 58 with 0x000b, so those two slots always
        // match.
        chars1[26] = (char) (chars1[58] ^ 0x000b);
        chars1[22] = (char) (chars1[4] ^ 0x0015);
        chars1[24] = (char) (chars1[71] ^ 0x001b);
        chars1[9] = (char) (chars1[12] ^ 0x000b);
        chars1[70] = (char) (chars1[72] ^ 0x0009);
        chars1[74] = (char) (chars1[70] ^ 0x0018);
        chars1[45] = (char) (chars1[58] ^ 0x0003);
        chars1[29] = (char) (chars1[58] ^ 0x001e);
        chars1[2] = (char) (chars1[9] ^ 0x0008);
        chars1[8] = (char) (chars1[45] ^ 0x0001);
        chars1[39] = (char) (chars1[12] ^ 0x0041);
        chars1[19] = (char) (chars1[26] ^ 0x0009);
        chars1[56] = (char) (chars1[12] ^ 0x001e);
        chars1[18] = (char) (chars1[39] ^ 0x0000);
        chars1[35] = (char) (chars1[72] ^ 0x0004);
        chars1[13] = (char) (chars1[47] ^ 0x0014);
        // Slots 47, 56 and 42 are each slot 12 XOR 0x001e, and slot 77 later copies slot 42, so
        // all four hold one character.
        chars1[42] = (char) (chars1[12] ^ 0x001e);
        chars1[51] = (char) (chars1[71] ^ 0x000e);
        chars1[64] = (char) (chars1[72] ^ 0x0015);
        chars1[60] = (char) (chars1[70] ^ 0x0019);
        chars1[37] = (char) (chars1[9] ^ 0x0000);
        chars1[53] = (char) (chars1[42] ^ 0x003e);
        chars1[62] = (char) (chars1[29] ^ 0x003d);
        // Slot 18 copied slot 39, and slot 33 now copies slot 18, so the three always agree.
        chars1[33] = (char) (chars1[18] ^ 0x0000);
        chars1[50] = (char) (chars1[60] ^ 0x001b);
        chars1[14] = (char) (chars1[8] ^ 0x001e);
        chars1[54] = (char) (chars1[14] ^ 0x001d);
        chars1[69] = (char) (chars1[42] ^ 0x0033);
        chars1[44] = (char) (chars1[37] ^ 0x0011);
        chars1[6] = (char) (chars1[54] ^ 0x0000);
        chars1[28] = (char) (chars1[9] ^ 0x004a);
        chars1[40] = (char) (chars1[60] ^ 0x001c);
        chars1[17] = (char) (chars1[53] ^ 0x002a);
        chars1[57] = (char) (chars1[72] ^ 0x002c);
        chars1[38] = (char) (chars1[33] ^ 0x005c);
        chars1[61] = (char) (chars1[13] ^ 0x0010);
        chars1[41] = (char) (chars1[19] ^ 0x0002);
        chars1[49] = (char) (chars1[71] ^ 0x0000);
        chars1[10] = (char) (chars1[9] ^ 0x004a);
        chars1[66] = (char) (chars1[44] ^ 0x001d);
        chars1[78] = (char) (chars1[4] ^ 0x000b);
        chars1[32] = (char) (chars1[49] ^ 0x0010);
        chars1[68] = (char) (chars1[40] ^ 0x000e);
        chars1[52] = (char) (chars1[47] ^ 0x005f);
        chars1[75] = (char) (chars1[44] ^ 0x003d);
        chars1[15] = (char) (chars1[37] ^ 0x000a);
        chars1[65] = (char) (chars1[32] ^ 0x0009);
        chars1[31] = (char) (chars1[12] ^ 0x000f);
        chars1[23] = (char) (chars1[40] ^ 0x0008);
        chars1[67] = (char) (chars1[41] ^ 0x0000);
        chars1[63] = (char) (chars1[26] ^ 0x0004);
        chars1[5] = (char) (chars1[64] ^ 0x001f);
        chars1[43] = (char) (chars1[63] ^ 0x0014);
        chars1[0] = (char) (chars1[56] ^ 0x0013);
        chars1[25] = (char) (chars1[63] ^ 0x0008);
        chars1[11] = (char) (chars1[23] ^ 0x0000);
        chars1[1] = (char) (chars1[14] ^ 0x001d);
        chars1[7] = (char) (chars1[70] ^ 0x000b);
        chars1[27] = (char) (chars1[66] ^ 0x001a);
        chars1[76] = (char) (chars1[68] ^ 0x000a);
        chars1[16] = (char) (chars1[35] ^ 0x0008);
        chars1[73] = (char) (chars1[68] ^ 0x0009);
        chars1[77] = (char) (chars1[42] ^ 0x0000);
        chars1[30] = (char) (chars1[66] ^ 0x0005);
        chars1[3] = (char) (chars1[66] ^ 0x0046);
        chars1[48] = (char) (chars1[8] ^ 0x001c);
        chars1[59] = (char) (chars1[28] ^ 0x005f);
        chars1[20] = (char) (chars1[52] ^ 0x0046);
        chars1[55] = (char) (chars1[4] ^ 0x0028);
        chars1[36] = (char) (chars1[5] ^ 0x0002);
        chars1[21] = (char) (chars1[52] ^ 0x004d);
        chars1[34] = (char) (chars1[11] ^ 0x0006);
        // The arguments mirror the other setters, with 16 as the int and decodeThird supplying the
        // fourth argument. The key expression subtracts two positive literals and then 80, staying
        // positive and inside int range.
        xb_2 id0 = id1.e(
                new String(chars1).intern(),
                new String(chars2).intern(),
                16,
                new String(decodeThird(466888652 - 178517834 - 80)).intern());
        // This 90-slot array is the only argument of the d call on id0 below.
        char[] chars3 = new char[90];
        // The seed is built from two positive literals that share their upper byte, and like every
        // other setter seed it is constant across calls.
        chars3[77] = (char) (0x1644 ^ 0x162a);
        chars3[6] = (char) (chars3[77] ^ 0x001b);
        chars3[24] = (char) (chars3[6] ^ 0x0002);
        chars3[81] = (char) (chars3[77] ^ 0x000a);
        chars3[8] = (char) (chars3[77] ^ 0x0023);
        chars3[3] = (char) (chars3[77] ^ 0x0027);
        chars3[76] = (char) (chars3[8] ^ 0x006d);
        chars3[78] = (char) (chars3[8] ^ 0x0022);
        chars3[89] = (char) (chars3[3] ^ 0x0067);
        chars3[80] = (char) (chars3[77] ^ 0x004e);
        chars3[63] = (char) (chars3[3] ^ 0x0020);
        chars3[17] = (char) (chars3[6] ^ 0x001a);
        chars3[21] = (char) (chars3[17] ^ 0x000a);
        chars3[75] = (char) (chars3[89] ^ 0x005d);
        chars3[55] = (char) (chars3[21] ^ 0x000c);
        chars3[83] = (char) (chars3[6] ^ 0x0001);
        chars3[44] = (char) (chars3[8] ^ 0x0024);
        chars3[56] = (char) (chars3[63] ^ 0x0007);
        chars3[85] = (char) (chars3[44] ^ 0x000a);
        chars3[31] = (char) (chars3[83] ^ 0x0018);
        chars3[57] = (char) (chars3[8] ^ 0x002a);
        chars3[14] = (char) (chars3[83] ^ 0x0013);
        // XOR with zero makes slot 12 a copy of slot 63.
        chars3[12] = (char) (chars3[63] ^ 0x0000);
        chars3[64] = (char) (chars3[8] ^ 0x0023);
        chars3[15] = (char) (chars3[56] ^ 0x003e);
        chars3[28] = (char) (chars3[6] ^ 0x0016);
        chars3[66] = (char) (chars3[85] ^ 0x0016);
        chars3[86] = (char) (chars3[24] ^ 0x0003);
        chars3[62] = (char) (chars3[66] ^ 0x0055);
        chars3[7] = (char) (chars3[66] ^ 0x0001);
        chars3[38] = (char) (chars3[31] ^ 0x004c);
        chars3[32] = (char) (chars3[55] ^ 0x000c);
        chars3[87] = (char) (chars3[63] ^ 0x000c);
        chars3[65] = (char) (chars3[15] ^ 0x0020);
        chars3[68] = (char) (chars3[14] ^ 0x0047);
        chars3[18] = (char) (chars3[6] ^ 0x0003);
        chars3[10] = (char) (chars3[44] ^ 0x0019);
        chars3[73] = (char) (chars3[24] ^ 0x0000);
        chars3[53] = (char) (chars3[8] ^ 0x003f);
        chars3[11] = (char) (chars3[86] ^ 0x0004);
        chars3[36] = (char) (chars3[76] ^ 0x0055);
        chars3[49] = (char) (chars3[15] ^ 0x0025);
        chars3[1] = (char) (chars3[75] ^ 0x0016);
        chars3[41] = (char) (chars3[21] ^ 0x0001);
        chars3[40] = (char) (chars3[77] ^ 0x004e);
        chars3[88] = (char) (chars3[24] ^ 0x0013);
        chars3[54] = (char) (chars3[75] ^ 0x0007);
        chars3[5] = (char) (chars3[7] ^ 0x0004);
        chars3[59] = (char) (chars3[53] ^ 0x0014);
        chars3[71] = (char) (chars3[41] ^ 0x000f);
        chars3[67] = (char) (chars3[49] ^ 0x0001);
        chars3[45] = (char) (chars3[6] ^ 0x0016);
        chars3[61] = (char) (chars3[83] ^ 0x0006);
        chars3[25] = (char) (chars3[54] ^ 0x0015);
        chars3[27] = (char) (chars3[38] ^ 0x0000);
        chars3[23] = (char) (chars3[12] ^ 0x0049);
        chars3[37] = (char) (chars3[8] ^ 0x0039);
        chars3[72] = (char) (chars3[57] ^ 0x0047);
        chars3[58] = (char) (chars3[64] ^ 0x004e);
        chars3[43] = (char) (chars3[77] ^ 0x0018);
        chars3[52] = (char) (chars3[83] ^ 0x001b);
        chars3[22] = (char) (chars3[54] ^ 0x0006);
        chars3[33] = (char) (chars3[89] ^ 0x004a);
        chars3[34] = (char) (chars3[68] ^ 0x0000);
        chars3[19] = (char) (chars3[52] ^ 0x0006);
        chars3[4] = (char) (chars3[32] ^ 0x000b);
        chars3[79] = (char) (chars3[43] ^ 0x0002);
        chars3[35] = (char) (chars3[19] ^ 0x000b);
        chars3[2] = (char) (chars3[23] ^ 0x0054);
        chars3[20] = (char) (chars3[67] ^ 0x0010);
        chars3[74] = (char) (chars3[65] ^ 0x0011);
        chars3[60] = (char) (chars3[23] ^ 0x004f);
        chars3[82] = (char) (chars3[53] ^ 0x0017);
        chars3[46] = (char) (chars3[82] ^ 0x0000);
        chars3[13] = (char) (chars3[31] ^ 0x0002);
        chars3[51] = (char) (chars3[52] ^ 0x001f);
        chars3[47] = (char) (chars3[79] ^ 0x0054);
        chars3[50] = (char) (chars3[33] ^ 0x0014);
        chars3[70] = (char) (chars3[27] ^ 0x0044);
        chars3[16] = (char) (chars3[19] ^ 0x001b);
        chars3[39] = (char) (chars3[31] ^ 0x000d);
        chars3[9] = (char) (chars3[81] ^ 0x0005);
        chars3[42] = (char) (chars3[83] ^ 0x0011);
        chars3[29] = (char) (chars3[41] ^ 0x0005);
        chars3[0] = (char) (chars3[14] ^ 0x0014);
        chars3[69] = (char) (chars3[85] ^ 0x0010);
        chars3[26] = (char) (chars3[40] ^ 0x0053);
        chars3[84] = (char) (chars3[21] ^ 0x0000);
        chars3[30] = (char) (chars3[46] ^ 0x0009);
        chars3[48] = (char) (chars3[50] ^ 0x0003);
        // d is called on id0, the object e returned in this method, matching the order used by the
        // other setters.
        id0.d(new String(chars3).intern());
    }

    static {
        // This 79-slot array is built only once per class initialization, because a static block
        // runs a single time. The setters, by contrast, rebuild their arrays on every call.
        char[] chars = new char[79];
        // Both seed literals are negative with matching upper 16 bits, so their XOR fits in a char
        // without truncation.
        chars[34] = (char) (0xfffffa82 ^ 0xfffffae5);
        chars[75] = (char) (chars[34] ^ 0x002e);
        chars[58] = (char) (chars[34] ^ 0x0009);
        chars[65] = (char) (chars[58] ^ 0x001e);
        chars[49] = (char) (chars[58] ^ 0x0007);
        chars[57] = (char) (chars[49] ^ 0x0020);
        chars[29] = (char) (chars[75] ^ 0x0039);
        chars[56] = (char) (chars[58] ^ 0x001e);
        chars[61] = (char) (chars[58] ^ 0x001a);
        chars[23] = (char) (chars[57] ^ 0x0028);
        chars[9] = (char) (chars[57] ^ 0x002c);
        chars[48] = (char) (chars[34] ^ 0x0017);
        // Slots 64 and 42 are both slot 23 XOR 0x0011, so they always match; later lines build on
        // each of them.
        chars[64] = (char) (chars[23] ^ 0x0011);
        chars[19] = (char) (chars[58] ^ 0x0002);
        chars[42] = (char) (chars[23] ^ 0x0011);
        chars[6] = (char) (chars[42] ^ 0x001f);
        chars[10] = (char) (chars[61] ^ 0x005b);
        chars[52] = (char) (chars[42] ^ 0x005f);
        chars[53] = (char) (chars[6] ^ 0x0021);
        chars[31] = (char) (chars[10] ^ 0x004e);
        chars[2] = (char) (chars[6] ^ 0x0002);
        chars[30] = (char) (chars[57] ^ 0x0025);
        chars[72] = (char) (chars[30] ^ 0x0009);
        chars[16] = (char) (chars[52] ^ 0x0046);
        chars[63] = (char) (chars[16] ^ 0x0008);
        chars[12] = (char) (chars[16] ^ 0x0007);
        chars[69] = (char) (chars[9] ^ 0x0026);
        chars[68] = (char) (chars[16] ^ 0x000e);
        chars[8] = (char) (chars[49] ^ 0x0005);
        chars[66] = (char) (chars[64] ^ 0x0019);
        chars[73] = (char) (chars[72] ^ 0x000b);
        chars[11] = (char) (chars[30] ^ 0x000d);
        chars[36] = (char) (chars[11] ^ 0x000c);
        chars[26] = (char) (chars[75] ^ 0x002c);
        chars[0] = (char) (chars[64] ^ 0x0013);
        chars[60] = (char) (chars[2] ^ 0x0018);
        chars[15] = (char) (chars[60] ^ 0x001a);
        chars[62] = (char) (chars[2] ^ 0x0020);
        chars[41] = (char) (chars[72] ^ 0x000b);
        chars[27] = (char) (chars[42] ^ 0x0003);
        chars[35] = (char) (chars[29] ^ 0x0011);
        chars[17] = (char) (chars[61] ^ 0x0010);
        chars[71] = (char) (chars[42] ^ 0x0019);
        chars[39] = (char) (chars[0] ^ 0x004c);
        chars[51] = (char) (chars[62] ^ 0x002a);
        chars[14] = (char) (chars[42] ^ 0x0002);
        chars[5] = (char) (chars[39] ^ 0x0040);
        chars[32] = (char) (chars[15] ^ 0x0016);
        chars[78] = (char) (chars[48] ^ 0x001c);
        chars[21] = (char) (chars[30] ^ 0x000e);
        chars[25] = (char) (chars[53] ^ 0x0027);
        chars[18] = (char) (chars[41] ^ 0x0041);
        chars[77] = (char) (chars[19] ^ 0x001c);
        chars[22] = (char) (chars[9] ^ 0x0017);
        chars[13] = (char) (chars[48] ^ 0x0014);
        chars[70] = (char) (chars[29] ^ 0x001c);
        chars[55] = (char) (chars[42] ^ 0x003f);
        chars[33] = (char) (chars[78] ^ 0x0043);
        chars[50] = (char) (chars[17] ^ 0x000a);
        chars[67] = (char) (chars[56] ^ 0x001e);
        chars[45] = (char) (chars[29] ^ 0x001d);
        chars[44] = (char) (chars[60] ^ 0x0001);
        chars[40] = (char) (chars[5] ^ 0x0006);
        // XOR with zero makes slot 59 a copy of slot 65, which in turn equals slot 56 because both
        // come from slot 58 XOR 0x001e.
        chars[59] = (char) (chars[65] ^ 0x0000);
        chars[24] = (char) (chars[58] ^ 0x001c);
        chars[76] = (char) (chars[49] ^ 0x0004);
        chars[4] = (char) (chars[55] ^ 0x0028);
        chars[47] = (char) (chars[55] ^ 0x003f);
        chars[1] = (char) (chars[8] ^ 0x0003);
        chars[54] = (char) (chars[31] ^ 0x000e);
        chars[28] = (char) (chars[62] ^ 0x0062);
        chars[7] = (char) (chars[33] ^ 0x0048);
        chars[46] = (char) (chars[44] ^ 0x0015);
        chars[20] = (char) (chars[45] ^ 0x0004);
        chars[43] = (char) (chars[59] ^ 0x0005);
        chars[3] = (char) (chars[23] ^ 0x004e);
        chars[38] = (char) (chars[51] ^ 0x0014);
        chars[37] = (char) (chars[24] ^ 0x0017);
        chars[74] = (char) (chars[30] ^ 0x0018);
        // The interned string is passed to ib_2.j, and its return value becomes the only value
        // sessionFactory ever holds, since the field is final. It must be assigned on this single
        // path, because a static final field has to be definitely assigned exactly once in the
        // initializer.
        sessionFactory = ib_2.j(new String(chars).intern());
    }
}
