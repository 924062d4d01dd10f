/*
 * Adapts a caller-supplied InputMapProvider to the InputMappingManager.MappingProvider callback,
 * turning the Record it returns into bytes through toProto().c(). The constructor rejects a null
 * provider, while the i6_2 handle may be null and decides on each call which path getInputMap
 * takes. With a handle, the call is reported through RpcCaller before and after the provider runs.
 * Without one, a diagnostic is written through the class-wide logger set up in the static block,
 * and then the provider is asked. decodeChars and the other char arrays only assemble the strings
 * used for the exception message and the logger.
 */
package app.bridge2;

import com.google.android.libraries.play.games.internal.fb_2;
import com.google.android.libraries.play.games.internal.hn;
import com.google.android.libraries.play.games.internal.i6_2;
import com.google.android.libraries.play.games.internal.ib_2;
import com.google.android.libraries.play.games.internal.xb_2;
import com.google.android.libraries.play.games.internal.zzam;
import com.google.android.libraries.play.hpe.InputMappingManager;
import app.bundle.Record;

/**
 * Holds no state beyond two final fields set once in the constructor, so repeated getInputMap
 * calls all see the same provider and handle.
 */
public final class InputMapProvider2 implements InputMappingManager.MappingProvider {
  /**
   * Never null once construction succeeds; every getInputMap call delegates to its
   * onProvideInputMap.
   */
  public final InputMapProvider source;
  /**
   * May be null; null selects the logging path in getInputMap instead of the RpcCaller reporting
   * path.
   */
  public final i6_2 telemetry;

