/*
 * Wraps java.net.URL construction; malformed strings throw MalformedURLException to the caller.
 */
package app.http2;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlFactory {

    public URL toUrl(String urlString) throws MalformedURLException {
        return new URL(urlString);
    }

}
