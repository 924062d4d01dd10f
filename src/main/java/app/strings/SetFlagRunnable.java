package app.strings;

public final class SetFlagRunnable
    implements Runnable {

  public final boolean flag;

  public final AnalyticsService owner;

  public SetFlagRunnable(AnalyticsService owner, boolean flag) {

    this.flag = flag;
    this.owner = owner;
  }

  @Override
  public final void run() {
    // The stored flag is passed as the new network state.
    AnalyticsService.getApp(owner).onNetworkStateChanged(flag);
  }
}
