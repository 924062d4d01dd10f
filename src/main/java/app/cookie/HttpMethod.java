/*
 * Two request methods. getAll returns a new array of both, in declaration order, on each call.
 */
package app.cookie;

public enum HttpMethod {
    GET,
    POST;

    public static HttpMethod[] getAll() {
        HttpMethod[] items = new HttpMethod[2];
        items[0] = GET;
        items[1] = POST;
        return items;
    }
}
