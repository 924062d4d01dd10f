// Stand-in for the Flutter engine's SystemChannel: with no Dart VM, memory warnings go nowhere.
package io.flutter.embedding.engine.systemchannels;

public class SystemChannel {

    public void sendMemoryPressureWarning() {
    }
}
