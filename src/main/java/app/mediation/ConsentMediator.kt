/*
 * Bridges consent data to a mediation layer: ConsentMediator implements MediationBridge by
 * filtering a service list through the RequestResolver and logging how many passed, and by turning
 * the Options that the resolver produces for a Settings2 into a MediationResultPayload of
 * ConsentApplied entries. Every message goes to the Logger's error method. Each fixed text piece
 * in a message comes from a private top-level function that rebuilds a CharArray through xor
 * chains, and the call site interns the result. The resolver is the only shared collaborator and
 * the class holds no mutable fields, so the two bridge methods can be called in any order.
 */
package app.mediation

import app.log2.Logger
import app.resolve.RequestResolver
import app.text.Options
import app.text.Settings2
import com.usercentrics.sdk.mediation.data.ConsentApplied
import com.usercentrics.sdk.mediation.data.MediationResultPayload
import com.usercentrics.sdk.v2.settings.data.UsercentricsService

/**
 * Keeps the resolver and logger given at construction and reads both in each override; neither is
 * replaced afterwards.
 */
class ConsentMediator(
    private val storage: RequestResolver,
    private val logger: Logger
) : MediationBridge {

    /**
     * Logs a start line, then a summary giving the accepted count over the total count, followed
     * by the accepted names. An empty list yields a summary reading 0/0 with an empty name part.
     */
    override fun reportResults(info: List<UsercentricsService>) {

        // The key is a constant sum evaluated on every call. reportStartChars xors its own seed
        // with it and derives every other character from that seed, so changing either number
        // changes the whole line.
        logger.error(String(reportStartChars(975610720 + 1016083364 + 11)).intern())
        // Names of the services whose template id the resolver accepts
        val services = info.mapNotNull {
            // A null from z() makes the let yield null, and null == true is false, so such
            // services drop out exactly like ones that isValid rejects. The explicit == true is
            // what turns the nullable Boolean into a plain test.
            if (it.z()?.let { templateId -> storage.isValid(templateId) } == true) {
                // An accepted service whose h() is null still counts and contributes an empty
                // name, so the count and the joined list always cover the same entries.
                it.h() ?: ""
            } else {
                null
            }
        }

        // With two of five services accepted, the middle part reads 2/5. Each helper xors its own
        // seed with the key passed here, so every piece of text depends on both the helper and its
        // key.
        logger.error(String(reportCountPrefixChars((-44 - 378766618) xor 0x84e86c53.toInt())).intern() + "${services.size}/${info.size}" + String(reportCountSuffixChars((0x3f9a2a30 xor 0x69609395) + 43)).intern() + services.joinToString(
            String(nameSeparatorChars((0x6f1cf660 xor 0x671961f2) - 3)).intern()))
    }

    /**
     * Resolves the settings once, logs one formatted line per resolved item, then maps the same
     * items in the same order to ConsentApplied. An empty item list logs nothing and returns a
     * payload holding an empty list.
     */
    override fun toPayload(settings: Settings2): MediationResultPayload {
        val options = storage.resolve(settings)
        options.items.forEach { logger.error(it.formatConsentLine()) }
        // A null tag becomes an empty string and a null flag becomes false here, while the log
        // line shows the raw flag. Label and isActive pass through unchanged.
        return options.items.map { settingsOption ->
            ConsentApplied(
                settingsOption.label,
                settingsOption.tag ?: "",
                settingsOption.flag ?: false,
                settingsOption.active
            )
        }.let { MediationResultPayload(it) }
    }

    /**
     * Picks one of three layouts. Inactive items get a prefix, the label, a middle text, an
     * optional config marker and a long suffix. Active items that have a config show the config
     * after the label, and active items without one show the flag. As a member extension, it needs
     * a ConsentMediator as dispatch receiver, which toPayload supplies.
     */
    fun Options.formatConsentLine(): String {
        val hasConfig = config != null

        // Inactivity takes precedence over config: an inactive item with a config never shows the
        // config value, only the marker text.
        return if (!this.active) {
            // Every piece is rebuilt and then interned on each call, so formatting one item
            // allocates several arrays even though intern hands back pooled strings.
            String(inactivePrefixChars()).intern() + label + String(inactiveMiddleChars()).intern() + (if (hasConfig) String(configMarkerChars()).intern() else "") + String(inactiveSuffixChars()).intern()
        }
        else if(hasConfig) {
            String(configuredPrefixChars()).intern() + label + String(configuredSeparatorChars()).intern() + config
        } else {
            // Calling toString on the nullable flag yields true, false or null, so uppercasing
            // prints TRUE, FALSE or NULL. A null flag shows as NULL here even though the payload
            // records false.
            String(statusPrefixChars()).intern() + label + String(statusSeparatorChars()).intern() + flag.toString().uppercase()
        }
    }

    /**
     * Declares no members.
     */
    companion object

}

