/*
 * Wraps a remote binder so that one send call can reach it either through an Android Messenger or
 * through a zzd object, chosen once in the constructor. The choice is made by comparing the
 * binder's interface descriptor with two strings rebuilt at runtime. Exactly one of the two public
 * fields is non-null after construction, and send dispatches on whichever is set. A binder whose
 * descriptor matches neither string is reported through n1_2.f and rejected with a
 * RemoteException, so no instance ever exists for it.
 */
package app.messaging;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.gms.cloudmessaging.zzd;

import io.sentry.android.core.n1_2;

import java.util.Objects;

public final class MessageChannel {

    /**
     * Set only when the descriptor matched the Messenger string and null otherwise; send relies on
     * that null to fall through to the zzd path.
     */
    public final Messenger messenger;

    /**
     * Set only when the descriptor matched the second string, and never non-null together with
     * messenger.
     */
    public final zzd transport;

    public MessageChannel(IBinder binder) throws RemoteException {
        // Asking the binder for its descriptor is itself a remote call and can throw
        // RemoteException, which the constructor passes on unchanged.
        String descriptor = binder.getInterfaceDescriptor();

        // The seed is a constant expression folded at compile time, and messengerDescriptorChars
        // derives every character from it. Objects.equals also tolerates a null descriptor, which
        // then matches neither branch and falls to the else case.
        if (Objects.equals(descriptor, new String(messengerDescriptorChars(1091495562 - 489026655 - 91)).intern())) {
            messenger = new Messenger(binder);
            transport = null;

        } else if (Objects.equals(descriptor, new String(transportDescriptorChars(94 - 678324108 ^ 0xB3DC9DBA)).intern())) {
            // Reached when the descriptor equals the string that transportDescriptorChars rebuilds
            // from its own compile-time seed; the binder is wrapped in a zzd instead of a
            // Messenger.
            transport = new zzd(binder);
            messenger = null;

        } else {
            // Builds the tag one character at a time. The first slot written comes from a
            // constant, and each later slot is XORed from a slot set earlier, so these assignments
            // must keep their order or a read would see the default zero char.
            char[] tagChars = new char[18];
            tagChars[12] = (char) (0xffff8100 ^ 0xffff8143);
            tagChars[3] = (char) (tagChars[12] ^ 0x30);
            tagChars[17] = (char) (tagChars[3] ^ 7);
            tagChars[7] = (char) (tagChars[12] ^ 0x26);
            tagChars[9] = (char) (tagChars[17] ^ 0x3d);
            tagChars[11] = (char) (tagChars[9] ^ 0x2a);
            tagChars[6] = (char) (tagChars[9] ^ 0x2e);
            tagChars[10] = (char) (tagChars[6] ^ 0x17);
            tagChars[2] = (char) (tagChars[10] ^ 3);
            tagChars[13] = (char) (tagChars[10] ^ 0x1c);
            tagChars[0] = (char) (tagChars[6] ^ 0x2a);
            tagChars[1] = (char) (tagChars[17] ^ 0x11);
            tagChars[16] = (char) (tagChars[13] ^ 2);
            tagChars[14] = (char) (tagChars[0] ^ 0x24);
            tagChars[4] = (char) (tagChars[0] ^ 0x28);
            tagChars[8] = (char) (tagChars[12] ^ 0x31);
            tagChars[15] = (char) (tagChars[17] ^ 0x11);
            tagChars[5] = (char) (tagChars[4] ^ 0xb);

            // The message prefix is built the same way, starting from slot 19. The descriptor is
            // appended after it, and a null descriptor appears as the text null because string
            // concatenation converts it.
            char[] messageChars = new char[30];
            messageChars[19] = (char) (0x71e3 ^ 0x7186);
            messageChars[10] = (char) (messageChars[19] ^ 0x11);
            messageChars[21] = (char) (messageChars[19] ^ 6);
            messageChars[24] = (char) (messageChars[19] ^ 0x15);
            messageChars[11] = (char) (messageChars[10] ^ 0x11);
            messageChars[29] = (char) (messageChars[11] ^ 0x45);
            messageChars[14] = (char) (messageChars[11] ^ 4);
            messageChars[5] = (char) (messageChars[11] ^ 0xc);
            messageChars[3] = (char) (messageChars[24] ^ 0x11);
            messageChars[1] = (char) (messageChars[10] ^ 0x1a);
            messageChars[8] = (char) (messageChars[11] ^ 0xc);
            messageChars[4] = (char) (messageChars[1] ^ 2);
            messageChars[26] = (char) (messageChars[24] ^ 0x1f);
            messageChars[20] = (char) (messageChars[14] ^ 0x12);
            messageChars[23] = (char) (messageChars[24] ^ 0x19);
            messageChars[18] = (char) (messageChars[29] ^ 0x44);
            messageChars[22] = (char) (messageChars[29] ^ 0x52);
            messageChars[27] = (char) (messageChars[19] ^ 0x17);
            messageChars[7] = (char) (messageChars[21] ^ 0x43);
            messageChars[17] = (char) (messageChars[18] ^ 0x44);
            messageChars[12] = (char) (messageChars[22] ^ 0);
            messageChars[28] = (char) (messageChars[24] ^ 0x4a);
            messageChars[0] = (char) (messageChars[17] ^ 0x69);
            messageChars[2] = (char) (messageChars[27] ^ 4);
            messageChars[15] = (char) (messageChars[2] ^ 0x15);
            messageChars[9] = (char) (messageChars[8] ^ 7);
            messageChars[25] = (char) (messageChars[8] ^ 0x1d);
            messageChars[16] = (char) (messageChars[26] ^ 0xa);
            messageChars[13] = (char) (messageChars[11] ^ 3);
            messageChars[6] = (char) (messageChars[7] ^ 0x44);

            // The tag and the message followed by the descriptor are handed to n1_2.f just before
            // the constructor fails.
            n1_2.f(
                    new String(tagChars).intern(),
                    new String(messageChars).intern() + descriptor
            );
            // Throwing here means callers never receive a channel for an unknown binder; the
            // exception carries no message of its own.
            throw new RemoteException();
        }
    }

