/*
 * Reports that the connection attempt failed, by calling fail() on the connection with code 2 and
 * a fixed message.
 */
package app.messaging;

public final class ConnectFailTask implements Runnable {
  public final MessengerConnection client;

  public ConnectFailTask(MessengerConnection client) {
    this.client = client;
  }

  @Override
  public final void run() {
    MessengerConnection client = this.client;
    // error message assembled from XOR-encoded characters
    char[] cs = new char[20];
    cs[1] = (char) (0x906 ^ 0x963);
    cs[3] = (char) (cs[1] ^ 0x13);
    cs[19] = (char) (cs[1] ^ 1);
    cs[0] = (char) (cs[1] ^ 0x36);
    cs[2] = (char) (cs[1] ^ 0x17);
    cs[9] = (char) (cs[0] ^ 0x3a);
    cs[13] = (char) (cs[0] ^ 0x3d);
    cs[17] = (char) (cs[9] ^ 0x1d);
    cs[5] = (char) (cs[19] ^ 7);
    cs[8] = (char) (cs[0] ^ 0x37);
    cs[10] = (char) (cs[13] ^ 0x1d);
    cs[4] = (char) (cs[0] ^ 0x3a);
    cs[15] = (char) (cs[19] ^ 1);
    cs[12] = (char) (cs[17] ^ 0x1b);
    cs[18] = (char) (cs[2] ^ 0x17);
    cs[14] = (char) (cs[17] ^ 0x1a);
    cs[7] = (char) (cs[0] ^ 0x73);
    cs[6] = (char) (cs[1] ^ 0);
    cs[11] = (char) (cs[2] ^ 0x11);
    cs[16] = (char) (cs[17] ^ 0x17);
    // Unlike ConnectTask, this does not take the connection's lock itself. It uses code 2, the
    // same code QueueDrainTask gives a failed send, rather than the 0 used when the binder is
    // missing.
    client.fail(2, new String(cs).intern());
  }
}
