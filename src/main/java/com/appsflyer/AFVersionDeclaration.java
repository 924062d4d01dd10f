/*
 * Rebuilds a 56-character string from an integer seed and stores its interned form in a private
 * static field. init() computes the seed and hands it to the builder. The builder XORs the seed
 * into one root character and derives every other character from a character set earlier. Nothing
 * in the class reads the field back.
 */
package com.appsflyer;

public class AFVersionDeclaration {
    /**
     * Stays null until init() runs; each later call overwrites it.
     */
    private static String googleSdkIdentifier;
    
    /**
     * The private constructor blocks instances, since every member is static.
     */
    private AFVersionDeclaration(){

    }

    public static void init(){
        // The seed works out to 1258692134 - 732933612 = 525758522, minus 53 = 525758469, which
        // fits in an int without overflow. Interning makes equal strings share one pooled
        // instance.
        googleSdkIdentifier = new String(googleSdkIdentifier(1258692134 - 732933612 - 53)).intern();
    }

    // Rebuilds the identifier characters, each derived by XOR from the seed or an earlier character.
    private static char[] googleSdkIdentifier(int seed) {
        // Each index from 0 to 55 is assigned exactly once below, so no slot is left at its
        // default '\0'.
        char[] charString = new char[56];
        // This root is the only step that uses the seed. The int XOR is cast to char, which keeps
        // only its low 16 bits.
        charString[30] = (char) (0x7069 ^ seed);
        // Every later step reads a slot assigned above it. Reordering these lines would read a
        // '\0' slot and change the result.
        charString[25] = (char) (charString[30] ^ 0x0D);
        charString[44] = (char) (charString[30] ^ 0x08);
        charString[54] = (char) (charString[44] ^ 0x4a);
        charString[28] = (char) (charString[30] ^ 0x1f);
        charString[35] = (char) (charString[25] ^ 0x00);
        charString[46] = (char) (charString[28] ^ 0x00);
        charString[7] = (char) (charString[28] ^ 0x21);
        charString[19] = (char) (charString[28] ^ 0x52);
        charString[29] = (char) (charString[44] ^ 0x02);
        charString[41] = (char) (charString[19] ^ 0x53);
        charString[14] = (char) (charString[54] ^ 0x7a);
        charString[4] = (char) (charString[28] ^ 0x5e);
        charString[32] = (char) (charString[19] ^ 0x44);
        charString[1] = (char) (charString[44] ^ 0x37);
        charString[8] = (char) (charString[35] ^ 0x32);
        charString[40] = (char) (charString[29] ^ 0x02);
        charString[27] = (char) (charString[4] ^ 0x5d);
        charString[50] = (char) (charString[46] ^ 0x45);
        charString[31] = (char) (charString[27] ^ 0x09);
        charString[17] = (char) (charString[25] ^ 0x2f);
        charString[34] = (char) (charString[30] ^ 0x56);
        charString[0] = (char) (charString[30] ^ 0x4d);
        charString[38] = (char) (charString[44] ^ 0x05);
        charString[2] = (char) (charString[7] ^ 0x16);
        charString[10] = (char) (charString[28] ^ 0x3c);
        charString[43] = (char) (charString[28] ^ 0x1a);
        charString[45] = (char) (charString[7] ^ 0x7f);
        charString[12] = (char) (charString[54] ^ 0x03);
        charString[23] = (char) (charString[32] ^ 0x08);
        charString[22] = (char) (charString[4] ^ 0x42);
        charString[37] = (char) (charString[19] ^ 0x0c);
        charString[3] = (char) (charString[25] ^ 0x2a);
        charString[42] = (char) (charString[10] ^ 0x20);
        charString[11] = (char) (charString[0] ^ 0x6f);
        charString[51] = (char) (charString[10] ^ 0x61);
        charString[9] = (char) (charString[22] ^ 0x26);
        charString[47] = (char) (charString[14] ^ 0x30);
        charString[36] = (char) (charString[8] ^ 0x35);
        charString[16] = (char) (charString[42] ^ 0x26);
        charString[53] = (char) (charString[44] ^ 0x57);
        charString[21] = (char) (charString[36] ^ 0x05);
        charString[15] = (char) (charString[28] ^ 0x21);
        charString[52] = (char) (charString[0] ^ 0x10);
        charString[33] = (char) (charString[12] ^ 0x5f);
        charString[24] = (char) (charString[34] ^ 0x14);
        charString[5] = (char) (charString[11] ^ 0x18);
        charString[48] = (char) (charString[36] ^ 0x0d);
        charString[39] = (char) (charString[42] ^ 0x01);
        charString[55] = (char) (charString[22] ^ 0x5f);
        charString[20] = (char) (charString[38] ^ 0x5b);
        charString[6] = (char) (charString[15] ^ 0x17);
        charString[26] = (char) (charString[50] ^ 0x46);
        charString[18] = (char) (charString[53] ^ 0x74);
        charString[13] = (char) (charString[48] ^ 0x38);
        // This is the last assignment, so the array is complete when it is returned.
        charString[49] = (char) (charString[52] ^ 0x0b);
        return charString;
    }
}