// The log texts below are assembled character by character at runtime.

private fun reportStartChars(key: Int): CharArray {
    val cs = CharArray(28)
    // Only the low 16 bits of the xor result become the character, so the high bits of the
    // sign-extended constant and of the key have no effect on it.
    cs[2] = (0xffffd761.toInt() xor key).toChar()
    cs[18] = (cs[2].code xor 7).toChar()
    cs[8] = (cs[18].code xor 0x24).toChar()
    cs[13] = (cs[2].code xor 0x1a).toChar()
    cs[6] = (cs[18].code xor 0x1d).toChar()
    cs[5] = (cs[13].code xor 0x1a).toChar()
    cs[16] = (cs[18].code xor 7).toChar()
    cs[26] = (cs[8].code xor 0x28).toChar()
    cs[24] = (cs[6].code xor 0x16).toChar()
    cs[20] = (cs[24].code xor 0x42).toChar()
    cs[27] = (cs[2].code xor 0xa).toChar()
    cs[15] = (cs[16].code xor 1).toChar()
    cs[22] = (cs[6].code xor 0x1a).toChar()
    cs[25] = (cs[18].code xor 5).toChar()
    cs[1] = (cs[20].code xor 0x4f).toChar()
    cs[14] = (cs[22].code xor 7).toChar()
    cs[10] = (cs[24].code xor 6).toChar()
    cs[21] = (cs[24].code xor 0x27).toChar()
    cs[12] = (cs[20].code xor 0x41).toChar()
    cs[11] = (cs[2].code xor 7).toChar()
    cs[19] = (cs[10].code xor 0x17).toChar()
    cs[7] = (cs[13].code xor 0x54).toChar()
    cs[0] = (cs[13].code xor 0x37).toChar()
    cs[23] = (cs[15].code xor 0xe).toChar()
    cs[9] = (cs[13].code xor 0x11).toChar()
    cs[4] = (cs[16].code xor 0xb).toChar()
    cs[3] = (cs[10].code xor 0x17).toChar()
    cs[17] = (cs[2].code xor 0x4e).toChar()
    return cs
}

/**
 * Builds a three-character separator from the key. Because an xor with 0 copies a value, the last
 * character always equals the first.
 */
private fun nameSeparatorChars(key: Int): CharArray {
    val cs = CharArray(3)
    cs[0] = (0xffff97af.toInt() xor key).toChar()
    cs[2] = (cs[0].code xor 0).toChar()
    cs[1] = (cs[2].code xor 0x5c).toChar()
    return cs
}

/**
 * Twelve characters chained from slot 0, the only slot that reads the key; every later slot
 * depends on slot 0 through one or more hops.
 */
