/*
 * Handles an incoming Intent by its action. A null intent is logged as a warning and dropped;
 * otherwise the action is logged at verbose level and compared with two literals that are
 * assembled at run time from XOR chains. If it equals the first literal, a new explicit Intent is
 * built for a class named by another assembled literal, given that same action, and passed to the
 * IntentHandler supplied at construction. If it equals the second literal, only a warning is
 * logged. The logger is fetched from MeasurementContext on every call, and the three decodeLiteral
 * helpers keep no state.
 */
package app.strings;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.internal.Preconditions;

public final class IntentReceiver {
  public final IntentHandler handler;

  /**
   * Preconditions.checkNotNull throws when handler is null, so handleIntent can call it without
   * checking.
   */
  public IntentReceiver(IntentHandler handler) {
    Preconditions.checkNotNull(handler);
    this.handler = handler;
  }

  /**
   * Only the first action branch dispatches anything, and it returns afterwards. An action that
   * matches neither literal produces nothing beyond the verbose log line.
   */
  public final void handleIntent(Context context, Intent intent) {
    Logger l = MeasurementContext.getInstance(context, null, null).getEventSink();
    // A null intent has no action to route, so it is reported at warn level and nothing is
    // dispatched.
    if (intent == null) {
      ScopedLogger log1 = l.getWarnLogger();
      // The message is built one char at a time. The first element XORs two constants whose
      // sign-extended high bits cancel, and the char cast keeps the low 16 bits. Each later
      // element XORs a constant with an element set above it, so moving a line above the one it
      // reads would pick up a zero char and change the text.
      char[] arr1 = new char[32];
      arr1[12] = (char) (0xffffffb8 ^ 0xffffffd4);
      arr1[24] = (char) (0 ^ arr1[12]);
      arr1[18] = (char) (0x18 ^ arr1[12]);
      arr1[27] = (char) (2 ^ arr1[24]);
      arr1[2] = (char) (0xd ^ arr1[27]);
      arr1[30] = (char) (0xd ^ arr1[2]);
      arr1[0] = (char) (0x3c ^ arr1[30]);
      arr1[26] = (char) (7 ^ arr1[27]);
      arr1[17] = (char) (0x3b ^ arr1[0]);
      arr1[28] = (char) (0x26 ^ arr1[0]);
      arr1[1] = (char) (0x37 ^ arr1[0]);
      arr1[20] = (char) (0x72 ^ arr1[0]);
      arr1[16] = (char) (0x19 ^ arr1[30]);
      arr1[5] = (char) (0x1f ^ arr1[17]);
      arr1[21] = (char) (0x19 ^ arr1[16]);
      arr1[3] = (char) (0x11 ^ arr1[18]);
      arr1[22] = (char) (0x10 ^ arr1[1]);
      arr1[4] = (char) (5 ^ arr1[24]);
      arr1[29] = (char) (0x11 ^ arr1[18]);
      arr1[23] = (char) (2 ^ arr1[21]);
      arr1[10] = (char) (0xd ^ arr1[12]);
      arr1[11] = (char) (0 ^ arr1[12]);
      arr1[8] = (char) (0x41 ^ arr1[10]);
      arr1[13] = (char) (0x37 ^ arr1[0]);
      arr1[25] = (char) (0x56 ^ arr1[5]);
      arr1[6] = (char) (0xb ^ arr1[30]);
      arr1[31] = (char) (0x1a ^ arr1[30]);
      arr1[9] = (char) (0xf ^ arr1[12]);
      arr1[15] = (char) (0 ^ arr1[25]);
      arr1[19] = (char) (0x1c ^ arr1[18]);
      arr1[7] = (char) (0x11 ^ arr1[2]);
      arr1[14] = (char) (0xa ^ arr1[30]);
      // Logged without arguments, unlike the verbose line below, which also passes the action.
      log1.logPlain(new String(arr1).intern());
      return;
    }
    // getAction may return null. The comparisons below call equals on the literal rather than on
    // this value, so a null action simply matches neither branch.
    String str = intent.getAction();
    ScopedLogger log2 = l.getVerboseLogger();
    // Uses the same chained XOR construction to build an 18-char verbose message that is logged
    // together with the raw action.
    char[] arr2 = new char[18];
    arr2[9] = (char) (0xffffd06c ^ 0xffffd009);
    arr2[1] = (char) (0xa ^ arr2[9]);
    arr2[7] = (char) (0xa ^ arr2[1]);
    arr2[0] = (char) (0x23 ^ arr2[1]);
    arr2[11] = (char) (0x3a ^ arr2[0]);
    arr2[10] = (char) (0x25 ^ arr2[0]);
    arr2[5] = (char) (0x45 ^ arr2[7]);
    arr2[2] = (char) (6 ^ arr2[9]);
    arr2[17] = (char) (0x1d ^ arr2[10]);
    arr2[14] = (char) (0x45 ^ arr2[9]);
    arr2[4] = (char) (0x4c ^ arr2[14]);
    arr2[16] = (char) (0x1b ^ arr2[17]);
    arr2[13] = (char) (0x17 ^ arr2[9]);
    arr2[3] = (char) (0x41 ^ arr2[14]);
    arr2[6] = (char) (0 ^ arr2[13]);
    arr2[12] = (char) (0x17 ^ arr2[6]);
    arr2[15] = (char) (0xb ^ arr2[4]);
    arr2[8] = (char) (0x15 ^ arr2[11]);
    log2.logOne(new String(arr2).intern(), str);
    // Java precedence makes the subtraction bind tighter than the XOR, so the seed is 0xaff7113d
    // XORed with the result of 39 - 1774198160. decodeLiteralB then XORs that seed with its own
    // constant.
    char[] arr3 = decodeLiteralB(0xaff7113d ^ 39 - 1774198160);
    // This one literal is both the action to match and the action copied onto the outgoing intent.
    String action = new String(arr3).intern();
    if (action.equals(str)) {
      // A fresh Intent is built instead of reusing the received one, so the incoming intent's
      // extras and flags are not carried over.
      Intent target = new Intent();
      // The seed here is plain left-to-right addition and subtraction of three int constants.
      char[] arr4 = decodeLiteralA(123 + 1396270560 - 867872558);
      // setClassName with a Context makes the intent explicit, aimed at this app's package and the
      // assembled class name. It returns the same Intent, so reassigning target changes nothing.
      target = target.setClassName(context, new String(arr4).intern());
      target.setAction(action);
      ScopedLogger log3 = l.getVerboseLogger();
      // Another chained XOR message, logged at verbose level just before dispatch.
      char[] arr5 = new char[24];
      arr5[19] = (char) (0xc31 ^ 0xc45);
      arr5[2] = (char) (0x15 ^ arr5[19]);
      arr5[22] = (char) (0 ^ arr5[19]);
      arr5[15] = (char) (0xd ^ arr5[2]);
      arr5[5] = (char) (0x1d ^ arr5[19]);
      arr5[17] = (char) (8 ^ arr5[2]);
      arr5[11] = (char) (0x1f ^ arr5[22]);
      arr5[12] = (char) (0xe ^ arr5[11]);
      arr5[20] = (char) (0x11 ^ arr5[22]);
      arr5[18] = (char) (0x1a ^ arr5[19]);
      arr5[21] = (char) (7 ^ arr5[5]);
      arr5[3] = (char) (6 ^ arr5[19]);
      arr5[10] = (char) (0xa ^ arr5[11]);
      arr5[0] = (char) (0x27 ^ arr5[19]);
      arr5[7] = (char) (0xe ^ arr5[17]);
      arr5[6] = (char) (7 ^ arr5[5]);
      arr5[23] = (char) (0x4b ^ arr5[20]);
      arr5[9] = (char) (0x19 ^ arr5[18]);
      arr5[1] = (char) (0x13 ^ arr5[7]);
      arr5[14] = (char) (0x1b ^ arr5[21]);
      arr5[8] = (char) (0x55 ^ arr5[14]);
      arr5[4] = (char) (0x1d ^ arr5[5]);
      arr5[16] = (char) (0x49 ^ arr5[17]);
      arr5[13] = (char) (0xf ^ arr5[17]);
      log3.logPlain(new String(arr5).intern());
      // Only the rebuilt intent reaches the handler. Returning here means the second literal is
      // never checked.
      this.handler.handle(context, target);
      return;
    }
    // As with the first seed, -42 - 1232943833 is evaluated before the XOR with 0xf100561c.
    char[] arr6 = decodeLiteralC(0xf100561c ^ -42 - 1232943833);
    String str2 = new String(arr6).intern();
    // A match on this second action only logs a warning; no intent is built or dispatched.
    if (str2.equals(str)) {
      ScopedLogger log4 = l.getWarnLogger();
      char[] arr7 = new char[42];
      // A 42-char warning message built by the same chained XOR scheme.
      arr7[10] = (char) (0xfffff933 ^ 0xfffff955);
      arr7[27] = (char) (0x46 ^ arr7[10]);
      arr7[21] = (char) (2 ^ arr7[10]);
      arr7[3] = (char) (0x10 ^ arr7[21]);
      arr7[8] = (char) (0x72 ^ arr7[27]);
      arr7[20] = (char) (0x15 ^ arr7[3]);
      arr7[31] = (char) (0x44 ^ arr7[21]);
      arr7[25] = (char) (0x26 ^ arr7[8]);
      arr7[41] = (char) (0 ^ arr7[21]);
      arr7[33] = (char) (4 ^ arr7[20]);
      arr7[14] = (char) (0x45 ^ arr7[27]);
      arr7[26] = (char) (0x17 ^ arr7[41]);
      arr7[16] = (char) (0x54 ^ arr7[3]);
      arr7[32] = (char) (0 ^ arr7[41]);
      arr7[12] = (char) (0x16 ^ arr7[21]);
      arr7[13] = (char) (0x20 ^ arr7[8]);
      arr7[23] = (char) (5 ^ arr7[41]);
      arr7[1] = (char) (0x1a ^ arr7[3]);
      arr7[36] = (char) (0x17 ^ arr7[13]);
      arr7[22] = (char) (0xd ^ arr7[1]);
      arr7[17] = (char) (0x21 ^ arr7[22]);
      arr7[4] = (char) (0 ^ arr7[23]);
      arr7[30] = (char) (0x17 ^ arr7[13]);
      arr7[39] = (char) (0x12 ^ arr7[10]);
      arr7[34] = (char) (3 ^ arr7[26]);
      arr7[11] = (char) (4 ^ arr7[20]);
      arr7[9] = (char) (0x45 ^ arr7[31]);
      arr7[5] = (char) (9 ^ arr7[33]);
      arr7[38] = (char) (0x13 ^ arr7[12]);
      arr7[37] = (char) (5 ^ arr7[10]);
      arr7[15] = (char) (0x52 ^ arr7[27]);
      arr7[2] = (char) (0x16 ^ arr7[14]);
      arr7[29] = (char) (0x16 ^ arr7[21]);
      arr7[7] = (char) (0x41 ^ arr7[20]);
      arr7[19] = (char) (0xa ^ arr7[30]);
      arr7[40] = (char) (0x45 ^ arr7[16]);
      arr7[6] = (char) (8 ^ arr7[41]);
      arr7[0] = (char) (0x28 ^ arr7[4]);
      arr7[24] = (char) (1 ^ arr7[12]);
      arr7[18] = (char) (0x17 ^ arr7[30]);
      arr7[35] = (char) (0x14 ^ arr7[10]);
      arr7[28] = (char) (0x13 ^ arr7[29]);
      log4.logPlain(new String(arr7).intern());
    }
  }

