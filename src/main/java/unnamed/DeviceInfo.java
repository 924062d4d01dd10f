/*
 * Captures, at construction, the app's first signing certificate as a wrapped byte buffer, along
 * with the Build brand, model and serial.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.nio.ByteBuffer;

/**
 * The app's signing certificate (payload, hashed by RootDetector.loadFrom) and the device's
 * brand, model and serial.
 */
public final class DeviceInfo {
    public static final Object lock = new Object();

    public final ByteBuffer payload;
    public final String brand;
    public final String model;
    public final String serial;

    @SuppressWarnings("deprecation")
    public DeviceInfo(Context context) {
        // Starts empty, so a failed lookup or an app with no signatures still yields a zero-length
        // payload rather than null.
        byte[] certificate = new byte[0];
        try {
            // GET_SIGNATURES is deprecated, hence the suppression above. Only the first signer is
            // kept, and any failure is logged instead of thrown.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                certificate = signatures[0].toByteArray();
            }
        } catch (Exception e) {
            DefaultLocales.getLogger("DeviceInfo").error("signature", e);
        }
        payload = ByteBuffer.wrap(certificate);
        brand = Build.BRAND;
        model = Build.MODEL;
        serial = Build.SERIAL;
    }
}
