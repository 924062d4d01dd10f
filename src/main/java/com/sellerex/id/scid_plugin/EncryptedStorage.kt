/*
 * Stores strings by key in encrypted preferences from API 23, or in SecurePreferences when those
 * are unavailable. Each backend is built lazily and only once per instance. A failed build writes
 * a flag to the plain preferences file of the same name, so later instances skip the attempt and
 * use the fallback.
 */
package com.sellerex.id.scid_plugin

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import io.sentry.android.core.n1_2

class EncryptedStorage(private val context: Context, private val preferenceName: String) {
  private val encryptedSharedPreferencesDelegate = lazy<SharedPreferences?> {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // The flag persists in plain preferences, so once the catch below sets it, every later
      // instance returns null here too.
      if (!context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getBoolean(FAILED_TO_CREATE_ENCRYPTED_SHARED_PREFS_KEY, false)) {
        try {
          return@lazy c2.a_2.a(
            context,
            preferenceName,
            c2.c_2.b_2(context).b(c2.c_2.c_3.AES256_GCM).a(),
            c2.a_2.d_2.AES256_SIV,
            c2.a_2.e_2.AES256_GCM
          )
        } catch (e: Exception) {
          n1_2.g("EncryptedStorage", "Failed to create EncryptedSharedPreferences", e)
          context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit().putBoolean(FAILED_TO_CREATE_ENCRYPTED_SHARED_PREFS_KEY, true).apply()
        }
      }
    }
    null
  }

  private val securePreferencesDelegate = lazy {
    val sequence = "PLACEHOLDER_KEY_SEQUENCE".toCharArray()
    // Derives the SecurePreferences key from the package name, last character first
    var key = ""
    var i = context.packageName.length
    while (--i >= 0)
      // Each code is XORed with the sequence character at the same index, wrapping by sequence
      // length, then masked to 0..31 and shifted by 48. Every key character therefore lies between
      // '0' and 'O'; for example, an XOR result of 34 masks to 2 and gives '2'.
      key += (((context.packageName[i].code xor sequence[i % sequence.size].code) and 0x1f) + 48).toChar()

    SecurePreferences(context, preferenceName, key, true)
  }

  private val encryptedSharedPreferences get() = encryptedSharedPreferencesDelegate.value
  private val securePreferences get() = securePreferencesDelegate.value

  /**
   * The backend is fixed after the first lazy evaluation, so get and put always use the same store
   * within an instance.
   */
  fun get(key: String): String? {
    val sharedPrefs = encryptedSharedPreferences
    if (sharedPrefs != null) {
      return sharedPrefs.getString(key, null)
    }

    // Fallback when EncryptedSharedPreferences is unavailable
    return securePreferences.getString(key)
  }

  fun put(key: String, value: String?) {
    val sharedPrefs = encryptedSharedPreferences
    if (sharedPrefs != null) {
      sharedPrefs.edit().putString(key, value).apply()
      return
    }

    // Fallback when EncryptedSharedPreferences is unavailable
    securePreferences.put(key, value)
  }

  companion object {
    private const val FAILED_TO_CREATE_ENCRYPTED_SHARED_PREFS_KEY = "FAILED_TO_CREATE_ENCRYPTED_SHARED_PREFS"
  }
}
