/*
 * Sends one HTTP request on its own thread to a fixed base address followed by a caller-supplied
 * string, and reports the outcome through a StatusPendingResult. enqueue returns an
 * already-completed result with status code 4 for a null string. Otherwise it builds the task,
 * starts a new Thread running it, and hands back the pending result that run completes later. run
 * assembles the base address, one request header and several log messages from char arrays, opens
 * the connection, and maps a 200 reply to RESULT_SUCCESS and any other reply or caught exception
 * to RESULT_INTERNAL_ERROR. The shared logger is created once in the static initializer.
 */
package signin;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import com.google.android.gms.common.logging.Logger;

// The strings in this class are assembled from XOR-encoded characters at runtime.
public final class UrlPingTask implements Runnable {
    /**
     * Created once by the static block and shared by every instance; run logs the response code at
     * info level and failures at error level.
     */
    public static final Logger logger;
    /**
     * Holds the string returned by Preconditions.checkNotEmpty, so a null or empty value never
     * reaches run.
     */
    public final String url;
    /**
     * Created without a client and completed by the last statement of run with whichever Status
     * that run settled on.
     */
    public final StatusPendingResult pendingResult;

    static {
        // The Logger gets no prefixes, only the tag assembled below.
        String[] prefixes = new String[0];
        // Each element is the XOR of a constant with a seed or with an element filled earlier, so
        // the assignments must keep their order: moving a line above the one that fills the
        // element it reads would read the default zero char and change the tag.
        char[] nameChars = new char[21];
        nameChars[15] = (char) (0x8f3 ^ 0x881);
        nameChars[4] = (char) (nameChars[15] ^ 0x19);
        nameChars[3] = (char) (nameChars[15] ^ 0x1d);
        nameChars[17] = (char) (nameChars[3] ^ 0x1b);
        nameChars[0] = (char) (nameChars[17] ^ 0x26);
        nameChars[12] = (char) (nameChars[4] ^ 0x24);
        nameChars[5] = (char) (nameChars[17] ^ 0x11);
        nameChars[1] = (char) (nameChars[0] ^ 0x37);
        nameChars[8] = (char) (nameChars[3] ^ 0xc);
        nameChars[20] = (char) (nameChars[0] ^ 0x3c);
        nameChars[13] = (char) (nameChars[20] ^ 0x1e);
        // XOR with 0 copies element 5 unchanged.
        nameChars[9] = (char) (nameChars[5] ^ 0);
        nameChars[6] = (char) (nameChars[17] ^ 0x35);
        nameChars[16] = (char) (nameChars[0] ^ 0x33);
        nameChars[19] = (char) (nameChars[6] ^ 0x2e);
        nameChars[14] = (char) (nameChars[16] ^ 4);
        nameChars[2] = (char) (nameChars[9] ^ 0x13);
        nameChars[7] = (char) (nameChars[6] ^ 0x22);
        nameChars[18] = (char) (nameChars[5] ^ 0xc);
        nameChars[10] = (char) (nameChars[2] ^ 5);
        nameChars[11] = (char) (nameChars[6] ^ 0x32);
        // intern returns the pooled instance, so equal tags share one String object.
        logger = new Logger(new String(nameChars).intern(), prefixes);
    }

    /**
     * Returns at once in both branches; for a non-null string the caller must wait on or listen to
     * the returned result, which is set from the worker thread.
     */
    public static PendingResult enqueue(String str) {
        // A null string starts no thread and yields an already-completed result whose Status
        // carries code 4.
        if (str == null) {
            return PendingResults.immediatePendingResult(new Status(4), null);
        }
        // The constructor rejects an empty string, so "" throws here on the caller's thread
        // instead of producing a failed result.
        UrlPingTask task = new UrlPingTask(str);
        // A new Thread is started for each call; nothing pools or joins it, and it ends when run
        // returns.
        new Thread(task).start();
        return task.pendingResult;
    }

    /**
     * The value from Preconditions.checkNotEmpty is what run() appends to the request URL.
     */
    public UrlPingTask(String str) {
        // checkNotEmpty rejects both null and empty input, so the null check in enqueue only
        // chooses a status-4 result over an exception for null.
        this.url = Preconditions.checkNotEmpty(str);
        // With a null client the result stands alone; its status arrives only through setResult at
        // the end of run.
        this.pendingResult = new StatusPendingResult((GoogleApiClient) null);
    }

