package app.consent4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.usercentrics.sdk.ui.R

/**
 * Shows the banner's view in a dialog of the SDK's theme.
 */
class BannerDialogHelper private constructor() {

    /**
     * visible: the user may cancel the dialog (back key), which calls onCancel. topPadding: the view
     * keeps clear of the status bar. isSmallIcons: the dialog covers the whole screen.
     */
    fun createBanner(
        context: Context,
        view: View,
        visible: Boolean,
        topPadding: Boolean,
        isSmallIcons: Boolean,
        onCancel: () -> Unit
    ): AlertDialog {
        view.fitsSystemWindows = topPadding
        val dialog = AlertDialog.Builder(context, R.style.DialogBaseTheme)
            .d(visible)
            .k(view)
            .a()
        dialog.setOnCancelListener { onCancel() }
        dialog.show()
        dialog.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (isSmallIcons) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
        return dialog
    }

    companion object {
        val instance = BannerDialogHelper()
    }
}
