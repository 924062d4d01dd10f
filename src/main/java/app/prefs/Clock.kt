/*
 * Declares the consent storage's read side as properties and its write side as methods, so callers
 * read stored values through the properties and change them through the save, set, remove, clear
 * and load calls. The nullable timestamps and the nullable A/B variant let a property report that
 * no value is stored. loadTcfData returns the StorageTCF for the language, while loadSettings
 * returns nothing.
 */
package app.prefs

import app.convert.KeyValueStore
import app.model.ConsentSettings2
import app.model.ServiceConfig
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry
import com.usercentrics.sdk.services.deviceStorage.models.StorageSettings
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF

/**
 * The consent SDK's device storage: settings, TCF data, consent buffer and session values kept
 * on the device. ConsentStorage is the one implementation.
 */
interface Clock {
    val settings: StorageSettings
    val tcfData: StorageTCF
    val isUserActionRequired: Boolean
    val tcfSettingsId: String
    /**
     * Nullable, unlike settings and tcfData, so every caller must handle a missing timestamp.
     */
    val settingsTimestamp: Long?
    val languageCode: String
    val settingsId: String
    val controllerId: String
    val legacyValue: String
    val consentsBuffer: ConsentsBuffer
    val additionalConsentMode: String
    val ccpaTimestamp: Long?
    val sessionTimestamp: Long?
    val abTestingVariant: String?
    val sessionEntries: List<StorageSessionEntry>

    fun setAbTestingVariant(variant: String)
    fun setAdditionalConsentMode(mode: String)
    fun saveCcpaTimestamp(timestamp: Long)
    fun saveSessionTimestamp(timestamp: Long)
    fun saveTcfSettingsId(id: String)
    fun saveEntries(entries: Map<String, Any>)
    fun removeUserActionRequired()
    fun removeTcfAndSettings(activeLanguages: Set<String>)
    fun clearConsentKeys()
    /**
     * Returns a KeyValueStore instead of writing anything, unlike the save and set calls around
     * it.
     */
    fun buildSnapshot(): KeyValueStore
    fun addSessionEntry(timestamp: Long, service: String)
    fun loadSettings(lang: String)
    fun loadTcfData(lang: String): StorageTCF
    fun saveConsentsBuffer(buffer: ConsentsBuffer)
    fun saveTcfData(data: StorageTCF)
    fun settingsToSave(sessionStorage: ConsentSettings2, services: List<ServiceConfig>)
    fun clear()
}
