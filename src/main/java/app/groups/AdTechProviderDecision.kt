package app.groups

/**
 * One ad technology provider's choice, as ListGroup's last list carries it.
 */
data class AdTechProviderDecision(val id: Int, val consent: Boolean)
