/*
 * Sends one zzp app-info record to a MeasurementServiceClient2's remote service. If the client has
 * no remote service, it logs a fixed error message and returns without sending. Otherwise it
 * checks that appInfo is non-null, calls u0 on the service, and resets the client's flush timer. A
 * RemoteException from these steps is logged with a second fixed message and the exception, and
 * the timer is then not reset.
 */
package app.strings;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzp;

public final class UploadTask implements Runnable {
  public final zzp appInfo;
  public final MeasurementServiceClient2 client;
  
  public UploadTask(final MeasurementServiceClient2 client, final zzp appInfo) {
    this.appInfo = appInfo;
    this.client = client;
  }
  
  @Override
  public final void run() {
    // getRemoteService is static and takes the client; a null result means nothing is sent.
    final zzgb remoteService = MeasurementServiceClient2.getRemoteService(this.client);
    if (remoteService == null) {
		final ScopedLogger errorLogger = this.client.zzj().getErrorLogger();
		// The 42-char error message is built at runtime with cs[18] as the seed. Every other char
		// is XORed from an entry already set, so reordering the lines changes the text.
		final char[] cs = new char[42];
		cs[18] = (char) (0xffff9e6d ^ 0xffff9e1e);
		cs[5] = (char) (cs[18] ^ 0x17);
		cs[19] = (char) (cs[5] ^ 1);
		cs[35] = (char) (cs[18] ^ 0);
		cs[4] = (char) (cs[19] ^ 0);
		cs[6] = (char) (cs[35] ^ 0x53);
		cs[24] = (char) (cs[18] ^ 0x16);
		cs[14] = (char) (cs[4] ^ 0x45);
		cs[2] = (char) (cs[24] ^ 0xc);
		cs[12] = (char) (cs[6] ^ 0x4e);
		cs[39] = (char) (cs[2] ^ 0);
		cs[34] = (char) (cs[12] ^ 0x4e);
		cs[15] = (char) (cs[6] ^ 0x43);
		cs[17] = (char) (cs[35] ^ 0x1d);
		cs[23] = (char) (cs[35] ^ 0);
		cs[8] = (char) (cs[35] ^ 0x1c);
		cs[16] = (char) (cs[6] ^ 0x4f);
		cs[31] = (char) (cs[8] ^ 0x4f);
		cs[32] = (char) (cs[35] ^ 7);
		cs[20] = (char) (cs[14] ^ 0x4e);
		cs[36] = (char) (cs[23] ^ 0x16);
		cs[7] = (char) (cs[24] ^ 0x11);
		cs[29] = (char) (cs[34] ^ 0x47);
		cs[41] = (char) (cs[29] ^ 2);
		cs[38] = (char) (cs[20] ^ 0x18);
		cs[22] = (char) (cs[34] ^ 0);
		cs[1] = (char) (cs[24] ^ 4);
		cs[30] = (char) (cs[24] ^ 0x16);
		cs[11] = (char) (cs[12] ^ 0xb);
		cs[9] = (char) (cs[16] ^ 0x4f);
		cs[3] = (char) (cs[35] ^ 0x1f);
		cs[13] = (char) (cs[35] ^ 0x17);
		cs[0] = (char) (cs[29] ^ 0x21);
		cs[25] = (char) (cs[14] ^ 0x54);
		cs[21] = (char) (cs[14] ^ 0x54);
		cs[10] = (char) (cs[12] ^ 0x1d);
		cs[40] = (char) (cs[10] ^ 0x10);
		cs[37] = (char) (cs[18] ^ 1);
		cs[26] = (char) (cs[9] ^ 0x54);
		cs[33] = (char) (cs[25] ^ 0x1b);
		cs[27] = (char) (cs[0] ^ 0x2f);
		cs[28] = (char) (cs[9] ^ 0x4e);
		errorLogger.logPlain(new String(cs).intern());
		return;
    }
    try {
      // A null appInfo throws NullPointerException before u0 is reached. The RemoteException
      // handler does not catch it, so it propagates out of run.
      com.google.android.gms.common.internal.Preconditions.checkNotNull(appInfo);
      remoteService.u0(appInfo);
      // Runs only after u0 returns normally, so a failed call leaves the flush timer as it was.
      MeasurementServiceClient2.resetFlushTimerFor(client);
    }
    catch (RemoteException ex) {
		final ScopedLogger errorLogger = this.client.zzj().getErrorLogger();
		// The 46-char message is seeded at cs[42] in the same way, and logOne attaches the
		// exception as its single argument.
		final char[] cs = new char[46];
		cs[42] = (char) (0x6549 ^ 0x653f);
		cs[9] = (char) (cs[42] ^ 0x56);
		cs[12] = (char) (cs[42] ^ 0x18);
		cs[39] = (char) (cs[12] ^ 0x1d);
		cs[36] = (char) (cs[39] ^ 0x1b);
		cs[1] = (char) (cs[12] ^ 0xf);
		cs[38] = (char) (cs[9] ^ 0);
		cs[21] = (char) (cs[1] ^ 0x15);
		cs[32] = (char) (cs[1] ^ 0x15);
		cs[28] = (char) (cs[1] ^ 0xf);
		cs[17] = (char) (cs[36] ^ 6);
		cs[30] = (char) (cs[21] ^ 7);
		cs[18] = (char) (cs[12] ^ 0x1d);
		cs[27] = (char) (cs[39] ^ 0x1a);
		cs[16] = (char) (cs[39] ^ 0x1c);
		cs[8] = (char) (cs[28] ^ 1);
		cs[19] = (char) (cs[28] ^ 0xb);
		cs[20] = (char) (cs[21] ^ 0x1a);
		cs[14] = (char) (cs[20] ^ 0x4e);
		cs[37] = (char) (cs[32] ^ 0x11);
		cs[26] = (char) (cs[39] ^ 7);
		cs[13] = (char) (cs[27] ^ 0xd);
		cs[43] = (char) (cs[9] ^ 0x49);
		cs[22] = (char) (cs[14] ^ 0);
		cs[5] = (char) (cs[18] ^ 0x17);
		cs[11] = (char) (cs[1] ^ 4);
		cs[23] = (char) (cs[42] ^ 5);
		cs[24] = (char) (cs[1] ^ 4);
		cs[40] = (char) (cs[17] ^ 0xb);
		cs[44] = (char) (cs[36] ^ 0xb);
		cs[25] = (char) (cs[8] ^ 0x1b);
		cs[7] = (char) (cs[28] ^ 0x1a);
		cs[4] = (char) (cs[24] ^ 0);
		cs[0] = (char) (cs[26] ^ 0x32);
		cs[3] = (char) (cs[13] ^ 8);
		cs[10] = (char) (cs[18] ^ 0);
		cs[31] = (char) (cs[25] ^ 0x54);
		cs[33] = (char) (cs[28] ^ 1);
		cs[15] = (char) (cs[14] ^ 0x43);
		cs[6] = (char) (cs[27] ^ 0x49);
		cs[34] = (char) (cs[7] ^ 0x54);
		cs[45] = (char) (cs[25] ^ 0x11);
		cs[41] = (char) (cs[32] ^ 6);
		cs[29] = (char) (cs[1] ^ 6);
		cs[35] = (char) (cs[34] ^ 0x54);
		cs[2] = (char) (cs[33] ^ 6);
		errorLogger.logOne(new String(cs).intern(), ex);
    }
  }
}
