/*
 * Arranges delayed wake-ups for the app, either as a JobScheduler job on API 24 and later or as an
 * inexact repeating AlarmManager alarm on older versions, with a separate in-process delayed task
 * for short delays. `schedule` first calls `cancelAll`, then registers the new work. `cancelAll`
 * and `onInitialize` both clear the alarm through `createPendingIntent` and the job through the
 * stable ID from `getJobId`. The alarm manager, the lazily created fallback task and the cached
 * job ID are shared across calls, and every string passed to the platform is built at run time
 * from XOR chains.
 */
package app.strings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.PersistableBundle;

import com.google.android.gms.internal.measurement.zzct;
import com.google.android.gms.internal.measurement.zzcw;

import java.util.Objects;

/**
 * Schedules through up to three channels: the platform alarm, the platform job and an Alignment
 * task. Each public operation starts from a cleared state so the channels never stack up
 * duplicates.
 */
public final class Connector extends Utils {
    /**
     * Looked up once when the object is built and may be null if the service lookup fails, which
     * is why every use below checks it first.
     */
    public final AlarmManager alarmManager;
    /**
     * Created lazily by getAlignment and reused, so isPending, scheduleDelayed and cancel all act
     * on the same instance.
     */
    public Alignment fallbackScheduler;
    /**
     * Null until getJobId first runs, then holds the hash it computed so later calls skip
     * rebuilding the string.
     */
    public Integer cachedJobId;

    /**
     * Requires a decoder for the Utils base class; the context it exposes is read before the
     * system service is requested.
     */
    public Connector(final StringDecoder decoder) {
        super(decoder);
        Context context = getContext();
        // Each character is derived from an earlier one by XOR, so the assignments must run in
        // this order; only the first one uses literal constants.
        char[] cs = new char[5];
        cs[1] = (char) (0x37ad ^ 0x37c1);
        cs[3] = (char) (cs[1] ^ 0x1e);
        cs[2] = (char) (cs[1] ^ 0xd);
        cs[4] = (char) (cs[1] ^ 1);
        cs[0] = (char) (cs[4] ^ 0xc);
        // The service name is interned before the lookup, and the result is cast without a type
        // check, so the name must resolve to the alarm service.
        this.alarmManager = (AlarmManager) context.getSystemService(new String(cs).intern());
    }

    // Builds an encoded string from the given seed.
    private char[] intentClassChars(int seed) {
        // Only the first assignment uses the seed; every later element is XORed from an element
        // assigned earlier, so each character equals the seed XORed with a fixed constant,
        // truncated to a char. Changing the seed changes every character. Reordering the
        // statements would read elements that are still zero. The array length of 57 fixes the
        // string length.
        char[] chars = new char[0X39];
        chars[0X2A] = (char) (seed ^ 0XFFFFBAD9);
        chars[0X23] = (char) (chars[0X2A] ^ 0X34);
        chars[0X32] = (char) (chars[0X2A] ^ 0X10);
        chars[0X10] = (char) (chars[0X23] ^ 0X28);
        chars[0X15] = (char) (chars[0X10] ^ 0X1A);
        chars[0X33] = (char) (chars[0X32] ^ 0X6);
        chars[0X2C] = (char) (chars[0X23] ^ 0X24);
        chars[0X31] = (char) (chars[0X33] ^ 0X31);
        chars[0X25] = (char) (chars[0X23] ^ 0X31);
        chars[0X12] = (char) (chars[0X2C] ^ 0X4B);
        chars[0X36] = (char) (chars[0X15] ^ 5);
        chars[0X27] = (char) (chars[0X31] ^ 0X37);
        chars[0X28] = (char) (chars[0X10] ^ 8);
        chars[0X2] = (char) (chars[0X27] ^ 0X8);
        chars[0XC] = (char) (chars[0X33] ^ 0XD);
        chars[0X14] = (char) (chars[0X32] ^ 8);
        chars[0X29] = (char) (chars[0X10] ^ 0X1A);
        chars[0X1F] = (char) (chars[0X32] ^ 0X0);
        chars[0X7] = (char) (chars[0X27] ^ 0X2);
        chars[0XD] = (char) (chars[0X12] ^ 0X4A);
        chars[0X2E] = (char) (chars[0X1F] ^ 0X0);
        chars[0XB] = (char) (chars[0XC] ^ 0XF);
        chars[0XE] = (char) (chars[0X25] ^ 0X2);
        chars[0X2D] = (char) (chars[0XB] ^ 0XC);
        chars[0X1D] = (char) (chars[0X33] ^ 0X6);
        chars[0X13] = (char) (chars[0X7] ^ 0X0);
        chars[0X2B] = (char) (chars[0XB] ^ 0X13);
        chars[0X34] = (char) (chars[0X1D] ^ 0X0);
        chars[0X24] = (char) (chars[0X31] ^ 0X22);
        chars[0X37] = (char) (chars[0X25] ^ 0X15);
        chars[0X11] = (char) (chars[0X13] ^ 0X3);
        chars[0XF] = (char) (chars[0XC] ^ 0X1);
        chars[0X19] = (char) (chars[0X32] ^ 0X4);
        chars[0X18] = (char) (chars[0X2B] ^ 0X17);
        chars[0X1A] = (char) (chars[0X37] ^ 0X16);
        chars[0X1E] = (char) (chars[0X2C] ^ 0X8);
        chars[0X1B] = (char) (chars[0X15] ^ 0X6);
        chars[0X2F] = (char) (chars[0X23] ^ 0X2F);
        chars[0X26] = (char) (chars[0X7] ^ 0X2A);
        chars[0X16] = (char) (chars[0X1E] ^ 0X43);
        chars[0X4] = (char) (chars[0XF] ^ 0X8);
        chars[0X5] = (char) (chars[0XE] ^ 0X1D);
        chars[0X8] = (char) (chars[0X1A] ^ 0X1F);
        chars[0X9] = (char) (chars[0X27] ^ 0X0);
        chars[0X6] = (char) (chars[0X1D] ^ 0XA);
        chars[0X3] = (char) (chars[0X12] ^ 0X0);
        chars[0X1] = (char) (chars[0X31] ^ 0X3D);
        chars[0X30] = (char) (chars[0X12] ^ 0X5A);
        chars[0X35] = (char) (chars[0X7] ^ 0XE);
        chars[0X38] = (char) (chars[0X3] ^ 0X5C);
        chars[0X0] = (char) (chars[0XC] ^ 0XD);
        chars[0X22] = (char) (chars[0X36] ^ 0X58);
        chars[0X17] = (char) (chars[0X2B] ^ 0X1F);
        chars[0XA] = (char) (chars[0X6] ^ 0X41);
        chars[0x20] = (char) (chars[0x1F] ^ 0xB);
        chars[0x21] = (char) (chars[0x28] ^ 0x15);
        chars[0x1C] = (char) (chars[0x31] ^ 0x20);
        return chars;
    }

