/*
 * Data class grouping three nullable untyped lists and a typed fallback list, compared by value.
 */
package app.groups

import app.util2.CollectionUtils

data class ListGroup
(
	val primary: List<*>?,
	val secondary: List<*>?,
	val tertiary: List<*>?,
	val fallback: List<AdTechProviderDecision> = CollectionUtils.emptyList()
)
