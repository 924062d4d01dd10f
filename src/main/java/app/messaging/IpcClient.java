/*
 * Sends request bundles to a separate messaging service process and matches each asynchronous
 * reply back to the Task that asked for it. sendRequest registers a TaskCompletionSource under a
 * fresh id in pendingRequests. It then sends an Intent carrying the bundle, a shared
 * PendingIntent, a reply id and replyMessenger, through a Messenger, through the remoteService
 * object, or by broadcast or service start. Replies reach handleMessage, which takes an id out of
 * the returned Intent and calls deliverResponse to complete and remove the matching entry. The
 * public send methods first check the other side's version code and then use CloudMessageClient,
 * this class's own intent transport, or an already failed Task.
 */
package app.messaging;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.internal.cloudmessaging.zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import io.sentry.android.core.n1_2;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance holds the transport state: the direct channels learned from replies, the map of
 * open requests and the timeout thread. Request ids and the PendingIntent are static, so all
 * instances in the process share them.
 */
public class IpcClient {
  /**
   * Compiled once in the static block. handleMessage needs the whole reply id to match, then reads
   * group 1 as the key into pendingRequests and group 2 as the body. Any edit must keep both
   * groups in that order.
   */
  public static final Pattern idPattern;
  /**
   * Runs a continuation on whatever thread completes the Task, with no hand-off. Every
   * continuation and listener here uses it, so they must stay short and must not block.
   */
  public static final Executor directExecutor = Runnable::run;

  // Pattern used to split a reply id into request id and payload.
  static {
    // Each slot is a constant XORed with a small value, or an earlier slot XORed with one. The
    // assignments therefore depend on running in exactly this order, and editing one step changes
    // every char derived from it and with them the compiled pattern.
    char[] idChars = new char[22];
    idChars[16] = (char) (0xffff8944 ^ 0xffff897b);
    idChars[20] = (char) (idChars[16] ^ 0x15);
    idChars[6] = (char) (idChars[20] ^ 2);
    idChars[11] = (char) (idChars[20] ^ 1);
    idChars[9] = (char) (idChars[11] ^ 0x57);
    idChars[1] = (char) (idChars[9] ^ 0);
    idChars[3] = (char) (idChars[6] ^ 0x6c);
    idChars[18] = (char) (idChars[11] ^ 3);
    idChars[21] = (char) (idChars[20] ^ 3);
    idChars[19] = (char) (idChars[18] ^ 6);
    idChars[17] = (char) (idChars[18] ^ 3);
    idChars[0] = (char) (idChars[19] ^ 0x72);
    idChars[10] = (char) (idChars[18] ^ 0x75);
    idChars[4] = (char) (idChars[11] ^ 0x77);
    idChars[15] = (char) (idChars[21] ^ 0x13);
    idChars[13] = (char) (idChars[4] ^ 0);
    idChars[8] = (char) (idChars[10] ^ 3);
    idChars[7] = (char) (idChars[10] ^ 6);
    idChars[2] = (char) (idChars[6] ^ 0x61);
    idChars[12] = (char) (idChars[17] ^ 2);
    idChars[5] = (char) (idChars[4] ^ 0x20);
    idChars[14] = (char) (idChars[5] ^ 0);
    // This runs once when the class loads. A pattern that fails to compile would surface as an
    // ExceptionInInitializerError on first use of IpcClient, not as an error in a later call.
    idPattern = Pattern.compile(new String(idChars).intern());
  }

  /**
   * Used to send broadcasts, start services and create the shared PendingIntent.
   */
  public final Context context;
  /**
   * Supplies the version code and transport type that every send path checks before it chooses a
   * route.
   */
  public final ClientInfo clientInfo;
  /**
   * Put into every request intent so the other side can answer with a Message. Its handler is
   * bound to the main looper, so those replies are handled on the main thread.
   */
  public final Messenger replyMessenger;
  /**
   * Scheduler for the 30-second timeout that sendRequest attaches to each request.
   */
  public final ScheduledExecutorService timeoutExecutor;
  /**
   * Maps request id strings to their TaskCompletionSource. sendRequest, the completion listener
   * and the reply path can run on different threads, so every access synchronizes on this object.
   */
  public final j0.g_2 pendingRequests = new j0.g_2();
  /**
   * Set by handleMessage when a reply carries a Messenger. Once it is non-null, sendRequest tries
   * it before remoteService and before the intent transport.
   */
  public Messenger serverMessenger;
  /**
   * Filled from the same reply extra as serverMessenger when the parcel is a zzd. sendRequest uses
   * it only while serverMessenger is null.
   */
  public com.google.android.gms.cloudmessaging.zzd remoteService;
  /**
   * Static, so ids stay unique across every IpcClient in the process. Only nextRequestId reads or
   * advances it.
   */
  public static int requestCounter = 0;
  /**
   * Created lazily by attachReplyIntent on the first request, then reused for all later requests
   * from any instance.
   */
  public static PendingIntent sharedPendingIntent;

  public IpcClient(Context context) {
    this.context = context;
    this.clientInfo = new ClientInfo(context);
    this.replyMessenger = new Messenger(new IncomingHandler(this, Looper.getMainLooper()));
    // Core size 1 with core-thread timeout enabled. The thread starts on the first schedule and
    // ends after 60 idle seconds, so an idle client keeps no thread alive.
    ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    executor.setKeepAliveTime(60L, TimeUnit.SECONDS);
    executor.allowCoreThreadTimeOut(true);
    this.timeoutExecutor = executor;
  }