    // Builds an encoded string from the given seed.
    private char[] actionChars(int seed) {
        // Same scheme as the other builders: the seed enters only through the first element, and
        // each later element reads one already set. The result is a 41-character array that
        // createPendingIntent uses as the intent action.
        char[] chars = new char[0X29];
        chars[0X1] = (char) (seed ^ 0X6E54);
        chars[0X6] = (char) (chars[0X1] ^ 0X0);
        chars[0X18] = (char) (chars[0X1] ^ 0XA);
        chars[0XA] = (char) (chars[0X1] ^ 0X41);
        chars[0X1D] = (char) (chars[0XA] ^ 0X4B);
        chars[0X27] = (char) (chars[0X1] ^ 0X2E);
        chars[0X1A] = (char) (chars[0X1D] ^ 0X16);
        chars[0X11] = (char) (chars[0X18] ^ 0X1);
        chars[0X1C] = (char) (chars[0X1A] ^ 0X1);
        chars[0X20] = (char) (chars[0X6] ^ 0X1);
        chars[0X1B] = (char) (chars[0X1A] ^ 0X6);
        chars[0X9] = (char) (chars[0X1C] ^ 0X17);
        chars[0xC] = (char) (chars[0X1D] ^ 0XB);
        chars[0x12] = (char) (chars[0X18] ^ 0X4B);
        chars[0XB] = (char) (chars[0XA] ^ 0X4F);
        chars[0x28] = (char) (chars[0X11] ^ 0X20);
        chars[0X15] = (char) (chars[0x28] ^ 0X37);
        chars[0X0] = (char) (chars[0XB] ^ 0X2);
        chars[0x13] = (char) (chars[0x12] ^ 0X49);
        chars[0X16] = (char) (chars[0XA] ^ 0X0);
        chars[0XE] = (char) (chars[0XB] ^ 0X13);
        chars[0x14] = (char) (chars[0X20] ^ 0X3);
        chars[0X17] = (char) (chars[0X15] ^ 0X1E);
        chars[0x25] = (char) (chars[0X17] ^ 0X21);
        chars[0x19] = (char) (chars[0x12] ^ 0X4F);
        chars[0X7] = (char) (chars[0XB] ^ 0X6);
        chars[0X22] = (char) (chars[0X1C] ^ 0X5C);
        chars[0x26] = (char) (chars[0X1D] ^ 0X2A);
        chars[0x24] = (char) (chars[0XB] ^ 0X31);
        chars[0X4] = (char) (chars[0x19] ^ 0X6);
        chars[0X2] = (char) (chars[0X11] ^ 0X9);
        chars[0x21] = (char) (chars[0x24] ^ 0X24);
        chars[0X5] = (char) (chars[0x13] ^ 0X8);
        chars[0XD] = (char) (chars[0X2] ^ 0X9);
        chars[0X3] = (char) (chars[0XD] ^ 0X4A);
        chars[0XF] = (char) (chars[0x19] ^ 0XE);
        chars[0X8] = (char) (chars[0X2] ^ 0X1);
        chars[0x1E] = (char) (chars[0X1D] ^ 0X8);
        chars[0x10] = (char) (chars[0XE] ^ 0X1B);
        chars[0x23] = (char) (chars[0X18] ^ 0X30);
        chars[0x1F] = (char) (chars[0x4] ^ 0X2);
        return chars;
    }

