/*
 * Holds the location API's static wiring: the static initializer creates one client key and one
 * client builder, builds the API name from a char chain, joins all three into the Api object, and
 * creates the three service objects exposed as fields. getActivityClient then uses that same
 * clientKey to fetch the zzaz client from a GoogleApiClient, checking the argument first and the
 * fetched client second, each with a message rebuilt on every call. decodeString serves only the
 * static initializer.
 */
package location;

import com.google.android.gms.internal.location.zzaz;

/**
 * Abstract and made up only of static members, so callers use the class without creating an
 * instance.
 */
public abstract class ActivityRecognitionApis {
    /**
     * Each of the three service fields is assigned once at the end of the static initializer,
     * after api exists: activityRecognitionApi to a zzz, geofencingApi to a zzaf, settingsApi to a
     * zzbi.
     */
    public static final Preferences activityRecognitionApi;
    public static final AdSettings geofencingApi;
    public static final LocationSettingsApi settingsApi;

    /**
     * Holds a LocationClientBuilder; the same instance is handed to the Api constructor.
     */
    public static final com.google.android.gms.common.api.Api.AbstractClientBuilder clientBuilder;
    /**
     * The same instance is passed to the Api constructor and to getClient in getActivityClient, so
     * both refer to one key object.
     */
    public static final com.google.android.gms.common.api.Api.ClientKey clientKey;
    /**
     * Built in the static initializer from apiName, clientBuilder and clientKey, so it can only be
     * created after both of those fields are assigned.
     */
    public static final com.google.android.gms.common.api.Api api;

    static {
        // clientKey and clientBuilder are assigned before the Api is constructed, since reading a
        // static final field before its assignment in this block would not compile.
        clientKey = new com.google.android.gms.common.api.Api.ClientKey();
        clientBuilder = new LocationClientBuilder();
        // decodeString gets an int seed from constant arithmetic; its char array is wrapped in a
        // new String and interned, giving the pooled copy of the name.
        char[] nameChars = decodeString((0x11401fa7 ^ 0x7d54d6e5) + 65);
        String apiName = new String(nameChars).intern();
        // Runs once, when the class is first initialized, like every assignment in this block; api
        // exists before any of the three service fields is set.
        api = new com.google.android.gms.common.api.Api(apiName, clientBuilder, clientKey);
        activityRecognitionApi = new com.google.android.gms.internal.location.zzz();
        geofencingApi = new com.google.android.gms.internal.location.zzaf();
        settingsApi = new com.google.android.gms.internal.location.zzbi();
    }

