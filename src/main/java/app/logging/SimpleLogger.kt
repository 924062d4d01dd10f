/*
 * Writes log lines to standard output, each built as a fixed prefix, the level name, a separator,
 * the message and, if a throwable is given, its stack trace. Each public method checks the
 * configured level before formatting anything. error and warn pass when the configured level's
 * ordinal is at least that of their own level, so the result depends on LogLevel's declaration
 * order. debug passes only when the configured level is exactly DEBUG.
 */
package app.logging

import app.log2.Logger

import app.util.ThrowableUtil

class SimpleLogger(@JvmField val level : LogLevel) : Logger{

    companion object

    // Returns a separator followed by the stack trace, or an empty string when there is no throwable.
    private fun describe(e : Throwable?) : String {
        // With a null throwable this returns an empty string, so the line ends right after the
        // message.
        val s : String
        if(e != null){
            val cs = CharArray(10)
            cs[7] = (0x6a0c xor 0x6a69).toChar()
            cs[3] = (cs[7].code xor 6).toChar()
            cs[8] = (cs[7].code xor 0x5f).toChar()
            cs[0] = (cs[7].code xor 0x45).toChar()
            cs[1] = (cs[0].code xor 0x5c).toChar()
            cs[4] = (cs[1].code xor 0x1d).toChar()
            cs[9] = (cs[0].code xor 0).toChar()
            cs[5] = (cs[3].code xor 0x16).toChar()
            cs[6] = (cs[7].code xor 0x16).toChar()
            cs[2] = (cs[3].code xor 0x43).toChar()
            // The separator is placed before the stack trace text so the trace starts apart from
            // the message.
            s = String(cs).intern()+ThrowableUtil.stackTraceString(e)
        } else {
            s = String(CharArray(0)).intern()
        }
        return s
    }


    /**
     * The level passed in is the one being logged, not the configured threshold, so its name
     * appears in the output.
     */
    private fun print(lvl : LogLevel,
                      message: String,e : Throwable?){
        val cs = CharArray(18)
        cs[1] = (0xffffafb4.toInt() xor 0xffffafe1.toInt()).toChar()
        cs[4] = (cs[1].code xor 7).toChar()
        cs[17] = (cs[1].code xor 0xe).toChar()
        cs[6] = (cs[1].code xor 0x10).toChar()
        cs[13] = (cs[17].code xor 4).toChar()
        cs[15] = (cs[1].code xor 0x1c).toChar()
        cs[16] = (cs[4].code xor 0xf).toChar()
        cs[5] = (cs[1].code xor 0x16).toChar()
        cs[3] = (cs[6].code xor 0).toChar()
        cs[9] = (cs[16].code xor 0xf).toChar()
        cs[11] = (cs[16].code xor 0x1e).toChar()
        cs[14] = (cs[1].code xor 0).toChar()
        cs[12] = (cs[13].code xor 0xc).toChar()
        cs[2] = (cs[4].code xor 1).toChar()
        cs[7] = (cs[5].code xor 0xd).toChar()
        cs[8] = (cs[11].code xor 0x17).toChar()
        cs[0] = (cs[9].code xor 9).toChar()
        cs[10] = (cs[0].code xor 0x12).toChar()
        val prefix = String(cs).intern()
        val levelName = lvl.name
        val cs1 = CharArray(2)
        cs1[1] = (0x27cc xor 0x27ec).toChar()
        cs1[0] = (cs1[1].code xor 0x7d).toChar()
        // Parts are joined in a fixed order: prefix, level name, separator, message, then the
        // optional trace.
        val log = prefix+levelName+String(cs1).intern()+message+describe(e)
        println(log)
    }
    override fun error(message: String, throwable: Throwable?) {
        // For example, with ERROR as the configured level, this comparison is equal and the error
        // is printed.
        if(level.ordinal>=LogLevel.ERROR.ordinal){
            print(LogLevel.ERROR,message,throwable)
        }
    }

    override fun warn(message: String, throwable: Throwable?) {
        if(level.ordinal>=LogLevel.WARNING.ordinal){
            print(LogLevel.WARNING,message,throwable)
        }
    }

    override fun debug(message: String, throwable: Throwable?) {
        // This is an equality test, unlike the ordinal comparisons above, so no other level
        // enables debug output.
        if(level == LogLevel.DEBUG)
        {
            print(LogLevel.DEBUG,message,throwable)
        }
    }

}
