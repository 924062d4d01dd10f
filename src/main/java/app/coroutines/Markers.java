/*
 * Creates three ClientContext constants once, when the class is first initialized. Each one wraps
 * a short interned string computed at run time from XOR of char constants. In every array one seed
 * slot is set from two constants, and each other slot is derived from a slot assigned earlier, so
 * the assignment order inside each block must stay as written.
 */
package app.coroutines;

import context.ClientContext;

/**
 * Shared marker contexts.
 */
public abstract class Markers {

	public static final ClientContext markerA;

	public static final ClientContext markerB;

	public static final ClientContext markerC;

	static {
		// Four chars seeded at slot 0; slots 1, 2 and 3 each derive from slot 0.
		char[] markerAChars = new char[4];
		markerAChars[0] = (char) (0xffffd643 ^ 0xffffd60d);
		markerAChars[2] = (char) (markerAChars[0] ^ 2);
		markerAChars[1] = (char) (markerAChars[0] ^ 0x1b);
		markerAChars[3] = (char) (markerAChars[0] ^ 2);
		markerA = new ClientContext(new String(markerAChars).intern());

		// Thirteen chars seeded at slot 7. Each later line reads only slots filled above it; a
		// line that XORs with 0 copies its source slot unchanged.
		char[] markerBChars = new char[13];
		markerBChars[7] = (char) (0xffffa508 ^ 0xffffa549);
		markerBChars[3] = (char) (markerBChars[7] ^ 0xf);
		markerBChars[0] = (char) (markerBChars[7] ^ 0x14);
		markerBChars[12] = (char) (markerBChars[3] ^ 0xa);
		markerBChars[11] = (char) (markerBChars[3] ^ 0xb);
		markerBChars[10] = (char) (markerBChars[12] ^ 0x1e);
		markerBChars[5] = (char) (markerBChars[12] ^ 0x10);
		markerBChars[1] = (char) (markerBChars[3] ^ 0);
		markerBChars[6] = (char) (markerBChars[7] ^ 8);
		markerBChars[8] = (char) (markerBChars[10] ^ 0x16);
		markerBChars[4] = (char) (markerBChars[0] ^ 0x1c);
		markerBChars[9] = (char) (markerBChars[6] ^ 0);
		markerBChars[2] = (char) (markerBChars[5] ^ 0x1d);
		markerB = new ClientContext(new String(markerBChars).intern());

		// Four chars seeded at slot 1; slots 0, 2 and 3 each derive from slot 1.
		char[] markerCChars = new char[4];
		markerCChars[1] = (char) (0xffffe5c7 ^ 0xffffe588);
		markerCChars[3] = (char) (markerCChars[1] ^ 0xa);
		markerCChars[2] = (char) (markerCChars[1] ^ 1);
		markerCChars[0] = (char) (markerCChars[1] ^ 0xb);
		markerC = new ClientContext(new String(markerCChars).intern());
	}

}
