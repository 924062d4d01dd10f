/*
 * Sends one event to the remote service held by the owner client, or hands it to the owner's batch
 * upload. When the owner has no remote service, it logs an error and returns at once, so the flush
 * timer is not reset. Otherwise the batch path passes the app info to the owner, with the event
 * replaced by null when isInitial is set. The direct path sends the event with the app info or
 * with the event name and the sink's app id, logging and swallowing a RemoteException. After
 * either path the owner's flush timer is reset.
 */
package app.strings;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzp;

/** Sends an event to the remote service, or hands it to the storage upload. */
public final class EventUploadTask implements Runnable {
  /**
   * When true, the owner's uploadPendingEvents is called instead of a direct call on the remote
   * service.
   */
  public final boolean useBatch;
  public final zzp appInfo;
  /**
   * Only read on the batch path, where true makes the owner receive null in place of the event.
   */
  public final boolean isInitial;
  public final zzbh event;
  /**
   * Null or empty selects the call that takes the app info; any other value is sent along with the
   * sink's app id.
   */
  public final String eventName;

  public EventUploadTask(
      MeasurementServiceClient2 owner, boolean useBatch, zzp appInfo,
      boolean isInitial,
      zzbh event,
      String eventName) {
    this.useBatch = useBatch;
    this.appInfo = appInfo;
    this.isInitial = isInitial;
    this.event = event;
    this.eventName = eventName;
    this.owner = owner;
  }

  public final MeasurementServiceClient2 owner;

