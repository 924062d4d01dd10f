/*
 * Helper bound to a MeasurementContext that offers two network utilities. One reads a whole HTTP
 * response body into memory. The other asks the platform connectivity service whether an active,
 * connected network exists, and requires the base class to be initialized first.
 */
package app.strings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class NetworkHelper extends BaseBundleHelper {

    public NetworkHelper(MeasurementContext measurementContext) {
        super(measurementContext);
    }

    /**
     * The helper argument is not used, so this gives the same result as readAllBytes.
     */
    public static byte[] readBody(NetworkHelper helper, HttpURLConnection httpURLConnection) throws IOException {
        return readAllBytes(httpURLConnection);
    }

    public static byte[] readAllBytes(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            // Each read takes at most 1024 bytes, and the loop ends when read returns -1 at end of
            // stream. For example, a 3000-byte body needs at least three reads: 1024, 1024 and
            // 952.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read > 0) {
                    byteArrayOutputStream.write(bArr, 0, read);
                } else {
                    byte[] toByteArray = byteArrayOutputStream.toByteArray();
                    inputStream.close();
                    return toByteArray;
                }
            }
        } catch (Throwable th) {
            // getInputStream can throw before the stream is assigned, for example on an HTTP error
            // status. The null check skips closing in that case, and the original error is
            // rethrown.
            if (inputStream != null) {
                inputStream.close();
            }
            throw th;
        }
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    public final boolean isNetworkConnected() {
        // Runs the base class's initialization check before the context is used.
        requireInitialized();
        Context context = zza();
        char[] cs = new char[12];
        cs[10] = (char) (0x39da ^ 0x39ae);
        cs[2] = (char) (cs[10] ^ 0x1a);
        cs[6] = (char) (cs[10] ^ 0);
        cs[0] = (char) (cs[6] ^ 0x17);
        cs[9] = (char) (cs[6] ^ 0x1d);
        cs[7] = (char) (cs[6] ^ 0x1d);
        cs[1] = (char) (cs[7] ^ 6);
        cs[4] = (char) (cs[9] ^ 0xc);
        cs[5] = (char) (cs[7] ^ 0xa);
        cs[11] = (char) (cs[4] ^ 0x1c);
        cs[8] = (char) (cs[11] ^ 0xf);
        cs[3] = (char) (cs[11] ^ 0x17);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(new String(cs).intern());
        NetworkInfo networkInfo;
        // A missing manager leaves networkInfo null, just as the SecurityException path does, and
        // a null networkInfo makes the method return false below.
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
                // Treated as having no connection
                networkInfo = null;
            }
        } else {
            networkInfo = null;
        }
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        return true;
    }
}
