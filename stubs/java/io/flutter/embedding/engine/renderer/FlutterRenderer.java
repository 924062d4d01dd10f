// Stand-in for the Flutter engine's FlutterRenderer (nothing is rendered).
package io.flutter.embedding.engine.renderer;

public class FlutterRenderer {

    public void onTrimMemory(int level) {
    }
}
