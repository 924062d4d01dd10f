/*
 * Reads a bundled asset into one string and checks whether a resource id resolves. readAsset
 * returns an empty string on a null context or an I/O failure, logging the failure through
 * Sentry's logcat adapter, and passes both stream layers to DataUtils.closeQuietly on every path.
 * hasResource turns a missing resource into false instead of an exception.
 */
package app.util3;

import android.content.Context;
import android.content.res.Resources;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class AssetUtils {

	public static String readAsset(Context context, String assetName) {
		if (context == null) {
			// With no context there are no assets to open, so an empty string is returned rather
			// than null.
			return new String().intern();
		}
		InputStream inputStream = null;
		BufferedReader reader = null;
		try {
			final StringBuilder builder = new StringBuilder();
			inputStream = context.getAssets().open(assetName);
			// InputStreamReader here uses the platform default charset, so an asset stored in
			// another encoding may decode differently.
			reader = new BufferedReader(new InputStreamReader(inputStream));
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine strips line terminators and none are added back, so an asset holding
				// "a", a newline, then "b" comes back as "ab".
				builder.append(line);
			}
			return builder.toString();
		}
		catch (IOException e) {
			// Log tag and message are assembled from obfuscated characters at runtime
			final char[] tagChars = new char[7];
			tagChars[0] = (char) (0x2ebc ^ 0x2edd);
			tagChars[2] = (char) (tagChars[0] ^ 0x15);
			tagChars[5] = (char) (tagChars[2] ^ 0);
			tagChars[1] = (char) (tagChars[0] ^ 0x12);
			tagChars[6] = (char) (tagChars[5] ^ 0x18);
			tagChars[4] = (char) (tagChars[1] ^ 0x26);
			tagChars[3] = (char) (tagChars[0] ^ 0x12);
			// The tag and message arrays are filled out of index order, each character derived
			// from one set earlier, so the assignment order must be kept when editing them.
			final String tag = new String(tagChars).intern();
			final char[] messageChars = new char[34];
			messageChars[4] = (char) (0x2ce5 ^ 0x2c97);
			messageChars[13] = (char) (messageChars[4] ^ 0x1b);
			messageChars[16] = (char) (messageChars[4] ^ 0x52);
			messageChars[31] = (char) (messageChars[13] ^ 7);
			messageChars[2] = (char) (messageChars[13] ^ 0x1b);
			messageChars[12] = (char) (messageChars[4] ^ 0x16);
			messageChars[15] = (char) (messageChars[2] ^ 0x15);
			messageChars[5] = (char) (messageChars[16] ^ 0);
			messageChars[0] = (char) (messageChars[16] ^ 0x65);
			messageChars[1] = (char) (messageChars[13] ^ 0x1b);
			messageChars[11] = (char) (messageChars[4] ^ 0x13);
			messageChars[32] = (char) (messageChars[5] ^ 0x54);
			messageChars[10] = (char) (messageChars[1] ^ 0x17);
			messageChars[8] = (char) (messageChars[31] ^ 0x4e);
			messageChars[29] = (char) (messageChars[12] ^ 0x10);
			messageChars[3] = (char) (messageChars[13] ^ 6);
			messageChars[27] = (char) (messageChars[4] ^ 0x1d);
			messageChars[14] = (char) (messageChars[8] ^ 0x4e);
			messageChars[7] = (char) (messageChars[12] ^ 0xa);
			messageChars[17] = (char) (messageChars[15] ^ 0x13);
			messageChars[18] = (char) (messageChars[11] ^ 9);
			messageChars[20] = (char) (messageChars[27] ^ 0x4f);
			messageChars[26] = (char) (messageChars[8] ^ 0x43);
			messageChars[28] = (char) (messageChars[4] ^ 0x1c);
			messageChars[22] = (char) (messageChars[4] ^ 0x1b);
			messageChars[9] = (char) (messageChars[16] ^ 0x52);
			messageChars[24] = (char) (messageChars[11] ^ 4);
			messageChars[21] = (char) (messageChars[18] ^ 0xe);
			messageChars[25] = (char) (messageChars[3] ^ 0x4f);
			messageChars[6] = (char) (messageChars[21] ^ 0xf);
			messageChars[33] = (char) (messageChars[4] ^ 1);
			messageChars[23] = (char) (messageChars[7] ^ 2);
			messageChars[19] = (char) (messageChars[28] ^ 0xb);
			messageChars[30] = (char) (messageChars[28] ^ 0xb);
			SentryLogcatAdapter.e(tag, new String(messageChars).intern(), e);
		}
		finally {
			// Runs after both the return and the catch; if open failed, inputStream and reader are
			// still null when handed over here.
			DataUtils.closeQuietly(inputStream);
			DataUtils.closeQuietly(reader);
		}
		return new String().intern();
	}


	public static boolean hasResource(Context context, int resourceId) {
		boolean hasResource = false;
		// Id 0 is never a valid Android resource id, so it goes straight to false without a
		// lookup.
		if (context != null && resourceId != 0) {
			try {
				if (context.getResources().getResourceName(resourceId) != null) {
					hasResource = true;
				}
			}
			catch (Resources.NotFoundException ignored) {
			}
		}
		return hasResource;
	}
}
