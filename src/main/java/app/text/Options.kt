/*
 * Holds one option entry, a required label and active state plus an optional tag, flag and consent
 * config, as a value object. equals and hashCode cover all five fields with null-aware checks, so
 * they agree on which instances match, and ItemList relies on both when it compares or hashes its
 * lists. toString interleaves five fixed labels with the field values and ends with a closing
 * parenthesis.
 */
package app.text

/**
 * Only label and active must be given; the other three default to null, which equals and hashCode
 * treat as a value of its own.
 */
class Options(val label: String, val active: Boolean, val tag: String? = null, val flag: Boolean? = null, val config: ConsentFlags? = null) {

	/**
	 * Fields are checked in this order: flag, active, config through its own equals, label, then
	 * tag; the first mismatch returns false, and two nulls in the same field count as equal.
	 */
	override fun equals(o: Any?): Boolean {
		if (this === o) return true
		if ((o is Options).not()) return false

		val that = o as Options?

		if (flag != that!!.flag) return false
		if (active != that.active) return false
		if (if (config != null) config != that.config else that.config != null) return false
		if (if (label != null) label != that.label else that.label != null) return false
		return if (if (tag != null) tag != that.tag else that.tag != null) false else true
	}

	/**
	 * Folds each field with the 31 multiplier, a null adding 0; for label "a", active false and
	 * the rest null, the steps give 97, 4244, 131564, 4078484 and finally 126433004.
	 */
	override fun hashCode(): Int {
		var result = label?.hashCode() ?: 0
		result = 31 * result + active.hashCode()
		result = 31 * result + (tag?.hashCode() ?: 0)
		result = 31 * result + (flag?.hashCode() ?: 0)
		result = 31 * result + (config?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		// label texts are assembled from encoded characters
		val cs = CharArray(24)
		// Each label starts from a seed built from two constants, and every later character comes
		// from an earlier entry, so within each array the assignment order must be kept.
		cs[20] = (0xffffe27a xor 0xffffe21b).toInt().toChar()
		cs[13] = (cs[20].code xor 4).toChar()
		cs[7] = (cs[20].code xor 0x20).toChar()
		cs[21] = (cs[7].code xor 0x2c).toChar()
		cs[3] = (cs[21].code xor 0x1e).toChar()
		cs[22] = (cs[13].code xor 0).toChar()
		cs[12] = (cs[22].code xor 0x37).toChar()
		cs[1] = (cs[22].code xor 0xa).toChar()
		cs[10] = (cs[3].code xor 0x1f).toChar()
		cs[2] = (cs[20].code xor 0xf).toChar()
		cs[6] = (cs[3].code xor 7).toChar()
		cs[9] = (cs[21].code xor 0x1d).toChar()
		cs[15] = (cs[20].code xor 0x14).toChar()
		cs[4] = (cs[10].code xor 9).toChar()
		cs[17] = (cs[12].code xor 0x26).toChar()
		cs[16] = (cs[9].code xor 0x1c).toChar()
		cs[0] = (cs[9].code xor 0x33).toChar()
		cs[23] = (cs[15].code xor 0x48).toChar()
		cs[11] = (cs[17].code xor 0xd).toChar()
		cs[19] = (cs[6].code xor 0x1a).toChar()
		cs[18] = (cs[10].code xor 0x44).toChar()
		cs[8] = (cs[11].code xor 9).toChar()
		cs[5] = (cs[23].code xor 0x53).toChar()
		cs[14] = (cs[3].code xor 0).toChar()
		val s = String(cs).intern()
		val cs1 = CharArray(11)
		cs1[10] = (0xffffba0d xor 0xffffba30).toInt().toChar()
		cs1[7] = (cs1[10].code xor 0x49).toChar()
		cs1[6] = (cs1[10].code xor 0x5c).toChar()
		cs1[9] = (cs1[10].code xor 0x59).toChar()
		cs1[4] = (cs1[10].code xor 0x59).toChar()
		cs1[8] = (cs1[9].code xor 1).toChar()
		cs1[1] = (cs1[8].code xor 0x45).toChar()
		cs1[0] = (cs1[4].code xor 0x48).toChar()
		cs1[2] = (cs1[8].code xor 8).toChar()
		cs1[5] = (cs1[0].code xor 0x45).toChar()
		cs1[3] = (cs1[10].code xor 0x58).toChar()
		val s1 = String(cs1).intern()
		val cs2 = CharArray(13)
		cs2[0] = (0x2116 xor 0x213a).toChar()
		cs2[4] = (cs2[0].code xor 0x41).toChar()
		cs2[11] = (cs2[0].code xor 0x48).toChar()
		cs2[6] = (cs2[11].code xor 8).toChar()
		cs2[1] = (cs2[6].code xor 0x4c).toChar()
		cs2[3] = (cs2[11].code xor 1).toChar()
		cs2[5] = (cs2[0].code xor 0x5c).toChar()
		cs2[8] = (cs2[5].code xor 4).toChar()
		cs2[10] = (cs2[1].code xor 0x69).toChar()
		cs2[9] = (cs2[6].code xor 9).toChar()
		cs2[2] = (cs2[11].code xor 0x10).toChar()
		cs2[7] = (cs2[2].code xor 0x15).toChar()
		cs2[12] = (cs2[1].code xor 0x1d).toChar()
		val s2 = String(cs2).intern()
		val cs3 = CharArray(10)
		cs3[2] = (0xffffd7e4 xor 0xffffd787).toInt().toChar()
		cs3[4] = (cs3[2].code xor 0xd).toChar()
		cs3[9] = (cs3[4].code xor 0x53).toChar()
		cs3[6] = (cs3[9].code xor 0x58).toChar()
		cs3[0] = (cs3[9].code xor 0x11).toChar()
		cs3[1] = (cs3[0].code xor 0xc).toChar()
		cs3[5] = (cs3[6].code xor 0x16).toChar()
		cs3[3] = (cs3[5].code xor 0x1c).toChar()
		cs3[8] = (cs3[0].code xor 0x58).toChar()
		cs3[7] = (cs3[0].code xor 0x42).toChar()
		val s3 = String(cs3).intern()
		// A null flag renders as "null" here, just as tag and config do when concatenated below.
		val s4 = flag.toString()
		val cs4 = CharArray(18)
		cs4[15] = (0xffffef3e xor 0xffffef50).toInt().toChar()
		cs4[9] = (cs4[15].code xor 0x1c).toChar()
		cs4[10] = (cs4[15].code xor 0x2d).toChar()
		cs4[8] = (cs4[15].code xor 0xf).toChar()
		cs4[7] = (cs4[15].code xor 2).toChar()
		cs4[17] = (cs4[10].code xor 0x7e).toChar()
		cs4[5] = (cs4[8].code xor 0xf).toChar()
		cs4[4] = (cs4[8].code xor 0).toChar()
		cs4[16] = (cs4[10].code xor 0x37).toChar()
		cs4[14] = (cs4[15].code xor 0xb).toChar()
		cs4[13] = (cs4[4].code xor 0x12).toChar()
		cs4[3] = (cs4[13].code xor 1).toChar()
		cs4[0] = (cs4[3].code xor 0x5e).toChar()
		cs4[12] = (cs4[7].code xor 2).toChar()
		cs4[2] = (cs4[9].code xor 0x15).toChar()
		cs4[1] = (cs4[7].code xor 0x4c).toChar()
		cs4[6] = (cs4[13].code xor 6).toChar()
		cs4[11] = (cs4[8].code xor 0xe).toChar()
		// Output order is the first label, label, the second label, active, the third label, tag,
		// the fourth label, flag, the fifth label, config, then the closing parenthesis.
		return s + label + s1 + active + s2 + tag + s3 + s4 + String(cs4).intern() + config + ")"
	}
}
