/*
 * Builds two lookup tables when the class is first loaded and wraps one MotionLayout instance. The
 * static initializer fills pairNames, which maps an ordered pair of small integers to a string. It
 * also fills nameAliases, which maps each of those strings to a second string, and several of them
 * share one alias. Every string comes from a readCharsNN method that rebuilds a char array from an
 * int seed with a chain of XORs. The strings are interned, so the values in pairNames are the same
 * instances as the keys in nameAliases. Looking up a pair's name first and then that name's alias
 * chains the two maps together.
 */
package app.motion;

import android.util.Pair;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.HashMap;

/**
 * Instances hold a MotionLayout and four public state fields, while the two maps are static and
 * shared by every instance, so filling them costs nothing per construction.
 */
public class MotionLayoutHelper {
    /**
     * Set once in the constructor and never reassigned; the reference is stored as given, without
     * any null check.
     */
    public final MotionLayout layout;

    /**
     * Start and end names begin as null, and both indices begin at -1, so code that reads them
     * must treat null and -1 as "not set yet"; all four are public and mutable, so any caller can
     * change them in any order.
     */
    public String startState = null;
    public String endState = null;
    public int startIndex = -1;
    public int endIndex = -1;

    /**
     * Raw HashMap keyed by android.util.Pair; Pair compares and hashes by its two elements, so a
     * lookup with a freshly made Pair.create(4, 4) finds the stored entry, and get returns Object,
     * which callers must cast to String.
     */
    public static final HashMap pairNames = new HashMap();
    /**
     * Also a raw map, and also final only in its reference: being public, its contents can be
     * changed by any code after class loading.
     */
    public static final HashMap nameAliases = new HashMap();

    /**
     * Only stores the layout; both maps are already filled by then, because the static block runs
     * when the class is first initialised, before any constructor.
     */
    public MotionLayoutHelper(MotionLayout ml) {
        layout = ml;
    }

    static {
        // Pair.create autoboxes both ints to Integer, and order matters: (4, 3) and (3, 4) are
        // separate keys. The thirteen pairs put here are all distinct, so no put replaces an
        // earlier one.
        pairNames.put( Pair.create( 4, 4 ), new String( readChars02( 2117518221 ) ).intern());
        pairNames.put( Pair.create( 4, 3 ), new String( readChars05( 1075593709 ) ).intern());
        pairNames.put( Pair.create( 3, 4 ), new String( readChars09( 44380160 ) ).intern());
        pairNames.put( Pair.create( 3, 3 ), new String( readChars17( 2093206813 ) ).intern());
        pairNames.put( Pair.create( 6, 6 ), new String( readChars20( 124394415 ) ).intern());
        pairNames.put( Pair.create( 6, 7 ), new String( readChars18( 2143228038 ) ).intern());
        pairNames.put( Pair.create( 7, 6 ), new String( readChars07( 885421715 ) ).intern());
        pairNames.put( Pair.create( 7, 7 ), new String( readChars19( 137038610 ) ).intern());
        pairNames.put( Pair.create( 1, 1 ), new String( readChars04( 2117668525 ) ).intern());
        pairNames.put( Pair.create( 1, 2 ), new String( readChars11( 1216822346 ) ).intern());
        pairNames.put( Pair.create( 2, 2 ), new String( readChars01( 982162092 ) ).intern());
        pairNames.put( Pair.create( 2, 1 ), new String( readChars15( 1222776277 ) ).intern());
        pairNames.put( Pair.create( 5, 5 ), new String( readChars08( 1085238062 ) ).intern());

        // Each key is rebuilt from the same method and seed used for pairNames, so it has equal
        // content, and intern makes it the very same instance. The same holds for aliases that
        // repeat (readChars03, readChars12 and readChars16 each appear twice). The name built for
        // pair (5, 5) gets no alias put here of its own.
        nameAliases.put( new String( readChars02( 2117518221 ) ).intern(), new String( readChars03( 778693361 ) ).intern());
        nameAliases.put( new String( readChars05( 1075593709 ) ).intern(), new String( readChars03( 778693361 ) ).intern());
        nameAliases.put( new String( readChars09( 44380160 ) ).intern(), new String( readChars12( 1345848876 ) ).intern());
        nameAliases.put( new String( readChars17( 2093206813 ) ).intern(), new String( readChars12( 1345848876 ) ).intern());
        nameAliases.put( new String( readChars20( 124394415 ) ).intern(), new String( readChars16( 1780611849 ) ).intern());
        nameAliases.put( new String( readChars18( 2143228038 ) ).intern(), new String( readChars16( 1780611849 ) ).intern());
        nameAliases.put( new String( readChars07( 885421715 ) ).intern(), new String( readChars13( 1915008094 ) ).intern());
        nameAliases.put( new String( readChars19( 137038610 ) ).intern(), new String( readChars22( 593625218 ) ).intern());
        nameAliases.put( new String( readChars04( 2117668525 ) ).intern(), new String( readChars21( 947985480 ) ).intern());
        nameAliases.put( new String( readChars11( 1216822346 ) ).intern(), new String( readChars10( 41917892 ) ).intern());
        nameAliases.put( new String( readChars01( 982162092 ) ).intern(), new String( readChars06( 567423223 ) ).intern());
        nameAliases.put( new String( readChars15( 1222776277 ) ).intern(), new String( readChars14( 847013659 ) ).intern());

    }

