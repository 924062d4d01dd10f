/*
 * Declares the callbacks a WebView host implements for lifecycle, messages, intents, errors,
 * visibility and attaching its WebView.
 */
package app.browser;

import android.content.Intent;
import android.webkit.WebView;

public interface WebViewCallbacks {

    void onStart2();

    void onReload();

    void onMessage(String message);

    void onIntent(Intent intent);

    void onError();

    void onDismiss();

    void onShow();

    void onStop2();

    void attachView(WebView webView);
}
