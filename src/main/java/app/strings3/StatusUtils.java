/*
 * Turns integer status codes into message text and wraps that text in Play services Status
 * objects. getStatusMessage switches on the code. A listed code builds a char array, either inline
 * or through a private decodeMessage helper given a seed computed in the case, and then returns
 * new String(array).intern(). Any other code goes to CommonStatusCodes.getStatusCodeString. Each
 * array grows from one root character, made by XORing two constants or a constant with the seed,
 * and each other slot XORs an already-filled slot with a small mask. Both Status factories call
 * getStatusMessage, so they share its mapping, and the class keeps no fields.
 */
package app.strings3;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

/**
 * Declared abstract and holding only static members, so it is used through the class name and
 * never instantiated. Extending CommonStatusCodes puts the inherited status constants and
 * getStatusCodeString in scope; the default branch of getStatusMessage calls that method by its
 * full name.
 */
public abstract class StatusUtils extends com.google.android.gms.common.api.CommonStatusCodes {
    // Returns the message for a status code; codes not handled here go to the superclass.
    public static String getStatusMessage(int statusCode) {
        
        // Dispatch depends only on the int value, so the scattered order of the labels has no
        // effect, for instance the 26620s coming before the 26530s. Every labelled block ends in a
        // return, so no case falls through into the next. Codes come in runs such as 26502–26509,
        // 26530–26536 and 26700–26704. A value between two runs that has no label, such as 26501
        // or 26510, takes the default branch.
        switch(statusCode) {
            
        // The seed 8 - 490934360 ^ 0xc53b2276 parses as (8 - 490934360) ^ 0xc53b2276, because
        // additive operators bind tighter than ^ in Java; regrouping it would change the value
        // handed to decodeMessage26540. As a constant expression it is folded at compile time, so
        // no arithmetic runs per call.
        case 26540:
            {
                // decodeMessage26540 XORs this seed with its own constant and casts the result to
                // char, which keeps only the low 16 bits. The other 18 slots of its 19-char array
                // derive from that one root, so a different seed would shift every character by
                // the same XOR.
                char[] result = decodeMessage26540(8 - 490934360 ^ 0xc53b2276);
                // new String(char[]) copies the array, so the local buffer cannot alter the result
                // afterwards. intern() then returns the pooled instance for that text, so repeated
                // calls for the same code get back the same String object and the fresh copy
                // becomes garbage. Every labelled case ends with these same two steps.
                return new String(result).intern();
            }
        // The seed 518729113 + 1362433697 - 49 is evaluated left to right. Int addition wraps
        // modulo 2^32, and that never disturbs the low 16 bits, which are all that
        // decodeMessage26541 keeps after its char cast. The result would therefore be the same
        // even if such a sum ran past Integer.MAX_VALUE.
        case 26541:
            {
                // The helper fills a 15-char array. Nothing in this method checks the array's
                // length or content, so the String's length is whatever array size the helper
                // allocates.
                char[] result = decodeMessage26541(518729113 + 1362433697 - 49);
                return new String(result).intern();
            }
        // 26502 through 26509 form a contiguous run, and each case passes a folded constant seed
        // to a helper named after its code. decodeMessage26502 returns a 25-char array rooted at
        // its slot 20.
        case 26502:
            {
                char[] result = decodeMessage26502(234126227 + 1508626668 - 74);
                return new String(result).intern();
            }
        // decodeMessage26503 builds 24 characters from the seed 218670285 + 877582462 - 89. The
        // helper's root is slot 4, not slot 0, so the first character of the message is set only
        // further down its chain.
        case 26503:
            {
                char[] result = decodeMessage26503(218670285 + 877582462 - 89);
                return new String(result).intern();
            }
        // This seed adds 102 instead of subtracting. Only the final value matters:
        // decodeMessage26504 XORs it with 0xffffe8c2, and the char cast discards everything above
        // bit 15, including the set upper half of that constant.
        case 26504:
            {
                char[] result = decodeMessage26504(1519058204 + 361818891 + 102);
                return new String(result).intern();
            }
        // The seed 1955122960 - 893994893 + 114 goes to decodeMessage26505. That helper builds the
        // longest helper-produced message, 32 characters, rooted at slot 6.
        case 26505:
            {
                char[] result = decodeMessage26505(1955122960 - 893994893 + 114);
                return new String(result).intern();
            }
        // 1385834730 - -746680605 subtracts a negative literal, which is the same as adding
        // 746680605. The space keeps the two minus signs from being read as the -- operator, which
        // cannot apply to a literal. decodeMessage26506 returns 30 characters.
        case 26506:
            {
                char[] result = decodeMessage26506(1385834730 - -746680605 + 124);
                return new String(result).intern();
            }
        // decodeMessage26507 receives 1277635861 + 769327400 + 4 and returns 20 characters. Inside
        // it, slot 0 ends up equal to its root slot 17, because 9 is XORed in and then out again.
        case 26507:
            {
                char[] result = decodeMessage26507(1277635861 + 769327400 + 4);
                return new String(result).intern();
            }
        // decodeMessage26508 receives 1843770971 - 1692432571 + 59 and returns a 17-character
        // array rooted at slot 14.
        case 26508:
            {
                char[] result = decodeMessage26508(1843770971 - 1692432571 + 59);
                return new String(result).intern();
            }
        // As with 26506, this seed subtracts a negative literal (- -291924520), which adds it.
        // decodeMessage26509 gives the shortest helper-built message here, 14 characters.
        case 26509:
            {
                char[] result = decodeMessage26509(749715917 - -291924520 + 20);
                return new String(result).intern();
            }
        // The parentheses force (0x7bf875e2 ^ 0x356cb35e) to be computed before 95 is subtracted.
        // Without them the subtraction would bind first, changing the seed and so every character
        // from decodeMessage26520. The helper returns 24 characters.
        case 26520:
            {
                char[] result = decodeMessage26520((0x7bf875e2 ^ 0x356cb35e) - 95);
                return new String(result).intern();
            }
        // 26620 opens a second run of codes, 26620 to 26632. This code and the next six use
        // helpers, while 26627 onward build their arrays inline. decodeMessage26620 returns 16
        // characters.
        case 26620:
            {
                char[] result = decodeMessage26620(1297144419 - 753193633 - 81);
                return new String(result).intern();
            }
        // The seed -53 - 913125870 ^ 0xb4a2dee2 groups as ((-53) - 913125870) ^ 0xb4a2dee2: unary
        // minus first, then subtraction, then XOR. 0xb4a2dee2 is a negative int literal because
        // its top bit is set. That sign lives above bit 15, so it makes no difference after
        // decodeMessage26621's char cast.
        case 26621:
            {
                char[] result = decodeMessage26621(-53 - 913125870 ^ 0xb4a2dee2);
                return new String(result).intern();
            }
        // decodeMessage26622 receives 136642971 + 1366674146 + 29 and returns 22 characters rooted
        // at slot 17.
        case 26622:
            {
                char[] result = decodeMessage26622(136642971 + 1366674146 + 29);
                return new String(result).intern();
            }
        // decodeMessage26623 returns 19 characters. Inside it, slot 8 is slot 17 with 28 XORed in
        // and then out, so those two characters match whatever seed is passed.
        case 26623:
            {
                char[] result = decodeMessage26623(435836062 - -605577777 + 87);
                return new String(result).intern();
            }
        // The seed XORs the two hex constants first, as the parentheses require, then subtracts
        // 35. decodeMessage26624 builds 30 characters from it.
        case 26624:
            {
                char[] result = decodeMessage26624((0x4ae1b40a ^ 0x20728adf) - 35);
                return new String(result).intern();
            }
        // decodeMessage26625 receives 1767076727 - 1358798962 - 97 and returns 23 characters
        // rooted at slot 13.
        case 26625:
            {
                char[] result = decodeMessage26625(1767076727 - 1358798962 - 97);
                return new String(result).intern();
            }
        // This is the last helper-backed code in the run: the parenthesised XOR minus 87 reaches
        // decodeMessage26626, which returns 23 characters. From 26627 on, each case allocates and
        // fills its array right here instead of calling a helper.
        case 26626:
            {
                char[] result = decodeMessage26626((0xbedcf1e ^ 0x73782cce) - 87);
                return new String(result).intern();
            }
        // Inline form of the same scheme: the root result[7] comes from XORing two literals with
        // no seed, and each later line reads only slots already set. Tracing masks from a root
        // value v gives result[9] = v^2, result[3] = v^2^8 = v^10, result[10] = v^10^12 = v^6 and
        // result[1] = result[4]^6 = v^6, so slots 1 and 10 always match. All 12 indices are
        // assigned exactly once.
        case 26627:
            {
                char[] result = new char[12];
                // All later slots derive from this one. If an assignment were moved above the line
                // that fills its source slot, it would read the char value 0 that a fresh array
                // holds and produce a different character.
                result[7] = (char) (0x1838 ^ 0x1877);
                result[9] = (char) ( result[7] ^ 2 );
                result[3] = (char) ( result[9] ^ 8 );
                result[5] = (char) ( result[9] ^ 18 );
                // XOR with 0 copies the value, so result[4] is the same character as the root
                // result[7]. result[8] likewise copies result[5] further down.
                result[4] = (char) ( result[7] ^ 0 );
                result[6] = (char) ( result[9] ^ 3 );
                result[0] = (char) ( result[5] ^ 9 );
                result[2] = (char) ( result[9] ^ 9 );
                result[1] = (char) ( result[4] ^ 6 );
                result[11] = (char) ( result[1] ^ 10 );
                result[10] = (char) ( result[3] ^ 12 );
                result[8] = (char) ( result[5] ^ 0 );
                return new String(result).intern();
            }
        // 15 characters rooted at result[2]. With root v, result[13] = v^22 and result[4] =
        // v^22^29 = v^11. result[14] and result[10] are both v^5, so they hold the same character.
        // All 15 slots are filled exactly once.
        case 26628:
            {
                char[] result = new char[15];
                result[2] = (char) (0x246e ^ 0x242a);
                result[13] = (char) ( result[2] ^ 22 );
                result[4] = (char) ( result[13] ^ 29 );
                result[14] = (char) ( result[2] ^ 5 );
                result[0] = (char) ( result[2] ^ 18 );
                result[8] = (char) ( result[4] ^ 16 );
                result[3] = (char) ( result[13] ^ 23 );
                result[11] = (char) ( result[14] ^ 12 );
                result[10] = (char) ( result[2] ^ 5 );
                result[1] = (char) ( result[13] ^ 27 );
                result[6] = (char) ( result[3] ^ 11 );
                result[7] = (char) ( result[8] ^ 16 );
                result[12] = (char) ( result[1] ^ 12 );
                result[5] = (char) ( result[4] ^ 16 );
                result[9] = (char) ( result[6] ^ 13 );
                return new String(result).intern();
            }
        // 16 characters rooted at result[10]. result[9] is a copy (^0), result[7] = v^6 and
        // result[3] = result[7]^6 = v, so slots 3, 9 and 10 carry one character. result[14] and
        // result[15] are both v^3, and result[5] and result[12] are both result[7]^28.
        case 26629:
            {
                char[] result = new char[16];
                result[10] = (char) (0x2d78 ^ 0x2d3d);
                result[9] = (char) ( result[10] ^ 0 );
                result[11] = (char) ( result[9] ^ 11 );
                result[7] = (char) ( result[10] ^ 6 );
                result[1] = (char) ( result[10] ^ 12 );
                result[4] = (char) ( result[9] ^ 10 );
                result[8] = (char) ( result[1] ^ 27 );
                result[5] = (char) ( result[7] ^ 28 );
                result[14] = (char) ( result[10] ^ 3 );
                result[13] = (char) ( result[14] ^ 9 );
                result[12] = (char) ( result[7] ^ 28 );
                result[2] = (char) ( result[11] ^ 10 );
                result[15] = (char) ( result[10] ^ 3 );
                result[0] = (char) ( result[4] ^ 25 );
                result[6] = (char) ( result[11] ^ 29 );
                result[3] = (char) ( result[7] ^ 6 );
                return new String(result).intern();
            }
        // 21 characters rooted at result[13]. Both literals have 0xffff in their upper half, so
        // their XOR clears those bits and the char cast drops nothing. The longest dependency
        // chain runs result[13] → result[9] → result[4] → result[0] → result[1], and result[17] is
        // a plain copy of result[3].
        case 26630:
            {
                char[] result = new char[21];
                result[13] = (char) (0xfffffc05 ^ 0xfffffc5a);
                result[18] = (char) ( result[13] ^ 16 );
                result[9] = (char) ( result[13] ^ 26 );
                result[15] = (char) ( result[9] ^ 12 );
                result[4] = (char) ( result[9] ^ 10 );
                result[6] = (char) ( result[18] ^ 29 );
                result[14] = (char) ( result[9] ^ 17 );
                result[8] = (char) ( result[14] ^ 24 );
                result[5] = (char) ( result[18] ^ 16 );
                result[16] = (char) ( result[14] ^ 25 );
                result[11] = (char) ( result[9] ^ 22 );
                result[20] = (char) ( result[13] ^ 11 );
                result[0] = (char) ( result[4] ^ 25 );
                result[19] = (char) ( result[16] ^ 24 );
                result[3] = (char) ( result[19] ^ 16 );
                result[7] = (char) ( result[8] ^ 9 );
                result[2] = (char) ( result[7] ^ 1 );
                result[1] = (char) ( result[0] ^ 31 );
                result[10] = (char) ( result[7] ^ 4 );
                result[12] = (char) ( result[14] ^ 17 );
                result[17] = (char) ( result[3] ^ 0 );
                return new String(result).intern();
            }
        // 39 characters rooted at result[33]. result[3] and result[12] are both v^20, result[15]
        // copies result[35] and result[2] copies result[16]. Many slots sit deep in the chain,
        // such as result[33] → result[19] → result[16] → result[35] → result[15] → result[22] →
        // result[26] → result[5], so reordering lines here easily reads unset zeros.
        case 26631:
            {
                char[] result = new char[39];
                result[33] = (char) (0x7c90 ^ 0x7cc1);
                result[19] = (char) ( result[33] ^ 14 );
                result[16] = (char) ( result[19] ^ 27 );
                result[12] = (char) ( result[33] ^ 20 );
                result[35] = (char) ( result[16] ^ 13 );
                result[15] = (char) ( result[35] ^ 0 );
                result[22] = (char) ( result[15] ^ 27 );
                result[26] = (char) ( result[22] ^ 1 );
                result[3] = (char) ( result[33] ^ 20 );
                result[38] = (char) ( result[15] ^ 13 );
                result[5] = (char) ( result[26] ^ 12 );
                result[18] = (char) ( result[5] ^ 16 );
                result[27] = (char) ( result[38] ^ 13 );
                result[4] = (char) ( result[5] ^ 16 );
                result[8] = (char) ( result[27] ^ 25 );
                result[25] = (char) ( result[38] ^ 23 );
                result[24] = (char) ( result[22] ^ 27 );
                result[31] = (char) ( result[35] ^ 27 );
                result[36] = (char) ( result[5] ^ 13 );
                result[2] = (char) ( result[16] ^ 0 );
                result[37] = (char) ( result[22] ^ 23 );
                result[23] = (char) ( result[31] ^ 31 );
                result[29] = (char) ( result[2] ^ 10 );
                result[10] = (char) ( result[38] ^ 17 );
                result[7] = (char) ( result[33] ^ 16 );
                result[13] = (char) ( result[23] ^ 18 );
                result[14] = (char) ( result[15] ^ 31 );
                result[0] = (char) ( result[8] ^ 6 );
                result[21] = (char) ( result[36] ^ 23 );
                result[30] = (char) ( result[37] ^ 26 );
                result[20] = (char) ( result[21] ^ 21 );
                result[11] = (char) ( result[12] ^ 23 );
                result[34] = (char) ( result[13] ^ 10 );
                result[1] = (char) ( result[22] ^ 27 );
                result[28] = (char) ( result[27] ^ 6 );
                result[6] = (char) ( result[25] ^ 16 );
                result[9] = (char) ( result[29] ^ 26 );
                result[17] = (char) ( result[24] ^ 12 );
                result[32] = (char) ( result[2] ^ 1 );
                return new String(result).intern();
            }
        // 22 characters rooted at result[19]. result[20] = v^22 and result[21] = result[20]^1.
        // result[4] and result[18] are both result[20]^16, so they match. The root is read once
        // more at the very end, for result[8] = v^18.
        case 26632:
            {
                char[] result = new char[22];
                result[19] = (char) (0xffffed44 ^ 0xffffed17);
                result[20] = (char) ( result[19] ^ 22 );
                result[5] = (char) ( result[20] ^ 23 );
                result[21] = (char) ( result[20] ^ 1 );
                result[14] = (char) ( result[20] ^ 28 );
                result[18] = (char) ( result[20] ^ 16 );
                result[17] = (char) ( result[5] ^ 19 );
                result[16] = (char) ( result[5] ^ 2 );
                result[12] = (char) ( result[16] ^ 17 );
                result[4] = (char) ( result[20] ^ 16 );
                result[9] = (char) ( result[12] ^ 13 );
                result[7] = (char) ( result[17] ^ 30 );
                result[6] = (char) ( result[14] ^ 28 );
                result[3] = (char) ( result[9] ^ 24 );
                result[15] = (char) ( result[14] ^ 6 );
                result[11] = (char) ( result[15] ^ 26 );
                result[1] = (char) ( result[16] ^ 17 );
                result[13] = (char) ( result[15] ^ 27 );
                result[2] = (char) ( result[21] ^ 20 );
                result[10] = (char) ( result[11] ^ 23 );
                result[0] = (char) ( result[9] ^ 15 );
                result[8] = (char) ( result[19] ^ 18 );
                return new String(result).intern();
            }
        // 32 characters rooted at result[12]. result[8], result[27] and result[28] are each v^20,
        // so three slots share one character, and result[1] copies result[29]. result[0] =
        // result[24]^4 = v^21^4 = v^17, and several later slots are built from it.
        case 26650:
            {
                char[] result = new char[32];
                result[12] = (char) (0xffffdf4f ^ 0xffffdf08);
                result[27] = (char) ( result[12] ^ 20 );
                result[16] = (char) ( result[27] ^ 22 );
                result[24] = (char) ( result[12] ^ 21 );
                result[0] = (char) ( result[24] ^ 4 );
                result[30] = (char) ( result[27] ^ 28 );
                result[18] = (char) ( result[0] ^ 26 );
                result[8] = (char) ( result[12] ^ 20 );
                result[3] = (char) ( result[24] ^ 23 );
                result[29] = (char) ( result[24] ^ 27 );
                result[9] = (char) ( result[29] ^ 26 );
                result[19] = (char) ( result[0] ^ 23 );
                result[2] = (char) ( result[9] ^ 23 );
                result[4] = (char) ( result[0] ^ 25 );
                result[5] = (char) ( result[4] ^ 16 );
                result[28] = (char) ( result[12] ^ 20 );
                result[26] = (char) ( result[18] ^ 5 );
                result[7] = (char) ( result[19] ^ 8 );
                result[10] = (char) ( result[28] ^ 26 );
                result[14] = (char) ( result[2] ^ 11 );
                result[17] = (char) ( result[2] ^ 22 );
                result[25] = (char) ( result[7] ^ 4 );
                result[11] = (char) ( result[7] ^ 7 );
                result[31] = (char) ( result[29] ^ 7 );
                result[20] = (char) ( result[0] ^ 15 );
                result[22] = (char) ( result[17] ^ 2 );
                result[15] = (char) ( result[17] ^ 4 );
                result[21] = (char) ( result[11] ^ 17 );
                result[23] = (char) ( result[31] ^ 11 );
                result[6] = (char) ( result[14] ^ 2 );
                result[1] = (char) ( result[29] ^ 0 );
                result[13] = (char) ( result[15] ^ 9 );
                return new String(result).intern();
            }
        // 29 characters rooted at result[26]. result[1], result[23] and result[25] are each v^11,
        // and result[0] and result[15] are each v^20. result[21] copies result[5], which is v^29.
        case 26652:
            {
                char[] result = new char[29];
                result[26] = (char) (0x3f6c ^ 0x3f2e);
                result[1] = (char) ( result[26] ^ 11 );
                result[0] = (char) ( result[26] ^ 20 );
                result[23] = (char) ( result[26] ^ 11 );
                result[5] = (char) ( result[26] ^ 29 );
                result[9] = (char) ( result[26] ^ 22 );
                result[7] = (char) ( result[1] ^ 8 );
                result[25] = (char) ( result[26] ^ 11 );
                result[24] = (char) ( result[9] ^ 7 );
                result[17] = (char) ( result[9] ^ 6 );
                result[15] = (char) ( result[26] ^ 20 );
                result[27] = (char) ( result[7] ^ 13 );
                result[14] = (char) ( result[1] ^ 6 );
                result[21] = (char) ( result[5] ^ 0 );
                result[3] = (char) ( result[17] ^ 23 );
                result[22] = (char) ( result[25] ^ 31 );
                result[11] = (char) ( result[3] ^ 23 );
                result[28] = (char) ( result[15] ^ 19 );
                result[18] = (char) ( result[28] ^ 9 );
                result[16] = (char) ( result[5] ^ 26 );
                result[10] = (char) ( result[18] ^ 25 );
                result[6] = (char) ( result[5] ^ 28 );
                result[20] = (char) ( result[27] ^ 21 );
                result[8] = (char) ( result[27] ^ 28 );
                result[13] = (char) ( result[1] ^ 22 );
                result[19] = (char) ( result[5] ^ 30 );
                result[2] = (char) ( result[17] ^ 22 );
                result[12] = (char) ( result[21] ^ 26 );
                result[4] = (char) ( result[12] ^ 10 );
                return new String(result).intern();
            }
        // 14 characters rooted at result[1], not result[0]. result[13] = v^11 and result[7] =
        // result[13]^11 = v, so result[7] repeats the root. result[12] = result[7]^2 = v^2.
        case 26700:
            {
                char[] result = new char[14];
                result[1] = (char) (0x47e4 ^ 0x47a8);
                result[13] = (char) ( result[1] ^ 11 );
                result[2] = (char) ( result[1] ^ 5 );
                result[7] = (char) ( result[13] ^ 11 );
                result[12] = (char) ( result[7] ^ 2 );
                result[11] = (char) ( result[13] ^ 14 );
                result[0] = (char) ( result[11] ^ 10 );
                result[3] = (char) ( result[1] ^ 9 );
                result[5] = (char) ( result[11] ^ 29 );
                result[6] = (char) ( result[3] ^ 26 );
                result[10] = (char) ( result[5] ^ 16 );
                result[8] = (char) ( result[12] ^ 1 );
                result[4] = (char) ( result[11] ^ 7 );
                result[9] = (char) ( result[5] ^ 21 );
                return new String(result).intern();
            }
        // 12 characters rooted at result[7]. result[1] = v^9 and result[0] = result[1]^15 = v^6.
        // result[9] = v^21 and result[10] = result[9]^4 = v^17.
        case 26701:
            {
                char[] result = new char[12];
                result[7] = (char) (0xffffdf73 ^ 0xffffdf36);
                result[1] = (char) ( result[7] ^ 9 );
                result[9] = (char) ( result[7] ^ 21 );
                result[0] = (char) ( result[1] ^ 15 );
                result[6] = (char) ( result[7] ^ 26 );
                result[8] = (char) ( result[0] ^ 14 );
                result[3] = (char) ( result[6] ^ 26 );
                result[10] = (char) ( result[9] ^ 4 );
                result[11] = (char) ( result[6] ^ 6 );
                result[4] = (char) ( result[0] ^ 13 );
                result[2] = (char) ( result[4] ^ 7 );
                result[5] = (char) ( result[6] ^ 11 );
                return new String(result).intern();
            }
        // 13 characters rooted at result[6]. result[1] = v^19, and result[9] and result[10] are
        // both result[1]^8, so those two slots match.
        case 26702:
            {
                char[] result = new char[13];
                result[6] = (char) (0xffff8fa9 ^ 0xffff8ff6);
                result[5] = (char) ( result[6] ^ 11 );
                result[4] = (char) ( result[5] ^ 26 );
                result[1] = (char) ( result[6] ^ 19 );
                result[3] = (char) ( result[6] ^ 26 );
                result[9] = (char) ( result[1] ^ 8 );
                result[8] = (char) ( result[3] ^ 12 );
                result[12] = (char) ( result[8] ^ 7 );
                result[11] = (char) ( result[4] ^ 11 );
                result[7] = (char) ( result[3] ^ 13 );
                result[10] = (char) ( result[1] ^ 8 );
                result[0] = (char) ( result[8] ^ 10 );
                result[2] = (char) ( result[9] ^ 13 );
                return new String(result).intern();
            }
        // 16 characters rooted at result[3]. result[5] = v^29, result[6] = result[5]^26 = v^7 and
        // result[2] = result[6]^26 = v^29. So result[2] repeats result[5] after a round trip
        // through result[6].
        case 26703:
            {
                char[] result = new char[16];
                result[3] = (char) (0x77c4 ^ 0x7797);
                result[5] = (char) ( result[3] ^ 29 );
                result[6] = (char) ( result[5] ^ 26 );
                result[2] = (char) ( result[6] ^ 26 );
                result[0] = (char) ( result[5] ^ 13 );
                result[9] = (char) ( result[3] ^ 22 );
                result[10] = (char) ( result[9] ^ 20 );
                result[4] = (char) ( result[6] ^ 17 );
                result[15] = (char) ( result[3] ^ 23 );
                result[12] = (char) ( result[0] ^ 10 );
                result[7] = (char) ( result[12] ^ 22 );
                result[1] = (char) ( result[12] ^ 6 );
                result[11] = (char) ( result[3] ^ 6 );
                result[13] = (char) ( result[2] ^ 28 );
                result[8] = (char) ( result[5] ^ 28 );
                result[14] = (char) ( result[15] ^ 1 );
                return new String(result).intern();
            }
        // 16 characters rooted at result[7]. Masks compose along a chain: result[13] = v^27,
        // result[0] = result[13]^5 = v^30, and result[12] = result[0]^31 = v^1.
        case 26704:
            {
                char[] result = new char[16];
                result[7] = (char) (0x3a85 ^ 0x3acb);
                result[13] = (char) ( result[7] ^ 27 );
                result[0] = (char) ( result[13] ^ 5 );
                result[12] = (char) ( result[0] ^ 31 );
                result[1] = (char) ( result[7] ^ 2 );
                result[10] = (char) ( result[7] ^ 17 );
                result[4] = (char) ( result[12] ^ 10 );
                result[11] = (char) ( result[1] ^ 10 );
                result[5] = (char) ( result[11] ^ 20 );
                result[6] = (char) ( result[11] ^ 25 );
                result[9] = (char) ( result[13] ^ 1 );
                result[8] = (char) ( result[13] ^ 26 );
                result[15] = (char) ( result[11] ^ 2 );
                result[14] = (char) ( result[8] ^ 1 );
                result[3] = (char) ( result[6] ^ 6 );
                result[2] = (char) ( result[8] ^ 14 );
                return new String(result).intern();
            }
        // First of the inline run 26530–26536: 15 characters rooted at result[8]. result[11] and
        // result[3] are both v^7, and result[5] = result[3]^13 = v^10.
        case 26530:
            {
                char[] result = new char[15];
                result[8] = (char) (0x681d ^ 0x6852);
                result[11] = (char) ( result[8] ^ 7 );
                result[6] = (char) ( result[8] ^ 29 );
                result[3] = (char) ( result[8] ^ 7 );
                result[5] = (char) ( result[3] ^ 13 );
                result[13] = (char) ( result[11] ^ 26 );
                result[10] = (char) ( result[5] ^ 26 );
                result[7] = (char) ( result[3] ^ 26 );
                result[1] = (char) ( result[7] ^ 7 );
                result[14] = (char) ( result[1] ^ 17 );
                result[12] = (char) ( result[7] ^ 19 );
                result[9] = (char) ( result[10] ^ 13 );
                result[0] = (char) ( result[3] ^ 9 );
                result[4] = (char) ( result[7] ^ 13 );
                result[2] = (char) ( result[13] ^ 6 );
                return new String(result).intern();
            }
        // 27 characters rooted at result[7]. result[0] = v^19, and result[17] and result[26] are
        // both result[0]^4. result[5] copies result[17], and result[13] = result[4]^26 =
        // result[26]^26^26 = result[26], so slots 5, 13, 17 and 26 hold one character. result[6],
        // result[9] and result[16] form another group of copies.
        case 26531:
            {
                char[] result = new char[27];
                result[7] = (char) (0x3a08 ^ 0x3a5a);
                result[0] = (char) ( result[7] ^ 19 );
                result[17] = (char) ( result[0] ^ 4 );
                result[11] = (char) ( result[7] ^ 7 );
                result[5] = (char) ( result[17] ^ 0 );
                result[20] = (char) ( result[17] ^ 19 );
                result[24] = (char) ( result[11] ^ 23 );
                result[18] = (char) ( result[0] ^ 2 );
                result[19] = (char) ( result[5] ^ 10 );
                result[6] = (char) ( result[24] ^ 16 );
                result[10] = (char) ( result[17] ^ 26 );
                result[26] = (char) ( result[0] ^ 4 );
                result[12] = (char) ( result[18] ^ 16 );
                result[9] = (char) ( result[6] ^ 0 );
                result[2] = (char) ( result[10] ^ 11 );
                result[4] = (char) ( result[26] ^ 26 );
                result[16] = (char) ( result[9] ^ 0 );
                result[1] = (char) ( result[12] ^ 6 );
                result[22] = (char) ( result[20] ^ 4 );
                result[14] = (char) ( result[0] ^ 19 );
                result[13] = (char) ( result[4] ^ 26 );
                result[3] = (char) ( result[11] ^ 29 );
                result[8] = (char) ( result[5] ^ 10 );
                result[23] = (char) ( result[22] ^ 19 );
                result[21] = (char) ( result[18] ^ 6 );
                result[15] = (char) ( result[26] ^ 26 );
                result[25] = (char) ( result[17] ^ 9 );
                return new String(result).intern();
            }
        // 33 characters rooted at result[15]. result[24] = result[7]^17 and result[6] =
        // result[24]^17, so result[6] equals result[7] = v^21. result[5] copies result[21], and
        // result[13] and result[20] are both result[26]^27.
        case 26532:
            {
                char[] result = new char[33];
                result[15] = (char) (0x6642 ^ 0x6605);
                result[7] = (char) ( result[15] ^ 21 );
                result[2] = (char) ( result[7] ^ 6 );
                result[24] = (char) ( result[7] ^ 17 );
                result[19] = (char) ( result[15] ^ 2 );
                result[6] = (char) ( result[24] ^ 17 );
                result[1] = (char) ( result[15] ^ 18 );
                result[21] = (char) ( result[7] ^ 23 );
                result[26] = (char) ( result[7] ^ 27 );
                result[23] = (char) ( result[21] ^ 26 );
                result[11] = (char) ( result[21] ^ 16 );
                result[27] = (char) ( result[26] ^ 12 );
                result[5] = (char) ( result[21] ^ 0 );
                result[30] = (char) ( result[7] ^ 13 );
                result[17] = (char) ( result[19] ^ 22 );
                result[4] = (char) ( result[1] ^ 10 );
                result[13] = (char) ( result[26] ^ 27 );
                result[18] = (char) ( result[23] ^ 11 );
                result[8] = (char) ( result[26] ^ 6 );
                result[14] = (char) ( result[11] ^ 16 );
                result[22] = (char) ( result[13] ^ 22 );
                result[9] = (char) ( result[5] ^ 23 );
                result[16] = (char) ( result[27] ^ 12 );
                result[29] = (char) ( result[17] ^ 7 );
                result[3] = (char) ( result[5] ^ 13 );
                result[12] = (char) ( result[19] ^ 11 );
                result[0] = (char) ( result[16] ^ 8 );
                result[10] = (char) ( result[24] ^ 28 );
                result[25] = (char) ( result[1] ^ 25 );
                result[31] = (char) ( result[15] ^ 14 );
                result[28] = (char) ( result[9] ^ 28 );
                result[20] = (char) ( result[26] ^ 27 );
                result[32] = (char) ( result[14] ^ 1 );
                return new String(result).intern();
            }
        // 28 characters rooted at result[27]. result[10] and result[14] are both v^27, and
        // result[4] copies result[10]. result[5], result[18] and result[23] are each
        // result[20]^22. result[13] = result[26]^12 equals result[25], because result[26] was
        // itself result[25]^12.
        case 26533:
            {
                char[] result = new char[28];
                result[27] = (char) (0xffffe35d ^ 0xffffe319);
                result[14] = (char) ( result[27] ^ 27 );
                result[7] = (char) ( result[27] ^ 22 );
                result[20] = (char) ( result[27] ^ 23 );
                result[8] = (char) ( result[27] ^ 11 );
                result[10] = (char) ( result[27] ^ 27 );
                result[18] = (char) ( result[20] ^ 22 );
                result[2] = (char) ( result[10] ^ 11 );
                result[25] = (char) ( result[20] ^ 26 );
                result[17] = (char) ( result[27] ^ 7 );
                result[24] = (char) ( result[7] ^ 28 );
                result[23] = (char) ( result[20] ^ 22 );
                result[26] = (char) ( result[25] ^ 12 );
                result[6] = (char) ( result[17] ^ 17 );
                result[12] = (char) ( result[18] ^ 21 );
                result[21] = (char) ( result[17] ^ 28 );
                result[19] = (char) ( result[7] ^ 1 );
                result[4] = (char) ( result[10] ^ 0 );
                result[1] = (char) ( result[7] ^ 7 );
                result[0] = (char) ( result[20] ^ 18 );
                result[9] = (char) ( result[24] ^ 28 );
                result[5] = (char) ( result[20] ^ 22 );
                result[3] = (char) ( result[17] ^ 11 );
                result[16] = (char) ( result[20] ^ 16 );
                result[22] = (char) ( result[20] ^ 23 );
                result[13] = (char) ( result[26] ^ 12 );
                result[11] = (char) ( result[17] ^ 2 );
                result[15] = (char) ( result[20] ^ 18 );
                return new String(result).intern();
            }
        // 29 characters rooted at result[27]. result[8] and result[20] are both v^3, and
        // result[14] copies result[20]. result[22] copies result[10] and result[0] copies
        // result[11].
        case 26534:
            {
                char[] result = new char[29];
                result[27] = (char) (0x20ef ^ 0x20a3);
                result[10] = (char) ( result[27] ^ 19 );
                result[8] = (char) ( result[27] ^ 3 );
                result[1] = (char) ( result[10] ^ 10 );
                result[15] = (char) ( result[27] ^ 25 );
                result[2] = (char) ( result[10] ^ 11 );
                result[19] = (char) ( result[27] ^ 2 );
                result[25] = (char) ( result[27] ^ 13 );
                result[20] = (char) ( result[27] ^ 3 );
                result[3] = (char) ( result[27] ^ 4 );
                result[26] = (char) ( result[15] ^ 23 );
                result[16] = (char) ( result[26] ^ 12 );
                result[18] = (char) ( result[8] ^ 16 );
                result[21] = (char) ( result[27] ^ 24 );
                result[5] = (char) ( result[3] ^ 13 );
                result[9] = (char) ( result[25] ^ 19 );
                result[17] = (char) ( result[8] ^ 27 );
                result[14] = (char) ( result[20] ^ 0 );
                result[7] = (char) ( result[5] ^ 23 );
                result[11] = (char) ( result[19] ^ 15 );
                result[22] = (char) ( result[10] ^ 0 );
                result[12] = (char) ( result[11] ^ 2 );
                result[28] = (char) ( result[20] ^ 10 );
                result[13] = (char) ( result[1] ^ 22 );
                result[24] = (char) ( result[20] ^ 28 );
                result[0] = (char) ( result[11] ^ 0 );
                result[23] = (char) ( result[3] ^ 29 );
                result[4] = (char) ( result[1] ^ 10 );
                result[6] = (char) ( result[13] ^ 17 );
                return new String(result).intern();
            }
        // 26 characters rooted at result[10]. result[6] and result[7] are both v^13, and
        // result[20] and result[25] are both v^17. result[4] and result[18] are both
        // result[11]^30, and result[24] and result[8] copy result[9] and result[14].
        case 26535:
            {
                char[] result = new char[26];
                result[10] = (char) (0x3ac1 ^ 0x3a9e);
                result[6] = (char) ( result[10] ^ 13 );
                result[20] = (char) ( result[10] ^ 17 );
                result[11] = (char) ( result[6] ^ 19 );
                result[18] = (char) ( result[11] ^ 30 );
                result[25] = (char) ( result[10] ^ 17 );
                result[7] = (char) ( result[10] ^ 13 );
                result[21] = (char) ( result[10] ^ 22 );
                result[14] = (char) ( result[11] ^ 14 );
                result[4] = (char) ( result[11] ^ 30 );
                result[22] = (char) ( result[25] ^ 13 );
                result[3] = (char) ( result[6] ^ 26 );
                result[17] = (char) ( result[10] ^ 11 );
                result[19] = (char) ( result[18] ^ 10 );
                result[9] = (char) ( result[25] ^ 28 );
                result[16] = (char) ( result[17] ^ 26 );
                result[13] = (char) ( result[9] ^ 17 );
                result[0] = (char) ( result[13] ^ 2 );
                result[12] = (char) ( result[19] ^ 22 );
                result[2] = (char) ( result[21] ^ 29 );
                result[24] = (char) ( result[9] ^ 0 );
                result[15] = (char) ( result[25] ^ 27 );
                result[5] = (char) ( result[17] ^ 17 );
                result[23] = (char) ( result[10] ^ 16 );
                result[1] = (char) ( result[24] ^ 7 );
                result[8] = (char) ( result[14] ^ 0 );
                return new String(result).intern();
            }
        // 32 characters rooted at result[23]. result[4] = v^26 and result[5] = result[4]^26 = v,
        // so result[5] repeats the root. result[7], result[9] and result[13] are each
        // result[11]^1. result[2] and result[28] are both result[29]^21, and result[0] and
        // result[20] are both result[30]^10.
        case 26536:
            {
                char[] result = new char[32];
                result[23] = (char) (0x57a4 ^ 0x57e1);
                result[4] = (char) ( result[23] ^ 26 );
                result[10] = (char) ( result[4] ^ 0 );
                result[22] = (char) ( result[10] ^ 23 );
                result[29] = (char) ( result[23] ^ 4 );
                result[30] = (char) ( result[4] ^ 20 );
                result[11] = (char) ( result[10] ^ 12 );
                result[13] = (char) ( result[11] ^ 1 );
                result[27] = (char) ( result[23] ^ 22 );
                result[7] = (char) ( result[11] ^ 1 );
                result[26] = (char) ( result[27] ^ 26 );
                result[24] = (char) ( result[30] ^ 20 );
                result[0] = (char) ( result[30] ^ 10 );
                result[9] = (char) ( result[11] ^ 1 );
                result[6] = (char) ( result[4] ^ 13 );
                result[5] = (char) ( result[4] ^ 26 );
                result[28] = (char) ( result[29] ^ 21 );
                result[18] = (char) ( result[26] ^ 22 );
                result[2] = (char) ( result[29] ^ 21 );
                result[19] = (char) ( result[26] ^ 10 );
                result[17] = (char) ( result[0] ^ 4 );
                result[21] = (char) ( result[27] ^ 16 );
                result[3] = (char) ( result[23] ^ 13 );
                result[1] = (char) ( result[6] ^ 7 );
                result[14] = (char) ( result[19] ^ 21 );
                result[8] = (char) ( result[10] ^ 16 );
                result[20] = (char) ( result[30] ^ 10 );
                result[16] = (char) ( result[3] ^ 11 );
                result[25] = (char) ( result[10] ^ 18 );
                result[31] = (char) ( result[14] ^ 19 );
                result[12] = (char) ( result[13] ^ 23 );
                result[15] = (char) ( result[24] ^ 22 );
                return new String(result).intern();
            }
        // 30 characters rooted at result[0]. result[23] = v^1, and result[28], result[5] and
        // result[29] all equal it: two by ^0 copies and one directly as v^1. Further pairs are
        // result[6]/result[12] (v^6), result[9]/result[15] (result[5]^3), result[8]/result[24]
        // (result[5]^6) and result[11]/result[16] (result[27]^4).
        case 26550:
            {
                char[] result = new char[30];
                result[0] = (char) (0xffffdb9a ^ 0xffffdbc8);
                result[23] = (char) ( result[0] ^ 1 );
                result[28] = (char) ( result[23] ^ 0 );
                result[5] = (char) ( result[28] ^ 0 );
                result[27] = (char) ( result[0] ^ 23 );
                result[8] = (char) ( result[5] ^ 6 );
                result[29] = (char) ( result[0] ^ 1 );
                result[19] = (char) ( result[29] ^ 26 );
                result[11] = (char) ( result[27] ^ 4 );
                result[21] = (char) ( result[0] ^ 30 );
                result[13] = (char) ( result[19] ^ 12 );
                result[9] = (char) ( result[5] ^ 3 );
                result[20] = (char) ( result[5] ^ 18 );
                result[10] = (char) ( result[8] ^ 17 );
                result[4] = (char) ( result[23] ^ 22 );
                result[6] = (char) ( result[0] ^ 6 );
                result[22] = (char) ( result[8] ^ 10 );
                result[12] = (char) ( result[0] ^ 6 );
                result[1] = (char) ( result[19] ^ 12 );
                result[16] = (char) ( result[27] ^ 4 );
                result[7] = (char) ( result[5] ^ 12 );
                result[14] = (char) ( result[10] ^ 27 );
                result[15] = (char) ( result[5] ^ 3 );
                result[18] = (char) ( result[7] ^ 11 );
                result[17] = (char) ( result[4] ^ 23 );
                result[3] = (char) ( result[21] ^ 25 );
                result[24] = (char) ( result[5] ^ 6 );
                result[25] = (char) ( result[6] ^ 23 );
                result[2] = (char) ( result[28] ^ 2 );
                result[26] = (char) ( result[19] ^ 10 );
                return new String(result).intern();
            }
        // 28 characters rooted at result[18]. result[23] = v^8 is the base for result[3],
        // result[2], result[1], result[16] and result[25]. result[3] and result[25] are both
        // result[23]^28. result[11] copies result[22] and result[6] copies result[17].
        case 26551:
            {
                char[] result = new char[28];
                result[18] = (char) (0x5f5b ^ 0x5f1a);
                result[23] = (char) ( result[18] ^ 8 );
                result[20] = (char) ( result[18] ^ 30 );
                result[8] = (char) ( result[18] ^ 20 );
                result[3] = (char) ( result[23] ^ 28 );
                result[17] = (char) ( result[18] ^ 21 );
                result[7] = (char) ( result[8] ^ 10 );
                result[22] = (char) ( result[20] ^ 30 );
                result[13] = (char) ( result[7] ^ 26 );
                result[5] = (char) ( result[20] ^ 12 );
                result[2] = (char) ( result[23] ^ 24 );
                result[1] = (char) ( result[23] ^ 12 );
                result[0] = (char) ( result[1] ^ 23 );
                result[15] = (char) ( result[20] ^ 11 );
                result[19] = (char) ( result[2] ^ 29 );
                result[12] = (char) ( result[0] ^ 6 );
                result[11] = (char) ( result[22] ^ 0 );
                result[14] = (char) ( result[19] ^ 19 );
                result[10] = (char) ( result[20] ^ 27 );
                result[4] = (char) ( result[12] ^ 17 );
                result[6] = (char) ( result[17] ^ 0 );
                result[26] = (char) ( result[6] ^ 6 );
                result[24] = (char) ( result[7] ^ 19 );
                result[9] = (char) ( result[0] ^ 2 );
                result[16] = (char) ( result[23] ^ 6 );
                result[25] = (char) ( result[23] ^ 28 );
                result[27] = (char) ( result[3] ^ 16 );
                result[21] = (char) ( result[25] ^ 19 );
                return new String(result).intern();
            }
        // 27 characters rooted at result[0]. result[24] = v^28 and result[26] = result[24]^29 =
        // v^1. result[4] and result[18] are both result[10]^10, and result[9] copies result[10].
        case 26552:
            {
                char[] result = new char[27];
                result[0] = (char) (0xffff9b2a ^ 0xffff9b78);
                result[24] = (char) ( result[0] ^ 28 );
                result[26] = (char) ( result[24] ^ 29 );
                result[2] = (char) ( result[26] ^ 2 );
                result[10] = (char) ( result[26] ^ 28 );
                result[4] = (char) ( result[10] ^ 10 );
                result[14] = (char) ( result[10] ^ 1 );
                result[25] = (char) ( result[2] ^ 5 );
                result[18] = (char) ( result[10] ^ 10 );
                result[13] = (char) ( result[2] ^ 16 );
                result[21] = (char) ( result[26] ^ 3 );
                result[6] = (char) ( result[18] ^ 17 );
                result[5] = (char) ( result[2] ^ 2 );
                result[8] = (char) ( result[13] ^ 21 );
                result[1] = (char) ( result[8] ^ 17 );
                result[22] = (char) ( result[5] ^ 26 );
                result[23] = (char) ( result[2] ^ 20 );
                result[15] = (char) ( result[26] ^ 10 );
                result[3] = (char) ( result[23] ^ 16 );
                result[12] = (char) ( result[22] ^ 4 );
                result[9] = (char) ( result[10] ^ 0 );
                result[20] = (char) ( result[26] ^ 26 );
                result[7] = (char) ( result[20] ^ 22 );
                result[11] = (char) ( result[13] ^ 30 );
                result[17] = (char) ( result[5] ^ 1 );
                result[16] = (char) ( result[8] ^ 11 );
                result[19] = (char) ( result[2] ^ 18 );
                return new String(result).intern();
            }
        // 26 characters rooted at result[5]. result[20] = v^23 and result[21] = v^31 both come
        // straight from the root. result[4] and result[6] are each result[11]^26.
        case 26560:
            {
                char[] result = new char[26];
                result[5] = (char) (0xffffdd5a ^ 0xffffdd0c);
                result[20] = (char) ( result[5] ^ 23 );
                result[21] = (char) ( result[5] ^ 31 );
                result[1] = (char) ( result[21] ^ 10 );
                result[25] = (char) ( result[21] ^ 12 );
                result[22] = (char) ( result[5] ^ 26 );
                result[0] = (char) ( result[22] ^ 13 );
                result[19] = (char) ( result[20] ^ 7 );
                result[2] = (char) ( result[22] ^ 4 );
                result[10] = (char) ( result[19] ^ 18 );
                result[11] = (char) ( result[5] ^ 9 );
                result[6] = (char) ( result[11] ^ 26 );
                result[9] = (char) ( result[25] ^ 11 );
                result[23] = (char) ( result[19] ^ 19 );
                result[17] = (char) ( result[11] ^ 20 );
                result[15] = (char) ( result[25] ^ 10 );
                result[4] = (char) ( result[11] ^ 26 );
                result[24] = (char) ( result[22] ^ 30 );
                result[8] = (char) ( result[2] ^ 13 );
                result[13] = (char) ( result[2] ^ 6 );
                result[3] = (char) ( result[10] ^ 29 );
                result[14] = (char) ( result[8] ^ 9 );
                result[12] = (char) ( result[3] ^ 28 );
                result[18] = (char) ( result[23] ^ 10 );
                result[16] = (char) ( result[17] ^ 8 );
                result[7] = (char) ( result[16] ^ 14 );
                return new String(result).intern();
            }
        // 19 characters rooted at result[3]. result[1] = v^10 and result[2] = result[1]^11 = v^1.
        // result[6] and result[8] are both result[5]^19, result[13] and result[18] are both
        // result[8]^11, and result[9] copies result[15].
        case 26561:
            {
                char[] result = new char[19];
                result[3] = (char) (0x3454 ^ 0x341d);
                result[1] = (char) ( result[3] ^ 10 );
                result[2] = (char) ( result[1] ^ 11 );
                result[5] = (char) ( result[3] ^ 31 );
                result[15] = (char) ( result[5] ^ 24 );
                result[0] = (char) ( result[15] ^ 15 );
                result[10] = (char) ( result[3] ^ 29 );
                result[17] = (char) ( result[1] ^ 20 );
                result[9] = (char) ( result[15] ^ 0 );
                result[8] = (char) ( result[5] ^ 19 );
                result[18] = (char) ( result[8] ^ 11 );
                result[6] = (char) ( result[5] ^ 19 );
                result[16] = (char) ( result[8] ^ 10 );
                result[13] = (char) ( result[8] ^ 11 );
                result[4] = (char) ( result[10] ^ 17 );
                result[12] = (char) ( result[4] ^ 16 );
                result[14] = (char) ( result[5] ^ 29 );
                result[7] = (char) ( result[14] ^ 6 );
                result[11] = (char) ( result[17] ^ 8 );
                return new String(result).intern();
            }
        // 27 characters rooted at result[4], which result[6] copies via ^0. Several other slots
        // are exact copies too: result[17] of result[12], result[0] of result[25], result[24] of
        // result[14] and result[21] of result[7].
        case 26562:
            {
                char[] result = new char[27];
                result[4] = (char) (0xffffc31a ^ 0xffffc35f);
                result[6] = (char) ( result[4] ^ 0 );
                result[1] = (char) ( result[6] ^ 6 );
                result[12] = (char) ( result[1] ^ 13 );
                result[17] = (char) ( result[12] ^ 0 );
                result[14] = (char) ( result[12] ^ 26 );
                result[9] = (char) ( result[6] ^ 11 );
                result[19] = (char) ( result[6] ^ 23 );
                result[25] = (char) ( result[6] ^ 4 );
                result[0] = (char) ( result[25] ^ 0 );
                result[24] = (char) ( result[14] ^ 0 );
                result[22] = (char) ( result[9] ^ 11 );
                result[8] = (char) ( result[14] ^ 17 );
                result[15] = (char) ( result[4] ^ 26 );
                result[2] = (char) ( result[19] ^ 26 );
                result[7] = (char) ( result[22] ^ 8 );
                result[10] = (char) ( result[0] ^ 21 );
                result[23] = (char) ( result[19] ^ 28 );
                result[5] = (char) ( result[1] ^ 21 );
                result[21] = (char) ( result[7] ^ 0 );
                result[26] = (char) ( result[5] ^ 26 );
                result[16] = (char) ( result[22] ^ 12 );
                result[13] = (char) ( result[2] ^ 7 );
                result[20] = (char) ( result[7] ^ 8 );
                result[18] = (char) ( result[13] ^ 12 );
                result[11] = (char) ( result[17] ^ 17 );
                result[3] = (char) ( result[25] ^ 8 );
                return new String(result).intern();
            }
        // 20 characters rooted at result[1]. result[18] copies result[8]. result[7] = result[18]^8
        // and result[4] = result[7]^8, so result[4] equals result[8] as well.
        case 26563:
            {
                char[] result = new char[20];
                result[1] = (char) (0x4e4a ^ 0x4e09);
                result[13] = (char) ( result[1] ^ 13 );
                result[6] = (char) ( result[1] ^ 6 );
                result[2] = (char) ( result[1] ^ 11 );
                result[15] = (char) ( result[1] ^ 12 );
                result[8] = (char) ( result[15] ^ 10 );
                result[10] = (char) ( result[6] ^ 17 );
                result[18] = (char) ( result[8] ^ 0 );
                result[9] = (char) ( result[15] ^ 1 );
                result[16] = (char) ( result[8] ^ 6 );
                result[3] = (char) ( result[16] ^ 10 );
                result[14] = (char) ( result[15] ^ 3 );
                result[7] = (char) ( result[18] ^ 8 );
                result[11] = (char) ( result[8] ^ 26 );
                result[12] = (char) ( result[8] ^ 16 );
                result[4] = (char) ( result[7] ^ 8 );
                result[0] = (char) ( result[13] ^ 15 );
                result[17] = (char) ( result[12] ^ 30 );
                result[19] = (char) ( result[6] ^ 1 );
                result[5] = (char) ( result[13] ^ 24 );
                return new String(result).intern();
            }
        // First of the run 26570–26576: 18 characters rooted at result[7]. result[16] = v^26 and
        // result[15] = result[16]^27 = v^1, and result[2], result[0] and result[6] are built from
        // that.
        case 26570:
            {
                char[] result = new char[18];
                result[7] = (char) (0x1497 ^ 0x14c3);
                result[16] = (char) ( result[7] ^ 26 );
                result[15] = (char) ( result[16] ^ 27 );
                result[12] = (char) ( result[7] ^ 11 );
                result[2] = (char) ( result[15] ^ 20 );
                result[0] = (char) ( result[15] ^ 6 );
                result[6] = (char) ( result[15] ^ 26 );
                result[13] = (char) ( result[0] ^ 21 );
                result[17] = (char) ( result[6] ^ 11 );
                result[3] = (char) ( result[0] ^ 3 );
                result[4] = (char) ( result[2] ^ 18 );
                result[11] = (char) ( result[4] ^ 7 );
                result[10] = (char) ( result[13] ^ 9 );
                result[5] = (char) ( result[11] ^ 28 );
                result[9] = (char) ( result[12] ^ 17 );
                result[1] = (char) ( result[10] ^ 1 );
                result[8] = (char) ( result[13] ^ 25 );
                result[14] = (char) ( result[3] ^ 31 );
                return new String(result).intern();
            }
        // 24 characters rooted at result[11]. result[23] = v^1 and result[2] = result[23]^5 = v^4.
        // result[19] and result[12] copy result[2] in turn, so three slots share v^4.
        case 26571:
            {
                char[] result = new char[24];
                result[11] = (char) (0x663f ^ 0x667a);
                result[23] = (char) ( result[11] ^ 1 );
                result[2] = (char) ( result[23] ^ 5 );
                result[19] = (char) ( result[2] ^ 0 );
                result[12] = (char) ( result[19] ^ 0 );
                result[6] = (char) ( result[12] ^ 14 );
                result[3] = (char) ( result[12] ^ 17 );
                result[21] = (char) ( result[12] ^ 13 );
                result[0] = (char) ( result[19] ^ 18 );
                result[20] = (char) ( result[12] ^ 8 );
                result[14] = (char) ( result[2] ^ 8 );
                result[16] = (char) ( result[12] ^ 15 );
                result[5] = (char) ( result[2] ^ 9 );
                result[4] = (char) ( result[23] ^ 23 );
                result[7] = (char) ( result[0] ^ 7 );
                result[10] = (char) ( result[12] ^ 19 );
                result[13] = (char) ( result[19] ^ 21 );
                result[17] = (char) ( result[4] ^ 12 );
                result[22] = (char) ( result[19] ^ 4 );
                result[8] = (char) ( result[11] ^ 26 );
                result[9] = (char) ( result[23] ^ 7 );
                result[18] = (char) ( result[0] ^ 21 );
                result[1] = (char) ( result[22] ^ 11 );
                result[15] = (char) ( result[4] ^ 28 );
                return new String(result).intern();
            }
        // 29 characters rooted at result[6]. result[11] = v^1 and result[14] copies it. result[2]
        // copies result[22], and result[20] copies result[2]. result[13] = result[24]^9 and
        // result[27] = result[13]^9, so result[27] equals result[24].
        case 26572:
            {
                char[] result = new char[29];
                result[6] = (char) (0xffff9963 ^ 0xffff992c);
                result[11] = (char) ( result[6] ^ 1 );
                result[22] = (char) ( result[11] ^ 15 );
                result[8] = (char) ( result[22] ^ 30 );
                result[14] = (char) ( result[11] ^ 0 );
                result[3] = (char) ( result[11] ^ 30 );
                result[21] = (char) ( result[11] ^ 24 );
                result[24] = (char) ( result[21] ^ 26 );
                result[2] = (char) ( result[22] ^ 0 );
                result[17] = (char) ( result[14] ^ 17 );
                result[9] = (char) ( result[21] ^ 21 );
                result[13] = (char) ( result[24] ^ 9 );
                result[20] = (char) ( result[2] ^ 0 );
                result[23] = (char) ( result[9] ^ 10 );
                result[5] = (char) ( result[9] ^ 11 );
                result[12] = (char) ( result[22] ^ 21 );
                result[7] = (char) ( result[8] ^ 11 );
                result[19] = (char) ( result[3] ^ 30 );
                result[27] = (char) ( result[13] ^ 9 );
                result[26] = (char) ( result[8] ^ 29 );
                result[15] = (char) ( result[14] ^ 26 );
                result[25] = (char) ( result[17] ^ 30 );
                result[18] = (char) ( result[21] ^ 3 );
                result[0] = (char) ( result[11] ^ 29 );
                result[10] = (char) ( result[12] ^ 27 );
                result[1] = (char) ( result[22] ^ 15 );
                result[28] = (char) ( result[23] ^ 12 );
                result[4] = (char) ( result[3] ^ 3 );
                result[16] = (char) ( result[17] ^ 12 );
                return new String(result).intern();
            }
        // 22 characters rooted at result[4]. result[21] = v^23 is the base for result[17],
        // result[6] and result[1]. result[0] is set late from result[19]^31, so it depends on the
        // chain result[4] → result[10] → result[18] → result[19].
        case 26573:
            {
                char[] result = new char[22];
                result[4] = (char) (0xffffa2a3 ^ 0xffffa2f0);
                result[21] = (char) ( result[4] ^ 23 );
                result[17] = (char) ( result[21] ^ 5 );
                result[6] = (char) ( result[21] ^ 11 );
                result[1] = (char) ( result[21] ^ 10 );
                result[15] = (char) ( result[6] ^ 16 );
                result[10] = (char) ( result[4] ^ 28 );
                result[18] = (char) ( result[10] ^ 6 );
                result[14] = (char) ( result[1] ^ 26 );
                result[20] = (char) ( result[10] ^ 10 );
                result[19] = (char) ( result[18] ^ 5 );
                result[5] = (char) ( result[17] ^ 9 );
                result[7] = (char) ( result[5] ^ 28 );
                result[11] = (char) ( result[18] ^ 4 );
                result[3] = (char) ( result[5] ^ 24 );
                result[0] = (char) ( result[19] ^ 31 );
                result[13] = (char) ( result[14] ^ 29 );
                result[8] = (char) ( result[14] ^ 11 );
                result[16] = (char) ( result[15] ^ 25 );
                result[2] = (char) ( result[3] ^ 17 );
                result[12] = (char) ( result[10] ^ 2 );
                result[9] = (char) ( result[20] ^ 6 );
                return new String(result).intern();
            }
        // 17 characters rooted at result[9]. result[8] = v^28 and result[15] = result[8]^28 = v,
        // so result[15] repeats the root. result[16] copies result[7].
        case 26574:
            {
                char[] result = new char[17];
                result[9] = (char) (0xffffa4d9 ^ 0xffffa49a);
                result[10] = (char) ( result[9] ^ 12 );
                result[8] = (char) ( result[9] ^ 28 );
                result[2] = (char) ( result[9] ^ 2 );
                result[15] = (char) ( result[8] ^ 28 );
                result[4] = (char) ( result[2] ^ 18 );
                result[7] = (char) ( result[8] ^ 11 );
                result[11] = (char) ( result[9] ^ 13 );
                result[6] = (char) ( result[7] ^ 27 );
                result[14] = (char) ( result[8] ^ 22 );
                result[1] = (char) ( result[14] ^ 7 );
                result[5] = (char) ( result[15] ^ 11 );
                result[16] = (char) ( result[7] ^ 0 );
                result[12] = (char) ( result[7] ^ 18 );
                result[3] = (char) ( result[11] ^ 30 );
                result[13] = (char) ( result[10] ^ 3 );
                result[0] = (char) ( result[6] ^ 28 );
                return new String(result).intern();
            }
        // 27 characters rooted at result[14]. result[9] = v^20 and result[5] = result[9]^14 =
        // v^26. The last line reads the root again for result[21] = v^27.
        case 26575:
            {
                char[] result = new char[27];
                result[14] = (char) (0x3c2a ^ 0x3c78);
                result[9] = (char) ( result[14] ^ 20 );
                result[5] = (char) ( result[9] ^ 14 );
                result[26] = (char) ( result[14] ^ 23 );
                result[24] = (char) ( result[14] ^ 16 );
                result[2] = (char) ( result[5] ^ 9 );
                result[10] = (char) ( result[26] ^ 10 );
                result[15] = (char) ( result[26] ^ 26 );
                result[6] = (char) ( result[14] ^ 29 );
                result[1] = (char) ( result[6] ^ 1 );
                result[3] = (char) ( result[24] ^ 18 );
                result[16] = (char) ( result[1] ^ 27 );
                result[17] = (char) ( result[3] ^ 30 );
                result[7] = (char) ( result[3] ^ 4 );
                result[19] = (char) ( result[15] ^ 9 );
                result[11] = (char) ( result[16] ^ 25 );
                result[18] = (char) ( result[9] ^ 7 );
                result[12] = (char) ( result[3] ^ 20 );
                result[20] = (char) ( result[15] ^ 30 );
                result[25] = (char) ( result[2] ^ 13 );
                result[22] = (char) ( result[20] ^ 13 );
                result[13] = (char) ( result[22] ^ 9 );
                result[23] = (char) ( result[7] ^ 21 );
                result[8] = (char) ( result[22] ^ 19 );
                result[4] = (char) ( result[12] ^ 23 );
                result[0] = (char) ( result[22] ^ 31 );
                result[21] = (char) ( result[14] ^ 27 );
                return new String(result).intern();
            }
        // 25 characters rooted at result[24]. Six slots (4, 2, 6, 16, 18 and 19) each take one
        // mask directly from the root. result[1] copies result[23] and result[8] copies
        // result[17].
        case 26576:
            {
                char[] result = new char[25];
                result[24] = (char) (0xffff99ba ^ 0xffff99fd);
                result[4] = (char) ( result[24] ^ 20 );
                result[2] = (char) ( result[24] ^ 6 );
                result[6] = (char) ( result[24] ^ 8 );
                result[16] = (char) ( result[24] ^ 19 );
                result[18] = (char) ( result[24] ^ 10 );
                result[5] = (char) ( result[4] ^ 27 );
                result[19] = (char) ( result[24] ^ 14 );
                result[12] = (char) ( result[16] ^ 18 );
                result[10] = (char) ( result[5] ^ 7 );
                result[23] = (char) ( result[16] ^ 26 );
                result[9] = (char) ( result[4] ^ 16 );
                result[21] = (char) ( result[19] ^ 26 );
                result[3] = (char) ( result[21] ^ 3 );
                result[7] = (char) ( result[19] ^ 29 );
                result[20] = (char) ( result[18] ^ 30 );
                result[17] = (char) ( result[18] ^ 18 );
                result[14] = (char) ( result[3] ^ 25 );
                result[13] = (char) ( result[9] ^ 15 );
                result[1] = (char) ( result[23] ^ 0 );
                result[11] = (char) ( result[2] ^ 15 );
                result[15] = (char) ( result[23] ^ 13 );
                result[8] = (char) ( result[17] ^ 0 );
                result[0] = (char) ( result[7] ^ 7 );
                result[22] = (char) ( result[4] ^ 26 );
                return new String(result).intern();
            }
        // First of the run 26580–26584: 38 characters rooted at result[13]. result[10] and
        // result[14] copy the root. result[15] and result[24] are both v^29, and result[19] =
        // result[24]^29 = v repeats the root again. result[32] and result[33] are both
        // result[24]^3, and result[21] copies result[31].
        case 26580:
            {
                char[] result = new char[38];
                result[13] = (char) (0xffff9660 ^ 0xffff9632);
                result[10] = (char) ( result[13] ^ 0 );
                result[24] = (char) ( result[13] ^ 29 );
                result[4] = (char) ( result[24] ^ 6 );
                result[27] = (char) ( result[4] ^ 7 );
                result[33] = (char) ( result[24] ^ 3 );
                result[12] = (char) ( result[27] ^ 11 );
                result[5] = (char) ( result[24] ^ 31 );
                result[35] = (char) ( result[33] ^ 27 );
                result[30] = (char) ( result[24] ^ 16 );
                result[14] = (char) ( result[10] ^ 0 );
                result[9] = (char) ( result[5] ^ 21 );
                result[31] = (char) ( result[12] ^ 4 );
                result[8] = (char) ( result[5] ^ 9 );
                result[7] = (char) ( result[14] ^ 19 );
                result[26] = (char) ( result[27] ^ 17 );
                result[22] = (char) ( result[7] ^ 21 );
                result[28] = (char) ( result[31] ^ 14 );
                result[34] = (char) ( result[9] ^ 10 );
                result[3] = (char) ( result[33] ^ 24 );
                result[6] = (char) ( result[27] ^ 2 );
                result[21] = (char) ( result[31] ^ 0 );
                result[23] = (char) ( result[3] ^ 29 );
                result[32] = (char) ( result[24] ^ 3 );
                result[37] = (char) ( result[4] ^ 13 );
                result[15] = (char) ( result[13] ^ 29 );
                result[0] = (char) ( result[15] ^ 2 );
                result[17] = (char) ( result[33] ^ 19 );
                result[1] = (char) ( result[33] ^ 25 );
                result[16] = (char) ( result[33] ^ 30 );
                result[11] = (char) ( result[4] ^ 22 );
                result[36] = (char) ( result[35] ^ 18 );
                result[29] = (char) ( result[11] ^ 11 );
                result[2] = (char) ( result[11] ^ 19 );
                result[20] = (char) ( result[3] ^ 17 );
                result[18] = (char) ( result[20] ^ 6 );
                result[25] = (char) ( result[9] ^ 11 );
                result[19] = (char) ( result[24] ^ 29 );
                return new String(result).intern();
            }
        // 36 characters rooted at result[14]. result[0] = v^31, and result[10] and result[23] are
        // each result[0]^31 = v. result[16] copies result[10], so slots 10, 14, 16, 23 and 35 all
        // hold the root character. result[11] and result[17] are both result[15]^16.
        case 26581:
            {
                char[] result = new char[36];
                result[14] = (char) (0xffff9e6c ^ 0xffff9e3e);
                result[35] = (char) ( result[14] ^ 0 );
                result[15] = (char) ( result[14] ^ 29 );
                result[9] = (char) ( result[15] ^ 10 );
                result[33] = (char) ( result[35] ^ 6 );
                result[34] = (char) ( result[14] ^ 23 );
                result[25] = (char) ( result[15] ^ 28 );
                result[0] = (char) ( result[14] ^ 31 );
                result[21] = (char) ( result[25] ^ 12 );
                result[20] = (char) ( result[21] ^ 11 );
                result[7] = (char) ( result[14] ^ 19 );
                result[4] = (char) ( result[25] ^ 26 );
                result[31] = (char) ( result[20] ^ 17 );
                result[12] = (char) ( result[20] ^ 17 );
                result[18] = (char) ( result[35] ^ 28 );
                result[22] = (char) ( result[15] ^ 27 );
                result[10] = (char) ( result[0] ^ 31 );
                result[2] = (char) ( result[18] ^ 2 );
                result[23] = (char) ( result[0] ^ 31 );
                result[11] = (char) ( result[15] ^ 16 );
                result[27] = (char) ( result[4] ^ 12 );
                result[24] = (char) ( result[31] ^ 16 );
                result[17] = (char) ( result[15] ^ 16 );
                result[32] = (char) ( result[14] ^ 1 );
                result[3] = (char) ( result[22] ^ 0 );
                result[1] = (char) ( result[33] ^ 1 );
                result[19] = (char) ( result[2] ^ 3 );
                result[8] = (char) ( result[10] ^ 11 );
                result[13] = (char) ( result[12] ^ 23 );
                result[28] = (char) ( result[25] ^ 23 );
                result[16] = (char) ( result[10] ^ 0 );
                result[5] = (char) ( result[27] ^ 21 );
                result[6] = (char) ( result[8] ^ 21 );
                result[26] = (char) ( result[33] ^ 0 );
                result[29] = (char) ( result[19] ^ 16 );
                result[30] = (char) ( result[9] ^ 17 );
                return new String(result).intern();
            }
        // 42 characters, the longest array in this method, rooted at result[16]. result[24] = v^22
        // and result[13] = result[24]^22 = v. result[22] and result[28] are both result[24]^8,
        // result[7] copies result[21], and result[35] copies result[12].
        case 26582:
            {
                char[] result = new char[42];
                result[16] = (char) (0x7490 ^ 0x74c2);
                result[24] = (char) ( result[16] ^ 22 );
                result[13] = (char) ( result[24] ^ 22 );
                result[30] = (char) ( result[13] ^ 27 );
                result[21] = (char) ( result[24] ^ 5 );
                result[28] = (char) ( result[24] ^ 8 );
                result[18] = (char) ( result[21] ^ 8 );
                result[15] = (char) ( result[18] ^ 6 );
                result[40] = (char) ( result[30] ^ 25 );
                result[32] = (char) ( result[16] ^ 30 );
                result[4] = (char) ( result[28] ^ 5 );
                result[5] = (char) ( result[32] ^ 28 );
                result[12] = (char) ( result[5] ^ 21 );
                result[3] = (char) ( result[16] ^ 6 );
                result[38] = (char) ( result[28] ^ 24 );
                result[11] = (char) ( result[40] ^ 15 );
                result[7] = (char) ( result[21] ^ 0 );
                result[2] = (char) ( result[3] ^ 24 );
                result[29] = (char) ( result[32] ^ 24 );
                result[35] = (char) ( result[12] ^ 0 );
                result[41] = (char) ( result[38] ^ 17 );
                result[33] = (char) ( result[40] ^ 17 );
                result[0] = (char) ( result[4] ^ 4 );
                result[8] = (char) ( result[30] ^ 16 );
                result[23] = (char) ( result[21] ^ 8 );
                result[37] = (char) ( result[28] ^ 19 );
                result[19] = (char) ( result[32] ^ 2 );
                result[22] = (char) ( result[24] ^ 8 );
                result[31] = (char) ( result[11] ^ 15 );
                result[1] = (char) ( result[38] ^ 1 );
                result[10] = (char) ( result[19] ^ 28 );
                result[20] = (char) ( result[40] ^ 6 );
                result[14] = (char) ( result[40] ^ 2 );
                result[26] = (char) ( result[32] ^ 1 );
                result[17] = (char) ( result[16] ^ 13 );
                result[34] = (char) ( result[41] ^ 28 );
                result[25] = (char) ( result[4] ^ 22 );
                result[36] = (char) ( result[11] ^ 13 );
                result[9] = (char) ( result[40] ^ 21 );
                result[39] = (char) ( result[9] ^ 28 );
                result[6] = (char) ( result[21] ^ 13 );
                result[27] = (char) ( result[24] ^ 17 );
                return new String(result).intern();
            }
        // 20 characters rooted at result[18]. result[9] copies the root and result[6] copies
        // result[17]. result[17] = result[16]^14 = v^7^14 = v^9.
        case 26583:
            {
                char[] result = new char[20];
                result[18] = (char) (0xffff9b6f ^ 0xffff9b2a);
                result[12] = (char) ( result[18] ^ 1 );
                result[16] = (char) ( result[18] ^ 7 );
                result[9] = (char) ( result[18] ^ 0 );
                result[14] = (char) ( result[12] ^ 23 );
                result[17] = (char) ( result[16] ^ 14 );
                result[8] = (char) ( result[17] ^ 21 );
                result[0] = (char) ( result[17] ^ 1 );
                result[6] = (char) ( result[17] ^ 0 );
                result[11] = (char) ( result[6] ^ 19 );
                result[13] = (char) ( result[12] ^ 13 );
                result[5] = (char) ( result[13] ^ 25 );
                result[10] = (char) ( result[18] ^ 23 );
                result[7] = (char) ( result[14] ^ 18 );
                result[1] = (char) ( result[10] ^ 7 );
                result[15] = (char) ( result[0] ^ 12 );
                result[19] = (char) ( result[11] ^ 27 );
                result[2] = (char) ( result[10] ^ 30 );
                result[4] = (char) ( result[15] ^ 8 );
                result[3] = (char) ( result[12] ^ 16 );
                return new String(result).intern();
            }
        // 35 characters rooted at result[17]. result[29] = v^13, result[8] = result[29]^11 and
        // result[14] = result[8]^11, so result[14] equals result[29]. result[6] copies result[2],
        // result[13] copies result[16], and result[26] and result[33] are both result[8]^22.
        case 26584:
            {
                char[] result = new char[35];
                result[17] = (char) (0x4f3b ^ 0x4f64);
                result[29] = (char) ( result[17] ^ 13 );
                result[24] = (char) ( result[17] ^ 27 );
                result[8] = (char) ( result[29] ^ 11 );
                result[14] = (char) ( result[8] ^ 11 );
                result[32] = (char) ( result[24] ^ 13 );
                result[11] = (char) ( result[8] ^ 6 );
                result[15] = (char) ( result[14] ^ 29 );
                result[3] = (char) ( result[29] ^ 6 );
                result[19] = (char) ( result[14] ^ 28 );
                result[31] = (char) ( result[24] ^ 16 );
                result[2] = (char) ( result[17] ^ 19 );
                result[30] = (char) ( result[2] ^ 13 );
                result[27] = (char) ( result[2] ^ 28 );
                result[16] = (char) ( result[3] ^ 6 );
                result[7] = (char) ( result[19] ^ 15 );
                result[9] = (char) ( result[2] ^ 9 );
                result[34] = (char) ( result[24] ^ 10 );
                result[5] = (char) ( result[14] ^ 2 );
                result[0] = (char) ( result[15] ^ 2 );
                result[22] = (char) ( result[29] ^ 30 );
                result[25] = (char) ( result[16] ^ 13 );
                result[10] = (char) ( result[32] ^ 27 );
                result[13] = (char) ( result[16] ^ 0 );
                result[33] = (char) ( result[8] ^ 22 );
                result[21] = (char) ( result[5] ^ 17 );
                result[1] = (char) ( result[9] ^ 16 );
                result[18] = (char) ( result[25] ^ 22 );
                result[4] = (char) ( result[27] ^ 25 );
                result[6] = (char) ( result[2] ^ 0 );
                result[23] = (char) ( result[1] ^ 28 );
                result[26] = (char) ( result[8] ^ 22 );
                result[12] = (char) ( result[10] ^ 23 );
                result[28] = (char) ( result[13] ^ 23 );
                result[20] = (char) ( result[22] ^ 26 );
                return new String(result).intern();
            }
        // Start of the run 26590–26597: 37 characters rooted at result[17]. result[2] and
        // result[35] are both result[7]^6, result[11] and result[19] are both result[26]^22, and
        // result[22] copies result[7].
        case 26590:
            {
                char[] result = new char[37];
                result[17] = (char) (0x73ee ^ 0x73a7);
                result[7] = (char) ( result[17] ^ 27 );
                result[16] = (char) ( result[7] ^ 30 );
                result[18] = (char) ( result[17] ^ 13 );
                result[35] = (char) ( result[7] ^ 6 );
                result[2] = (char) ( result[7] ^ 6 );
                result[8] = (char) ( result[16] ^ 30 );
                result[29] = (char) ( result[35] ^ 26 );
                result[26] = (char) ( result[2] ^ 29 );
                result[3] = (char) ( result[16] ^ 15 );
                result[14] = (char) ( result[3] ^ 21 );
                result[27] = (char) ( result[17] ^ 25 );
                result[11] = (char) ( result[26] ^ 22 );
                result[19] = (char) ( result[26] ^ 22 );
                result[36] = (char) ( result[18] ^ 1 );
                result[5] = (char) ( result[27] ^ 15 );
                result[22] = (char) ( result[7] ^ 0 );
                result[10] = (char) ( result[36] ^ 23 );
                result[12] = (char) ( result[3] ^ 10 );
                result[4] = (char) ( result[27] ^ 24 );
                result[34] = (char) ( result[36] ^ 4 );
                result[9] = (char) ( result[22] ^ 29 );
                result[28] = (char) ( result[2] ^ 21 );
                result[33] = (char) ( result[14] ^ 2 );
                result[0] = (char) ( result[29] ^ 3 );
                result[21] = (char) ( result[22] ^ 19 );
                result[13] = (char) ( result[7] ^ 28 );
                result[20] = (char) ( result[21] ^ 17 );
                result[15] = (char) ( result[7] ^ 19 );
                result[31] = (char) ( result[0] ^ 18 );
                result[23] = (char) ( result[21] ^ 21 );
                result[6] = (char) ( result[16] ^ 9 );
                result[24] = (char) ( result[14] ^ 31 );
                result[32] = (char) ( result[7] ^ 1 );
                result[30] = (char) ( result[28] ^ 21 );
                result[25] = (char) ( result[34] ^ 2 );
                result[1] = (char) ( result[33] ^ 21 );
                return new String(result).intern();
            }
        // 26 characters rooted at result[25]. result[2] and result[16] are both v^28, and
        // result[8] copies result[7]. result[12] = v^1 is the base for result[18], result[0] and
        // result[22].
        case 26591:
            {
                char[] result = new char[26];
                result[25] = (char) (0xffffdd0b ^ 0xffffdd43);
                result[12] = (char) ( result[25] ^ 1 );
                result[6] = (char) ( result[25] ^ 13 );
                result[18] = (char) ( result[12] ^ 31 );
                result[0] = (char) ( result[12] ^ 4 );
                result[1] = (char) ( result[6] ^ 4 );
                result[24] = (char) ( result[0] ^ 14 );
                result[4] = (char) ( result[0] ^ 5 );
                result[3] = (char) ( result[25] ^ 11 );
                result[14] = (char) ( result[25] ^ 9 );
                result[13] = (char) ( result[25] ^ 6 );
                result[9] = (char) ( result[6] ^ 10 );
                result[16] = (char) ( result[25] ^ 28 );
                result[22] = (char) ( result[12] ^ 8 );
                result[2] = (char) ( result[25] ^ 28 );
                result[7] = (char) ( result[0] ^ 31 );
                result[23] = (char) ( result[6] ^ 17 );
                result[19] = (char) ( result[13] ^ 11 );
                result[5] = (char) ( result[16] ^ 11 );
                result[10] = (char) ( result[22] ^ 19 );
                result[8] = (char) ( result[7] ^ 0 );
                result[11] = (char) ( result[1] ^ 30 );
                result[21] = (char) ( result[19] ^ 8 );
                result[20] = (char) ( result[0] ^ 18 );
                result[17] = (char) ( result[8] ^ 27 );
                result[15] = (char) ( result[4] ^ 11 );
                return new String(result).intern();
            }
        // 31 characters rooted at result[4]. result[7] and result[8] are both v^26. result[5]
        // copies result[19] and result[1] copies result[15]. result[14] = result[2]^2 and
        // result[27] = result[14]^2, so result[27] equals result[2]. result[19] and result[25] are
        // both result[26]^12.
        case 26592:
            {
                char[] result = new char[31];
                result[4] = (char) (0xffffa1c6 ^ 0xffffa18e);
                result[26] = (char) ( result[4] ^ 27 );
                result[7] = (char) ( result[4] ^ 26 );
                result[2] = (char) ( result[4] ^ 28 );
                result[14] = (char) ( result[2] ^ 2 );
                result[18] = (char) ( result[2] ^ 16 );
                result[19] = (char) ( result[26] ^ 12 );
                result[11] = (char) ( result[18] ^ 27 );
                result[6] = (char) ( result[7] ^ 23 );
                result[9] = (char) ( result[19] ^ 16 );
                result[10] = (char) ( result[6] ^ 23 );
                result[0] = (char) ( result[2] ^ 25 );
                result[28] = (char) ( result[7] ^ 19 );
                result[3] = (char) ( result[14] ^ 21 );
                result[8] = (char) ( result[4] ^ 26 );
                result[5] = (char) ( result[19] ^ 0 );
                result[13] = (char) ( result[14] ^ 24 );
                result[24] = (char) ( result[13] ^ 6 );
                result[15] = (char) ( result[10] ^ 19 );
                result[16] = (char) ( result[8] ^ 30 );
                result[12] = (char) ( result[24] ^ 1 );
                result[1] = (char) ( result[15] ^ 0 );
                result[30] = (char) ( result[0] ^ 8 );
                result[29] = (char) ( result[11] ^ 11 );
                result[23] = (char) ( result[1] ^ 2 );
                result[17] = (char) ( result[24] ^ 1 );
                result[25] = (char) ( result[26] ^ 12 );
                result[27] = (char) ( result[14] ^ 2 );
                result[20] = (char) ( result[4] ^ 5 );
                result[21] = (char) ( result[3] ^ 2 );
                result[22] = (char) ( result[26] ^ 7 );
                return new String(result).intern();
            }
        // 31 characters rooted at result[16]. Both literals fit in 16 bits, so the cast drops
        // nothing from either. result[12] copies the root, and result[7] = v^29 and result[13] =
        // v^29^7 = v^26 feed most later slots.
        case 26593:
            {
                char[] result = new char[31];
                result[16] = (char) (0x21c ^ 0x253);
                result[7] = (char) ( result[16] ^ 29 );
                result[13] = (char) ( result[7] ^ 7 );
                result[6] = (char) ( result[16] ^ 10 );
                result[0] = (char) ( result[13] ^ 24 );
                result[30] = (char) ( result[13] ^ 27 );
                result[20] = (char) ( result[30] ^ 15 );
                result[9] = (char) ( result[20] ^ 14 );
                result[25] = (char) ( result[13] ^ 16 );
                result[4] = (char) ( result[13] ^ 29 );
                result[26] = (char) ( result[25] ^ 23 );
                result[23] = (char) ( result[0] ^ 18 );
                result[5] = (char) ( result[7] ^ 13 );
                result[2] = (char) ( result[4] ^ 28 );
                result[24] = (char) ( result[25] ^ 19 );
                result[8] = (char) ( result[24] ^ 4 );
                result[18] = (char) ( result[2] ^ 11 );
                result[12] = (char) ( result[16] ^ 0 );
                result[29] = (char) ( result[24] ^ 25 );
                result[14] = (char) ( result[6] ^ 17 );
                result[10] = (char) ( result[23] ^ 13 );
                result[15] = (char) ( result[14] ^ 11 );
                result[3] = (char) ( result[30] ^ 13 );
                result[17] = (char) ( result[2] ^ 18 );
                result[22] = (char) ( result[5] ^ 26 );
                result[21] = (char) ( result[25] ^ 17 );
                result[19] = (char) ( result[18] ^ 27 );
                result[28] = (char) ( result[10] ^ 27 );
                result[1] = (char) ( result[13] ^ 20 );
                result[27] = (char) ( result[30] ^ 29 );
                result[11] = (char) ( result[8] ^ 13 );
                return new String(result).intern();
            }
        // 33 characters rooted at result[2]. result[5] copies result[25]. result[31] =
        // result[25]^11 and result[11] = result[31]^11, so result[11] also equals result[25].
        // result[7] copies result[8] and result[24] copies result[4].
        case 26594:
            {
                char[] result = new char[33];
                result[2] = (char) (0xffffee91 ^ 0xffffeec5);
                result[3] = (char) ( result[2] ^ 23 );
                result[8] = (char) ( result[3] ^ 17 );
                result[16] = (char) ( result[3] ^ 15 );
                result[25] = (char) ( result[8] ^ 13 );
                result[9] = (char) ( result[8] ^ 29 );
                result[15] = (char) ( result[9] ^ 14 );
                result[5] = (char) ( result[25] ^ 0 );
                result[0] = (char) ( result[3] ^ 14 );
                result[1] = (char) ( result[9] ^ 14 );
                result[26] = (char) ( result[5] ^ 13 );
                result[31] = (char) ( result[25] ^ 11 );
                result[22] = (char) ( result[16] ^ 24 );
                result[32] = (char) ( result[1] ^ 18 );
                result[21] = (char) ( result[0] ^ 12 );
                result[18] = (char) ( result[32] ^ 23 );
                result[12] = (char) ( result[5] ^ 22 );
                result[30] = (char) ( result[12] ^ 5 );
                result[6] = (char) ( result[31] ^ 17 );
                result[27] = (char) ( result[12] ^ 12 );
                result[14] = (char) ( result[6] ^ 19 );
                result[13] = (char) ( result[30] ^ 2 );
                result[7] = (char) ( result[8] ^ 0 );
                result[4] = (char) ( result[16] ^ 4 );
                result[19] = (char) ( result[32] ^ 12 );
                result[10] = (char) ( result[21] ^ 19 );
                result[28] = (char) ( result[26] ^ 1 );
                result[17] = (char) ( result[9] ^ 6 );
                result[24] = (char) ( result[4] ^ 0 );
                result[23] = (char) ( result[9] ^ 12 );
                result[29] = (char) ( result[23] ^ 22 );
                result[20] = (char) ( result[5] ^ 18 );
                result[11] = (char) ( result[31] ^ 11 );
                return new String(result).intern();
            }
        // 29 characters rooted at result[3]. result[25] copies the root, and result[7] and
        // result[8] are both v^17. result[17] = v^7 is the base for result[6], result[23],
        // result[22] and result[2].
        case 26595:
            {
                char[] result = new char[29];
                result[3] = (char) (0xffffdc5a ^ 0xffffdc19);
                result[7] = (char) ( result[3] ^ 17 );
                result[25] = (char) ( result[3] ^ 0 );
                result[9] = (char) ( result[7] ^ 29 );
                result[17] = (char) ( result[3] ^ 7 );
                result[16] = (char) ( result[7] ^ 19 );
                result[5] = (char) ( result[7] ^ 13 );
                result[6] = (char) ( result[17] ^ 1 );
                result[23] = (char) ( result[17] ^ 5 );
                result[22] = (char) ( result[17] ^ 9 );
                result[15] = (char) ( result[25] ^ 6 );
                result[2] = (char) ( result[17] ^ 16 );
                result[11] = (char) ( result[6] ^ 26 );
                result[24] = (char) ( result[3] ^ 23 );
                result[20] = (char) ( result[25] ^ 17 );
                result[4] = (char) ( result[16] ^ 9 );
                result[14] = (char) ( result[6] ^ 23 );
                result[19] = (char) ( result[23] ^ 30 );
                result[12] = (char) ( result[15] ^ 4 );
                result[18] = (char) ( result[19] ^ 6 );
                result[8] = (char) ( result[3] ^ 17 );
                result[0] = (char) ( result[12] ^ 12 );
                result[13] = (char) ( result[9] ^ 3 );
                result[27] = (char) ( result[23] ^ 4 );
                result[21] = (char) ( result[14] ^ 23 );
                result[28] = (char) ( result[18] ^ 29 );
                result[1] = (char) ( result[18] ^ 24 );
                result[26] = (char) ( result[24] ^ 28 );
                result[10] = (char) ( result[27] ^ 23 );
                return new String(result).intern();
            }
        // 15 characters rooted at result[10]. result[13] = v^8, and result[6] copies it. result[1]
        // = result[13]^15 = v^7, and result[7] and result[11] are both result[1]^14.
        case 26596:
            {
                char[] result = new char[15];
                result[10] = (char) (0xffff81ea ^ 0xffff81ac);
                result[13] = (char) ( result[10] ^ 8 );
                result[6] = (char) ( result[13] ^ 0 );
                result[1] = (char) ( result[13] ^ 15 );
                result[11] = (char) ( result[1] ^ 14 );
                result[7] = (char) ( result[1] ^ 14 );
                result[2] = (char) ( result[10] ^ 18 );
                result[8] = (char) ( result[6] ^ 26 );
                result[9] = (char) ( result[8] ^ 11 );
                result[5] = (char) ( result[2] ^ 11 );
                result[0] = (char) ( result[1] ^ 12 );
                result[14] = (char) ( result[5] ^ 27 );
                result[12] = (char) ( result[10] ^ 19 );
                result[4] = (char) ( result[14] ^ 12 );
                result[3] = (char) ( result[4] ^ 11 );
                return new String(result).intern();
            }
        // 28 characters rooted at result[2]. result[5] = v^11 and result[0] = result[5]^18 = v^25.
        // result[20] copies result[0], and result[16] and result[17] are both result[5]^19.
        case 26597:
            {
                char[] result = new char[28];
                result[2] = (char) (0x5426 ^ 0x5472);
                result[5] = (char) ( result[2] ^ 11 );
                result[17] = (char) ( result[5] ^ 19 );
                result[0] = (char) ( result[5] ^ 18 );
                result[22] = (char) ( result[0] ^ 9 );
                result[6] = (char) ( result[22] ^ 1 );
                result[20] = (char) ( result[0] ^ 0 );
                result[12] = (char) ( result[0] ^ 1 );
                result[23] = (char) ( result[22] ^ 13 );
                result[24] = (char) ( result[17] ^ 10 );
                result[4] = (char) ( result[12] ^ 4 );
                result[8] = (char) ( result[22] ^ 22 );
                result[15] = (char) ( result[8] ^ 19 );
                result[26] = (char) ( result[4] ^ 13 );
                result[16] = (char) ( result[5] ^ 19 );
                result[1] = (char) ( result[17] ^ 13 );
                result[13] = (char) ( result[6] ^ 10 );
                result[18] = (char) ( result[16] ^ 21 );
                result[21] = (char) ( result[22] ^ 11 );
                result[27] = (char) ( result[12] ^ 8 );
                result[10] = (char) ( result[23] ^ 27 );
                result[19] = (char) ( result[8] ^ 13 );
                result[25] = (char) ( result[15] ^ 8 );
                result[3] = (char) ( result[26] ^ 6 );
                result[14] = (char) ( result[23] ^ 10 );
                result[7] = (char) ( result[19] ^ 13 );
                result[11] = (char) ( result[20] ^ 18 );
                result[9] = (char) ( result[22] ^ 11 );
                return new String(result).intern();
            }
        // Start of the run 26600–26607: 27 characters rooted at result[12]. result[5] = v^26 and
        // result[13] = result[5]^26 = v, so result[13] repeats the root. result[20] copies
        // result[4], and result[6] and result[17] are both result[11]^6.
        case 26600:
            {
                char[] result = new char[27];
                result[12] = (char) (0x4728 ^ 0x4766);
                result[25] = (char) ( result[12] ^ 11 );
                result[4] = (char) ( result[25] ^ 26 );
                result[23] = (char) ( result[4] ^ 22 );
                result[5] = (char) ( result[12] ^ 26 );
                result[3] = (char) ( result[25] ^ 9 );
                result[0] = (char) ( result[4] ^ 13 );
                result[24] = (char) ( result[5] ^ 24 );
                result[13] = (char) ( result[5] ^ 26 );
                result[20] = (char) ( result[4] ^ 0 );
                result[22] = (char) ( result[5] ^ 21 );
                result[11] = (char) ( result[12] ^ 1 );
                result[2] = (char) ( result[24] ^ 13 );
                result[7] = (char) ( result[22] ^ 12 );
                result[18] = (char) ( result[3] ^ 3 );
                result[14] = (char) ( result[5] ^ 17 );
                result[8] = (char) ( result[18] ^ 10 );
                result[6] = (char) ( result[11] ^ 6 );
                result[1] = (char) ( result[3] ^ 9 );
                result[15] = (char) ( result[8] ^ 6 );
                result[10] = (char) ( result[12] ^ 13 );
                result[19] = (char) ( result[24] ^ 2 );
                result[16] = (char) ( result[4] ^ 11 );
                result[21] = (char) ( result[7] ^ 11 );
                result[17] = (char) ( result[11] ^ 6 );
                result[9] = (char) ( result[10] ^ 28 );
                result[26] = (char) ( result[15] ^ 7 );
                return new String(result).intern();
            }
        // 29 characters rooted at result[19]. result[11] and result[16] both copy the root,
        // result[12] copies result[18], and result[1] and result[27] are both result[15]^2.
        case 26601:
            {
                char[] result = new char[29];
                result[19] = (char) (0x57a6 ^ 0x57e3);
                result[11] = (char) ( result[19] ^ 0 );
                result[16] = (char) ( result[19] ^ 0 );
                result[2] = (char) ( result[19] ^ 4 );
                result[25] = (char) ( result[16] ^ 12 );
                result[23] = (char) ( result[11] ^ 3 );
                result[14] = (char) ( result[16] ^ 4 );
                result[4] = (char) ( result[25] ^ 22 );
                result[18] = (char) ( result[25] ^ 26 );
                result[0] = (char) ( result[19] ^ 23 );
                result[5] = (char) ( result[23] ^ 18 );
                result[9] = (char) ( result[19] ^ 26 );
                result[21] = (char) ( result[4] ^ 27 );
                result[20] = (char) ( result[11] ^ 11 );
                result[15] = (char) ( result[18] ^ 20 );
                result[8] = (char) ( result[23] ^ 3 );
                result[12] = (char) ( result[18] ^ 0 );
                result[26] = (char) ( result[14] ^ 13 );
                result[27] = (char) ( result[15] ^ 2 );
                result[28] = (char) ( result[0] ^ 22 );
                result[1] = (char) ( result[15] ^ 2 );
                result[10] = (char) ( result[8] ^ 8 );
                result[17] = (char) ( result[28] ^ 27 );
                result[22] = (char) ( result[26] ^ 19 );
                result[24] = (char) ( result[5] ^ 21 );
                result[13] = (char) ( result[28] ^ 23 );
                result[6] = (char) ( result[4] ^ 22 );
                result[3] = (char) ( result[2] ^ 13 );
                result[7] = (char) ( result[17] ^ 18 );
                return new String(result).intern();
            }
        // 25 characters rooted at result[24]. result[6] copies the root, and result[8] and
        // result[18] are both v^22. result[0] copies result[23]. result[14] = result[21]^4 equals
        // result[23] as well, since result[23] was result[21]^4. result[7] copies result[12].
        case 26602:
            {
                char[] result = new char[25];
                result[24] = (char) (0xffff8164 ^ 0xffff8120);
                result[6] = (char) ( result[24] ^ 0 );
                result[8] = (char) ( result[24] ^ 22 );
                result[21] = (char) ( result[8] ^ 31 );
                result[9] = (char) ( result[21] ^ 8 );
                result[12] = (char) ( result[9] ^ 26 );
                result[18] = (char) ( result[24] ^ 22 );
                result[17] = (char) ( result[21] ^ 18 );
                result[2] = (char) ( result[24] ^ 18 );
                result[1] = (char) ( result[24] ^ 10 );
                result[23] = (char) ( result[21] ^ 4 );
                result[0] = (char) ( result[23] ^ 0 );
                result[4] = (char) ( result[24] ^ 8 );
                result[3] = (char) ( result[17] ^ 30 );
                result[13] = (char) ( result[4] ^ 24 );
                result[7] = (char) ( result[12] ^ 0 );
                result[5] = (char) ( result[3] ^ 8 );
                result[15] = (char) ( result[12] ^ 18 );
                result[20] = (char) ( result[17] ^ 16 );
                result[10] = (char) ( result[12] ^ 30 );
                result[11] = (char) ( result[6] ^ 8 );
                result[22] = (char) ( result[13] ^ 11 );
                result[14] = (char) ( result[21] ^ 4 );
                result[19] = (char) ( result[15] ^ 2 );
                result[16] = (char) ( result[24] ^ 1 );
                return new String(result).intern();
            }
        // 25 characters rooted at result[21]. result[4] = v^10 is read by many later slots, and
        // result[6] is a direct copy of it. result[9] copies result[18], and result[12] =
        // result[16]^13 = result[18]^13^13 = result[18], so three slots match. result[1] and
        // result[8] are both result[24]^5.
        case 26603:
            {
                char[] result = new char[25];
                result[21] = (char) (0x5866 ^ 0x5825);
                result[24] = (char) ( result[21] ^ 7 );
                result[4] = (char) ( result[21] ^ 10 );
                result[15] = (char) ( result[4] ^ 22 );
                result[19] = (char) ( result[15] ^ 17 );
                result[13] = (char) ( result[15] ^ 16 );
                result[6] = (char) ( result[4] ^ 0 );
                result[3] = (char) ( result[4] ^ 29 );
                result[18] = (char) ( result[4] ^ 7 );
                result[8] = (char) ( result[24] ^ 5 );
                result[7] = (char) ( result[4] ^ 25 );
                result[0] = (char) ( result[13] ^ 31 );
                result[20] = (char) ( result[19] ^ 11 );
                result[9] = (char) ( result[18] ^ 0 );
                result[14] = (char) ( result[15] ^ 11 );
                result[16] = (char) ( result[18] ^ 13 );
                result[12] = (char) ( result[16] ^ 13 );
                result[10] = (char) ( result[13] ^ 27 );
                result[1] = (char) ( result[24] ^ 5 );
                result[2] = (char) ( result[6] ^ 27 );
                result[22] = (char) ( result[7] ^ 4 );
                result[11] = (char) ( result[20] ^ 26 );
                result[5] = (char) ( result[4] ^ 10 );
                result[23] = (char) ( result[21] ^ 6 );
                result[17] = (char) ( result[1] ^ 14 );
                return new String(result).intern();
            }
        // 25 characters rooted at result[0]. result[7] and result[13] are both v^31. result[4] and
        // result[9] copy result[14], and result[12] copies result[11].
        case 26604:
            {
                char[] result = new char[25];
                result[0] = (char) (0x96b ^ 0x939);
                result[7] = (char) ( result[0] ^ 31 );
                result[14] = (char) ( result[0] ^ 13 );
                result[13] = (char) ( result[0] ^ 31 );
                result[11] = (char) ( result[7] ^ 2 );
                result[9] = (char) ( result[14] ^ 0 );
                result[23] = (char) ( result[11] ^ 10 );
                result[4] = (char) ( result[14] ^ 0 );
                result[22] = (char) ( result[9] ^ 17 );
                result[12] = (char) ( result[11] ^ 0 );
                result[15] = (char) ( result[23] ^ 11 );
                result[19] = (char) ( result[11] ^ 5 );
                result[10] = (char) ( result[13] ^ 31 );
                result[17] = (char) ( result[9] ^ 11 );
                result[5] = (char) ( result[7] ^ 25 );
                result[24] = (char) ( result[13] ^ 9 );
                result[2] = (char) ( result[5] ^ 21 );
                result[1] = (char) ( result[5] ^ 17 );
                result[3] = (char) ( result[19] ^ 6 );
                result[21] = (char) ( result[23] ^ 12 );
                result[8] = (char) ( result[19] ^ 15 );
                result[20] = (char) ( result[14] ^ 16 );
                result[16] = (char) ( result[10] ^ 29 );
                result[6] = (char) ( result[16] ^ 6 );
                result[18] = (char) ( result[22] ^ 17 );
                return new String(result).intern();
            }
        // 23 characters rooted at result[4]. result[0] copies result[19] and result[14] copies
        // result[5]. result[10] and result[15] are both result[17]^12, and result[20] and
        // result[21] are both result[6]^6.
        case 26605:
            {
                char[] result = new char[23];
                result[4] = (char) (0xffffbfe9 ^ 0xffffbfb6);
                result[6] = (char) ( result[4] ^ 22 );
                result[17] = (char) ( result[6] ^ 12 );
                result[22] = (char) ( result[4] ^ 18 );
                result[18] = (char) ( result[17] ^ 26 );
                result[16] = (char) ( result[4] ^ 9 );
                result[5] = (char) ( result[18] ^ 11 );
                result[21] = (char) ( result[6] ^ 6 );
                result[19] = (char) ( result[4] ^ 13 );
                result[10] = (char) ( result[17] ^ 12 );
                result[14] = (char) ( result[5] ^ 0 );
                result[1] = (char) ( result[21] ^ 10 );
                result[15] = (char) ( result[17] ^ 12 );
                result[20] = (char) ( result[6] ^ 6 );
                result[9] = (char) ( result[19] ^ 13 );
                result[0] = (char) ( result[19] ^ 0 );
                result[11] = (char) ( result[14] ^ 26 );
                result[8] = (char) ( result[5] ^ 17 );
                result[12] = (char) ( result[20] ^ 14 );
                result[7] = (char) ( result[18] ^ 18 );
                result[13] = (char) ( result[16] ^ 21 );
                result[2] = (char) ( result[22] ^ 12 );
                result[3] = (char) ( result[18] ^ 19 );
                return new String(result).intern();
            }
        // 31 characters rooted at result[6]. result[15] = v^10, and result[14] = result[15]^10 = v
        // repeats the root. result[11] and result[16] copy result[1], result[23] copies
        // result[19], and result[26] and result[29] are both result[25]^11.
        case 26606:
            {
                char[] result = new char[31];
                result[6] = (char) (0xffff8e8d ^ 0xffff8ec4);
                result[15] = (char) ( result[6] ^ 10 );
                result[14] = (char) ( result[15] ^ 10 );
                result[1] = (char) ( result[14] ^ 12 );
                result[25] = (char) ( result[15] ^ 13 );
                result[2] = (char) ( result[6] ^ 8 );
                result[19] = (char) ( result[2] ^ 14 );
                result[23] = (char) ( result[19] ^ 0 );
                result[22] = (char) ( result[23] ^ 12 );
                result[12] = (char) ( result[25] ^ 28 );
                result[11] = (char) ( result[1] ^ 0 );
                result[24] = (char) ( result[6] ^ 7 );
                result[28] = (char) ( result[6] ^ 29 );
                result[26] = (char) ( result[25] ^ 11 );
                result[4] = (char) ( result[28] ^ 11 );
                result[0] = (char) ( result[15] ^ 17 );
                result[7] = (char) ( result[14] ^ 4 );
                result[21] = (char) ( result[15] ^ 28 );
                result[17] = (char) ( result[14] ^ 22 );
                result[16] = (char) ( result[1] ^ 0 );
                result[27] = (char) ( result[1] ^ 6 );
                result[10] = (char) ( result[11] ^ 22 );
                result[18] = (char) ( result[21] ^ 17 );
                result[30] = (char) ( result[17] ^ 27 );
                result[5] = (char) ( result[23] ^ 27 );
                result[3] = (char) ( result[21] ^ 19 );
                result[8] = (char) ( result[14] ^ 12 );
                result[13] = (char) ( result[26] ^ 19 );
                result[9] = (char) ( result[0] ^ 13 );
                result[20] = (char) ( result[19] ^ 27 );
                result[29] = (char) ( result[25] ^ 11 );
                return new String(result).intern();
            }
        // 19 characters rooted at result[4]. result[6] = v^8 feeds result[17], result[1],
        // result[15] and result[13]; result[15] is a plain copy of it. result[8] = result[17]^6 =
        // v^8^1^6 = v^15.
        case 26607:
            {
                char[] result = new char[19];
                result[4] = (char) (0xffff8e67 ^ 0xffff8e26);
                result[6] = (char) ( result[4] ^ 8 );
                result[17] = (char) ( result[6] ^ 1 );
                result[1] = (char) ( result[6] ^ 25 );
                result[15] = (char) ( result[6] ^ 0 );
                result[5] = (char) ( result[15] ^ 29 );
                result[13] = (char) ( result[6] ^ 15 );
                result[8] = (char) ( result[17] ^ 6 );
                result[7] = (char) ( result[5] ^ 27 );
                result[0] = (char) ( result[15] ^ 6 );
                result[12] = (char) ( result[15] ^ 22 );
                result[2] = (char) ( result[7] ^ 10 );
                result[11] = (char) ( result[13] ^ 8 );
                result[10] = (char) ( result[8] ^ 7 );
                result[18] = (char) ( result[11] ^ 26 );
                result[14] = (char) ( result[11] ^ 2 );
                result[3] = (char) ( result[8] ^ 28 );
                result[16] = (char) ( result[17] ^ 15 );
                result[9] = (char) ( result[5] ^ 11 );
                return new String(result).intern();
            }
        // First of the run 26610–26613: 28 characters rooted at result[8]. result[16] = v^1 and
        // result[15] = result[16]^1 = v repeats the root. result[22], result[3], result[25] and
        // result[2] are plain copies of result[1], result[20], result[4] and result[26]
        // respectively.
        case 26610:
            {
                char[] result = new char[28];
                result[8] = (char) (0xfffff2b8 ^ 0xfffff2fd);
                result[1] = (char) ( result[8] ^ 12 );
                result[6] = (char) ( result[1] ^ 6 );
                result[7] = (char) ( result[6] ^ 1 );
                result[18] = (char) ( result[7] ^ 30 );
                result[16] = (char) ( result[8] ^ 1 );
                result[9] = (char) ( result[18] ^ 15 );
                result[14] = (char) ( result[8] ^ 8 );
                result[4] = (char) ( result[7] ^ 29 );
                result[20] = (char) ( result[18] ^ 21 );
                result[22] = (char) ( result[1] ^ 0 );
                result[15] = (char) ( result[16] ^ 1 );
                result[21] = (char) ( result[4] ^ 5 );
                result[3] = (char) ( result[20] ^ 0 );
                result[12] = (char) ( result[6] ^ 14 );
                result[11] = (char) ( result[7] ^ 2 );
                result[19] = (char) ( result[16] ^ 22 );
                result[26] = (char) ( result[21] ^ 26 );
                result[25] = (char) ( result[4] ^ 0 );
                result[2] = (char) ( result[26] ^ 0 );
                result[13] = (char) ( result[26] ^ 5 );
                result[24] = (char) ( result[12] ^ 20 );
                result[0] = (char) ( result[20] ^ 8 );
                result[17] = (char) ( result[25] ^ 12 );
                result[10] = (char) ( result[3] ^ 6 );
                result[27] = (char) ( result[4] ^ 10 );
                result[23] = (char) ( result[15] ^ 10 );
                result[5] = (char) ( result[6] ^ 27 );
                return new String(result).intern();
            }
        // 22 characters rooted at result[1]. result[18] copies the root. result[11] and result[19]
        // are both v^5, and result[13] = result[11]^5 = v, so slots 1, 13 and 18 share one
        // character.
        case 26611:
            {
                char[] result = new char[22];
                result[1] = (char) (0x6092 ^ 0x60db);
                result[19] = (char) ( result[1] ^ 5 );
                result[11] = (char) ( result[1] ^ 5 );
                result[18] = (char) ( result[1] ^ 0 );
                result[13] = (char) ( result[11] ^ 5 );
                result[12] = (char) ( result[13] ^ 8 );
                result[2] = (char) ( result[12] ^ 13 );
                result[16] = (char) ( result[1] ^ 15 );
                result[9] = (char) ( result[12] ^ 30 );
                result[20] = (char) ( result[12] ^ 4 );
                result[15] = (char) ( result[18] ^ 22 );
                result[10] = (char) ( result[9] ^ 28 );
                result[6] = (char) ( result[16] ^ 9 );
                result[17] = (char) ( result[1] ^ 8 );
                result[3] = (char) ( result[18] ^ 12 );
                result[4] = (char) ( result[17] ^ 18 );
                result[5] = (char) ( result[9] ^ 11 );
                result[7] = (char) ( result[12] ^ 15 );
                result[14] = (char) ( result[2] ^ 1 );
                result[8] = (char) ( result[4] ^ 22 );
                result[0] = (char) ( result[4] ^ 30 );
                result[21] = (char) ( result[1] ^ 13 );
                return new String(result).intern();
            }
        // 25 characters rooted at result[3]. result[24] = v^22 is the base for result[10],
        // result[11], result[21], result[9] and result[23]. result[9] and result[23] are both
        // result[24]^9, so result[13] = result[23]^9 equals result[24].
        case 26612:
            {
                char[] result = new char[25];
                result[3] = (char) (0xffff9895 ^ 0xffff98c6);
                result[24] = (char) ( result[3] ^ 22 );
                result[16] = (char) ( result[3] ^ 18 );
                result[10] = (char) ( result[24] ^ 10 );
                result[11] = (char) ( result[24] ^ 11 );
                result[21] = (char) ( result[24] ^ 4 );
                result[8] = (char) ( result[16] ^ 30 );
                result[9] = (char) ( result[24] ^ 9 );
                result[18] = (char) ( result[10] ^ 14 );
                result[2] = (char) ( result[10] ^ 10 );
                result[1] = (char) ( result[10] ^ 26 );
                result[14] = (char) ( result[11] ^ 28 );
                result[0] = (char) ( result[10] ^ 30 );
                result[17] = (char) ( result[14] ^ 4 );
                result[19] = (char) ( result[0] ^ 24 );
                result[23] = (char) ( result[24] ^ 9 );
                result[7] = (char) ( result[17] ^ 25 );
                result[5] = (char) ( result[2] ^ 26 );
                result[15] = (char) ( result[21] ^ 30 );
                result[12] = (char) ( result[3] ^ 20 );
                result[13] = (char) ( result[23] ^ 9 );
                result[20] = (char) ( result[1] ^ 25 );
                result[6] = (char) ( result[20] ^ 2 );
                result[4] = (char) ( result[1] ^ 1 );
                result[22] = (char) ( result[20] ^ 14 );
                return new String(result).intern();
            }
        // Last inline case: 17 characters rooted at result[11]. result[5] = v^11, and result[8] =
        // result[5]^11 = v repeats the root. result[4] copies result[14].
        case 26613:
            {
                char[] result = new char[17];
                result[11] = (char) (0xffff8bed ^ 0xffff8bb9);
                result[15] = (char) ( result[11] ^ 17 );
                result[5] = (char) ( result[11] ^ 11 );
                result[6] = (char) ( result[15] ^ 11 );
                result[14] = (char) ( result[6] ^ 26 );
                result[1] = (char) ( result[5] ^ 10 );
                result[16] = (char) ( result[14] ^ 16 );
                result[4] = (char) ( result[14] ^ 0 );
                result[8] = (char) ( result[5] ^ 11 );
                result[9] = (char) ( result[14] ^ 11 );
                result[2] = (char) ( result[14] ^ 17 );
                result[3] = (char) ( result[1] ^ 6 );
                result[12] = (char) ( result[2] ^ 4 );
                result[13] = (char) ( result[2] ^ 23 );
                result[0] = (char) ( result[1] ^ 4 );
                result[10] = (char) ( result[5] ^ 12 );
                result[7] = (char) ( result[9] ^ 16 );
                return new String(result).intern();
            }
        // Unlike the labelled cases, this path returns the superclass's String as is, with no new
        // String(...) or intern(). Whether repeated calls return the same object is therefore up
        // to that method.
        default:
            // Every code without a label above goes to the superclass method getStatusCodeString with the same
            // value. That includes 0, negative codes, and the gaps between the listed codes.
            return com.google.android.gms.common.api.CommonStatusCodes.getStatusCodeString(statusCode);
        }
    }

