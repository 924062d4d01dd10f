/*
 * Raw header and parameter maps for HttpExecutor2, stored without copying.
 */
package app.http2;

import java.util.Map;

public class RequestData {
    public final Map headers;
    public final Map params;

    public RequestData(
            Map headers,
            Map params) {
        this.headers = headers;
        this.params = params;
    }
}
