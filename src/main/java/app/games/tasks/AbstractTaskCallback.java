/*
 * Wraps a BaseImplementation.ResultHolder so that a games-service callback can complete it,
 * instead of completing a TaskCompletionSource. The constructor rejects a null holder and stores
 * it. Each later call to deliverResult hands its argument straight to that holder's setResult.
 */
package app.games.tasks;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.games.internal.zza;

/**
 * Base for callbacks that complete through a ResultHolder instead of a TaskCompletionSource.
 */
public abstract class AbstractTaskCallback extends zza {

    /**
     * Assigned once in the constructor from the value checkNotNull returns. A null argument throws
     * before this assignment, so the field is never null once an instance exists.
     */
    public final BaseImplementation.ResultHolder apiCallback;

    public AbstractTaskCallback(BaseImplementation.ResultHolder apiCallback) {
        // A message is assembled at runtime and passed with apiCallback to Preconditions.checkNotNull. The returned
        // value is stored.
        char[] message = new char[23];
        // Each character is computed from a constant or from an entry filled in earlier, so these
        // assignments rely on running in this order. The finished text is only the message passed
        // to checkNotNull.
        message[1] = (char) (0x5dde ^ 0x5db1);
        message[14] = (char) (message[1] ^ 0x1b);
        message[13] = (char) (message[1] ^ 0);
        message[20] = (char) (message[1] ^ 0x1a);
        message[22] = (char) (message[1] ^ 3);
        message[8] = (char) (message[14] ^ 1);
        message[4] = (char) (message[1] ^ 0xa);
        message[3] = (char) (message[20] ^ 0x11);
        message[2] = (char) (message[22] ^ 0);
        message[7] = (char) (message[2] ^ 1);
        message[5] = (char) (message[4] ^ 0x17);
        message[10] = (char) (message[2] ^ 0x18);
        message[9] = (char) (message[5] ^ 1);
        message[18] = (char) (message[7] ^ 0x4d);
        message[15] = (char) (message[18] ^ 0);
        message[12] = (char) (message[1] ^ 1);
        message[17] = (char) (message[13] ^ 0xa);
        message[16] = (char) (message[7] ^ 0xf);
        message[21] = (char) (message[18] ^ 0x4c);
        message[6] = (char) (message[13] ^ 0x4f);
        message[19] = (char) (message[6] ^ 0x4e);
        message[11] = (char) (message[1] ^ 0x4f);
        message[0] = (char) (message[8] ^ 0x3d);
        this.apiCallback = Preconditions.checkNotNull(apiCallback, new String(message).intern());
    }

    /**
     * Passes the result on without looking at any status, so the caller must already have built
     * the result that fits the outcome.
     */
    public final void deliverResult(Object result) {
        this.apiCallback.setResult(result);
    }
}