    // Each readCharsNN rebuilds the characters of an encoded string from its seed.
    private static char[] readChars01(int r9) {
        // Fills a 32-char array from a seed placed in s[27] via XOR with 0xffff9acb. The char cast
        // keeps only the low 16 bits, so the upper ones of the seed and constant never matter.
        // Every later slot is one already-set slot XORed with a constant, so a bit flipped in the
        // seed's low 16 bits flips that bit in every char. Reordering the lines can break it: a
        // read from a slot not yet set sees 0. s[28] and s[20] are both s[24]^7, s[15] and s[9]
        // are both s[2]^0x17, and s[23] copies s[16].
        char [] s = new char[32];

        s[27] = (char) (r9 ^ 0xffff9acb);
        s[13] = (char) (s[27] ^ 6);
        s[5] = (char) (s[27] ^ 19);
        s[22] = (char) (s[5] ^ 43);
        s[12] = (char) (s[13] ^ 19);
        s[16] = (char) (s[13] ^ 21);
        s[26] = (char) (s[13] ^ 8);
        s[10] =(char) (s[26] ^ 26);
        s[24] = (char) (s[26] ^ 6);
        s[2] = (char) (s[10] ^ 10);
        s[1] = (char) (s[2] ^ 24);
        s[0] = (char) (s[22] ^ 51);
        s[15] = (char) (s[2] ^ 0x17);
        s[4] = (char) (s[5] ^ 1);
        s[28] =(char)( s[24] ^ 7);
        s[19] = (char) (s[5] ^ 19);
        s[30] = (char) (s[10] ^ 60);
        s[18] = (char) (s[12] ^ 27);
        s[7] = (char) (s[12] ^ 17);
        s[8] =(char) ( s[16] ^ 27);
        s[14] = (char) (s[30] ^ 38);
        s[9] = (char) (s[2] ^ 0x17);
        s[23] = (char) (s[16] ^ 0);
        s[3] = (char) (s[13] ^ 14);
        s[31] =(char) (s[28] ^ 14);
        s[21] = (char) (s[2] ^ 13);
        s[20] = (char) (s[24] ^ 7);
        s[11] = (char) (s[31] ^ 18);
        s[25] = (char) (s[4] ^ 39);
        s[6] = (char) (s[27] ^ 56);
        s[29] = (char) (s[30] ^ 59);
        s[17] =(char) (s[11] ^ 38);

        return s;
    }


    /**
     * Builds 34 chars seeded in s[24] via 0xffffc3f9; several steps XOR with 0 and so copy a slot
     * unchanged: s[8] copies s[3], s[5] copies s[24], s[19] copies s[29], s[27] copies s[8] and
     * s[11] copies s[16].
     */
    private static char[] readChars02(int r9) {
        char [] s = new char[34];

        s[24] = (char) (r9 ^ 0xffffc3f9);
        s[18] = (char) (s[24] ^ 27);
        s[12] = (char) (s[24] ^ 6);
        s[9] = (char) (s[12] ^ 28);
        s[10] = (char) (s[12] ^ 1);
        s[6] = (char) (s[12] ^ 45);
        s[31] = (char) (s[9] ^ 3);
        s[28] =(char) ( s[18] ^ 0x1b);
        s[3] = (char) (s[10] ^ 0x1c);
        s[1] = (char) (s[9] ^ 0xf);
        s[29] =(char) ( s[31] ^ 0x19);
        s[14] =(char) ( s[24] ^ 0x1d);
        s[22] = (char) (s[14] ^ 4);
        s[33] = (char) (s[22] ^ 0xb);
        s[15] = (char) (s[28] ^ 0x1a);
        s[7] =(char) ( s[15] ^ 0xd);
        s[8] =(char) ( s[3] ^ 0);
        s[5] =(char) ( s[24] ^ 0);
        s[19] = (char) (s[29] ^ 0);
        s[32] = (char) (s[33] ^ 0x29);
        s[26] = (char) (s[3] ^ 0x2d);
        s[13] = (char) (s[10] ^ 0x12);
        s[30] = (char) (s[13] ^ 0xe);
        s[4] =(char) ( s[33] ^ 0x13);
        s[16] = (char) (s[26] ^ 0x36);
        s[17] =(char) ( s[29] ^ 0x36);
        s[25] = (char) (s[32] ^ 0x20);
        s[20] = (char) (s[8] ^ 0x1b);
        s[2] =(char) ( s[8] ^ 0x16);
        s[23] =(char) ( s[8] ^ 0x30);
        s[27] = (char) (s[8] ^ 0);
        s[21] = (char) (s[20] ^ 0x1b);
        s[11] = (char) (s[16] ^ 0);
        s[0] =(char) ( s[9] ^ 2);

        return s;
    }

    /**
     * Builds 19 chars seeded in s[18] via 0xffffea9c; s[3] and s[17] are both s[18]^0x2 and so
     * always equal, and s[7] is s[3]^0x2, which cancels back to s[18].
     */
    private static char[] readChars03(int r9) {
        char [] s = new char[19];

        s[18] = (char) (r9 ^ 0xffffea9c);
        s[2] = (char) (s[18] ^ 20);
        s[3] =(char) ( s[18] ^ 0x2);
        s[13] = (char) (s[2] ^ 0x3b);
        s[9] = (char) (s[2] ^ 0xb);
        s[6] = (char) (s[3] ^ 0x30);
        s[0] = (char) (s[13] ^ 0x2e);
        s[17] =(char) ( s[18] ^ 0x2);
        s[15] =(char) ( s[17] ^ 0x1b);
        s[14] = (char) (s[6] ^ 0x30);
        s[8] =(char) ( s[18] ^ 0xc);
        s[16] = (char) (s[6] ^ 0x2b);
        s[10] = (char) (s[2] ^ 0x1e);
        s[12] = (char) (s[13] ^ 0x2c);
        s[4] =(char) ( s[17] ^ 0x1a);
        s[5] =(char) ( s[8] ^ 0x15);
        s[11] = (char) (s[12] ^ 0x7);
        s[1] =(char) ( s[4] ^ 0x14);
        s[7] =(char) ( s[3] ^ 0x2);

        return s;
    }

