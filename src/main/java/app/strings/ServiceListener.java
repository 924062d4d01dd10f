/*
 * Receives events through the service callback and either drops them or forwards them. An event
 * whose origin is null or empty is logged as an error with its name, but only if the host has a
 * context provider, and is then dropped either way. Otherwise an EventCreateTask carrying this
 * listener and the event data goes to the host's dispatcher, and the dispatcher decides when and
 * where it runs.
 */
package app.strings;

import android.os.Bundle;
import android.text.TextUtils;

public final class ServiceListener implements ServiceCallback {
    public final StringDecoder host;

    public ServiceListener(StringDecoder host) {
        this.host = host;
    }

    @Override
    public final void onEvent(String origin, String eventName, Bundle params) {
        if (TextUtils.isEmpty(origin)) {
            // When the host has no context provider, the empty-origin event is dropped without any
            // log entry.
            if (StringDecoder.getContextProvider(host) != null) {
                Logger logger = StringDecoder.getContextProvider(host).getEventSink().error();
                // Log message is assembled from XOR-encoded characters
                char[] chars = new char[34];
                // Characters are filled from this one seed in a fixed order, each reading an
                // earlier index.
                chars[14] = (char) (0x77A6 ^ 0x77C8);
                chars[12] = (char) (chars[14] ^ 1);
                chars[32] = (char) (chars[14] ^ 0);
                chars[27] = (char) (chars[12] ^ 8);
                chars[13] = (char) (chars[27] ^ 0x10);
                chars[16] = (char) (chars[32] ^ 0x19);
                chars[18] = (char) (chars[14] ^ 0x0B);
                chars[3] = (char) (chars[27] ^ 0x2E);
                chars[21] = (char) (chars[12] ^ 3);
                chars[11] = (char) (chars[16] ^ 0x19);
                chars[5] = (char) (chars[13] ^ 0x57);
                chars[9] = (char) (chars[11] ^ 0x4E);
                chars[8] = (char) (chars[32] ^ 0x1A);
                chars[24] = (char) (chars[3] ^ 0x2E);
                chars[7] = (char) (chars[24] ^ 8);
                chars[29] = (char) (chars[18] ^ 0);
                chars[28] = (char) (chars[3] ^ 0x69);
                chars[2] = (char) (chars[9] ^ 0x50);
                chars[17] = (char) (chars[28] ^ 0x48);
                chars[19] = (char) (chars[29] ^ 0x0B);
                chars[4] = (char) (chars[24] ^ 3);
                chars[1] = (char) (chars[11] ^ 0x1E);
                chars[30] = (char) (chars[32] ^ 0x18);
                chars[25] = (char) (chars[13] ^ 0x1E);
                chars[6] = (char) (chars[21] ^ 2);
                chars[22] = (char) (chars[18] ^ 0x0A);
                chars[15] = (char) (chars[24] ^ 0x47);
                chars[20] = (char) (chars[4] ^ 0x44);
                chars[33] = (char) (chars[8] ^ 0);
                chars[23] = (char) (chars[16] ^ 0x10);
                chars[31] = (char) (chars[4] ^ 1);
                chars[10] = (char) (chars[11] ^ 5);
                chars[0] = (char) (chars[21] ^ 0x2D);
                chars[26] = (char) (chars[19] ^ 0);
                // The event name is passed as the log argument so the rejected event can be
                // identified.
                logger.logWithArg(new String(chars).intern(), eventName);
                return;
            }
            return;
        }
        // Origin is non-empty here; params are forwarded as given, including null.
        host.getDispatcher().execute(new EventCreateTask(this, origin, eventName, params));
    }
}
