/*
 * Holds a completed response: the status code, the body text and a raw header map, all stored as
 * passed in.
 */
package app.http2;

import java.util.Map;

public class HttpResponse {
    public final int statusCode;
    public final String body;
    public final Map headers;

    public HttpResponse(int statusCode, String body, Map headers) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
    }

    public String getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * These constants are boxed Integer values. Comparing one with an int unboxes it, but ==
     * between two Integer objects compares their identity.
     */
    public interface StatusCodes {
        Integer statusOk = 200;
        Integer notModified = 304;
        Integer badRequest = 400;
        Integer unauthorized = 401;
        Integer statusCode441 = 441;
        Integer statusCode443 = 443;
    }
}
