/*
 * Drives the consent flow for native code. It waits for the consent API through registerCallbacks,
 * shows the dialog when status.c() is true, and otherwise reports the consents from status.b().
 * Results reach native code through the external functions: gotConsent with a JSON array string,
 * gotFailure, popupShowing and popupClosed. Those must be supplied by a loaded native library, or
 * calling them fails at runtime.
 */
package com.sellerex.titan.usercentrics

import android.app.Activity
import com.usercentrics.sdk.UsercentricsServiceConsent
import io.sentry.android.core.SentryLogcatAdapter
import app.consent4.AdLoadError
import app.consent4.AdLoader
import app.consent4.ConsentChoice
import app.consent4.ConsentSettings
import app.consent4.LayoutSettings
import app.consent4.SdkSettings
import app.consent4.UsercentricsApi
import app.consent4.VendorFilter

class UsercentricsSDK {

    fun getConsentOrShowDialog(activity: Activity, buttonLayout: Int) {
        UsercentricsApi.registerCallbacks(
            { status ->
                if (status.c()) {
                    showDialog(activity, buttonLayout)
                } else {
                    applyConsent(status.b())
                }
            },
            {
                // Only this path reports failure to native code; showDialog's failure path just
                // logs.
                gotFailure()
                SentryLogcatAdapter.d(TAG, "Not ready at getConsentOrShowDialog(). Reason: $it")
            }
        )
    }

    fun reset() {
        // The success result is ignored; only errors are logged.
        UsercentricsApi.controller.clearUserSession(
            { _ -> },
            { SentryLogcatAdapter.d(TAG, "Error clearing Usercentrics user session. Reason: $it") }
        )
    }

    fun showDialog(activity: Activity, buttonLayout: Int) {
        UsercentricsApi.registerCallbacks(
            { _ ->
                activity.runOnUiThread {
                    // Maps 1, 2 and 3 to Column, Row and Grid; any other value gives null, which
                    // is passed to both layers.
                    fun buttonLayout(): VendorFilter? = when (buttonLayout) {
                        1 -> VendorFilter.Column()
                        2 -> VendorFilter.Row()
                        3 -> VendorFilter.Grid()
                        else -> null
                    }

                    // popupClosed is called from the showFirstLayer callback, pairing with this
                    // call once the dialog finishes.
                    popupShowing()

                    val generalSettings = LayoutSettings(enabled = true)
                    val firstLayerSettings = SdkSettings(buttonLayout = buttonLayout())
                    val secondLayerSettings = ConsentChoice(buttonLayout())
                    val settings = ConsentSettings(generalSettings, firstLayerSettings, secondLayerSettings, null)

                    AdLoader(activity, settings).showFirstLayer { response: AdLoadError? ->
                        popupClosed()
                        // A null response, or one with no consents, sends gotConsent an empty
                        // string rather than "[]".
                        if (response != null && response.consents.isNotEmpty()) {
                            applyConsent(response.consents)
                        } else {
                            gotConsent("")
                        }
                    }
                }
            },
            { SentryLogcatAdapter.d(TAG, "Not ready at showDialog(). Reason: $it") }
        )
    }

    internal fun applyConsent(consents: List<UsercentricsServiceConsent>) {
        // Builds the array by hand, e.g. one consent with c() "abc", b() true and d() "2" gives
        // [{"templateId":"abc","status":true,"version":"2"}]; an empty list gives "[]".
        var consentsStr = "["
        var comma = ""
        for (consent in consents) {
            consentsStr += comma + "{" +
                "\"templateId\":\"${consent.c()}\"," +
                "\"status\":" + (if (consent.b()) {
                    "true,"
                } else {
                    "false,"
                }) +
                "\"version\":\"${consent.d()}\"" +
            "}"
            // comma stays empty for the first element, so no leading comma is written.
            comma = ","
        }
        consentsStr += "]"
        gotConsent(consentsStr)
    }

    external fun gotConsent(message: String)
    external fun gotFailure()
    external fun popupShowing()
    external fun popupClosed()

    companion object {
        private const val TAG = "UsercentricsSDK"
    }
}
