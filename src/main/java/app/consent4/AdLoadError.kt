package app.consent4

/**
 * Delivered to the load callback at most once before the loader releases.
 */
data class AdLoadError(
    val status: InteractionType,
    val adUnits: List<Any>,
    val message: String
)
