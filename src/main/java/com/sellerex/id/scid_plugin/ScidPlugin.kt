/*
 * Answers a Flutter method channel named "scid_plugin" with Android app, device, locale and
 * storage details. onAttachedToEngine sets up the context, the encrypted storage, the channel and
 * a Play Store country observer, and the attach and detach callbacks keep the current activity.
 * onMethodCall sends each method name to a handler that answers through the given result. Handlers
 * that read storage or shared accounts run their work inside task and reply through the success
 * and failure callbacks of subscribeUiWith. onDetachedFromEngine disconnects the observer and
 * removes the channel handler.
 */
package com.sellerex.id.scid_plugin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.Surface
import android.view.WindowManager
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.runBlocking
import java.util.TimeZone

class ScidPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private lateinit var channel: MethodChannel
    /**
     * Set in onAttachedToEngine before the channel handler is registered, so every handler can use
     * it.
     */
    private lateinit var applicationContext: Context
    private lateinit var contentResolver: ContentResolver
    /**
     * Null when EncryptedStorage could not be created. The get and put tasks then yield null
     * through the safe call instead of throwing.
     */
    private var encryptedStorage: EncryptedStorage? = null
    /**
     * Has three states. It is null until the observer reports, a success holding the country code,
     * or a failure after onError.
     */
    private var playStoreCountry: Result<String>? = null
    private var playStoreCountryObserver: PlayStoreCountryObserver? = null
    /**
     * Non-null only between activity attach and detach, so activity-based handlers must allow for
     * null.
     */
    private var activity: Activity? = null
    /**
     * Filled on the first getDeviceId call and reused after that.
     */
    private var androidId: String? = null

    /**
     * Joins versionName and the version code with a dot, so "2.3" with code 45 gives "2.3.45". Any
     * exception, such as an unknown package, gives "?.?.?".
     */
    private fun getAppVersion(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode requires API 28 (P). Older releases widen the int versionCode.
            val versionCode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode
                else packageInfo.versionCode.toLong()
            "${packageInfo.versionName}.$versionCode"
        } catch (e: Exception) {
            "?.?.?"
        }
    }

    @Suppress("DEPRECATION")
    private fun getRotation(): Int {
        // With no attached activity the result is 0, the same as an unrecognised rotation.
        val activity = activity ?: return 0
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 (R) the display comes from the activity, and the !! throws if it has
            // none.
            activity.display!!
        } else {
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay
        }

        // Any other rotation value is reported as 0
        return when (display.rotation) {
            // Maps the rotation to the channel's codes: 0° gives 1, 180° gives 2, 270° gives 3 and
            // 90° gives 4.
            Surface.ROTATION_0 -> 1
            Surface.ROTATION_90 -> 4
            Surface.ROTATION_180 -> 2
            Surface.ROTATION_270 -> 3
            else -> 0
        }
    }

    private fun handleGetAppName(result: MethodChannel.Result) {
        val appName = applicationContext.applicationInfo
            .loadLabel(applicationContext.packageManager)
            .toString()
        result.success(appName)
    }

    private fun handleGetAppStoreCountry(result: MethodChannel.Result) {
        // No value yet is reported as an error. A failed lookup is a success carrying null, and a
        // successful lookup returns the country code.
        playStoreCountry?.let {
            if (!it.isSuccess) {
                result.success(null)
            } else {
                result.success(it.getOrNull())
            }
        } ?: run {
            result.error("ScidPlugin", "App store country has no value", null)
        }
    }

    private fun handleGetAppVersion(result: MethodChannel.Result) {
        result.success(getAppVersion(applicationContext))
    }

    private fun handleGetBundleIdentifier(result: MethodChannel.Result) {
        result.success(applicationContext.packageName)
    }

    @SuppressLint("HardwareIds")
    private fun handleGetDeviceId(result: MethodChannel.Result) {
        // Reads the settings value only while nothing is cached, so a null result is fetched again
        // on the next call.
        if (androidId == null) {
            androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        }
        result.success(androidId)
    }

    private fun handleGetDeviceModel(result: MethodChannel.Result) {
        result.success(Build.MODEL)
    }

    @Suppress("DEPRECATION")
    private fun handleGetOSCountry(result: MethodChannel.Result) {
        // From API 24 (N) the first locale of the list is used. Earlier releases use the single
        // deprecated locale.
        val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            applicationContext.resources.configuration.locales[0]!!.country.toString()
        } else {
            applicationContext.resources.configuration.locale!!.country.toString()
        }
        result.success(country)
    }

    private fun handleGetSharedAccountKeys(result: MethodChannel.Result) {
        // The whitelist loads asynchronously. A failure is logged and answered with an empty list,
        // so Dart never receives an error here.
        SharedDataWhitelist.getInstance(applicationContext).getWhitelistPackages()
            .subscribeUiWith(applicationContext, { keys ->
                // Leaves out this app's own package
                result.success(keys.filter { it != applicationContext.packageName })
            }, { ex ->
                SentryLogcatAdapter.e("ScidPlugin", "Failed to load shared account keys $ex", ex)
                result.success(emptyList<String>())
            }
            )
    }

    private fun handleGetSharedAccounts(call: MethodCall, result: MethodChannel.Result) {
        // A missing argument makes these !! throw inside onMethodCall, before any task is queued.
        val environment = call.argument<String>("environment")!!
        val scidEnvironment = call.argument<String>("scidEnvironment")!!
        val packageName = call.argument<String>("key")!!

        task {
            // await is a suspend call, so runBlocking waits inside the task until the shared
            // accounts arrive. The task's value is then the list itself.
            runBlocking {
                SharedAccountStorage(
                    applicationContext,
                    environment,
                    scidEnvironment
                ).loadSharedAccounts(packageName).await()
            }
        }
            .subscribeUiWith(applicationContext, { accounts ->
                result.success(accounts.map { it.jsonMap() })
            }, { ex ->
                SentryLogcatAdapter.e("ScidPlugin", "Failed to load shared accounts $ex", ex)
                result.success(emptyList<Any>())
            }
            )
    }

    private fun handleGetSimCountry(result: MethodChannel.Result) {
        (applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let {
            result.success(it.simCountryIso)
        } ?: result.success(null)
    }

    private fun handleGetString(call: MethodCall, result: MethodChannel.Result) {
        // Unlike putString, the argument is the bare key string. Anything else makes this cast
        // throw.
        val key = call.arguments as String
        task {
            encryptedStorage?.get(key)
        }
            .subscribeUiWith(applicationContext, { v ->
                result.success(v)
            }, { ex ->
                SentryLogcatAdapter.e("ScidPlugin", "Failed to get string $ex", ex)
                // Unlike the shared-account loads, storage failures reach Dart as error results.
                result.error("Failed to get string", ex.message, null)
            }
            )
    }

    private fun handleGetSystemNameAndVersion(result: MethodChannel.Result) {
        // For example, "Android 13".
        result.success("Android ${Build.VERSION.RELEASE}")
    }

    private fun handleGetTimeZone(result: MethodChannel.Result) {
        // The default zone's ID, for example "Europe/Berlin".
        result.success(TimeZone.getDefault().id)
    }

    private fun handleGetUiOrientation(result: MethodChannel.Result) {
        result.success(getRotation())
    }

    private fun handleOpenAppSettings(result: MethodChannel.Result) {
        // With no attached activity nothing is opened, but the call still reports success.
        activity?.let {
            it.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", it.packageName, null)
                )
            )
        }
        result.success(null)
    }

    private fun handlePutString(call: MethodCall, result: MethodChannel.Result) {
        val key = call.argument<String>("key")!!
        // The value may be null and is passed to put unchanged.
        val value = call.argument<String>("value")
        task {
            encryptedStorage?.put(key, value)
        }
            .subscribeUiWith(applicationContext, {
                result.success(null)
            }, { ex ->
                SentryLogcatAdapter.e("ScidPlugin", "Failed to put string $ex", ex)
                result.error("Failed to put string", ex.message, null)
            }
            )
    }

    private fun handleSetSharedAccounts(call: MethodCall, result: MethodChannel.Result) {
        val environment = call.argument<String>("environment")!!
        val scidEnvironment = call.argument<String>("scidEnvironment")!!
        // A missing accounts argument is saved as an empty list.
        val accounts = call.argument<List<Map<String, String>>>("accounts")

        task {
            // Each map is converted with IdAccount.fromMap before saving. Completion or failure is
            // then reported to Dart.
            SharedAccountStorage(
                applicationContext,
                environment,
                scidEnvironment
            ).saveAccounts(accounts?.map { IdAccount.fromMap(it) } ?: emptyList())
        }
            .subscribeUiWith(applicationContext, {
                result.success(null)
            }, { ex ->
                SentryLogcatAdapter.e("ScidPlugin", "Failed to save shared accounts $ex", ex)
                result.error("Failed to save shared accounts", ex.message, null)
            }
            )
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleUpdateAndroidWhitelist(call: MethodCall, result: MethodChannel.Result) {
        // Runs synchronously on the calling thread. The unchecked cast throws only if the argument
        // is not a Map, while wrong key or value types show up later where they are read.
        SharedDataWhitelist.getInstance(applicationContext)
            .update(call.arguments as Map<String, String>)
        result.success(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        applicationContext = flutterPluginBinding.applicationContext
        contentResolver = flutterPluginBinding.applicationContext.contentResolver
        // A creation failure is logged and leaves the storage null, so the other channel methods
        // keep working.
        encryptedStorage = try {
            EncryptedStorage(applicationContext, ScidPlugin::class.java.name)
        } catch (e: Exception) {
            SentryLogcatAdapter.e("ScidPlugin", "Failed to create encrypted storage $e", e)
            null
        }
        // The name must match the channel created on the Dart side.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "scid_plugin")
        channel.setMethodCallHandler(this)
        // Each callback replaces the stored outcome, so later calls see the latest one. The
        // message passed to onError is not kept.
        playStoreCountryObserver = PlayStoreCountryObserver(
            applicationContext,
            object : PlayStoreCountryCallback {
                override fun onCountryRetrieved(countryCode: String) {
                    playStoreCountry = Result.success(countryCode)
                }

                override fun onError(errorMessage: String) {
                    // Calls made after this get a success carrying null rather than an error.
                    playStoreCountry = Result.failure(Exception("Failed to get appstore country"))
                }
            })
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    /**
     * A configuration change clears the activity just like a full detach.
     * onReattachedToActivityForConfigChanges then sets it again.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Stops the observer. Any country already stored in playStoreCountry is kept.
        playStoreCountryObserver?.disconnect()
        playStoreCountryObserver = null
        // After this, the channel stops delivering calls to this plugin.
        channel.setMethodCallHandler(null)
    }

    @SuppressLint("HardwareIds")
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The name matching is case-sensitive. Unknown names get notImplemented.
        when (call.method) {
            "getAppName" -> handleGetAppName(result)
            "getAppVersion" -> handleGetAppVersion(result)
            "getBundleIdentifier" -> handleGetBundleIdentifier(result)
            "getSimCountry" -> handleGetSimCountry(result)
            "getAppStoreCountry" -> handleGetAppStoreCountry(result)
            "getDeviceId" -> handleGetDeviceId(result)
            "getDeviceModel" -> handleGetDeviceModel(result)
            "getOSCountry" -> handleGetOSCountry(result)
            "getSystemNameAndVersion" -> handleGetSystemNameAndVersion(result)
            "getTimeZone" -> handleGetTimeZone(result)
            "getUiOrientation" -> handleGetUiOrientation(result)
            "openAppSettings" -> handleOpenAppSettings(result)
            "putString" -> handlePutString(call, result)
            "getString" -> handleGetString(call, result)
            "getSharedAccounts" -> handleGetSharedAccounts(call, result)
            "getSharedAccountKeys" -> handleGetSharedAccountKeys(result)
            "setSharedAccounts" -> handleSetSharedAccounts(call, result)
            "updateAndroidWhitelist" -> handleUpdateAndroidWhitelist(call, result)
            else -> result.notImplemented()
        }
    }

    /**
     * Reuses the normal attach path to store the new activity after a configuration change.
     */
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        onAttachedToActivity(binding)
    }
}