    /**
     * Sends through whichever wrapper the constructor chose, checking the Messenger first,
     * although construction never sets both.
     */
    public final void send(Message message) throws RemoteException {
        if (messenger != null) {
            // Messenger.send can throw RemoteException, for example when the remote process has
            // died, and that exception propagates to the caller.
            messenger.send(message);

        } else if (transport != null) {
            // The message is handed unchanged to transport.i.
            transport.i(message);

        } else {
            // When neither field is set, an IllegalStateException is thrown. Its text is rebuilt
            // here by the same ordered XOR chain, starting from slot 8.
            char[] errorChars = new char[24];
            errorChars[8] = (char) (0x77f9 ^ 0x778a);
            errorChars[20] = (char) (errorChars[8] ^ 0x1d);
            errorChars[5] = (char) (errorChars[20] ^ 3);
            errorChars[14] = (char) (errorChars[8] ^ 0);
            errorChars[1] = (char) (errorChars[8] ^ 0x1c);
            errorChars[9] = (char) (errorChars[8] ^ 0x16);
            errorChars[10] = (char) (errorChars[5] ^ 3);
            errorChars[16] = (char) (errorChars[5] ^ 0xc);
            errorChars[3] = (char) (errorChars[5] ^ 5);
            errorChars[22] = (char) (errorChars[16] ^ 0xd);
            errorChars[0] = (char) (errorChars[16] ^ 0x23);
            errorChars[4] = (char) (errorChars[9] ^ 0x45);
            errorChars[23] = (char) (errorChars[16] ^ 0xd);
            errorChars[11] = (char) (errorChars[5] ^ 0xa);
            errorChars[7] = (char) (errorChars[20] ^ 0x1d);
            errorChars[21] = (char) (errorChars[4] ^ 0x55);
            errorChars[13] = (char) (errorChars[7] ^ 1);
            errorChars[12] = (char) (errorChars[23] ^ 9);
            errorChars[17] = (char) (errorChars[10] ^ 0x1c);
            errorChars[15] = (char) (errorChars[0] ^ 0x62);
            errorChars[2] = (char) (errorChars[14] ^ 7);
            errorChars[19] = (char) (errorChars[14] ^ 0x53);
            errorChars[18] = (char) (errorChars[7] ^ 0x16);
            errorChars[6] = (char) (errorChars[17] ^ 0x17);
            throw new IllegalStateException(new String(errorChars).intern());
        }
    }

