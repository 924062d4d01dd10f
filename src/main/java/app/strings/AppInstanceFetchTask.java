/*
 * Runnable that asks a remote measurement service for a list matching a name and origin, converts
 * the reply to bundles and hands them to a callback. If no remote service is available, it logs an
 * error with the name and origin and stops. If the remote call throws a RemoteException, it logs
 * the name, origin and exception. Either way, the finally block sends the list through the owner's
 * utilities, so the callback is reached on every path that enters the try. Only a successful fetch
 * resets the owner's flush timer.
 */
package app.strings;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;

public final class AppInstanceFetchTask implements Runnable {
  public final String name;
  public final String origin;
  public final zzp appInfo;
  /**
   * Called once per run, from the finally block, with either the fetched list or the initial empty
   * one.
   */
  public final zzdl callback;
  public final MeasurementServiceClient2 owner;

  public AppInstanceFetchTask(MeasurementServiceClient2 owner, String name, String origin, zzp appInfo, zzdl callback) {
    this.name = name;
    this.origin = origin;
    this.appInfo = appInfo;
    this.callback = callback;
    this.owner = owner;
  }

  @Override
  public final void run() {
    // Starts empty so that both failure paths still deliver a list rather than null.
    ArrayList instanceList = new ArrayList();
    try {
      // Looked up on each run; a null result sends the task down the logging path without any
      // remote call.
      zzgb content = MeasurementServiceClient2.getRemoteService(owner);
      if (content == null) {
        ScopedLogger logger = owner.zzj().errorLogger();
        // The message is built at run time: each entry is a XOR of a constant or of an entry set
        // earlier, so these assignments only work in this order.
        char[] chars = new char[62];
        chars[4] = (char) (0x7cb6 ^ 0x7cd3);
        chars[10] = (char) (chars[4] ^ 2);
        chars[5] = (char) (chars[10] ^ 3);
        chars[47] = (char) (chars[5] ^ 7);
        chars[25] = (char) (chars[10] ^ 0x47);
        chars[21] = (char) (chars[4] ^ 0xa);
        chars[38] = (char) (chars[4] ^ 0xb);
        chars[40] = (char) (chars[4] ^ 0x11);
        chars[49] = (char) (chars[4] ^ 0);
        chars[23] = (char) (chars[25] ^ 0x41);
        chars[50] = (char) (chars[4] ^ 1);
        chars[34] = (char) (chars[23] ^ 4);
        chars[26] = (char) (chars[5] ^ 0x14);
        chars[41] = (char) (chars[21] ^ 0x4f);
        chars[45] = (char) (chars[38] ^ 0);
        chars[8] = (char) (chars[23] ^ 0xe);
        chars[33] = (char) (chars[25] ^ 0x49);
        chars[61] = (char) (chars[5] ^ 1);
        chars[58] = (char) (chars[50] ^ 0x12);
        chars[1] = (char) (chars[8] ^ 0xe);
        chars[52] = (char) (chars[58] ^ 2);
        chars[37] = (char) (chars[26] ^ 0x50);
        chars[3] = (char) (chars[40] ^ 0x18);
        chars[31] = (char) (chars[61] ^ 0x17);
        chars[43] = (char) (chars[61] ^ 0xa);
        chars[48] = (char) (chars[10] ^ 0x13);
        chars[15] = (char) (chars[37] ^ 0x4f);
        chars[46] = (char) (chars[26] ^ 0x15);
        chars[2] = (char) (chars[49] ^ 0xc);
        chars[9] = (char) (chars[3] ^ 0x4c);
        chars[17] = (char) (chars[52] ^ 0x10);
        chars[24] = (char) (chars[17] ^ 8);
        chars[51] = (char) (chars[9] ^ 0);
        chars[7] = (char) (chars[25] ^ 0x54);
        chars[22] = (char) (chars[25] ^ 0x4e);
        chars[11] = (char) (chars[9] ^ 0x45);
        chars[60] = (char) (chars[9] ^ 0x43);
        chars[18] = (char) (chars[31] ^ 0x1b);
        chars[35] = (char) (chars[58] ^ 5);
        chars[28] = (char) (chars[31] ^ 0x1d);
        chars[0] = (char) (chars[51] ^ 0x66);
        chars[56] = (char) (chars[1] ^ 4);
        chars[57] = (char) (chars[28] ^ 0x1d);
        chars[53] = (char) (chars[21] ^ 0);
        chars[6] = (char) (chars[58] ^ 0x56);
        chars[36] = (char) (chars[48] ^ 0x4f);
        chars[12] = (char) (chars[38] ^ 0x1a);
        chars[32] = (char) (chars[38] ^ 0x1a);
        chars[27] = (char) (chars[3] ^ 0x1e);
        chars[13] = (char) (chars[41] ^ 0);
        chars[44] = (char) (chars[43] ^ 1);
        chars[54] = (char) (chars[21] ^ 0x4f);
        chars[29] = (char) (chars[36] ^ 0x4b);
        chars[39] = (char) (chars[3] ^ 3);
        chars[55] = (char) (chars[8] ^ 0x1c);
        chars[20] = (char) (chars[11] ^ 0xc);
        chars[30] = (char) (chars[1] ^ 4);
        chars[59] = (char) (chars[60] ^ 0xa);
        chars[19] = (char) (chars[15] ^ 0x1b);
        chars[42] = (char) (chars[15] ^ 0xc);
        chars[16] = (char) (chars[22] ^ 0);
        chars[14] = (char) (chars[39] ^ 0xc);
        String message = new String(chars);
        // intern returns the pooled instance of the built text; name and origin are passed as the
        // two log arguments.
        logger.logTwo(message.intern(), name, origin);
        // Returning here still runs the finally block, so the callback receives the empty list.
        return;
      }
      // A null appInfo throws NullPointerException, which this catch does not handle; finally
      // still sends the empty list before the exception leaves run.
      Preconditions.checkNotNull(appInfo);
      // The empty list is replaced only when both the remote call and the conversion return
      // normally.
      instanceList = StringTable2.toBundleList(content.p(name, origin, appInfo));
      // Skipped on both failure paths, because it is reached only after the list has been
      // obtained.
      MeasurementServiceClient2.resetFlushTimerFor(owner);
    } catch (RemoteException e) {
      // Built the same way as the message above: each entry depends on one assigned before it, so
      // the order of the steps must be kept.
      ScopedLogger failureLogger = owner.zzj().errorLogger(); char[] failureChars = new char[54];
      failureChars[50] = (char) (0x5bd5 ^ 0x5ba1);
      failureChars[48] = (char) (failureChars[50] ^ 0x11);
      failureChars[51] = (char) (failureChars[48] ^ 0xc);
      failureChars[53] = (char) (failureChars[48] ^ 0xb);
      failureChars[34] = (char) (failureChars[51] ^ 0xc);
      failureChars[0] = (char) (failureChars[53] ^ 0x28);
      failureChars[9] = (char) (failureChars[0] ^ 0x66);
      failureChars[4] = (char) (failureChars[48] ^ 0);
      failureChars[25] = (char) (failureChars[48] ^ 0x45);
      failureChars[26] = (char) (failureChars[51] ^ 0x19);
      failureChars[24] = (char) (failureChars[51] ^ 5);
      failureChars[42] = (char) (failureChars[24] ^ 0x18);
      failureChars[36] = (char) (failureChars[53] ^ 0x55);
      failureChars[18] = (char) (failureChars[51] ^ 0);
      failureChars[12] = (char) (failureChars[51] ^ 0x1d);
      failureChars[19] = (char) (failureChars[50] ^ 0);
      failureChars[52] = (char) (failureChars[48] ^ 0xa);
      failureChars[2] = (char) (failureChars[42] ^ 0x1d);
      failureChars[27] = (char) (failureChars[19] ^ 6);
      failureChars[31] = (char) (failureChars[48] ^ 0x17);
      failureChars[44] = (char) (failureChars[52] ^ 0x4f);
      failureChars[39] = (char) (failureChars[36] ^ 0x5e);
      failureChars[40] = (char) (failureChars[48] ^ 8);
      failureChars[17] = (char) (failureChars[51] ^ 0xd);
      failureChars[3] = (char) (failureChars[36] ^ 0x57);
      failureChars[5] = (char) (failureChars[39] ^ 1);
      failureChars[47] = (char) (failureChars[36] ^ 0x58);
      failureChars[37] = (char) (failureChars[34] ^ 0x45);
      failureChars[22] = (char) (failureChars[40] ^ 3);
      failureChars[49] = (char) (failureChars[31] ^ 2);
      failureChars[28] = (char) (failureChars[48] ^ 0xa);
      failureChars[38] = (char) (failureChars[52] ^ 0x1d);
      failureChars[1] = (char) (failureChars[4] ^ 4);
      failureChars[21] = (char) (failureChars[31] ^ 0x1d);
      failureChars[15] = (char) (failureChars[49] ^ 0x1f);
      failureChars[35] = (char) (failureChars[0] ^ 0x35);
      failureChars[41] = (char) (failureChars[51] ^ 6);
      failureChars[45] = (char) (failureChars[9] ^ 0x45);
      failureChars[33] = (char) (failureChars[18] ^ 0);
      failureChars[7] = (char) (failureChars[25] ^ 0x54);
      failureChars[10] = (char) (failureChars[48] ^ 2);
      failureChars[6] = (char) (failureChars[47] ^ 0x43);
      failureChars[32] = (char) (failureChars[42] ^ 0);
      failureChars[16] = (char) (failureChars[2] ^ 7);
      failureChars[46] = (char) (failureChars[47] ^ 0x1b);
      failureChars[8] = (char) (failureChars[39] ^ 0xa);
      failureChars[14] = (char) (failureChars[39] ^ 6);
      failureChars[11] = (char) (failureChars[35] ^ 0x16);
      failureChars[20] = (char) (failureChars[14] ^ 0xa);
      failureChars[29] = (char) (failureChars[20] ^ 0x19);
      failureChars[13] = (char) (failureChars[1] ^ 0x41);
      failureChars[30] = (char) (failureChars[8] ^ 0xa);
      failureChars[43] = (char) (failureChars[1] ^ 4);
      failureChars[23] = (char) (failureChars[1] ^ 0);
      String failureMessage = new String(failureChars);
      // Unlike the missing-service case, the exception is logged as a third argument.
      failureLogger.logThree(failureMessage.intern(), name, origin, e);
    } finally {
      // the callback always receives a list, empty when the fetch failed
      owner.utils().sendBundleList(callback, instanceList);
    }
  }
}
