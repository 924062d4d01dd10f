/*
 * Builds the location API client as a zzaz. It passes the caller's context, looper, callbacks and
 * client settings together with a string that decodeChars rebuilds from a constant seed on every
 * call. The options argument is not used.
 */
package location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.location.zzaz;

public final class LocationClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
	@Override
	public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper,
			com.google.android.gms.common.internal.ClientSettings clientSettings, Object options,
			com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks,
			com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
		// The constant expression evaluates to 584222488. The char cast inside decodeChars keeps
		// only the low 16 bits of the XOR result.
		char[] chars = decodeChars(2101334323
				- 1517111778
				- 57);
		
		// intern() returns the canonical instance for this text, so repeated builds share one
		// String object.
		String decoded = new String(chars).intern();
		zzaz client = new zzaz(context, looper, connectionCallbacks, connectionFailedListener, decoded, clientSettings);
		return client;
	}
	
	// Rebuilds the characters of a string from the given seed via chained XORs
	private static char[] decodeChars(int seed) {
        // Each of the 16 slots is written exactly once. Every slot except chars[10] is derived
        // from a slot filled earlier, so reordering these statements would read a slot that still
        // holds '\0'.
        char[] chars = new char[16];
        // This is the only step that uses the seed, and every other character depends on it.
        chars[10] = (char)(seed
         ^ 34666);
        chars[11] = (char)(chars[10]
         ^ 4);
        chars[1] = (char)(chars[10]
         ^ 29);
        chars[6] = (char)(chars[11]
         ^ 25);
        chars[12] = (char)(chars[6]
         ^ 6);
        chars[2] = (char)(chars[10]
         ^ 17);
        chars[7] = (char)(chars[2]
         ^ 13);
        chars[13] = (char)(chars[7]
         ^ 13);
        chars[9] = (char)(chars[11]
         ^ 19);
        chars[5] = (char)(chars[10]
         ^ 27);
        chars[15] = (char)(chars[6]
         ^ 28);
        chars[14] = (char)(chars[2]
         ^ 6);
        chars[3] = (char)(chars[14]
         ^ 4);
        chars[0] = (char)(chars[5]
         ^ 5);
        chars[4] = (char)(chars[7]
         ^ 26);
        chars[8] = (char)(chars[2]
         ^ 48);
        return chars;
    }
}
