package app.net.client

import app.network2.LocationInfo

// The request is fire-and-forget; its result is discarded.
object ResultIgnorer : (LocationInfo) -> Unit {
    /**
     * The empty body means callers get no signal when the request finishes.
     */
    override fun invoke(result: LocationInfo) {
    }
}
