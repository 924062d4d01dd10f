/*
 * Contract: sends header and parameter maps and returns an HttpResponse.
 */
package app.http2;

public interface HttpExecutor2 {
    HttpResponse execute(RequestData request);
}