    /**
     * Builds 30 chars seeded in s[7] via 0x00ece. As a traced chain, s[2] = s[9]^23 and s[15] =
     * s[2]^23, so the two 23s cancel and s[15] always equals s[9]. Similarly s[3] copies s[8].
     */
    private static char[] readChars04(int r9) {
        char [] s = new char[30];

        s[7] = (char) (r9 ^ 0x00ece);
        s[13] = (char) (s[7] ^ 0x2);
        s[9] =(char) ( s[7] ^ 0xd);
        s[8] =(char) ( s[7] ^ 12);
        s[0] = (char) (s[13] ^ 0xd);
        s[25] = (char) (s[13] ^ 0x4);
        s[21] = (char) (s[7] ^ 60);
        s[28] =(char) ( s[9] ^ 33);
        s[2] = (char) (s[9] ^ 23);
        s[14] = (char) (s[21] ^ 54);
        s[11] = (char) (s[0] ^ 24);
        s[12] =(char) ( s[13] ^ 0x13);
        s[22] = (char) (s[2] ^ 13);
        s[3] =(char) ( s[8] ^ 0);
        s[26] = (char) (s[3] ^ 9);
        s[1] =(char) ( s[2] ^ 24);
        s[17] = (char) (s[28] ^ 3);
        s[4] =(char) ( s[13] ^ 0x14);
        s[15] = (char) (s[2] ^ 23);
        s[19] =(char) ( s[7] ^ 5);
        s[24] = (char) (s[11] ^ 56);
        s[27] =(char) ( s[13] ^ 0x15);
        s[5] =(char) ( s[4] ^ 1);
        s[20] =(char) ( s[7] ^ 0x17);
        s[10] = (char) (s[24] ^ 0x3f);
        s[6] =(char) ( s[26] ^ 0x39);
        s[16] =(char) ( s[26] ^ 18);
        s[18] =(char) ( s[5] ^ 17);
        s[23] = (char) (s[9] ^ 0x1);
        s[29] = (char) (s[2] ^ 31);

        return s;
    }

    /**
     * Builds 31 chars seeded in s[7] via 0x0418e; s[19], s[11] and s[5] are each s[0]^0x18, so all
     * three always match, and s[16] copies s[11], making it a fourth equal slot.
     */
    private static char[] readChars05(int r9) {
        char[] s = new char[31];

        s[7] = (char) (r9 ^ 0x0418e);
        s[23] =(char) ( s[7] ^ 60);
        s[3] = (char) (s[7] ^ 0xc);
        s[0] = (char) (s[23] ^ 0x33);
        s[30] = (char) (s[3] ^ 9);
        s[12] = (char) (s[3] ^ 0x1d);
        s[19] =(char) ( s[0] ^ 0x18);
        s[26] =(char) ( s[23] ^ 0xb);
        s[28] = (char) (s[26] ^ 36);
        s[21] = (char) (s[0] ^ 3);
        s[10] = (char) (s[23] ^ 44);
        s[27] =(char) ( s[19] ^ 0x1b);
        s[11] =(char) ( s[0] ^ 0x18);
        s[1] =(char) ( s[27] ^ 0xe);
        s[15] =(char) ( s[19] ^ 0x1a);
        s[24] = (char) (s[15] ^ 0x1a);
        s[17] =(char) ( s[24] ^ 54);
        s[25] = (char) (s[28] ^ 0x1f);
        s[22] =(char) ( s[23] ^ 50);
        s[4] =(char) ( s[24] ^ 1);
        s[29] = (char) (s[11] ^ 59);
        s[2] =(char) ( s[22] ^ 0x14);
        s[16] = (char) (s[11] ^ 0);
        s[14] = (char) (s[3] ^ 6);
        s[6] = (char) (s[24] ^ 43);
        s[18] = (char) (s[2] ^ 0x16);
        s[20] =(char) ( s[21] ^ 0x1b);
        s[13] =(char) ( s[23] ^ 62);
        s[8] =(char) ( s[15] ^ 1);
        s[5] =(char) ( s[0] ^ 0x18);
        s[9] = (char) (s[2] ^ 0x17);

        return s;
    }

    /**
     * Builds 18 chars with the seed in the last slot, s[17], via 0x03083. Every other slot hangs
     * off it through s[10], and s[1] and s[8] are both s[7]^12, so they always match.
     */
    private static char[] readChars06(int r9) {
        char [] s = new char[18];

        s[17] = (char) (r9 ^ 0x03083);
        s[10] =(char) ( s[17] ^ 0x13);
        s[6] = (char) (s[10] ^ 56);
        s[12] =(char) ( s[10] ^ 0x9);
        s[11] =(char) ( s[12] ^ 7);
        s[9] = (char) (s[10] ^ 21);
        s[5] =(char) ( s[6] ^ 0x2b);
        s[16] =(char) ( s[12] ^ 6);
        s[3] =(char) ( s[12] ^ 1);
        s[7] = (char) (s[6] ^ 50);
        s[1] = (char) (s[7] ^ 12);
        s[2] = (char) (s[9] ^ 11);
        s[4] = (char) (s[17] ^ 1);
        s[13] =(char) ( s[11] ^ 0x3b);
        s[15] =(char) ( s[7] ^ 10);
        s[8] =(char) ( s[7] ^ 12);
        s[0] = (char) (s[1] ^ 0xd);
        s[14] =(char) ( s[16] ^ 0x1);

        return s;
    }