    /**
     * Returns the zzaz client that apiClient holds under clientKey. Each call rebuilds two message
     * strings and passes each, with a boolean, to Preconditions (first checkArgument, then checkState).
     */
    public static zzaz getActivityClient(com.google.android.gms.common.api.GoogleApiClient apiClient) {
        // condition only records whether apiClient is non-null; the same variable is reused later
        // for the fetched client.
        boolean condition;
        if (apiClient != null) {
            condition = true;
        } else {
            condition = false;
        }

        // The argument-check message is rebuilt on every call: one seed slot, then each slot XORed
        // from one already set.
        char[] argChars = new char[38];
        // The seed is an int XOR of two constants cast to char; every other slot depends on it.
        argChars[9] = (char) (27665 ^ 27730);
        argChars[28] = (char) (argChars[9] ^ 99);
        argChars[33] = (char) (argChars[9] ^ 42);
        argChars[37] = (char) (argChars[28] ^ 14);
        argChars[27] = (char) (argChars[33] ^ 26);
        argChars[24] = (char) (argChars[27] ^ 1);
        argChars[19] = (char) (argChars[27] ^ 18);
        // XOR with 0 copies the value, so slot 18 always equals slot 24.
        argChars[18] = (char) (argChars[24] ^ 0);
        argChars[1] = (char) (argChars[24] ^ 29);
        argChars[13] = (char) (argChars[24] ^ 28);
        argChars[4] = (char) (argChars[28] ^ 76);
        argChars[6] = (char) (argChars[13] ^ 47);
        argChars[34] = (char) (argChars[33] ^ 27);
        // Same source and constant as slot 33, so slots 26 and 33 hold the same character.
        argChars[26] = (char) (argChars[9] ^ 42);
        argChars[10] = (char) (argChars[34] ^ 30);
        argChars[30] = (char) (argChars[10] ^ 9);
        argChars[21] = (char) (argChars[27] ^ 22);
        argChars[3] = (char) (argChars[26] ^ 14);
        argChars[7] = (char) (argChars[26] ^ 25);
        argChars[25] = (char) (argChars[18] ^ 82);
        // Slots 25 and 15 come from the same expression, so they are equal.
        argChars[15] = (char) (argChars[18] ^ 82);
        argChars[0] = (char) (argChars[25] ^ 103);
        argChars[2] = (char) (argChars[37] ^ 65);
        argChars[11] = (char) (argChars[26] ^ 0);
        argChars[23] = (char) (argChars[37] ^ 75);
        argChars[16] = (char) (argChars[23] ^ 21);
        argChars[32] = (char) (argChars[21] ^ 16);
        argChars[8] = (char) (argChars[19] ^ 8);
        argChars[17] = (char) (argChars[26] ^ 8);
        argChars[5] = (char) (argChars[2] ^ 10);
        argChars[31] = (char) (argChars[2] ^ 30);
        argChars[35] = (char) (argChars[4] ^ 9);
        argChars[20] = (char) (argChars[3] ^ 10);
        argChars[36] = (char) (argChars[0] ^ 35);
        // Matches the expression for slot 34, so slots 29 and 34 are equal.
        argChars[29] = (char) (argChars[33] ^ 27);
        argChars[14] = (char) (argChars[27] ^ 7);
        argChars[12] = (char) (argChars[19] ^ 4);
        argChars[22] = (char) (argChars[17] ^ 21);
        // intern returns the pooled instance, so repeated calls yield the same String object even
        // though the array is rebuilt each time.
        String argText = new String(argChars).intern();
        // apiClient.getClient runs after this call whatever condition holds. With a null apiClient
        // it throws NullPointerException unless Preconditions.checkArgument has already ended the call.
        com.google.android.gms.common.internal.Preconditions.checkArgument(condition, argText);
        // The lookup uses the clientKey registered on api; the cast throws ClassCastException if
        // the stored client is not a zzaz, while a null result passes through the cast.
        zzaz client = (zzaz) apiClient.getClient(clientKey);
        // condition now records whether a client was found; its earlier value is no longer needed
        // because the argument check has already run.
        if (client != null) {
            condition = true;
        } else {
            condition = false;
        }

        // The state-check message is rebuilt the same way in a 138-slot array, seeded by one XOR
        // of two int constants and chained from there.
        char[] stateChars = new char[138];
        stateChars[108] = (char) (19160 ^ 19195);
        stateChars[137] = (char) (stateChars[108] ^ 13);
        stateChars[102] = (char) (stateChars[108] ^ 86);
        stateChars[46] = (char) (stateChars[137] ^ 65);
        stateChars[82] = (char) (stateChars[108] ^ 87);
        stateChars[101] = (char) (stateChars[46] ^ 45);
        stateChars[37] = (char) (stateChars[46] ^ 26);
        stateChars[57] = (char) (stateChars[137] ^ 71);
        stateChars[85] = (char) (stateChars[102] ^ 50);
        stateChars[91] = (char) (stateChars[102] ^ 52);
        stateChars[35] = (char) (stateChars[57] ^ 6);
        stateChars[74] = (char) (stateChars[82] ^ 7);
        stateChars[2] = (char) (stateChars[85] ^ 40);
        stateChars[61] = (char) (stateChars[91] ^ 111);
        stateChars[107] = (char) (stateChars[37] ^ 7);
        stateChars[112] = (char) (stateChars[2] ^ 46);
        stateChars[39] = (char) (stateChars[137] ^ 75);
        stateChars[12] = (char) (stateChars[46] ^ 10);
        stateChars[115] = (char) (stateChars[101] ^ 106);
        stateChars[7] = (char) (stateChars[85] ^ 55);
        stateChars[25] = (char) (stateChars[74] ^ 29);
        // XOR with 0 makes slot 136 a copy of slot 39.
        stateChars[136] = (char) (stateChars[39] ^ 0);
        stateChars[22] = (char) (stateChars[74] ^ 83);
        stateChars[0] = (char) (stateChars[37] ^ 50);
        // Same expression as slot 37, so slots 29 and 37 are equal.
        stateChars[29] = (char) (stateChars[46] ^ 26);
        stateChars[88] = (char) (stateChars[12] ^ 2);
        stateChars[56] = (char) (stateChars[35] ^ 25);
        stateChars[44] = (char) (stateChars[108] ^ 3);
        stateChars[63] = (char) (stateChars[2] ^ 63);
        // Same expression as slot 2, so slot 119 equals slot 2.
        stateChars[119] = (char) (stateChars[85] ^ 40);
        stateChars[67] = (char) (stateChars[46] ^ 31);
        // Same expression as slot 46, so slot 1 equals slot 46.
        stateChars[1] = (char) (stateChars[137] ^ 65);
        stateChars[47] = (char) (stateChars[88] ^ 4);
        stateChars[116] = (char) (stateChars[119] ^ 70);
        stateChars[27] = (char) (stateChars[22] ^ 73);
        stateChars[58] = (char) (stateChars[7] ^ 19);
        stateChars[129] = (char) (stateChars[101] ^ 98);
        stateChars[133] = (char) (stateChars[46] ^ 27);
        stateChars[5] = (char) (stateChars[101] ^ 39);
        stateChars[42] = (char) (stateChars[7] ^ 24);
        stateChars[36] = (char) (stateChars[61] ^ 14);
        stateChars[130] = (char) (stateChars[63] ^ 54);
        stateChars[110] = (char) (stateChars[130] ^ 2);
        stateChars[75] = (char) (stateChars[88] ^ 71);
        stateChars[135] = (char) (stateChars[47] ^ 17);
        stateChars[96] = (char) (stateChars[27] ^ 0);
        stateChars[122] = (char) (stateChars[85] ^ 52);
        stateChars[40] = (char) (stateChars[29] ^ 85);
        stateChars[38] = (char) (stateChars[22] ^ 83);
        stateChars[125] = (char) (stateChars[1] ^ 27);
        stateChars[86] = (char) (stateChars[88] ^ 8);
        stateChars[90] = (char) (stateChars[5] ^ 0);
        stateChars[16] = (char) (stateChars[57] ^ 0);
        stateChars[3] = (char) (stateChars[25] ^ 9);
        stateChars[126] = (char) (stateChars[67] ^ 24);
        stateChars[19] = (char) (stateChars[27] ^ 7);
        stateChars[100] = (char) (stateChars[1] ^ 65);
        stateChars[14] = (char) (stateChars[135] ^ 6);
        stateChars[97] = (char) (stateChars[58] ^ 6);
        stateChars[84] = (char) (stateChars[36] ^ 0);
        stateChars[103] = (char) (stateChars[108] ^ 74);
        stateChars[54] = (char) (stateChars[129] ^ 69);
        stateChars[106] = (char) (stateChars[44] ^ 69);
        stateChars[132] = (char) (stateChars[82] ^ 21);
        stateChars[98] = (char) (stateChars[130] ^ 8);
        stateChars[121] = (char) (stateChars[101] ^ 55);
        stateChars[99] = (char) (stateChars[35] ^ 27);
        stateChars[13] = (char) (stateChars[132] ^ 15);
        stateChars[94] = (char) (stateChars[1] ^ 44);
        stateChars[8] = (char) (stateChars[27] ^ 0);
        stateChars[113] = (char) (stateChars[75] ^ 80);
        stateChars[26] = (char) (stateChars[115] ^ 78);
        stateChars[87] = (char) (stateChars[19] ^ 1);
        stateChars[73] = (char) (stateChars[87] ^ 28);
        stateChars[43] = (char) (stateChars[35] ^ 10);
        stateChars[78] = (char) (stateChars[43] ^ 12);
        stateChars[11] = (char) (stateChars[129] ^ 73);
        stateChars[20] = (char) (stateChars[12] ^ 10);
        stateChars[33] = (char) (stateChars[94] ^ 99);
        stateChars[93] = (char) (stateChars[99] ^ 29);
        stateChars[45] = (char) (stateChars[96] ^ 37);
        stateChars[128] = (char) (stateChars[38] ^ 0);
        stateChars[83] = (char) (stateChars[67] ^ 31);
        stateChars[123] = (char) (stateChars[125] ^ 17);
        stateChars[55] = (char) (stateChars[125] ^ 6);
        stateChars[118] = (char) (stateChars[94] ^ 55);
        stateChars[109] = (char) (stateChars[11] ^ 8);
        stateChars[52] = (char) (stateChars[46] ^ 1);
        stateChars[32] = (char) (stateChars[2] ^ 11);
        stateChars[23] = (char) (stateChars[103] ^ 10);
        stateChars[72] = (char) (stateChars[22] ^ 65);
        stateChars[66] = (char) (stateChars[52] ^ 47);
        stateChars[114] = (char) (stateChars[109] ^ 8);
        stateChars[70] = (char) (stateChars[44] ^ 0);
        stateChars[69] = (char) (stateChars[63] ^ 126);
        stateChars[10] = (char) (stateChars[88] ^ 11);
        stateChars[77] = (char) (stateChars[119] ^ 7);
        stateChars[89] = (char) (stateChars[22] ^ 76);
        stateChars[31] = (char) (stateChars[101] ^ 39);
        stateChars[117] = (char) (stateChars[128] ^ 83);
        stateChars[30] = (char) (stateChars[83] ^ 29);
        stateChars[104] = (char) (stateChars[97] ^ 9);
        stateChars[105] = (char) (stateChars[84] ^ 68);
        stateChars[6] = (char) (stateChars[125] ^ 53);
        stateChars[68] = (char) (stateChars[45] ^ 37);
        stateChars[127] = (char) (stateChars[115] ^ 65);
        stateChars[95] = (char) (stateChars[14] ^ 24);
        stateChars[80] = (char) (stateChars[10] ^ 5);
        stateChars[65] = (char) (stateChars[11] ^ 73);
        stateChars[62] = (char) (stateChars[112] ^ 0);
        stateChars[131] = (char) (stateChars[126] ^ 13);
        stateChars[4] = (char) (stateChars[98] ^ 2);
        stateChars[21] = (char) (stateChars[77] ^ 28);
        stateChars[111] = (char) (stateChars[101] ^ 38);
        stateChars[64] = (char) (stateChars[39] ^ 44);
        stateChars[81] = (char) (stateChars[87] ^ 1);
        stateChars[120] = (char) (stateChars[87] ^ 79);
        stateChars[15] = (char) (stateChars[125] ^ 84);
        stateChars[24] = (char) (stateChars[87] ^ 0);
        stateChars[49] = (char) (stateChars[52] ^ 26);
        stateChars[60] = (char) (stateChars[7] ^ 3);
        stateChars[51] = (char) (stateChars[3] ^ 8);
        stateChars[134] = (char) (stateChars[81] ^ 27);
        stateChars[9] = (char) (stateChars[23] ^ 32);
        stateChars[41] = (char) (stateChars[46] ^ 27);
        stateChars[48] = (char) (stateChars[82] ^ 21);
        stateChars[124] = (char) (stateChars[43] ^ 69);
        stateChars[79] = (char) (stateChars[56] ^ 5);
        stateChars[53] = (char) (stateChars[38] ^ 32);
        stateChars[59] = (char) (stateChars[125] ^ 17);
        stateChars[18] = (char) (stateChars[75] ^ 0);
        stateChars[50] = (char) (stateChars[95] ^ 5);
        stateChars[71] = (char) (stateChars[11] ^ 57);
        stateChars[92] = (char) (stateChars[132] ^ 17);
        stateChars[28] = (char) (stateChars[135] ^ 21);
        stateChars[34] = (char) (stateChars[89] ^ 24);
        stateChars[17] = (char) (stateChars[87] ^ 28);
        stateChars[76] = (char) (stateChars[84] ^ 84);
        String rawStateText = new String(stateChars);
        // Interned like the argument message, so each call gets the pooled String.
        String stateText = rawStateText.intern();
        // If Preconditions.checkState returns normally, client is returned exactly as fetched, null included.
        com.google.android.gms.common.internal.Preconditions.checkState(condition, stateText);
        return client;
    }

