/*
 * Picks which InputMapHandler implementation a caller gets. The static initializer runs once, when
 * the class first loads. It builds a 58-char name, passes it to ib_2.j and keeps the result in
 * library, which every later call shares. createHandler first asks the context's PackageManager
 * about a system feature whose name comes from decodeLong, and returns a
 * SystemFeatureInputMapHandler when that feature is present. Otherwise it gets an xb_2 from
 * library.d() and passes three built strings and the literal 27 to its e method. It then calls d
 * on that result with a fourth built string and returns a new GamesSessionHandler.
 */
package app.bridge2;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.libraries.play.games.internal.fb_2;
import com.google.android.libraries.play.games.internal.ib_2;
import com.google.android.libraries.play.games.internal.xb_2;

/**
 * Declared abstract and holding only static members, so it is used as a holder for factory code,
 * not as a base that handlers extend.
 */
public abstract class BridgeFactory {
    /**
     * Assigned exactly once, in the static initializer, and shared by every createHandler call. If
     * ib_2.j throws, class initialization fails, and later uses of BridgeFactory in the same
     * process fail as well, because Java does not retry a failed static initializer.
     */
    public static final ib_2 library;

    static {
        // The buffer is filled in dependency order: each assignment reads an element already set
        // by an earlier line. Reordering these lines would read a zero char and change the
        // resulting string.
        char[] buf = new char[58];
        // This is the only element taken from constants alone. Every later element in buf is
        // derived from it, directly or through other elements.
        buf[1] = (char) (0xffff8a65 ^ 0xffff8a0a);
        buf[43] = (char) (buf[1] ^ 0x1a);
        buf[50] = (char) (buf[43] ^ 0x1b);
        buf[33] = (char) (buf[50] ^ 0x41);
        buf[2] = (char) (buf[50] ^ 3);
        buf[20] = (char) (buf[50] ^ 7);
        buf[4] = (char) (buf[20] ^ 0xe);
        buf[49] = (char) (buf[20] ^ 0);
        buf[39] = (char) (buf[50] ^ 0x41);
        buf[55] = (char) (buf[49] ^ 0x19);
        buf[14] = (char) (buf[39] ^ 0x5d);
        buf[25] = (char) (buf[4] ^ 0xe);
        buf[30] = (char) (buf[33] ^ 0x43);
        buf[8] = (char) (buf[14] ^ 0x1e);
        buf[53] = (char) (buf[33] ^ 0x66);
        buf[54] = (char) (buf[20] ^ 7);
        buf[23] = (char) (buf[14] ^ 0x13);
        buf[51] = (char) (buf[53] ^ 0x2e);
        buf[3] = (char) (buf[54] ^ 0x41);
        buf[21] = (char) (buf[20] ^ 0xb);
        buf[42] = (char) (buf[25] ^ 0x19);
        buf[13] = (char) (buf[23] ^ 5);
        buf[48] = (char) (buf[14] ^ 2);
        buf[56] = (char) (buf[2] ^ 0x18);
        buf[31] = (char) (buf[39] ^ 0x4e);
        buf[34] = (char) (buf[49] ^ 0xe);
        buf[47] = (char) (buf[14] ^ 2);
        buf[27] = (char) (buf[53] ^ 0x3a);
        buf[29] = (char) (buf[33] ^ 0x5f);
        buf[24] = (char) (buf[56] ^ 7);
        buf[22] = (char) (buf[34] ^ 0x15);
        buf[45] = (char) (buf[23] ^ 0xc);
        buf[44] = (char) (buf[33] ^ 0x5b);
        buf[9] = (char) (buf[34] ^ 2);
        buf[40] = (char) (buf[9] ^ 0xc);
        buf[18] = (char) (buf[20] ^ 0x46);
        buf[36] = (char) (buf[23] ^ 0xc);
        buf[41] = (char) (buf[14] ^ 0x1c);
        buf[52] = (char) (buf[29] ^ 0x5f);
        buf[26] = (char) (buf[54] ^ 0xb);
        buf[38] = (char) (buf[43] ^ 6);
        buf[17] = (char) (buf[3] ^ 0x4b);
        buf[37] = (char) (buf[14] ^ 0x17);
        buf[10] = (char) (buf[52] ^ 0);
        buf[5] = (char) (buf[23] ^ 0xe);
        buf[19] = (char) (buf[14] ^ 0x1e);
        buf[32] = (char) (buf[10] ^ 0x56);
        buf[7] = (char) (buf[44] ^ 0x13);
        buf[57] = (char) (buf[13] ^ 0x10);
        buf[28] = (char) (buf[50] ^ 0x41);
        buf[15] = (char) (buf[5] ^ 0);
        buf[16] = (char) (buf[37] ^ 0xc);
        buf[0] = (char) (buf[15] ^ 0xc);
        buf[35] = (char) (buf[39] ^ 0x4e);
        buf[11] = (char) (buf[51] ^ 6);
        buf[6] = (char) (buf[32] ^ 0x16);
        buf[12] = (char) (buf[28] ^ 0x41);
        buf[46] = (char) (buf[5] ^ 0xe);
        // intern() returns the pooled canonical copy of the built string. The ib_2 returned by j
        // is stored once and reused for the lifetime of the class.
        library = ib_2.j(new String(buf).intern());
    }

