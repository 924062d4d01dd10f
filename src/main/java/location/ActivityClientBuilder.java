/*
 * Builds the client object for an API: buildClient assembles a 20-character name from a char
 * table, interns it, and passes it to a new zzaz together with the context, the looper, both
 * connection callbacks and a ClientSettings made by createDefault for the context.
 */
package location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class ActivityClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings,
            Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Client name, XOR-chained from a seed character.
        char[] chars = new char[20];
        // The int sum stays below Integer.MAX_VALUE, so nothing wraps before the XOR, and the
        // (char) cast keeps only the low 16 bits; each later line reads a slot already set above
        // it, so reordering them would read a zero char instead.
        chars[2] = (char) (17812 ^ (49108719 - -1880354493 + 52));
        chars[1] = (char) (chars[2] ^ 23);
        chars[18] = (char) (chars[1] ^ 12);
        chars[19] = (char) (chars[2] ^ 26);
        chars[14] = (char) (chars[18] ^ 1);
        chars[10] = (char) (chars[2] ^ 17);
        chars[12] = (char) (chars[10] ^ 10);
        chars[4] = (char) (chars[10] ^ 19);
        chars[13] = (char) (chars[14] ^ 9);
        chars[16] = (char) (chars[10] ^ 17);
        chars[5] = (char) (chars[2] ^ 29);
        chars[9] = (char) (chars[19] ^ 28);
        chars[17] = (char) (chars[19] ^ 7);
        chars[6] = (char) (chars[14] ^ 26);
        chars[3] = (char) (chars[18] ^ 6);
        chars[11] = (char) (chars[19] ^ 13);
        chars[7] = (char) (chars[9] ^ 11);
        chars[0] = (char) (chars[3] ^ 8);
        chars[8] = (char) (chars[11] ^ 60);
        chars[15] = (char) (chars[7] ^ 16);
        // All 20 slots are assigned above, so the string holds no default zero characters.
        String rawName = new String(chars);
        String clientName = rawName.intern();
        ClientSettings defaultSettings = ClientSettings.createDefault(context);
        return new zzaz(context, looper, connectionCallbacks, connectionFailedListener, clientName, defaultSettings);
    }
}