    // Builds an encoded string from the given seed.
    private char[] jobServiceClassChars(int seed) {
        // Seeded chain producing a 59-character array, which schedule wraps in a ComponentName as
        // the class name of the job's service.
        char[] chars = new char[0X3B];
        chars[0X13] = (char) (seed ^ 0XFFFFC378);
        chars[0X12] = (char) (chars[0X13] ^ 0X49);
        chars[0X11] = (char) (chars[0X12] ^ 0X4A);
        chars[0X9] = (char) (chars[0X13] ^ 0X2);
        chars[0X24] = (char) (chars[0X13] ^ 0X17);
        chars[0X14] = (char) (chars[0X12] ^ 0X43);
        chars[0XC] = (char) (chars[0X14] ^ 0X3);
        chars[0X2F] = (char) (chars[0XC] ^ 0X0);
        chars[0X26] = (char) (chars[0X9] ^ 0X28);
        chars[0XA] = (char) (chars[0XC] ^ 0X40);
        chars[0XF] = (char) (chars[0X11] ^ 0XB);
        chars[0X3A] = (char) (chars[0XA] ^ 0X4B);
        chars[0X2E] = (char) (chars[0X14] ^ 0X8);
        chars[0X25] = (char) (chars[0X9] ^ 0X15);
        chars[0x2A] = (char) (chars[0X2E] ^ 0X10);
        chars[0X8] = (char) (chars[0X12] ^ 0X42);
        chars[0X31] = (char) (chars[0X2E] ^ 0X2F);
        chars[0X39] = (char) (chars[0X2F] ^ 0XD);
        chars[0X1A] = (char) (chars[0XC] ^ 0X1D);
        chars[0X19] = (char) (chars[0X2F] ^ 0XF);
        chars[0X7] = (char) (chars[0X9] ^ 0X2);
        chars[0X1] = (char) (chars[0X24] ^ 0X1F);
        chars[0X1F] = (char) (chars[0X31] ^ 0X2F);
        chars[0x23] = (char) (chars[0X3A] ^ 0X24);
        chars[0X30] = (char) (chars[0X9] ^ 0X11);
        chars[0X2D] = (char) (chars[0X11] ^ 0X9);
        chars[0x32] = (char) (chars[0X9] ^ 0XA);
        chars[0X2] = (char) (chars[0X13] ^ 0XA);
        chars[0X5] = (char) (chars[0XF] ^ 0X0);
        chars[0X2B] = (char) (chars[0X2D] ^ 0X1F);
        chars[0X20] = (char) (chars[0X31] ^ 0X24);
        chars[0X4] = (char) (chars[0X9] ^ 0X2);
        chars[0XE] = (char) (chars[0x23] ^ 0X33);
        chars[0X38] = (char) (chars[0x32] ^ 0X6);
        chars[0X28] = (char) (chars[0X1F] ^ 0X4);
        chars[0X1E] = (char) (chars[0XC] ^ 0X3);
        chars[0X21] = (char) (chars[0X19] ^ 0X15);
        chars[0X1C] = (char) (chars[0X2D] ^ 0X1F);
        chars[0X34] = (char) (chars[0XF] ^ 0X3C);
        chars[0X33] = (char) (chars[0X11] ^ 0X6);
        chars[0X6] = (char) (chars[0X4] ^ 0X8);
        chars[0X36] = (char) (chars[0XC] ^ 0X1C);
        chars[0X3] = (char) (chars[0X3A] ^ 0X4B);
        chars[0X10] = (char) (chars[0X1F] ^ 0XC);
        chars[0XD] = (char) (chars[0x20] ^ 0XA);
        chars[0X37] = (char) (chars[0x39] ^ 0x15);
        chars[0X15] = (char) (chars[0X12] ^ 0X5D);
        chars[0XB] = (char) (chars[0X2E] ^ 0x4);
        chars[0X17] = (char) (chars[0x32] ^ 0x2);
        chars[0X22] = (char) (chars[0X37] ^ 0X58);
        chars[0x18] = (char) (chars[0X5] ^ 0XA);
        chars[0X0] = (char) (chars[0x18] ^ 0X6);
        chars[0X1D] = (char) (chars[0x10] ^ 0XC);
        chars[0x1B] = (char) (chars[0x21] ^ 0X1);
        chars[0X27] = (char) (chars[0X9] ^ 0x0);
        chars[0x2C] = (char) (chars[0XF] ^ 0XA);
        chars[0X35] = (char) (chars[0XC] ^ 0XB);
        chars[0X29] = (char) (chars[0XA] ^ 0X5D);
        chars[0X16] = (char) (chars[0X25] ^ 0x5E);
        return chars;
    }