  // Routes a reply intent to the pending request it answers.
  public static void handleMessage(IpcClient client, Message message) {
    // A null Message, or one whose obj is not an Intent, is passed to n1_2.f with a fixed text and
    // dropped. No pending request is completed by it.
    if (message == null
        || !(message.obj instanceof Intent)) {
      char[] msgChars = new char[3];
      msgChars[2] = (char) (0xffffbcdd ^ 0xffffbcbe);
      msgChars[0] = (char) (msgChars[2] ^ 0x31);
      msgChars[1] = (char) (msgChars[0] ^ 0x22);
      String msgTag = new String(msgChars).intern();
      char[] msgText = new char[24];
      msgText[18] = (char) (0x6e72 ^ 0x6e17);
      msgText[10] = (char) (msgText[18] ^ 0xb);
      msgText[21] = (char) (msgText[18] ^ 4);
      msgText[4] = (char) (msgText[10] ^ 0x1e);
      msgText[22] = (char) (msgText[10] ^ 9);
      msgText[11] = (char) (msgText[18] ^ 0x13);
      msgText[8] = (char) (msgText[21] ^ 0x41);
      msgText[15] = (char) (msgText[11] ^ 0x12);
      msgText[20] = (char) (msgText[15] ^ 0x17);
      msgText[0] = (char) (msgText[21] ^ 0x25);
      msgText[17] = (char) (msgText[10] ^ 3);
      msgText[16] = (char) (msgText[8] ^ 0);
      msgText[3] = (char) (msgText[8] ^ 0x50);
      msgText[13] = (char) (msgText[11] ^ 0x1a);
      msgText[6] = (char) (msgText[17] ^ 3);
      msgText[5] = (char) (msgText[8] ^ 0x49);
      msgText[2] = (char) (msgText[3] ^ 0x1f);
      msgText[19] = (char) (msgText[4] ^ 3);
      msgText[23] = (char) (msgText[3] ^ 0x15);
      msgText[1] = (char) (msgText[16] ^ 0x52);
      msgText[7] = (char) (msgText[8] ^ 0x47);
      msgText[9] = (char) (msgText[5] ^ 0);
      msgText[12] = (char) (msgText[7] ^ 6);
      msgText[14] = (char) (msgText[6] ^ 7);
      n1_2.f(msgTag, new String(msgText).intern());
      return;
    }
    Intent intent = (Intent) message.obj;
    // Must run before any extra is read. The extras are unparcelled on first access with this
    // loader, which is what lets getParcelableExtra rebuild the zzd or Messenger sent back.
    intent.setExtrasClassLoader(new ParcelClassLoader());
    // When the check extra is present, the parcelable under the companion key becomes a direct
    // channel: a zzd goes to remoteService and a Messenger to serverMessenger. A null or other
    // value leaves both fields as they were. From then on, sendRequest skips the broadcast or
    // service start.
    if (intent.hasExtra(new String(messengerCheckKeyChars(454847042 + 379400016 + 29)).intern())) {
      Parcelable parcelable = intent.getParcelableExtra(new String(messengerExtraKeyChars((0x2578daf ^ 0x4791a314) - 97)).intern());
      if (parcelable instanceof com.google.android.gms.cloudmessaging.zzd) {
        client.remoteService =
            (com.google.android.gms.cloudmessaging.zzd) parcelable;
      }
      if (parcelable instanceof Messenger) {
        client.serverMessenger = (Messenger) parcelable;
      }
    }
    Intent returnedIntent = (Intent) message.obj;
    String action = returnedIntent.getAction();
    // Replies whose action differs from the expected reply action are ignored. Objects.equals also
    // treats a null action as a mismatch, so an action-less intent stops here.
    if (!Objects.equals(action, new String(responseActionChars(-63 - 609082725 ^ 0x9d452e1d)).intern())) {
      char[] tagChars = new char[3];
      tagChars[1] = (char) (0xffffe8c2 ^ 0xffffe8b2);
      tagChars[0] = (char) (tagChars[1] ^ 0x22);
      tagChars[2] = (char) (tagChars[0] ^ 0x31);
      if (Log.isLoggable(new String(tagChars).intern(), 3)) {
        String actionText = String.valueOf(action);
        char[] actionChars = new char[28];
        actionChars[27] = (char) (0xffffbaa4 ^ 0xffffba84);
        actionChars[11] = (char) (actionChars[27] ^ 0x52);
        actionChars[6] = (char) (actionChars[11] ^ 0x11);
        actionChars[26] = (char) (actionChars[6] ^ 0x59);
        actionChars[2] = (char) (actionChars[6] ^ 6);
        actionChars[8] = (char) (actionChars[2] ^ 0);
        actionChars[23] = (char) (actionChars[11] ^ 0x1b);
        actionChars[17] = (char) (actionChars[26] ^ 0x49);
        actionChars[9] = (char) (actionChars[26] ^ 0x5e);
        actionChars[19] = (char) (actionChars[8] ^ 0x45);
        actionChars[21] = (char) (actionChars[17] ^ 0x10);
        actionChars[22] = (char) (actionChars[26] ^ 0x4e);
        actionChars[5] = (char) (actionChars[27] ^ 0x45);
        actionChars[20] = (char) (actionChars[23] ^ 8);
        actionChars[18] = (char) (actionChars[23] ^ 0xc);
        actionChars[13] = (char) (actionChars[26] ^ 0x49);
        actionChars[10] = (char) (actionChars[13] ^ 0x53);
        actionChars[7] = (char) (actionChars[27] ^ 0x54);
        actionChars[0] = (char) (actionChars[20] ^ 0x34);
        actionChars[14] = (char) (actionChars[2] ^ 0x15);
        actionChars[4] = (char) (actionChars[17] ^ 3);
        actionChars[1] = (char) (actionChars[7] ^ 0x1a);
        actionChars[16] = (char) (actionChars[21] ^ 0xd);
        actionChars[25] = (char) (actionChars[6] ^ 0xd);
        actionChars[15] = (char) (actionChars[25] ^ 1);
        actionChars[12] = (char) (actionChars[20] ^ 4);
        actionChars[24] = (char) (actionChars[1] ^ 1);
        actionChars[3] = (char) (actionChars[25] ^ 0x16);
        new String(actionChars).intern().concat(actionText);
      }
      return;
    }
    // The id is read first from this extra and then from a fallback extra. Only when both are null
    // does the structured path below run.
    char[] keyChars = new char[15];
    keyChars[4] = (char) (0xffffbaff ^ 0xffffba8c);
    keyChars[10] = (char) (keyChars[4] ^ 0x1c);
    keyChars[8] = (char) (keyChars[10] ^ 0x1b);
    keyChars[11] = (char) (keyChars[4] ^ 0x1d);
    keyChars[12] = (char) (keyChars[8] ^ 0x2b);
    keyChars[2] = (char) (keyChars[8] ^ 0x13);
    keyChars[6] = (char) (keyChars[2] ^ 0x15);
    keyChars[5] = (char) (keyChars[10] ^ 0x1b);
    keyChars[14] = (char) (keyChars[5] ^ 0x10);
    keyChars[1] = (char) (keyChars[2] ^ 2);
    keyChars[9] = (char) (keyChars[1] ^ 0xc);
    keyChars[13] = (char) (keyChars[14] ^ 0xd);
    keyChars[0] = (char) (keyChars[2] ^ 0x15);
    keyChars[7] = (char) (keyChars[2] ^ 6);
    keyChars[3] = (char) (keyChars[9] ^ 0);
    String messageIdKey = returnedIntent.getStringExtra(new String(keyChars).intern());
    if (messageIdKey == null) {
      char[] fallbackKeyChars = new char[12];
      fallbackKeyChars[11] = (char) (0x6131 ^ 0x6155);
      fallbackKeyChars[5] = (char) (fallbackKeyChars[11] ^ 0xd);
      fallbackKeyChars[7] = (char) (fallbackKeyChars[11] ^ 0x10);
      fallbackKeyChars[2] = (char) (fallbackKeyChars[11] ^ 0x16);
      fallbackKeyChars[3] = (char) (fallbackKeyChars[7] ^ 0x11);
      fallbackKeyChars[1] = (char) (fallbackKeyChars[3] ^ 0xb);
      fallbackKeyChars[8] = (char) (fallbackKeyChars[3] ^ 0);
      fallbackKeyChars[6] = (char) (fallbackKeyChars[7] ^ 7);
      fallbackKeyChars[4] = (char) (fallbackKeyChars[11] ^ 3);
      fallbackKeyChars[9] = (char) (fallbackKeyChars[7] ^ 6);
      fallbackKeyChars[0] = (char) (fallbackKeyChars[7] ^ 1);
      fallbackKeyChars[10] = (char) (fallbackKeyChars[7] ^ 0x11);
      messageIdKey = returnedIntent.getStringExtra(new String(fallbackKeyChars).intern());
    }
    // With neither id extra present, the reply may still carry a combined string under a short
    // key. That string is parsed for an id or, without the prefix, answers every open request.
    if (messageIdKey == null) {
      char[] structuredKeyChars = new char[5];
      structuredKeyChars[2] = (char) (0xffff8aba ^ 0xffff8ac8);
      structuredKeyChars[3] = (char) (structuredKeyChars[2] ^ 0x1d);
      structuredKeyChars[0] = (char) (structuredKeyChars[2] ^ 0x17);
      structuredKeyChars[4] = (char) (structuredKeyChars[3] ^ 0x1d);
      structuredKeyChars[1] = (char) (structuredKeyChars[0] ^ 0x17);
      String structuredId = returnedIntent.getStringExtra(new String(structuredKeyChars).intern());
      // With no id in any form, the whole extras Bundle is passed to n1_2.f as text and the reply
      // is dropped.
      if (structuredId == null) {
        String extra = String.valueOf(returnedIntent.getExtras());
        char[] msgText = new char[49];
        msgText[42] = (char) (0x785b ^ 0x7832);
        msgText[20] = (char) (msgText[42] ^ 0x49);
        msgText[23] = (char) (msgText[42] ^ 0x49);
        msgText[15] = (char) (msgText[23] ^ 0x4f);
        msgText[7] = (char) (msgText[20] ^ 0x54);
        msgText[27] = (char) (msgText[42] ^ 6);
        msgText[1] = (char) (msgText[42] ^ 7);
        msgText[18] = (char) (msgText[15] ^ 0xa);
        msgText[41] = (char) (msgText[27] ^ 0x1b);
        msgText[5] = (char) (msgText[15] ^ 0xa);
        msgText[33] = (char) (msgText[18] ^ 0x17);
        msgText[2] = (char) (msgText[23] ^ 0x45);
        msgText[40] = (char) (msgText[5] ^ 4);
        msgText[34] = (char) (msgText[23] ^ 0x45);
        msgText[16] = (char) (msgText[1] ^ 0);
        msgText[21] = (char) (msgText[5] ^ 0xb);
        msgText[32] = (char) (msgText[27] ^ 0x4f);
        msgText[3] = (char) (msgText[40] ^ 0x19);
        msgText[13] = (char) (msgText[33] ^ 1);
        msgText[47] = (char) (msgText[18] ^ 1);
        msgText[9] = (char) (msgText[27] ^ 0xb);
        msgText[48] = (char) (msgText[41] ^ 0x54);
        msgText[44] = (char) (msgText[32] ^ 0x4e);
        msgText[28] = (char) (msgText[40] ^ 0x13);
        msgText[26] = (char) (msgText[15] ^ 0x1d);
        msgText[39] = (char) (msgText[9] ^ 0x16);
        msgText[11] = (char) (msgText[21] ^ 0x1c);
        msgText[29] = (char) (msgText[40] ^ 0x41);
        msgText[14] = (char) (msgText[3] ^ 8);
        msgText[45] = (char) (msgText[39] ^ 0x52);
        msgText[46] = (char) (msgText[29] ^ 0x49);
        msgText[4] = (char) (msgText[41] ^ 4);
        msgText[10] = (char) (msgText[3] ^ 0x58);
        msgText[31] = (char) (msgText[26] ^ 0);
        msgText[30] = (char) (msgText[47] ^ 0xb);
        msgText[43] = (char) (msgText[34] ^ 0xa);
        msgText[25] = (char) (msgText[3] ^ 0xa);
        msgText[38] = (char) (msgText[15] ^ 0x1b);
        msgText[22] = (char) (msgText[41] ^ 0x1b);
        msgText[36] = (char) (msgText[25] ^ 0x1b);
        msgText[24] = (char) (msgText[26] ^ 0x17);
        msgText[17] = (char) (msgText[44] ^ 0x1d);
        msgText[12] = (char) (msgText[17] ^ 0x16);
        msgText[19] = (char) (msgText[16] ^ 0x42);
        msgText[8] = (char) (msgText[9] ^ 1);
        msgText[35] = (char) (msgText[44] ^ 9);
        msgText[6] = (char) (msgText[30] ^ 0xc);
        msgText[37] = (char) (msgText[9] ^ 0x17);
        msgText[0] = (char) (msgText[15] ^ 0x3a);
        String msgBody = new String(msgText).intern();
        char[] msgTag = new char[3];
        msgTag[0] = (char) (0x3909 ^ 0x395b);
        msgTag[2] = (char) (msgTag[0] ^ 0x31);
        msgTag[1] = (char) (msgTag[0] ^ 0x22);
        n1_2.f(new String(msgTag).intern(), msgBody.concat(extra));
        return;
      }
      char[] logTag = new char[3];
      logTag[1] = (char) (0xffffea15 ^ 0xffffea65);
      logTag[0] = (char) (logTag[1] ^ 0x22);
      logTag[2] = (char) (logTag[0] ^ 0x31);
      if (Log.isLoggable(new String(logTag).intern(), 3)) {
        char[] extraChars = new char[26];
        extraChars[22] = (char) (0xb68 ^ 0xb1a);
        extraChars[14] = (char) (extraChars[22] ^ 0x1c);
        extraChars[3] = (char) (extraChars[22] ^ 0x17);
        extraChars[15] = (char) (extraChars[14] ^ 0xd);
        extraChars[7] = (char) (extraChars[22] ^ 0x16);
        extraChars[20] = (char) (extraChars[7] ^ 1);
        extraChars[10] = (char) (extraChars[15] ^ 0xd);
        extraChars[1] = (char) (extraChars[7] ^ 1);
        extraChars[12] = (char) (extraChars[22] ^ 6);
        extraChars[16] = (char) (extraChars[3] ^ 0);
        extraChars[25] = (char) (extraChars[16] ^ 0x45);
        extraChars[18] = (char) (extraChars[15] ^ 0x27);
        extraChars[23] = (char) (extraChars[14] ^ 1);
        extraChars[17] = (char) (extraChars[25] ^ 0x69);
        extraChars[6] = (char) (extraChars[18] ^ 0x21);
        extraChars[21] = (char) (extraChars[22] ^ 0);
        extraChars[8] = (char) (extraChars[16] ^ 0x45);
        extraChars[19] = (char) (extraChars[16] ^ 0x45);
        extraChars[2] = (char) (extraChars[21] ^ 0x11);
        extraChars[11] = (char) (extraChars[23] ^ 0x1c);
        extraChars[4] = (char) (extraChars[17] ^ 0x20);
        extraChars[5] = (char) (extraChars[6] ^ 0x13);
        extraChars[13] = (char) (extraChars[6] ^ 4);
        extraChars[9] = (char) (extraChars[20] ^ 0x2c);
        extraChars[0] = (char) (extraChars[10] ^ 0x3c);
        extraChars[24] = (char) (extraChars[9] ^ 0x3b);
        new String(extraChars).intern().concat(structuredId);
      }
      char[] extraChars = new char[]{(char) (0x165d ^ 0x1621)};
      // A string starting with the one-char prefix is split on a two-char regex separator. Without
      // the prefix, control goes to the branch that answers all pending requests.
      if (structuredId.startsWith(new String(extraChars).intern())) {
        char[] extraChars2 = new char[2];
        extraChars2[1] = (char) (0xffffe483 ^ 0xffffe4ff);
        extraChars2[0] = (char) (extraChars2[1] ^ 0x20);
        String[] messageIdParts =
            structuredId.split(new String(extraChars2).intern());
        char[] markerChars = new char[2];
        markerChars[0] = (char) (0x2040 ^ 0x2009);
        markerChars[1] = (char) (markerChars[0] ^ 0xd);
        // Needs more than three parts, with the marker in part 1. For example, parts ["p", marker,
        // "7", lead + "body"] give the id "7" and the body "body". Parts past index 3 are ignored.
        if (messageIdParts.length > 3
            && Objects.equals(messageIdParts[1], new String(markerChars).intern())) {
          String messageIdWithoutPrefix = messageIdParts[2];
          String messageData = messageIdParts[3];
          // Only one leading char is stripped, and only when it is this exact char. Otherwise the
          // body is kept whole.
          if (messageData.startsWith(new String(new char[]{(char) (0xffffbc5b ^ 0xffffbc61)}).intern())) {
            messageData = messageData.substring(1);
          }
          char[] dataKeyChars = new char[5];
          dataKeyChars[2] = (char) (0x276 ^ 0x204);
          dataKeyChars[3] = (char) (dataKeyChars[2] ^ 0x1d);
          dataKeyChars[4] = (char) (dataKeyChars[2] ^ 0);
          dataKeyChars[1] = (char) (dataKeyChars[2] ^ 0);
          dataKeyChars[0] = (char) (dataKeyChars[2] ^ 0x17);
          // putExtra returns the same Intent, so the Bundle delivered here holds the stored body
          // beside the reply's other extras.
          client.deliverResponse(messageIdWithoutPrefix,
              returnedIntent.putExtra(new String(dataKeyChars).intern(), messageData).getExtras());
        } else {
          // The prefix is present but the parts are too few or the marker differs, so the string
          // is passed to n1_2.f and nothing is completed.
          String extra2 = String.valueOf(structuredId);
          char[] logChars = new char[31];
          logChars[22] = (char) (0xffffb20a ^ 0xffffb278);
          logChars[6] = (char) (logChars[22] ^ 0x11);
          logChars[13] = (char) (logChars[6] ^ 0x11);
          logChars[24] = (char) (logChars[22] ^ 1);
          logChars[10] = (char) (logChars[24] ^ 0x53);
          logChars[12] = (char) (logChars[13] ^ 6);
          logChars[17] = (char) (logChars[12] ^ 1);
          logChars[9] = (char) (logChars[12] ^ 0x10);
          logChars[30] = (char) (logChars[6] ^ 0x43);
          logChars[14] = (char) (logChars[12] ^ 1);
          logChars[5] = (char) (logChars[6] ^ 6);
          logChars[1] = (char) (logChars[12] ^ 0x1a);
          logChars[4] = (char) (logChars[13] ^ 2);
          logChars[8] = (char) (logChars[1] ^ 0xb);
          logChars[29] = (char) (logChars[22] ^ 0x17);
          logChars[20] = (char) (logChars[17] ^ 0x11);
          logChars[18] = (char) (logChars[12] ^ 6);
          logChars[23] = (char) (logChars[10] ^ 0x45);
          logChars[28] = (char) (logChars[14] ^ 6);
          logChars[25] = (char) (logChars[6] ^ 0x13);
          logChars[15] = (char) (logChars[23] ^ 6);
          logChars[16] = (char) (logChars[9] ^ 0x10);
          logChars[3] = (char) (logChars[17] ^ 0xd);
          logChars[19] = (char) (logChars[6] ^ 6);
          logChars[7] = (char) (logChars[30] ^ 0x54);
          logChars[27] = (char) (logChars[14] ^ 0x1b);
          logChars[11] = (char) (logChars[22] ^ 1);
          logChars[26] = (char) (logChars[16] ^ 0x1b);
          logChars[2] = (char) (logChars[1] ^ 0xb);
          logChars[0] = (char) (logChars[8] ^ 0x30);
          logChars[21] = (char) (logChars[22] ^ 0x52);
          String extra3 = new String(logChars).intern().concat(extra2);
          char[] msgText = new char[3];
          msgText[2] = (char) (0x7900 ^ 0x7963);
          msgText[1] = (char) (msgText[2] ^ 0x13);
          msgText[0] = (char) (msgText[1] ^ 0x22);
          n1_2.f(new String(msgText).intern(), extra3);
        }
      } else {
        // An unaddressed reply completes every pending request with the same extras. The monitor
        // is re-entrant, so the lock that deliverResponse takes on the same object does not block
        // this thread.
        synchronized (client.pendingRequests) {
          String[] pendingIds = new String[client.pendingRequests.size()];
          for (int i = 0; i < pendingIds.length; i++) {
            pendingIds[i] = (String) client.pendingRequests.k(i);
          }
          for (String pendingId : pendingIds) {
            client.deliverResponse(pendingId, returnedIntent.getExtras());
          }
        }
      }
      return;
    }
    // matches() needs the entire id to fit idPattern; a matching prefix alone is not enough.
    Matcher matcher = idPattern.matcher(messageIdKey);
    if (matcher.matches()) {
      String from = matcher.group(1);
      String messageBody = matcher.group(2);
      // A null group 1 leaves no id to route by, so the reply is dropped without any report.
      if (from == null) {
        return;
      }
      // The body from group 2 is added to the reply's extras under a fixed key, and that Bundle
      // becomes the result of the request whose id is group 1.
      Bundle bundle = returnedIntent.getExtras();
      char[] bodyKeyChars = new char[15];
      bodyKeyChars[9] = (char) (0xffffda02 ^ 0xffffda6b);
      bodyKeyChars[6] = (char) (bodyKeyChars[9] ^ 0x1b);
      bodyKeyChars[3] = (char) (bodyKeyChars[6] ^ 0x1b);
      bodyKeyChars[11] = (char) (bodyKeyChars[3] ^ 7);
      bodyKeyChars[2] = (char) (bodyKeyChars[11] ^ 9);
      bodyKeyChars[1] = (char) (bodyKeyChars[2] ^ 2);
      bodyKeyChars[14] = (char) (bodyKeyChars[9] ^ 0xd);
      bodyKeyChars[4] = (char) (bodyKeyChars[3] ^ 0x1a);
      bodyKeyChars[7] = (char) (bodyKeyChars[3] ^ 8);
      bodyKeyChars[0] = (char) (bodyKeyChars[7] ^ 0x13);
      bodyKeyChars[5] = (char) (bodyKeyChars[14] ^ 0x10);
      bodyKeyChars[10] = (char) (bodyKeyChars[3] ^ 6);
      bodyKeyChars[12] = (char) (bodyKeyChars[14] ^ 0x3b);
      bodyKeyChars[13] = (char) (bodyKeyChars[1] ^ 0xc);
      bodyKeyChars[8] = (char) (bodyKeyChars[3] ^ 0x1d);
      bundle.putString(new String(bodyKeyChars).intern(), messageBody);
      client.deliverResponse(from, bundle);
      return;
    }
    // An id that does not fit idPattern completes nothing, and the request it was meant for stays
    // in pendingRequests.
    char[] tagChars = new char[3];
    tagChars[0] = (char) (0x1147 ^ 0x1115);
    tagChars[1] = (char) (tagChars[0] ^ 0x22);
    tagChars[2] = (char) (tagChars[0] ^ 0x31);
    if (Log.isLoggable(new String(tagChars).intern(), 3)) {
      char[] idChars = new char[28];
      idChars[9] = (char) (0xfffff12c ^ 0xfffff148);
      idChars[15] = (char) (idChars[9] ^ 0xb);
      idChars[26] = (char) (idChars[9] ^ 0x5e);
      idChars[8] = (char) (idChars[15] ^ 0xa);
      idChars[20] = (char) (idChars[8] ^ 0x16);
      idChars[16] = (char) (idChars[15] ^ 1);
      idChars[27] = (char) (idChars[26] ^ 0x1a);
      idChars[14] = (char) (idChars[16] ^ 0x1e);
      idChars[21] = (char) (idChars[8] ^ 0x11);
      idChars[6] = (char) (idChars[16] ^ 0xd);
      idChars[1] = (char) (idChars[26] ^ 0x54);
      idChars[11] = (char) (idChars[9] ^ 0x16);
      idChars[23] = (char) (idChars[8] ^ 0xc);
      idChars[19] = (char) (idChars[14] ^ 0x50);
      idChars[4] = (char) (idChars[9] ^ 0x14);
      idChars[10] = (char) (idChars[6] ^ 0x43);
      idChars[24] = (char) (idChars[15] ^ 1);
      idChars[7] = (char) (idChars[21] ^ 0);
      idChars[2] = (char) (idChars[15] ^ 0xa);
      idChars[18] = (char) (idChars[8] ^ 0);
      idChars[25] = (char) (idChars[4] ^ 0x17);
      idChars[22] = (char) (idChars[14] ^ 2);
      idChars[5] = (char) (idChars[10] ^ 0x45);
      idChars[3] = (char) (idChars[1] ^ 0x16);
      idChars[12] = (char) (idChars[6] ^ 6);
      idChars[13] = (char) (idChars[14] ^ 3);
      idChars[17] = (char) (idChars[8] ^ 0x16);
      idChars[0] = (char) (idChars[9] ^ 0x31);
      new String(idChars).intern().concat(messageIdKey);
    }
  }

