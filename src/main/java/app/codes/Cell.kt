package app.codes

/**
 * A publisher's restriction on a purpose for a vendor, with its value as the TC string gives it.
 */
enum class Cell(private val weight: Int) {
    NOT_ALLOWED(0),
    REQUIRE_CONSENT(1),
    REQUIRE_LI(2);

    fun weight(): Int = weight
}
