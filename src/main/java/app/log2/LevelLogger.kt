/*
 * Filters log calls against a configured threshold level and turns each accepted call into a
 * single text line for a DataTransformer sink. error, warn and debug each check the threshold and
 * then call emit. emit builds the line from a fixed prefix, the level name, a fixed separator, the
 * message and formatThrowable's output.
 */
package app.log2

import app.logging.LogLevel
import app.util.ThrowableUtil

/**
 * level is the threshold fixed at construction; sink receives every formatted line through its log
 * method.
 */
class LevelLogger(val level: LogLevel, val sink: DataTransformer) : Logger {
    override fun error(message: String, throwable: Throwable?) {
        // Error messages pass when the threshold's ordinal is at or beyond ERROR's position in
        // LogLevel.
        if (this.level.ordinal >= LogLevel.ERROR.ordinal) {
            this.emit(LogLevel.ERROR, message, throwable)
        }
    }

    override fun warn(message: String, throwable: Throwable?) {
        if (this.level.ordinal >= LogLevel.WARNING.ordinal) {
            this.emit(LogLevel.WARNING, message, throwable)
        }
    }

    override fun debug(message: String, throwable: Throwable?) {
        // Debug uses equality rather than an ordinal comparison, so only a DEBUG threshold lets
        // debug messages through.
        if (this.level == LogLevel.DEBUG) {
            this.emit(LogLevel.DEBUG, message, throwable)
        }
    }

    fun formatThrowable(throwable: Throwable?): String {
        // A null throwable yields an empty string, so emit appends nothing after the message.
        if (throwable != null) {
            // Each character after cs[4] is XORed from one already set, so these assignments must
            // keep this order.
            val cs = CharArray(10)
            cs[4] = (0x3c1e xor 0x3c7f).toChar()
            cs[5] = (cs[4].code xor 0x14).toChar()
            cs[8] = (cs[4].code xor 0x5b).toChar()
            cs[9] = (cs[8].code xor 0x1a).toChar()
            cs[3] = (cs[5].code xor 0x16).toChar()
            cs[2] = (cs[4].code xor 0x41).toChar()
            cs[7] = (cs[8].code xor 0x5f).toChar()
            cs[1] = (cs[9].code xor 0x5c).toChar()
            cs[0] = (cs[1].code xor 0x5c).toChar()
            cs[6] = (cs[3].code xor 0x10).toChar()
            // The fixed text goes in front of the stack trace produced by ThrowableUtil.
            return String(cs).intern() + ThrowableUtil.stackTraceString(throwable)
        }
        return ""
    }

    fun emit(level: LogLevel, message: String, throwable: Throwable?) {
        // The 15-character line prefix is built the same way, starting from cs[6].
        val cs = CharArray(15)
        cs[6] = (0xffff853e xor 0xffff857b).toInt().toChar()
        cs[10] = (cs[6].code xor 0xc).toChar()
        cs[11] = (cs[10].code xor 0xa).toChar()
        cs[12] = (cs[10].code xor 0x1a).toChar()
        cs[0] = (cs[6].code xor 0x1e).toChar()
        cs[7] = (cs[10].code xor 7).toChar()
        cs[5] = (cs[0].code xor 0x18).toChar()
        cs[8] = (cs[7].code xor 0x1a).toChar()
        cs[14] = (cs[6].code xor 0x1e).toChar()
        cs[1] = (cs[11].code xor 0x16).toChar()
        cs[4] = (cs[10].code xor 0x1b).toChar()
        cs[9] = (cs[5].code xor 0x11).toChar()
        cs[3] = (cs[0].code xor 0x1e).toChar()
        cs[13] = (cs[9].code xor 0xf).toChar()
        cs[2] = (cs[11].code xor 0x10).toChar()
        // A two-character separator goes between the level name and the message.
        val cs1 = CharArray(2)
        cs1[0] = (0x777d xor 0x7720).toChar()
        cs1[1] = (cs1[0].code xor 0x7d).toChar()
        // Line layout is prefix, level name, separator, message, then the throwable text.
        sink.log(String(cs).intern() + level.name + String(cs1).intern() + message + formatThrowable(throwable))
    }

    companion object {
    }
}