  @Override
  public final void run() {
    // Read once, so the null check and every later call use the same service reference.
    zzgb remoteService = MeasurementServiceClient2.getRemoteService(owner);
    // With no service there is nothing to send: log through the error logger and return before
    // resetFlushTimerFor runs.
    if (remoteService == null) {
      // The error message is assembled character by character at run time and interned before it
      // is logged.
      char[] chars = new char[48];
      chars[39] = (char) (0xffffc87c ^ 0xffffc813);
      chars[27] = (char) (chars[39] ^ 0x1c);
      chars[20] = (char) (chars[27] ^ 0x1f);
      chars[36] = (char) (chars[20] ^ 0x18);
      chars[17] = (char) (chars[20] ^ 0x2a);
      chars[1] = (char) (chars[36] ^ 0x1d);
      chars[0] = (char) (chars[20] ^ 0x28);
      chars[32] = (char) (chars[39] ^ 0xa);
      chars[10] = (char) (chars[1] ^ 0x49);
      chars[7] = (char) (chars[20] ^ 5);
      chars[42] = (char) (chars[32] ^ 0);
      chars[12] = (char) (chars[17] ^ 0x27);
      chars[14] = (char) (chars[27] ^ 0x12);
      chars[30] = (char) (chars[20] ^ 8);
      chars[16] = (char) (chars[27] ^ 0x53);
      chars[47] = (char) (chars[42] ^ 0);
      chars[22] = (char) (chars[0] ^ 0x20);
      chars[3] = (char) (chars[20] ^ 0xf);
      chars[43] = (char) (chars[32] ^ 0x17);
      chars[46] = (char) (chars[20] ^ 0xf);
      chars[38] = (char) (chars[20] ^ 0x18);
      chars[28] = (char) (chars[38] ^ 0x11);
      chars[34] = (char) (chars[39] ^ 0xa);
      chars[13] = (char) (chars[17] ^ 0x32);
      chars[19] = (char) (chars[34] ^ 0xc);
      chars[29] = (char) (chars[3] ^ 0xd);
      chars[44] = (char) (chars[3] ^ 0x15);
      chars[26] = (char) (chars[47] ^ 0x45);
      chars[45] = (char) (chars[30] ^ 0xd);
      chars[33] = (char) (chars[44] ^ 0);
      chars[25] = (char) (chars[26] ^ 0x4f);
      chars[21] = (char) (chars[25] ^ 0xa);
      chars[4] = (char) (chars[22] ^ 5);
      chars[2] = (char) (chars[39] ^ 0x1c);
      chars[37] = (char) (chars[14] ^ 0x41);
      chars[8] = (char) (chars[16] ^ 0x4e);
      chars[18] = (char) (chars[29] ^ 0xf);
      chars[24] = (char) (chars[28] ^ 0x11);
      chars[9] = (char) (chars[27] ^ 0x14);
      chars[31] = (char) (chars[42] ^ 0x45);
      chars[35] = (char) (chars[8] ^ 0);
      chars[11] = (char) (chars[20] ^ 8);
      chars[23] = (char) (chars[43] ^ 0x52);
      chars[5] = (char) (chars[28] ^ 0x17);
      chars[41] = (char) (chars[0] ^ 0x37);
      chars[40] = (char) (chars[21] ^ 0x45);
      chars[6] = (char) (chars[25] ^ 0xb);
      chars[15] = (char) (chars[18] ^ 0x4f);
      owner.getEventSink().getErrorLogger().logPlain(new String(chars).intern());
      return;
    }
    if (useBatch) {
      // checkNotNull throws on a null app info before the owner is called, so the batch upload
      // never receives null app info.
      Preconditions.checkNotNull(appInfo);
      owner.uploadPendingEvents(remoteService, isInitial ? null : event, appInfo);
    } else {
      try {
        // TextUtils.isEmpty counts both null and "" as empty, so either one selects the app-info
        // call.
        if (TextUtils.isEmpty(eventName)) {
          Preconditions.checkNotNull(appInfo);
          remoteService.i(event, appInfo);
        } else {
          // The app id comes from the owner's event sink, not from appInfo, so appInfo may be null
          // on this branch.
          remoteService.e(event, eventName, owner.getEventSink().getAppId());
        }
      } catch (RemoteException e) {
        // A failed remote call is logged together with its exception and not rethrown, so
        // execution still reaches the flush timer reset.
        char[] chars = new char[35];
        chars[0] = (char) (0xffff8540 ^ 0xffff8506);
        chars[16] = (char) (chars[0] ^ 0x30);
        chars[17] = (char) (chars[0] ^ 0x23);
        chars[28] = (char) (chars[16] ^ 5);
        chars[22] = (char) (chars[16] ^ 0x19);
        chars[2] = (char) (chars[28] ^ 0x1a);
        chars[11] = (char) (chars[17] ^ 0);
        chars[25] = (char) (chars[17] ^ 0xd);
        chars[23] = (char) (chars[0] ^ 0x66);
        chars[8] = (char) (chars[17] ^ 0xa);
        chars[3] = (char) (chars[28] ^ 0x1f);
        chars[29] = (char) (chars[0] ^ 0x23);
        chars[26] = (char) (chars[0] ^ 0x23);
        chars[20] = (char) (chars[11] ^ 0x45);
        chars[5] = (char) (chars[25] ^ 0xc);
        chars[31] = (char) (chars[0] ^ 0x30);
        chars[34] = (char) (chars[3] ^ 9);
        chars[19] = (char) (chars[29] ^ 0x11);
        chars[13] = (char) (chars[5] ^ 0);
        chars[6] = (char) (chars[31] ^ 0x56);
        chars[24] = (char) (chars[11] ^ 0x11);
        chars[10] = (char) (chars[24] ^ 7);
        chars[9] = (char) (chars[10] ^ 0x53);
        chars[7] = (char) (chars[20] ^ 0x54);
        chars[27] = (char) (chars[19] ^ 0x54);
        chars[12] = (char) (chars[29] ^ 0xb);
        chars[33] = (char) (chars[3] ^ 0xf);
        chars[18] = (char) (chars[33] ^ 0xd);
        chars[30] = (char) (chars[10] ^ 1);
        chars[1] = (char) (chars[2] ^ 8);
        chars[21] = (char) (chars[17] ^ 0x11);
        chars[32] = (char) (chars[12] ^ 7);
        chars[15] = (char) (chars[26] ^ 0);
        chars[4] = (char) (chars[34] ^ 0);
        chars[14] = (char) (chars[3] ^ 0x4c);
        owner.getEventSink().getErrorLogger().logOne(new String(chars).intern(), e);
      }
    }
    // Runs after both the batch and the direct path, including after a logged RemoteException, but
    // not after the early return.
    MeasurementServiceClient2.resetFlushTimerFor(owner);
  }
}
