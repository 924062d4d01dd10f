/*
 * Tracks whether the network helper reports a connection, on behalf of the StringDecoder it holds.
 * register() subscribes this receiver with the app context for one action whose name is assembled
 * at runtime. It then records the starting connection state and sets registered; unregister()
 * undoes both. onReceive() compares each incoming action with a second runtime-built name. On a
 * match whose connection state differs from the stored one, it updates connected and hands a
 * SetFlagRunnable to the app dispatcher. register() and unregister() call checkInitialized() and
 * the dispatcher's checkThread() before touching state. Because of registered, a repeated call to
 * either one does nothing.
 */
package app.strings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ConnectionReceiver extends BroadcastReceiver{
  /**
   * Set true only as the last step of register(), and cleared in unregister() before
   * unregisterReceiver is attempted. It is the guard that makes repeated register() or
   * unregister() calls return early.
   */
  public boolean registered;
  /**
   * Last known connection state. register() seeds it, onReceive() changes it only when the helper
   * reports a different value, and unregister() resets it to false.
   */
  public boolean connected;
  public final StringDecoder app;

  /**
   * A null app is rejected by checkNotNull before the field is set, so every later app.* call can
   * assume a non-null owner.
   */
  public ConnectionReceiver(StringDecoder app) {

    super();

    com.google.android.gms.common.internal.Preconditions.checkNotNull(app);
    this.app = app;
  }

  public static StringDecoder getApp(ConnectionReceiver receiver) {
    return receiver.app;
  }

  /**
   * The sequence is: check init and thread, skip if already registered, register for the action,
   * read the initial state, log it, mark registered.
   */
  public final void register() {
    app.checkInitialized();
	app.getDispatcher().checkThread();
    // Returning here stops the same receiver from being registered with the context a second time.
    if (registered) {
      return;
    }
	Context context = app.getContext();
	// The key is a constant integer expression evaluated at compile time. decodeCharsA keeps only
	// its low 16 bits, so the action name is fixed.
	char[] chars = decodeCharsA(-81 - 591085135 ^ 0x9d0be51e);
    context.registerReceiver(this, new IntentFilter(new String(chars).intern()));
    // Seeding after registration means the first matching broadcast is compared against the state
    // at registration. A broadcast that reports no change therefore dispatches nothing.
    connected = app.getNetworkHelper2().isConnected();
	Logger logger = app.getEventSink().debug();
	Boolean connectedValue = connected;
	// The debug message is built one character at a time. A literal seeds index 39, and every
	// later slot is XORed from a slot filled before it, so the assignments depend on this order.
	char[] chars1 = new char[59];
	chars1[39] = (char)(0xffffbe66 ^ 0xffffbe14);
	chars1[11] = (char)(chars1[39] ^ 0x52);
	chars1[30] = (char)(chars1[39] ^ 0x17);
	chars1[47] = (char)(chars1[11] ^ 0x52);
	chars1[5] = (char)(chars1[39] ^ 0x6);
	chars1[1] = (char)(chars1[47] ^ 0x17);
	chars1[54] = (char)(chars1[47] ^ 0x17);
	chars1[12] = (char)(chars1[39] ^ 0x11);
	chars1[46] = (char)(chars1[39] ^ 0x1d);
	chars1[57] = (char)(chars1[1] ^ 0x0);
	chars1[35] = (char)(chars1[54] ^ 0x0);
	chars1[58] = (char)(chars1[47] ^ 0x16);
	chars1[2] = (char)(chars1[39] ^ 0x15);
	chars1[48] = (char)(chars1[47] ^ 0x19);
	chars1[14] = (char)(chars1[57] ^ 0xb);
	chars1[15] = (char)(chars1[5] ^ 0x1a);
	chars1[33] = (char)(chars1[57] ^ 0x0);
	chars1[10] = (char)(chars1[15] ^ 0x9);
	chars1[24] = (char)(chars1[39] ^ 0x52);
	chars1[23] = (char)(chars1[5] ^ 0xd);
	chars1[7] = (char)(chars1[23] ^ 0xb);
	chars1[50] = (char)(chars1[7] ^ 0x11);
	chars1[45] = (char)(chars1[46] ^ 0x18);
	chars1[38] = (char)(chars1[5] ^ 0x11);
	chars1[0] = (char)(chars1[2] ^ 0x35);
	chars1[37] = (char)(chars1[12] ^ 0x15);
	chars1[8] = (char)(chars1[47] ^ 0x1b);
	chars1[40] = (char)(chars1[48] ^ 0x45);
	chars1[19] = (char)(chars1[0] ^ 0x3b);
	chars1[29] = (char)(chars1[54] ^ 0x2);
	chars1[4] = (char)(chars1[40] ^ 0x5d);
	chars1[22] = (char)(chars1[38] ^ 0x11);
	chars1[9] = (char)(chars1[29] ^ 0x9);
	chars1[13] = (char)(chars1[40] ^ 0x41);
	chars1[27] = (char)(chars1[12] ^ 0x2);
	chars1[53] = (char)(chars1[45] ^ 0x19);
	chars1[43] = (char)(chars1[29] ^ 0x2);
	chars1[36] = (char)(chars1[43] ^ 0xc);
	chars1[16] = (char)(chars1[10] ^ 0x2);
	chars1[52] = (char)(chars1[24] ^ 0x4e);
	chars1[3] = (char)(chars1[9] ^ 0x7);
	chars1[28] = (char)(chars1[33] ^ 0xb);
	chars1[44] = (char)(chars1[57] ^ 0x11);
	chars1[18] = (char)(chars1[12] ^ 0x17);
	chars1[31] = (char)(chars1[27] ^ 0x41);
	chars1[32] = (char)(chars1[40] ^ 0x5c);
	chars1[21] = (char)(chars1[0] ^ 0x3b);
	chars1[41] = (char)(chars1[24] ^ 0x0);
	chars1[25] = (char)(chars1[36] ^ 0xa);
	chars1[55] = (char)(chars1[45] ^ 0x14);
	chars1[51] = (char)(chars1[18] ^ 0x1b);
	chars1[42] = (char)(chars1[10] ^ 0x29);
	chars1[6] = (char)(chars1[7] ^ 0x17);
	chars1[20] = (char)(chars1[51] ^ 0x19);
	chars1[17] = (char)(chars1[44] ^ 0x17);
	chars1[26] = (char)(chars1[53] ^ 0x6);
	chars1[49] = (char)(chars1[14] ^ 0x4e);
	chars1[34] = (char)(chars1[18] ^ 0x17);
	chars1[56] = (char)(chars1[37] ^ 0x2);
	// Logs the message together with the initial state, boxed as a Boolean.
	logger.logOne(new String(chars1).intern(), connectedValue);

    // This is set only after registerReceiver and the state read return normally. If either
    // throws, registered stays false and a later register() call tries again.
    registered = true;
  }

  public final void unregister() {
    app.checkInitialized();
	app.getDispatcher().checkThread();
	app.getDispatcher().checkThread();

    // When the receiver is not registered, the method returns before logging and before
    // unregisterReceiver, so the context is never asked to remove an unknown receiver.
    if (!registered) {
      return;
    }
	Logger logger = app.getEventSink().debug();
	// Same XOR-chain construction as in register(), seeded at index 14. It is logged without
	// arguments.
	char[] chars = new char[42];
	chars[14] = (char)(0xffffe222 ^ 0xffffe241);
	chars[21] = (char)(chars[14] ^ 0xa);
	chars[2] = (char)(chars[21] ^ 0x1b);
	chars[28] = (char)(chars[21] ^ 0x1);
	chars[32] = (char)(chars[21] ^ 0xc);
	chars[17] = (char)(chars[21] ^ 0x7);
	chars[1] = (char)(chars[32] ^ 0xb);
	chars[22] = (char)(chars[1] ^ 0x18);
	chars[37] = (char)(chars[2] ^ 0x17);
	chars[27] = (char)(chars[37] ^ 0x6);
	chars[29] = (char)(chars[28] ^ 0x9);
	chars[25] = (char)(chars[27] ^ 0x1a);
	chars[19] = (char)(chars[22] ^ 0x15);
	chars[9] = (char)(chars[17] ^ 0x1c);
	chars[38] = (char)(chars[2] ^ 0x1b);
	chars[40] = (char)(chars[37] ^ 0x0);
	chars[11] = (char)(chars[27] ^ 0xd);
	chars[23] = (char)(chars[25] ^ 0x10);
	chars[16] = (char)(chars[29] ^ 0xf);
	chars[18] = (char)(chars[2] ^ 0x17);
	chars[12] = (char)(chars[40] ^ 0x2);
	chars[15] = (char)(chars[9] ^ 0x1d);
	chars[13] = (char)(chars[38] ^ 0x49);
	chars[41] = (char)(chars[32] ^ 0x17);
	chars[20] = (char)(chars[15] ^ 0x1b);
	chars[31] = (char)(chars[18] ^ 0x2);
	chars[24] = (char)(chars[19] ^ 0x17);
	chars[5] = (char)(chars[9] ^ 0x1b);
	chars[4] = (char)(chars[24] ^ 0x13);
	chars[39] = (char)(chars[23] ^ 0x1f);
	chars[35] = (char)(chars[38] ^ 0xc);
	chars[10] = (char)(chars[14] ^ 0xa);
	chars[3] = (char)(chars[31] ^ 0x2);
	chars[36] = (char)(chars[12] ^ 0x4);
	chars[7] = (char)(chars[10] ^ 0x1d);
	chars[6] = (char)(chars[31] ^ 0x14);
	chars[34] = (char)(chars[4] ^ 0x15);
	chars[26] = (char)(chars[14] ^ 0x43);
	chars[30] = (char)(chars[11] ^ 0x0);
	chars[33] = (char)(chars[41] ^ 0x52);
	chars[0] = (char)(chars[24] ^ 0x21);
	chars[8] = (char)(chars[18] ^ 0x0);
	logger.logPlain(new String(chars).intern());
    // State is cleared before calling the context. If unregisterReceiver throws, the object still
    // reads as unregistered and disconnected, and register() can run again.
    registered = false;
    connected = false;
	Context context = app.getContext();
    try {

      context.unregisterReceiver(this);
    }
    catch (IllegalArgumentException illegalArgumentException) {
	  Logger logger2 = app.getEventSink().error();
	  char[] chars1 = new char[51];
	  chars1[32] = (char)(0x18f8 ^ 0x18d8);
	  chars1[40] = (char)(chars1[32] ^ 0x53);
	  chars1[23] = (char)(chars1[32] ^ 0x45);
	  chars1[12] = (char)(chars1[40] ^ 0x1);
	  chars1[42] = (char)(chars1[40] ^ 0x53);
	  chars1[49] = (char)(chars1[32] ^ 0x45);
	  chars1[8] = (char)(chars1[12] ^ 0x1d);
	  chars1[6] = (char)(chars1[49] ^ 0x45);
	  chars1[37] = (char)(chars1[8] ^ 0xb);
	  chars1[33] = (char)(chars1[40] ^ 0x11);
	  chars1[34] = (char)(chars1[23] ^ 0x17);
	  chars1[29] = (char)(chars1[32] ^ 0x4f);
	  chars1[1] = (char)(chars1[49] ^ 0x4);
	  chars1[17] = (char)(chars1[8] ^ 0x1b);
	  chars1[9] = (char)(chars1[34] ^ 0x52);
	  chars1[19] = (char)(chars1[12] ^ 0x0);
	  chars1[5] = (char)(chars1[1] ^ 0x5);
	  chars1[15] = (char)(chars1[37] ^ 0xd);
	  chars1[18] = (char)(chars1[5] ^ 0x1);
	  chars1[25] = (char)(chars1[34] ^ 0x1c);
	  chars1[13] = (char)(chars1[49] ^ 0x0);
	  chars1[16] = (char)(chars1[5] ^ 0x17);
	  chars1[14] = (char)(chars1[33] ^ 0x5);
	  chars1[4] = (char)(chars1[19] ^ 0x17);
	  chars1[11] = (char)(chars1[9] ^ 0x4e);
	  chars1[38] = (char)(chars1[16] ^ 0x10);
	  chars1[24] = (char)(chars1[18] ^ 0x45);
	  chars1[31] = (char)(chars1[15] ^ 0x2);
	  chars1[39] = (char)(chars1[1] ^ 0x0);
	  chars1[27] = (char)(chars1[42] ^ 0x54);
	  chars1[30] = (char)(chars1[13] ^ 0x17);
	  chars1[20] = (char)(chars1[17] ^ 0x54);
	  chars1[45] = (char)(chars1[25] ^ 0xd);
	  chars1[47] = (char)(chars1[11] ^ 0x7);
	  chars1[35] = (char)(chars1[33] ^ 0xd);
	  chars1[10] = (char)(chars1[32] ^ 0x55);
	  chars1[28] = (char)(chars1[6] ^ 0x57);
	  chars1[26] = (char)(chars1[16] ^ 0x16);
	  chars1[7] = (char)(chars1[11] ^ 0x1a);
	  chars1[3] = (char)(chars1[15] ^ 0x5);
	  chars1[41] = (char)(chars1[11] ^ 0x1a);
	  chars1[21] = (char)(chars1[33] ^ 0x16);
	  chars1[46] = (char)(chars1[18] ^ 0x0);
	  chars1[0] = (char)(chars1[42] ^ 0x66);
	  chars1[36] = (char)(chars1[28] ^ 0x16);
	  chars1[50] = (char)(chars1[10] ^ 0x7);
	  chars1[48] = (char)(chars1[41] ^ 0x2);
	  chars1[43] = (char)(chars1[6] ^ 0x52);
	  chars1[2] = (char)(chars1[41] ^ 0x1d);
	  chars1[22] = (char)(chars1[17] ^ 0x1c);
	  chars1[44] = (char)(chars1[46] ^ 0x0);
	  logger2.logOne(new String(chars1).intern(), illegalArgumentException);
      return;
    }
  }

    /**
     * Runs for each broadcast delivered to this receiver. It logs the action and acts only on the
     * expected action name; any other action produces just a warning.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
     app.checkInitialized();
	 String action = intent.getAction();
	 Logger logger = app.getEventSink().debug();
	 char[] chars = new char[40];
	 // The debug message is built by the same XOR chain, seeded at index 1. It is logged with the
	 // received action.
	 chars[1] = (char)(0xffff88a9 ^ 0xffff88cc);
	 chars[15] = (char)(chars[1] ^ 0x11);
	 chars[2] = (char)(chars[1] ^ 0x11);
	 chars[23] = (char)(chars[2] ^ 0x6);
	 chars[13] = (char)(chars[23] ^ 0x13);
	 chars[24] = (char)(chars[2] ^ 0x54);
	 chars[20] = (char)(chars[2] ^ 0x1d);
	 chars[17] = (char)(chars[24] ^ 0x45);
	 chars[39] = (char)(chars[23] ^ 0x1c);
	 chars[37] = (char)(chars[39] ^ 0x7);
	 chars[35] = (char)(chars[13] ^ 0x2);
	 chars[16] = (char)(chars[37] ^ 0x3b);
	 chars[33] = (char)(chars[1] ^ 0x45);
	 chars[7] = (char)(chars[24] ^ 0x62);
	 chars[6] = (char)(chars[39] ^ 0x5);
	 chars[32] = (char)(chars[39] ^ 0xa);
	 chars[18] = (char)(chars[39] ^ 0xd);
	 chars[5] = (char)(chars[7] ^ 0x30);
	 chars[19] = (char)(chars[15] ^ 0x11);
	 chars[30] = (char)(chars[6] ^ 0x1d);
	 chars[3] = (char)(chars[17] ^ 0x12);
	 chars[12] = (char)(chars[30] ^ 0x15);
	 chars[22] = (char)(chars[1] ^ 0x0);
	 chars[36] = (char)(chars[6] ^ 0x1f);
	 chars[31] = (char)(chars[30] ^ 0x13);
	 chars[9] = (char)(chars[16] ^ 0x3d);
	 chars[4] = (char)(chars[7] ^ 0x2d);
	 chars[25] = (char)(chars[4] ^ 0x1d);
	 chars[10] = (char)(chars[36] ^ 0x15);
	 chars[26] = (char)(chars[2] ^ 0x11);
	 chars[14] = (char)(chars[5] ^ 0x1);
	 chars[27] = (char)(chars[2] ^ 0x17);
	 chars[8] = (char)(chars[5] ^ 0x0);
	 chars[0] = (char)(chars[12] ^ 0x2d);
	 chars[21] = (char)(chars[13] ^ 0x17);
	 chars[11] = (char)(chars[12] ^ 0x7);
	 chars[34] = (char)(chars[22] ^ 0x4);
	 chars[29] = (char)(chars[3] ^ 0x1e);
	 chars[28] = (char)(chars[10] ^ 0x4);
	 chars[38] = (char)(chars[20] ^ 0x6);
	 logger.logOne(new String(chars).intern(), action);

	 // The key is again a constant expression, and decodeCharsB keeps only its low 16 bits.
	 char[] chars2 = decodeCharsB((0x766b6745 ^ 0x46fb637b)-22);
	 String expectedAction = new String(chars2).intern();
     // equals is called on the built string, so a null action from the intent takes the else
     // branch instead of throwing.
     if (expectedAction.equals(action)) {
       // The state is re-read on every matching broadcast. Nothing is dispatched when it equals
       // connected, so repeated broadcasts with the same state are ignored.
       boolean nowConnected = app.getNetworkHelper2().isConnected();
       if (connected != nowConnected) {
         connected = nowConnected;
		 // The change is handed to the dispatcher as a SetFlagRunnable carrying this receiver and
		 // the new value, rather than being handled inside onReceive().
		 TaskExecutor taskExecutor = app.getDispatcher();
		 SetFlagRunnable setFlagRunnable = new SetFlagRunnable(this, nowConnected);
		 taskExecutor.execute(setFlagRunnable);
       }
     } else {
	   // An unexpected action is logged at warning level with its value, and connected is left
	   // unchanged.
	   Logger logger2 = app.getEventSink().warning();
	   char[] chars1 = new char[48];
	   chars1[42] = (char)(0xffffc9d9 ^ 0xffffc9b8);
	   chars1[45] = (char)(chars1[42] ^ 0x8);
	   chars1[19] = (char)(chars1[45] ^ 0xc);
	   chars1[47] = (char)(chars1[45] ^ 0x7);
	   chars1[44] = (char)(chars1[45] ^ 0x1d);
	   chars1[39] = (char)(chars1[45] ^ 0x1e);
	   chars1[28] = (char)(chars1[19] ^ 0x0);
	   chars1[8] = (char)(chars1[19] ^ 0x17);
	   chars1[18] = (char)(chars1[47] ^ 0xd);
	   chars1[31] = (char)(chars1[47] ^ 0xb);
	   chars1[33] = (char)(chars1[39] ^ 0x57);
	   chars1[30] = (char)(chars1[19] ^ 0x13);
	   chars1[1] = (char)(chars1[47] ^ 0xb);
	   chars1[9] = (char)(chars1[44] ^ 0x1b);
	   chars1[24] = (char)(chars1[1] ^ 0x45);
	   chars1[21] = (char)(chars1[39] ^ 0x1);
	   chars1[4] = (char)(chars1[30] ^ 0x19);
	   chars1[12] = (char)(chars1[9] ^ 0xc);
	   chars1[17] = (char)(chars1[8] ^ 0x17);
	   chars1[38] = (char)(chars1[18] ^ 0xc);
	   chars1[10] = (char)(chars1[28] ^ 0x4);
	   chars1[15] = (char)(chars1[31] ^ 0x11);
	   chars1[2] = (char)(chars1[19] ^ 0x11);
	   chars1[29] = (char)(chars1[18] ^ 0xa);
	   chars1[32] = (char)(chars1[39] ^ 0x13);
	   chars1[27] = (char)(chars1[17] ^ 0x6);
	   chars1[5] = (char)(chars1[17] ^ 0x17);
	   chars1[36] = (char)(chars1[38] ^ 0x4);
	   chars1[13] = (char)(chars1[12] ^ 0x2);
	   chars1[14] = (char)(chars1[30] ^ 0x5);
	   chars1[11] = (char)(chars1[31] ^ 0x1);
	   chars1[46] = (char)(chars1[4] ^ 0x0);
	   chars1[34] = (char)(chars1[15] ^ 0x1);
	   chars1[41] = (char)(chars1[38] ^ 0x4f);
	   chars1[3] = (char)(chars1[32] ^ 0x13);
	   chars1[37] = (char)(chars1[33] ^ 0x4e);
	   chars1[43] = (char)(chars1[24] ^ 0x43);
	   chars1[35] = (char)(chars1[37] ^ 0x0);
	   chars1[16] = (char)(chars1[42] ^ 0x33);
	   chars1[26] = (char)(chars1[17] ^ 0x0);
	   chars1[7] = (char)(chars1[12] ^ 0x21);
	   chars1[20] = (char)(chars1[21] ^ 0x1f);
	   chars1[22] = (char)(chars1[19] ^ 0x0);
	   chars1[40] = (char)(chars1[1] ^ 0xb);
	   chars1[25] = (char)(chars1[27] ^ 0x11);
	   chars1[0] = (char)(chars1[41] ^ 0x6e);
	   chars1[23] = (char)(chars1[25] ^ 0x0);
	   chars1[6] = (char)(chars1[32] ^ 0xf);
	   logger2.logOne(new String(chars1).intern(), action);
     }
  }

	// Builds the characters of an obfuscated string from the given key.
	private char[] decodeCharsA(int key) {
		// The result depends only on the low 16 bits of key, because the char cast truncates
		// 0x2428 ^ key. Index 25 is the seed, and each of the 36 slots, all of which are assigned,
		// is XORed from a slot set earlier. Reordering the lines or changing the key changes every
		// character.
		char[] chars = new char[36];
		chars[25] = (char)(0x2428 ^ key);
		chars[28] = (char)(chars[25] ^ 0xf);
		chars[14] = (char)(chars[25] ^ 0x38);
		chars[29] = (char)(chars[14] ^ 0x31);
		chars[31] = (char)(chars[28] ^ 0x11);
		chars[4] = (char)(chars[28] ^ 0x36);
		chars[26] = (char)(chars[29] ^ 0x16);
		chars[10] = (char)(chars[28] ^ 0x2d);
		chars[16] = (char)(chars[4] ^ 0x41);
		chars[34] = (char)(chars[29] ^ 0x18);
		chars[33] = (char)(chars[4] ^ 0x21);
		chars[15] = (char)(chars[10] ^ 0x1a);
		chars[22] = (char)(chars[15] ^ 0x2d);
		chars[18] = (char)(chars[34] ^ 0x8);
		chars[21] = (char)(chars[28] ^ 0x1c);
		chars[27] = (char)(chars[34] ^ 0x13);
		chars[0] = (char)(chars[27] ^ 0x35);
		chars[20] = (char)(chars[31] ^ 0x6);
		chars[5] = (char)(chars[10] ^ 0x1d);
		chars[11] = (char)(chars[20] ^ 0x60);
		chars[8] = (char)(chars[10] ^ 0x1a);
		chars[3] = (char)(chars[34] ^ 0x35);
		chars[7] = (char)(chars[4] ^ 0x41);
		chars[9] = (char)(chars[34] ^ 0x22);
		chars[2] = (char)(chars[4] ^ 0xb);
		chars[19] = (char)(chars[11] ^ 0x60);
		chars[30] = (char)(chars[22] ^ 0x0);
		chars[35] = (char)(chars[5] ^ 0x2c);
		chars[6] = (char)(chars[8] ^ 0xa);
		chars[32] = (char)(chars[7] ^ 0x6f);
		chars[1] = (char)(chars[30] ^ 0x2d);
		chars[12] = (char)(chars[32] ^ 0x22);
		chars[24] = (char)(chars[31] ^ 0x1);
		chars[13] = (char)(chars[21] ^ 0x2a);
		chars[17] = (char)(chars[11] ^ 0x6d);
		chars[23] = (char)(chars[1] ^ 0x3a);
		return chars;
	}

	// Builds the characters of an obfuscated string from the given key.
	private char[] decodeCharsB(int key) {
		// Works like decodeCharsA but seeds index 19 from 0x466 ^ key and uses its own XOR chain.
		// All 36 slots are filled, and only the low 16 bits of key affect the output.
		char[] chars = new char[36];
		chars[19] = (char)(0x466 ^ key);
		chars[24] = (char)(chars[19] ^ 0x7);
		chars[0] = (char)(chars[19] ^ 0x2f);
		chars[11] = (char)(chars[24] ^ 0x67);
		chars[2] = (char)(chars[11] ^ 0x4a);
		chars[26] = (char)(chars[11] ^ 0x67);
		chars[10] = (char)(chars[19] ^ 0x3a);
		chars[17] = (char)(chars[10] ^ 0x37);
		chars[8] = (char)(chars[10] ^ 0x1a);
		chars[12] = (char)(chars[8] ^ 0xd);
		chars[15] = (char)(chars[26] ^ 0x27);
		chars[25] = (char)(chars[10] ^ 0x22);
		chars[29] = (char)(chars[25] ^ 0x9);
		chars[23] = (char)(chars[8] ^ 0x3a);
		chars[28] = (char)(chars[25] ^ 0xf);
		chars[22] = (char)(chars[15] ^ 0x2d);
		chars[13] = (char)(chars[26] ^ 0x26);
		chars[35] = (char)(chars[17] ^ 0x6);
		chars[9] = (char)(chars[35] ^ 0x20);
		chars[32] = (char)(chars[26] ^ 0x8);
		chars[20] = (char)(chars[2] ^ 0x2a);
		chars[4] = (char)(chars[10] ^ 0x1b);
		chars[27] = (char)(chars[11] ^ 0x7a);
		chars[33] = (char)(chars[20] ^ 0x0);
		chars[30] = (char)(chars[24] ^ 0xa);
		chars[34] = (char)(chars[29] ^ 0x18);
		chars[18] = (char)(chars[23] ^ 0x1b);
		chars[21] = (char)(chars[12] ^ 0x26);
		chars[1] = (char)(chars[23] ^ 0x3a);
		chars[31] = (char)(chars[10] ^ 0x3c);
		chars[5] = (char)(chars[1] ^ 0x7);
		chars[6] = (char)(chars[5] ^ 0xd);
		chars[16] = (char)(chars[9] ^ 0x4b);
		chars[3] = (char)(chars[33] ^ 0x3c);
		chars[14] = (char)(chars[30] ^ 0x2d);
		chars[7] = (char)(chars[9] ^ 0x4b);
		return chars;
	}
}
