/*
 * Performs one HTTP request and hands the outcome to a ResponseListener. The constructor checks
 * the key, URL and listener. run opens the connection, applies timeouts and headers, then reads
 * the status, header fields and body. Once past the thread check, every path through run
 * disconnects any connection it opened and calls deliverResult exactly once.
 */
package app.strings;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcv;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class UrlFetchTask implements Runnable {
   public final String requestKey;
   public final NetworkHelper helper;
   public final URL url;
   public final Map headers;
   public final ResponseListener listener;

   /**
    * requestKey must be non-empty, and url and listener must be non-null, or the Preconditions
    * checks throw; headers may be null.
    */
   public UrlFetchTask(NetworkHelper helper, String requestKey, URL url, byte[] requestBody, Map requestHeaders, ResponseListener listener) {
      this.helper = helper;
      Preconditions.checkNotEmpty(requestKey);
      Preconditions.checkNotNull(url);
      Preconditions.checkNotNull(listener);
      this.url = url;
      this.listener = listener;
      this.requestKey = requestKey;
      this.headers = requestHeaders;
   }

   /**
    * The listener is not called inline here. The call, tagged with requestKey, is posted through
    * helper.zzl().
    */
   public final void deliverResult(int responseCode, Exception exception, byte[] body, Map headers) {
      this.helper.zzl().post(() -> this.listener.onResponse(this.requestKey, responseCode, exception, body, headers));
   }

   @Override
   public final void run() {
      // Throws before any network work if the calling thread fails the check, and no result is
      // delivered in that case.
      this.helper.checkOnWorkerThread();
      // These are the values reported when a failure comes before the response. A connect timeout,
      // for instance, yields onResponse(key, 0, exception, null, null).
      int responseCode = 0;
      Map<String, List<String>> responseHeaders = null;
      HttpURLConnection connection = null;
      byte[] body;
      try {
         char[] chars = new char[18];
         chars[1] = (char)(19889 ^ 19933);
         chars[15] = (char)(chars[1] ^ 9);
         chars[3] = (char)(chars[15] ^ 0);
         chars[12] = (char)(chars[1] ^ 30);
         chars[8] = (char)(chars[15] ^ 0);
         chars[14] = (char)(chars[15] ^ 8);
         chars[11] = (char)(chars[15] ^ 16);
         chars[4] = (char)(chars[14] ^ 3);
         chars[9] = (char)(chars[14] ^ 12);
         chars[6] = (char)(chars[8] ^ 72);
         chars[16] = (char)(chars[12] ^ 28);
         chars[7] = (char)(chars[11] ^ 24);
         chars[10] = (char)(chars[16] ^ 29);
         chars[17] = (char)(chars[4] ^ 26);
         chars[0] = (char)(chars[4] ^ 13);
         chars[5] = (char)(chars[14] ^ 25);
         chars[13] = (char)(chars[14] ^ 8);
         chars[2] = (char)(chars[7] ^ 4);
         // Opens the connection through zzcv.zza().zza, passing the URL and the string built
         // above.
         URLConnection urlConnection = zzcv.zza().zza(this.url, (new String(chars)).intern());
         // A connection that is not an HttpURLConnection becomes an IOException, so it takes the
         // same failure path as network errors.
         if (!(urlConnection instanceof HttpURLConnection)) {
            char[] messageChars = new char[32];
            messageChars[7] = (char)(27225 ^ 27181);
            messageChars[15] = (char)(messageChars[7] ^ 26);
            messageChars[8] = (char)(messageChars[15] ^ 1);
            messageChars[10] = (char)(messageChars[7] ^ 27);
            messageChars[12] = (char)(messageChars[7] ^ 0);
            messageChars[6] = (char)(messageChars[10] ^ 79);
            messageChars[16] = (char)(messageChars[12] ^ 84);
            messageChars[24] = (char)(messageChars[6] ^ 78);
            messageChars[17] = (char)(messageChars[6] ^ 104);
            messageChars[2] = (char)(messageChars[8] ^ 6);
            messageChars[22] = (char)(messageChars[7] ^ 23);
            messageChars[20] = (char)(messageChars[15] ^ 62);
            messageChars[26] = (char)(messageChars[15] ^ 11);
            messageChars[27] = (char)(messageChars[15] ^ 13);
            messageChars[31] = (char)(messageChars[15] ^ 0);
            messageChars[23] = (char)(messageChars[16] ^ 79);
            messageChars[1] = (char)(messageChars[23] ^ 14);
            messageChars[21] = (char)(messageChars[27] ^ 67);
            messageChars[28] = (char)(messageChars[21] ^ 84);
            messageChars[9] = (char)(messageChars[10] ^ 79);
            messageChars[11] = (char)(messageChars[8] ^ 13);
            messageChars[5] = (char)(messageChars[2] ^ 13);
            messageChars[4] = (char)(messageChars[8] ^ 10);
            messageChars[19] = (char)(messageChars[24] ^ 58);
            messageChars[18] = (char)(messageChars[9] ^ 116);
            messageChars[0] = (char)(messageChars[6] ^ 102);
            messageChars[13] = (char)(messageChars[24] ^ 15);
            messageChars[3] = (char)(messageChars[19] ^ 56);
            messageChars[29] = (char)(messageChars[24] ^ 7);
            messageChars[25] = (char)(messageChars[0] ^ 40);
            messageChars[30] = (char)(messageChars[1] ^ 14);
            messageChars[14] = (char)(messageChars[26] ^ 12);
            throw new IOException((new String(messageChars)).intern());
         }

         // Caching is off, connecting may take 60 s and reading 61 s. Redirects are not followed,
         // so a 3xx status is reported as it arrives.
         connection = (HttpURLConnection)urlConnection;
         connection.setDefaultUseCaches(false);
         connection.setConnectTimeout(60000);
         connection.setReadTimeout(61000);
         connection.setInstanceFollowRedirects(false);
         connection.setDoInput(true);
         // Keys and values are cast to String. A non-String entry throws ClassCastException, which
         // lands in the Throwable branch below.
         if (this.headers != null) {
            for (Object entry : this.headers.entrySet()) {
               Map.Entry header = (Map.Entry)entry;
               connection.setRequestProperty((String)header.getKey(), (String)header.getValue());
            }
         }
         // If getResponseCode fails, the code stays 0. If reading the body fails, the code and
         // headers already read are still reported.
         responseCode = connection.getResponseCode();
         responseHeaders = connection.getHeaderFields();
         body = NetworkHelper.readResponseBody(this.helper, connection);
      } catch (IOException ioException) {
         // connection is still null when opening failed, so it is disconnected only if it exists.
         if (connection != null) {
            connection.disconnect();
         }

         // IO failures are delivered with the exception and a null body, and they are not
         // rethrown.
         this.deliverResult(responseCode, ioException, (byte[])null, responseHeaders);
         return;
      } catch (Throwable throwable) {
         if (connection != null) {
            connection.disconnect();
         }

         // Any other throwable is still reported, with a null exception and body, before it is
         // rethrown to the caller of run.
         this.deliverResult(responseCode, (Exception)null, (byte[])null, responseHeaders);
         throw throwable;
      }

      // On the success path the connection is closed only after the body has been read, and the
      // body is then delivered with a null exception.
      connection.disconnect();
      this.deliverResult(responseCode, (Exception)null, body, responseHeaders);
   }
}
