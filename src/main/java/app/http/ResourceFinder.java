/*
 * Looks up a resource by URL and returns its HttpResponse.
 */
package app.http;

import app.http2.HttpResponse;

public interface ResourceFinder {
    HttpResponse findResource(String url);
}
