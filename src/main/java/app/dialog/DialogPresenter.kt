/*
 * Shows a consent layout inside an AlertDialog and keeps that dialog in a field, so the dismiss
 * lambda handed to ActionSheetPresenter can close it.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.model.ConsentGroup
import app.typeface.TextFont
import app.util4.ContextUtils
import com.usercentrics.sdk.ui.R

class DialogPresenter(val settings: TextFont, val scope: ConsentGroup) {
    /**
     * Null before show and after dismiss.
     */
    private var dialog: AlertDialog? = null

    fun show(context: Context) {
        val presenter = ActionSheetPresenter(scope) { dismiss() }
        dialog = createDialog(context, ConsentLayout(ContextUtils.createThemedContext(context), settings, presenter))
    }

    private fun createDialog(context: Context, view: View): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.DialogBaseTheme)
        builder.d(true)
        builder.k(view)
        builder.a()
        return builder.l().apply {
            // Sets the window to full width with its height fitted to the content; the window is
            // null-checked before it is sized.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun dismiss() {
        dialog?.dismiss()
        // Clearing the field makes any later dismiss call a no-op.
        dialog = null
    }
}
