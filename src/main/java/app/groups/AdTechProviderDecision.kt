package app.groups

/**
 * The user's choice for one ad technology provider, by the provider's id.
 */
data class AdTechProviderDecision(val id: Int, val consent: Boolean)
