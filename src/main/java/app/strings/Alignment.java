/*
 * Keeps one Runnable, built from the ServiceHost, that can be posted with a delay on a handler
 * bound to the host's main looper. The scheduledAt field tracks whether a run is pending. schedule
 * always cancels first, then records the host clock time and posts the task. cancel zeroes
 * scheduledAt and removes the posted runnable. Every instance shares one lazily created static
 * handler.
 */
package app.strings;

import android.os.Handler;

import com.google.android.gms.internal.measurement.zzdh;

/**
 * Runs a task on the main looper after a delay.
 *
 * <p>Subclasses implement the {@link #execute} method.
 */
public abstract class Alignment {

    /**
     * Host clock time recorded by the last schedule call with a non-negative delay; zero means
     * nothing is pending, which isScheduled reads. It is volatile so a write from one thread is
     * visible to readers on another.
     */
    public volatile long scheduledAt;

    public final ServiceHost host;

    public final Runnable task;

    // Shared main-looper handler, created lazily.
    public static volatile Handler handler;

    public Alignment(ServiceHost serviceHost) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(serviceHost);
        this.host = serviceHost;
        // The task is created once per instance, so removeCallbacks in cancel matches the same
        // Runnable object that postDelayed queued.
        this.task = new TaskRunnable(this, serviceHost);
    }

    /**
     * Cancels any pending run.
     */
    public final void cancel() {
        this.scheduledAt = 0L;
        getHandler().removeCallbacks(this.task);
    }

    /**
     * Cancels any pending run and, for a delay of zero or more, posts the task again.
     *
     * @param delayMillis The delay. Negative values only cancel.
     */
    public final void schedule(long delayMillis) {
        // Cancelling first keeps at most one pending post of this task: schedule(500) followed by
        // schedule(100) leaves only the 100 ms run.
        cancel();
        if (delayMillis >= 0) {
            scheduledAt = this.host.zzb().currentTimeMillis();
            // postDelayed returns false when the message could not be queued; scheduledAt still
            // holds the recorded time in that case, and the delay is logged as an error.
            if (!getHandler().postDelayed(this.task, delayMillis)) {
                Logger logger = this.host.zzj().getErrorLogger();
                Long l = Long.valueOf(delayMillis);
                // Builds the error message one character at a time before it is logged with the
                // delay.
                char[] chars = new char[37];
                chars[10] = (char) (0xffffa2d2 ^ 0xffffa2a1);
                chars[17] = (char) (chars[10] ^ 22);
                chars[18] = (char) (chars[17] ^ 69);
                chars[21] = (char) (chars[10] ^ 31);
                chars[0] = (char) (chars[21] ^ 42);
                chars[12] = (char) (chars[21] ^ 4);
                chars[15] = (char) (chars[17] ^ 16);
                chars[3] = (char) (chars[15] ^ 25);
                chars[6] = (char) (chars[18] ^ 0);
                chars[23] = (char) (chars[15] ^ 12);
                chars[16] = (char) (chars[21] ^ 0);
                chars[31] = (char) (chars[21] ^ 66);
                chars[33] = (char) (chars[23] ^ 13);
                chars[20] = (char) (chars[31] ^ 75);
                chars[7] = (char) (chars[17] ^ 17);
                chars[8] = (char) (chars[23] ^ 22);
                chars[2] = (char) (chars[15] ^ 28);
                chars[19] = (char) (chars[33] ^ 16);
                chars[4] = (char) (chars[7] ^ 17);
                chars[1] = (char) (chars[18] ^ 65);
                chars[26] = (char) (chars[10] ^ 83);
                chars[11] = (char) (chars[20] ^ 6);
                chars[29] = (char) (chars[6] ^ 83);
                chars[27] = (char) (chars[8] ^ 31);
                chars[14] = (char) (chars[7] ^ 16);
                chars[24] = (char) (chars[27] ^ 21);
                chars[13] = (char) (chars[11] ^ 6);
                chars[32] = (char) (chars[13] ^ 69);
                chars[9] = (char) (chars[15] ^ 85);
                chars[35] = (char) (chars[15] ^ 24);
                chars[28] = (char) (chars[21] ^ 3);
                chars[30] = (char) (chars[35] ^ 25);
                chars[5] = (char) (chars[28] ^ 11);
                chars[34] = (char) (chars[11] ^ 10);
                chars[36] = (char) (chars[29] ^ 22);
                chars[22] = (char) (chars[7] ^ 21);
                chars[25] = (char) (chars[4] ^ 1);
                logger.logOne(new String(chars).intern(), l);
            }
        }
    }

    public abstract void execute();

    public final boolean isScheduled() {
        // A host clock reading of exactly zero would also read as not scheduled.
        return this.scheduledAt != 0;
    }

    public final Handler getHandler() {
        // Double-checked lazy init: the unlocked read returns the cached handler quickly, and the
        // class lock ensures only one handler is created when threads race on the first call.
        if (handler != null) {
            return handler;
        }
        Handler result;
        synchronized (Alignment.class) {
            if (handler == null) {
                handler = new zzdh(this.host.zza().getMainLooper());
            }
            result = handler;
        }
        return result;
    }

    public static void resetScheduledAt(Alignment schedulerRef, long time) {
        // Clears the pending marker of the given instance without removing any posted callback, so
        // isScheduled turns false while a queued run may still fire.
        schedulerRef.scheduledAt = 0L;
    }
}
