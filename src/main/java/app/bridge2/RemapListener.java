/*
 * Receives remapped input maps as bytes from InputMappingManager, parses them into a Record and
 * passes that to an InputMapListener. Each notification is reported through RpcCaller first. The
 * constructor rejects a null sink, while telemetry is stored as given.
 */
package app.bridge2;

import com.google.android.libraries.play.games.internal.hn;
import com.google.android.libraries.play.games.internal.i6_2;
import com.google.android.libraries.play.hpe.InputMappingManager;
import app.bundle.Record;

public final class RemapListener implements InputMappingManager.RemappingListener {
  public final InputMapListener sink;
  public final i6_2 telemetry;

  public RemapListener(InputMapListener sink, i6_2 telemetry) {
    if (sink == null) {
      // The exception message is built from one seed character and a chain of XORs with earlier
      // slots, so each line depends on the lines before it.
      char[] chars = new char[38];
      chars[12] = (char) (0xfffff738 ^ 0xfffff756);
      chars[36] = (char) (chars[12] ^ 2);
      chars[9] = (char) (chars[36] ^ 0x1c);
      chars[4] = (char) (chars[12] ^ 0x1a);
      chars[15] = (char) (chars[12] ^ 7);
      chars[7] = (char) (chars[9] ^ 0x1d);
      chars[18] = (char) (chars[15] ^ 0xc);
      chars[32] = (char) (chars[18] ^ 0x45);
      chars[19] = (char) (chars[7] ^ 3);
      chars[23] = (char) (chars[15] ^ 0xa);
      chars[10] = (char) (chars[32] ^ 0x50);
      chars[6] = (char) (chars[7] ^ 8);
      chars[1] = (char) (chars[15] ^ 7);
      chars[35] = (char) (chars[18] ^ 9);
      chars[34] = (char) (chars[7] ^ 0x18);
      chars[33] = (char) (chars[4] ^ 0x1a);
      chars[21] = (char) (chars[1] ^ 0x1c);
      chars[5] = (char) (chars[34] ^ 0x27);
      chars[0] = (char) (chars[36] ^ 0x25);
      chars[11] = (char) (chars[15] ^ 0);
      chars[25] = (char) (chars[36] ^ 2);
      chars[26] = (char) (chars[35] ^ 2);
      chars[16] = (char) (chars[21] ^ 1);
      chars[3] = (char) (chars[7] ^ 0x18);
      chars[29] = (char) (chars[32] ^ 0);
      chars[30] = (char) (chars[29] ^ 0x42);
      chars[31] = (char) (chars[26] ^ 0xb);
      chars[2] = (char) (chars[26] ^ 0x1e);
      chars[28] = (char) (chars[6] ^ 0x11);
      chars[22] = (char) (chars[7] ^ 0x4d);
      chars[14] = (char) (chars[9] ^ 0x3c);
      chars[27] = (char) (chars[30] ^ 0xd);
      chars[13] = (char) (chars[9] ^ 0x17);
      chars[20] = (char) (chars[32] ^ 0x45);
      chars[37] = (char) (chars[15] ^ 0x47);
      chars[17] = (char) (chars[22] ^ 0x54);
      chars[24] = (char) (chars[14] ^ 0x2d);
      chars[8] = (char) (chars[29] ^ 0x41);
      throw new NullPointerException(new String(chars).intern());
    }
    this.sink = sink;
    this.telemetry = telemetry;
  }
  @Override
  public final void onInputMapRemapped(byte[] map) {
    RpcCaller.callAndGet(telemetry, hn.BATTLESTAR_INPUT_SDK_REMAPPING_LISTENER_NOTIFIED, null);
    Record converted = Record.parse(map);
    // Reached only after parse returns; exceptions from parse or from the sink propagate to the
    // caller.
    sink.onInputMapChanged(converted);
  }
}
