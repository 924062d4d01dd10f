/*
 * Ad state: empty, or loaded from a source with optional format and threshold.
 */
package app.consent4

sealed class AdState {
    object Empty : AdState()
    data class Loaded(
        val source: ConsentSource,
        val format: TextAlignment? = null,
        val threshold: Float? = null
    ) : AdState()
}
