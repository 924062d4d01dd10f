/*
 * Describes one screen view as string attributes: a required non-empty name, an instance id, and
 * nullable optional fields such as referrer, action, category, label and value. The companion
 * builds one from an Android Activity. It reads the activity's local class name and tries a public
 * String field found by reflection. It then picks the first non-empty of the two, with a fixed
 * default, and fills the optional fields through chained setters. Callers read the result through
 * getAttributes, which returns a fresh map, or through the single getters. Every fixed key, log
 * message and default text is assembled at runtime from a character array and interned.
 */
package app.config4

import android.app.Activity
import app.device2.DeviceInfo2
import app.session2.Logger
import java.util.UUID

class ScreenInfo : MapPayload
{
    // Holds the path that builds an instance from an Activity, plus the log tag; none of its
    // functions need an existing ScreenInfo.
    companion object Factory
    {
        // Exposes the private TAG, so every log call in findScreenName uses the simple class name
        // of ScreenInfo as its tag.
        fun getTag(): String
        {
            return TAG
        }

        // The local class name is passed as the preferred name and the reflected field only as the
        // fallback, so a non-empty class name wins. For example, localClassName "ui.HomeActivity"
        // with a field holding "Home" gives a screen named "ui.HomeActivity" whose content is
        // "Home". The class name also goes into campaign and referrer. Source, medium and value
        // are set to null explicitly. Because chooseName never returns an empty string, the
        // constructor's empty-name check cannot throw on this path.
        fun forActivity(activity: Activity): ScreenInfo
        {
            val context: String = activity.localClassName

            // May be null. findScreenName catches Exceptions from the lookup itself, so a missing
            // or unreadable field does not stop construction.
            val name: String? = findScreenName(activity)

            val screenName: String = chooseName(context, name)

            // Each setter returns the same instance, so this chain mutates and returns the object
            // created here. The order of the calls does not matter, because each one writes a
            // different field.
            return ScreenInfo(screenName)
                .setCampaign(context)
                .setContent(name)
                .setSource(null)
                .setMedium(null)
                .setReferrer(context)
                .setValue(null)
        }

        // Reads a public String field of the activity by reflection; logs and returns null when it is missing or not a String.
        fun findScreenName(activity: Activity): String?
        {
            // getField below searches this class and its superclasses for public fields only, so a
            // private or protected field is treated as missing.
            val activityClass: Class<*> = activity.javaClass

            try
            {
                val cs = CharArray(16)
                // The two Long literals exceed Int range; toInt() and then toChar() keep only the
                // low 16 bits of their XOR, which seeds the chain.
                cs[15] = (0xffffa589 xor 0xffffa5ed).toInt().toChar()
                cs[12] = (cs[15].toInt() xor 1).toChar()
                cs[2] = (cs[12].toInt() xor 0xa).toChar()
                cs[4] = (cs[12].toInt() xor 0x15).toChar()
                cs[1] = (cs[2].toInt() xor 1).toChar()
                cs[14] = (cs[15].toInt() xor 0x2d).toChar()
                cs[8] = (cs[2].toInt() xor 0x3c).toChar()
                cs[5] = (cs[2].toInt() xor 3).toChar()
                cs[10] = (cs[15].toInt() xor 0x16).toChar()
                cs[3] = (cs[1].toInt() xor 0x19).toChar()
                cs[7] = (cs[5].toInt() xor 0x1b).toChar()
                cs[11] = (cs[1].toInt() xor 0xb).toChar()
                cs[6] = (cs[12].toInt() xor 0xa).toChar()
                cs[0] = (cs[4].toInt() xor 3).toChar()
                cs[9] = (cs[2].toInt() xor 0xc).toChar()
                cs[13] = (cs[5].toInt() xor 2).toChar()

                // intern() returns the pooled instance for this text. getField throws
                // NoSuchFieldException when no public field has that name, and that exception goes
                // to the first catch below.
                val field = activityClass.getField(String(cs).intern())

                // field[activity] is Kotlin's operator form of Field.get; for a static field the
                // activity argument is ignored.
                val fieldValue: Any? = field[activity]

                // A null value or a value of any other type fails this check and falls through to
                // the warning. Only a real String ever leaves this function non-null.
                if (fieldValue is String) return fieldValue

                // Assembles the warning pattern with the same ordered XOR chain, so the same rule
                // on statement order holds for these lines.
                val cs3 = CharArray(74)
                cs3[43] = (0xfffffbf8 xor 0xfffffb8c).toInt().toChar()
                cs3[58] = (cs3[43].toInt() xor 0x54).toChar()
                cs3[38] = (cs3[58].toInt() xor 0x4f).toChar()
                cs3[68] = (cs3[58].toInt() xor 0x54).toChar()
                cs3[13] = (cs3[38].toInt() xor 9).toChar()
                cs3[45] = (cs3[13].toInt() xor 0x10).toChar()
                cs3[11] = (cs3[38].toInt() xor 9).toChar()
                cs3[49] = (cs3[43].toInt() xor 0x54).toChar()
                cs3[36] = (cs3[49].toInt() xor 0x40).toChar()
                cs3[56] = (cs3[36].toInt() xor 1).toChar()
                cs3[64] = (cs3[56].toInt() xor 0x41).toChar()
                cs3[31] = (cs3[36].toInt() xor 5).toChar()
                cs3[62] = (cs3[11].toInt() xor 4).toChar()
                cs3[0] = (cs3[62].toInt() xor 0x36).toChar()
                cs3[8] = (cs3[45].toInt() xor 0x13).toChar()
                cs3[67] = (cs3[56].toInt() xor 0x32).toChar()
                cs3[50] = (cs3[58].toInt() xor 0x40).toChar()
                cs3[41] = (cs3[8].toInt() xor 0x24).toChar()
                cs3[26] = (cs3[45].toInt() xor 0x19).toChar()
                cs3[57] = (cs3[68].toInt() xor 7).toChar()
                cs3[25] = (cs3[62].toInt() xor 0xe).toChar()
                cs3[71] = (cs3[58].toInt() xor 0x4e).toChar()
                cs3[48] = (cs3[31].toInt() xor 0x1c).toChar()
                cs3[32] = (cs3[31].toInt() xor 0).toChar()
                cs3[72] = (cs3[64].toInt() xor 0x47).toChar()
                cs3[55] = (cs3[72].toInt() xor 0xf).toChar()
                cs3[69] = (cs3[50].toInt() xor 0x12).toChar()
                cs3[15] = (cs3[32].toInt() xor 0).toChar()
                cs3[54] = (cs3[13].toInt() xor 0x46).toChar()
                cs3[51] = (cs3[15].toInt() xor 0x40).toChar()
                cs3[27] = (cs3[11].toInt() xor 0x11).toChar()
                cs3[5] = (cs3[69].toInt() xor 0x13).toChar()
                cs3[18] = (cs3[31].toInt() xor 0x45).toChar()
                cs3[20] = (cs3[25].toInt() xor 0x1f).toChar()
                cs3[40] = (cs3[20].toInt() xor 0x53).toChar()
                cs3[16] = (cs3[50].toInt() xor 0xc).toChar()
                cs3[52] = (cs3[57].toInt() xor 0).toChar()
                cs3[1] = (cs3[56].toInt() xor 9).toChar()
                cs3[22] = (cs3[8].toInt() xor 0xa).toChar()
                cs3[19] = (cs3[64].toInt() xor 0x40).toChar()
                cs3[3] = (cs3[62].toInt() xor 0x42).toChar()
                cs3[65] = (cs3[11].toInt() xor 7).toChar()
                cs3[10] = (cs3[5].toInt() xor 0xe).toChar()
                cs3[37] = (cs3[3].toInt() xor 0).toChar()
                cs3[2] = (cs3[10].toInt() xor 0xa).toChar()
                cs3[44] = (cs3[72].toInt() xor 0xe).toChar()
                cs3[28] = (cs3[26].toInt() xor 0x3c).toChar()
                cs3[35] = (cs3[25].toInt() xor 8).toChar()
                cs3[73] = (cs3[5].toInt() xor 0x4f).toChar()
                cs3[23] = (cs3[51].toInt() xor 0x52).toChar()
                cs3[14] = (cs3[31].toInt() xor 0xc).toChar()
                cs3[33] = (cs3[14].toInt() xor 7).toChar()
                cs3[4] = (cs3[27].toInt() xor 1).toChar()
                cs3[63] = (cs3[37].toInt() xor 0x45).toChar()
                cs3[17] = (cs3[31].toInt() xor 1).toChar()
                cs3[61] = (cs3[4].toInt() xor 0x56).toChar()
                cs3[7] = (cs3[18].toInt() xor 0x55).toChar()
                cs3[60] = (cs3[67].toInt() xor 0x3c).toChar()
                cs3[53] = (cs3[35].toInt() xor 4).toChar()
                cs3[9] = (cs3[43].toInt() xor 0x54).toChar()
                cs3[30] = (cs3[3].toInt() xor 0x52).toChar()
                cs3[12] = (cs3[41].toInt() xor 0x61).toChar()
                cs3[21] = (cs3[57].toInt() xor 0x1d).toChar()
                cs3[47] = (cs3[27].toInt() xor 3).toChar()
                cs3[66] = (cs3[10].toInt() xor 0x4f).toChar()
                cs3[34] = (cs3[31].toInt() xor 0x2c).toChar()
                cs3[70] = (cs3[41].toInt() xor 0x28).toChar()
                cs3[46] = (cs3[31].toInt() xor 0xc).toChar()
                cs3[6] = (cs3[7].toInt() xor 0x19).toChar()
                cs3[42] = (cs3[7].toInt() xor 0x16).toChar()
                cs3[59] = (cs3[2].toInt() xor 0x11).toChar()
                cs3[39] = (cs3[68].toInt() xor 0x1a).toChar()
                cs3[24] = (cs3[36].toInt() xor 0x10).toChar()
                cs3[29] = (cs3[27].toInt() xor 0x14).toChar()

                // The pattern is formatted with the activity's simple class name as its single
                // argument. Because this call is still inside the try, an exception thrown while
                // formatting or logging goes to the general catch.
                Logger.warn(ScreenInfo.getTag(), String.format(String(cs3).intern(), activityClass.getSimpleName()))
            }
            catch (e: NoSuchFieldException)
            {
                // A missing field is logged at info level with the exception attached, not as a
                // warning. This catch must stay ahead of the Exception catch, which would
                // otherwise take NoSuchFieldException as well.
                val cs2 = CharArray(52)
                cs2[46] = (0x616f xor 0x614f).toChar()
                cs2[26] = (cs2[46].toInt() xor 0x4f).toChar()
                cs2[35] = (cs2[46].toInt() xor 0x4f).toChar()
                cs2[15] = (cs2[26].toInt() xor 0x3c).toChar()
                cs2[36] = (cs2[15].toInt() xor 0x3d).toChar()
                cs2[12] = (cs2[35].toInt() xor 3).toChar()
                cs2[0] = (cs2[35].toInt() xor 0x29).toChar()
                cs2[22] = (cs2[12].toInt() xor 8).toChar()
                cs2[42] = (cs2[46].toInt() xor 0x56).toChar()
                cs2[25] = (cs2[22].toInt() xor 0xa).toChar()
                cs2[29] = (cs2[0].toInt() xor 0x20).toChar()
                cs2[24] = (cs2[22].toInt() xor 0x44).toChar()
                cs2[3] = (cs2[26].toInt() xor 3).toChar()
                cs2[50] = (cs2[12].toInt() xor 0xc).toChar()
                cs2[51] = (cs2[12].toInt() xor 0x42).toChar()
                cs2[34] = (cs2[51].toInt() xor 0xe).toChar()
                cs2[13] = (cs2[35].toInt() xor 0).toChar()
                cs2[38] = (cs2[12].toInt() xor 0x2d).toChar()
                cs2[47] = (cs2[12].toInt() xor 0xc).toChar()
                cs2[16] = (cs2[29].toInt() xor 5).toChar()
                cs2[27] = (cs2[26].toInt() xor 0x1b).toChar()
                cs2[19] = (cs2[35].toInt() xor 0xa).toChar()
                cs2[4] = (cs2[13].toInt() xor 0xb).toChar()
                cs2[8] = (cs2[29].toInt() xor 8).toChar()
                cs2[17] = (cs2[16].toInt() xor 0x11).toChar()
                cs2[10] = (cs2[34].toInt() xor 0x57).toChar()
                cs2[7] = (cs2[35].toInt() xor 0x1c).toChar()
                cs2[43] = (cs2[46].toInt() xor 0x49).toChar()
                cs2[37] = (cs2[35].toInt() xor 0x4f).toChar()
                cs2[6] = (cs2[26].toInt() xor 0xf).toChar()
                cs2[11] = (cs2[35].toInt() xor 0x1f).toChar()
                cs2[39] = (cs2[0].toInt() xor 0x25).toChar()
                cs2[32] = (cs2[12].toInt() xor 2).toChar()
                cs2[33] = (cs2[7].toInt() xor 0x17).toChar()
                cs2[28] = (cs2[13].toInt() xor 0x4f).toChar()
                cs2[23] = (cs2[25].toInt() xor 0xe).toChar()
                cs2[14] = (cs2[47].toInt() xor 0x17).toChar()
                cs2[2] = (cs2[3].toInt() xor 9).toChar()
                cs2[21] = (cs2[29].toInt() xor 0x2f).toChar()
                cs2[49] = (cs2[37].toInt() xor 0x53).toChar()
                cs2[41] = (cs2[14].toInt() xor 0x1e).toChar()
                cs2[20] = (cs2[7].toInt() xor 0x1d).toChar()
                cs2[48] = (cs2[51].toInt() xor 0xb).toChar()
                cs2[5] = (cs2[50].toInt() xor 0x40).toChar()
                cs2[1] = (cs2[49].toInt() xor 0x1a).toChar()
                cs2[44] = (cs2[42].toInt() xor 2).toChar()
                cs2[40] = (cs2[6].toInt() xor 0x14).toChar()
                cs2[45] = (cs2[13].toInt() xor 0x16).toChar()
                cs2[18] = (cs2[43].toInt() xor 0xc).toChar()
                cs2[31] = (cs2[11].toInt() xor 5).toChar()
                cs2[30] = (cs2[48].toInt() xor 0x4a).toChar()
                cs2[9] = (cs2[26].toInt() xor 0).toChar()

                // The simple class name fills the pattern, and the exception is passed to
                // Logger.info as a third argument.
                Logger.info(ScreenInfo.getTag(), String.format(String(cs2).intern(), activityClass.getSimpleName()), e)
            }
            catch (e: Exception)
            {
                // Reached for any other Exception from getField, from reading the field, or from
                // the formatting and logging in the try; reflection can raise SecurityException or
                // IllegalAccessException here.
                val cs2 = CharArray(52)
                cs2[45] = (0xfffffb7b xor 0xfffffb1e).toInt().toChar()
                cs2[21] = (cs2[45].toInt() xor 0).toChar()
                cs2[5] = (cs2[21].toInt() xor 0x45).toChar()
                cs2[33] = (cs2[5].toInt() xor 0x53).toChar()
                cs2[35] = (cs2[45].toInt() xor 0xa).toChar()
                cs2[27] = (cs2[5].toInt() xor 0x49).toChar()
                cs2[16] = (cs2[5].toInt() xor 0).toChar()
                cs2[41] = (cs2[16].toInt() xor 0x73).toChar()
                cs2[25] = (cs2[35].toInt() xor 0x4f).toChar()
                cs2[29] = (cs2[21].toInt() xor 9).toChar()
                cs2[38] = (cs2[33].toInt() xor 0x1f).toChar()
                cs2[7] = (cs2[41].toInt() xor 0x36).toChar()
                cs2[48] = (cs2[21].toInt() xor 1).toChar()
                cs2[19] = (cs2[48].toInt() xor 8).toChar()
                cs2[11] = (cs2[38].toInt() xor 9).toChar()
                cs2[6] = (cs2[48].toInt() xor 0x16).toChar()
                cs2[39] = (cs2[33].toInt() xor 0x1c).toChar()
                cs2[37] = (cs2[27].toInt() xor 0x19).toChar()
                cs2[42] = (cs2[25].toInt() xor 0x43).toChar()
                cs2[26] = (cs2[5].toInt() xor 0x46).toChar()
                cs2[40] = (cs2[27].toInt() xor 0x1e).toChar()
                cs2[10] = (cs2[16].toInt() xor 0x49).toChar()
                cs2[22] = (cs2[21].toInt() xor 0x45).toChar()
                cs2[2] = (cs2[25].toInt() xor 0x52).toChar()
                cs2[46] = (cs2[48].toInt() xor 0xa).toChar()
                cs2[13] = (cs2[29].toInt() xor 5).toChar()
                cs2[4] = (cs2[26].toInt() xor 0x14).toChar()
                cs2[0] = (cs2[19].toInt() xor 0x29).toChar()
                cs2[44] = (cs2[19].toInt() xor 9).toChar()
                cs2[51] = (cs2[29].toInt() xor 0x4c).toChar()
                cs2[28] = (cs2[33].toInt() xor 0x16).toChar()
                cs2[30] = (cs2[46].toInt() xor 0xa).toChar()
                cs2[3] = (cs2[28].toInt() xor 0xa).toChar()
                cs2[43] = (cs2[11].toInt() xor 0x17).toChar()
                cs2[12] = (cs2[21].toInt() xor 0x13).toChar()
                cs2[20] = (cs2[48].toInt() xor 0x11).toChar()
                cs2[17] = (cs2[2].toInt() xor 4).toChar()
                cs2[36] = (cs2[5].toInt() xor 0x57).toChar()
                cs2[9] = (cs2[0].toInt() xor 0x37).toChar()
                cs2[14] = (cs2[29].toInt() xor 2).toChar()
                cs2[24] = (cs2[17].toInt() xor 0x10).toChar()
                cs2[8] = (cs2[40].toInt() xor 3).toChar()
                cs2[34] = (cs2[21].toInt() xor 0xb).toChar()
                cs2[47] = (cs2[29].toInt() xor 0x25).toChar()
                cs2[1] = (cs2[34].toInt() xor 0x1c).toChar()
                cs2[18] = (cs2[27].toInt() xor 8).toChar()
                cs2[31] = (cs2[38].toInt() xor 0x4c).toChar()
                cs2[32] = (cs2[36].toInt() xor 0x17).toChar()
                cs2[15] = (cs2[43].toInt() xor 0x15).toChar()
                cs2[49] = (cs2[51].toInt() xor 0x40).toChar()
                cs2[23] = (cs2[47].toInt() xor 0x26).toChar()
                cs2[50] = (cs2[38].toInt() xor 0x56).toChar()

                // The message here is built by concatenation rather than by String.format. When
                // e.message is null, Kotlin's String plus appends the text "null".
                Logger.warn(ScreenInfo.getTag(), String(cs2).intern() + e.message, e)
            }

            // Every path except the String return inside the try ends here, so the caller receives
            // null after an info or warning log.
            return null
        }

        // Returns the first argument whose length is above zero, checking preferred before
        // fallback; null and an empty string are treated alike. For example, chooseName("",
        // "Home") returns "Home", and chooseName(null, "") returns the fixed default built below.
        fun chooseName(preferred: String?, fallback: String?): String
        {
            if (preferred != null && preferred.length > 0) return preferred

            if (fallback != null && fallback.length > 0) return fallback

            // The default comes from a seven-element XOR chain, so the result here always has
            // seven characters and is never empty.
            val cs = CharArray(7)
            cs[5] = (0x3567 xor 0x3510).toChar()
            cs[1] = (cs[5].toInt() xor 0x19).toChar()
            cs[0] = (cs[5].toInt() xor 0x22).toChar()
            cs[6] = (cs[5].toInt() xor 0x19).toChar()
            cs[4] = (cs[0].toInt() xor 0x3a).toChar()
            cs[3] = (cs[5].toInt() xor 0x19).toChar()
            cs[2] = (cs[0].toInt() xor 0x3e).toChar()

            return String(cs).intern()
        }

        // Computed once when the companion initializes.
        @JvmStatic
        private val TAG: String = ScreenInfo::class.java.getSimpleName()
    }

