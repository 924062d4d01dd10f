// Stand-in for the Flutter engine's ExclusiveAppComponent: the one component an engine is
// attached to.
package io.flutter.embedding.android;

public interface ExclusiveAppComponent<T> {

    void detachFromFlutterEngine();

    T getAppComponent();
}
