/*
 * Runs one messenger link to a service reached through ServiceConnection callbacks, and tracks the
 * requests that travel over it as a small state machine in the int field state. sendRequest queues
 * each request in pending. On first use it also builds the bind intent, hands it with this object
 * to the tracker and arms a 30-second timeout; later sends either only queue or also submit a
 * QueueDrainTask. Replies arrive through messenger, whose handler runs on the main looper.
 * Connection callbacks and timeouts are pushed onto the host's ScheduledExecutorService.
 * Synchronized methods guard state, pending and activeRequests, and failAll ends the link by
 * failing every queued and active request with one shared RequestException.
 */
package app.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cloudmessaging.zzf;

import io.sentry.android.core.n1_2;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MessengerConnection implements ServiceConnection {
  /**
   * Values used here: 0 before the first send, 1 once sendRequest starts the connection, 3 after
   * unbindIfIdle, 4 after failAll. State 2 is read by several methods but is not assigned by any
   * method in this class.
   */
  public int state;
  public final Messenger messenger;
  /**
   * Requests taken by sendRequest but not yet handed over, kept in first-in first-out order; it
   * must be empty before unbindIfIdle will move to state 3.
   */
  public final Queue<PendingRequest> pending;
  /**
   * In-flight requests keyed by their int request id, which failRequest uses for lookup; like
   * pending, it must be empty before unbindIfIdle acts.
   */
  public final SparseArray<PendingRequest> activeRequests;
  public MessageChannel callback;
  /**
   * Supplies, through static getters, the Context passed to the tracker and the executor that
   * timeouts, drain tasks and connection callbacks run on.
   */
  public final CloudMessageClient host;

  public MessengerConnection(CloudMessageClient host, DebugSignatureCert signatureCert) {
    this.host = host;
    this.state = 0;
    // Replies are dispatched on the main looper to a ReplyHandler holding this connection, so
    // reply handling runs on the main thread rather than on the executor.
    this.messenger = new Messenger(new zzf(Looper.getMainLooper(), new ReplyHandler(this)));
    this.pending = new ArrayDeque<>();
    this.activeRequests = new SparseArray<>();
  }

  /**
   * Shorthand for failAll with no cause; both methods lock the same monitor, so the nested call
   * simply reenters the lock.
   */
  public final synchronized void fail(int errorCode, String message) {
    failAll(errorCode, message, null);
  }

  /**
   * Only states 1 and 2 lead to the full teardown: state becomes 4, the tracker's c is called with
   * this object, and every request is failed. State 3 only records 4, state 4 returns at once so a
   * second call does nothing, and state 0 throws. Example: in state 2 with two queued and one
   * active request, all three receive the same exception, both collections end empty and state is
   * 4.
   */
  public final synchronized void failAll(int errorCode, String message, Throwable cause) {
    char[] tag1 = new char[18];
    tag1[3] = (char) (0x4714 ^ 0x4767);
    tag1[6] = (char) (tag1[3] ^ 20);
    tag1[0] = (char) (tag1[3] ^ 62);
    tag1[2] = (char) (tag1[6] ^ 20);
    tag1[1] = (char) (tag1[6] ^ 2);
    tag1[7] = (char) (tag1[0] ^ 40);
    tag1[15] = (char) (tag1[6] ^ 2);
    tag1[17] = (char) (tag1[1] ^ 17);
    tag1[16] = (char) (tag1[7] ^ 11);
    tag1[13] = (char) (tag1[15] ^ 9);
    tag1[11] = (char) (tag1[1] ^ 6);
    tag1[9] = (char) (tag1[3] ^ 58);
    tag1[5] = (char) (tag1[0] ^ 35);
    tag1[10] = (char) (tag1[15] ^ 21);
    tag1[14] = (char) (tag1[7] ^ 12);
    tag1[8] = (char) (tag1[13] ^ 30);
    tag1[4] = (char) (tag1[11] ^ 6);
    tag1[12] = (char) (tag1[1] ^ 38);
    String tag = new String(tag1).intern();

    // Level 3 is Log.DEBUG, checked against the tag assembled above.
    if (Log.isLoggable(tag, 3)) {
      String msg = String.valueOf(message);
      char[] prefix2 = new char[14];
      prefix2[13] = (char) ((0xBF18) ^ (0xBF38));
      prefix2[9] = (char) (prefix2[13] ^ 84);
      prefix2[2] = (char) (prefix2[9] ^ 7);
      prefix2[8] = (char) (prefix2[13] ^ 67);
      prefix2[11] = (char) (prefix2[8] ^ 7);
      prefix2[12] = (char) (prefix2[11] ^ 94);
      prefix2[7] = (char) (prefix2[13] ^ 69);
      prefix2[3] = (char) (prefix2[7] ^ 6);
      prefix2[10] = (char) (prefix2[8] ^ 6);
      prefix2[0] = (char) (prefix2[10] ^ 33);
      prefix2[6] = (char) (prefix2[8] ^ 13);
      prefix2[4] = (char) (prefix2[12] ^ 85);
      prefix2[1] = (char) (prefix2[8] ^ 10);
      prefix2[5] = (char) (prefix2[0] ^ 42);
      String prefix = new String(prefix2).intern();
      // The result is discarded; nothing is logged here.
      prefix.concat(msg);
    }

    // Failing before any sendRequest has started a connection is treated as a usage error rather
    // than ignored.
    if (this.state == 0) {
      throw new IllegalStateException();
    }

    switch (this.state) {
      case 1:
      case 2:
        this.state = 4;
        break;
      // sendRequest refuses work in state 3 and unbindIfIdle only enters it with both collections
      // empty, so there are no requests to fail and only the state changes.
      case 3:
        this.state = 4;
        return;
      default:
        return;
    }

    CloudMessageClient host = this.host;
    x3.b_2 tracker = x3.b_2.b();
    tracker.c(CloudMessageClient.getContext(host), this);
    // A single exception carrying the code, message and optional cause is shared by all requests
    // failed below.
    RequestException exception = new RequestException(errorCode, message, cause);

    for (PendingRequest request : this.pending) {
      request.fail(exception);
    }

    // Cleared after the loop instead of removing entries during it, so the queue is not modified
    // while being iterated.
    this.pending.clear();

    // The SparseArray is walked by index with valueAt and cleared afterwards for the same reason.
    for (int i = 0; i < this.activeRequests.size(); i++) {
      PendingRequest request = this.activeRequests.valueAt(i);
      request.fail(exception);
    }

    this.activeRequests.clear();
  }

  /**
   * Takes no lock and leaves state unchanged; it only submits a QueueDrainTask for this connection
   * to the host's executor, so the work runs later on an executor thread even when called from
   * sendRequest while the lock is held.
   */
  public final void reconnect() {
    ScheduledExecutorService executor = CloudMessageClient.getExecutor(this.host);
    QueueDrainTask drainTask = new QueueDrainTask(this);
    executor.execute(drainTask);
  }

  /**
   * Scheduled by sendRequest 30 seconds after a start. It fails the connection with code 1 only if
   * state is still 1; in any other state the timer has been overtaken and is ignored.
   */
  public final synchronized void onTimeout() {
    if (this.state == 1) {
      char[] message = new char[23];
      message[7] = (char) (0xFAD1 ^ 0xFAA4);
      message[21] = (char) (message[7] ^ 27);
      message[5] = (char) (message[21] ^ 78);
      message[6] = (char) (message[5] ^ 79);
      message[1] = (char) (message[5] ^ 73);
      message[15] = (char) (message[1] ^ 73);
      message[0] = (char) (message[6] ^ 59);
      message[19] = (char) (message[15] ^ 68);
      message[22] = (char) (message[19] ^ 3);
      message[13] = (char) (message[0] ^ 56);
      message[3] = (char) (message[6] ^ 10);
      message[16] = (char) (message[0] ^ 54);
      message[8] = (char) (message[22] ^ 19);
      message[11] = (char) (message[15] ^ 72);
      message[14] = (char) (message[0] ^ 49);
      message[9] = (char) (message[19] ^ 68);
      message[10] = (char) (message[15] ^ 87);
      message[18] = (char) (message[0] ^ 58);
      message[2] = (char) (message[6] ^ 2);
      message[12] = (char) (message[6] ^ 6);
      message[4] = (char) (message[2] ^ 9);
      message[17] = (char) (message[2] ^ 4);
      message[20] = (char) (message[13] ^ 5);
      fail(1, new String(message).intern());
    }
  }

  /**
   * Fails one active request by id with code 3: it is logged, removed, failed, and then
   * unbindIfIdle checks whether the connection can wind down. An unknown id does nothing, so a
   * second call for the same id fails the request only once.
   */
  public final synchronized void failRequest(int askId) {
    PendingRequest request = this.activeRequests.get(askId);

    if (request != null) {
      char[] prefix = new char[20];
      prefix[15] = (char) (0x1447 ^ 0x1422);
      prefix[10] = (char) (prefix[15] ^ 69);
      prefix[16] = (char) (prefix[10] ^ 83);
      prefix[8] = (char) (prefix[10] ^ 85);
      prefix[1] = (char) (prefix[8] ^ 28);
      prefix[2] = (char) (prefix[1] ^ 4);
      prefix[9] = (char) (prefix[2] ^ 25);
      prefix[3] = (char) (prefix[9] ^ 29);
      prefix[7] = (char) (prefix[3] ^ 6);
      prefix[5] = (char) (prefix[10] ^ 71);
      prefix[13] = (char) (prefix[16] ^ 2);
      prefix[18] = (char) (prefix[5] ^ 93);
      prefix[6] = (char) (prefix[5] ^ 71);
      prefix[11] = (char) (prefix[5] ^ 21);
      prefix[14] = (char) (prefix[10] ^ 85);
      prefix[19] = (char) (prefix[6] ^ 0);
      prefix[17] = (char) (prefix[2] ^ 25);
      prefix[0] = (char) (prefix[2] ^ 57);
      prefix[12] = (char) (prefix[10] ^ 69);
      prefix[4] = (char) (prefix[0] ^ 58);
      // The request id is appended to the fixed prefix to form the log line.
      String msg = new String(prefix).intern() + askId;
      char[] tag = new char[18];
      tag[0] = (char) (0x9859 ^ 0x9814);
      tag[15] = (char) (tag[0] ^ 40);
      tag[16] = (char) (tag[0] ^ 35);
      tag[3] = (char) (tag[0] ^ 62);
      tag[13] = (char) (tag[3] ^ 31);
      tag[5] = (char) (tag[16] ^ 0);
      tag[14] = (char) (tag[16] ^ 7);
      tag[9] = (char) (tag[15] ^ 44);
      tag[4] = (char) (tag[9] ^ 44);
      tag[17] = (char) (tag[0] ^ 57);
      tag[10] = (char) (tag[14] ^ 25);
      tag[8] = (char) (tag[13] ^ 30);
      tag[7] = (char) (tag[15] ^ 0);
      tag[2] = (char) (tag[16] ^ 29);
      tag[6] = (char) (tag[5] ^ 9);
      tag[11] = (char) (tag[15] ^ 6);
      tag[12] = (char) (tag[11] ^ 32);
      tag[1] = (char) (tag[10] ^ 21);
      n1_2.f(new String(tag).intern(), msg);
      // Removal comes before unbindIfIdle so this request is no longer counted by
      // activeRequests.size() in that check.
      this.activeRequests.remove(askId);
      char[] message = new char[30];
      message[1] = (char) (0x0FE3 ^ 0x0F8A);
      message[28] = (char) (message[1] ^ 26);
      message[9] = (char) (message[28] ^ 83);
      message[23] = (char) (message[1] ^ 12);
      message[18] = (char) (message[9] ^ 70);
      message[2] = (char) (message[1] ^ 4);
      message[12] = (char) (message[18] ^ 15);
      message[7] = (char) (message[9] ^ 85);
      message[24] = (char) (message[9] ^ 83);
      message[8] = (char) (message[7] ^ 1);
      message[20] = (char) (message[7] ^ 7);
      message[15] = (char) (message[9] ^ 78);
      message[21] = (char) (message[9] ^ 0);
      message[27] = (char) (message[28] ^ 29);
      message[5] = (char) (message[20] ^ 82);
      message[25] = (char) (message[12] ^ 25);
      message[22] = (char) (message[9] ^ 82);
      message[26] = (char) (message[7] ^ 26);
      message[11] = (char) (message[2] ^ 12);
      message[6] = (char) (message[25] ^ 31);
      message[4] = (char) (message[21] ^ 68);
      message[10] = (char) (message[5] ^ 87);
      message[3] = (char) (message[27] ^ 11);
      message[0] = (char) (message[5] ^ 116);
      message[29] = (char) (message[4] ^ 1);
      message[17] = (char) (message[28] ^ 83);
      message[16] = (char) (message[20] ^ 21);
      message[13] = (char) (message[1] ^ 29);
      message[14] = (char) (message[21] ^ 73);
      message[19] = (char) (message[23] ^ 10);
      String errorMsg = new String(message).intern();
      // Code 3 marks a single failed request, apart from codes 0 and 1 that this class uses for
      // connection-wide failures.
      RequestException exception = new RequestException(3, errorMsg, null);
      request.fail(exception);
      this.unbindIfIdle();
    }
  }

  /**
   * Moves from 2 to 3 only when pending and activeRequests are both empty, then calls the
   * tracker's c with this object as failAll does. Any other state, or outstanding work, leaves
   * everything as is; for example state 2 with one queued request stays 2.
   */
  public final synchronized void unbindIfIdle() {
    if (this.state == 2 && this.pending.isEmpty() && this.activeRequests.size() == 0) {
      this.state = 3;
      CloudMessageClient host = this.host;
      x3.b_2 tracker = x3.b_2.b();
      tracker.c(CloudMessageClient.getContext(host), this);
    }
  }

  /**
   * Returns true whenever the request was taken, even if the start then failed and the request was
   * already failed through failAll. Returns false for states 3, 4 or any other value, leaving the
   * request with the caller.
   */
  public final synchronized boolean sendRequest(PendingRequest request) {
    switch (this.state) {
      case 0:
        // Queued before the start so that a failure below reaches this request through failAll.
        this.pending.add(request);
        // Guards the move from 0 to 1; because the method holds the lock, only one caller can
        // start the connection.
        Preconditions.checkState(this.state == 0);
        this.state = 1;
        Intent intent1 = new Intent(new String(this.decodeAction(1028772145 - -299210489 + 75)).intern());
        // Setting a package alongside the action limits which app the intent can resolve to.
        intent1.setPackage(new String(this.decodePackage(869466159 - -359200298 - 97)).intern());

        try {
          CloudMessageClient host = this.host;
          x3.b_2 tracker = x3.b_2.b();
          Context context = CloudMessageClient.getContext(host);
          Intent bindIntent = intent1;
          MessengerConnection self = this;
          int flags = 1;
          // A false result fails the connection with code 0, moving state from 1 to 4 and failing
          // the queued request, yet true is returned because the request was accepted.
          if (!tracker.a(context, bindIntent, self, flags)) {
            char[] message2 = new char[25];
            message2[17] = (char) ((0x3109) ^ (0x3129));
            message2[15] = (char) (message2[17] ^ 84);
            message2[22] = (char) (message2[17] ^ 73);
            message2[12] = (char) (message2[22] ^ 7);
            message2[9] = (char) (message2[12] ^ 78);
            message2[24] = (char) (message2[9] ^ 69);
            message2[0] = (char) (message2[24] ^ 48);
            message2[5] = (char) (message2[12] ^ 11);
            message2[7] = (char) (message2[22] ^ 29);
            message2[18] = (char) (message2[5] ^ 22);
            message2[11] = (char) (message2[0] ^ 60);
            message2[2] = (char) (message2[12] ^ 15);
            message2[16] = (char) (message2[5] ^ 10);
            message2[4] = (char) (message2[5] ^ 9);
            message2[3] = (char) (message2[16] ^ 13);
            message2[19] = (char) (message2[5] ^ 0);
            message2[1] = (char) (message2[17] ^ 78);
            message2[10] = (char) (message2[19] ^ 7);
            message2[6] = (char) (message2[2] ^ 65);
            message2[20] = (char) (message2[0] ^ 39);
            message2[23] = (char) (message2[6] ^ 67);
            message2[13] = (char) (message2[19] ^ 1);
            message2[21] = (char) (message2[17] ^ 86);
            message2[14] = (char) (message2[6] ^ 0);
            message2[8] = (char) (message2[2] ^ 14);
            String reason = new String(message2).intern();
            this.fail(0, reason);
            return true;
          }
        } catch (SecurityException securityException) {
          char[] message3 = new char[25];
          message3[5] = (char) ((0xA0EB) ^ (0xA08E));
          message3[11] = (char) (message3[5] ^ 12);
          message3[24] = (char) (message3[5] ^ 0);
          message3[14] = (char) (message3[24] ^ 69);
          message3[8] = (char) (message3[11] ^ 6);
          message3[10] = (char) (message3[14] ^ 66);
          message3[3] = (char) (message3[8] ^ 13);
          message3[22] = (char) (message3[8] ^ 6);
          message3[1] = (char) (message3[24] ^ 11);
          message3[16] = (char) (message3[1] ^ 1);
          message3[18] = (char) (message3[3] ^ 17);
          message3[20] = (char) (message3[8] ^ 29);
          message3[23] = (char) (message3[5] ^ 6);
          message3[12] = (char) (message3[23] ^ 13);
          message3[21] = (char) (message3[23] ^ 21);
          message3[6] = (char) (message3[5] ^ 69);
          message3[19] = (char) (message3[20] ^ 23);
          message3[9] = (char) (message3[18] ^ 83);
          message3[15] = (char) (message3[24] ^ 17);
          message3[0] = (char) (message3[6] ^ 117);
          message3[13] = (char) (message3[11] ^ 13);
          message3[2] = (char) (message3[10] ^ 3);
          message3[4] = (char) (message3[2] ^ 13);
          message3[7] = (char) (message3[14] ^ 84);
          message3[17] = (char) (message3[14] ^ 0);
          String securityMessage = new String(message3).intern();
          this.failAll(0, securityMessage, securityException);
          return true;
        }

        ScheduledExecutorService executor = CloudMessageClient.getExecutor(this.host);
        // Armed only after a successful start; when it fires, onTimeout acts only if state is
        // still 1.
        executor.schedule(this::onTimeout, 30L, TimeUnit.SECONDS);
        return true;
      // In state 2 the request is queued and a drain task is submitted at once.
      case 2:
        this.pending.add(request);
        this.reconnect();
        return true;
      // A start is already under way, so the request only waits in pending and is covered by the
      // earlier timeout.
      case 1:
        this.pending.add(request);
        return true;
    }

    // States 3 and 4, and any unexpected value, refuse new work.
    return false;
  }

  /**
   * No work is done in the callback; the binder is handed to a ConnectTask on the host's executor.
   */
  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    CloudMessageClient host = this.host;
    ScheduledExecutorService executor = CloudMessageClient.getExecutor(host);
    ConnectTask connectTask = new ConnectTask(this, service);
    executor.execute(connectTask);
  }

  /**
   * The disconnect is likewise handled by a ConnectFailTask on the executor rather than inline.
   */
  @Override
  public final void onServiceDisconnected(ComponentName name) {
    CloudMessageClient host = this.host;
    ScheduledExecutorService executor = CloudMessageClient.getExecutor(host);
    ConnectFailTask failTask = new ConnectFailTask(this);
    executor.execute(failTask);
  }

  // Builds the characters of the bind intent's package name.
  private char[] decodePackage(int key) {
    // Each character is XORed from one already set, starting from index 9, the only one computed
    // from key. The char cast keeps just the low 16 bits of key, and a different key changes every
    // character by the same XOR difference.
    char[] decoded = new char[22];
    decoded[9] = (char) (0xF59D ^ key);
    decoded[6] = (char) (decoded[9] ^ 10);
    decoded[20] = (char) (decoded[6] ^ 2);
    decoded[10] = (char) (decoded[20] ^ 67);
    decoded[5] = (char) (decoded[6] ^ 0);
    decoded[4] = (char) (decoded[10] ^ 73);
    decoded[21] = (char) (decoded[9] ^ 22);
    decoded[3] = (char) (decoded[5] ^ 65);
    decoded[12] = (char) (decoded[10] ^ 64);
    decoded[2] = (char) (decoded[5] ^ 2);
    decoded[19] = (char) (decoded[20] ^ 10);
    decoded[8] = (char) (decoded[2] ^ 1);
    decoded[14] = (char) (decoded[10] ^ 92);
    decoded[11] = (char) (decoded[20] ^ 12);
    decoded[7] = (char) (decoded[2] ^ 10);
    decoded[0] = (char) (decoded[8] ^ 15);
    decoded[1] = (char) (decoded[20] ^ 2);
    decoded[18] = (char) (decoded[10] ^ 0);
    decoded[15] = (char) (decoded[10] ^ 65);
    decoded[13] = (char) (decoded[4] ^ 3);
    decoded[16] = (char) (decoded[4] ^ 14);
    decoded[17] = (char) (decoded[10] ^ 74);
    return decoded;
  }

  // Builds the characters of the bind intent's action.
  private char[] decodeAction(int key) {
    // Same scheme with 39 characters: index 35 is the only one computed from key, and every other
    // character follows from it through fixed XOR steps.
    char[] decoded = new char[39];
    decoded[35] = (char) (0x6826 ^ key);
    decoded[20] = (char) (decoded[35] ^ 97);
    decoded[5] = (char) (decoded[35] ^ 60);
    decoded[6] = (char) (decoded[20] ^ 93);
    decoded[13] = (char) (decoded[35] ^ 55);
    decoded[26] = (char) (decoded[20] ^ 70);
    decoded[1] = (char) (decoded[20] ^ 93);
    decoded[14] = (char) (decoded[35] ^ 33);
    decoded[17] = (char) (decoded[20] ^ 86);
    decoded[16] = (char) (decoded[1] ^ 6);
    decoded[25] = (char) (decoded[26] ^ 26);
    decoded[8] = (char) (decoded[6] ^ 3);
    decoded[0] = (char) (decoded[8] ^ 15);
    decoded[2] = (char) (decoded[26] ^ 25);
    decoded[32] = (char) (decoded[13] ^ 33);
    decoded[21] = (char) (decoded[32] ^ 33);
    decoded[7] = (char) (decoded[0] ^ 4);
    decoded[30] = (char) (decoded[7] ^ 73);
    decoded[18] = (char) (decoded[35] ^ 125);
    decoded[12] = (char) (decoded[16] ^ 7);
    decoded[23] = (char) (decoded[25] ^ 64);
    decoded[15] = (char) (decoded[35] ^ 60);
    decoded[9] = (char) (decoded[5] ^ 10);
    decoded[19] = (char) (decoded[18] ^ 77);
    decoded[38] = (char) (decoded[13] ^ 54);
    decoded[31] = (char) (decoded[17] ^ 54);
    decoded[24] = (char) (decoded[26] ^ 29);
    decoded[4] = (char) (decoded[6] ^ 8);
    decoded[27] = (char) (decoded[13] ^ 1);
    decoded[29] = (char) (decoded[7] ^ 19);
    decoded[33] = (char) (decoded[9] ^ 34);
    decoded[28] = (char) (decoded[31] ^ 60);
    decoded[11] = (char) (decoded[28] ^ 15);
    decoded[37] = (char) (decoded[32] ^ 0);
    decoded[36] = (char) (decoded[4] ^ 51);
    decoded[22] = (char) (decoded[37] ^ 40);
    decoded[3] = (char) (decoded[24] ^ 71);
    decoded[10] = (char) (decoded[25] ^ 64);
    decoded[34] = (char) (decoded[13] ^ 45);
    return decoded;
  }
}