    /**
     * Passes statusCode through unchanged and looks up the message with getStatusMessage, so any
     * code is accepted here, listed or not; unlisted ones get the superclass's text. The
     * two-argument Status constructor attaches no PendingIntent, so the result reports no
     * resolution. createStatus below is the variant that attaches one.
     */
    public static Status createInternalErrorStatus(int statusCode) {
        // The message is recomputed on every call. For listed codes, intern() keeps the String
        // itself shared, but the char array is rebuilt each time.
        return new Status(statusCode, getStatusMessage(statusCode));
    }

    /**
     * Same lookup as createInternalErrorStatus, with the caller's PendingIntent stored in the
     * Status so the caller can start the resolution it carries. The message depends only on
     * statusCode, never on the intent.
     */
    public static Status createStatus(int statusCode, PendingIntent pendingIntent) {
        return new Status(statusCode, getStatusMessage(statusCode), pendingIntent);
    }

    // Each decoder below rebuilds one encoded message from the given seed.
    private static char[] decodeMessage26540(int seed) {
        // Called only from the 26540 case. The root result[10] is 0xffffcd99 XOR seed cast to
        // char, so only bits 0–15 of either operand count. result[0] = root^15 and result[6] =
        // result[0]^15, so result[6] repeats the root, and result[16] copies result[5]. A seed
        // other than the one the switch computes would change each slot by the same XOR.
        char[] result = new char[19];
        result[10] = (char) (0xffffcd99 ^ seed);
        result[5] = (char) ( result[10] ^ 13 );
        result[0] = (char) ( result[10] ^ 15 );
        result[16] = (char) ( result[5] ^ 0 );
        result[4] = (char) ( result[0] ^ 21 );
        result[6] = (char) ( result[0] ^ 15 );
        result[1] = (char) ( result[0] ^ 28 );
        result[18] = (char) ( result[0] ^ 20 );
        result[3] = (char) ( result[4] ^ 28 );
        result[14] = (char) ( result[16] ^ 7 );
        result[15] = (char) ( result[0] ^ 25 );
        result[9] = (char) ( result[0] ^ 18 );
        result[11] = (char) ( result[18] ^ 22 );
        result[13] = (char) ( result[0] ^ 1 );
        result[8] = (char) ( result[1] ^ 3 );
        result[7] = (char) ( result[6] ^ 16 );
        result[17] = (char) ( result[16] ^ 23 );
        result[2] = (char) ( result[13] ^ 16 );
        result[12] = (char) ( result[9] ^ 7 );
        // The array goes back to getStatusMessage, which copies it into a String. Nothing else
        // holds it, so it becomes garbage after that.
        return result;
    }