private fun reportCountPrefixChars(key: Int): CharArray {
    val cs = CharArray(12)
    cs[0] = (0x16b2 xor key).toChar()
    cs[6] = (cs[0].code xor 0x2f).toChar()
    cs[10] = (cs[6].code xor 0x29).toChar()
    cs[5] = (cs[10].code xor 0x3c).toChar()
    cs[4] = (cs[10].code xor 0x34).toChar()
    cs[8] = (cs[5].code xor 0xe).toChar()
    cs[9] = (cs[8].code xor 1).toChar()
    cs[11] = (cs[9].code xor 0x4e).toChar()
    cs[3] = (cs[9].code xor 0xa).toChar()
    cs[7] = (cs[5].code xor 8).toChar()
    cs[1] = (cs[5].code xor 0x2c).toChar()
    cs[2] = (cs[9].code xor 0xb).toChar()
    return cs
}

/**
 * Twenty-five characters rooted at slot 20. Slots 3 and 7 are plain copies of slots 11 and 12
 * through an xor with 0. Slots 9 and 13 share a source and a constant, so they always hold the
 * same character.
 */
private fun reportCountSuffixChars(key: Int): CharArray {
    val cs = CharArray(25)
    cs[20] = (0xffffb9a4.toInt() xor key).toChar()
    cs[1] = (cs[20].code xor 0x27).toChar()
    cs[11] = (cs[1].code xor 0x21).toChar()
    cs[0] = (cs[20].code xor 0x54).toChar()
    cs[3] = (cs[11].code xor 0).toChar()
    cs[15] = (cs[20].code xor 1).toChar()
    cs[17] = (cs[15].code xor 5).toChar()
    cs[2] = (cs[1].code xor 0x36).toChar()
    cs[21] = (cs[0].code xor 0x45).toChar()
    cs[10] = (cs[11].code xor 0x13).toChar()
    cs[12] = (cs[0].code xor 0x45).toChar()
    cs[22] = (cs[3].code xor 0x16).toChar()
    cs[23] = (cs[10].code xor 0x5b).toChar()
    cs[19] = (cs[21].code xor 0x17).toChar()
    cs[8] = (cs[17].code xor 3).toChar()
    cs[16] = (cs[1].code xor 0x23).toChar()
    cs[9] = (cs[15].code xor 0x55).toChar()
    cs[13] = (cs[15].code xor 0x55).toChar()
    cs[6] = (cs[2].code xor 6).toChar()
    cs[14] = (cs[20].code xor 7).toChar()
    cs[7] = (cs[12].code xor 0).toChar()
    cs[24] = (cs[14].code xor 0x53).toChar()
    cs[18] = (cs[3].code xor 0x1d).toChar()
    cs[4] = (cs[17].code xor 6).toChar()
    cs[5] = (cs[17].code xor 0x19).toChar()
    return cs
}

/**
 * Takes no key: the seed is the xor of two fixed constants, so the result is identical on every
 * call, yet a fresh array is built each time before interning.
 */
private fun inactivePrefixChars(): CharArray {
    val cs = CharArray(12)
    cs[9] = (0xffff80c5.toInt() xor 0xffff80ab.toInt()).toChar()
    cs[5] = (cs[9].code xor 0xf).toChar()
    cs[10] = (cs[5].code xor 0x3c).toChar()
    cs[0] = (cs[9].code xor 0x35).toChar()
    cs[6] = (cs[0].code xor 0x2f).toChar()
    cs[11] = (cs[10].code xor 0x7d).toChar()
    cs[2] = (cs[5].code xor 4).toChar()
    cs[1] = (cs[0].code xor 0x16).toChar()
    cs[7] = (cs[5].code xor 8).toChar()
    cs[8] = (cs[10].code xor 0x32).toChar()
    cs[4] = (cs[2].code xor 0xc).toChar()
    cs[3] = (cs[6].code xor 0x10).toChar()
    return cs
}

/**
 * Seventeen characters, all derived directly or indirectly from slot 7, which comes from two fixed
 * constants.
 */
