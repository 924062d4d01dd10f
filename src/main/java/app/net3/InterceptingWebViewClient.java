/*
 * Serves matching WebView requests from a remote resource cache and turns each link navigation
 * into an Intent for the host. For a request whose method matches, it refreshes the cache once per
 * client and checks whether the URL path is tracked. It then asks WebRequestInterceptor for a
 * cached response and otherwise falls back to the default result, logging the outcome. The loaded
 * flag is the shared state, guarded by the synchronized startOnce because requests can arrive on
 * several threads. Navigations are never loaded by the WebView itself; each URL is wrapped in an
 * Intent with a fixed action and given to the host.
 */
package app.net3;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util3.WebRequestInterceptor;
import app.resources.RemoteResourceCache;
import app.log.Logger;

public class InterceptingWebViewClient extends WebViewClient {

    /**
     * Receives every navigation from shouldOverrideUrlLoading as an Intent.
     */
    public final BridgeHandler host;
    /**
     * Refreshed once via startOnce, asked whether a path is tracked, and passed to
     * WebRequestInterceptor to produce cached responses.
     */
    public final RemoteResourceCache router;
    /**
     * Stays false until the cache's refresh returns without throwing, and is never reset. If that call
     * throws, the next matching request tries again.
     */
    public boolean loaded;

    public InterceptingWebViewClient(BridgeHandler host, RemoteResourceCache router) {
        this.host = host;
        this.router = router;
    }

    /**
     * Refreshes the cache's rules at most once per client, but only after a successful return. The flag is
     * set after the call, not before, so a failed start is retried.
     */
    public final synchronized void startOnce() {
        // Because the method is synchronized, request threads that arrive during the first refresh
        // wait here and then see loaded set, so refresh does not run twice at once.
        if (!loaded) {
            router.refresh(); // ✅ Ensure workers are initialized only once
            loaded = true;
        }
    }

    /**
     * Returns either a cached response, the default result, or null. Requests that fail the method
     * or path checks get the default handling with no logging.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        // Builds a three-character method name by XOR and compares it case-insensitively, so a
        // request method in any letter case matches; other methods never trigger the refresh.
        char[] methodChars = new char[3];
        methodChars[0] = (char) (0x2596 ^ 0x25d1);
        methodChars[1] = (char) (methodChars[0] ^ 0x2);
        methodChars[2] = (char) (methodChars[0] ^ 0x13);
        if (!new String(methodChars).intern().equalsIgnoreCase(request.getMethod()))
            return super.shouldInterceptRequest(view, request);

        // Runs before the tracked-path check, so the first matching request of this client bears
        // the cost of the refresh.
        startOnce();

        String appUrl = request.getUrl().getPath();
        if (!router.isTracked(appUrl))
            return super.shouldInterceptRequest(view, request);

        /**
         * Intercept requests
         * */
        var cachedResponse = WebRequestInterceptor.interceptRequest(router, request);
        // A non-null result is served as is, skipping the default call and the logging; null means
        // the cache did not answer this request.
        if (cachedResponse != null) {
            return cachedResponse;
        }

        // Fallback for tracked paths that the cache could not answer.
        var response = super.shouldInterceptRequest(view, request);

        // Builds the log tag shared by both outcome branches below.
        char[] tagChars = new char[13];
        tagChars[1] = (char) (0xfffff0d1 ^ 0xfffff0b9);
        tagChars[3] = (char) (tagChars[1] ^ 0x1c);
        tagChars[11] = (char) (tagChars[3] ^ 0x1a);
        tagChars[8] = (char) (tagChars[3] ^ 0x18);
        tagChars[0] = (char) (tagChars[8] ^ 0x2f);
        tagChars[4] = (char) (tagChars[8] ^ 0x3b);
        tagChars[9] = (char) (tagChars[11] ^ 0x7);
        tagChars[2] = (char) (tagChars[4] ^ 0x36);
        tagChars[5] = (char) (tagChars[8] ^ 0x9);
        tagChars[12] = (char) (tagChars[11] ^ 0x1a);
        tagChars[7] = (char) (tagChars[1] ^ 0x2b);
        tagChars[10] = (char) (tagChars[1] ^ 0xd);
        tagChars[6] = (char) (tagChars[7] ^ 0x21);
        String tag = new String(tagChars).intern();

