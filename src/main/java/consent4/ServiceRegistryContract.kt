package consent4

import app.model.NamedSettings

/**
 * The dialog's registry of toggle services, one per service id and option title: listeners that
 * keep groups and their services in step, a snapshot of their states for saving, and clearing
 * when the dialog closes.
 */
interface ServiceRegistryContract {
    fun clear()
    fun attachListeners()
    fun getSnapshot(): List<NamedSettings>
}
