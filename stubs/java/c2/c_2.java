// Stand-in for the security library's MasterKey (renamed c_2, with its Builder b_2 and KeyScheme
// c_3): an AES-256 key made once for the app and kept in a private no-backup file, where the
// Android Keystore would keep it.
package c2;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class c_2 {

    private static final String KEY_FILE = "_androidx_security_master_key_";

    final SecretKey key;

    private c_2(SecretKey key) {
        this.key = key;
    }

    public enum c_3 {
        AES256_GCM
    }

    /** The builder: b sets the key scheme, a builds the key. */
    public static final class b_2 {
        private final Context context;
        private c_3 keyScheme;

        public b_2(Context context) {
            this.context = context.getApplicationContext();
        }

        public b_2 b(c_3 keyScheme) {
            this.keyScheme = keyScheme;
            return this;
        }

        public c_2 a() throws GeneralSecurityException, IOException {
            File file = new File(context.getNoBackupFilesDir(), KEY_FILE);
            synchronized (c_2.class) {
                if (!file.exists()) {
                    KeyGenerator generator = KeyGenerator.getInstance("AES");
                    generator.init(256);
                    Files.write(file.toPath(), generator.generateKey().getEncoded());
                }
                return new c_2(new SecretKeySpec(Files.readAllBytes(file.toPath()), "AES"));
            }
        }
    }
}