    // Builds an encoded string from the given seed.
    private char[] extraValueChars(int seed) {
        // Seeded chain producing a 41-character array; schedule stores it as the only value in the
        // job's extras bundle.
        char[] chars = new char[0X29];
        chars[0X19] = (char) (seed ^ 0X703E);
        chars[0X9] = (char) (chars[0X19] ^ 0X4);
        chars[0X1F] = (char) (chars[0X19] ^ 0X4);
        chars[0X6] = (char) (chars[0X19] ^ 0XE);
        chars[0XF] = (char) (chars[0X9] ^ 0XA);
        chars[0X15] = (char) (chars[0X19] ^ 0X12);
        chars[0x1E] = (char) (chars[0X6] ^ 0X2);
        chars[0XB] = (char) (chars[0X19] ^ 0x0);
        chars[0XC] = (char) (chars[0X1F] ^ 0XB);
        chars[0x21] = (char) (chars[0X1F] ^ 0X11);
        chars[0x23] = (char) (chars[0XB] ^ 0x34);
        chars[0X1A] = (char) (chars[0X1F] ^ 0X16);
        chars[0X13] = (char) (chars[0XB] ^ 0X6);
        chars[0X2] = (char) (chars[0x21] ^ 0X19);
        chars[0X8] = (char) (chars[0X9] ^ 0X9);
        chars[0X4] = (char) (chars[0X15] ^ 0X14);
        chars[0X3] = (char) (chars[0X13] ^ 0X49);
        chars[0x22] = (char) (chars[0XF] ^ 0X41);
        chars[0X27] = (char) (chars[0X4] ^ 0X26);
        chars[0X10] = (char) (chars[0x23] ^ 0X3C);
        chars[0xE] = (char) (chars[0X27] ^ 0X33);
        chars[0X1] = (char) (chars[0x22] ^ 0X41);
        chars[0X5] = (char) (chars[0X6] ^ 0X0);
        chars[0X1B] = (char) (chars[0X1] ^ 0X1A);
        chars[0x18] = (char) (chars[0X8] ^ 0X9);
        chars[0x1C] = (char) (chars[0XF] ^ 0X1D);
        chars[0X0] = (char) (chars[0XC] ^ 0XD);
        chars[0X16] = (char) (chars[0X15] ^ 0X5D);
        chars[0xA] = (char) (chars[0x23] ^ 0X7B);
        chars[0X7] = (char) (chars[0x23] ^ 0X32);
        chars[0X12] = (char) (chars[0X3] ^ 0X0);
        chars[0x20] = (char) (chars[0x10] ^ 0X7);
        chars[0x14] = (char) (chars[0X12] ^ 0X43);
        chars[0x26] = (char) (chars[0XF] ^ 0X20);
        chars[0x25] = (char) (chars[0x18] ^ 0X29);
        chars[0X11] = (char) (chars[0XF] ^ 0XB);
        chars[0X17] = (char) (chars[0x20] ^ 0X3);
        chars[0x24] = (char) (chars[0x26] ^ 0X1F);
        chars[0XD] = (char) (chars[0X11] ^ 0X0);
        chars[0x28] = (char) (chars[0X12] ^ 0X6A);
        chars[0X1D] = (char) (chars[0X19] ^ 0X4);
        return chars;
    }

