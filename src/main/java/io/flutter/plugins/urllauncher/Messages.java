/*
 * Carries the URL launcher's values between Dart and Android. The two option types travel as lists
 * whose item order toList and fromList share, and UrlLauncherApiCodec tags those lists so the
 * standard codec can carry them. wrapError turns any throwable into the three-item error reply.
 * UrlLauncherApi is what an implementation, such as UrlLauncher, answers.
 */
package io.flutter.plugins.urllauncher;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

/** The messages of the URL launcher's channels (see UrlLauncherChannels). */
public class Messages {

    /** An error with a code, sent back to the Dart side as such. */
    public static class FlutterError extends RuntimeException {
        public final String code;
        public final Object details;

        public FlutterError(@NonNull String code, @Nullable String message, @Nullable Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    /** The error reply: code, message and details. */
    @NonNull
    static ArrayList<Object> wrapError(@NonNull Throwable exception) {
        ArrayList<Object> errorList = new ArrayList<>(3);
        // A FlutterError keeps its own code, message and details. Any other throwable gets its
        // toString as code, its simple class name as message, and its cause and stack trace as
        // details, so an IllegalStateException("x") replies with code
        // "java.lang.IllegalStateException: x" and message "IllegalStateException".
        if (exception instanceof FlutterError) {
            FlutterError error = (FlutterError) exception;
            errorList.add(error.code);
            errorList.add(error.getMessage());
            errorList.add(error.details);
        } else {
            errorList.add(exception.toString());
            errorList.add(exception.getClass().getSimpleName());
            errorList.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        }
        return errorList;
    }

    /** How a web view opened in the app behaves. */
    public static final class WebViewOptions {
        public Boolean enableJavaScript;
        public Boolean enableDomStorage;
        public Map<String, String> headers;

        @NonNull
        ArrayList<Object> toList() {
            // Item order is the wire format: 0 enableJavaScript, 1 enableDomStorage, 2 headers,
            // read back by the same positions in fromList.
            ArrayList<Object> list = new ArrayList<>(3);
            list.add(enableJavaScript);
            list.add(enableDomStorage);
            list.add(headers);
            return list;
        }

        @SuppressWarnings("unchecked")
        static @NonNull WebViewOptions fromList(@NonNull ArrayList<Object> list) {
            WebViewOptions options = new WebViewOptions();
            // Expects at least three items in toList's order; a shorter list throws, and a null
            // item leaves its field null.
            options.enableJavaScript = (Boolean) list.get(0);
            options.enableDomStorage = (Boolean) list.get(1);
            options.headers = (Map<String, String>) list.get(2);
            return options;
        }
    }

    /** How a browser tab opened in the app behaves. */
    public static final class BrowserOptions {
        public Boolean showTitle;

        @NonNull
        ArrayList<Object> toList() {
            ArrayList<Object> list = new ArrayList<>(1);
            list.add(showTitle);
            return list;
        }

        static @NonNull BrowserOptions fromList(@NonNull ArrayList<Object> list) {
            BrowserOptions options = new BrowserOptions();
            options.showTitle = (Boolean) list.get(0);
            return options;
        }
    }

    /** The standard codec, with the two option types as types 128 and 129. */
    static class UrlLauncherApiCodec extends StandardMessageCodec {
        /**
         * The single instance, since the private constructor keeps others from being made.
         */
        public static final UrlLauncherApiCodec INSTANCE = new UrlLauncherApiCodec();

        private UrlLauncherApiCodec() {
        }

        @Override
        @SuppressWarnings("unchecked")
        protected Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
            // Type 128 is read back as BrowserOptions and 129 as WebViewOptions, the tags
            // writeValue puts ahead of each list; any other type goes to the standard codec.
            switch (type) {
                case (byte) 128:
                    return BrowserOptions.fromList((ArrayList<Object>) readValue(buffer));
                case (byte) 129:
                    return WebViewOptions.fromList((ArrayList<Object>) readValue(buffer));
                default:
                    return super.readValueOfType(type, buffer);
            }
        }

        @Override
        protected void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
            if (value instanceof BrowserOptions) {
                // write keeps the low eight bits, so 128 here is the same byte as (byte) 128 in
                // readValueOfType. The list that follows is written by this same method, so the
                // standard codec encodes its items.
                stream.write(128);
                writeValue(stream, ((BrowserOptions) value).toList());
            } else if (value instanceof WebViewOptions) {
                stream.write(129);
                writeValue(stream, ((WebViewOptions) value).toList());
            } else {
                super.writeValue(stream, value);
            }
        }
    }

    /** What the URL launcher does for the Dart side. */
    public interface UrlLauncherApi {
        @NonNull
        Boolean canLaunchUrl(@NonNull String url);

        @NonNull
        Boolean launchUrl(@NonNull String url, @NonNull Map<String, String> headers);

        @NonNull
        Boolean openUrlInApp(@NonNull String url, @NonNull Boolean allowCustomTab, @NonNull WebViewOptions webViewOptions, @NonNull BrowserOptions browserOptions);

        @NonNull
        Boolean supportsCustomTabs();

        void closeWebView();
    }
}
