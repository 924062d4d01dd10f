/*
 * Receives the platform's bind and unbind callbacks for one ServiceConnector. Each callback logs a
 * message with the component name as its argument and then posts a task to the connector's
 * handler. The connector's state is therefore changed by ServiceConnectedTask or
 * ServiceDisconnectedTask on that handler's thread, not inside the callback. The listener keeps no
 * state beyond the connector reference, which those tasks read back through their connection
 * field.
 */
package app.broadcast;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionListener implements ServiceConnection {

    /**
     * The connector whose state the posted tasks update; ServiceConnectedTask and
     * ServiceDisconnectedTask reach it through this field.
     */
    public final ServiceConnector service;

    public ServiceConnectionListener(ServiceConnector service) {
        this.service = service;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // The component name is wrapped in an array and passed to logInfo alongside the message.
        Object[] args = {name};
        // The message text is built from character codes: the first is a constant XOR, and every
        // other entry is derived from one set before it, so these assignments must keep their
        // order.
        char[] chars = new char[44];
        chars[25] = (char) (0x69b6 ^ 0x69d3);
        chars[12] = (char) (chars[25] ^ 6);
        chars[31] = (char) (chars[12] ^ 0x20);
        chars[22] = (char) (chars[12] ^ 0xc);
        chars[26] = (char) (chars[12] ^ 0x11);
        chars[39] = (char) (chars[31] ^ 0x27);
        chars[30] = (char) (chars[22] ^ 0xa);
        chars[13] = (char) (chars[12] ^ 0x17);
        chars[40] = (char) (chars[26] ^ 0x5a);
        chars[19] = (char) (chars[25] ^ 0x15);
        chars[0] = (char) (chars[19] ^ 0x23);
        chars[9] = (char) (chars[30] ^ 0xb);
        chars[27] = (char) (chars[19] ^ 6);
        chars[8] = (char) (chars[30] ^ 0xa);
        chars[2] = (char) (chars[40] ^ 0x5a);
        chars[14] = (char) (chars[2] ^ 0x1b);
        chars[28] = (char) (chars[26] ^ 0x1b);
        chars[17] = (char) (chars[14] ^ 0x20);
        chars[42] = (char) (chars[27] ^ 5);
        chars[1] = (char) (chars[30] ^ 0);
        chars[20] = (char) (chars[8] ^ 3);
        chars[16] = (char) (chars[13] ^ 0x1a);
        chars[33] = (char) (chars[2] ^ 0x1c);
        chars[38] = (char) (chars[26] ^ 0x17);
        chars[43] = (char) (chars[39] ^ 0x4d);
        chars[5] = (char) (chars[16] ^ 0xd);
        chars[35] = (char) (chars[27] ^ 0x13);
        chars[10] = (char) (chars[22] ^ 1);
        chars[36] = (char) (chars[1] ^ 6);
        chars[32] = (char) (chars[9] ^ 1);
        chars[34] = (char) (chars[25] ^ 0xb);
        chars[7] = (char) (chars[34] ^ 0x2d);
        chars[21] = (char) (chars[34] ^ 0x40);
        chars[23] = (char) (chars[38] ^ 0xb);
        chars[37] = (char) (chars[21] ^ 0x5a);
        chars[6] = (char) (chars[2] ^ 0x17);
        chars[24] = (char) (chars[39] ^ 0x37);
        chars[18] = (char) (chars[7] ^ 0x2e);
        chars[11] = (char) (chars[34] ^ 0xb);
        chars[41] = (char) (chars[28] ^ 0x4c);
        chars[3] = (char) (chars[24] ^ 0x25);
        chars[15] = (char) (chars[16] ^ 1);
        chars[29] = (char) (chars[41] ^ 0x46);
        chars[4] = (char) (chars[5] ^ 0xa);
        ServiceConnector.getLogger(service).logInfo(new String(chars).intern(), args);
        // The binder is captured in the task and nothing on the connector is touched here, so
        // every state change stays on the handler.
        service.getHandler().post(new ServiceConnectedTask(this, binder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Same pattern as the connect callback: log with the component name, then defer the state
        // reset to the handler.
        Object[] args = {name};
        // Built like the connect message: one constant XOR seeds the array and each other
        // character depends on an earlier one.
        char[] chars = new char[47];
        chars[8] = (char) (0xffff8826 ^ 0xffff8849);
        chars[44] = (char) (chars[8] ^ 0x4a);
        chars[26] = (char) (chars[8] ^ 0x1d);
        chars[9] = (char) (chars[8] ^ 1);
        chars[12] = (char) (chars[44] ^ 0x46);
        chars[21] = (char) (chars[9] ^ 0x40);
        chars[19] = (char) (chars[44] ^ 0x55);
        chars[17] = (char) (chars[21] ^ 0x67);
        chars[0] = (char) (chars[12] ^ 0x30);
        chars[42] = (char) (chars[19] ^ 0x14);
        chars[20] = (char) (chars[9] ^ 2);
        chars[23] = (char) (chars[44] ^ 0x4b);
        chars[41] = (char) (chars[21] ^ 0x4b);
        chars[18] = (char) (chars[23] ^ 3);
        chars[35] = (char) (chars[12] ^ 0xc);
        chars[29] = (char) (chars[41] ^ 6);
        chars[37] = (char) (chars[19] ^ 0x1e);
        chars[4] = (char) (chars[26] ^ 0x1b);
        chars[30] = (char) (chars[18] ^ 8);
        chars[25] = (char) (chars[12] ^ 6);
        chars[28] = (char) (chars[20] ^ 5);
        chars[34] = (char) (chars[8] ^ 0xc);
        chars[13] = (char) (chars[12] ^ 0x17);
        chars[22] = (char) (chars[13] ^ 0x1b);
        chars[14] = (char) (chars[0] ^ 0x3a);
        chars[5] = (char) (chars[0] ^ 0x30);
        chars[31] = (char) (chars[23] ^ 0x2a);
        chars[36] = (char) (chars[5] ^ 0xd);
        chars[1] = (char) (chars[35] ^ 0xa);
        chars[40] = (char) (chars[30] ^ 0x11);
        chars[15] = (char) (chars[34] ^ 0xc);
        chars[39] = (char) (chars[12] ^ 0);
        chars[32] = (char) (chars[41] ^ 0xc);
        chars[6] = (char) (chars[0] ^ 0x36);
        chars[45] = (char) (chars[31] ^ 0x37);
        chars[38] = (char) (chars[9] ^ 0xb);
        chars[16] = (char) (chars[31] ^ 0x2a);
        chars[46] = (char) (chars[14] ^ 0x40);
        chars[24] = (char) (chars[40] ^ 0x27);
        chars[43] = (char) (chars[19] ^ 0x58);
        chars[2] = (char) (chars[15] ^ 0x1d);
        chars[3] = (char) (chars[1] ^ 0x13);
        chars[27] = (char) (chars[36] ^ 0x18);
        chars[33] = (char) (chars[6] ^ 0x16);
        chars[11] = (char) (chars[14] ^ 0xc);
        chars[7] = (char) (chars[23] ^ 0x2d);
        chars[10] = (char) (chars[46] ^ 0x47);
        ServiceConnector.getLogger(service).logInfo(new String(chars).intern(), args);
        // Posting to the same handler keeps disconnect handling ordered behind any connect task
        // that is already queued.
        service.getHandler().post(new ServiceDisconnectedTask(this));
    }
}
