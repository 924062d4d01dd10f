package app.consent14

import app.groups.ListGroup

import com.usercentrics.sdk.services.tcf.interfaces.TCFData

/**
 * Holds TCF data and state flags. initialize and loadSettings suspend until they are done.
 */
interface TcfDataStore {
    fun acceptAll(consentLayer: ConsentLayer)

    suspend fun initialize(languageCode: String): Result<Unit>

    fun getTCFData(): TCFData

    fun getStatus(): Int

    fun getVersion(): Int

    fun isChanged(): Boolean

    fun isEnabled(): Boolean

    fun isExpired(): Boolean

    fun isLoading(): Boolean

    fun isReady(): Boolean

    fun isSaved(): Boolean

    suspend fun loadSettings(languageCode: String)

    fun denyAll(consentLayer: ConsentLayer)

    fun resetTCFData()

    fun setConsentString(consentString: String)

    fun updateChoices(panelController: ListGroup, consentLayer: ConsentLayer)

    // With TCF on and no decisions given, every service gets one decision, the inverse of
    // isConsentDenied().
    fun shouldUpdateAll(): Boolean

    fun isConsentDenied(): Boolean
}