        // A non-null default result is logged with the request, its status code and its MIME type;
        // the text pieces around them are built by chained XORs.
        if (null != response) {
            char[] messageChars = new char[38];
            messageChars[18] = (char) (0xffffd537 ^ 0xffffd552);
            messageChars[12] = (char) (messageChars[18] ^ 0xa);
            messageChars[8] = (char) (messageChars[12] ^ 0x1d);
            messageChars[0] = (char) (messageChars[8] ^ 0x25);
            messageChars[29] = (char) (messageChars[8] ^ 0x52);
            messageChars[3] = (char) (messageChars[29] ^ 0x56);
            messageChars[4] = (char) (messageChars[0] ^ 0x3e);
            messageChars[26] = (char) (messageChars[3] ^ 0x10);
            messageChars[24] = (char) (messageChars[4] ^ 0xd);
            messageChars[32] = (char) (messageChars[24] ^ 0x15);
            messageChars[37] = (char) (messageChars[26] ^ 0x4b);
            messageChars[6] = (char) (messageChars[4] ^ 0x1e);
            messageChars[1] = (char) (messageChars[0] ^ 0x32);
            messageChars[7] = (char) (messageChars[3] ^ 0x56);
            messageChars[34] = (char) (messageChars[1] ^ 0x0);
            messageChars[20] = (char) (messageChars[4] ^ 0xc);
            messageChars[10] = (char) (messageChars[7] ^ 0x53);
            messageChars[11] = (char) (messageChars[8] ^ 0x2);
            messageChars[21] = (char) (messageChars[20] ^ 0xc);
            messageChars[30] = (char) (messageChars[0] ^ 0x25);
            messageChars[27] = (char) (messageChars[6] ^ 0x18);
            messageChars[14] = (char) (messageChars[24] ^ 0x17);
            messageChars[9] = (char) (messageChars[0] ^ 0x32);
            messageChars[5] = (char) (messageChars[20] ^ 0x0);
            messageChars[22] = (char) (messageChars[9] ^ 0x13);
            messageChars[15] = (char) (messageChars[8] ^ 0x17);
            messageChars[13] = (char) (messageChars[18] ^ 0xb);
            messageChars[2] = (char) (messageChars[3] ^ 0x14);
            messageChars[19] = (char) (messageChars[30] ^ 0x11);
            messageChars[25] = (char) (messageChars[13] ^ 0x4e);
            messageChars[28] = (char) (messageChars[20] ^ 0x17);
            messageChars[33] = (char) (messageChars[18] ^ 0x10);
            messageChars[31] = (char) (messageChars[6] ^ 0x12);
            messageChars[23] = (char) (messageChars[5] ^ 0x0);
            messageChars[16] = (char) (messageChars[20] ^ 0x45);
            messageChars[17] = (char) (messageChars[21] ^ 0x1b);
            messageChars[36] = (char) (messageChars[33] ^ 0x1);
            messageChars[35] = (char) (messageChars[19] ^ 0x10);

            // First separator placed between the request text and the status code.
            char[] separatorChars = new char[8];
            separatorChars[2] = (char) (0xffffd828 ^ 0xffffd85c);
            separatorChars[6] = (char) (separatorChars[2] ^ 0x7);
            separatorChars[0] = (char) (separatorChars[2] ^ 0x54);
            separatorChars[1] = (char) (separatorChars[2] ^ 0x7);
            separatorChars[3] = (char) (separatorChars[2] ^ 0x15);
            separatorChars[5] = (char) (separatorChars[1] ^ 0x6);
            separatorChars[4] = (char) (separatorChars[1] ^ 0x7);
            separatorChars[7] = (char) (separatorChars[1] ^ 0x49);

            // Second separator placed between the status code and the MIME type.
            char[] secondSeparatorChars = new char[10];
            secondSeparatorChars[6] = (char) (0xffffa215 ^ 0xffffa26c);
            secondSeparatorChars[7] = (char) (secondSeparatorChars[6] ^ 0x9);
            secondSeparatorChars[8] = (char) (secondSeparatorChars[7] ^ 0x15);
            secondSeparatorChars[9] = (char) (secondSeparatorChars[8] ^ 0x5f);
            secondSeparatorChars[1] = (char) (secondSeparatorChars[6] ^ 0x34);
            secondSeparatorChars[3] = (char) (secondSeparatorChars[1] ^ 0x20);
            secondSeparatorChars[4] = (char) (secondSeparatorChars[9] ^ 0x5f);
            secondSeparatorChars[2] = (char) (secondSeparatorChars[8] ^ 0xc);
            secondSeparatorChars[5] = (char) (secondSeparatorChars[2] ^ 0x3d);
            secondSeparatorChars[0] = (char) (secondSeparatorChars[4] ^ 0x45);

            Logger.debug(tag, new String(messageChars).intern() + request.toString() + new String(separatorChars).intern() + response.getStatusCode() + new String(secondSeparatorChars).intern() + response.getMimeType());
        } else {
            // Builds the error text logged together with the request URL when the default result
            // is null.
            char[] errorChars = new char[35];
            errorChars[25] = (char) (0xffffd48b ^ 0xffffd4f9);
            errorChars[31] = (char) (errorChars[25] ^ 0x17);
            errorChars[26] = (char) (errorChars[31] ^ 0x45);
            errorChars[28] = (char) (errorChars[31] ^ 0x0);
            errorChars[7] = (char) (errorChars[25] ^ 0x52);
            errorChars[0] = (char) (errorChars[31] ^ 0x32);
            errorChars[11] = (char) (errorChars[31] ^ 0x15);
            errorChars[4] = (char) (errorChars[25] ^ 0x1b);
            errorChars[14] = (char) (errorChars[28] ^ 0x16);
            errorChars[3] = (char) (errorChars[7] ^ 0x56);
            errorChars[19] = (char) (errorChars[3] ^ 0x4);
            errorChars[30] = (char) (errorChars[14] ^ 0x6);
            errorChars[2] = (char) (errorChars[0] ^ 0x35);
            errorChars[18] = (char) (errorChars[14] ^ 0x1);
            errorChars[1] = (char) (errorChars[2] ^ 0x7);
            errorChars[33] = (char) (errorChars[18] ^ 0x6);
            errorChars[17] = (char) (errorChars[0] ^ 0x32);
            errorChars[20] = (char) (errorChars[14] ^ 0x1c);
            errorChars[6] = (char) (errorChars[20] ^ 0x18);
            errorChars[27] = (char) (errorChars[18] ^ 0x0);
            errorChars[16] = (char) (errorChars[7] ^ 0x0);
            errorChars[32] = (char) (errorChars[16] ^ 0x53);
            errorChars[21] = (char) (errorChars[0] ^ 0x25);
            errorChars[23] = (char) (errorChars[18] ^ 0x14);
            errorChars[5] = (char) (errorChars[16] ^ 0x45);
            errorChars[12] = (char) (errorChars[1] ^ 0xa);
            errorChars[29] = (char) (errorChars[0] ^ 0x26);
            errorChars[24] = (char) (errorChars[11] ^ 0x1f);
            errorChars[22] = (char) (errorChars[3] ^ 0x56);
            errorChars[8] = (char) (errorChars[26] ^ 0x52);
            errorChars[15] = (char) (errorChars[21] ^ 0x17);
            errorChars[13] = (char) (errorChars[12] ^ 0x1);
            errorChars[34] = (char) (errorChars[20] ^ 0x42);
            errorChars[10] = (char) (errorChars[21] ^ 0x1);
            errorChars[9] = (char) (errorChars[23] ^ 0x3);
            Logger.error(tag, new String(errorChars).intern() + request.getUrl());
        }

