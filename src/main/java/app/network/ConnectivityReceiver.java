/*
 * Follows network connectivity through a broadcast receiver. register stores the listener and
 * registers this receiver with the context under an action built by decodeChars. onReceive then
 * re-reads the state through getState and forwards it as onConnected or onDisconnected, and
 * unregister detaches the receiver again. getState asks the system service returned by
 * getConnectivityManager for the active network, and register must run before onReceive can reach
 * any listener. Failures in registration, unregistration and service lookup are caught and logged
 * through Logger with tag and message strings built character by character, and are not rethrown.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import app.log.Logger;

/**
 * Serves both as the receiver registered with the context and as the monitor handed out by the
 * factory, so this same object is the key that unregister passes back to the context.
 */
public class ConnectivityReceiver extends BroadcastReceiver implements ConnectivityMonitor {
    /**
     * Used for receiver registration and for the system-service lookup; set once in the
     * constructor and not null-checked anywhere here.
     */
    public Context context;
    /**
     * Listener notified from onReceive; it is null until register runs, and while it is null every
     * broadcast is ignored.
     */
    public ConnectivityListener callback;

    public ConnectivityReceiver(Context context) {
        this.context = context;
    }

    /**
     * Keeps the listener before registering, so a broadcast delivered as soon as registration
     * completes already finds a callback. If registerReceiver throws, the failure is logged and
     * the callback stays set, but no broadcasts will arrive.
     */
    @Override
    public void register(ConnectivityListener callback) {
        this.callback = callback;

        try {
            // The filter's single action comes from decodeChars with a seed computed inline; the
            // chars are wrapped in a new String and interned.
            context.registerReceiver(this, new IntentFilter(new String(decodeChars((0x19621c3d ^ 0x3f6fc7c0) + 65)).intern()));
        } catch (Exception e) {
            // Builds the log tag: slot 13 comes from a constant, and each later slot is XORed from
            // a slot already filled. The statements must keep this order, or a slot would be read
            // before it is written.
            char[] tagChars = new char[22];
            tagChars[13] = (char) (0x56a ^ 0x51c);
            tagChars[1] = (char) (tagChars[13] ^ 0x13);
            tagChars[7] = (char) (tagChars[1] ^ 0xa);
            tagChars[16] = (char) (tagChars[1] ^ 4);
            tagChars[18] = (char) (tagChars[13] ^ 0x17);
            tagChars[20] = (char) (tagChars[16] ^ 4);
            tagChars[19] = (char) (tagChars[1] ^ 2);
            tagChars[3] = (char) (tagChars[19] ^ 8);
            tagChars[6] = (char) (tagChars[16] ^ 0x22);
            tagChars[8] = (char) (tagChars[18] ^ 0xf);
            tagChars[14] = (char) (tagChars[7] ^ 0x1b);
            tagChars[0] = (char) (tagChars[8] ^ 0x2c);
            tagChars[11] = (char) (tagChars[19] ^ 4);
            tagChars[2] = (char) (tagChars[0] ^ 0x2e);
            tagChars[17] = (char) (tagChars[19] ^ 9);
            tagChars[12] = (char) (tagChars[14] ^ 0);
            tagChars[21] = (char) (tagChars[3] ^ 0x1d);
            tagChars[5] = (char) (tagChars[17] ^ 0x20);
            tagChars[9] = (char) (tagChars[12] ^ 0x1a);
            tagChars[4] = (char) (tagChars[19] ^ 0x10);
            tagChars[15] = (char) (tagChars[9] ^ 0x23);
            tagChars[10] = (char) (tagChars[13] ^ 0x13);
            String tag = new String(tagChars).intern();
            // The message is built the same way into 44 slots, starting from slot 19, with each
            // assignment depending only on earlier ones.
            char[] messageChars = new char[44];
            messageChars[19] = (char) (0xffffbec4 ^ 0xffffbead);
            messageChars[21] = (char) (messageChars[19] ^ 0x1d);
            messageChars[2] = (char) (messageChars[21] ^ 0x17);
            messageChars[4] = (char) (messageChars[21] ^ 4);
            messageChars[3] = (char) (messageChars[2] ^ 6);
            messageChars[26] = (char) (messageChars[19] ^ 0xe);
            messageChars[1] = (char) (messageChars[3] ^ 0x1d);
            messageChars[9] = (char) (messageChars[2] ^ 0x43);
            messageChars[6] = (char) (messageChars[21] ^ 0x1d);
            messageChars[27] = (char) (messageChars[9] ^ 0);
            messageChars[10] = (char) (messageChars[1] ^ 0xf);
            messageChars[11] = (char) (messageChars[10] ^ 0x1f);
            messageChars[23] = (char) (messageChars[2] ^ 0x11);
            messageChars[42] = (char) (messageChars[9] ^ 0x45);
            messageChars[16] = (char) (messageChars[10] ^ 5);
            messageChars[14] = (char) (messageChars[6] ^ 0xc);
            messageChars[41] = (char) (messageChars[14] ^ 0x13);
            messageChars[24] = (char) (messageChars[23] ^ 0x1b);
            messageChars[39] = (char) (messageChars[3] ^ 0);
            messageChars[37] = (char) (messageChars[11] ^ 0xd);
            messageChars[29] = (char) (messageChars[19] ^ 0xc);
            messageChars[30] = (char) (messageChars[4] ^ 4);
            messageChars[28] = (char) (messageChars[10] ^ 0x19);
            messageChars[20] = (char) (messageChars[19] ^ 0x1a);
            messageChars[13] = (char) (messageChars[21] ^ 0x18);
            messageChars[43] = (char) (messageChars[4] ^ 2);
            messageChars[0] = (char) (messageChars[37] ^ 0x20);
            messageChars[32] = (char) (messageChars[9] ^ 0x4f);
            messageChars[31] = (char) (messageChars[39] ^ 0x12);
            messageChars[38] = (char) (messageChars[6] ^ 0xa);
            messageChars[7] = (char) (messageChars[1] ^ 0x17);
            messageChars[5] = (char) (messageChars[42] ^ 0x11);
            messageChars[17] = (char) (messageChars[6] ^ 0xc);
            messageChars[25] = (char) (messageChars[20] ^ 0x1d);
            messageChars[33] = (char) (messageChars[2] ^ 0x11);
            messageChars[36] = (char) (messageChars[19] ^ 0x1b);
            messageChars[15] = (char) (messageChars[39] ^ 0x45);
            messageChars[18] = (char) (messageChars[5] ^ 0x13);
            messageChars[8] = (char) (messageChars[3] ^ 0xb);
            messageChars[40] = (char) (messageChars[14] ^ 0xc);
            messageChars[22] = (char) (messageChars[11] ^ 0xd);
            messageChars[35] = (char) (messageChars[18] ^ 0x47);
            messageChars[34] = (char) (messageChars[35] ^ 0x4b);
            messageChars[12] = (char) (messageChars[18] ^ 0xe);
            // Logs the tag, the message and the caught exception; register then returns normally,
            // so the caller cannot tell that registration failed.
            Logger.error(tag, new String(messageChars).intern(), e);
        }
    }

