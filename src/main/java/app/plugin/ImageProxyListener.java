/*
 * Adapts an image-analysis callback interface to its host. The resolution query goes to shared
 * analyzer defaults, and each incoming image is handed to the host's static handler together with
 * the stored owner.
 */
package app.plugin;

import android.util.Size;

import androidx.camera.core.f_2;

import camera.analysis.AnalyzerDefaults;

public final class ImageProxyListener implements f_2.a_2 {
    public final ImageAnalysisHost owner;

    public ImageProxyListener(ImageAnalysisHost host) {
        this.owner = host;
    }

    @Override // androidx.camera.core.f_2.a_2
    public Size a() {
        // Passes this listener itself, so the default is computed per listener rather than from
        // host state.
        return AnalyzerDefaults.defaultResolution(this);
    }

    @Override // androidx.camera.core.f_2.a_2
    public final void b(androidx.camera.core.j_2 image) {
        // The owner is passed explicitly because handleImage is static.
        ImageAnalysisHost.handleImage(owner, image);
    }
}
