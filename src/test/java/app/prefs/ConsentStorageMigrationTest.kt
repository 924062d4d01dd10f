/*
 * Exercises ConsentStorage's versioned migrations over two stores backed by SharedPreferences. An
 * older version is stepped up to 6 and keeps its values. A version with no migration step fails
 * and leaves the stored version as it was. The settings migration shortens each service's consent
 * history.
 */
package app.prefs

import android.content.Context
import app.backup.ObsoleteKeyCleanup
import app.backup.ObsoleteKeyRemoval
import app.backup.StorageSettingsMigration
import app.backup.TcfSettingsSync
import app.consent12.ConsentController
import app.log2.ConsoleLogger
import app.log2.LevelLogger
import app.logging.LogLevel
import app.serial2.ConfigParser
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentAction
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentHistory
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentType
import com.usercentrics.sdk.services.deviceStorage.models.StorageService
import com.usercentrics.sdk.services.deviceStorage.models.StorageSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsentStorageMigrationTest {

    private fun stores(): StorePair {
        val context: Context = RuntimeEnvironment.getApplication()
        // The second store holds the storage version and the A/B variant.
        return StorePair(
            SharedPrefsStore(context.getSharedPreferences("consent-test-default", Context.MODE_PRIVATE)),
            SharedPrefsStore(context.getSharedPreferences("consent-test-settings", Context.MODE_PRIVATE))
        )
    }

    /**
     * 6 is the target version checked after opening, and all four migrations are registered on the
     * builder.
     */
    private fun open(pair: StorePair) = ConsentStorage.Builder(pair, LevelLogger(LogLevel.NONE, ConsoleLogger()), ConfigParser(), 6)
        .addMigrations(
            StorageSettingsMigration(pair, ConfigParser(), true),
            ObsoleteKeyRemoval(pair),
            ObsoleteKeyCleanup(pair),
            TcfSettingsSync(pair, ConfigParser())
        )
        .build()

    @Test
    fun olderStoreIsMigratedStepByStepAndKeepsItsValues() {
        val pair = stores()
        // Starting at version 2, opening must reach 6, and the variant written here is read back
        // through the storage afterwards.
        pair.second.putInt(StorageKey.STORAGE_VERSION.key, 2)
        pair.second.putString(StorageKey.AB_TESTING_VARIANT.key, "variant-b")

        val storage = open(pair)

        assertEquals(6, pair.second.getInt(StorageKey.STORAGE_VERSION.key, 0))
        assertEquals("variant-b", storage.abTestingVariant)
    }

    @Test
    fun storeWithoutAMigrationStepFailsToOpen() {
        val pair = stores()
        // Version 1 has no registered step, so building fails.
        pair.second.putInt(StorageKey.STORAGE_VERSION.key, 1)

        val failure = runCatching { open(pair) }.exceptionOrNull()

        // The failure is expected to wrap MigrationNotFoundException as its cause, matched by
        // simple name.
        assertTrue(failure?.cause?.javaClass?.simpleName == "MigrationNotFoundException")
        // The stored version is still 1, so a failed open writes no new version.
        assertEquals(1, pair.second.getInt(StorageKey.STORAGE_VERSION.key, 0))
    }

    @Test
    fun settingsMigrationCapsEachServiceHistory() {
        // Five entries with timestamps 1 to 5. The boolean is true for even timestamps, which
        // gives false, true, false, true, false.
        val entries = (1L..5L).map {
            StorageConsentHistory(StorageConsentAction.UPDATE_SERVICES, it % 2 == 0L, StorageConsentType.EXPLICIT, "en", it)
        }
        val settings = StorageSettings(services = listOf(StorageService(entries, "template", "processor", true)))

        val limited = StorageSettingsMigration(stores(), ConfigParser(), true).limitServices(settings)

        // The expected result is the first maxItemsPerLayer entries, in their original order.
        assertEquals(entries.take(ConsentController.maxItemsPerLayer), limited.h().single().d())
    }
}