  // Builds the characters of an encoded literal from the given seed.
  private char[] decodeLiteralA(int xor) {
    char[] arr = new char[56];
    // The seed enters only here, and the char cast keeps the low 16 bits of the XOR. Each
    // remaining element derives from one assigned above it, so all 56 chars hinge on this value
    // and on the line order.
    arr[14] = (char) (xor ^ 0xffffb75f);
    arr[16] = (char) (0x1b ^ arr[14]);
    arr[28] = (char) (0x1b ^ arr[16]);
    arr[42] = (char) (0x07 ^ arr[28]);
    arr[0] = (char) (0x0a ^ arr[16]);
    arr[50] = (char) (0x17 ^ arr[14]);
    arr[52] = (char) (0x13 ^ arr[50]);
    arr[37] = (char) (0x13 ^ arr[0]);
    arr[44] = (char) (0x0c ^ arr[16]);
    arr[33] = (char) (0x06 ^ arr[14]);
    arr[23] = (char) (0x04 ^ arr[16]);
    arr[30] = (char) (0x08 ^ arr[44]);
    arr[38] = (char) (0x3f ^ arr[28]);
    arr[1] = (char) (0x1f ^ arr[37]);
    arr[9] = (char) (0x13 ^ arr[52]);
    arr[54] = (char) (0x0a ^ arr[16]);
    arr[40] = (char) (8 ^ arr[16]);
    arr[43] = (char) (0x1d ^ arr[1]);
    arr[26] = (char) (0x1a ^ arr[16]);
    arr[4] = (char) (2 ^ arr[9]);
    arr[21] = (char) (0x1e ^ arr[23]);
    arr[17] = (char) (0x10 ^ arr[33]);
    arr[39] = (char) (0x17 ^ arr[28]);
    arr[32] = (char) (0x0a ^ arr[17]);
    arr[8] = (char) (0x0f ^ arr[0]);
    arr[51] = (char) (0x17 ^ arr[39]);
    arr[55] = (char) (0 ^ arr[39]);
    arr[45] = (char) (0x1d ^ arr[37]);
    arr[46] = (char) (0x17 ^ arr[43]);
    arr[27] = (char) (0x10 ^ arr[50]);
    arr[10] = (char) (0x49 ^ arr[4]);
    arr[22] = (char) (0x5d ^ arr[21]);
    arr[7] = (char) (0x15 ^ arr[51]);
    arr[53] = (char) (0x19 ^ arr[37]);
    arr[12] = (char) (0x0b ^ arr[46]);
    arr[24] = (char) (0 ^ arr[39]);
    arr[25] = (char) (0x0f ^ arr[12]);
    arr[35] = (char) (0x24 ^ arr[55]);
    arr[31] = (char) (0x0b ^ arr[32]);
    arr[20] = (char) (0x0a ^ arr[4]);
    arr[49] = (char) (0x36 ^ arr[46]);
    arr[29] = (char) (2 ^ arr[4]);
    arr[13] = (char) (8 ^ arr[8]);
    arr[18] = (char) (0x58 ^ arr[52]);
    arr[47] = (char) (0x0b ^ arr[24]);
    arr[41] = (char) (3 ^ arr[37]);
    arr[11] = (char) (0x20 ^ arr[35]);
    arr[19] = (char) (2 ^ arr[31]);
    arr[6] = (char) (0x0c ^ arr[54]);
    arr[36] = (char) (0x1e ^ arr[32]);
    arr[5] = (char) (0x0a ^ arr[9]);
    arr[2] = (char) (0x43 ^ arr[18]);
    arr[3] = (char) (0x5d ^ arr[41]);
    arr[48] = (char) (0x15 ^ arr[25]);
    arr[34] = (char) (0x4b ^ arr[55]);
    arr[15] = (char) (0x0e ^ arr[40]);
    return arr;
  }