    /**
     * Builds 30 chars seeded in s[25] via 0x076f2. As a traced chain, s[27] = s[25]^0x15 and s[13]
     * = s[27]^0x15, so s[13] always equals the seed slot. s[15] copies s[18], and s[16] copies
     * s[21].
     */
    private static char[] readChars07(int r9) {
        char [] s = new char[30];

        s[25] = (char) (r9 ^ 0x076f2);
        s[27] = (char) (s[25] ^ 0x15);
        s[29] =(char) ( s[25] ^ 7);
        s[0] =(char) ( s[29] ^ 10);
        s[12] =(char) ( s[25] ^ 19);
        s[22] =(char) ( s[27] ^ 27);
        s[18] =(char) ( s[12] ^ 28);
        s[19] = (char) (s[12] ^ 22);
        s[14] =(char) ( s[27] ^ 29);
        s[28] = (char) (s[27] ^ 59);
        s[9] =(char) ( s[28] ^ 33);
        s[15] = (char) (s[18] ^ 0x0);
        s[21] =(char) ( s[18] ^ 0x1a);
        s[1] =(char) ( s[19] ^ 5);
        s[2] =(char) ( s[1] ^ 24);
        s[4] = (char) (s[25] ^ 20);
        s[16] =(char) ( s[21] ^ 0);
        s[23] =(char) ( s[0] ^ 63);
        s[7] =(char) ( s[0] ^ 15);
        s[13] =(char) ( s[27] ^ 0x15);
        s[17] = (char) (s[14] ^ 44);
        s[24] =(char) ( s[15] ^ 0x1a);
        s[20] =(char) ( s[0] ^ 0x33);
        s[8] =(char) ( s[12] ^ 0x1d);
        s[6] =(char) ( s[2] ^ 38);
        s[10] =(char) ( s[23] ^ 0x20);
        s[11] =(char) ( s[6] ^ 0x2b);
        s[3] = (char) (s[11] ^ 0x1b);
        s[5] =(char) ( s[17] ^ 49);
        s[26] = (char) (s[1] ^ 0x13);


        return s;
    }

    /**
     * Builds the longest array here, 38 chars, seeded in s[22] via 0x06b47; s[8] and s[27] are
     * both s[37]^9, and s[1] and s[29] are both s[6]^0x3e, so each pair always holds equal chars.
     */
    private static char[] readChars08(int r9) {
        char [] s =new char[38] ;

        s[22] = (char) (r9 ^ 0x06b47);
        s[37] = (char) (s[22] ^ 0xf);
        s[8] = (char) (s[37] ^ 9);
        s[27] =(char) ( s[37] ^ 9);
        s[17] = (char) (s[37] ^ 36);
        s[34] =(char) ( s[17] ^ 44);
        s[7] = (char) (s[8] ^ 12);
        s[36] =(char) ( s[27] ^ 0x20);
        s[3] =(char) ( s[7] ^ 12);
        s[30] =(char) ( s[37] ^ 0x15);
        s[35] = (char) (s[22] ^ 12);
        s[12] =(char) ( s[3] ^ 29);
        s[2] =(char) ( s[7] ^ 0x1a);
        s[18] =(char) ( s[17] ^ 0x23);
        s[25] = (char) (s[12] ^ 45);
        s[26] =(char) ( s[34] ^ 0x1a);
        s[19] =(char) ( s[27] ^ 28);
        s[31] = (char) (s[2] ^ 28);
        s[16] =(char) ( s[30] ^ 0x7);
        s[6] =(char) ( s[2] ^ 0x26);
        s[13] = (char) (s[26] ^ 0x15);
        s[5] =(char) ( s[3] ^ 27);
        s[23] =(char) ( s[12] ^ 28);
        s[20] = (char) (s[37] ^ 3);
        s[24] =(char) ( s[2] ^ 28);
        s[32] = (char) (s[23] ^ 2);
        s[10] =(char) ( s[18] ^ 18);
        s[9] =(char) ( s[16] ^ 26);
        s[1] =(char) ( s[6] ^ 0x3e);
        s[33] =(char) ( s[25] ^ 0x36);
        s[4] = (char) (s[35] ^ 16);
        s[21] = (char) (s[4] ^ 0x19);
        s[14] = (char) (s[5] ^ 0x1d);
        s[15] =(char) ( s[30] ^ 29);
        s[28] = (char) (s[20] ^ 39);
        s[11] =(char) ( s[4] ^ 0x1);
        s[29] =(char) ( s[6] ^ 0x3e);
        s[0] =(char) ( s[15] ^ 0x2);

        return s;
    }

