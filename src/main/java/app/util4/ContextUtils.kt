/*
 * Context helpers: inflaters, a themed wrapper, a check that an activity can still show UI, and
 * actions that open a link or copy text without throwing when the device cannot.
 */
package app.util4

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.LayoutInflater

/**
 * The context helpers the consent dialog's views use.
 */
object ContextUtils {
    @JvmStatic
    fun getLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

    @JvmStatic
    fun createThemedContext(context: Context): Context =
        ContextThemeWrapper(context, android.R.style.Theme_Material_Light_NoActionBar)

    /** An activity that is finishing or destroyed can't show the dialog. */
    @JvmStatic
    fun isActivityGone(context: Context): Boolean =
        context is Activity && (context.isFinishing || context.isDestroyed)

    @JvmStatic
    fun runIfActive(context: Context, block: () -> Unit) {
        // A context that is not an activity never counts as gone, so the block runs.
        if (!isActivityGone(context)) block()
    }

    @JvmStatic
    fun openUrlInBrowser(context: Context, url: String) {
        runCatching {
            // The new-task flag lets a non-activity context start the browser; runCatching
            // swallows the failure when no app handles the link.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    @JvmStatic
    fun copyTextToClipboard(context: Context, text: String, label: String) {
        // Without a clipboard service the call returns and copies nothing.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)