    // Set once in the constructor and never changed; getAttributes always includes it.
    val instanceId: String

    // Non-empty by the constructor's check, and getAttributes always includes it.
    val name: String

    // The optional attributes start as null. A setter called with null clears a value again, and
    // getAttributes then leaves that key out.
    private var referrer: String? = null
    private var category: String? = null
    private var action: String? = null
    private var label: String? = null
    private var value: String? = null
    private var source: String? = null
    private var medium: String? = null
    private var campaign: String? = null
    private var content: String? = null

    // Required by MapPayload. Each read rebuilds a 62-character text with the ordered XOR chain
    // and interns it, so repeated reads return the same pooled String instance.
    override val kind: String
        get()
        {
            val cs = CharArray(62)
            cs[12] = (0xffff9b6d xor 0xffff9b1a).toInt().toChar()
            cs[25] = (cs[12].toInt() xor 4).toChar()
            cs[34] = (cs[12].toInt() xor 4).toChar()
            cs[7] = (cs[12].toInt() xor 0x1a).toChar()
            cs[55] = (cs[12].toInt() xor 0x16).toChar()
            cs[48] = (cs[55].toInt() xor 0xe).toChar()
            cs[50] = (cs[7].toInt() xor 0x1e).toChar()
            cs[21] = (cs[50].toInt() xor 0xa).toChar()
            cs[41] = (cs[25].toInt() xor 5).toChar()
            cs[36] = (cs[50].toInt() xor 1).toChar()
            cs[49] = (cs[48].toInt() xor 1).toChar()
            cs[24] = (cs[25].toInt() xor 0x10).toChar()
            cs[35] = (cs[7].toInt() xor 0xe).toChar()
            cs[13] = (cs[41].toInt() xor 6).toChar()
            cs[47] = (cs[13].toInt() xor 3).toChar()
            cs[33] = (cs[55].toInt() xor 0x4e).toChar()
            cs[1] = (cs[21].toInt() xor 0x1e).toChar()
            cs[19] = (cs[50].toInt() xor 0x12).toChar()
            cs[23] = (cs[33].toInt() xor 0x46).toChar()
            cs[8] = (cs[12].toInt() xor 0x59).toChar()
            cs[54] = (cs[25].toInt() xor 0x1e).toChar()
            cs[3] = (cs[1].toInt() xor 0x12).toChar()
            cs[38] = (cs[48].toInt() xor 0xa).toChar()
            cs[11] = (cs[41].toInt() xor 0x19).toChar()
            cs[58] = (cs[49].toInt() xor 0x43).toChar()
            cs[29] = (cs[19].toInt() xor 3).toChar()
            cs[9] = (cs[24].toInt() xor 0x10).toChar()
            cs[42] = (cs[12].toInt() xor 0x1e).toChar()
            cs[2] = (cs[47].toInt() xor 0x1f).toChar()
            cs[28] = (cs[38].toInt() xor 0xa).toChar()
            cs[51] = (cs[2].toInt() xor 0xf).toChar()
            cs[18] = (cs[2].toInt() xor 2).toChar()
            cs[39] = (cs[23].toInt() xor 7).toChar()
            cs[44] = (cs[36].toInt() xor 5).toChar()
            cs[31] = (cs[23].toInt() xor 5).toChar()
            cs[15] = (cs[13].toInt() xor 0x1f).toChar()
            cs[30] = (cs[42].toInt() xor 0).toChar()
            cs[10] = (cs[13].toInt() xor 0x1e).toChar()
            cs[61] = (cs[9].toInt() xor 0x43).toChar()
            cs[20] = (cs[36].toInt() xor 0x1e).toChar()
            cs[26] = (cs[42].toInt() xor 0x47).toChar()
            cs[57] = (cs[30].toInt() xor 0x58).toChar()
            cs[0] = (cs[42].toInt() xor 0).toChar()
            cs[46] = (cs[7].toInt() xor 7).toChar()
            cs[45] = (cs[25].toInt() xor 0x5c).toChar()
            cs[37] = (cs[61].toInt() xor 0x55).toChar()
            cs[14] = (cs[41].toInt() xor 0x1a).toChar()
            cs[43] = (cs[23].toInt() xor 0xc).toChar()
            cs[5] = (cs[61].toInt() xor 0x53).toChar()
            cs[4] = (cs[55].toInt() xor 0x5b).toChar()
            cs[27] = (cs[43].toInt() xor 8).toChar()
            cs[6] = (cs[46].toInt() xor 5).toChar()
            cs[22] = (cs[39].toInt() xor 0x1a).toChar()
            cs[60] = (cs[5].toInt() xor 0x4e).toChar()
            cs[16] = (cs[37].toInt() xor 0x12).toChar()
            cs[32] = (cs[57].toInt() xor 0x54).toChar()
            cs[52] = (cs[22].toInt() xor 0x1c).toChar()
            cs[17] = (cs[7].toInt() xor 0xc).toChar()
            cs[59] = (cs[14].toInt() xor 0x5c).toChar()
            cs[56] = (cs[36].toInt() xor 0x5d).toChar()
            cs[53] = (cs[46].toInt() xor 0xf).toChar()
            cs[40] = (cs[57].toInt() xor 0x6e).toChar()

            return String(cs).intern()
        }

