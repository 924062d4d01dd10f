/*
 * Wraps a map of option values inside a JSON object builder whose key comes from optionsKey(). The
 * constructor stores the flag under one key and putValue optionally stores an integer under
 * another. Both go into the same values map, and after each change the whole map is passed to
 * putObject again. Both keys are built char by char at run time, each char derived from one set
 * before it.
 */
package app.options

import app.core.shared.JsonObjectBuilder

/**
 * The builder's key is computed by optionsKey() before the init block runs, so it is fixed for the
 * life of the instance.
 */
class Options(flag: Boolean): JsonObjectBuilder(optionsKey()) {

	/**
	 * Shared between init and putValue, and handed to putObject after every change, so later puts
	 * land in the same map the builder was given.
	 */
	val values = HashMap<String, Any>()

	init {
		val boxedFlag = flag
		// Map key is assembled from XOR-ed chars at run time
		val keyChars = CharArray(9)
		// Seed char: every other char in this array is derived from it, directly or through a
		// chain.
		keyChars[7] = (0x6871 xor 0x681d).toChar()
		keyChars[5] = (keyChars[7].code xor 5).toChar()
		keyChars[2] = (keyChars[7].code xor 0x3a).toChar()
		keyChars[8] = (keyChars[2].code xor 0x33).toChar()
		keyChars[6] = (keyChars[5].code xor 0xb).toChar()
		keyChars[4] = (keyChars[2].code xor 0x25).toChar()
		keyChars[0] = (keyChars[8].code xor 0xc).toChar()
		keyChars[3] = (keyChars[0].code xor 0).toChar()
		keyChars[1] = (keyChars[6].code xor 0x11).toChar()
		// The key string is interned, so each Options uses the same canonical instance for this
		// key.
		values.put(String(keyChars).intern(), boxedFlag)
		// The map is registered with the builder only after the flag entry is in place.
		super.putObject(values)
	}
	/**
	 * Returns this so calls can be chained after construction.
	 */
	fun putValue(integer: Int?): Options {
		// A null integer adds no entry, so no key is stored with a null value.
		if (integer != null) {
			// Same scheme as in init, with its own seed and a 5-char result.
			val keyChars = CharArray(5)
			keyChars[0] = (0x72f4 xor 0x729d).toChar()
			keyChars[4] = (keyChars[0].code xor 0x11).toChar()
			keyChars[1] = (keyChars[4].code xor 0x16).toChar()
			keyChars[2] = (keyChars[1].code xor 0xa).toChar()
			keyChars[3] = (keyChars[0].code xor 0xc).toChar()
			values.put(String(keyChars).intern(), integer)
		}
		// Runs even when integer is null, so putObject receives the current map on every call.
		super.putObject(values)
		return this
	}

	companion object
}