    /**
     * 30-character array rooted at result[17] = 0x3ef1 ^ seed. result[15] copies result[2],
     * result[10] and result[19] are both result[2]^20, and result[3] and result[14] are both
     * result[10]^21. Because result[11] = result[13]^17 and result[20] = result[11]^17, result[20]
     * equals result[13]. Likewise result[25] = result[21]^16 equals result[11].
     */
    private static char[] decodeMessage26624(int seed) {
        char[] result = new char[30];
        result[17] = (char) (0x3ef1 ^ seed);
        result[2] = (char) ( result[17] ^ 7 );
        result[8] = (char) ( result[17] ^ 6 );
        result[19] = (char) ( result[2] ^ 20 );
        result[6] = (char) ( result[17] ^ 22 );
        result[7] = (char) ( result[19] ^ 30 );
        result[13] = (char) ( result[7] ^ 26 );
        result[10] = (char) ( result[2] ^ 20 );
        result[23] = (char) ( result[7] ^ 11 );
        result[0] = (char) ( result[8] ^ 19 );
        result[15] = (char) ( result[2] ^ 0 );
        result[27] = (char) ( result[0] ^ 4 );
        result[16] = (char) ( result[13] ^ 11 );
        result[9] = (char) ( result[0] ^ 14 );
        result[14] = (char) ( result[10] ^ 21 );
        result[11] = (char) ( result[13] ^ 17 );
        result[24] = (char) ( result[19] ^ 15 );
        result[21] = (char) ( result[11] ^ 16 );
        result[22] = (char) ( result[6] ^ 7 );
        result[29] = (char) ( result[21] ^ 7 );
        result[1] = (char) ( result[24] ^ 22 );
        result[20] = (char) ( result[11] ^ 17 );
        result[26] = (char) ( result[2] ^ 22 );
        result[4] = (char) ( result[17] ^ 12 );
        result[5] = (char) ( result[27] ^ 13 );
        result[28] = (char) ( result[6] ^ 26 );
        result[25] = (char) ( result[21] ^ 16 );
        result[3] = (char) ( result[10] ^ 21 );
        result[12] = (char) ( result[14] ^ 6 );
        result[18] = (char) ( result[19] ^ 17 );
        return result;
    }

