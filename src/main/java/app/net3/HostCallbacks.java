/*
 * Declares the actions a host screen offers its web layer: page loading and reloading, closing,
 * intent launching and handling, file chooser callbacks, back presses and load errors.
 */
package app.net3;

import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public interface HostCallbacks {

    void reload();

    void close();

    void openUrl(String url);

    void setFileChooserCallback(ValueCallback callback);

    void launchForResult(Intent intent, int requestCode);

    void onBackPressed();

    void attachWebView(WebView view);

    void loadUrl(String url);

    void hideLoading();

    void refresh();

    void handleIntent(Intent intent);

    void onLoadError();
}