    /**
     * Detaches this receiver from the stored context. Android throws IllegalArgumentException when
     * the receiver was never registered or was already removed; that exception is caught and
     * logged here. The callback field is left unchanged.
     */
    @Override
    public void unregister() {
        try {
            context.unregisterReceiver(this);
        } catch (Exception e) {
            // Log tag rebuilt from slot 6 by a chain of XORs, kept in dependency order.
            char[] tagChars = new char[22];
            tagChars[6] = (char) (0x59a6 ^ 0x59e5);
            tagChars[10] = (char) (tagChars[6] ^ 0x26);
            tagChars[19] = (char) (tagChars[6] ^ 0x24);
            tagChars[11] = (char) (tagChars[10] ^ 6);
            tagChars[12] = (char) (tagChars[11] ^ 0x17);
            tagChars[14] = (char) (tagChars[10] ^ 0x11);
            tagChars[1] = (char) (tagChars[14] ^ 0x11);
            tagChars[8] = (char) (tagChars[19] ^ 9);
            tagChars[2] = (char) (tagChars[14] ^ 0x18);
            tagChars[7] = (char) (tagChars[10] ^ 0xa);
            tagChars[16] = (char) (tagChars[7] ^ 0xe);
            tagChars[3] = (char) (tagChars[11] ^ 0xc);
            tagChars[5] = (char) (tagChars[14] ^ 0x3a);
            tagChars[13] = (char) (tagChars[10] ^ 0x13);
            tagChars[15] = (char) (tagChars[11] ^ 0x2e);
            tagChars[4] = (char) (tagChars[13] ^ 1);
            tagChars[20] = (char) (tagChars[4] ^ 0x12);
            tagChars[18] = (char) (tagChars[13] ^ 0x17);
            tagChars[21] = (char) (tagChars[13] ^ 4);
            tagChars[0] = (char) (tagChars[10] ^ 0x27);
            tagChars[17] = (char) (tagChars[6] ^ 0x2d);
            tagChars[9] = (char) (tagChars[5] ^ 0x20);
            String tag = new String(tagChars).intern();
            // A 46-slot message built from slot 8 in the same dependency order.
            char[] messageChars = new char[46];
            messageChars[8] = (char) (0x7555 ^ 0x753b);
            messageChars[15] = (char) (messageChars[8] ^ 0x4e);
            messageChars[36] = (char) (messageChars[8] ^ 5);
            messageChars[44] = (char) (messageChars[8] ^ 0xb);
            messageChars[4] = (char) (messageChars[44] ^ 0x15);
            messageChars[14] = (char) (messageChars[8] ^ 0xb);
            messageChars[1] = (char) (messageChars[4] ^ 8);
            messageChars[29] = (char) (messageChars[8] ^ 0x4e);
            messageChars[7] = (char) (messageChars[15] ^ 0x4f);
            messageChars[24] = (char) (messageChars[36] ^ 0xe);
            messageChars[3] = (char) (messageChars[24] ^ 0);
            messageChars[30] = (char) (messageChars[3] ^ 0xb);
            messageChars[38] = (char) (messageChars[3] ^ 0x17);
            messageChars[35] = (char) (messageChars[14] ^ 0x17);
            messageChars[13] = (char) (messageChars[4] ^ 0x1c);
            messageChars[18] = (char) (messageChars[14] ^ 0x17);
            messageChars[23] = (char) (messageChars[36] ^ 0x1f);
            messageChars[0] = (char) (messageChars[35] ^ 0x37);
            messageChars[6] = (char) (messageChars[1] ^ 0x11);
            messageChars[16] = (char) (messageChars[30] ^ 0x1b);
            messageChars[39] = (char) (messageChars[1] ^ 0x1d);
            messageChars[17] = (char) (messageChars[13] ^ 2);
            messageChars[22] = (char) (messageChars[13] ^ 0x1f);
            messageChars[20] = (char) (messageChars[4] ^ 0x17);
            messageChars[28] = (char) (messageChars[22] ^ 0x14);
            messageChars[21] = (char) (messageChars[8] ^ 7);
            messageChars[33] = (char) (messageChars[20] ^ 0x10);
            messageChars[41] = (char) (messageChars[15] ^ 0x45);
            messageChars[27] = (char) (messageChars[1] ^ 0x16);
            messageChars[37] = (char) (messageChars[22] ^ 0x53);
            messageChars[43] = (char) (messageChars[16] ^ 3);
            messageChars[19] = (char) (messageChars[0] ^ 0x20);
            messageChars[11] = (char) (messageChars[14] ^ 0xd);
            messageChars[5] = (char) (messageChars[44] ^ 0x11);
            messageChars[9] = (char) (messageChars[16] ^ 0x55);
            messageChars[31] = (char) (messageChars[43] ^ 0x13);
            messageChars[32] = (char) (messageChars[29] ^ 0x54);
            messageChars[2] = (char) (messageChars[19] ^ 6);
            messageChars[25] = (char) (messageChars[33] ^ 5);
            messageChars[26] = (char) (messageChars[9] ^ 0x49);
            messageChars[34] = (char) (messageChars[26] ^ 6);
            messageChars[42] = (char) (messageChars[33] ^ 0x1e);
            messageChars[40] = (char) (messageChars[19] ^ 6);
            messageChars[45] = (char) (messageChars[24] ^ 0x17);
            messageChars[10] = (char) (messageChars[44] ^ 0x12);
            messageChars[12] = (char) (messageChars[7] ^ 6);
            // Exceptions from unregisterReceiver are logged here and never reach the caller of
            // unregister.
            Logger.error(tag, new String(messageChars).intern(), e);
        }
    }

