/*
 * Holds the single Feature that the games client declares, built once in a static initializer and
 * exposed both alone and as a one-element array.
 */
package app.strings3;

import com.google.android.gms.common.Feature;

public abstract class GamesFeatures {

    public static final Feature baseFeature;
    /**
     * Its only element is the same instance as baseFeature.
     */
    public static final Feature[] baseFeatures;

    static {
        // the feature name is assembled character by character at runtime
        char[] ad = new char[30];
        ((char[]) ad)[25] = 0x56fb ^ 0x569E;
        ((char[]) ad)[19] = (char) ( ((char[]) ad)[25] ^ 10);
        ((char[]) ad)[13] = (char) (((char[]) ad)[25] ^ 4);
        ((char[]) ad)[7] = (char) (((char[]) ad)[19] ^ 0 );
        ((char[]) ad)[11] = (char) (((char[]) ad)[7] ^  31);
        ((char[]) ad)[23] = (char) (((char[]) ad)[25] ^  58);
        ((char[]) ad)[5] = (char) (((char[]) ad)[19] ^ 48);
        ((char[]) ad)[2] = (char) (((char[]) ad)[23] ^ 50);
        ((char[]) ad)[29] = (char) (((char[]) ad)[11] ^ 20);
        ((char[]) ad)[26] = (char) (((char[]) ad)[19] ^ 3);
        ((char[]) ad)[20] = (char) (((char[]) ad)[29] ^ 22);
        ((char[]) ad)[18] = (char) (((char[]) ad)[13] ^ 7);
        ((char[]) ad)[6] = (char) (((char[]) ad)[29] ^ 8);
        ((char[]) ad)[14] = (char) (((char[]) ad)[6] ^ 21);
        ((char[]) ad)[3] = (char) (((char[]) ad)[19] ^ 10);
        ((char[]) ad)[16] = (char) (((char[]) ad)[25] ^ 23);
        ((char[]) ad)[21] = (char) (((char[]) ad)[29] ^ 7);
        ((char[]) ad)[4] = (char) (((char[]) ad)[7] ^ 28);
        ((char[]) ad)[15] = (char) (((char[]) ad)[16] ^ 23);
        ((char[]) ad)[10] = (char) (((char[]) ad)[6] ^ 51);
        ((char[]) ad)[9] = (char) (((char[]) ad)[21] ^ 7);
        ((char[]) ad)[12] = (char) (((char[]) ad)[7] ^ 3);
        ((char[]) ad)[27] = (char) (((char[]) ad)[11] ^ 31);
        ((char[]) ad)[8] = (char) (((char[]) ad)[23] ^ 62);
        ((char[]) ad)[17] = (char) (((char[]) ad)[11] ^ 47);
        ((char[]) ad)[24] = (char) (((char[]) ad)[4] ^ 1);
        ((char[]) ad)[0] = (char) (((char[]) ad)[6] ^ 11);
        ((char[]) ad)[28] = (char) (((char[]) ad)[7] ^ 14);
        ((char[]) ad)[22] = (char) (((char[]) ad)[23] ^ 58);
        ((char[]) ad)[1] = (char) (((char[]) ad)[11] ^ 17);

        // Each of the 30 slots is assigned exactly once, and every assignment reads only slots set
        // earlier in a chain that starts at index 25. Reordering those lines would read unset zero
        // chars and change the resulting name.
        String s1 = new String(ad).intern();
        // The feature is declared at version 1.
        baseFeature = new Feature(s1, 1L);
        baseFeatures = new Feature[]{baseFeature};
    }
}
