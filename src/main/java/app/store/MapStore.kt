/*
 * A ValueHolder built on a RequestEngine that adds a reassignable map of entries kept in insertion
 * order.
 */
package app.store

import app.session2.RequestEngine
import wrapper.ValueHolder

class MapStore(requestEngine: RequestEngine) : ValueHolder(requestEngine) {
    var entries: MutableMap<Any?, Any?> = LinkedHashMap()
}
