package app.messaging;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.cloudmessaging.zzf;

/**
 * Handler bound to the given looper that passes each incoming Message, together with its client,
 * to IpcClient.handleMessage on that looper's thread.
 */
public final class IncomingHandler extends zzf {

    public final IpcClient client;

    public IncomingHandler(IpcClient client, Looper looper) {
        super(looper);

        this.client = client;
    }

    @Override
    public final void handleMessage(Message message) {
        IpcClient.handleMessage(client, message);
    }
}