    // Rebuilds the API name; each character is XOR-chained from the seed character.
    private static char[] decodeString(int seed) {
        // Twenty slots, each assigned exactly once below, so none is left as a zero char.
        char[] chars = new char[20];
        // XOR with the sign-extended mask 0xffffc9e2 changes the high bits too, but the (char)
        // cast keeps only the low 16 bits, so only 0xc9e2 matters: a seed of 0 would give 0xc9e2.
        chars[3] = (char) (0xffffc9e2 ^ seed);
        chars[11] = (char) (chars[3] ^ 23);
        chars[17] = (char) (chars[11] ^ 55);
        chars[7] = (char) (chars[17] ^ 47);
        chars[8] = (char) (chars[3] ^ 50);
        chars[9] = (char) (chars[3] ^ 4);
        chars[14] = (char) (chars[8] ^ 54);
        chars[18] = (char) (chars[3] ^ 49);
        chars[19] = (char) (chars[14] ^ 44);
        chars[15] = (char) (chars[3] ^ 18);
        chars[16] = (char) (chars[15] ^ 93);
        chars[13] = (char) (chars[8] ^ 48);
        chars[10] = (char) (chars[11] ^ 4);
        chars[6] = (char) (chars[8] ^ 60);
        chars[4] = (char) (chars[10] ^ 6);
        // Same source and constant as slot 13, so slots 2 and 13 are equal.
        chars[2] = (char) (chars[8] ^ 48);
        chars[5] = (char) (chars[3] ^ 8);
        chars[12] = (char) (chars[13] ^ 10);
        chars[0] = (char) (chars[11] ^ 58);
        chars[1] = (char) (chars[0] ^ 35);
        // The caller wraps the array in a new String, so changing the array afterwards would not
        // alter the name.
        return chars;
    }
}