    // Builds an encoded string from the given seed.
    private char[] jobTagChars(int seed) {
        // Seeded chain producing a 22-character array, which schedule passes as the tag argument
        // of the job submission.
        char[] chars = new char[0X16];
        chars[0X5] = (char) (seed ^ 0X452A);
        chars[0XF] = (char) (chars[0X5] ^ 0X0);
        chars[0X15] = (char) (chars[0X5] ^ 0X1C);
        chars[0XB] = (char) (chars[0XF] ^ 0XE);
        chars[0X7] = (char) (chars[0XB] ^ 0X6);
        chars[0X6] = (char) (chars[0XF] ^ 0X0);
        chars[0XD] = (char) (chars[0X5] ^ 0XB);
        chars[0X9] = (char) (chars[0X5] ^ 0XA);
        chars[0XE] = (char) (chars[0X15] ^ 0X1);
        chars[0XA] = (char) (chars[0XB] ^ 0X4F);
        chars[0X12] = (char) (chars[0X9] ^ 0X4B);
        chars[0X11] = (char) (chars[0X15] ^ 0X17);
        chars[0X2] = (char) (chars[0X9] ^ 0X8);
        chars[0x0] = (char) (chars[0XE] ^ 0X11);
        chars[0X10] = (char) (chars[0X2] ^ 0X4);
        chars[0X8] = (char) (chars[0XD] ^ 0X8);
        chars[0XC] = (char) (chars[0X6] ^ 0X1);
        chars[0x1] = (char) (chars[0XF] ^ 0X0);
        chars[0X4] = (char) (chars[0X11] ^ 0X3);
        chars[0X3] = (char) (chars[0XB] ^ 0X4F);
        chars[0X13] = (char) (chars[0XC] ^ 0X9);
        chars[0x14] = (char) (chars[0X5] ^ 0X2);
        return chars;
    }

    /**
     * Builds a fresh PendingIntent each call. Android matches pending intents by their intent's
     * component and action plus the request code, so the intent built here for cancelAll and
     * onInitialize matches the one registered by schedule.
     */
    public final PendingIntent createPendingIntent() {
        Context context = getContext();
        // Request code 0 and the same computed class name and action are used on every call;
        // changing any of them would stop cancel from finding an alarm registered earlier.
        return zzct.zza(context, 0, new Intent().setClassName(context, new String(intentClassChars(998737219 + 609432904 + 33)).intern()).setAction(new String(actionChars(60 - 555196222 ^ 0xa0af0ec5)).intern()), zzct.zza);
    }

    /**
     * Returns the same ID for the whole process lifetime and, because String.hashCode is defined
     * by the language, the same ID after a restart for an unchanged package name, which lets
     * cancelJob remove a job submitted by an earlier run.
     */
    public final int getJobId() {
        // The check is on the boxed field, so the ID is computed on the first call only, including
        // when the hash happens to be 0.
        if (Objects.isNull(this.cachedJobId)) {
            String packageName = getContext().getPackageName();
            char[] cs = new char[11];
            cs[6] = (char) (0xffffac17 ^ 0xffffac72);
            cs[4] = (char) (cs[6] ^ 0x10);
            cs[0] = (char) (cs[4] ^ 0x18);
            cs[7] = (char) (cs[0] ^ 0);
            cs[9] = (char) (cs[0] ^ 3);
            cs[8] = (char) (cs[7] ^ 8);
            cs[1] = (char) (cs[9] ^ 0xb);
            cs[3] = (char) (cs[8] ^ 0x16);
            cs[2] = (char) (cs[4] ^ 0x14);
            cs[10] = (char) (cs[6] ^ 0x11);
            cs[5] = (char) (cs[4] ^ 7);
            // The job ID is the hash of a fixed prefix followed by the package name, so apps with
            // different package names get different IDs from the same code.
            this.cachedJobId = new StringBuilder(new String(cs).intern()).append(packageName).toString().hashCode();
        }
        // Unboxes the cached value; the field is non-null here because the branch above sets it.
        return this.cachedJobId;
    }