    /**
     * 16-character array rooted at result[6] = 0x73f ^ seed. result[12] copies result[8].
     * result[9] = result[15]^26 equals result[5], since result[15] was result[5]^26.
     */
    private static char[] decodeMessage26620(int seed) {
        char[] result = new char[16];
        result[6] = (char) (0x73f ^ seed);
        result[4] = (char) ( result[6] ^ 1 );
        result[5] = (char) ( result[4] ^ 16 );
        result[11] = (char) ( result[6] ^ 13 );
        result[8] = (char) ( result[6] ^ 26 );
        result[12] = (char) ( result[8] ^ 0 );
        result[10] = (char) ( result[12] ^ 21 );
        result[3] = (char) ( result[10] ^ 4 );
        result[2] = (char) ( result[8] ^ 16 );
        result[15] = (char) ( result[5] ^ 26 );
        result[9] = (char) ( result[15] ^ 26 );
        result[7] = (char) ( result[8] ^ 27 );
        result[13] = (char) ( result[7] ^ 6 );
        result[0] = (char) ( result[12] ^ 2 );
        result[14] = (char) ( result[9] ^ 9 );
        result[1] = (char) ( result[6] ^ 7 );
        return result;
    }

    /**
     * 14-character array rooted at result[4] = 0x2c56 ^ seed. The first three derived slots take
     * the root directly (^18, ^16 and ^24), and result[11] = result[0]^18 = v^24^18 = v^10.
     */
    private static char[] decodeMessage26509(int seed) {
        char[] result = new char[14];
        result[4] = (char) (0x2c56 ^ seed);
        result[2] = (char) ( result[4] ^ 18 );
        result[10] = (char) ( result[4] ^ 16 );
        result[0] = (char) ( result[4] ^ 24 );
        result[11] = (char) ( result[0] ^ 18 );
        result[6] = (char) ( result[11] ^ 26 );
        result[5] = (char) ( result[10] ^ 1 );
        result[12] = (char) ( result[6] ^ 1 );
        result[3] = (char) ( result[6] ^ 10 );
        result[7] = (char) ( result[12] ^ 26 );
        result[8] = (char) ( result[5] ^ 17 );
        result[13] = (char) ( result[6] ^ 11 );
        result[9] = (char) ( result[13] ^ 2 );
        result[1] = (char) ( result[12] ^ 15 );
        return result;
    }

