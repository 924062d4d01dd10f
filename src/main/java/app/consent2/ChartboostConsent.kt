/*
 * Forwards one consent decision to Chartboost as data-use consent objects, but only after a class
 * whose name is built at runtime has loaded. combine chooses between the CCPA path and the
 * GDPR-plus-LGPD path from its ccpa flag. Each public setter wraps granted in one consent object
 * and passes it, with the context, to Chartboost.addDataUseConsent. Any exception from the class
 * load or a setter goes to reportFailure and makes the result false.
 */
package app.consent2

import android.content.Context
import app.log2.Logger
import app.pipeline.AbstractTask
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.privacy.model.CCPA
import com.chartboost.sdk.privacy.model.GDPR
import com.chartboost.sdk.privacy.model.LGPD

/**
 * Propagates consent signals to the Chartboost SDK for CCPA/GDPR/LGPD compliance.
 */
class ChartboostConsent(private val taskName: String, private val taskLogger: Logger, private val context: Context?) : AbstractTask(taskName, taskLogger) {
	/**
	 * The task name is the constructor's taskName, handed to AbstractTask as well, so both report the
	 * same name.
	 */
	override val name: String
		get() = taskName
	override val logger: Logger
		get() = taskLogger
	/**
	 * Returns true only when the class lookup and every consent call complete. A missing class
	 * makes Class.forName throw before any consent is sent.
	 */
	override fun combine(granted: Boolean, ccpa: Boolean): Boolean {
		return try {
			Class.forName(
				String(
					buildClassNameChars((0x1bcacfc4 xor 0x5f994c62) - 57)
				).intern()
			)
			if (ccpa) {
				// A null context makes !! throw here, and the catch reports that and returns
				// false.
				setCcpaConsent(granted, context!!)
			} else {
				setGdprConsent(granted, context!!)
				// No !! is needed here because the !! on the line above has already smart-cast
				// context to non-null. If the GDPR call throws, this LGPD call is skipped.
				setLgpdConsent(granted, context)
			}
			true
		} catch (ex: Exception) {
			reportFailure(ex)
			false
		}
	}

	/**
	 * A granted value of false maps to OPT_OUT_SALE, and true maps to OPT_IN_SALE.
	 */
	fun setCcpaConsent(granted: Boolean, context: Context) {
		Chartboost.addDataUseConsent(
			context, CCPA(
				if (!granted) CCPA.CCPA_CONSENT.OPT_OUT_SALE else CCPA.CCPA_CONSENT.OPT_IN_SALE
			)
		)
	}

	fun setGdprConsent(granted: Boolean, context: Context) {
		Chartboost.addDataUseConsent(
			context, GDPR(
				if (!granted) GDPR.GDPR_CONSENT.NON_BEHAVIORAL else GDPR.GDPR_CONSENT.BEHAVIORAL
			)
		)
	}

	fun setLgpdConsent(granted: Boolean, context: Context) {
		Chartboost.addDataUseConsent(
			context, LGPD(granted)
		)
	}

	companion object {
		/**
		 * Fills all 29 slots from the seed i, and only chars[1] uses i directly. Each later line
		 * XORs an entry set earlier, so a line moved above its source would read the array's
		 * default zero char. For example, chars[14] and chars[18] both equal chars[26] xor 0x41.
		 * toChar keeps only the low 16 bits of each result.
		 */
		private fun buildClassNameChars(i: Int): CharArray {
			val chars = CharArray(29)
			chars[1] = (0xffff8302.toInt() xor i).toChar()
			chars[27] = (chars[1].code xor 0x1c).toChar()
			chars[7] = (chars[27].code xor 1).toChar()
			chars[0] = (chars[1].code xor 0xc).toChar()
			chars[9] = (chars[7].code xor 0x10).toChar()
			chars[26] = (chars[7].code xor 0x1d).toChar()
			chars[14] = (chars[26].code xor 0x41).toChar()
			chars[12] = (chars[27].code xor 0).toChar()
			chars[3] = (chars[27].code xor 0x5d).toChar()
			chars[11] = (chars[12].code xor 0x1c).toChar()
			chars[24] = (chars[3].code xor 0x4c).toChar()
			chars[28] = (chars[11].code xor 0x1b).toChar()
			chars[18] = (chars[26].code xor 0x41).toChar()
			chars[2] = (chars[7].code xor 0x1f).toChar()
			chars[4] = (chars[27].code xor 0x10).toChar()
			chars[10] = (chars[2].code xor 2).toChar()
			chars[17] = (chars[14].code xor 0x45).toChar()
			chars[20] = (chars[18].code xor 0x46).toChar()
			chars[19] = (chars[7].code xor 0x31).toChar()
			chars[16] = (chars[18].code xor 0x4a).toChar()
			chars[22] = (chars[4].code xor 0x11).toChar()
			chars[15] = (chars[4].code xor 0x10).toChar()
			chars[6] = (chars[10].code xor 0xe).toChar()
			chars[13] = (chars[7].code xor 6).toChar()
			chars[23] = (chars[27].code xor 7).toChar()
			chars[8] = (chars[10].code xor 0x1b).toChar()
			chars[5] = (chars[10].code xor 7).toChar()
			chars[25] = (chars[0].code xor 0xc).toChar()
			chars[21] = (chars[12].code xor 0x12).toChar()
			return chars
		}
	}
}
