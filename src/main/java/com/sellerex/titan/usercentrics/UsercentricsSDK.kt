package com.sellerex.titan.usercentrics

import android.app.Activity
import com.usercentrics.sdk.UsercentricsServiceConsent
import io.sentry.android.core.SentryLogcatAdapter
import app.consent4.e_2
import app.consent4.h_2
import app.consent4.j0_2
import app.consent4.o
import app.consent4.p0_2
import app.consent4.p_2
import app.consent4.r0_2
import app.consent4.s0_2

class UsercentricsSDK {

    fun getConsentOrShowDialog(activity: Activity, buttonLayout: Int) {
        // On failure, native code is told through gotFailure before the reason is logged.
        p0_2.c(
            { status ->
                if (status.c()) {
                    showDialog(activity, buttonLayout)
                } else {
                    applyConsent(status.b())
                }
            },
            {
                gotFailure()
                SentryLogcatAdapter.d(TAG, "Not ready at getConsentOrShowDialog(). Reason: $it")
            }
        )
    }

    fun reset() {
        p0_2.a().d(
            { _ -> },
            { SentryLogcatAdapter.d(TAG, "Error clearing Usercentrics user session. Reason: $it") }
        )
    }

    fun showDialog(activity: Activity, buttonLayout: Int) {
        p0_2.c(
            { _ ->
                activity.runOnUiThread {
                    // Codes 1 to 3 pick a layout; any other value passes null.
                    fun buttonLayout(): h_2? = when (buttonLayout) {
                        1 -> h_2.a_2()
                        2 -> h_2.c_2()
                        3 -> h_2.b_2()
                        else -> null
                    }

                    // Native code gets popupShowing before the dialog and popupClosed before any
                    // consent result.
                    popupShowing()

                    val generalSettings = p_2(enabled = true)
                    val firstLayerSettings = o(buttonLayout = buttonLayout())
                    val secondLayerSettings = j0_2(buttonLayout())
                    val settings = e_2(generalSettings, firstLayerSettings, secondLayerSettings, null)

                    r0_2(activity, settings).l { response: s0_2? ->
                        popupClosed()
                        // No response or an empty list reports an empty string, not "[]".
                        if (response != null && response.a().isNotEmpty()) {
                            applyConsent(response.a())
                        } else {
                            gotConsent("")
                        }
                    }
                }
            },
            { SentryLogcatAdapter.d(TAG, "Not ready at showDialog(). Reason: $it") }
        )
    }

    /**
     * Builds JSON by hand. One granted consent with id x, version 1 gives
     * [{"templateId":"x","status":true,"version":"1"}]; an empty list gives [].
     */
    internal fun applyConsent(consents: List<UsercentricsServiceConsent>) {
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
            comma = ","
        }
        consentsStr += "]"
        gotConsent(consentsStr)
    }

    /**
     * These are JNI methods, so their native library must be loaded before any callback calls
     * them.
     */
    external fun gotConsent(message: String)
    external fun gotFailure()
    external fun popupShowing()
    external fun popupClosed()

    companion object {
        private const val TAG = "UsercentricsSDK"
    }
}