// Key handed to the builder, assembled from XOR-ed chars at run time
private fun optionsKey(): String {
    // Every one of the 72 slots is assigned exactly once below, each from a slot set on an earlier
    // line.
    val cs = CharArray(72)
    // Both operands share the same upper 16 bits, which cancel, so only the low halves shape this
    // seed char.
    cs[57] = (0xffff7f08.toInt() xor 0xffff7f7b.toInt()).toChar()
	cs[14] = (cs[57].code xor 0x1f).toChar()
	cs[51] = (cs[57].code xor 0xa).toChar()
	cs[69] = (cs[51].code xor 0x49).toChar()
	cs[1] = (cs[69].code xor 0x57).toChar()
	cs[71] = (cs[69].code xor 0).toChar()
	cs[36] = (cs[14].code xor 0x1c).toChar()
	cs[29] = (cs[36].code xor 0x12).toChar()
	cs[39] = (cs[57].code xor 0x10).toChar()
	cs[15] = (cs[71].code xor 0x5f).toChar()
	cs[2] = (cs[51].code xor 0x15).toChar()
	cs[23] = (cs[29].code xor 0xb).toChar()
	cs[46] = (cs[29].code xor 0xe).toChar()
	cs[12] = (cs[39].code xor 0x14).toChar()
	cs[4] = (cs[71].code xor 0xa).toChar()
	cs[31] = (cs[57].code xor 0x1f).toChar()
	cs[21] = (cs[29].code xor 0x1b).toChar()
	cs[11] = (cs[1].code xor 8).toChar()
	cs[8] = (cs[23].code xor 0x47).toChar()
	cs[17] = (cs[23].code xor 8).toChar()
	cs[70] = (cs[4].code xor 0x17).toChar()
	cs[28] = (cs[17].code xor 0xe).toChar()
	cs[44] = (cs[2].code xor 2).toChar()
	cs[26] = (cs[8].code xor 0).toChar()
	cs[50] = (cs[12].code xor 0x14).toChar()
	cs[7] = (cs[31].code xor 1).toChar()
	cs[9] = (cs[28].code xor 0x1c).toChar()
	cs[47] = (cs[50].code xor 0xa).toChar()
	cs[68] = (cs[36].code xor 0x5d).toChar()
	cs[66] = (cs[44].code xor 0x41).toChar()
	cs[3] = (cs[26].code xor 0x5b).toChar()
	cs[55] = (cs[66].code xor 0).toChar()
	cs[16] = (cs[4].code xor 0x4d).toChar()
	cs[6] = (cs[7].code xor 2).toChar()
	cs[40] = (cs[1].code xor 6).toChar()
	cs[64] = (cs[36].code xor 0x1d).toChar()
	cs[61] = (cs[51].code xor 0x1a).toChar()
	cs[58] = (cs[57].code xor 0x1c).toChar()
	cs[0] = (cs[4].code xor 0x53).toChar()
	cs[41] = (cs[57].code xor 7).toChar()
	cs[33] = (cs[69].code xor 0x1f).toChar()
	cs[30] = (cs[46].code xor 5).toChar()
	cs[38] = (cs[9].code xor 0x1a).toChar()
	cs[13] = (cs[26].code xor 0x5e).toChar()
	cs[45] = (cs[8].code xor 0x71).toChar()
	cs[67] = (cs[29].code xor 0x53).toChar()
	cs[52] = (cs[31].code xor 0xf).toChar()
	cs[65] = (cs[44].code xor 0xf).toChar()
	cs[63] = (cs[6].code xor 0xa).toChar()
	cs[20] = (cs[21].code xor 0x15).toChar()
	cs[18] = (cs[9].code xor 0x1d).toChar()
	cs[62] = (cs[21].code xor 0x11).toChar()
	cs[54] = (cs[18].code xor 0xb).toChar()
	cs[56] = (cs[4].code xor 0x50).toChar()
	cs[37] = (cs[8].code xor 0x42).toChar()
	cs[34] = (cs[57].code xor 0x12).toChar()
	cs[48] = (cs[66].code xor 0x49).toChar()
	cs[25] = (cs[26].code xor 0x5d).toChar()
	cs[59] = (cs[15].code xor 1).toChar()
	cs[22] = (cs[12].code xor 3).toChar()
	cs[60] = (cs[47].code xor 0x1a).toChar()
	cs[27] = (cs[70].code xor 0x40).toChar()
	cs[19] = (cs[52].code xor 2).toChar()
	cs[42] = (cs[13].code xor 0x19).toChar()
	cs[24] = (cs[58].code xor 0xc).toChar()
	cs[32] = (cs[8].code xor 0x4b).toChar()
	cs[5] = (cs[50].code xor 0).toChar()
	cs[35] = (cs[47].code xor 0x19).toChar()
	cs[43] = (cs[38].code xor 6).toChar()
	cs[10] = (cs[54].code xor 0xb).toChar()
	cs[53] = (cs[62].code xor 4).toChar()
	cs[49] = (cs[51].code xor 0x1c).toChar()
	// Interned, so repeated calls yield the same String instance.
	return String(cs).intern()
}
