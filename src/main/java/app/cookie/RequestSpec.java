/*
 * Describes one request: its method, its target Uri, and headers derived from a given list.
 */
package app.cookie;

import android.net.Uri;

import java.util.List;

public interface RequestSpec {
    List getHeaders(List headers);

    HttpMethod getMethod();

    Uri getUrl();
}
