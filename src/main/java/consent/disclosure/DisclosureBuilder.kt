/*
 * Turns a DisclosureRecord into a Route whose description text lists labeled fields and whose
 * action is an optional ConsentGroup of vendor descriptions. buildDescription writes the header,
 * essential and session lines itself, has appendDetails add the max-age and optional lines to the
 * same StringBuilder, and then calls buildPolicy for the action. buildPolicy normalizes the
 * record's name and hands the disclosure object to buildVendorDescriptions, which passes it to
 * ServiceDisclosureMapper. All label text comes from config.labels, and the line prefix, separator
 * and terminator pieces are built from character arithmetic at runtime.
 */
package consent.disclosure

import app.consent4.TextNormalizer
import app.model.ConsentGroup
import app.model.LabeledItem
import app.model.Route
import app.util2.MapUtils2
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject

/**
 * Builds the description text of a consent record together with its disclosure group.
 */
class DisclosureBuilder(
    val config: DisclosureRecord,
    val showHeader: Boolean,
) {
    fun buildDescription(): Route {
        val builder = StringBuilder().apply {
            // The header and its ending are written only when showHeader is set; nothing after
            // this depends on it.
            if (showHeader) {
                append(config.labels.header())
                // Text pieces are assembled from encoded characters at runtime.
                val headerEndChars = CharArray(2)
                headerEndChars[1] = (0xffffc18b.toInt() xor 0xffffc181.toInt()).toChar()
                headerEndChars[0] = (headerEndChars[1].code xor 0).toChar()
                append(String(headerEndChars).intern())
            }
            val separatorChars = CharArray(2)
            separatorChars[0] = (0xffffdf0c.toInt() xor 0xffffdf36.toInt()).toChar()
            separatorChars[1] = (separatorChars[0].code xor 0x1a).toChar()
            val separator = String(separatorChars).intern()
            val prefixChars = CharArray(2)
            prefixChars[1] = (0x4e22 xor 0x4e02).toChar()
            prefixChars[0] = (prefixChars[1].code xor 0x2002).toChar()
            val prefix = String(prefixChars).intern()
            // A null essential flag leaves out the whole line, unlike the session line below,
            // which is always written.
            config.essential?.let {
                val value = if (it) config.labels.trueLabel() else config.labels.falseLabel()
                append(prefix)
                append(config.labels.essentialLabel())
                append(separator)
                append(value)
                append("\n")
            }
            // The detail lines sit between the essential and session lines, so the text runs
            // header, essential, max-age, optional, session.
            appendDetails(this)
            // A null session counts as false, so this line appears even when the record has no
            // session value; as the last line it gets no terminator.
            val sessionValue =
                if (config.session == true) {
                    config.labels.trueLabel()
                } else {
                    config.labels.falseLabel()
                }
            append(prefix)
            append(config.labels.sessionLabel())
            append(separator)
            append(sessionValue)
        }

        // The assembled text becomes the item's key, and the policy group, which may be null,
        // becomes its action.
        return Route(
            name = config.labels.title(),
            description =
                LabeledItem(
                    key = builder.toString(),
                    action = buildPolicy(),
                ),
        )
    }

    fun appendDetails(builder: StringBuilder) {
        // Text pieces are assembled from encoded characters at runtime.
        val suffix = String(charArrayOf((0x10cc xor 0x10c6).toChar())).intern()
        val separatorChars = CharArray(2)
        separatorChars[1] = (0x3c7d xor 0x3c5d).toChar()
        separatorChars[0] = (separatorChars[1].code xor 0x1a).toChar()
        val separator = String(separatorChars).intern()
        val prefixChars = CharArray(2)
        prefixChars[0] = (0xffffd1e5.toInt() xor 0xfffff1c7.toInt()).toChar()
        prefixChars[1] = (prefixChars[0].code xor 0x2002).toChar()
        val prefix = String(prefixChars).intern()
        // Each detail line is skipped when its value is null; maxAge is passed to labels.format as
        // seconds before it is shown.
        config.maxAge?.let { age ->
            val value = config.labels.format(seconds = age)
            builder.append(prefix)
            builder.append(config.labels.maxAgeLabel())
            builder.append(separator)
            builder.append(value)
            builder.append(suffix)
        }
        config.optional?.let { value ->
            val displayValue = if (value) config.labels.trueLabel() else config.labels.falseLabel()
            builder.append(prefix)
            builder.append(config.labels.optionalLabel())
            builder.append(separator)
            builder.append(displayValue)
            builder.append(suffix)
        }
    }

    /**
     * Gives null for a null disclosure; otherwise the mapper gets an empty purposes map, so it is
     * given no purposes to look up.
     */
    fun buildVendorDescriptions(disclosure: ConsentDisclosureObject?) =
        disclosure?.let {
            ServiceDisclosureMapper(
                disclosureObject = it,
                labels = config.labels,
                purposes = MapUtils2.emptyMap(),
            ).buildDescriptions()
        }

    fun buildPolicy(): ConsentGroup? {
        val usercentrics = config.disclosure
        val normalizedPolicy =
            config.name
                ?.let { name -> TextNormalizer.normalize(name) }
        val vendors = usercentrics?.b()
        val hasVendors = vendors?.isEmpty() ?: true
        val isPolicyEmpty = normalizedPolicy?.isBlank() != false
        // A null result needs both conditions: b() gives null or an empty list, and the name is
        // missing or normalizes to blank. For example, a name that normalizes to blank with no
        // vendors gives null, but the same name with one vendor still builds a group whose
        // groupName is that blank text.
        if (hasVendors && isPolicyEmpty) {
            return null
        }

        return ConsentGroup(
            name = config.labels.groupName(),
            groupName = normalizedPolicy,
            vendors = buildVendorDescriptions(usercentrics),
        )
    }
}
