/*
 * Routes log calls through a process-wide level threshold to a replaceable sink, and for errors
 * also publishes a report to a listener registry. Callers set the level with setLevel and may
 * replace the sink. Each debug, info or warn call checks the level against a fixed threshold and,
 * if it passes, sends the prefixed tag and a thread-stamped formatted message to the sink. error
 * first logs as warn, then wraps the message and the first Throwable argument in an
 * ExceptionReport and publishes it in a single-entry map, whatever the level. Failures in that
 * report path are caught and sent back through debug.
 */
package app.session2

import app.config4.ExceptionReport
import app.device2.ListenerRegistry
import app.logging2.LogLevel

object Logger {
    /**
     * Threshold read by debug (3), info (2) and warn (1); the default 0 silences all three, though
     * error still publishes its report.
     */
    @JvmField
    var level: Int = 0

    @JvmField
    val TAG = Logger::class.java.simpleName

    /**
     * Public and nullable, so it can be set to null directly; the logging methods use safe calls
     * and then drop their output.
     */
    @JvmField
    var sink: app.logging2.Logger? = SentryLogger()

    /**
     * Passing null restores a fresh SentryLogger instead of disabling output, so this setter never
     * leaves the sink null.
     */
    fun setSink(logger: app.logging2.Logger?) {
        sink = logger ?: SentryLogger()
    }

    fun getSink(): app.logging2.Logger? {
        return sink
    }

    /**
     * Stores only the numeric value, and every log call compares against it afresh, so a change
     * applies from the next call. Example: a value of 2 lets info and warn through and drops
     * debug.
     */
    @JvmStatic
    fun setLevel(logLevel: LogLevel) {
        level = logLevel.value
    }

    @JvmStatic
    fun debug(tag: String, message: String, vararg args: Any?) {
        if (level >= 3) {
            sink?.debug(withPrefix(tag), formatMessage(message, *args))
        }
    }

    @JvmStatic
    fun info(tag: String, message: String, vararg args: Any?) {
        if (level >= 2) {
            sink?.info(withPrefix(tag), formatMessage(message, *args))
        }
    }

    /**
     * Warnings are sent to the sink's error method; no separate warning channel is used.
     */
    @JvmStatic
    fun warn(tag: String, message: String, vararg args: Any?) {
        if (level >= 1) {
            sink?.error(withPrefix(tag), formatMessage(message, *args))
        }
    }

