/*
 * Extension helpers for inflating child layouts and for changing margins and padding on views. The
 * margin properties need MarginLayoutParams already set, whereas applyMargins replaces the view's
 * params outright.
 */
package app.util4

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * With mountRoot false, this group only supplies layout params and the inflated view comes back
 * unattached.
 */
fun ViewGroup.inflateView(res: Int, mountRoot: Boolean = false): View =
    context.getLayoutInflater().inflate(res, this, mountRoot)

/**
 * Throws ClassCastException when the view's params aren't MarginLayoutParams.
 */
var View.bottomMargin: Int
    get() = (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    set(value){
        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin=value
    }
var View.topMargin: Int
    get() = (layoutParams as ViewGroup.MarginLayoutParams).topMargin
    set(value){
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin=value
    }

var View.paddingBottom: Int
    get() = paddingBottom
    set(value) = setPaddingRelative(paddingLeft, paddingTop, paddingRight, value)

fun View.applyMargins(left_rigth_px:Int, top_bottom_px:Int, expandToEnds: Boolean=false){
    val startEndMargin = left_rigth_px
    val topBottomMargin = top_bottom_px
    // New params are full width and wrap-content height, dropping any previous params.
    val layoutParams = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        marginStart = startEndMargin
        topMargin = topBottomMargin
        marginEnd = startEndMargin
        // Example: applyMargins(16, 8) gives start and end 16, top 8, bottom 0; with expandToEnds
        // true, bottom is 8.
        bottomMargin = if (!expandToEnds) 0 else topBottomMargin
    }
    this.layoutParams = layoutParams
}

fun View.setVerticalPadding(start: Int){
    // Top and bottom both get start, while the current left and right padding fill start and end.
    setPaddingRelative(paddingLeft, start, paddingRight, start)
}
