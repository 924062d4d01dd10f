/*
 * Runs single storage migrations over a pair of SharedPreferences stores (first the default file,
 * second the settings file) and checks what each moves, records or drops. The last test chains all
 * the migrations through ConsentStorage.Builder, whose build runs them in the order they were
 * added, from a legacy-only store up to version 8.
 */
package migrations

import android.content.Context
import app.backup.DefaultParser
import app.backup.LegacyKey
import app.backup.ObsoleteKeyCleanup
import app.backup.ObsoleteKeyRemoval
import app.backup.StorageSettingsMigration
import app.backup.TcfSettingsSync
import app.log2.ConsoleLogger
import app.log2.LevelLogger
import app.logging.LogLevel
import app.prefs.ConsentStorage
import app.filecache.StorageAccess
import app.prefs.SharedPrefsStore
import app.prefs.StorageKey
import app.prefs.StorePair
import app.serial2.ConfigParser
import files.FileStorageFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageMigrationRulesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun stores() = StorePair(
        SharedPrefsStore(context.getSharedPreferences("migration-default", Context.MODE_PRIVATE)),
        SharedPrefsStore(context.getSharedPreferences("migration-settings", Context.MODE_PRIVATE))
    )

    @Test
    fun legacyStoreMovesToTheSettingsStore() {
        val pair = stores()
        pair.first.putString(LegacyKey.Entry.CONSENTS_BUFFER.key, "{\"entries\":[]}")
        pair.first.putString(LegacyKey.Entry.USER_INTERACTION.key, "true")

        // The buffer must arrive in the settings store unchanged, and every legacy key must leave
        // the first store, not only the two written here.
        MigrationToVersion1(pair, ConfigParser()).process()

        assertEquals("{\"entries\":[]}", pair.second.getString(StorageKey.CONSENTS_BUFFER.key, null))
        assertFalse(LegacyKey.Entry.values().any { pair.first.contains(it.key) })
    }

    @Test
    fun tcfSettingsIdIsRecordedOnlyForASingleStoredEntry() {
        val pair = stores()
        pair.second.putString(StorageKey.TCF_PATTERN.key + "abc", "{}")
        // With "abc" as the only key under TCF_PATTERN, the text after the pattern, "abc", becomes
        // the recorded settings id.
        MigrationToVersion7(pair).process()
        assertEquals("abc", pair.second.getString(StorageKey.ACTUAL_TCF_SETTINGS_ID.key, null))

        // A fresh settings file keeps "abc" from the first half out of this count. With two stored
        // entries, "a" and "b", no id is recorded.
        val two = StorePair(pair.first, SharedPrefsStore(context.getSharedPreferences("migration-two", Context.MODE_PRIVATE)))
        two.second.putString(StorageKey.TCF_PATTERN.key + "a", "{}")
        two.second.putString(StorageKey.TCF_PATTERN.key + "b", "{}")
        MigrationToVersion7(two).process()
        assertNull(two.second.getString(StorageKey.ACTUAL_TCF_SETTINGS_ID.key, null))
    }

    @Test
    fun locationCacheMovesToFilesAndInvalidOneIsDropped() {
        val files: StorageAccess = FileStorageFactory().create(context)
        val pair = stores()
        pair.second.putString(StorageKey.LOCATION_CACHE.key, "{\"countryCode\":\"DE\"}")
        // Valid JSON is moved as-is into file storage, and the preference key is removed.
        MigrationToVersion8(pair, ConfigParser(), files).process()
        assertEquals("{\"countryCode\":\"DE\"}", files.readValue(StorageKey.LOCATION_CACHE.key))
        assertFalse(pair.second.contains(StorageKey.LOCATION_CACHE.key))

        // Clearing the files first means the null below can only come from the invalid value being
        // dropped, not from an earlier copy.
        files.clearAll()
        pair.second.putString(StorageKey.LOCATION_CACHE.key, "not json")
        MigrationToVersion8(pair, ConfigParser(), files).process()
        assertNull(files.readValue(StorageKey.LOCATION_CACHE.key))
        // An invalid value is still removed from preferences, so it is not carried forward.
        assertFalse(pair.second.contains(StorageKey.LOCATION_CACHE.key))
    }

    @Test
    fun legacyStoreOpensThroughEveryStepAtVersion8() {
        val pair = stores()
        pair.first.putString(LegacyKey.Entry.CONSENTS_BUFFER.key, "{\"entries\":[]}")
        val parser = ConfigParser()

        val storage = ConsentStorage.Builder(pair, LevelLogger(LogLevel.NONE, ConsoleLogger()), parser)
            .addMigrations(MigrationToVersion1(pair, parser))
            .addMigrations(DefaultParser(pair))
            .addMigrations(StorageSettingsMigration(pair, parser, true))
            .addMigrations(ObsoleteKeyRemoval(pair))
            .addMigrations(ObsoleteKeyCleanup(pair))
            .addMigrations(TcfSettingsSync(pair, parser))
            .addMigrations(MigrationToVersion7(pair))
            .addMigrations(MigrationToVersion8(pair, parser, FileStorageFactory().create(context)))
            .build()

        // getInt defaults to 0, so a missing version key reads as 0 and fails.
        assertEquals(8, pair.second.getInt(StorageKey.STORAGE_VERSION.key, 0))
        assertFalse(pair.first.contains(LegacyKey.Entry.CONSENTS_BUFFER.key))
        // Through every step, the legacy '{"entries":[]}' must end up as an empty consents buffer.
        assertEquals(emptyList<Any>(), storage.consentsBuffer.b())
    }
}
