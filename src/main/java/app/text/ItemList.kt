/*
 * Wraps a list of Options as a value object: equality and hashing both defer to the list, which
 * compares and hashes its elements through the Options methods, and toString renders a fixed label
 * followed by the list's text and a closing parenthesis.
 */
package app.text

class ItemList(val items: List<Options>) {

	/**
	 * Two instances are equal only when their lists hold equal Options in the same order, so
	 * reordering the items breaks equality.
	 */
	override fun equals(o: Any?): Boolean {
		if (this === o) return true
		// Any object that is not an ItemList, including null, is rejected here, so the cast below
		// cannot fail.
		if ((o is ItemList).not()) return false

		val other = o as ItemList?

		return if (if (items != null) items != other!!.items else other!!.items != null) false else true
	}

	/**
	 * Uses the list's hash, which folds each element's Options hash in order, so equal instances
	 * hash alike.
	 */
	override fun hashCode(): Int {
		return if (items != null) items.hashCode() else 0
	}

	override fun toString(): String {
		// label text is assembled from encoded characters
		val cs = CharArray(34)
		// The first character comes from two constants and every later one is XORed from an
		// earlier entry, so these steps must keep their order.
		cs[19] = (0xffffcb81 xor 0xffffcbee).toInt().toChar()
		cs[5] = (cs[19].code xor 0x1b).toChar()
		cs[2] = (cs[19].code xor 0xb).toChar()
		cs[33] = (cs[5].code xor 0x49).toChar()
		cs[12] = (cs[33].code xor 0x48).toChar()
		cs[4] = (cs[12].code xor 0x14).toChar()
		cs[31] = (cs[12].code xor 0x10).toChar()
		cs[6] = (cs[12].code xor 0x1c).toChar()
		cs[18] = (cs[2].code xor 8).toChar()
		cs[28] = (cs[19].code xor 0x1f).toChar()
		cs[26] = (cs[33].code xor 0x5c).toChar()
		cs[10] = (cs[31].code xor 0).toChar()
		cs[9] = (cs[33].code xor 0x6f).toChar()
		cs[27] = (cs[10].code xor 0x15).toChar()
		cs[21] = (cs[10].code xor 1).toChar()
		cs[1] = (cs[2].code xor 1).toChar()
		cs[32] = (cs[10].code xor 1).toChar()
		cs[17] = (cs[9].code xor 0x2b).toChar()
		cs[22] = (cs[18].code xor 0x28).toChar()
		cs[8] = (cs[19].code xor 1).toChar()
		cs[29] = (cs[5].code xor 0x18).toChar()
		cs[30] = (cs[9].code xor 0x3b).toChar()
		cs[15] = (cs[30].code xor 0x39).toChar()
		cs[23] = (cs[12].code xor 0x21).toChar()
		cs[7] = (cs[27].code xor 0x1f).toChar()
		cs[3] = (cs[32].code xor 0xd).toChar()
		cs[16] = (cs[23].code xor 0x35).toChar()
		cs[24] = (cs[8].code xor 0x21).toChar()
		cs[20] = (cs[5].code xor 0x15).toChar()
		cs[14] = (cs[2].code xor 0x10).toChar()
		cs[13] = (cs[3].code xor 5).toChar()
		cs[25] = (cs[16].code xor 0x49).toChar()
		cs[0] = (cs[26].code xor 0x2c).toChar()
		cs[11] = (cs[5].code xor 7).toChar()
		return String(cs).intern() + items + ")"
	}
}
