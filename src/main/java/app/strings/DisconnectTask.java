package app.strings;

public final class DisconnectTask extends Alignment {

  public final MeasurementServiceClient2 owner;

  public DisconnectTask(MeasurementServiceClient2 owner, ServiceHost state) {
    super(state);

    this.owner = owner;
  }

  @Override
  public final void execute() {
    // Delegates to MeasurementServiceClient2 for the owner; MeasurementServiceClient2 decides whether to disconnect.
    MeasurementServiceClient2.disconnectIfConnected(owner);
  }
}
