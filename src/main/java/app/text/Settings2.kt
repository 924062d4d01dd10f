/*
 * Groups a map of values with optional TcfConsent options and an optional enabled flag as a value
 * object. equals compares the map by its entries, then the two nullable fields with null-aware
 * checks, and hashCode folds the same three fields, so both stay in step. toString prints a fixed
 * label before each field and a closing parenthesis after the last one.
 */
package app.text

class Settings2(val values: Map<Any?, Any?>, val options: TcfConsent?, val enabled: Boolean?) {

	/**
	 * The map is compared by its entries, not by insertion order, so two maps built in different
	 * orders still match; two null options or two null enabled values also match.
	 */
	override fun equals(o: Any?): Boolean {
		if (this === o) return true
		if ((o is Settings2).not()) return false

		val settings = o as Settings2?

		if (values != settings!!.values) return false
		if (if (options != null) options != settings.options else settings.options != null) return false
		return if (if (enabled != null) enabled != settings.enabled else settings.enabled != null) false else true
	}

	/**
	 * A null field contributes 0; for example, an empty map hashes to 0, so with null options and
	 * enabled true the result is 31 * (31 * 0 + 0) + 1231 = 1231.
	 */
	override fun hashCode(): Int {
		var result = values.hashCode()
		result = 31 * result + if (options != null) options.hashCode() else 0
		result = 31 * result + if (enabled != null) enabled.hashCode() else 0
		return result
	}

	override fun toString(): String {
		// label texts are assembled from encoded characters
		val cs = CharArray(28)
		// Every character after the first is XORed from an earlier entry, so these steps must stay
		// in order.
		cs[12] = (0x4933 xor 0x4947).toChar()
		cs[6] = (cs[12].code xor 0).toChar()
		cs[14] = (cs[12].code xor 0x1b).toChar()
		cs[11] = (cs[12].code xor 0x15).toChar()
		cs[9] = (cs[6].code xor 0x10).toChar()
		cs[15] = (cs[12].code xor 0x1a).toChar()
		cs[18] = (cs[9].code xor 0x1d).toChar()
		cs[13] = (cs[11].code xor 8).toChar()
		cs[8] = (cs[15].code xor 0xb).toChar()
		cs[0] = (cs[13].code xor 0x2a).toChar()
		cs[25] = (cs[0].code xor 0x33).toChar()
		cs[4] = (cs[14].code xor 0xa).toChar()
		cs[1] = (cs[18].code xor 0x16).toChar()
		cs[5] = (cs[9].code xor 0xa).toChar()
		cs[16] = (cs[6].code xor 0x24).toChar()
		cs[7] = (cs[18].code xor 0x34).toChar()
		cs[23] = (cs[16].code xor 0x78).toChar()
		cs[21] = (cs[4].code xor 4).toChar()
		cs[3] = (cs[13].code xor 0x1a).toChar()
		cs[24] = (cs[8].code xor 1).toChar()
		cs[19] = (cs[11].code xor 0xd).toChar()
		cs[2] = (cs[12].code xor 0x1a).toChar()
		cs[26] = (cs[2].code xor 0x1d).toChar()
		cs[17] = (cs[2].code xor 0xf).toChar()
		cs[22] = (cs[8].code xor 1).toChar()
		cs[27] = (cs[26].code xor 0x4e).toChar()
		cs[10] = (cs[11].code xor 8).toChar()
		cs[20] = (cs[27].code xor 0x52).toChar()
		val s = String(cs).intern()
		val s1 = values.toString()
		val cs1 = CharArray(6)
		cs1[1] = (0xffffb67d xor 0xffffb65d).toInt().toChar()
		cs1[5] = (cs1[1].code xor 0x1d).toChar()
		cs1[4] = (cs1[5].code xor 0x5b).toChar()
		cs1[0] = (cs1[5].code xor 0x11).toChar()
		cs1[2] = (cs1[0].code xor 0x58).toChar()
		cs1[3] = (cs1[0].code xor 0x4f).toChar()
		val s2 = String(cs1).intern()
		// When options is absent, this yields "null" instead of throwing.
		val s3 = options.toString()
		val cs2 = CharArray(15)
		cs2[14] = (0x63a0 xor 0x639d).toChar()
		cs2[1] = (cs2[14].code xor 0x1d).toChar()
		cs2[6] = (cs2[1].code xor 0x6f).toChar()
		cs2[10] = (cs2[14].code xor 0x59).toChar()
		cs2[12] = (cs2[14].code xor 0x48).toChar()
		cs2[4] = (cs2[12].code xor 5).toChar()
		cs2[13] = (cs2[10].code xor 0x10).toChar()
		cs2[2] = (cs2[1].code xor 0x43).toChar()
		cs2[0] = (cs2[12].code xor 0x59).toChar()
		cs2[5] = (cs2[12].code xor 0x14).toChar()
		cs2[11] = (cs2[2].code xor 0x2c).toChar()
		cs2[9] = (cs2[5].code xor 4).toChar()
		cs2[3] = (cs2[0].code xor 0x4f).toChar()
		cs2[8] = (cs2[13].code xor 0).toChar()
		cs2[7] = (cs2[13].code xor 4).toChar()
		return s + s1 + s2 + s3 + String(cs2).intern() + enabled + ")"
	}
}
