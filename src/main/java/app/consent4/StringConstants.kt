package app.consent4

/**
 * The SDK's fixed texts: the default server of each API by region and the platform's name. The
 * servers stay empty here: the app sets its own through the custom-domains option.
 */
object StringConstants {
    const val worldTitle = ""
    const val worldDescription = ""
    const val worldAcceptLabel = ""
    const val worldDenyLabel = ""
    const val worldSaveLabel = ""
    const val euTitle = ""
    const val euDescription = ""
    const val euAcceptLabel = ""
    const val euDenyLabel = ""
    const val euSaveLabel = ""

    @JvmStatic
    fun getStringB(): String = "Android"

    @JvmStatic
    fun pathSegment(): String = "consent"
}
