/*
 * Holds CCPA settings, a consent string and a FlagPair state as a value object. Equality and
 * hashing use all three fields. toString joins three runtime-built labels with the field values.
 */
package app.layer

import com.usercentrics.sdk.v2.settings.data.CCPASettings

/**
 * All fields are vals, so equals and hashCode stay consistent for an instance's lifetime.
 */
class CcpaConsent(
		val settings: CCPASettings?,

		val consentString: String?,

		val state: FlagPair
){
	
	/**
	 * Reference check first, then a type check, then each field compared with ==, which treats two
	 * null settings or two null strings as equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CcpaConsent) return false
		
		if (settings != other.settings) return false
		if (consentString != other.consentString) return false
		if (state != other.state) return false
		
		return true
	}
	
	/**
	 * Uses the same three fields as equals, so equal instances hash alike.
	 */
	override fun hashCode(): Int {
		// A null settings contributes 0 instead of throwing.
		var result = settings?.hashCode() ?: 0
		result = 31 * result + (consentString?.hashCode() ?: 0)
		// Each step multiplies by 31 before adding. For example, partial hashes 0, 0 and 5 give
		// 31*(31*0+0)+5 = 5.
		result = 31 * result + state.hashCode()
		return result
	}
	
	/**
	 * Builds three labels char by char, each from its own seed, then concatenates them with the
	 * field values.
	 */
	override fun toString(): String {
		val firstChars = CharArray(35)
		// Seed for the first label: every other slot in firstChars comes from it through chains of
		// earlier-filled slots.
		firstChars[30] = (0x5aa1 xor 0x5ac8).toChar()
		firstChars[0] = (firstChars[30].code xor 0x2a).toChar()
		firstChars[8] = (firstChars[30].code xor 0).toChar()
		firstChars[7] = (firstChars[30].code xor 0x1d).toChar()
		firstChars[28] = (firstChars[30].code xor 0x19).toChar()
		firstChars[4] = (firstChars[8].code xor 0x20).toChar()
		firstChars[26] = (firstChars[7].code xor 0x15).toChar()
		firstChars[34] = (firstChars[30].code xor 0x54).toChar()
		firstChars[23] = (firstChars[8].code xor 0xa).toChar()
		firstChars[24] = (firstChars[28].code xor 0x13).toChar()
		firstChars[25] = (firstChars[0].code xor 0x33).toChar()
		firstChars[22] = (firstChars[4].code xor 0x61).toChar()
		firstChars[9] = (firstChars[30].code xor 8).toChar()
		firstChars[6] = (firstChars[8].code xor 0).toChar()
		firstChars[12] = (firstChars[34].code xor 0x54).toChar()
		firstChars[19] = (firstChars[34].code xor 0x52).toChar()
		firstChars[16] = (firstChars[25].code xor 0).toChar()
		firstChars[33] = (firstChars[26].code xor 0x12).toChar()
		firstChars[14] = (firstChars[19].code xor 0x18).toChar()
		firstChars[5] = (firstChars[16].code xor 0x1e).toChar()
		firstChars[18] = (firstChars[28].code xor 0x19).toChar()
		firstChars[21] = (firstChars[26].code xor 0x12).toChar()
		firstChars[29] = (firstChars[26].code xor 0x15).toChar()
		firstChars[20] = (firstChars[14].code xor 0x19).toChar()
		firstChars[1] = (firstChars[25].code xor 0x33).toChar()
		firstChars[3] = (firstChars[21].code xor 0x32).toChar()
		firstChars[2] = (firstChars[34].code xor 0x6d).toChar()
		firstChars[27] = (firstChars[0].code xor 0xc).toChar()
		firstChars[15] = (firstChars[29].code xor 0x3b).toChar()
		firstChars[32] = (firstChars[21].code xor 0x1d).toChar()
		firstChars[31] = (firstChars[21].code xor 0x1c).toChar()
		firstChars[17] = (firstChars[18].code xor 0x1d).toChar()
		firstChars[11] = (firstChars[33].code xor 0x25).toChar()
		firstChars[13] = (firstChars[22].code xor 0x4d).toChar()
		firstChars[10] = (firstChars[23].code xor 0xf).toChar()
		// Interned, so every call yields the same prefix instance.
		val prefix = String(firstChars).intern()
		// Called on a nullable value. Kotlin's toString on a null reference gives "null" rather
		// than throwing.
		val settingsText = settings.toString()
		val secondChars = CharArray(12)
		// The two operands share identical upper 16 bits, which cancel, so only the low halves
		// form this seed.
		secondChars[11] = (0xffffdbbb.toInt() xor 0xffffdb86.toInt()).toChar()
		secondChars[0] = (secondChars[11].code xor 0x11).toChar()
		secondChars[5] = (secondChars[0].code xor 0x41).toChar()
		secondChars[4] = (secondChars[5].code xor 0xc).toChar()
		secondChars[7] = (secondChars[0].code xor 0x5b).toChar()
		secondChars[10] = (secondChars[5].code xor 6).toChar()
		secondChars[3] = (secondChars[11].code xor 0x4f).toChar()
		secondChars[1] = (secondChars[5].code xor 0x4d).toChar()
		secondChars[9] = (secondChars[0].code xor 0x5e).toChar()
		secondChars[6] = (secondChars[4].code xor 4).toChar()
		secondChars[2] = (secondChars[4].code xor 7).toChar()
		secondChars[8] = (secondChars[3].code xor 0x1d).toChar()
		val secondPart = String(secondChars).intern()
		// Third label, 27 chars, built the same way from its own seed at slot 0.
		val thirdChars = CharArray(27)
		thirdChars[0] = (0xffffd6d8.toInt() xor 0xffffd6f4.toInt()).toChar()
		thirdChars[18] = (thirdChars[0].code xor 0x5b).toChar()
		thirdChars[6] = (thirdChars[0].code xor 0x49).toChar()
		thirdChars[21] = (thirdChars[6].code xor 0x11).toChar()
		thirdChars[24] = (thirdChars[6].code xor 0xb).toChar()
		thirdChars[13] = (thirdChars[6].code xor 4).toChar()
		thirdChars[2] = (thirdChars[18].code xor 4).toChar()
		thirdChars[23] = (thirdChars[2].code xor 0x1c).toChar()
		thirdChars[16] = (thirdChars[23].code xor 6).toChar()
		thirdChars[4] = (thirdChars[6].code xor 4).toChar()
		thirdChars[15] = (thirdChars[21].code xor 0x22).toChar()
		thirdChars[1] = (thirdChars[13].code xor 0x41).toChar()
		thirdChars[11] = (thirdChars[1].code xor 0x54).toChar()
		thirdChars[26] = (thirdChars[21].code xor 0x49).toChar()
		thirdChars[22] = (thirdChars[0].code xor 0x45).toChar()
		thirdChars[25] = (thirdChars[18].code xor 4).toChar()
		thirdChars[10] = (thirdChars[1].code xor 0x49).toChar()
		thirdChars[9] = (thirdChars[6].code xor 0xb).toChar()
		thirdChars[3] = (thirdChars[6].code xor 0xd).toChar()
		thirdChars[17] = (thirdChars[21].code xor 0x11).toChar()
		thirdChars[20] = (thirdChars[15].code xor 0x26).toChar()
		thirdChars[8] = (thirdChars[4].code xor 0x28).toChar()
		thirdChars[12] = (thirdChars[22].code xor 0).toChar()
		thirdChars[5] = (thirdChars[4].code xor 0x13).toChar()
		thirdChars[19] = (thirdChars[15].code xor 0x19).toChar()
		thirdChars[14] = (thirdChars[18].code xor 0x1b).toChar()
		thirdChars[7] = (thirdChars[11].code xor 0x10).toChar()
		// String templates and concatenation render a null consentString as "null". The state is
		// rendered through its own toString, and a literal ")" closes the text.
		return prefix + settingsText + secondPart + consentString + String(thirdChars).intern() + state + ")"
	}
}
