/*
 * Handles replies that come back from the service for requests QueueDrainTask sent. The reply's
 * arg1 is taken as the request id and looked up in activeRequests under the connection lock. A
 * known request is removed there, so it is answered at most once, and the connection may then
 * unbind if idle. Outside the lock, a boolean flag in the reply bundle decides whether the request
 * fails with a RequestException of code 4 or receives the bundle through handle().
 */
package app.messaging;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import io.sentry.android.core.n1_2;

/**
 * Used as a Handler.Callback, so handleMessage runs on the thread of whatever Looper the owning
 * Handler is bound to.
 */
public final class ReplyHandler implements Handler.Callback {
  public final MessengerConnection client;

  public ReplyHandler(MessengerConnection client) {
    this.client = client;
  }

  @Override
  public final boolean handleMessage(Message message) {
    PendingRequest request;
    int requestId;
    // log tag assembled from XOR-encoded characters
    char[] cs = new char[18];
    cs[13] = (char) (0x15a6 ^ 0x15ca);
    cs[2] = (char) (cs[13] ^ 0x1f);
    cs[1] = (char) (cs[2] ^ 0x16);
    cs[9] = (char) (cs[1] ^ 0x2c);
    cs[7] = (char) (cs[1] ^ 0);
    cs[8] = (char) (cs[13] ^ 0x1e);
    cs[10] = (char) (cs[13] ^ 0x1c);
    cs[0] = (char) (cs[13] ^ 0x21);
    cs[16] = (char) (cs[0] ^ 0x23);
    cs[4] = (char) (cs[16] ^ 0xb);
    cs[6] = (char) (cs[4] ^ 2);
    cs[14] = (char) (cs[0] ^ 0x24);
    cs[11] = (char) (cs[7] ^ 6);
    cs[12] = (char) (cs[9] ^ 0xa);
    cs[17] = (char) (cs[1] ^ 0x11);
    cs[15] = (char) (cs[9] ^ 0x2c);
    cs[5] = (char) (cs[7] ^ 0xb);
    cs[3] = (char) (cs[14] ^ 0x1a);
    String tag = new String(cs).intern();
    // arg1 mirrors the value QueueDrainTask put there: a request sent with requestId 7 comes back
    // with arg1 equal to 7 and is looked up under key 7.
    requestId = message.arg1;
    if (Log.isLoggable(tag, Log.DEBUG)) {
      StringBuilder builder = new StringBuilder();
      char[] cs1 = new char[30];
      cs1[12] = (char) (0xfffff48d ^ 0xfffff4fd);
      cs1[11] = (char) (cs1[12] ^ 3);
      cs1[5] = (char) (cs1[12] ^ 6);
      cs1[14] = (char) (cs1[11] ^ 0x1d);
      cs1[25] = (char) (cs1[14] ^ 0xb);
      cs1[10] = (char) (cs1[11] ^ 0x16);
      cs1[7] = (char) (cs1[5] ^ 0x12);
      cs1[3] = (char) (cs1[7] ^ 1);
      cs1[29] = (char) (cs1[7] ^ 0x44);
      cs1[28] = (char) (cs1[12] ^ 0x4a);
      cs1[4] = (char) (cs1[28] ^ 0x53);
      cs1[15] = (char) (cs1[7] ^ 0x17);
      cs1[8] = (char) (cs1[14] ^ 0x4e);
      cs1[17] = (char) (cs1[10] ^ 0x45);
      cs1[2] = (char) (cs1[28] ^ 0x59);
      cs1[18] = (char) (cs1[14] ^ 0x1a);
      cs1[6] = (char) (cs1[18] ^ 0x11);
      cs1[1] = (char) (cs1[12] ^ 0x15);
      cs1[9] = (char) (cs1[17] ^ 0x52);
      cs1[0] = (char) (cs1[17] ^ 0x72);
      cs1[27] = (char) (cs1[4] ^ 0x1d);
      cs1[21] = (char) (cs1[10] ^ 0x17);
      cs1[13] = (char) (cs1[21] ^ 0x1d);
      cs1[23] = (char) (cs1[18] ^ 5);
      cs1[26] = (char) (cs1[8] ^ 0x53);
      cs1[19] = (char) (cs1[15] ^ 0x1c);
      cs1[22] = (char) (cs1[11] ^ 0x16);
      cs1[24] = (char) (cs1[0] ^ 0x27);
      cs1[20] = (char) (cs1[4] ^ 0x49);
      cs1[16] = (char) (cs1[9] ^ 0x17);
      builder.append(new String(cs1).intern()).append(requestId);
    }
    // Lookup and removal happen in one synchronized block, so a second reply with the same id,
    // handled later, finds nothing.
    synchronized (client) {
      request = client.activeRequests.get(requestId);
      // A missing id means the request was never registered here or was already removed, for
      // example by an earlier reply. The warning carries the id, and returning true still marks
      // the message as consumed.
      if (request == null) {
        char[] cs1 = new char[18];
        cs1[15] = (char) (0xffffc895 ^ 0xffffc8f0);
        cs1[10] = (char) (cs1[15] ^ 0x15);
        cs1[1] = (char) (cs1[15] ^ 0);
        cs1[16] = (char) (cs1[10] ^ 0x1e);
        cs1[5] = (char) (cs1[10] ^ 0x1e);
        cs1[14] = (char) (cs1[10] ^ 0x19);
        cs1[12] = (char) (cs1[16] ^ 0x2d);
        cs1[6] = (char) (cs1[16] ^ 9);
        cs1[7] = (char) (cs1[10] ^ 0x15);
        cs1[13] = (char) (cs1[1] ^ 9);
        cs1[3] = (char) (cs1[10] ^ 3);
        cs1[11] = (char) (cs1[3] ^ 0x10);
        cs1[0] = (char) (cs1[7] ^ 0x28);
        cs1[17] = (char) (cs1[0] ^ 0x39);
        cs1[8] = (char) (cs1[14] ^ 0x1b);
        cs1[2] = (char) (cs1[0] ^ 0x3e);
        cs1[4] = (char) (cs1[0] ^ 0x28);
        cs1[9] = (char) (cs1[14] ^ 0x20);
        String warnTag = new String(cs1).intern();
        char[] cs2 = new char[39];
        cs2[0] = (char) (0x31ca ^ 0x3198);
        cs2[17] = (char) (cs2[0] ^ 0x72);
        cs2[34] = (char) (cs2[17] ^ 0x45);
        cs2[4] = (char) (cs2[0] ^ 0x3b);
        cs2[33] = (char) (cs2[0] ^ 0x27);
        cs2[29] = (char) (cs2[17] ^ 0);
        cs2[5] = (char) (cs2[34] ^ 0x13);
        cs2[11] = (char) (cs2[34] ^ 0x16);
        cs2[7] = (char) (cs2[33] ^ 0x11);
        cs2[15] = (char) (cs2[5] ^ 5);
        cs2[10] = (char) (cs2[4] ^ 0xc);
        cs2[2] = (char) (cs2[15] ^ 0x10);
        cs2[23] = (char) (cs2[33] ^ 0x1b);
        cs2[31] = (char) (cs2[4] ^ 0xc);
        cs2[14] = (char) (cs2[15] ^ 0x1d);
        cs2[32] = (char) (cs2[33] ^ 4);
        cs2[24] = (char) (cs2[32] ^ 0x1a);
        cs2[36] = (char) (cs2[7] ^ 0x10);
        cs2[8] = (char) (cs2[14] ^ 0x4e);
        cs2[38] = (char) (cs2[8] ^ 0);
        cs2[3] = (char) (cs2[31] ^ 0);
        cs2[16] = (char) (cs2[31] ^ 0);
        cs2[20] = (char) (cs2[10] ^ 0x17);
        cs2[18] = (char) (cs2[15] ^ 0x15);
        cs2[12] = (char) (cs2[32] ^ 1);
        cs2[21] = (char) (cs2[11] ^ 0x53);
        cs2[30] = (char) (cs2[23] ^ 0x1c);
        cs2[27] = (char) (cs2[7] ^ 0x13);
        cs2[35] = (char) (cs2[21] ^ 0x53);
        cs2[6] = (char) (cs2[2] ^ 6);
        cs2[1] = (char) (cs2[31] ^ 0);
        cs2[9] = (char) (cs2[4] ^ 0x1b);
        cs2[25] = (char) (cs2[0] ^ 0x3c);
        cs2[37] = (char) (cs2[32] ^ 0x4b);
        cs2[19] = (char) (cs2[18] ^ 9);
        cs2[22] = (char) (cs2[34] ^ 0x10);
        cs2[28] = (char) (cs2[7] ^ 0xa);
        cs2[26] = (char) (cs2[37] ^ 0x55);
        cs2[13] = (char) (cs2[7] ^ 0xb);
        n1_2.f(warnTag, new String(cs2).intern() + requestId);
        return true;
      }
      // The entry is removed before unbindIfIdle() runs, so that call sees one fewer active
      // request.
      client.activeRequests.remove(requestId);
      client.unbindIfIdle();
    }
    // On Android, getData() never yields null. A message sent without data gives an empty bundle,
    // in which the flag reads as false, so handle() receives that empty bundle.
    Bundle bundle = message.getData();
    char[] cs1 = new char[11];
    cs1[7] = (char) (0xffffb952 ^ 0xffffb920);
    cs1[8] = (char) (cs1[7] ^ 6);
    cs1[6] = (char) (cs1[7] ^ 0x1d);
    cs1[10] = (char) (cs1[6] ^ 0xb);
    cs1[5] = (char) (cs1[7] ^ 2);
    cs1[0] = (char) (cs1[8] ^ 1);
    cs1[2] = (char) (cs1[0] ^ 6);
    cs1[4] = (char) (cs1[8] ^ 4);
    cs1[9] = (char) (cs1[0] ^ 0x10);
    cs1[3] = (char) (cs1[4] ^ 5);
    cs1[1] = (char) (cs1[9] ^ 0xb);
    // The flag defaults to false, so only an explicit true from the service turns the reply into a
    // failure.
    if (bundle.getBoolean(new String(cs1).intern(), false)) {
      char[] cs2 = new char[24];
      cs2[9] = (char) (0x33e ^ 0x34c);
      cs2[11] = (char) (cs2[9] ^ 0x17);
      cs2[23] = (char) (cs2[11] ^ 0);
      cs2[15] = (char) (cs2[11] ^ 0x1c);
      cs2[12] = (char) (cs2[15] ^ 0x1d);
      cs2[21] = (char) (cs2[11] ^ 0xa);
      cs2[1] = (char) (cs2[21] ^ 0);
      cs2[13] = (char) (cs2[9] ^ 0x52);
      cs2[3] = (char) (cs2[12] ^ 0x44);
      cs2[8] = (char) (cs2[12] ^ 0xb);
      cs2[4] = (char) (cs2[8] ^ 0x1c);
      cs2[14] = (char) (cs2[13] ^ 0x42);
      cs2[20] = (char) (cs2[1] ^ 0x2c);
      cs2[6] = (char) (cs2[20] ^ 0x33);
      cs2[10] = (char) (cs2[20] ^ 0x37);
      cs2[7] = (char) (cs2[14] ^ 0x12);
      cs2[2] = (char) (cs2[6] ^ 4);
      cs2[17] = (char) (cs2[4] ^ 0x34);
      cs2[19] = (char) (cs2[3] ^ 0x53);
      cs2[16] = (char) (cs2[11] ^ 0x45);
      cs2[22] = (char) (cs2[12] ^ 0x16);
      cs2[5] = (char) (cs2[1] ^ 0x1a);
      cs2[18] = (char) (cs2[14] ^ 0xf);
      cs2[0] = (char) (cs2[14] ^ 0x2c);
      String errorMessage = new String(cs2).intern();
      // Code 4 appears only here; the connection tasks pass codes 0 and 2 to fail() instead.
      request.fail(new RequestException(4, errorMessage, null));
    } else {
      // Otherwise the whole reply bundle goes to the request. The lock was released above, so
      // handle() runs without holding the connection.
      request.handle(bundle);
    }
    // Returning true tells the Handler that the message is fully handled.
    return true;
  }
}
