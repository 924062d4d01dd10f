package app.util3;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.resources.RemoteResourceCache;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers a web view's request from the resource cache, which downloads the resource when its copy
 * is missing or stale. Null when the cache has nothing, so the web view loads it itself.
 */
public abstract class WebRequestInterceptor {

    public static WebResourceResponse interceptRequest(RemoteResourceCache cache, WebResourceRequest request) {
        String url = request.getUrl().toString();
        String key = request.getUrl().getPath();
        Map params = new HashMap();
        if (request.getRequestHeaders() != null) {
            params.putAll(request.getRequestHeaders());
        }
        InputStream data = cache.fetch(url, key, null, params);
        if (data == null) {
            return null;
        }
        String contentType = cache.hashKey(key, null);
        String mimeType = DataUtils.isBlank(contentType) ? "text/html" : contentType.split(";")[0].trim();
        WebResourceResponse response = new WebResourceResponse(mimeType, "UTF-8", data);
        response.setResponseHeaders(cache.readMap(key, null));
        return response;
    }
}
