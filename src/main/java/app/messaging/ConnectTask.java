/*
 * Runs once a service binder arrives for a MessengerConnection. Under the connection's lock it
 * either reports failure with code 0, or wraps the binder as the connection's callback channel,
 * marks the connection as state 2 and calls reconnect().
 */
package app.messaging;

import android.os.IBinder;
import android.os.RemoteException;

public final class ConnectTask implements Runnable {
  public final MessengerConnection client;
  public final IBinder binder;

  public ConnectTask(MessengerConnection client, IBinder binder) {
    this.client = client;
    this.binder = binder;
  }

  @Override
  public final void run() {
    // Locking on the connection object serialises this with QueueDrainTask and ReplyHandler, which
    // lock the same object before they touch its state and request maps.
    synchronized (client) {
      // A null binder leaves state and callback unchanged; only the failure is reported.
      if (binder == null) {
        // error message assembled from XOR-encoded characters
        char[] cs = new char[23];
        cs[13] = (char) (0xffffdfe7 ^ 0xffffdf84);
        cs[20] = (char) (cs[13] ^ 0xa);
        cs[0] = (char) (cs[13] ^ 0x2d);
        cs[8] = (char) (cs[20] ^ 0x1f);
        cs[2] = (char) (cs[13] ^ 0xf);
        cs[17] = (char) (cs[2] ^ 9);
        cs[6] = (char) (cs[13] ^ 6);
        cs[9] = (char) (cs[2] ^ 5);
        cs[14] = (char) (cs[6] ^ 0xa);
        cs[19] = (char) (cs[0] ^ 0x3a);
        cs[4] = (char) (cs[19] ^ 0x54);
        cs[3] = (char) (cs[13] ^ 0xf);
        cs[12] = (char) (cs[13] ^ 0x43);
        cs[21] = (char) (cs[4] ^ 0x4f);
        cs[7] = (char) (cs[9] ^ 0x1b);
        cs[15] = (char) (cs[13] ^ 0xd);
        cs[10] = (char) (cs[14] ^ 0xc);
        cs[11] = (char) (cs[3] ^ 9);
        cs[5] = (char) (cs[10] ^ 0x10);
        cs[22] = (char) (cs[0] ^ 0x20);
        cs[16] = (char) (cs[21] ^ 1);
        cs[1] = (char) (cs[8] ^ 3);
        cs[18] = (char) (cs[16] ^ 0xd);
        client.fail(0, new String(cs).intern());
        return;
      }
      try {
        client.callback = new MessageChannel(binder);
      } catch (RemoteException e) {
        client.fail(0, e.getMessage());
        return;
      }
      // State 2 is the only value QueueDrainTask accepts before sending, so it is set only after
      // callback has been assigned.
      client.state = 2;
      client.reconnect();
    }
  }
}
