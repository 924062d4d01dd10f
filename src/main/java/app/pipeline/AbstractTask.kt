/*
 * Base for named pipeline tasks that carry a logger and an optional code. Subclasses supply
 * combine, which merges a current consent value with a flag saying whether it arrives as a CCPA
 * signal. They may also override accepts, which rejects every flag set by default. reportFailure
 * builds a fixed text prefix at run time, appends the task name and passes that text and the
 * exception to the logger's debug call.
 */
package app.pipeline

import app.log2.Logger
import app.text.ConsentFlags

/**
 * name, logger and code are open, so subclasses may override them; code defaults to null when not
 * given.
 */
abstract class AbstractTask(open val name: String, open val logger: Logger, open val code: Int? = null) {
    /**
     * Each subclass hands the consent to its own SDK; ccpa tells whether it comes as a CCPA signal.
     */
    abstract fun combine(current: Boolean, ccpa: Boolean): Boolean

    fun reportFailure(throwable: Exception) {
        // The message prefix is assembled from encoded characters at run time.
        val chars = CharArray(27)
        // Only this first slot comes from constants, two Long literals XORed and narrowed with
        // toInt. Every later slot XORs a slot that is already filled, so these assignments must
        // keep this order or they would read empty slots.
        chars[20] = (0xfffffa02 xor 0xfffffa67).toInt().toChar()
        chars[14] = (chars[20].code xor 0x1c).toChar()
        chars[1] = (chars[20].code xor 4).toChar()
        chars[8] = (chars[14].code xor 0x16).toChar()
        chars[17] = (chars[8].code xor 0).toChar()
        chars[21] = (chars[14].code xor 0x17).toChar()
        chars[13] = (chars[17].code xor 3).toChar()
        chars[6] = (chars[13].code xor 0x4c).toChar()
        chars[5] = (chars[6].code xor 0x44).toChar()
        chars[7] = (chars[17].code xor 0x1b).toChar()
        chars[12] = (chars[14].code xor 9).toChar()
        chars[18] = (chars[13].code xor 2).toChar()
        chars[9] = (chars[18].code xor 0x4e).toChar()
        chars[26] = (chars[9].code xor 0).toChar()
        chars[3] = (chars[7].code xor 0x18).toChar()
        chars[22] = (chars[8].code xor 0x1b).toChar()
        chars[4] = (chars[20].code xor 0).toChar()
        chars[25] = (chars[12].code xor 0x1f).toChar()
        chars[23] = (chars[14].code xor 0x59).toChar()
        chars[2] = (chars[3].code xor 5).toChar()
        chars[15] = (chars[8].code xor 0x4f).toChar()
        chars[11] = (chars[8].code xor 0x1f).toChar()
        chars[24] = (chars[3].code xor 0x18).toChar()
        chars[19] = (chars[11].code xor 3).toChar()
        chars[0] = (chars[14].code xor 0x3f).toChar()
        chars[16] = (chars[0].code xor 0x25).toChar()
        chars[10] = (chars[12].code xor 0x11).toChar()
        // intern returns the pooled copy of the built prefix, and the task name follows it
        // directly with no separator.
        logger.debug(String(chars).intern() + name, throwable)
    }

    /**
     * Returns false for any flags unless a subclass overrides it.
     */
    open fun accepts(flags: ConsentFlags): Boolean {
        return false
    }
}