  /**
   * Only source is checked; telemetry is stored as given, null included.
   */
  public InputMapProvider2(InputMapProvider source, i6_2 telemetry) {
    if (source == null) {
      // The message is assembled from constants: the seed character comes from XORing two
      // literals, and every other character is an earlier slot XORed with a small constant, so
      // each assignment must follow the one it reads.
      char[] chars = new char[36];
      chars[15] = (char) (0x1e5 ^ 0x193);
      chars[8] = (char) (chars[15] ^ 6);
      chars[5] = (char) (chars[8] ^ 0x3d);
      chars[14] = (char) (chars[5] ^ 0x22);
      chars[26] = (char) (chars[5] ^ 0x39);
      chars[17] = (char) (chars[5] ^ 0x29);
      chars[12] = (char) (chars[15] ^ 0x26);
      chars[23] = (char) (chars[5] ^ 0x23);
      chars[28] = (char) (chars[17] ^ 6);
      chars[11] = (char) (chars[12] ^ 0x37);
      chars[29] = (char) (chars[23] ^ 0xb);
      chars[9] = (char) (chars[23] ^ 7);
      chars[24] = (char) (chars[14] ^ 1);
      chars[3] = (char) (chars[11] ^ 0x12);
      chars[25] = (char) (chars[28] ^ 0xd);
      chars[32] = (char) (chars[26] ^ 1);
      chars[21] = (char) (chars[5] ^ 0x2e);
      chars[2] = (char) (chars[15] ^ 6);
      chars[19] = (char) (chars[32] ^ 7);
      chars[34] = (char) (chars[2] ^ 0x1c);
      chars[20] = (char) (chars[26] ^ 0x54);
      chars[18] = (char) (chars[9] ^ 0xc);
      chars[31] = (char) (chars[15] ^ 0x18);
      chars[4] = (char) (chars[29] ^ 0x11);
      chars[7] = (char) (chars[4] ^ 4);
      chars[6] = (char) (chars[7] ^ 0x11);
      chars[27] = (char) (chars[11] ^ 0x47);
      chars[0] = (char) (chars[23] ^ 0x27);
      chars[30] = (char) (chars[24] ^ 0x4e);
      chars[33] = (char) (chars[5] ^ 0x21);
      chars[13] = (char) (chars[7] ^ 2);
      chars[10] = (char) (chars[20] ^ 0x4e);
      chars[16] = (char) (chars[20] ^ 0x49);
      chars[22] = (char) (chars[2] ^ 0x11);
      chars[1] = (char) (chars[11] ^ 9);
      chars[35] = (char) (chars[3] ^ 0x5b);
      // Thrown before either field is assigned, so no half-built instance escapes.
      throw new NullPointerException(new String(chars).intern());
    }
    this.source = source;
    this.telemetry = telemetry;
  }
  @Override
  public final byte[] getInputMap() {
    // Both branches either assign this or throw, so it is always set at the return.
    byte[] oracle;
    // With no handle nothing can be reported through RpcCaller, so this branch logs instead and
    // then calls the provider with no try or finally around it.
    if (telemetry == null) {
      // logger is assigned in the static initializer, which runs when the class loads, so it is
      // already set when any instance reaches this line.
      xb_2 internal = logger.b();
      // Eleven characters built by the same seed-and-XOR chain as the constructor's message; the
      // result becomes the second string argument to e.
      char[] nameChars = new char[11];
      nameChars[3] = (char) (0xffffff92 ^ 0xffffffdb);
      nameChars[4] = (char) (nameChars[3] ^ 0x27);
      nameChars[5] = (char) (nameChars[3] ^ 0x39);
      nameChars[8] = (char) (nameChars[5] ^ 0x3d);
      nameChars[9] = (char) (nameChars[3] ^ 0x28);
      nameChars[7] = (char) (nameChars[9] ^ 0x15);
      nameChars[6] = (char) (nameChars[5] ^ 5);
      nameChars[10] = (char) (nameChars[9] ^ 0x11);
      nameChars[0] = (char) (nameChars[9] ^ 6);
      nameChars[1] = (char) (nameChars[3] ^ 0x2c);
      nameChars[2] = (char) (nameChars[6] ^ 1);
      String name = new String(nameChars).intern();
      // A 76-character string built the same way, used as the first string argument to e.
      char[] ownerChars = new char[76];
      ownerChars[15] = (char) (0xffffbe48 ^ 0xffffbe27);
      ownerChars[65] = (char) (ownerChars[15] ^ 6);
      ownerChars[33] = (char) (ownerChars[65] ^ 0x46);
      ownerChars[46] = (char) (ownerChars[15] ^ 0xe);
      ownerChars[56] = (char) (ownerChars[15] ^ 0xa);
      ownerChars[0] = (char) (ownerChars[33] ^ 0x4c);
      ownerChars[54] = (char) (ownerChars[56] ^ 0xb);
      ownerChars[31] = (char) (ownerChars[15] ^ 0xe);
      ownerChars[40] = (char) (ownerChars[54] ^ 7);
      ownerChars[69] = (char) (ownerChars[56] ^ 0x17);
      ownerChars[49] = (char) (ownerChars[40] ^ 0);
      ownerChars[11] = (char) (ownerChars[15] ^ 0xe);
      ownerChars[28] = (char) (ownerChars[56] ^ 0x4a);
      ownerChars[38] = (char) (ownerChars[15] ^ 0x1c);
      ownerChars[10] = (char) (ownerChars[40] ^ 0x46);
      ownerChars[42] = (char) (ownerChars[54] ^ 0x1e);
      ownerChars[22] = (char) (ownerChars[49] ^ 0x1b);
      ownerChars[47] = (char) (ownerChars[46] ^ 0x11);
      ownerChars[1] = (char) (ownerChars[11] ^ 0xe);
      ownerChars[27] = (char) (ownerChars[10] ^ 0x5c);
      ownerChars[60] = (char) (ownerChars[56] ^ 9);
      ownerChars[29] = (char) (ownerChars[65] ^ 0x19);
      ownerChars[52] = (char) (ownerChars[46] ^ 0x4e);
      ownerChars[63] = (char) (ownerChars[42] ^ 0);
      ownerChars[8] = (char) (ownerChars[29] ^ 0x1c);
      ownerChars[72] = (char) (ownerChars[38] ^ 0x1a);
      ownerChars[73] = (char) (ownerChars[22] ^ 0x16);
      ownerChars[58] = (char) (ownerChars[46] ^ 0xf);
      ownerChars[43] = (char) (ownerChars[8] ^ 0x19);
      ownerChars[41] = (char) (ownerChars[63] ^ 0x1e);
      ownerChars[30] = (char) (ownerChars[33] ^ 0x43);
      ownerChars[59] = (char) (ownerChars[52] ^ 0x4e);
      ownerChars[68] = (char) (ownerChars[59] ^ 0x31);
      ownerChars[14] = (char) (ownerChars[60] ^ 0x1e);
      ownerChars[71] = (char) (ownerChars[41] ^ 0x18);
      ownerChars[35] = (char) (ownerChars[63] ^ 0x11);
      ownerChars[25] = (char) (ownerChars[71] ^ 0x1f);
      ownerChars[55] = (char) (ownerChars[15] ^ 0x1b);
      ownerChars[70] = (char) (ownerChars[0] ^ 0xc);
      ownerChars[21] = (char) (ownerChars[58] ^ 0xc);
      ownerChars[53] = (char) (ownerChars[60] ^ 0x25);
      ownerChars[48] = (char) (ownerChars[71] ^ 6);
      ownerChars[44] = (char) (ownerChars[60] ^ 0x18);
      ownerChars[12] = (char) (ownerChars[25] ^ 7);
      ownerChars[19] = (char) (ownerChars[59] ^ 0xd);
      ownerChars[57] = (char) (ownerChars[53] ^ 0x3b);
      ownerChars[62] = (char) (ownerChars[29] ^ 0x11);
      ownerChars[75] = (char) (ownerChars[62] ^ 0x13);
      ownerChars[23] = (char) (ownerChars[57] ^ 0x13);
      ownerChars[17] = (char) (ownerChars[1] ^ 0xb);
      ownerChars[5] = (char) (ownerChars[42] ^ 0x1f);
      ownerChars[24] = (char) (ownerChars[8] ^ 0x1e);
      ownerChars[16] = (char) (ownerChars[0] ^ 0xa);
      ownerChars[50] = (char) (ownerChars[30] ^ 2);
      ownerChars[67] = (char) (ownerChars[35] ^ 6);
      ownerChars[34] = (char) (ownerChars[40] ^ 0xe);
      ownerChars[74] = (char) (ownerChars[53] ^ 0x2c);
      ownerChars[18] = (char) (ownerChars[43] ^ 0x5a);
      ownerChars[61] = (char) (ownerChars[46] ^ 0x2c);
      ownerChars[4] = (char) (ownerChars[23] ^ 6);
      ownerChars[6] = (char) (ownerChars[27] ^ 0x1c);
      ownerChars[7] = (char) (ownerChars[68] ^ 0x37);
      ownerChars[20] = (char) (ownerChars[15] ^ 6);
      ownerChars[36] = (char) (ownerChars[57] ^ 0x1f);
      ownerChars[66] = (char) (ownerChars[25] ^ 7);
      ownerChars[2] = (char) (ownerChars[60] ^ 1);
      ownerChars[26] = (char) (ownerChars[17] ^ 1);
      ownerChars[45] = (char) (ownerChars[68] ^ 0x3d);
      ownerChars[51] = (char) (ownerChars[2] ^ 0xa);
      ownerChars[13] = (char) (ownerChars[59] ^ 5);
      ownerChars[9] = (char) (ownerChars[67] ^ 2);
      ownerChars[3] = (char) (ownerChars[48] ^ 0x5f);
      ownerChars[64] = (char) (ownerChars[21] ^ 0x12);
      ownerChars[37] = (char) (ownerChars[60] ^ 9);
      ownerChars[32] = (char) (ownerChars[72] ^ 0x10);
      ownerChars[39] = (char) (ownerChars[55] ^ 0x5b);
      String owner = new String(ownerChars).intern();
      // The fourth argument comes from decodeChars. The cast to fb_2 throws ClassCastException
      // unless e returns that type, and the result is then used as an xb_2 for the d call below.
      xb_2 stage1 = ((fb_2) internal.e(owner, name, 32, new String(decodeChars((0x24521e0f ^ 0xebbc5a3) + 82)).intern()));
      // Built the same way; this string is the text handed to d.
      char[] messageChars = new char[38];
      messageChars[27] = (char) (0xffffc506 ^ 0xffffc569);
      messageChars[5] = (char) (messageChars[27] ^ 2);
      messageChars[11] = (char) (messageChars[27] ^ 8);
      messageChars[20] = (char) (messageChars[27] ^ 0);
      messageChars[34] = (char) (messageChars[11] ^ 4);
      messageChars[24] = (char) (messageChars[27] ^ 0x1d);
      messageChars[13] = (char) (messageChars[34] ^ 0x43);
      messageChars[10] = (char) (messageChars[11] ^ 9);
      messageChars[21] = (char) (messageChars[11] ^ 0);
      messageChars[8] = (char) (messageChars[24] ^ 2);
      messageChars[14] = (char) (messageChars[13] ^ 0x55);
      messageChars[30] = (char) (messageChars[13] ^ 0x44);
      messageChars[33] = (char) (messageChars[20] ^ 0xa);
      messageChars[28] = (char) (messageChars[5] ^ 0x19);
      messageChars[16] = (char) (messageChars[33] ^ 0);
      messageChars[18] = (char) (messageChars[8] ^ 0x50);
      messageChars[6] = (char) (messageChars[21] ^ 6);
      messageChars[37] = (char) (messageChars[30] ^ 0);
      messageChars[3] = (char) (messageChars[24] ^ 7);
      messageChars[12] = (char) (messageChars[27] ^ 0x55);
      messageChars[19] = (char) (messageChars[3] ^ 0x19);
      messageChars[23] = (char) (messageChars[37] ^ 1);
      messageChars[2] = (char) (messageChars[20] ^ 0x1f);
      messageChars[0] = (char) (messageChars[12] ^ 0x73);
      messageChars[22] = (char) (messageChars[19] ^ 0xb);
      messageChars[25] = (char) (messageChars[0] ^ 0x69);
      messageChars[29] = (char) (messageChars[11] ^ 0x47);
      messageChars[31] = (char) (messageChars[21] ^ 2);
      messageChars[26] = (char) (messageChars[2] ^ 0x1e);
      messageChars[17] = (char) (messageChars[16] ^ 0x1d);
      messageChars[1] = (char) (messageChars[17] ^ 0x16);
      messageChars[4] = (char) (messageChars[13] ^ 0x54);
      messageChars[9] = (char) (messageChars[0] ^ 0x20);
      messageChars[35] = (char) (messageChars[23] ^ 0x11);
      messageChars[32] = (char) (messageChars[20] ^ 0x1b);
      messageChars[36] = (char) (messageChars[26] ^ 0xb);
      messageChars[7] = (char) (messageChars[23] ^ 0x15);
      messageChars[15] = (char) (messageChars[0] ^ 0x25);
      stage1.d(new String(messageChars).intern());
      // No reporting wraps this call, so a RuntimeException from the provider or from toProto goes
      // straight to the caller.
      oracle = source.onProvideInputMap().toProto().c();
    } else {
      // Reports the call and then its success or failure
      zzam ec = RpcCaller.callAndGet(telemetry, hn.BATTLESTAR_INPUT_SDK_PROVIDE_INPUT_MAP_CALLED, null);
      // Starts as the UNKNOWN value, which is what the finally block reports if onProvideInputMap
      // throws something that is not a RuntimeException, such as an Error.
      hn predicate = hn.UNKNOWN_PLAYLOG_BATTLESTAR_INPUT_SDK_BACKGROUND_ACTION_TYPE;
      Record map;
      // map is definitely assigned after this statement because the catch always rethrows, so the
      // only way past it is the normal path.
      try {
        map = source.onProvideInputMap();
        // Set as soon as onProvideInputMap returns, even if it returns null.
        predicate = hn.BATTLESTAR_INPUT_SDK_PROVIDE_INPUT_MAP_SUCCEEDED;
      } catch (RuntimeException ex) {
        // The exception is rethrown unchanged, so the caller still sees it; the finally block
        // reports the failure before it propagates.
        predicate = hn.BATTLESTAR_INPUT_SDK_PROVIDE_INPUT_MAP_FAILED;
        throw ex;
      } finally {
        // A null ec from the opening report skips the closing one. ec is passed as the third
        // argument, where the opening report passed null.
        if (ec != null) RpcCaller.callAndGet(telemetry, predicate, ec);
      }
      // This runs outside the try, so a conversion failure is not reported as failed, because
      // success is already recorded. A null map also ends here, in a NullPointerException.
      oracle = map.toProto().c();
    }
    return oracle;
  }
  /**
   * Every assignment XORs the seed or an earlier slot with a fixed constant, so each character
   * equals restored[12] XOR a fixed value and the whole array depends only on delta. The (char)
   * casts keep the low 16 bits, so delta values that differ only above bit 15 give the same array.
   */
  private char[] decodeChars(int delta) {
    char[] restored = new char[28];
    restored[12] = (char) (0xffffdb97 ^ delta);
    restored[21] = (char) (restored[12] ^ 0xc);
    // Slots can coincide: restored[21] is the seed XOR 0xc, and this line XORs 0xc again, so
    // restored[19] always equals restored[12].
    restored[19] = (char) (restored[21] ^ 0xc);
    restored[13] = (char) (restored[19] ^ 7);
    restored[20] = (char) (restored[13] ^ 0xa);
    restored[2] = (char) (restored[21] ^ 0x11);
    restored[25] = (char) (restored[12] ^ 8);
    restored[22] = (char) (restored[12] ^ 0x1b);
    restored[9] = (char) (restored[22] ^ 0x13);
    restored[0] = (char) (restored[19] ^ 0x20);
    restored[4] = (char) (restored[9] ^ 0x13);
    restored[11] = (char) (restored[19] ^ 0x19);
    restored[16] = (char) (restored[11] ^ 2);
    restored[7] = (char) (restored[4] ^ 0x1e);
    restored[5] = (char) (restored[9] ^ 0xf);
    restored[23] = (char) (restored[7] ^ 0x42);
    restored[8] = (char) (restored[16] ^ 0x3f);
    restored[6] = (char) (restored[8] ^ 0x2c);
    restored[10] = (char) (restored[12] ^ 0x19);
    restored[26] = (char) (restored[5] ^ 0x18);
    restored[3] = (char) (restored[12] ^ 0xc);
    restored[15] = (char) (restored[4] ^ 0x22);
    restored[1] = (char) (restored[12] ^ 7);
    restored[18] = (char) (restored[11] ^ 6);
    restored[24] = (char) (restored[20] ^ 0xe);
    restored[17] = (char) (restored[20] ^ 0xb);
    restored[27] = (char) (restored[16] ^ 0x13);
    restored[14] = (char) (restored[22] ^ 0x15);
    // A new array is returned on every call; the caller wraps it in a String and interns it.
    return restored;
  }
  /**
   * Shared by all instances and assigned once in the static block below; only the telemetry-null
   * branch of getInputMap uses it.
   */
  public static final ib_2 logger;

