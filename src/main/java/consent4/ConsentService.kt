package consent4

/**
 * One toggleable consent state the registry keeps, shared by the toggles attached to it.
 */
interface ConsentService {
    var currentState: Boolean
    fun attachChild(child: ConsentItem)
    fun detachChild(child: ConsentItem)
    fun dispose()
    fun setListener(listener: ((Boolean) -> Unit)?)
}
