/*
 * Single-method callback that receives a URL string, status code, throwable, response bytes and a
 * header map.
 */
package app.strings;

import java.util.Map;

public abstract interface ResponseListener
{
  public abstract void onResponse(String url, int statusCode, Throwable exception, byte[] response, Map headers);
}
