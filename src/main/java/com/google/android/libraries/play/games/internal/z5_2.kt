/*
 * Fills in one event's network-status entry. It takes the cause from the source event, turns the
 * f6_2 event data into parameters and sorts the r6_2 network info into a numeric type code. The
 * entry is then stored in the destination event under the t5_2's zza() key. The caller must pass
 * an f6_2 and an n7_2 whose b() value is an l7_2, or the casts throw ClassCastException.
 */
package com.google.android.libraries.play.games.internal

import android.net.ConnectivityManager
import android.os.Build
import android.os.Parcelable
import android.telephony.TelephonyManager

/** A class that writes network status into the [t5_2] entry of an event. */
internal class z5_2(
  private val a: t5_2,
  private val b: w5_2,
  private val c: o7_2
) {

  fun a(
    eventData: Any,
    networkStatusPayload: Any,
    sourceEvent: zzam,
    destinationEvent: zzam
  ) {
    val logSystem = a
    // Uses the source event's value under the log system's zza() key, or zzb() when that value is
    // absent or null.
    val eventCause = sourceEvent.a.get(logSystem.zza()) as Parcelable? ?: logSystem.zzb()
    val eventParams = i7_2.a(eventData as f6_2)
    val networkState = networkStatusPayload as n7_2
    val networkStatusProvider =
      (networkState.b() as l7_2).zza()
    val networkInfo = networkState.a().zza()
    val networkStatus = ns.F()
    // Three outcomes: no network info sets only o(1), a network that is not connected sets only
    // n(false), and a connected network sets n(true) plus a type code.
    if (networkInfo == null) {
      networkStatus.o(1)
    } else if (!networkInfo.isConnected) {
      networkStatus.n(false)
    } else {
      networkStatus.n(true)
      networkStatus.o(
        when (networkInfo.type) {
          ConnectivityManager.TYPE_MOBILE -> {
            val subType = networkInfo.subtype
            // From API 25, GSM, TD_SCDMA and IWLAN map to 13, 14 and 15, the same codes as the 2G,
            // 3G and LTE groups below. On older APIs an unlisted subtype falls to the inner else
            // and gives 2.
            when {
              // These subtypes were added in API 25
              Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && subType == TelephonyManager.NETWORK_TYPE_GSM -> 13
              Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && subType == TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 14
              Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && subType == TelephonyManager.NETWORK_TYPE_IWLAN -> 15
              else ->
                when (subType) {
                  // 2G subtypes
                  TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                  TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                  TelephonyManager.NETWORK_TYPE_IDEN -> 13
                  // 3G subtypes
                  TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                  TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                  TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                  TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                  TelephonyManager.NETWORK_TYPE_HSPAP -> 14
                  // LTE
                  TelephonyManager.NETWORK_TYPE_LTE -> 15
                  else -> 2
                }
            }
          }
          // Any type not listed here gets 1, the same code used when there is no network info.
          ConnectivityManager.TYPE_WIFI -> 3
          ConnectivityManager.TYPE_WIMAX -> 8
          ConnectivityManager.TYPE_BLUETOOTH -> 9
          ConnectivityManager.TYPE_ETHERNET -> 11
          ConnectivityManager.TYPE_VPN -> 12
          else -> 1
        }
      )
    }
    val eventEntry =
      logSystem.a(
        eventCause,
        eventParams,
        zzcl(networkStatus.zzv() as ns, networkStatusProvider)
      )
    destinationEvent.a.putParcelable(logSystem.zza(), eventEntry)
  }

  fun b(): t5_2 = a
}
