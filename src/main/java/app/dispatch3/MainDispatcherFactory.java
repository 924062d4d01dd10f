/*
 * Supplies the main-thread dispatcher to a factory loader. createDispatcher wraps a handler built
 * on Android's main Looper in an AppContextHolder, and fails with an IllegalStateException when no
 * main Looper exists. getLoadPriority and getName give the constant metadata that a loader can use
 * to choose among factories. The name and the error message are assembled at run time from char
 * arrays, each element derived from one set earlier, and then interned.
 */
package app.dispatch3;

import android.os.Looper;

import app.internal.DebugSignatureCert;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import app.coroutines.MainDispatcher;

public final class MainDispatcherFactory implements DebugSignatureCert {

   @Override
   public int getLoadPriority() {
      // A fixed priority that never changes between calls; 1073741823 equals Integer.MAX_VALUE /
      // 2.
      return 1073741823;
   }

   @Override
   public String getName() {
      // Rebuilt from a 77-char array on every call; the assignment order matters because each
      // element reads one set before it, and intern returns the same instance each time.
      char[] cs = new char[77];
      cs[2] = (char) (0xffffd86b ^ 0xffffd819);
      cs[53] = (char) (cs[2] ^ 0x5f);
      cs[26] = (char) (cs[2] ^ 0x13);
      cs[23] = (char) (cs[53] ^ 0x48);
      cs[36] = (char) (cs[26] ^ 0xe);
      cs[66] = (char) (cs[53] ^ 0x4e);
      cs[61] = (char) (cs[36] ^ 0xb);
      cs[63] = (char) (cs[23] ^ 9);
      cs[10] = (char) (cs[36] ^ 0x2b);
      cs[8] = (char) (cs[63] ^ 0x1f);
      cs[9] = (char) (cs[2] ^ 0x52);
      cs[50] = (char) (cs[63] ^ 2);
      cs[4] = (char) (cs[23] ^ 0x11);
      cs[56] = (char) (cs[61] ^ 0x17);
      cs[3] = (char) (cs[8] ^ 0x53);
      cs[49] = (char) (cs[53] ^ 0x44);
      cs[54] = (char) (cs[4] ^ 0);
      cs[32] = (char) (cs[61] ^ 0xb);
      cs[57] = (char) (cs[3] ^ 0x54);
      cs[29] = (char) (cs[8] ^ 0x53);
      cs[31] = (char) (cs[2] ^ 0);
      cs[74] = (char) (cs[23] ^ 0x16);
      cs[0] = (char) (cs[57] ^ 0x32);
      cs[6] = (char) (cs[9] ^ 0x53);
      cs[11] = (char) (cs[50] ^ 7);
      cs[62] = (char) (cs[32] ^ 0x1a);
      cs[72] = (char) (cs[3] ^ 0);
      cs[68] = (char) (cs[56] ^ 0x1d);
      cs[40] = (char) (cs[50] ^ 0);
      cs[75] = (char) (cs[61] ^ 1);
      cs[20] = (char) (cs[68] ^ 0x1d);
      cs[45] = (char) (cs[9] ^ 0x52);
      cs[15] = (char) (cs[63] ^ 0x18);
      cs[14] = (char) (cs[50] ^ 0xf);
      cs[17] = (char) (cs[74] ^ 0x1b);
      cs[43] = (char) (cs[17] ^ 0xb);
      cs[34] = (char) (cs[29] ^ 0);
      cs[35] = (char) (cs[15] ^ 0x1f);
      cs[51] = (char) (cs[31] ^ 0x17);
      cs[73] = (char) (cs[29] ^ 0x55);
      cs[37] = (char) (cs[74] ^ 7);
      cs[55] = (char) (cs[17] ^ 0xd);
      cs[18] = (char) (cs[62] ^ 0x10);
      cs[76] = (char) (cs[9] ^ 0x44);
      cs[59] = (char) (cs[11] ^ 4);
      cs[7] = (char) (cs[66] ^ 0x17);
      cs[16] = (char) (cs[50] ^ 0xd);
      cs[46] = (char) (cs[66] ^ 0xc);
      cs[67] = (char) (cs[56] ^ 0x12);
      cs[1] = (char) (cs[11] ^ 6);
      cs[21] = (char) (cs[20] ^ 0x5d);
      cs[5] = (char) (cs[61] ^ 1);
      cs[33] = (char) (cs[59] ^ 0);
      cs[69] = (char) (cs[16] ^ 0x43);
      cs[38] = (char) (cs[23] ^ 9);
      cs[44] = (char) (cs[49] ^ 6);
      cs[58] = (char) (cs[2] ^ 0x52);
      cs[30] = (char) (cs[0] ^ 0x20);
      cs[39] = (char) (cs[16] ^ 0xa);
      cs[19] = (char) (cs[37] ^ 6);
      cs[13] = (char) (cs[1] ^ 0x1f);
      cs[24] = (char) (cs[4] ^ 0);
      cs[28] = (char) (cs[75] ^ 0xb);
      cs[70] = (char) (cs[38] ^ 0xe);
      cs[22] = (char) (cs[33] ^ 0x1e);
      cs[48] = (char) (cs[57] ^ 0);
      cs[65] = (char) (cs[14] ^ 0x41);
      cs[52] = (char) (cs[16] ^ 0x10);
      cs[27] = (char) (cs[74] ^ 0x1a);
      cs[12] = (char) (cs[35] ^ 0x18);
      cs[60] = (char) (cs[29] ^ 0x4f);
      cs[25] = (char) (cs[46] ^ 0x22);
      cs[47] = (char) (cs[56] ^ 6);
      cs[41] = (char) (cs[59] ^ 0x15);
      cs[42] = (char) (cs[6] ^ 0x5e);
      cs[71] = (char) (cs[42] ^ 0x48);
      cs[64] = (char) (cs[7] ^ 0x11);
      return new String(cs).intern();
   }