    /**
     * Clears all three channels: the alarm, the fallback task and, on API 24 and later, the job.
     * schedule calls this before registering new work so that earlier work never overlaps it.
     */
    public final void cancelAll() {
        // The thread check runs before any cancellation, so a call from the wrong thread does
        // whatever checkThread does before anything is changed.
        this.checkThread();
        char[] cs = new char[19];
        cs[14] = (char) (0xffffe49d ^ 0xffffe4ed);
        cs[17] = (char) (cs[14] ^ 0x11);
        cs[7] = (char) (cs[14] ^ 5);
        cs[16] = (char) (cs[17] ^ 0xe);
        cs[18] = (char) (cs[7] ^ 0x11);
        cs[6] = (char) (cs[16] ^ 0xb);
        cs[13] = (char) (cs[6] ^ 0x11);
        cs[2] = (char) (cs[7] ^ 6);
        cs[12] = (char) (cs[18] ^ 0x44);
        cs[1] = (char) (cs[14] ^ 0x1e);
        cs[9] = (char) (cs[18] ^ 0xd);
        cs[11] = (char) (cs[14] ^ 0x17);
        cs[10] = (char) (cs[17] ^ 0xf);
        cs[4] = (char) (cs[2] ^ 0x1b);
        cs[3] = (char) (cs[14] ^ 0x13);
        cs[15] = (char) (cs[14] ^ 0x1c);
        cs[0] = (char) (cs[14] ^ 0x25);
        cs[8] = (char) (cs[16] ^ 3);
        cs[5] = (char) (cs[18] ^ 1);
        this.getLogger().debugLogger().log(new String(cs).intern());
        // Skipped when the alarm service was unavailable at construction.
        if (!Objects.isNull(this.alarmManager)) {
            this.alarmManager.cancel(this.createPendingIntent());
        }
        // getAlignment creates the fallback task if it does not exist yet, so this cancel may act
        // on a newly made, idle instance.
        this.getAlignment().cancel();
        // JobScheduler work is only ever submitted on API 24 and later, so older versions have no
        // job to cancel.
        if (Build.VERSION.SDK_INT >= 24) {
            this.cancelJob();
        }
    }

    /**
     * Lazily creates the fallback task, bound to this scheduler and the application context, and
     * returns the same instance afterwards.
     */
    public final Alignment getAlignment() {
        if (Objects.isNull(this.fallbackScheduler)) {
            this.fallbackScheduler = new ScheduledTask(this, this.context.getAppContext());
        }
        return this.fallbackScheduler;
    }

