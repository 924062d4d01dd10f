/*
 * Saves a CCPA choice through CcpaConsentController and reads it back through new controllers
 * built over the same two SharedPreferences files, so each new build acts as a restart. A reset
 * then has to clear the stored string for later controllers too.
 */
package consent.ccpa

import android.content.Context
import app.log2.ConsoleLogger
import app.log2.LevelLogger
import app.logging.LogLevel
import app.prefs.ConsentStorage
import app.prefs.SharedPrefsStore
import app.prefs.StorePair
import app.serial2.ConfigParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CcpaConsentControllerTest {

    private val logger = LevelLogger(LogLevel.NONE, ConsoleLogger())

    private fun storage(): ConsentStorage.Builder {
        val context: Context = RuntimeEnvironment.getApplication()
        val pair = StorePair(
            SharedPrefsStore(context.getSharedPreferences("ccpa-test-default", Context.MODE_PRIVATE)),
            SharedPrefsStore(context.getSharedPreferences("ccpa-test-settings", Context.MODE_PRIVATE))
        )
        return ConsentStorage.Builder(pair, logger, ConfigParser())
    }

    @Test
    fun optOutIsKeptAsUsPrivacyStringAndReadBackAfterRestart() {
        val builder = storage()
        val controller = CcpaConsentController(builder.build(), logger)

        controller.saveConsent(true, false)
        // In the IAB US Privacy string the characters are version, notice, sale opt-out and LSPA.
        // "1NY-" records an opt-out.
        assertEquals("1NY-", controller.getData().b())

        val restarted = CcpaConsentController(builder.build(), logger)
        // The restarted controller has only storage to go on, so a true here proves the choice was
        // kept.
        assertEquals(true, restarted.getData().a())

        restarted.reset()
        // After reset only the version stays set, and "-" marks each other field as not
        // applicable.
        assertEquals("1---", CcpaConsentController(builder.build(), logger).getData().b())
    }
}
