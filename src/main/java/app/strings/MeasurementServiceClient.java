/*
 * Adapts BaseGmsClient to one remote service. The base class asks this subclass for the start
 * action, the service descriptor, the minimum APK version, and a way to turn the returned IBinder
 * into an interface. Each of the three strings is rebuilt on every call by a private decoder that
 * fills a char array from a seed argument, and the result is then interned. createServiceInterface
 * prefers an in-process zzgb object and otherwise wraps the binder in a new zzgd.
 */
package app.strings;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzgd;

public final class MeasurementServiceClient extends BaseGmsClient {
    public MeasurementServiceClient(Context context, Looper looper, BaseGmsClient.BaseConnectionCallbacks callbacks,
            BaseGmsClient.BaseOnConnectionFailedListener failedListener) {
        // The int 93 and the null final argument go to the base constructor unchanged; the looper
        // and both listeners are passed through for the base class to use.
        super(context, looper, 93, callbacks, failedListener, null);
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields a null interface rather than a wrapper around nothing.
        if (binder == null) {
            return null;
        }
        // Subtraction binds tighter than ^, so the seed is (116 - 1985527321) ^ 0x8682edaa. The
        // subtraction stays within int range. The decoded text is the descriptor that
        // queryLocalInterface matches against.
        String decoded = new String(decodeInterfaceName(116 - 1985527321 ^ 0x8682edaa)).intern();
        // queryLocalInterface returns an object only when the binder lives in this process and was
        // registered under the same descriptor; otherwise it returns null.
        IInterface localInterface = binder.queryLocalInterface(decoded);
        // A null result fails instanceof, so a binder from another process falls through to the
        // zzgd wrapper below.
        if (localInterface instanceof zzgb) {
            return (zzgb) localInterface;
        }
        return new zzgd(binder);
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final int getMinApkVersion() {
        // A fixed constant not derived from any field, so every instance reports the same minimum.
        return 12451000;
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final String getServiceDescriptor() {
        // The seed is (0xa04bd2 ^ 0x363be18c) - 68: here the parentheses force the XOR first. A
        // new array and string are built on every call, and intern() makes the repeated results
        // the same object.
        return new String(decodeServiceDescriptor((0xa04bd2 ^ 0x363be18c) - 68)).intern();
    }

    @Override // com.google.android.gms.common.internal.BaseGmsClient
    public final String getStartServiceAction() {
        // Uses the same pattern as getServiceDescriptor, with its own seed expression and the
        // 40-character decoder.
        return new String(decodeStartAction((0x4cc92774 ^ 0x4fa83f53) - 12)).intern();
    }

    /**
     * Fills 63 characters. Slot 37 comes from the argument, and each later statement XORs a slot
     * already set with a constant, so changing the argument or reordering these lines changes the
     * whole result.
     */
    private char[] decodeInterfaceName(int i) {
        char[] chars = new char[63];
        // The char cast keeps the low 16 bits of the XOR, so only the low half of the argument
        // affects the output.
        chars[37] = (char) (0xffffaf85 ^ i);
        chars[62] = (char) (chars[37] ^ 17);
        chars[28] = (char) (chars[62] ^ 23);
        chars[1] = (char) (chars[62] ^ 10);
        chars[51] = (char) (chars[37] ^ 17);
        chars[54] = (char) (chars[51] ^ 11);
        chars[12] = (char) (chars[28] ^ 28);
        chars[61] = (char) (chars[28] ^ 17);
        chars[14] = (char) (chars[12] ^ 28);
        chars[2] = (char) (chars[62] ^ 8);
        chars[32] = (char) (chars[14] ^ 28);
        chars[36] = (char) (chars[28] ^ 28);
        chars[11] = (char) (chars[62] ^ 4);
        chars[26] = (char) (chars[1] ^ 28);
        chars[39] = (char) (chars[26] ^ 1);
        chars[21] = (char) (chars[61] ^ 16);
        chars[10] = (char) (chars[2] ^ 67);
        chars[9] = (char) (chars[28] ^ 23);
        chars[57] = (char) (chars[39] ^ 23);
        chars[55] = (char) (chars[1] ^ 27);
        chars[15] = (char) (chars[32] ^ 1);
        chars[8] = (char) (chars[1] ^ 3);
        chars[13] = (char) (chars[2] ^ 9);
        chars[29] = (char) (chars[1] ^ 10);
        chars[44] = (char) (chars[54] ^ 39);
        chars[33] = (char) (chars[39] ^ 6);
        chars[58] = (char) (chars[39] ^ 0);
        chars[20] = (char) (chars[44] ^ 36);
        chars[35] = (char) (chars[58] ^ 27);
        chars[46] = (char) (chars[39] ^ 23);
        chars[25] = (char) (chars[46] ^ 4);
        chars[24] = (char) (chars[25] ^ 4);
        chars[18] = (char) (chars[12] ^ 64);
        chars[5] = (char) (chars[46] ^ 10);
        chars[17] = (char) (chars[18] ^ 74);
        chars[40] = (char) (chars[15] ^ 1);
        chars[49] = (char) (chars[62] ^ 16);
        chars[19] = (char) (chars[24] ^ 2);
        chars[16] = (char) (chars[10] ^ 71);
        chars[50] = (char) (chars[54] ^ 28);
        chars[30] = (char) (chars[50] ^ 31);
        chars[56] = (char) (chars[24] ^ 54);
        chars[60] = (char) (chars[57] ^ 12);
        chars[4] = (char) (chars[54] ^ 9);
        chars[27] = (char) (chars[14] ^ 7);
        chars[6] = (char) (chars[49] ^ 26);
        chars[43] = (char) (chars[36] ^ 64);
        chars[53] = (char) (chars[16] ^ 12);
        chars[47] = (char) (chars[5] ^ 14);
        chars[7] = (char) (chars[26] ^ 20);
        chars[23] = (char) (chars[50] ^ 31);
        chars[22] = (char) (chars[49] ^ 91);
        chars[34] = (char) (chars[7] ^ 73);
        chars[38] = (char) (chars[16] ^ 12);
        chars[42] = (char) (chars[20] ^ 1);
        chars[48] = (char) (chars[51] ^ 22);
        chars[52] = (char) (chars[53] ^ 8);
        chars[41] = (char) (chars[21] ^ 18);
        chars[0] = (char) (chars[40] ^ 13);
        chars[31] = (char) (chars[48] ^ 22);
        chars[45] = (char) (chars[33] ^ 57);
        chars[3] = (char) (chars[52] ^ 67);
        chars[59] = (char) (chars[17] ^ 18);
        // Returns the array itself; every caller in this class wraps it in a new String straight
        // away.
        return chars;
    }

    /**
     * Uses the same scheme as decodeInterfaceName, but seeded at slot 13 with its own chain of
     * constants, so it produces different text even for an equal argument.
     */
    private char[] decodeServiceDescriptor(int i) {
        char[] chars = new char[63];
        // The constant is sign-extended, and the cast drops the upper 16 bits whatever they come
        // to.
        chars[13] = (char) (0xffffaa7e ^ i);
        chars[44] = (char) (chars[13] ^ 45);
        chars[23] = (char) (chars[44] ^ 36);
        chars[55] = (char) (chars[44] ^ 61);
        chars[37] = (char) (chars[44] ^ 61);
        chars[0] = (char) (chars[44] ^ 42);
        chars[49] = (char) (chars[44] ^ 60);
        chars[2] = (char) (chars[13] ^ 9);
        chars[15] = (char) (chars[2] ^ 2);
        chars[8] = (char) (chars[23] ^ 1);
        chars[24] = (char) (chars[37] ^ 17);
        chars[30] = (char) (chars[44] ^ 36);
        chars[19] = (char) (chars[13] ^ 3);
        chars[62] = (char) (chars[13] ^ 1);
        chars[60] = (char) (chars[24] ^ 12);
        chars[27] = (char) (chars[55] ^ 1);
        chars[17] = (char) (chars[30] ^ 9);
        chars[45] = (char) (chars[60] ^ 36);
        chars[50] = (char) (chars[60] ^ 27);
        chars[1] = (char) (chars[49] ^ 26);
        chars[34] = (char) (chars[1] ^ 65);
        chars[12] = (char) (chars[55] ^ 26);
        chars[36] = (char) (chars[19] ^ 9);
        chars[9] = (char) (chars[34] ^ 75);
        chars[51] = (char) (chars[24] ^ 0);
        chars[11] = (char) (chars[17] ^ 5);
        chars[35] = (char) (chars[9] ^ 12);
        chars[41] = (char) (chars[23] ^ 12);
        chars[6] = (char) (chars[17] ^ 11);
        chars[26] = (char) (chars[41] ^ 18);
        chars[48] = (char) (chars[2] ^ 30);
        chars[16] = (char) (chars[2] ^ 4);
        chars[56] = (char) (chars[37] ^ 39);
        chars[59] = (char) (chars[26] ^ 5);
        chars[39] = (char) (chars[56] ^ 33);
        chars[58] = (char) (chars[2] ^ 31);
        chars[31] = (char) (chars[11] ^ 4);
        chars[61] = (char) (chars[13] ^ 7);
        chars[7] = (char) (chars[55] ^ 19);
        chars[42] = (char) (chars[48] ^ 31);
        chars[52] = (char) (chars[42] ^ 1);
        chars[53] = (char) (chars[44] ^ 44);
        chars[33] = (char) (chars[17] ^ 16);
        chars[5] = (char) (chars[36] ^ 1);
        chars[57] = (char) (chars[6] ^ 10);
        chars[46] = (char) (chars[30] ^ 8);
        chars[18] = (char) (chars[56] ^ 125);
        chars[32] = (char) (chars[52] ^ 3);
        chars[43] = (char) (chars[48] ^ 93);
        chars[29] = (char) (chars[41] ^ 4);
        chars[38] = (char) (chars[52] ^ 8);
        chars[22] = (char) (chars[49] ^ 91);
        chars[54] = (char) (chars[1] ^ 1);
        chars[47] = (char) (chars[2] ^ 12);
        chars[3] = (char) (chars[32] ^ 64);
        chars[14] = (char) (chars[60] ^ 27);
        chars[10] = (char) (chars[59] ^ 88);
        chars[40] = (char) (chars[38] ^ 11);
        chars[20] = (char) (chars[18] ^ 67);
        chars[21] = (char) (chars[59] ^ 5);
        chars[28] = (char) (chars[29] ^ 23);
        chars[4] = (char) (chars[59] ^ 17);
        chars[25] = (char) (chars[53] ^ 4);
        return chars;
    }

    /**
     * Builds the 40-character start action, seeded at slot 21, with every other slot chained from
     * one set on an earlier line.
     */
    private char[] decodeStartAction(int i) {
        char[] chars = new char[40];
        // Here the argument is XORed with a small positive constant; the char cast again keeps
        // only the low 16 bits.
        chars[21] = (char) (6248 ^ i);
        chars[27] = (char) (chars[21] ^ 6);
        chars[18] = (char) (chars[21] ^ 93);
        chars[1] = (char) (chars[18] ^ 65);
        chars[34] = (char) (chars[1] ^ 65);
        chars[33] = (char) (chars[18] ^ 90);
        chars[29] = (char) (chars[34] ^ 75);
        chars[31] = (char) (chars[21] ^ 22);
        chars[22] = (char) (chars[33] ^ 90);
        chars[24] = (char) (chars[34] ^ 75);
        chars[15] = (char) (chars[31] ^ 10);
        chars[25] = (char) (chars[24] ^ 4);
        chars[10] = (char) (chars[25] ^ 79);
        chars[32] = (char) (chars[21] ^ 29);
        chars[9] = (char) (chars[32] ^ 11);
        chars[7] = (char) (chars[25] ^ 6);
        chars[23] = (char) (chars[15] ^ 2);
        chars[30] = (char) (chars[24] ^ 8);
        chars[4] = (char) (chars[21] ^ 20);
        chars[5] = (char) (chars[1] ^ 0);
        chars[35] = (char) (chars[18] ^ 125);
        chars[20] = (char) (chars[21] ^ 30);
        chars[8] = (char) (chars[35] ^ 63);
        chars[17] = (char) (chars[5] ^ 11);
        chars[16] = (char) (chars[29] ^ 12);
        chars[26] = (char) (chars[7] ^ 20);
        chars[14] = (char) (chars[8] ^ 30);
        chars[37] = (char) (chars[29] ^ 36);
        chars[0] = (char) (chars[4] ^ 4);
        chars[3] = (char) (chars[8] ^ 66);
        chars[11] = (char) (chars[37] ^ 32);
        chars[36] = (char) (chars[37] ^ 21);
        chars[38] = (char) (chars[14] ^ 32);
        chars[13] = (char) (chars[16] ^ 13);
        chars[12] = (char) (chars[8] ^ 2);
        chars[39] = (char) (chars[18] ^ 122);
        chars[2] = (char) (chars[31] ^ 8);
        chars[6] = (char) (chars[17] ^ 11);
        chars[19] = (char) (chars[4] ^ 0);
        chars[28] = (char) (chars[39] ^ 38);
        return chars;
    }
}