    /**
     * context must be non-null, because getPackageManager is called on it unconditionally. The
     * feature check takes precedence: the library path runs only when the package manager is null
     * or reports the feature absent.
     */
    public static InputMapHandler createHandler(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // A null package manager does not cause a failure. The feature check is skipped and
        // control falls through to the library path.
        if (packageManager != null) {
            // The seed is a compile-time constant: 1269814219 − 1126558278 − 100 = 143255841.
            // decodeLong XORs it with its own constant to start its chain, so changing either
            // number changes the whole result.
            char[] buf = decodeLong(1269814219 - 1126558278 - 100);
            // When the feature is present, the method returns here without touching library, so
            // nothing below runs and no GamesSessionHandler is created.
            if (packageManager.hasSystemFeature(new String(buf).intern())) {
                return new SystemFeatureInputMapHandler(context);
            }
        }

        // Taken from the shared library on every call. Its e method produces the object that
        // receives the string built last.
        xb_2 identity = library.d();
        // 21-char buffer whose chain starts at buf2[20], the only element taken from constants
        // alone. The rest follow in dependency order.
        char[] buf2 = new char[21];
        buf2[20] = (char) (0x7484 ^ 0x74f0);
        buf2[19] = (char) (buf2[20] ^ 0x1a);
        buf2[9] = (char) (buf2[19] ^ 0xf);
        buf2[1] = (char) (buf2[9] ^ 4);
        buf2[5] = (char) (buf2[1] ^ 0x15);
        buf2[18] = (char) (buf2[19] ^ 0xb);
        buf2[0] = (char) (buf2[1] ^ 2);
        buf2[17] = (char) (buf2[0] ^ 0xe);
        buf2[16] = (char) (buf2[0] ^ 0xb);
        buf2[13] = (char) (buf2[1] ^ 0xb);
        buf2[11] = (char) (buf2[1] ^ 0x15);
        buf2[8] = (char) (buf2[1] ^ 0x28);
        buf2[15] = (char) (buf2[18] ^ 0x26);
        buf2[3] = (char) (buf2[9] ^ 0x28);
        buf2[7] = (char) (buf2[17] ^ 0x1d);
        buf2[12] = (char) (buf2[20] ^ 0x1d);
        buf2[6] = (char) (buf2[0] ^ 0x12);
        buf2[10] = (char) (buf2[9] ^ 0x11);
        buf2[4] = (char) (buf2[3] ^ 0x27);
        buf2[14] = (char) (buf2[13] ^ 9);
        buf2[2] = (char) (buf2[7] ^ 0);
        String s2 = new String(buf2).intern();
        // 58-char buffer seeded at buf3[26] from a constant pair. Each later element XORs an
        // element already assigned, so the line order must be kept.
        char[] buf3 = new char[58];
        buf3[26] = (char) (0xdcd ^ 0xda8);
        buf3[32] = (char) (buf3[26] ^ 0x1c);
        buf3[4] = (char) (buf3[26] ^ 2);
        buf3[45] = (char) (buf3[4] ^ 0xa);
        buf3[37] = (char) (buf3[45] ^ 8);
        buf3[47] = (char) (buf3[45] ^ 0x1d);
        buf3[9] = (char) (buf3[4] ^ 2);
        buf3[39] = (char) (buf3[37] ^ 0x4a);
        buf3[18] = (char) (buf3[26] ^ 0x4a);
        buf3[31] = (char) (buf3[4] ^ 6);
        buf3[52] = (char) (buf3[45] ^ 0x42);
        buf3[44] = (char) (buf3[26] ^ 0x11);
        buf3[12] = (char) (buf3[31] ^ 0xf);
        buf3[38] = (char) (buf3[45] ^ 0x1e);
        buf3[28] = (char) (buf3[45] ^ 0x42);
        buf3[11] = (char) (buf3[28] ^ 0x4e);
        buf3[56] = (char) (buf3[47] ^ 5);
        buf3[13] = (char) (buf3[4] ^ 3);
        buf3[17] = (char) (buf3[32] ^ 0x1d);
        buf3[42] = (char) (buf3[11] ^ 0x11);
        buf3[55] = (char) (buf3[42] ^ 0);
        buf3[24] = (char) (buf3[9] ^ 0x17);
        buf3[54] = (char) (buf3[13] ^ 0xa);
        buf3[51] = (char) (buf3[38] ^ 0x14);
        buf3[19] = (char) (buf3[4] ^ 0xb);
        buf3[22] = (char) (buf3[56] ^ 7);
        buf3[57] = (char) (buf3[26] ^ 0x11);
        buf3[1] = (char) (buf3[9] ^ 0xa);
        buf3[49] = (char) (buf3[57] ^ 0x1d);
        buf3[40] = (char) (buf3[18] ^ 0x46);
        buf3[6] = (char) (buf3[26] ^ 0xa);
        buf3[30] = (char) (buf3[49] ^ 5);
        buf3[27] = (char) (buf3[30] ^ 0x1f);
        buf3[20] = (char) (buf3[28] ^ 0x46);
        buf3[3] = (char) (buf3[49] ^ 0x46);
        buf3[46] = (char) (buf3[51] ^ 6);
        buf3[5] = (char) (buf3[37] ^ 0xa);
        buf3[15] = (char) (buf3[28] ^ 0x40);
        buf3[16] = (char) (buf3[1] ^ 6);
        buf3[43] = (char) (buf3[12] ^ 0x1b);
        buf3[50] = (char) (buf3[1] ^ 1);
        buf3[8] = (char) (buf3[45] ^ 1);
        buf3[25] = (char) (buf3[26] ^ 0xc);
        buf3[53] = (char) (buf3[13] ^ 0x2d);
        buf3[0] = (char) (buf3[16] ^ 0xa);
        buf3[34] = (char) (buf3[55] ^ 0x17);
        buf3[10] = (char) (buf3[9] ^ 0x4a);
        buf3[2] = (char) (buf3[18] ^ 0x42);
        buf3[29] = (char) (buf3[39] ^ 0x5f);
        buf3[33] = (char) (buf3[6] ^ 0x40);
        buf3[23] = (char) (buf3[40] ^ 8);
        buf3[21] = (char) (buf3[52] ^ 0x4d);
        buf3[14] = (char) (buf3[22] ^ 0);
        buf3[48] = (char) (buf3[53] ^ 0x39);
        buf3[36] = (char) (buf3[27] ^ 0x1e);
        buf3[41] = (char) (buf3[40] ^ 7);
        buf3[35] = (char) (buf3[20] ^ 8);
        buf3[7] = (char) (buf3[47] ^ 0x17);
        String s3 = new String(buf3).intern();
        // Subtraction binds tighter than ^, so the seed is (49 − 742014559) ^ 0xa4c51107, which is
        // −742014510 XORed with that mask.
        char[] buf4 = decodeShort(49 - 742014559 ^ 0xa4c51107);
        // The cast result is stored in an xb_2 variable, so fb_2 must be assignable to xb_2 for
        // this to compile. The arguments go in the order s3, s2, 27, then the decodeShort string,
        // which is not the order in which they were built.
        xb_2 presence = (fb_2) identity.e(s3, s2, 27, new String(buf4).intern());
        // 83-char buffer, started from buf5[75]. The built string is used only as the argument to
        // presence.d below.
        char[] buf5 = new char[83];
        buf5[75] = (char) (0x79fb ^ 0x7992);
        buf5[3] = (char) (buf5[75] ^ 0);
        buf5[64] = (char) (buf5[3] ^ 5);
        buf5[13] = (char) (buf5[75] ^ 0x1d);
        buf5[77] = (char) (buf5[3] ^ 7);
        buf5[33] = (char) (buf5[77] ^ 0xa);
        buf5[69] = (char) (buf5[77] ^ 2);
        buf5[30] = (char) (buf5[64] ^ 3);
        buf5[40] = (char) (buf5[13] ^ 0x10);
        buf5[31] = (char) (buf5[3] ^ 0x1d);
        buf5[56] = (char) (buf5[13] ^ 0x1c);
        buf5[52] = (char) (buf5[64] ^ 0x4c);
        buf5[81] = (char) (buf5[3] ^ 0xd);
        buf5[2] = (char) (buf5[56] ^ 0x1e);
        buf5[48] = (char) (buf5[40] ^ 0x44);
        buf5[58] = (char) (buf5[2] ^ 0x12);
        buf5[73] = (char) (buf5[52] ^ 0x45);
        buf5[78] = (char) (buf5[77] ^ 1);
        buf5[17] = (char) (buf5[75] ^ 0x1b);
        buf5[80] = (char) (buf5[33] ^ 1);
        buf5[34] = (char) (buf5[2] ^ 0x13);
        buf5[62] = (char) (buf5[48] ^ 0x41);
        buf5[15] = (char) (buf5[33] ^ 2);
        buf5[29] = (char) (buf5[2] ^ 0x18);
        buf5[6] = (char) (buf5[3] ^ 0x49);
        buf5[65] = (char) (buf5[48] ^ 0x53);
        buf5[7] = (char) (buf5[34] ^ 0x16);
        buf5[25] = (char) (buf5[33] ^ 0x17);
        buf5[11] = (char) (buf5[78] ^ 0);
        buf5[39] = (char) (buf5[77] ^ 0xb);
        buf5[66] = (char) (buf5[77] ^ 0x4e);
        buf5[61] = (char) (buf5[7] ^ 0x10);
        buf5[42] = (char) (buf5[39] ^ 0x45);
        buf5[12] = (char) (buf5[30] ^ 0x1d);
        buf5[60] = (char) (buf5[81] ^ 0x44);
        buf5[63] = (char) (buf5[17] ^ 0x1e);
        buf5[79] = (char) (buf5[66] ^ 0x52);
        buf5[26] = (char) (buf5[81] ^ 0);
        buf5[82] = (char) (buf5[78] ^ 0x41);
        buf5[1] = (char) (buf5[79] ^ 0x17);
        buf5[20] = (char) (buf5[34] ^ 0xb);
        buf5[38] = (char) (buf5[3] ^ 0x1d);
        buf5[36] = (char) (buf5[6] ^ 0x45);
        buf5[53] = (char) (buf5[80] ^ 8);
        buf5[71] = (char) (buf5[30] ^ 0x4f);
        buf5[21] = (char) (buf5[30] ^ 0x1f);
        buf5[70] = (char) (buf5[52] ^ 0x4c);
        buf5[18] = (char) (buf5[75] ^ 0x49);
        buf5[41] = (char) (buf5[63] ^ 0x40);
        buf5[54] = (char) (buf5[18] ^ 0x45);
        buf5[8] = (char) (buf5[40] ^ 0x11);
        buf5[46] = (char) (buf5[12] ^ 7);
        buf5[10] = (char) (buf5[6] ^ 0x50);
        buf5[32] = (char) (buf5[2] ^ 0x56);
        buf5[19] = (char) (buf5[3] ^ 0);
        buf5[49] = (char) (buf5[30] ^ 0x1c);
        buf5[55] = (char) (buf5[63] ^ 0x18);
        buf5[50] = (char) (buf5[49] ^ 0x17);
        buf5[24] = (char) (buf5[40] ^ 0x44);
        buf5[74] = (char) (buf5[65] ^ 0x53);
        buf5[57] = (char) (buf5[30] ^ 0);
        buf5[72] = (char) (buf5[82] ^ 0x4c);
        buf5[0] = (char) (buf5[25] ^ 0x37);
        buf5[68] = (char) (buf5[36] ^ 0xc);
        buf5[59] = (char) (buf5[11] ^ 0x1c);
        buf5[43] = (char) (buf5[26] ^ 0xd);
        buf5[14] = (char) (buf5[7] ^ 0x53);
        buf5[76] = (char) (buf5[11] ^ 8);
        buf5[67] = (char) (buf5[32] ^ 0x57);
        buf5[27] = (char) (buf5[52] ^ 0x4b);
        buf5[35] = (char) (buf5[82] ^ 0x5a);
        buf5[9] = (char) (buf5[71] ^ 0x50);
        buf5[5] = (char) (buf5[40] ^ 1);
        buf5[22] = (char) (buf5[76] ^ 0x12);
        buf5[23] = (char) (buf5[74] ^ 0x54);
        buf5[51] = (char) (buf5[7] ^ 0x18);
        buf5[16] = (char) (buf5[10] ^ 0x1f);
        buf5[28] = (char) (buf5[34] ^ 0x45);
        buf5[44] = (char) (buf5[1] ^ 0xb);
        buf5[45] = (char) (buf5[13] ^ 4);
        buf5[37] = (char) (buf5[68] ^ 0xa);
        buf5[47] = (char) (buf5[27] ^ 0x1f);
        buf5[4] = (char) (buf5[49] ^ 0x10);
        // d is called only for its effect on presence; anything it returns is ignored.
        presence.d(new String(buf5).intern());
        // A fresh handler is built on every call on this path; nothing here caches or reuses a
        // previous instance.
        return new GamesSessionHandler(context);
    }

