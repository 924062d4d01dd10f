/*
 * Adapts a response callback to StringDecoder.handleUploadResponse, passing along the tag and sink
 * list given at construction.
 */
package app.strings;

import java.util.List;
import java.util.Map;

public final class ResponseCallback implements ResponseCallback2 {
    public final StringDecoder owner;
    public final String tag;
    public final List sinks;

    public ResponseCallback(StringDecoder owner, String tag, List sinks) {
        this.tag = tag;
        this.sinks = sinks;
        this.owner = owner;
    }

    @Override
    public final void onResult(String name, int status, Throwable error, byte[] body, Map headers) {
        // The name and headers are dropped, and the first argument is always true.
        owner.handleUploadResponse(true, status, error, body, tag, sinks);
    }
}
