/*
 * Task that, when executed, writes one fixed message to the debug logger of its owning measurement
 * client. The host goes to the Alignment superclass, and the owner is kept only to reach the
 * logger.
 */
package app.strings;

public final class StartupLogger extends Alignment {
   public final MeasurementServiceClient2 owner;

   public StartupLogger(MeasurementServiceClient2 owner, ServiceHost host) {
      super(host);
      this.owner = owner;
   }

   @Override
   public final void execute() {
      // The logger is fetched through owner.zzj() on every run rather than being cached at
      // construction.
      Logger logger = this.owner.zzj().debugLogger();
      // The 38-character message is rebuilt with XOR. Slot 20 comes from two constants and every
      // other slot from a slot set on an earlier line, so reordering these lines changes the text.
      char[] chars = new char[38];
      chars[20] = (char)(13858 ^ 13895);
      chars[36] = (char)(chars[20] ^ 8);
      chars[6] = (char)(chars[20] ^ 13);
      chars[27] = (char)(chars[20] ^ 4);
      chars[30] = (char)(chars[36] ^ 2);
      chars[33] = (char)(chars[30] ^ 79);
      chars[26] = (char)(chars[27] ^ 65);
      chars[35] = (char)(chars[36] ^ 4);
      chars[4] = (char)(chars[27] ^ 18);
      chars[31] = (char)(chars[6] ^ 6);
      chars[15] = (char)(chars[27] ^ 65);
      chars[2] = (char)(chars[31] ^ 29);
      chars[24] = (char)(chars[20] ^ 10);
      chars[23] = (char)(chars[26] ^ 70);
      chars[28] = (char)(chars[4] ^ 83);
      chars[25] = (char)(chars[15] ^ 82);
      chars[8] = (char)(chars[15] ^ 86);
      chars[34] = (char)(chars[33] ^ 84);
      chars[32] = (char)(chars[28] ^ 71);
      chars[12] = (char)(chars[26] ^ 69);
      chars[19] = (char)(chars[34] ^ 1);
      chars[29] = (char)(chars[32] ^ 11);
      chars[5] = (char)(chars[30] ^ 79);
      chars[14] = (char)(chars[36] ^ 3);
      chars[9] = (char)(chars[15] ^ 69);
      chars[10] = (char)(chars[35] ^ 73);
      chars[16] = (char)(chars[26] ^ 81);
      chars[13] = (char)(chars[28] ^ 69);
      chars[22] = (char)(chars[12] ^ 69);
      chars[1] = (char)(chars[23] ^ 7);
      chars[17] = (char)(chars[19] ^ 0);
      chars[3] = (char)(chars[8] ^ 29);
      chars[37] = (char)(chars[12] ^ 0);
      chars[7] = (char)(chars[31] ^ 15);
      chars[0] = (char)(chars[3] ^ 63);
      chars[18] = (char)(chars[10] ^ 69);
      chars[11] = (char)(chars[24] ^ 13);
      chars[21] = (char)(chars[3] ^ 15);
      // intern() returns the pooled copy, so repeated runs log the same String instance.
      logger.logPlain((new String(chars)).intern());
   }
}
