/*
 * When run, dispatches the updated consent payload to the shared session store held by
 * ConsentCaches.INSTANCE, dispatching again on every run.
 */
package app.consent4

import com.usercentrics.sdk.UpdatedConsentPayload

class UpdateConsentAction(
  private val payload: UpdatedConsentPayload,
) : () -> Unit {

  override operator fun invoke(): Unit {
    execute()
  }

  public fun execute(): Unit {
    ConsentCaches.INSTANCE.getSessionStore().dispatch(payload)
  }
}
