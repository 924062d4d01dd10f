// Stand-in for the Flutter engine's PlatformChannel: holds the handler of the platform requests
// (clipboard, sounds, haptics, system chrome, navigator) and their value types.
package io.flutter.embedding.engine.systemchannels;

import java.util.List;

/**
 * Unlike the engine's class, which is built on a Dart executor that forwards incoming platform
 * calls to the handler, this stub opens no channel and only stores the handler; its
 * SystemChromeStyle keeps just two of the engine's style fields.
 */
public class PlatformChannel {

    private PlatformMessageHandler platformMessageHandler;

    public void setPlatformMessageHandler(PlatformMessageHandler platformMessageHandler) {
        this.platformMessageHandler = platformMessageHandler;
    }

    public PlatformMessageHandler getPlatformMessageHandler() {
        return platformMessageHandler;
    }

    public interface PlatformMessageHandler {
        void playSystemSound(SoundType soundType);

        void vibrateHapticFeedback(HapticFeedbackType feedbackType);

        void setPreferredOrientations(int androidOrientation);

        void setApplicationSwitcherDescription(AppSwitcherDescription description);

        void showSystemOverlays(List<SystemUiOverlay> overlays);

        void showSystemUiMode(SystemUiMode mode);

        void setSystemUiChangeListener();

        void restoreSystemUiOverlays();

        void setSystemUiOverlayStyle(SystemChromeStyle systemUiOverlayStyle);

        default void setFrameworkHandlesBack(boolean frameworkHandlesBack) {
        }

        void popSystemNavigator();

        CharSequence getClipboardData(ClipboardContentFormat format);

        void setClipboardData(String text);

        boolean clipboardHasStrings();

        void share(String text);
    }

    public enum ClipboardContentFormat {
        PLAIN_TEXT
    }

    public enum SoundType {
        CLICK,
        ALERT
    }

    public enum HapticFeedbackType {
        STANDARD,
        LIGHT_IMPACT,
        MEDIUM_IMPACT,
        HEAVY_IMPACT,
        SELECTION_CLICK
    }

    public enum SystemUiOverlay {
        TOP_OVERLAYS,
        BOTTOM_OVERLAYS
    }

    public enum SystemUiMode {
        LEAN_BACK,
        IMMERSIVE,
        IMMERSIVE_STICKY,
        EDGE_TO_EDGE
    }

    public static class AppSwitcherDescription {
        public final int color;
        public final String label;

        public AppSwitcherDescription(int color, String label) {
            this.color = color;
            this.label = label;
        }
    }

    public static class SystemChromeStyle {
        public final Integer statusBarColor;
        public final Integer systemNavigationBarColor;

        public SystemChromeStyle(Integer statusBarColor, Integer systemNavigationBarColor) {
            this.statusBarColor = statusBarColor;
            this.systemNavigationBarColor = systemNavigationBarColor;
        }
    }
}
