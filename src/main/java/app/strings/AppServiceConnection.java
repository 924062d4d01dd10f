/*
 * Receives bind callbacks for a remote service and reports each outcome through loggers reached
 * via owner.service.zzj(). A connect call with a null binder, or a binder that zzby.zza cannot
 * turn into a zzbz, logs a failure and stops. Otherwise it logs a status message and posts a
 * ServiceConnectionTask carrying the converted interface to the scheduler returned by
 * owner.service.zzl(). A disconnect only logs. Every message is rebuilt from XOR arithmetic into a
 * char array on each call rather than kept as a constant.
 */
package app.strings;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.measurement.zzby;
import com.google.android.gms.internal.measurement.zzbz;

public final class AppServiceConnection implements ServiceConnection {
  /**
   * Both callbacks dereference this for loggers and the scheduler, so it must be non-null before
   * the connection is bound.
   */
  public final BundleFetcher owner;
  /**
   * Stored exactly as given and never read inside the callbacks; it is reached only through the
   * static accessor below.
   */
  public final String packageName;

  public AppServiceConnection(BundleFetcher owner, String packageName) {
    this.owner = owner;
    this.packageName = packageName;
  }

  /**
   * Static accessor over the field; a null connection argument throws NullPointerException.
   */
  public static String getPackageName(AppServiceConnection connection) {
    return connection.packageName;
  }

