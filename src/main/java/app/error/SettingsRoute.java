/*
 * Final exception constructed with a 100-character name from buildName and a null second argument
 * to BaseException. The name is rebuilt on each construction and then interned, so equal names
 * resolve to one pooled string.
 */
package app.error;

public final class SettingsRoute extends BaseException {
	public SettingsRoute() {
		super(buildName(), null);
	}

	/**
	 * Derives the name by chained XOR. Slot 41 is seeded from two constants, and each later
	 * assignment reads only slots written on earlier lines. The statement order is therefore a
	 * dependency order that must be kept when editing.
	 */
	private static String buildName() {
		// The String is built from the whole array, so its length is always 100 whatever values
		// the slots hold.
		char[] chars = new char[100];
		// Both constants share their upper 24 bits, which cancel in the XOR. Only a low-byte value
		// is left, so the char cast loses nothing.
		chars[41] = (char) (0xffffeab5 ^ 0xffffeac1);
		// XOR with 0 copies the source slot unchanged, as for slots 90, 70, 5, 42 and 12 further
		// down.
		chars[61] = (char) (chars[41] ^ 0x54);
		// Slots 76, 84 and 69 all take slot 41 XOR 0x11, so they hold the same char. Slots 61, 54
		// and 43 likewise all take slot 41 XOR 0x54.
		chars[76] = (char) (chars[41] ^ 0x11);
		chars[85] = (char) (chars[61] ^ 0x4e);
		chars[84] = (char) (chars[41] ^ 0x11);
		chars[73] = (char) (chars[61] ^ 0x53);
		chars[29] = (char) (chars[61] ^ 0x45);
		chars[23] = (char) (chars[41] ^ 0x10);
		chars[63] = (char) (chars[76] ^ 0xb);
		chars[54] = (char) (chars[41] ^ 0x54);
		chars[80] = (char) (chars[84] ^ 0x16);
		chars[86] = (char) (chars[61] ^ 0x54);
		chars[58] = (char) (chars[41] ^ 6);
		chars[15] = (char) (chars[76] ^ 0x45);
		chars[11] = (char) (chars[76] ^ 0x16);
		chars[53] = (char) (chars[15] ^ 0x45);
		chars[18] = (char) (chars[73] ^ 7);
		chars[37] = (char) (chars[29] ^ 0x10);
		chars[81] = (char) (chars[85] ^ 0xb);
		chars[0] = (char) (chars[37] ^ 0x20);
		chars[62] = (char) (chars[41] ^ 0x1d);
		chars[47] = (char) (chars[81] ^ 0xa);
		chars[90] = (char) (chars[73] ^ 0);
		chars[17] = (char) (chars[18] ^ 0x1b);
		chars[16] = (char) (chars[15] ^ 0x4e);
		chars[96] = (char) (chars[90] ^ 0x12);
		chars[35] = (char) (chars[41] ^ 0x1a);
		chars[82] = (char) (chars[37] ^ 7);
		chars[56] = (char) (chars[16] ^ 6);
		chars[36] = (char) (chars[82] ^ 1);
		chars[94] = (char) (chars[35] ^ 0x3c);
		chars[10] = (char) (chars[11] ^ 0x10);
		chars[91] = (char) (chars[56] ^ 0x46);
		chars[57] = (char) (chars[35] ^ 0xf);
		chars[22] = (char) (chars[61] ^ 0x41);
		chars[52] = (char) (chars[61] ^ 0x48);
		chars[65] = (char) (chars[35] ^ 0x1a);
		chars[26] = (char) (chars[47] ^ 0x4f);
		chars[59] = (char) (chars[0] ^ 0x30);
		chars[14] = (char) (chars[41] ^ 7);
		chars[43] = (char) (chars[41] ^ 0x54);
		chars[98] = (char) (chars[59] ^ 0x1c);
		chars[6] = (char) (chars[37] ^ 0x1b);
		chars[70] = (char) (chars[61] ^ 0);
		chars[87] = (char) (chars[15] ^ 0x52);
		chars[5] = (char) (chars[84] ^ 0);
		chars[21] = (char) (chars[54] ^ 0x45);
		chars[7] = (char) (chars[10] ^ 0x17);
		chars[72] = (char) (chars[22] ^ 0xf);
		chars[33] = (char) (chars[96] ^ 0x41);
		chars[42] = (char) (chars[47] ^ 0);
		chars[13] = (char) (chars[26] ^ 0x49);
		chars[67] = (char) (chars[59] ^ 0xb);
		chars[83] = (char) (chars[14] ^ 0x10);
		chars[48] = (char) (chars[67] ^ 5);
		chars[71] = (char) (chars[53] ^ 0xc);
		chars[49] = (char) (chars[23] ^ 1);
		chars[25] = (char) (chars[63] ^ 0x42);
		chars[38] = (char) (chars[6] ^ 0x1c);
		chars[95] = (char) (chars[11] ^ 0x16);
		chars[89] = (char) (chars[56] ^ 0xb);
		chars[24] = (char) (chars[67] ^ 0x17);
		chars[27] = (char) (chars[71] ^ 0x19);
		chars[93] = (char) (chars[96] ^ 0x12);
		chars[19] = (char) (chars[71] ^ 0x49);
		chars[92] = (char) (chars[14] ^ 0x1a);
		chars[12] = (char) (chars[33] ^ 0);
		chars[34] = (char) (chars[35] ^ 0xb);
		chars[44] = (char) (chars[96] ^ 8);
		chars[9] = (char) (chars[85] ^ 7);
		chars[3] = (char) (chars[24] ^ 0xb);
		chars[1] = (char) (chars[23] ^ 0x17);
		chars[97] = (char) (chars[81] ^ 1);
		chars[64] = (char) (chars[82] ^ 1);
		chars[20] = (char) (chars[1] ^ 1);
		chars[32] = (char) (chars[94] ^ 0x37);
		chars[8] = (char) (chars[72] ^ 0x1c);
		chars[68] = (char) (chars[82] ^ 0x11);
		chars[79] = (char) (chars[24] ^ 0x2c);
		chars[78] = (char) (chars[84] ^ 0x42);
		chars[77] = (char) (chars[53] ^ 0x45);
		chars[69] = (char) (chars[41] ^ 0x11);
		chars[60] = (char) (chars[98] ^ 0x1d);
		chars[51] = (char) (chars[90] ^ 7);
		chars[45] = (char) (chars[13] ^ 7);
		chars[88] = (char) (chars[89] ^ 0xa);
		chars[66] = (char) (chars[94] ^ 0x33);
		chars[31] = (char) (chars[9] ^ 0x1a);
		chars[46] = (char) (chars[90] ^ 5);
		chars[4] = (char) (chars[44] ^ 0xa);
		chars[55] = (char) (chars[77] ^ 0x53);
		chars[75] = (char) (chars[31] ^ 0x17);
		chars[2] = (char) (chars[16] ^ 0xb);
		chars[99] = (char) (chars[72] ^ 0x49);
		chars[39] = (char) (chars[63] ^ 0xb);
		chars[74] = (char) (chars[91] ^ 0x47);
		chars[30] = (char) (chars[27] ^ 0x11);
		chars[50] = (char) (chars[53] ^ 0x45);
		chars[40] = (char) (chars[27] ^ 0x50);
		chars[28] = (char) (chars[66] ^ 0xd);
		// Interning makes every call return the same pooled instance for this value.
		return new String(chars).intern();
	}
}