   @Override
   public MainDispatcher createDispatcher(List allFactories) throws IllegalAccessException,
         InstantiationException, NoSuchMethodException,
         InvocationTargetException {
      // Looper.getMainLooper returns null when no main Looper has been prepared in the process,
      // and only that case takes the throwing branch.
      Looper mainLooper = Looper.getMainLooper();
      if (mainLooper != null) {
         // The result depends only on the main Looper; allFactories is never read. The handler
         // from AdParser.createHandler is built on mainLooper and passed to AppContextHolder along
         // with null, 2 and null.
         return new AppContextHolder(AdParser
               .createHandler(mainLooper, true), null, 2, null);
      } else {
         // The 32-char message is built only on this failure path, so the normal path never pays
         // for assembling it.
         char[] cs = new char[32];
         cs[11] = (char) (0xffffd947 ^ 0xffffd928);
         cs[12] = (char) (cs[11] ^ 0x1f);
         cs[1] = (char) (cs[11] ^ 7);
         cs[2] = (char) (cs[12] ^ 0x15);
         cs[28] = (char) (cs[1] ^ 9);
         cs[26] = (char) (cs[2] ^ 0xc);
         cs[10] = (char) (cs[1] ^ 7);
         cs[0] = (char) (cs[28] ^ 0x35);
         cs[8] = (char) (cs[28] ^ 0x41);
         cs[18] = (char) (cs[11] ^ 0x4f);
         cs[17] = (char) (cs[11] ^ 0x1c);
         cs[31] = (char) (cs[12] ^ 0x15);
         cs[15] = (char) (cs[17] ^ 0x53);
         cs[13] = (char) (cs[10] ^ 0xa);
         cs[21] = (char) (cs[2] ^ 0x11);
         cs[16] = (char) (cs[15] ^ 0x49);
         cs[22] = (char) (cs[28] ^ 0x41);
         cs[14] = (char) (cs[2] ^ 0x17);
         cs[27] = (char) (cs[1] ^ 4);
         cs[4] = (char) (cs[8] ^ 0x4d);
         cs[3] = (char) (cs[8] ^ 0);
         cs[25] = (char) (cs[31] ^ 4);
         cs[30] = (char) (cs[3] ^ 0x4c);
         cs[5] = (char) (cs[21] ^ 0x15);
         cs[6] = (char) (cs[3] ^ 0x49);
         cs[20] = (char) (cs[11] ^ 0);
         cs[23] = (char) (cs[27] ^ 0xd);
         cs[9] = (char) (cs[3] ^ 0x4c);
         cs[7] = (char) (cs[6] ^ 7);
         cs[29] = (char) (cs[2] ^ 7);
         cs[24] = (char) (cs[27] ^ 0x1a);
         cs[19] = (char) (cs[4] ^ 3);
         // Throwing instead of returning null makes a missing main Looper fail when the dispatcher
         // is created, not later when work is dispatched.
         throw new IllegalStateException(
               new String(cs).intern());
      }
   }
}