    /**
     * Returns a new 46-char array on each call, so callers may keep or change it. Only chars[22]
     * depends on seed, and the char cast keeps just its low 16 bits. Two seeds that differ only
     * above bit 15 therefore give identical output.
     */
    private static char[] decodeLong(int seed) {
        char[] chars = new char[46];
        // The seed enters here alone. Every other element is some earlier element XOR a small
        // constant, so the chain must run in this order.
        chars[22] = (char) (0xffffe958 ^ seed);
        chars[18] = (char) (chars[22] ^ 0x57);
        chars[41] = (char) (chars[18] ^ 0x67);
        chars[24] = (char) (chars[41] ^ 0x2f);
        chars[23] = (char) (chars[22] ^ 0x57);
        chars[19] = (char) (chars[22] ^ 9);
        chars[31] = (char) (chars[23] ^ 0);
        chars[35] = (char) (chars[31] ^ 0x71);
        chars[17] = (char) (chars[24] ^ 2);
        chars[36] = (char) (chars[24] ^ 0x23);
        chars[38] = (char) (chars[17] ^ 0x34);
        chars[34] = (char) (chars[35] ^ 0x1a);
        chars[16] = (char) (chars[41] ^ 0x20);
        chars[6] = (char) (chars[36] ^ 0x2a);
        chars[26] = (char) (chars[17] ^ 5);
        chars[20] = (char) (chars[23] ^ 0x42);
        chars[2] = (char) (chars[31] ^ 0x43);
        chars[25] = (char) (chars[22] ^ 0x1c);
        chars[15] = (char) (chars[2] ^ 2);
        chars[42] = (char) (chars[20] ^ 0x29);
        chars[33] = (char) (chars[42] ^ 0x15);
        chars[5] = (char) (chars[17] ^ 0xb);
        chars[32] = (char) (chars[5] ^ 0x27);
        chars[1] = (char) (chars[5] ^ 0);
        chars[12] = (char) (chars[26] ^ 0xf);
        chars[37] = (char) (chars[12] ^ 0x36);
        chars[21] = (char) (chars[31] ^ 0x4f);
        chars[40] = (char) (chars[17] ^ 0x36);
        chars[8] = (char) (chars[23] ^ 0x42);
        chars[14] = (char) (chars[37] ^ 0x2a);
        chars[30] = (char) (chars[21] ^ 4);
        chars[4] = (char) (chars[5] ^ 8);
        chars[44] = (char) (chars[24] ^ 0x25);
        chars[3] = (char) (chars[42] ^ 0x6b);
        chars[27] = (char) (chars[1] ^ 0x1b);
        chars[39] = (char) (chars[19] ^ 0x35);
        chars[29] = (char) (chars[21] ^ 0x13);
        chars[43] = (char) (chars[6] ^ 0x21);
        chars[10] = (char) (chars[26] ^ 0x4f);
        chars[7] = (char) (chars[40] ^ 0x35);
        chars[13] = (char) (chars[8] ^ 8);
        chars[9] = (char) (chars[13] ^ 1);
        chars[28] = (char) (chars[2] ^ 0x18);
        chars[11] = (char) (chars[44] ^ 0x22);
        chars[45] = (char) (chars[3] ^ 0x6b);
        chars[0] = (char) (chars[32] ^ 0x2b);
        return chars;
    }

    /**
     * Works like decodeLong but builds 10 chars. chars[4] is the only element taken from seed, and
     * only its low 16 bits survive the cast. A new array is returned each time.
     */
    private static char[] decodeShort(int seed) {
        char[] chars = new char[10];
        chars[4] = (char) (0xffffd0a1 ^ seed);
        chars[2] = (char) (chars[4] ^ 4);
        chars[3] = (char) (chars[4] ^ 1);
        chars[5] = (char) (chars[4] ^ 0x5a);
        chars[1] = (char) (chars[5] ^ 0x40);
        chars[7] = (char) (chars[2] ^ 0x11);
        chars[9] = (char) (chars[1] ^ 0xf);
        chars[6] = (char) (chars[9] ^ 0xb);
        chars[8] = (char) (chars[1] ^ 0x18);
        chars[0] = (char) (chars[9] ^ 0x28);
        return chars;
    }
}
