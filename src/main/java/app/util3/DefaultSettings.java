/*
 * Builds a fresh map of default settings on each call: seven entries whose keys are computed
 * character by character and whose values are false, an empty string, zero three times, false
 * again and true. Each caller gets its own HashMap, so changing it does not affect later calls.
 * The map is raw, so values come back as Object and readers must cast to Boolean, String or
 * Integer according to the key.
 */
package app.util3;

import java.util.HashMap;
import java.util.Map;

public abstract class DefaultSettings {
	public static Map createDefaults() {
		// A new HashMap per call; entries are put in a fixed sequence, and if two computed keys
		// were ever equal the later put would replace the earlier value.
		final Map m = new HashMap();
		// Keys are assembled from obfuscated characters at runtime
		final char[] falseKey = new char[13];
		// In this array one seed slot comes from XOR of two constants and every other slot is
		// XORed from a slot set before it, so moving a line above the one it reads from would read
		// an unset slot, which holds char 0.
		falseKey[4] = (char) (0x7f20 ^ 0x7f4c);
		falseKey[6] = (char) (falseKey[4] ^ 0x20);
		falseKey[12] = (char) (falseKey[4] ^ 0xb);
		falseKey[0] = (char) (falseKey[4] ^ 9);
		falseKey[5] = (char) (falseKey[6] ^ 0x29);
		falseKey[1] = (char) (falseKey[4] ^ 2);
		// XOR with 0 copies a character, so slots 8 and 12 hold the same character.
		falseKey[8] = (char) (falseKey[12] ^ 0);
		falseKey[3] = (char) (falseKey[6] ^ 0x2e);
		falseKey[10] = (char) (falseKey[6] ^ 0x25);
		falseKey[9] = (char) (falseKey[10] ^ 0xe);
		falseKey[11] = (char) (falseKey[6] ^ 0x22);
		falseKey[7] = (char) (falseKey[9] ^ 8);
		falseKey[2] = (char) (falseKey[5] ^ 4);
		// Interning makes the key the canonical String instance, so comparisons by identity
		// against other interned copies of the same text also hold.
		m.put(new String(falseKey).intern(), Boolean.FALSE);
		final char[] emptyStringKey = new char[21];
		// Both constants have matching upper halves that cancel under XOR, and the cast to char
		// keeps only the low 16 bits, so only the low bits of the two constants decide the seed
		// character.
		emptyStringKey[5] = (char) (0xffffb8bb ^ 0xffffb8d2);
		emptyStringKey[15] = (char) (emptyStringKey[5] ^ 7);
		emptyStringKey[19] = (char) (emptyStringKey[15] ^ 0x27);
		emptyStringKey[10] = (char) (emptyStringKey[5] ^ 6);
		emptyStringKey[4] = (char) (emptyStringKey[10] ^ 9);
		emptyStringKey[1] = (char) (emptyStringKey[19] ^ 0x26);
		emptyStringKey[0] = (char) (emptyStringKey[4] ^ 8);
		emptyStringKey[14] = (char) (emptyStringKey[0] ^ 0xf);
		emptyStringKey[8] = (char) (emptyStringKey[19] ^ 0x3d);
		emptyStringKey[3] = (char) (emptyStringKey[4] ^ 0xf);
		emptyStringKey[16] = (char) (emptyStringKey[8] ^ 0x1a);
		emptyStringKey[9] = (char) (emptyStringKey[4] ^ 0xf);
		emptyStringKey[6] = (char) (emptyStringKey[1] ^ 0xc);
		emptyStringKey[11] = (char) (emptyStringKey[1] ^ 1);
		emptyStringKey[17] = (char) (emptyStringKey[14] ^ 4);
		emptyStringKey[20] = (char) (emptyStringKey[11] ^ 0xa);
		emptyStringKey[12] = (char) (emptyStringKey[15] ^ 0x2d);
		emptyStringKey[2] = (char) (emptyStringKey[1] ^ 0x1b);
		emptyStringKey[18] = (char) (emptyStringKey[15] ^ 2);
		emptyStringKey[7] = (char) (emptyStringKey[1] ^ 0xe);
		emptyStringKey[13] = (char) (emptyStringKey[12] ^ 0x2b);
		// The value is an empty string built from a zero-length char array and interned to the
		// canonical instance.
		m.put(new String(emptyStringKey).intern(), new String(new char[0]).intern());
		// Each key array has its own length (13, 21, 19, 16, 21, 23 and 23 characters in turn),
		// and that length must match the highest index written: a shorter array throws
		// ArrayIndexOutOfBoundsException, a longer one leaves trailing char 0 in the key.
		final char[] zeroKey = new char[19];
		// Here the seed is slot 15; slots 0 and 11 are XOR-0 copies of it, and slots 1 and 16 copy
		// slots 13 and 18, so these positions repeat characters.
		zeroKey[15] = (char) (0xffffc751 ^ 0xffffc73f);
		zeroKey[6] = (char) (zeroKey[15] ^ 0xd);
		zeroKey[13] = (char) (zeroKey[15] ^ 1);
		zeroKey[14] = (char) (zeroKey[15] ^ 0x1b);
		zeroKey[18] = (char) (zeroKey[13] ^ 0xb);
		zeroKey[4] = (char) (zeroKey[15] ^ 8);
		zeroKey[7] = (char) (zeroKey[15] ^ 0xf);
		zeroKey[9] = (char) (zeroKey[18] ^ 0xd);
		zeroKey[16] = (char) (zeroKey[18] ^ 0);
		zeroKey[12] = (char) (zeroKey[14] ^ 0x26);
		zeroKey[10] = (char) (zeroKey[14] ^ 0x1a);
		zeroKey[11] = (char) (zeroKey[15] ^ 0);
		zeroKey[3] = (char) (zeroKey[7] ^ 8);
		zeroKey[8] = (char) (zeroKey[3] ^ 0x1d);
		zeroKey[17] = (char) (zeroKey[12] ^ 0x1a);
		zeroKey[0] = (char) (zeroKey[15] ^ 0);
		zeroKey[5] = (char) (zeroKey[12] ^ 0x3a);
		zeroKey[2] = (char) (zeroKey[0] ^ 0x1a);
		zeroKey[1] = (char) (zeroKey[13] ^ 0);
		// Integer.valueOf(0) returns the cached boxed zero, so the three zero defaults share one
		// Integer object.
		m.put(new String(zeroKey).intern(), Integer.valueOf(0));
		final char[] secondZeroKey = new char[16];
		secondZeroKey[6] = (char) (0xffffb714 ^ 0xffffb777);
		secondZeroKey[4] = (char) (secondZeroKey[6] ^ 5);
		secondZeroKey[5] = (char) (secondZeroKey[6] ^ 0xa);
		secondZeroKey[7] = (char) (secondZeroKey[6] ^ 2);
		secondZeroKey[0] = (char) (secondZeroKey[7] ^ 0xf);
		secondZeroKey[11] = (char) (secondZeroKey[0] ^ 0);
		secondZeroKey[2] = (char) (secondZeroKey[5] ^ 0x1d);
		secondZeroKey[12] = (char) (secondZeroKey[7] ^ 0x28);
		secondZeroKey[8] = (char) (secondZeroKey[12] ^ 0x3d);
		secondZeroKey[10] = (char) (secondZeroKey[7] ^ 0xe);
		secondZeroKey[9] = (char) (secondZeroKey[5] ^ 0);
		secondZeroKey[15] = (char) (secondZeroKey[9] ^ 7);
		secondZeroKey[13] = (char) (secondZeroKey[10] ^ 0xc);
		secondZeroKey[14] = (char) (secondZeroKey[0] ^ 1);
		secondZeroKey[1] = (char) (secondZeroKey[10] ^ 0);
		secondZeroKey[3] = (char) (secondZeroKey[12] ^ 0x20);
		m.put(new String(secondZeroKey).intern(), Integer.valueOf(0));
		final char[] thirdZeroKey = new char[21];
		thirdZeroKey[3] = (char) (0x35f9 ^ 0x3590);
		thirdZeroKey[11] = (char) (thirdZeroKey[3] ^ 7);
		thirdZeroKey[8] = (char) (thirdZeroKey[11] ^ 0x1a);
		thirdZeroKey[4] = (char) (thirdZeroKey[8] ^ 0x12);
		thirdZeroKey[15] = (char) (thirdZeroKey[4] ^ 1);
		thirdZeroKey[12] = (char) (thirdZeroKey[8] ^ 0x38);
		thirdZeroKey[20] = (char) (thirdZeroKey[15] ^ 9);
		thirdZeroKey[0] = (char) (thirdZeroKey[8] ^ 0x1a);
		thirdZeroKey[1] = (char) (thirdZeroKey[4] ^ 9);
		thirdZeroKey[6] = (char) (thirdZeroKey[3] ^ 0xa);
		thirdZeroKey[5] = (char) (thirdZeroKey[6] ^ 0xa);
		thirdZeroKey[13] = (char) (thirdZeroKey[6] ^ 2);
		thirdZeroKey[10] = (char) (thirdZeroKey[13] ^ 0xe);
		thirdZeroKey[2] = (char) (thirdZeroKey[20] ^ 0x1a);
		thirdZeroKey[7] = (char) (thirdZeroKey[15] ^ 6);
		thirdZeroKey[16] = (char) (thirdZeroKey[5] ^ 0xc);
		thirdZeroKey[14] = (char) (thirdZeroKey[20] ^ 0x1c);
		thirdZeroKey[17] = (char) (thirdZeroKey[20] ^ 0x27);
		thirdZeroKey[18] = (char) (thirdZeroKey[14] ^ 0x11);
		thirdZeroKey[9] = (char) (thirdZeroKey[0] ^ 7);
		thirdZeroKey[19] = (char) (thirdZeroKey[9] ^ 6);
		m.put(new String(thirdZeroKey).intern(), Integer.valueOf(0));
		final char[] secondFalseKey = new char[23];
		secondFalseKey[8] = (char) (0x45bf ^ 0x45d9);
		secondFalseKey[17] = (char) (secondFalseKey[8] ^ 7);
		secondFalseKey[3] = (char) (secondFalseKey[17] ^ 0x14);
		secondFalseKey[7] = (char) (secondFalseKey[3] ^ 0x1c);
		secondFalseKey[18] = (char) (secondFalseKey[17] ^ 2);
		secondFalseKey[5] = (char) (secondFalseKey[3] ^ 0x19);
		secondFalseKey[4] = (char) (secondFalseKey[5] ^ 0xd);
		secondFalseKey[11] = (char) (secondFalseKey[3] ^ 0xc);
		secondFalseKey[0] = (char) (secondFalseKey[8] ^ 0xb);
		secondFalseKey[13] = (char) (secondFalseKey[3] ^ 0x19);
		secondFalseKey[1] = (char) (secondFalseKey[8] ^ 7);
		secondFalseKey[16] = (char) (secondFalseKey[17] ^ 0x13);
		secondFalseKey[12] = (char) (secondFalseKey[7] ^ 0xa);
		secondFalseKey[15] = (char) (secondFalseKey[16] ^ 0x26);
		secondFalseKey[21] = (char) (secondFalseKey[17] ^ 0xf);
		secondFalseKey[22] = (char) (secondFalseKey[5] ^ 0xb);
		secondFalseKey[19] = (char) (secondFalseKey[22] ^ 0xc);
		secondFalseKey[20] = (char) (secondFalseKey[11] ^ 0x10);
		secondFalseKey[6] = (char) (secondFalseKey[8] ^ 0x2a);
		secondFalseKey[10] = (char) (secondFalseKey[0] ^ 0xe);
		secondFalseKey[14] = (char) (secondFalseKey[8] ^ 3);
		secondFalseKey[9] = (char) (secondFalseKey[22] ^ 2);
		secondFalseKey[2] = (char) (secondFalseKey[1] ^ 0xf);
		m.put(new String(secondFalseKey).intern(), Boolean.FALSE);
		final char[] trueKey = new char[23];
		trueKey[20] = (char) (0x3522 ^ 0x354b);
		trueKey[15] = (char) (trueKey[20] ^ 0xf);
		trueKey[9] = (char) (trueKey[20] ^ 0x19);
		trueKey[19] = (char) (trueKey[9] ^ 4);
		trueKey[21] = (char) (trueKey[15] ^ 9);
		trueKey[6] = (char) (trueKey[21] ^ 0x26);
		trueKey[12] = (char) (trueKey[9] ^ 0x1f);
		trueKey[4] = (char) (trueKey[6] ^ 0x25);
		trueKey[3] = (char) (trueKey[9] ^ 0x12);
		trueKey[1] = (char) (trueKey[21] ^ 1);
		trueKey[7] = (char) (trueKey[6] ^ 0x27);
		trueKey[18] = (char) (trueKey[4] ^ 0xd);
		trueKey[11] = (char) (trueKey[20] ^ 0x27);
		trueKey[16] = (char) (trueKey[3] ^ 0xb);
		trueKey[14] = (char) (trueKey[12] ^ 6);
		trueKey[2] = (char) (trueKey[3] ^ 3);
		trueKey[5] = (char) (trueKey[12] ^ 0xa);
		trueKey[22] = (char) (trueKey[21] ^ 1);
		trueKey[17] = (char) (trueKey[2] ^ 2);
		trueKey[8] = (char) (trueKey[17] ^ 0x22);
		trueKey[0] = (char) (trueKey[14] ^ 0xc);
		trueKey[10] = (char) (trueKey[9] ^ 0);
		trueKey[13] = (char) (trueKey[5] ^ 0x11);
		m.put(new String(trueKey).intern(), Boolean.TRUE);
		// The map is returned as is and mutable; callers own it and may add or replace entries.
		return m;
	}
}
