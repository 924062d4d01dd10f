/*
 * Holds one boolean consent state and mirrors it onto attached child items through an observable
 * delegate. A child's change comes back through ToggleStateListener into applyState, which stores
 * the state, propagates it to the other children and then notifies the single registered listener.
 * Direct writes to currentState propagate to children but never call the listener.
 */
package consent4

import app.util4.addIfAbsent
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * [ConsentService] implementation that keeps its toggle state in an observable property
 * and pushes state changes down to its attached [ConsentItem] children.
 */
internal class ToggleService(initialState: Boolean) : ConsentService {

    private var listener: (Boolean) -> Unit = InitialStateListener
    private val children = mutableListOf<ConsentItem>()
    private val stateDelegate = ObservableStateProperty(initialState, this)

    override var currentState: Boolean by stateDelegate

    override fun detachChild(child: ConsentItem) {
        // The child's listener is cleared first so it can no longer call back into this service.
        child.setListener(null)
        children.remove(child)
    }

    override fun attachChild(child: ConsentItem) {
        if (children.addIfAbsent(child)) {
            // The child takes the service's state before its listener is installed, so this
            // initial copy is not routed back through applyState.
            if (currentState != child.currentState) {
                child.currentState = currentState
            }
            child.setListener(ToggleStateListener(this))
        }
    }

    fun applyState(state: Boolean) {
        currentState = state
        listener(state)
    }

    override fun dispose() {
        children.forEach(ConsentItem::dispose)
        children.clear()
        // After disposal, applyState still updates the state but notifies no one.
        listener = NoOpStateListener
    }

    override fun setListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener ?: NullStateListener
    }

    private class ToggleStateListener(private val service: ToggleService) : (Boolean) -> Unit {
        override fun invoke(state: Boolean) = service.applyState(state)
    }

    private object NoOpStateListener : (Boolean) -> Unit {
        override fun invoke(state: Boolean) {}
    }

    // Propagates a changed state to every attached child that differs from it.
    private class ObservableStateProperty(
        initial: Boolean,
        private val service: ToggleService
    ) : ObservableProperty<Boolean>(initial) {

        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // Children already equal to the new value are skipped, so the child that triggered the
            // change is not written again.
            if (oldValue != newValue) {
                service.children.forEach { child ->
                    if (child.currentState != newValue) {
                        child.currentState = newValue
                    }
                }
            }
        }
    }

    private object InitialStateListener : (Boolean) -> Unit {
        override fun invoke(state: Boolean) {}
    }

    private object NullStateListener : (Boolean) -> Unit {
        override fun invoke(state: Boolean) {}
    }
}