private fun inactiveMiddleChars(): CharArray {
    val cs = CharArray(17)
    cs[7] = (0xfe3 xor 0xf8f).toChar()
    cs[10] = (cs[7].code xor 0x18).toChar()
    cs[1] = (cs[7].code xor 0x41).toChar()
    cs[15] = (cs[10].code xor 7).toChar()
    cs[5] = (cs[15].code xor 0x12).toChar()
    cs[3] = (cs[1].code xor 0x78).toChar()
    cs[8] = (cs[7].code xor 9).toChar()
    cs[9] = (cs[7].code xor 0x4c).toChar()
    cs[6] = (cs[5].code xor 3).toChar()
    cs[16] = (cs[7].code xor 0x1f).toChar()
    cs[0] = (cs[16].code xor 0x53).toChar()
    cs[11] = (cs[16].code xor 0x1c).toChar()
    cs[2] = (cs[1].code xor 0xd).toChar()
    cs[4] = (cs[3].code xor 0x3b).toChar()
    cs[12] = (cs[4].code xor 0x4e).toChar()
    cs[13] = (cs[15].code xor 3).toChar()
    cs[14] = (cs[16].code xor 0x12).toChar()
    return cs
}

/**
 * Supplies the marker that is appended only for inactive items that have a config. Slots 2 and 6
 * are equal through an xor with 0.
 */
private fun configMarkerChars(): CharArray {
    val cs = CharArray(8)
    cs[5] = (0xffffa73e.toInt() xor 0xffffa752.toInt()).toChar()
    cs[4] = (cs[5].code xor 0x19).toChar()
    cs[0] = (cs[5].code xor 0x2b).toChar()
    cs[1] = (cs[5].code xor 0x1e).toChar()
    cs[6] = (cs[1].code xor 0x13).toChar()
    cs[2] = (cs[6].code xor 0).toChar()
    cs[3] = (cs[4].code xor 0x1b).toChar()
    cs[7] = (cs[2].code xor 0x13).toChar()
    return cs
}

/**
 * Builds the longest piece, 114 characters, from a single seed at slot 101. Many slots are copies
 * through an xor with 0, and the chains run several hops deep, so each line must stay after the
 * line that fills its source slot.
 */
