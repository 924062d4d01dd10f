/*
 * Builds a fixed set of Google Play services Feature constants, each named by a string that is
 * rebuilt when the class loads from an integer seed. The static initializer passes a computed seed
 * to one private decoder, turns the returned char array into an interned String, and wraps it in a
 * Feature whose version is 1 or 2. The decoders depend only on their argument and share no state.
 * The one ordering rule is that allFeatures is assembled after every individual constant has been
 * assigned.
 */
package app.features;

import com.google.android.gms.common.Feature;

/**
 * Declared abstract and holding only static members, so it is not instantiated. Callers read the
 * public constants directly, and the first access to any of them runs the static initializer that
 * fills them all.
 */
public abstract class PlayFeatures{
// Each decoder rebuilds one obfuscated feature name from its seed by chained XORs.
private static char[]decodeFirst(int e2){char[] cArr=new char[44];cArr[33]=(char)(e2^0x3A46);cArr[43]=(char)(cArr[33]^0x10);cArr[38]=(char)(cArr[43]^0x1D);cArr[17]=(char)(cArr[33]^0x10);cArr[24]=(char)(cArr[17]^0x1C);cArr[22]=(char)(cArr[17]^0x0);cArr[18]=(char)(cArr[22]^0x7);cArr[9]=(char)(cArr[22]^0xA);cArr[31]=(char)(cArr[9]^0x1C);cArr[25]=(char)(cArr[24]^0x19);cArr[7]=(char)(cArr[18]^0x6);cArr[27]=(char)(cArr[33]^0x11);cArr[2]=(char)(cArr[27]^0x0);cArr[0]=(char)(cArr[7]^0x8);cArr[13]=(char)(cArr[27]^0x1B);cArr[29]=(char)(cArr[7]^0x10);cArr[32]=(char)(cArr[33]^0x3C);cArr[36]=(char)(cArr[33]^0x7);cArr[6]=(char)(cArr[17]^0x12);cArr[37]=(char)(cArr[6]^0x4);cArr[40]=(char)(cArr[13]^0x0);cArr[35]=(char)(cArr[24]^0xA);cArr[20]=(char)(cArr[33]^0x7);cArr[4]=(char)(cArr[7]^0x2D);cArr[16]=(char)(cArr[33]^0xA);cArr[11]=(char)(cArr[27]^0x13);cArr[42]=(char)(cArr[0]^0x16);cArr[19]=(char)(cArr[6]^0x3E);cArr[26]=(char)(cArr[24]^0xA);cArr[30]=(char)(cArr[2]^0x1E);cArr[5]=(char)(cArr[4]^0x2F);cArr[1]=(char)(cArr[2]^0x17);cArr[34]=(char)(cArr[33]^0x11);cArr[14]=(char)(cArr[4]^0x0);cArr[41]=(char)(cArr[19]^0x3E);cArr[8]=(char)(cArr[20]^0x10);cArr[23]=(char)(cArr[27]^0x11);cArr[12]=(char)(cArr[18]^0x4);cArr[10]=(char)(cArr[24]^0x30);cArr[39]=(char)(cArr[25]^0x2);cArr[15]=(char)(cArr[6]^0xD);cArr[28]=(char)(cArr[22]^0x12);cArr[3]=(char)(cArr[32]^0x30);cArr[21]=(char)(cArr[27]^0x1B);return cArr;}

/**
 * A 65-char variant seeded at slot 43. The cast to char keeps only the low 16 bits of e2 ^ 0x3841,
 * so only the seed's low half affects the output. Flipping one of those bits flips the same bit in
 * every derived slot, because each slot is the seed slot XORed with a fixed chain of constants.
 */
private static char[]decodeSecond(int e2){char[] cArr=new char[65];cArr[43]=(char)(e2^0x3841);cArr[64]=(char)(cArr[43]^0xD);cArr[17]=(char)(cArr[64]^0x33);cArr[31]=(char)(cArr[17]^0x3A);cArr[2]=(char)(cArr[31]^0x3A);cArr[7]=(char)(cArr[17]^0x0);cArr[41]=(char)(cArr[31]^0x4);cArr[39]=(char)(cArr[64]^0x1E);cArr[6]=(char)(cArr[39]^0x0);cArr[14]=(char)(cArr[2]^0x36);cArr[48]=(char)(cArr[6]^0x1E);cArr[57]=(char)(cArr[43]^0x4);cArr[3]=(char)(cArr[6]^0x7);cArr[35]=(char)(cArr[48]^0xF);cArr[46]=(char)(cArr[31]^0x4);cArr[5]=(char)(cArr[7]^0x3A);cArr[19]=(char)(cArr[7]^0x33);cArr[54]=(char)(cArr[6]^0x2D);cArr[61]=(char)(cArr[57]^0x11);cArr[30]=(char)(cArr[57]^0xD);cArr[23]=(char)(cArr[48]^0x3);cArr[56]=(char)(cArr[64]^0x1E);cArr[53]=(char)(cArr[6]^0x0);cArr[40]=(char)(cArr[41]^0x3E);cArr[58]=(char)(cArr[3]^0x11);cArr[9]=(char)(cArr[14]^0xC);cArr[49]=(char)(cArr[30]^0xD);cArr[13]=(char)(cArr[43]^0x18);cArr[63]=(char)(cArr[9]^0x4);cArr[26]=(char)(cArr[53]^0x2D);cArr[51]=(char)(cArr[58]^0x2);cArr[24]=(char)(cArr[39]^0x0);cArr[47]=(char)(cArr[40]^0x3D);cArr[16]=(char)(cArr[61]^0x13);cArr[0]=(char)(cArr[16]^0xE);cArr[28]=(char)(cArr[2]^0x2A);cArr[21]=(char)(cArr[17]^0x2B);cArr[15]=(char)(cArr[58]^0xA);cArr[45]=(char)(cArr[26]^0x33);cArr[34]=(char)(cArr[57]^0xC);cArr[33]=(char)(cArr[13]^0xD);cArr[60]=(char)(cArr[2]^0x31);cArr[42]=(char)(cArr[46]^0x17);cArr[12]=(char)(cArr[60]^0x8);cArr[50]=(char)(cArr[14]^0x36);cArr[4]=(char)(cArr[33]^0x7);cArr[59]=(char)(cArr[7]^0x3A);cArr[38]=(char)(cArr[14]^0x6);cArr[37]=(char)(cArr[7]^0x2B);cArr[11]=(char)(cArr[48]^0x5);cArr[25]=(char)(cArr[6]^0x1F);cArr[55]=(char)(cArr[5]^0x6);cArr[27]=(char)(cArr[30]^0x9);cArr[22]=(char)(cArr[60]^0x8);cArr[44]=(char)(cArr[15]^0x7);cArr[18]=(char)(cArr[9]^0x15);cArr[1]=(char)(cArr[41]^0x12);cArr[29]=(char)(cArr[30]^0x1C);cArr[20]=(char)(cArr[4]^0x12);cArr[8]=(char)(cArr[33]^0x2);cArr[10]=(char)(cArr[4]^0x1);cArr[62]=(char)(cArr[12]^0xF);cArr[52]=(char)(cArr[56]^0x1D);cArr[36]=(char)(cArr[34]^0x8);cArr[32]=(char)(cArr[8]^0x18);return cArr;}

/**
 * A 19-char variant seeded at slot 16. Every step is a XOR with a literal, so the same seed always
 * yields the same chars. That is what lets the static initializer rely on a stable name for each
 * Feature.
 */
private static char[]decodeThird(int e2){char[] cArr=new char[19];cArr[16]=(char)(e2^0x2490);cArr[1]=(char)(cArr[16]^0xC);cArr[8]=(char)(cArr[16]^0x1D);cArr[17]=(char)(cArr[8]^0x13);cArr[9]=(char)(cArr[16]^0x10);cArr[0]=(char)(cArr[9]^0x3);cArr[5]=(char)(cArr[17]^0x17);cArr[3]=(char)(cArr[1]^0xA);cArr[11]=(char)(cArr[9]^0x18);cArr[18]=(char)(cArr[0]^0x14);cArr[4]=(char)(cArr[16]^0x36);cArr[12]=(char)(cArr[16]^0x19);cArr[2]=(char)(cArr[0]^0x8);cArr[7]=(char)(cArr[9]^0xB);cArr[10]=(char)(cArr[11]^0x3E);cArr[15]=(char)(cArr[11]^0x12);cArr[13]=(char)(cArr[2]^0x1B);cArr[6]=(char)(cArr[13]^0x8);cArr[14]=(char)(cArr[9]^0x26);return cArr;}

/**
 * A 35-char variant seeded at slot 27. cArr[1] and cArr[26] are both cArr[27]^0x3A, and cArr[10]
 * is cArr[1]^0x3A, which cancels back to the seed char. So slot 10 always equals slot 27.
 */
private static char[]decodeFourth(int e2){char[] cArr=new char[35];cArr[27]=(char)(e2^0x1660);cArr[1]=(char)(cArr[27]^0x3A);cArr[15]=(char)(cArr[27]^0x3E);cArr[20]=(char)(cArr[1]^0xB);cArr[34]=(char)(cArr[20]^0x17);cArr[26]=(char)(cArr[27]^0x3A);cArr[24]=(char)(cArr[1]^0x4);cArr[18]=(char)(cArr[15]^0x9);cArr[5]=(char)(cArr[24]^0x11);cArr[6]=(char)(cArr[1]^0x4);cArr[3]=(char)(cArr[20]^0x1);cArr[23]=(char)(cArr[3]^0xC);cArr[12]=(char)(cArr[1]^0x15);cArr[28]=(char)(cArr[6]^0x11);cArr[29]=(char)(cArr[34]^0x18);cArr[30]=(char)(cArr[3]^0x1C);cArr[33]=(char)(cArr[6]^0x4);cArr[25]=(char)(cArr[33]^0x11);cArr[9]=(char)(cArr[20]^0x17);cArr[13]=(char)(cArr[5]^0x19);cArr[11]=(char)(cArr[27]^0x3E);cArr[7]=(char)(cArr[28]^0x2);cArr[4]=(char)(cArr[12]^0x2F);cArr[16]=(char)(cArr[30]^0x6);cArr[8]=(char)(cArr[3]^0x1B);cArr[2]=(char)(cArr[9]^0xB);cArr[32]=(char)(cArr[2]^0x19);cArr[17]=(char)(cArr[18]^0x1C);cArr[31]=(char)(cArr[11]^0x12);cArr[21]=(char)(cArr[26]^0x11);cArr[0]=(char)(cArr[26]^0x1F);cArr[19]=(char)(cArr[23]^0x6);cArr[10]=(char)(cArr[1]^0x3A);cArr[14]=(char)(cArr[29]^0x3E);cArr[22]=(char)(cArr[27]^0x36);return cArr;}

/**
 * A 31-char variant seeded at slot 8. 0xFFFFA54D is a negative int, but the char cast discards the
 * upper 16 bits of the XOR, so only its low half, 0xA54D, changes the result. cArr[1] and cArr[21]
 * are both cArr[29]^0x1E and are therefore always equal.
 */
private static char[]decodeFifth(int e2){char[] cArr=new char[31];cArr[8]=(char)(e2^0xFFFFA54D);cArr[3]=(char)(cArr[8]^0x13);cArr[29]=(char)(cArr[8]^0x9);cArr[1]=(char)(cArr[29]^0x1E);cArr[21]=(char)(cArr[29]^0x1E);cArr[6]=(char)(cArr[21]^0x17);cArr[12]=(char)(cArr[8]^0x15);cArr[24]=(char)(cArr[12]^0x15);cArr[26]=(char)(cArr[1]^0x6);cArr[18]=(char)(cArr[21]^0x6);cArr[14]=(char)(cArr[29]^0x33);cArr[11]=(char)(cArr[14]^0x3E);cArr[17]=(char)(cArr[6]^0x16);cArr[23]=(char)(cArr[18]^0x10);cArr[25]=(char)(cArr[18]^0x1A);cArr[20]=(char)(cArr[17]^0x10);cArr[9]=(char)(cArr[3]^0x12);cArr[7]=(char)(cArr[9]^0x3);cArr[4]=(char)(cArr[26]^0x1D);cArr[28]=(char)(cArr[9]^0x5);cArr[30]=(char)(cArr[14]^0x2C);cArr[16]=(char)(cArr[4]^0x0);cArr[2]=(char)(cArr[21]^0x1B);cArr[22]=(char)(cArr[3]^0x13);cArr[13]=(char)(cArr[23]^0xD);cArr[27]=(char)(cArr[26]^0x1D);cArr[10]=(char)(cArr[17]^0x2C);cArr[15]=(char)(cArr[8]^0x9);cArr[19]=(char)(cArr[13]^0x36);cArr[5]=(char)(cArr[4]^0x5);cArr[0]=(char)(cArr[8]^0x15);return cArr;}

/**
 * A 24-char variant seeded at slot 12. cArr[8] is cArr[12]^0x0 and cArr[1] is cArr[8]^0x0, so
 * slots 12, 8 and 1 always hold the same char. As with the other negative constants, only the low
 * 16 bits of 0xFFFFEC78 matter after the cast.
 */
private static char[]decodeSixth(int e2){char[] cArr=new char[24];cArr[12]=(char)(e2^0xFFFFEC78);cArr[8]=(char)(cArr[12]^0x0);cArr[9]=(char)(cArr[8]^0x13);cArr[20]=(char)(cArr[8]^0x3A);cArr[23]=(char)(cArr[20]^0x26);cArr[18]=(char)(cArr[8]^0xC);cArr[15]=(char)(cArr[12]^0x10);cArr[11]=(char)(cArr[12]^0x6);cArr[5]=(char)(cArr[11]^0x6);cArr[16]=(char)(cArr[23]^0x1B);cArr[17]=(char)(cArr[11]^0xF);cArr[7]=(char)(cArr[20]^0x3B);cArr[2]=(char)(cArr[20]^0x33);cArr[14]=(char)(cArr[17]^0x1C);cArr[1]=(char)(cArr[8]^0x0);cArr[13]=(char)(cArr[12]^0x3A);cArr[3]=(char)(cArr[16]^0x7);cArr[4]=(char)(cArr[16]^0x16);cArr[21]=(char)(cArr[20]^0x34);cArr[0]=(char)(cArr[3]^0x1);cArr[22]=(char)(cArr[16]^0x7);cArr[19]=(char)(cArr[0]^0x7);cArr[6]=(char)(cArr[16]^0x3D);cArr[10]=(char)(cArr[18]^0x0);return cArr;}

/**
 * A 28-char variant seeded at slot 4. cArr[19] and cArr[12] are both cArr[4]^0x2B. cArr[11] and
 * cArr[18] are cArr[19]^0x2B, which cancels back, so slots 11 and 18 always equal the seed slot 4.
 */
private static char[]decodeSeventh(int e2){char[] cArr=new char[28];cArr[4]=(char)(e2^0x2059);cArr[0]=(char)(cArr[4]^0x7);cArr[10]=(char)(cArr[4]^0x11);cArr[19]=(char)(cArr[4]^0x2B);cArr[8]=(char)(cArr[0]^0x1);cArr[11]=(char)(cArr[19]^0x2B);cArr[7]=(char)(cArr[8]^0x13);cArr[20]=(char)(cArr[10]^0x11);cArr[24]=(char)(cArr[7]^0x12);cArr[23]=(char)(cArr[0]^0x1D);cArr[21]=(char)(cArr[10]^0x17);cArr[27]=(char)(cArr[8]^0x0);cArr[14]=(char)(cArr[23]^0x7);cArr[22]=(char)(cArr[24]^0x12);cArr[1]=(char)(cArr[4]^0x0);cArr[3]=(char)(cArr[19]^0x2D);cArr[5]=(char)(cArr[24]^0x2C);cArr[12]=(char)(cArr[4]^0x2B);cArr[6]=(char)(cArr[20]^0x0);cArr[13]=(char)(cArr[27]^0x16);cArr[9]=(char)(cArr[22]^0x6);cArr[18]=(char)(cArr[19]^0x2B);cArr[26]=(char)(cArr[9]^0x2);cArr[25]=(char)(cArr[27]^0x14);cArr[16]=(char)(cArr[14]^0xC);cArr[15]=(char)(cArr[23]^0x1C);cArr[2]=(char)(cArr[21]^0x13);cArr[17]=(char)(cArr[9]^0x4);return cArr;}

/**
 * A 31-char variant seeded at slot 23, with only the low half of 0xFFFFC3E0 taking effect. cArr[4]
 * and cArr[10] are both cArr[18]^0x36. cArr[29] and cArr[21] are both cArr[27]^0x16, so each of
 * these pairs always matches.
 */
private static char[]decodeEighth(int e2){char[] cArr=new char[31];cArr[23]=(char)(e2^0xFFFFC3E0);cArr[5]=(char)(cArr[23]^0x2F);cArr[22]=(char)(cArr[23]^0x2D);cArr[16]=(char)(cArr[22]^0x17);cArr[30]=(char)(cArr[22]^0xB);cArr[18]=(char)(cArr[30]^0x10);cArr[2]=(char)(cArr[5]^0x2);cArr[4]=(char)(cArr[18]^0x36);cArr[10]=(char)(cArr[18]^0x36);cArr[27]=(char)(cArr[5]^0x3);cArr[29]=(char)(cArr[27]^0x16);cArr[26]=(char)(cArr[16]^0x16);cArr[21]=(char)(cArr[27]^0x16);cArr[8]=(char)(cArr[30]^0xD);cArr[12]=(char)(cArr[5]^0x0);cArr[11]=(char)(cArr[12]^0x11);cArr[20]=(char)(cArr[29]^0x11);cArr[19]=(char)(cArr[18]^0x1A);cArr[15]=(char)(cArr[30]^0xB);cArr[13]=(char)(cArr[26]^0x1A);cArr[17]=(char)(cArr[29]^0x2);cArr[3]=(char)(cArr[15]^0x1D);cArr[28]=(char)(cArr[15]^0x19);cArr[24]=(char)(cArr[3]^0x1F);cArr[1]=(char)(cArr[29]^0x0);cArr[9]=(char)(cArr[17]^0x1E);cArr[0]=(char)(cArr[23]^0x25);cArr[14]=(char)(cArr[15]^0x2D);cArr[25]=(char)(cArr[4]^0x3E);cArr[7]=(char)(cArr[29]^0x17);cArr[6]=(char)(cArr[12]^0x11);return cArr;}

/**
 * A 17-char variant seeded at slot 1. cArr[9] copies slot 1 via ^0x0, and cArr[2] and cArr[16] are
 * both cArr[9]^0x9. So slots 2 and 16 always hold the same char.
 */
private static char[]decodeNinth(int e2){char[] cArr=new char[17];cArr[1]=(char)(e2^0x144E);cArr[9]=(char)(cArr[1]^0x0);cArr[2]=(char)(cArr[9]^0x9);cArr[8]=(char)(cArr[1]^0x17);cArr[16]=(char)(cArr[9]^0x9);cArr[14]=(char)(cArr[8]^0x1B);cArr[10]=(char)(cArr[16]^0x8);cArr[12]=(char)(cArr[14]^0x7);cArr[5]=(char)(cArr[9]^0x0);cArr[6]=(char)(cArr[9]^0x3A);cArr[15]=(char)(cArr[16]^0xD);cArr[0]=(char)(cArr[15]^0x5);cArr[4]=(char)(cArr[12]^0x1A);cArr[11]=(char)(cArr[5]^0x0);cArr[7]=(char)(cArr[12]^0xD);cArr[3]=(char)(cArr[7]^0x6);cArr[13]=(char)(cArr[0]^0x10);return cArr;}

/**
 * A 50-char variant seeded at slot 32. cArr[7] and cArr[2] are both cArr[15]^0x31, and cArr[11],
 * cArr[44] and cArr[0] are all cArr[49]^0xC. Those groups stay equal for any seed.
 */
private static char[]decodeTenth(int e2){char[] cArr=new char[50];cArr[32]=(char)(e2^0x1EC6);cArr[49]=(char)(cArr[32]^0xB);cArr[6]=(char)(cArr[49]^0x17);cArr[21]=(char)(cArr[32]^0x1A);cArr[26]=(char)(cArr[32]^0x31);cArr[17]=(char)(cArr[49]^0x3A);cArr[42]=(char)(cArr[32]^0x18);cArr[15]=(char)(cArr[21]^0x1A);cArr[47]=(char)(cArr[17]^0x3D);cArr[4]=(char)(cArr[32]^0x1D);cArr[37]=(char)(cArr[49]^0x11);cArr[34]=(char)(cArr[26]^0x36);cArr[45]=(char)(cArr[15]^0x2);cArr[7]=(char)(cArr[15]^0x31);cArr[11]=(char)(cArr[49]^0xC);cArr[2]=(char)(cArr[15]^0x31);cArr[35]=(char)(cArr[26]^0x3C);cArr[29]=(char)(cArr[15]^0x1A);cArr[30]=(char)(cArr[17]^0x37);cArr[31]=(char)(cArr[11]^0xC);cArr[19]=(char)(cArr[29]^0x18);cArr[5]=(char)(cArr[47]^0x7);cArr[44]=(char)(cArr[49]^0xC);cArr[38]=(char)(cArr[11]^0x6);cArr[39]=(char)(cArr[45]^0x1E);cArr[12]=(char)(cArr[37]^0x12);cArr[3]=(char)(cArr[45]^0x19);cArr[13]=(char)(cArr[5]^0x1C);cArr[14]=(char)(cArr[35]^0xA);cArr[43]=(char)(cArr[45]^0xD);cArr[1]=(char)(cArr[12]^0x15);cArr[16]=(char)(cArr[15]^0x9);cArr[33]=(char)(cArr[38]^0x1B);cArr[41]=(char)(cArr[35]^0x2);cArr[28]=(char)(cArr[39]^0x7);cArr[9]=(char)(cArr[3]^0x10);cArr[36]=(char)(cArr[49]^0x4);cArr[0]=(char)(cArr[49]^0xC);cArr[25]=(char)(cArr[37]^0x19);cArr[8]=(char)(cArr[38]^0x19);cArr[22]=(char)(cArr[21]^0x12);cArr[27]=(char)(cArr[32]^0xF);cArr[10]=(char)(cArr[3]^0x7);cArr[23]=(char)(cArr[44]^0x6);cArr[40]=(char)(cArr[3]^0x2A);cArr[24]=(char)(cArr[31]^0x17);cArr[18]=(char)(cArr[29]^0x4);cArr[48]=(char)(cArr[32]^0x2);cArr[46]=(char)(cArr[2]^0x3E);cArr[20]=(char)(cArr[6]^0x13);return cArr;}

/**
 * A 23-char variant seeded at slot 4, using the low 16 bits of 0xFFFFB5A4. cArr[16] and cArr[1]
 * are cArr[4]^0x3A. cArr[14] is cArr[16]^0x3A, which cancels back to the seed, so slot 14 always
 * equals slot 4.
 */
private static char[]decodeEleventh(int e2){char[] cArr=new char[23];cArr[4]=(char)(e2^0xFFFFB5A4);cArr[16]=(char)(cArr[4]^0x3A);cArr[14]=(char)(cArr[16]^0x3A);cArr[22]=(char)(cArr[4]^0x2D);cArr[1]=(char)(cArr[4]^0x3A);cArr[3]=(char)(cArr[16]^0xA);cArr[19]=(char)(cArr[14]^0x2C);cArr[2]=(char)(cArr[22]^0x0);cArr[20]=(char)(cArr[2]^0x6);cArr[6]=(char)(cArr[2]^0x13);cArr[13]=(char)(cArr[6]^0x8);cArr[15]=(char)(cArr[20]^0x6);cArr[18]=(char)(cArr[6]^0x8);cArr[17]=(char)(cArr[14]^0x38);cArr[12]=(char)(cArr[19]^0x3);cArr[7]=(char)(cArr[15]^0x0);cArr[0]=(char)(cArr[12]^0xA);cArr[10]=(char)(cArr[3]^0x30);cArr[21]=(char)(cArr[20]^0x11);cArr[11]=(char)(cArr[2]^0x13);cArr[8]=(char)(cArr[15]^0x6);cArr[5]=(char)(cArr[4]^0x2F);cArr[9]=(char)(cArr[4]^0x26);return cArr;}

/**
 * A 33-char variant seeded at slot 15, which cArr[29] copies via ^0x0. cArr[22] and cArr[3] are
 * both cArr[7]^0x38, and cArr[0] is cArr[22]^0x38, so slot 0 always equals slot 7.
 */
private static char[]decodeTwelfth(int e2){char[] cArr=new char[33];cArr[15]=(char)(e2^0x2AD1);cArr[31]=(char)(cArr[15]^0x3A);cArr[29]=(char)(cArr[15]^0x0);cArr[16]=(char)(cArr[31]^0x1);cArr[4]=(char)(cArr[29]^0x30);cArr[7]=(char)(cArr[4]^0x8);cArr[27]=(char)(cArr[31]^0xC);cArr[1]=(char)(cArr[16]^0x1);cArr[22]=(char)(cArr[7]^0x38);cArr[25]=(char)(cArr[1]^0x7);cArr[8]=(char)(cArr[7]^0x2);cArr[14]=(char)(cArr[25]^0x7);cArr[28]=(char)(cArr[31]^0x6);cArr[23]=(char)(cArr[28]^0x13);cArr[12]=(char)(cArr[28]^0x2);cArr[0]=(char)(cArr[22]^0x38);cArr[9]=(char)(cArr[12]^0xF);cArr[18]=(char)(cArr[22]^0x29);cArr[17]=(char)(cArr[9]^0xB);cArr[2]=(char)(cArr[29]^0x2B);cArr[5]=(char)(cArr[28]^0x11);cArr[13]=(char)(cArr[22]^0x2B);cArr[19]=(char)(cArr[14]^0xC);cArr[10]=(char)(cArr[2]^0x11);cArr[32]=(char)(cArr[17]^0x1C);cArr[24]=(char)(cArr[28]^0x16);cArr[3]=(char)(cArr[7]^0x38);cArr[6]=(char)(cArr[32]^0x26);cArr[20]=(char)(cArr[18]^0x15);cArr[26]=(char)(cArr[3]^0x33);cArr[30]=(char)(cArr[13]^0x1F);cArr[21]=(char)(cArr[23]^0x15);cArr[11]=(char)(cArr[17]^0x17);return cArr;}

/**
 * A 29-char variant seeded at slot 28. Despite its name, it is the decoder the static block uses
 * for firstFeature. cArr[20] and cArr[6] are both cArr[28]^0x2D and always match.
 */
private static char[]decodeFirstAlt(int e2){char[] cArr=new char[29];cArr[28]=(char)(e2^0x735E);cArr[0]=(char)(cArr[28]^0x11);cArr[2]=(char)(cArr[28]^0x1C);cArr[14]=(char)(cArr[2]^0xA);cArr[20]=(char)(cArr[28]^0x2D);cArr[9]=(char)(cArr[2]^0x1C);cArr[12]=(char)(cArr[20]^0x2B);cArr[6]=(char)(cArr[28]^0x2D);cArr[7]=(char)(cArr[14]^0x10);cArr[16]=(char)(cArr[14]^0x16);cArr[11]=(char)(cArr[12]^0x11);cArr[13]=(char)(cArr[20]^0x0);cArr[4]=(char)(cArr[7]^0x11);cArr[17]=(char)(cArr[11]^0x0);cArr[24]=(char)(cArr[20]^0x31);cArr[25]=(char)(cArr[4]^0x16);cArr[22]=(char)(cArr[16]^0x0);cArr[26]=(char)(cArr[12]^0x12);cArr[5]=(char)(cArr[14]^0x8);cArr[10]=(char)(cArr[6]^0x38);cArr[3]=(char)(cArr[17]^0x6);cArr[18]=(char)(cArr[2]^0xD);cArr[21]=(char)(cArr[13]^0x2B);cArr[1]=(char)(cArr[6]^0x3E);cArr[23]=(char)(cArr[7]^0x15);cArr[8]=(char)(cArr[23]^0x0);cArr[27]=(char)(cArr[26]^0x3);cArr[15]=(char)(cArr[28]^0x1B);cArr[19]=(char)(cArr[4]^0x11);return cArr;}

/**
 * A 12-char variant seeded at slot 3, with only the low half of 0xFFFFA982 mattering after the
 * cast. cArr[2] is cArr[7]^0x7 and cArr[11] is cArr[2]^0x7. The two XORs cancel, so slot 11 always
 * equals slot 7, and slot 6 copies slot 7 via ^0x0.
 */
private static char[]decodeFourteenth(int e2){char[] cArr=new char[12];cArr[3]=(char)(e2^0xFFFFA982);cArr[4]=(char)(cArr[3]^0x2F);cArr[8]=(char)(cArr[4]^0x1B);cArr[7]=(char)(cArr[4]^0x3);cArr[0]=(char)(cArr[8]^0xC);cArr[5]=(char)(cArr[0]^0x6);cArr[10]=(char)(cArr[4]^0x9);cArr[6]=(char)(cArr[7]^0x0);cArr[2]=(char)(cArr[7]^0x7);cArr[11]=(char)(cArr[2]^0x7);cArr[9]=(char)(cArr[4]^0x15);cArr[1]=(char)(cArr[2]^0x11);return cArr;}

/**
 * A 14-char variant seeded at slot 11, using the low 16 bits of 0xFFFFCA60. cArr[9] and cArr[10]
 * are both cArr[11]^0x18, so they always hold the same char.
 */
private static char[]decodeFifteenth(int e2){char[] cArr=new char[14];cArr[11]=(char)(e2^0xFFFFCA60);cArr[9]=(char)(cArr[11]^0x18);cArr[5]=(char)(cArr[9]^0x16);cArr[0]=(char)(cArr[11]^0x1E);cArr[10]=(char)(cArr[11]^0x18);cArr[7]=(char)(cArr[10]^0x3);cArr[6]=(char)(cArr[11]^0x34);cArr[13]=(char)(cArr[10]^0xA);cArr[2]=(char)(cArr[9]^0x17);cArr[8]=(char)(cArr[0]^0x14);cArr[1]=(char)(cArr[9]^0x3);cArr[12]=(char)(cArr[6]^0x3A);cArr[4]=(char)(cArr[10]^0x7);cArr[3]=(char)(cArr[1]^0x11);return cArr;}
  /**
   * Each of these constants is final and assigned exactly once in the static block. The decoder
   * used does not follow the naming order. For example, firstFeature comes from decodeFirstAlt and
   * secondFeature from decodeNinth.
   */
  public static final Feature firstFeature;
  public static final Feature secondFeature;
  public static final Feature thirdFeature;
  public static final Feature fourthFeature;
  public static final Feature fifthFeature;
  public static final Feature sixthFeature;
  public static final Feature seventhFeature;
  public static final Feature eighthFeature;
  public static final Feature ninthFeature;
  public static final Feature tenthFeature;
  public static final Feature eleventhFeature;
  public static final Feature twelfthFeature;
  public static final Feature thirteenthFeature;
  public static final Feature fourteenthFeature;
  public static final Feature fifteenthFeature;
  /**
   * Lists the fifteen constants in field order, first through fifteenth, rather than in the order
   * the decoders are called. It is built as the last statement so that no element captures a field
   * that is still null.
   */
  public static final Feature[] allFeatures;

static{
// Every line in this block repeats three steps. It computes a seed from a constant int expression,
// decodes it to chars, and interns the resulting String so that equal names share one instance.
// The String becomes the name passed to Feature(String, long), whose second argument is the
// feature version.
char[] str_c=decodeFirstAlt((0x791254c9 ^ 0x649b27bf) - 74);String firstname=new String(str_c).intern();firstFeature=new Feature(firstname,1);
// Here subtraction binds tighter than ^, so -11 - 193423994 is computed first and then XORed.
// 0x884c8150 has its high bit set, so as an int literal it is negative.
char[] str_d=decodeNinth(-11 - 193423994 ^ 0x884c8150);String secondname=new String(str_d).intern();secondFeature=new Feature(secondname,1);
// The parentheses force the XOR to run before adding 124. This is the reverse of the grouping on
// the previous line.
char[] str_e=decodeSixth((0x552bdded ^ 0x5655364c) + 124);String thirdname=new String(str_e).intern();thirdFeature=new Feature(thirdname,1);
// Subtracting a negative literal adds it: 597659178 + 1460444225 + 35 = 2058103438. That is below
// Integer.MAX_VALUE (2147483647), so the seed does not wrap.
char[] str_f=decodeTwelfth(597659178 - -1460444225 + 35);String fourthname=new String(str_f).intern();fourthFeature=new Feature(fourthname,1);
// Both operations are subtractions of smaller values from 1672368549, so the seed stays positive.
char[] str_g=decodeFourteenth(1672368549 - 936093616 - 24);String fifthname=new String(str_g).intern();fifthFeature=new Feature(fifthname,1);
char[] str_h=decodeFifteenth(-64 - 1692078396 ^ 0xe9cb248f);String sixthname=new String(str_h).intern();sixthFeature=new Feature(sixthname,1);
// seventhFeature takes its name from decodeSecond, and the next line pairs eighthFeature with
// decodeTenth.
char[] str_i=decodeSecond((0x65ab3a91 ^ 0x74410219) - 104);String seventhname=new String(str_i).intern();seventhFeature=new Feature(seventhname,1);
char[] str_j=decodeTenth((0x59da47b2 ^ 0x9a95890) - 122);String eighthname=new String(str_j).intern();eighthFeature=new Feature(eighthname,1);
// The first constant given version 2. As on the secondFeature line, 92 - 415273219 is evaluated
// before the XOR, so the XOR applies to that negative difference.
char[] str_k=decodeFifth(92 - 415273219 ^ 0xa618ca71);String ninthname=new String(str_k).intern();ninthFeature=new Feature(ninthname,2);
char[] str_l=decodeSeventh(1534826584 - 643725369 + 14);String tenthname=new String(str_l).intern();tenthFeature=new Feature(tenthname,1);
// 515876515 + 745017233 - 57 = 1260893691, which stays within int range. eleventhFeature also
// carries version 2.
char[] str_m=decodeEleventh(515876515 - -745017233 - 57);String eleventhname=new String(str_m).intern();eleventhFeature=new Feature(eleventhname,2);
// twelfthFeature and thirteenthFeature on the next line are both version 2. This brings the
// version-2 constants to ninth, eleventh, twelfth and thirteenth.
char[] str_n=decodeThird((0x44af7dc7 ^ 0x6ecd5940) + 114);String twelfthname=new String(str_n).intern();twelfthFeature=new Feature(twelfthname,2);
char[] str_o=decodeFirst((0x56205ec8 ^ 0x404664ba) - 77);String thirteenthname=new String(str_o).intern();thirteenthFeature=new Feature(thirteenthname,2);
// Uses a differently named buffer but the same steps as the lines above. 85543842 + 344509137 - 52
// = 430052927, which fits in an int.
char[] fourteenthnamebuff=decodeFourth(85543842 - -344509137 - 52);String fourteenthname=new String(fourteenthnamebuff).intern();fourteenthFeature=new Feature(fourteenthname,1);
// fifteenthFeature is decoded by decodeEighth and carries version 1.
char[] fifteenthnamebuff=decodeEighth((0x5551b651 ^ 0x713b75a6) - 56);String fifteenthname=new String(fifteenthnamebuff).intern();fifteenthFeature=new Feature(fifteenthname,1);
// Runs only after all fifteen fields above are set. The array therefore holds the same Feature
// instances the fields expose, in declaration order.
allFeatures=new Feature[]{ firstFeature, secondFeature, thirdFeature, fourthFeature, fifthFeature, sixthFeature, seventhFeature, eighthFeature, ninthFeature, tenthFeature, eleventhFeature, twelfthFeature, thirteenthFeature, fourteenthFeature, fifteenthFeature};
}
}
