// Stand-in for the Flutter engine's NavigationChannel: with no Dart routes, a pop does nothing.
package io.flutter.embedding.engine.systemchannels;

public class NavigationChannel {

    public void popRoute() {
    }
}
