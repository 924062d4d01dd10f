// Stand-in for the Flutter engine's FlutterView: holds the render surface and the engine it
// shows; nothing is drawn.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.editing.TextInputPlugin;

public class FlutterView extends FrameLayout {

    private final View renderSurface;
    private FlutterEngine flutterEngine;
    private TextInputPlugin textInputPlugin;

    public FlutterView(Context context, FlutterSurfaceView flutterSurfaceView) {
        super(context);
        renderSurface = flutterSurfaceView;
        addView(renderSurface);
    }

    public FlutterView(Context context, FlutterTextureView flutterTextureView) {
        super(context);
        renderSurface = flutterTextureView;
        addView(renderSurface);
    }

    public void attachToFlutterEngine(FlutterEngine flutterEngine) {
        if (this.flutterEngine == flutterEngine) {
            return;
        }
        if (this.flutterEngine != null) {
            detachFromFlutterEngine();
        }
        this.flutterEngine = flutterEngine;
        textInputPlugin = new TextInputPlugin(this, flutterEngine.getTextInputChannel(), flutterEngine.getPlatformViewsController());
    }

    public void detachFromFlutterEngine() {
        if (flutterEngine != null) {
            textInputPlugin.destroy();
            flutterEngine = null;
        }
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return flutterEngine;
    }

    public boolean isAttachedToFlutterEngine() {
        return flutterEngine != null;
    }
}
