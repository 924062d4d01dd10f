/*
 * Wraps one platform PowerManager wake lock with its own reference count, per-tag counters and a
 * timeout, so that the lock is let go on its own if callers hold it too long. The constructor
 * creates the platform lock, may attribute it to a work source, and gets one scheduler thread
 * shared by every instance. acquire() takes the platform lock on the first reference and schedules
 * a timeout task on that thread. release() and the timeout task both go through releaseWakeLock(),
 * which drops references and, when none remain, clears counters, cancels the timeout and releases
 * the platform lock. Mutable state is guarded by lock, except the atomic pendingCount.
 */
package app.wakelock;

import android.content.Context;
import android.os.PowerManager;
import android.os.WorkSource;
import android.text.TextUtils;

import androidx.appcompat.app.c0_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.stats.zzb;
import com.google.android.gms.internal.stats.zzh;
import com.google.android.gms.internal.stats.zzi;

import io.sentry.android.core.n1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.platform.BlankChecks;
import app.platform.Clock;
import app.platform.SystemClockSource;
import app.platform.WorkSourceCompat;

/**
 * Instances can be shared across threads: the methods that read or write the counts synchronize on
 * lock, and because Java monitors are reentrant, the nested calls to isHeld() and
 * releaseWakeLock() from inside that block do not deadlock.
 */
public class WakeLockHolder
{
    /**
     * Upper bound for any timeout: 366 days, which is 366 × 86,400,000 = 31,622,400,000 ms.
     * acquire() uses it both as the cap and as the timeout when the caller passes zero or a
     * negative value.
     */
    public static final long ONE_YEAR_MILLIS = TimeUnit.DAYS.toMillis( 366 );

    /**
     * One scheduler shared by all instances, created lazily by the first constructor that finds it
     * null; volatile so the unlocked first read in the double-checked creation sees a fully
     * published executor.
     */
    public static volatile ScheduledExecutorService sharedExecutor = null;
    /**
     * Monitor for the slow path of that creation, so two constructors running at once still create
     * only one executor.
     */
    public static final Object sharedExecutorLock = new Object();

    /**
     * The factory used to create new clocks
     */
    public static volatile ClockFactory clockFactory = new Preferences();

    /**
     * The underlying WakeLock
     */
    public final PowerManager.WakeLock wakeLock;

    /**
     * Copy of sharedExecutor taken at construction; this instance's timeout tasks run on it, one
     * at a time together with those of every other instance.
     */
    public final ScheduledExecutorService executor;

    /**
     * The scheduled timeout task, if any.
     */
    public Future timeoutTask;

    /**
     * Time the wakelock is scheduled to expire at, as read from the clock.
     * This avoids rescheduling the task every time acquire() is called if there is no new
     * deadline.
     */
    public long releaseDeadline;

    /**
     * The current reference count.
     */
    public int referenceCount;

    /**
     * Number of acquire calls since the last full release.
     */
    public int acquireCount;

    /**
     * The pending releases.
     */
    public final Set<String> pendingReleases;

    /**
     * Whether or not the wakelock is reference counted.
     */
    public boolean referenceCounted;

    /**
     * The internal clock.
     */
    public Clock clock;

    /**
     * The application context of the wakelock.
     */
    public final Context appContext;

    /**
     * The wakelock tag.
     */
    public final String tag;

    /**
     * The name used in log messages.
     */
    public final String logName;

    /**
     * Our current work source, if any.
     */
    public WorkSource workSource;

    /**
     * Our current tracker, if the wakelock is held.
     */
    public zzb tracker;

    /**
     * The acquire counters per tracking tag.
     */
    public final Map<String, AppContextHolder> counters;

    /**
     * Balance of acquire() and release() calls.
     */
    public AtomicInteger pendingCount;

    /**
     * A lock to control access to the above state.
     */
    public final Object lock;

    /**
     * Fills a 22-character array from key alone: chars[6] comes from key and every other slot is
     * XORed from a slot already filled, so the order of the assignments matters. The constructor
     * turns the result into the string compared with the package name.
     */
    private static char[] buildChars(final int key) {
        char[] chars = new char[22];
        chars[6] = (char)(0xFFFFE235 ^ key);
        chars[18] = (char)(chars[6] ^ 0x0041);
        chars[8] = (char)(chars[18] ^ 0x0042);
        chars[11] = (char)(chars[8] ^ 0x000D);
        chars[16] = (char)(chars[11] ^ 0x0008);
        chars[15] = (char)(chars[8] ^ 0x0003);
        chars[12] = (char)(chars[11] ^ 0x000F);
        chars[3] = (char)(chars[6] ^ 0x0041);
        chars[17] = (char)(chars[18] ^ 0x004A);
        chars[9] = (char)(chars[18] ^ 0x004B);
        chars[7] = (char)(chars[3] ^ 0x0049);
        chars[0] = (char)(chars[7] ^ 0x0004);
        chars[19] = (char)(chars[11] ^ 0x0006);
        chars[2] = (char)(chars[8] ^ 0x0001);
        chars[1] = (char)(chars[0] ^ 0x000C);
        chars[13] = (char)(chars[7] ^ 0x0003);
        chars[5] = (char)(chars[17] ^ 0x000B);
        chars[21] = (char)(chars[2] ^ 0x001E);
        chars[20] = (char)(chars[7] ^ 0x000A);
        chars[14] = (char)(chars[8] ^ 0x001E);
        chars[10] = (char)(chars[17] ^ 0x004A);
        chars[4] = (char)(chars[8] ^ 0x000B);
        return chars;
    }

