/*
 * Runnable that forwards a stored zzp request through f0 to the remote service from a
 * MeasurementServiceClient2. When getRemoteService returns null, it logs a message built at
 * runtime and stops. On success, it resets the client's flush timer. A RemoteException is logged
 * with the exception, and the timer is then not reset, because resetFlushTimerFor follows f0
 * inside the try.
 */
package app.strings;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzp;

/**
 * Passes the stored request to the remote measurement service, logging when it is unavailable.
 */
public final class ServiceCallTask2 implements Runnable {
  /**
   * Checked for null only when a service is available, just before f0.
   */
  public final zzp request;
  public final MeasurementServiceClient2 service;

  public ServiceCallTask2(MeasurementServiceClient2 service, zzp request) {
    this.request = request;
    this.service = service;
  }

  @Override
  public final void run() {
    // Looked up once per run.
    zzgb remoteService = MeasurementServiceClient2.getRemoteService(this.service);
    // This branch does not reset the flush timer.
    if (remoteService == null) {
      LogWriter logger = this.service.getEventSink().getLogger();
      // Assemble the log message.
      char[] cs = new char[44];
      // Builds a 44-character message: cs[14] comes from XORing two constants, and every other
      // entry XORs an already-set entry with a constant, so these statements cannot be reordered.
      cs[14] = (char) (0xffffe5f6 ^ 0xffffe5d6);
      cs[22] = (char) (cs[14] ^ 0x4d);
      cs[12] = (char) (cs[22] ^ 3);
      cs[26] = (char) (cs[12] ^ 0x2b);
      cs[6] = (char) (cs[22] ^ 0x4d);
      cs[23] = (char) (cs[12] ^ 0xb);
      cs[17] = (char) (cs[12] ^ 0xf);
      cs[20] = (char) (cs[14] ^ 0x52);
      cs[37] = (char) (cs[14] ^ 0x53);
      cs[10] = (char) (cs[14] ^ 0x53);
      cs[0] = (char) (cs[10] ^ 0x35);
      cs[19] = (char) (cs[12] ^ 0x1b);
      cs[41] = (char) (cs[14] ^ 0x49);
      cs[30] = (char) (cs[22] ^ 1);
      cs[40] = (char) (cs[10] ^ 5);
      cs[27] = (char) (cs[14] ^ 0x4e);
      cs[18] = (char) (cs[0] ^ 0x35);
      cs[39] = (char) (cs[20] ^ 0);
      cs[21] = (char) (cs[20] ^ 0x17);
      cs[33] = (char) (cs[21] ^ 0x45);
      cs[16] = (char) (cs[19] ^ 0x10);
      cs[9] = (char) (cs[21] ^ 0x45);
      cs[29] = (char) (cs[40] ^ 0x14);
      cs[31] = (char) (cs[27] ^ 0xb);
      cs[34] = (char) (cs[29] ^ 0x16);
      cs[11] = (char) (cs[18] ^ 0x16);
      cs[32] = (char) (cs[6] ^ 0x44);
      cs[5] = (char) (cs[27] ^ 0xa);
      cs[36] = (char) (cs[11] ^ 0x45);
      cs[3] = (char) (cs[31] ^ 9);
      cs[42] = (char) (cs[39] ^ 0x11);
      cs[38] = (char) (cs[19] ^ 0x10);
      cs[4] = (char) (cs[21] ^ 0);
      cs[43] = (char) (cs[21] ^ 0);
      cs[25] = (char) (cs[42] ^ 0x17);
      cs[1] = (char) (cs[37] ^ 0x12);
      cs[2] = (char) (cs[33] ^ 0x49);
      cs[7] = (char) (cs[3] ^ 0x18);
      cs[15] = (char) (cs[1] ^ 0xc);
      cs[35] = (char) (cs[1] ^ 0xe);
      cs[13] = (char) (cs[5] ^ 0);
      cs[8] = (char) (cs[19] ^ 0x1a);
      cs[28] = (char) (cs[20] ^ 0x13);
      cs[24] = (char) (cs[30] ^ 2);
      // The message is interned and logged without an exception.
      logger.logPlain(new String(cs).intern());
    } else {
      try {
        // A null request throws here outside the handled case, since only RemoteException is
        // caught.
        Preconditions.checkNotNull(this.request);
        remoteService.f0(this.request);
        // Runs only when f0 returns normally; a RemoteException jumps past it to the catch.
        MeasurementServiceClient2.resetFlushTimerFor(this.service);
      } catch (RemoteException e) {
        LogWriter logger = this.service.getEventSink().getLogger();
        // Assemble the log message.
        char[] cs = new char[48];
        // Same XOR scheme for a 48-character message, rooted at cs[14].
        cs[14] = (char) (0xffffa7ec ^ 0xffffa7cc);
        cs[12] = (char) (cs[14] ^ 0x4e);
        cs[32] = (char) (cs[12] ^ 0xa);
        cs[36] = (char) (cs[12] ^ 0x4e);
        cs[2] = (char) (cs[36] ^ 0x49);
        cs[26] = (char) (cs[36] ^ 0x65);
        cs[39] = (char) (cs[32] ^ 1);
        cs[17] = (char) (cs[26] ^ 0x24);
        cs[10] = (char) (cs[2] ^ 0x1a);
        cs[34] = (char) (cs[17] ^ 0x15);
        cs[8] = (char) (cs[36] ^ 0x4f);
        cs[33] = (char) (cs[34] ^ 0x54);
        cs[9] = (char) (cs[32] ^ 0x44);
        cs[45] = (char) (cs[12] ^ 7);
        cs[21] = (char) (cs[39] ^ 0);
        cs[20] = (char) (cs[36] ^ 0x52);
        cs[13] = (char) (cs[33] ^ 0x44);
        cs[46] = (char) (cs[45] ^ 0xa);
        cs[38] = (char) (cs[2] ^ 1);
        cs[29] = (char) (cs[45] ^ 0xb);
        cs[28] = (char) (cs[10] ^ 0x12);
        cs[15] = (char) (cs[12] ^ 3);
        cs[3] = (char) (cs[29] ^ 0xe);
        cs[18] = (char) (cs[15] ^ 0x1e);
        cs[37] = (char) (cs[13] ^ 0x10);
        cs[24] = (char) (cs[10] ^ 0x1d);
        cs[41] = (char) (cs[12] ^ 0x1d);
        cs[16] = (char) (cs[9] ^ 0x45);
        cs[7] = (char) (cs[33] ^ 0x54);
        cs[35] = (char) (cs[21] ^ 0xa);
        cs[25] = (char) (cs[34] ^ 0);
        cs[11] = (char) (cs[34] ^ 0x11);
        cs[23] = (char) (cs[25] ^ 0x11);
        cs[5] = (char) (cs[32] ^ 0);
        cs[30] = (char) (cs[5] ^ 8);
        cs[47] = (char) (cs[5] ^ 1);
        cs[22] = (char) (cs[33] ^ 0x4d);
        cs[27] = (char) (cs[28] ^ 0xf);
        cs[6] = (char) (cs[35] ^ 0x4f);
        cs[44] = (char) (cs[24] ^ 0x18);
        cs[19] = (char) (cs[38] ^ 0x1d);
        cs[31] = (char) (cs[37] ^ 0x11);
        cs[1] = (char) (cs[46] ^ 2);
        cs[40] = (char) (cs[45] ^ 0x49);
        cs[4] = (char) (cs[45] ^ 0xc);
        cs[0] = (char) (cs[35] ^ 0x29);
        cs[43] = (char) (cs[29] ^ 0x10);
        cs[42] = (char) (cs[39] ^ 0);
        // logOne records the caught exception together with the message.
        logger.logOne(new String(cs).intern(), e);
      }
    }
  }
}