    // uuid defaults to null. Passing the same UUID to two calls gives two instances with equal
    // instanceId, while omitting it takes the id from DeviceInfo2.randomUuid().
    constructor(name: String, uuid: UUID? = null)
    {
        // Rejects an empty name before any property is assigned, so the exception leaves no partly
        // built object. A length is never negative, so this test matches only the empty string.
        if (name.length <= 0)
        {
            // Builds the exception message with the same ordered XOR chain.
            val cs = CharArray(20)
            cs[3] = (0xffffd59a xor 0xffffd5ff).toInt().toChar()
            cs[6] = (cs[3].toInt() xor 4).toChar()
            cs[12] = (cs[6].toInt() xor 3).toChar()
            cs[4] = (cs[6].toInt() xor 0x41).toChar()
            cs[14] = (cs[4].toInt() xor 0).toChar()
            cs[10] = (cs[14].toInt() xor 0x54).toChar()
            cs[11] = (cs[4].toInt() xor 0).toChar()
            cs[17] = (cs[6].toInt() xor 0x11).toChar()
            cs[19] = (cs[12].toInt() xor 0x1b).toChar()
            cs[2] = (cs[3].toInt() xor 8).toChar()
            cs[9] = (cs[10].toInt() xor 0x1b).toChar()
            cs[8] = (cs[14].toInt() xor 0x4e).toChar()
            cs[18] = (cs[11].toInt() xor 0x54).toChar()
            cs[0] = (cs[2].toInt() xor 0x23).toChar()
            cs[5] = (cs[4].toInt() xor 0x43).toChar()
            cs[1] = (cs[12].toInt() xor 3).toChar()
            cs[13] = (cs[0].toInt() xor 0x2b).toChar()
            cs[15] = (cs[2].toInt() xor 8).toChar()
            cs[7] = (cs[19].toInt() xor 0x17).toChar()
            cs[16] = (cs[18].toInt() xor 0x19).toChar()

            throw IllegalArgumentException(String(cs).intern())
        }

        this.name = name

        this.instanceId = if (uuid != null) uuid.toString() else DeviceInfo2.randomUuid()
    }