    /**
     * Applies a work source to the platform lock. The two listed exception types are caught: the
     * exception text goes to n1_2.i with a tag decoded from the char array, and the method
     * returns, leaving the lock usable but unattributed. Any other exception propagates to the
     * caller.
     */
    public static void setWorkSourceSafely(PowerManager.WakeLock wakeLock, WorkSource workSource) {
        try {
            wakeLock.setWorkSource(workSource);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // The tag is rebuilt on each failure: chars[1] is the fixed seed and each other slot
            // is XORed from an earlier one, so reordering these lines changes the result.
            char[] chars = new char[8];
            chars[1] = ((char)(0x4055 ^ 0x4034));
            chars[2] = ((char)(chars[1] ^ 0x000A));
            chars[5] = ((char)(chars[1] ^ 0x000E));
            chars[6] = ((char)(chars[1] ^ 0x0002));
            chars[0] = ((char)(chars[5] ^ 0x0038));
            chars[3] = ((char)(chars[1] ^ 0x0004));
            chars[4] = ((char)(chars[3] ^ 0x0029));
            chars[7] = ((char)(chars[6] ^ 0x0008));
            String str = new String(chars);

            n1_2.i(str.intern(), e.toString());
            return;
        }
    }

    /**
     * level is passed straight to PowerManager.newWakeLock. Throws zzi when no PowerManager
     * service is returned; the precondition checks on context and tag run before the platform lock
     * is created.
     */
    public WakeLockHolder(final Context context,
                   final int level, // e.g PowerManager.PARTIAL_WAKE_LOCK
                   final String tag) {
        // Read before the checks and used later as the package the work source is attributed to.
        String originPackage = context.getPackageName();

        // Starting state: no references, an empty pending set, reference counting on, the system
        // clock. The timeout fields keep their Java defaults of null and 0, and a releaseDeadline
        // of 0 guarantees the first acquire() schedules a timeout.
        lock = new Object();
        referenceCount = 0;
        pendingReleases = new HashSet<>();
        referenceCounted = true;

        clock = SystemClockSource.getInstance();

        counters = new HashMap<>();
        pendingCount = new AtomicInteger(0);

        // Message for the null-context check, built by an XOR chain from the seed in chars[24];
        // only the resulting text matters, and intern() returns the pooled copy.
        char[] chars = new char[34];
        chars[24] = (char)(0xFFFF930E ^ 0xFFFF9361);
        chars[14] = (char)(chars[24] ^ 0x000A);
        chars[26] = (char)(chars[24] ^ 0x004F);
        chars[32] = (char)(chars[24] ^ 0x0003);
        chars[1] = (char)(chars[26] ^ 0x0041);
        chars[22] = (char)(chars[26] ^ 0x0000);
        chars[9] = (char)(chars[26] ^ 0x0000);
        chars[25] = (char)(chars[14] ^ 0x0011);
        chars[10] = (char)(chars[14] ^ 0x0006);
        chars[20] = (char)(chars[25] ^ 0x0007);
        chars[4] = (char)(chars[9] ^ 0x006C);
        chars[28] = (char)(chars[22] ^ 0x0045);
        chars[31] = (char)(chars[4] ^ 0x0039);
        chars[6] = (char)(chars[20] ^ 0x0010);
        chars[7] = (char)(chars[25] ^ 0x001F);
        chars[23] = (char)(chars[26] ^ 0x004E);
        chars[0] = (char)(chars[28] ^ 0x0032);
        chars[19] = (char)(chars[28] ^ 0x0010);
        chars[5] = (char)(chars[26] ^ 0x004F);
        chars[16] = (char)(chars[28] ^ 0x0011);
        chars[33] = (char)(chars[0] ^ 0x003B);
        chars[29] = (char)(chars[1] ^ 0x0041);
        chars[11] = (char)(chars[31] ^ 0x001A);
        chars[18] = (char)(chars[28] ^ 0x0008);
        chars[15] = (char)(chars[24] ^ 0x0017);
        chars[30] = (char)(chars[20] ^ 0x001D);
        chars[17] = (char)(chars[33] ^ 0x004C);
        chars[8] = (char)(chars[16] ^ 0x004E);
        chars[27] = (char)(chars[14] ^ 0x0007);
        chars[3] = (char)(chars[24] ^ 0x000A);
        chars[21] = (char)(chars[19] ^ 0x0001);
        chars[12] = (char)(chars[0] ^ 0x0039);
        chars[13] = (char)(chars[33] ^ 0x0018);
        chars[2] = (char)(chars[25] ^ 0x001F);
        Preconditions.checkNotNull(context, new String(chars).intern());

        // Same pattern for the message of the empty-tag check, seeded from chars2[38].
        char[] chars2 = new char[40];
        chars2[38] = (char)(0xFFFF9029 ^ 0xFFFF905D);
        chars2[15] = (char)(chars2[38] ^ 0x001B);
        chars2[7] = (char)(chars2[38] ^ 0x001F);
        chars2[32] = (char)(chars2[7] ^ 0x0009);
        chars2[2] = (char)(chars2[32] ^ 0x0009);
        chars2[16] = (char)(chars2[7] ^ 0x0008);
        chars2[10] = (char)(chars2[15] ^ 0x0018);
        chars2[12] = (char)(chars2[10] ^ 0x001C);
        chars2[6] = (char)(chars2[10] ^ 0x0014);
        chars2[20] = (char)(chars2[6] ^ 0x000E);
        chars2[34] = (char)(chars2[12] ^ 0x004B);
        chars2[8] = (char)(chars2[2] ^ 0x0051);
        chars2[26] = (char)(chars2[38] ^ 0x0000);
        chars2[18] = (char)(chars2[10] ^ 0x0039);
        chars2[11] = (char)(chars2[38] ^ 0x0015);
        chars2[27] = (char)(chars2[20] ^ 0x004D);
        chars2[35] = (char)(chars2[12] ^ 0x000E);
        chars2[19] = (char)(chars2[20] ^ 0x000C);
        chars2[25] = (char)(chars2[38] ^ 0x0007);
        chars2[31] = (char)(chars2[26] ^ 0x0054);
        chars2[22] = (char)(chars2[16] ^ 0x0043);
        chars2[29] = (char)(chars2[27] ^ 0x004F);
        chars2[23] = (char)(chars2[31] ^ 0x004D);
        chars2[3] = (char)(chars2[22] ^ 0x0045);
        chars2[9] = (char)(chars2[38] ^ 0x0054);
        chars2[13] = (char)(chars2[6] ^ 0x0006);
        chars2[30] = (char)(chars2[29] ^ 0x001B);
        chars2[17] = (char)(chars2[34] ^ 0x004B);
        chars2[1] = (char)(chars2[23] ^ 0x000C);
        chars2[21] = (char)(chars2[38] ^ 0x0011);
        chars2[5] = (char)(chars2[38] ^ 0x001B);
        chars2[0] = (char)(chars2[31] ^ 0x0077);
        chars2[14] = (char)(chars2[19] ^ 0x002D);
        chars2[36] = (char)(chars2[27] ^ 0x004D);
        chars2[4] = (char)(chars2[15] ^ 0x0023);
        chars2[28] = (char)(chars2[32] ^ 0x000C);
        chars2[39] = (char)(chars2[13] ^ 0x001C);
        chars2[37] = (char)(chars2[27] ^ 0x0050);
        chars2[24] = (char)(chars2[18] ^ 0x003B);
        chars2[33] = (char)(chars2[18] ^ 0x002B);
        Preconditions.checkNotEmpty(tag, new String(chars2).intern());

        // Only the application context is kept; the context passed in is not stored in any field.
        appContext = context.getApplicationContext();
        this.tag = tag;
        // No tracker until the first acquire() creates one; releaseWakeLock() sets it back to
        // null.
        tracker = null;

        // The key expression is a compile-time constant; buildChars turns it into the string
        // compared with the app's package name below.
        char[] chars3 = buildChars( 1235954005 - 962348844 + 49 );
        String str3 = new String(chars3);

        // Outside the expected package, the log name gets a prefix.
        if (str3.intern().equals( context.getPackageName()))
        {
            // Matching package: log messages use the tag unchanged.
            logName = tag;
        }
        else
        {
            // tag has passed the empty check, so the concat branch is the one taken; the other
            // branch would yield a fresh copy of the bare prefix.
            String valueOf = String.valueOf(tag);

            char[] chars4 = new char[8];
            chars4[6] = (char)(0xFFFF85F3 ^ 0xFFFF85D9);
            chars4[1] = (char)(chars4[6] ^ 0x004D);
            chars4[5] = (char)(chars4[1] ^ 0x0002);
            chars4[4] = (char)(chars4[6] ^ 0x0058);
            chars4[0] = (char)(chars4[5] ^ 0x004F);
            chars4[2] = (char)(chars4[0] ^ 0x0049);
            chars4[3] = (char)(chars4[4] ^ 0x001D);
            chars4[7] = (char)(chars4[0] ^ 0x0010);
            String str = new String(chars4);

            logName = (valueOf.length() != 0) ? str.intern().concat(valueOf) : new String( str );
        }

        // Name of the system service requested below, built from the seed in chars5[4].
        char[] chars5 = new char[5];
        chars5[4] = (char)(0x3384 ^ 0x33F6);
        chars5[1] = (char)(chars5[4] ^ 0x001D);
        chars5[3] = (char)(chars5[4] ^ 0x0017);
        chars5[2] = (char)(chars5[1] ^ 0x0018);
        chars5[0] = (char)(chars5[2] ^ 0x0007);
        String str5 = new String(chars5);

        // The cast assumes the service, if present, is a PowerManager; a null result takes the
        // throwing branch.
        final PowerManager pm = (PowerManager) context.getSystemService(str5.intern());
        if (pm != null) {

            // This wrapper's own counters decide when the platform lock is taken and released; it
            // is acquired once per cycle from zero references, without a platform timeout.
            wakeLock = pm.newWakeLock(level, tag);

            // Attribution happens only when WorkSourceCompat reports the permission; a blank
            // originPackage falls back to the package name read again from context.
            if (WorkSourceCompat.hasPermission(context)) {
                // Attribute the wakelock to the originating package.
                workSource = WorkSourceCompat.createWorkSource(
                        context,
                        BlankChecks.isBlank(originPackage)
                                ? context.getPackageName()
                                : originPackage
                );
                // createWorkSource may return null, in which case the lock stays unattributed.
                if (workSource != null) {
                    setWorkSourceSafely(wakeLock, workSource);
                }
            }

            // Double-checked creation: the unlocked read of the volatile field is the fast path,
            // and the re-read inside the lock stops a second thread from replacing an executor
            // created while it waited.
            ScheduledExecutorService localExecutor = sharedExecutor;

            if (localExecutor == null) {
                synchronized (sharedExecutorLock) {
                    localExecutor = sharedExecutor;
                    if (localExecutor == null) {
                        // Called once, only by the thread that creates the executor.
                        zzh.zza();

                        // A one-thread pool, wrapped so it cannot be cast back and reconfigured;
                        // the timeouts of every instance run on this single thread.
                        localExecutor = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
                        sharedExecutor = localExecutor;
                    }
                }
            }
            executor = localExecutor;
        }
        else {
            // No PowerManager: the constructor fails with a zzi carrying this decoded message, so
            // no holder exists without a platform lock and an executor.
            char[] chars8 = new char[29];
            chars8[28] = ((char)(0xFFFFD1B7 ^ 0xFFFFD1D2));
            chars8[17] = ((char)(chars8[28] ^ 0x0009));
            chars8[7] = ((char)(chars8[17] ^ 0x0008));
            chars8[26] = ((char)(chars8[7] ^ 0x000A));
            chars8[10] = ((char)(chars8[26] ^ 0x004E));
            chars8[25] = ((char)(chars8[7] ^ 0x0001));
            chars8[27] = ((char)(chars8[7] ^ 0x0007));
            chars8[21] = ((char)(chars8[28] ^ 0x0000));
            chars8[12] = ((char)(chars8[17] ^ 0x0003));
            chars8[8] = ((char)(chars8[26] ^ 0x004E));
            chars8[16] = ((char)(chars8[28] ^ 0x0010));
            chars8[23] = ((char)(chars8[10] ^ 0x0045));
            chars8[14] = ((char)(chars8[8] ^ 0x000D));
            chars8[15] = ((char)(chars8[12] ^ 0x0001));
            chars8[18] = ((char)(chars8[21] ^ 0x0009));
            chars8[11] = ((char)(chars8[8] ^ 0x004E));
            chars8[4] = ((char)(chars8[17] ^ 0x000F));
            chars8[3] = ((char)(chars8[7] ^ 0x0001));
            chars8[24] = ((char)(chars8[15] ^ 0x001C));
            chars8[5] = ((char)(chars8[3] ^ 0x0011));
            chars8[2] = ((char)(chars8[3] ^ 0x0015));
            chars8[20] = ((char)(chars8[26] ^ 0x001C));
            chars8[19] = ((char)(chars8[12] ^ 0x004F));
            chars8[0] = ((char)(chars8[27] ^ 0x0006));
            chars8[9] = ((char)(chars8[10] ^ 0x0041));
            chars8[6] = ((char)(chars8[27] ^ 0x0006));
            chars8[13] = ((char)(chars8[7] ^ 0x000A));
            chars8[1] = ((char)(chars8[14] ^ 0x0055));
            chars8[22] = ((char)(chars8[17] ^ 0x000A));
            String str8 = new String(chars8);

            // Copies the message into a StringBuilder and back out; the text passed to zzi equals
            // str8.
            StringBuilder sb = new StringBuilder( str8.length());
            char[] messageChars = new char[str8.length()];
            str8.getChars(0, messageChars.length, messageChars, 0);

            throw new zzi( sb.append( messageChars, 0, messageChars.length ).toString());
        }
    }

