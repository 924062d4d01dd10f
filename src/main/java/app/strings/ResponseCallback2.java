package app.strings;

import java.util.Map;

/** Callback invoked when an asynchronous HTTP request completes. */
public interface ResponseCallback2 {

  /**
   * Called when the HTTP request finishes.
   *
   * @param tag identifies the request
   * @param statusCode HTTP response status code
   * @param error the error if the request failed
   * @param response the response body bytes
   * @param headers response headers
   */
  void onResult(String tag, int statusCode, Throwable error, byte[] response, Map headers);
}
