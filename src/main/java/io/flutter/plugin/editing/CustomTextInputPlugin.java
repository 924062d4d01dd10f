package io.flutter.plugin.editing;

import android.view.View;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.systemchannels.TextInputChannel;
import io.flutter.plugin.platform.PlatformViewsController;

/** The panel's text input plugin, put in place of the one the Flutter view makes. */
public class CustomTextInputPlugin extends TextInputPlugin {

    public CustomTextInputPlugin(@NonNull View view, @NonNull TextInputChannel textInputChannel, @NonNull PlatformViewsController platformViewsController) {
        super(view, textInputChannel, platformViewsController);
    }
}