    /**
     * Adds one reference and makes sure a timeout is pending. Example: timeout 5,000 at now 1,000
     * gives deadline 6,000 and schedules a task. A later acquire(2,000) at now 2,000 gives 4,000,
     * which is not later, so the 6,000 task stays.
     */
    public void acquire(final long timeout) {
        // Counted outside lock, so release() can compare the two call counts without taking the
        // monitor.
        pendingCount.incrementAndGet();

        final long defaultValue = ONE_YEAR_MILLIS;
        // The min and max leave ONE_YEAR_MILLIS unchanged; a positive timeout above it is capped,
        // so two years becomes 31,622,400,000 ms.
        long actualTimeout = Math.max( Math.min( Long.MAX_VALUE, defaultValue ), 1 );
        if (timeout > 0) {
            actualTimeout = Math.min( timeout, actualTimeout );
        }

        String attributionTag = null;

        synchronized (lock) {
            // Only the move away from zero references touches the platform lock and creates a
            // tracker.
            if (!isHeld())
            {
                // We need to acquire this wake lock for the first time. Create our tracker
                // and acquire our wake lock.
                tracker = zzb.zza( false, null );
                wakeLock.acquire();
                clock.elapsedRealtime();
            }

            ++referenceCount;
            acquireCount++;
            // getTrackingInfo returns null whatever its argument, so every acquire counts against
            // the single null key, which HashMap allows.
            attributionTag = getTrackingInfo( attributionTag );

            // Creates the counter on the first use of a key; its count then rises by one per
            // acquire() and falls by one per release().
            AppContextHolder counter = counters.get(attributionTag);
            if (counter == null) {
                counter = new AppContextHolder(attributionTag);
                counters.put(attributionTag, counter);
            }
            ++counter.count;

            // Create the timeout task.
            final long now = clock.elapsedRealtime();
            // Saturating add: if now + actualTimeout would overflow a long, the deadline becomes
            // Long.MAX_VALUE instead of wrapping to a negative value, which would never pass the
            // check below.
            final long deadline = Long.MAX_VALUE - now > actualTimeout
                    ? now + actualTimeout
                    : Long.MAX_VALUE;
            // Only a later deadline reschedules, so the lock is held until the latest deadline
            // asked for; shorter requests are absorbed by the existing task.
            if (deadline > releaseDeadline)
            {
                releaseDeadline = deadline;
                if (timeoutTask != null) {
                    // cancel(false) does not interrupt a task already running; a task blocked on
                    // lock later sees the changed releaseDeadline and does nothing.
                    timeoutTask.cancel(false);
                }
                // The delay is actualTimeout ms from now, so without saturation the task fires at
                // about deadline. The lambda captures deadline so it can compare it with
                // releaseDeadline when it runs.
                timeoutTask = executor.schedule(() -> {
                    synchronized (lock) {
                        // The wakelock may have been fully released, or a later deadline set,
                        // between scheduling and running. In that case the task does nothing.
                        if (isHeld() && releaseDeadline == deadline) {
                            // Message suffix appended to logName, built from the seed in
                            // chars[19].
                            char[] chars = new char[35];
                            chars[19] = (char)(0x7A09 ^ 0x7A4C);
                            chars[14] = (char)(chars[19] ^ 0x0000);
                            chars[10] = (char)(chars[14] ^ 0x0006);
                            chars[33] = (char)(chars[10] ^ 0x0069);
                            chars[27] = (char)(chars[33] ^ 0x0067);
                            chars[7] = (char)(chars[14] ^ 0x0003);
                            chars[24] = (char)(chars[19] ^ 0x0065);
                            chars[0] = (char)(chars[24] ^ 0x0000);
                            chars[6] = (char)(chars[14] ^ 0x0065);
                            chars[31] = (char)(chars[24] ^ 0x0074);
                            chars[26] = (char)(chars[7] ^ 0x000F);
                            chars[11] = (char)(chars[14] ^ 0x0000);
                            chars[5] = (char)(chars[19] ^ 0x0016);
                            chars[22] = (char)(chars[26] ^ 0x0006);
                            chars[12] = (char)(chars[26] ^ 0x0064);
                            chars[13] = (char)(chars[14] ^ 0x0017);
                            chars[16] = (char)(chars[10] ^ 0x0006);
                            chars[30] = (char)(chars[27] ^ 0x0018);
                            chars[28] = (char)(chars[16] ^ 0x0000);
                            chars[8] = (char)(chars[24] ^ 0x006F);
                            chars[34] = (char)(chars[26] ^ 0x0063);
                            chars[29] = (char)(chars[8] ^ 0x0000);
                            chars[32] = (char)(chars[6] ^ 0x0000);
                            chars[15] = (char)(chars[32] ^ 0x006C);
                            chars[21] = (char)(chars[0] ^ 0x0000);
                            chars[2] = (char)(chars[30] ^ 0x007F);
                            chars[25] = (char)(chars[15] ^ 0x0018);
                            chars[4] = (char)(chars[8] ^ 0x0006);
                            chars[9] = (char)(chars[10] ^ 0x0011);
                            chars[1] = (char)(chars[33] ^ 0x0000);
                            chars[18] = (char)(chars[19] ^ 0x0016);
                            chars[20] = (char)(chars[22] ^ 0x000B);
                            chars[3] = (char)(chars[15] ^ 0x006C);
                            chars[17] = (char)(chars[26] ^ 0x0008);
                            chars[23] = (char)(chars[13] ^ 0x001C);
                            String str = new String(chars);

                            StringBuilder sb = new StringBuilder( str.length());
                            char[] chars2 = new char[str.length()];
                            str.getChars(0, chars2.length, chars2, 0);

                            // Tag for that message, from the seed in chars3[1].
                            char[] chars3 = new char[8];
                            chars3[1] = (char)(0xFFFFF0B2 ^ 0xFFFFF0D3);
                            chars3[3] = (char)(chars3[1] ^ 0x0004);
                            chars3[4] = (char)(chars3[1] ^ 0x002D);
                            chars3[2] = (char)(chars3[3] ^ 0x000E);
                            chars3[7] = (char)(chars3[2] ^ 0x0000);
                            chars3[5] = (char)(chars3[1] ^ 0x000E);
                            chars3[6] = (char)(chars3[5] ^ 0x000C);
                            chars3[0] = (char)(chars3[7] ^ 0x003C);
                            String str3 = new String(chars3);

                            StringBuilder sb2 = new StringBuilder( str3.length());
                            char[] chars4 = new char[str3.length()];
                            str3.getChars(0, chars4.length, chars4, 0);

                            // Passed to n1_2.d before any state is changed.
                            n1_2.d(sb2.append( chars4, 0, chars4.length ).toString(),
                                    String.valueOf(logName).concat(sb.append( chars2, 0, chars2.length ).toString()));

                            // Purge any pending releases before releasing the wakelock.
                            runPendingReleases();

                            if (!isHeld()) {
                                // Check *again* after runPendingReleases
                                return;
                            }

                            // It's been held for too long and it should be held no longer. Forcibly
                            // clear the counts and release the wakelock.
                            referenceCount = 1;
                            // Setting referenceCount to 1 makes the following releaseWakeLock()
                            // reach zero whether or not reference counting is on. That forces a
                            // full release however many acquires are still outstanding.
                            releaseWakeLock(0);
                            return;
                        }
                    }
                }, actualTimeout,
                    TimeUnit.MILLISECONDS
                );
            }
        }
    }

