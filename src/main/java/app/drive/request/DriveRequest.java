/*
 * Describes a named Drive request with a numeric level and a flag saying whether it needs a
 * connected client, and provides RequestBuilder to create one. The builder checks values as they
 * are set: setName rejects empty or overlong names, and setLevel accepts only 0 or 1. build runs
 * validate before constructing the request, so the builder never yields a level-1 request that
 * does not require a connection. Equality and hashing use all three fields. At run time,
 * checkConnected pulls the zzaw client out of a GoogleApiClient, and verifyConnected throws
 * IllegalStateException when a connection is required and client.zzah() returns false.
 */
package app.drive.request;

import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.drive.zzaw;

/**
 * All fields are final, so a request's values never change after construction. The public
 * constructor takes any combination of values, so the range and pairing rules hold only for
 * requests made through RequestBuilder.build.
 */
public class DriveRequest {
    /**
     * When built through the builder, this is either null (setName never succeeded) or a non-empty
     * string of at most 65536 chars.
     */
    public final String name;
    public final boolean requiresConnection;
    /**
     * Always 0 or 1 when the request comes from the builder, which defaults it to 0.
     */
    public final int level;
    /**
     * Stores the arguments exactly as given, with no checks, including a null name or a level
     * outside 0 and 1.
     */
    public DriveRequest(String name, boolean requiresConnection, int level) {
        this.name = name;
        this.requiresConnection = requiresConnection;
        this.level = level;
    }
    /**
     * Tests a raw level value passed in, not this request's own level. Anything other than exactly
     * 1, including 0 and negative numbers, gives false.
     */
    public static boolean isLevelOne(int level) {
        if (level == 1) {
            return true;
        } else {
            return false;
        }
    }
    public final String getName() {
        return this.name;
    }
    public final boolean isRequiresConnection() {
        return this.requiresConnection;
    }
    @Override
    public boolean equals(Object other) {
        // Requiring the exact same runtime class means an instance of a subclass never equals a
        // plain DriveRequest, even with matching fields, which keeps equals symmetric. A null
        // argument falls through to false.
        if (other != null && other.getClass() == this.getClass()) {
            if (other == this) {
                return true;
            } else {
                // This cast cannot fail, because the class check above already matched.
                DriveRequest request = (DriveRequest)other;
                // The name is compared first with a null-tolerant helper, so two null names count
                // as equal. Level and the connection flag are only checked once the names match,
                // and a difference in either gives false.
                if (Objects.equal(this.name, request.name)) {
                    if (this.level != request.level || this.requiresConnection != request.requiresConnection) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    public final int getLevel() {
        return this.level;
    }
    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests always produce
        // equal hash codes, as HashMap and HashSet require.
        return Objects.hashCode(this.name, this.level, this.requiresConnection);
    }
    /**
     * Looks up the client registered under DriveClientKeys.CLIENT_KEY and casts it to zzaw before
     * handing it to verifyConnected. The cast throws ClassCastException if that key maps to a
     * client of another type.
     */
    public final void checkConnected(GoogleApiClient apiClient) {
        this.verifyConnected((zzaw)apiClient.getClient(DriveClientKeys.CLIENT_KEY));
    }
    /**
     * Can be called directly with a zzaw already in hand, which skips the lookup done in
     * checkConnected.
     */
    public final void verifyConnected(zzaw client) {
        // Because of the short-circuit &&, client.zzah() is only called when requiresConnection is
        // true. A request that does not need a connection therefore returns at once, even if
        // client is null.
        if (this.requiresConnection && !client.zzah()) {
            // The failure message is assembled in a 114-slot array. Every slot is derived by XOR
            // from the seed in slot 1 or from a slot filled earlier, so these assignments depend
            // on one another and must keep their order.
            char[] chars = new char[114];
            chars[1] = (char)(0XFFFF8EDD ^ 0XFFFF8EAD);
            chars[74] = (char)(chars[1] ^ 17);
            chars[108] = (char)(chars[74] ^ 13);
            chars[30] = (char)(chars[1] ^ 31);
            chars[107] = (char)(chars[30] ^ 31);
            chars[46] = (char)(chars[1] ^ 35);
            chars[77] = (char)(chars[74] ^ 7);
            chars[101] = (char)(chars[108] ^ 3);
            chars[24] = (char)(chars[77] ^ 7);
            chars[9] = (char)(chars[24] ^ 14);
            chars[69] = (char)(chars[77] ^ 20);
            chars[100] = (char)(chars[1] ^ 80);
            chars[25] = (char)(chars[24] ^ 15);
            chars[54] = (char)(chars[100] ^ 83);
            chars[32] = (char)(chars[54] ^ 7);
            chars[112] = (char)(chars[101] ^ 0);
            chars[103] = (char)(chars[74] ^ 65);
            chars[109] = (char)(chars[108] ^ 9);
            chars[102] = (char)(chars[103] ^ 78);
            chars[67] = (char)(chars[103] ^ 78);
            chars[64] = (char)(chars[30] ^ 1);
            chars[89] = (char)(chars[30] ^ 13);
            chars[55] = (char)(chars[103] ^ 85);
            chars[53] = (char)(chars[46] ^ 115);
            chars[96] = (char)(chars[55] ^ 19);
            chars[85] = (char)(chars[67] ^ 78);
            chars[57] = (char)(chars[96] ^ 5);
            chars[40] = (char)(chars[77] ^ 3);
            chars[34] = (char)(chars[67] ^ 10);
            chars[111] = (char)(chars[32] ^ 29);
            chars[48] = (char)(chars[55] ^ 7);
            chars[51] = (char)(chars[48] ^ 17);
            chars[18] = (char)(chars[48] ^ 23);
            chars[66] = (char)(chars[64] ^ 47);
            chars[63] = (char)(chars[32] ^ 29);
            chars[38] = (char)(chars[69] ^ 27);
            chars[106] = (char)(chars[69] ^ 31);
            chars[31] = (char)(chars[1] ^ 2);
            chars[105] = (char)(chars[112] ^ 0);
            chars[71] = (char)(chars[85] ^ 73);
            chars[12] = (char)(chars[105] ^ 2);
            chars[93] = (char)(chars[9] ^ 0);
            chars[83] = (char)(chars[53] ^ 77);
            chars[76] = (char)(chars[31] ^ 27);
            chars[28] = (char)(chars[46] ^ 43);
            chars[29] = (char)(chars[12] ^ 29);
            chars[68] = (char)(chars[66] ^ 37);
            chars[37] = (char)(chars[74] ^ 19);
            chars[61] = (char)(chars[77] ^ 21);
            chars[23] = (char)(chars[37] ^ 82);
            chars[42] = (char)(chars[53] ^ 86);
            chars[47] = (char)(chars[51] ^ 6);
            chars[2] = (char)(chars[34] ^ 20);
            chars[5] = (char)(chars[57] ^ 0);
            chars[4] = (char)(chars[66] ^ 40);
            chars[82] = (char)(chars[85] ^ 88);
            chars[62] = (char)(chars[23] ^ 0);
            chars[16] = (char)(chars[5] ^ 67);
            chars[3] = (char)(chars[62] ^ 76);
            chars[95] = (char)(chars[66] ^ 40);
            chars[36] = (char)(chars[89] ^ 38);
            chars[26] = (char)(chars[103] ^ 0);
            chars[33] = (char)(chars[74] ^ 4);
            chars[70] = (char)(chars[95] ^ 6);
            chars[13] = (char)(chars[69] ^ 7);
            chars[78] = (char)(chars[53] ^ 69);
            chars[59] = (char)(chars[112] ^ 14);
            chars[27] = (char)(chars[62] ^ 69);
            chars[58] = (char)(chars[51] ^ 15);
            chars[22] = (char)(chars[4] ^ 12);
            chars[73] = (char)(chars[102] ^ 35);
            chars[10] = (char)(chars[77] ^ 8);
            chars[35] = (char)(chars[63] ^ 73);
            chars[91] = (char)(chars[1] ^ 80);
            chars[92] = (char)(chars[59] ^ 15);
            chars[8] = (char)(chars[51] ^ 10);
            chars[99] = (char)(chars[16] ^ 68);
            chars[17] = (char)(chars[54] ^ 23);
            chars[49] = (char)(chars[53] ^ 86);
            chars[80] = (char)(chars[16] ^ 84);
            chars[41] = (char)(chars[66] ^ 4);
            chars[104] = (char)(chars[68] ^ 7);
            chars[19] = (char)(chars[2] ^ 22);
            chars[79] = (char)(chars[16] ^ 83);
            chars[44] = (char)(chars[4] ^ 7);
            chars[14] = (char)(chars[69] ^ 1);
            chars[52] = (char)(chars[16] ^ 69);
            chars[81] = (char)(chars[71] ^ 71);
            chars[7] = (char)(chars[59] ^ 21);
            chars[21] = (char)(chars[82] ^ 22);
            chars[84] = (char)(chars[63] ^ 5);
            chars[43] = (char)(chars[79] ^ 22);
            chars[113] = (char)(chars[14] ^ 29);
            chars[94] = (char)(chars[10] ^ 26);
            chars[86] = (char)(chars[113] ^ 26);
            chars[65] = (char)(chars[89] ^ 66);
            chars[56] = (char)(chars[33] ^ 7);
            chars[39] = (char)(chars[56] ^ 20);
            chars[45] = (char)(chars[29] ^ 4);
            chars[6] = (char)(chars[63] ^ 8);
            chars[88] = (char)(chars[92] ^ 78);
            chars[98] = (char)(chars[2] ^ 21);
            chars[20] = (char)(chars[83] ^ 4);
            chars[50] = (char)(chars[59] ^ 8);
            chars[15] = (char)(chars[5] ^ 23);
            chars[110] = (char)(chars[98] ^ 17);
            chars[87] = (char)(chars[99] ^ 11);
            chars[97] = (char)(chars[106] ^ 4);
            chars[72] = (char)(chars[91] ^ 68);
            chars[60] = (char)(chars[110] ^ 7);
            chars[0] = (char)(chars[110] ^ 53);
            chars[90] = (char)(chars[8] ^ 12);
            chars[11] = (char)(chars[10] ^ 78);
            chars[75] = (char)(chars[95] ^ 7);
            String decoded = new String(chars);
            // intern hands the exception the pooled instance of this text, so every failure
            // carries the same String object.
            String message = decoded.intern();
            // Failing fast here stops a request that needs a connection from going ahead with a
            // client that reports none.
            throw new IllegalStateException(message);
        }
    }
    /**
     * A mutable builder whose fields are public. Assigning them directly skips the checks in
     * setName and setLevel, but build always calls validate, so the level/connection pairing rule
     * is still enforced.
     */
    public static class RequestBuilder {
        /**
         * Stays null until setName succeeds. build does not require a name, so a request can be
         * built with a null name.
         */
        public String name = null;
        public boolean requiresConnection;
        public int level;
        public RequestBuilder() {
            // The level starts at 0, and requiresConnection defaults to false, so a fresh builder
            // passes validate unchanged.
            this.level = 0;
        }
        public final void validate() {
            // Level 1 is allowed only together with requiresConnection. For example, setLevel(1)
            // without setRequiresConnection(true) makes build throw IllegalStateException, while
            // level 0 passes with either flag value.
            if (this.level == 1 && !this.requiresConnection) {
                // The message is built the same way as in verifyConnected: an 84-slot array seeded
                // in slot 23, with every later slot XORed from an earlier one, so the order of
                // these lines matters.
                char[] chars = new char[84];
                chars[23] = (char)(0XFFFFC7F0 ^ 0XFFFFC7B1);
                chars[59] = (char)(chars[23] ^ 97);
                chars[68] = (char)(chars[23] ^ 46);
                chars[36] = (char)(chars[68] ^ 34);
                chars[9] = (char)(chars[59] ^ 69);
                chars[28] = (char)(chars[23] ^ 30);
                chars[24] = (char)(chars[28] ^ 11);
                chars[30] = (char)(chars[59] ^ 101);
                chars[12] = (char)(chars[68] ^ 32);
                chars[44] = (char)(chars[59] ^ 72);
                chars[77] = (char)(chars[36] ^ 46);
                chars[14] = (char)(chars[77] ^ 37);
                chars[0] = (char)(chars[30] ^ 6);
                chars[51] = (char)(chars[30] ^ 52);
                chars[43] = (char)(chars[44] ^ 28);
                chars[4] = (char)(chars[12] ^ 32);
                chars[53] = (char)(chars[4] ^ 10);
                chars[27] = (char)(chars[24] ^ 13);
                chars[38] = (char)(chars[43] ^ 32);
                chars[10] = (char)(chars[0] ^ 99);
                chars[13] = (char)(chars[10] ^ 110);
                chars[34] = (char)(chars[10] ^ 114);
                chars[5] = (char)(chars[24] ^ 32);
                chars[2] = (char)(chars[10] ^ 78);
                chars[37] = (char)(chars[23] ^ 14);
                chars[80] = (char)(chars[37] ^ 38);
                chars[45] = (char)(chars[14] ^ 41);
                chars[22] = (char)(chars[51] ^ 35);
                chars[52] = (char)(chars[77] ^ 22);
                chars[79] = (char)(chars[28] ^ 43);
                chars[67] = (char)(chars[2] ^ 7);
                chars[64] = (char)(chars[24] ^ 56);
                chars[25] = (char)(chars[28] ^ 26);
                chars[55] = (char)(chars[64] ^ 24);
                chars[58] = (char)(chars[43] ^ 19);
                chars[61] = (char)(chars[38] ^ 59);
                chars[18] = (char)(chars[37] ^ 27);
                chars[56] = (char)(chars[64] ^ 5);
                chars[69] = (char)(chars[59] ^ 78);
                chars[49] = (char)(chars[67] ^ 27);
                chars[76] = (char)(chars[59] ^ 73);
                chars[48] = (char)(chars[18] ^ 116);
                chars[73] = (char)(chars[14] ^ 50);
                chars[11] = (char)(chars[52] ^ 54);
                chars[60] = (char)(chars[10] ^ 67);
                chars[62] = (char)(chars[76] ^ 4);
                chars[40] = (char)(chars[22] ^ 114);
                chars[17] = (char)(chars[45] ^ 44);
                chars[66] = (char)(chars[61] ^ 27);
                chars[47] = (char)(chars[80] ^ 29);
                chars[1] = (char)(chars[11] ^ 34);
                chars[15] = (char)(chars[53] ^ 41);
                chars[21] = (char)(chars[34] ^ 6);
                chars[35] = (char)(chars[77] ^ 38);
                chars[63] = (char)(chars[61] ^ 31);
                chars[8] = (char)(chars[52] ^ 6);
                chars[83] = (char)(chars[22] ^ 33);
                chars[33] = (char)(chars[45] ^ 48);
                chars[41] = (char)(chars[47] ^ 3);
                chars[32] = (char)(chars[49] ^ 34);
                chars[7] = (char)(chars[55] ^ 1);
                chars[50] = (char)(chars[73] ^ 17);
                chars[54] = (char)(chars[25] ^ 54);
                chars[42] = (char)(chars[49] ^ 27);
                chars[71] = (char)(chars[64] ^ 2);
                chars[65] = (char)(chars[28] ^ 58);
                chars[20] = (char)(chars[18] ^ 7);
                chars[26] = (char)(chars[63] ^ 55);
                chars[19] = (char)(chars[5] ^ 43);
                chars[3] = (char)(chars[15] ^ 34);
                chars[75] = (char)(chars[20] ^ 53);
                chars[72] = (char)(chars[26] ^ 40);
                chars[6] = (char)(chars[27] ^ 121);
                chars[82] = (char)(chars[0] ^ 45);
                chars[46] = (char)(chars[28] ^ 42);
                chars[39] = (char)(chars[76] ^ 44);
                chars[29] = (char)(chars[48] ^ 107);
                chars[70] = (char)(chars[64] ^ 76);
                chars[81] = (char)(chars[20] ^ 60);
                chars[31] = (char)(chars[81] ^ 42);
                chars[57] = (char)(chars[9] ^ 11);
                chars[78] = (char)(chars[80] ^ 8);
                chars[16] = (char)(chars[42] ^ 32);
                chars[74] = (char)(chars[55] ^ 29);
                String decoded = new String(chars);
                String message = decoded.intern();
                throw new IllegalStateException(message);
            }
        }
        public DriveRequest build() {
            // Validation runs before construction, so an invalid combination never produces a
            // DriveRequest. The builder keeps its state after a failure, so the caller can correct
            // a field and call build again.
            this.validate();
            // The current field values are copied into the new request, so changing the builder
            // afterwards does not affect requests already built.
            return new DriveRequest(this.name, this.requiresConnection, this.level);
        }
        public RequestBuilder setLevel(int level) {
            // Only 0 and 1 are accepted. A value such as 2 or -1 throws IllegalArgumentException
            // and leaves the stored level unchanged.
            if (level != 0 && level != 1) {
                // The capacity of 53 is only a sizing hint. The StringBuilder grows if the prefix
                // plus the number needs more room.
                StringBuilder builder = new StringBuilder(53);
                // The prefix text is assembled from a 42-slot array seeded in slot 36, with each
                // slot derived from an earlier one, so the assignment order must be kept.
                char[] chars = new char[42];
                chars[36] = (char)(0X33B2 ^ 0X33C6);
                chars[14] = (char)(chars[36] ^ 21);
                chars[7] = (char)(chars[36] ^ 26);
                chars[29] = (char)(chars[7] ^ 13);
                chars[12] = (char)(chars[29] ^ 67);
                chars[8] = (char)(chars[7] ^ 7);
                chars[18] = (char)(chars[14] ^ 65);
                chars[15] = (char)(chars[18] ^ 76);
                chars[21] = (char)(chars[14] ^ 19);
                chars[23] = (char)(chars[21] ^ 17);
                chars[9] = (char)(chars[7] ^ 20);
                chars[10] = (char)(chars[15] ^ 9);
                chars[41] = (char)(chars[18] ^ 0);
                chars[11] = (char)(chars[41] ^ 68);
                chars[33] = (char)(chars[36] ^ 0);
                chars[40] = (char)(chars[18] ^ 26);
                chars[1] = (char)(chars[36] ^ 26);
                chars[31] = (char)(chars[40] ^ 26);
                chars[13] = (char)(chars[29] ^ 21);
                chars[2] = (char)(chars[41] ^ 82);
                chars[28] = (char)(chars[12] ^ 73);
                chars[32] = (char)(chars[11] ^ 23);
                chars[26] = (char)(chars[28] ^ 15);
                chars[16] = (char)(chars[33] ^ 1);
                chars[37] = (char)(chars[36] ^ 17);
                chars[34] = (char)(chars[28] ^ 27);
                chars[25] = (char)(chars[40] ^ 84);
                chars[20] = (char)(chars[28] ^ 6);
                chars[0] = (char)(chars[9] ^ 47);
                chars[35] = (char)(chars[7] ^ 15);
                chars[30] = (char)(chars[34] ^ 6);
                chars[5] = (char)(chars[20] ^ 0);
                chars[39] = (char)(chars[14] ^ 24);
                chars[4] = (char)(chars[29] ^ 0);
                chars[38] = (char)(chars[30] ^ 19);
                chars[6] = (char)(chars[29] ^ 4);
                chars[22] = (char)(chars[32] ^ 83);
                chars[3] = (char)(chars[5] ^ 10);
                chars[24] = (char)(chars[7] ^ 1);
                chars[19] = (char)(chars[7] ^ 8);
                chars[27] = (char)(chars[36] ^ 24);
                chars[17] = (char)(chars[28] ^ 12);
                String decoded = new String(chars);
                String prefix = decoded.intern();
                builder = builder.append(prefix);
                // The rejected value is appended as decimal text after the prefix, so the message
                // shows exactly which level was refused.
                String message = builder.append(level).toString();
                throw new IllegalArgumentException(message);
            } else {
                // Returning this allows chaining in any order, for example new
                // RequestBuilder().setName(n).setLevel(1).setRequiresConnection(true).build(). The
                // pairing rule is only checked in build.
                this.level = level;
                return this;
            }
        }
        /**
         * No check is made here. Its pairing with level is judged later in validate, so this
         * setter and setLevel can be called in either order.
         */
        public RequestBuilder setRequiresConnection(boolean requiresConnection) {
            this.requiresConnection = requiresConnection;
            return this;
        }
        public RequestBuilder setName(String name) {
            // TextUtils.isEmpty treats both null and "" as empty, so both are rejected, as is any
            // name longer than 65536 chars. A name of exactly 65536 chars is accepted. On
            // rejection, the previously set name is kept.
            if (!TextUtils.isEmpty(name) && name.length() <= 65536) {
                this.name = name;
                return this;
            } else {
                // The limit is passed as a format argument, so the message reports the same 65536
                // that the check above uses.
                Object[] formatArgs = new Object[]{65536};
                // The format pattern is assembled from an 89-slot array seeded in slot 69, with
                // each slot XORed from one set earlier, so these lines cannot be reordered.
                char[] chars = new char[89];
                chars[69] = (char)(0X7003 ^ 0X7023);
                chars[71] = (char)(chars[69] ^ 65);
                chars[68] = (char)(chars[69] ^ 69);
                chars[1] = (char)(chars[68] ^ 23);
                chars[66] = (char)(chars[1] ^ 6);
                chars[34] = (char)(chars[69] ^ 77);
                chars[37] = (char)(chars[34] ^ 20);
                chars[46] = (char)(chars[68] ^ 0);
                chars[75] = (char)(chars[34] ^ 24);
                chars[82] = (char)(chars[1] ^ 6);
                chars[15] = (char)(chars[75] ^ 1);
                chars[28] = (char)(chars[71] ^ 65);
                chars[67] = (char)(chars[46] ^ 13);
                chars[59] = (char)(chars[28] ^ 0);
                chars[57] = (char)(chars[46] ^ 22);
                chars[47] = (char)(chars[68] ^ 69);
                chars[78] = (char)(chars[47] ^ 76);
                chars[58] = (char)(chars[69] ^ 84);
                chars[83] = (char)(chars[82] ^ 28);
                chars[74] = (char)(chars[82] ^ 25);
                chars[54] = (char)(chars[34] ^ 77);
                chars[80] = (char)(chars[34] ^ 3);
                chars[42] = (char)(chars[75] ^ 17);
                chars[22] = (char)(chars[59] ^ 69);
                chars[8] = (char)(chars[15] ^ 32);
                chars[64] = (char)(chars[37] ^ 68);
                chars[25] = (char)(chars[58] ^ 1);
                chars[77] = (char)(chars[67] ^ 72);
                chars[38] = (char)(chars[67] ^ 68);
                chars[2] = (char)(chars[68] ^ 4);
                chars[72] = (char)(chars[1] ^ 10);
                chars[88] = (char)(chars[22] ^ 76);
                chars[18] = (char)(chars[38] ^ 67);
                chars[32] = (char)(chars[46] ^ 69);
                chars[39] = (char)(chars[88] ^ 9);
                chars[55] = (char)(chars[82] ^ 25);
                chars[27] = (char)(chars[28] ^ 76);
                chars[33] = (char)(chars[80] ^ 11);
                chars[0] = (char)(chars[39] ^ 84);
                chars[81] = (char)(chars[18] ^ 8);
                chars[61] = (char)(chars[80] ^ 11);
                chars[48] = (char)(chars[15] ^ 24);
                chars[36] = (char)(chars[34] ^ 25);
                chars[63] = (char)(chars[1] ^ 78);
                chars[53] = (char)(chars[58] ^ 28);
                chars[20] = (char)(chars[74] ^ 77);
                chars[23] = (char)(chars[88] ^ 9);
                chars[49] = (char)(chars[81] ^ 2);
                chars[76] = (char)(chars[20] ^ 77);
                chars[85] = (char)(chars[38] ^ 4);
                chars[16] = (char)(chars[39] ^ 0);
                chars[12] = (char)(chars[61] ^ 8);
                chars[70] = (char)(chars[74] ^ 0);
                chars[56] = (char)(chars[59] ^ 85);
                chars[9] = (char)(chars[39] ^ 65);
                chars[52] = (char)(chars[72] ^ 12);
                chars[13] = (char)(chars[18] ^ 26);
                chars[86] = (char)(chars[70] ^ 72);
                chars[41] = (char)(chars[69] ^ 78);
                chars[50] = (char)(chars[85] ^ 70);
                chars[11] = (char)(chars[83] ^ 72);
                chars[73] = (char)(chars[74] ^ 4);
                chars[4] = (char)(chars[86] ^ 78);
                chars[60] = (char)(chars[49] ^ 7);
                chars[26] = (char)(chars[22] ^ 9);
                chars[6] = (char)(chars[88] ^ 71);
                chars[14] = (char)(chars[22] ^ 22);
                chars[65] = (char)(chars[63] ^ 28);
                chars[30] = (char)(chars[46] ^ 10);
                chars[87] = (char)(chars[22] ^ 22);
                chars[79] = (char)(chars[55] ^ 8);
                chars[35] = (char)(chars[26] ^ 28);
                chars[17] = (char)(chars[73] ^ 7);
                chars[45] = (char)(chars[11] ^ 72);
                chars[43] = (char)(chars[28] ^ 0);
                chars[10] = (char)(chars[20] ^ 71);
                chars[5] = (char)(chars[73] ^ 0);
                chars[40] = (char)(chars[33] ^ 4);
                chars[21] = (char)(chars[0] ^ 22);
                chars[24] = (char)(chars[64] ^ 83);
                chars[3] = (char)(chars[28] ^ 67);
                chars[7] = (char)(chars[67] ^ 15);
                chars[62] = (char)(chars[54] ^ 0);
                chars[31] = (char)(chars[0] ^ 6);
                chars[51] = (char)(chars[76] ^ 10);
                chars[19] = (char)(chars[41] ^ 26);
                chars[44] = (char)(chars[78] ^ 24);
                chars[29] = (char)(chars[6] ^ 0);
                chars[84] = (char)(chars[77] ^ 0);
                String decoded = new String(chars);
                String format = decoded.intern();
                // String.format puts the limit into the assembled pattern. The number appears in
                // the message only where the pattern has a matching format specifier.
                String message = String.format(format, formatArgs);
                throw new IllegalArgumentException(message);
            }
        }
    }
}
