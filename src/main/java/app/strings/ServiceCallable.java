/*
 * Produces a zzx that pairs a name built at runtime with a new AppMeasurementSnapshotTask for the
 * stored logger and app id. Each call creates a fresh task.
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzx;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {
  public AppInfoStore logger;
  public String appId;
  
  public ServiceCallable(final AppInfoStore logger, final String appId) {
    this.logger = logger;
    this.appId = appId;
  }
  
  @Override
  public final Object call() {
    final AppInfoStore logger = this.logger;
    final String appId = this.appId;
    final AppMeasurementSnapshotTask task = new AppMeasurementSnapshotTask(logger, appId);
    // The key is a fixed int expression. buildChars XORs it into its one seed char, so any change
    // to it alters every char of the name.
    final char[] chars = buildChars(934797054 - -1101871703 - 101);
    final String name = new String(chars).intern();
    return new zzx(name, task);
  }

  // Assembles the characters of the name from the given key at runtime.
  private char[] buildChars(int key) {
    // Only cs[17] uses key directly. The (char) cast keeps the low 16 bits of key ^ 0x1891, and
    // each other char is XORed from one set earlier, so these statements must stay in this order.
    char[] cs = new char[20];
    cs[17] = (char) (0x1891 ^ key);
    cs[5] = (char) (cs[17] ^ 0xf);
    cs[15] = (char) (cs[5] ^ 0xf);
    cs[7] = (char) (cs[15] ^ 0xd);
    cs[10] = (char) (cs[7] ^ 0x1c);
    cs[0] = (char) (cs[17] ^ 8);
    cs[8] = (char) (cs[7] ^ 0x42);
    cs[6] = (char) (cs[0] ^ 8);
    cs[13] = (char) (cs[15] ^ 4);
    cs[4] = (char) (cs[13] ^ 0x17);
    cs[2] = (char) (cs[0] ^ 0x1d);
    cs[3] = (char) (cs[0] ^ 0xc);
    cs[1] = (char) (cs[3] ^ 0xb);
    cs[12] = (char) (cs[2] ^ 0x39);
    cs[14] = (char) (cs[0] ^ 0x1d);
    cs[18] = (char) (cs[0] ^ 0x1d);
    cs[11] = (char) (cs[1] ^ 0x1e);
    cs[16] = (char) (cs[5] ^ 0xa);
    cs[9] = (char) (cs[10] ^ 0x11);
    cs[19] = (char) (cs[12] ^ 0x2c);
    return cs;
  }
}
