package app.layer

/**
 * What the TCF strategy decides the first layer by: the TCF service's state, whether the user has
 * decided before, and the re-consent flags (FlagPair: re-consent asked for, settings changed since
 * the last decision).
 */
data class CacheConfig(
    val isSaved: Boolean,
    val isChanged: Boolean,
    val hasUserDecision: Boolean,
    val isExpired: Boolean,
    val version: Int,
    val isConsentDenied: Boolean,
    val shouldUpdateAll: Boolean,
    val flags: FlagPair
)