  /**
   * Synchronized on the class, so two callers never receive the same id. With requestCounter at 0,
   * the first call returns "0" and leaves 1, and the next returns "1". Past Integer.MAX_VALUE the
   * counter wraps and ids become negative, starting at "-2147483648".
   */
  public static synchronized String nextRequestId() {
    return Integer.toString(requestCounter++);
  }

  /**
   * Gives every request intent the same broadcast PendingIntent under a three-char key. It is
   * synchronized on the class so two concurrent first calls cannot each create one. The stub
   * intent has only a package set, and request code 0 with the zza.zza flags fixes the
   * PendingIntent that getBroadcast returns.
   */
  public static synchronized void attachReplyIntent(
      Context context,
      Intent intent) {
    // Built only on the first call. Later calls reuse it even when they pass a different Context.
    if (sharedPendingIntent == null) {
      Intent stub = new Intent();
      stub.setPackage(new String(pendingIntentPackageChars((0x4ca36448 ^ 0x3343f3e8) + 120)).intern());
      sharedPendingIntent =
          PendingIntent.getBroadcast(
              context, 0, stub, zza.zza);
    }
    char[] keyChars = new char[3];
    keyChars[1] = (char) (0xfffffa22 ^ 0xfffffa52);
    keyChars[2] = (char) (keyChars[1] ^ 0);
    keyChars[0] = (char) (keyChars[1] ^ 0x11);
    intent.putExtra(new String(keyChars).intern(), sharedPendingIntent);
  }

