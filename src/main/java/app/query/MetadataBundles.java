/*
 * Pulls the single field out of a MetadataBundle and fails when the bundle holds anything other
 * than exactly one.
 */
package app.query;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import metadata.DataTransformer;

import java.util.Set;

public abstract class MetadataBundles {
    /**
     * Takes the set returned by the bundle's P1() and returns its sole element cast to
     * DataTransformer, so an element of another type raises ClassCastException. A set of size zero
     * or two or more reaches the throw below. For example, two entries give size 2 and an
     * IllegalArgumentException.
     */
    public static DataTransformer extractSingleField(MetadataBundle metadataBundle) {
        Set fields = metadataBundle.P1();
        if (fields.size() == 1) {
            return (DataTransformer)fields.iterator().next();
        }
        // The exception message is assembled at runtime from XOR-chained characters
        char[] chars = new char[44];
        // Each entry is computed from an entry assigned earlier, starting from chars[37], so these
        // assignments must keep their order. All 44 slots are filled before the String is built.
        chars[37] = (char)(-17359 ^ -17323);
        chars[0] = (char)(chars[37] ^ 6);
        chars[20] = (char)(chars[0] ^ 26);
        chars[14] = (char)(chars[20] ^ 16);
        chars[1] = (char)(chars[14] ^ 29);
        chars[15] = (char)(chars[37] ^ 5);
        chars[16] = (char)(chars[14] ^ 30);
        chars[40] = (char)(chars[14] ^ 1);
        chars[27] = (char)(chars[20] ^ 73);
        chars[8] = (char)(chars[27] ^ 89);
        chars[31] = (char)(chars[40] ^ 25);
        chars[38] = (char)(chars[31] ^ 80);
        chars[13] = (char)(chars[38] ^ 0);
        chars[41] = (char)(chars[37] ^ 1);
        chars[30] = (char)(chars[8] ^ 7);
        chars[11] = (char)(chars[1] ^ 25);
        chars[6] = (char)(chars[27] ^ 17);
        chars[34] = (char)(chars[27] ^ 80);
        chars[22] = (char)(chars[11] ^ 15);
        chars[21] = (char)(chars[27] ^ 80);
        chars[36] = (char)(chars[40] ^ 12);
        chars[42] = (char)(chars[15] ^ 13);
        chars[35] = (char)(chars[14] ^ 28);
        chars[5] = (char)(chars[1] ^ 16);
        chars[4] = (char)(chars[42] ^ 0);
        chars[28] = (char)(chars[41] ^ 69);
        chars[43] = (char)(chars[36] ^ 1);
        chars[10] = (char)(chars[21] ^ 20);
        chars[3] = (char)(chars[36] ^ 1);
        chars[32] = (char)(chars[38] ^ 85);
        chars[17] = (char)(chars[4] ^ 9);
        chars[9] = (char)(chars[41] ^ 10);
        chars[18] = (char)(chars[37] ^ 68);
        chars[33] = (char)(chars[8] ^ 4);
        chars[24] = (char)(chars[20] ^ 20);
        chars[19] = (char)(chars[30] ^ 10);
        chars[23] = (char)(chars[30] ^ 27);
        chars[12] = (char)(chars[31] ^ 20);
        chars[26] = (char)(chars[24] ^ 76);
        chars[7] = (char)(chars[0] ^ 17);
        chars[2] = (char)(chars[12] ^ 10);
        chars[25] = (char)(chars[40] ^ 16);
        chars[39] = (char)(chars[7] ^ 21);
        chars[29] = (char)(chars[21] ^ 17);
        // intern() returns the pooled instance of the message. On this path the method never
        // returns normally.
        throw new IllegalArgumentException(new String(chars).intern());
    }
}
