/*
 * Merges two strings by alternating their characters, starting with the first argument. interleave
 * first checks how the two lengths relate. It then walks the first string and appends the matching
 * character of the second after each one, until the second string runs out.
 */
package text;

public abstract class StringInterleaver {
    public static String interleave(String even, String odd) {
        int lengthDiff = even.length() - odd.length();
        // Input is accepted only when even has the same length as odd or is one character longer;
        // otherwise an IllegalArgumentException is thrown. A null argument throws
        // NullPointerException before this check.
        if (lengthDiff < 0 || lengthDiff > 1) {
            // The exception message comes from an XOR chain in which each slot derives from one
            // set before it, so the order of these lines matters.
            char[] messageChars = new char[22];
            messageChars[18] = (char)(17612 ^ 17573);
            messageChars[0] = (char)(messageChars[18] ^ 32);
            messageChars[2] = (char)(messageChars[18] ^ 31);
            messageChars[6] = (char)(messageChars[18] ^ 13);
            messageChars[13] = (char)(messageChars[2] ^ 86);
            messageChars[17] = (char)(messageChars[0] ^ 44);
            messageChars[9] = (char)(messageChars[6] ^ 10);
            messageChars[19] = (char)(messageChars[18] ^ 31);
            messageChars[3] = (char)(messageChars[9] ^ 15);
            messageChars[7] = (char)(messageChars[2] ^ 86);
            messageChars[14] = (char)(messageChars[17] ^ 23);
            messageChars[11] = (char)(messageChars[7] ^ 85);
            messageChars[8] = (char)(messageChars[6] ^ 13);
            messageChars[20] = (char)(messageChars[0] ^ 44);
            messageChars[21] = (char)(messageChars[9] ^ 10);
            messageChars[15] = (char)(messageChars[19] ^ 19);
            messageChars[16] = (char)(messageChars[18] ^ 10);
            messageChars[10] = (char)(messageChars[14] ^ 2);
            messageChars[5] = (char)(messageChars[13] ^ 73);
            messageChars[4] = (char)(messageChars[13] ^ 76);
            messageChars[1] = (char)(messageChars[5] ^ 7);
            messageChars[12] = (char)(messageChars[20] ^ 17);
            throw new IllegalArgumentException((new String(messageChars)).intern());
        } else {
            // This is the exact final length, so the builder never needs to grow.
            int estimatedCapacity = even.length() + odd.length();
            StringBuilder result = new StringBuilder(estimatedCapacity);

            // Example: even "ace" and odd "bd" give a, b, c, d, e, which is "abcde". At i = 2 the
            // length check below skips the missing odd character.
            for(int i = 0; i < even.length(); ++i) {
                result.append(even.charAt(i));
                if (odd.length() > i) {
                    result.append(odd.charAt(i));
                }
            }

            return result.toString();
        }
    }
}
