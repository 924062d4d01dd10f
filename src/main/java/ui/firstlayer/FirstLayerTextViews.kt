/*
 * Builds the text part of a first-layer screen inside a vertical LinearLayoutCompat: a description
 * text view is always appended, followed by a bold subtitle only when privacyLink is non-null. The
 * description is created first because the subtitle's click handler needs that view. Theme styling
 * comes from applyTextStyle, which is shared by initial setup and the subtitle's click path
 * through setupLinkText.
 */
package ui.firstlayer

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import androidx.appcompat.widget.LinearLayoutCompat
import app.consent4.TextAlignment
import app.text2.SettingsView
import app.typeface.TextFont
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCTextView

/**
 * addView appends in call order, so the description always sits above the subtitle.
 */
fun addLayerTextViews(container: LinearLayoutCompat, layout: TextFont, settingsView: SettingsView) {
    val descriptionView: UCTextView = createDescriptionView(
        container = container,
        layout = layout,
        viewModel = settingsView
    )
    addSubtitleView(
        container = container,
        layout = layout,
        description = descriptionView,
        viewModel = settingsView
    )
}

private fun createDescriptionView(
    container: LinearLayoutCompat,
    layout: TextFont,
    viewModel: SettingsView
): UCTextView = UCTextView(container.context).apply {
    u(
        urlLink = viewModel.theme.text,
        linkName = null,
        listener = viewModel::setListener
    )
    x(layout = layout)
    // Without LinkMovementMethod, link spans in the text are drawn but do not react to taps.
    movementMethod = LinkMovementMethod.getInstance()

    // Runs after the calls above, so every theme value that is present is the last one set on the
    // view.
    applyTextStyle(viewModel, this)
    val layoutParams = LinearLayoutCompat
        .LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).apply {
            // Both views read the same dimension resource for their side margins, which keeps
            // their left and right edges aligned.
            val horizontalMargin = container.resources
                .getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
            marginStart = horizontalMargin
            marginEnd = horizontalMargin
        }
    container.addView(this, layoutParams)
}

private fun addSubtitleView(
    container: LinearLayoutCompat,
    layout: TextFont,
    description: UCTextView,
    viewModel: SettingsView
) {
    // If privacyLink is null, no subtitle view is created and the description is the only child
    // added.
    viewModel.privacyLink?.let { subtitleValue ->
        val layoutParams = LinearLayoutCompat
            .LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                val horizontalMargin = container.resources
                    .getDimensionPixelOffset(R.dimen.ucFirstLayerInnerPadding)
                marginStart = horizontalMargin
                marginEnd = horizontalMargin
            }

        val mainSettingsSubtitleTextView = UCTextView(container.context).apply {
            container.addView(this, layoutParams)
            text = subtitleValue
            B(
                layout = layout,
                isBold = true,
                isOnBackground = true
            )
            // Clicking the subtitle removes it and re-applies the link text to the description
            setOnClickListener {
                // The subtitle removes itself from its own listener; the description view stays in
                // the container and is restyled in place.
                viewModel.refresh()
                container.removeView(this)
                setupLinkText(viewModel, description)
            }
        }
    }
}

private fun applyTextStyle(viewModel: SettingsView, textView: UCTextView) {
    // Each theme property is optional, and a null leaves the view's current value unchanged.
    viewModel.theme.alignment?.let { alignValue ->
        textView.gravity = TextAlignment.toGravity(alignValue)
    }
    viewModel.theme.typeface?.let(textView::setTypeface)
    viewModel.theme.size?.let { sizeValue ->
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeValue.toFloat())
    }
    viewModel.theme.color?.let { colorValue ->
        textView.setTextColor(colorValue)
    }
    // The same theme color is used for both plain text and link text.
    viewModel.theme.color?.let { colorValue ->
        textView.setLinkTextColor(colorValue)
    }
}

private fun setupLinkText(viewModel: SettingsView, textView: UCTextView) {
    textView.u(
        urlLink = viewModel.theme.text,
        linkName = null,
        listener = viewModel::setListener
    )
    applyTextStyle(viewModel, textView)
}
