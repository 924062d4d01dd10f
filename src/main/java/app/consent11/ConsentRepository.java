/*
 * Declares the consent store used with the Usercentrics SDK. It covers readiness and
 * initialization from UsercentricsOptions, settings as a PendingValue, saving consent for a
 * controller id with a cause, per-service enabled and denied checks, and template fetching by
 * path. initialize, saveConsent and fetchTemplate take an a_2 and return Object, so their result
 * comes from the implementation through that pair. Defaults supplies a static helper for calling
 * saveConsent with the cause left out.
 */
package app.consent11;

import com.usercentrics.sdk.UsercentricsOptions;

import app.consent4.PendingValue;

import app.error.BaseException;

import ef.a_2;

public interface ConsentRepository {

    boolean isReady();

    /**
     * Only this method declares a checked exception, BaseException, so callers must catch or
     * rethrow it.
     */
    Object initialize(UsercentricsOptions options, a_2 continuation) throws BaseException;

    PendingValue getSettings();

    /**
     * The cause may be null when reached through Defaults.saveConsent$default with bit 2 of the
     * mask set, so implementations must accept a null cause.
     */
    Object saveConsent(String controllerId, String cause, a_2 continuation);

    /**
     * Enabled and denied are declared as two separate checks on the same service name; the
     * interface does not tie one to the negation of the other.
     */
    boolean isServiceEnabled(String service);

    boolean isServiceDenied(String service);

    String getControllerId();

    Object fetchTemplate(String path, a_2 continuation);

    /**
     * Static helper class nested in the interface; its method fills in an omitted cause for
     * saveConsent according to a bit mask.
     */
    abstract class Defaults {

