/*
 * Holds one value and a queue of one-shot callbacks waiting for it. subscribe runs the callback at
 * once when a value is present and queues it otherwise. publish stores a value and drains the
 * queue. setValue alone notifies nobody, so queued callbacks wait until publish or notifyListeners
 * runs.
 */
package app.consent4

 class PendingValue {
    @Volatile
    private var value: Any? = null
    private val listeners = mutableListOf<((Any) -> Unit)?>()

    fun setValue(value: Any?) {
        this.value = value
    }

    fun reset() {
        value = null
    }

    fun publish(value: Any?) {
        setValue(value)
        notifyListeners()
    }

    fun getValue(): Any? {
        return value
    }

    fun notifyListeners() {
        // With no value, the queue stays as it is, and callbacks added so far remain waiting.
        val currentValue = value ?: return
        // Pending listeners are copied and cleared before they are invoked.
        val scheduled = listeners.toList()
        listeners.clear()
        scheduled.forEach { it?.invoke(currentValue) }
    }

    fun subscribe(callback: (Any) -> Unit) {
        val currentValue = value
        if (currentValue != null) {
            callback(currentValue)
        } else {
            listeners.add(callback)
        }
    }
}
