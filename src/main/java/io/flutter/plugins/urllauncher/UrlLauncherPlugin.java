/*
 * Ties UrlLauncher to the engine's lifecycle. Attaching to the engine creates it and sets up the
 * channels with it, and detaching sets them up with null and drops it. The activity callbacks pass
 * the current activity in or clear it.
 */
package io.flutter.plugins.urllauncher;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

/** The URL launcher: answers its channels while attached to an engine. */
public final class UrlLauncherPlugin implements FlutterPlugin, ActivityAware {
    private UrlLauncher urlLauncher;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        urlLauncher = new UrlLauncher(binding.getApplicationContext());
        UrlLauncherChannels.setUp(binding.getBinaryMessenger(), urlLauncher);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        UrlLauncherChannels.setUp(binding.getBinaryMessenger(), null);
        urlLauncher = null;
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // Relies on onAttachedToEngine having run first, since urlLauncher is null before it and
        // after onDetachedFromEngine.
        urlLauncher.setActivity(binding.getActivity());
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Between a configuration change's detach and reattach, launchUrl has no activity.
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        urlLauncher.setActivity(null);
    }
}
