// Stand-in for the Flutter engine's TextInputPlugin: the text input of a Flutter view.
package io.flutter.plugin.editing;

import android.view.View;

import io.flutter.embedding.engine.systemchannels.TextInputChannel;
import io.flutter.plugin.platform.PlatformViewsController;

public class TextInputPlugin {

    protected final View view;
    protected final TextInputChannel textInputChannel;
    protected final PlatformViewsController platformViewsController;

    public TextInputPlugin(View view, TextInputChannel textInputChannel, PlatformViewsController platformViewsController) {
        this.view = view;
        this.textInputChannel = textInputChannel;
        this.platformViewsController = platformViewsController;
    }

    /**
     * Empty here, whereas Flutter's destroy detaches itself from the platform views controller.
     */
    public void destroy() {
    }
}
