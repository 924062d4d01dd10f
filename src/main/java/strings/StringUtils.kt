package strings

object StringUtils {
    /**
     * Null for a null, empty or blank text; the text itself otherwise.
     */
    fun nullIfBlank(text: String?): String? = if (text.isNullOrBlank()) null else text
}
