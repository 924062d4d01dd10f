/*
 * Runnable that, while holding the connection's lock, calls clearConnecting(owner, false). If the
 * service is not yet connected, it then hands the captured zzgb value to the service via
 * setRemoteService.
 */
package app.strings;

import com.google.android.gms.measurement.internal.zzgb;

public final class ServiceStartRunnable
    implements Runnable {

  public final zzgb intent;

  public final AppMeasurementServiceConnection owner;

  public ServiceStartRunnable(AppMeasurementServiceConnection owner, zzgb intent) {

    this.intent = intent;
    this.owner = owner;
  }

  @Override
  public final void run() {

    // Locking the owner makes the connected check and setRemoteService a single step for any other
    // code that locks the same connection.
    synchronized (owner) {

      AppMeasurementServiceConnection.clearConnecting(owner, false);

      // If the service is already connected, the captured value is dropped and nothing is logged.
      if (!owner.service.isConnected()) {

        ScopedLogger logger = owner.service.getLogger().getInfoLogger();

        char[] c = new char[20];
        c[11] = (char) (0xffffedd8 ^ 0xffffedb7);
        c[14] = (char) (c[11] ^ 0xa);
        c[12] = (char) (c[14] ^ 0x45);
        c[4] = (char) (c[14] ^ 0);
        c[15] = (char) (c[4] ^ 0x17);
        c[0] = (char) (c[11] ^ 0x2c);
        c[19] = (char) (c[4] ^ 0);
        c[13] = (char) (c[19] ^ 0x16);
        c[18] = (char) (c[15] ^ 0x11);
        c[3] = (char) (c[0] ^ 0x2d);
        c[17] = (char) (c[18] ^ 0xa);
        c[9] = (char) (c[19] ^ 0x45);
        c[5] = (char) (c[15] ^ 0x11);
        c[1] = (char) (c[17] ^ 6);
        c[8] = (char) (c[17] ^ 0xd);
        c[6] = (char) (c[11] ^ 0x1b);
        c[16] = (char) (c[12] ^ 0x56);
        c[2] = (char) (c[13] ^ 0x1d);
        c[7] = (char) (c[5] ^ 6);
        c[10] = (char) (c[7] ^ 0x11);

        logger.logPlain(new String(c).intern());

        owner.service.setRemoteService(intent);
      }
    }
  }
}