    /**
     * Builds 31 chars seeded in s[15] via 0x0306e; s[26] and s[25] are both s[28] XORed with 25
     * (written once as 0x19 and once as 25), so they always match.
     */
    private static char[] readChars09(int r9) {
        char[] s = new char[31];

        s[15] = (char) (r9 ^ 0x0306e);
        s[2] =(char) ( s[15] ^ 23);
        s[5] =(char) ( s[2] ^ 0xd);
        s[7] = (char) (s[5] ^ 23);
        s[28] =(char) ( s[2] ^ 20);
        s[11] =(char) ( s[15] ^ 26);
        s[14] =(char) ( s[5] ^ 0x1d);
        s[13] = (char) (s[14] ^ 0x8);
        s[19] = (char) (s[7] ^ 19);
        s[17] = (char) (s[7] ^ 0x37);
        s[1] =(char) ( s[5] ^ 21);
        s[29] = (char) (s[19] ^ 0x3f);
        s[26] =(char) ( s[28] ^ 0x19);
        s[27] =(char) ( s[7] ^ 0xc);
        s[16] = (char) (s[13] ^ 0x15);
        s[25] =(char) ( s[28] ^ 25);
        s[22] =(char) ( s[15] ^ 0x1);
        s[6] =(char) ( s[22] ^ 0x30);
        s[20] =(char) ( s[26] ^ 0x2b);
        s[4] =(char) ( s[19] ^ 0x5);
        s[24] = (char) (s[13] ^ 0xe);
        s[30] =(char) ( s[5] ^ 18);
        s[21] = (char) (s[14] ^ 0x1d);
        s[23] = (char) (s[29] ^ 0xd);
        s[12] =(char) ( s[6] ^ 45);
        s[3] = (char) (s[12] ^ 29);
        s[10] =(char) ( s[21] ^ 0x7);
        s[8] = (char) (s[17] ^ 59);
        s[0] =(char) ( s[5] ^ 24);
        s[9] =(char) ( s[3] ^ 0x1);
        s[18] =(char) ( s[16] ^ 27);

        return s;
    }

    /**
     * Builds 17 chars with the seed in the first slot, s[0], via 0xffff9da8, truncated to its low
     * 16 bits; s[15] is the first slot derived from it and feeds s[16], s[14] and, through them,
     * s[8] and s[6].
     */
    private static char[] readChars10(int r9) {
        char [] s = new char[17];

        s[0] =(char) ( r9 ^  0xffff9da8);
        s[15] =(char) ( s[0] ^ 0xa);
        s[16] =(char) ( s[15] ^ 0x12);
        s[7] = (char) (s[0] ^ 0x1);
        s[10] =(char) ( s[7] ^ 0xa);
        s[11] =(char) ( s[10] ^ 0xe);
        s[2] =(char) ( s[11] ^ 0x10);
        s[3] =(char) ( s[10] ^ 8);
        s[12] =(char) ( s[0] ^ 0x2);
        s[4] =(char) ( s[11] ^ 28);
        s[14] =(char) ( s[15] ^ 0x3);
        s[5] =(char) ( s[2] ^ 0xd);
        s[13] =(char) ( s[0] ^ 0x20);
        s[8] = (char) (s[16] ^ 0x15);
        s[6] =(char) ( s[14] ^ 58);
        s[9] =(char) ( s[5] ^ 0x6);
        s[1] = (char) (s[5] ^ 0x15);

        return s;
    }

    /**
     * Builds 31 chars seeded in s[8] via 0x03c25. As a traced chain, s[0] = s[20]^0x18 and s[16] =
     * s[0]^0x18, so s[16] equals s[20], which s[28] also copies. s[3] copies the seed, and s[19]
     * copies s[30].
     */
    private static char[] readChars11(int r9) {
        char[] s = new char[31];

        s[8] = (char) (r9 ^ 0x03c25);
        s[3] =(char) ( s[8] ^ 0);
        s[10] = (char) (s[3] ^ 0x1c);
        s[24] =(char) ( s[8] ^ 61);
        s[18] = (char) (s[10] ^ 0x16);
        s[6] =(char) ( s[3] ^ 0x30);
        s[20] =(char) ( s[18] ^ 0x11);
        s[0] = (char) (s[20] ^ 0x18);
        s[14] = (char) (s[24] ^ 0x3b);
        s[29] = (char) (s[6] ^ 0x10);
        s[1] = (char) (s[14] ^ 0x8);
        s[27] =(char) ( s[1] ^ 0x9);
        s[11] = (char) (s[24] ^ 38);
        s[17] =(char) ( s[10] ^ 63);
        s[2] =(char) ( s[17] ^ 0x35);
        s[13] =(char) ( s[0] ^ 13);
        s[30] = (char) (s[17] ^ 0x2a);
        s[25] =(char) ( s[29] ^ 0x26);
        s[23] = (char) (s[30] ^ 0x9);
        s[21] =(char) ( s[1] ^ 62);
        s[28] =(char) ( s[20] ^ 0x0);
        s[12] =(char) ( s[24] ^ 0x20);
        s[4] =(char) ( s[1] ^ 20);
        s[15] =(char) ( s[11] ^ 0x1a);
        s[5] = (char) (s[25] ^ 29);
        s[9] =(char) ( s[2] ^ 23);
        s[16] = (char) (s[0] ^ 0x18);
        s[22] =(char) ( s[27] ^ 28);
        s[19] = (char) (s[30] ^ 0x0);
        s[26] =(char) ( s[3] ^ 8);
        s[7] =(char) ( s[11] ^ 0x17);

        return s;
    }

    /**
     * Builds 16 chars seeded in s[8] via 0x064d; s[1] is assigned s[8] directly with no XOR, so
     * the two slots always hold the same char.
     */
    private static char[] readChars12(int r9) {
        char[] s = new char[16];

        s[8] = (char) (r9 ^ 0x064d);
        s[2] = (char) (s[8] ^ 24);
        s[10] = (char) (s[2] ^ 30);
        s[1] = (char) (s[8]);
        s[0] = (char) (s[2] ^ 21);
        s[12] =(char) ( s[0] ^ 2);
        s[11] =(char) ( s[10] ^ 0xe);
        s[6] =(char) ( s[0] ^ 51);
        s[4] =(char) ( s[8] ^ 20);
        s[9] =(char) ( s[1] ^ 19);
        s[5] =(char) ( s[10] ^ 0x13);
        s[13] = (char) (s[11] ^ 61);
        s[3] = (char) (s[9] ^ 0x1d);
        s[15] =(char) ( s[3] ^ 31);
        s[7] =(char) ( s[8] ^ 0xc);
        s[14] = (char) (s[8] ^ 0x0e);

        return s;
    }

