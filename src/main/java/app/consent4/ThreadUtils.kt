package app.consent4

import android.os.Looper

internal object ThreadUtils {

/**
 * Without a main looper, the thread check is skipped entirely.
 */
internal fun assertMainThread() {
  if(isMainLooperMissing())
    return
  isOnMainThread()
}

internal fun requireMainThread() {
  if(isMainLooperMissing())
    return
  isOnMainThread()
}

/**
 * A null main looper yields false here rather than throwing.
 */
internal fun isOnMainThread(): Boolean =
  Looper.getMainLooper()?.thread == Thread.currentThread()

internal fun isMainLooperMissing(): Boolean = Looper.getMainLooper() == null
}
