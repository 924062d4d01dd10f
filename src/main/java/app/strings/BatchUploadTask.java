/*
 * Runnable that sends measurement data to the remote service obtained from a
 * MeasurementServiceClient2. If no service is available, it logs a message and returns early.
 * Otherwise, when enabled, it hands the request and either primary or null to uploadPendingEvents.
 * When not enabled, it calls l or O on the remote service, depending on secondary's a field, and
 * logs any RemoteException. Both paths, including a caught RemoteException, then reset the
 * client's flush timer.
 */
package app.strings;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzp;

public final class BatchUploadTask implements Runnable {
   /**
    * Chooses the path in run: true delegates to uploadPendingEvents, and false calls the remote
    * service directly.
    */
   public final boolean enabled;
   public final zzp request;
   /**
    * Read only when enabled is true; when set, null is passed to uploadPendingEvents in place of
    * primary.
    */
   public final boolean useNull;
   /**
    * Passed to the remote call on the disabled path, and to uploadPendingEvents on the enabled
    * path unless useNull is set.
    */
   public final zzaf primary;
   /**
    * Only its a field is read, and only on the disabled path, to pick between l and O; a null
    * secondary would throw there.
    */
   public final zzaf secondary;
   public final MeasurementServiceClient2 service;

   /**
    * The flag parameter becomes enabled. Nothing is validated here, so request is checked for null
    * only later, inside run.
    */
   public BatchUploadTask(MeasurementServiceClient2 service, boolean flag, zzp request, boolean useNull, zzaf primary, zzaf secondary) {
      this.enabled = flag;
      this.request = request;
      this.useNull = useNull;
      this.primary = primary;
      this.secondary = secondary;
      this.service = service;
   }

