/*
 * Answers the Dart side's URL calls with Android view intents. canLaunchUrl resolves against the
 * application context, while launchUrl and openUrlInApp need the activity that setActivity holds.
 * Of the in-app options only the web view headers are read, and closeWebView has nothing to close.
 */
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Opens URLs in the apps that handle them. There is no in-app browser here, so a URL to open in
 * the app opens in the app that handles it.
 */
final class UrlLauncher implements Messages.UrlLauncherApi {

    private final Context applicationContext;
    /**
     * Null while no activity is attached; launchUrl then fails with NO_ACTIVITY.
     */
    @Nullable
    private Activity activity;

    UrlLauncher(@NonNull Context context) {
        this.applicationContext = context;
    }

    void setActivity(@Nullable Activity activity) {
        this.activity = activity;
    }

    @Override
    public @NonNull Boolean canLaunchUrl(@NonNull String url) {
        Intent launchIntent = new Intent(Intent.ACTION_VIEW);
        launchIntent.setData(Uri.parse(url));
        // Reads no activity, so it answers even after setActivity was given null.
        ComponentName component = launchIntent.resolveActivity(applicationContext.getPackageManager());
        if (component == null) {
            return false;
        }
        // The fallback activity answers every intent, so it does not count as a handler.
        return !"{com.android.fallback/com.android.fallback.Fallback}".equals(component.toShortString());
    }

    @Override
    public @NonNull Boolean launchUrl(@NonNull String url, @NonNull Map<String, String> headers) {
        if (activity == null) {
            // The code and message travel as they are once wrapError turns this into the error
            // reply.
            throw new Messages.FlutterError("NO_ACTIVITY", "Launching a URL requires a foreground activity.", null);
        }
        // Each header becomes a string in a Bundle under Browser.EXTRA_HEADERS, which browsers
        // read as request headers; an empty map gives an empty Bundle.
        Bundle headersBundle = new Bundle();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            headersBundle.putString(header.getKey(), header.getValue());
        }
        Intent launchIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)).putExtra(Browser.EXTRA_HEADERS, headersBundle);
        try {
            activity.startActivity(launchIntent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    @Override
    public @NonNull Boolean openUrlInApp(@NonNull String url, @NonNull Boolean allowCustomTab, @NonNull Messages.WebViewOptions webViewOptions,
            @NonNull Messages.BrowserOptions browserOptions) {
        return launchUrl(url, webViewOptions.headers);
    }

    @Override
    public @NonNull Boolean supportsCustomTabs() {
        return false;
    }

    @Override
    public void closeWebView() {
    }
}