    /**
     * Takes a delay j and arranges for work to run after it. The two availability checks only log
     * warnings and never stop scheduling. Everything previously scheduled is cancelled, then the
     * short-delay fallback is armed if it applies, and finally either the job or the alarm is
     * registered. The fallback and the platform job or alarm can both be active at once.
     */
    public final void schedule(final long j) {
        // Same thread check as cancelAll, which runs again inside cancelAll below.
        this.checkThread();
        Context context = getContext();
        // A missing component produces a warning, but scheduling continues.
        if (!FeatureFlags.isComponentAvailable(context)) {
            char[] cs = new char[31];
            cs[6] = (char) (0xfffff01e ^ 0xfffff07b);
            cs[9] = (char) (cs[6] ^ 0xb);
            cs[26] = (char) (cs[6] ^ 4);
            cs[7] = (char) (cs[26] ^ 0x13);
            cs[24] = (char) (cs[6] ^ 0);
            cs[13] = (char) (cs[24] ^ 0x17);
            cs[3] = (char) (cs[6] ^ 0);
            cs[4] = (char) (cs[3] ^ 0xc);
            cs[5] = (char) (cs[7] ^ 4);
            cs[23] = (char) (cs[13] ^ 0x5d);
            cs[1] = (char) (cs[26] ^ 4);
            cs[8] = (char) (cs[13] ^ 0x52);
            cs[18] = (char) (cs[7] ^ 6);
            cs[25] = (char) (cs[8] ^ 0x4e);
            cs[22] = (char) (cs[18] ^ 0x10);
            cs[29] = (char) (cs[1] ^ 0);
            cs[14] = (char) (cs[22] ^ 1);
            cs[0] = (char) (cs[3] ^ 0x37);
            cs[15] = (char) (cs[23] ^ 0x48);
            cs[21] = (char) (cs[4] ^ 0xc);
            cs[27] = (char) (cs[6] ^ 7);
            cs[30] = (char) (cs[14] ^ 1);
            cs[28] = (char) (cs[15] ^ 0xb);
            cs[17] = (char) (cs[29] ^ 0x16);
            cs[11] = (char) (cs[28] ^ 0x18);
            cs[20] = (char) (cs[17] ^ 1);
            cs[16] = (char) (cs[23] ^ 0x46);
            cs[2] = (char) (cs[22] ^ 7);
            cs[19] = (char) (cs[20] ^ 0x17);
            cs[10] = (char) (cs[29] ^ 0xa);
            cs[12] = (char) (cs[10] ^ 0x4f);
            this.getLogger().warning().log(new String(cs).intern());
        }
        // The false argument is passed as a default to the enabled check; a disabled result again
        // only logs.
        if (!FeatureFlags.isComponentEnabled(context, false)) {
            char[] cs = new char[30];
            cs[2] = (char) (0x50f8 ^ 0x508a);
            cs[8] = (char) (cs[2] ^ 0x1c);
            cs[10] = (char) (cs[8] ^ 0x1a);
            cs[17] = (char) (cs[10] ^ 0);
            cs[29] = (char) (cs[10] ^ 0x10);
            cs[0] = (char) (cs[17] ^ 0x27);
            cs[7] = (char) (cs[8] ^ 0x4e);
            cs[26] = (char) (cs[2] ^ 0x10);
            cs[6] = (char) (cs[29] ^ 1);
            cs[11] = (char) (cs[6] ^ 0x45);
            cs[13] = (char) (cs[0] ^ 0x36);
            cs[22] = (char) (cs[7] ^ 0xf);
            cs[19] = (char) (cs[10] ^ 6);
            cs[3] = (char) (cs[22] ^ 0x59);
            cs[18] = (char) (cs[8] ^ 0xb);
            cs[28] = (char) (cs[18] ^ 0);
            cs[23] = (char) (cs[18] ^ 0);
            cs[9] = (char) (cs[18] ^ 0xa);
            cs[12] = (char) (cs[2] ^ 0);
            cs[27] = (char) (cs[6] ^ 9);
            cs[4] = (char) (cs[6] ^ 0xc);
            cs[20] = (char) (cs[0] ^ 0x36);
            cs[16] = (char) (cs[22] ^ 0x5c);
            cs[21] = (char) (cs[22] ^ 0x4b);
            cs[5] = (char) (cs[9] ^ 0xc);
            cs[1] = (char) (cs[13] ^ 0);
            cs[25] = (char) (cs[2] ^ 0x13);
            cs[14] = (char) (cs[1] ^ 2);
            cs[15] = (char) (cs[3] ^ 0x1f);
            cs[24] = (char) (cs[15] ^ 7);
            this.getLogger().warning().log(new String(cs).intern());
        }
        // Clears the old alarm, fallback task and job first, so each call to schedule replaces the
        // earlier schedule rather than adding to it.
        this.cancelAll();
        char[] cs = new char[25];
        cs[19] = (char) (0x6604 ^ 0x6669);
        cs[17] = (char) (cs[19] ^ 0x41);
        cs[0] = (char) (cs[19] ^ 0x3e);
        cs[10] = (char) (cs[19] ^ 0x4d);
        cs[3] = (char) (cs[0] ^ 0x36);
        cs[21] = (char) (cs[3] ^ 9);
        cs[8] = (char) (cs[3] ^ 0xb);
        cs[15] = (char) (cs[3] ^ 4);
        cs[20] = (char) (cs[19] ^ 4);
        cs[9] = (char) (cs[20] ^ 0xe);
        cs[5] = (char) (cs[19] ^ 0x18);
        cs[7] = (char) (cs[20] ^ 0);
        cs[4] = (char) (cs[9] ^ 3);
        cs[22] = (char) (cs[17] ^ 0x40);
        cs[13] = (char) (cs[19] ^ 1);
        cs[2] = (char) (cs[17] ^ 0x44);
        cs[11] = (char) (cs[20] ^ 0x1c);
        cs[24] = (char) (cs[3] ^ 0x16);
        cs[12] = (char) (cs[24] ^ 3);
        cs[16] = (char) (cs[20] ^ 0xd);
        cs[23] = (char) (cs[11] ^ 0x1c);
        cs[14] = (char) (cs[11] ^ 0x1a);
        cs[1] = (char) (cs[10] ^ 0x43);
        cs[18] = (char) (cs[16] ^ 0x44);
        cs[6] = (char) (cs[3] ^ 9);
        // Logs the requested delay with the message so it can be read from the debug output.
        this.getLogger().debugLogger().logWith(new String(cs).intern(), j);
        // Absolute first trigger time for the alarm path only. The job path uses the relative
        // delay j directly.
        long j2 = this.getClock().now() + j;
        // The threshold is clamped to at least 0, so a negative configured value cannot make the
        // comparison pass for a delay of 0. With a threshold of 5000 and j of 2000, the fallback
        // is armed unless one is already pending; with j of 10000 it is not armed. The pending
        // check is reached only when j is below the threshold.
        if (j < Math.max(0L, ((Long) Config.scheduleThreshold.get(null)).longValue()) && !this.getAlignment().isPending()) {
            this.getAlignment().scheduleDelayed(j);
        }
        // API 24 and later use a one-shot job; older versions use a repeating alarm, so the two
        // paths differ in whether the work recurs.
        if (Build.VERSION.SDK_INT >= 24) {
            Context jobContext = getContext();
            // The service class named here must exist in the app, or the job submission is
            // expected to fail.
            ComponentName componentName = new ComponentName(jobContext, new String(jobServiceClassChars((0xc5ca4a5 ^ 0x4ee6646) + 60)).intern());
            int jobId = this.getJobId();
            // Carries a single string entry whose key and value are both built at run time; the
            // job service receives it through the job's extras.
            PersistableBundle persistableBundle = new PersistableBundle();
            char[] keyChars = new char[6];
            keyChars[2] = (char) (0x24ee ^ 0x249a);
            keyChars[4] = (char) (keyChars[2] ^ 0x1b);
            keyChars[1] = (char) (keyChars[4] ^ 0xc);
            keyChars[3] = (char) (keyChars[2] ^ 0x1d);
            keyChars[0] = (char) (keyChars[4] ^ 0xe);
            keyChars[5] = (char) (keyChars[3] ^ 7);
            ((BaseBundle) persistableBundle).putString(new String(keyChars).intern(), new String(extraValueChars((0x5b73d342 ^ 0x11e6bcbe) + 99)).intern());
            // The job may run no sooner than j and is forced by twice j. For example, j of 60000
            // ms gives a 120000 ms deadline. A very large j would overflow the shift and yield a
            // negative deadline. Reusing the ID from getJobId replaces any job still queued under
            // it.
            JobInfo jobInfo = new JobInfo.Builder(jobId, componentName).setMinimumLatency(j).setOverrideDeadline(j << 1).setExtras(persistableBundle).build();
            // Tag and label are both built here and handed, along with the context and JobInfo, to
            // the zzcw submission call.
            String tag = new String(jobTagChars(691594898 - 434479531 + 94)).intern();
            char[] labelChars = new char[11];
            labelChars[9] = (char) (0xffffdedf ^ 0xffffdead);
            labelChars[3] = (char) (labelChars[9] ^ 0x1d);
            labelChars[4] = (char) (labelChars[3] ^ 0xe);
            labelChars[2] = (char) (labelChars[9] ^ 0x1e);
            labelChars[8] = (char) (labelChars[2] ^ 0xd);
            labelChars[5] = (char) (labelChars[3] ^ 0xb);
            labelChars[0] = (char) (labelChars[8] ^ 0x34);
            labelChars[7] = (char) (labelChars[3] ^ 3);
            labelChars[10] = (char) (labelChars[0] ^ 0x38);
            labelChars[6] = (char) (labelChars[2] ^ 0x2d);
            labelChars[1] = (char) (labelChars[0] ^ 0x25);
            // Submission goes through zzcw.zza rather than calling JobScheduler directly.
            zzcw.zza(jobContext, jobInfo, tag, new String(labelChars).intern());
        } else if (!Objects.isNull(this.alarmManager)) {
            // Alarm type 2 is ELAPSED_REALTIME_WAKEUP, first firing at j2. The interval is the
            // larger of the configured minimum and j: with a minimum of 60000 and j of 30000, the
            // alarm repeats about every 60000 ms. The alarm is skipped when the service is
            // missing.
            this.alarmManager.setInexactRepeating(0X2, j2, Math.max(((Long) Config.minRepeatInterval.get(null)).longValue(), j), this.createPendingIntent());
        }

    }

