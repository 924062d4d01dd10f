/*
 * Holds one snapshot of app-level settings. The constructor keeps the application context and the
 * session id. When a zzdt config is given, it copies that config's fields into the public fields
 * and reads one boolean from the config's bundle into bundleFlag. Without a config, every field
 * keeps its default, and collectionEnabled stays true.
 */
package app.strings;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdt;

public final class AppInfo {
    public String origin;
    public String appVersion;
    public String gmpAppId;
    /**
     * Starts as true in the constructor and changes only when a config supplies its own value.
     */
    public boolean collectionEnabled;
    public long creationTime;
    public String appInstanceId;
    public zzdt remoteConfig;
    public final Context appContext;
    /**
     * Boxed so that null can mean the flag was never read: it stays null when no config is given
     * or the config has no bundle.
     */
    public Boolean bundleFlag;
    public Long sessionId;

    public AppInfo(Context context, zzdt remoteConfig, Long sessionId) {
        this.collectionEnabled = true;
        // Each check throws NullPointerException on null, so a null context, or a context with no
        // application context, fails before appContext is assigned.
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.sessionId = sessionId;
        if (remoteConfig != null) {
            this.remoteConfig = remoteConfig;
            this.origin = remoteConfig.zzf;
            this.appVersion = remoteConfig.zze;
            this.gmpAppId = remoteConfig.zzd;
            this.collectionEnabled = remoteConfig.zzc;
            this.creationTime = remoteConfig.zzb;
            this.appInstanceId = remoteConfig.zzh;
            Bundle bundle = remoteConfig.zzg;
            if (bundle != null) {
                // The bundle key is assembled one character at a time. Slot 18 is set from
                // constants, and each of the other 27 slots is XORed from a slot filled on an
                // earlier line, so these statements must keep their order.
                char[] chars = new char[28];
                chars[18] = (char) (0x6b2c ^ 0x6b59);
                chars[11] = (char) (chars[18] ^ 28);
                chars[2] = (char) (chars[11] ^ 29);
                chars[0] = (char) (chars[18] ^ 17);
                chars[4] = (char) (chars[18] ^ 54);
                chars[5] = (char) (chars[0] ^ 11);
                chars[9] = (char) (chars[0] ^ 7);
                chars[7] = (char) (chars[18] ^ 25);
                chars[21] = (char) (chars[5] ^ 42);
                chars[27] = (char) (chars[5] ^ 11);
                chars[6] = (char) (chars[9] ^ 15);
                chars[1] = (char) (chars[27] ^ 5);
                chars[26] = (char) (chars[4] ^ 38);
                chars[23] = (char) (chars[2] ^ 21);
                chars[10] = (char) (chars[0] ^ 16);
                chars[13] = (char) (chars[26] ^ 11);
                chars[8] = (char) (chars[0] ^ 1);
                chars[16] = (char) (chars[27] ^ 2);
                chars[15] = (char) (chars[7] ^ 9);
                chars[14] = (char) (chars[4] ^ 7);
                chars[24] = (char) (chars[6] ^ 14);
                chars[3] = (char) (chars[11] ^ 8);
                chars[20] = (char) (chars[23] ^ 21);
                chars[12] = (char) (chars[11] ^ 6);
                chars[25] = (char) (chars[2] ^ 24);
                chars[22] = (char) (chars[18] ^ 27);
                chars[17] = (char) (chars[7] ^ 13);
                chars[19] = (char) (chars[7] ^ 0);
                // getBoolean falls back to true when the key is absent, so a bundle without that
                // key gives Boolean.TRUE, never null.
                this.bundleFlag = Boolean.valueOf(bundle.getBoolean(new String(chars).intern(), true));
            }
        }
    }
}
