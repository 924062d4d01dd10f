/*
 * Finds the UCImageView with imageId in the layout and calls g() on it; a missing view is skipped.
 */
package app.ui

import androidx.appcompat.widget.LinearLayoutCompat

import com.usercentrics.sdk.ui.components.UCImageView

object ImageViewHelper {

    fun clearImage(
        dialogView: LinearLayoutCompat,
        imageId: Int
    ) {
        dialogView.findViewById<UCImageView>(imageId)?.g()
    }
}
