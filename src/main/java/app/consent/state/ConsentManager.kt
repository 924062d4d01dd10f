/*
 * Holds the current ConsentSettings2 as the Store state. load replaces it with a copy of what
 * LegalBasisLoader returns, and clear resets it in place. The query methods read flags and lists
 * from it, answering false, null or empty when the needed part is missing.
 */
package app.consent.state

import app.consent.legal.LegalBasisLoader
import app.error.FallbackRoute
import app.model.ConsentSettings2
import app.model.SelectionState
import com.usercentrics.sdk.v2.settings.data.CCPASettings

class ConsentManager(

    private val service: LegalBasisLoader,

    private val settingsSource: TokenSource,

    ) : Store {

    override var state: ConsentSettings2 = ConsentSettings2()

    override fun clear() {

        state.controllerId = settingsSource.refreshToken

        state.services.forEach {
            it.status = SelectionState(emptyList(), false)
        }

    }

    override fun isReady(): Boolean =
        state.theme?.essential == true

    override fun isEnabled(): Boolean =
        state.active

    /**
     * Any failure or null result from the loader leaves state unchanged and returns a
     * FallbackRoute failure.
     */
    override suspend fun load(
        id: String,
        token: String,
        endpoint: String,
        device: String,
    ): Result<Unit> =
        service
            .loadLegalBasis(id, token, endpoint, device)
            .getOrNull()
            ?.let { state = it.copy() }
            ?.let { Result.success(Unit) }
            ?: Result.failure(FallbackRoute())

    override fun isLoaded(): Boolean =
        state.ccpaSettings?.r() == true

    override fun getFlag(): Boolean? =
        state.ccpaSettings?.i()

    override fun getItems(): List<*> =
        state.theme?.services
            ?: emptyList<Any>()
}
