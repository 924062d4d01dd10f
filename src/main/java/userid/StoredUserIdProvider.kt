package userid

import app.model.PlatformType
import app.prefs.KeyValueStorage
import app.session.SessionHolder
import ids.IdGenerator

/**
 * Keeps the device's user id in the given storage: made once by the id generator, then read back
 * on every start. The current presentation is kept in memory only.
 */
class StoredUserIdProvider(
    private val idGenerator: IdGenerator,
    private val storage: KeyValueStorage
) : SessionHolder {

    private var current: PlatformType? = null

    /**
     * True when a user id was stored before this provider was built.
     */
    private val returning: Boolean = storage.contains(USER_ID_KEY)

    val userId: String
        get() = storage.getString(USER_ID_KEY, null) ?: idGenerator.generate().also {
            storage.putString(USER_ID_KEY, it)
        }

    override fun setCurrent(current: PlatformType?) {
        this.current = current
    }

    override fun getCurrent(): PlatformType? = current

    override fun isActive(): Boolean = returning

    private companion object {
        const val USER_ID_KEY = "consent_user_id"
    }
}
