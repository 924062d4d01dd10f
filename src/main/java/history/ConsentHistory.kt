package history

/**
 * The decisions kept in the stored settings' service histories.
 */
interface ConsentHistory {
    /**
     * True when a stored service holds a decision the user took (an explicit one).
     */
    fun hasUserDecision(): Boolean
}
