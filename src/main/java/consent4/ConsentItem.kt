package consent4

/**
 * A toggle attached to a [ConsentService]: it mirrors the service's state and reports its own
 * changes through its listener.
 */
interface ConsentItem {
    var currentState: Boolean
    fun setListener(listener: ((Boolean) -> Unit)?)
    fun dispose()
}