private fun inactiveSuffixChars(): CharArray {
    val cs = CharArray(114)
    cs[101] = (0xffff9aee.toInt() xor 0xffff9ac1.toInt()).toChar()
    cs[76] = (cs[101].code xor 0x5f).toChar()
    cs[103] = (cs[101].code xor 0x4a).toChar()
    cs[75] = (cs[76].code xor 0).toChar()
    cs[93] = (cs[76].code xor 0x18).toChar()
    cs[96] = (cs[103].code xor 0).toChar()
    cs[50] = (cs[76].code xor 3).toChar()
    cs[37] = (cs[101].code xor 0x40).toChar()
    cs[58] = (cs[96].code xor 0x5f).toChar()
    cs[7] = (cs[75].code xor 4).toChar()
    cs[95] = (cs[93].code xor 0x47).toChar()
    cs[43] = (cs[75].code xor 0x13).toChar()
    cs[71] = (cs[93].code xor 0xb).toChar()
    cs[21] = (cs[71].code xor 0xc).toChar()
    cs[112] = (cs[75].code xor 0x15).toChar()
    cs[68] = (cs[96].code xor 0x11).toChar()
    cs[53] = (cs[43].code xor 0xb).toChar()
    cs[67] = (cs[21].code xor 1).toChar()
    cs[13] = (cs[93].code xor 9).toChar()
    cs[42] = (cs[68].code xor 6).toChar()
    cs[30] = (cs[68].code xor 0x1d).toChar()
    cs[45] = (cs[95].code xor 0x41).toChar()
    cs[92] = (cs[30].code xor 0x46).toChar()
    cs[17] = (cs[21].code xor 0x4f).toChar()
    cs[15] = (cs[112].code xor 0).toChar()
    cs[78] = (cs[42].code xor 0).toChar()
    cs[63] = (cs[112].code xor 0).toChar()
    cs[47] = (cs[112].code xor 0x17).toChar()
    cs[113] = (cs[17].code xor 0x57).toChar()
    cs[4] = (cs[47].code xor 1).toChar()
    cs[81] = (cs[71].code xor 0x19).toChar()
    cs[98] = (cs[42].code xor 0x5f).toChar()
    cs[35] = (cs[75].code xor 0x50).toChar()
    cs[87] = (cs[53].code xor 3).toChar()
    cs[24] = (cs[92].code xor 0xf).toChar()
    cs[104] = (cs[24].code xor 0x51).toChar()
    cs[74] = (cs[24].code xor 0x55).toChar()
    cs[88] = (cs[81].code xor 0x54).toChar()
    cs[48] = (cs[30].code xor 0).toChar()
    cs[79] = (cs[13].code xor 0x15).toChar()
    cs[3] = (cs[42].code xor 0x1c).toChar()
    cs[70] = (cs[43].code xor 0xa).toChar()
    cs[91] = (cs[37].code xor 2).toChar()
    cs[14] = (cs[103].code xor 0x16).toChar()
    cs[11] = (cs[104].code xor 0x1d).toChar()
    cs[60] = (cs[43].code xor 0x4c).toChar()
    cs[2] = (cs[14].code xor 0x1c).toChar()
    cs[5] = (cs[45].code xor 0xb).toChar()
    cs[34] = (cs[50].code xor 0x16).toChar()
    cs[105] = (cs[81].code xor 0xf).toChar()
    cs[40] = (cs[2].code xor 0x1c).toChar()
    cs[85] = (cs[24].code xor 0x45).toChar()
    cs[97] = (cs[4].code xor 0x1d).toChar()
    cs[1] = (cs[11].code xor 0xf).toChar()
    cs[65] = (cs[112].code xor 6).toChar()
    cs[16] = (cs[70].code xor 0x45).toChar()
    cs[83] = (cs[13].code xor 0xf).toChar()
    cs[61] = (cs[53].code xor 0x1d).toChar()
    cs[111] = (cs[16].code xor 0x42).toChar()
    cs[23] = (cs[35].code xor 0x54).toChar()
    cs[33] = (cs[70].code xor 0x1c).toChar()
    cs[9] = (cs[97].code xor 0x4e).toChar()
    cs[56] = (cs[4].code xor 3).toChar()
    cs[109] = (cs[68].code xor 7).toChar()
    cs[19] = (cs[79].code xor 0x11).toChar()
    cs[29] = (cs[13].code xor 0x41).toChar()
    cs[38] = (cs[37].code xor 0x4f).toChar()
    cs[89] = (cs[97].code xor 0xd).toChar()
    cs[31] = (cs[14].code xor 0).toChar()
    cs[102] = (cs[105].code xor 7).toChar()
    cs[41] = (cs[29].code xor 0x45).toChar()
    cs[22] = (cs[33].code xor 7).toChar()
    cs[73] = (cs[61].code xor 6).toChar()
    cs[84] = (cs[9].code xor 0x44).toChar()
    cs[6] = (cs[78].code xor 0x1c).toChar()
    cs[62] = (cs[14].code xor 0).toChar()
    cs[106] = (cs[13].code xor 4).toChar()
    cs[26] = (cs[79].code xor 0x1c).toChar()
    cs[72] = (cs[105].code xor 6).toChar()
    cs[110] = (cs[98].code xor 2).toChar()
    cs[77] = (cs[61].code xor 0x1a).toChar()
    cs[107] = (cs[16].code xor 0x5f).toChar()
    cs[86] = (cs[110].code xor 0x5c).toChar()
    cs[32] = (cs[1].code xor 0x10).toChar()
    cs[52] = (cs[104].code xor 0x51).toChar()
    cs[8] = (cs[88].code xor 0).toChar()
    cs[39] = (cs[106].code xor 0x30).toChar()
    cs[90] = (cs[15].code xor 0xa).toChar()
    cs[82] = (cs[45].code xor 0xb).toChar()
    cs[57] = (cs[15].code xor 0x16).toChar()
    cs[51] = (cs[78].code xor 0x5c).toChar()
    cs[94] = (cs[8].code xor 0x4d).toChar()
    cs[20] = (cs[1].code xor 0x13).toChar()
    cs[64] = (cs[14].code xor 1).toChar()
    cs[10] = (cs[35].code xor 0x70).toChar()
    cs[18] = (cs[75].code xor 2).toChar()
    cs[99] = (cs[15].code xor 0x10).toChar()
    cs[69] = (cs[23].code xor 6).toChar()
    cs[54] = (cs[86].code xor 7).toChar()
    cs[36] = (cs[86].code xor 7).toChar()
    cs[0] = (cs[56].code xor 0x50).toChar()
    cs[49] = (cs[30].code xor 0xa).toChar()
    cs[46] = (cs[36].code xor 0).toChar()
    cs[27] = (cs[1].code xor 0xa).toChar()
    cs[108] = (cs[21].code xor 0x1b).toChar()
    cs[66] = (cs[86].code xor 0x16).toChar()
    cs[80] = (cs[22].code xor 0x5c).toChar()
    cs[28] = (cs[63].code xor 0x16).toChar()
    cs[44] = (cs[29].code xor 0x45).toChar()
    cs[12] = (cs[93].code xor 0xd).toChar()
    cs[59] = (cs[27].code xor 0x46).toChar()
    cs[100] = (cs[0].code xor 0x53).toChar()
    cs[25] = (cs[14].code xor 7).toChar()
    cs[55] = (cs[17].code xor 0x54).toChar()
    return cs
}

