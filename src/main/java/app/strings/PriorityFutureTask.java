/*
 * FutureTask that defines a priority order for queued work. Background tasks sort before the
 * others, and within the same group a lower sequence number, taken from TaskExecutor's shared
 * counter at construction, sorts first. It can wrap either a Runnable or a Callable. Both
 * constructors reject a null name, take a sequence number and log an error when the counter has
 * reached the largest long. Exceptions from the wrapped work are logged under the task's name
 * before the future records them.
 */
package app.strings;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzdd;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityFutureTask extends FutureTask
    implements Comparable {

  public final TaskExecutor owner;

  /**
   * Taken once from TaskExecutor.getSequence().getAndIncrement() and used as the tiebreak that
   * puts earlier-created tasks first.
   */
  public final long sequence;

  public final String name;

  public final boolean background;

  public PriorityFutureTask(TaskExecutor owner, Runnable runnable, boolean background, String name) {
    // The Runnable form gives the future a null result, so get returns null on success.
    super(zzdd.zza().zza(runnable), null);

    this.owner = owner;

    // A null name throws here, after super has already wrapped the work.
    Preconditions.checkNotNull(name);

    this.sequence = TaskExecutor.getSequence().getAndIncrement();
    this.name = name;
    this.background = background;

    // Long.MAX_VALUE is the last value before a long overflows. Reaching it is only logged, and
    // the task is still built.
    if (sequence == 9223372036854775807L) {

      ScopedLogger logger = owner.getLogger().getErrorLogger();

      char[] c = new char[20];
      c[3] = (char) (0xffffbf8f ^ 0xffffbfe4);
      c[18] = (char) (c[3] ^ 4);
      c[13] = (char) (c[3] ^ 0x1d);
      c[15] = (char) (c[18] ^ 0x1d);
      c[14] = (char) (c[15] ^ 0x17);
      c[9] = (char) (c[15] ^ 0x17);
      c[0] = (char) (c[14] ^ 0x31);
      c[19] = (char) (c[18] ^ 0x18);
      c[4] = (char) (c[19] ^ 4);
      c[6] = (char) (c[14] ^ 0xc);
      c[12] = (char) (c[4] ^ 0x1c);
      c[5] = (char) (c[9] ^ 0x45);
      c[10] = (char) (c[4] ^ 0xb);
      c[16] = (char) (c[9] ^ 3);
      c[7] = (char) (c[10] ^ 0x16);
      c[11] = (char) (c[14] ^ 0x45);
      c[1] = (char) (c[11] ^ 0x41);
      c[17] = (char) (c[11] ^ 0x4c);
      c[2] = (char) (c[12] ^ 0x1c);
      c[8] = (char) (c[19] ^ 0x13);

      logger.logPlain(new String(c).intern());
    }
  }

  public PriorityFutureTask(TaskExecutor owner, Callable callable, boolean background, String name) {
    super(zzdd.zza().zza(callable));

    this.owner = owner;

    Preconditions.checkNotNull(name);

    this.sequence = TaskExecutor.getSequence().getAndIncrement();
    this.name = name;
    this.background = background;

    // Same overflow check as the Runnable constructor, with its own error text.
    if (sequence == 9223372036854775807L) {

      ScopedLogger logger = owner.getLogger().getErrorLogger();

      char[] c = new char[20];
      c[19] = (char) (0xffff81bc ^ 0xffff81cb);
      c[18] = (char) (c[19] ^ 0x18);
      c[15] = (char) (c[19] ^ 5);
      c[14] = (char) (c[19] ^ 0x12);
      c[16] = (char) (c[14] ^ 3);
      c[9] = (char) (c[18] ^ 0xa);
      c[12] = (char) (c[14] ^ 0xa);
      c[13] = (char) (c[18] ^ 0x19);
      c[0] = (char) (c[15] ^ 0x26);
      c[4] = (char) (c[16] ^ 0x15);
      c[17] = (char) (c[12] ^ 3);
      c[10] = (char) (c[0] ^ 0x2c);
      c[11] = (char) (c[19] ^ 0x57);
      c[5] = (char) (c[10] ^ 0x58);
      c[7] = (char) (c[16] ^ 8);
      c[2] = (char) (c[11] ^ 0x53);
      c[6] = (char) (c[15] ^ 0x1b);
      c[1] = (char) (c[11] ^ 0x41);
      c[3] = (char) (c[10] ^ 0x13);
      c[8] = (char) (c[4] ^ 0x17);

      logger.logPlain(new String(c).intern());
    }
  }

  @Override
  public final int compareTo(Object obj) {

    PriorityFutureTask task = (PriorityFutureTask)obj;

    // Differing background flags decide first. A background task returns -1 and sorts ahead even
    // of a task with a lower sequence, e.g. background seq 9 comes before foreground seq 2.
    if (background != task.background) {
      return background ? -1 : 1;
    }

    // Within the same group, sequences sort in ascending order, e.g. seq 3 comes before seq 7.
    if (sequence < task.sequence) {
      return -1;
    }

    if (sequence > task.sequence) {
      return 1;
    }

    // When both the flag and the sequence match, the sequence value is logged at debug level and
    // the tasks are reported as equal by returning 0.
    ScopedLogger logger = owner.getLogger().getDebugLogger();

    Long boxedSequence = Long.valueOf(sequence);

    char[] c = new char[37];
    c[18] = (char) (0xffffc896 ^ 0xffffc8f3);
    c[7] = (char) (c[18] ^ 0xe);
    c[17] = (char) (c[18] ^ 0xd);
    c[30] = (char) (c[18] ^ 0x4b);
    c[26] = (char) (c[30] ^ 0x40);
    c[15] = (char) (c[30] ^ 0xe);
    c[22] = (char) (c[17] ^ 5);
    c[4] = (char) (c[30] ^ 0x5a);
    c[5] = (char) (c[7] ^ 0xa);
    c[29] = (char) (c[22] ^ 0x15);
    c[14] = (char) (c[26] ^ 0xb);
    c[9] = (char) (c[17] ^ 0x48);
    c[24] = (char) (c[30] ^ 0xe);
    c[6] = (char) (c[29] ^ 0xb);
    c[21] = (char) (c[9] ^ 0x41);
    c[27] = (char) (c[9] ^ 0x44);
    c[20] = (char) (c[14] ^ 0x16);
    c[23] = (char) (c[26] ^ 0xb);
    c[0] = (char) (c[24] ^ 0x74);
    c[33] = (char) (c[27] ^ 0xa);
    c[28] = (char) (c[4] ^ 0x11);
    c[32] = (char) (c[29] ^ 0x11);
    c[10] = (char) (c[5] ^ 0x12);
    c[2] = (char) (c[18] ^ 0xa);
    c[36] = (char) (c[5] ^ 0x19);
    c[8] = (char) (c[36] ^ 0xb);
    c[12] = (char) (c[30] ^ 0x4f);
    c[31] = (char) (c[0] ^ 0x74);
    c[25] = (char) (c[10] ^ 0x1a);
    c[13] = (char) (c[25] ^ 0x1b);
    c[11] = (char) (c[10] ^ 0x1b);
    c[35] = (char) (c[22] ^ 8);
    c[3] = (char) (c[31] ^ 0);
    c[1] = (char) (c[3] ^ 0x57);
    c[19] = (char) (c[25] ^ 0x49);
    c[16] = (char) (c[5] ^ 0x15);
    c[34] = (char) (c[0] ^ 0x30);

    logger.logOne(new String(c).intern(), boxedSequence);

    return 0;
  }

  @Override
  public final void setException(Throwable throwable) {

    // The task name is logged as the message before FutureTask stores the throwable, which later
    // surfaces from get as an ExecutionException.
    owner.getLogger().getErrorLogger().logOne(name, throwable);

    super.setException(throwable);
  }
}
