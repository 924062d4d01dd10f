/*
 * Two URL schemes. getAll returns a new array of both, in declaration order, on each call.
 */
package app.cookie;

public enum UrlScheme {
    HTTP,
    HTTPS;

    public static UrlScheme[] getAll() {
        UrlScheme[] items = new UrlScheme[2];
        items[0] = HTTP;
        items[1] = HTTPS;
        return items;
    }
}