    /**
     * 21-character array rooted at result[15]. The constant 0xffffe8c2 has its upper 16 bits set,
     * but the char cast drops them. result[3] = v^24 and result[4] = result[3]^24 = v. result[0]
     * and result[14] are both result[3]^25, and result[2] and result[19] are both result[20]^21.
     */
    private static char[] decodeMessage26504(int seed) {
        char[] result = new char[21];
        result[15] = (char) (0xffffe8c2 ^ seed);
        result[3] = (char) ( result[15] ^ 24 );
        result[0] = (char) ( result[3] ^ 25 );
        result[14] = (char) ( result[3] ^ 25 );
        result[20] = (char) ( result[14] ^ 15 );
        result[2] = (char) ( result[20] ^ 21 );
        result[5] = (char) ( result[2] ^ 6 );
        result[12] = (char) ( result[20] ^ 19 );
        result[16] = (char) ( result[5] ^ 13 );
        result[6] = (char) ( result[2] ^ 31 );
        result[13] = (char) ( result[2] ^ 11 );
        result[7] = (char) ( result[6] ^ 20 );
        result[4] = (char) ( result[3] ^ 24 );
        result[1] = (char) ( result[6] ^ 14 );
        result[18] = (char) ( result[6] ^ 10 );
        result[8] = (char) ( result[3] ^ 18 );
        result[17] = (char) ( result[14] ^ 10 );
        result[19] = (char) ( result[20] ^ 21 );
        result[9] = (char) ( result[3] ^ 5 );
        result[11] = (char) ( result[9] ^ 29 );
        result[10] = (char) ( result[0] ^ 28 );
        return result;
    }