    /**
     * True while at least one reference is counted; this reads the wrapper's count, not the
     * platform lock's own state.
     */
    public boolean isHeld() {
        synchronized (lock) {
            return referenceCount > 0;
        }
    }

    /**
     * Drops one reference. A surplus call is still processed: it passes a message to n1_2.d and
     * carries on, and releaseWakeLock() ignores it if nothing is held.
     */
    public void release() {
        // Warn when release() has been called more often than acquire().
        if (pendingCount.decrementAndGet() < 0) {

            // Tag and message suffix built from the seeds in logTag[4] and chars[16].
            char[] logTag = new char[8];
            logTag[4] = (char)(0x0C09 ^ 0x0C45);
            logTag[5] = (char)(logTag[4] ^ 0x0023);
            logTag[0] = (char)(logTag[5] ^ 0x0038);
            logTag[6] = (char)(logTag[5] ^ 0x000C);
            logTag[7] = (char)(logTag[5] ^ 0x0004);
            logTag[3] = (char)(logTag[4] ^ 0x0029);
            logTag[2] = (char)(logTag[6] ^ 0x0008);
            logTag[1] = (char)(logTag[7] ^ 0x000A);
            String tagStr = new String(logTag);

            char[] chars = new char[35];
            chars[16] = (char)(0x5A5A ^ 0x5A7A);
            chars[2] = (char)(chars[16] ^ 0x0045);
            chars[7] = (char)(chars[16] ^ 0x0045);
            chars[27] = (char)(chars[2] ^ 0x0004);
            chars[26] = (char)(chars[2] ^ 0x0045);
            chars[18] = (char)(chars[27] ^ 0x0041);
            chars[32] = (char)(chars[16] ^ 0x0052);
            chars[22] = (char)(chars[18] ^ 0x0043);
            chars[25] = (char)(chars[27] ^ 0x0005);
            chars[23] = (char)(chars[27] ^ 0x0009);
            chars[28] = (char)(chars[18] ^ 0x0043);
            chars[13] = (char)(chars[27] ^ 0x000E);
            chars[14] = (char)(chars[23] ^ 0x001D);
            chars[5] = (char)(chars[23] ^ 0x0009);
            chars[31] = (char)(chars[25] ^ 0x000D);
            chars[15] = (char)(chars[22] ^ 0x0017);
            chars[0] = (char)(chars[15] ^ 0x0054);
            chars[34] = (char)(chars[15] ^ 0x0055);
            chars[20] = (char)(chars[26] ^ 0x0041);
            chars[3] = (char)(chars[25] ^ 0x0008);
            chars[17] = (char)(chars[18] ^ 0x0041);
            chars[1] = (char)(chars[3] ^ 0x001E);
            chars[6] = (char)(chars[18] ^ 0x0053);
            chars[19] = (char)(chars[2] ^ 0x0008);
            chars[10] = (char)(chars[13] ^ 0x0006);
            chars[30] = (char)(chars[22] ^ 0x0016);
            chars[24] = (char)(chars[25] ^ 0x0001);
            chars[11] = (char)(chars[20] ^ 0x0015);
            chars[8] = (char)(chars[7] ^ 0x0045);
            chars[33] = (char)(chars[34] ^ 0x0044);
            chars[12] = (char)(chars[30] ^ 0x001D);
            chars[21] = (char)(chars[33] ^ 0x0011);
            chars[29] = (char)(chars[5] ^ 0x0010);
            chars[4] = (char)(chars[32] ^ 0x0017);
            chars[9] = (char)(chars[32] ^ 0x0005);
            String str = new String(chars);

            StringBuilder sb = new StringBuilder( str.length());
            char[] chars2 = new char[str.length()];
            str.getChars(0, chars2.length, chars2, 0);
            n1_2.d(tagStr.intern(),
                    String.valueOf(logName).concat(sb.append( chars2, 0, chars2.length ).toString()));
        }

        // Tie release to a tag.
        synchronized (lock) {
            // Always null, matching the key acquire() used.
            final String tagName = getTrackingInfo( null );
            // The key is absent after a full release or before any acquire; then the counter step
            // is skipped and a message goes to n1_2.f instead.
            if (counters.containsKey(tagName))
            {
                // We're referencing a valid tag, so we can decrement.
                final AppContextHolder counter = counters.get(tagName);
                // Removing the entry at zero keeps counters free of idle keys; the null check
                // covers a key that maps to null.
                if (counter != null && --counter.count == 0)
                {
                    // Last wakelock, delete the tag.
                    counters.remove(tagName);
                }
            }
            else
            {
                // Tag and message suffix built from the seeds in logTag[3] and chars[1].
                char[] logTag = new char[8];
                logTag[3] = (char)(0x1D64 ^ 0x1D01);
                logTag[5] = (char)(logTag[3] ^ 0x000A);
                logTag[4] = (char)(logTag[5] ^ 0x0023);
                logTag[1] = (char)(logTag[3] ^ 0x0004);
                logTag[0] = (char)(logTag[3] ^ 0x0032);
                logTag[7] = (char)(logTag[1] ^ 0x000A);
                logTag[2] = (char)(logTag[3] ^ 0x000E);
                logTag[6] = (char)(logTag[3] ^ 0x0006);
                String tagStr = new String(logTag);

                char[] chars = new char[23];
                chars[1] = (char)(0xFFFFD6B4 ^ 0xFFFFD6D7);
                chars[17] = (char)(chars[1] ^ 0x0043);
                chars[5] = (char)(chars[1] ^ 0x0017);
                chars[6] = (char)(chars[1] ^ 0x0006);
                chars[10] = (char)(chars[5] ^ 0x001B);
                chars[20] = (char)(chars[10] ^ 0x0006);
                chars[4] = (char)(chars[6] ^ 0x000B);
                chars[16] = (char)(chars[5] ^ 0x0000);
                chars[2] = (char)(chars[16] ^ 0x001B);
                chars[3] = (char)(chars[20] ^ 0x001C);
                chars[11] = (char)(chars[3] ^ 0x0010);
                chars[8] = (char)(chars[10] ^ 0x004F);
                chars[14] = (char)(chars[17] ^ 0x004E);
                chars[22] = (char)(chars[2] ^ 0x001B);
                chars[21] = (char)(chars[1] ^ 0x0010);
                chars[19] = (char)(chars[1] ^ 0x001B);
                chars[12] = (char)(chars[2] ^ 0x001C);
                chars[18] = (char)(chars[5] ^ 0x0011);
                chars[0] = (char)(chars[4] ^ 0x004E);
                chars[7] = (char)(chars[16] ^ 0x0006);
                chars[13] = (char)(chars[2] ^ 0x004F);
                chars[9] = (char)(chars[12] ^ 0x0017);
                chars[15] = (char)(chars[12] ^ 0x001C);
                String str = new String(chars);

                StringBuilder sb = new StringBuilder( str.length());
                char[] chars2 = new char[str.length()];
                str.getChars(0, chars2.length, chars2, 0);
                n1_2.f(tagStr.intern(),
                        String.valueOf(logName).concat(sb.append( chars2, 0, chars2.length ).toString()));
            }

            // Runs for both branches; releaseWakeLock() returns at once when no reference is held.
            releaseWakeLock(0);
        }
    }

