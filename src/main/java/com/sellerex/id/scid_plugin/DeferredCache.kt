package com.sellerex.id.scid_plugin

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import xf.x_2
import xf.z_2

object DeferredCache {

  /**
   * Outer map is keyed by key, inner map by app; values are soft references, so a promise nobody
   * holds can be collected.
   */
  private val deferredCache = ConcurrentHashMap<String, ConcurrentHashMap<String, SoftReference<x_2>>>()

  fun clear(key: String) {
    deferredCache.remove(key)?.clear()
  }

  fun getDeferredPromise(key: String, app: String): x_2 {
    val channelCache = deferredCache[key]
      ?: ConcurrentHashMap<String, SoftReference<x_2>>().also { deferredCache[key] = it }
    var deferred = channelCache[app]?.get()
    // A collected or missing entry creates a fresh promise instead.
    if (deferred != null) return deferred

    deferred = z_2.c(null, 1, null)
    channelCache[app] = SoftReference(deferred)

    return deferred
  }

  fun resolve(key: String, app: String, result: String) {
    val channelCache = deferredCache[key] ?: return
    // Does nothing if the key was cleared or the promise was collected.
    channelCache[app]?.get()?.j(result)
  }
}
