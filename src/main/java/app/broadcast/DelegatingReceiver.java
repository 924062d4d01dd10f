/*
 * Receives broadcasts and hands each one, with its context and intent, to the BroadcastHub given
 * at construction, which does all the handling.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class DelegatingReceiver extends BroadcastReceiver {
    public final BroadcastHub handler;

    public DelegatingReceiver(final BroadcastHub in) {
        this.handler = in;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        handler.onEvent(context, intent);
    }

}
