/*
 * Represents a span as an amount in a TimeUnit, with equality and hashing based on the span
 * converted to milliseconds, so the same span given in different units compares equal.
 */
package privacy

import java.io.Serializable
import java.util.concurrent.TimeUnit

class Timeout(val amount: Long, val unit: TimeUnit) : Serializable {

	/**
	 * Delegates to TimeUnit.convert, which truncates toward zero and saturates at the Long limits;
	 * for example, 1500 microseconds becomes 1 millisecond.
	 */
	fun convertTo(unit: TimeUnit): Long {
		return unit.convert(this.amount, this.unit)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other == null) {
			return false
		}
		// Because both sides are truncated to milliseconds, 1 second equals 1000 milliseconds, and
		// 1500 microseconds also equals 1 millisecond.
		val our = this.convertTo(TimeUnit.MILLISECONDS)
		// An object of a different class yields null, which never equals a Long, so the result is
		// false.
		val their = if (other.javaClass == Timeout::class.java) (other as Timeout).convertTo(
			TimeUnit.MILLISECONDS
		) else null
		return our == their
	}

	/**
	 * Hashes the same millisecond value that equals uses, so equal spans hash alike.
	 */
	override fun hashCode(): Int {
		return convertTo(TimeUnit.MILLISECONDS).hashCode()
	}

	override fun toString(): String {
		// label text is assembled from encoded characters
		val cs = CharArray(18)
		cs[5] = (0x6f8 xor 0x69d).toChar()
		cs[7] = (cs[5].code xor 0x16).toChar()
		cs[13] = (cs[7].code xor 0x12).toChar()
		cs[1] = (cs[5].code xor 0xc).toChar()
		cs[15] = (cs[1].code xor 0x1c).toChar()
		cs[3] = (cs[15].code xor 0x10).toChar()
		cs[6] = (cs[5].code xor 4).toChar()
		cs[17] = (cs[5].code xor 0x58).toChar()
		cs[8] = (cs[6].code xor 0x14).toChar()
		cs[9] = (cs[15].code xor 7).toChar()
		cs[10] = (cs[3].code xor 0).toChar()
		cs[11] = (cs[7].code xor 8).toChar()
		cs[2] = (cs[6].code xor 0xc).toChar()
		cs[0] = (cs[3].code xor 0x31).toChar()
		cs[16] = (cs[17].code xor 0x58).toChar()
		cs[14] = (cs[16].code xor 9).toChar()
		cs[4] = (cs[11].code xor 0x36).toChar()
		cs[12] = (cs[1].code xor 0x1f).toChar()
		val s = String(cs).intern()
		val cs1 = CharArray(7)
		cs1[6] = (0xffffd836 xor 0xffffd80b).toInt().toChar()
		cs1[0] = (cs1[6].code xor 0x11).toChar()
		cs1[4] = (cs1[6].code xor 0x54).toChar()
		cs1[5] = (cs1[6].code xor 0x49).toChar()
		cs1[1] = (cs1[4].code xor 0x49).toChar()
		cs1[3] = (cs1[0].code xor 0x42).toChar()
		cs1[2] = (cs1[1].code xor 0x55).toChar()
		return s + amount + String(cs1).intern() + unit + "}"
	}
}