    // Rebuilds the descriptor that selects a Messenger.
    private static char[] messengerDescriptorChars(int seed) {
        // Returns a fresh 21-char array. Slot 12 is the seed XORed with a constant, and every
        // other slot follows from it through fixed XOR steps, so the result depends on both the
        // seed and this assignment order.
        char[] result = new char[21];
        // Only the low 16 bits survive the char cast, so the high bits of the constant and of the
        // seed do not affect the character.
        result[12] = (char) (0xfffff19d ^ seed);
        result[4] = (char) (result[12] ^ 0x22);
        result[3] = (char) (result[12] ^ 0x3f);
        result[2] = (char) (result[12] ^ 0x29);
        result[16] = (char) (result[3] ^ 0x17);
        result[13] = (char) (result[12] ^ 0x28);
        result[14] = (char) (result[4] ^ 0x1c);
        result[9] = (char) (result[12] ^ 0x3e);
        result[17] = (char) (result[13] ^ 0xb);
        result[11] = (char) (result[2] ^ 0x2d);
        result[6] = (char) (result[2] ^ 0);
        result[8] = (char) (result[11] ^ 0x26);
        result[0] = (char) (result[14] ^ 0x12);
        result[10] = (char) (result[9] ^ 0x5d);
        result[7] = (char) (result[17] ^ 0x40);
        result[18] = (char) (result[11] ^ 0x2e);
        result[19] = (char) (result[10] ^ 0x4b);
        result[20] = (char) (result[3] ^ 0);
        result[5] = (char) (result[19] ^ 0xc);
        result[15] = (char) (result[19] ^ 0x16);
        result[1] = (char) (result[18] ^ 9);
        return result;
    }

    // Rebuilds the descriptor that selects the zzd transport.
    private static char[] transportDescriptorChars(int seed) {
        // Returns a fresh 43-char array. Slot 15 comes from the seed, and each other slot is XORed
        // from one already written, which is why slot 15 must be assigned first.
        char[] result = new char[43];
        // As with the other descriptor, the char cast keeps only the low 16 bits of the XOR.
        result[15] = (char) (0x507 ^ seed);
        result[27] = (char) (result[15] ^ 0x26);
        result[39] = (char) (result[15] ^ 2);
        result[5] = (char) (result[15] ^ 0);
        result[36] = (char) (result[27] ^ 0x3b);
        result[7] = (char) (result[27] ^ 0x2e);
        result[20] = (char) (result[7] ^ 0xa);
        result[1] = (char) (result[36] ^ 0x1d);
        result[11] = (char) (result[36] ^ 0x13);
        result[17] = (char) (result[7] ^ 3);
        result[14] = (char) (result[17] ^ 0x16);
        result[16] = (char) (result[20] ^ 4);
        result[33] = (char) (result[36] ^ 0x1c);
        result[38] = (char) (result[7] ^ 8);
        result[24] = (char) (result[20] ^ 4);
        result[35] = (char) (result[39] ^ 8);
        result[2] = (char) (result[20] ^ 0);
        result[13] = (char) (result[7] ^ 3);
        result[42] = (char) (result[7] ^ 0x13);
        result[40] = (char) (result[38] ^ 0x1f);
        result[34] = (char) (result[24] ^ 0xe);
        result[23] = (char) (result[24] ^ 0);
        result[3] = (char) (result[5] ^ 0x41);
        result[10] = (char) (result[11] ^ 0x4f);
        result[19] = (char) (result[10] ^ 0x49);
        result[21] = (char) (result[20] ^ 0x1e);
        result[8] = (char) (result[42] ^ 0x18);
        result[41] = (char) (result[39] ^ 0xc);
        result[4] = (char) (result[36] ^ 0x15);
        result[37] = (char) (result[20] ^ 0x2e);
        result[26] = (char) (result[8] ^ 0x42);
        result[9] = (char) (result[36] ^ 0x17);
        result[12] = (char) (result[20] ^ 3);
        result[25] = (char) (result[20] ^ 9);
        result[18] = (char) (result[8] ^ 0x42);
        result[6] = (char) (result[19] ^ 8);
        result[31] = (char) (result[15] ^ 0x1c);
        result[29] = (char) (result[3] ^ 0x4b);
        result[0] = (char) (result[35] ^ 6);
        result[28] = (char) (result[21] ^ 0x3e);
        result[30] = (char) (result[10] ^ 0x5d);
        result[32] = (char) (result[14] ^ 0x17);
        result[22] = (char) (result[23] ^ 0x47);
        return result;
    }
}
