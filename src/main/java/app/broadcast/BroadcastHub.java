/*
 * Keeps a set of Listener objects and registers one broadcast receiver with the Android context
 * only while that set is non-empty. addListener and removeListener change the set under the hub's
 * monitor and then call updateReceiver, which registers on the first listener and unregisters
 * after the last. Subclasses implement onEvent, and dispatch passes a value to every current
 * listener. The set, the receiver reference and the registration all share the same lock.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.listener.Listener;

public abstract class BroadcastHub
{
    /**
     * Used only for the fixed messages that addListener and removeListener write before they
     * change the set.
     */
    public final TaggedLogger logger;
    public final IntentFilter filter;
    /**
     * Holds whatever ContextProvider.resolve returned, and both registerReceiver and
     * unregisterReceiver go through it, so the same receiver is always unregistered from the
     * context it was registered with.
     */
    public final Context context;

    /**
     * Raw HashSet, so duplicates collapse through equals and hashCode: adding the same listener
     * twice keeps one entry, and a single removal clears it.
     */
    public final Set listeners = new HashSet();

    /**
     * Non-null exactly while a receiver is registered with context, because updateReceiver sets it
     * when registering and clears it right after unregistering.
     */
    public DelegatingReceiver receiver = null;

    public volatile boolean active = false;

    public BroadcastHub(TaggedLogger logger, IntentFilter filter, Context context)
    {
        this.logger = logger;
        this.filter = filter;
        this.context = ContextProvider.resolve(context);
    }

    /**
     * Synchronized so that the set change and the registration check happen as one step. Starting
     * from an empty set, adding A makes the size 1 while receiver is null, so a receiver is
     * registered. Adding B afterwards leaves that receiver in place.
     */
    public final synchronized void addListener(Listener listener)
    {
        TaggedLogger taggedLogger = this.logger;
        // Builds a fixed 16-character log message by XOR, each character taken from a constant or
        // an earlier character, so the assignments depend on their order.
        char chars[] = new char[16];
        chars[13] = (char) (13736 ^ 13766);
        chars[6] = (char) (chars[13] ^ 11);
        chars[7] = (char) (chars[13] ^ 28);
        chars[4] = (char) (chars[6] ^ 22);
        chars[11] = (char) (chars[6] ^ 17);
        chars[14] = (char) (chars[4] ^ 22);
        chars[5] = (char) (chars[6] ^ 17);
        chars[3] = (char) (chars[13] ^ 7);
        chars[9] = (char) (chars[4] ^ 26);
        chars[0] = (char) (chars[5] ^ 6);
        chars[1] = (char) (chars[9] ^ 12);
        chars[12] = (char) (chars[7] ^ 23);
        chars[2] = (char) (chars[11] ^ 19);
        chars[15] = (char) (chars[3] ^ 27);
        chars[10] = (char) (chars[3] ^ 26);
        chars[8] = (char) (chars[15] ^ 62);
        String str = new String(chars).intern();
        taggedLogger.logInfo(str);
        // Builds the fixed 49-character text given to requireNonNull together with the listener.
        char[] cArr = new char[49];
        cArr[41] = (char) (20857 ^ 20763);
        cArr[8] = (char) (cArr[41] ^ 7);
        cArr[18] = (char) (cArr[41] ^ 16);
        cArr[24] = (char) (cArr[18] ^ 6);
        cArr[37] = (char) (cArr[18] ^ 28);
        cArr[46] = (char) (cArr[18] ^ 30);
        cArr[12] = (char) (cArr[37] ^ 2);
        cArr[7] = (char) (cArr[41] ^ 16);
        cArr[34] = (char) (cArr[37] ^ 2);
        cArr[38] = (char) (cArr[8] ^ 10);
        cArr[44] = (char) (cArr[8] ^ 11);
        cArr[6] = (char) (cArr[38] ^ 10);
        cArr[9] = (char) (cArr[18] ^ 22);
        cArr[36] = (char) (cArr[38] ^ 79);
        cArr[29] = (char) (cArr[34] ^ 76);
        cArr[25] = (char) (cArr[24] ^ 17);
        cArr[21] = (char) (cArr[41] ^ 14);
        cArr[28] = (char) (cArr[18] ^ 0);
        cArr[32] = (char) (cArr[24] ^ 27);
        cArr[47] = (char) (cArr[9] ^ 8);
        cArr[23] = (char) (cArr[41] ^ 17);
        cArr[14] = (char) (cArr[36] ^ 89);
        cArr[22] = (char) (cArr[18] ^ 27);
        cArr[31] = (char) (cArr[28] ^ 26);
        cArr[19] = (char) (cArr[28] ^ 23);
        cArr[10] = (char) (cArr[24] ^ 84);
        cArr[15] = (char) (cArr[22] ^ 73);
        cArr[35] = (char) (cArr[28] ^ 22);
        cArr[13] = (char) (cArr[7] ^ 19);
        cArr[30] = (char) (cArr[15] ^ 83);
        cArr[39] = (char) (cArr[9] ^ 16);
        cArr[43] = (char) (cArr[21] ^ 76);
        cArr[16] = (char) (cArr[19] ^ 38);
        cArr[1] = (char) (cArr[38] ^ 10);
        cArr[42] = (char) (cArr[14] ^ 28);
        cArr[20] = (char) (cArr[41] ^ 66);
        cArr[48] = (char) (cArr[18] ^ 92);
        cArr[17] = (char) (cArr[29] ^ 79);
        cArr[3] = (char) (cArr[21] ^ 5);
        cArr[27] = (char) (cArr[15] ^ 69);
        cArr[4] = (char) (cArr[12] ^ 31);
        cArr[0] = (char) (cArr[17] ^ 61);
        cArr[2] = (char) (cArr[44] ^ 9);
        cArr[11] = (char) (cArr[34] ^ 60);
        cArr[45] = (char) (cArr[10] ^ 85);
        cArr[33] = (char) (cArr[8] ^ 16);
        cArr[26] = (char) (cArr[43] ^ 78);
        cArr[40] = (char) (cArr[2] ^ 71);
        cArr[5] = (char) (cArr[32] ^ 27);
        // Runs before add, so if requireNonNull throws, the set and the registration stay as they
        // were.
        Preconditions.requireNonNull(listener, new String(cArr).intern());
        this.listeners.add(listener);
        // Called after the add, so the first listener is already counted when the emptiness check
        // runs.
        updateReceiver();
    }

    /**
     * Mirrors addListener. With the set holding only A, removing A empties it while receiver is
     * non-null, so the receiver is unregistered. Removing a listener that is not in the set leaves
     * the set unchanged.
     */
    public final synchronized void removeListener(Listener listener)
    {
        TaggedLogger taggedLogger = this.logger;
        // Builds a fixed 18-character log message by XOR, in dependency order like addListener's.
        char[] cArr = new char[18];
        cArr[5] = (char) (-2514 ^ -2489);
        cArr[4] = (char) (cArr[5] ^ 14);
        cArr[8] = (char) (cArr[5] ^ 12);
        cArr[17] = (char) (cArr[5] ^ 27);
        cArr[15] = (char) (cArr[17] ^ 28);
        cArr[11] = (char) (cArr[4] ^ 14);
        cArr[2] = (char) (cArr[15] ^ 28);
        cArr[1] = (char) (cArr[15] ^ 0);
        cArr[10] = (char) (cArr[8] ^ 41);
        cArr[14] = (char) (cArr[4] ^ 2);
        cArr[6] = (char) (cArr[8] ^ 22);
        cArr[7] = (char) (cArr[8] ^ 17);
        cArr[16] = (char) (cArr[11] ^ 12);
        cArr[0] = (char) (cArr[5] ^ 28);
        cArr[3] = (char) (cArr[7] ^ 17);
        cArr[13] = (char) (cArr[10] ^ 56);
        cArr[12] = (char) (cArr[0] ^ 6);
        cArr[9] = (char) (cArr[7] ^ 6);
        String str = new String(cArr).intern();
        taggedLogger.logInfo(str);
        // Builds the fixed 51-character text given to requireNonNull.
        char[] cArr2 = new char[51];
        cArr2[10] = (char) (-27150 ^ -27241);
        cArr2[36] = (char) (cArr2[10] ^ 9);
        cArr2[6] = (char) (cArr2[10] ^ 22);
        cArr2[50] = (char) (cArr2[6] ^ 93);
        cArr2[23] = (char) (cArr2[6] ^ 31);
        cArr2[11] = (char) (cArr2[10] ^ 1);
        cArr2[38] = (char) (cArr2[23] ^ 76);
        cArr2[46] = (char) (cArr2[36] ^ 2);
        cArr2[49] = (char) (cArr2[38] ^ 76);
        cArr2[19] = (char) (cArr2[23] ^ 3);
        cArr2[27] = (char) (cArr2[36] ^ 9);
        cArr2[40] = (char) (cArr2[19] ^ 0);
        cArr2[29] = (char) (cArr2[50] ^ 75);
        cArr2[2] = (char) (cArr2[40] ^ 29);
        cArr2[43] = (char) (cArr2[11] ^ 6);
        cArr2[12] = (char) (cArr2[43] ^ 66);
        cArr2[30] = (char) (cArr2[23] ^ 30);
        cArr2[42] = (char) (cArr2[40] ^ 79);
        cArr2[21] = (char) (cArr2[12] ^ 69);
        cArr2[25] = (char) (cArr2[6] ^ 0);
        cArr2[5] = (char) (cArr2[43] ^ 11);
        cArr2[17] = (char) (cArr2[38] ^ 0);
        cArr2[9] = (char) (cArr2[42] ^ 82);
        cArr2[16] = (char) (cArr2[11] ^ 29);
        cArr2[34] = (char) (cArr2[30] ^ 29);
        cArr2[8] = (char) (cArr2[49] ^ 9);
        cArr2[48] = (char) (cArr2[49] ^ 0);
        cArr2[45] = (char) (cArr2[50] ^ 14);
        cArr2[31] = (char) (cArr2[48] ^ 76);
        cArr2[18] = (char) (cArr2[21] ^ 38);
        cArr2[0] = (char) (cArr2[21] ^ 48);
        cArr2[35] = (char) (cArr2[2] ^ 7);
        cArr2[37] = (char) (cArr2[8] ^ 1);
        cArr2[3] = (char) (cArr2[45] ^ 69);
        cArr2[28] = (char) (cArr2[16] ^ 23);
        cArr2[22] = (char) (cArr2[3] ^ 69);
        cArr2[20] = (char) (cArr2[31] ^ 82);
        cArr2[41] = (char) (cArr2[29] ^ 17);
        cArr2[13] = (char) (cArr2[49] ^ 60);
        cArr2[4] = (char) (cArr2[43] ^ 5);
        cArr2[33] = (char) (cArr2[41] ^ 28);
        cArr2[32] = (char) (cArr2[50] ^ 93);
        cArr2[26] = (char) (cArr2[22] ^ 84);
        cArr2[44] = (char) (cArr2[28] ^ 11);
        cArr2[7] = (char) (cArr2[48] ^ 24);
        cArr2[14] = (char) (cArr2[5] ^ 5);
        cArr2[24] = (char) (cArr2[8] ^ 12);
        cArr2[39] = (char) (cArr2[35] ^ 27);
        cArr2[15] = (char) (cArr2[8] ^ 4);
        cArr2[1] = (char) (cArr2[29] ^ 11);
        cArr2[47] = (char) (cArr2[10] ^ 16);
        Preconditions.requireNonNull(listener, new String(cArr2).intern());
        this.listeners.remove(listener);
        updateReceiver();
    }

    /**
     * Iteration follows HashSet order, which is unspecified. The thread already holds the monitor,
     * so a listener that calls addListener or removeListener from onUpdate re-enters and changes
     * the live set, not the copy. A listener added this way is first called on the next dispatch.
     * An exception from onUpdate ends the loop and reaches the caller, and the remaining listeners
     * are skipped.
     */
    public final synchronized void dispatch(Object obj)
    {
        // Iterate over a copy so listeners may be added or removed while dispatching.
        Iterator it = new HashSet(listeners).iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            listener.onUpdate(obj);
        }
    }

    /**
     * Implemented by subclasses to handle one received broadcast, given the context and intent.
     */
    public abstract void onEvent(Context context, Intent intent);

    /**
     * Not synchronized itself. The shown callers hold the hub's monitor when they call it, which
     * keeps the read and write of receiver consistent with the set. The two checks exclude each
     * other, so one call does at most one register or one unregister.
     */
    public final void updateReceiver()
    {
        // The receiver is registered only while there are listeners.
        if (!listeners.isEmpty() && receiver == null) {
            receiver = new DelegatingReceiver(this);
            // From API 33 the overload with flags is used, and RECEIVER_EXPORTED lets broadcasts
            // from other apps reach the receiver. Older versions take only the receiver and the
            // filter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            }
            else {
                context.registerReceiver(receiver, filter);
            }
        }
        if (listeners.isEmpty() && receiver != null) {
            // Unregistering before clearing the field, and only when the field is non-null, avoids
            // unregistering twice, which Android rejects with IllegalArgumentException.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