  // Builds the characters of an encoded literal from the given seed.
  private char[] decodeLiteralB(int xor) {
    char[] arr = new char[41];
    // Only arr[18] reads the seed, and the other chars follow from elements set above them, so
    // changing the caller's seed expression changes the whole 41-char result.
    arr[18] = (char) (0xfffff384 ^ xor);
    arr[2] = (char) (0x43 ^ arr[18]);
    arr[20] = (char) (0x43 ^ arr[18]);
    arr[26] = (char) (0x5d ^ arr[18]);
    arr[8] = (char) (0x1f ^ arr[26]);
    arr[10] = (char) (0 ^ arr[18]);
    arr[34] = (char) (0 ^ arr[10]);
    arr[5] = (char) (0x41 ^ arr[10]);
    arr[17] = (char) (0x0b ^ arr[5]);
    arr[29] = (char) (8 ^ arr[2]);
    arr[25] = (char) (5 ^ arr[17]);
    arr[38] = (char) (0x22 ^ arr[20]);
    arr[39] = (char) (0x2e ^ arr[5]);
    arr[30] = (char) (0x22 ^ arr[38]);
    arr[21] = (char) (0x1c ^ arr[5]);
    arr[13] = (char) (0 ^ arr[17]);
    arr[31] = (char) (8 ^ arr[30]);
    arr[16] = (char) (0x1a ^ arr[21]);
    arr[33] = (char) (0x5a ^ arr[18]);
    arr[36] = (char) (0x7e ^ arr[10]);
    arr[12] = (char) (2 ^ arr[8]);
    arr[7] = (char) (0x0e ^ arr[16]);
    arr[19] = (char) (0x0a ^ arr[30]);
    arr[28] = (char) (0x16 ^ arr[13]);
    arr[37] = (char) (0x23 ^ arr[5]);
    arr[35] = (char) (0x7b ^ arr[10]);
    arr[24] = (char) (0 ^ arr[31]);
    arr[27] = (char) (0x11 ^ arr[13]);
    arr[3] = (char) (0x4b ^ arr[24]);
    arr[1] = (char) (0x1c ^ arr[21]);
    arr[11] = (char) (0x20 ^ arr[39]);
    arr[22] = (char) (0x5b ^ arr[27]);
    arr[4] = (char) (9 ^ arr[12]);
    arr[40] = (char) (0x29 ^ arr[30]);
    arr[15] = (char) (0x41 ^ arr[22]);
    arr[0] = (char) (4 ^ arr[4]);
    arr[6] = (char) (0x1d ^ arr[28]);
    arr[32] = (char) (3 ^ arr[20]);
    arr[14] = (char) (0x36 ^ arr[40]);
    arr[23] = (char) (0x1f ^ arr[14]);
    arr[9] = (char) (1 ^ arr[13]);

    return arr;
  }

