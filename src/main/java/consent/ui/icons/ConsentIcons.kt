/*
 * Loads the SDK's icon drawables and can tint them with the font family's icon colour. Every
 * getter delegates to loadIcon with a fixed drawable resource id, so all of them share its
 * nullable result. Tinting is a separate step that callers apply to a drawable they already hold.
 */
package consent.ui.icons

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.typeface.TextFont
import com.usercentrics.sdk.ui.R
import androidx.core.content.ContextCompat

object ConsentIcons {

    fun getArrowBackIcon(context: Context): Drawable? {
        return loadIcon(context, R.drawable.uc_ic_arrow_back)
    }

    fun getCheckCircleIcon(context: Context): Drawable? {
        return loadIcon(context, R.drawable.uc_ic_check_circle_outline)
    }

    fun getCloseIcon(context: Context): Drawable? {
        return loadIcon(context, R.drawable.uc_ic_close)
    }

    fun getCopyIcon(context: Context): Drawable? {
        return loadIcon(context, R.drawable.uc_ic_copy)
    }

    fun getExpandIcon(context: Context): Drawable? {
        return loadIcon(context, R.drawable.uc_ic_expand)
    }

    fun getInfoIcon(context: Context): Drawable? {
        return loadIcon(context, R.drawable.uc_ic_info)
    }

    fun getNoIcon(context: Context): Drawable? {
        return loadIcon(context, R.drawable.uc_ic_no)
    }

    fun getYesIcon(context: Context): Drawable? {
        return loadIcon(context, R.drawable.uc_ic_yes)
    }

    /**
     * When iconColor is null, the drawable is left untouched. SRC_IN keeps the icon's alpha shape
     * and replaces its colours with iconColor. The filter is set on the passed drawable itself.
     */
    fun applyPurposeColor(drawable: Drawable, font: TextFont) {
        font.family.iconColor?.let { drawable.setColorFilter(PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN)) }
    }

    /**
     * ContextCompat.getDrawable resolves the resource against the given context's theme.
     */
    fun loadIcon(context: Context, @DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }
}
