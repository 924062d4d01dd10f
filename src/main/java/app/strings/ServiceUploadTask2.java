/*
 * Runs one remote query against the measurement service that the shared MeasurementServiceClient2
 * holds, and always replies to a result receiver. The task looks up the current remote service and
 * passes it key, filter, enabled and config through y0. It converts the returned list into a
 * Bundle and then resets the client's flush timer. When no service is bound or the remote call
 * fails, it logs an error instead. In every case the finally block hands the bundle to the
 * client's sender, so the receiver gets an empty Bundle when no result was produced.
 */
package app.strings;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzp;

public final class ServiceUploadTask2 implements Runnable {
	/**
	 * Sent to y0 as its first argument, and written to the error log on both failure paths.
	 */
	public final String key;
	/**
	 * Sent to y0 as its second argument, and logged alongside key when no service is available.
	 */
	public final String filter;
	public final zzp config;
	public final boolean enabled;
	/**
	 * Gets the Bundle from the finally block once per run, whatever the outcome.
	 */
	public final zzdl resultReceiver;
	/**
	 * Shared client that supplies the remote service, the error logger, the flush timer reset and
	 * the sender used for the reply.
	 */
	public final MeasurementServiceClient2 storage;

	public ServiceUploadTask2(MeasurementServiceClient2 storage, String str, String str2, zzp zzp, boolean z, zzdl zzdl) {
		this.key = str;
		this.filter = str2;
		this.config = zzp;
		this.enabled = z;
		this.resultReceiver = zzdl;
		this.storage = storage;
	}

