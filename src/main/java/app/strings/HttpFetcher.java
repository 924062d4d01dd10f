/*
 * Checks network connectivity, queues HTTP requests on a dispatcher, and reads a connection's
 * whole response body into a byte array. The connectivity check looks up the system connectivity
 * service and reports true only when an active network exists and reports itself connected.
 * sendRequest must be called on the expected thread after initialization; it rejects a null URL,
 * body or callback and hands all of its arguments, with this fetcher, to an HttpPostTask on the
 * dispatcher.
 */
package app.strings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.common.internal.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Sends HTTP requests and checks network connectivity. */
public final class HttpFetcher extends SingleInitComponent {
  public HttpFetcher(StringDecoder app) {
    super(app);
  }

  /**
   * Checks whether the device is currently connected to the network.
   *
   * @return true if an active, connected network is available
   */
  public final boolean isNetworkConnected() {
    requireInitialized();
    Context context = getContext();
    // The service name passed to getSystemService is assembled character by character at run time
    // and interned.
    char[] chars = new char[12];
    chars[11] = (char) (0xffffdf47 ^ 0xffffdf3e);
    chars[2] = (char) (chars[11] ^ 0x17);
    chars[7] = (char) (chars[2] ^ 7);
    chars[4] = (char) (chars[11] ^ 0x1c);
    chars[3] = (char) (chars[4] ^ 0xb);
    chars[1] = (char) (chars[3] ^ 1);
    chars[5] = (char) (chars[4] ^ 6);
    chars[10] = (char) (chars[3] ^ 0x1a);
    chars[6] = (char) (chars[10] ^ 0);
    chars[9] = (char) (chars[6] ^ 0x1d);
    chars[8] = (char) (chars[5] ^ 0x15);
    chars[0] = (char) (chars[2] ^ 0xd);
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
        new String(chars).intern());
    NetworkInfo networkInfo = null;
    // A missing ConnectivityManager and a SecurityException both leave networkInfo null, so the
    // method returns false in either case.
    try {
      networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
    } catch (SecurityException e) {
      // Treated as no network.
    }
    return networkInfo != null && networkInfo.isConnected();
  }

  /** Queues an HTTP request for the given URL on the worker thread. */
  public final void sendRequest(
      String dir, URL url, byte[] rawData, Map checksum, ResponseCallback2 callback) {
    ensureThread();
    requireInitialized();
    Preconditions.checkNotNull(url);
    Preconditions.checkNotNull(rawData);
    Preconditions.checkNotNull(callback);
    // The request runs later on the dispatcher and this method returns at once; the checksum map
    // is passed on without a null check.
    getDispatcher().execute(new HttpPostTask(this, dir, url, rawData, checksum, callback));
  }

  @Override
  public final boolean onInitialize() {
    return false;
  }

  /** Reads the whole response body of the connection. */
  public static byte[] readResponseBody(HttpFetcher fetcher, HttpURLConnection connection)
      throws IOException {
    return readStream(connection);
  }

  private static byte[] readStream(HttpURLConnection urlConnection) throws IOException {
    InputStream inputStream = null;
    try {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      inputStream = urlConnection.getInputStream();
      byte[] buffer = new byte[1024];
      while (true) {
        // read returns -1 at end of stream; the loop also stops on 0, and each chunk of up to 1024
        // bytes is appended in order.
        int bytesRead = inputStream.read(buffer);
        if (bytesRead <= 0) {
          break;
        }
        byteArrayOutputStream.write(buffer, 0, bytesRead);
      }
      return byteArrayOutputStream.toByteArray();
    } finally {
      // Only the input stream is closed here, also when reading throws; the connection is not
      // disconnected by this method.
      if (inputStream != null) {
        inputStream.close();
      }
    }
  }
}