    /**
     * Builds 16 chars seeded in s[2]. The literal 0x0ffffb427 has a leading zero but is still the
     * int 0xffffb427, and only its low 16 bits reach the char.
     */
    private static char[] readChars13(int r9) {
        char[] s =new char[16] ;
        s[2] = (char) (r9 ^ 0x0ffffb427);
        s[9] = (char) (s[2] ^ 0xb);
        s[14] =(char) ( s[2] ^ 0x17);
        s[10] = (char) (s[14] ^ 9);
        s[8] =(char) ( s[10] ^ 6);
        s[11] =(char) ( s[10] ^ 0xe);
        s[12] =(char) ( s[10] ^ 0x9);
        s[6] =(char) ( s[8] ^ 62);
        s[4] =(char) ( s[14] ^ 0x1b);
        s[1] =(char) ( s[9] ^ 0x13);
        s[13] =(char) ( s[14] ^ 0x2b);
        s[3] =(char) ( s[10] ^ 8);
        s[5] = (char) (s[14] ^ 0x1a);
        s[15] =(char) ( s[2] ^ 0x1d);
        s[0] =(char) ( s[4] ^ 0x19);
        s[7] =(char) ( s[4] ^ 0x18);

        return s;
    }

    /**
     * Builds 18 chars seeded in s[16] via 0x6773. Most slots branch from s[9] (s[16]^26), then
     * from s[6] and s[15], so changing the constant on s[9] changes more than half the result.
     */
    private static char[] readChars14(int r9) {
        char [] s = new char[18];

        s[16] =(char) ( r9 ^ 0x6773);
        s[9] =(char) ( s[16] ^ 26);
        s[3] = (char) (s[9] ^ 0x1d);
        s[17] =(char) ( s[16] ^ 28);
        s[14] = (char) (s[16] ^ 0x1);
        s[6] = (char) (s[9] ^ 45);
        s[13] =(char) ( s[3] ^ 61);
        s[5] =(char) ( s[6] ^ 43);
        s[0] = (char) (s[9] ^ 30);
        s[12] =(char) ( s[6] ^ 49);
        s[15] =(char) ( s[9] ^ 0x15);
        s[4] = (char) (s[15] ^ 18);
        s[8] =(char) ( s[15] ^ 0x6);
        s[11] =(char) ( s[12] ^ 0x7);
        s[10] =(char) ( s[16] ^ 15);
        s[1] =(char) ( s[4] ^ 0x14);
        s[2] = (char) (s[13] ^ 43);
        s[7] =(char) ( s[5] ^ 25);

        return s;
    }

    /**
     * Builds 31 chars seeded in s[11] via 0x015a1. As a traced chain, s[23] copies s[11], s[22] =
     * s[23]^0x2b and s[5] = s[22]^43, and 0x2b is 43, so s[5] equals the seed too. s[21] and s[28]
     * are both s[2]^0xd.
     */
    private static char[] readChars15(int r9) {
        char [] s = new char[31];

        s[11] =(char) ( r9 ^ 0x015a1);
        s[6] =(char) ( s[11] ^ 43);
        s[23] = (char) (s[11] ^ 0);
        s[3] =(char) ( s[11] ^ 27);
        s[2] =(char) ( s[6] ^ 0x26);
        s[8] =(char) ( s[3] ^ 0);
        s[22] = (char) (s[23] ^ 0x2b);
        s[25] =(char) ( s[23] ^ 56);
        s[5] = (char) (s[22] ^ 43);
        s[7] =(char) ( s[23] ^ 0x17);
        s[21] =(char) ( s[2] ^ 0xd);
        s[0] =(char) ( s[11] ^ 24);
        s[29] =(char) ( s[23] ^ 59);
        s[18] = (char) (s[21] ^ 0x1d);
        s[26] = (char) (s[6] ^ 58);
        s[4] = (char) (s[21] ^ 0x1);
        s[27] = (char) (s[4] ^ 0x13);
        s[24] = (char) (s[4] ^ 26);
        s[20] = (char) (s[5] ^ 28);
        s[30] = (char) (s[29] ^ 41);
        s[17] = (char) (s[5] ^ 38);
        s[28] = (char) (s[2] ^ 0xd);
        s[14] = (char) (s[18] ^ 0);
        s[19] = (char) (s[29] ^ 40);
        s[1] = (char) (s[18] ^ 0x8);
        s[12] = (char) (s[3] ^ 29);
        s[13] = (char) (s[2] ^ 0x18);
        s[15] = (char) (s[12] ^ 0x1c);
        s[16] = (char) (s[30] ^ 0x12);
        s[9] = (char) (s[22] ^ 49);
        s[10] = (char) (s[6] ^ 44);

        return s;
    }

