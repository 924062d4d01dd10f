package app.consent8

import app.util2.MapUtils2

/**
 * merged is evaluated once at construction, passing backward before forward.
 */
class MapPair(
    val forward: Map<Any, Any>,
    val backward: Map<Any, Any>,
) {
    // Combined view of both maps.
    val merged: Map<Any, Any> = MapUtils2.mergeMaps(backward, forward)
}
