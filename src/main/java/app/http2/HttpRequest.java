/*
 * Describes one outgoing request: method, URL, headers, body and timeout, all set once in the
 * constructor and exposed through public fields and matching getters.
 */
package app.http2;

import java.util.Map;

public class HttpRequest {
        public final HttpMethod method;
        public final String url;
        /**
         * Raw Map, so key and value types are unchecked. The reference is stored as given, so
         * later changes by the caller show through.
         */
        public final Map headers;
        public final String body;
        public final int timeout;

        public HttpRequest(HttpMethod method, String url, Map headers, String body, int timeout)
        {
            this.method = method;
            this.url = url;
            this.headers = headers;
            this.body = body;
            this.timeout = timeout;
        }

        public String getBody() {
            return body;
        }

        public Map getHeaders() {
            return headers;
        }

        public HttpMethod getMethod() {
            return method;
        }

        public int getTimeout() {
            return timeout;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Only two methods exist, so a request can't be marked as anything other than POST or GET.
         */
        public enum HttpMethod {
            POST, GET
        }
    }
