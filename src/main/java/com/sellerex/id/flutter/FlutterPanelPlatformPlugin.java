/*
 * Answers Flutter platform-channel requests for a FlutterPanel. It handles the requests a floating
 * panel can serve: clipboard access, click sounds, haptic feedback, text sharing and
 * system-navigator pops. The constructor registers mPlatformMessageHandler on the channel and
 * destroy() clears it, so the plugin owns the channel's handler between those calls. System-chrome
 * requests such as orientation, overlay and switcher-description changes are accepted but have no
 * effect. A pop either defers to an optional PlatformPluginDelegate or destroys the panel.
 */
package com.sellerex.id.flutter;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.Log;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class FlutterPanelPlatformPlugin {

private static final String TAG = "ViewPlatformPlugin";
    private final FlutterPanel view;
    @NonNull private final PlatformChannel platformChannel;
    /**
     * Null when the two-argument constructor is used, in which case every system-navigator pop
     * destroys the panel.
     */
    @Nullable private final PlatformPluginDelegate platformPluginDelegate;

    /**
     * Each callback forwards to the matching private method of the outer plugin, except
     * setFrameworkHandlesBack, which uses the interface's default implementation.
     */
    final PlatformChannel.PlatformMessageHandler mPlatformMessageHandler = new PlatformChannel.PlatformMessageHandler() {

        public boolean clipboardHasStrings() {
            return FlutterPanelPlatformPlugin.this.clipboardHasStrings();
        }

        public CharSequence getClipboardData(PlatformChannel.ClipboardContentFormat format) {
            return FlutterPanelPlatformPlugin.this.getClipboardData(format);
        }

        public void playSystemSound(PlatformChannel.SoundType soundType) {
            FlutterPanelPlatformPlugin.this.playSystemSound(soundType);
        }

        public void popSystemNavigator() {
            FlutterPanelPlatformPlugin.this.popSystemNavigator();
        }

        public void restoreSystemUiOverlays() {
            FlutterPanelPlatformPlugin.this.restoreSystemChromeSystemUIOverlays();
        }

        public void setApplicationSwitcherDescription(PlatformChannel.AppSwitcherDescription appSwitcherDescription) {
            FlutterPanelPlatformPlugin.this.setSystemChromeApplicationSwitcherDescription(appSwitcherDescription);
        }

        public void setClipboardData(String text) {
            FlutterPanelPlatformPlugin.this.setClipboardData(text);
        }

        @Override
        public void setFrameworkHandlesBack(boolean frameworkHandlesBack) {
            PlatformChannel.PlatformMessageHandler.super.setFrameworkHandlesBack(frameworkHandlesBack);
        }

        public void setPreferredOrientations(int preferredOrientation) {
            FlutterPanelPlatformPlugin.this.setSystemChromePreferredOrientations(preferredOrientation);
        }

        public void setSystemUiChangeListener() {
            FlutterPanelPlatformPlugin.this.setSystemChromeChangeListener();
        }

        public void setSystemUiOverlayStyle(PlatformChannel.SystemChromeStyle systemChromeStyle) {
            FlutterPanelPlatformPlugin.this.setSystemChromeSystemUIOverlayStyle(systemChromeStyle);
        }

        public void share(String str) {
            FlutterPanelPlatformPlugin.this.share(str);
        }

        public void showSystemOverlays(List<PlatformChannel.SystemUiOverlay> overlaysToShow) {
            FlutterPanelPlatformPlugin.this.setSystemChromeEnabledSystemUIOverlays(overlaysToShow);
        }

        public void showSystemUiMode(PlatformChannel.SystemUiMode mode) {
            FlutterPanelPlatformPlugin.this.setSystemChromeEnabledSystemUIMode(mode);
        }

        public void vibrateHapticFeedback(PlatformChannel.HapticFeedbackType feedbackType) {
            FlutterPanelPlatformPlugin.this.vibrateHapticFeedback(feedbackType);
        }
    };

    public FlutterPanelPlatformPlugin(@NonNull FlutterPanel view, @NonNull PlatformChannel platformChannel) {
        this(view, platformChannel, null);
    }

    public FlutterPanelPlatformPlugin(@NonNull FlutterPanel view, @NonNull PlatformChannel platformChannel, @NonNull PlatformPluginDelegate platformPluginDelegate) {
        this.view = view;
        this.platformChannel = platformChannel;
        // Registering here replaces any handler already set on the channel.
        this.platformChannel.setPlatformMessageHandler(this.mPlatformMessageHandler);
        this.platformPluginDelegate = platformPluginDelegate;
    }

    private boolean clipboardHasStrings() {
        ClipboardManager clipboard = (ClipboardManager) this.view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboard.hasPrimaryClip()) {
            return false;
        }
        ClipDescription description = clipboard.getPrimaryClipDescription();
        return description != null && description.hasMimeType("text/*");
    }

    @SuppressWarnings("deprecation")
    private CharSequence getClipboardData(@Nullable PlatformChannel.ClipboardContentFormat format) {
        ClipboardManager clipboard = (ClipboardManager) this.view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboard.hasPrimaryClip()) {
            return null;
        }
        try {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip == null) {
                return null;
            }
            if (format == null || format == PlatformChannel.ClipboardContentFormat.PLAIN_TEXT) {
                ClipData.Item item = clip.getItemAt(0);
                Uri uri = item.getUri();
                if (uri != null) {
                    AssetFileDescriptor assetFileDescriptor = this.view.getContext().getContentResolver().openTypedAssetFileDescriptor(uri, "text/*", null);
                    if (assetFileDescriptor != null) {
                        try {
                            assetFileDescriptor.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                return item.coerceToText(view.getContext());
            }
            return null;
        } catch (SecurityException e) {
            Log.w(TAG, "Attempted to get clipboard data that requires additional permission(s).\nSee the exception details for which permission(s) are required, and consider adding them to your Android Manifest as described in:\nhttps://developer.android.com/guide/topics/permissions/overview", e);
            return null;
        } catch (FileNotFoundException ignored) {
            return null;
        }
    }

    private void playSystemSound(@NonNull PlatformChannel.SoundType soundType) {
        if (soundType == PlatformChannel.SoundType.CLICK) {
            // Only CLICK plays a sound. Other sound types are ignored.
            this.view.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    /**
     * The panel survives only when a delegate exists and returns true; otherwise it is destroyed.
     * FlutterPanel supplies a delegate that always returns true.
     */
    private void popSystemNavigator() {
        if (this.platformPluginDelegate == null || !this.platformPluginDelegate.popSystemNavigator()) {
            this.view.destroy();
        }
    }

    /**
     * Forwards to updateSystemUiOverlays, whose body is empty, so the request has no visible
     * effect.
     */
    private void restoreSystemChromeSystemUIOverlays() {
        updateSystemUiOverlays();
    }

    /**
     * Replaces the primary clip with a plain-text clip that carries a fixed label.
     */
    private void setClipboardData(String text) {
        ((ClipboardManager) this.view.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text label?", text));
    }

    /**
     * This method and the system-chrome setters after it have empty bodies, so the matching
     * channel requests complete without changing the window or activity.
     */
    private void setSystemChromeApplicationSwitcherDescription(PlatformChannel.AppSwitcherDescription description) {
    }

    private void setSystemChromeChangeListener() {
    }

    private void setSystemChromeEnabledSystemUIOverlays(List<PlatformChannel.SystemUiOverlay> list) {
    }

    private void setSystemChromePreferredOrientations(int i) {
    }

    private void setSystemChromeEnabledSystemUIMode(PlatformChannel.SystemUiMode mode) {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setSystemChromeSystemUIOverlayStyle(PlatformChannel.SystemChromeStyle style) {
    }

    /**
     * Sends the text through an ACTION_SEND chooser with no title. The panel's context is the
     * Activity passed to FlutterPanel, so the chooser starts without FLAG_ACTIVITY_NEW_TASK.
     */
    private void share(@NonNull String message) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", message);
        this.view.getContext().startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Unregisters the handler, so this plugin no longer handles later platform-channel messages.
     * FlutterPanel calls it when its window detaches.
     */
    public void destroy() {
        this.platformChannel.setPlatformMessageHandler(null);
    }

    /**
     * Maps each Flutter feedback type to one HapticFeedbackConstants value. HEAVY_IMPACT uses
     * CONTEXT_CLICK and does nothing below API 23, and any type not listed also does nothing.
     */
    public void vibrateHapticFeedback(@NonNull PlatformChannel.HapticFeedbackType feedbackType) {
        switch (feedbackType) {
            case STANDARD:
                this.view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                return;
            case LIGHT_IMPACT:
                this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                return;
            case MEDIUM_IMPACT:
                this.view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                return;
            case HEAVY_IMPACT:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                    return;
                }
                return;
            case SELECTION_CLICK:
                this.view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                return;
            default:
                return;
        }
    }

    public void updateSystemUiOverlays() {
    }

    /**
     * Returning true claims the system-navigator pop and keeps the panel open; returning false
     * lets the plugin destroy the panel.
     */
    public interface PlatformPluginDelegate {

        boolean popSystemNavigator();
    }
}