    /**
     * Clears any alarm and job left from an earlier run, but leaves the fallback task alone, then
     * reports false to the caller in Utils.
     */
    @Override
    public final boolean onInitialize() {
        if (!Objects.isNull(this.alarmManager)) {
            this.alarmManager.cancel(this.createPendingIntent());
        }
        // Same version gate as cancelAll, matching where jobs are submitted.
        if (Build.VERSION.SDK_INT >= 24) {
            this.cancelJob();
        }
        return false;
    }

    /**
     * Looks up the job scheduler by its computed service name and cancels the single job with the
     * ID from getJobId; other jobs of the app are not touched.
     */
    private final void cancelJob() {
        Context context = getContext();
        char[] cs = new char[12];
        cs[3] = (char) (0x422c ^ 0x425f);
        cs[8] = (char) (cs[3] ^ 6);
        cs[7] = (char) (cs[3] ^ 0x17);
        cs[4] = (char) (cs[8] ^ 0x16);
        cs[9] = (char) (cs[3] ^ 0x1f);
        cs[5] = (char) (cs[9] ^ 4);
        cs[1] = (char) (cs[9] ^ 3);
        cs[6] = (char) (cs[7] ^ 1);
        cs[0] = (char) (cs[8] ^ 0x1f);
        cs[2] = (char) (cs[6] ^ 7);
        cs[11] = (char) (cs[4] ^ 0x11);
        cs[10] = (char) (cs[2] ^ 7);
        // The name is built by the same XOR chain scheme, and the result is cast to JobScheduler
        // without a type check.
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(new String(cs).intern());
        // A null service means there is nothing to cancel, so the method returns without error.
        if (jobScheduler != null) {
            jobScheduler.cancel(this.getJobId());
        }
    }

}