/**
 * Forty characters seeded at the last slot. This text goes before the label when an active item
 * has a config.
 */
private fun configuredPrefixChars(): CharArray {
    val cs = CharArray(40)
    cs[39] = (0x599e xor 0x59be).toChar()
    cs[38] = (cs[39].code xor 0x4f).toChar()
    cs[8] = (cs[38].code xor 0).toChar()
    cs[36] = (cs[38].code xor 0x4f).toChar()
    cs[18] = (cs[36].code xor 0x44).toChar()
    cs[7] = (cs[18].code xor 0xd).toChar()
    cs[4] = (cs[36].code xor 0x49).toChar()
    cs[17] = (cs[7].code xor 0xc).toChar()
    cs[32] = (cs[18].code xor 0x17).toChar()
    cs[31] = (cs[32].code xor 0x1d).toChar()
    cs[11] = (cs[17].code xor 0x45).toChar()
    cs[21] = (cs[18].code xor 0x16).toChar()
    cs[29] = (cs[11].code xor 0x63).toChar()
    cs[23] = (cs[7].code xor 7).toChar()
    cs[6] = (cs[4].code xor 0x1d).toChar()
    cs[27] = (cs[29].code xor 0x31).toChar()
    cs[16] = (cs[23].code xor 7).toChar()
    cs[2] = (cs[16].code xor 0xc).toChar()
    cs[12] = (cs[29].code xor 2).toChar()
    cs[26] = (cs[27].code xor 0x13).toChar()
    cs[5] = (cs[32].code xor 0x12).toChar()
    cs[30] = (cs[11].code xor 0x4f).toChar()
    cs[35] = (cs[30].code xor 0x1b).toChar()
    cs[37] = (cs[11].code xor 0x54).toChar()
    cs[33] = (cs[32].code xor 0x16).toChar()
    cs[15] = (cs[39].code xor 0x4c).toChar()
    cs[28] = (cs[11].code xor 0).toChar()
    cs[13] = (cs[16].code xor 0x19).toChar()
    cs[34] = (cs[36].code xor 0x4e).toChar()
    cs[25] = (cs[34].code xor 2).toChar()
    cs[20] = (cs[39].code xor 0x67).toChar()
    cs[9] = (cs[39].code xor 0x4e).toChar()
    cs[1] = (cs[15].code xor 0x21).toChar()
    cs[24] = (cs[28].code xor 0x55).toChar()
    cs[0] = (cs[11].code xor 0x7b).toChar()
    cs[3] = (cs[26].code xor 5).toChar()
    cs[19] = (cs[2].code xor 0x45).toChar()
    cs[22] = (cs[20].code xor 0x26).toChar()
    cs[10] = (cs[11].code xor 0x7d).toChar()
    cs[14] = (cs[19].code xor 0x50).toChar()
    return cs
}

