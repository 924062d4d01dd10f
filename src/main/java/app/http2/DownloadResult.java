/*
 * Final-field holder for one download's outcome: status code, response headers as JSON, first
 * redirect location, content type, content encoding and a success flag.
 */
package app.http2;

import org.json.JSONObject;

public class DownloadResult {
    public final int statusCode;
    public final JSONObject headers;
    public final String location;
    public final String contentType;
    public final String encoding;
    /**
     * HttpDownloader sets this for a 2xx or 304 status with no exception; any other code, or any
     * exception, leaves it false.
     */
    public final boolean success;

    public DownloadResult(
            int statusCode,
            JSONObject headers,
            String location,
            String contentType,
            String encoding,
            boolean success) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.location = location;
        this.contentType = contentType;
        this.encoding = encoding;
        this.success = success;
    }
}
