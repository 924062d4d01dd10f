/*
 * Pairs a name with an on/off state as a value object: equality and hashing use both fields, and
 * toString joins two fixed labels with the name, the state and a closing parenthesis.
 */
package app.text

class NamedFlag(val name: String, val isEnabled: Boolean) {

	/**
	 * Equal only when both the name and the enabled state match; null or any other type is
	 * rejected by the type check.
	 */
	override fun equals(o: Any?): Boolean {
		if (this === o) return true
		if ((o is NamedFlag).not()) return false

		val that = o as NamedFlag?

		if (name != that!!.name) return false
		return if (isEnabled != that.isEnabled) false else true
	}

	/**
	 * Combines the same two fields that equals compares using the 31 multiplier; for name "a" and
	 * true this is 31 * 97 + 1231 = 4238, and for false it is 4244.
	 */
	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + isEnabled.hashCode()
		return result
	}

	override fun toString(): String {
		// label text is assembled from encoded characters
		val cs = CharArray(27)
		// Each entry is derived from one set earlier, so the order of these assignments cannot
		// change.
		cs[7] = (0xffffe553 xor 0xffffe536).toInt().toChar()
		cs[16] = (cs[7].code xor 0).toChar()
		cs[17] = (cs[16].code xor 0x16).toChar()
		cs[23] = (cs[7].code xor 4).toChar()
		cs[2] = (cs[23].code xor 0xb).toChar()
		cs[21] = (cs[7].code xor 0x4d).toChar()
		cs[5] = (cs[16].code xor 0x11).toChar()
		cs[9] = (cs[5].code xor 0x1d).toChar()
		cs[25] = (cs[2].code xor 0xf).toChar()
		cs[1] = (cs[9].code xor 0xd).toChar()
		cs[15] = (cs[21].code xor 0x7a).toChar()
		cs[22] = (cs[9].code xor 7).toChar()
		cs[14] = (cs[7].code xor 0xb).toChar()
		cs[19] = (cs[23].code xor 0xd).toChar()
		cs[4] = (cs[9].code xor 0x1a).toChar()
		cs[11] = (cs[21].code xor 0x5c).toChar()
		cs[3] = (cs[22].code xor 0x1b).toChar()
		cs[26] = (cs[11].code xor 0x49).toChar()
		cs[6] = (cs[17].code xor 0x3e).toChar()
		cs[24] = (cs[9].code xor 4).toChar()
		cs[12] = (cs[6].code xor 0x24).toChar()
		cs[0] = (cs[7].code xor 0x24).toChar()
		cs[10] = (cs[6].code xor 0x2c).toChar()
		cs[13] = (cs[0].code xor 0x2e).toChar()
		cs[20] = (cs[3].code xor 1).toChar()
		cs[18] = (cs[4].code xor 6).toChar()
		cs[8] = (cs[9].code xor 0xd).toChar()
		// The first label goes before the name; the second, built below, separates the name from
		// the state.
		val s = String(cs).intern()
		val cs1 = CharArray(11)
		cs1[4] = (0xffffd014 xor 0xffffd070).toInt().toChar()
		cs1[7] = (cs1[4].code xor 0x10).toChar()
		cs1[2] = (cs1[4].code xor 9).toChar()
		cs1[3] = (cs1[7].code xor 0x11).toChar()
		cs1[1] = (cs1[2].code xor 0x4d).toChar()
		cs1[9] = (cs1[2].code xor 9).toChar()
		cs1[0] = (cs1[9].code xor 0x48).toChar()
		cs1[6] = (cs1[0].code xor 0x4d).toChar()
		cs1[5] = (cs1[3].code xor 0xc).toChar()
		cs1[10] = (cs1[2].code xor 0x50).toChar()
		cs1[8] = (cs1[5].code xor 0xc).toChar()
		return s + name + String(cs1).intern() + isEnabled + ")"
	}
}
