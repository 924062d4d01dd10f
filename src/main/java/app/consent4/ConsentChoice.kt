package app.consent4

/**
 * The second layer's settings the app gives: its button layout and whether it shows as a choice
 * of its own.
 */
data class ConsentChoice(
    val buttonLayout: VendorFilter? = null,
    val enabled: Boolean? = null
)
