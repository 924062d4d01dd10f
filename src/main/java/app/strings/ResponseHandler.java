/*
 * Adapts a result callback into a call to handleResponse on the manager, binding an event name and
 * listener that are fixed at construction.
 */
package app.strings;

import java.util.Map;

public final class ResponseHandler implements ResponseCallback2 {
  public final String eventName;
  public final EventRecord2 listener;
  public final StringDecoder manager;

  public ResponseHandler(StringDecoder manager, String eventName, EventRecord2 listener) {
    this.eventName = eventName;
    this.listener = listener;
    this.manager = manager;
  }

  @Override
  public final void onResult(String url, int statusCode, Throwable exception, byte[] response, Map headers) {
    // Forwards the status, exception and body bytes; the URL and headers are not passed on.
    this.manager.handleResponse(this.eventName, statusCode, exception, response, this.listener);
  }
}
