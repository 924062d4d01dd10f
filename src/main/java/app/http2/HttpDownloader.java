/*
 * Downloads one HTTPS URL into a file and sums up the outcome in a DownloadResult. download opens
 * the connection through the UrlFactory, adds one extra request header, and sends the caller's
 * headers. It then records the status, content type and encoding, and stores every response header
 * as JSON, with multiple values merged by join. Only a 2xx response streams its body into the
 * target file, passing it through GZIPInputStream when the encoding matches. Exceptions are logged
 * and turned into an unsuccessful result instead of being thrown. The private helpers rebuild the
 * constant strings for header names, log text and the default encoding from integer seeds.
 */
package app.http2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import io.sentry.instrumentation.file.SentryFileOutputStream;
import app.log.Logger;
import app.util3.DataUtils;
import app.util3.ListUtils;

public class HttpDownloader {
    /**
     * Turns the url string into the URL that download opens. The result of openConnection is cast
     * to HttpsURLConnection, so a connection that is not HTTPS throws ClassCastException, which is
     * caught and reported as a failed download.
     */
    public final UrlFactory urlProvider;

    public HttpDownloader(UrlFactory urlProvider) {
        this.urlProvider = urlProvider;
    }

    /**
     * Merges the values of one header into a single string, with a one-character separator between
     * them. A null or empty list gives "", and a single element comes back unchanged. For example,
     * ["a","b"] gives "a", then the separator, then "b".
     */
    public static String join(List<String> list) {
        if (ListUtils.isNullOrEmpty(list)) {
            return "";
        }

        // The first element seeds the builder, so a null first element throws
        // NullPointerException. A later null element is appended as the text "null".
        StringBuilder sb = new StringBuilder(list.get(0));
        for (int i = 1; i < list.size(); i++) {
            // The separator is rebuilt on every pass, and intern() makes each pass reuse the same
            // String instance.
            sb.append(new String(new char[]{(char) (0xffff985d ^ 0xffff9866)}).intern())
                    .append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * Never throws an exception out to the caller; failure is reported through the result's
     * success flag. The caller's headers map is changed, because an extra entry is put into it. A
     * null or unmodifiable map makes that put throw, so the download ends as a failed result.
     * targetFile is only created or overwritten for a 2xx response.
     */
    public DownloadResult download(String url,
                                   Map<String, String> headers,
                                   File targetFile) {
        // These strings are rebuilt on each call from seed expressions worked out right here, then
        // interned. compressionEncoding is used twice: as a request header value and as the marker
        // searched for in the response encoding.
        String logPrefix = new String(logPrefixChars(1035062302 + 983449476 + 91)).intern();
        String compressionEncoding = new String(compressionEncodingChars((0x5092530a ^ 0x4761d2a5) - 26)).intern();
        String logTag = new String(logTagChars((0x14cab262 ^ 0x10ab6281) - 97)).intern();

        // stays 404 when the request fails before a response code arrives
        int          responseCode = 404;
        // Both stay empty when the request fails before any response is read.
        String       location     = "";
        String       contentType  = "";
        // Declared outside the try so that the outer finally can close it on every exit path.
        FileOutputStream fileOutputStream = null;
        boolean      success      = false;
        // This default is replaced by the response's content encoding as soon as a response code
        // has been read.
        String       encoding     = new String(defaultEncodingChars(2125514875 - 2037039990 - 35)).intern();
        JSONObject   responseHeaders;

        // Created before the try, so a failed download still returns an empty JSON object and not
        // null.
        responseHeaders = new JSONObject();
        try {
            // Opening the connection does not send anything yet; the request goes out at
            // getResponseCode.
            HttpsURLConnection connection = (HttpsURLConnection) urlProvider.toUrl(url).openConnection();

            // Added to the caller's map so that the loop below sends it with the other headers. It
            // also replaces any value the caller gave under the same key.
            headers.put(new String(requestHeaderNameChars(30 - 466946111 ^ 0x9771bacf)).intern(), compressionEncoding);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }

            // This call sends the request. Request properties can't be set once the connection is
            // made, so the header loop has to run before it.
            responseCode = connection.getResponseCode();
            // getContentEncoding returns null when the response has no Content-Encoding header.
            // The isNotBlank check before decompressing allows for that.
            encoding = connection.getContentEncoding();
            contentType = connection.getContentType();

            Map<String, List<String>> headerFields = connection.getHeaderFields();
            for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                // Keeps every entry except one where both the key and the value are null.
                if (entry.getKey() != null || entry.getValue() != null) {
                    if (entry.getKey() == null) {
                        // A null key, which HttpURLConnection uses for the status line, is stored
                        // under the empty string.
                        responseHeaders.put("", join(entry.getValue()));
                    } else {
                        responseHeaders.put(entry.getKey(), join(entry.getValue()));
                        // One header, matched without regard to case, is stored with a fixed
                        // one-character value in place of the real one.
                        if (entry.getKey().equalsIgnoreCase(
                                new String(flaggedHeaderNameChars(278678900 + 479401305 - 45)).intern())) {
                            responseHeaders.put(entry.getKey(),
                                    new String(flaggedHeaderValueChars(-98 - 2075983723 ^ 0xc4ca821b)).intern());
                        }
                    }
                }
            }

            // This lookup uses the exact rebuilt name. Only the first value is used, and location
            // stays "" when the header is missing or has no values.
            List<String> locationHeaders = headerFields.get(
                    new String(locationHeaderChars(1443332289 - 430965648 + 43)).intern());
            if (ListUtils.isNotEmpty(locationHeaders)) {
                location = locationHeaders.get(0);
            }

            // The body is read only for codes 200 through 299 inclusive; other codes leave
            // targetFile untouched.
            if (responseCode >= 200 && responseCode < 300) {
                // If getInputStream throws, the inner finally is never reached; the outer catch
                // logs the exception.
                InputStream input = connection.getInputStream();
                try {
                    if (DataUtils.isNotBlank(encoding) && encoding.contains(compressionEncoding)) {
                        // Reassigning input means that the close below shuts both the decompressor
                        // and the underlying stream.
                        input = new GZIPInputStream(input);
                    }

                    // Opening the FileOutputStream creates targetFile or truncates it. The Sentry
                    // factory wraps the stream so that Sentry's file instrumentation can record
                    // the writes.
                    fileOutputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(targetFile), targetFile);

                    // The body is copied in blocks of up to 8192 bytes until read returns -1. Only
                    // the n bytes actually read are written each time.
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = input.read(buf)) != -1) {
                        fileOutputStream.write(buf, 0, n);
                    }
                } finally {
                    try {
                        // The nested finally means disconnect still runs even if close throws.
                        input.close();
                    } finally {
                        connection.disconnect();
                    }
                }
            }

            // Because && binds tighter than ||, this reads as (2xx) or 304. A 304 counts as
            // success even though nothing was written. A 200 whose body copy throws keeps
            // responseCode 200 but leaves success false.
            if (responseCode >= 200 && responseCode < 300 || responseCode == 304) {
                Logger.debug(logTag, new String(successLogPrefixChars(600833201 - 327395310 - 46)).intern()
                        + url
                        + new String(successLogSeparatorChars(-98 - 14227977 ^ 0xf922c435)).intern()
                        + headers);
                success = true;
            }
        } catch (UnknownHostException uhE) {
            // For an unknown host, only the exception message is logged, with no stack trace.
            Logger.error(logTag, logPrefix + url
                    + new String(errorLogSeparatorChars(533386102 - -702326931 + 56)).intern()
                    + uhE.getMessage());

        } catch (Exception e) {
            // Every other exception, including ClassCastException and IOException, is logged
            // together with its stack trace.
            Logger.error(logTag, logPrefix + url, e);
        } finally {
            // Runs on every exit path. On the 2xx path this closes the file stream after the copy
            // ends or fails, and fileOutputStream is still null on every other path.
            DataUtils.closeQuietly(fileOutputStream);
        }
        // Whatever was collected before any failure goes back to the caller. For example, a
        // timeout after the headers were read still returns the real status and headers, with
        // success false.
        return new DownloadResult(
                responseCode,
                responseHeaders,
                location,
                contentType,
                encoding,
                success);
    }

    // Each helper below rebuilds an encoded string from its seed.

    private char[] flaggedHeaderNameChars(int seed) {
        // Builds a 27-character array. Only chars[3] comes straight from the seed; each other slot
        // is the XOR of an earlier slot with a constant, so changing one constant also changes the
        // slots built from it.
        char[] chars = new char[27];
        chars[3] = (char) (0x62c5 ^ seed);
        chars[14] = (char) (chars[3] ^ 72);
        chars[10] = (char) (chars[3] ^ 17);
        chars[15] = (char) (chars[14] ^ 108);
        chars[0] = (char) (chars[10] ^ 53);
        chars[8] = (char) (chars[10] ^ 27);
        chars[26] = (char) (chars[8] ^ 1);
        chars[13] = (char) (chars[0] ^ 45);
        chars[24] = (char) (chars[13] ^ 11);
        chars[19] = (char) (chars[24] ^ 16);
        chars[5] = (char) (chars[26] ^ 29);
        chars[9] = (char) (chars[14] ^ 67);
        chars[4] = (char) (chars[5] ^ 0);
        chars[22] = (char) (chars[13] ^ 30);
        chars[12] = (char) (chars[4] ^ 28);
        chars[11] = (char) (chars[13] ^ 30);
        chars[1] = (char) (chars[15] ^ 34);
        chars[16] = (char) (chars[11] ^ 30);
        chars[21] = (char) (chars[16] ^ 35);
        chars[23] = (char) (chars[16] ^ 5);
        chars[18] = (char) (chars[15] ^ 46);
        chars[6] = (char) (chars[23] ^ 68);
        chars[17] = (char) (chars[1] ^ 15);
        chars[7] = (char) (chars[18] ^ 44);
        chars[20] = (char) (chars[22] ^ 95);
        chars[2] = (char) (chars[24] ^ 4);
        chars[25] = (char) (chars[23] ^ 0);
        return chars;
    }

    private char[] requestHeaderNameChars(int seed) {
        // Builds a 15-character array. chars[9] comes from the seed, and every other slot is
        // chained from it by XOR.
        char[] chars = new char[15];
        chars[9] = (char) (0x4d73 ^ seed);
        chars[4] = (char) (chars[9] ^ 19);
        chars[5] = (char) (chars[9] ^ 23);
        chars[0] = (char) (chars[4] ^ 49);
        chars[2] = (char) (chars[5] ^ 23);
        chars[13] = (char) (chars[4] ^ 30);
        chars[7] = (char) (chars[5] ^ 49);
        chars[8] = (char) (chars[5] ^ 26);
        chars[14] = (char) (chars[5] ^ 19);
        chars[6] = (char) (chars[9] ^ 78);
        chars[12] = (char) (chars[2] ^ 10);
        chars[1] = (char) (chars[8] ^ 13);
        chars[10] = (char) (chars[8] ^ 1);
        chars[11] = (char) (chars[1] ^ 7);
        chars[3] = (char) (chars[12] ^ 12);
        return chars;
    }

    private char[] logPrefixChars(int seed) {
        // Builds a 28-character array. chars[12] comes from the seed, and the other slots are
        // derived from it step by step.
        char[] chars = new char[28];
        chars[12] = (char) (0xb9c ^ seed);
        chars[24] = (char) (chars[12] ^ 2);
        chars[15] = (char) (chars[12] ^ 15);
        chars[14] = (char) (chars[15] ^ 7);
        chars[10] = (char) (chars[12] ^ 13);
        chars[0] = (char) (chars[12] ^ 36);
        chars[17] = (char) (chars[24] ^ 67);
        chars[25] = (char) (chars[12] ^ 4);
        chars[1] = (char) (chars[17] ^ 82);
        chars[6] = (char) (chars[12] ^ 5);
        chars[2] = (char) (chars[0] ^ 55);
        chars[26] = (char) (chars[24] ^ 89);
        chars[5] = (char) (chars[10] ^ 76);
        chars[13] = (char) (chars[14] ^ 13);
        chars[8] = (char) (chars[2] ^ 5);
        chars[20] = (char) (chars[13] ^ 23);
        chars[7] = (char) (chars[2] ^ 29);
        chars[3] = (char) (chars[10] ^ 3);
        chars[9] = (char) (chars[10] ^ 2);
        chars[23] = (char) (chars[26] ^ 72);
        chars[16] = (char) (chars[14] ^ 14);
        chars[4] = (char) (chars[2] ^ 0);
        chars[22] = (char) (chars[24] ^ 22);
        chars[27] = (char) (chars[12] ^ 65);
        chars[21] = (char) (chars[4] ^ 29);
        chars[11] = (char) (chars[16] ^ 8);
        chars[19] = (char) (chars[6] ^ 1);
        chars[18] = (char) (chars[17] ^ 82);
        return chars;
    }

    private char[] locationHeaderChars(int seed) {
        // Builds a 4-character array. Each slot is chars[3] XOR a small constant, and chars[3] is
        // the seed XOR a constant.
        char[] chars = new char[4];
        chars[3] = (char) (0x7d3b ^ seed);
        chars[1] = (char) (chars[3] ^ 19);
        chars[2] = (char) (chars[3] ^ 6);
        chars[0] = (char) (chars[3] ^ 2);
        return chars;
    }

    private char[] successLogSeparatorChars(int seed) {
        // Builds a 10-character array chained from chars[6], which is the only slot that depends
        // on the seed directly.
        char[] chars = new char[10];
        chars[6] = (char) (0x21d2 ^ seed);
        chars[5] = (char) (chars[6] ^ 23);
        chars[0] = (char) (chars[6] ^ 82);
        chars[2] = (char) (chars[6] ^ 23);
        chars[9] = (char) (chars[5] ^ 69);
        chars[7] = (char) (chars[5] ^ 22);
        chars[8] = (char) (chars[2] ^ 95);
        chars[1] = (char) (chars[9] ^ 72);
        chars[4] = (char) (chars[5] ^ 1);
        chars[3] = (char) (chars[1] ^ 9);
        return chars;
    }

    private char[] errorLogSeparatorChars(int seed) {
        // Builds a 3-character array, working back from chars[2] with the same constant, 42, at
        // each step.
        char[] chars = new char[3];
        chars[2] = (char) (0x7c61 ^ seed);
        chars[1] = (char) (chars[2] ^ 42);
        chars[0] = (char) (chars[1] ^ 42);
        return chars;
    }

    private char[] defaultEncodingChars(int seed) {
        // Builds a 5-character array chained from chars[4], which is derived from the seed.
        char[] chars = new char[5];
        chars[4] = (char) (0x4da ^ seed);
        chars[0] = (char) (chars[4] ^ 77);
        chars[3] = (char) (chars[4] ^ 21);
        chars[1] = (char) (chars[4] ^ 76);
        chars[2] = (char) (chars[0] ^ 19);
        return chars;
    }

    private char[] flaggedHeaderValueChars(int seed) {
        // Returns a single character: the seed XOR a constant, cut to its low 16 bits by the char
        // cast.
        return new char[]{(char) (0xffff8202 ^ seed)};
    }

    private char[] logTagChars(int seed) {
        // Builds a 9-character array chained from chars[5], which is derived from the seed.
        char[] chars = new char[9];
        chars[5] = (char) (0xffffd0f0 ^ seed);
        chars[4] = (char) (chars[5] ^ 22);
        chars[3] = (char) (chars[5] ^ 30);
        chars[6] = (char) (chars[5] ^ 60);
        chars[2] = (char) (chars[4] ^ 10);
        chars[0] = (char) (chars[5] ^ 22);
        chars[7] = (char) (chars[6] ^ 43);
        chars[8] = (char) (chars[7] ^ 17);
        chars[1] = (char) (chars[2] ^ 25);
        return chars;
    }

    private char[] compressionEncodingChars(int seed) {
        char[] chars = new char[4];
        // Builds a 4-character array. Each of the last three slots is chars[0] XOR a small
        // constant.
        chars[0] = (char) (0xffff81f2 ^ seed);
        chars[1] = (char) (chars[0] ^ 29);
        chars[3] = (char) (chars[0] ^ 23);
        chars[2] = (char) (chars[0] ^ 14);
        return chars;
    }

    private char[] successLogPrefixChars(int seed) {
        // Builds a 47-character array. chars[31] comes from the seed, and the other slots are
        // chained from it or from slots derived from it.
        char[] chars = new char[47];
        chars[31] = (char) (0x54fa ^ seed);
        chars[30] = (char) (chars[31] ^ 28);
        chars[6] = (char) (chars[30] ^ 0);
        chars[20] = (char) (chars[31] ^ 11);
        chars[1] = (char) (chars[20] ^ 17);
        chars[43] = (char) (chars[20] ^ 22);
        chars[25] = (char) (chars[31] ^ 7);
        chars[45] = (char) (chars[31] ^ 85);
        chars[28] = (char) (chars[20] ^ 22);
        chars[32] = (char) (chars[43] ^ 7);
        chars[27] = (char) (chars[6] ^ 83);
        chars[34] = (char) (chars[45] ^ 89);
        chars[35] = (char) (chars[45] ^ 95);
        chars[8] = (char) (chars[43] ^ 7);
        chars[23] = (char) (chars[32] ^ 85);
        chars[44] = (char) (chars[28] ^ 30);
        chars[21] = (char) (chars[6] ^ 22);
        chars[4] = (char) (chars[43] ^ 23);
        chars[41] = (char) (chars[35] ^ 69);
        chars[14] = (char) (chars[41] ^ 79);
        chars[0] = (char) (chars[34] ^ 48);
        chars[12] = (char) (chars[41] ^ 0);
        chars[15] = (char) (chars[28] ^ 5);
        chars[19] = (char) (chars[4] ^ 4);
        chars[5] = (char) (chars[1] ^ 6);
        chars[24] = (char) (chars[0] ^ 39);
        chars[17] = (char) (chars[32] ^ 25);
        chars[11] = (char) (chars[31] ^ 22);
        chars[10] = (char) (chars[25] ^ 4);
        chars[42] = (char) (chars[20] ^ 49);
        chars[40] = (char) (chars[28] ^ 26);
        chars[38] = (char) (chars[15] ^ 30);
        chars[2] = (char) (chars[11] ^ 26);
        chars[3] = (char) (chars[41] ^ 67);
        chars[26] = (char) (chars[45] ^ 95);
        chars[46] = (char) (chars[32] ^ 85);
        chars[39] = (char) (chars[17] ^ 24);
        chars[36] = (char) (chars[46] ^ 0);
        chars[29] = (char) (chars[28] ^ 23);
        chars[37] = (char) (chars[25] ^ 31);
        chars[16] = (char) (chars[42] ^ 59);
        chars[7] = (char) (chars[6] ^ 21);
        chars[18] = (char) (chars[39] ^ 27);
        chars[13] = (char) (chars[11] ^ 29);
        chars[33] = (char) (chars[3] ^ 17);
        chars[22] = (char) (chars[10] ^ 8);
        chars[9] = (char) (chars[6] ^ 31);
        return chars;
    }
}
