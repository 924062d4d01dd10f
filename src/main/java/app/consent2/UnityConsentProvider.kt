/*
 * Passes a consent decision to the Unity Ads SDK through its MetaData store, as one task in the
 * pipeline built on AbstractTask. combine first checks by reflection that an SDK class can be
 * loaded, then writes the value under one of two keys chosen by selectKey and commits it. The
 * class name and both keys are built at run time by the three decode functions from integer seeds.
 * Any exception along the way goes to reportFailure and becomes a false result, so callers see
 * true only when commit returned without throwing.
 */
package app.consent2

import android.content.Context
import app.log2.Logger
import app.pipeline.AbstractTask
import com.unity3d.ads.metadata.MetaData

/**
 * context is nullable and handed unchanged to MetaData; the name and logger passed to AbstractTask
 * are also exposed through the overrides below.
 */
internal class UnityConsentProvider(
    val providerName: String,
    val providerLogger: Logger,
    private val context: Context?,
) : AbstractTask(providerName, providerLogger) {
    override val name: String
        get() = providerName

    /**
     * value is the flag written to the SDK; selectKey chooses which of the two keys receives it.
     * Returns true on success and false after any caught exception.
     */
    override fun combine(
        value: Boolean,
        selectKey: Boolean,
    ): Boolean {
        return try {
            // Fails with an exception when the SDK class is not on the classpath
            Class.forName(String(decodeClassName((0x7f915b51 xor 0x27d3f526) - 126)).intern())
            // Created only after the class check above succeeded, so a missing SDK ends in the
            // catch block before any MetaData call.
            val metadata = MetaData(context)
            metadata.set(
                if (selectKey) String(decodeSelectedKey((0x3fd1ee41 xor 0x5b6e2962) + 63)).intern() else String(decodeDefaultKey(530467974 - 86492593 - 44)).intern(),
                value,
            )
            // Without commit, the entry set above stays only in this MetaData object.
            metadata.commit()
            true
        } catch (e: Exception) {
            // The exception is reported and swallowed; nothing is rethrown to the caller.
            reportFailure(e)
            false
        }
    }

    override val logger: Logger
        get() = providerLogger

    private companion object {
        @JvmStatic
        fun decodeClassName(key: Int): CharArray {
            val length = 33
            val result = CharArray(length)
            result[28] = (key xor 0xffffad98.toInt()).toChar()
            result[12] = result[28].code.xor(0).toChar()
            result[11] = result[28].code.xor(79).toChar()
            result[29] = result[28].code.xor(37).toChar()
            result[17] = result[28].code.xor(4).toChar()
            result[30] = result[17].code.xor(4).toChar()
            result[31] = result[12].code.xor(21).toChar()
            result[26] = result[30].code.xor(4).toChar()
            result[24] = result[12].code.xor(79).toChar()
            result[6] = result[30].code.xor(8).toChar()
            result[18] = result[11].code.xor(90).toChar()
            result[25] = result[26].code.xor(40).toChar()
            result[15] = result[6].code.xor(71).toChar()
            result[2] = result[11].code.xor(67).toChar()
            result[1] = result[15].code.xor(65).toChar()
            result[27] = result[11].code.xor(90).toChar()
            result[20] = result[26].code.xor(1).toChar()
            result[13] = result[20].code.xor(0).toChar()
            result[9] = result[6].code.xor(90).toChar()
            result[7] = result[2].code.xor(25).toChar()
            result[22] = result[26].code.xor(17).toChar()
            result[16] = result[28].code.xor(12).toChar()
            result[0] = result[11].code.xor(77).toChar()
            result[10] = result[13].code.xor(0).toChar()
            result[4] = result[28].code.xor(20).toChar()
            result[5] = result[25].code.xor(35).toChar()
            result[14] = result[15].code.xor(93).toChar()
            result[8] = result[14].code.xor(10).toChar()
            result[32] = result[15].code.xor(79).toChar()
            result[23] = result[20].code.xor(5).toChar()
            result[19] = result[12].code.xor(0).toChar()
            result[3] = result[29].code.xor(106).toChar()
            result[21] = result[1].code.xor(14).toChar()
            return result
        }

        @JvmStatic
        fun decodeSelectedKey(key: Int): CharArray {
            val length = 15
            val result = CharArray(length)
            result[11] = (key xor 0xffffc711.toInt()).toChar()
            result[14] = result[11].code.xor(7).toChar()
            result[3] = result[14].code.xor(2).toChar()
            result[2] = result[14].code.xor(29).toChar()
            result[1] = result[2].code.xor(27).toChar()
            result[4] = result[11].code.xor(18).toChar()
            result[10] = result[1].code.xor(28).toChar()
            result[7] = result[4].code.xor(79).toChar()
            result[12] = result[11].code.xor(22).toChar()
            result[13] = result[14].code.xor(26).toChar()
            result[9] = result[2].code.xor(6).toChar()
            result[6] = result[13].code.xor(23).toChar()
            result[0] = result[9].code.xor(31).toChar()
            result[8] = result[10].code.xor(13).toChar()
            result[5] = result[10].code.xor(13).toChar()
            return result
        }

        @JvmStatic
        fun decodeDefaultKey(key: Int): CharArray {
            val length = 12
            val result = CharArray(length)
            result[7] = (key xor 0xffff86c7.toInt()).toChar()
            result[1] = result[7].code.xor(10).toChar()
            result[8] = result[7].code.xor(29).toChar()
            result[5] = result[8].code.xor(16).toChar()
            result[11] = result[8].code.xor(7).toChar()
            result[10] = result[7].code.xor(0).toChar()
            result[9] = result[7].code.xor(11).toChar()
            result[0] = result[7].code.xor(9).toChar()
            result[4] = result[11].code.xor(90).toChar()
            result[3] = result[0].code.xor(21).toChar()
            result[2] = result[8].code.xor(3).toChar()
            result[6] = result[1].code.xor(11).toChar()
            return result
        }
    }
}
