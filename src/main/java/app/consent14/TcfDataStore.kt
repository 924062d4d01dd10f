package app.consent14

import app.groups.ListGroup

import com.usercentrics.sdk.services.tcf.interfaces.TCFData

/**
 * Holds TCF data and state flags. fetchToken and loadSettings suspend until they are done.
 */
interface TcfDataStore {
    fun addListener(consentLayer: ConsentLayer)

    suspend fun fetchToken(str: String)

    fun getData(): TCFData

    fun getStatus(): Int

    fun getVersion(): Int

    fun isChanged(): Boolean

    fun isEnabled(): Boolean

    fun isExpired(): Boolean

    fun isLoading(): Boolean

    fun isReady(): Boolean

    fun isSaved(): Boolean

    suspend fun loadSettings(str: String)

    fun removeListener(consentLayer: ConsentLayer)

    fun reset()

    fun setToken(str: String)

    fun updateConsent(panelController: ListGroup, consentLayer: ConsentLayer)
}
