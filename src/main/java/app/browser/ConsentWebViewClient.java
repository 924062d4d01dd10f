/*
 * Serves WebView resource requests from a RemoteResourceCache and sends certain URL loads back
 * into the same view. shouldInterceptRequest first filters by request method and refreshes the
 * cache once through initOnce. It then checks whether the URL path is tracked and asks
 * WebRequestInterceptor for a response. If none comes back, it takes the base class result and
 * logs either that result's status and MIME type or an error with the URL. The cache and the
 * one-shot initialized flag are the only state, shared by all calls on one instance.
 * shouldOverrideUrlLoading loads URLs with either of two built prefixes directly into the view.
 */
package app.browser;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.log.Logger;
import app.resources.RemoteResourceCache;
import app.util3.WebRequestInterceptor;

/**
 * Each instance owns its own refresh flag, so a second client built over the same cache would
 * refresh it again on its own first matching request.
 */
public class ConsentWebViewClient extends WebViewClient {

    /**
     * Cache consulted for tracked paths and handed unchanged to WebRequestInterceptor; it is set
     * in the constructor but public, so a reassigned host is used by later requests.
     */
    public RemoteResourceCache host;
    /**
     * False until the first refresh returns; nothing shown resets it, so after one successful call
     * refresh does not run again on this instance.
     */
    public boolean initialized;

    public ConsentWebViewClient(RemoteResourceCache host) {
        this.host = host;
    }

    // Refreshes the host only on the first intercepted request.
    public final synchronized void initOnce() {
        // The flag is written only after refresh returns, so if refresh throws, the flag stays
        // false and the next matching request tries again.
        if (!initialized) {
            host.refresh();
            initialized = true;
        }
    }

    // MARK: - WebViewClient

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String method = request.getMethod();
        // Assembles a three-character string from XOR-derived char codes and compares it with the
        // request method, ignoring case. Any other method goes straight to the base handler
        // without touching the cache, and so does a null method, since equalsIgnoreCase(null) is
        // false.
        char[] methodChars = new char[3];
        methodChars[1] = (char) (0xffffb50a ^ 0xffffb54f);
        methodChars[0] = (char) (methodChars[1] ^ 2);
        methodChars[2] = (char) (methodChars[1] ^ 0x11);
        if (!new String(methodChars).intern().equalsIgnoreCase(method)) {
            return super.shouldInterceptRequest(view, request);
        }

        // Placed after the method check so that requests with other methods never trigger the
        // refresh, and before isTracked so the first lookup sees a refreshed host.
        initOnce();

        // Only the URL path takes part in the lookup, so scheme, host and query string do not
        // affect whether a request is tracked.
        String path = request.getUrl().getPath();
        if (!host.isTracked(path)) {
            return super.shouldInterceptRequest(view, request);
        }

        // Untracked paths never reach this call; a non-null response from the interceptor is
        // returned as is and skips all logging.
        WebResourceResponse webResourceResponse = WebRequestInterceptor.interceptRequest(host, request);
        if (webResourceResponse != null) {
            return webResourceResponse;
        }