   @Override
   public final void run() {
      // Fetched once per run; the same reference is used for every later call in this run.
      zzgb remoteService = MeasurementServiceClient2.getRemoteService(this.service);
      // With no service, the task only logs and returns, so resetFlushTimerFor at the end is not
      // reached.
      if (remoteService == null) {
         LogWriter logger = this.service.getEventSink().getLogger();
         // Assemble the log message.
         char[] cs = new char[68];
         // Builds a 68-character message: cs[40] comes from two constants, and each later entry
         // XORs an entry already set with a constant, so these statements must run in this order.
         cs[40] = (char) (0x3177 ^ 0x3119);
         cs[11] = (char) (cs[40] ^ 0xa);
         cs[37] = (char) (cs[40] ^ 0x1a);
         cs[22] = (char) (cs[37] ^ 0x10);
         cs[14] = (char) (cs[22] ^ 5);
         cs[52] = (char) (cs[37] ^ 4);
         cs[46] = (char) (cs[22] ^ 1);
         cs[63] = (char) (cs[14] ^ 0x13);
         cs[31] = (char) (cs[22] ^ 0x44);
         cs[56] = (char) (cs[46] ^ 0x1c);
         cs[44] = (char) (cs[37] ^ 1);
         cs[51] = (char) (cs[52] ^ 0x1f);
         cs[47] = (char) (cs[31] ^ 0x52);
         cs[12] = (char) (cs[14] ^ 0);
         cs[19] = (char) (cs[51] ^ 6);
         cs[34] = (char) (cs[46] ^ 0xb);
         cs[57] = (char) (cs[37] ^ 0x54);
         cs[60] = (char) (cs[57] ^ 0);
         cs[5] = (char) (cs[14] ^ 0x13);
         cs[48] = (char) (cs[51] ^ 0x4f);
         cs[66] = (char) (cs[22] ^ 7);
         cs[39] = (char) (cs[57] ^ 0x4f);
         cs[17] = (char) (cs[39] ^ 0x29);
         cs[25] = (char) (cs[52] ^ 0x1f);
         cs[32] = (char) (cs[63] ^ 0x11);
         cs[10] = (char) (cs[40] ^ 0x4e);
         cs[0] = (char) (cs[17] ^ 2);
         cs[9] = (char) (cs[0] ^ 0x23);
         cs[8] = (char) (cs[34] ^ 0);
         cs[16] = (char) (cs[22] ^ 0x44);
         cs[1] = (char) (cs[31] ^ 0x49);
         cs[59] = (char) (cs[9] ^ 8);
         cs[50] = (char) (cs[12] ^ 0x13);
         cs[26] = (char) (cs[52] ^ 0x50);
         cs[35] = (char) (cs[1] ^ 0xd);
         cs[38] = (char) (cs[19] ^ 0);
         cs[15] = (char) (cs[17] ^ 0x68);
         cs[53] = (char) (cs[63] ^ 0x17);
         cs[28] = (char) (cs[60] ^ 0x45);
         cs[43] = (char) (cs[39] ^ 0x4f);
         cs[45] = (char) (cs[39] ^ 0x1c);
         cs[30] = (char) (cs[39] ^ 0xb);
         cs[21] = (char) (cs[11] ^ 1);
         cs[20] = (char) (cs[50] ^ 0x1e);
         cs[55] = (char) (cs[60] ^ 0x54);
         cs[67] = (char) (cs[25] ^ 0xa);
         cs[61] = (char) (cs[10] ^ 0x53);
         cs[24] = (char) (cs[57] ^ 0x54);
         cs[18] = (char) (cs[40] ^ 0xf);
         cs[3] = (char) (cs[34] ^ 0xd);
         cs[2] = (char) (cs[66] ^ 0x10);
         cs[49] = (char) (cs[44] ^ 5);
         cs[42] = (char) (cs[11] ^ 8);
         cs[33] = (char) (cs[28] ^ 0xa);
         cs[65] = (char) (cs[1] ^ 0);
         cs[64] = (char) (cs[38] ^ 0x1f);
         cs[58] = (char) (cs[24] ^ 0);
         cs[7] = (char) (cs[42] ^ 5);
         cs[54] = (char) (cs[19] ^ 0x1b);
         cs[4] = (char) (cs[31] ^ 0x41);
         cs[36] = (char) (cs[61] ^ 0x1a);
         cs[29] = (char) (cs[67] ^ 0xb);
         cs[62] = (char) (cs[21] ^ 0);
         cs[41] = (char) (cs[4] ^ 0);
         cs[6] = (char) (cs[50] ^ 0x16);
         cs[27] = (char) (cs[0] ^ 0x37);
         cs[23] = (char) (cs[55] ^ 0x54);
         cs[13] = (char) (cs[51] ^ 0x1b);
         // intern() yields the pooled copy of the built string, which logPlain records without any
         // exception.
         logger.logPlain(new String(cs).intern());
         return;
      }

      if (this.enabled) {
         // The request is required on this path; a null request fails here before
         // uploadPendingEvents is called.
         Preconditions.checkNotNull(this.request);
         MeasurementServiceClient2 storage = this.service;
         zzaf data;
         // useNull overrides primary, so uploadPendingEvents receives null data even when primary
         // is set.
         if (this.useNull) {
            data = null;
         } else {
            data = this.primary;
         }

         storage.uploadPendingEvents(remoteService, data, this.request);
      } else {
         try {
            // TextUtils.isEmpty treats both null and "" as empty. Either one sends primary with
            // the request through l; any other value sends primary alone through O, without
            // checking request.
            if (TextUtils.isEmpty(this.secondary.a)) {
               Preconditions.checkNotNull(this.request);
               remoteService.l(this.primary, this.request);
            } else {
               remoteService.O(this.primary);
            }
         } catch (RemoteException e) {
            LogWriter logger = this.service.getEventSink().getLogger();
            // Assemble the log message.
            char[] cs = new char[55];
            // Same scheme as the earlier message: 55 characters rooted at cs[53], with every other
            // entry XOR-derived from one already set.
            cs[53] = (char) (0x3655 ^ 0x3636);
            cs[39] = (char) (cs[53] ^ 0x1a);
            cs[37] = (char) (cs[53] ^ 0x11);
            cs[17] = (char) (cs[53] ^ 0xd);
            cs[52] = (char) (cs[17] ^ 7);
            cs[9] = (char) (cs[39] ^ 0x59);
            cs[3] = (char) (cs[37] ^ 0x1e);
            cs[33] = (char) (cs[17] ^ 0x1c);
            cs[32] = (char) (cs[52] ^ 0x19);
            cs[14] = (char) (cs[53] ^ 0x43);
            cs[5] = (char) (cs[39] ^ 0x1d);
            cs[38] = (char) (cs[17] ^ 0x1a);
            cs[26] = (char) (cs[33] ^ 0x52);
            cs[23] = (char) (cs[52] ^ 7);
            cs[49] = (char) (cs[14] ^ 0x45);
            cs[51] = (char) (cs[3] ^ 0x1a);
            cs[8] = (char) (cs[26] ^ 0x4f);
            cs[0] = (char) (cs[32] ^ 0x36);
            cs[29] = (char) (cs[33] ^ 0x17);
            cs[42] = (char) (cs[53] ^ 0xc);
            cs[45] = (char) (cs[0] ^ 0x2e);
            cs[47] = (char) (cs[9] ^ 0);
            cs[12] = (char) (cs[51] ^ 0x18);
            cs[34] = (char) (cs[39] ^ 0x16);
            cs[4] = (char) (cs[37] ^ 0x17);
            cs[18] = (char) (cs[33] ^ 0x16);
            cs[30] = (char) (cs[49] ^ 0x17);
            cs[22] = (char) (cs[5] ^ 0xb);
            cs[10] = (char) (cs[32] ^ 3);
            cs[2] = (char) (cs[4] ^ 0xc);
            cs[54] = (char) (cs[38] ^ 0x11);
            cs[36] = (char) (cs[23] ^ 0xb);
            cs[6] = (char) (cs[8] ^ 0x4f);
            cs[11] = (char) (cs[5] ^ 1);
            cs[13] = (char) (cs[53] ^ 7);
            cs[46] = (char) (cs[10] ^ 0x16);
            cs[28] = (char) (cs[17] ^ 0x1d);
            cs[50] = (char) (cs[33] ^ 0);
            cs[43] = (char) (cs[46] ^ 0x45);
            cs[24] = (char) (cs[13] ^ 5);
            cs[41] = (char) (cs[51] ^ 2);
            cs[40] = (char) (cs[32] ^ 0x50);
            cs[48] = (char) (cs[0] ^ 0x35);
            cs[16] = (char) (cs[22] ^ 0);
            cs[19] = (char) (cs[4] ^ 0xc);
            cs[7] = (char) (cs[4] ^ 0x11);
            cs[31] = (char) (cs[39] ^ 0x59);
            cs[15] = (char) (cs[30] ^ 0x11);
            cs[21] = (char) (cs[7] ^ 0x1d);
            cs[20] = (char) (cs[21] ^ 0x1d);
            cs[44] = (char) (cs[46] ^ 0x11);
            cs[27] = (char) (cs[5] ^ 0x11);
            cs[1] = (char) (cs[44] ^ 0x15);
            cs[35] = (char) (cs[8] ^ 0x1f);
            cs[25] = (char) (cs[38] ^ 0x18);
            // logOne passes the caught RemoteException along with the message.
            logger.logOne(new String(cs).intern(), e);
         }
      }

      // Reached after either branch completes or after a logged RemoteException; the early return
      // above skips it.
      MeasurementServiceClient2.resetFlushTimerFor(this.service);
   }
}