        /**
         * The mask tells which optional arguments were left out; only bit value 2 is read, and it
         * governs cause. With mask 2, 2 & 2 = 2, so cause becomes null. With mask 1, 1 & 2 = 0, so
         * the given cause is passed through, and mask 0 keeps it as well. controllerId and
         * continuation are always forwarded unchanged.
         */
        public static Object saveConsent$default(ConsentRepository consentRepository, String controllerId, String cause, a_2 continuation, int mask, Object handler) {
            // Only a null handler leads to the real call, whose result is returned unchanged.
            if (handler == null) {
                return consentRepository.saveConsent(controllerId, (mask & 2) != 0 ? null : cause, continuation);
            }
            // A non-null handler is never accepted: the method builds a 95-character message from
            // XOR-derived chars and throws UnsupportedOperationException without calling
            // saveConsent.
            char[] array = new char[95];
            array[3] = (char) (0x563f ^ 0x565a);
            array[31] = (char) (array[3] ^ 0xb);
            array[41] = (char) (array[31] ^ 0x1e);
            array[81] = (char) (array[31] ^ 0x1a);
            array[94] = (char) (array[41] ^ 0x35);
            array[40] = (char) (array[31] ^ 0x1b);
            array[56] = (char) (array[3] ^ 0x45);
            array[71] = (char) (array[3] ^ 0xa);
            array[80] = (char) (array[94] ^ 0x20);
            array[7] = (char) (array[31] ^ 0xf);
            array[15] = (char) (array[7] ^ 9);
            array[22] = (char) (array[71] ^ 3);
            array[87] = (char) (array[7] ^ 0x4c);
            array[66] = (char) (array[15] ^ 0x1d);
            array[65] = (char) (array[87] ^ 0x4b);
            array[5] = (char) (array[22] ^ 0x4c);
            array[89] = (char) (array[80] ^ 0x20);
            array[17] = (char) (array[89] ^ 0x21);
            array[69] = (char) (array[15] ^ 0x1c);
            array[54] = (char) (array[65] ^ 0xf);
            array[30] = (char) (array[17] ^ 1);
            array[35] = (char) (array[65] ^ 8);
            array[55] = (char) (array[69] ^ 7);
            array[52] = (char) (array[94] ^ 0x31);
            array[84] = (char) (array[65] ^ 8);
            array[74] = (char) (array[80] ^ 0x45);
            array[37] = (char) (array[56] ^ 0x54);
            array[49] = (char) (array[37] ^ 0x1d);
            array[45] = (char) (array[71] ^ 0x1b);
            array[25] = (char) (array[40] ^ 0x14);
            array[53] = (char) (array[41] ^ 0x18);
            array[10] = (char) (array[69] ^ 7);
            array[85] = (char) (array[69] ^ 0x13);
            array[39] = (char) (array[85] ^ 0x14);
            array[16] = (char) (array[66] ^ 0x55);
            array[24] = (char) (array[56] ^ 0);
            array[20] = (char) (array[45] ^ 0x15);
            array[21] = (char) (array[84] ^ 0x1b);
            array[70] = (char) (array[17] ^ 0xd);
            array[62] = (char) (array[10] ^ 7);
            array[72] = (char) (array[80] ^ 0xb);
            array[19] = (char) (array[21] ^ 0x13);
            array[61] = (char) (array[56] ^ 0x45);
            array[28] = (char) (array[89] ^ 0x30);
            array[8] = (char) (array[70] ^ 5);
            array[14] = (char) (array[35] ^ 0x1a);
            array[9] = (char) (array[74] ^ 0x4c);
            array[75] = (char) (array[66] ^ 0x19);
            array[58] = (char) (array[45] ^ 0x15);
            array[29] = (char) (array[87] ^ 0x40);
            array[44] = (char) (array[62] ^ 6);
            array[92] = (char) (array[69] ^ 0x25);
            array[43] = (char) (array[14] ^ 0x1b);
            array[77] = (char) (array[84] ^ 0xf);
            array[13] = (char) (array[74] ^ 0x49);
            array[26] = (char) (array[9] ^ 0x1e);
            array[11] = (char) (array[94] ^ 0x65);
            array[73] = (char) (array[22] ^ 0x56);
            array[23] = (char) (array[71] ^ 0x1b);
            array[59] = (char) (array[39] ^ 1);
            array[91] = (char) (array[3] ^ 0x37);
            array[67] = (char) (array[21] ^ 0x1b);
            array[2] = (char) (array[55] ^ 3);
            array[36] = (char) (array[35] ^ 1);
            array[88] = (char) (array[41] ^ 0x40);
            array[68] = (char) (array[16] ^ 0x43);
            array[32] = (char) (array[66] ^ 1);
            array[27] = (char) (array[22] ^ 0xb);
            array[4] = (char) (array[17] ^ 0x16);
            array[82] = (char) (array[45] ^ 0);
            array[60] = (char) (array[28] ^ 0x12);
            array[83] = (char) (array[59] ^ 0x1b);
            array[78] = (char) (array[29] ^ 9);
            array[12] = (char) (array[45] ^ 3);
            array[6] = (char) (array[54] ^ 0xa);
            array[33] = (char) (array[6] ^ 0x10);
            array[64] = (char) (array[8] ^ 0x4c);
            array[46] = (char) (array[54] ^ 0xc);
            array[48] = (char) (array[60] ^ 0x47);
            array[76] = (char) (array[52] ^ 0x1b);
            array[0] = (char) (array[13] ^ 0x3a);
            array[86] = (char) (array[71] ^ 0x1c);
            array[63] = (char) (array[77] ^ 0x4d);
            array[47] = (char) (array[2] ^ 0x14);
            array[50] = (char) (array[4] ^ 0x1c);
            array[90] = (char) (array[55] ^ 0x44);
            array[38] = (char) (array[75] ^ 0x4c);
            array[34] = (char) (array[4] ^ 0x52);
            array[79] = (char) (array[24] ^ 0x73);
            array[93] = (char) (array[33] ^ 0x30);
            array[18] = (char) (array[46] ^ 0);
            array[42] = (char) (array[80] ^ 0x15);
            array[51] = (char) (array[7] ^ 0x41);
            array[57] = (char) (array[65] ^ 0x12);
            array[1] = (char) (array[26] ^ 7);
            String str = new String(array);
            throw new UnsupportedOperationException(str.intern());
        }
    }
}