    /**
     * Maps the active network to three states. It returns UNKNOWN only when no ConnectivityManager
     * could be obtained. It returns CONNECTED when an active network exists and is connected or
     * connecting, and NOT_CONNECTED otherwise, including when there is no active network. For
     * example, a network that is still connecting already counts as CONNECTED.
     */
    @Override
    public ConnectivityState getState() {
        ConnectivityState state = ConnectivityState.UNKNOWN;
        ConnectivityManager connectivityManager = getConnectivityManager();
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                state = ConnectivityState.CONNECTED;
            } else {
                state = ConnectivityState.NOT_CONNECTED;
            }
        }

        return state;
    }

    /**
     * Looks up the system service whose name is built from a 12-slot XOR chain starting at slot
     * 10, and casts the result to ConnectivityManager. Any exception, including a failed cast, is
     * logged and yields null, which getState reports as UNKNOWN.
     */
    public final ConnectivityManager getConnectivityManager() {
        ConnectivityManager connectivityManager = null;
        try {
            char[] charArray = new char[12];
            charArray[10] = (char) (0x6c4f ^ 0x6c3b);
            charArray[0] = (char) (charArray[10] ^ 0x17);
            charArray[1] = (char) (charArray[0] ^ 0xc);
            charArray[8] = (char) (charArray[0] ^ 0x15);
            charArray[11] = (char) (charArray[0] ^ 0x1a);
            charArray[5] = (char) (charArray[10] ^ 0x17);
            charArray[9] = (char) (charArray[8] ^ 0x1f);
            charArray[4] = (char) (charArray[9] ^ 0xc);
            charArray[3] = (char) (charArray[9] ^ 7);
            charArray[2] = (char) (charArray[4] ^ 0xb);
            charArray[6] = (char) (charArray[9] ^ 0x1d);
            charArray[7] = (char) (charArray[9] ^ 0);
            connectivityManager = (ConnectivityManager)
                    context.getSystemService(new String (charArray).intern());
        } catch (Exception e) {
            // Log tag rebuilt from slot 20 in dependency order, like the other catch blocks.
            char[] tagChars = new char[22];
            tagChars[20] = (char) (0xffffe650 ^ 0xffffe635);
            tagChars[10] = (char) (tagChars[20] ^ 0);
            tagChars[0] = (char) (tagChars[20] ^ 0x27);
            tagChars[9] = (char) (tagChars[0] ^ 0x2c);
            tagChars[15] = (char) (tagChars[9] ^ 0x23);
            tagChars[12] = (char) (tagChars[15] ^ 0x39);
            tagChars[19] = (char) (tagChars[20] ^ 2);
            tagChars[1] = (char) (tagChars[9] ^ 0xb);
            tagChars[13] = (char) (tagChars[10] ^ 0x13);
            tagChars[5] = (char) (tagChars[10] ^ 0x2b);
            tagChars[21] = (char) (tagChars[19] ^ 0x15);
            tagChars[8] = (char) (tagChars[13] ^ 0x18);
            tagChars[2] = (char) (tagChars[10] ^ 9);
            tagChars[6] = (char) (tagChars[12] ^ 0x37);
            tagChars[18] = (char) (tagChars[15] ^ 0x2c);
            tagChars[4] = (char) (tagChars[8] ^ 0x19);
            tagChars[17] = (char) (tagChars[9] ^ 0);
            tagChars[3] = (char) (tagChars[15] ^ 0x22);
            tagChars[16] = (char) (tagChars[20] ^ 4);
            tagChars[11] = (char) (tagChars[21] ^ 0x11);
            tagChars[14] = (char) (tagChars[6] ^ 0x37);
            tagChars[7] = (char) (tagChars[19] ^ 8);
            String tag = new String(tagChars).intern();
            // A 44-slot message rebuilt from slot 29, each slot derived from one set before it.
            char[] messageChars = new char[44];
            messageChars[29] = (char) (0xfffffe71 ^ 0xfffffe12);
            messageChars[19] = (char) (messageChars[29] ^ 0x17);
            messageChars[33] = (char) (messageChars[29] ^ 0xa);
            messageChars[42] = (char) (messageChars[33] ^ 0xc);
            messageChars[20] = (char) (messageChars[19] ^ 0x1d);
            messageChars[15] = (char) (messageChars[29] ^ 0x43);
            messageChars[18] = (char) (messageChars[33] ^ 0x1d);
            messageChars[43] = (char) (messageChars[42] ^ 0x17);
            messageChars[30] = (char) (messageChars[29] ^ 0x17);
            messageChars[22] = (char) (messageChars[33] ^ 0xe);
            messageChars[40] = (char) (messageChars[22] ^ 6);
            messageChars[28] = (char) (messageChars[30] ^ 0x11);
            messageChars[1] = (char) (messageChars[30] ^ 0xc);
            messageChars[8] = (char) (messageChars[20] ^ 7);
            messageChars[26] = (char) (messageChars[33] ^ 7);
            messageChars[24] = (char) (messageChars[42] ^ 6);
            messageChars[39] = (char) (messageChars[8] ^ 0);
            messageChars[12] = (char) (messageChars[30] ^ 0x1d);
            messageChars[10] = (char) (messageChars[42] ^ 0x12);
            messageChars[36] = (char) (messageChars[40] ^ 0x41);
            messageChars[9] = (char) (messageChars[8] ^ 0x4e);
            messageChars[13] = (char) (messageChars[26] ^ 2);
            messageChars[35] = (char) (messageChars[29] ^ 0x1a);
            messageChars[7] = (char) (messageChars[35] ^ 0x16);
            messageChars[38] = (char) (messageChars[12] ^ 8);
            messageChars[32] = (char) (messageChars[9] ^ 0x56);
            messageChars[21] = (char) (messageChars[8] ^ 0);
            messageChars[41] = (char) (messageChars[38] ^ 6);
            messageChars[17] = (char) (messageChars[13] ^ 9);
            messageChars[6] = (char) (messageChars[32] ^ 0x1f);
            messageChars[0] = (char) (messageChars[17] ^ 0x20);
            messageChars[16] = (char) (messageChars[19] ^ 0x13);
            messageChars[27] = (char) (messageChars[22] ^ 9);
            messageChars[31] = (char) (messageChars[16] ^ 0xe);
            messageChars[4] = (char) (messageChars[24] ^ 0x13);
            messageChars[5] = (char) (messageChars[17] ^ 0x11);
            messageChars[3] = (char) (messageChars[10] ^ 0x12);
            messageChars[25] = (char) (messageChars[28] ^ 0xa);
            messageChars[11] = (char) (messageChars[43] ^ 0x1a);
            messageChars[23] = (char) (messageChars[15] ^ 0);
            messageChars[14] = (char) (messageChars[36] ^ 0x45);
            messageChars[2] = (char) (messageChars[24] ^ 0);
            messageChars[37] = (char) (messageChars[21] ^ 3);
            messageChars[34] = (char) (messageChars[31] ^ 0x1d);
            Logger.error(tag, new String(messageChars).intern(), e);
            // Makes the null result explicit on failure; getState maps that null to UNKNOWN.
            connectivityManager = null;
        }
        return connectivityManager;
    }

    /**
     * Ignores a broadcast when there is no intent, no extras or no registered callback. Beyond
     * that check the intent is not read: the state is queried afresh through getState, so the
     * callback reflects the current active network rather than the broadcast payload.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null || callback == null) {
            return;
        }

        ConnectivityState state = getState();

        switch (state) {
            case CONNECTED:
                callback.onConnected();
                break;
            case NOT_CONNECTED:
                callback.onDisconnected();
                break;
            // UNKNOWN means no ConnectivityManager was available, and no listener method is
            // called.
            case UNKNOWN:
            default:
                break;
        }
    }

    // Builds the characters of an encoded string from the given seed.
    private char[] decodeChars(int seed) {
        // A 36-slot buffer. Slot 15 is the only slot taken from the seed: it is XORed with a
        // constant and cut to its low 16 bits by the char cast. Each other slot is XORed from an
        // earlier slot, so a different seed changes every character, and the statements below must
        // stay in dependency order.
        char[] charArray = new char[36];
        charArray[15] = (char) (0xffffdc50 ^ seed);
        charArray[22] = (char) (charArray[15] ^ 0x2d);
        charArray[26] = (char) (charArray[15] ^ 0x27);
        charArray[24] = (char) (charArray[15] ^ 0x27);
        charArray[34] = (char) (charArray[24] ^ 0xe);
        charArray[18] = (char) (charArray[34] ^ 8);
        charArray[17] = (char) (charArray[26] ^ 0xa);
        charArray[11] = (char) (charArray[18] ^ 0x61);
        charArray[19] = (char) (charArray[15] ^ 0x20);
        charArray[31] = (char) (charArray[34] ^ 0xf);
        charArray[12] = (char) (charArray[11] ^ 0x4d);
        charArray[16] = (char) (charArray[19] ^ 0x60);
        charArray[21] = (char) (charArray[22] ^ 6);
        charArray[5] = (char) (charArray[12] ^ 0xa);
        charArray[13] = (char) (charArray[22] ^ 0x2c);
        charArray[32] = (char) (charArray[26] ^ 8);
        charArray[23] = (char) (charArray[22] ^ 0x17);
        charArray[8] = (char) (charArray[13] ^ 1);
        charArray[4] = (char) (charArray[21] ^ 0x2a);
        charArray[25] = (char) (charArray[5] ^ 0x3f);
        charArray[35] = (char) (charArray[15] ^ 0x2b);
        charArray[27] = (char) (charArray[5] ^ 0x3d);
        charArray[2] = (char) (charArray[5] ^ 0xd);
        charArray[20] = (char) (charArray[17] ^ 0xd);
        charArray[6] = (char) (charArray[25] ^ 0x32);
        charArray[3] = (char) (charArray[8] ^ 0x1c);
        charArray[9] = (char) (charArray[31] ^ 0x2d);
        charArray[29] = (char) (charArray[27] ^ 0xb);
        charArray[33] = (char) (charArray[18] ^ 1);
        charArray[7] = (char) (charArray[21] ^ 0x6b);
        charArray[1] = (char) (charArray[12] ^ 0xd);
        charArray[28] = (char) (charArray[16] ^ 0x77);
        charArray[10] = (char) (charArray[32] ^ 0x35);
        charArray[14] = (char) (charArray[12] ^ 0xd);
        charArray[30] = (char) (charArray[1] ^ 0x2d);
        charArray[0] = (char) (charArray[25] ^ 0x37);
        // Returns the raw array; register wraps it in a new String and interns it.
        return charArray;
    }
}
