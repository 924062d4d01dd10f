/*
 * Passes a consent decision to IronSource, but only after a class whose name is assembled at
 * runtime has loaded. When ccpa is set, it writes a metadata flag whose key comes from
 * buildMetaDataKeyChars. Otherwise it calls IronSource.setConsent. Both builders create a new
 * array on each call and keep no state. Any exception leads to a reportFailure call and a false
 * result.
 */
package app.consent2

import app.log2.Logger
import app.pipeline.AbstractTask
import com.ironsource.mediationsdk.IronSource

/**
 * Applies consent or CCPA signals to the IronSource SDK.
 */
class IronSourceConsent(private val taskName: String, private val taskLogger: Logger) : AbstractTask(taskName, taskLogger) {
	override val name: String
		get() = taskName
	override val logger: Logger
		get() = taskLogger
	/**
	 * The ccpa flag picks exactly one IronSource call, so the two branches never both run.
	 */
	override fun combine(granted: Boolean, ccpa: Boolean): Boolean {
		return try {
			Class.forName(
				String(
					buildClassNameChars(2039100177 - 848338093 - 77)
				).intern()
			)
			if (ccpa) {
				// The metadata value is the negation of granted, written as text: granted false
				// writes "true", and granted true writes "false".
				IronSource.setMetaData(
					String(
						buildMetaDataKeyChars()
					).intern(),
					(!granted).toString()
				)
			} else {
				IronSource.setConsent(granted)
			}
			true
		} catch (ex: Exception) {
			reportFailure(ex)
			false
		}
	}

	companion object {
		/**
		 * Fills all 38 slots from the seed, and only chars[34] uses i directly. The other entries
		 * XOR earlier ones with small constants, so each line must stay below its source. For
		 * example, chars[12] and chars[36] both equal chars[34] xor 0x16.
		 */
		private fun buildClassNameChars(i: Int): CharArray {
			val chars = CharArray(38)
			chars[34] = (0xffff9662.toInt() xor i).toChar()
			chars[12] = (chars[34].code xor 0x16).toChar()
			chars[36] = (chars[34].code xor 0x16).toChar()
			chars[18] = (chars[34].code xor 0x1c).toChar()
			chars[28] = (chars[12].code xor 0x2a).toChar()
			chars[2] = (chars[18].code xor 4).toChar()
			chars[20] = (chars[34].code xor 1).toChar()
			chars[3] = (chars[34].code xor 0x5b).toChar()
			chars[8] = (chars[20].code xor 7).toChar()
			chars[23] = (chars[2].code xor 3).toChar()
			chars[6] = (chars[18].code xor 6).toChar()
			chars[27] = (chars[36].code xor 0x4d).toChar()
			chars[37] = (chars[18].code xor 0xc).toChar()
			chars[4] = (chars[28].code xor 0x20).toChar()
			chars[29] = (chars[12].code xor 0x11).toChar()
			chars[17] = (chars[37].code xor 1).toChar()
			chars[15] = (chars[2].code xor 0).toChar()
			chars[26] = (chars[36].code xor 8).toChar()
			chars[7] = (chars[28].code xor 0x27).toChar()
			chars[19] = (chars[29].code xor 0x13).toChar()
			chars[22] = (chars[17].code xor 0xb).toChar()
			chars[16] = (chars[26].code xor 0xe).toChar()
			chars[10] = (chars[17].code xor 0x11).toChar()
			chars[35] = (chars[15].code xor 0x1f).toChar()
			chars[33] = (chars[29].code xor 0x1d).toChar()
			chars[30] = (chars[28].code xor 0x26).toChar()
			chars[24] = (chars[28].code xor 0x3a).toChar()
			chars[9] = (chars[18].code xor 6).toChar()
			chars[32] = (chars[20].code xor 0x27).toChar()
			chars[5] = (chars[37].code xor 0x17).toChar()
			chars[25] = (chars[28].code xor 0x2d).toChar()
			chars[13] = (chars[29].code xor 0x17).toChar()
			chars[11] = (chars[26].code xor 0x19).toChar()
			chars[1] = (chars[34].code xor 0x1a).toChar()
			chars[21] = (chars[5].code xor 0x1b).toChar()
			chars[31] = (chars[36].code xor 0xd).toChar()
			chars[0] = (chars[29].code xor 0x11).toChar()
			chars[14] = (chars[24].code xor 0x5d).toChar()
			return chars
		}

		/**
		 * Takes no seed. chars[1] comes from two fixed constants, so the key is the same on every
		 * call. The other 10 entries chain back to chars[1] by XOR, and chars[2] and chars[6] end
		 * up equal.
		 */
		private fun buildMetaDataKeyChars(): CharArray {
			val chars = CharArray(11)
			chars[1] = (0x113e xor 0x1151).toChar()
			chars[7] = (chars[1].code xor 0x1c).toChar()
			chars[9] = (chars[7].code xor 0x1f).toChar()
			chars[2] = (chars[9].code xor 0x33).toChar()
			chars[6] = (chars[9].code xor 0x33).toChar()
			chars[10] = (chars[9].code xor 0).toChar()
			chars[8] = (chars[9].code xor 9).toChar()
			chars[5] = (chars[8].code xor 0x11).toChar()
			chars[4] = (chars[1].code xor 0).toChar()
			chars[0] = (chars[2].code xor 0x3b).toChar()
			chars[3] = (chars[0].code xor 0xa).toChar()
			return chars
		}
	}
}
