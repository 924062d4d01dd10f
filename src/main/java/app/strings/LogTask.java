/*
 * Runs one deferred log write. When the host's prefs store is enabled, it first sets the logger's
 * prefix char and last timestamp if they are unset. It then builds a line from a head char, a
 * level char, the prefix, the timestamp, a separator and the formatted message. The line is capped
 * at 1024 chars and added with count 1 to the store's LogCounter, if there is one. When the store
 * is disabled, it instead logs a fixed message at level 6 through logRaw.
 */
package app.strings;

public final class LogTask implements Runnable {
  public final int level;
  public final String format;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final Logger logger;
  
  public LogTask(final Logger logger, final int n, final String s, final Object o, final Object o2, final Object o3) {
    this.level = n;
    this.format = s;
    this.arg1 = o;
    this.arg2 = o2;
    this.arg3 = o3;
    this.logger = logger;
  }
  
  @Override
  public final void run() {
    final AppServices prefsStore = this.logger.host.getPrefsStore();
    if (prefsStore.isEnabled()) {
      // A prefix of 0 means unset. It becomes 'C' when the logger's manager is enabled and 'c'
      // otherwise, and later runs keep whatever is stored.
      if (Logger.getPrefix(this.logger) == 0) {
        if (this.logger.getManager().isEnabled()) {
          Logger.setPrefix(this.logger, 'C');
        } else {
          Logger.setPrefix(this.logger, 'c');
        }
      }
      // A negative last timestamp counts as unset and is replaced with the constant 102001;
      // non-negative values are left alone.
      if (Logger.getLastTimestamp(this.logger) < 0L) {
        Logger.setLastTimestamp(this.logger, 102001L);
      }
      // levels holds one char per level index, built at runtime from a single seed. level must be
      // 0 to 8, or charAt throws StringIndexOutOfBoundsException.
      final char[] levels = new char[9];
      levels[2] = (char) (0xffffbb72 ^ 0xffffbb24);
      levels[3] = (char) (levels[2] ^ 0x12);
      levels[7] = (char) (levels[3] ^ 5);
      levels[1] = (char) (levels[2] ^ 0x67);
      levels[8] = (char) (levels[7] ^ 0x7e);
      levels[5] = (char) (levels[1] ^ 0x66);
      levels[6] = (char) (levels[5] ^ 0x12);
      levels[0] = (char) (levels[6] ^ 0x75);
      levels[4] = (char) (levels[8] ^ 0x76);
      final char levelChar = new String(levels).intern().charAt(this.level);
      final char prefix = Logger.getPrefix(this.logger);
      final long timestamp = Logger.getLastTimestamp(this.logger);
      final String message = Logger.formatMessage(true, this.format, this.arg1, this.arg2, this.arg3);
      final char[] head = {(char) (0xffffa9d0 ^ 0xffffa9e2)};
      final char[] separator = {(char) (0xffffc5b4 ^ 0xffffc58e)};
      // For example, level 3, prefix 'C' and timestamp 102001 give the head char, levels[3], 'C',
      // "102001", the separator char, then the message.
      String line = new StringBuilder(new String(head).intern()).append(levelChar).append(prefix).append(timestamp).append(new String(separator).intern()).append(message).toString();
      // Lines longer than 1024 chars are cut to exactly their first 1024; shorter lines pass
      // unchanged.
      if (line.length() > 1024) {
        line = line.substring(0, 1024);
      }
      final LogCounter counter = prefsStore.logCounter;
      // With no counter, the line is built but recorded nowhere.
      if (counter != null) {
        counter.add(line, 1L);
      }
      return;
    }
    // Disabled store: a 56-char fixed message is assembled at runtime from one seed and logged at
    // level 6, and prefix and timestamp are left untouched.
    final Logger logger = this.logger;
    final char[] cs = new char[56];
    cs[16] = (char) (0x7dc2 ^ 0x7de2);
    cs[23] = (char) (cs[16] ^ 0x49);
    cs[10] = (char) (cs[16] ^ 0x43);
    cs[33] = (char) (cs[23] ^ 0x49);
    cs[14] = (char) (cs[23] ^ 0);
    cs[38] = (char) (cs[16] ^ 0x4c);
    cs[2] = (char) (cs[14] ^ 0x1b);
    cs[13] = (char) (cs[23] ^ 0xf);
    cs[49] = (char) (cs[16] ^ 0x4f);
    cs[37] = (char) (cs[16] ^ 0);
    cs[6] = (char) (cs[33] ^ 0x54);
    cs[36] = (char) (cs[10] ^ 0x17);
    cs[22] = (char) (cs[6] ^ 0x1a);
    cs[34] = (char) (cs[33] ^ 0x6e);
    cs[11] = (char) (cs[23] ^ 6);
    cs[48] = (char) (cs[33] ^ 0x52);
    cs[29] = (char) (cs[6] ^ 0xe);
    cs[54] = (char) (cs[48] ^ 0);
    cs[15] = (char) (cs[10] ^ 4);
    cs[50] = (char) (cs[48] ^ 0);
    cs[1] = (char) (cs[50] ^ 0x17);
    cs[5] = (char) (cs[16] ^ 0x53);
    cs[30] = (char) (cs[34] ^ 0x2b);
    cs[18] = (char) (cs[36] ^ 0x1b);
    cs[45] = (char) (cs[1] ^ 0x45);
    cs[8] = (char) (cs[16] ^ 0x44);
    cs[3] = (char) (cs[22] ^ 0x1d);
    cs[43] = (char) (cs[13] ^ 8);
    cs[53] = (char) (cs[6] ^ 0x15);
    cs[31] = (char) (cs[54] ^ 0x16);
    cs[19] = (char) (cs[14] ^ 0x1d);
    cs[35] = (char) (cs[33] ^ 0x4f);
    cs[44] = (char) (cs[53] ^ 6);
    cs[51] = (char) (cs[8] ^ 0x4b);
    cs[32] = (char) (cs[44] ^ 0x49);
    cs[21] = (char) (cs[35] ^ 6);
    cs[27] = (char) (cs[50] ^ 0x1e);
    cs[0] = (char) (cs[30] ^ 0x35);
    cs[24] = (char) (cs[50] ^ 6);
    cs[40] = (char) (cs[6] ^ 0x13);
    cs[20] = (char) (cs[10] ^ 0x43);
    cs[17] = (char) (cs[5] ^ 0x1d);
    cs[47] = (char) (cs[54] ^ 0);
    cs[39] = (char) (cs[40] ^ 8);
    cs[4] = (char) (cs[2] ^ 0x1b);
    cs[55] = (char) (cs[23] ^ 7);
    cs[52] = (char) (cs[23] ^ 0x1e);
    cs[28] = (char) (cs[8] ^ 0xd);
    cs[12] = (char) (cs[38] ^ 2);
    cs[41] = (char) (cs[11] ^ 8);
    cs[7] = (char) (cs[17] ^ 0xb);
    cs[42] = (char) (cs[36] ^ 0x1d);
    cs[9] = (char) (cs[54] ^ 0x52);
    cs[25] = (char) (cs[30] ^ 0xc);
    cs[46] = (char) (cs[16] ^ 0x45);
    cs[26] = (char) (cs[46] ^ 4);
    logger.logRaw(6, new String(cs).intern());
  }
}
