/*
 * Checks that ConsentManager.clear takes the token source's refresh token as the new controller id
 * and sets every service inactive, the essential one included.
 */
package app.consent.state

import app.consent.legal.LegalBasisLoader
import app.model.ConsentSettings2
import app.model.SelectionState
import app.model.ServiceConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class ConsentStateClearTest {

    @Test
    fun clearGivesANewControllerIdAndWithdrawsEveryConsent() {
        val tokens = object : TokenSource {
            override fun getAccessToken() = "access"
            override fun getRefreshToken() = "fresh-id"
        }
        val loader = object : LegalBasisLoader {
            // The loader always fails, so the expected state must not depend on a successful load.
            override suspend fun loadLegalBasis(settingsId: String, secondLayerVersion: String, language: String, dataProcessorId: String) =
                Result.failure<ConsentSettings2>(IllegalStateException())
        }
        val manager = ConsentManager(loader, tokens)
        // Both services start active, so the false values at the end come from clear.
        val essential = ServiceConfig(id = "e", isEssential = true, status = SelectionState(emptyList(), true))
        val other = ServiceConfig(id = "o", status = SelectionState(emptyList(), true))
        manager.state = ConsentSettings2(services = listOf(essential, other), controllerId = "old-id")

        manager.clear()

        assertEquals("fresh-id", manager.state.controllerId)
        // The order follows the services list: essential first, then other.
        assertEquals(listOf(false, false), manager.state.services.map { it.status.active })
    }
}
