package app.codes

/**
 * The segments of a TCF consent string, by the name the IAB TCF gives each.
 */
enum class Label(private val text: String) {
    CORE("core"),
    VENDORS_DISCLOSED("vendorsDisclosed"),
    VENDORS_ALLOWED("vendorsAllowed"),
    PUBLISHER_TC("publisherTC");

    fun text(): String = text
}