        // try to fall back to another handler
        WebResourceResponse fallback = super.shouldInterceptRequest(view, request);
        // Builds the log tag from XOR-derived chars; it is computed before the branch because both
        // the debug and the error log use it.
        char[] tagChars = new char[17];
        tagChars[3] = (char) (0x59cf ^ 0x59bf);
        tagChars[11] = (char) (tagChars[3] ^ 0x33);
        tagChars[2] = (char) (tagChars[3] ^ 0x1c);
        tagChars[1] = (char) (tagChars[11] ^ 0x26);
        tagChars[15] = (char) (tagChars[2] ^ 2);
        tagChars[0] = (char) (tagChars[2] ^ 0x24);
        tagChars[5] = (char) (tagChars[1] ^ 0xb);
        tagChars[6] = (char) (tagChars[0] ^ 0x3c);
        tagChars[14] = (char) (tagChars[2] ^ 9);
        tagChars[7] = (char) (tagChars[0] ^ 0x3a);
        tagChars[12] = (char) (tagChars[15] ^ 2);
        tagChars[9] = (char) (tagChars[5] ^ 0xb);
        tagChars[8] = (char) (tagChars[15] ^ 0x39);
        tagChars[13] = (char) (tagChars[5] ^ 7);
        tagChars[16] = (char) (tagChars[6] ^ 0);
        tagChars[10] = (char) (tagChars[14] ^ 7);
        tagChars[4] = (char) (tagChars[0] ^ 0x2b);
        String tag = new String(tagChars).intern();
        if (fallback != null) {
            // With a fallback response, the debug message joins a fixed prefix,
            // request.toString(), a separator, the status code, a second separator and the MIME
            // type, each literal built from XOR-derived chars.
            char[] beforeRequestChars = new char[38];
            beforeRequestChars[36] = (char) (0xffffe19b ^ 0xffffe1ef);
            beforeRequestChars[20] = (char) (beforeRequestChars[36] ^ 0x11);
            beforeRequestChars[8] = (char) (beforeRequestChars[20] ^ 0x17);
            beforeRequestChars[21] = (char) (beforeRequestChars[8] ^ 0x1b);
            beforeRequestChars[14] = (char) (beforeRequestChars[21] ^ 0x1a);
            beforeRequestChars[26] = (char) (beforeRequestChars[8] ^ 0x14);
            beforeRequestChars[10] = (char) (beforeRequestChars[36] ^ 7);
            beforeRequestChars[33] = (char) (beforeRequestChars[21] ^ 0x1c);
            beforeRequestChars[3] = (char) (beforeRequestChars[33] ^ 3);
            beforeRequestChars[1] = (char) (beforeRequestChars[3] ^ 0x13);
            beforeRequestChars[16] = (char) (beforeRequestChars[1] ^ 0x45);
            beforeRequestChars[0] = (char) (beforeRequestChars[21] ^ 0x3e);
            beforeRequestChars[25] = (char) (beforeRequestChars[36] ^ 0x54);
            beforeRequestChars[24] = (char) (beforeRequestChars[14] ^ 0x17);
            beforeRequestChars[7] = (char) (beforeRequestChars[1] ^ 0x45);
            beforeRequestChars[2] = (char) (beforeRequestChars[3] ^ 0x14);
            beforeRequestChars[17] = (char) (beforeRequestChars[7] ^ 0x52);
            beforeRequestChars[32] = (char) (beforeRequestChars[33] ^ 4);
            beforeRequestChars[15] = (char) (beforeRequestChars[33] ^ 0x10);
            beforeRequestChars[19] = (char) (beforeRequestChars[26] ^ 5);
            beforeRequestChars[18] = (char) (beforeRequestChars[14] ^ 0x16);
            beforeRequestChars[28] = (char) (beforeRequestChars[2] ^ 0x10);
            beforeRequestChars[30] = (char) (beforeRequestChars[15] ^ 0x17);
            beforeRequestChars[35] = (char) (beforeRequestChars[14] ^ 0);
            beforeRequestChars[12] = (char) (beforeRequestChars[2] ^ 0xd);
            beforeRequestChars[5] = (char) (beforeRequestChars[28] ^ 0x17);
            beforeRequestChars[22] = (char) (beforeRequestChars[30] ^ 4);
            beforeRequestChars[11] = (char) (beforeRequestChars[18] ^ 0x15);
            beforeRequestChars[34] = (char) (beforeRequestChars[0] ^ 0x32);
            beforeRequestChars[27] = (char) (beforeRequestChars[0] ^ 0x38);
            beforeRequestChars[6] = (char) (beforeRequestChars[10] ^ 4);
            beforeRequestChars[4] = (char) (beforeRequestChars[17] ^ 0x1b);
            beforeRequestChars[23] = (char) (beforeRequestChars[17] ^ 0x17);
            beforeRequestChars[29] = (char) (beforeRequestChars[32] ^ 0x51);
            beforeRequestChars[9] = (char) (beforeRequestChars[11] ^ 0x15);
            beforeRequestChars[13] = (char) (beforeRequestChars[20] ^ 0xb);
            beforeRequestChars[37] = (char) (beforeRequestChars[20] ^ 0x48);
            beforeRequestChars[31] = (char) (beforeRequestChars[8] ^ 0x17);
            String beforeRequest = new String(beforeRequestChars).intern();
            String requestText = request.toString();
            char[] afterRequestChars = new char[8];
            afterRequestChars[7] = (char) (0xffffbd41 ^ 0xffffbd7b);
            afterRequestChars[3] = (char) (afterRequestChars[7] ^ 0x5b);
            afterRequestChars[1] = (char) (afterRequestChars[7] ^ 0x49);
            afterRequestChars[5] = (char) (afterRequestChars[7] ^ 0x4f);
            afterRequestChars[6] = (char) (afterRequestChars[7] ^ 0x49);
            afterRequestChars[4] = (char) (afterRequestChars[1] ^ 7);
            afterRequestChars[0] = (char) (afterRequestChars[5] ^ 0x55);
            afterRequestChars[2] = (char) (afterRequestChars[4] ^ 0);
            String afterRequest = new String(afterRequestChars).intern();
            int statusCode = fallback.getStatusCode();
            char[] afterStatusChars = new char[10];
            afterStatusChars[8] = (char) (0xffffa8b5 ^ 0xffffa8d0);
            afterStatusChars[3] = (char) (afterStatusChars[8] ^ 8);
            afterStatusChars[6] = (char) (afterStatusChars[3] ^ 0x14);
            afterStatusChars[5] = (char) (afterStatusChars[8] ^ 0x31);
            afterStatusChars[7] = (char) (afterStatusChars[5] ^ 0x24);
            afterStatusChars[9] = (char) (afterStatusChars[7] ^ 0x4a);
            afterStatusChars[1] = (char) (afterStatusChars[9] ^ 0x77);
            afterStatusChars[0] = (char) (afterStatusChars[5] ^ 0x74);
            afterStatusChars[4] = (char) (afterStatusChars[3] ^ 8);
            afterStatusChars[2] = (char) (afterStatusChars[0] ^ 0x49);
            Logger.debug(tag, beforeRequest + requestText + afterRequest + statusCode + new String(afterStatusChars).intern() + fallback.getMimeType());
        } else {
            // Without a fallback, an error is logged with a fixed prefix followed by the request
            // URL, and null is still returned below.
            char[] errorPrefixChars = new char[35];
            errorPrefixChars[4] = (char) (0xffffb6aa ^ 0xffffb6c3);
            errorPrefixChars[21] = (char) (errorPrefixChars[4] ^ 0x1b);
            errorPrefixChars[27] = (char) (errorPrefixChars[21] ^ 0);
            errorPrefixChars[7] = (char) (errorPrefixChars[4] ^ 0x49);
            errorPrefixChars[31] = (char) (errorPrefixChars[27] ^ 0x17);
            errorPrefixChars[15] = (char) (errorPrefixChars[4] ^ 0xc);
            errorPrefixChars[32] = (char) (errorPrefixChars[4] ^ 0x1a);
            errorPrefixChars[33] = (char) (errorPrefixChars[31] ^ 0x11);
            errorPrefixChars[6] = (char) (errorPrefixChars[31] ^ 0x12);
            errorPrefixChars[14] = (char) (errorPrefixChars[4] ^ 0x1a);
            errorPrefixChars[9] = (char) (errorPrefixChars[31] ^ 0);
            errorPrefixChars[12] = (char) (errorPrefixChars[6] ^ 0x18);
            errorPrefixChars[29] = (char) (errorPrefixChars[31] ^ 0x14);
            errorPrefixChars[16] = (char) (errorPrefixChars[31] ^ 0x45);
            errorPrefixChars[20] = (char) (errorPrefixChars[33] ^ 0x1b);
            errorPrefixChars[2] = (char) (errorPrefixChars[32] ^ 0x11);
            errorPrefixChars[10] = (char) (errorPrefixChars[4] ^ 0x1a);
            errorPrefixChars[24] = (char) (errorPrefixChars[9] ^ 0xa);
            errorPrefixChars[17] = (char) (errorPrefixChars[15] ^ 0);
            errorPrefixChars[26] = (char) (errorPrefixChars[4] ^ 0x49);
            errorPrefixChars[18] = (char) (errorPrefixChars[4] ^ 0x1b);
            errorPrefixChars[0] = (char) (errorPrefixChars[9] ^ 0x32);
            errorPrefixChars[28] = (char) (errorPrefixChars[20] ^ 0xa);
            errorPrefixChars[25] = (char) (errorPrefixChars[9] ^ 0x17);
            errorPrefixChars[30] = (char) (errorPrefixChars[31] ^ 0x10);
            errorPrefixChars[34] = (char) (errorPrefixChars[24] ^ 0x42);
            errorPrefixChars[3] = (char) (errorPrefixChars[2] ^ 0x14);
            errorPrefixChars[8] = (char) (errorPrefixChars[15] ^ 0x17);
            errorPrefixChars[23] = (char) (errorPrefixChars[15] ^ 3);
            errorPrefixChars[13] = (char) (errorPrefixChars[30] ^ 0x1b);
            errorPrefixChars[1] = (char) (errorPrefixChars[30] ^ 0x10);
            errorPrefixChars[11] = (char) (errorPrefixChars[32] ^ 3);
            errorPrefixChars[19] = (char) (errorPrefixChars[2] ^ 0x10);
            errorPrefixChars[22] = (char) (errorPrefixChars[27] ^ 0x52);
            errorPrefixChars[5] = (char) (errorPrefixChars[10] ^ 0x16);
            Logger.error(tag, new String(errorPrefixChars).intern() + request.getUrl());
        }
        // A null result leaves the WebView to load the resource itself, as WebViewClient defines
        // for a null response.
        return fallback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Two prefixes are built from XOR-derived chars; the nested checks act as an OR, so a URL
        // starting with either one skips the base handler.
        char[] firstPrefixChars = new char[8];
        firstPrefixChars[4] = (char) (0xffff92bd ^ 0xffff92ce);
        firstPrefixChars[0] = (char) (firstPrefixChars[4] ^ 0x1b);
        firstPrefixChars[1] = (char) (firstPrefixChars[4] ^ 7);
        firstPrefixChars[6] = (char) (firstPrefixChars[1] ^ 0x5b);
        firstPrefixChars[3] = (char) (firstPrefixChars[1] ^ 4);
        firstPrefixChars[2] = (char) (firstPrefixChars[3] ^ 4);
        firstPrefixChars[5] = (char) (firstPrefixChars[0] ^ 0x52);
        firstPrefixChars[7] = (char) (firstPrefixChars[0] ^ 0x47);
        if (!url.startsWith(new String(firstPrefixChars).intern())) {
            char[] secondPrefixChars = new char[7];
            secondPrefixChars[3] = (char) (0xfffff43b ^ 0xfffff44b);
            secondPrefixChars[6] = (char) (secondPrefixChars[3] ^ 0x5f);
            secondPrefixChars[0] = (char) (secondPrefixChars[6] ^ 0x47);
            secondPrefixChars[5] = (char) (secondPrefixChars[6] ^ 0);
            secondPrefixChars[1] = (char) (secondPrefixChars[5] ^ 0x5b);
            secondPrefixChars[2] = (char) (secondPrefixChars[1] ^ 0);
            secondPrefixChars[4] = (char) (secondPrefixChars[1] ^ 0x4e);
            if (!url.startsWith(new String(secondPrefixChars).intern())) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
        // Matching URLs are loaded into this same view with loadUrl and true is returned; URLs
        // with neither prefix get the base class answer instead.
        view.loadUrl(url);
        return true;
    }
}