  /**
   * True only for a non-null Bundle that holds the marker key; the value stored under it is never
   * read. sendWithRetry uses this to decide whether to send once more.
   */
  public static boolean containsResponseKey(Bundle bundle) {
    return bundle != null && bundle.containsKey(new String(retryMarkerKeyChars(1299362420 - 124138742 + 77)).intern());
  }

  /**
   * Needs a version code of at least 241100000. The request then goes to CloudMessageClient as
   * code 5 with an empty Bundle, and its result is mapped by TaskResultExtractor on the completing
   * thread. Older versions get a Task that has already failed with an IOException, and no IPC is
   * attempted.
   */
  public Task fetchClientInfo() {
    if (clientInfo.getVersionCode() >= 241100000) {
      Bundle emptyData = Bundle.EMPTY;
      return CloudMessageClient.getInstance(context).sendRequestForResult(5, emptyData)
          .continueWith(directExecutor, TaskResultExtractor.INSTANCE);
    } else {
      char[] msgChars = new char[21];
      msgChars[15] = (char) (0x6e3a ^ 0x6e73);
      msgChars[0] = (char) (msgChars[15] ^ 0x1a);
      msgChars[13] = (char) (msgChars[15] ^ 0x1f);
      msgChars[17] = (char) (msgChars[15] ^ 8);
      msgChars[16] = (char) (msgChars[13] ^ 0x1a);
      msgChars[4] = (char) (msgChars[13] ^ 0x1f);
      msgChars[5] = (char) (msgChars[17] ^ 2);
      msgChars[18] = (char) (msgChars[16] ^ 0xe);
      msgChars[9] = (char) (msgChars[17] ^ 0xe);
      msgChars[7] = (char) (msgChars[0] ^ 0xc);
      msgChars[20] = (char) (msgChars[16] ^ 9);
      msgChars[10] = (char) (msgChars[9] ^ 0x1b);
      msgChars[6] = (char) (msgChars[4] ^ 0xc);
      msgChars[1] = (char) (msgChars[10] ^ 0x11);
      msgChars[14] = (char) (msgChars[17] ^ 0);
      msgChars[3] = (char) (msgChars[14] ^ 0x17);
      msgChars[11] = (char) (msgChars[17] ^ 0x1e);
      msgChars[8] = (char) (msgChars[5] ^ 0xd);
      msgChars[2] = (char) (msgChars[5] ^ 0x11);
      msgChars[12] = (char) (msgChars[14] ^ 0);
      msgChars[19] = (char) (msgChars[20] ^ 9);
      String baseMsg = new String(msgChars).intern();
      return Tasks.forException(new IOException(baseMsg));
    }
  }

