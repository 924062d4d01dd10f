/*
 * Pairs two lists whose elements may be anything, null included, into one value compared by
 * content.
 */
package app.data

import app.model.ServiceConfig

data class ListPair(
    val first: List<ServiceConfig>,
    val second: List<ServiceConfig>
)
