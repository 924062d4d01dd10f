/*
 * Saves the consent under the manager's controller id and the given settings id, then processes
 * those settings through the manager and returns that result.
 */
package app.consent4

import app.consent11.ConsentRepository

internal suspend fun loadSettings(
  repository: ConsentRepository,
  manager: ConsentManager,
  settingsId: String
): Result<Any?> {
  val controllerId = ConsentManager.getControllerIdOf(manager)
  // getOrThrow turns a failed save into a thrown exception, so settings processing is skipped and
  // the failure escapes the function instead of coming back as a Result.
  repository.saveConsent(controllerId, settingsId).getOrThrow()
  return ConsentManager.processSettingsFor(manager, settingsId)
}