        // A null return lets the WebView fetch the resource over the network as usual.
        return response;
    }

    /** Builds the characters of the intent action from the given key. */
    private char[] actionChars(int key) {
        // Every entry derives, directly or through others, from chars[3], which is the XOR of a
        // constant with key, so a different key changes the whole text; the assignments must stay
        // in this order.
        char[] chars = new char[26];
        chars[3] = (char) (0xffffe0ce ^ key);
        chars[6] = (char) (chars[3] ^ 0x16);
        chars[21] = (char) (chars[6] ^ 0x4a);
        chars[13] = (char) (chars[3] ^ 0x6);
        chars[16] = (char) (chars[6] ^ 0x7);
        chars[19] = (char) (chars[3] ^ 0x1d);
        chars[20] = (char) (chars[3] ^ 0x1c);
        chars[1] = (char) (chars[3] ^ 0x1c);
        chars[9] = (char) (chars[16] ^ 0xd);
        chars[23] = (char) (chars[6] ^ 0x2d);
        chars[22] = (char) (chars[20] ^ 0x38);
        chars[5] = (char) (chars[22] ^ 0x3f);
        chars[18] = (char) (chars[6] ^ 0xd);
        chars[24] = (char) (chars[18] ^ 0x2c);
        chars[0] = (char) (chars[24] ^ 0x24);
        chars[7] = (char) (chars[1] ^ 0x40);
        chars[15] = (char) (chars[16] ^ 0x2);
        chars[8] = (char) (chars[23] ^ 0x20);
        chars[11] = (char) (chars[18] ^ 0xc);
        chars[17] = (char) (chars[1] ^ 0x1a);
        chars[4] = (char) (chars[15] ^ 0xe);
        chars[12] = (char) (chars[1] ^ 0x0);
        chars[25] = (char) (chars[19] ^ 0x38);
        chars[2] = (char) (chars[25] ^ 0x33);
        chars[14] = (char) (chars[15] ^ 0x4f);
        chars[10] = (char) (chars[17] ^ 0x0);
        // Returns a new array on each call, so callers may turn it into a String without sharing
        // state.
        return chars;
    }

    /**
     * Every URL, whatever its scheme, becomes an Intent; returning true tells the WebView not to
     * load the URL itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Subtraction binds tighter than XOR, so the key is (62 - 935630907) ^ 0xe2bb88bf,
        // computed again on each call.
        char[] chars = actionChars(62 - 935630907 ^ 0xe2bb88bf);
        String action = new String(chars).intern();
        // Uri.parse does not validate, so malformed URLs still produce an Intent here.
        Uri uri = Uri.parse(url);
        Intent _intent = new Intent(action, uri);
        // What happens to the navigation is left entirely to the host; this client keeps no
        // fallback.
        host.handleIntent(_intent);
        return true;
    }
}