    // Creates a new HashMap on every call, so a caller may change the result without touching this
    // object; HashMap does not define the order of its entries. For example, an instance with only
    // label set yields three entries: the id, the name and the label.
    override fun getAttributes(): MutableMap<String, String>
    {
        val m = HashMap<String, String>()

        // The first two entries go in on every call, each under a fixed key taken from a short XOR
        // chain.
        val cs = CharArray(2)
        cs[1] = (0x7951 xor 0x7935).toChar()
        cs[0] = (cs[1].toInt() xor 0xd).toChar()
        m.put(String(cs).intern(), instanceId)

        val cs1 = CharArray(4)
        cs1[0] = (0xffffda91 xor 0xffffdaff).toInt().toChar()
        cs1[3] = (cs1[0].toInt() xor 0xb).toChar()
        cs1[2] = (cs1[0].toInt() xor 3).toChar()
        cs1[1] = (cs1[2].toInt() xor 0xc).toChar()
        m.put(String(cs1).intern(), name)

        // Copying the mutable property into a local lets Kotlin smart-cast it to String, which it
        // will not do for a var property after a null check. An empty string is still added, since
        // only null is skipped.
        val referrer: String? = this.referrer
        if (referrer != null)
        {
            val cs2 = CharArray(4)
            cs2[0] = (0xffff9e86 xor 0xffff9ef2).toInt().toChar()
            cs2[3] = (cs2[0].toInt() xor 0x11).toChar()
            cs2[1] = (cs2[0].toInt() xor 0xd).toChar()
            cs2[2] = (cs2[1].toInt() xor 9).toChar()
            m.put(String(cs2).intern(), referrer)
        }

        // action is added under its own fixed key only when not null. forActivity never sets it,
        // so it appears only after a caller uses setAction.
        val action: String? = this.action
        if (action != null)
        {
            val cs2 = CharArray(10)
            cs2[3] = (0xfffffd4d xor 0xfffffd3b).toInt().toChar()
            cs2[8] = (cs2[3].toInt() xor 0x3f).toChar()
            cs2[1] = (cs2[3].toInt() xor 4).toChar()
            cs2[5] = (cs2[8].toInt() xor 0x26).toChar()
            cs2[6] = (cs2[5].toInt() xor 0x1a).toChar()
            cs2[9] = (cs2[1].toInt() xor 0x16).toChar()
            cs2[2] = (cs2[5].toInt() xor 0xa).toChar()
            cs2[7] = (cs2[9].toInt() xor 0x17).toChar()
            cs2[0] = (cs2[5].toInt() xor 0x1f).toChar()
            cs2[4] = (cs2[2].toInt() xor 0xc).toChar()
            m.put(String(cs2).intern(), action)
        }

        // category follows the same rule: it is added only when not null, through a local copy for
        // the smart cast.
        val category: String? = this.category
        if (category != null)
        {
            val cs2 = CharArray(12)
            cs2[7] = (0x7727 xor 0x7754).toChar()
            cs2[1] = (cs2[7].toInt() xor 1).toChar()
            cs2[5] = (cs2[7].toInt() xor 0x1c).toChar()
            cs2[3] = (cs2[1].toInt() xor 4).toChar()
            cs2[11] = (cs2[7].toInt() xor 0x16).toChar()
            cs2[8] = (cs2[7].toInt() xor 0x3d).toChar()
            cs2[4] = (cs2[7].toInt() xor 0x1a).toChar()
            cs2[10] = (cs2[1].toInt() xor 0x1f).toChar()
            cs2[9] = (cs2[8].toInt() xor 0x2f).toChar()
            cs2[6] = (cs2[8].toInt() xor 0x3b).toChar()
            cs2[2] = (cs2[8].toInt() xor 0x2b).toChar()
            cs2[0] = (cs2[4].toInt() xor 0x19).toChar()
            m.put(String(cs2).intern(), category)
        }

        // label is added only when not null, under a twelve-character key from its own chain.
        val label: String? = this.label
        if (label != null)
        {
            val cs2 = CharArray(12)
            cs2[10] = (0xfffffecb xor 0xfffffebb).toInt().toChar()
            cs2[2] = (cs2[10].toInt() xor 0x15).toChar()
            cs2[5] = (cs2[2].toInt() xor 0xa).toChar()
            cs2[1] = (cs2[5].toInt() xor 0x1d).toChar()
            cs2[3] = (cs2[10].toInt() xor 6).toChar()
            cs2[11] = (cs2[5].toInt() xor 0xa).toChar()
            cs2[0] = (cs2[3].toInt() xor 6).toChar()
            cs2[4] = (cs2[11].toInt() xor 0xc).toChar()
            cs2[7] = (cs2[10].toInt() xor 3).toChar()
            cs2[9] = (cs2[5].toInt() xor 0x16).toChar()
            cs2[6] = (cs2[3].toInt() xor 3).toChar()
            cs2[8] = (cs2[11].toInt() xor 0x31).toChar()
            m.put(String(cs2).intern(), label)
        }

        // value is stored and sent as a String; no numeric parsing or check happens here.
        val value: String? = this.value
        if (value != null)
        {
            val cs2 = CharArray(14)
            cs2[4] = (0x3c8d xor 0x3cfe).toChar()
            cs2[5] = (cs2[4].toInt() xor 0x1a).toChar()
            cs2[0] = (cs2[4].toInt() xor 7).toChar()
            cs2[8] = (cs2[4].toInt() xor 0x1c).toChar()
            cs2[6] = (cs2[4].toInt() xor 7).toChar()
            cs2[9] = (cs2[4].toInt() xor 0x1d).toChar()
            cs2[3] = (cs2[6].toInt() xor 0x1a).toChar()
            cs2[10] = (cs2[4].toInt() xor 0x27).toChar()
            cs2[12] = (cs2[9].toInt() xor 0x1e).toChar()
            cs2[13] = (cs2[9].toInt() xor 0xb).toChar()
            cs2[11] = (cs2[0].toInt() xor 0xd).toChar()
            cs2[7] = (cs2[13].toInt() xor 0xc).toChar()
            cs2[2] = (cs2[8].toInt() xor 0xe).toChar()
            cs2[1] = (cs2[4].toInt() xor 1).toChar()
            m.put(String(cs2).intern(), value)
        }

        // campaign, source, medium and content never enter this map; callers read them through
        // their getters.
        return m
    }

