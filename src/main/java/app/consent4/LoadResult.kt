/*
 * Turns an optional bridge and an optional Result into a single success or failure outcome.
 */
package app.consent4

import app.error.FallbackRoute
import app.error.SettingsRoute

sealed class LoadResult {
    class Success(val value: SdkBridge) : LoadResult()
    class Failure(val error: Throwable) : LoadResult()

    companion object {
        fun create(bridge: SdkBridge?, result: Result<*>?): LoadResult {
            val e = if (result != null) result.exceptionOrNull() else null

            // A Result's exception wins; otherwise a missing bridge gives FallbackRoute. A present
            // bridge with a null result gives SettingsRoute.
            return when {
                e != null -> Failure(e)
                bridge != null && result != null && result.isSuccess -> Success(bridge)
                bridge == null -> Failure(FallbackRoute())
                else -> Failure(SettingsRoute())
            }
        }
    }
}
