/*
 * Sends a name and an integer code to the games service through zzap.p1 when the client is
 * connected. When it is not connected, it builds a message from both values and logs it through
 * zzez.zzc. It runs on the main looper of the client's context. A SecurityException from the call
 * is logged with its cause under the same tag, and no exception of either caught kind leaves zza.
 */
package app.games.tasks;

import android.os.RemoteException;

import com.google.android.gms.games.internal.zzap;
import com.google.android.gms.internal.games_v2.zzaj;
import com.google.android.gms.internal.games_v2.zzez;

/**
 * Forwards a request to the games service when connected, otherwise logs it.
 */
public final class ServiceRequestHandler extends zzaj {
    /**
     * Supplies the context, connection state and service binder used on each call.
     */
    public final GamesClient client;

    public ServiceRequestHandler(GamesClient client) {
        // Needs the client's context at construction time, because the main looper is taken from
        // it here. The value 1000 is passed unchanged to the zzaj constructor.
        super(client.getContext().getMainLooper(), 1000);
        this.client = client;
    }

    @Override
    public final void zza(String name, int code) {
        // The tag is built before the try so that both the disconnected log and the
        // SecurityException log use it. Each entry is derived from an earlier one, so the
        // assignment order matters.
        char[] tagChars = new char[18];
        tagChars[6] = (char) (0xffff977d ^ 0xffff9710);
        tagChars[0] = (char) (tagChars[6] ^ 0x2a);
        tagChars[5] = (char) (tagChars[6] ^ 0x2a);
        tagChars[7] = (char) (tagChars[6] ^ 0x1e);
        tagChars[3] = (char) (tagChars[7] ^ 0x16);
        tagChars[13] = (char) (tagChars[3] ^ 0x11);
        tagChars[10] = (char) (tagChars[13] ^ 0x1d);
        tagChars[1] = (char) (tagChars[0] ^ 0x26);
        tagChars[14] = (char) (tagChars[6] ^ 0x24);
        tagChars[16] = (char) (tagChars[13] ^ 4);
        tagChars[2] = (char) (tagChars[16] ^ 0x1d);
        tagChars[9] = (char) (tagChars[3] ^ 9);
        tagChars[4] = (char) (tagChars[13] ^ 7);
        tagChars[12] = (char) (tagChars[9] ^ 2);
        tagChars[8] = (char) (tagChars[4] ^ 0x30);
        tagChars[15] = (char) (tagChars[10] ^ 4);
        tagChars[11] = (char) (tagChars[2] ^ 8);
        tagChars[17] = (char) (tagChars[3] ^ 9);
        String tag = new String(tagChars).intern();

        try {
            // Checked on every call rather than cached. A request made while disconnected is only
            // logged; nothing here queues or retries it.
            if (client.isConnected()) {
                ((zzap) client.getService()).p1(name, code);
                // The connected path returns without building any log text.
                return;
            }

            // Sized as the name's length plus 89. String.valueOf turns a null name into the
            // four-character text null, so the sizing does not throw. For example, a
            // three-character name gives capacity 92.
            StringBuilder message = new StringBuilder(String.valueOf(name).length() + 89);
            // Characters are filled in a dependent order from one constant, as with the tag above.
            char[] prefix = new char[26];
            prefix[23] = (char) (0x26ed ^ 0x2683);
            prefix[21] = (char) (prefix[23] ^ 0x18);
            prefix[1] = (char) (prefix[21] ^ 0x18);
            prefix[5] = (char) (prefix[21] ^ 0x13);
            prefix[16] = (char) (prefix[21] ^ 0x13);
            prefix[22] = (char) (prefix[16] ^ 0);
            prefix[19] = (char) (prefix[5] ^ 0x45);
            prefix[0] = (char) (prefix[21] ^ 0x23);
            prefix[7] = (char) (prefix[23] ^ 0x1a);
            prefix[3] = (char) (prefix[1] ^ 0xc);
            prefix[13] = (char) (prefix[22] ^ 0x17);
            prefix[9] = (char) (prefix[7] ^ 0x54);
            prefix[24] = (char) (prefix[13] ^ 6);
            prefix[20] = (char) (prefix[19] ^ 0x45);
            prefix[18] = (char) (prefix[24] ^ 0);
            prefix[11] = (char) (prefix[20] ^ 0xb);
            prefix[8] = (char) (prefix[18] ^ 0x1b);
            prefix[12] = (char) (prefix[3] ^ 1);
            prefix[4] = (char) (prefix[21] ^ 0x1a);
            prefix[15] = (char) (prefix[1] ^ 3);
            prefix[6] = (char) (prefix[11] ^ 0x4e);
            prefix[10] = (char) (prefix[3] ^ 0xb);
            prefix[14] = (char) (prefix[10] ^ 0xc);
            prefix[25] = (char) (prefix[20] ^ 0x45);
            prefix[17] = (char) (prefix[20] ^ 0xb);
            prefix[2] = (char) (prefix[18] ^ 0x15);
            // The message is assembled in this order: prefix, name, separator, code, suffix.
            message.append(new String(prefix).intern()).append(name);
            char[] separator = new char[4];
            separator[3] = (char) (0x3e85 ^ 0x3ea5);
            separator[0] = (char) (separator[3] ^ 0);
            separator[2] = (char) (separator[3] ^ 0x59);
            separator[1] = (char) (separator[0] ^ 0x42);
            // append(int) writes the code in decimal. For example, -5 adds two characters.
            message.append(new String(separator).intern()).append(code);
            // Each suffix entry depends on an entry set before it, so these lines cannot be
            // reordered.
            char[] suffix = new char[48];
            suffix[8] = (char) (0xafe ^ 0xade);
            suffix[19] = (char) (suffix[8] ^ 0x43);
            suffix[7] = (char) (suffix[19] ^ 6);
            suffix[0] = (char) (suffix[7] ^ 0x45);
            suffix[14] = (char) (suffix[0] ^ 0x41);
            suffix[46] = (char) (suffix[7] ^ 0);
            suffix[45] = (char) (suffix[19] ^ 0x17);
            suffix[47] = (char) (suffix[0] ^ 0x44);
            suffix[33] = (char) (suffix[7] ^ 0xa);
            suffix[27] = (char) (suffix[47] ^ 0x17);
            suffix[29] = (char) (suffix[47] ^ 0xa);
            suffix[43] = (char) (suffix[27] ^ 0x16);
            suffix[36] = (char) (suffix[45] ^ 0x11);
            suffix[39] = (char) (suffix[36] ^ 6);
            suffix[37] = (char) (suffix[29] ^ 0x1c);
            suffix[15] = (char) (suffix[47] ^ 9);
            suffix[11] = (char) (suffix[0] ^ 0x45);
            suffix[23] = (char) (suffix[0] ^ 0x4e);
            suffix[30] = (char) (suffix[7] ^ 0xa);
            suffix[20] = (char) (suffix[8] ^ 0x4c);
            suffix[2] = (char) (suffix[39] ^ 6);
            suffix[26] = (char) (suffix[30] ^ 6);
            suffix[9] = (char) (suffix[26] ^ 0x1d);
            suffix[17] = (char) (suffix[15] ^ 0x1e);
            suffix[40] = (char) (suffix[0] ^ 0x4f);
            suffix[13] = (char) (suffix[15] ^ 0xa);
            suffix[3] = (char) (suffix[47] ^ 7);
            suffix[18] = (char) (suffix[23] ^ 0x4e);
            suffix[22] = (char) (suffix[13] ^ 2);
            suffix[25] = (char) (suffix[39] ^ 0x43);
            suffix[28] = (char) (suffix[26] ^ 0x49);
            suffix[10] = (char) (suffix[22] ^ 0xd);
            suffix[4] = (char) (suffix[10] ^ 9);
            suffix[5] = (char) (suffix[8] ^ 0x55);
            suffix[12] = (char) (suffix[8] ^ 0);
            suffix[35] = (char) (suffix[13] ^ 0);
            suffix[24] = (char) (suffix[29] ^ 0x1a);
            suffix[44] = (char) (suffix[8] ^ 0x43);
            suffix[31] = (char) (suffix[11] ^ 0x45);
            suffix[1] = (char) (suffix[40] ^ 0xd);
            suffix[38] = (char) (suffix[15] ^ 0x4d);
            suffix[21] = (char) (suffix[0] ^ 0x49);
            suffix[32] = (char) (suffix[5] ^ 0x19);
            suffix[41] = (char) (suffix[33] ^ 1);
            suffix[34] = (char) (suffix[40] ^ 1);
            suffix[16] = (char) (suffix[1] ^ 7);
            suffix[42] = (char) (suffix[13] ^ 9);
            suffix[6] = (char) (suffix[23] ^ 0x1d);
            // In the disconnected branch the only effect is this log call; the service is never
            // contacted.
            zzez.zzc(tag, message.append(new String(suffix).intern()).toString());
        } catch (RemoteException e) {
            // A RemoteException from the service call is handed to
            // GamesClient.handleRemoteException and is not rethrown here.
            GamesClient.handleRemoteException(e);
        } catch (SecurityException e) {
            int defaultCode = GamesClient.defaultCode;
            // Only RemoteException and SecurityException are caught. Any other runtime exception
            // from isConnected, getService or p1 still reaches the caller.
            char[] errorMessage = new char[21];
            errorMessage[4] = (char) (0x40fe ^ 0x4092);
            errorMessage[1] = (char) (errorMessage[4] ^ 0x1f);
            errorMessage[11] = (char) (errorMessage[1] ^ 0x1a);
            errorMessage[6] = (char) (errorMessage[1] ^ 0xa);
            errorMessage[7] = (char) (errorMessage[1] ^ 0x16);
            errorMessage[19] = (char) (errorMessage[7] ^ 0x11);
            errorMessage[20] = (char) (errorMessage[6] ^ 0x46);
            errorMessage[18] = (char) (errorMessage[11] ^ 0x1c);
            errorMessage[12] = (char) (errorMessage[4] ^ 0xb);
            errorMessage[3] = (char) (errorMessage[4] ^ 0x1c);
            errorMessage[8] = (char) (errorMessage[20] ^ 0x4d);
            errorMessage[16] = (char) (errorMessage[8] ^ 0x52);
            errorMessage[14] = (char) (errorMessage[3] ^ 0x15);
            errorMessage[10] = (char) (errorMessage[16] ^ 0x53);
            errorMessage[13] = (char) (errorMessage[6] ^ 0x17);
            errorMessage[15] = (char) (errorMessage[19] ^ 0x10);
            errorMessage[17] = (char) (errorMessage[18] ^ 0x1a);
            errorMessage[2] = (char) (errorMessage[15] ^ 0x44);
            errorMessage[9] = (char) (errorMessage[15] ^ 0x44);
            errorMessage[0] = (char) (errorMessage[13] ^ 0x27);
            errorMessage[5] = (char) (errorMessage[19] ^ 0x15);
            // The SecurityException is passed as the third argument, so it is logged with the tag
            // and fixed text instead of being rethrown.
            zzez.zzd(tag, new String(errorMessage).intern(), e);
        }


    }
}