    // Stores the argument as given, null included, and returns this so that calls can be chained
    // as forActivity does.
    fun setCampaign(n: String?): ScreenInfo
    {
        this.campaign = n

        return this
    }

    fun setSource(n: String?): ScreenInfo
    {
        this.source = n

        return this
    }

    fun setMedium(n: String?): ScreenInfo
    {
        this.medium = n

        return this
    }

    // forActivity never sets action, category or label; they stay null unless a caller sets them
    // through these setters.
    fun setAction(n: String?): ScreenInfo
    {
        this.action = n

        return this
    }

    fun setCategory(n: String?): ScreenInfo
    {
        this.category = n

        return this
    }

    fun setLabel(n: String?): ScreenInfo
    {
        this.label = n

        return this
    }

    fun setContent(n: String?): ScreenInfo
    {
        this.content = n

        return this
    }

    // forActivity sets value to null, so getAttributes leaves the value key out until this setter
    // receives a non-null string.
    fun setValue(n: String?): ScreenInfo
    {
        this.value = n

        return this
    }

    // forActivity stores the activity's local class name here; getAttributes adds it when it is
    // not null.
    fun setReferrer(n: String?): ScreenInfo
    {
        this.referrer = n

        return this
    }

    // Getters return the stored value or null, with no default substituted.
    fun getValue(): String?
    {
        return value
    }

    fun getCampaign(): String?
    {
        return campaign
    }

    fun getContent(): String?
    {
        return content
    }

    fun getSource(): String?
    {
        return source
    }

    fun getMedium(): String?
    {
        return medium
    }

    fun getReferrer(): String?
    {
        return referrer
    }
}