    /**
     * Logs like warn, so sink output still depends on level, then publishes a report regardless of
     * level.
     */
    @JvmStatic
    fun error(tag: String, message: String, vararg args: Any?) {
        warn(tag, message, *args)
        try {
            // The first Throwable among the arguments is attached to the report
            var e: Throwable? = null
            // Example: args ("id", IOException, IllegalStateException) attach the IOException;
            // with no Throwable, e stays null. Throwables also still act as format arguments.
            for(it in args) {
                if (it is Throwable) {
                    e = it
                    break
                }
            }
            val obj = ExceptionReport(tag, formatMessage(message, *args), e)
            val hashMap = HashMap<String, Any>()
            // Each character comes from an XOR of a constant or of an earlier slot, so the
            // assignment order must keep every source slot set before it is read.
            val keyChars = CharArray(5)
            keyChars[1] = (0xfffffbeb xor 0xfffffb9d).toInt().toChar()
            keyChars[3] = (keyChars[1].code xor 0x18).toChar()
            keyChars[2] = (keyChars[1].code xor 0x13).toChar()
            keyChars[0] = (keyChars[3].code xor 0xb).toChar()
            keyChars[4] = (keyChars[2].code xor 0x11).toChar()
            // The map holds exactly this one entry, keyed by the assembled string.
            hashMap[String(keyChars).intern()] = obj
            // The event name passed to publish is assembled the same way; all 25 slots are filled,
            // starting from slot 19.
            val nameChars = CharArray(25)
            nameChars[19] = (0xffffe5e2 xor 0xffffe58c).toInt().toChar()
            nameChars[14] = (nameChars[19].code xor 0x1c).toChar()
            nameChars[17] = (nameChars[19].code xor 0xf).toChar()
            nameChars[4] = (nameChars[17].code xor 0x11).toChar()
            nameChars[22] = (nameChars[17].code xor 0x15).toChar()
            nameChars[6] = (nameChars[19].code xor 1).toChar()
            nameChars[23] = (nameChars[17].code xor 8).toChar()
            nameChars[13] = (nameChars[19].code xor 0xb).toChar()
            nameChars[21] = (nameChars[19].code xor 0x1d).toChar()
            nameChars[11] = (nameChars[21].code xor 0x10).toChar()
            nameChars[8] = (nameChars[6].code xor 0x3b).toChar()
            nameChars[0] = (nameChars[23].code xor 0x3a).toChar()
            nameChars[2] = (nameChars[4].code xor 0x1f).toChar()
            nameChars[15] = (nameChars[14].code xor 0x36).toChar()
            nameChars[20] = (nameChars[19].code xor 1).toChar()
            nameChars[18] = (nameChars[14].code xor 0x15).toChar()
            nameChars[7] = (nameChars[17].code xor 0x16).toChar()
            nameChars[12] = (nameChars[18].code xor 0xc).toChar()
            nameChars[5] = (nameChars[18].code xor 0xb).toChar()
            nameChars[3] = (nameChars[7].code xor 0).toChar()
            nameChars[24] = (nameChars[17].code xor 2).toChar()
            nameChars[16] = (nameChars[3].code xor 0x1e).toChar()
            nameChars[1] = (nameChars[18].code xor 9).toChar()
            nameChars[9] = (nameChars[3].code xor 5).toChar()
            nameChars[10] = (nameChars[0].code xor 0x32).toChar()
            ListenerRegistry.publish(String(nameChars).intern(), hashMap)
        } catch (ex: Exception) {
            // Built with the same XOR chain as the other strings, then joined with the exception's
            // toString output.
            val textChars = CharArray(37)
            textChars[11] = (0x6b09 xor 0x6b7b).toChar()
            textChars[3] = (textChars[11].code xor 0x1d).toChar()
            textChars[26] = (textChars[3].code xor 0x1b).toChar()
            textChars[1] = (textChars[3].code xor 0x1d).toChar()
            textChars[21] = (textChars[26].code xor 4).toChar()
            textChars[19] = (textChars[3].code xor 0x1d).toChar()
            textChars[28] = (textChars[11].code xor 0x17).toChar()
            textChars[30] = (textChars[26].code xor 0x11).toChar()
            textChars[35] = (textChars[28].code xor 0x5f).toChar()
            textChars[2] = (textChars[1].code xor 0).toChar()
            textChars[8] = (textChars[30].code xor 2).toChar()
            textChars[27] = (textChars[30].code xor 0xd).toChar()
            textChars[0] = (textChars[21].code xor 0x35).toChar()
            textChars[4] = (textChars[3].code xor 0x1d).toChar()
            textChars[10] = (textChars[21].code xor 0x15).toChar()
            textChars[17] = (textChars[4].code xor 6).toChar()
            textChars[16] = (textChars[21].code xor 0x57).toChar()
            textChars[12] = (textChars[2].code xor 0x52).toChar()
            textChars[29] = (textChars[30].code xor 0x45).toChar()
            textChars[33] = (textChars[27].code xor 7).toChar()
            textChars[13] = (textChars[26].code xor 0x17).toChar()
            textChars[14] = (textChars[10].code xor 4).toChar()
            textChars[25] = (textChars[30].code xor 0x45).toChar()
            textChars[9] = (textChars[27].code xor 0xf).toChar()
            textChars[7] = (textChars[19].code xor 0x1d).toChar()
            textChars[20] = (textChars[3].code xor 0xa).toChar()
            textChars[36] = (textChars[30].code xor 0x45).toChar()
            textChars[31] = (textChars[19].code xor 0).toChar()
            textChars[18] = (textChars[21].code xor 0x50).toChar()
            textChars[5] = (textChars[30].code xor 0x45).toChar()
            textChars[15] = (textChars[33].code xor 1).toChar()
            textChars[22] = (textChars[28].code xor 0xa).toChar()
            textChars[34] = (textChars[14].code xor 0x13).toChar()
            textChars[32] = (textChars[16].code xor 0x55).toChar()
            textChars[6] = (textChars[5].code xor 0x4c).toChar()
            textChars[23] = (textChars[8].code xor 0x15).toChar()
            textChars[24] = (textChars[28].code xor 0x11).toChar()
            // Falls back to debug, so this diagnostic reaches the sink only when level is at least
            // 3.
            debug(TAG, String(textChars).intern() + ex)
        }
    }

    /**
     * Prepends a fixed 17-character string, built by the same XOR chain starting at slot 2, to the
     * tag handed to the sink.
     */
    fun withPrefix(str: String): String {
        val chars = CharArray(17)
        chars[2] = (0x6dac xor 0x6dc3).toChar()
        chars[1] = (chars[2].code xor 1).toChar()
        chars[3] = (chars[1].code xor 0x19).toChar()
        chars[8] = (chars[1].code xor 0x3a).toChar()
        chars[7] = (chars[1].code xor 0x19).toChar()
        chars[9] = (chars[2].code xor 0x1d).toChar()
        chars[11] = (chars[3].code xor 0x14).toChar()
        chars[14] = (chars[9].code xor 0).toChar()
        chars[4] = (chars[3].code xor 7).toChar()
        chars[10] = (chars[4].code xor 0x11).toChar()
        chars[12] = (chars[14].code xor 0x19).toChar()
        chars[5] = (chars[11].code xor 0xf).toChar()
        chars[16] = (chars[8].code xor 0x6a).toChar()
        chars[6] = (chars[12].code xor 4).toChar()
        chars[15] = (chars[6].code xor 0x42).toChar()
        chars[13] = (chars[14].code xor 0x17).toChar()
        chars[0] = (chars[2].code xor 0x3c).toChar()
        return String(chars).intern() + str
    }

    /**
     * Example: message "x=%d" with arg 5 on thread main yields "main|x=5". String.format throws if
     * the arguments do not fit the pattern.
     */
    fun formatMessage(message: String, vararg args: Any?): String {
        val currentThreadName: String = currentThreadName()
        val format = String.format(message, *args)
        return "$currentThreadName|$format"
    }

    /**
     * Reads the calling thread, so the stamp names whoever logged the message.
     */
    fun currentThreadName(): String {
        return Thread.currentThread().name
    }
}
