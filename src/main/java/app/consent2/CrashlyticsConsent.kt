/*
 * Turns Firebase Crashlytics crash collection on or off from a consent decision, but only after a
 * class whose name is assembled at runtime has loaded. combine builds that name with
 * buildClassNameChars, calls Class.forName on it, and then sets collection from granted. The
 * companion builder keeps no state and builds a new array on each call. A failure in either step
 * goes to reportFailure and gives false.
 */
package app.consent2

import app.log2.Logger
import app.pipeline.AbstractTask
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

/**
 * Enables or disables crash collection based on consent signals.
 */
class CrashlyticsConsent(private val taskName: String, private val taskLogger: Logger) : AbstractTask(taskName, taskLogger) {
	override val name: String
		get() = taskName
	override val logger: Logger
		get() = taskLogger

	/**
	 * A false result from a failed lookup means collection was never changed, because the lookup
	 * runs before setCrashlyticsCollectionEnabled.
	 */
	override fun combine(granted: Boolean, ccpa: Boolean): Boolean {
		return try {
			// The seed is the constant sum in the argument. Only chars[29] takes it directly, and
			// every other entry comes from array entries.
			Class.forName(
				String(
					buildClassNameChars(1705980879 + 86992618 - 5)
				).intern()
			)
			// The ccpa flag is ignored. Both CCPA and GDPR-style signals set collection from granted
			// alone.
			Firebase.crashlytics.setCrashlyticsCollectionEnabled(granted)
			true
		} catch (ex: Exception) {
			reportFailure(ex)
			false
		}
	}

	companion object {
		/**
		 * Builds a 51-char name from i. Each entry after chars[29] is an earlier entry XOR a small
		 * constant, so each line must stay below the line that sets the index it reads, or it
		 * would read the zero char. A line with xor 0, such as the one for chars[3], copies an
		 * entry unchanged, and toChar drops the high 16 bits.
		 */
		private fun buildClassNameChars(i: Int): CharArray {
			val chars = CharArray(51)
			chars[29] = (0xffff9ad7.toInt() xor i).toChar()
			chars[10] = (chars[29].code xor 0x4d).toChar()
			chars[50] = (chars[29].code xor 0x10).toChar()
			chars[28] = (chars[10].code xor 0x47).toChar()
			chars[35] = (chars[50].code xor 0x16).toChar()
			chars[17] = (chars[28].code xor 0x1a).toChar()
			chars[41] = (chars[50].code xor 1).toChar()
			chars[8] = (chars[10].code xor 0x42).toChar()
			chars[40] = (chars[8].code xor 0x2f).toChar()
			chars[0] = (chars[41].code xor 0x11).toChar()
			chars[21] = (chars[28].code xor 0x1b).toChar()
			chars[11] = (chars[0].code xor 5).toChar()
			chars[38] = (chars[11].code xor 0x15).toChar()
			chars[20] = (chars[38].code xor 0x10).toChar()
			chars[6] = (chars[40].code xor 0x2c).toChar()
			chars[30] = (chars[20].code xor 0x10).toChar()
			chars[31] = (chars[6].code xor 0x41).toChar()
			chars[1] = (chars[20].code xor 0xc).toChar()
			chars[44] = (chars[50].code xor 0x1b).toChar()
			chars[42] = (chars[10].code xor 0x4f).toChar()
			chars[22] = (chars[6].code xor 0xe).toChar()
			chars[27] = (chars[17].code xor 7).toChar()
			chars[3] = (chars[31].code xor 0).toChar()
			chars[32] = (chars[35].code xor 0x23).toChar()
			chars[26] = (chars[30].code xor 0xa).toChar()
			chars[15] = (chars[38].code xor 0x11).toChar()
			chars[9] = (chars[27].code xor 0x11).toChar()
			chars[36] = (chars[11].code xor 4).toChar()
			chars[19] = (chars[6].code xor 0x41).toChar()
			chars[16] = (chars[30].code xor 0x12).toChar()
			chars[5] = (chars[32].code xor 0x29).toChar()
			chars[7] = (chars[36].code xor 5).toChar()
			chars[45] = (chars[29].code xor 0xf).toChar()
			chars[2] = (chars[6].code xor 2).toChar()
			chars[39] = (chars[11].code xor 3).toChar()
			chars[18] = (chars[35].code xor 0).toChar()
			chars[43] = (chars[38].code xor 0).toChar()
			chars[47] = (chars[35].code xor 0x11).toChar()
			chars[12] = (chars[21].code xor 0x1b).toChar()
			chars[23] = (chars[15].code xor 0x11).toChar()
			chars[14] = (chars[19].code xor 0x4b).toChar()
			chars[4] = (chars[18].code xor 2).toChar()
			chars[46] = (chars[5].code xor 0x16).toChar()
			chars[24] = (chars[0].code xor 0xb).toChar()
			chars[25] = (chars[44].code xor 4).toChar()
			chars[48] = (chars[7].code xor 0xe).toChar()
			chars[33] = (chars[15].code xor 0xb).toChar()
			chars[13] = (chars[9].code xor 0x17).toChar()
			chars[37] = (chars[11].code xor 7).toChar()
			chars[49] = (chars[25].code xor 0xf).toChar()
			chars[34] = (chars[10].code xor 0x5c).toChar()
			// All 51 indexes are assigned above, so the String built from this array has no
			// zero-char slots left.
			return chars
		}
	}
}
