/*
 * Builds four fixed tables of interned strings once, when the class is first initialized, and
 * offers two static lookups over the first two of them. A single static block writes every entry
 * one character at a time. It seeds one position of a char array with a literal code, derives the
 * other positions by XOR from positions already written, then turns the array into an interned
 * String. Each table is filled completely in a local array before that array is published to its
 * final field, so no caller can see a half-filled table. encode and decode hand the same two
 * 33-slot tables to ObjectUtils.lookupValue and differ only in which table comes first.
 */
package app.strings;

/**
 * Abstract and holding only static members, so it serves as a holder rather than a base for
 * instances. The JVM runs the static block once per class loader, before the first read of a field
 * or the first call to encode or decode, and concurrent first callers wait until it finishes.
 */
public abstract class StringTable {
    /**
     * Holds 33 interned strings built in the first section of the static block, and is the table
     * decode passes first. final fixes only the array reference, so any code can still write its
     * elements, and such writes change what both lookup methods pass to ObjectUtils.lookupValue.
     */
    public static final String[] primaryStrings;
    /**
     * 33 interned strings filled in the third section. Slots 9 to 12 have the same lengths as the
     * matching primaryStrings slots (16, 29, 30 and 28 chars), and every other slot holds 2 to 4
     * chars.
     */
    public static final String[] secondaryStrings;
    /**
     * 20 interned strings built last; slots 18 and 19 are written before slots 0 through 17.
     */
    public static final String[] tertiaryStrings;
    /**
     * A one-element array whose only entry, a 13-char string, is built between the primary and
     * secondary sections.
     */
    public static final String[] singleString;
    
