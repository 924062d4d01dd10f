package consent4

import app.model.NamedSettings
import app.model.OptionState
import com.usercentrics.sdk.models.settings.a_2

/**
 * The dialog's registry of toggle services, one per service id and option title: listeners that
 * keep groups and their services in step, a snapshot of their states for saving, and clearing
 * when the dialog closes.
 */
interface ServiceRegistryContract {
    fun clear()
    fun attachListeners()
    fun getSnapshot(): List<NamedSettings>
    fun getOrCreateService(serviceId: String, option: OptionState): ConsentService
    fun getOrCreateFromSettings(settings: a_2): ConsentService?
}
