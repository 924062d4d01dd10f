/*
 * Extension functions that convert app model objects into the consent SDK's service-consent and
 * history-entry types, with the service conversion calling the entry conversion once per scheduled
 * item.
 */
package app.consent4

import com.usercentrics.sdk.UsercentricsConsentHistoryEntry
import com.usercentrics.sdk.UsercentricsServiceConsent
import app.model.ScheduledItem
import app.model.ServiceConfig

internal fun ServiceConfig.toServiceConsent(): UsercentricsServiceConsent {
  // History keeps the order of status.entries; the mode comes from the last entry and is null when
  // there are no entries, while the active flag is read from status itself rather than from the
  // entries.
  val mapped: UsercentricsServiceConsent = UsercentricsServiceConsent(id, status.active, status.entries.map { it: ScheduledItem ->
    it.toConsentHistoryEntry()
  }, status.entries.lastOrNull()?.mode, language, version, isEssential)
  return mapped
}

internal fun ScheduledItem.toConsentHistoryEntry(): UsercentricsConsentHistoryEntry {
  val mapped: UsercentricsConsentHistoryEntry = UsercentricsConsentHistoryEntry(active, mode, timestamp)
  return mapped
}