    /**
     * Builds 18 chars seeded in s[13] via 0x0fffffb5a, whose low 16 bits are all that matter; s[8]
     * and s[15] are both s[3]^0xe, and s[17] copies s[14].
     */
    private static char[] readChars16(int r9) {
        char [] s = new char[18];

        s[13] = (char) (r9 ^ 0x0fffffb5a);
        s[5] =(char) ( s[13] ^ 39);
        s[4] =(char) ( s[13] ^ 38);
        s[2] =(char) ( s[4] ^ 0xc);
        s[1] =(char) ( s[4] ^ 0x14);
        s[7] = (char) (s[1] ^ 0xc);
        s[12] =(char) ( s[1] ^ 0xf);
        s[14] =(char) ( s[4] ^ 0x1);
        s[0] = (char) (s[12] ^ 0x2);
        s[3] = (char) (s[2] ^ 22);
        s[6] = (char) (s[3] ^ 48);
        s[10] = (char) (s[6] ^ 56);
        s[9] = (char) (s[2] ^ 0xb);
        s[8] = (char) (s[3] ^ 0xe);
        s[16] = (char) (s[6] ^ 0x2d);
        s[11] = (char) (s[9] ^ 27);
        s[15] = (char) (s[3] ^ 0xe);
        s[17] = (char) (s[14] ^ 0);

        return s;
    }

    /**
     * Builds 28 chars seeded in s[11] via 0x0ffffcd69; s[18] and s[22] are both s[11]^27, s[5]
     * copies s[11], and since s[10] = s[18]^28 and s[3] = s[10]^28, s[3] equals s[18].
     */
    private static char[] readChars17(int r9) {
        char [] s = new char[28];

        s[11] = (char) (r9 ^ 0x0ffffcd69);
        s[18] = (char) (s[11] ^ 27);
        s[10] = (char) (s[18] ^ 28);
        s[19] = (char) (s[10] ^ 3);
        s[1] = (char) (s[11] ^ 21);
        s[24] = (char) (s[19] ^ 31);
        s[9] = (char) (s[10] ^ 29);
        s[20] = (char) (s[1] ^ 62);
        s[22] = (char) (s[11] ^ 27);
        s[3] = (char) (s[10] ^ 28);
        s[26] = (char) (s[24] ^ 32);
        s[12] = (char) (s[22] ^ 29);
        s[14] = (char) (s[18] ^ 6);
        s[16] = (char) (s[9] ^ 26);
        s[2] = (char) (s[18] ^ 22);
        s[8] = (char) (s[1] ^ 0xe);
        s[7] = (char) (s[22] ^ 12);
        s[6] = (char) (s[9] ^ 49);
        s[5] = (char) (s[11] ^ 0);
        s[21] = (char) (s[7] ^ 23);
        s[17] = (char) (s[24] ^ 59);
        s[13] = (char) (s[14] ^ 8);
        s[25] = (char) (s[10] ^ 3);
        s[0] = (char) (s[7] ^ 0xf);
        s[15] = (char) (s[1] ^ 0xf);
        s[4] = (char) (s[25] ^ 5);
        s[27] = (char) (s[13] ^ 7);
        s[23] = (char) (s[16] ^ 32);

        return s;
    }

    /**
     * Builds 30 chars seeded in s[1] via 0x010e7. As a traced chain, s[4] = s[24]^26 and s[8] =
     * s[4]^26, so s[8] equals s[24]. s[5] and s[16] are both s[19]^21, s[23] copies s[5], and
     * s[26] copies s[9].
     */
    private static char[] readChars18(int r9) {
        char [] s = new char[30];

        s[1] = (char) (r9 ^ 0x010e7);
        s[15] = (char) (s[1] ^ 0xf);
        s[24] = (char) (s[1] ^ 0xe);
        s[4] = (char) (s[24] ^ 26);
        s[27] = (char) (s[24] ^ 0xb);
        s[28] = (char) (s[15] ^ 33);
        s[8] = (char) (s[4] ^ 26);
        s[19] = (char) (s[8] ^ 0xe);
        s[0] = (char) (s[8] ^ 3);
        s[11] = (char) (s[0] ^ 24);
        s[25] = (char) (s[1] ^ 36);
        s[2] = (char) (s[0] ^ 21);
        s[12] = (char) (s[1] ^ 19);
        s[5] = (char) (s[19] ^ 21);
        s[22] = (char) (s[2] ^ 38);
        s[29] = (char) (s[25] ^ 35);
        s[23] = (char) (s[5] ^ 0);
        s[16] = (char) (s[19] ^ 21);
        s[17] = (char) (s[1] ^ 50);
        s[3] = (char) (s[25] ^ 42);
        s[18] = (char) (s[3] ^ 0x1b);
        s[6] = (char) (s[5] ^ 43);
        s[9] = (char) (s[11] ^ 26);
        s[21] = (char) (s[12] ^ 6);
        s[26] = (char) (s[9] ^ 0);
        s[13] = (char) (s[26] ^ 0xf);
        s[7] = (char) (s[12] ^ 17);
        s[10] = (char) (s[12] ^ 1);
        s[14] = (char) (s[10] ^ 26);
        s[20] = (char) (s[25] ^ 55);

        return s;
    }

