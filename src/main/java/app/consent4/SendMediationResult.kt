/*
 * When run, dispatches the stored mediation result payload to the shared settings store held by
 * ConsentCaches.INSTANCE, dispatching again on every run.
 */
package app.consent4

import com.usercentrics.sdk.mediation.data.MediationResultPayload

class SendMediationResult(private val payload: MediationResultPayload) : () -> Unit {
  override operator fun invoke(): Unit {
    execute()
  }

  public fun execute(): Unit {
    ConsentCaches.INSTANCE.getSettingsStore().dispatch(payload)
  }
}