	@Override
	public final void run() {
		// Starts empty, so every path that never reaches the successful assignment below delivers
		// an empty Bundle.
		Bundle bundle = new Bundle();
		try {
			zzgb service = MeasurementServiceClient2.getRemoteService(this.storage);
			// A null service means no call is attempted; only an error entry is logged.
			if (service == null) {
				// Builds the log message character by character from a seed value, then interns it
				// and logs it with key and filter as the two arguments.
				char[] cs = new char[55];
				cs[4] = (char) (0x1d5f ^ 0x1d3a);
				cs[35] = (char) (cs[4] ^ 6);
				cs[23] = (char) (cs[35] ^ 6);
				cs[22] = (char) (cs[23] ^ 0x15);
				cs[26] = (char) (cs[23] ^ 0xc);
				cs[17] = (char) (cs[26] ^ 0x1b);
				cs[20] = (char) (cs[4] ^ 0x17);
				cs[5] = (char) (cs[22] ^ 0x14);
				cs[21] = (char) (cs[5] ^ 0xb);
				cs[38] = (char) (cs[4] ^ 0xb);
				cs[41] = (char) (cs[20] ^ 6);
				cs[24] = (char) (cs[4] ^ 0x17);
				cs[27] = (char) (cs[17] ^ 0x17);
				cs[45] = (char) (cs[35] ^ 0x17);
				cs[11] = (char) (cs[20] ^ 0x17);
				cs[36] = (char) (cs[21] ^ 0);
				cs[54] = (char) (cs[17] ^ 0x17);
				cs[43] = (char) (cs[36] ^ 0xb);
				cs[29] = (char) (cs[43] ^ 0x5f);
				cs[13] = (char) (cs[23] ^ 0x45);
				cs[33] = (char) (cs[27] ^ 0x11);
				cs[9] = (char) (cs[27] ^ 0x45);
				cs[40] = (char) (cs[45] ^ 0x17);
				cs[1] = (char) (cs[24] ^ 0x13);
				cs[53] = (char) (cs[54] ^ 6);
				cs[3] = (char) (cs[29] ^ 0x57);
				cs[25] = (char) (cs[54] ^ 0x11);
				cs[50] = (char) (cs[9] ^ 0x52);
				cs[39] = (char) (cs[41] ^ 0x11);
				cs[49] = (char) (cs[33] ^ 0x11);
				cs[15] = (char) (cs[24] ^ 1);
				cs[34] = (char) (cs[15] ^ 0x53);
				cs[28] = (char) (cs[20] ^ 1);
				cs[46] = (char) (cs[43] ^ 0xb);
				cs[47] = (char) (cs[26] ^ 0x49);
				cs[12] = (char) (cs[36] ^ 0x1b);
				cs[51] = (char) (cs[53] ^ 0x15);
				cs[18] = (char) (cs[5] ^ 0x44);
				cs[6] = (char) (cs[24] ^ 0x52);
				cs[44] = (char) (cs[46] ^ 0x4f);
				cs[2] = (char) (cs[27] ^ 0xc);
				cs[0] = (char) (cs[43] ^ 0x22);
				cs[16] = (char) (cs[17] ^ 0x17);
				cs[10] = (char) (cs[21] ^ 8);
				cs[37] = (char) (cs[29] ^ 0x55);
				cs[8] = (char) (cs[51] ^ 0x19);
				cs[32] = (char) (cs[9] ^ 0x4f);
				cs[14] = (char) (cs[5] ^ 0x11);
				cs[30] = (char) (cs[43] ^ 0x44);
				cs[48] = (char) (cs[44] ^ 0x53);
				cs[19] = (char) (cs[6] ^ 0x50);
				cs[31] = (char) (cs[23] ^ 0xb);
				cs[7] = (char) (cs[46] ^ 0x1b);
				cs[42] = (char) (cs[20] ^ 0x17);
				cs[52] = (char) (cs[10] ^ 0xe);
				this.storage.getEventSink().getErrorLogger().logTwo(new String(cs).intern(), this.key, this.filter);
				// Returning from inside the try still runs the finally block, so the receiver gets
				// the empty bundle.
				return;
			}
			// If config is null, this throws NullPointerException, which the RemoteException
			// handler does not catch. The finally block still sends the empty bundle before the
			// exception propagates.
			Preconditions.checkNotNull(this.config);
			bundle = AppSettings4.listToBundle(service.y0(this.key, this.filter, this.enabled, this.config));
			// Only reached after y0 returns and the bundle is built, so a failed call leaves the
			// flush timer as it was.
			MeasurementServiceClient2.resetFlushTimerFor(this.storage);
		} catch (RemoteException e) {
			// A remote failure is logged with key and the exception. The bundle keeps its empty
			// initial value.
			char[] cs = new char[47];
			cs[23] = (char) (0x36c4 ^ 0x36a1);
			cs[27] = (char) (cs[23] ^ 0);
			cs[42] = (char) (cs[23] ^ 0x15);
			cs[14] = (char) (cs[27] ^ 0x10);
			cs[20] = (char) (cs[14] ^ 7);
			cs[36] = (char) (cs[14] ^ 0x10);
			cs[25] = (char) (cs[14] ^ 1);
			cs[12] = (char) (cs[27] ^ 0x11);
			cs[31] = (char) (cs[20] ^ 0);
			cs[19] = (char) (cs[36] ^ 0x15);
			cs[8] = (char) (cs[36] ^ 0xa);
			cs[34] = (char) (cs[23] ^ 0xa);
			cs[32] = (char) (cs[31] ^ 0x17);
			cs[30] = (char) (cs[8] ^ 0x4f);
			cs[16] = (char) (cs[42] ^ 0x15);
			cs[1] = (char) (cs[20] ^ 0x13);
			cs[13] = (char) (cs[1] ^ 0x41);
			cs[39] = (char) (cs[19] ^ 8);
			cs[7] = (char) (cs[27] ^ 0x11);
			cs[40] = (char) (cs[19] ^ 0x13);
			cs[28] = (char) (cs[23] ^ 0x16);
			cs[6] = (char) (cs[39] ^ 0x58);
			cs[44] = (char) (cs[28] ^ 0x1a);
			cs[15] = (char) (cs[12] ^ 7);
			cs[22] = (char) (cs[27] ^ 0x15);
			cs[46] = (char) (cs[40] ^ 0xd);
			cs[9] = (char) (cs[32] ^ 0x45);
			cs[17] = (char) (cs[31] ^ 0);
			cs[24] = (char) (cs[25] ^ 6);
			cs[2] = (char) (cs[34] ^ 6);
			cs[21] = (char) (cs[28] ^ 0x1c);
			cs[41] = (char) (cs[44] ^ 0xc);
			cs[5] = (char) (cs[39] ^ 0x1c);
			cs[4] = (char) (cs[13] ^ 0x45);
			cs[10] = (char) (cs[13] ^ 0x47);
			cs[45] = (char) (cs[14] ^ 0x1a);
			cs[33] = (char) (cs[8] ^ 2);
			cs[11] = (char) (cs[39] ^ 0x1d);
			cs[3] = (char) (cs[22] ^ 0x1c);
			cs[0] = (char) (cs[23] ^ 0x23);
			cs[38] = (char) (cs[27] ^ 0);
			cs[29] = (char) (cs[12] ^ 0x4f);
			cs[26] = (char) (cs[45] ^ 6);
			cs[43] = (char) (cs[28] ^ 7);
			cs[18] = (char) (cs[36] ^ 0x45);
			cs[35] = (char) (cs[16] ^ 0x11);
			cs[37] = (char) (cs[31] ^ 0x52);
			this.storage.getEventSink().getErrorLogger().logTwo(new String(cs).intern(), this.key, e);
		} finally {
			// Runs on every exit path (success, null service, RemoteException or an unchecked
			// exception), so the receiver is answered once per run.
			MeasurementServiceClient2 storage = this.storage;
			zzdl receiver = this.resultReceiver;
			storage.getSender().sendBundle(receiver, bundle);
		}
	}
}
