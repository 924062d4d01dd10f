package app.strings;

public final class DisconnectTask extends Alignment {

  public final AppStorage owner;

  public DisconnectTask(AppStorage owner, ServiceHost state) {
    super(state);

    this.owner = owner;
  }

  @Override
  public final void execute() {
    // Delegates to AppStorage for the owner; AppStorage decides whether to disconnect.
    AppStorage.disconnectIfConnected(owner);
  }
}
