/*
 * The texts a service's stored-data disclosure is written with: its headings and line labels, yes
 * and no, and the time units a duration is spelled out in. The settings' labels fill it in order.
 */
package app.model

class DurationFormatter(
    val headerLabel: String,
    val titleLabel: String,
    val trueText: String,
    val falseText: String,
    val essentialText: String,
    val sessionText: String,
    val maxAgeText: String,
    val optionalText: String,
    val groupText: String,
    val agoText: String,
    val prefixTwo: String,
    val sepA: String,
    val sepD: String,
    val sepE: String,
    val label: String,
    val timeSeparator: String,
    val weekPlural: String,
    val weekSingular: String,
    val yearSeparator: String,
    val second: String,
    val seconds: String,
    val minute: String,
    val minutes: String,
    val hour: String,
    val hours: String,
    val day: String,
    val days: String,
    val month: String,
    val months: String,
    val year: String,
    val years: String,
    val vendorsText: String
) {
    fun header(): String = headerLabel
    fun title(): String = titleLabel
    fun trueLabel(): String = trueText
    fun falseLabel(): String = falseText
    fun essentialLabel(): String = essentialText
    fun sessionLabel(): String = sessionText
    fun maxAgeLabel(): String = maxAgeText
    fun optionalLabel(): String = optionalText
    fun groupName(): String = groupText

    /**
     * Spells out a duration in the largest units first, leaving out units that are zero; a
     * duration under a second gives the empty text.
     */
    fun format(seconds: Long): String {
        val units = listOf(
            Triple(365L * 86400, year, years),
            Triple(30L * 86400, month, months),
            Triple(86400L, day, days),
            Triple(3600L, hour, hours),
            Triple(60L, minute, minutes),
            Triple(1L, second, this.seconds)
        )
        var rest = seconds
        val parts = mutableListOf<String>()
        for ((size, one, many) in units) {
            val count = rest / size
            if (count > 0) {
                parts += "$count " + if (count == 1L) one else many
                rest %= size
            }
        }
        return parts.joinToString(", ")
    }
}
