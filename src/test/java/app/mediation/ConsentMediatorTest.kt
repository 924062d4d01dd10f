/*
 * Checks that ConsentMediator passes consent for mediated SDKs to AppLovin's privacy settings and
 * leaves unknown keys out. Also checks that the third Settings2 argument sets or clears the
 * do-not-sell flag.
 */
package app.mediation

import app.log2.ConsoleLogger
import app.log2.LevelLogger
import app.logging.LogLevel
import app.resolve.LayerFactory
import app.text.Messages
import app.text.Settings2
import com.applovin.sdk.AppLovinPrivacySettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsentMediatorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val logger = LevelLogger(LogLevel.NONE, ConsoleLogger())

    /**
     * Each call builds a new mediator from a fresh LayerFactory result.
     */
    private fun mediator() = ConsentMediator(LayerFactory(logger, context).buildResult(), logger)

    @Test
    fun consentsReachTheMediatedSdkAndCcpaOptOutBecomesDoNotSell() {
        val appLovin = Messages.instance.getFirst()

        val granted = mediator().toPayload(Settings2(mapOf(appLovin to true, "not-mediated" to true), null, null))
        // The not-mediated key does not appear in applied.
        assertEquals(listOf(appLovin), granted.applied.map { it.tag })
        assertTrue(AppLovinPrivacySettings.hasUserConsent(context))

        // A third argument of true sets do-not-sell and false clears it, with consent false both
        // times.
        mediator().toPayload(Settings2(mapOf(appLovin to false), null, true))
        assertTrue(AppLovinPrivacySettings.isDoNotSell(context))
        mediator().toPayload(Settings2(mapOf(appLovin to false), null, false))
        assertFalse(AppLovinPrivacySettings.isDoNotSell(context))
    }
}