  /**
   * Runs once per successful bind report; each early exit below returns without posting work, so
   * nothing downstream learns of the failed connection except through the log.
   */
  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    // A null binder cannot be converted, so it is reported as a failure and the method returns
    // before the try block.
    if (service == null) {
      ScopedLogger logger = owner.service.zzj().failureLogger();
      // Slot 9 is seeded by XOR of two constants, and every later slot is the XOR of a slot
      // already written with a small constant, so the assignments cannot be reordered without
      // reading a slot that is still zero; any slot left unset would appear as a NUL character in
      // the string.
      char[] chars = new char[53];
      chars[9] = (char) (0xffffc14a ^ 0xffffc12f);
      chars[41] = (char) (chars[9] ^ 0x45);
      chars[15] = (char) (chars[41] ^ 0x52);
      chars[22] = (char) (chars[15] ^ 0x11);
      chars[17] = (char) (chars[9] ^ 6);
      chars[37] = (char) (chars[9] ^ 0x12);
      chars[43] = (char) (chars[9] ^ 0x10);
      chars[7] = (char) (chars[15] ^ 0x52);
      chars[6] = (char) (chars[7] ^ 0x4c);
      chars[24] = (char) (chars[9] ^ 0xc);
      chars[35] = (char) (chars[37] ^ 0x13);
      chars[0] = (char) (chars[41] ^ 0x69);
      chars[40] = (char) (chars[6] ^ 4);
      chars[4] = (char) (chars[35] ^ 5);
      chars[23] = (char) (chars[15] ^ 6);
      chars[3] = (char) (chars[4] ^ 0x15);
      chars[26] = (char) (chars[3] ^ 0x1a);
      chars[13] = (char) (chars[9] ^ 0x17);
      chars[14] = (char) (chars[26] ^ 0xb);
      chars[32] = (char) (chars[41] ^ 0x52);
      chars[33] = (char) (chars[24] ^ 7);
      chars[10] = (char) (chars[35] ^ 2);
      chars[51] = (char) (chars[4] ^ 4);
      chars[2] = (char) (chars[33] ^ 0x1d);
      chars[1] = (char) (chars[51] ^ 0xb);
      chars[44] = (char) (chars[7] ^ 0x4c);
      chars[39] = (char) (chars[14] ^ 0x11);
      chars[42] = (char) (chars[23] ^ 0x1a);
      chars[52] = (char) (chars[24] ^ 0x1b);
      chars[19] = (char) (chars[39] ^ 0x1a);
      chars[48] = (char) (chars[7] ^ 0x49);
      chars[50] = (char) (chars[22] ^ 7);
      chars[28] = (char) (chars[44] ^ 0x1e);
      chars[21] = (char) (chars[24] ^ 0xc);
      chars[27] = (char) (chars[0] ^ 0x69);
      chars[29] = (char) (chars[13] ^ 0x17);
      chars[46] = (char) (chars[3] ^ 0x54);
      chars[30] = (char) (chars[40] ^ 0x1c);
      chars[8] = (char) (chars[6] ^ 0x3e);
      chars[31] = (char) (chars[8] ^ 0x27);
      chars[49] = (char) (chars[21] ^ 0xb);
      chars[38] = (char) (chars[43] ^ 0x1c);
      chars[34] = (char) (chars[39] ^ 0x11);
      chars[45] = (char) (chars[19] ^ 2);
      chars[16] = (char) (chars[3] ^ 0x54);
      chars[20] = (char) (chars[27] ^ 0x4e);
      chars[11] = (char) (chars[34] ^ 0);
      chars[47] = (char) (chars[50] ^ 6);
      chars[12] = (char) (chars[6] ^ 0x1e);
      chars[5] = (char) (chars[9] ^ 9);
      chars[36] = (char) (chars[2] ^ 0x53);
      chars[25] = (char) (chars[50] ^ 0xb);
      chars[18] = (char) (chars[49] ^ 1);

      // intern() returns the pooled canonical instance of the text; logPlain takes only the
      // message, with no extra arguments.
      logger.logPlain(new String(chars).intern());
      return;
    }
    // The try covers the conversion, all three log calls and the post, so a RuntimeException from
    // any of them lands in the catch; checked exceptions cannot arise here and Errors propagate.
    try {
      // Converts the raw binder into the zzbz interface; a null return is treated like a null
      // binder, as a failure with an early return.
      zzbz remoteService = zzby.zza(service);
      if (remoteService == null) {
        ScopedLogger logger = owner.service.zzj().failureLogger();
        // Same construction as the first failure message, seeded at slot 27 instead and filling a
        // 53-char buffer.
        char[] chars = new char[53];
        chars[27] = (char) (0x37c ^ 0x30c);
        chars[23] = (char) (chars[27] ^ 0x15);
        chars[6] = (char) (chars[27] ^ 0x1c);
        chars[42] = (char) (chars[23] ^ 0x16);
        chars[47] = (char) (chars[27] ^ 0x50);
        chars[9] = (char) (chars[23] ^ 0);
        chars[10] = (char) (chars[23] ^ 3);
        chars[52] = (char) (chars[42] ^ 0x17);
        chars[33] = (char) (chars[6] ^ 0x18);
        chars[32] = (char) (chars[47] ^ 0x4e);
        chars[19] = (char) (chars[32] ^ 0x1c);
        chars[44] = (char) (chars[32] ^ 0);
        chars[5] = (char) (chars[23] ^ 9);
        chars[15] = (char) (chars[6] ^ 0x1e);
        chars[16] = (char) (chars[9] ^ 0x45);
        chars[37] = (char) (chars[44] ^ 1);
        chars[4] = (char) (chars[23] ^ 4);
        chars[31] = (char) (chars[6] ^ 9);
        chars[35] = (char) (chars[4] ^ 0x15);
        chars[22] = (char) (chars[16] ^ 0x43);
        chars[29] = (char) (chars[9] ^ 0);
        chars[26] = (char) (chars[22] ^ 0xe);
        chars[28] = (char) (chars[37] ^ 3);
        chars[51] = (char) (chars[19] ^ 0x1c);
        chars[21] = (char) (chars[37] ^ 6);
        chars[11] = (char) (chars[19] ^ 0x17);
        chars[40] = (char) (chars[47] ^ 0x57);
        chars[14] = (char) (chars[35] ^ 0x11);
        chars[20] = (char) (chars[6] ^ 0x1a);
        chars[39] = (char) (chars[23] ^ 0x45);
        chars[3] = (char) (chars[20] ^ 2);
        chars[36] = (char) (chars[31] ^ 0xc);
        chars[2] = (char) (chars[36] ^ 0x1a);
        chars[46] = (char) (chars[52] ^ 0x10);
        chars[0] = (char) (chars[39] ^ 0x69);
        chars[8] = (char) (chars[32] ^ 0x3c);
        chars[30] = (char) (chars[29] ^ 8);
        chars[34] = (char) (chars[27] ^ 0x11);
        chars[1] = (char) (chars[31] ^ 0xb);
        chars[18] = (char) (chars[46] ^ 0x11);
        chars[25] = (char) (chars[11] ^ 0xc);
        chars[43] = (char) (chars[51] ^ 0x4e);
        chars[50] = (char) (chars[19] ^ 7);
        chars[38] = (char) (chars[30] ^ 3);
        chars[24] = (char) (chars[47] ^ 0);
        chars[49] = (char) (chars[42] ^ 0x1c);
        chars[45] = (char) (chars[4] ^ 0xe);
        chars[12] = (char) (chars[32] ^ 0x1c);
        chars[13] = (char) (chars[29] ^ 0x17);
        chars[48] = (char) (chars[52] ^ 2);
        chars[41] = (char) (chars[37] ^ 0xe);
        chars[7] = (char) (chars[2] ^ 0x53);
        chars[17] = (char) (chars[1] ^ 0x3d);

        // Returning here skips the status message and the post, so only one of the failure, status
        // or post outcomes follows a given binder.
        logger.logPlain(new String(chars).intern());
        return;
      }
      // Success path, reached only when both the binder and its converted interface are non-null.
      ScopedLogger logger = owner.service.zzj().statusLogger();
      // A 34-char buffer seeded at slot 11; the same write-before-read order applies.
      char[] chars = new char[34];
      chars[11] = (char) (0xffff92ea ^ 0xffff928f);
      chars[9] = (char) (chars[11] ^ 0);
      chars[0] = (char) (chars[9] ^ 0x2c);
      chars[15] = (char) (chars[11] ^ 0x17);
      chars[19] = (char) (chars[15] ^ 0);
      chars[13] = (char) (chars[0] ^ 0x3b);
      chars[26] = (char) (chars[19] ^ 0x1d);
      chars[31] = (char) (chars[19] ^ 6);
      chars[25] = (char) (chars[15] ^ 0x11);
      chars[10] = (char) (chars[0] ^ 0x2f);
      chars[17] = (char) (chars[0] ^ 0x1a);
      chars[3] = (char) (chars[13] ^ 6);
      chars[7] = (char) (chars[25] ^ 0x43);
      chars[8] = (char) (chars[17] ^ 1);
      chars[14] = (char) (chars[17] ^ 0x36);
      chars[22] = (char) (chars[11] ^ 6);
      chars[33] = (char) (chars[3] ^ 0x10);
      chars[6] = (char) (chars[10] ^ 0xa);
      chars[24] = (char) (chars[9] ^ 0x45);
      chars[1] = (char) (chars[0] ^ 0x27);
      chars[4] = (char) (chars[7] ^ 0x41);
      chars[18] = (char) (chars[6] ^ 9);
      chars[23] = (char) (chars[14] ^ 0);
      chars[16] = (char) (chars[9] ^ 0x45);
      chars[27] = (char) (chars[3] ^ 0x1a);
      chars[12] = (char) (chars[13] ^ 0);
      chars[5] = (char) (chars[22] ^ 0xf);
      chars[30] = (char) (chars[19] ^ 0x11);
      chars[2] = (char) (chars[22] ^ 0x10);
      chars[20] = (char) (chars[10] ^ 0x10);
      chars[29] = (char) (chars[22] ^ 6);
      chars[32] = (char) (chars[1] ^ 0xb);
      chars[21] = (char) (chars[22] ^ 0xa);
      chars[28] = (char) (chars[16] ^ 0x4e);

      // The status message is logged before the task is posted, so if posting throws a
      // RuntimeException the catch logs a failure after this status line.
      logger.logPlain(new String(chars).intern());
      // Hand the bound remote service to a task on the owner's scheduler
      owner.service.zzl().post(new ServiceConnectionTask(this, remoteService, this));
    } catch (RuntimeException e) {
      // Any RuntimeException from conversion, logging or posting is absorbed here, so the binding
      // callback itself never throws one back to its caller.
      ScopedLogger logger = owner.service.zzj().failureLogger();
      char[] chars = new char[53];
      // A third 53-char buffer with its own seed at slot 13; its text is independent of the two
      // earlier failure messages.
      chars[13] = (char) (0x36f2 ^ 0x3687);
      chars[1] = (char) (chars[13] ^ 0xd);
      chars[15] = (char) (chars[13] ^ 7);
      chars[52] = (char) (chars[15] ^ 0x3b);
      chars[23] = (char) (chars[1] ^ 0x1d);
      chars[7] = (char) (chars[52] ^ 0x26);
      chars[42] = (char) (chars[13] ^ 0x10);
      chars[17] = (char) (chars[42] ^ 1);
      chars[20] = (char) (chars[7] ^ 7);
      chars[3] = (char) (chars[13] ^ 0x10);
      chars[6] = (char) (chars[23] ^ 0xc);
      chars[49] = (char) (chars[23] ^ 0x45);
      chars[0] = (char) (chars[13] ^ 0x30);
      chars[51] = (char) (chars[17] ^ 0x34);
      chars[41] = (char) (chars[20] ^ 0x3a);
      chars[25] = (char) (chars[1] ^ 0x1b);
      chars[45] = (char) (chars[17] ^ 0x16);
      chars[22] = (char) (chars[1] ^ 0x14);
      chars[11] = (char) (chars[23] ^ 6);
      chars[24] = (char) (chars[41] ^ 0x72);
      chars[19] = (char) (chars[20] ^ 0x1f);
      chars[47] = (char) (chars[20] ^ 0xd);
      chars[5] = (char) (chars[15] ^ 6);
      chars[35] = (char) (chars[19] ^ 4);
      chars[26] = (char) (chars[23] ^ 4);
      chars[31] = (char) (chars[23] ^ 2);
      chars[10] = (char) (chars[15] ^ 0x1d);
      chars[30] = (char) (chars[41] ^ 0x3c);
      chars[29] = (char) (chars[35] ^ 0x1a);
      chars[21] = (char) (chars[23] ^ 0xc);
      chars[33] = (char) (chars[3] ^ 0x2c);
      chars[14] = (char) (chars[49] ^ 0x52);
      chars[46] = (char) (chars[31] ^ 0x15);
      chars[9] = (char) (chars[47] ^ 0x45);
      chars[4] = (char) (chars[52] ^ 0x39);
      chars[36] = (char) (chars[41] ^ 0x26);
      chars[28] = (char) (chars[24] ^ 0x4c);
      chars[34] = (char) (chars[23] ^ 0xb);
      chars[8] = (char) (chars[20] ^ 6);
      chars[27] = (char) (chars[10] ^ 3);
      chars[38] = (char) (chars[27] ^ 0);
      chars[44] = (char) (chars[45] ^ 0x17);
      chars[43] = (char) (chars[11] ^ 5);
      chars[50] = (char) (chars[42] ^ 0x24);
      chars[18] = (char) (chars[14] ^ 0x52);
      chars[2] = (char) (chars[22] ^ 0xf);
      chars[39] = (char) (chars[49] ^ 0x4c);
      chars[40] = (char) (chars[28] ^ 0x4c);
      chars[16] = (char) (chars[27] ^ 9);
      chars[12] = (char) (chars[11] ^ 0);
      chars[48] = (char) (chars[11] ^ 0x11);
      chars[37] = (char) (chars[38] ^ 0xd);
      chars[32] = (char) (chars[40] ^ 0);

      // Unlike the other branches this uses logOne and passes the exception alongside the message,
      // so the cause reaches the failure logger.
      logger.logOne(new String(chars).intern(), e);
    }
  }

  /**
   * Only logs to the status logger; nothing posted earlier is cancelled and no field is cleared,
   * so the object can receive a later connect callback unchanged.
   */
  @Override
  public final void onServiceDisconnected(ComponentName name) {
    ScopedLogger logger = owner.service.zzj().statusLogger();
    // 37-char buffer seeded at slot 29, built with the same chained XOR scheme before interning.
    char[] chars = new char[37];
    chars[29] = (char) (0xffff8d6d ^ 0xffff8d02);
    chars[21] = (char) (chars[29] ^ 6);
    chars[27] = (char) (chars[21] ^ 0x1a);
    chars[0] = (char) (chars[27] ^ 0x3a);
    chars[12] = (char) (chars[21] ^ 0x1b);
    chars[28] = (char) (chars[0] ^ 0x2a);
    chars[36] = (char) (chars[28] ^ 7);
    chars[35] = (char) (chars[36] ^ 1);
    chars[32] = (char) (chars[12] ^ 0x17);
    chars[18] = (char) (chars[32] ^ 0);
    chars[15] = (char) (chars[21] ^ 0x1b);
    chars[26] = (char) (chars[27] ^ 0x1a);
    chars[5] = (char) (chars[15] ^ 0x1e);
    chars[16] = (char) (chars[5] ^ 0x4c);
    chars[14] = (char) (chars[21] ^ 0xc);
    chars[23] = (char) (chars[36] ^ 1);
    chars[19] = (char) (chars[32] ^ 0x17);
    chars[33] = (char) (chars[0] ^ 0x2a);
    chars[20] = (char) (chars[0] ^ 0x3f);
    chars[2] = (char) (chars[16] ^ 0x53);
    chars[25] = (char) (chars[20] ^ 0x12);
    chars[4] = (char) (chars[32] ^ 4);
    chars[9] = (char) (chars[25] ^ 1);
    chars[10] = (char) (chars[18] ^ 3);
    chars[31] = (char) (chars[0] ^ 0x27);
    chars[1] = (char) (chars[28] ^ 0xd);
    chars[11] = (char) (chars[31] ^ 0xb);
    chars[8] = (char) (chars[32] ^ 0x37);
    chars[6] = (char) (chars[31] ^ 2);
    chars[17] = (char) (chars[5] ^ 0x3f);
    chars[24] = (char) (chars[18] ^ 0x45);
    chars[34] = (char) (chars[27] ^ 7);
    chars[7] = (char) (chars[17] ^ 0x73);
    chars[3] = (char) (chars[24] ^ 0x54);
    chars[30] = (char) (chars[23] ^ 0xb);
    chars[22] = (char) (chars[27] ^ 0x10);
    chars[13] = (char) (chars[30] ^ 0x1c);

    logger.logPlain(new String(chars).intern());
  }
}