    /**
     * Builds 28 chars seeded in s[3] via 0x0b7d. As a traced chain, s[5] = s[18]^26 and s[9] =
     * s[5]^26, so s[9] equals s[18]. s[15] copies s[9], and s[11] copies s[5].
     */
    private static char[] readChars19(int r9) {
        char [] s = new char[28];

        s[3] = (char) (r9 ^ 0x0b7d);
        s[21] = (char) (s[3] ^ 27);
        s[18] = (char) (s[21] ^ 26);
        s[27] = (char) (s[18] ^ 8);
        s[16] = (char) (s[27] ^ 18);
        s[26] = (char) (s[18] ^ 33);
        s[1] = (char) (s[26] ^ 46);
        s[22] = (char) (s[18] ^ 1);
        s[5] = (char) (s[18] ^ 26);
        s[19] = (char) (s[5] ^ 0x10);
        s[10] = (char) (s[3] ^ 28);
        s[8] = (char) (s[19] ^ 0xb);
        s[2] = (char) (s[16] ^ 0xd);
        s[12] = (char) (s[10] ^ 1);
        s[7] = (char) (s[3] ^ 12);
        s[9] = (char) (s[5] ^ 26);
        s[13] = (char) (s[19] ^ 5);
        s[6] = (char) (s[5] ^ 43);
        s[20] = (char) (s[8] ^ 48);
        s[24] = (char) (s[3] ^ 1);
        s[25] = (char) (s[16] ^ 16);
        s[0] = (char) (s[6] ^ 51);
        s[4] = (char) (s[21] ^ 1);
        s[17] = (char) (s[18] ^ 43);
        s[23] = (char) (s[24] ^ 43);
        s[15] = (char) (s[9] ^ 0);
        s[11] = (char) (s[5] ^ 0);
        s[14] = (char) (s[8] ^ 6);

        return s;
    }

    /**
     * Builds 32 chars seeded in s[12] via 0x01bdd; s[21] and s[18] are both s[12]^6, and five
     * steps XOR with 0 and only copy a slot (s[27], s[5], s[23], s[13], s[3]).
     */
    private static char[] readChars20(int r9) {
        char [] s = new char[32];

        s[12] = (char) (r9 ^ 0x01bdd);
        s[19] = (char) (s[12] ^ 19);
        s[27] = (char) (s[19] ^ 0x0);
        s[15] = (char) (s[12] ^ 28);
        s[11] = (char) (s[19] ^ 21);
        s[20] = (char) (s[19] ^ 19);
        s[5] = (char) (s[11] ^ 0);
        s[9] = (char) (s[20] ^ 28);
        s[14] = (char) (s[27] ^ 0x8);
        s[28] = (char) (s[15] ^ 28);
        s[7] = (char) (s[28] ^ 17);
        s[30] = (char) (s[19] ^ 46);
        s[1] = (char) (s[11] ^ 21);
        s[17] = (char) (s[1] ^ 0x32);
        s[6] = (char) (s[20] ^ 0x2d);
        s[16] = (char) (s[15] ^ 0x1a);
        s[21] = (char) (s[12] ^ 6);
        s[22] = (char) (s[21] ^ 43);
        s[18] = (char) (s[12] ^ 6);
        s[29] = (char) (s[15] ^ 26);
        s[0] = (char) (s[11] ^ 24);
        s[31] = (char) (s[6] ^ 57);
        s[2] = (char) (s[21] ^ 0xd);
        s[8] = (char) (s[6] ^ 48);
        s[25] = (char) (s[22] ^ 12);
        s[10] = (char) (s[14] ^ 26);
        s[23] = (char) (s[29] ^ 0x0);
        s[4] = (char) (s[23] ^ 1);
        s[24] = (char) (s[7] ^ 12);
        s[13] = (char) (s[27] ^ 0);
        s[26] = (char) (s[13] ^ 21);
        s[3] = (char) (s[24] ^ 0);

        return s;
    }

    /**
     * Builds 17 chars seeded in s[4] via 0x01c3d; s[8] copies s[1], so both later feed s[9],
     * s[12], s[13] and s[16] from the same value.
     */
    private static char[] readChars21(int r9) {
        char [] s = new char[17];

        s[4] = (char) (r9 ^ 0x01c3d);
        s[1] = (char) (s[4] ^ 20);
        s[8] = (char) (s[1] ^ 0);
        s[12] = (char) (s[1] ^ 0xf);
        s[14] = (char) (s[12] ^ 0xb);
        s[9] = (char) (s[8] ^ 19);
        s[13] = (char) (s[1] ^ 45);
        s[6] = (char) (s[13] ^ 19);
        s[15] = (char) (s[14] ^ 0x3);
        s[5] = (char) (s[6] ^ 0x2b);
        s[0] = (char) (s[9] ^ 0x1e);
        s[10] = (char) (s[0] ^ 0xb);
        s[2] = (char) (s[0] ^ 21);
        s[16] = (char) (s[1] ^ 21);
        s[3] = (char) (s[0] ^ 3);
        s[7] = (char) (s[4] ^ 24);
        s[11] = (char) (s[14] ^ 12);

        return s;
    }

    /**
     * Builds 16 chars seeded in s[7] via 0x0ef, the only constant here short enough that XOR
     * changes no bits above the low byte; s[1] copies s[8], and both are s[2]^24.
     */
    private static char[] readChars22(int r9) {
        char [] s = new char[16];

        s[7] = (char) (r9 ^ 0x0ef);
        s[3] = (char) (s[7] ^ 2);
        s[12] = (char) (s[3] ^ 1);
        s[0] = (char) (s[7] ^ 1);
        s[14] = (char) (s[7] ^ 3);
        s[2] = (char) (s[3] ^ 22);
        s[4] = (char) (s[0] ^ 25);
        s[13] = (char) (s[3] ^ 0x2a);
        s[5] = (char) (s[12] ^ 26);
        s[15] = (char) (s[0] ^ 8);
        s[9] = (char) (s[2] ^ 11);
        s[10] = (char) (s[9] ^ 21);
        s[8] = (char) (s[2] ^ 24);
        s[11] = (char) (s[3] ^ 6);
        s[6] = (char) (s[9] ^ 45);
        s[1] = (char) (s[8] ^ 0);

        return s;
    }

}
