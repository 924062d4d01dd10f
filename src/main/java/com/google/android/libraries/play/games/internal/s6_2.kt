package com.google.android.libraries.play.games.internal

import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * An implementation of [r6_2] that calls [ConnectivityManager.getActiveNetworkInfo].
 */
class s6_2(private val b: ConnectivityManager) :
  r6_2 {
  /**
   * Returns the `NetworkInfo` obtained from [ConnectivityManager.getActiveNetworkInfo]. If calling
   * [ConnectivityManager] throws a [SecurityException], this method will return `null`.
   */
  override fun zza(): NetworkInfo? =
    try {
      // This call also returns null when no network is active, so callers cannot tell that case
      // from a permission failure.
      b.getActiveNetworkInfo()
    } catch (e: SecurityException) {
      null
    }
}