/**
 * Supplies the separator between the label and the config; slot 2 copies slot 0.
 */
private fun configuredSeparatorChars(): CharArray {
    val cs = CharArray(3)
    cs[0] = (0xffffc55a.toInt() xor 0xffffc57a.toInt()).toChar()
    cs[1] = (cs[0].code xor 0xd).toChar()
    cs[2] = (cs[0].code xor 0).toChar()
    return cs
}

/**
 * Twenty characters seeded at slot 7, with slot 16 a copy of it. This text goes before the label
 * when an active item has no config.
 */
private fun statusPrefixChars(): CharArray {
    val cs = CharArray(20)
    cs[7] = (0x381a xor 0x3873).toChar()
    cs[16] = (cs[7].code xor 0).toChar()
    cs[12] = (cs[7].code xor 0x28).toChar()
    cs[9] = (cs[16].code xor 7).toChar()
    cs[5] = (cs[12].code xor 0x20).toChar()
    cs[15] = (cs[9].code xor 2).toChar()
    cs[3] = (cs[7].code xor 0xd).toChar()
    cs[14] = (cs[15].code xor 0x1c).toChar()
    cs[18] = (cs[15].code xor 8).toChar()
    cs[6] = (cs[15].code xor 0x18).toChar()
    cs[11] = (cs[12].code xor 0x61).toChar()
    cs[2] = (cs[12].code xor 0x24).toChar()
    cs[0] = (cs[12].code xor 0x1a).toChar()
    cs[8] = (cs[12].code xor 0x2e).toChar()
    cs[1] = (cs[7].code xor 0x24).toChar()
    cs[4] = (cs[18].code xor 0xd).toChar()
    cs[10] = (cs[2].code xor 0x38).toChar()
    cs[19] = (cs[2].code xor 0x45).toChar()
    cs[13] = (cs[0].code xor 0x2b).toChar()
    cs[17] = (cs[18].code xor 1).toChar()
    return cs
}

/**
 * Supplies the fourteen-character text between the label and the uppercased flag, seeded at slot 5
 * with every other slot chained from there.
 */
private fun statusSeparatorChars(): CharArray {
    val cs = CharArray(14)
    cs[5] = (0x744d xor 0x7423).toChar()
    cs[7] = (cs[5].code xor 0xb).toChar()
    cs[12] = (cs[5].code xor 0x1d).toChar()
    cs[9] = (cs[7].code xor 0x11).toChar()
    cs[3] = (cs[5].code xor 0x2d).toChar()
    cs[1] = (cs[3].code xor 0x6e).toChar()
    cs[0] = (cs[7].code xor 0x45).toChar()
    cs[8] = (cs[7].code xor 0xb).toChar()
    cs[11] = (cs[8].code xor 7).toChar()
    cs[6] = (cs[8].code xor 0x1d).toChar()
    cs[2] = (cs[3].code xor 0x63).toChar()
    cs[13] = (cs[1].code xor 0xd).toChar()
    cs[10] = (cs[11].code xor 0x49).toChar()
    cs[4] = (cs[6].code xor 0x1c).toChar()
    return cs
}