    /**
     * 23-character array rooted at result[6]. result[4] copies the root, result[18] = result[4]^28
     * = v^28, and result[15] copies result[18]. The chain result[15] → result[10] → result[11] →
     * result[1] → result[17] → result[0] → result[2] takes six more XORs, so its order cannot be
     * shuffled.
     */
    private static char[] decodeMessage26626(int seed) {
        char[] result = new char[23];
        result[6] = (char) (0xffffe336 ^ seed);
        result[4] = (char) ( result[6] ^ 0 );
        result[14] = (char) ( result[6] ^ 6 );
        result[18] = (char) ( result[4] ^ 28 );
        result[7] = (char) ( result[6] ^ 26 );
        result[19] = (char) ( result[18] ^ 3 );
        result[9] = (char) ( result[18] ^ 12 );
        result[15] = (char) ( result[18] ^ 0 );
        result[10] = (char) ( result[15] ^ 28 );
        result[11] = (char) ( result[10] ^ 9 );
        result[16] = (char) ( result[15] ^ 24 );
        result[1] = (char) ( result[11] ^ 15 );
        result[17] = (char) ( result[1] ^ 22 );
        result[0] = (char) ( result[17] ^ 9 );
        result[12] = (char) ( result[7] ^ 10 );
        result[2] = (char) ( result[0] ^ 18 );
        result[20] = (char) ( result[17] ^ 30 );
        result[21] = (char) ( result[19] ^ 19 );
        result[3] = (char) ( result[18] ^ 22 );
        result[5] = (char) ( result[16] ^ 20 );
        result[22] = (char) ( result[7] ^ 16 );
        result[8] = (char) ( result[10] ^ 27 );
        result[13] = (char) ( result[11] ^ 2 );
        return result;
    }