  /**
   * Needs a version code of at least 233700000. The value from message.K1() always goes into the
   * bundle. The Integer from L1 is added only when non-null, so a missing value is absent rather
   * than zero. The bundle is sent as request code 3 with no result mapping; older versions fail at
   * once.
   */
  public Task send(CloudMessage message) {
    if (clientInfo.getVersionCode() >= 233700000) {
      Bundle bundle = new Bundle();
      bundle.putString(new String(messageIdKeyChars((0x7341bfe3 ^ 0x4c00e449) + 93)).intern(), message.K1());
      Integer ttl = message.L1();
      if (ttl != null) {
        bundle.putInt(new String(ttlKeyChars(-7 - 816874715 ^ 0xcb4edcf2)).intern(), ttl);
      }
      return CloudMessageClient.getInstance(context).sendRequest(3, bundle);
    } else {
      char[] msgChars = new char[21];
      msgChars[3] = (char) (0x37e9 ^ 0x37bf);
      msgChars[2] = (char) (msgChars[3] ^ 4);
      msgChars[13] = (char) (msgChars[3] ^ 0);
      msgChars[6] = (char) (msgChars[13] ^ 0x13);
      msgChars[10] = (char) (msgChars[6] ^ 0x11);
      msgChars[12] = (char) (msgChars[6] ^ 4);
      msgChars[4] = (char) (msgChars[13] ^ 0x1f);
      msgChars[5] = (char) (msgChars[3] ^ 0x15);
      msgChars[17] = (char) (msgChars[2] ^ 0x13);
      msgChars[18] = (char) (msgChars[10] ^ 0x16);
      msgChars[19] = (char) (msgChars[4] ^ 5);
      msgChars[7] = (char) (msgChars[2] ^ 0xd);
      msgChars[16] = (char) (msgChars[6] ^ 9);
      msgChars[0] = (char) (msgChars[19] ^ 0x1f);
      msgChars[9] = (char) (msgChars[7] ^ 0x10);
      msgChars[20] = (char) (msgChars[13] ^ 0x13);
      msgChars[15] = (char) (msgChars[4] ^ 0);
      msgChars[11] = (char) (msgChars[0] ^ 0xc);
      msgChars[14] = (char) (msgChars[12] ^ 0);
      msgChars[1] = (char) (msgChars[3] ^ 0x13);
      msgChars[8] = (char) (msgChars[20] ^ 0xb);
      String baseMsg = new String(msgChars).intern();
      return Tasks.forException(new IOException(baseMsg));
    }
  }

  /**
   * Routes are chosen in order. A version code of 12000000 or more uses CloudMessageClient with
   * request code 1 and BundleResultExtractor. Otherwise a non-zero transport type uses this
   * class's own sendRequest. Transport type 0 returns an already failed Task with an IOException.
   */
  public Task sendWithRetry(Bundle bundle) {
    if (clientInfo.getVersionCode() >= 12000000) {
      return CloudMessageClient.getInstance(context).sendRequestForResult(1, bundle)
          .continueWith(directExecutor, BundleResultExtractor.INSTANCE);
    }

    if (clientInfo.getTransportType() != 0) {
      // A reply carrying the marker key means the request has to be sent once more.
      return sendRequest(bundle).continueWithTask(directExecutor, task -> {
        // A failed first attempt, or a reply without the marker, is returned unchanged. Only a
        // successful reply holding the marker triggers one more sendRequest with the same bundle,
        // and the resend happens at most once.
        if (task.isSuccessful()) {
          Bundle response = (Bundle) task.getResult();
          if (containsResponseKey(response)) {
            return sendRequest(bundle).onSuccessTask(directExecutor, responseTask -> {
              // After the resend, a reply that still carries the marker becomes a null result. Any
              // other reply becomes the result, and a failed resend fails the returned Task.
              if (containsResponseKey((Bundle) responseTask)) {
                return Tasks.forResult(null);
              }
              return Tasks.forResult(responseTask);
            });
          }
        }
        return task;
      });
    } else {
      char[] msgChars = new char[26];
      msgChars[15] = (char) (0x6f77 ^ 0x6f32);
      msgChars[19] = (char) (msgChars[15] ^ 0x16);
      msgChars[1] = (char) (msgChars[19] ^ 0x1a);
      msgChars[24] = (char) (msgChars[19] ^ 0x10);
      msgChars[21] = (char) (msgChars[24] ^ 0x11);
      msgChars[4] = (char) (msgChars[19] ^ 0x1a);
      msgChars[2] = (char) (msgChars[24] ^ 0x10);
      msgChars[5] = (char) (msgChars[15] ^ 0xb);
      msgChars[11] = (char) (msgChars[24] ^ 0x17);
      msgChars[23] = (char) (msgChars[11] ^ 0x1d);
      msgChars[7] = (char) (msgChars[1] ^ 0x16);
      msgChars[22] = (char) (msgChars[4] ^ 0x1f);
      msgChars[9] = (char) (msgChars[19] ^ 0x1d);
      msgChars[25] = (char) (msgChars[4] ^ 0xc);
      msgChars[12] = (char) (msgChars[1] ^ 8);
      msgChars[0] = (char) (msgChars[4] ^ 4);
      msgChars[10] = (char) (msgChars[5] ^ 0x1d);
      msgChars[13] = (char) (msgChars[15] ^ 0xb);
      msgChars[17] = (char) (msgChars[10] ^ 0x17);
      msgChars[3] = (char) (msgChars[12] ^ 0x12);
      msgChars[18] = (char) (msgChars[24] ^ 0x1c);
      msgChars[14] = (char) (msgChars[22] ^ 0x15);
      msgChars[20] = (char) (msgChars[23] ^ 0xc);
      msgChars[6] = (char) (msgChars[21] ^ 0x15);
      msgChars[16] = (char) (msgChars[6] ^ 0xe);
      msgChars[8] = (char) (msgChars[18] ^ 0x16);
      String baseMsg = new String(msgChars).intern();
      return Tasks.forException(new IOException(baseMsg));
    }
  }

  /**
   * With a version code of 241100000 or more, stores enabled as a boolean under a fixed key and
   * sends it through CloudMessageClient as request code 4. Older versions get an already failed
   * Task with an IOException.
   */
  public Task sendAutoInitState(boolean enabled) {
    if (clientInfo.getVersionCode() >= 241100000) {
      Bundle bundle = new Bundle();
      char[] keyChars = new char[15];
      keyChars[3] = (char) (0x33eb ^ 0x3393);
      keyChars[10] = (char) (keyChars[3] ^ 0x16);
      keyChars[9] = (char) (keyChars[10] ^ 0xb);
      keyChars[4] = (char) (keyChars[10] ^ 0x17);
      keyChars[14] = (char) (keyChars[10] ^ 0);
      keyChars[0] = (char) (keyChars[4] ^ 9);
      keyChars[8] = (char) (keyChars[0] ^ 4);
      keyChars[1] = (char) (keyChars[10] ^ 0x1c);
      keyChars[13] = (char) (keyChars[0] ^ 0x1f);
      keyChars[6] = (char) (keyChars[3] ^ 0xa);
      keyChars[5] = (char) (keyChars[0] ^ 0x2f);
      keyChars[2] = (char) (keyChars[0] ^ 0x1f);
      keyChars[12] = (char) (keyChars[14] ^ 7);
      keyChars[7] = (char) (keyChars[3] ^ 0x1d);
      keyChars[11] = (char) (keyChars[2] ^ 0x1b);
      bundle.putBoolean(new String(keyChars).intern(), enabled);
      return CloudMessageClient.getInstance(context).sendRequest(4, bundle);
    } else {
      char[] msgChars = new char[21];
      msgChars[15] = (char) (0x138c ^ 0x13c5);
      msgChars[14] = (char) (msgChars[15] ^ 8);
      msgChars[16] = (char) (msgChars[15] ^ 5);
      msgChars[8] = (char) (msgChars[14] ^ 0xf);
      msgChars[2] = (char) (msgChars[8] ^ 0x1c);
      msgChars[18] = (char) (msgChars[16] ^ 0xe);
      msgChars[5] = (char) (msgChars[15] ^ 0xa);
      msgChars[7] = (char) (msgChars[8] ^ 0x11);
      msgChars[19] = (char) (msgChars[8] ^ 2);
      msgChars[3] = (char) (msgChars[15] ^ 0x1f);
      msgChars[9] = (char) (msgChars[19] ^ 3);
      msgChars[12] = (char) (msgChars[8] ^ 0xf);
      msgChars[17] = (char) (msgChars[14] ^ 0);
      msgChars[1] = (char) (msgChars[3] ^ 0x13);
      msgChars[13] = (char) (msgChars[9] ^ 0x19);
      msgChars[4] = (char) (msgChars[17] ^ 8);
      msgChars[20] = (char) (msgChars[14] ^ 4);
      msgChars[0] = (char) (msgChars[13] ^ 5);
      msgChars[10] = (char) (msgChars[3] ^ 2);
      msgChars[11] = (char) (msgChars[12] ^ 0x1e);
      msgChars[6] = (char) (msgChars[13] ^ 0x13);
      String baseMsg = new String(msgChars).intern();
      return Tasks.forException(new IOException(baseMsg));
    }
  }

