/*
 * Final exception whose name is a 43-character string assembled at runtime by buildName and passed
 * to BaseException with a null second argument.
 */
package app.error;

public final class HomeRoute extends BaseException {
	public HomeRoute() {
		super(buildName(), null);
	}

	/**
	 * Fills the array in a fixed order. One slot comes from an XOR of two int constants, and each
	 * later slot is an already-filled slot XOR a small constant. Reordering the lines would make
	 * some of them read slots that are still zero.
	 */
	private static String buildName() {
		// Each of the 43 indices below is written exactly once.
		char[] chars = new char[43];
		chars[19] = (char) (0x391a ^ 0x3969);
		chars[12] = (char) (chars[19] ^ 0x53);
		chars[26] = (char) (chars[19] ^ 0);
		chars[8] = (char) (chars[26] ^ 0);
		chars[25] = (char) (chars[8] ^ 0x14);
		chars[1] = (char) (chars[19] ^ 0x1f);
		chars[35] = (char) (chars[8] ^ 0x1f);
		chars[4] = (char) (chars[26] ^ 0);
		chars[11] = (char) (chars[25] ^ 6);
		chars[24] = (char) (chars[35] ^ 2);
		chars[22] = (char) (chars[4] ^ 7);
		chars[17] = (char) (chars[8] ^ 0x17);
		chars[13] = (char) (chars[26] ^ 5);
		chars[18] = (char) (chars[19] ^ 0x53);
		chars[16] = (char) (chars[25] ^ 0xe);
		chars[14] = (char) (chars[35] ^ 0xd);
		chars[21] = (char) (chars[17] ^ 0x10);
		chars[15] = (char) (chars[17] ^ 8);
		chars[7] = (char) (chars[14] ^ 0x14);
		chars[29] = (char) (chars[25] ^ 0x47);
		chars[6] = (char) (chars[29] ^ 0);
		chars[31] = (char) (chars[18] ^ 0x52);
		chars[38] = (char) (chars[21] ^ 0x11);
		chars[30] = (char) (chars[29] ^ 0x4f);
		chars[42] = (char) (chars[24] ^ 0x40);
		chars[3] = (char) (chars[24] ^ 0xf);
		chars[32] = (char) (chars[31] ^ 0x52);
		chars[34] = (char) (chars[38] ^ 0x10);
		chars[36] = (char) (chars[17] ^ 1);
		chars[9] = (char) (chars[26] ^ 0x16);
		chars[0] = (char) (chars[6] ^ 0x70);
		chars[37] = (char) (chars[42] ^ 0x7d);
		chars[41] = (char) (chars[13] ^ 0x12);
		chars[28] = (char) (chars[42] ^ 0x4a);
		chars[27] = (char) (chars[11] ^ 0x28);
		chars[40] = (char) (chars[21] ^ 0x3d);
		chars[33] = (char) (chars[16] ^ 0x1b);
		chars[20] = (char) (chars[24] ^ 0xb);
		chars[2] = (char) (chars[33] ^ 0x17);
		chars[23] = (char) (chars[17] ^ 0xd);
		chars[5] = (char) (chars[37] ^ 0x36);
		chars[39] = (char) (chars[32] ^ 0x54);
		chars[10] = (char) (chars[22] ^ 0x54);
		// Interning returns the canonical pooled instance, so repeated constructions share one
		// String.
		return new String(chars).intern();
	}
}
