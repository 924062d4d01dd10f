/*
 * Persists consent state across two key-value stores. The first store of the pair holds consent
 * keys and legacy entries. The second holds settings and TCF JSON, flags, timestamps, the session
 * and consents buffers, and the storage version. Settings and TCF data are also cached in memory
 * and keyed per language by appending a language code to a pattern key: load calls refresh the
 * cache from the store, and save calls update both. Instances come only from Builder, which runs
 * version migrations before returning the object.
 */
package app.prefs

import app.backup.LegacyKey
import app.backup.MigrationNotFoundException
import app.backup.ParseException
import app.backup.ParserBase
import app.consent4.ThreadUtils
import app.consent8.ConsentField
import app.convert.KeyValueStore
import app.log2.Logger
import app.model.ConsentSettings2
import app.model.ServiceConfig
import app.model.VersionLevel
import app.serial2.ConfigParser
import app.serial2.runSafely
import app.serial2.DbProvider
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentHistory
import com.usercentrics.sdk.services.deviceStorage.models.StorageService
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry
import com.usercentrics.sdk.services.deviceStorage.models.StorageSettings
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * The private constructor means every instance comes from Builder.build(), so migrate() has
 * already run before any getter or setter is used.
 */
internal class ConsentStorage private constructor(
    private val provider: StorePair,
    private val logger: Logger,
    private val targetVersion: Int,
    private val migrations: List<ParserBase>,
    private val serializerProvider: ConfigParser
) : Clock {

    /**
     * First store of the pair: ConsentField keys, the additional consent mode and the
     * runtime-built legacy keys; hasLegacyData reads provider.first directly, which is this same
     * store.
     */
    private val consentStore: KeyValueStorage = provider.first
    /**
     * Second store of the pair: per-language settings and TCF JSON, the user-action flag,
     * timestamps, the session and consents buffers and the storage version.
     */
    private val settingsStore: KeyValueStorage = provider.second

    /**
     * Holds defaults until loadSettings or settingsToSave runs; clear() resets it to defaults
     * again.
     */
    override var settings: StorageSettings = StorageSettings()
        private set
    /**
     * Only overwritten when stored JSON decodes to a non-null value, so a missing or undecodable
     * entry keeps the previous value.
     */
    override var tcfData: StorageTCF = StorageTCF()
        private set

    /**
     * Uses String.toBoolean, so only a case-insensitive "true" counts; a missing key or any other
     * text yields false.
     */
    override val isUserActionRequired: Boolean
        get() = settingsStore.getString(StorageKey.USER_ACTION_REQUIRED.key, null)?.toBoolean() == true

    /**
     * Both a missing key and a null return from the store collapse to an empty string.
     */
    override val tcfSettingsId: String
        get() = settingsStore.getString(StorageKey.ACTUAL_TCF_SETTINGS_ID.key, "") ?: ""

    /**
     * Read from the cached settings, not the store, so the value reflects the last loadSettings or
     * settingsToSave call.
     */
    override val settingsTimestamp: Long?
        get() = settings.g()

    override val languageCode: String
        get() = settings.d()

    override val settingsId: String
        get() = settings.e()

    override val controllerId: String
        get() = settings.controllerId

    /**
     * Returns an empty string when the consent store has no entry under the key assembled below.
     */
    override val legacyValue: String
        get() {
            // Each character is XORed from one assigned earlier, starting from index 16, so the
            // assignment order must be kept when editing.
            val legacyKeyChars = CharArray(19)
            legacyKeyChars[16] = (0xfffff0f5 xor 0xfffff09c).toInt().toChar()
            legacyKeyChars[4] = (legacyKeyChars[16].code xor 0x3a).toChar()
            legacyKeyChars[1] = (legacyKeyChars[16].code xor 0x28).toChar()
            legacyKeyChars[15] = (legacyKeyChars[4].code xor 0x21).toChar()
            legacyKeyChars[9] = (legacyKeyChars[16].code xor 8).toChar()
            legacyKeyChars[13] = (legacyKeyChars[1].code xor 0x12).toChar()
            legacyKeyChars[3] = (legacyKeyChars[15].code xor 0x27).toChar()
            legacyKeyChars[0] = (legacyKeyChars[15].code xor 0x3b).toChar()
            legacyKeyChars[2] = (legacyKeyChars[15].code xor 0x30).toChar()
            legacyKeyChars[8] = (legacyKeyChars[4].code xor 0x25).toChar()
            legacyKeyChars[6] = (legacyKeyChars[1].code xor 0x33).toChar()
            legacyKeyChars[18] = (legacyKeyChars[1].code xor 0x26).toChar()
            legacyKeyChars[17] = (legacyKeyChars[4].code xor 0x3d).toChar()
            legacyKeyChars[5] = (legacyKeyChars[2].code xor 0x12).toChar()
            legacyKeyChars[14] = (legacyKeyChars[0].code xor 0x3d).toChar()
            legacyKeyChars[10] = (legacyKeyChars[15].code xor 0x11).toChar()
            legacyKeyChars[11] = (legacyKeyChars[10].code xor 0x1a).toChar()
            legacyKeyChars[12] = (legacyKeyChars[11].code xor 0x26).toChar()
            legacyKeyChars[7] = (legacyKeyChars[1].code xor 0x28).toChar()
            return consentStore.getString(String(legacyKeyChars).intern(), null) ?: ""
        }

    override val consentsBuffer: ConsentsBuffer
        get() {
            // Guard before touching the store; saveConsentsBuffer applies the same main-thread
            // check.
            ThreadUtils.assertMainThread()
            val buffer = settingsStore.getString(StorageKey.CONSENTS_BUFFER.key, null) ?: ""
            val db = DbProvider.getDb()
            val decoder = ConsentsBuffer.serializer()
            // A null result from runSafely becomes an empty buffer, so callers never receive null;
            // no logger is passed here, unlike loadSettings.
            return db.runSafely(decoder, buffer, null) ?: ConsentsBuffer(
                emptyList()
            )
        }

    override val additionalConsentMode: String
        get() = consentStore.getString(ConsentField.ADDITIONAL_CONSENT_MODE.key, null) ?: ""

    override val ccpaTimestamp: Long?
        get() = try {
            // A missing key yields null through the safe call, and non-numeric text makes toLong
            // throw, which the catch turns into null.
            settingsStore.getString(StorageKey.CCPA_TIMESTAMP.key, null)?.toLong()
        } catch (e: Throwable) {
            null
        }

    override val sessionTimestamp: Long?
        get() {
            // Same handling as ccpaTimestamp, written with an early return for the missing key.
            val raw = settingsStore.getString(StorageKey.SESSION_TIMESTAMP.key, null) ?: return null
            return try {
                raw.toLong()
            } catch (e: Throwable) {
                null
            }
        }

    override val abTestingVariant: String?
        get() = settingsStore.getString(StorageKey.AB_TESTING_VARIANT.key, null)

    /**
     * Reading is destructive: the entries are returned, then an empty set is written, so a second
     * read right after yields an empty list.
     */
    override val sessionEntries: List<StorageSessionEntry>
        get() = readSessionEntries().also { resetSessionBuffer() }

    override fun setAbTestingVariant(variant: String) =
        settingsStore.putString(StorageKey.AB_TESTING_VARIANT.key, variant)

    override fun setAdditionalConsentMode(mode: String) =
        consentStore.putString(ConsentField.ADDITIONAL_CONSENT_MODE.key, mode)

    override fun saveCcpaTimestamp(timestamp: Long) =
        settingsStore.putString(StorageKey.CCPA_TIMESTAMP.key, timestamp.toString())

    override fun saveSessionTimestamp(timestamp: Long) =
        settingsStore.putString(StorageKey.SESSION_TIMESTAMP.key, timestamp.toString())

    override fun saveTcfSettingsId(id: String) =
        settingsStore.putString(StorageKey.ACTUAL_TCF_SETTINGS_ID.key, id)

    /**
     * Writes straight into the consent store; how each value type is stored is left to putAll.
     */
    override fun saveEntries(entries: Map<String, Any>) =
        consentStore.putAll(entries)

    override fun removeUserActionRequired() =
        settingsStore.remove(StorageKey.USER_ACTION_REQUIRED.key)

    /**
     * Applies prune with the same language set to both the TCF and the settings key families.
     */
    override fun removeTcfAndSettings(activeLanguages: Set<String>) {
        settingsStore.prune(StorageKey.TCF_PATTERN.key, activeLanguages)
        settingsStore.prune(StorageKey.SETTINGS_PATTERN.key, activeLanguages)
    }

    /**
     * Removes every ConsentField key, then the keys that keyAt returns for 1 through 11 inclusive.
     */
    override fun clearConsentKeys() {
        ConsentField.values().forEach { consentStore.remove(it.key) }
        (1..11).forEach { consentStore.remove(ConsentField.keyAt(it)) }
    }

    /**
     * The snapshot is built from the consent store only; settings-store data is not included.
     */
    override fun buildSnapshot(): KeyValueStore =
        StoreFactory.create(consentStore)

    /**
     * Read-modify-write: converting to a set drops an entry equal to one already stored, and the
     * insertion-ordered set puts the new entry last.
     */
    override fun addSessionEntry(timestamp: Long, service: String) {
        val updated = readSessionEntries().toMutableSet()
        updated.add(StorageSessionEntry(service, timestamp))
        writeSessionEntries(updated)
    }

    override fun loadSettings(lang: String) {
        // Key is the pattern plus the language, e.g. lang "de" reads SETTINGS_PATTERN.key + "de".
        val raw = settingsStore.getString(StorageKey.SETTINGS_PATTERN.key + lang, null)
        val restored = if (!raw.isNullOrBlank()) {
            DbProvider.getDb().runSafely(
                StorageSettings.serializer(), raw, logger
            )
        } else {
            null
        }
        // A missing or blank entry, or a null result from runSafely, resets the cache to defaults,
        // unlike loadTcfData, which keeps the previous value.
        settings = restored ?: StorageSettings()
    }

    /**
     * Returns the cached value even when nothing was loaded, so callers may get data from an
     * earlier language.
     */
    override fun loadTcfData(lang: String): StorageTCF {
        val raw = settingsStore.getString(StorageKey.TCF_PATTERN.key + lang, null) ?: ""
        if (raw.isNotBlank()) {
            val restored = DbProvider.getDb().runSafely(
                StorageTCF.serializer(), raw, logger
            )
            if (restored != null) {
                tcfData = restored
            }
        }
        return tcfData
    }

    override fun saveConsentsBuffer(buffer: ConsentsBuffer) {
        // Encodes with the shared DbProvider instance so consentsBuffer can decode the same
        // format.
        ThreadUtils.assertMainThread()
        settingsStore.putString(
            StorageKey.CONSENTS_BUFFER.key,
            DbProvider.getDb().encodeToString(ConsentsBuffer.serializer(), buffer)
        )
    }

    override fun saveTcfData(data: StorageTCF) {
        tcfData = data
        // The key suffix comes from the cached settings, not from a parameter, so it depends on an
        // earlier loadSettings or settingsToSave; the same value is then stored via
        // saveTcfSettingsId.
        val lang = settings.e()
        settingsStore.putString(StorageKey.TCF_PATTERN.key + lang, DbProvider.getDb().encodeToString(StorageTCF.serializer(), data))
        saveTcfSettingsId(lang)
    }

    override fun settingsToSave(
        sessionStorage: ConsentSettings2,
        services: List<ServiceConfig>
    ) {
        // Must run before settings is replaced below, because shouldPromptUserAction compares the
        // incoming version with the cached one; swapping the order would compare the new settings
        // with themselves.
        if (shouldPromptUserAction(sessionStorage)) {
            // Flag value assembled at runtime by an XOR chain seeded at index 2; the order of
            // assignments matters.
            val flagChars = CharArray(4)
            flagChars[2] = (0xffffb32f xor 0xffffb35a).toInt().toChar()
            flagChars[1] = (flagChars[2].code xor 7).toChar()
            flagChars[3] = (flagChars[1].code xor 0x17).toChar()
            flagChars[0] = (flagChars[3].code xor 0x11).toChar()
            // Only ever written here; removeUserActionRequired is what clears it.
            settingsStore.putString(StorageKey.USER_ACTION_REQUIRED.key, String(flagChars).intern())
        }
        val payload = buildStorageSettings(sessionStorage, services)
        settings = payload
        // Stored under the pattern plus sessionStorage.title, while saveTcfData picks its suffix
        // from the cached settings.
        settingsStore.putString(
            StorageKey.SETTINGS_PATTERN.key + sessionStorage.title,
            DbProvider.getDb().encodeToString(StorageSettings.serializer(), payload)
        )
    }

    /**
     * Resets the location cache, consent keys, legacy entry and in-memory caches; settings/TCF
     * JSON, buffers and the storage version stay in the settings store.
     */
    override fun clear(): Unit {
        // The message text comes from clearLogChars with a seed computed from this constant
        // expression.
        logger.error(String(clearLogChars((-59 - 270733349) xor 0xd4f47114.toInt())).intern())
        removeLocationCache()
        clearConsentKeys()
        removeLegacyEntries()
        settings = StorageSettings()
        tcfData = StorageTCF()
    }

    /**
     * Public entry point used by Builder.build right after construction.
     */
    fun migrate() {
        runMigrations()
    }

    private fun removeLocationCache() =
        settingsStore.removeAll(listOf(StorageKey.LOCATION_CACHE.key))

    private fun buildStorageSettings(
        sessionStorage: ConsentSettings2,
        services: List<ServiceConfig>
    ): StorageSettings {

        // Active sessions take the language object from theme.kind, others from
        // customization.viewModel; !! throws NullPointerException if any link in either chain is
        // null.
        val labelSource = if (sessionStorage.active) {
            sessionStorage.theme?.kind?.userInputLanguage!!
        } else {
            sessionStorage.customization?.viewModel?.userInputLanguage!!
        }

        // Arguments are positional, so their order must match the StorageSettings constructor.
        return StorageSettings(
            sessionStorage.controllerId,
            sessionStorage.title,
            labelSource.digest,
            services.mapToStorageServices(),
            sessionStorage.version
        )
    }

    /**
     * One StorageService per config, with one history entry per status entry, mapped through
     * StorageConsentHistory.a.
     */
    private fun List<ServiceConfig>.mapToStorageServices(): List<StorageService> =
        map { service ->
            StorageService(
                service.status.entries.map { StorageConsentHistory.a(it) },
                service.id,
                service.processorId,
                service.status.active
            )
        }

    /**
     * Example: stored 5, target 8 runs steps 5→6, 6→7 and 7→8. Stored 0 with legacy data runs 0→1
     * up to 8; stored 0 without legacy data skips the loop. A failing step throws, so
     * saveStorageVersion is skipped and the stored version keeps its old value.
     */
    private fun runMigrations() {
        val storedVersion = storageVersion()
        if (needsMigration(storedVersion)) {
            for (versionToApply in storedVersion + 1..targetVersion) {
                try {
                    applyMigrationStep(versionToApply - 1, versionToApply)
                } catch (cause: Throwable) {
                    // Message prefix built at runtime by an XOR chain seeded at index 31.
                    val prefixChars = CharArray(32)
                    prefixChars[31] = (0x6717 xor 0x6737).toChar()
                    prefixChars[4] = (prefixChars[31].code xor 0x4f).toChar()
                    prefixChars[1] = (prefixChars[31].code xor 0x41).toChar()
                    prefixChars[22] = (prefixChars[31].code xor 0x44).toChar()
                    prefixChars[0] = (prefixChars[4].code xor 0x2c).toChar()
                    prefixChars[19] = (prefixChars[0].code xor 0x26).toChar()
                    prefixChars[11] = (prefixChars[1].code xor 0).toChar()
                    prefixChars[2] = (prefixChars[22].code xor 0xa).toChar()
                    prefixChars[26] = (prefixChars[19].code xor 0x45).toChar()
                    prefixChars[8] = (prefixChars[26].code xor 0x49).toChar()
                    prefixChars[9] = (prefixChars[22].code xor 3).toChar()
                    prefixChars[7] = (prefixChars[1].code xor 0xc).toChar()
                    prefixChars[13] = (prefixChars[8].code xor 0xc).toChar()
                    prefixChars[25] = (prefixChars[11].code xor 0).toChar()
                    prefixChars[17] = (prefixChars[8].code xor 6).toChar()
                    prefixChars[29] = (prefixChars[25].code xor 0xe).toChar()
                    prefixChars[21] = (prefixChars[8].code xor 0x49).toChar()
                    prefixChars[15] = (prefixChars[19].code xor 0x16).toChar()
                    prefixChars[23] = (prefixChars[15].code xor 0x12).toChar()
                    prefixChars[12] = (prefixChars[8].code xor 0x1d).toChar()
                    prefixChars[18] = (prefixChars[1].code xor 0x13).toChar()
                    prefixChars[3] = (prefixChars[25].code xor 0xf).toChar()
                    prefixChars[27] = (prefixChars[9].code xor 1).toChar()
                    prefixChars[5] = (prefixChars[21].code xor 0x54).toChar()
                    prefixChars[14] = (prefixChars[22].code xor 0x44).toChar()
                    prefixChars[20] = (prefixChars[4].code xor 0xb).toChar()
                    prefixChars[24] = (prefixChars[22].code xor 0x10).toChar()
                    prefixChars[16] = (prefixChars[23].code xor 0x15).toChar()
                    prefixChars[28] = (prefixChars[12].code xor 6).toChar()
                    prefixChars[30] = (prefixChars[11].code xor 0xc).toChar()
                    prefixChars[6] = (prefixChars[15].code xor 0x53).toChar()
                    prefixChars[10] = (prefixChars[14].code xor 0x52).toChar()
                    val joinChars = CharArray(4)
                    joinChars[1] = (0xffff9494 xor 0xffff94e0).toInt().toChar()
                    joinChars[3] = (joinChars[1].code xor 0x54).toChar()
                    joinChars[0] = (joinChars[1].code xor 0x54).toChar()
                    joinChars[2] = (joinChars[1].code xor 0x1b).toChar()
                    // Message is prefix, from-version, joining text, to-version, so a failed 6→7
                    // step carries 6 and 7; the original failure is kept as the cause.
                    throw ParseException(
                        String(prefixChars).intern() + (versionToApply - 1) + String(joinChars).intern() + versionToApply,
                        cause
                    )
                }
            }
        }
        saveStorageVersion()
    }

    private fun readSessionEntries(): List<StorageSessionEntry> {
        ThreadUtils.assertMainThread()
        val raw = settingsStore.getString(StorageKey.SESSION_BUFFER.key, null)
        // A missing or blank value means no entries, so nothing is decoded.
        if (raw.isNullOrBlank()) return emptyList()

        val db = DbProvider.getDb()
        // Written as a Set but read as a List; both encode as a JSON array, and decodeFromString
        // throws on malformed text.
        return db.decodeFromString<List<StorageSessionEntry>>(raw)
    }

    private fun applyMigrationStep(from: Int, to: Int) {
        // Checks that at least one parser covers this step, throwing
        // MigrationNotFoundException(from, to) otherwise.
        migrations.firstOrNull {
            it.previousVersion == from && it.version == to
        } ?: throw MigrationNotFoundException(from, to)

        // Every matching parser runs in list order, so two parsers registered for the same step
        // both process.
        migrations.forEach {
            if (it.previousVersion == from && it.version == to) {
                it.process()
            }
        }
    }

    /**
     * Always records targetVersion, not the last step applied; a stored version above the target
     * is overwritten with the target.
     */
    private fun saveStorageVersion() =
        settingsStore.putInt(StorageKey.STORAGE_VERSION.key, targetVersion)

    /**
     * Returns 0 when no version was ever written, which needsMigration treats as a store without a
     * saved version.
     */
    private fun storageVersion(): Int =
        settingsStore.getInt(StorageKey.STORAGE_VERSION.key, 0)

    private fun writeSessionEntries(entries: Set<StorageSessionEntry>) {
        val db = DbProvider.getDb()
        settingsStore.putString(
            StorageKey.SESSION_BUFFER.key,
            db.encodeToString<Set<StorageSessionEntry>>(entries)
        )
    }

    /**
     * Writes an empty set rather than removing the key, so later reads decode an empty array.
     */
    private fun resetSessionBuffer() =
        writeSessionEntries(emptySet())

    /**
     * Removes a single consent-store entry whose key is assembled at runtime, seeded at index 0.
     */
    private fun removeLegacyEntries() {
        val legacyKeyChars = CharArray(19)
        legacyKeyChars[0] = (0x39f2 xor 0x39bb).toChar()
        legacyKeyChars[16] = (legacyKeyChars[0].code xor 0x20).toChar()
        legacyKeyChars[2] = (legacyKeyChars[16].code xor 0x2b).toChar()
        legacyKeyChars[10] = (legacyKeyChars[2].code xor 0x21).toChar()
        legacyKeyChars[1] = (legacyKeyChars[2].code xor 3).toChar()
        legacyKeyChars[3] = (legacyKeyChars[0].code xor 0x1c).toChar()
        legacyKeyChars[15] = (legacyKeyChars[16].code xor 0x1b).toChar()
        legacyKeyChars[8] = (legacyKeyChars[3].code xor 0x23).toChar()
        legacyKeyChars[7] = (legacyKeyChars[1].code xor 0x28).toChar()
        legacyKeyChars[5] = (legacyKeyChars[1].code xor 0x11).toChar()
        legacyKeyChars[6] = (legacyKeyChars[8].code xor 4).toChar()
        legacyKeyChars[18] = (legacyKeyChars[16].code xor 0xe).toChar()
        legacyKeyChars[14] = (legacyKeyChars[5].code xor 0x24).toChar()
        legacyKeyChars[11] = (legacyKeyChars[18].code xor 0x1e).toChar()
        legacyKeyChars[12] = (legacyKeyChars[16].code xor 0x36).toChar()
        legacyKeyChars[17] = (legacyKeyChars[8].code xor 0x18).toChar()
        legacyKeyChars[9] = (legacyKeyChars[12].code xor 0x3e).toChar()
        legacyKeyChars[13] = (legacyKeyChars[16].code xor 0x3a).toChar()
        legacyKeyChars[4] = (legacyKeyChars[8].code xor 0x25).toChar()
        consentStore.remove(String(legacyKeyChars).intern())
    }

    private fun hasLegacyData(): Boolean =
        LegacyKey.Entry.values().any {
            provider.first.contains(it.key)
        }

    // A store without a saved version only migrates when legacy data is present.
    private fun needsMigration(storedVersion: Int): Boolean =
        if (storedVersion == 0) hasLegacyData() else storedVersion < targetVersion

    /**
     * Example: cached "1.2.3", requested "1.3.0", links containing only MINOR.ordinal: minor
     * differs, so the result is true. A blank cached version or empty links return false. A
     * version with fewer dot-separated parts than a listed level needs makes the index access
     * throw.
     */
    private fun shouldPromptUserAction(sessionStorage: ConsentSettings2): Boolean {
        val backedUpVersion = settings.i()
        if (backedUpVersion.isBlank()) return false
        if (sessionStorage.links.isEmpty()) return false

        val requested = sessionStorage.version.split('.')
        val current = backedUpVersion.split('.')

        // Link values are compared with the VersionLevel ordinals; an unlisted level always counts
        // as matching.
        val majorMatches = !sessionStorage.links.contains(VersionLevel.MAJOR.ordinal) || requested[0] == current[0]
        val minorMatches = !sessionStorage.links.contains(VersionLevel.MINOR.ordinal) || requested[1] == current[1]
        val patchMatches = !sessionStorage.links.contains(VersionLevel.PATCH.ordinal) || requested[2] == current[2]

        return !(majorMatches && minorMatches && patchMatches)
    }

    /**
     * Fills 22 characters from the seed, each later one XORed from one already set, so the
     * caller's seed fixes the whole result.
     */
    private fun clearLogChars(seed: Int): CharArray {
        val chars = CharArray(22)
        chars[3] = (0xffff9ed5.toInt() xor seed).toChar()
        chars[8] = (chars[3].code xor 0x41).toChar()
        chars[19] = (chars[8].code xor 0x41).toChar()
        chars[1] = (chars[19].code xor 0xd).toChar()
        chars[18] = (chars[1].code xor 0x1e).toChar()
        chars[14] = (chars[1].code xor 0x4c).toChar()
        chars[12] = (chars[19].code xor 0).toChar()
        chars[9] = (chars[19].code xor 0xd).toChar()
        chars[5] = (chars[8].code xor 0x49).toChar()
        chars[17] = (chars[9].code xor 3).toChar()
        chars[21] = (chars[14].code xor 0x45).toChar()
        chars[6] = (chars[19].code xor 0xf).toChar()
        chars[15] = (chars[9].code xor 0x1f).toChar()
        chars[13] = (chars[3].code xor 0xd).toChar()
        chars[4] = (chars[9].code xor 0x1e).toChar()
        chars[0] = (chars[4].code xor 0x31).toChar()
        chars[2] = (chars[5].code xor 0xc).toChar()
        chars[10] = (chars[2].code xor 0xa).toChar()
        chars[16] = (chars[15].code xor 7).toChar()
        chars[11] = (chars[21].code xor 6).toChar()
        chars[7] = (chars[6].code xor 9).toChar()
        chars[20] = (chars[21].code xor 2).toChar()
        return chars
    }

    /**
     * targetVersion defaults to 8 when the caller does not set it.
     */
    class Builder(
        private val provider: StorePair,
        private val logger: Logger,
        private val serializerProvider: ConfigParser,
        private val targetVersion: Int = 8
    ) {
        /**
         * The same mutable list is passed to every instance this builder creates, so migrations
         * added after build() are also visible to that instance.
         */
        private val migrations = mutableListOf<ParserBase>()

        fun addMigrations(vararg parsers: ParserBase): Builder {
            migrations.addAll(parsers)
            return this
        }

        /**
         * Migration runs synchronously inside build(), so a missing or failing step surfaces as an
         * exception from build() and no instance is returned.
         */
        fun build(): Clock {
            val storage = ConsentStorage(
                provider = provider,
                logger = logger,
                targetVersion = targetVersion,
                migrations = migrations,
                serializerProvider = serializerProvider
            )
            storage.migrate()
            return storage
        }
    }
}