    /**
     * Takes effect at the next releaseWakeLock(); references already counted are kept.
     */
    public void setReferenceCounted(final boolean value) {
        synchronized (lock) {
            referenceCounted = value;
        }
    }

    /**
     * Returns null for both settings: TextUtils.isEmpty(null) is true, so the first branch also
     * yields null and the tag argument is never returned.
     */
    public final String getTrackingInfo(String tag)
    {
        if (referenceCounted)
        {
            return !TextUtils.isEmpty(null) ? tag : null;
        }
        else
        {
            return null;
        }
    }

    /**
     * Called with lock held, from releaseWakeLock() and the timeout task. An empty set returns at
     * once; otherwise the entries are copied to a list and the set is cleared before the first
     * entry is handed to c0_2.a.
     */
    public final void runPendingReleases()
    {
        if (pendingReleases.isEmpty())
        {
            return;
        }

        // Copying first lets the set be cleared before anything after it can throw, so the same
        // entries are not met again.
        final List<String> currentReleases = new ArrayList<>(pendingReleases);

        // Clear the local set before going through the queued entries.
        pendingReleases.clear();

        if (currentReleases.size() > 0)
        {
            // Any queued entry ends in an exception here.
            c0_2.a(currentReleases.get(0));
            throw null;
        }
    }

