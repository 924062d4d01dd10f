/*
 * Alignment task whose execute cancels all pending work on the Connector, logs an info message,
 * then asks the owner's decoder to upload bundles.
 */
package app.strings;

public final class ScheduledTask extends Alignment {

  public final Connector owner;

  public ScheduledTask(Connector owner, ServiceHost state) {
    super(state);

    this.owner = owner;
  }

  /**
   * When run through TaskRunnable, this is called only off the main thread and only if the task
   * was marked scheduled.
   */
  @Override
  public final void execute() {

    // Cancels first, so the upload below starts only after cancelAll returns.
    owner.cancelAll();

    ScopedLogger logger = owner.getLogger().getInfoLogger();

    // Fixed 36-character info text built from XOR'd char constants.
    char[] c = new char[36];
    c[7] = (char) (0x18e ^ 0x1e9);
    c[21] = (char) (c[7] ^ 0x23);
    c[33] = (char) (c[7] ^ 5);
    c[0] = (char) (c[7] ^ 0x34);
    c[34] = (char) (c[33] ^ 0xe);
    c[14] = (char) (c[34] ^ 8);
    c[35] = (char) (c[14] ^ 1);
    c[1] = (char) (c[21] ^ 0x30);
    c[28] = (char) (c[14] ^ 0x36);
    c[16] = (char) (c[21] ^ 0x22);
    c[19] = (char) (c[21] ^ 0x29);
    c[29] = (char) (c[35] ^ 0x10);
    c[18] = (char) (c[21] ^ 0x2b);
    c[10] = (char) (c[16] ^ 0x16);
    c[12] = (char) (c[34] ^ 3);
    c[22] = (char) (c[18] ^ 0xa);
    c[4] = (char) (c[18] ^ 0x1b);
    c[25] = (char) (c[19] ^ 0x14);
    c[26] = (char) (c[7] ^ 2);
    c[9] = (char) (c[7] ^ 0x12);
    c[31] = (char) (c[14] ^ 0xa);
    c[20] = (char) (c[0] ^ 0x73);
    c[11] = (char) (c[20] ^ 0x4c);
    c[24] = (char) (c[29] ^ 0x14);
    c[3] = (char) (c[21] ^ 0x36);
    c[23] = (char) (c[26] ^ 9);
    c[13] = (char) (c[21] ^ 0x25);
    c[5] = (char) (c[29] ^ 0x1c);
    c[32] = (char) (c[3] ^ 0x13);
    c[6] = (char) (c[9] ^ 0x1b);
    c[8] = (char) (c[18] ^ 0x4f);
    c[27] = (char) (c[1] ^ 0x10);
    c[30] = (char) (c[32] ^ 0xf);
    c[17] = (char) (c[29] ^ 7);
    c[15] = (char) (c[11] ^ 0x4c);
    c[2] = (char) (c[22] ^ 4);

    logger.logPlain(new String(c).intern());

    // This runs last, so if cancelAll or the logging throws, no upload happens.
    owner.decoder.uploadBundles();
  }
}