  static {
    // The same seed-and-XOR construction, 76 characters long; the resulting string is the only
    // input to ib_2.j.
    char[] chars = new char[76];
    chars[38] = (char) (0x4023 ^ 0x4050);
    chars[29] = (char) (chars[38] ^ 3);
    chars[15] = (char) (chars[29] ^ 0x1f);
    chars[7] = (char) (chars[29] ^ 0x17);
    chars[19] = (char) (chars[38] ^ 0x1f);
    chars[47] = (char) (chars[7] ^ 0x17);
    chars[40] = (char) (chars[19] ^ 5);
    chars[36] = (char) (chars[29] ^ 0x1d);
    chars[31] = (char) (chars[29] ^ 0x11);
    chars[35] = (char) (chars[36] ^ 0xc);
    chars[18] = (char) (chars[29] ^ 0x5f);
    chars[49] = (char) (chars[35] ^ 8);
    chars[16] = (char) (chars[47] ^ 0x19);
    chars[0] = (char) (chars[15] ^ 0xc);
    chars[44] = (char) (chars[38] ^ 7);
    chars[1] = (char) (chars[49] ^ 6);
    chars[50] = (char) (chars[1] ^ 1);
    chars[3] = (char) (chars[35] ^ 0x4e);
    chars[52] = (char) (chars[7] ^ 0x48);
    chars[25] = (char) (chars[19] ^ 5);
    chars[65] = (char) (chars[49] ^ 0);
    chars[73] = (char) (chars[44] ^ 0x10);
    chars[42] = (char) (chars[7] ^ 0x17);
    chars[5] = (char) (chars[40] ^ 6);
    chars[71] = (char) (chars[42] ^ 6);
    chars[61] = (char) (chars[44] ^ 0x39);
    chars[48] = (char) (chars[36] ^ 0x1d);
    chars[4] = (char) (chars[49] ^ 0xe);
    chars[56] = (char) (chars[38] ^ 0x16);
    chars[6] = (char) (chars[19] ^ 3);
    chars[22] = (char) (chars[6] ^ 0x1d);
    chars[32] = (char) (chars[48] ^ 9);
    chars[51] = (char) (chars[25] ^ 0xe);
    chars[57] = (char) (chars[22] ^ 0);
    chars[28] = (char) (chars[56] ^ 0x4a);
    chars[66] = (char) (chars[44] ^ 0x1a);
    chars[24] = (char) (chars[73] ^ 0x16);
    chars[14] = (char) (chars[52] ^ 0x5d);
    chars[75] = (char) (chars[16] ^ 0x1b);
    chars[37] = (char) (chars[28] ^ 0x4a);
    chars[54] = (char) (chars[42] ^ 0x1e);
    chars[33] = (char) (chars[36] ^ 0x42);
    chars[60] = (char) (chars[5] ^ 3);
    chars[45] = (char) (chars[38] ^ 0x1e);
    chars[67] = (char) (chars[19] ^ 0xb);
    chars[17] = (char) (chars[35] ^ 5);
    chars[43] = (char) (chars[3] ^ 0x5a);
    chars[70] = (char) (chars[49] ^ 6);
    chars[26] = (char) (chars[52] ^ 0x4a);
    chars[74] = (char) (chars[26] ^ 0);
    chars[34] = (char) (chars[51] ^ 0);
    chars[68] = (char) (chars[29] ^ 0x20);
    chars[27] = (char) (chars[19] ^ 0x1f);
    chars[30] = (char) (chars[38] ^ 0x1f);
    chars[64] = (char) (chars[70] ^ 0x1f);
    chars[20] = (char) (chars[40] ^ 0);
    chars[8] = (char) (chars[45] ^ 1);
    chars[55] = (char) (chars[14] ^ 6);
    chars[13] = (char) (chars[49] ^ 0xd);
    chars[21] = (char) (chars[28] ^ 0x4d);
    chars[46] = (char) (chars[42] ^ 0x11);
    chars[10] = (char) (chars[43] ^ 0x5a);
    chars[58] = (char) (chars[73] ^ 0xa);
    chars[39] = (char) (chars[5] ^ 0x40);
    chars[59] = (char) (chars[67] ^ 6);
    chars[72] = (char) (chars[64] ^ 0x19);
    chars[11] = (char) (chars[5] ^ 0xe);
    chars[23] = (char) (chars[26] ^ 4);
    chars[69] = (char) (chars[33] ^ 0x5d);
    chars[41] = (char) (chars[0] ^ 0xd);
    chars[2] = (char) (chars[3] ^ 0x42);
    chars[62] = (char) (chars[69] ^ 0x13);
    chars[53] = (char) (chars[7] ^ 0x2e);
    chars[12] = (char) (chars[17] ^ 0xa);
    chars[9] = (char) (chars[53] ^ 0x2c);
    chars[63] = (char) (chars[10] ^ 0x5f);
    // If ib_2.j throws here, class initialization fails with ExceptionInInitializerError, and
    // later uses of the class fail too.
    logger = ib_2.j(new String(chars).intern());
  }
}
