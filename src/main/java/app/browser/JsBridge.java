/*
 * Forwards each JavaScript call of the page to the presenter: close calls hideLoading, onLoaded
 * calls onStart and then onPause, and requestDeviceInfo calls reloadPage.
 */
package app.browser;

import android.webkit.JavascriptInterface;

/**
 * The object the help-centre page calls; each call goes to the presenter.
 */
public class JsBridge {
    public final BrowserPresenter presenter;

    public JsBridge(BrowserPresenter presenter) {
        this.presenter = presenter;
    }

    @JavascriptInterface
    public void close() {
        presenter.hideLoading();
    }

    @JavascriptInterface
    public void onLoaded() {
        presenter.onStart();
        presenter.onPause();
    }

    @JavascriptInterface
    public void openUrl(String url) {
        presenter.openUrl(url);
    }

    @JavascriptInterface
    public void requestDeviceInfo() {
        presenter.reloadPage();
    }

    @JavascriptInterface
    public void onMessages(String messages) {
        presenter.processMessages(messages);
    }
}