    /**
     * The caller may or may not already hold lock; the nested synchronized block re-enters it.
     * With reference counting one call removes one reference; without it one call clears them all.
     */
    public final void releaseWakeLock(final int flags)
    {
        synchronized (lock) {
            if (!isHeld())
            {
                // Clearly it's not held; either this is a second release, or
                // something's called release before acquire() and makes our counts
                // all wonky. Either way, ignore the call and return.
                return;
            }

            // Reference counted: drop one reference; otherwise drop all of them at once.
            if (this.referenceCounted) {
                --referenceCount;
                if (referenceCount > 0)
                {
                    // We are still being held by something else; don't release yet.
                    return;
                }
            }
            else
            {
                referenceCount = 0;
            }

            // Process pending releases first.
            runPendingReleases();

            // Every counter is zeroed and the map emptied, so the next acquire() starts a fresh
            // count for each key.
            for ( AppContextHolder holder : counters.values() )
            {
                holder.count = 0;
            }
            this.counters.clear();
            // Resetting releaseDeadline to 0 makes the next acquire() schedule a new timeout,
            // since any deadline it computes from a clock reading of zero or more is greater than
            // 0.
            if (timeoutTask != null)
            {
                timeoutTask.cancel(false);
                timeoutTask = null;
                releaseDeadline = 0;
            }
            // Back to zero, in line with its meaning of acquires since the last full release.
            acquireCount = 0;

            // Actually release the wake lock.
            if (wakeLock.isHeld()) {
                try {
                    this.wakeLock.release();
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException is logged; any subclass is rethrown.
                    if (!e.getClass().equals(RuntimeException.class)) {
                        throw e;
                    }

                    // Tag and message suffix for the caught exception, from the seeds in logTag[4]
                    // and chars[12]; the exception itself goes to n1_2.e as a third argument.
                    char[] logTag = new char[8];
                    logTag[4] = (char)(0x5B18 ^ 0x5B54);
                    logTag[0] = (char)(logTag[4] ^ 0x001B);
                    logTag[3] = (char)(logTag[4] ^ 0x0029);
                    logTag[7] = (char)(logTag[3] ^ 0x000E);
                    logTag[5] = (char)(logTag[7] ^ 0x0004);
                    logTag[1] = (char)(logTag[0] ^ 0x0036);
                    logTag[2] = (char)(logTag[1] ^ 0x000A);
                    logTag[6] = (char)(logTag[7] ^ 0x0008);
                    String tagStr = new String(logTag);

                    char[] chars = new char[19];
                    chars[12] = (char)(0xFFFFFD06 ^ 0xFFFFFD63);
                    chars[13] = (char)(chars[12] ^ 0x0009);
                    chars[2] = (char)(chars[12] ^ 0x0004);
                    chars[1] = (char)(chars[13] ^ 0x000A);
                    chars[4] = (char)(chars[1] ^ 0x000A);
                    chars[16] = (char)(chars[4] ^ 0x001F);
                    chars[14] = (char)(chars[2] ^ 0x0004);
                    chars[0] = (char)(chars[12] ^ 0x0045);
                    chars[18] = (char)(chars[13] ^ 0x004D);
                    chars[9] = (char)(chars[14] ^ 0x000A);
                    chars[10] = (char)(chars[13] ^ 0x004C);
                    chars[3] = (char)(chars[14] ^ 0x000C);
                    chars[17] = (char)(chars[0] ^ 0x0045);
                    chars[8] = (char)(chars[18] ^ 0x0055);
                    chars[7] = (char)(chars[18] ^ 0x0001);
                    chars[15] = (char)(chars[2] ^ 0x0000);
                    chars[11] = (char)(chars[18] ^ 0x0053);
                    chars[5] = (char)(chars[13] ^ 0x0009);
                    chars[6] = (char)(chars[9] ^ 0x000B);
                    String str = new String(chars);

                    StringBuilder sb = new StringBuilder( str.length());
                    char[] chars2 = new char[str.length()];
                    str.getChars(0, chars2.length, chars2, 0);

                    n1_2.e(tagStr.intern(),
                            String.valueOf(logName).concat(sb.append( chars2, 0, chars2.length ).toString()), e);
                } finally {
                    // In this branch the tracker is cleared whether the platform release
                    // succeeded, was reported or was rethrown; the else branch leaves it set.
                    if (tracker != null) {
                        tracker = null;
                    }
                }
            }
            else
            {
                // The counts said held but the platform lock was not: only a message goes to
                // n1_2.d, built from the seeds in logTag[5] and chars3[10].
                char[] logTag = new char[8];
                logTag[5] = (char)(0x0D30 ^ 0x0D5F);
                logTag[3] = (char)(logTag[5] ^ 0x000A);
                logTag[1] = (char)(logTag[5] ^ 0x000E);
                logTag[7] = (char)(logTag[3] ^ 0x000E);
                logTag[6] = (char)(logTag[5] ^ 0x000C);
                logTag[2] = (char)(logTag[7] ^ 0x0000);
                logTag[0] = (char)(logTag[1] ^ 0x0036);
                logTag[4] = (char)(logTag[1] ^ 0x002D);
                String tagStr = new String(logTag);

                char[] chars3 = new char[16];
                chars3[10] = (char)(0x06F3 ^ 0x06D3);
                chars3[9] = (char)(chars3[10] ^ 0x0045);
                chars3[6] = (char)(chars3[10] ^ 0x0044);
                chars3[7] = (char)(chars3[6] ^ 0x0044);
                chars3[12] = (char)(chars3[10] ^ 0x0045);
                chars3[5] = (char)(chars3[7] ^ 0x004C);
                chars3[14] = (char)(chars3[7] ^ 0x0044);
                chars3[11] = (char)(chars3[6] ^ 0x000C);
                chars3[8] = (char)(chars3[11] ^ 0x000A);
                chars3[0] = (char)(chars3[6] ^ 0x0044);
                chars3[4] = (char)(chars3[8] ^ 0x0017);
                chars3[2] = (char)(chars3[8] ^ 0x000A);
                chars3[3] = (char)(chars3[2] ^ 0x0007);
                chars3[15] = (char)(chars3[0] ^ 0x0001);
                chars3[13] = (char)(chars3[3] ^ 0x0003);
                chars3[1] = (char)(chars3[2] ^ 0x001B);
                String str3 = new String(chars3);

                StringBuilder sb2 = new StringBuilder( str3.length());
                char[] chars4 = new char[str3.length()];
                str3.getChars(0, chars4.length, chars4, 0);
                n1_2.d(tagStr.intern(),
                        String.valueOf(logName).concat(sb2.append( chars4, 0, chars4.length ).toString()));
            }
        }
    }

}
