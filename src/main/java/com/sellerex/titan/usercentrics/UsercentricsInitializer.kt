/*
 * Builds a UsercentricsSDK when androidx.startup runs this initializer, first configuring
 * UsercentricsOptions and reading an optional ruleset id from the app manifest meta-data.
 * Initialization of the consent API starts on a new thread, so create returns without waiting for
 * it to finish.
 */
package com.sellerex.titan.usercentrics

import android.content.Context
import android.content.pm.PackageManager
import com.usercentrics.sdk.UsercentricsOptions
import androidx.startup.Initializer
import io.sentry.android.core.SentryLogcatAdapter
import app.consent4.UsercentricsApi

class UsercentricsInitializer : Initializer<UsercentricsSDK> {

    override fun create(context: Context): UsercentricsSDK {
        val options = UsercentricsOptions()
        options.r(30000L)
        options.t(30000L)

        val rulesetIdKey = "com.sellerex.titan.usercentrics.ruleset_id"
        val rulesetId = getMetaData(context, rulesetIdKey)
        // A missing ruleset id is only logged; options.s is then skipped and setup continues.
        if (rulesetId == null) {
            SentryLogcatAdapter.d(TAG, "Error initializing Usercentrics. Initializing without ruleset id. " +
                    "Please add ruleset id for key $rulesetIdKey meta-data of AndroidManifest.xml.")
        } else {
            options.s(rulesetId)
        }
        options.q(true)

        Thread { UsercentricsApi.initialize(context, options) }.start()
        return UsercentricsSDK()
    }

    /**
     * No other initializers need to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    /**
     * Returns null when the package, its meta-data bundle or the key is absent.
     */
    private fun getMetaData(context: Context, name: String): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString(name)
    } catch (ex: PackageManager.NameNotFoundException) {
        SentryLogcatAdapter.d(TAG, "Error getting Usercentrics metadata: ${ex.localizedMessage}")
        null
    }

    companion object {
        private const val TAG = "UsercentricsInitializer"
    }
}