    /**
     * Blocking; calling it directly instead of through enqueue performs the network request on the
     * caller's thread.
     */
    @Override
    public final void run() {
        // Stays RESULT_INTERNAL_ERROR for a non-200 reply and for any caught exception; only a 200 reply
        // replaces it.
        Status status = Status.RESULT_INTERNAL_ERROR;
        // Declared outside the try so the finally block can disconnect whatever connection was
        // opened, even when a later step throws.
        HttpURLConnection httpURLConnection = null;
        try {
            // The fixed base address is 50 chars; the instance url is concatenated after it, so
            // url must carry everything that follows the fixed part.
            char[] urlChars = new char[50];
            // Seed element: both constants are sign-extended ints, and the cast to char keeps only
            // the low 16 bits of their XOR. Every later element depends on seeds or elements set
            // above it.
            urlChars[37] = (char) (0xffff8e86 ^ 0xffff8ef4);
            urlChars[16] = (char) (urlChars[37] ^ 0x5c);
            urlChars[14] = (char) (urlChars[16] ^ 0x5a);
            urlChars[10] = (char) (urlChars[16] ^ 0x4d);
            urlChars[48] = (char) (urlChars[16] ^ 0x40);
            urlChars[2] = (char) (urlChars[16] ^ 0x5a);
            urlChars[22] = (char) (urlChars[37] ^ 0x17);
            urlChars[1] = (char) (urlChars[10] ^ 0x17);
            urlChars[34] = (char) (urlChars[14] ^ 0x1c);
            urlChars[4] = (char) (urlChars[10] ^ 0x10);
            urlChars[45] = (char) (urlChars[1] ^ 0x1b);
            urlChars[12] = (char) (urlChars[16] ^ 0x5b);
            urlChars[40] = (char) (urlChars[2] ^ 0x1b);
            urlChars[44] = (char) (urlChars[48] ^ 0x1a);
            urlChars[31] = (char) (urlChars[10] ^ 2);
            // XOR with 0 copies element 40; element 18 below copies element 19 the same way.
            urlChars[30] = (char) (urlChars[40] ^ 0);
            urlChars[0] = (char) (urlChars[44] ^ 0x1c);
            urlChars[36] = (char) (urlChars[44] ^ 0x5b);
            urlChars[29] = (char) (urlChars[31] ^ 0x4e);
            urlChars[25] = (char) (urlChars[22] ^ 0xa);
            urlChars[33] = (char) (urlChars[31] ^ 0x15);
            urlChars[38] = (char) (urlChars[45] ^ 0xa);
            urlChars[49] = (char) (urlChars[33] ^ 0x49);
            urlChars[11] = (char) (urlChars[31] ^ 0xe);
            urlChars[7] = (char) (urlChars[1] ^ 0x5b);
            urlChars[43] = (char) (urlChars[44] ^ 0x4b);
            urlChars[20] = (char) (urlChars[0] ^ 0xf);
            urlChars[35] = (char) (urlChars[2] ^ 0x46);
            urlChars[5] = (char) (urlChars[36] ^ 0x15);
            urlChars[32] = (char) (urlChars[29] ^ 0x5a);
            urlChars[15] = (char) (urlChars[5] ^ 0x49);
            urlChars[19] = (char) (urlChars[48] ^ 1);
            urlChars[39] = (char) (urlChars[48] ^ 0x18);
            urlChars[8] = (char) (urlChars[10] ^ 2);
            urlChars[6] = (char) (urlChars[2] ^ 0x5b);
            urlChars[3] = (char) (urlChars[49] ^ 0x4d);
            urlChars[41] = (char) (urlChars[11] ^ 4);
            urlChars[27] = (char) (urlChars[25] ^ 0x40);
            urlChars[21] = (char) (urlChars[2] ^ 0x18);
            urlChars[13] = (char) (urlChars[2] ^ 0x1a);
            urlChars[42] = (char) (urlChars[39] ^ 0x13);
            urlChars[17] = (char) (urlChars[31] ^ 6);
            urlChars[24] = (char) (urlChars[44] ^ 0x17);
            urlChars[9] = (char) (urlChars[13] ^ 0xd);
            urlChars[23] = (char) (urlChars[42] ^ 0x4b);
            urlChars[28] = (char) (urlChars[8] ^ 0xe);
            urlChars[18] = (char) (urlChars[19] ^ 0);
            urlChars[46] = (char) (urlChars[17] ^ 0xc);
            urlChars[26] = (char) (urlChars[40] ^ 2);
            urlChars[47] = (char) (urlChars[27] ^ 0x4a);
            // A malformed combined address throws MalformedURLException, an IOException, and lands
            // in the first catch; a non-HTTP connection fails the cast and lands in the general
            // catch. openConnection does not contact the server yet.
            httpURLConnection = (HttpURLConnection) new URL(new String(urlChars).intern() + this.url).openConnection();
            // The 12-char header name and the 33-char value below are built the same way and must
            // be set before getResponseCode, because setRequestProperty throws
            // IllegalStateException once the connection is made.
            char[] keyChars = new char[12];
            keyChars[6] = (char) (0x34c6 ^ 0x34b2);
            keyChars[2] = (char) (keyChars[6] ^ 0x1a);
            keyChars[0] = (char) (keyChars[2] ^ 0x2d);
            keyChars[1] = (char) (keyChars[6] ^ 0x1b);
            keyChars[3] = (char) (keyChars[6] ^ 0);
            keyChars[5] = (char) (keyChars[0] ^ 0x2d);
            keyChars[9] = (char) (keyChars[1] ^ 0x16);
            keyChars[11] = (char) (keyChars[1] ^ 0xa);
            keyChars[4] = (char) (keyChars[0] ^ 0x26);
            keyChars[8] = (char) (keyChars[5] ^ 0x3a);
            keyChars[10] = (char) (keyChars[4] ^ 0x15);
            keyChars[7] = (char) (keyChars[2] ^ 0x43);
            String headerName = new String(keyChars).intern();
            // valueChars[20] seeds the header value; elements 3, 24 and 29 copy other elements
            // through XOR with 0.
            char[] valueChars = new char[33];
            valueChars[20] = (char) (0xffffae29 ^ 0xffffae5b);
            valueChars[19] = (char) (valueChars[20] ^ 0x1d);
            valueChars[7] = (char) (valueChars[19] ^ 0x1b);
            valueChars[24] = (char) (valueChars[20] ^ 0);
            valueChars[2] = (char) (valueChars[20] ^ 2);
            valueChars[5] = (char) (valueChars[2] ^ 0x13);
            valueChars[21] = (char) (valueChars[24] ^ 0x1f);
            valueChars[23] = (char) (valueChars[2] ^ 5);
            valueChars[4] = (char) (valueChars[20] ^ 0x1b);
            valueChars[0] = (char) (valueChars[19] ^ 0xe);
            valueChars[12] = (char) (valueChars[21] ^ 0x15);
            valueChars[15] = (char) (valueChars[23] ^ 2);
            valueChars[29] = (char) (valueChars[19] ^ 0);
            valueChars[16] = (char) (valueChars[23] ^ 2);
            valueChars[11] = (char) (valueChars[7] ^ 0x5b);
            valueChars[26] = (char) (valueChars[12] ^ 0x1d);
            valueChars[25] = (char) (valueChars[0] ^ 0xd);
            valueChars[22] = (char) (valueChars[16] ^ 0x5a);
            valueChars[18] = (char) (valueChars[2] ^ 0x16);
            valueChars[6] = (char) (valueChars[29] ^ 0xe);
            valueChars[10] = (char) (valueChars[20] ^ 0x1c);
            valueChars[1] = (char) (valueChars[22] ^ 0x5d);
            valueChars[9] = (char) (valueChars[22] ^ 0x42);
            valueChars[27] = (char) (valueChars[25] ^ 2);
            valueChars[31] = (char) (valueChars[20] ^ 0x17);
            valueChars[30] = (char) (valueChars[27] ^ 0xa);
            valueChars[14] = (char) (valueChars[11] ^ 0x58);
            valueChars[8] = (char) (valueChars[10] ^ 7);
            valueChars[17] = (char) (valueChars[14] ^ 0x5a);
            valueChars[3] = (char) (valueChars[25] ^ 0);
            valueChars[28] = (char) (valueChars[1] ^ 0x13);
            valueChars[13] = (char) (valueChars[25] ^ 0x41);
            valueChars[32] = (char) (valueChars[2] ^ 0x14);
            // Adds the header to this single request only; nothing is stored for later requests.
            httpURLConnection.setRequestProperty(headerName, new String(valueChars).intern());
            // getResponseCode sends the request and waits for the reply, returning -1 when the
            // reply is not valid HTTP.
            int responseCode = httpURLConnection.getResponseCode();
            // Only exactly 200 counts as success: a 204 or a 302 reply leaves status at
            // RESULT_INTERNAL_ERROR.
            if (responseCode == 200) {
                status = Status.RESULT_SUCCESS;
            } else {
                // Builds a 24-char message that is logged at error level only for replies other
                // than 200.
                char[] failChars = new char[24];
                failChars[17] = (char) (0xffffecbc ^ 0xffffecdd);
                failChars[2] = (char) (failChars[17] ^ 0);
                failChars[19] = (char) (failChars[17] ^ 2);
                failChars[3] = (char) (failChars[2] ^ 3);
                failChars[21] = (char) (failChars[17] ^ 0x12);
                failChars[10] = (char) (failChars[21] ^ 1);
                failChars[13] = (char) (failChars[3] ^ 0xd);
                failChars[0] = (char) (failChars[21] ^ 0x26);
                failChars[6] = (char) (failChars[17] ^ 0x41);
                failChars[12] = (char) (failChars[21] ^ 5);
                failChars[7] = (char) (failChars[2] ^ 0x15);
                failChars[9] = (char) (failChars[0] ^ 0x75);
                failChars[11] = (char) (failChars[9] ^ 0x45);
                failChars[5] = (char) (failChars[10] ^ 0x17);
                failChars[18] = (char) (failChars[7] ^ 0x17);
                failChars[14] = (char) (failChars[9] ^ 0x4b);
                failChars[1] = (char) (failChars[13] ^ 1);
                failChars[16] = (char) (failChars[19] ^ 0x43);
                failChars[15] = (char) (failChars[17] ^ 4);
                failChars[22] = (char) (failChars[17] ^ 0x12);
                failChars[8] = (char) (failChars[14] ^ 4);
                failChars[4] = (char) (failChars[16] ^ 0x4c);
                failChars[20] = (char) (failChars[17] ^ 4);
                failChars[23] = (char) (failChars[13] ^ 0x4e);
                // The message is passed alone, with no appended detail; the numeric code follows
                // in the info line below.
                logger.e(new String(failChars).intern());
            }
            // Runs for both branches, so a 200 reply also logs an info line: the 15-char prefix
            // followed by the code, for example the prefix then 404.
            char[] codeChars = new char[15];
            codeChars[7] = (char) (0x7df5 ^ 0x7d90);
            codeChars[13] = (char) (codeChars[7] ^ 0x5f);
            codeChars[4] = (char) (codeChars[13] ^ 0x55);
            codeChars[14] = (char) (codeChars[13] ^ 0x1a);
            codeChars[1] = (char) (codeChars[4] ^ 0xa);
            codeChars[12] = (char) (codeChars[4] ^ 0xa);
            codeChars[0] = (char) (codeChars[12] ^ 0x37);
            codeChars[8] = (char) (codeChars[13] ^ 0x1a);
            codeChars[11] = (char) (codeChars[7] ^ 1);
            codeChars[2] = (char) (codeChars[12] ^ 0x16);
            codeChars[3] = (char) (codeChars[1] ^ 0x15);
            codeChars[9] = (char) (codeChars[13] ^ 0x79);
            codeChars[10] = (char) (codeChars[13] ^ 0x55);
            codeChars[6] = (char) (codeChars[13] ^ 0x49);
            codeChars[5] = (char) (codeChars[3] ^ 0x1e);
            logger.i(new String(codeChars).intern() + responseCode);
        } catch (IOException e) {
            // The 34-char prefix is followed by e.toString(), which gives the exception class and
            // message.
            char[] ioChars = new char[34];
            ioChars[5] = (char) (0xffffe328 ^ 0xffffe34d);
            ioChars[30] = (char) (ioChars[5] ^ 0x16);
            ioChars[8] = (char) (ioChars[30] ^ 0x1a);
            ioChars[6] = (char) (ioChars[30] ^ 3);
            ioChars[9] = (char) (ioChars[5] ^ 0xa);
            ioChars[33] = (char) (ioChars[5] ^ 0x45);
            ioChars[31] = (char) (ioChars[33] ^ 0x53);
            ioChars[15] = (char) (ioChars[8] ^ 7);
            ioChars[20] = (char) (ioChars[15] ^ 1);
            ioChars[25] = (char) (ioChars[15] ^ 0x4e);
            ioChars[13] = (char) (ioChars[25] ^ 0x48);
            ioChars[18] = (char) (ioChars[25] ^ 0x45);
            ioChars[1] = (char) (ioChars[9] ^ 0x20);
            ioChars[3] = (char) (ioChars[9] ^ 0x17);
            ioChars[27] = (char) (ioChars[30] ^ 0x10);
            ioChars[12] = (char) (ioChars[20] ^ 0x18);
            ioChars[29] = (char) (ioChars[20] ^ 0xa);
            ioChars[4] = (char) (ioChars[30] ^ 0x10);
            ioChars[23] = (char) (ioChars[15] ^ 0);
            ioChars[10] = (char) (ioChars[33] ^ 0x4e);
            ioChars[24] = (char) (ioChars[6] ^ 0x17);
            ioChars[0] = (char) (ioChars[27] ^ 0x2a);
            ioChars[16] = (char) (ioChars[23] ^ 0x4e);
            ioChars[22] = (char) (ioChars[30] ^ 0x1a);
            ioChars[17] = (char) (ioChars[30] ^ 1);
            ioChars[7] = (char) (ioChars[9] ^ 0x1b);
            ioChars[19] = (char) (ioChars[17] ^ 4);
            ioChars[32] = (char) (ioChars[27] ^ 0x59);
            ioChars[26] = (char) (ioChars[4] ^ 2);
            ioChars[28] = (char) (ioChars[7] ^ 0x17);
            ioChars[2] = (char) (ioChars[16] ^ 0x65);
            ioChars[21] = (char) (ioChars[4] ^ 8);
            ioChars[14] = (char) (ioChars[16] ^ 0x45);
            ioChars[11] = (char) (ioChars[25] ^ 0);
            // The empty Object array passes no format arguments to the logger.
            logger.e(new String(ioChars).intern() + e.toString(), new Object[0]);
        } catch (Exception e2) {
            // The 32-char prefix is built like the others and followed by e2.toString().
            char[] errorChars = new char[32];
            errorChars[13] = (char) (0x3915 ^ 0x397b);
            errorChars[9] = (char) (errorChars[13] ^ 0x4e);
            errorChars[25] = (char) (errorChars[9] ^ 0x43);
            errorChars[11] = (char) (errorChars[9] ^ 0x48);
            errorChars[19] = (char) (errorChars[9] ^ 0x4b);
            errorChars[14] = (char) (errorChars[13] ^ 0x4e);
            errorChars[31] = (char) (errorChars[25] ^ 0x43);
            errorChars[24] = (char) (errorChars[11] ^ 9);
            errorChars[6] = (char) (errorChars[19] ^ 2);
            errorChars[3] = (char) (errorChars[9] ^ 0x45);
            errorChars[4] = (char) (errorChars[13] ^ 0x1e);
            errorChars[16] = (char) (errorChars[31] ^ 0x45);
            errorChars[10] = (char) (errorChars[4] ^ 7);
            errorChars[7] = (char) (errorChars[31] ^ 0x4f);
            errorChars[17] = (char) (errorChars[24] ^ 0x17);
            errorChars[30] = (char) (errorChars[13] ^ 0x54);
            errorChars[18] = (char) (errorChars[16] ^ 0xa);
            errorChars[0] = (char) (errorChars[14] ^ 0x65);
            errorChars[15] = (char) (errorChars[11] ^ 0x1a);
            errorChars[5] = (char) (errorChars[14] ^ 0x54);
            errorChars[28] = (char) (errorChars[7] ^ 0x1c);
            errorChars[8] = (char) (errorChars[24] ^ 0xf);
            errorChars[23] = (char) (errorChars[25] ^ 0x43);
            errorChars[27] = (char) (errorChars[23] ^ 0x45);
            errorChars[20] = (char) (errorChars[4] ^ 0x19);
            errorChars[2] = (char) (errorChars[17] ^ 0x15);
            errorChars[29] = (char) (errorChars[8] ^ 0x1d);
            errorChars[22] = (char) (errorChars[4] ^ 0x17);
            errorChars[12] = (char) (errorChars[8] ^ 0xb);
            errorChars[1] = (char) (errorChars[8] ^ 0x16);
            errorChars[26] = (char) (errorChars[25] ^ 0);
            errorChars[21] = (char) (errorChars[6] ^ 7);
            logger.e(new String(errorChars).intern() + e2.toString(), new Object[0]);
        } finally {
            // Null only when the failure happened before openConnection returned a connection.
            if (httpURLConnection != null) {
                // Releases the connection after the response code has been read; the response body
                // is never read.
                httpURLConnection.disconnect();
            }
        }
        // Runs after the connection is released, so listeners see the status only once the request
        // has fully finished; reached after a 200 reply, any other reply, or a caught exception.
        this.pendingResult.setResult(status);
    }
}
