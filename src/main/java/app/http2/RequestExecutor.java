/*
 * Contract: sends an HttpRequest and returns its HttpResponse.
 */
package app.http2;

public interface RequestExecutor {
    HttpResponse execute(HttpRequest request);

}