    /**
     * Every string below follows one recipe, and the order of statements inside a block matters:
     * each XOR reads a position that an earlier statement in the same block has already written.
     * Moving a line above its source would read the array's default value 0 and silently produce a
     * different character, with no exception. XOR is its own inverse, so for a value s and key k,
     * (s ^ k) ^ k is s again; several blocks below reach equal characters through different routes
     * this way.
     */
    static 
    {
        // Local staging array for the first table. Slots 31 and 32 are written before slots 0
        // through 30, which does no harm because the array only becomes visible through
        // primaryStrings after all 33 writes.
        String[] strings = new String[33];
        
        // Slot 31 uses a 14-char buffer seeded at index 8. The other thirteen indices are each
        // written exactly once, always from one written earlier (9 from 8, then 0 and 4 from 9,
        // and so on), so the whole array is set before it is copied.
        char[] cs = new char[14];
        cs[8] = 103;
        // The cast back to char is needed because XOR of a char and an int literal is promoted to
        // int in Java. Both operands here are small non-negative numbers, so the result always
        // fits in a char without loss.
        cs[9] = (char) (cs[8] ^ 21);
        cs[0] = (char) (cs[9] ^ 19);
        cs[4] = (char) (cs[9] ^ 16);
        cs[10] = (char) (cs[0] ^ 14);
        cs[2] = (char) (cs[4] ^ 18);
        cs[11] = (char) (cs[10] ^ 26);
        cs[6] = (char) (cs[0] ^ 2);
        cs[7] = (char) (cs[8] ^ 12);
        cs[1] = (char) (cs[10] ^ 31);
        cs[5] = (char) (cs[6] ^ 2);
        cs[13] = (char) (cs[10] ^ 11);
        cs[3] = (char) (cs[2] ^ 47);
        cs[12] = (char) (cs[1] ^ 30);
        // new String(char[]) copies the buffer, so later reuse or replacement of cs cannot alter
        // the stored string. intern() then returns the pooled instance, so equal text built
        // anywhere in this class resolves to one shared object.
        strings[31] = new String(cs).intern();
        
        // A fresh buffer is allocated for each string instead of reusing the old one. Its length
        // sets the length of the result, because String(char[]) takes the whole array.
        cs = new char[17];
        cs[14] = 105;
        cs[16] = (char) (cs[14] ^ 7);
        cs[6] = (char) (cs[14] ^ 26);
        cs[4] = (char) (cs[6] ^ 17);
        cs[9] = (char) (cs[16] ^ 13);
        cs[5] = (char) (cs[6] ^ 18);
        cs[10] = (char) (cs[16] ^ 15);
        cs[13] = (char) (cs[4] ^ 3);
        cs[3] = (char) (cs[6] ^ 22);
        cs[15] = (char) (cs[5] ^ 6);
        cs[8] = (char) (cs[4] ^ 61);
        cs[11] = (char) (cs[13] ^ 12);
        cs[2] = (char) (cs[3] ^ 23);
        // XOR with 0 leaves a value unchanged, so index 1 becomes a copy of the seed at index 14.
        cs[1] = (char) (cs[14] ^ 0);
        cs[7] = (char) (cs[9] ^ 6);
        cs[12] = (char) (cs[2] ^ 2);
        cs[0] = (char) (cs[10] ^ 7);
        strings[32] = new String(cs).intern();
        
        // Slot 0 of the primary table, 13 chars, is seeded at index 2 rather than index 0. The
        // seed index changes from block to block and has no link to the slot number.
        cs = new char[13];
        cs[2] = 95;
        cs[9] = (char) (cs[2] ^ 41);
        cs[6] = (char) (cs[2] ^ 54);
        cs[12] = (char) (cs[9] ^ 1);
        cs[0] = (char) (cs[9] ^ 23);
        cs[8] = (char) (cs[2] ^ 58);
        cs[5] = (char) (cs[9] ^ 2);
        cs[1] = (char) (cs[12] ^ 19);
        // Another XOR with 0: index 7 ends up equal to index 9.
        cs[7] = (char) (cs[9] ^ 0);
        cs[3] = (char) (cs[7] ^ 23);
        cs[4] = (char) (cs[8] ^ 6);
        cs[10] = (char) (cs[5] ^ 29);
        cs[11] = (char) (cs[3] ^ 4);
        strings[0] = new String(cs).intern();
        
        // Slot 1 is 8 chars. Its eight writes cover indices 0 to 7 once each, all fanning out from
        // the seed at index 1.
        cs = new char[8];
        cs[1] = 100;
        cs[0] = (char) (cs[1] ^ 5);
        cs[2] = (char) (cs[1] ^ 59);
        cs[6] = (char) (cs[2] ^ 60);
        cs[7] = (char) (cs[2] ^ 52);
        cs[3] = (char) (cs[1] ^ 7);
        cs[5] = (char) (cs[6] ^ 10);
        cs[4] = (char) (cs[2] ^ 51);
        strings[1] = new String(cs).intern();
        
        cs = new char[11];
        cs[0] = 97;
        cs[3] = (char) (cs[0] ^ 4);
        cs[8] = (char) (cs[3] ^ 16);
        cs[10] = (char) (cs[0] ^ 4);
        cs[5] = (char) (cs[3] ^ 21);
        cs[6] = (char) (cs[10] ^ 10);
        cs[7] = (char) (cs[5] ^ 3);
        cs[9] = (char) (cs[5] ^ 2);
        cs[2] = (char) (cs[3] ^ 58);
        cs[4] = (char) (cs[0] ^ 25);
        cs[1] = (char) (cs[6] ^ 11);
        strings[2] = new String(cs).intern();
        
        cs = new char[8];
        cs[0] = 97;
        cs[1] = (char) (cs[0] ^ 5);
        cs[5] = (char) (cs[1] ^ 1);
        cs[6] = (char) (cs[5] ^ 23);
        cs[3] = (char) (cs[5] ^ 20);
        cs[2] = (char) (cs[6] ^ 45);
        cs[4] = (char) (cs[2] ^ 42);
        cs[7] = (char) (cs[5] ^ 28);
        strings[3] = new String(cs).intern();
        
        // Slot 4, 9 chars, seeded at index 2. Index 3 is later copied from index 7 with key 0, so
        // those two positions hold the same character.
        cs = new char[9];
        cs[2] = 95;
        cs[7] = (char) (cs[2] ^ 45);
        cs[6] = (char) (cs[7] ^ 19);
        cs[8] = (char) (cs[2] ^ 59);
        cs[5] = (char) (cs[7] ^ 5);
        cs[4] = (char) (cs[2] ^ 58);
        cs[1] = (char) (cs[6] ^ 5);
        cs[0] = (char) (cs[5] ^ 22);
        cs[3] = (char) (cs[7] ^ 0);
        strings[4] = new String(cs).intern();
        
        // Slot 5, 15 chars, seeded at index 12. Index 14 copies index 7 through a key of 0.
        cs = new char[15];
        cs[12] = 117;
        cs[3] = (char) (cs[12] ^ 27);
        cs[2] = (char) (cs[3] ^ 27);
        cs[7] = (char) (cs[2] ^ 16);
        cs[14] = (char) (cs[7] ^ 0);
        cs[0] = (char) (cs[14] ^ 4);
        cs[8] = (char) (cs[3] ^ 22);
        cs[6] = (char) (cs[7] ^ 58);
        cs[13] = (char) (cs[8] ^ 10);
        cs[9] = (char) (cs[7] ^ 21);
        cs[11] = (char) (cs[6] ^ 44);
        cs[10] = (char) (cs[9] ^ 31);
        cs[1] = (char) (cs[10] ^ 11);
        cs[5] = (char) (cs[1] ^ 16);
        cs[4] = (char) (cs[12] ^ 28);
        strings[5] = new String(cs).intern();
        
        // Three copies through XOR with 0 occur here. Indices 7 and 11 take index 0's value, and
        // index 2 takes index 1's, so positions 0, 7 and 11 hold the same character.
        cs = new char[14];
        cs[0] = 97;
        cs[7] = (char) (cs[0] ^ 0);
        cs[11] = (char) (cs[0] ^ 0);
        cs[10] = (char) (cs[11] ^ 5);
        cs[13] = (char) (cs[10] ^ 5);
        cs[12] = (char) (cs[7] ^ 21);
        cs[6] = (char) (cs[0] ^ 4);
        cs[8] = (char) (cs[13] ^ 19);
        cs[5] = (char) (cs[12] ^ 24);
        cs[4] = (char) (cs[7] ^ 2);
        cs[1] = (char) (cs[13] ^ 17);
        cs[2] = (char) (cs[1] ^ 0);
        cs[9] = (char) (cs[7] ^ 62);
        cs[3] = (char) (cs[5] ^ 51);
        strings[6] = new String(cs).intern();
        
        // Index 4 copies index 7, which was itself derived from the seed at index 3.
        cs = new char[13];
        cs[3] = 95;
        cs[7] = (char) (cs[3] ^ 58);
        cs[4] = (char) (cs[7] ^ 0);
        cs[0] = (char) (cs[4] ^ 4);
        cs[11] = (char) (cs[7] ^ 10);
        cs[1] = (char) (cs[11] ^ 31);
        cs[12] = (char) (cs[0] ^ 15);
        cs[9] = (char) (cs[3] ^ 43);
        cs[6] = (char) (cs[3] ^ 60);
        cs[10] = (char) (cs[11] ^ 6);
        cs[5] = (char) (cs[3] ^ 39);
        cs[8] = (char) (cs[9] ^ 4);
        cs[2] = (char) (cs[6] ^ 19);
        strings[7] = new String(cs).intern();
        
        cs = new char[10];
        cs[7] = 111;
        cs[4] = (char) (cs[7] ^ 29);
        cs[8] = (char) (cs[7] ^ 25);
        cs[3] = (char) (cs[4] ^ 45);
        cs[1] = (char) (cs[3] ^ 47);
        cs[0] = (char) (cs[1] ^ 17);
        cs[5] = (char) (cs[3] ^ 58);
        cs[6] = (char) (cs[4] ^ 31);
        cs[9] = (char) (cs[4] ^ 23);
        cs[2] = (char) (cs[9] ^ 21);
        strings[8] = new String(cs).intern();
        
        cs = new char[16];
        cs[0] = 97;
        cs[2] = (char) (cs[0] ^ 17);
        cs[4] = (char) (cs[0] ^ 18);
        cs[5] = (char) (cs[0] ^ 21);
        cs[13] = (char) (cs[4] ^ 6);
        cs[1] = (char) (cs[2] ^ 0);
        cs[9] = (char) (cs[1] ^ 47);
        cs[14] = (char) (cs[9] ^ 49);
        cs[10] = (char) (cs[14] ^ 28);
        cs[12] = (char) (cs[0] ^ 7);
        cs[15] = (char) (cs[13] ^ 17);
        cs[7] = (char) (cs[9] ^ 45);
        cs[3] = (char) (cs[5] ^ 43);
        cs[11] = (char) (cs[12] ^ 3);
        cs[8] = (char) (cs[2] ^ 21);
        cs[6] = (char) (cs[9] ^ 48);
        strings[9] = new String(cs).intern();
        
        // Slot 10, 29 chars, is one of the longest entries. All 28 derived indices trace back to
        // the seed at index 14, and index 26 is a direct copy of it.
        cs = new char[29];
        cs[14] = 99;
        cs[12] = (char) (cs[14] ^ 1);
        cs[9] = (char) (cs[12] ^ 61);
        cs[1] = (char) (cs[14] ^ 19);
        cs[28] = (char) (cs[9] ^ 51);
        cs[15] = (char) (cs[12] ^ 16);
        cs[24] = (char) (cs[15] ^ 19);
        cs[17] = (char) (cs[15] ^ 2);
        cs[16] = (char) (cs[28] ^ 5);
        cs[11] = (char) (cs[28] ^ 25);
        cs[20] = (char) (cs[24] ^ 14);
        cs[22] = (char) (cs[1] ^ 47);
        cs[25] = (char) (cs[14] ^ 13);
        cs[23] = (char) (cs[20] ^ 12);
        cs[13] = (char) (cs[11] ^ 6);
        cs[0] = (char) (cs[12] ^ 3);
        cs[3] = (char) (cs[14] ^ 60);
        cs[21] = (char) (cs[1] ^ 30);
        cs[10] = (char) (cs[0] ^ 18);
        cs[4] = (char) (cs[16] ^ 26);
        cs[6] = (char) (cs[13] ^ 28);
        cs[26] = (char) (cs[14] ^ 0);
        cs[19] = (char) (cs[17] ^ 25);
        cs[7] = (char) (cs[19] ^ 27);
        cs[2] = (char) (cs[10] ^ 3);
        cs[8] = (char) (cs[19] ^ 12);
        cs[5] = (char) (cs[8] ^ 17);
        cs[18] = (char) (cs[9] ^ 43);
        cs[27] = (char) (cs[7] ^ 23);
        strings[10] = new String(cs).intern();
        
        // Slot 11, 30 chars, is the longest string in this table. Index 9 copies index 22 with key
        // 0, after index 22 has already been set.
        cs = new char[30];
        cs[7] = 114;
        cs[6] = (char) (cs[7] ^ 29);
        cs[3] = (char) (cs[7] ^ 45);
        cs[16] = (char) (cs[6] ^ 6);
        cs[14] = (char) (cs[6] ^ 12);
        cs[18] = (char) (cs[3] ^ 43);
        cs[26] = (char) (cs[16] ^ 31);
        cs[4] = (char) (cs[6] ^ 28);
        cs[22] = (char) (cs[18] ^ 43);
        cs[24] = (char) (cs[26] ^ 25);
        cs[2] = (char) (cs[22] ^ 47);
        cs[23] = (char) (cs[2] ^ 19);
        cs[27] = (char) (cs[6] ^ 10);
        cs[17] = (char) (cs[26] ^ 6);
        cs[10] = (char) (cs[14] ^ 16);
        cs[9] = (char) (cs[22] ^ 0);
        cs[20] = (char) (cs[2] ^ 31);
        cs[28] = (char) (cs[14] ^ 17);
        cs[21] = (char) (cs[27] ^ 11);
        cs[19] = (char) (cs[24] ^ 6);
        cs[15] = (char) (cs[27] ^ 23);
        cs[11] = (char) (cs[16] ^ 28);
        cs[8] = (char) (cs[10] ^ 22);
        cs[0] = (char) (cs[10] ^ 18);
        cs[13] = (char) (cs[23] ^ 16);
        cs[12] = (char) (cs[2] ^ 18);
        cs[25] = (char) (cs[15] ^ 28);
        cs[29] = (char) (cs[0] ^ 21);
        cs[5] = (char) (cs[20] ^ 27);
        cs[1] = (char) (cs[28] ^ 2);
        strings[11] = new String(cs).intern();
        
        // Slot 12 repeats keys to create equal characters. Indices 9 and 3 are both the seed XOR
        // 54, and indices 2 and 1 are both index 3 XOR 47. So 3, 9 and 22 match, and 1 and 2
        // match.
        cs = new char[28];
        cs[16] = 105;
        cs[0] = (char) (cs[16] ^ 8);
        cs[26] = (char) (cs[16] ^ 12);
        cs[11] = (char) (cs[16] ^ 28);
        cs[23] = (char) (cs[11] ^ 7);
        cs[9] = (char) (cs[16] ^ 54);
        cs[21] = (char) (cs[26] ^ 11);
        cs[8] = (char) (cs[26] ^ 0);
        cs[3] = (char) (cs[16] ^ 54);
        cs[2] = (char) (cs[3] ^ 47);
        cs[13] = (char) (cs[11] ^ 6);
        cs[19] = (char) (cs[8] ^ 12);
        cs[6] = (char) (cs[2] ^ 31);
        cs[25] = (char) (cs[23] ^ 28);
        cs[12] = (char) (cs[11] ^ 23);
        cs[22] = (char) (cs[3] ^ 0);
        cs[27] = (char) (cs[25] ^ 25);
        cs[1] = (char) (cs[3] ^ 47);
        cs[15] = (char) (cs[9] ^ 45);
        cs[18] = (char) (cs[27] ^ 3);
        cs[10] = (char) (cs[12] ^ 17);
        cs[7] = (char) (cs[23] ^ 0);
        cs[20] = (char) (cs[18] ^ 27);
        cs[5] = (char) (cs[12] ^ 22);
        cs[4] = (char) (cs[19] ^ 26);
        cs[17] = (char) (cs[5] ^ 4);
        cs[14] = (char) (cs[17] ^ 19);
        cs[24] = (char) (cs[19] ^ 12);
        strings[12] = new String(cs).intern();
        
        // Slot 13 shows the self-inverse rule. Index 4 is index 5 XOR 5, and index 1 is index 4
        // XOR 5, so index 1 equals index 5. Index 2 also equals index 5, copying it with key 0.
        cs = new char[11];
        cs[5] = 112;
        cs[10] = (char) (cs[5] ^ 21);
        cs[2] = (char) (cs[5] ^ 0);
        cs[4] = (char) (cs[5] ^ 5);
        cs[1] = (char) (cs[4] ^ 5);
        cs[8] = (char) (cs[4] ^ 20);
        cs[0] = (char) (cs[1] ^ 17);
        cs[6] = (char) (cs[1] ^ 23);
        cs[3] = (char) (cs[2] ^ 47);
        cs[7] = (char) (cs[1] ^ 2);
        cs[9] = (char) (cs[7] ^ 22);
        strings[13] = new String(cs).intern();
        
        // Slot 14, 10 chars, seeded at index 6. All ten indices are written exactly once.
        cs = new char[10];
        cs[6] = 100;
        cs[8] = (char) (cs[6] ^ 16);
        cs[9] = (char) (cs[6] ^ 1);
        cs[1] = (char) (cs[8] ^ 4);
        cs[2] = (char) (cs[6] ^ 20);
        cs[5] = (char) (cs[9] ^ 21);
        cs[7] = (char) (cs[2] ^ 17);
        cs[0] = (char) (cs[9] ^ 4);
        cs[4] = (char) (cs[8] ^ 1);
        cs[3] = (char) (cs[8] ^ 43);
        strings[14] = new String(cs).intern();
        
        // Index 1 copies index 7 with key 0 and so repeats its character.
        cs = new char[11];
        cs[0] = 103;
        cs[5] = (char) (cs[0] ^ 10);
        cs[2] = (char) (cs[0] ^ 56);
        cs[4] = (char) (cs[0] ^ 6);
        cs[3] = (char) (cs[2] ^ 60);
        cs[7] = (char) (cs[5] ^ 12);
        cs[9] = (char) (cs[7] ^ 6);
        cs[8] = (char) (cs[0] ^ 14);
        cs[6] = (char) (cs[4] ^ 17);
        cs[1] = (char) (cs[7] ^ 0);
        cs[10] = (char) (cs[8] ^ 7);
        strings[15] = new String(cs).intern();
        
        // Slot 16 is the shortest primary entry at five chars. Index 1 is index 4 XOR 29 XOR 29,
        // and index 2 is index 4 XOR 23 XOR 23, so indices 1, 2 and 4 hold one character.
        cs = new char[5];
        cs[4] = 114;
        cs[3] = (char) (cs[4] ^ 29);
        cs[1] = (char) (cs[3] ^ 29);
        cs[0] = (char) (cs[4] ^ 23);
        cs[2] = (char) (cs[0] ^ 23);
        strings[16] = new String(cs).intern();
        
        cs = new char[10];
        cs[8] = 101;
        cs[5] = (char) (cs[8] ^ 58);
        cs[9] = (char) (cs[5] ^ 49);
        cs[4] = (char) (cs[5] ^ 43);
        cs[1] = (char) (cs[9] ^ 7);
        cs[0] = (char) (cs[9] ^ 8);
        cs[3] = (char) (cs[5] ^ 44);
        cs[6] = (char) (cs[1] ^ 6);
        cs[7] = (char) (cs[8] ^ 21);
        cs[2] = (char) (cs[5] ^ 45);
        strings[17] = new String(cs).intern();
        
        // Index 3 copies the seed at index 8 through key 0.
        cs = new char[11];
        cs[8] = 115;
        cs[9] = (char) (cs[8] ^ 26);
        cs[3] = (char) (cs[8] ^ 0);
        cs[0] = (char) (cs[8] ^ 21);
        cs[7] = (char) (cs[0] ^ 15);
        cs[5] = (char) (cs[9] ^ 54);
        cs[6] = (char) (cs[9] ^ 31);
        cs[1] = (char) (cs[5] ^ 54);
        cs[2] = (char) (cs[8] ^ 1);
        cs[4] = (char) (cs[6] ^ 2);
        cs[10] = (char) (cs[3] ^ 7);
        strings[18] = new String(cs).intern();
        
        // Indices 12 and 3 are both index 4 XOR 17 and are therefore equal.
        cs = new char[15];
        cs[6] = 95;
        cs[4] = (char) (cs[6] ^ 47);
        cs[1] = (char) (cs[6] ^ 49);
        cs[14] = (char) (cs[4] ^ 21);
        cs[12] = (char) (cs[4] ^ 17);
        cs[0] = (char) (cs[6] ^ 54);
        cs[3] = (char) (cs[4] ^ 17);
        cs[13] = (char) (cs[1] ^ 29);
        cs[8] = (char) (cs[4] ^ 5);
        cs[11] = (char) (cs[8] ^ 29);
        cs[9] = (char) (cs[14] ^ 23);
        cs[7] = (char) (cs[12] ^ 17);
        cs[5] = (char) (cs[8] ^ 5);
        cs[2] = (char) (cs[3] ^ 62);
        cs[10] = (char) (cs[5] ^ 19);
        strings[19] = new String(cs).intern();
        
        // Slot 20 derives three positions, 5, 9 and 14, from index 13 with the same key 13, so
        // they are equal. Indices 3 and 17 are likewise both index 1 XOR 6.
        cs = new char[20];
        cs[1] = 111;
        cs[3] = (char) (cs[1] ^ 6);
        cs[13] = (char) (cs[1] ^ 11);
        cs[8] = (char) (cs[3] ^ 29);
        cs[2] = (char) (cs[13] ^ 16);
        cs[5] = (char) (cs[13] ^ 13);
        cs[17] = (char) (cs[1] ^ 6);
        cs[14] = (char) (cs[13] ^ 13);
        cs[4] = (char) (cs[3] ^ 15);
        cs[9] = (char) (cs[13] ^ 13);
        cs[6] = (char) (cs[1] ^ 12);
        cs[16] = (char) (cs[1] ^ 2);
        cs[18] = (char) (cs[3] ^ 26);
        cs[10] = (char) (cs[6] ^ 12);
        cs[11] = (char) (cs[10] ^ 1);
        cs[7] = (char) (cs[9] ^ 8);
        cs[15] = (char) (cs[4] ^ 21);
        cs[0] = (char) (cs[16] ^ 3);
        cs[19] = (char) (cs[15] ^ 0);
        cs[12] = (char) (cs[13] ^ 59);
        strings[20] = new String(cs).intern();
        
        // Slot 21, 23 chars. Indices 10 and 19 are both index 2 XOR 27, and 18 and 15 are both
        // index 12 XOR 45. Index 9 copies index 3, and index 4 copies index 13.
        cs = new char[23];
        cs[5] = 105;
        cs[2] = (char) (cs[5] ^ 29);
        cs[12] = (char) (cs[5] ^ 54);
        cs[10] = (char) (cs[2] ^ 27);
        cs[3] = (char) (cs[10] ^ 6);
        cs[19] = (char) (cs[2] ^ 27);
        cs[16] = (char) (cs[3] ^ 12);
        cs[18] = (char) (cs[12] ^ 45);
        cs[20] = (char) (cs[3] ^ 28);
        cs[7] = (char) (cs[19] ^ 14);
        cs[13] = (char) (cs[20] ^ 19);
        cs[21] = (char) (cs[7] ^ 15);
        cs[1] = (char) (cs[3] ^ 6);
        cs[22] = (char) (cs[12] ^ 59);
        cs[9] = (char) (cs[3] ^ 0);
        cs[17] = (char) (cs[10] ^ 8);
        cs[4] = (char) (cs[13] ^ 0);
        cs[14] = (char) (cs[9] ^ 6);
        cs[11] = (char) (cs[20] ^ 27);
        cs[6] = (char) (cs[1] ^ 12);
        cs[8] = (char) (cs[10] ^ 27);
        cs[15] = (char) (cs[12] ^ 45);
        cs[0] = (char) (cs[6] ^ 13);
        strings[21] = new String(cs).intern();
        
        // Index 16 copies index 0 with key 0.
        cs = new char[17];
        cs[2] = 116;
        cs[6] = (char) (cs[2] ^ 23);
        cs[3] = (char) (cs[6] ^ 10);
        cs[15] = (char) (cs[3] ^ 12);
        cs[14] = (char) (cs[3] ^ 25);
        cs[0] = (char) (cs[15] ^ 11);
        cs[7] = (char) (cs[3] ^ 8);
        cs[12] = (char) (cs[7] ^ 62);
        cs[16] = (char) (cs[0] ^ 0);
        cs[11] = (char) (cs[6] ^ 13);
        cs[1] = (char) (cs[12] ^ 48);
        cs[10] = (char) (cs[2] ^ 27);
        cs[8] = (char) (cs[7] ^ 21);
        cs[9] = (char) (cs[7] ^ 8);
        cs[4] = (char) (cs[7] ^ 7);
        cs[5] = (char) (cs[8] ^ 29);
        cs[13] = (char) (cs[7] ^ 14);
        strings[22] = new String(cs).intern();
        
        cs = new char[20];
        cs[3] = 105;
        cs[5] = (char) (cs[3] ^ 0);
        cs[19] = (char) (cs[5] ^ 12);
        cs[18] = (char) (cs[19] ^ 19);
        cs[0] = (char) (cs[18] ^ 24);
        cs[11] = (char) (cs[5] ^ 7);
        cs[2] = (char) (cs[5] ^ 29);
        cs[4] = (char) (cs[19] ^ 3);
        cs[8] = (char) (cs[0] ^ 26);
        cs[1] = (char) (cs[2] ^ 27);
        cs[7] = (char) (cs[18] ^ 23);
        cs[9] = (char) (cs[2] ^ 29);
        cs[10] = (char) (cs[19] ^ 10);
        cs[14] = (char) (cs[2] ^ 17);
        cs[16] = (char) (cs[8] ^ 17);
        cs[12] = (char) (cs[3] ^ 54);
        cs[13] = (char) (cs[12] ^ 45);
        cs[6] = (char) (cs[0] ^ 13);
        cs[15] = (char) (cs[5] ^ 10);
        cs[17] = (char) (cs[18] ^ 31);
        strings[23] = new String(cs).intern();
        
        cs = new char[9];
        cs[0] = 111;
        cs[3] = (char) (cs[0] ^ 26);
        cs[1] = (char) (cs[3] ^ 6);
        cs[2] = (char) (cs[3] ^ 42);
        cs[5] = (char) (cs[2] ^ 59);
        cs[8] = (char) (cs[0] ^ 10);
        cs[6] = (char) (cs[2] ^ 62);
        cs[7] = (char) (cs[6] ^ 21);
        cs[4] = (char) (cs[8] ^ 21);
        strings[24] = new String(cs).intern();
        
        // Slot 25 links four positions. Indices 8 and 2 are each index 1 XOR 22, and 0 and 3 copy
        // them with key 0, so indices 0, 2, 3 and 8 match. Index 9 copies index 12.
        cs = new char[13];
        cs[1] = 101;
        cs[8] = (char) (cs[1] ^ 22);
        cs[2] = (char) (cs[1] ^ 22);
        cs[0] = (char) (cs[8] ^ 0);
        cs[6] = (char) (cs[2] ^ 29);
        cs[7] = (char) (cs[2] ^ 44);
        cs[10] = (char) (cs[8] ^ 18);
        cs[3] = (char) (cs[2] ^ 0);
        cs[4] = (char) (cs[10] ^ 8);
        cs[12] = (char) (cs[7] ^ 43);
        cs[9] = (char) (cs[12] ^ 0);
        cs[11] = (char) (cs[7] ^ 45);
        cs[5] = (char) (cs[4] ^ 6);
        strings[25] = new String(cs).intern();
        
        // Slot 26, 26 chars, seeded at index 17. Index 0 copies index 2, and index 5 copies index
        // 20.
        cs = new char[26];
        cs[17] = 104;
        cs[13] = (char) (cs[17] ^ 55);
        cs[16] = (char) (cs[17] ^ 28);
        cs[2] = (char) (cs[17] ^ 27);
        cs[22] = (char) (cs[16] ^ 24);
        cs[14] = (char) (cs[2] ^ 4);
        cs[25] = (char) (cs[14] ^ 3);
        cs[9] = (char) (cs[13] ^ 43);
        cs[3] = (char) (cs[16] ^ 7);
        cs[4] = (char) (cs[25] ^ 29);
        cs[8] = (char) (cs[14] ^ 4);
        cs[19] = (char) (cs[13] ^ 45);
        cs[1] = (char) (cs[19] ^ 23);
        cs[6] = (char) (cs[17] ^ 6);
        cs[20] = (char) (cs[6] ^ 1);
        cs[24] = (char) (cs[13] ^ 42);
        cs[21] = (char) (cs[14] ^ 27);
        cs[7] = (char) (cs[9] ^ 43);
        cs[0] = (char) (cs[2] ^ 0);
        cs[15] = (char) (cs[21] ^ 5);
        cs[11] = (char) (cs[3] ^ 1);
        cs[23] = (char) (cs[17] ^ 7);
        cs[10] = (char) (cs[15] ^ 8);
        cs[18] = (char) (cs[24] ^ 42);
        cs[12] = (char) (cs[7] ^ 43);
        cs[5] = (char) (cs[20] ^ 0);
        strings[26] = new String(cs).intern();
        
        cs = new char[15];
        cs[5] = 101;
        cs[0] = (char) (cs[5] ^ 16);
        cs[12] = (char) (cs[0] ^ 16);
        cs[3] = (char) (cs[0] ^ 7);
        cs[8] = (char) (cs[12] ^ 4);
        cs[2] = (char) (cs[3] ^ 23);
        cs[4] = (char) (cs[5] ^ 58);
        cs[7] = (char) (cs[2] ^ 2);
        cs[11] = (char) (cs[3] ^ 31);
        cs[14] = (char) (cs[4] ^ 43);
        cs[13] = (char) (cs[5] ^ 11);
        cs[10] = (char) (cs[11] ^ 8);
        cs[9] = (char) (cs[11] ^ 10);
        cs[6] = (char) (cs[10] ^ 11);
        cs[1] = (char) (cs[14] ^ 7);
        strings[27] = new String(cs).intern();
        
        // Indices 9 and 8 both take index 11 XOR 28 and therefore match.
        cs = new char[13];
        cs[11] = 111;
        cs[9] = (char) (cs[11] ^ 28);
        cs[12] = (char) (cs[9] ^ 29);
        cs[7] = (char) (cs[11] ^ 10);
        cs[3] = (char) (cs[12] ^ 7);
        cs[2] = (char) (cs[3] ^ 54);
        cs[8] = (char) (cs[11] ^ 28);
        cs[1] = (char) (cs[2] ^ 59);
        cs[6] = (char) (cs[8] ^ 1);
        cs[4] = (char) (cs[6] ^ 31);
        cs[10] = (char) (cs[7] ^ 12);
        cs[5] = (char) (cs[11] ^ 31);
        cs[0] = (char) (cs[8] ^ 18);
        strings[28] = new String(cs).intern();
        
        cs = new char[11];
        cs[7] = 118;
        cs[3] = (char) (cs[7] ^ 19);
        cs[0] = (char) (cs[3] ^ 22);
        cs[10] = (char) (cs[3] ^ 18);
        cs[6] = (char) (cs[0] ^ 44);
        cs[1] = (char) (cs[7] ^ 21);
        cs[9] = (char) (cs[0] ^ 22);
        cs[4] = (char) (cs[3] ^ 0);
        cs[2] = (char) (cs[4] ^ 23);
        cs[8] = (char) (cs[2] ^ 27);
        cs[5] = (char) (cs[3] ^ 11);
        strings[29] = new String(cs).intern();
        
        // Slot 30 is the last of the 33 primary writes. Index 10 copies index 7, and index 12
        // copies index 10, so all three match.
        cs = new char[18];
        cs[3] = 101;
        cs[7] = (char) (cs[3] ^ 4);
        cs[13] = (char) (cs[3] ^ 8);
        cs[14] = (char) (cs[7] ^ 4);
        cs[17] = (char) (cs[3] ^ 23);
        cs[1] = (char) (cs[17] ^ 19);
        cs[0] = (char) (cs[7] ^ 6);
        cs[16] = (char) (cs[1] ^ 4);
        cs[15] = (char) (cs[1] ^ 21);
        cs[10] = (char) (cs[7] ^ 0);
        cs[11] = (char) (cs[1] ^ 19);
        cs[2] = (char) (cs[16] ^ 58);
        cs[6] = (char) (cs[14] ^ 23);
        cs[8] = (char) (cs[1] ^ 62);
        cs[5] = (char) (cs[0] ^ 19);
        cs[12] = (char) (cs[10] ^ 0);
        cs[9] = (char) (cs[3] ^ 21);
        cs[4] = (char) (cs[6] ^ 10);
        strings[30] = new String(cs).intern();
        
        // Publishing happens only here, after every slot from 0 to 32 has been written. The local
        // variable is then pointed at a new array, so later writes cannot reach primaryStrings.
        primaryStrings = strings;
        
        
        strings = new String[1];
        
        // The single entry is 13 chars seeded at index 1. Indices 10 and 3 are both index 9 XOR 26
        // and so are equal.
        cs = new char[13];
        cs[1] = 100;
        cs[12] = (char) (cs[1] ^ 10);
        cs[4] = (char) (cs[12] ^ 3);
        cs[5] = (char) (cs[4] ^ 29);
        cs[6] = (char) (cs[4] ^ 31);
        cs[0] = (char) (cs[12] ^ 15);
        cs[8] = (char) (cs[12] ^ 29);
        cs[9] = (char) (cs[5] ^ 3);
        cs[2] = (char) (cs[8] ^ 44);
        cs[7] = (char) (cs[4] ^ 8);
        cs[10] = (char) (cs[9] ^ 26);
        cs[3] = (char) (cs[9] ^ 26);
        cs[11] = (char) (cs[1] ^ 11);
        strings[0] = new String(cs).intern();
        
        
        singleString = strings;
        
        
        // The secondary table gets its own 33-slot array, the same size as the primary one, so any
        // index valid in one is valid in the other. Like the first table, it is filled at slots 31
        // and 32 before 0.
        strings = new String[33];
        
        // Most secondary entries are this small: a 3-char buffer seeded at its last index, with
        // the two earlier positions derived from it.
        cs = new char[3];
        cs[2] = 98;
        cs[1] = (char) (cs[2] ^ 3);
        cs[0] = (char) (cs[2] ^ 61);
        strings[31] = new String(cs).intern();
        
        cs = new char[4];
        cs[2] = 109;
        cs[3] = (char) (cs[2] ^ 29);
        cs[0] = (char) (cs[3] ^ 47);
        cs[1] = (char) (cs[3] ^ 19);
        strings[32] = new String(cs).intern();
        
        // Index 1 copies the seed at index 2 with key 0, so the last two characters of slot 0 are
        // equal.
        cs = new char[3];
        cs[2] = 97;
        cs[1] = (char) (cs[2] ^ 0);
        cs[0] = (char) (cs[2] ^ 62);
        strings[0] = new String(cs).intern();
        
        cs = new char[3];
        // Here the seed sits at index 0. Slots 1, 13, 20, 22, 24, 25, 27 and 30 of this table all
        // seed index 0 with the same literal 95, so those entries share their first character.
        cs[0] = 95;
        cs[2] = (char) (cs[0] ^ 60);
        cs[1] = (char) (cs[2] ^ 2);
        strings[1] = new String(cs).intern();
        
        cs = new char[3];
        cs[1] = 120;
        cs[0] = (char) (cs[1] ^ 39);
        cs[2] = (char) (cs[0] ^ 62);
        strings[2] = new String(cs).intern();
        
        cs = new char[3];
        cs[2] = 113;
        cs[1] = (char) (cs[2] ^ 16);
        cs[0] = (char) (cs[2] ^ 46);
        strings[3] = new String(cs).intern();
        
        cs = new char[3];
        cs[2] = 114;
        cs[1] = (char) (cs[2] ^ 19);
        cs[0] = (char) (cs[1] ^ 62);
        strings[4] = new String(cs).intern();
        
        cs = new char[3];
        cs[2] = 117;
        cs[1] = (char) (cs[2] ^ 13);
        cs[0] = (char) (cs[1] ^ 39);
        strings[5] = new String(cs).intern();
        
        cs = new char[3];
        cs[1] = 99;
        cs[0] = (char) (cs[1] ^ 60);
        cs[2] = (char) (cs[0] ^ 59);
        strings[6] = new String(cs).intern();
        
        cs = new char[3];
        cs[2] = 101;
        cs[1] = (char) (cs[2] ^ 4);
        cs[0] = (char) (cs[1] ^ 62);
        strings[7] = new String(cs).intern();
        
        cs = new char[3];
        cs[2] = 105;
        cs[0] = (char) (cs[2] ^ 54);
        cs[1] = (char) (cs[0] ^ 42);
        strings[8] = new String(cs).intern();
        
        // Slot 9 breaks the short pattern with 16 chars, the same length as primaryStrings slot 9.
        // All 16 indices are written once.
        cs = new char[16];
        cs[6] = 111;
        cs[5] = (char) (cs[6] ^ 27);
        cs[4] = (char) (cs[6] ^ 28);
        cs[14] = (char) (cs[6] ^ 1);
        cs[10] = (char) (cs[6] ^ 29);
        cs[8] = (char) (cs[14] ^ 11);
        cs[9] = (char) (cs[10] ^ 45);
        cs[2] = (char) (cs[9] ^ 47);
        cs[11] = (char) (cs[4] ^ 22);
        cs[12] = (char) (cs[8] ^ 3);
        cs[3] = (char) (cs[4] ^ 44);
        cs[13] = (char) (cs[6] ^ 26);
        cs[7] = (char) (cs[4] ^ 1);
        cs[0] = (char) (cs[8] ^ 4);
        cs[1] = (char) (cs[6] ^ 31);
        cs[15] = (char) (cs[12] ^ 2);
        strings[9] = new String(cs).intern();
        
        // Slot 10 has 29 chars, like its primary counterpart. Keys of 0 make index 22 a copy of
        // the seed at 9, index 13 a copy of index 10, and index 17 a copy of index 1.
        cs = new char[29];
        cs[9] = 95;
        cs[4] = (char) (cs[9] ^ 44);
        cs[8] = (char) (cs[4] ^ 22);
        cs[10] = (char) (cs[8] ^ 22);
        cs[20] = (char) (cs[10] ^ 28);
        cs[22] = (char) (cs[9] ^ 0);
        cs[13] = (char) (cs[10] ^ 0);
        cs[5] = (char) (cs[10] ^ 7);
        cs[11] = (char) (cs[5] ^ 1);
        cs[12] = (char) (cs[10] ^ 17);
        cs[18] = (char) (cs[20] ^ 27);
        cs[27] = (char) (cs[10] ^ 22);
        cs[6] = (char) (cs[5] ^ 27);
        cs[2] = (char) (cs[9] ^ 47);
        cs[7] = (char) (cs[11] ^ 7);
        cs[25] = (char) (cs[18] ^ 26);
        cs[1] = (char) (cs[11] ^ 5);
        cs[23] = (char) (cs[2] ^ 19);
        cs[24] = (char) (cs[13] ^ 18);
        cs[28] = (char) (cs[23] ^ 15);
        cs[26] = (char) (cs[12] ^ 1);
        cs[16] = (char) (cs[27] ^ 12);
        cs[14] = (char) (cs[12] ^ 1);
        cs[21] = (char) (cs[26] ^ 13);
        cs[0] = (char) (cs[18] ^ 21);
        cs[15] = (char) (cs[4] ^ 1);
        cs[3] = (char) (cs[16] ^ 54);
        cs[17] = (char) (cs[1] ^ 0);
        cs[19] = (char) (cs[0] ^ 8);
        strings[10] = new String(cs).intern();
        
        // Slot 11 matches the 30-char length of primaryStrings slot 11. Its seed is at index 28,
        // while the primary entry is seeded at index 7.
        cs = new char[30];
        cs[28] = 114;
        cs[1] = (char) (cs[28] ^ 2);
        cs[26] = (char) (cs[28] ^ 4);
        cs[10] = (char) (cs[26] ^ 5);
        cs[3] = (char) (cs[1] ^ 47);
        cs[24] = (char) (cs[28] ^ 29);
        cs[20] = (char) (cs[26] ^ 25);
        cs[6] = (char) (cs[3] ^ 48);
        cs[4] = (char) (cs[6] ^ 28);
        cs[5] = (char) (cs[24] ^ 27);
        cs[12] = (char) (cs[6] ^ 13);
        cs[8] = (char) (cs[28] ^ 23);
        cs[21] = (char) (cs[5] ^ 26);
        cs[18] = (char) (cs[6] ^ 27);
        cs[25] = (char) (cs[20] ^ 1);
        cs[14] = (char) (cs[5] ^ 23);
        cs[0] = (char) (cs[6] ^ 14);
        cs[11] = (char) (cs[6] ^ 26);
        cs[27] = (char) (cs[6] ^ 10);
        cs[22] = (char) (cs[4] ^ 44);
        cs[7] = (char) (cs[22] ^ 45);
        cs[29] = (char) (cs[3] ^ 43);
        cs[2] = (char) (cs[8] ^ 21);
        cs[16] = (char) (cs[20] ^ 6);
        cs[23] = (char) (cs[8] ^ 6);
        cs[19] = (char) (cs[0] ^ 8);
        cs[13] = (char) (cs[14] ^ 16);
        cs[17] = (char) (cs[20] ^ 31);
        cs[15] = (char) (cs[12] ^ 16);
        cs[9] = (char) (cs[3] ^ 0);
        strings[11] = new String(cs).intern();
        
        // Slot 12, 28 chars, is the last of the four long entries at slots 9 through 12.
        cs = new char[28];
        cs[9] = 95;
        cs[1] = (char) (cs[9] ^ 47);
        cs[27] = (char) (cs[1] ^ 7);
        cs[0] = (char) (cs[27] ^ 22);
        cs[11] = (char) (cs[9] ^ 42);
        cs[23] = (char) (cs[0] ^ 19);
        cs[12] = (char) (cs[11] ^ 23);
        cs[17] = (char) (cs[11] ^ 5);
        cs[25] = (char) (cs[12] ^ 12);
        cs[3] = (char) (cs[25] ^ 49);
        cs[26] = (char) (cs[11] ^ 16);
        cs[13] = (char) (cs[25] ^ 29);
        cs[8] = (char) (cs[23] ^ 23);
        cs[24] = (char) (cs[9] ^ 58);
        cs[19] = (char) (cs[1] ^ 25);
        cs[22] = (char) (cs[26] ^ 58);
        cs[2] = (char) (cs[19] ^ 25);
        cs[18] = (char) (cs[9] ^ 43);
        cs[21] = (char) (cs[24] ^ 11);
        cs[15] = (char) (cs[21] ^ 28);
        cs[14] = (char) (cs[18] ^ 23);
        cs[6] = (char) (cs[22] ^ 48);
        cs[10] = (char) (cs[26] ^ 22);
        cs[20] = (char) (cs[11] ^ 26);
        cs[7] = (char) (cs[21] ^ 28);
        cs[4] = (char) (cs[7] ^ 1);
        cs[5] = (char) (cs[23] ^ 6);
        cs[16] = (char) (cs[1] ^ 25);
        strings[12] = new String(cs).intern();
        
        cs = new char[3];
        cs[0] = 95;
        cs[2] = (char) (cs[0] ^ 56);
        cs[1] = (char) (cs[0] ^ 42);
        strings[13] = new String(cs).intern();
        
        cs = new char[3];
        cs[2] = 117;
        cs[0] = (char) (cs[2] ^ 42);
        cs[1] = (char) (cs[2] ^ 20);
        strings[14] = new String(cs).intern();
        
        // Slots 15 and 19 both seed index 3 with 112 and set index 0 to that seed XOR 47, so the
        // two entries share their first and last characters.
        cs = new char[4];
        cs[3] = 112;
        cs[0] = (char) (cs[3] ^ 47);
        cs[2] = (char) (cs[0] ^ 50);
        cs[1] = (char) (cs[2] ^ 14);
        strings[15] = new String(cs).intern();
        
        cs = new char[4];
        cs[2] = 114;
        cs[1] = (char) (cs[2] ^ 23);
        cs[3] = (char) (cs[1] ^ 23);
        cs[0] = (char) (cs[1] ^ 58);
        strings[16] = new String(cs).intern();
        
        // Two-char entries need only a seed and one derived character. Slots 17, 18, 25 and 27 are
        // the two-char ones.
        cs = new char[2];
        cs[1] = 102;
        cs[0] = (char) (cs[1] ^ 57);
        strings[17] = new String(cs).intern();
        
        cs = new char[2];
        cs[1] = 118;
        cs[0] = (char) (cs[1] ^ 41);
        strings[18] = new String(cs).intern();
        
        cs = new char[4];
        cs[3] = 112;
        cs[0] = (char) (cs[3] ^ 47);
        cs[2] = (char) (cs[0] ^ 62);
        cs[1] = (char) (cs[3] ^ 25);
        strings[19] = new String(cs).intern();
        
        cs = new char[3];
        cs[0] = 95;
        cs[2] = (char) (cs[0] ^ 59);
        cs[1] = (char) (cs[2] ^ 10);
        strings[20] = new String(cs).intern();
        
        cs = new char[3];
        cs[2] = 102;
        cs[1] = (char) (cs[2] ^ 8);
        cs[0] = (char) (cs[1] ^ 49);
        strings[21] = new String(cs).intern();
        
        cs = new char[3];
        cs[0] = 95;
        cs[1] = (char) (cs[0] ^ 49);
        cs[2] = (char) (cs[0] ^ 48);
        strings[22] = new String(cs).intern();
        
        cs = new char[3];
        cs[2] = 114;
        cs[1] = (char) (cs[2] ^ 28);
        cs[0] = (char) (cs[1] ^ 49);
        strings[23] = new String(cs).intern();
        
        cs = new char[3];
        cs[0] = 95;
        cs[2] = (char) (cs[0] ^ 42);
        cs[1] = (char) (cs[0] ^ 48);
        strings[24] = new String(cs).intern();
        
        cs = new char[2];
        cs[0] = 95;
        cs[1] = (char) (cs[0] ^ 44);
        strings[25] = new String(cs).intern();
        
        // Index 2 copies index 1, and index 3 differs from index 1 only in the lowest bit (key 1).
        cs = new char[4];
        cs[1] = 115;
        cs[0] = (char) (cs[1] ^ 44);
        cs[2] = (char) (cs[1] ^ 0);
        cs[3] = (char) (cs[1] ^ 1);
        strings[26] = new String(cs).intern();
        
        cs = new char[2];
        cs[0] = 95;
        cs[1] = (char) (cs[0] ^ 58);
        strings[27] = new String(cs).intern();
        
        cs = new char[3];
        cs[2] = 105;
        cs[0] = (char) (cs[2] ^ 54);
        cs[1] = (char) (cs[2] ^ 8);
        strings[28] = new String(cs).intern();
        
        cs = new char[3];
        cs[2] = 115;
        cs[0] = (char) (cs[2] ^ 44);
        cs[1] = (char) (cs[2] ^ 5);
        strings[29] = new String(cs).intern();
        
        cs = new char[3];
        cs[0] = 95;
        cs[1] = (char) (cs[0] ^ 58);
        cs[2] = (char) (cs[0] ^ 47);
        strings[30] = new String(cs).intern();
        
        // secondaryStrings is published once all 33 slots are set: 31, then 32, then 0 to 30.
        secondaryStrings = strings;
        
        
        // The tertiary table is smaller, at 20 slots, and is filled in the order 18, 19, then 0 to
        // 17.
        strings = new String[20];
        
        cs = new char[14];
        cs[11] = 101;
        cs[8] = (char) (cs[11] ^ 10);
        cs[12] = (char) (cs[11] ^ 11);
        cs[6] = (char) (cs[8] ^ 48);
        cs[4] = (char) (cs[12] ^ 13);
        cs[9] = (char) (cs[11] ^ 11);
        cs[1] = (char) (cs[12] ^ 11);
        cs[2] = (char) (cs[12] ^ 2);
        cs[5] = (char) (cs[4] ^ 23);
        cs[13] = (char) (cs[9] ^ 26);
        cs[7] = (char) (cs[6] ^ 60);
        cs[3] = (char) (cs[8] ^ 10);
        cs[10] = (char) (cs[12] ^ 26);
        cs[0] = (char) (cs[7] ^ 16);
        strings[18] = new String(cs).intern();
        
        // Slot 19, 19 chars. Index 5 copies index 18, and index 14 copies index 5, so 5, 14 and 18
        // match. Indices 8 and 12 are both index 5 XOR 1 and match each other.
        cs = new char[19];
        cs[10] = 104;
        cs[18] = (char) (cs[10] ^ 27);
        cs[13] = (char) (cs[18] ^ 22);
        cs[3] = (char) (cs[18] ^ 4);
        cs[16] = (char) (cs[10] ^ 4);
        cs[4] = (char) (cs[16] ^ 51);
        cs[5] = (char) (cs[18] ^ 0);
        cs[17] = (char) (cs[5] ^ 7);
        cs[11] = (char) (cs[5] ^ 44);
        cs[9] = (char) (cs[16] ^ 15);
        cs[15] = (char) (cs[10] ^ 29);
        cs[1] = (char) (cs[4] ^ 54);
        cs[7] = (char) (cs[10] ^ 9);
        cs[12] = (char) (cs[5] ^ 1);
        cs[8] = (char) (cs[5] ^ 1);
        cs[0] = (char) (cs[9] ^ 21);
        cs[6] = (char) (cs[3] ^ 18);
        cs[2] = (char) (cs[11] ^ 58);
        cs[14] = (char) (cs[5] ^ 0);
        strings[19] = new String(cs).intern();
        
        cs = new char[8];
        cs[4] = 104;
        cs[1] = (char) (cs[4] ^ 29);
        cs[3] = (char) (cs[4] ^ 11);
        cs[6] = (char) (cs[1] ^ 6);
        cs[0] = (char) (cs[4] ^ 24);
        cs[7] = (char) (cs[6] ^ 22);
        cs[2] = (char) (cs[0] ^ 2);
        cs[5] = (char) (cs[6] ^ 18);
        strings[0] = new String(cs).intern();
        
        cs = new char[6];
        cs[3] = 117;
        cs[2] = (char) (cs[3] ^ 19);
        cs[4] = (char) (cs[3] ^ 27);
        cs[5] = (char) (cs[2] ^ 2);
        cs[0] = (char) (cs[3] ^ 7);
        cs[1] = (char) (cs[4] ^ 11);
        strings[1] = new String(cs).intern();
        
        cs = new char[16];
        cs[14] = 102;
        cs[13] = (char) (cs[14] ^ 8);
        cs[11] = (char) (cs[13] ^ 49);
        cs[2] = (char) (cs[11] ^ 59);
        cs[12] = (char) (cs[2] ^ 13);
        cs[6] = (char) (cs[11] ^ 38);
        cs[3] = (char) (cs[2] ^ 59);
        cs[7] = (char) (cs[6] ^ 20);
        cs[0] = (char) (cs[6] ^ 24);
        cs[1] = (char) (cs[6] ^ 29);
        cs[10] = (char) (cs[14] ^ 18);
        cs[9] = (char) (cs[1] ^ 10);
        cs[8] = (char) (cs[13] ^ 11);
        cs[4] = (char) (cs[11] ^ 47);
        cs[5] = (char) (cs[1] ^ 5);
        cs[15] = (char) (cs[0] ^ 14);
        strings[2] = new String(cs).intern();
        
        cs = new char[17];
        cs[4] = 115;
        cs[2] = (char) (cs[4] ^ 23);
        cs[15] = (char) (cs[4] ^ 21);
        cs[9] = (char) (cs[2] ^ 13);
        cs[3] = (char) (cs[9] ^ 54);
        cs[1] = (char) (cs[9] ^ 13);
        cs[7] = (char) (cs[9] ^ 25);
        cs[12] = (char) (cs[3] ^ 0);
        cs[16] = (char) (cs[12] ^ 48);
        cs[8] = (char) (cs[2] ^ 20);
        cs[0] = (char) (cs[3] ^ 62);
        cs[11] = (char) (cs[3] ^ 56);
        cs[6] = (char) (cs[7] ^ 25);
        cs[14] = (char) (cs[1] ^ 10);
        cs[13] = (char) (cs[11] ^ 14);
        cs[10] = (char) (cs[7] ^ 30);
        cs[5] = (char) (cs[0] ^ 9);
        strings[3] = new String(cs).intern();
        
        // Slots 4 and 5 both seed index 6 with 95 and derive index 1 from it with key 59, so their
        // first two derived positions line up.
        cs = new char[11];
        cs[6] = 95;
        cs[5] = (char) (cs[6] ^ 48);
        cs[9] = (char) (cs[6] ^ 45);
        cs[1] = (char) (cs[6] ^ 59);
        cs[2] = (char) (cs[9] ^ 22);
        cs[7] = (char) (cs[2] ^ 7);
        cs[0] = (char) (cs[7] ^ 2);
        cs[10] = (char) (cs[6] ^ 43);
        cs[4] = (char) (cs[1] ^ 16);
        cs[8] = (char) (cs[2] ^ 5);
        cs[3] = (char) (cs[7] ^ 60);
        strings[4] = new String(cs).intern();
        
        // Index 14 copies index 4 through key 0.
        cs = new char[15];
        cs[6] = 95;
        cs[1] = (char) (cs[6] ^ 59);
        cs[3] = (char) (cs[1] ^ 59);
        cs[11] = (char) (cs[3] ^ 51);
        cs[5] = (char) (cs[1] ^ 11);
        cs[0] = (char) (cs[1] ^ 5);
        cs[4] = (char) (cs[1] ^ 16);
        cs[7] = (char) (cs[6] ^ 40);
        cs[14] = (char) (cs[4] ^ 0);
        cs[8] = (char) (cs[14] ^ 29);
        cs[12] = (char) (cs[0] ^ 8);
        cs[13] = (char) (cs[4] ^ 7);
        cs[9] = (char) (cs[12] ^ 26);
        cs[2] = (char) (cs[4] ^ 16);
        cs[10] = (char) (cs[4] ^ 28);
        strings[5] = new String(cs).intern();
        
        // Index 1 copies index 8, which was derived from index 2.
        cs = new char[14];
        cs[7] = 104;
        cs[2] = (char) (cs[7] ^ 15);
        cs[8] = (char) (cs[2] ^ 2);
        cs[13] = (char) (cs[7] ^ 28);
        cs[1] = (char) (cs[8] ^ 0);
        cs[0] = (char) (cs[1] ^ 7);
        cs[9] = (char) (cs[0] ^ 1);
        cs[6] = (char) (cs[13] ^ 23);
        cs[10] = (char) (cs[13] ^ 31);
        cs[12] = (char) (cs[10] ^ 30);
        cs[4] = (char) (cs[8] ^ 11);
        cs[3] = (char) (cs[1] ^ 12);
        cs[5] = (char) (cs[1] ^ 58);
        cs[11] = (char) (cs[4] ^ 1);
        strings[6] = new String(cs).intern();
        
        // Indices 9 and 3 are both the seed XOR 14, and index 8 copies index 14.
        cs = new char[16];
        cs[13] = 97;
        cs[9] = (char) (cs[13] ^ 14);
        cs[3] = (char) (cs[13] ^ 14);
        cs[5] = (char) (cs[13] ^ 4);
        cs[7] = (char) (cs[3] ^ 9);
        cs[14] = (char) (cs[9] ^ 29);
        cs[12] = (char) (cs[14] ^ 17);
        cs[1] = (char) (cs[7] ^ 3);
        cs[4] = (char) (cs[13] ^ 23);
        cs[6] = (char) (cs[7] ^ 57);
        cs[11] = (char) (cs[3] ^ 48);
        cs[0] = (char) (cs[6] ^ 45);
        cs[8] = (char) (cs[14] ^ 0);
        cs[15] = (char) (cs[13] ^ 21);
        cs[2] = (char) (cs[12] ^ 14);
        cs[10] = (char) (cs[7] ^ 11);
        strings[7] = new String(cs).intern();
        
        // Index 1 copies index 3 with key 0.
        cs = new char[11];
        cs[7] = 105;
        cs[2] = (char) (cs[7] ^ 5);
        cs[6] = (char) (cs[2] ^ 51);
        cs[8] = (char) (cs[6] ^ 43);
        cs[4] = (char) (cs[6] ^ 60);
        cs[10] = (char) (cs[4] ^ 14);
        cs[9] = (char) (cs[10] ^ 8);
        cs[0] = (char) (cs[8] ^ 7);
        cs[5] = (char) (cs[10] ^ 25);
        cs[3] = (char) (cs[8] ^ 17);
        cs[1] = (char) (cs[3] ^ 0);
        strings[8] = new String(cs).intern();
        
        cs = new char[16];
        cs[3] = 101;
        cs[7] = (char) (cs[3] ^ 21);
        cs[5] = (char) (cs[7] ^ 4);
        cs[4] = (char) (cs[3] ^ 6);
        cs[12] = (char) (cs[3] ^ 17);
        cs[0] = (char) (cs[5] ^ 7);
        cs[6] = (char) (cs[0] ^ 44);
        cs[14] = (char) (cs[5] ^ 27);
        cs[13] = (char) (cs[0] ^ 26);
        cs[11] = (char) (cs[5] ^ 27);
        cs[10] = (char) (cs[11] ^ 2);
        cs[1] = (char) (cs[14] ^ 10);
        cs[9] = (char) (cs[0] ^ 28);
        cs[8] = (char) (cs[5] ^ 6);
        cs[2] = (char) (cs[11] ^ 3);
        cs[15] = (char) (cs[13] ^ 7);
        strings[9] = new String(cs).intern();
        
        cs = new char[9];
        cs[5] = 99;
        cs[3] = (char) (cs[5] ^ 20);
        cs[1] = (char) (cs[3] ^ 30);
        cs[7] = (char) (cs[1] ^ 27);
        cs[2] = (char) (cs[7] ^ 23);
        cs[6] = (char) (cs[7] ^ 19);
        cs[4] = (char) (cs[2] ^ 58);
        cs[0] = (char) (cs[4] ^ 41);
        cs[8] = (char) (cs[3] ^ 3);
        strings[10] = new String(cs).intern();
        
        // Indices 2 and 7 are both the seed XOR 17 and are therefore equal.
        cs = new char[9];
        cs[6] = 116;
        cs[2] = (char) (cs[6] ^ 17);
        cs[7] = (char) (cs[6] ^ 17);
        cs[3] = (char) (cs[6] ^ 3);
        cs[1] = (char) (cs[3] ^ 30);
        cs[5] = (char) (cs[6] ^ 29);
        cs[0] = (char) (cs[1] ^ 31);
        cs[4] = (char) (cs[5] ^ 54);
        cs[8] = (char) (cs[0] ^ 27);
        strings[11] = new String(cs).intern();
        
        // Slot 12 chains a key of 54 three times. Indices 4 and 9 are index 1 XOR 54, and index 11
        // is index 4 XOR 54, which brings it back to index 1. Index 6 copies the seed at 13.
        cs = new char[14];
        cs[13] = 116;
        cs[6] = (char) (cs[13] ^ 0);
        cs[2] = (char) (cs[13] ^ 17);
        cs[8] = (char) (cs[6] ^ 25);
        cs[3] = (char) (cs[2] ^ 18);
        cs[12] = (char) (cs[3] ^ 4);
        cs[7] = (char) (cs[6] ^ 17);
        cs[10] = (char) (cs[8] ^ 1);
        cs[1] = (char) (cs[3] ^ 30);
        cs[5] = (char) (cs[2] ^ 12);
        cs[4] = (char) (cs[1] ^ 54);
        cs[11] = (char) (cs[4] ^ 54);
        cs[9] = (char) (cs[1] ^ 54);
        cs[0] = (char) (cs[6] ^ 2);
        strings[12] = new String(cs).intern();
        
        // Index 5 is the seed XOR 31, and index 7 is index 5 XOR 31, so index 7 equals the seed at
        // 9. Index 12 also equals the seed, through key 0.
        cs = new char[14];
        cs[9] = 111;
        cs[0] = (char) (cs[9] ^ 25);
        cs[8] = (char) (cs[9] ^ 2);
        cs[5] = (char) (cs[9] ^ 31);
        cs[7] = (char) (cs[5] ^ 31);
        cs[6] = (char) (cs[5] ^ 2);
        cs[1] = (char) (cs[5] ^ 25);
        cs[13] = (char) (cs[1] ^ 7);
        cs[2] = (char) (cs[8] ^ 8);
        cs[3] = (char) (cs[6] ^ 5);
        cs[11] = (char) (cs[1] ^ 0);
        cs[4] = (char) (cs[1] ^ 54);
        cs[12] = (char) (cs[9] ^ 0);
        cs[10] = (char) (cs[4] ^ 43);
        strings[13] = new String(cs).intern();
        
        // Index 13 is index 17 XOR 6, and index 8 is index 13 XOR 6, so index 8 equals index 17.
        cs = new char[18];
        cs[2] = 111;
        cs[1] = (char) (cs[2] ^ 12);
        cs[10] = (char) (cs[2] ^ 31);
        cs[17] = (char) (cs[10] ^ 21);
        cs[4] = (char) (cs[17] ^ 8);
        cs[13] = (char) (cs[17] ^ 6);
        cs[8] = (char) (cs[13] ^ 6);
        cs[16] = (char) (cs[4] ^ 30);
        cs[12] = (char) (cs[1] ^ 17);
        cs[3] = (char) (cs[8] ^ 8);
        cs[14] = (char) (cs[3] ^ 5);
        cs[6] = (char) (cs[13] ^ 17);
        cs[7] = (char) (cs[14] ^ 11);
        cs[5] = (char) (cs[2] ^ 10);
        cs[0] = (char) (cs[6] ^ 23);
        cs[15] = (char) (cs[5] ^ 4);
        cs[9] = (char) (cs[15] ^ 62);
        cs[11] = (char) (cs[12] ^ 7);
        strings[14] = new String(cs).intern();
        
        cs = new char[15];
        cs[4] = 104;
        cs[3] = (char) (cs[4] ^ 11);
        cs[5] = (char) (cs[4] ^ 9);
        cs[1] = (char) (cs[3] ^ 22);
        cs[11] = (char) (cs[3] ^ 5);
        cs[13] = (char) (cs[1] ^ 27);
        cs[0] = (char) (cs[11] ^ 22);
        cs[2] = (char) (cs[5] ^ 19);
        cs[8] = (char) (cs[2] ^ 45);
        cs[12] = (char) (cs[4] ^ 29);
        cs[14] = (char) (cs[2] ^ 22);
        cs[6] = (char) (cs[13] ^ 29);
        cs[9] = (char) (cs[14] ^ 22);
        cs[10] = (char) (cs[3] ^ 6);
        cs[7] = (char) (cs[12] ^ 16);
        strings[15] = new String(cs).intern();
        
        // Index 1 copies index 6, and indices 2 and 15 are both index 18 XOR 26.
        cs = new char[19];
        cs[3] = 95;
        cs[18] = (char) (cs[3] ^ 49);
        cs[11] = (char) (cs[3] ^ 43);
        cs[6] = (char) (cs[3] ^ 58);
        cs[10] = (char) (cs[6] ^ 16);
        cs[2] = (char) (cs[18] ^ 26);
        cs[4] = (char) (cs[2] ^ 23);
        cs[15] = (char) (cs[18] ^ 26);
        cs[16] = (char) (cs[18] ^ 7);
        cs[5] = (char) (cs[2] ^ 28);
        cs[17] = (char) (cs[11] ^ 27);
        cs[0] = (char) (cs[17] ^ 28);
        cs[13] = (char) (cs[16] ^ 6);
        cs[1] = (char) (cs[6] ^ 0);
        cs[7] = (char) (cs[15] ^ 23);
        cs[14] = (char) (cs[13] ^ 31);
        cs[8] = (char) (cs[5] ^ 3);
        cs[9] = (char) (cs[10] ^ 26);
        cs[12] = (char) (cs[17] ^ 48);
        strings[16] = new String(cs).intern();
        
        // Slot 17 is the final tertiary write. Indices 5 and 11 are both index 14 XOR 10, and
        // index 2 copies index 14.
        cs = new char[17];
        cs[9] = 112;
        cs[14] = (char) (cs[9] ^ 21);
        cs[11] = (char) (cs[14] ^ 10);
        cs[1] = (char) (cs[11] ^ 7);
        cs[7] = (char) (cs[14] ^ 17);
        cs[8] = (char) (cs[9] ^ 47);
        cs[5] = (char) (cs[14] ^ 10);
        cs[3] = (char) (cs[11] ^ 12);
        cs[2] = (char) (cs[14] ^ 0);
        cs[10] = (char) (cs[7] ^ 6);
        cs[12] = (char) (cs[9] ^ 23);
        cs[4] = (char) (cs[1] ^ 3);
        cs[0] = (char) (cs[7] ^ 23);
        cs[6] = (char) (cs[1] ^ 29);
        cs[15] = (char) (cs[11] ^ 28);
        cs[16] = (char) (cs[8] ^ 44);
        cs[13] = (char) (cs[6] ^ 7);
        strings[17] = new String(cs).intern();
        
        // Last assignment of the static block. Once it runs, all four fields are set and class
        // initialization is complete.
        tertiaryStrings = strings;
    }
    
    /**
     * Returns whatever ObjectUtils.lookupValue yields for the argument, passing secondaryStrings
     * before primaryStrings; decode passes the same two arrays in the opposite order. Both arrays
     * have 33 slots, so positions line up between them. The first call of either method triggers
     * the static block, which builds all 87 strings before the lookup runs.
     */
    public static String encode(String string)
    {
        // The result comes straight from lookupValue with no further checks here, including for
        // null or for text found in neither table.
        return ObjectUtils.lookupValue(string, StringTable.secondaryStrings, StringTable.primaryStrings);
    }
    
    /**
     * Mirror of encode with the table order swapped: primaryStrings comes first and
     * secondaryStrings second. Whatever roles lookupValue gives its second and third parameters,
     * decode applies them to the two tables the other way round from encode.
     */
    public static String decode(String string)
    {
        return ObjectUtils.lookupValue(string, StringTable.primaryStrings, StringTable.secondaryStrings);
    }
}
