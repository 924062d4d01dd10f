/*
 * Holder of six long timing fields with no logic; each starts at zero.
 */
package app.strings;

public final class TimingStats {
  public long minTime;
  public long maxTime;
  public long sum;
  public long count;
  public long lastValue;
  public long previousValue;
}
