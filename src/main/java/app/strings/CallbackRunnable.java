/*
 * Answers a remote callback with a timer value from the owner's service base, or with null when no
 * value is available. When the config is disabled, it only logs a warning. Otherwise it reads the
 * controller's timer, but only if the controller has not expired at the clock's current millis. A
 * non-null result goes to the owner's result sink. Every other path calls the callback's zza with
 * null, and a RemoteException there is logged, not propagated.
 */
package app.strings;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzdl;

public final class CallbackRunnable
    implements Runnable {

  public final zzdl callback;

  public final EventManager owner;

  public CallbackRunnable(EventManager owner, zzdl callback) {

    this.callback = callback;
    this.owner = owner;
  }

  @Override
  public final void run() {

    ServiceBase storeHelper = owner.getServiceBase();
    Long result = null;

    // A disabled config logs and leaves result null, so the callback receives null below.
    if (!storeHelper.getController().getConfig().isEnabled()) {

      ScopedLogger warningLogger = storeHelper.getLogger().getWarningLogger();

      // Builds a fixed 57-character warning text one char at a time from XOR'd constants, then
      // logs it with no arguments.
      char[] c = new char[57];
      c[35] = (char) (0xffff89c1 ^ 0xffff89a8);
      c[48] = (char) (c[35] ^ 0xc);
      c[46] = (char) (c[35] ^ 0x49);
      c[0] = (char) (c[48] ^ 0x24);
      c[23] = (char) (c[46] ^ 0x4e);
      c[47] = (char) (c[23] ^ 0x1d);
      c[45] = (char) (c[0] ^ 0x35);
      c[49] = (char) (c[48] ^ 0x16);
      c[34] = (char) (c[46] ^ 0x57);
      c[2] = (char) (c[49] ^ 0x12);
      c[1] = (char) (c[34] ^ 0x19);
      c[37] = (char) (c[35] ^ 5);
      c[28] = (char) (c[48] ^ 0xb);
      c[32] = (char) (c[48] ^ 0x5e);
      c[7] = (char) (c[37] ^ 0xf);
      c[6] = (char) (c[1] ^ 7);
      c[13] = (char) (c[6] ^ 0x1b);
      c[27] = (char) (c[13] ^ 0x17);
      c[8] = (char) (c[48] ^ 0x16);
      c[16] = (char) (c[46] ^ 0x45);
      c[18] = (char) (c[47] ^ 0x10);
      c[11] = (char) (c[47] ^ 7);
      c[25] = (char) (c[7] ^ 0x43);
      c[52] = (char) (c[32] ^ 0x54);
      c[3] = (char) (c[45] ^ 0x18);
      c[24] = (char) (c[37] ^ 0x18);
      c[15] = (char) (c[47] ^ 0x14);
      c[42] = (char) (c[18] ^ 0x43);
      c[20] = (char) (c[28] ^ 0);
      c[17] = (char) (c[11] ^ 0x54);
      c[56] = (char) (c[48] ^ 1);
      c[5] = (char) (c[1] ^ 0x1a);
      c[31] = (char) (c[47] ^ 0x17);
      c[33] = (char) (c[31] ^ 0x44);
      c[4] = (char) (c[56] ^ 0x1d);
      c[54] = (char) (c[46] ^ 0);
      c[14] = (char) (c[15] ^ 6);
      c[55] = (char) (c[7] ^ 0xa);
      c[30] = (char) (c[16] ^ 0);
      c[10] = (char) (c[8] ^ 0);
      c[12] = (char) (c[20] ^ 1);
      c[51] = (char) (c[34] ^ 0x1e);
      c[39] = (char) (c[47] ^ 0x1d);
      c[50] = (char) (c[46] ^ 0x53);
      c[44] = (char) (c[52] ^ 0xa);
      c[38] = (char) (c[37] ^ 0x4c);
      c[9] = (char) (c[8] ^ 0x53);
      c[22] = (char) (c[6] ^ 0xc);
      c[26] = (char) (c[44] ^ 1);
      c[29] = (char) (c[46] ^ 0x49);
      c[21] = (char) (c[14] ^ 0x12);
      c[41] = (char) (c[25] ^ 0x54);
      c[36] = (char) (c[54] ^ 0x4c);
      c[43] = (char) (c[48] ^ 2);
      c[19] = (char) (c[47] ^ 0x1c);
      c[53] = (char) (c[16] ^ 0xb);
      c[40] = (char) (c[17] ^ 0x4f);

      warningLogger.logPlain(new String(c).intern());

    } else if (!storeHelper.getController().isExpired(storeHelper.getClock().currentTimeMillis())) {

      // This is reached only when the config is enabled and the controller is not expired. An
      // expired controller also leaves result null.
      Long timestamp = storeHelper.getController().timer.getValue();

      // Zero counts as no value. For example, a timer of 0 keeps result null and the callback gets
      // null, while 1500 becomes the delivered result.
      if (timestamp != 0L) {
        result = storeHelper.getController().timer.getValue();
      }
    }

    if (result != null) {

      // A found value skips the direct callback call and goes to the owner's result sink together
      // with the callback.
      owner.services.getResultSink().deliverResult(callback, result);

      return;
    }

    try {

      // This is the fallback for the disabled, expired and zero cases.
      callback.zza(null);

    } catch (RemoteException e) {

      // A failed remote call is only logged at error level with its exception, and run returns
      // normally.
      ScopedLogger errorLogger = owner.services.getLogger().getErrorLogger();

      // The error text is built the same way as the warning above and is 34 characters long.
      char[] c = new char[34];
      c[8] = (char) (0x2bae ^ 0x2bc1);
      c[3] = (char) (c[8] ^ 0x3c);
      c[27] = (char) (c[8] ^ 0xc);
      c[14] = (char) (c[27] ^ 2);
      c[11] = (char) (c[3] ^ 0x37);
      c[12] = (char) (c[27] ^ 0x43);
      c[33] = (char) (c[3] ^ 0x3d);
      c[22] = (char) (c[33] ^ 0x1a);
      c[10] = (char) (c[33] ^ 0x27);
      c[5] = (char) (c[14] ^ 0x12);
      c[17] = (char) (c[12] ^ 0x45);
      c[24] = (char) (c[5] ^ 0x53);
      c[20] = (char) (c[11] ^ 0x13);
      c[7] = (char) (c[8] ^ 6);
      c[4] = (char) (c[7] ^ 0xc);
      c[28] = (char) (c[5] ^ 0x16);
      c[30] = (char) (c[10] ^ 0x3d);
      c[0] = (char) (c[7] ^ 0xe);
      c[9] = (char) (c[8] ^ 1);
      c[18] = (char) (c[33] ^ 0xa);
      c[23] = (char) (c[12] ^ 0x48);
      c[21] = (char) (c[4] ^ 0xc);
      c[25] = (char) (c[28] ^ 0);
      c[1] = (char) (c[18] ^ 1);
      c[16] = (char) (c[3] ^ 0x3f);
      c[26] = (char) (c[9] ^ 0x16);
      c[31] = (char) (c[5] ^ 0x1a);
      c[19] = (char) (c[14] ^ 0x41);
      c[13] = (char) (c[10] ^ 0x2f);
      c[2] = (char) (c[0] ^ 0x13);
      c[32] = (char) (c[17] ^ 0xa);
      c[6] = (char) (c[22] ^ 7);
      c[29] = (char) (c[21] ^ 0x19);
      c[15] = (char) (c[17] ^ 0xc);

      errorLogger.logOne(new String(c).intern(), e);
    }
  }
}
