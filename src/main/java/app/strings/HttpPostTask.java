/*
 * Performs one HTTP exchange for a fixed URL. It opens a connection, applies fixed timeouts and
 * the optional headers, writes the optional encoded body, and then reads the status code, the
 * response headers and the response body. Once the try block is entered, each outcome posts one
 * UploadResult, carrying the tag and callback, through service.zzl(). The outcomes are success, an
 * IOException, or any other Throwable. The strings handed to the connection factory, the request
 * header pair and the log and error texts are rebuilt at run time by the private decodeString
 * methods from constant keys.
 */
package app.strings;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcv;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class HttpPostTask implements Runnable {

    public final HttpFetcher service;
    public final URL url;
    /**
     * Raw request body. run sends service.utils().encodeBody(body) rather than these bytes, so the
     * logged size and the sent length come from the encoded form.
     */
    public final byte[] body;
    public final ResponseCallback2 callback;
    public final String tag;
    /**
     * Raw map whose keys and values run casts to String when adding them as request properties.
     */
    public final Map headers;

    /**
     * Only tag, url and callback are validated: tag must be non-empty and the other two non-null,
     * or the Preconditions checks throw. body and headers may be null, which run treats as no body
     * and no extra headers. service is stored before the checks and is never checked.
     */
    public HttpPostTask(HttpFetcher service,
                 String tag,
                 URL url,
                 byte[] body,
                 Map headers,
                 ResponseCallback2 callback) {
        this.service = service;

        Preconditions.checkNotEmpty(tag);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(callback);

        this.url = url;
        this.body = body;
        this.callback = callback;
        this.tag = tag;
        this.headers = headers;
    }

    @Override
    public final void run() {
        // Built before the try so that both catch blocks can use it to log a failed stream close.
        // It is created even when the request succeeds.
        String closeErrorMessage = new String(decodeString4(172155091 - -435846171 - 20)).intern();
        // This call sits outside the try block, so if it throws, no result is posted to the
        // callback.
        service.checkState();

        OutputStream outputStream = null;
        HttpURLConnection conn = null;
        // These defaults stay at 0 and null when a failure happens before a response arrives, and
        // the failure results carry them as they are.
        int responseCode = 0;
        Map<String, List<String>> responseHeaders = null;
        byte[] responseBody = null;

        try {
            // The factory result must be an HttpURLConnection. Any other URLConnection becomes an
            // IOException that the first catch handles while conn is still null, so nothing gets
            // disconnected.
            URLConnection urlConnection = zzcv.zza().zza(url, new String(decodeString5(1703431545 - 1421830710 + 68)).intern());
            if (!(urlConnection instanceof HttpURLConnection)) {
                throw new IOException(new String(decodeString3(181764501 + 957287110 + 23)).intern());
            }
            conn = (HttpURLConnection) urlConnection;

            conn.setDefaultUseCaches(false);

            // Set the various timeouts.
            conn.setConnectTimeout(60000);
            // Values are in milliseconds: up to 60 s to connect and 61 s to wait on a read.
            conn.setReadTimeout(61000);

            // With redirects turned off, a 3xx reply is returned as it is, and its code is what
            // the result carries.
            conn.setInstanceFollowRedirects(false);
            conn.setDoInput(true);

            // Process the headers.
            if (headers != null) {
                for (Iterator<Map.Entry> it = headers.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = it.next();
                    // A non-String key or value throws ClassCastException, which lands in the
                    // Throwable catch: a result is posted and the exception is rethrown.
                    // addRequestProperty appends rather than replaces, so repeated names become
                    // extra values.
                    conn.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }

            // Now for the http body, if present.
            if (body != null) {
                byte[] payload = service.utils().encodeBody(body);
                // The log records the encoded payload size, which can differ from body.length.
                service.zzj().getVerboseLogger().logOne(new String(decodeString2(1597369925 - -308690078 + 4)).intern(), payload.length);

                conn.setDoOutput(true);
                conn.addRequestProperty(new String(decodeString1(1686972747 - 943031049 - 77)).intern(), new String(decodeString0((0x62d4e716 ^ 0x279f2b13) - 68)).intern());
                // The length is fixed to payload.length, and the single write below sends exactly
                // that many bytes.
                conn.setFixedLengthStreamingMode(payload.length);
                conn.connect();
                outputStream = conn.getOutputStream();
                outputStream.write(payload);
                // The stream is nulled right after closing so the catch blocks do not close it
                // again. It is non-null there only if a failure hits between getOutputStream and
                // this close.
                outputStream.close();
                outputStream = null;
            }

            // Make the request and peel out the results.
            responseCode = conn.getResponseCode();
            responseHeaders = conn.getHeaderFields();
            // If reading the body throws an IOException, responseCode and responseHeaders are
            // already set. For example, a 500 reply whose body cannot be read yields a result with
            // code 500, those headers, the exception and a null body.
            responseBody = HttpFetcher.readResponse(service, conn);


        } catch (IOException e) {
            // A failed close is only logged, with the tag passed through Logger.toSensitive, and
            // the original IOException is still the one reported.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                    service.zzj().getErrorLogger().logTwo(closeErrorMessage, Logger.toSensitive(tag), e2);
                }
            }

            if (conn != null) {
                conn.disconnect();
            }

            // Send a response as a result of the exception
            service.zzl().post(new UploadResult(tag,  // tag
                    callback,
                    responseCode,
                    e, // exception.
                    null, // no response body.
                    responseHeaders,  // response headers, maybe
                    null));

            // Returns without rethrowing, so an IOException reaches the outside only through the
            // posted result.
            return;
        } catch (Throwable e) {
            // Any other Throwable, such as a RuntimeException or an Error, is cleaned up the same
            // way, but the posted result carries no exception object.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                    service.zzj().getErrorLogger().logTwo(closeErrorMessage, Logger.toSensitive(tag), e2);
                }
            }

            if (conn != null) {
                conn.disconnect();
            }

            // Send a response as a result of the exception
            service.zzl().post(new UploadResult(tag,  // tag
                    callback,
                    responseCode,
                    null, // no exception.
                    null, // no response body.
                    responseHeaders,  // response headers, maybe
                    null
            ));

            // The Throwable is rethrown after the result is posted, so the callback still gets a
            // result and the thread running this task still sees the failure. Only unchecked types
            // can arrive here, because IOException is caught above.
            throw e;
        }

        // On success the connection is disconnected only after readResponse has finished with it.
        // The result then carries the body and no exception.
        conn.disconnect();

        // Provide the successful response.
        service.zzl().post(new UploadResult(tag,
                callback,
                responseCode,
                null, // no exception on a success.
                responseBody,
                responseHeaders,
                null
        ));
    }

    /**
     * Builds a four-char array by XOR. One slot is the key XORed with a constant, and every other
     * slot is XORed from a slot set earlier, so the order of the assignments matters. The result
     * is the header value added on the body path.
     */
    private static char[] decodeString0(int key) {
        char[] chars = new char[4];
        chars[3] = (char)(key ^ 0xffffcbb1);
        chars[1] = (char)(chars[3] ^ 0xa);
        chars[0] = (char)(chars[3] ^ 0x17);
        chars[2] = (char)(chars[0] ^ 0xe);
        return chars;
    }

    /**
     * Same chained-XOR scheme for 16 chars. It supplies the header name added on the body path.
     */
    private static char[] decodeString1(int key) {
        char[] chars = new char[16];
        chars[8] = (char)(key ^ 0xffffa5b0);
        chars[1] = (char)(chars[8] ^ 0x2a);
        chars[7] = (char)(chars[8] ^ 0x68);
        chars[9] = (char)(chars[7] ^ 0x43);
        chars[4] = (char)(chars[1] ^ 0xa);
        chars[10] = (char)(chars[7] ^ 0x4e);
        chars[14] = (char)(chars[9] ^ 0x0);
        chars[11] = (char)(chars[4] ^ 0xa);
        chars[15] = (char)(chars[1] ^ 0x8);
        chars[3] = (char)(chars[8] ^ 0x31);
        chars[6] = (char)(chars[7] ^ 0x59);
        chars[0] = (char)(chars[6] ^ 0x37);
        chars[13] = (char)(chars[8] ^ 0x2c);
        chars[5] = (char)(chars[4] ^ 0xb);
        chars[12] = (char)(chars[7] ^ 0x49);
        chars[2] = (char)(chars[4] ^ 0xb);
        return chars;
    }

    /**
     * Same scheme for 20 chars, used as the verbose log text paired with the payload length.
     */
    private static char[] decodeString2(int key) {
        char[] chars = new char[20];
        chars[5] = (char)(key ^ 0x2a83);
        chars[1] = (char)(chars[5] ^ 0x14);
        chars[17] = (char)(chars[5] ^ 0xd);
        chars[4] = (char)(chars[5] ^ 5);
        chars[0] = (char)(chars[17] ^ 0x3c);
        chars[19] = (char)(chars[4] ^ 4);
        chars[14] = (char)(chars[0] ^ 0x7b);
        chars[2] = (char)(chars[14] ^ 0x42);
        chars[16] = (char)(chars[5] ^ 0x17);
        chars[10] = (char)(chars[17] ^ 0xd);
        chars[8] = (char)(chars[2] ^ 0xb);
        chars[7] = (char)(chars[17] ^ 7);
        chars[15] = (char)(chars[1] ^ 0x50);
        chars[11] = (char)(chars[8] ^ 6);
        chars[12] = (char)(chars[10] ^ 0x10);
        chars[9] = (char)(chars[1] ^ 0x50);
        chars[18] = (char)(chars[0] ^ 0x2f);
        chars[13] = (char)(chars[5] ^ 5);
        chars[6] = (char)(chars[13] ^ 8);
        chars[3] = (char)(chars[11] ^ 0xe);
        return chars;
    }

    /**
     * Same scheme for 32 chars, used as the message of the IOException thrown for a connection
     * that is not HTTP.
     */
    private static char[] decodeString3(int key) {
        char[] chars = new char[32];
        chars[22] = (char)(key ^ 0xffff8c11);
        chars[4] = (char)(chars[22] ^ 6);
        chars[21] = (char)(chars[4] ^ 0x45);
        chars[31] = (char)(chars[22] ^ 0xd);
        chars[9] = (char)(chars[22] ^ 0x43);
        chars[11] = (char)(chars[31] ^ 0xc);
        chars[1] = (char)(chars[31] ^ 0xf);
        chars[7] = (char)(chars[21] ^ 0x54);
        chars[3] = (char)(chars[22] ^ 0xf);
        chars[8] = (char)(chars[22] ^ 0xc);
        chars[17] = (char)(chars[11] ^ 0x2a);
        chars[30] = (char)(chars[1] ^ 0xe);
        chars[10] = (char)(chars[7] ^ 0x1b);
        chars[27] = (char)(chars[22] ^ 0x0);
        chars[14] = (char)(chars[7] ^ 0x1d);
        chars[2] = (char)(chars[30] ^ 6);
        chars[23] = (char)(chars[8] ^ 0x0);
        chars[28] = (char)(chars[21] ^ 0x54);
        chars[5] = (char)(chars[9] ^ 0x44);
        chars[26] = (char)(chars[31] ^ 0xb);
        chars[16] = (char)(chars[5] ^ 0x44);
        chars[19] = (char)(chars[27] ^ 0x37);
        chars[0] = (char)(chars[21] ^ 0x66);
        chars[18] = (char)(chars[16] ^ 0x74);
        chars[20] = (char)(chars[0] ^ 0x16);
        chars[24] = (char)(chars[11] ^ 0xc);
        chars[15] = (char)(chars[8] ^ 0x1);
        chars[12] = (char)(chars[27] ^ 0x17);
        chars[25] = (char)(chars[30] ^ 0x1);
        chars[13] = (char)(chars[25] ^ 0xf);
        chars[6] = (char)(chars[30] ^ 0x4f);
        chars[29] = (char)(chars[20] ^ 0x39);
        return chars;
    }

    /**
     * Same scheme for 66 chars. The result becomes closeErrorMessage, which both catch blocks use.
     */
    private static char[] decodeString4(int key) {
        char[] chars = new char[66];
        chars[28] = (char)(key ^ 0x5cbe);
        chars[3] = (char)(chars[28] ^ 0xb);
        chars[15] = (char)(chars[28] ^ 0x30);
        chars[8] = (char)(chars[15] ^ 0x3b);
        chars[4] = (char)(chars[28] ^ 0x16);
        chars[60] = (char)(chars[3] ^ 0x4f);
        chars[51] = (char)(chars[8] ^ 0x1b);
        chars[29] = (char)(chars[51] ^ 0x54);
        chars[6] = (char)(chars[8] ^ 0xc);
        chars[38] = (char)(chars[29] ^ 0x4e);
        chars[10] = (char)(chars[3] ^ 0x6);
        chars[57] = (char)(chars[4] ^ 0x13);
        chars[41] = (char)(chars[57] ^ 0x15);
        chars[58] = (char)(chars[3] ^ 0x2);
        chars[27] = (char)(chars[6] ^ 0x6);
        chars[20] = (char)(chars[51] ^ 0x1b);
        chars[30] = (char)(chars[15] ^ 0x4);
        chars[13] = (char)(chars[3] ^ 0x4f);
        chars[40] = (char)(chars[57] ^ 0x2);
        chars[45] = (char)(chars[13] ^ 0x0);
        chars[21] = (char)(chars[3] ^ 0x2);
        chars[31] = (char)(chars[40] ^ 0x2c);
        chars[53] = (char)(chars[6] ^ 0x10);
        chars[35] = (char)(chars[45] ^ 0x43);
        chars[43] = (char)(chars[6] ^ 0xc);
        chars[49] = (char)(chars[31] ^ 0x3f);
        chars[0] = (char)(chars[49] ^ 0x35);
        chars[61] = (char)(chars[43] ^ 0xe);
        chars[5] = (char)(chars[27] ^ 0x45);
        chars[48] = (char)(chars[53] ^ 0x7);
        chars[56] = (char)(chars[10] ^ 0xc);
        chars[44] = (char)(chars[51] ^ 0x1a);
        chars[64] = (char)(chars[56] ^ 0x2c);
        chars[59] = (char)(chars[61] ^ 0x4f);
        chars[14] = (char)(chars[21] ^ 0x25);
        chars[2] = (char)(chars[53] ^ 0x1);
        chars[25] = (char)(chars[0] ^ 0x36);
        chars[55] = (char)(chars[60] ^ 0x52);
        chars[33] = (char)(chars[35] ^ 0x37);
        chars[32] = (char)(chars[60] ^ 0x73);
        chars[23] = (char)(chars[30] ^ 0x22);
        chars[18] = (char)(chars[44] ^ 0x4e);
        chars[1] = (char)(chars[18] ^ 0x52);
        chars[36] = (char)(chars[3] ^ 0x0);
        chars[22] = (char)(chars[10] ^ 0x19);
        chars[54] = (char)(chars[32] ^ 0x27);
        chars[63] = (char)(chars[57] ^ 0x11);
        chars[39] = (char)(chars[61] ^ 0x4);
        chars[17] = (char)(chars[29] ^ 0x70);
        chars[19] = (char)(chars[23] ^ 0x11);
        chars[50] = (char)(chars[2] ^ 0x7);
        chars[11] = (char)(chars[1] ^ 0x1c);
        chars[46] = (char)(chars[10] ^ 0x6);
        chars[47] = (char)(chars[3] ^ 0x1a);
        chars[34] = (char)(chars[56] ^ 0x45);
        chars[42] = (char)(chars[34] ^ 0x49);
        chars[24] = (char)(chars[36] ^ 0xa);
        chars[65] = (char)(chars[20] ^ 0xb);
        chars[9] = (char)(chars[60] ^ 0x53);
        chars[12] = (char)(chars[46] ^ 0x8);
        chars[16] = (char)(chars[36] ^ 0x3b);
        chars[62] = (char)(chars[4] ^ 0x2);
        chars[52] = (char)(chars[35] ^ 0x43);
        chars[37] = (char)(chars[47] ^ 0x1b);
        chars[26] = (char)(chars[32] ^ 0x20);
        chars[7] = (char)(chars[33] ^ 0x38);
        return chars;
    }

    /**
     * Same scheme for 18 chars, passed with the URL to the connection factory.
     */
    private static char[] decodeString5(int key) {
        char[] chars = new char[18];
        chars[16] = (char)(key ^ 0xffffe3e9);
        chars[10] = (char)(chars[16] ^ 0x1d);
        chars[5] = (char)(chars[16] ^ 0x1a);
        chars[2] = (char)(chars[16] ^ 0x7);
        chars[9] = (char)(chars[5] ^ 0x15);
        chars[8] = (char)(chars[10] ^ 0x16);
        chars[1] = (char)(chars[9] ^ 0xd);
        chars[4] = (char)(chars[8] ^ 0xb);
        chars[14] = (char)(chars[5] ^ 0x19);
        chars[0] = (char)(chars[5] ^ 0x17);
        chars[6] = (char)(chars[4] ^ 0x43);
        chars[11] = (char)(chars[2] ^ 0x1c);
        chars[15] = (char)(chars[9] ^ 0x4);
        chars[7] = (char)(chars[15] ^ 0x8);
        chars[12] = (char)(chars[9] ^ 0x13);
        chars[17] = (char)(chars[11] ^ 0x1);
        chars[13] = (char)(chars[8] ^ 0x0);
        chars[3] = (char)(chars[7] ^ 0x8);
        return chars;
    }
}
