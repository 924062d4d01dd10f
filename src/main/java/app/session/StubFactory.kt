/*
 * Fallback Navigator: getRoute returns null, and navigate only invokes views, ignoring fragment
 * and tag.
 */
package app.session

import app.consent5.Navigator
import app.model.DurationFormatter

internal class StubFactory : Navigator {
    override fun getRoute(): DurationFormatter? {
        return null
    }

    override fun navigate(fragment: String, tag: (Any?) -> Any?, views: () -> Any?) {
        views.invoke()
    }
}