    /**
     * 22-character array rooted at result[17] = 0xffffccdf ^ seed. result[13] = v^12 and result[1]
     * copies it. result[3] = result[13]^12 = v, so result[3] repeats the root too.
     */
    private static char[] decodeMessage26622(int seed) {
        char[] result = new char[22];
        result[17] = (char) (0xffffccdf ^ seed);
        result[12] = (char) ( result[17] ^ 22 );
        result[13] = (char) ( result[17] ^ 12 );
        result[19] = (char) ( result[13] ^ 27 );
        result[1] = (char) ( result[13] ^ 0 );
        result[4] = (char) ( result[12] ^ 28 );
        result[3] = (char) ( result[13] ^ 12 );
        result[18] = (char) ( result[12] ^ 1 );
        result[20] = (char) ( result[3] ^ 10 );
        result[15] = (char) ( result[3] ^ 11 );
        result[0] = (char) ( result[4] ^ 25 );
        result[9] = (char) ( result[15] ^ 3 );
        result[14] = (char) ( result[15] ^ 1 );
        result[7] = (char) ( result[1] ^ 12 );
        result[6] = (char) ( result[3] ^ 21 );
        result[2] = (char) ( result[7] ^ 1 );
        result[8] = (char) ( result[4] ^ 29 );
        result[11] = (char) ( result[0] ^ 5 );
        result[16] = (char) ( result[11] ^ 12 );
        result[10] = (char) ( result[20] ^ 6 );
        result[21] = (char) ( result[7] ^ 23 );
        result[5] = (char) ( result[4] ^ 16 );
        return result;
    }

