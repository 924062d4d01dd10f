/*
 * Turns each entry of the ConsentDisclosureObject's disclosures into a NamedList whose name is
 * labels.agoText plus the entry's identifier or name, and whose items are "label + SEPARATOR_2 +
 * value" lines. The lines are added in a fixed order: type, cookie max age and refresh, retention
 * period, then purposes. Purpose keys are resolved through the injected purposes map, and all
 * label text comes from the DurationFormatter.
 */
package consent.disclosure

import app.model.DurationFormatter
import app.model.NamedList
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureType
import com.usercentrics.tcf.core.model.gvl.Purpose
import java.util.Locale

class ServiceDisclosureMapper(
    private val disclosureObject: ConsentDisclosureObject,
    private val labels: DurationFormatter,
    private val purposes: Map<String, Purpose?>
) {
    fun buildDescriptions(): List<NamedList> {
        return disclosureObject.disclosures.map { disclosure ->
            val descriptions = mutableListOf<String>()

            // Locale.ROOT keeps the lowercased enum name the same whatever the device locale is.
            disclosure.type?.let {
                descriptions += labels.prefixTwo +
                        SEPARATOR_2 +
                        it.name.lowercase(Locale.ROOT)
            }

            if (disclosure.type == ConsentDisclosureType.COOKIE) {
                // A null maxAgeSeconds counts as 0. Any value of 0 or below shows
                // MAX_AGE_PLACEHOLDER, while for example 86400 is passed to labels.format.
                val maxAge = disclosure.maxAgeSeconds ?: 0L
                val maxAgeDisclosure = if (maxAge > 0) labels.format(seconds = maxAge) else MAX_AGE_PLACEHOLDER
                descriptions += labels.weekPlural + SEPARATOR_2 + maxAgeDisclosure
                // The cookieRefresh flag picks labels.sepA when true and labels.yearSeparator when
                // false.
                descriptions += labels.sepD + SEPARATOR_2 +
                        (if (disclosure.cookieRefresh) labels.sepA else labels.yearSeparator)
            }

            // Null becomes empty, so a missing or blank retention period adds no line.
            val retentionPeriod = disclosure.retentionPeriod ?: ""
            if (retentionPeriod.isNotBlank()) {
                val labelAndRetentionPeriod = when {
                    // The exact-match check must come before contains, or a value equal to
                    // SEPARATOR_1 would fall into the timeSeparator branch.
                    disclosure.retentionPeriod == SEPARATOR_1 -> {
                        labels.label
                    }
                    retentionPeriod.contains(SEPARATOR_1) -> {
                        labels.timeSeparator
                    }
                    else -> retentionPeriod
                }

                descriptions += labels.weekSingular + SEPARATOR_2 + labelAndRetentionPeriod
            }

            // Purpose ids are looked up by their string form, and missing or nameless entries are
            // dropped. The joinToString default gives ", ", and an empty result adds no line.
            disclosure.purposes.map { purposeName ->
                purposes[purposeName.toString()]?.name
            }.filterNotNull().joinToString { purposeName -> purposeName }.also { value ->
                if (value.isNotBlank()) {
                    descriptions += labels.sepE + SEPARATOR_2 + value
                }
            }

            // A null or blank identifier falls back to name, then to "".
            val ago =
                if (!disclosure.identifier.isNullOrBlank()) {
                    disclosure.identifier
                } else {
                    disclosure.name ?: ""
                }

            NamedList(
                name = labels.agoText + SEPARATOR_2 + ago,
                items = descriptions
            )
        }
    }

    companion object {
        private val SEPARATOR_1 = String(
            charArrayOf((0xffffcad5.toInt() xor (1912932036 - 657669118 + 57)).toChar())
        )

        /**
         * chars[1] must be set first because chars[0] is derived from it by XOR with 0x1a.
         */
        private val SEPARATOR_2 = run {
            val chars = CharArray(2)
            chars[1] = (0xffffed11.toInt() xor (1206249866 - -747176750 + 121)).toChar()
            chars[0] = (chars[1].code xor 0x1a).toChar()
            String(chars)
        }

        private val MAX_AGE_PLACEHOLDER = String(
            charArrayOf((0xfffff35c.toInt() xor ((30 - 186533566) xor 0xabcf4a11.toInt())).toChar())
        )
    }
}
