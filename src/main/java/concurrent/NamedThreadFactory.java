/*
 * Produces threads from the JVM's default thread factory. Each thread runs the submitted task
 * wrapped in a PriorityRunnable and carries the one name given at construction. The constructor
 * rejects a null name before storing it.
 */
package concurrent;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

  public final ThreadFactory defaultFactory;
  public final String threadName;

  /**
   * The name is passed to Preconditions.checkNotNull together with a fixed 21-character string before it is stored.
   */
  public NamedThreadFactory(String threadName) {
    this.defaultFactory = Executors.defaultThreadFactory();
    // The check message is assembled at run time. Each entry is an XOR of an entry set on an
    // earlier line, so these assignments depend on their order.
    char[] cs = new char[21];
    cs[9] = (char) (0xffff976a ^ 0xffff974a);
    cs[5] = (char) (cs[9] ^ 0x4d);
    cs[0] = (char) (cs[5] ^ 0x23);
    cs[18] = (char) (cs[9] ^ 0x55);
    cs[4] = (char) (cs[5] ^ 0x4d);
    cs[12] = (char) (cs[5] ^ 0x19);
    cs[3] = (char) (cs[5] ^ 8);
    cs[16] = (char) (cs[12] ^ 0x54);
    cs[10] = (char) (cs[9] ^ 0x4e);
    cs[13] = (char) (cs[5] ^ 0x4d);
    cs[17] = (char) (cs[12] ^ 0x1a);
    cs[7] = (char) (cs[18] ^ 6);
    cs[15] = (char) (cs[12] ^ 0x11);
    cs[14] = (char) (cs[3] ^ 7);
    cs[11] = (char) (cs[5] ^ 2);
    cs[2] = (char) (cs[11] ^ 2);
    cs[8] = (char) (cs[16] ^ 0x54);
    cs[6] = (char) (cs[0] ^ 0x3b);
    cs[1] = (char) (cs[5] ^ 0xc);
    cs[20] = (char) (cs[6] ^ 0x19);
    cs[19] = (char) (cs[6] ^ 0x19);
    Preconditions.checkNotNull(threadName, new String(cs).intern());
    this.threadName = threadName;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    // Every thread gets the same name, because setName uses the one stored value rather than a
    // counter or suffix.
    Thread newThread = this.defaultFactory.newThread(new PriorityRunnable(runnable, 0));
    newThread.setName(this.threadName);
    return newThread;
  }
}
