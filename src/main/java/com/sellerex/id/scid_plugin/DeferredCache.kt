/*
 * Hands out one CompletableDeferred<String> per key and app, so a waiter from getDeferredPromise
 * gets whatever resolve later supplies. Entries are held through SoftReference, so an unreferenced
 * deferred may be collected and then replaced by a fresh one.
 */
package com.sellerex.id.scid_plugin

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred

object DeferredCache {

  private val deferredCache = ConcurrentHashMap<String, ConcurrentHashMap<String, SoftReference<CompletableDeferred<String>>>>()

  fun clear(key: String) {
    deferredCache.remove(key)?.clear()
  }

  fun getDeferredPromise(key: String, app: String): CompletableDeferred<String> {
    val channelCache = deferredCache.computeIfAbsent(key) {
      ConcurrentHashMap<String, SoftReference<CompletableDeferred<String>>>()
    }
    var deferred: CompletableDeferred<String>? = null
    // compute runs atomically for this app and always sets deferred, reusing a live entry or
    // storing a new one, so the !! below holds.
    channelCache.compute(app) { _, ref ->
      deferred = ref?.get()
      if (deferred != null) ref else SoftReference(CompletableDeferred<String>().also { deferred = it })
    }

    return deferred!!
  }

  fun resolve(key: String, app: String, result: String) {
    val channelCache = deferredCache[key] ?: return
    // If no deferred exists or its reference was cleared, the result is dropped, and a repeat
    // resolve does nothing.
    channelCache[app]?.get()?.complete(result)
  }
}