  /**
   * The entry is registered before anything is sent, so even an immediate reply finds it. The Task
   * is completed by deliverResponse when a reply with this id arrives. A TimeoutRunnable holding
   * the same completion source is also scheduled 30 seconds out.
   */
  public final Task sendRequest(Bundle bundle) {
    String requestId = nextRequestId();
    final TaskCompletionSource<Bundle> taskCompletionSource = new TaskCompletionSource<>();
    synchronized (pendingRequests) {
      pendingRequests.put(requestId, taskCompletionSource);
    }
    Intent intent = new Intent();
    // The target package is fixed. Transport type 2 selects the broadcast action and any other
    // value selects the service action, matching the send call chosen further down.
    intent.setPackage(new String(targetPackageChars(22991570 + 792253976 + 104)).intern());
    if (clientInfo.getTransportType() == 2) {
      intent.setAction(new String(broadcastActionChars(790426590 - -703069801 - 58)).intern());
    } else {
      intent.setAction(new String(serviceActionChars(-108 - 905080590 ^ 0xd51eb3a4)).intern());
    }
    // The caller's keys are copied in first, so the PendingIntent, reply id and messenger extras
    // added afterwards replace any caller keys with the same names.
    intent.putExtras(bundle);
    attachReplyIntent(context, intent);
    char[] prefixChars = new char[4];
    prefixChars[1] = (char) (0x242d ^ 0x2464);
    prefixChars[2] = (char) (prefixChars[1] ^ 0xd);
    prefixChars[0] = (char) (prefixChars[1] ^ 0x35);
    prefixChars[3] = (char) (prefixChars[2] ^ 0x38);
    // The reply id is a fixed prefix, the decimal request id and a one-char suffix; request "7"
    // gives prefix + "7" + suffix. The reply path looks up group 1 of idPattern in
    // pendingRequests, so that group must yield the same decimal id for the request to complete.
    String replyId = new String(prefixChars).intern() + requestId + new String(new char[]{(char) (0x2dda ^ 0x2da6)}).intern();
    char[] replyKeyChars = new char[3];
    replyKeyChars[1] = (char) (0xffff9930 ^ 0xffff9959);
    replyKeyChars[0] = (char) (replyKeyChars[1] ^ 2);
    replyKeyChars[2] = (char) (replyKeyChars[1] ^ 0xd);
    intent.putExtra(new String(replyKeyChars).intern(), replyId);
    char[] tagChars = new char[3];
    tagChars[1] = (char) (0xffffa153 ^ 0xffffa123);
    tagChars[2] = (char) (tagChars[1] ^ 0x13);
    tagChars[0] = (char) (tagChars[2] ^ 0x31);
    if (Log.isLoggable(new String(tagChars).intern(), 3)) {
      String extras2 = String.valueOf(intent.getExtras());
      char[] debugChars = new char[8];
      debugChars[3] = (char) (0xffffd114 ^ 0xffffd170);
      debugChars[1] = (char) (debugChars[3] ^ 1);
      debugChars[7] = (char) (debugChars[3] ^ 0x44);
      debugChars[2] = (char) (debugChars[7] ^ 0x4e);
      debugChars[5] = (char) (debugChars[1] ^ 0xb);
      debugChars[0] = (char) (debugChars[3] ^ 0x37);
      debugChars[6] = (char) (debugChars[5] ^ 9);
      debugChars[4] = (char) (debugChars[1] ^ 0xc);
      new String(debugChars).intern().concat(extras2);
    }
    Messenger messenger = replyMessenger;
    // Lets the other side answer with a Message delivered to this process's main thread, instead
    // of only through the returned intent.
    intent.putExtra(new String(replyMessengerKeyChars(96295704 - -1622852453 + 7)).intern(), messenger);
    boolean sent = false;
    // Direct channels are tried first, serverMessenger before remoteService. A RemoteException
    // leaves sent false, so the same intent then goes out by broadcast or service start. With
    // neither channel set, the intent transport is used straight away.
    if (serverMessenger != null || remoteService != null) {
      Message msg = Message.obtain();
      msg.obj = intent;
      try {
        Messenger messenger2 = serverMessenger;
        if (messenger2 != null) {
          messenger2.send(msg);
        } else {
          remoteService.i(msg);
        }
        sent = true;
      } catch (RemoteException ignored) {
        // falls back to the intent based transport below
      }
    }
    // Uses a broadcast for transport type 2 and startService for anything else. sendWithRetry only
    // calls this with a non-zero type, but sendRequest itself does not check the type.
    if (!sent) {
      if (clientInfo.getTransportType() == 2) {
        context.sendBroadcast(intent);
      } else {
        context.startService(intent);
      }
    }
    // Runs on timeoutExecutor's single thread 30 seconds after sending. It is given the same
    // TaskCompletionSource that the reply path completes.
    ScheduledFuture<?> future = timeoutExecutor.schedule(
        new TimeoutRunnable(taskCompletionSource),
        30,
        TimeUnit.SECONDS);
    // However the Task completes, this listener removes the id and cancels the timeout.
    // cancel(false) does not interrupt a timeout that has already started running.
    taskCompletionSource.getTask().addOnCompleteListener(directExecutor, completeTask -> {
      synchronized (pendingRequests) {
        pendingRequests.remove(requestId);
      }
      future.cancel(false);
    });
    return taskCompletionSource.getTask();
  }

  /**
   * Removes and completes the entry under one lock, so an id is completed at most once. A second
   * reply for the same id, or one arriving after removal, finds nothing; that id is appended to a
   * fixed text and passed to n1_2.f.
   */
  public final void deliverResponse(String id, Bundle bundle) {
    synchronized (pendingRequests) {
      TaskCompletionSource<Bundle> taskCompletionSource = (TaskCompletionSource<Bundle>) pendingRequests.remove(id);
      if (taskCompletionSource != null) {
        taskCompletionSource.setResult(bundle);
      } else {
        char[] idChars = new char[3];
        idChars[2] = (char) (0xffff8d57 ^ 0xffff8d34);
        idChars[0] = (char) (idChars[2] ^ 0x31);
        idChars[1] = (char) (idChars[0] ^ 0x22);
        String idTag = new String(idChars).intern();
        char[] idText = new char[21];
        idText[3] = (char) (0x6b79 ^ 0x6b0a);
        idText[16] = (char) (idText[3] ^ 0x53);
        idText[0] = (char) (idText[16] ^ 0x6d);
        idText[19] = (char) (idText[3] ^ 1);
        idText[20] = (char) (idText[3] ^ 0x53);
        idText[7] = (char) (idText[20] ^ 0);
        idText[13] = (char) (idText[0] ^ 0x2c);
        idText[2] = (char) (idText[3] ^ 0);
        idText[18] = (char) (idText[7] ^ 0x4f);
        idText[14] = (char) (idText[13] ^ 2);
        idText[4] = (char) (idText[16] ^ 0x49);
        idText[1] = (char) (idText[14] ^ 0xa);
        idText[10] = (char) (idText[2] ^ 0x1f);
        idText[5] = (char) (idText[20] ^ 0x4e);
        idText[9] = (char) (idText[2] ^ 0x12);
        idText[15] = (char) (idText[4] ^ 2);
        idText[17] = (char) (idText[18] ^ 9);
        idText[6] = (char) (idText[20] ^ 0x47);
        idText[11] = (char) (idText[7] ^ 0x4c);
        idText[8] = (char) (idText[18] ^ 0xc);
        idText[12] = (char) (idText[5] ^ 0xc);
        n1_2.f(idTag, new String(idText).intern() + id);
      }
    }
  }

  /**
   * Builds the target package name. Slot 13 is a constant XORed with key, and every other slot is
   * an earlier slot XORed with a small value. The result therefore depends on this chain and on
   * the exact sum the caller passes. The (char) casts keep only the low 16 bits, so only those
   * bits of key count.
   */
  private char[] targetPackageChars(int key) {
    char[] chars = new char[22];
    chars[13] = (char) (0xffffa936 ^ key);
    chars[1] = (char) (chars[13] ^ 0xb);
    chars[20] = (char) (chars[1] ^ 2);
    chars[4] = (char) (chars[20] ^ 0xa);
    chars[12] = (char) (chars[1] ^ 1);
    chars[2] = (char) (chars[12] ^ 3);
    chars[19] = (char) (chars[1] ^ 8);
    chars[6] = (char) (chars[1] ^ 0);
    chars[5] = (char) (chars[6] ^ 0);
    chars[10] = (char) (chars[12] ^ 0x40);
    chars[3] = (char) (chars[5] ^ 0x41);
    chars[15] = (char) (chars[2] ^ 2);
    chars[7] = (char) (chars[1] ^ 8);
    chars[9] = (char) (chars[2] ^ 8);
    chars[16] = (char) (chars[5] ^ 6);
    chars[17] = (char) (chars[3] ^ 0x4a);
    chars[8] = (char) (chars[3] ^ 0x42);
    chars[11] = (char) (chars[20] ^ 0xc);
    chars[21] = (char) (chars[17] ^ 0x17);
    chars[0] = (char) (chars[17] ^ 7);
    chars[18] = (char) (chars[7] ^ 0x49);
    chars[14] = (char) (chars[16] ^ 0x1b);
    return chars;
  }

