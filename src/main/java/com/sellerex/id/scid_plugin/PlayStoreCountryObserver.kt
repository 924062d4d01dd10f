/*
 * Fetches the Google Play billing country and reports it through PlayStoreCountryCallback. All
 * work starts in the constructor, which returns before any result arrives. If the Play Store
 * package is installed and enabled, it builds a BillingClient and connects. After a successful
 * setup it queries the billing config, passes its countryCode, which may be null, to
 * onCountryRetrieved, and then disconnects. Each failure in that chain, from a missing store or a
 * builder exception to a setup or config error, goes to onError instead. billingClient is the only
 * shared state, and disconnect clears it.
 */
package com.sellerex.id.scid_plugin

import android.content.Context
import android.content.pm.PackageManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams

class PlayStoreCountryObserver(
    private val context: Context,
    private val callback: PlayStoreCountryCallback
) {
    companion object {
        private const val GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending"
    }

    private var billingClient: BillingClient? = null
    private fun isPlayStoreInstalled(context: Context): Boolean {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(
                GOOGLE_PLAY_STORE_PACKAGE, 0
            )
            // A store that is installed but disabled counts as not installed.
            return packageInfo.applicationInfo!!.enabled

        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun queryBillingConfig(callback: PlayStoreCountryCallback) {
        val params = GetBillingConfigParams.newBuilder().build()

        // If disconnect already ran, billingClient is null and no callback fires at all.
        billingClient?.getBillingConfigAsync(params) { billingResult, config ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val country = config?.countryCode
                callback.onCountryRetrieved(country)
                // Only the success path ends the connection. After onError the client stays
                // connected until disconnect is called.
                disconnect()
            } else {
                callback.onError("Failed to retrieve billing config: ${billingResult.debugMessage}")
            }
        }
    }

    fun disconnect() {
        // Errors from endConnection are swallowed so the field is always cleared, which makes
        // repeated calls harmless.
        runCatching {
            billingClient?.endConnection()
        }
        this.billingClient = null
    }

    init {
        if(isPlayStoreInstalled(context)) {
            try {
                billingClient = BillingClient.newBuilder(context)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .setListener { result, list -> }
                    .build()
                billingClient?.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            queryBillingConfig(callback)
                        } else {
                            callback.onError("Failed to set up billingClient: ${billingResult.debugMessage}")
                        }
                    }

                    // A later service disconnect is neither reported nor retried.
                    override fun onBillingServiceDisconnected() {}
                })
            } catch (e: Exception) {
                // Catches failures from building the client or starting its connection.
                callback.onError("ScidPlugin: Failed to get app store country $e")
            }
        } else {
            callback.onError("ScidPlugin: Can't retrieve AppStore country as Google play store is not installed")
        }
    }
}
