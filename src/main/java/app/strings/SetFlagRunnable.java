/*
 * When run, forwards the captured boolean to onNetworkStateChanged on the object returned by
 * ConnectionReceiver.getApp(owner).
 */
package app.strings;

public final class SetFlagRunnable
    implements Runnable {

  public final boolean flag;

  public final ConnectionReceiver owner;

  public SetFlagRunnable(ConnectionReceiver owner, boolean flag) {

    this.flag = flag;
    this.owner = owner;
  }

  @Override
  public final void run() {
    ConnectionReceiver.getApp(owner).onNetworkStateChanged(flag);
  }
}