  /**
   * Builds the 28-char action used when the transport type is 2. Slot 2 comes from key and every
   * other slot chains from it, so a change in the caller's expression or any step here alters the
   * whole action.
   */
  private char[] broadcastActionChars(int key) {
    char[] chars = new char[28];
    chars[2] = (char) (0xfffff260 ^ key);
    chars[18] = (char) (chars[2] ^ 0x28);
    chars[3] = (char) (chars[18] ^ 0x6b);
    chars[11] = (char) (chars[18] ^ 0x2c);
    chars[16] = (char) (chars[11] ^ 0x26);
    chars[22] = (char) (chars[11] ^ 0x2c);
    chars[15] = (char) (chars[16] ^ 0x1b);
    chars[8] = (char) (chars[16] ^ 0x23);
    chars[1] = (char) (chars[11] ^ 6);
    chars[20] = (char) (chars[1] ^ 0x30);
    chars[24] = (char) (chars[15] ^ 1);
    chars[4] = (char) (chars[15] ^ 0x33);
    chars[23] = (char) (chars[8] ^ 0x3d);
    chars[12] = (char) (chars[11] ^ 0);
    chars[27] = (char) (chars[2] ^ 0x39);
    chars[25] = (char) (chars[20] ^ 0x1a);
    chars[13] = (char) (chars[27] ^ 0x30);
    chars[10] = (char) (chars[4] ^ 0x49);
    chars[5] = (char) (chars[2] ^ 2);
    chars[26] = (char) (chars[3] ^ 0x7d);
    chars[6] = (char) (chars[2] ^ 2);
    chars[17] = (char) (chars[3] ^ 0x65);
    chars[9] = (char) (chars[25] ^ 0x20);
    chars[14] = (char) (chars[27] ^ 0x7a);
    chars[21] = (char) (chars[1] ^ 0x3d);
    chars[0] = (char) (chars[4] ^ 4);
    chars[7] = (char) (chars[15] ^ 0x33);
    chars[19] = (char) (chars[1] ^ 0x21);
    return chars;
  }

  /**
   * Builds the action that handleMessage requires on a reply before reading any id. Only the low
   * 16 bits of key reach slot 21, and all 43 chars derive from it in this order.
   */
  private static char[] responseActionChars(final int key) {
    char[] chars = new char[43];
    chars[21] = (char) (0xc25 ^ key);
    chars[25] = (char) (chars[21] ^ 0xa);
    chars[3] = (char) (chars[25] ^ 0x40);
    chars[29] = (char) (chars[3] ^ 0x5a);
    chars[28] = (char) (chars[25] ^ 0);
    chars[23] = (char) (chars[21] ^ 0x4a);
    chars[14] = (char) (chars[3] ^ 0x5c);
    chars[12] = (char) (chars[14] ^ 0x1c);
    chars[4] = (char) (chars[12] ^ 9);
    chars[8] = (char) (chars[23] ^ 0x42);
    chars[41] = (char) (chars[12] ^ 0x21);
    chars[33] = (char) (chars[12] ^ 0x29);
    chars[35] = (char) (chars[14] ^ 0x21);
    chars[26] = (char) (chars[3] ^ 0x5a);
    chars[10] = (char) (chars[25] ^ 0x40);
    chars[27] = (char) (chars[28] ^ 0xb);
    chars[1] = (char) (chars[3] ^ 0x41);
    chars[20] = (char) (chars[10] ^ 0x1c);
    chars[34] = (char) (chars[29] ^ 0x3d);
    chars[31] = (char) (chars[14] ^ 0x20);
    chars[38] = (char) (chars[31] ^ 0x13);
    chars[40] = (char) (chars[25] ^ 0x27);
    chars[24] = (char) (chars[12] ^ 7);
    chars[18] = (char) (chars[31] ^ 0x7c);
    chars[5] = (char) (chars[8] ^ 3);
    chars[9] = (char) (chars[26] ^ 0x11);
    chars[37] = (char) (chars[21] ^ 0x36);
    chars[22] = (char) (chars[27] ^ 8);
    chars[15] = (char) (chars[29] ^ 0x1b);
    chars[19] = (char) (chars[9] ^ 6);
    chars[13] = (char) (chars[19] ^ 7);
    chars[36] = (char) (chars[31] ^ 6);
    chars[42] = (char) (chars[1] ^ 0x21);
    chars[30] = (char) (chars[8] ^ 0x42);
    chars[32] = (char) (chars[41] ^ 0xa);
    chars[17] = (char) (chars[15] ^ 0xb);
    chars[39] = (char) (chars[29] ^ 0x20);
    chars[7] = (char) (chars[23] ^ 0x49);
    chars[11] = (char) (chars[34] ^ 0x28);
    chars[6] = (char) (chars[9] ^ 0xa);
    chars[2] = (char) (chars[40] ^ 0x24);
    chars[16] = (char) (chars[6] ^ 6);
    chars[0] = (char) (chars[24] ^ 0xa);
    return chars;
  }

  /**
   * Builds the extra name whose presence tells handleMessage to look for a returned Messenger or
   * zzd. The caller passes a sum of three literals, and slot 3 is the only slot taken directly
   * from it.
   */
  private static char[] messengerCheckKeyChars(int key) {
    char[] chars = new char[16];
    chars[3] = (char) (0xffff99c8 ^ key);
    chars[7] = (char) (chars[3] ^ 0xa);
    chars[5] = (char) (chars[3] ^ 2);
    chars[4] = (char) (chars[5] ^ 9);
    chars[8] = (char) (chars[7] ^ 8);
    chars[13] = (char) (chars[3] ^ 0);
    chars[11] = (char) (chars[8] ^ 0);
    chars[9] = (char) (chars[4] ^ 0x1f);
    chars[12] = (char) (chars[7] ^ 3);
    chars[15] = (char) (chars[9] ^ 1);
    chars[14] = (char) (chars[8] ^ 0);
    chars[2] = (char) (chars[15] ^ 0x1d);
    chars[1] = (char) (chars[14] ^ 0xa);
    chars[10] = (char) (chars[11] ^ 0x16);
    chars[0] = (char) (chars[9] ^ 0x14);
    chars[6] = (char) (chars[3] ^ 0x49);
    return chars;
  }

  /**
   * Builds the marker key tested by containsResponseKey. Slot 5 takes the low 16 bits of key, and
   * every other slot is XORed from it or from a slot derived from it.
   */
  private static char[] retryMarkerKeyChars(int key) {
    char[] chars = new char[16];
    chars[5] = (char) (0x7dae ^ key);
    chars[8] = (char) (chars[5] ^ 0);
    chars[14] = (char) (chars[5] ^ 0);
    chars[10] = (char) (chars[14] ^ 0x16);
    chars[15] = (char) (chars[5] ^ 0x17);
    chars[0] = (char) (chars[14] ^ 2);
    chars[1] = (char) (chars[14] ^ 0xa);
    chars[7] = (char) (chars[14] ^ 8);
    chars[6] = (char) (chars[5] ^ 0x4b);
    chars[11] = (char) (chars[14] ^ 0);
    chars[4] = (char) (chars[10] ^ 0x1f);
    chars[13] = (char) (chars[1] ^ 8);
    chars[9] = (char) (chars[8] ^ 0x16);
    chars[3] = (char) (chars[14] ^ 2);
    chars[2] = (char) (chars[15] ^ 0x1d);
    chars[12] = (char) (chars[7] ^ 3);
    return chars;
  }

  /**
   * Builds the extra name under which sendRequest stores replyMessenger. Slot 0 comes from key and
   * several slots repeat the same derived char, so changing one XOR step changes all the slots
   * that depend on it.
   */
  private char[] replyMessengerKeyChars(int key) {
    char[] chars = new char[16];
    chars[0] = (char) (0x1ee3 ^ key);
    chars[8] = (char) (chars[0] ^ 2);
    chars[12] = (char) (chars[8] ^ 0xb);
    chars[5] = (char) (chars[0] ^ 2);
    chars[11] = (char) (chars[0] ^ 2);
    chars[14] = (char) (chars[0] ^ 2);
    chars[3] = (char) (chars[12] ^ 9);
    chars[2] = (char) (chars[8] ^ 0xa);
    chars[7] = (char) (chars[12] ^ 3);
    chars[13] = (char) (chars[8] ^ 2);
    chars[6] = (char) (chars[3] ^ 0x49);
    chars[1] = (char) (chars[6] ^ 0x41);
    chars[10] = (char) (chars[3] ^ 0x14);
    chars[4] = (char) (chars[14] ^ 9);
    chars[9] = (char) (chars[8] ^ 0x16);
    chars[15] = (char) (chars[2] ^ 0x1d);
    return chars;
  }

