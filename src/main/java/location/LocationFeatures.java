/*
 * Defines five Feature constants, each at version 1, and collects them in FEATURES in the order 1
 * to 5. A static initializer builds each feature name into a fresh char array. It first XORs two
 * constants to get one starting character, then fills every other slot by XORing an already-filled
 * slot with a small constant, and finally interns the result. The class holds only static state,
 * so its fields are read directly.
 */
package location;

import com.google.android.gms.common.Feature;

public abstract class LocationFeatures {
    /**
     * Each constant is assigned exactly once in the static block, which the final modifier
     * requires.
     */
    public static final Feature FEATURE_1, FEATURE_2, FEATURE_3, FEATURE_4, FEATURE_5;
    /**
     * The final modifier fixes only the array reference, so the elements of FEATURES can still be
     * replaced by any code that holds it.
     */
    public static final Feature[] FEATURES;

    static {
        // Each feature name is assembled character by character from XOR-chained values
        char[] chars = new char[16];
        // The first name uses 16 slots, and each index from 0 to 15 is written once. Because later
        // slots read earlier ones, the statement order is part of the result.
        chars[11] = (char)(0xffffe068
         ^ 0xffffe001);
        chars[15] = (char)(chars[11]
         ^ 12);
        chars[10] = (char)(chars[15]
         ^ 23);
        chars[1] = (char)(chars[11]
         ^ 8);
        chars[2] = (char)(chars[15]
         ^ 8);
        // XOR with 0 leaves a value unchanged, so chars[3] ends up equal to chars[15].
        chars[3] = (char)(chars[15]
         ^ 0);
        chars[6] = (char)(chars[10]
         ^ 30);
        chars[4] = (char)(chars[1]
         ^ 62);
        // XORing by the same constant twice cancels out. chars[4] is chars[1]^62 and this line
        // applies ^62 again, so chars[13] equals chars[1].
        chars[13] = (char)(chars[4]
         ^ 62);
        chars[7] = (char)(chars[15]
         ^ 23);
        chars[14] = (char)(chars[1]
         ^ 21);
        chars[8] = (char)(chars[10]
         ^ 45);
        chars[12] = (char)(chars[4]
         ^ 41);
        chars[9] = (char)(chars[14]
         ^ 4);
        chars[0] = (char)(chars[2]
         ^ 3);
        chars[5] = (char)(chars[1]
         ^ 20);
        // new String(char[]) copies the array, so reassigning chars below does not change
        // firstName.
        String firstName = new String(chars).intern();
        
        FEATURE_1 =
            new Feature(firstName, 1);
        // Each name gets a new array of its own length, here 26. All 26 indices are written below,
        // so no '\0' slot is left in the name.
        chars = new char[26];
        chars[6] = (char)(0xffff9dd1
         ^ 0xffff9dbd);
        chars[9] = (char)(chars[6]
         ^ 28);
        chars[14] = (char)(chars[9]
         ^ 29);
        chars[23] = (char)(chars[6]
         ^ 9);
        chars[22] = (char)(chars[9]
         ^ 5);
        chars[19] = (char)(chars[23]
         ^ 23);
        chars[25] = (char)(chars[19]
         ^ 6);
        chars[3] = (char)(chars[19]
         ^ 23);
        // XOR with 0 makes chars[2] a copy of chars[14]. chars[16], chars[8], chars[20] and
        // chars[7] are produced the same way from other slots.
        chars[2] = (char)(chars[14]
         ^ 0);
        chars[0] = (char)(chars[25]
         ^ 26);
        chars[17] = (char)(chars[2]
         ^ 25);
        chars[21] = (char)(chars[9]
         ^ 1);
        chars[15] = (char)(chars[3]
         ^ 0);
        chars[4] = (char)(chars[21]
         ^ 46);
        chars[11] = (char)(chars[23]
         ^ 22);
        chars[1] = (char)(chars[19]
         ^ 19);
        chars[18] = (char)(chars[17]
         ^ 43);
        chars[12] = (char)(chars[14]
         ^ 8);
        chars[16] = (char)(chars[0]
         ^ 0);
        chars[8] = (char)(chars[15]
         ^ 0);
        chars[24] = (char)(chars[25]
         ^ 7);
        chars[13] = (char)(chars[12]
         ^ 2);
        chars[20] = (char)(chars[23]
         ^ 0);
        chars[10] = (char)(chars[8]
         ^ 58);
        chars[7] = (char)(chars[15]
         ^ 0);
        chars[5] = (char)(chars[19]
         ^ 1);
        String secondName = new String(chars).intern();
        
        FEATURE_2 =
            new Feature(secondName, 1);
        // The third name also has 26 slots, with each index from 0 to 25 written once. Its
        // starting character comes from a different pair of constants.
        chars = new char[26];
        chars[18] = (char)(0x3dc5
         ^ 0x3da4);
        chars[7] = (char)(chars[18]
         ^ 62);
        chars[6] = (char)(chars[7]
         ^ 43);
        // chars[23] and chars[15] are both XORed with 0 from chars[7], so all three slots hold the
        // same character.
        chars[23] = (char)(chars[7]
         ^ 0);
        chars[9] = (char)(chars[7]
         ^ 48);
        chars[15] = (char)(chars[23]
         ^ 0);
        chars[1] = (char)(chars[15]
         ^ 42);
        chars[10] = (char)(chars[7]
         ^ 49);
        chars[2] = (char)(chars[18]
         ^ 17);
        chars[22] = (char)(chars[18]
         ^ 4);
        chars[21] = (char)(chars[9]
         ^ 29);
        chars[8] = (char)(chars[2]
         ^ 19);
        chars[3] = (char)(chars[8]
         ^ 19);
        chars[14] = (char)(chars[9]
         ^ 27);
        chars[0] = (char)(chars[15]
         ^ 44);
        chars[5] = (char)(chars[6]
         ^ 6);
        chars[4] = (char)(chars[0]
         ^ 28);
        chars[16] = (char)(chars[9]
         ^ 9);
        chars[12] = (char)(chars[10]
         ^ 11);
        chars[11] = (char)(chars[5]
         ^ 6);
        chars[19] = (char)(chars[10]
         ^ 26);
        chars[20] = (char)(chars[22]
         ^ 16);
        chars[13] = (char)(chars[16]
         ^ 30);
        chars[17] = (char)(chars[5]
         ^ 23);
        chars[25] = (char)(chars[21]
         ^ 22);
        chars[24] = (char)(chars[20]
         ^ 28);
        String thirdName = new String(chars).intern();
        
        FEATURE_3 =
            new Feature(thirdName, 1);

        // The fourth name has 20 slots, with indices 0 to 19 each written once.
        chars = new char[20];
        chars[7] = (char)(0xffffebf9
         ^ 0xffffeb8b);
        chars[5] = (char)(chars[7]
         ^ 7);
        chars[8] = (char)(chars[7]
         ^ 23);
        chars[4] = (char)(chars[7]
         ^ 17);
        chars[16] = (char)(chars[4]
         ^ 23);
        chars[14] = (char)(chars[16]
         ^ 23);
        chars[12] = (char)(chars[14]
         ^ 15);
        chars[1] = (char)(chars[8]
         ^ 0);
        chars[15] = (char)(chars[5]
         ^ 20);
        chars[13] = (char)(chars[5]
         ^ 26);
        // chars[11] and chars[3] are both chars[13]^48, so they match. chars[13] and chars[18] are
        // both chars[5]^26, so they match as well.
        chars[11] = (char)(chars[13]
         ^ 48);
        chars[0] = (char)(chars[14]
         ^ 4);
        chars[18] = (char)(chars[5]
         ^ 26);
        chars[6] = (char)(chars[16]
         ^ 6);
        chars[19] = (char)(chars[7]
         ^ 28);
        chars[10] = (char)(chars[4]
         ^ 23);
        chars[9] = (char)(chars[16]
         ^ 26);
        chars[3] = (char)(chars[13]
         ^ 48);
        chars[17] = (char)(chars[7]
         ^ 27);
        chars[2] = (char)(chars[18]
         ^ 27);
        String fourthName = new String(chars).intern();
        
        FEATURE_4 =
            new Feature(fourthName, 1);
        // The fifth name has 28 slots, with indices 0 to 27 each written once.
        chars = new char[28];
        chars[17] = (char)(0x3bc5
         ^ 0x3b9a);
        chars[6] = (char)(chars[17]
         ^ 44);
        chars[27] = (char)(chars[6]
         ^ 23);
        chars[2] = (char)(chars[17]
         ^ 43);
        chars[10] = (char)(chars[27]
         ^ 7);
        chars[7] = (char)(chars[2]
         ^ 0);
        chars[14] = (char)(chars[27]
         ^ 13);
        chars[8] = (char)(chars[7]
         ^ 43);
        chars[15] = (char)(chars[7]
         ^ 0);
        chars[25] = (char)(chars[6]
         ^ 44);
        chars[1] = (char)(chars[14]
         ^ 12);
        chars[19] = (char)(chars[8]
         ^ 58);
        chars[16] = (char)(chars[14]
         ^ 16);
        chars[11] = (char)(chars[19]
         ^ 17);
        chars[20] = (char)(chars[19]
         ^ 4);
        chars[4] = (char)(chars[17]
         ^ 51);
        chars[23] = (char)(chars[2]
         ^ 6);
        chars[12] = (char)(chars[19]
         ^ 12);
        chars[24] = (char)(chars[14]
         ^ 12);
        chars[13] = (char)(chars[15]
         ^ 2);
        chars[22] = (char)(chars[19]
         ^ 16);
        chars[0] = (char)(chars[6]
         ^ 20);
        chars[3] = (char)(chars[4]
         ^ 51);
        chars[9] = (char)(chars[19]
         ^ 4);
        chars[21] = (char)(chars[9]
         ^ 21);
        chars[18] = (char)(chars[25]
         ^ 57);
        chars[5] = (char)(chars[23]
         ^ 19);
        chars[26] = (char)(chars[18]
         ^ 15);
        String fifthName = new String(chars).intern();
        
        FEATURE_5 =
            new Feature(fifthName, 1);
        // The array order matches the order of the fields, so FEATURES[0] is FEATURE_1.
        FEATURES = new Feature[] {FEATURE_1, FEATURE_2, FEATURE_3, FEATURE_4, FEATURE_5};
    }
}
