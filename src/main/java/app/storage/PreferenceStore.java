package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.model.SignInExtras;
import app.model.DebugSignatureCert;

import app.codec.ConsentSource;

import java.io.IOException;

import app.io.LifecycleEvent;

/**
 * Keeps one encoded value in shared preferences under a single key. saveEntry and saveRecord both
 * write that same key, so whichever runs last replaces the other's value.
 */
public final class PreferenceStore
    implements LifecycleEvent {

  public PreferenceStore(Context context, String key, String prefsName) {
    // A null key is rejected before any preference file is opened, so a constructed store always
    // has a usable key.
    if (key == null) {
      // exception message is assembled at runtime
      char[] cs = new char[25];
      cs[2] = (char) (0xffffdde3 ^ 0xffffdd9a);
      cs[20] = (char) (cs[2] ^ 0x59);
      cs[4] = (char) (cs[20] ^ 0x45);
      cs[14] = (char) (cs[2] ^ 0x17);
      cs[12] = (char) (cs[14] ^ 0xf);
      cs[23] = (char) (cs[2] ^ 0x15);
      cs[21] = (char) (cs[20] ^ 0x4e);
      cs[13] = (char) (cs[4] ^ 0xb);
      cs[19] = (char) (cs[20] ^ 0x45);
      cs[0] = (char) (cs[2] ^ 0x12);
      cs[24] = (char) (cs[14] ^ 2);
      cs[3] = (char) (cs[20] ^ 0x53);
      cs[22] = (char) (cs[13] ^ 0x1b);
      cs[7] = (char) (cs[21] ^ 0xf);
      cs[15] = (char) (cs[2] ^ 0x16);
      cs[10] = (char) (cs[13] ^ 0x4e);
      cs[1] = (char) (cs[0] ^ 0xe);
      cs[17] = (char) (cs[14] ^ 0x4e);
      cs[5] = (char) (cs[3] ^ 7);
      cs[6] = (char) (cs[2] ^ 0x37);
      cs[18] = (char) (cs[19] ^ 7);
      cs[9] = (char) (cs[2] ^ 0x1c);
      cs[11] = (char) (cs[6] ^ 0x2d);
      cs[16] = (char) (cs[14] ^ 0x1a);
      cs[8] = (char) (cs[13] ^ 3);
      String s1 = new String(cs).intern();
      throw new IllegalArgumentException(s1);
    }
    this.key = key;
    // Holding the application context rather than the context passed in means the store does not
    // keep a shorter-lived context alive.
    Context appContext = context.getApplicationContext();
    SharedPreferences prefs;
    // A null name selects the default shared preferences file. Otherwise a private file with the
    // given name is used.
    if (prefsName == null) {
      prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
    }
    else {
      prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
    // One editor is created here and reused by every save; it is public, so outside writes share
    // it too.
    editor = prefs.edit();
  }

  @Override
  public void saveEntry(DebugSignatureCert repro) throws IOException {
    // The bytes are encoded to a string first, because shared preferences store strings, not raw
    // bytes.
    String s = ConsentSource.encode(repro.toBytes());
    // commit() writes synchronously and returns false on failure, which is turned into an
    // IOException. apply() would give no result to check.
    if (!editor.putString(key, s).commit()) {
      // Each char is XORed from one set earlier, so assignments must stay in this order.
      char[] cs = new char[36];
      cs[14] = (char) (0xffffd52f ^ 0xffffd54a);
      cs[26] = (char) (cs[14] ^ 0x17);
      cs[8] = (char) (cs[26] ^ 0x1d);
      cs[2] = (char) (cs[26] ^ 0x1b);
      cs[32] = (char) (cs[2] ^ 7);
      cs[12] = (char) (cs[32] ^ 7);
      cs[1] = (char) (cs[12] ^ 8);
      cs[22] = (char) (cs[14] ^ 0x17);
      cs[25] = (char) (cs[1] ^ 0x31);
      cs[28] = (char) (cs[32] ^ 8);
      cs[11] = (char) (cs[1] ^ 0x13);
      cs[35] = (char) (cs[14] ^ 0x16);
      cs[17] = (char) (cs[32] ^ 1);
      cs[29] = (char) (cs[2] ^ 0xc);
      cs[3] = (char) (cs[25] ^ 0x3c);
      cs[20] = (char) (cs[1] ^ 9);
      cs[13] = (char) (cs[12] ^ 0x1d);
      cs[7] = (char) (cs[32] ^ 0x1a);
      cs[21] = (char) (cs[20] ^ 9);
      cs[10] = (char) (cs[14] ^ 0x12);
      cs[0] = (char) (cs[26] ^ 0x34);
      cs[31] = (char) (cs[3] ^ 9);
      cs[18] = (char) (cs[2] ^ 0x49);
      cs[15] = (char) (cs[32] ^ 0x4e);
      cs[6] = (char) (cs[7] ^ 0x54);
      cs[16] = (char) (cs[14] ^ 0x11);
      cs[34] = (char) (cs[3] ^ 9);
      cs[4] = (char) (cs[8] ^ 0xa);
      cs[24] = (char) (cs[31] ^ 1);
      cs[23] = (char) (cs[34] ^ 0);
      cs[27] = (char) (cs[10] ^ 0x12);
      cs[5] = (char) (cs[16] ^ 0x10);
      cs[33] = (char) (cs[13] ^ 0x17);
      cs[19] = (char) (cs[12] ^ 0x3a);
      cs[30] = (char) (cs[15] ^ 0x52);
      cs[9] = (char) (cs[13] ^ 0x54);
      String message = new String(cs).intern();
      throw new IOException(message);
    }
  }

  /**
   * Writes to the same key as saveEntry, overwriting any entry saved there.
   */
  @Override public void saveRecord(SignInExtras extras) throws IOException {
    String s = ConsentSource.encode(extras.toBytes());
    // Same failure handling as saveEntry: a false commit becomes an IOException.
    if (!editor.putString(key, s).commit()) {
      char[] cs = new char[36];
      cs[15] = (char) (0x77e4 ^ 0x77c4);
      cs[18] = (char) (cs[15] ^ 0);
      cs[2] = (char) (cs[18] ^ 0x49);
      cs[19] = (char) (cs[2] ^ 0x3a);
      cs[28] = (char) (cs[15] ^ 0x46);
      cs[30] = (char) (cs[15] ^ 0x52);
      cs[1] = (char) (cs[2] ^ 8);
      cs[24] = (char) (cs[1] ^ 5);
      cs[6] = (char) (cs[19] ^ 0x73);
      cs[34] = (char) (cs[18] ^ 0x45);
      cs[17] = (char) (cs[30] ^ 0x1d);
      cs[23] = (char) (cs[15] ^ 0x45);
      cs[12] = (char) (cs[2] ^ 0);
      cs[29] = (char) (cs[6] ^ 0x45);
      cs[10] = (char) (cs[15] ^ 0x57);
      cs[33] = (char) (cs[10] ^ 0x14);
      cs[35] = (char) (cs[23] ^ 0x16);
      cs[16] = (char) (cs[34] ^ 0x11);
      cs[0] = (char) (cs[17] ^ 0x29);
      cs[8] = (char) (cs[15] ^ 0x4f);
      cs[13] = (char) (cs[33] ^ 0x17);
      cs[22] = (char) (cs[29] ^ 0x17);
      cs[26] = (char) (cs[33] ^ 0x11);
      cs[32] = (char) (cs[12] ^ 7);
      cs[5] = (char) (cs[8] ^ 0xb);
      cs[21] = (char) (cs[1] ^ 0);
      cs[9] = (char) (cs[26] ^ 0x52);
      cs[3] = (char) (cs[32] ^ 2);
      cs[4] = (char) (cs[19] ^ 0x36);
      cs[11] = (char) (cs[13] ^ 6);
      cs[31] = (char) (cs[32] ^ 0xb);
      cs[14] = (char) (cs[1] ^ 4);
      cs[7] = (char) (cs[32] ^ 0x1a);
      cs[27] = (char) (cs[31] ^ 0);
      cs[20] = (char) (cs[11] ^ 0x1a);
      cs[25] = (char) (cs[28] ^ 0x36);
      String message = new String(cs).intern();
      throw new IOException(message);
    }
  }

  public final SharedPreferences.Editor editor;
  public final String key;
}
