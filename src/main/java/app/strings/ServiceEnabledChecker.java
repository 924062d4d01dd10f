/*
 * Reports enabled only when the measurement context is ready and its zzj() logger treats level 3
 * as loggable.
 */
package app.strings;

public final class ServiceEnabledChecker implements FlagSource {
  public final MeasurementContext measurement;

  public ServiceEnabledChecker(AppInfo appInfo, MeasurementContext measurement) {
    this.measurement = measurement;
  }

  @Override
  public final boolean isEnabled() {
    return measurement.isReady() && measurement.zzj().isLoggable(3);
  }

}