    /**
     * 32-character array rooted at result[6]. result[1] and result[30] are both v^14, result[27]
     * copies result[1], and result[9] copies result[28]. Slot 0 is filled late, from result[1]^11.
     */
    private static char[] decodeMessage26505(int seed) {
        char[] result = new char[32];
        result[6] = (char) (0xffff87be ^ seed);
        result[22] = (char) ( result[6] ^ 5 );
        result[18] = (char) ( result[22] ^ 15 );
        result[31] = (char) ( result[22] ^ 10 );
        result[28] = (char) ( result[18] ^ 19 );
        result[29] = (char) ( result[22] ^ 28 );
        result[24] = (char) ( result[28] ^ 22 );
        result[23] = (char) ( result[28] ^ 13 );
        result[15] = (char) ( result[18] ^ 17 );
        result[1] = (char) ( result[6] ^ 14 );
        result[16] = (char) ( result[28] ^ 23 );
        result[12] = (char) ( result[23] ^ 13 );
        result[25] = (char) ( result[31] ^ 1 );
        result[19] = (char) ( result[22] ^ 26 );
        result[30] = (char) ( result[6] ^ 14 );
        result[5] = (char) ( result[6] ^ 25 );
        result[2] = (char) ( result[29] ^ 6 );
        result[13] = (char) ( result[6] ^ 20 );
        result[0] = (char) ( result[1] ^ 11 );
        result[27] = (char) ( result[1] ^ 0 );
        result[4] = (char) ( result[23] ^ 16 );
        result[9] = (char) ( result[28] ^ 0 );
        result[17] = (char) ( result[30] ^ 23 );
        result[20] = (char) ( result[19] ^ 29 );
        result[8] = (char) ( result[4] ^ 10 );
        result[14] = (char) ( result[27] ^ 10 );
        result[21] = (char) ( result[9] ^ 29 );
        result[10] = (char) ( result[25] ^ 23 );
        result[3] = (char) ( result[20] ^ 30 );
        result[7] = (char) ( result[10] ^ 13 );
        result[26] = (char) ( result[21] ^ 9 );
        result[11] = (char) ( result[20] ^ 6 );
        return result;
    }

    /**
     * 17-character array rooted at result[14] = 0x3d89 ^ seed. result[8] = v^29 and result[3] =
     * result[8]^16 = v^13. result[5] copies result[11].
     */
    private static char[] decodeMessage26508(int seed) {
        char[] result = new char[17];
        result[14] = (char) (0x3d89 ^ seed);
        result[7] = (char) ( result[14] ^ 17 );
        result[8] = (char) ( result[14] ^ 29 );
        result[3] = (char) ( result[8] ^ 16 );
        result[1] = (char) ( result[14] ^ 2 );
        result[12] = (char) ( result[8] ^ 8 );
        result[11] = (char) ( result[3] ^ 22 );
        result[5] = (char) ( result[11] ^ 0 );
        result[9] = (char) ( result[12] ^ 9 );
        result[13] = (char) ( result[1] ^ 5 );
        result[10] = (char) ( result[5] ^ 15 );
        result[2] = (char) ( result[7] ^ 19 );
        result[6] = (char) ( result[11] ^ 26 );
        result[16] = (char) ( result[10] ^ 2 );
        result[4] = (char) ( result[16] ^ 9 );
        result[0] = (char) ( result[1] ^ 17 );
        result[15] = (char) ( result[11] ^ 12 );
        return result;
    }

    /**
     * 15-character array rooted at result[12]. result[3] = v^6, and result[4] and result[8] are
     * both result[3]^28. result[14] = result[8]^21, and result[1] and result[11] are both
     * result[14]^28.
     */
    private static char[] decodeMessage26541(int seed) {
        char[] result = new char[15];
        result[12] = (char) (0x4456 ^ seed);
        result[3] = (char) ( result[12] ^ 6 );
        result[8] = (char) ( result[3] ^ 28 );
        result[14] = (char) ( result[8] ^ 21 );
        result[4] = (char) ( result[3] ^ 28 );
        result[2] = (char) ( result[14] ^ 17 );
        result[11] = (char) ( result[14] ^ 28 );
        result[10] = (char) ( result[14] ^ 21 );
        result[0] = (char) ( result[8] ^ 21 );
        result[6] = (char) ( result[11] ^ 19 );
        result[5] = (char) ( result[4] ^ 23 );
        result[13] = (char) ( result[5] ^ 7 );
        result[1] = (char) ( result[14] ^ 28 );
        result[9] = (char) ( result[6] ^ 9 );
        result[7] = (char) ( result[12] ^ 19 );
        return result;
    }

    /**
     * 24-character array rooted at result[4] = 0x7cbd ^ seed. result[7] copies result[19],
     * result[10] copies result[9], result[22] copies result[2] and result[23] copies result[16],
     * so four positions are plain copies of earlier ones.
     */
    private static char[] decodeMessage26503(int seed) {
        char[] result = new char[24];
        result[4] = (char) (0x7cbd ^ seed);
        result[0] = (char) ( result[4] ^ 1 );
        result[20] = (char) ( result[0] ^ 10 );
        result[21] = (char) ( result[0] ^ 15 );
        result[2] = (char) ( result[0] ^ 26 );
        result[19] = (char) ( result[4] ^ 16 );
        result[7] = (char) ( result[19] ^ 0 );
        result[9] = (char) ( result[21] ^ 19 );
        result[10] = (char) ( result[9] ^ 0 );
        result[16] = (char) ( result[9] ^ 19 );
        result[15] = (char) ( result[10] ^ 6 );
        result[17] = (char) ( result[7] ^ 19 );
        result[22] = (char) ( result[2] ^ 0 );
        result[1] = (char) ( result[9] ^ 23 );
        result[14] = (char) ( result[1] ^ 22 );
        result[13] = (char) ( result[22] ^ 11 );
        result[3] = (char) ( result[20] ^ 19 );
        result[5] = (char) ( result[19] ^ 13 );
        result[23] = (char) ( result[16] ^ 0 );
        result[8] = (char) ( result[21] ^ 4 );
        result[18] = (char) ( result[14] ^ 22 );
        result[6] = (char) ( result[21] ^ 10 );
        result[12] = (char) ( result[17] ^ 30 );
        result[11] = (char) ( result[5] ^ 29 );
        return result;
    }

    /**
     * 19-character array rooted at result[10] = 0xffffb767 ^ seed. result[4] copies result[8].
     * result[11] = v^6, result[12] = result[11]^2 = v^4, and then result[1] = result[12]^12 = v^8.
     */
    private static char[] decodeMessage26623(int seed) {
        char[] result = new char[19];
        result[10] = (char) (0xffffb767 ^ seed);
        result[17] = (char) ( result[10] ^ 14 );
        result[11] = (char) ( result[10] ^ 6 );
        result[18] = (char) ( result[11] ^ 21 );
        result[9] = (char) ( result[10] ^ 19 );
        result[6] = (char) ( result[17] ^ 28 );
        result[8] = (char) ( result[6] ^ 28 );
        result[2] = (char) ( result[10] ^ 5 );
        result[7] = (char) ( result[11] ^ 19 );
        result[14] = (char) ( result[17] ^ 10 );
        result[13] = (char) ( result[14] ^ 26 );
        result[3] = (char) ( result[18] ^ 23 );
        result[4] = (char) ( result[8] ^ 0 );
        result[15] = (char) ( result[6] ^ 1 );
        result[0] = (char) ( result[9] ^ 4 );
        result[16] = (char) ( result[17] ^ 29 );
        result[12] = (char) ( result[11] ^ 2 );
        result[1] = (char) ( result[12] ^ 12 );
        result[5] = (char) ( result[10] ^ 30 );
        return result;
    }

    /**
     * 20-character array rooted at result[17] = 0x2e0d ^ seed. result[2] and result[11] are both
     * result[14]^5, and result[16] copies result[1]. result[1] itself comes from result[13]^22,
     * four XORs below the root through result[6] and result[8].
     */
    private static char[] decodeMessage26507(int seed) {
        char[] result = new char[20];
        result[17] = (char) (0x2e0d ^ seed);
        result[6] = (char) ( result[17] ^ 9 );
        result[14] = (char) ( result[17] ^ 10 );
        result[0] = (char) ( result[6] ^ 9 );
        result[5] = (char) ( result[6] ^ 22 );
        result[8] = (char) ( result[6] ^ 6 );
        result[9] = (char) ( result[14] ^ 14 );
        result[2] = (char) ( result[14] ^ 5 );
        result[10] = (char) ( result[2] ^ 6 );
        result[19] = (char) ( result[0] ^ 8 );
        result[4] = (char) ( result[2] ^ 13 );
        result[11] = (char) ( result[14] ^ 5 );
        result[13] = (char) ( result[8] ^ 28 );
        result[1] = (char) ( result[13] ^ 22 );
        result[3] = (char) ( result[1] ^ 12 );
        result[15] = (char) ( result[9] ^ 9 );
        result[12] = (char) ( result[2] ^ 8 );
        result[18] = (char) ( result[2] ^ 6 );
        result[7] = (char) ( result[6] ^ 26 );
        result[16] = (char) ( result[1] ^ 0 );
        return result;
    }

    /**
     * 17-character array rooted at result[9] = 0x136a ^ seed. result[6] copies the root, and
     * result[2] and result[16] are both result[6]^17 = v^17.
     */
    private static char[] decodeMessage26621(int seed) {
        char[] result = new char[17];
        result[9] = (char) (0x136a ^ seed);
        result[6] = (char) ( result[9] ^ 0 );
        result[10] = (char) ( result[9] ^ 5 );
        result[16] = (char) ( result[6] ^ 17 );
        result[15] = (char) ( result[10] ^ 21 );
        result[12] = (char) ( result[15] ^ 10 );
        result[8] = (char) ( result[10] ^ 3 );
        result[4] = (char) ( result[16] ^ 11 );
        result[7] = (char) ( result[4] ^ 1 );
        result[2] = (char) ( result[6] ^ 17 );
        result[14] = (char) ( result[2] ^ 16 );
        result[5] = (char) ( result[9] ^ 10 );
        result[3] = (char) ( result[2] ^ 1 );
        result[13] = (char) ( result[8] ^ 1 );
        result[1] = (char) ( result[12] ^ 6 );
        result[0] = (char) ( result[5] ^ 9 );
        result[11] = (char) ( result[2] ^ 20 );
        return result;
    }

    /**
     * 24-character array rooted at result[7]. result[19] and result[13] copy the root, and
     * result[2] = v^12 with result[16] = result[2]^12 = v repeat it as well. result[22] =
     * result[18]^27 and result[3] = result[22]^27, so result[3] equals result[18]. result[10] and
     * result[23] are both result[20]^5.
     */
    private static char[] decodeMessage26520(int seed) {
        char[] result = new char[24];
        result[7] = (char) (0xffffc602 ^ seed);
        result[19] = (char) ( result[7] ^ 0 );
        result[8] = (char) ( result[19] ^ 12 );
        result[20] = (char) ( result[19] ^ 27 );
        result[2] = (char) ( result[7] ^ 12 );
        result[18] = (char) ( result[19] ^ 16 );
        result[16] = (char) ( result[2] ^ 12 );
        result[6] = (char) ( result[2] ^ 22 );
        result[14] = (char) ( result[7] ^ 16 );
        result[0] = (char) ( result[14] ^ 29 );
        result[23] = (char) ( result[20] ^ 5 );
        result[22] = (char) ( result[18] ^ 27 );
        result[3] = (char) ( result[22] ^ 27 );
        result[10] = (char) ( result[20] ^ 5 );
        result[4] = (char) ( result[16] ^ 19 );
        result[12] = (char) ( result[16] ^ 26 );
        result[1] = (char) ( result[7] ^ 26 );
        result[5] = (char) ( result[22] ^ 2 );
        result[11] = (char) ( result[22] ^ 24 );
        result[13] = (char) ( result[19] ^ 0 );
        result[17] = (char) ( result[11] ^ 2 );
        result[21] = (char) ( result[17] ^ 15 );
        result[9] = (char) ( result[11] ^ 24 );
        result[15] = (char) ( result[19] ^ 13 );
        return result;
    }

    /**
     * 30-character array rooted at result[27]. result[1], result[8] and result[28] are each v^9.
     * result[9] and result[5] copy result[17], and result[12] = result[20]^27 equals result[17],
     * since result[20] was result[17]^27. result[4] and result[14] are both result[6]^4, and
     * result[11] copies result[4].
     */
    private static char[] decodeMessage26506(int seed) {
        char[] result = new char[30];
        result[27] = (char) (0xffff9acf ^ seed);
        result[1] = (char) ( result[27] ^ 9 );
        result[10] = (char) ( result[27] ^ 30 );
        result[23] = (char) ( result[27] ^ 19 );
        result[28] = (char) ( result[27] ^ 9 );
        result[21] = (char) ( result[23] ^ 16 );
        result[13] = (char) ( result[1] ^ 26 );
        result[7] = (char) ( result[10] ^ 13 );
        result[22] = (char) ( result[1] ^ 11 );
        result[17] = (char) ( result[1] ^ 23 );
        result[9] = (char) ( result[17] ^ 0 );
        result[20] = (char) ( result[17] ^ 27 );
        result[12] = (char) ( result[20] ^ 27 );
        result[3] = (char) ( result[20] ^ 30 );
        result[6] = (char) ( result[22] ^ 5 );
        result[5] = (char) ( result[9] ^ 0 );
        result[2] = (char) ( result[21] ^ 27 );
        result[4] = (char) ( result[6] ^ 4 );
        result[14] = (char) ( result[6] ^ 4 );
        result[0] = (char) ( result[7] ^ 17 );
        result[19] = (char) ( result[12] ^ 6 );
        result[18] = (char) ( result[21] ^ 14 );
        result[8] = (char) ( result[27] ^ 9 );
        result[24] = (char) ( result[5] ^ 20 );
        result[11] = (char) ( result[4] ^ 0 );
        result[29] = (char) ( result[23] ^ 27 );
        result[25] = (char) ( result[9] ^ 19 );
        result[15] = (char) ( result[10] ^ 2 );
        result[26] = (char) ( result[14] ^ 6 );
        result[16] = (char) ( result[10] ^ 23 );
        return result;
    }

    /**
     * 25-character array rooted at result[20] = 0x4c60 ^ seed. result[5] and result[15] are both
     * result[11]^26. result[8] and result[13] are both result[19]^20, and result[18] copies
     * result[13].
     */
    private static char[] decodeMessage26502(int seed) {
        char[] result = new char[25];
        result[20] = (char) (0x4c60 ^ seed);
        result[3] = (char) ( result[20] ^ 16 );
        result[10] = (char) ( result[20] ^ 26 );
        result[7] = (char) ( result[3] ^ 23 );
        result[17] = (char) ( result[20] ^ 7 );
        result[11] = (char) ( result[7] ^ 28 );
        result[2] = (char) ( result[17] ^ 27 );
        result[21] = (char) ( result[11] ^ 7 );
        result[24] = (char) ( result[20] ^ 17 );
        result[14] = (char) ( result[21] ^ 10 );
        result[19] = (char) ( result[17] ^ 3 );
        result[1] = (char) ( result[21] ^ 5 );
        result[5] = (char) ( result[11] ^ 26 );
        result[13] = (char) ( result[19] ^ 20 );
        result[0] = (char) ( result[3] ^ 6 );
        result[8] = (char) ( result[19] ^ 20 );
        result[23] = (char) ( result[2] ^ 12 );
        result[22] = (char) ( result[21] ^ 27 );
        result[15] = (char) ( result[11] ^ 26 );
        result[16] = (char) ( result[5] ^ 11 );
        result[18] = (char) ( result[13] ^ 0 );
        result[9] = (char) ( result[10] ^ 12 );
        result[12] = (char) ( result[20] ^ 27 );
        result[6] = (char) ( result[18] ^ 26 );
        result[4] = (char) ( result[23] ^ 11 );
        return result;
    }

    /**
     * 23-character array rooted at result[13]. result[22] = v^24 is the base for result[7],
     * result[4], result[12] and result[14]. result[1] and result[20] are both result[9]^12.
     */
    private static char[] decodeMessage26625(int seed) {
        char[] result = new char[23];
        result[13] = (char) (0xffffd2fb ^ seed);
        result[17] = (char) ( result[13] ^ 11 );
        result[22] = (char) ( result[13] ^ 24 );
        result[7] = (char) ( result[22] ^ 11 );
        result[4] = (char) ( result[22] ^ 8 );
        result[15] = (char) ( result[4] ^ 14 );
        result[12] = (char) ( result[22] ^ 30 );
        result[19] = (char) ( result[15] ^ 19 );
        result[18] = (char) ( result[13] ^ 10 );
        result[21] = (char) ( result[15] ^ 15 );
        result[11] = (char) ( result[7] ^ 8 );
        result[0] = (char) ( result[7] ^ 26 );
        result[5] = (char) ( result[15] ^ 30 );
        result[8] = (char) ( result[12] ^ 11 );
        result[3] = (char) ( result[8] ^ 23 );
        result[9] = (char) ( result[15] ^ 4 );
        result[16] = (char) ( result[12] ^ 9 );
        result[2] = (char) ( result[4] ^ 11 );
        result[10] = (char) ( result[19] ^ 19 );
        result[1] = (char) ( result[9] ^ 12 );
        result[20] = (char) ( result[9] ^ 12 );
        result[6] = (char) ( result[9] ^ 4 );
        result[14] = (char) ( result[22] ^ 4 );
        return result;
    }

}
