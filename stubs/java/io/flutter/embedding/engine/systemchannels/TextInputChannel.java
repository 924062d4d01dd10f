// Stand-in for the Flutter engine's TextInputChannel (no Dart text fields).
package io.flutter.embedding.engine.systemchannels;

public class TextInputChannel {
}
