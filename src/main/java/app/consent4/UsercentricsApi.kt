/*
 * Static facade forwarding to ConsentManager2: initialize hands over options, controller fetches
 * the instance on every read, registerCallbacks passes ready and failure handlers.
 */
package app.consent4

import android.content.Context
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsReadyStatus
import app.error.WrappedException

object UsercentricsApi {

    @JvmStatic
    fun initialize(context: Context, options: UsercentricsOptions) {
        // Passes the application context, so no Activity context reaches ConsentManager2.
        ConsentManager2.initializeOrQueue(options, context.applicationContext)
    }

    @JvmStatic
    val controller: SdkBridge
        get() = ConsentManager2.getInstance()

    @JvmStatic
    fun registerCallbacks(
        onSuccess: (UsercentricsReadyStatus) -> Unit,
        onFailure: (WrappedException) -> Unit
    ) {
        ConsentManager2.whenReady(onSuccess, onFailure)
    }
}
