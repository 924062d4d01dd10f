package app.net3;

import android.webkit.JavascriptInterface;

import app.util3.DataUtils;

import java.util.Map;

/**
 * The object the chat page calls: its calls go to the BridgeHandler, and its events and
 * authentication failures to the AuthCallbackHandler that tells the app.
 */
public class JavascriptBridge {
    public final AuthCallbackHandler events;
    public final BridgeHandler handler;

    public JavascriptBridge(AuthCallbackHandler events, BridgeHandler handler) {
        this.events = events;
        this.handler = handler;
    }

    @JavascriptInterface
    public void close() {
        handler.pauseAll();
    }

    @JavascriptInterface
    public void sendMessage(String message) {
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void setUserAgent(String userAgent) {
        handler.setUserAgent(userAgent);
    }

    /**
     * The page has loaded: overlays go and the page gets the current state.
     */
    @JavascriptInterface
    public void onLoaded() {
        handler.reloadView();
    }

    /**
     * The page asks for the stored config.
     */
    @JavascriptInterface
    public void requestConfig() {
        handler.onPause();
    }

    @JavascriptInterface
    public void onError() {
        handler.closeView();
    }

    @JavascriptInterface
    public void setConfig(String json) {
        handler.removeEntry(json);
    }

    @JavascriptInterface
    public void updateSession(String json) {
        handler.setKey(json);
    }

    @JavascriptInterface
    public void sendEvent(String eventName, String json) {
        Map data = DataUtils.jsonToStringMap(json);
        events.dispatchResult(eventName, data);
    }

    @JavascriptInterface
    public void onAuthenticationFailure(String reason) {
        events.checkAuthToken(reason);
    }
}
