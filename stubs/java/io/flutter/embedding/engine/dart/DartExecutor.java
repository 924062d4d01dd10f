// Stand-in for the Flutter engine's DartExecutor. It runs no Dart: it is the Java side's binary
// messenger, and getDartSide() is the messenger of whoever plays the Dart side. A message sent on
// one side reaches the handler that the other side set for its channel, on the main thread, as
// the bytes up to the sent buffer's position; a channel with no handler answers null.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {

    private static final String TAG = "DartExecutor";

    private final Endpoint javaSide = new Endpoint();
    private final Endpoint dartSide = new Endpoint();
    private DartEntrypoint entrypoint;

    public DartExecutor() {
        javaSide.peer = dartSide;
        dartSide.peer = javaSide;
    }

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        entrypoint = dartEntrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /** The messenger of whoever plays the Dart side. */
    public BinaryMessenger getDartSide() {
        return dartSide;
    }

    public void notifyLowMemoryWarning() {
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        javaSide.send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        javaSide.send(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        javaSide.setMessageHandler(channel, handler);
    }

    /** The bytes a sender wrote (up to its buffer's position), as the receiver reads them. */
    static ByteBuffer received(ByteBuffer sent) {
        if (sent == null) {
            return null;
        }
        ByteBuffer copy = ByteBuffer.allocateDirect(sent.position());
        ByteBuffer source = sent.duplicate();
        source.flip();
        copy.put(source);
        copy.rewind();
        return copy;
    }

    private static final class Endpoint implements BinaryMessenger {
        private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
        private final Handler main = new Handler(Looper.getMainLooper());
        Endpoint peer;

        @Override
        public void send(String channel, ByteBuffer message) {
            send(channel, message, null);
        }

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            ByteBuffer delivered = received(message);
            main.post(() -> {
                BinaryMessageHandler handler = peer.handlers.get(channel);
                BinaryReply reply = answer -> {
                    ByteBuffer back = received(answer);
                    if (callback != null) {
                        main.post(() -> callback.reply(back));
                    }
                };
                if (handler == null) {
                    reply.reply(null);
                    return;
                }
                try {
                    handler.onMessage(delivered, reply);
                } catch (Exception e) {
                    Log.e(TAG, "Uncaught exception in binary message listener", e);
                    reply.reply(null);
                }
            });
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }
}
