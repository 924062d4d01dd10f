/*
 * Runnable that records a timestamp on the host's persisted sessionStartTimer and then writes a
 * debug log line carrying that timestamp. It only uses the two values captured at construction.
 */
package app.strings;

public final class SessionStartTask
  implements Runnable
{
  public final EventManager host;
  public final long timestamp;
  
  public SessionStartTask(EventManager paramAppContext, long paramLong)
  {
    this.timestamp = paramLong;
    this.host = paramAppContext;
  }
  
  @Override
  public final void run()
  {
    // The timestamp is stored before logging, so the persisted timer is already updated when the
    // debug line is written.
    this.host.getPersistedState().sessionStartTimer.setTimestamp(this.timestamp);
    ScopedLogger localObject = this.host.getEventSink().getDebugLogger();
    Long localLong = Long.valueOf(this.timestamp);
    // Builds a 28-character debug message through chained XORs from a constant. logOne then
    // formats it with the timestamp, boxed as a Long, as its argument.
    char[] arrayOfChar = new char[28];
    arrayOfChar[14] = ((char)(0xFFFFA6DA ^ 0xFFFFA6AE));
    arrayOfChar[3] = ((char)(arrayOfChar[14] ^ 0x7));
    arrayOfChar[27] = ((char)(arrayOfChar[14] ^ 0x0));
    arrayOfChar[17] = ((char)(arrayOfChar[3] ^ 0x6));
    arrayOfChar[23] = ((char)(arrayOfChar[27] ^ 0x1A));
    arrayOfChar[1] = ((char)(arrayOfChar[3] ^ 0x16));
    arrayOfChar[25] = ((char)(arrayOfChar[1] ^ 0x16));
    arrayOfChar[12] = ((char)(arrayOfChar[17] ^ 0x1A));
    arrayOfChar[18] = ((char)(arrayOfChar[27] ^ 0x6));
    arrayOfChar[15] = ((char)(arrayOfChar[17] ^ 0x55));
    arrayOfChar[10] = ((char)(arrayOfChar[12] ^ 0x2));
    arrayOfChar[8] = ((char)(arrayOfChar[27] ^ 0x0));
    arrayOfChar[21] = ((char)(arrayOfChar[18] ^ 0x1B));
    arrayOfChar[26] = ((char)(arrayOfChar[27] ^ 0x11));
    arrayOfChar[16] = ((char)(arrayOfChar[26] ^ 0x1));
    arrayOfChar[2] = ((char)(arrayOfChar[26] ^ 0x16));
    arrayOfChar[22] = ((char)(arrayOfChar[1] ^ 0xA));
    arrayOfChar[19] = ((char)(arrayOfChar[27] ^ 0x15));
    arrayOfChar[0] = ((char)(arrayOfChar[2] ^ 0x20));
    arrayOfChar[7] = ((char)(arrayOfChar[25] ^ 0x53));
    arrayOfChar[6] = ((char)(arrayOfChar[21] ^ 0x7));
    arrayOfChar[5] = ((char)(arrayOfChar[6] ^ 0x1));
    arrayOfChar[20] = ((char)(arrayOfChar[3] ^ 0x7));
    arrayOfChar[9] = ((char)(arrayOfChar[12] ^ 0x6));
    arrayOfChar[24] = ((char)(arrayOfChar[26] ^ 0x45));
    arrayOfChar[11] = ((char)(arrayOfChar[16] ^ 0x1));
    arrayOfChar[4] = ((char)(arrayOfChar[7] ^ 0x49));
    arrayOfChar[13] = ((char)(arrayOfChar[23] ^ 0x1B));
    localObject.logOne(new String(arrayOfChar).intern(), localLong);
  }
}