  /**
   * Builds the package set on the stub intent behind the shared PendingIntent. Slot 26 comes from
   * key and the other 32 chars chain from it in the order written.
   */
  private static char[] pendingIntentPackageChars(int key) {
    char[] chars = new char[33];
    chars[26] = (char) (0xffff9868 ^ key);
    chars[23] = (char) (chars[26] ^ 0x1c);
    chars[9] = (char) (chars[26] ^ 0x15);
    chars[8] = (char) (chars[9] ^ 9);
    chars[30] = (char) (chars[9] ^ 4);
    chars[20] = (char) (chars[23] ^ 2);
    chars[4] = (char) (chars[23] ^ 0xb);
    chars[12] = (char) (chars[26] ^ 8);
    chars[5] = (char) (chars[4] ^ 8);
    chars[6] = (char) (chars[23] ^ 3);
    chars[0] = (char) (chars[12] ^ 0x1b);
    chars[19] = (char) (chars[5] ^ 6);
    chars[22] = (char) (chars[30] ^ 0);
    chars[7] = (char) (chars[22] ^ 6);
    chars[32] = (char) (chars[9] ^ 0);
    chars[10] = (char) (chars[12] ^ 0x56);
    chars[11] = (char) (chars[8] ^ 9);
    chars[25] = (char) (chars[0] ^ 7);
    chars[31] = (char) (chars[8] ^ 0xb);
    chars[16] = (char) (chars[19] ^ 5);
    chars[2] = (char) (chars[4] ^ 0xa);
    chars[27] = (char) (chars[20] ^ 0xf);
    chars[29] = (char) (chars[4] ^ 0xc);
    chars[1] = (char) (chars[27] ^ 0xe);
    chars[18] = (char) (chars[23] ^ 0x42);
    chars[3] = (char) (chars[29] ^ 0x45);
    chars[14] = (char) (chars[0] ^ 0xe);
    chars[15] = (char) (chars[25] ^ 0x14);
    chars[28] = (char) (chars[9] ^ 6);
    chars[24] = (char) (chars[0] ^ 0xa);
    chars[13] = (char) (chars[0] ^ 2);
    chars[21] = (char) (chars[16] ^ 0x1a);
    chars[17] = (char) (chars[28] ^ 6);
    return chars;
  }

  /**
   * Builds the key under which send stores the Integer from L1. Slot 6 comes from key and every
   * other slot follows from it in this order.
   */
  private char[] ttlKeyChars(int key) {
    char[] chars = new char[17];
    chars[6] = (char) (0xffffa7c2 ^ key);
    chars[5] = (char) (chars[6] ^ 0x4b);
    chars[7] = (char) (chars[5] ^ 0x15);
    chars[9] = (char) (chars[7] ^ 0x1f);
    chars[13] = (char) (chars[7] ^ 4);
    chars[2] = (char) (chars[6] ^ 0x41);
    chars[12] = (char) (chars[6] ^ 0x4d);
    chars[10] = (char) (chars[2] ^ 0xb);
    chars[0] = (char) (chars[5] ^ 2);
    chars[4] = (char) (chars[7] ^ 0x1c);
    chars[15] = (char) (chars[5] ^ 0xc);
    chars[11] = (char) (chars[12] ^ 0x16);
    chars[14] = (char) (chars[5] ^ 0x3a);
    chars[8] = (char) (chars[10] ^ 0x16);
    chars[16] = (char) (chars[10] ^ 0);
    chars[1] = (char) (chars[15] ^ 6);
    chars[3] = (char) (chars[1] ^ 8);
    return chars;
  }

  /**
   * Builds the extra name that handleMessage reads the returned Messenger or zzd from. Slot 8
   * comes from key and the remaining slots chain from it.
   */
  private static char[] messengerExtraKeyChars(final int key) {
    char[] chars = new char[16];
    chars[8] = (char) (0x2e3f ^ key);
    chars[12] = (char) (chars[8] ^ 0xb);
    chars[10] = (char) (chars[8] ^ 0x16);
    chars[13] = (char) (chars[8] ^ 2);
    chars[3] = (char) (chars[8] ^ 2);
    chars[2] = (char) (chars[10] ^ 0x1c);
    chars[15] = (char) (chars[13] ^ 0x15);
    chars[14] = (char) (chars[12] ^ 0xb);
    chars[4] = (char) (chars[13] ^ 0xb);
    chars[1] = (char) (chars[15] ^ 0x1d);
    chars[6] = (char) (chars[15] ^ 0x5c);
    chars[11] = (char) (chars[2] ^ 0xa);
    chars[0] = (char) (chars[13] ^ 0);
    chars[9] = (char) (chars[12] ^ 0x1d);
    chars[7] = (char) (chars[13] ^ 0xa);
    chars[5] = (char) (chars[11] ^ 0);
    return chars;
  }

  /**
   * Builds the key under which send stores the value of message.K1(). Slot 9 comes from key and
   * every other slot derives from it.
   */
  private char[] messageIdKeyChars(final int key) {
    char[] chars = new char[17];
    chars[9] = (char) (0x5c74 ^ key);
    chars[13] = (char) (chars[9] ^ 0x16);
    chars[12] = (char) (chars[9] ^ 0x14);
    chars[14] = (char) (chars[9] ^ 0x2c);
    chars[1] = (char) (chars[14] ^ 0x30);
    chars[4] = (char) (chars[13] ^ 9);
    chars[8] = (char) (chars[13] ^ 0);
    chars[6] = (char) (chars[1] ^ 0x41);
    chars[2] = (char) (chars[8] ^ 0xa);
    chars[0] = (char) (chars[8] ^ 2);
    chars[3] = (char) (chars[0] ^ 0);
    chars[7] = (char) (chars[6] ^ 0x43);
    chars[16] = (char) (chars[7] ^ 9);
    chars[11] = (char) (chars[12] ^ 6);
    chars[5] = (char) (chars[3] ^ 2);
    chars[10] = (char) (chars[0] ^ 0x14);
    chars[15] = (char) (chars[16] ^ 0xd);
    return chars;
  }

  /**
   * Builds the 39-char action used for any transport type other than 2. Slot 22 comes from the low
   * 16 bits of key, and every other slot is XORed from it in this fixed order.
   */
  private char[] serviceActionChars(int key) {
    char[] chars = new char[39];
    chars[22] = (char) (0x234f ^ key);
    chars[18] = (char) (chars[22] ^ 0x43);
    chars[10] = (char) (chars[18] ^ 0);
    chars[29] = (char) (chars[22] ^ 0x19);
    chars[17] = (char) (chars[22] ^ 9);
    chars[13] = (char) (chars[29] ^ 0x10);
    chars[4] = (char) (chars[18] ^ 0x49);
    chars[15] = (char) (chars[18] ^ 0x41);
    chars[1] = (char) (chars[22] ^ 2);
    chars[0] = (char) (chars[10] ^ 0x4d);
    chars[32] = (char) (chars[4] ^ 0x22);
    chars[14] = (char) (chars[15] ^ 0x1d);
    chars[26] = (char) (chars[29] ^ 0);
    chars[9] = (char) (chars[15] ^ 0xa);
    chars[20] = (char) (chars[32] ^ 0x77);
    chars[23] = (char) (chars[14] ^ 0x5c);
    chars[11] = (char) (chars[9] ^ 4);
    chars[27] = (char) (chars[29] ^ 0x11);
    chars[5] = (char) (chars[9] ^ 0xa);
    chars[28] = (char) (chars[22] ^ 3);
    chars[19] = (char) (chars[0] ^ 0);
    chars[12] = (char) (chars[11] ^ 0xf);
    chars[33] = (char) (chars[26] ^ 0x33);
    chars[35] = (char) (chars[18] ^ 0x7d);
    chars[6] = (char) (chars[26] ^ 0x1b);
    chars[37] = (char) (chars[9] ^ 0x20);
    chars[2] = (char) (chars[13] ^ 9);
    chars[31] = (char) (chars[20] ^ 0x60);
    chars[21] = (char) (chars[13] ^ 0);
    chars[36] = (char) (chars[33] ^ 0x13);
    chars[8] = (char) (chars[37] ^ 0x29);
    chars[7] = (char) (chars[14] ^ 0x15);
    chars[16] = (char) (chars[5] ^ 6);
    chars[25] = (char) (chars[36] ^ 0x3a);
    chars[30] = (char) (chars[15] ^ 0x41);
    chars[3] = (char) (chars[18] ^ 0);
    chars[38] = (char) (chars[29] ^ 0x26);
    chars[24] = (char) (chars[19] ^ 0xa);
    chars[34] = (char) (chars[5] ^ 0x26);
    return chars;
  }
}