  // Builds the characters of an encoded literal from the given seed.
  private char[] decodeLiteralC(int xor) {
    char[] arr = new char[36];
    // Same scheme for a 36-char result, where arr[16] takes the seed and each later element reads
    // one already assigned.
    arr[16] = (char) (0xffff9288 ^ xor);
    arr[0] = (char) (0x0a ^ arr[16]);
    arr[4] = (char) (8 ^ arr[16]);
    arr[25] = (char) (0x25 ^ arr[16]);
    arr[27] = (char) (0x3e ^ arr[4]);
    arr[13] = (char) (0x0c ^ arr[16]);
    arr[28] = (char) (0x3b ^ arr[16]);
    arr[24] = (char) (0x0d ^ arr[25]);
    arr[26] = (char) (0x0d ^ arr[24]);
    arr[18] = (char) (0x2b ^ arr[26]);
    arr[34] = (char) (0x1a ^ arr[27]);
    arr[15] = (char) (0x36 ^ arr[28]);
    arr[1] = (char) (8 ^ arr[18]);
    arr[11] = (char) (0x4b ^ arr[13]);
    arr[8] = (char) (0 ^ arr[1]);
    arr[2] = (char) (0x0a ^ arr[18]);
    arr[9] = (char) (0x0e ^ arr[18]);
    arr[6] = (char) (0x28 ^ arr[26]);
    arr[7] = (char) (0x1d ^ arr[1]);
    arr[29] = (char) (4 ^ arr[24]);
    arr[33] = (char) (0x3d ^ arr[8]);
    arr[21] = (char) (0x21 ^ arr[1]);
    arr[3] = (char) (0x71 ^ arr[27]);
    arr[20] = (char) (0x26 ^ arr[1]);
    arr[31] = (char) (0x6b ^ arr[3]);
    arr[12] = (char) (0x33 ^ arr[31]);
    arr[22] = (char) (0x1a ^ arr[20]);
    arr[23] = (char) (0x0b ^ arr[27]);
    arr[30] = (char) (0x68 ^ arr[3]);
    arr[35] = (char) (0x1c ^ arr[21]);
    arr[32] = (char) (0x1e ^ arr[26]);
    arr[5] = (char) (0x0a ^ arr[6]);
    arr[14] = (char) (0x0d ^ arr[0]);
    arr[19] = (char) (0x4a ^ arr[15]);
    arr[10] = (char) (0 ^ arr[6]);
    arr[17] = (char) (1 ^ arr[8]);
    return arr;
  }

  /**
   * Receives the context and the rebuilt explicit intent when the action matches the first
   * literal; the implementation decides what happens next.
   */
  public interface IntentHandler {
    void handle(Context context, Intent intent);
  }
}
