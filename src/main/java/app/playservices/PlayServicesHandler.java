/*
 * Dispatches messages on the looper passed to the superclass: the creating thread's looper, or the
 * main looper when that thread has none. A message with what 1 reads the client status from
 * PlayServicesAvailability when the message is handled. It posts an error notification only for
 * user-resolvable statuses. Any other what value builds a text prefix and a tag from char codes,
 * appends the what value, and passes both to n1_2.f. The application context is stored, so the
 * handler does not keep the caller's context.
 */
package app.playservices;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.base.zau;

import io.sentry.android.core.n1_2;

public final class PlayServicesHandler
		extends zau
{
	public final PlayServicesAvailability service;
	public final Context appContext;

	public PlayServicesHandler(
			final PlayServicesAvailability service,
			final Context context
	)
	{
		// Looper.myLooper() is null on threads that never prepared a looper, and the main looper
		// is used there.
		super(
				Looper.myLooper() == null
						? Looper.getMainLooper()
						: Looper.myLooper()
		);
		this.service = service;
		appContext = context.getApplicationContext();
	}

	@Override
	public final void handleMessage(final Message message)
	{
		switch(message.what) {
			case 1: {
				final int connectionStatus = this.service.getClientStatus(this.appContext);
				// Success and unresolvable statuses produce no notification.
				if(this.service.isUserResolvable(connectionStatus)) {
					this.service.showErrorNotification(this.appContext, connectionStatus);
				}
				return;
			}
			default: {
				// Message prefix and log tag are assembled from char codes.
				final char[] messageChars = new char[39];
				// The prefix is seeded at element 31, and each later element reads only elements
				// already set; XOR with 0 simply copies a value.
				messageChars[31] = (char) (0x2be7 ^ 0x2b82);
				messageChars[17] = (char) (messageChars[31] ^ 0x45);
				messageChars[18] = (char) (messageChars[31] ^ 0xd);
				messageChars[12] = (char) (messageChars[31] ^ 0xa);
				messageChars[9] = (char) (messageChars[17] ^ 0x57);
				messageChars[20] = (char) (messageChars[9] ^ 0x19);
				messageChars[0] = (char) (messageChars[31] ^ 0x21);
				messageChars[13] = (char) (messageChars[12] ^ 0x18);
				messageChars[2] = (char) (messageChars[0] ^ 0x2a);
				messageChars[38] = (char) (messageChars[31] ^ 0x45);
				messageChars[26] = (char) (messageChars[38] ^ 0x48);
				messageChars[24] = (char) (messageChars[26] ^ 0x48);
				messageChars[23] = (char) (messageChars[0] ^ 0x21);
				messageChars[33] = (char) (messageChars[23] ^ 0x16);
				messageChars[5] = (char) (messageChars[23] ^ 0x45);
				messageChars[32] = (char) (messageChars[12] ^ 0x1c);
				messageChars[36] = (char) (messageChars[13] ^ 0x12);
				messageChars[4] = (char) (messageChars[12] ^ 0x1b);
				messageChars[29] = (char) (messageChars[24] ^ 0);
				messageChars[7] = (char) (messageChars[31] ^ 0xb);
				messageChars[25] = (char) (messageChars[33] ^ 7);
				messageChars[22] = (char) (messageChars[5] ^ 0x4c);
				messageChars[15] = (char) (messageChars[0] ^ 0x30);
				messageChars[11] = (char) (messageChars[7] ^ 6);
				messageChars[3] = (char) (messageChars[17] ^ 7);
				messageChars[27] = (char) (messageChars[0] ^ 0x2d);
				messageChars[37] = (char) (messageChars[33] ^ 0x49);
				messageChars[6] = (char) (messageChars[24] ^ 0x4b);
				messageChars[14] = (char) (messageChars[4] ^ 0x54);
				messageChars[21] = (char) (messageChars[24] ^ 0x44);
				messageChars[30] = (char) (messageChars[26] ^ 5);
				messageChars[10] = (char) (messageChars[18] ^ 0x48);
				messageChars[8] = (char) (messageChars[29] ^ 0x4f);
				messageChars[1] = (char) (messageChars[31] ^ 0xa);
				messageChars[19] = (char) (messageChars[11] ^ 9);
				messageChars[35] = (char) (messageChars[15] ^ 0x13);
				messageChars[28] = (char) (messageChars[21] ^ 0x17);
				messageChars[16] = (char) (messageChars[26] ^ 7);
				messageChars[34] = (char) (messageChars[30] ^ 0xc);
				// The what value is appended in decimal, so what 7 gives the assembled prefix
				// followed by "7".
				final String text = new String(messageChars).intern() + message.what;
				// The tag is built the same way, seeded at element 3.
				final char[] tagChars = new char[21];
				tagChars[3] = (char) (0x23af ^ 0x23c8);
				tagChars[18] = (char) (tagChars[3] ^ 0xe);
				tagChars[19] = (char) (tagChars[18] ^ 0x1d);
				tagChars[12] = (char) (tagChars[18] ^ 0);
				tagChars[1] = (char) (tagChars[12] ^ 6);
				tagChars[2] = (char) (tagChars[19] ^ 0x1b);
				tagChars[11] = (char) (tagChars[2] ^ 0xe);
				tagChars[5] = (char) (tagChars[19] ^ 0x11);
				tagChars[15] = (char) (tagChars[2] ^ 0xd);
				tagChars[4] = (char) (tagChars[15] ^ 0xe);
				tagChars[7] = (char) (tagChars[4] ^ 0x1c);
				tagChars[14] = (char) (tagChars[18] ^ 8);
				tagChars[8] = (char) (tagChars[18] ^ 0);
				tagChars[9] = (char) (tagChars[15] ^ 0x23);
				tagChars[10] = (char) (tagChars[19] ^ 2);
				tagChars[13] = (char) (tagChars[2] ^ 3);
				tagChars[6] = (char) (tagChars[5] ^ 0x24);
				tagChars[0] = (char) (tagChars[8] ^ 0x2e);
				tagChars[17] = (char) (tagChars[12] ^ 5);
				tagChars[20] = (char) (tagChars[8] ^ 0x10);
				tagChars[16] = (char) (tagChars[3] ^ 0xe);
				n1_2.f(
						new String(tagChars).intern(),
						text
				);
			}
		}
	}
}
