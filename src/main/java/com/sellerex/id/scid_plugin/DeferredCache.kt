package com.sellerex.id.scid_plugin

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred

object DeferredCache {

  /**
   * Outer map is keyed by key, inner map by app; values are soft references, so a promise nobody
   * holds can be collected.
   */
  private val deferredCache = ConcurrentHashMap<String, ConcurrentHashMap<String, SoftReference<CompletableDeferred<String>>>>()

  fun clear(key: String) {
    deferredCache.remove(key)?.clear()
  }

  fun getDeferredPromise(key: String, app: String): CompletableDeferred<String> {
    val channelCache = deferredCache[key]
      ?: ConcurrentHashMap<String, SoftReference<CompletableDeferred<String>>>().also { deferredCache[key] = it }
    var deferred = channelCache[app]?.get()
    // A collected or missing entry creates a fresh promise instead.
    if (deferred != null) return deferred

    deferred = CompletableDeferred<String>()
    channelCache[app] = SoftReference(deferred)

    return deferred
  }

  fun resolve(key: String, app: String, result: String) {
    val channelCache = deferredCache[key] ?: return
    // Does nothing if the key was cleared or the promise was collected.
    channelCache[app]?.get()?.complete(result)
  }
}
