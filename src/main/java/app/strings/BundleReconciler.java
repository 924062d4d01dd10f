/*
 * Rewrites measurement event protos (zzgn.zzf) against a cached, counted bundle so that later
 * events pick up params the bundle carried. reconcileBundle reads an id param from each event. An
 * event that has an id and one fixed name is resolved against the bundle held in the fields, or
 * against one loaded from the database through dataService. Any other event with an id replaces
 * the cached bundle and its count. The fields persist between calls, so one instance must see
 * events in arrival order for the count to fall correctly, and the private helpers at the end
 * rebuild every key, message and SQL text the method uses.
 */
package app.strings;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.measurement.zzgn;
import com.google.android.gms.internal.measurement.zzlc;

import java.util.ArrayList;
import java.util.List;

/**
 * Not thread-safe as written: the three mutable fields below are read and written across calls
 * with no locking, and reconcileBundle both reads and updates them.
 */
public final class BundleReconciler {
    /**
     * Most recent bundle event, either seeded by an id-bearing event or loaded from the database;
     * its params are the source for the merge in reconcileBundle.
     */
    public zzgn.zzf bundle;
    public final DataService dataService;
    /**
     * Id of the cached bundle, compared with each matching event's id to decide whether the
     * database must be queried again.
     */
    public Long bundleId;
    /**
     * Number of matching events the cached bundle may still serve; reconcileBundle decrements it
     * once per matching event.
     */
    public long remainingCount;

    public BundleReconciler(DataService dataService, AccessMarker marker) {
        this(dataService);
    }

    /**
     * The only constructor that stores anything; the other constructor delegates here, so
     * dataService is always set and the three mutable fields start as null, null and 0.
     */
    public BundleReconciler(DataService dataService) {
        this.dataService = dataService;
    }

    /**
     * Returns a rebuilt event, or null when a matching event cannot be resolved, in which case the
     * caller gets nothing to keep; key scopes every database read, write and SQL statement.
     */
    public final zzgn.zzf reconcileBundle(String key, zzgn.zzf event) {
        Long cachedId;
        boolean hasId;
        // Captured before any branch; the matching branch may swap this reference for a merged
        // list, while the other paths pass it through unchanged.
        List<zzgn.zzh> params = event.zzh();
        String name = event.zzg();
        this.dataService.getUtils();
        // The helper seed is computed from a constant expression at each call, and the same
        // expression is reused at the later lookup so both reads use the same param key.
        Long id = (Long) BundleUtils.getParamValue(event, new String(idKeyChars(1707186625 - 1401118288 + 28)).intern());
        if (id != null) {
            hasId = true;
        } else {
            hasId = false;
        }
        // Short-circuit order matters: name is compared only when an id exists, so an event with
        // no id never reaches the equals call.
        if (hasId && name.equals(new String(matchNameChars(536827673 + 413737434 + 112)).intern())) {
            // hasId is true here only when id is non-null, so this check cannot throw on this
            // path.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(id);
            this.dataService.getUtils();
            // The name the returned event will carry comes from a param, not from the incoming
            // event's own name.
            String resolvedName = (String) BundleUtils.getParamValue(event, new String(nameKeyChars((0x41c9c5ce ^ 0x55f5413f) + 116)).intern());
            // TextUtils.isEmpty is true for both null and a zero-length string, so a missing param
            // and an empty one are both dropped here.
            if (TextUtils.isEmpty(resolvedName)) {
                // The event is discarded by returning null, and the cached fields are left
                // untouched.
                this.dataService.zzj().warn().logOne(new String(emptyNameMessageChars((0x2de29fb9 ^ 0x4b3dcac0) - 88)).intern(), id);
                return null;
            }
            zzgn.zzf cachedBundle = this.bundle;
            // The cache is reused only when all three hold: a bundle is cached, its id is known,
            // and it equals this event's id by value; comparing the longValue results avoids Long
            // identity comparison.
            if (cachedBundle == null || (cachedId = this.bundleId) == null || id.longValue() != cachedId.longValue()) {
                // Database fallback when the cache misses: the result pairs the stored bundle with
                // its stored remaining count.
                Pair<zzgn.zzf, Long> stored = this.dataService.getDatabase().findBundle(key, id);
                // Either a missing row or a row without a bundle drops the event; the fields keep
                // their previous values, so the cache still refers to the earlier bundle.
                if (stored == null || stored.first == null) {
                    this.dataService.zzj().warn().logTwo(new String(bundleNotFoundMessageChars((0x6b07068f ^ 0x11ee6854) + 34)).intern(), resolvedName, id);
                    return null;
                }
                this.bundle = (zzgn.zzf) stored.first;
                // The stored count replaces any in-memory count, so a reload resets the countdown
                // to what was last saved for this key and id.
                this.remainingCount = ((Long) stored.second).longValue();
                this.dataService.getUtils();
                // bundleId is read from the loaded bundle's own id param rather than set to id, so
                // the next cache check compares against what the stored bundle carries.
                this.bundleId = (Long) BundleUtils.getParamValue(this.bundle, new String(idKeyChars(1707186625 - 1401118288 + 28)).intern());
            }
            // Worked example: a stored count of 3 gives 2 here and is saved; two more matching
            // events give 1 and then 0, and the 0 case runs the SQL below instead of saving.
            long remaining = this.remainingCount - 1;
            this.remainingCount = remaining;
            // A count of zero or less takes the SQL branch, so a count that already reached zero,
            // or a negative count, never gets saved again.
            if (remaining <= 0) {
                EventDatabase2 database = this.dataService.getDatabase();
                // Called before getWritableDatabase so the database helper is ready for the raw
                // statement.
                database.ensureInitialized();
                database.zzj().verbose().logOne(new String(deleteMessageChars(707198710 + 4457560 - 59)).intern(), key);
                try {
                    // Operator precedence makes the seed (21 - 520312758) ^ 0xdfb85441, because
                    // subtraction binds tighter than XOR; key is the only bound argument of the
                    // statement.
                    database.getWritableDatabase().execSQL(new String(deleteSqlChars(21 - 520312758 ^ 0xdfb85441)).intern(), new String[]{key});
                } catch (SQLiteException e) {
                    database.zzj().error().logOne(new String(deleteErrorMessageChars(800862770 - 563245561 - 76)).intern(), e);
                }
            } else {
                // Persists the decremented count together with the cached bundle, so a later
                // reload resumes from this value.
                this.dataService.getDatabase().saveBundle(key, id, this.remainingCount, this.bundle);
            }
            // Params of the cached bundle that the incoming event lacks
            ArrayList missingParams = new ArrayList();
            // Iterates the cached bundle's params rather than the event's, so only the bundle's
            // params can be added.
            for (zzgn.zzh param : this.bundle.zzh()) {
                this.dataService.getUtils();
                // A bundle param is kept only when findParam returns null for it in the incoming
                // event, so any param the event already has is not copied from the bundle.
                if (BundleUtils.findParam(event, param.zzg()) == null) {
                    missingParams.add(param);
                }
            }
            if (!missingParams.isEmpty()) {
                // The merged list puts the bundle's missing params first, followed by all of the
                // event's own params in their original order.
                missingParams.addAll(params);
                params = missingParams;
            } else {
                // With nothing to merge, the event keeps its own params, but it is still renamed
                // to resolvedName on return.
                this.dataService.zzj().warn().logOne(new String(noMissingParamsMessageChars(1013679620 + 297993771 + 108)).intern(), resolvedName);
            }
            // The rebuild chain takes resolvedName and the possibly merged params, and its result
            // is cast back to zzgn.zzf through zzlc.
            return (zzgn.zzf) ((zzlc) event.zzcd().zza(resolvedName).zzd().zza(params).zzai());
        }
        // Reached for any event with an id whose name does not match, and it replaces the cached
        // bundle whether or not the count is valid.
        if (hasId) {
            this.bundleId = id;
            this.bundle = event;
            this.dataService.getUtils();
            // The count param defaults to 0 when absent; the seed is (62 - 1608079851) ^
            // 0xc0d59f71, because subtraction binds tighter than XOR.
            Long count = (Long) BundleUtils.getParamOrDefault(event, new String(countKeyChars(62 - 1608079851 ^ 0xc0d59f71)).intern(), 0L);
            this.remainingCount = count.longValue();
            // A count of zero or less is kept in memory but not saved, so a later event matched by
            // id falls back to the database if this cache is replaced.
            if (count.longValue() <= 0) {
                this.dataService.zzj().warn().logOne(new String(invalidCountMessageChars(1623441086 - 240876995 + 91)).intern(), name);
            } else {
                // checkNotNull cannot fail here because this branch runs only when id is non-null;
                // the saved count is the value just read from the event.
                this.dataService.getDatabase().saveBundle(key, (Long) com.google.android.gms.common.internal.Preconditions.checkNotNull(id), this.remainingCount, event);
            }
        }
        // Events without an id, and events that seed the cache, are rebuilt with their own name
        // and params unchanged.
        return (zzgn.zzf) ((zzlc) event.zzcd().zza(name).zzd().zza(params).zzai());
    }

    // Each helper below rebuilds the characters of one encoded string constant from a seed value.
    private static char[] nameKeyChars(int value) {
        // Three slots are filled in dependency order, since each later slot reads one already set;
        // reordering would read the default zero char.
        char[] chars = new char[3];
        // The char cast keeps only the low 16 bits of the XOR, so the high bits of the 0xffff8500
        // mask have no effect on the result.
        chars[1] = (char) (0xffff8500 ^ value);
        chars[0] = (char) (chars[1] ^ 0x3a);
        chars[2] = (char) (chars[0] ^ 0x31);
        return chars;
    }

    /**
     * Builds the 44-character SQL text run at the countdown's end; every slot after slot 11 is an
     * XOR of a slot assigned earlier in this method.
     */
    private static char[] deleteSqlChars(int value) {
        char[] chars = new char[44];
        // Slot 11 is the only one derived from the seed, so the whole statement shifts if the
        // call-site expression changes.
        chars[11] = (char) (0xfffffc3e ^ value);
        chars[43] = (char) (chars[11] ^ 0x1f);
        chars[42] = (char) (chars[43] ^ 0x02);
        chars[3] = (char) (chars[42] ^ 0x58);
        chars[18] = (char) (chars[43] ^ 0x49);
        chars[23] = (char) (chars[3] ^ 0x15);
        chars[38] = (char) (chars[3] ^ 0x15);
        chars[24] = (char) (chars[3] ^ 0x04);
        chars[0] = (char) (chars[11] ^ 0x44);
        chars[41] = (char) (chars[18] ^ 0x12);
        chars[40] = (char) (chars[23] ^ 0x19);
        chars[20] = (char) (chars[24] ^ 0x0f);
        chars[30] = (char) (chars[24] ^ 0x16);
        chars[10] = (char) (chars[11] ^ 0x4d);
        chars[19] = (char) (chars[38] ^ 0x15);
        chars[32] = (char) (chars[10] ^ 0x08);
        chars[31] = (char) (chars[11] ^ 0x48);
        chars[4] = (char) (chars[20] ^ 0x1a);
        chars[8] = (char) (chars[20] ^ 0x1c);
        chars[35] = (char) (chars[24] ^ 0x41);
        chars[27] = (char) (chars[8] ^ 0x1f);
        chars[29] = (char) (chars[23] ^ 0x50);
        chars[7] = (char) (chars[32] ^ 0x03);
        chars[25] = (char) (chars[3] ^ 0x17);
        chars[21] = (char) (chars[29] ^ 0x54);
        chars[15] = (char) (chars[24] ^ 0x0f);
        chars[12] = (char) (chars[7] ^ 0x0b);
        chars[37] = (char) (chars[7] ^ 0x16);
        chars[26] = (char) (chars[11] ^ 0x41);
        chars[1] = (char) (chars[29] ^ 0x45);
        chars[33] = (char) (chars[29] ^ 0x52);
        chars[14] = (char) (chars[24] ^ 0x08);
        chars[9] = (char) (chars[27] ^ 0x02);
        chars[34] = (char) (chars[27] ^ 0x08);
        chars[2] = (char) (chars[32] ^ 0x09);
        chars[22] = (char) (chars[1] ^ 0x3a);
        chars[13] = (char) (chars[27] ^ 0x0c);
        chars[39] = (char) (chars[0] ^ 0x3b);
        chars[5] = (char) (chars[24] ^ 0x04);
        chars[16] = (char) (chars[30] ^ 0x28);
        chars[36] = (char) (chars[34] ^ 0x04);
        chars[6] = (char) (chars[4] ^ 0x54);
        chars[17] = (char) (chars[2] ^ 0x09);
        chars[28] = (char) (chars[29] ^ 0x53);
        // Every index from 0 to 43 is assigned exactly once before return; a skipped index would
        // leave a zero char inside the SQL.
        return chars;
    }

    /**
     * Builds the 46-character message logged when the resolved name is empty; slot 18 is seeded
     * first and the rest follow from it.
     */
    private static char[] emptyNameMessageChars(int value) {
        char[] chars = new char[46];
        chars[18] = (char) (0x5555 ^ value);
        chars[26] = (char) (chars[18] ^ 0x54);
        chars[29] = (char) (chars[26] ^ 0x45);
        chars[39] = (char) (chars[18] ^ 0x11);
        chars[13] = (char) (chars[18] ^ 0x11);
        chars[41] = (char) (chars[26] ^ 0x45);
        chars[3] = (char) (chars[41] ^ 0x17);
        chars[32] = (char) (chars[3] ^ 0x52);
        chars[36] = (char) (chars[39] ^ 0x00);
        chars[40] = (char) (chars[39] ^ 0x13);
        chars[14] = (char) (chars[40] ^ 0x04);
        chars[21] = (char) (chars[41] ^ 0x10);
        chars[24] = (char) (chars[32] ^ 0x41);
        chars[44] = (char) (chars[41] ^ 0x2c);
        chars[5] = (char) (chars[24] ^ 0x41);
        chars[10] = (char) (chars[14] ^ 0x1f);
        chars[15] = (char) (chars[41] ^ 0x45);
        chars[38] = (char) (chars[24] ^ 0x41);
        chars[23] = (char) (chars[5] ^ 0x00);
        chars[11] = (char) (chars[26] ^ 0x45);
        chars[31] = (char) (chars[13] ^ 0x11);
        chars[20] = (char) (chars[14] ^ 0x1d);
        chars[8] = (char) (chars[41] ^ 0x17);
        chars[9] = (char) (chars[20] ^ 0x0e);
        chars[19] = (char) (chars[29] ^ 0x0d);
        chars[34] = (char) (chars[3] ^ 0x13);
        chars[17] = (char) (chars[29] ^ 0x0c);
        chars[28] = (char) (chars[3] ^ 0x04);
        chars[1] = (char) (chars[24] ^ 0x19);
        chars[6] = (char) (chars[23] ^ 0x50);
        chars[42] = (char) (chars[28] ^ 0x18);
        chars[7] = (char) (chars[10] ^ 0x0c);
        chars[45] = (char) (chars[7] ^ 0x05);
        chars[25] = (char) (chars[26] ^ 0x4e);
        chars[43] = (char) (chars[24] ^ 0x15);
        chars[27] = (char) (chars[11] ^ 0x00);
        chars[37] = (char) (chars[5] ^ 0x0e);
        chars[16] = (char) (chars[28] ^ 0x01);
        chars[12] = (char) (chars[24] ^ 0x15);
        chars[22] = (char) (chars[21] ^ 0x01);
        chars[2] = (char) (chars[18] ^ 0x00);
        chars[0] = (char) (chars[32] ^ 0x65);
        chars[33] = (char) (chars[36] ^ 0x0b);
        chars[30] = (char) (chars[25] ^ 0x00);
        chars[35] = (char) (chars[24] ^ 0x0c);
        chars[4] = (char) (chars[20] ^ 0x0e);
        // Slots are only read after they are written above, so moving any assignment earlier than
        // its source would silently produce a zero-based char.
        return chars;
    }

    /**
     * Builds the 52-character message logged when a seeding event's count is not positive; slot 1
     * carries the seed.
     */
    private static char[] invalidCountMessageChars(int value) {
        char[] chars = new char[52];
        chars[1] = (char) (0x4139 ^ value);
        chars[2] = (char) (chars[1] ^ 0x02);
        chars[44] = (char) (chars[2] ^ 0x1b);
        chars[30] = (char) (chars[1] ^ 0x1f);
        chars[5] = (char) (chars[44] ^ 0x13);
        chars[11] = (char) (chars[30] ^ 0x1e);
        chars[29] = (char) (chars[1] ^ 0x4f);
        chars[16] = (char) (chars[44] ^ 0x02);
        chars[6] = (char) (chars[16] ^ 0x0c);
        chars[10] = (char) (chars[5] ^ 0x00);
        chars[8] = (char) (chars[1] ^ 0x0a);
        chars[18] = (char) (chars[5] ^ 0x45);
        chars[31] = (char) (chars[18] ^ 0x41);
        chars[28] = (char) (chars[30] ^ 0x11);
        chars[15] = (char) (chars[1] ^ 0x06);
        chars[37] = (char) (chars[31] ^ 0x0e);
        chars[46] = (char) (chars[8] ^ 0x0b);
        chars[50] = (char) (chars[16] ^ 0x19);
        chars[27] = (char) (chars[10] ^ 0x17);
        chars[43] = (char) (chars[28] ^ 0x04);
        chars[34] = (char) (chars[6] ^ 0x15);
        chars[40] = (char) (chars[50] ^ 0x19);
        chars[49] = (char) (chars[11] ^ 0x0f);
        chars[45] = (char) (chars[1] ^ 0x0a);
        chars[20] = (char) (chars[30] ^ 0x15);
        chars[21] = (char) (chars[31] ^ 0x13);
        chars[3] = (char) (chars[21] ^ 0x02);
        chars[22] = (char) (chars[1] ^ 0x00);
        chars[25] = (char) (chars[15] ^ 0x11);
        chars[33] = (char) (chars[46] ^ 0x0f);
        chars[7] = (char) (chars[20] ^ 0x45);
        chars[0] = (char) (chars[40] ^ 0x37);
        chars[4] = (char) (chars[6] ^ 0x14);
        chars[26] = (char) (chars[6] ^ 0x0c);
        chars[19] = (char) (chars[40] ^ 0x0e);
        chars[36] = (char) (chars[3] ^ 0x13);
        chars[38] = (char) (chars[3] ^ 0x05);
        chars[41] = (char) (chars[46] ^ 0x40);
        chars[13] = (char) (chars[50] ^ 0x4d);
        chars[48] = (char) (chars[40] ^ 0x3a);
        chars[42] = (char) (chars[10] ^ 0x45);
        chars[39] = (char) (chars[50] ^ 0x03);
        chars[47] = (char) (chars[49] ^ 0x15);
        chars[17] = (char) (chars[31] ^ 0x09);
        chars[51] = (char) (chars[31] ^ 0x04);
        chars[35] = (char) (chars[33] ^ 0x41);
        chars[14] = (char) (chars[50] ^ 0x1a);
        chars[24] = (char) (chars[38] ^ 0x10);
        chars[12] = (char) (chars[35] ^ 0x54);
        chars[23] = (char) (chars[35] ^ 0x00);
        chars[32] = (char) (chars[20] ^ 0x17);
        chars[9] = (char) (chars[16] ^ 0x02);
        // The array length fixes the message length; adding a slot requires both a larger array
        // and a new assignment, or a zero char is appended.
        return chars;
    }

    /**
     * Builds the 45-character message logged when the bundle adds no params to an event; slot 38
     * is seeded.
     */
    private static char[] noMissingParamsMessageChars(int value) {
        char[] chars = new char[45];
        // As with the other masks above 16 bits, only the low half of 0xffff8cfe survives the char
        // cast.
        chars[38] = (char) (0xffff8cfe ^ value);
        chars[12] = (char) (chars[38] ^ 0x17);
        chars[14] = (char) (chars[38] ^ 0x08);
        chars[31] = (char) (chars[14] ^ 0x08);
        chars[27] = (char) (chars[31] ^ 0x0b);
        chars[7] = (char) (chars[31] ^ 0x10);
        chars[34] = (char) (chars[7] ^ 0x5b);
        chars[9] = (char) (chars[38] ^ 0x45);
        chars[24] = (char) (chars[9] ^ 0x4d);
        chars[39] = (char) (chars[34] ^ 0x40);
        chars[10] = (char) (chars[38] ^ 0x15);
        chars[13] = (char) (chars[12] ^ 0x13);
        chars[19] = (char) (chars[14] ^ 0x1e);
        chars[36] = (char) (chars[10] ^ 0x15);
        chars[17] = (char) (chars[38] ^ 0x00);
        chars[32] = (char) (chars[34] ^ 0x40);
        chars[5] = (char) (chars[9] ^ 0x49);
        chars[0] = (char) (chars[24] ^ 0x23);
        chars[44] = (char) (chars[13] ^ 0x04);
        chars[41] = (char) (chars[19] ^ 0x3d);
        chars[18] = (char) (chars[7] ^ 0x07);
        chars[8] = (char) (chars[32] ^ 0x0b);
        chars[22] = (char) (chars[32] ^ 0x00);
        chars[29] = (char) (chars[39] ^ 0x0b);
        chars[37] = (char) (chars[29] ^ 0x13);
        chars[33] = (char) (chars[19] ^ 0x07);
        chars[23] = (char) (chars[41] ^ 0x6e);
        chars[30] = (char) (chars[18] ^ 0x04);
        chars[43] = (char) (chars[39] ^ 0x03);
        chars[35] = (char) (chars[32] ^ 0x4e);
        chars[3] = (char) (chars[18] ^ 0x07);
        chars[28] = (char) (chars[30] ^ 0x56);
        chars[42] = (char) (chars[38] ^ 0x04);
        chars[11] = (char) (chars[7] ^ 0x14);
        chars[4] = (char) (chars[8] ^ 0x0b);
        chars[40] = (char) (chars[33] ^ 0x00);
        chars[21] = (char) (chars[9] ^ 0x49);
        chars[6] = (char) (chars[12] ^ 0x03);
        chars[26] = (char) (chars[8] ^ 0x0c);
        chars[15] = (char) (chars[30] ^ 0x13);
        chars[20] = (char) (chars[33] ^ 0x54);
        chars[25] = (char) (chars[30] ^ 0x17);
        chars[1] = (char) (chars[37] ^ 0x19);
        chars[2] = (char) (chars[37] ^ 0x56);
        chars[16] = (char) (chars[36] ^ 0x11);
        return chars;
    }

    /**
     * Builds the four-character param key read twice in reconcileBundle; both call sites pass the
     * same seed expression, so the two lookups agree.
     */
    private static char[] idKeyChars(int value) {
        char[] chars = new char[4];
        chars[0] = (char) (0x3bd2 ^ value);
        chars[1] = (char) (chars[0] ^ 0x3a);
        chars[3] = (char) (chars[0] ^ 0x3b);
        chars[2] = (char) (chars[0] ^ 0x36);
        // Slots 1 to 3 all derive from slot 0, so changing the mask 0x3bd2 or the seed changes the
        // entire key.
        return chars;
    }

    /**
     * Builds the 33-character message logged when the SQL statement throws; slot 13 is seeded.
     */
    private static char[] deleteErrorMessageChars(int value) {
        char[] chars = new char[33];
        chars[13] = (char) (0xffffbf8a ^ value);
        chars[32] = (char) (chars[13] ^ 0x13);
        chars[25] = (char) (chars[32] ^ 0x1d);
        chars[21] = (char) (chars[32] ^ 0x0c);
        chars[1] = (char) (chars[13] ^ 0x15);
        chars[29] = (char) (chars[21] ^ 0x0e);
        chars[30] = (char) (chars[1] ^ 0x17);
        chars[14] = (char) (chars[1] ^ 0x52);
        chars[9] = (char) (chars[21] ^ 0x19);
        chars[20] = (char) (chars[29] ^ 0x13);
        chars[5] = (char) (chars[32] ^ 0x54);
        chars[31] = (char) (chars[29] ^ 0x18);
        chars[26] = (char) (chars[21] ^ 0x16);
        chars[18] = (char) (chars[13] ^ 0x17);
        chars[10] = (char) (chars[9] ^ 0x13);
        chars[2] = (char) (chars[29] ^ 0x04);
        chars[12] = (char) (chars[30] ^ 0x0b);
        chars[27] = (char) (chars[2] ^ 0x52);
        chars[8] = (char) (chars[27] ^ 0x45);
        chars[16] = (char) (chars[13] ^ 0x08);
        chars[3] = (char) (chars[26] ^ 0x01);
        chars[11] = (char) (chars[18] ^ 0x19);
        chars[23] = (char) (chars[13] ^ 0x0a);
        chars[24] = (char) (chars[9] ^ 0x00);
        chars[4] = (char) (chars[21] ^ 0x0a);
        chars[15] = (char) (chars[1] ^ 0x11);
        chars[6] = (char) (chars[10] ^ 0x11);
        chars[17] = (char) (chars[15] ^ 0x0e);
        chars[19] = (char) (chars[24] ^ 0x0d);
        chars[7] = (char) (chars[4] ^ 0x1e);
        chars[0] = (char) (chars[10] ^ 0x37);
        chars[28] = (char) (chars[24] ^ 0x04);
        chars[22] = (char) (chars[3] ^ 0x4f);
        return chars;
    }

    /**
     * Builds the three-character event name that selects the merge branch; it is compared with
     * equals, so case and length must match exactly.
     */
    private static char[] matchNameChars(int value) {
        char[] chars = new char[3];
        chars[1] = (char) (0x7906 ^ value);
        chars[0] = (char) (chars[1] ^ 0x3a);
        chars[2] = (char) (chars[0] ^ 0x2f);
        return chars;
    }

    /**
     * Builds the 63-character message logged with the resolved name and id when no stored bundle
     * is found; slot 25 is seeded.
     */
    private static char[] bundleNotFoundMessageChars(int value) {
        char[] chars = new char[63];
        chars[25] = (char) (0x6e85 ^ value);
        chars[44] = (char) (chars[25] ^ 0x58);
        chars[49] = (char) (chars[25] ^ 0x0c);
        chars[15] = (char) (chars[49] ^ 0x54);
        chars[3] = (char) (chars[25] ^ 0x0a);
        chars[59] = (char) (chars[25] ^ 0x16);
        chars[19] = (char) (chars[3] ^ 0x1a);
        chars[24] = (char) (chars[3] ^ 0x17);
        chars[26] = (char) (chars[59] ^ 0x07);
        chars[2] = (char) (chars[19] ^ 0x1c);
        chars[13] = (char) (chars[59] ^ 0x0b);
        chars[29] = (char) (chars[26] ^ 0x00);
        chars[55] = (char) (chars[49] ^ 0x54);
        chars[30] = (char) (chars[15] ^ 0x4e);
        chars[42] = (char) (chars[44] ^ 0x54);
        chars[62] = (char) (chars[24] ^ 0x01);
        chars[41] = (char) (chars[26] ^ 0x07);
        chars[36] = (char) (chars[25] ^ 0x16);
        chars[47] = (char) (chars[25] ^ 0x1d);
        chars[38] = (char) (chars[15] ^ 0x45);
        chars[22] = (char) (chars[29] ^ 0x1d);
        chars[11] = (char) (chars[2] ^ 0x11);
        chars[28] = (char) (chars[41] ^ 0x1a);
        chars[40] = (char) (chars[3] ^ 0x17);
        chars[18] = (char) (chars[40] ^ 0x11);
        chars[33] = (char) (chars[22] ^ 0x19);
        chars[35] = (char) (chars[26] ^ 0x00);
        chars[0] = (char) (chars[11] ^ 0x20);
        chars[50] = (char) (chars[49] ^ 0x3a);
        chars[31] = (char) (chars[42] ^ 0x13);
        chars[8] = (char) (chars[47] ^ 0x17);
        chars[12] = (char) (chars[2] ^ 0x00);
        chars[58] = (char) (chars[18] ^ 0x11);
        chars[23] = (char) (chars[19] ^ 0x48);
        chars[5] = (char) (chars[58] ^ 0x45);
        chars[34] = (char) (chars[38] ^ 0x04);
        chars[37] = (char) (chars[34] ^ 0x41);
        chars[14] = (char) (chars[25] ^ 0x0a);
        chars[16] = (char) (chars[55] ^ 0x57);
        chars[7] = (char) (chars[5] ^ 0x41);
        chars[6] = (char) (chars[5] ^ 0x50);
        chars[60] = (char) (chars[24] ^ 0x11);
        chars[43] = (char) (chars[15] ^ 0x0e);
        chars[53] = (char) (chars[31] ^ 0x02);
        chars[51] = (char) (chars[38] ^ 0x04);
        chars[45] = (char) (chars[19] ^ 0x0d);
        chars[20] = (char) (chars[15] ^ 0x4f);
        chars[9] = (char) (chars[7] ^ 0x00);
        chars[48] = (char) (chars[28] ^ 0x1a);
        chars[27] = (char) (chars[38] ^ 0x16);
        chars[61] = (char) (chars[50] ^ 0x07);
        chars[4] = (char) (chars[8] ^ 0x13);
        chars[52] = (char) (chars[13] ^ 0x08);
        chars[39] = (char) (chars[6] ^ 0x06);
        chars[10] = (char) (chars[8] ^ 0x1f);
        chars[54] = (char) (chars[25] ^ 0x54);
        chars[17] = (char) (chars[16] ^ 0x1e);
        chars[1] = (char) (chars[37] ^ 0x58);
        chars[21] = (char) (chars[16] ^ 0x02);
        chars[56] = (char) (chars[42] ^ 0x11);
        chars[46] = (char) (chars[7] ^ 0x17);
        chars[32] = (char) (chars[37] ^ 0x00);
        chars[57] = (char) (chars[16] ^ 0x01);
        return chars;
    }

    /**
     * Builds the 39-character message logged with key before the SQL statement runs; slot 28 is
     * seeded.
     */
    private static char[] deleteMessageChars(int value) {
        char[] chars = new char[39];
        chars[28] = (char) (0x037a ^ value);
        chars[25] = (char) (chars[28] ^ 0x07);
        chars[37] = (char) (chars[25] ^ 0x27);
        chars[29] = (char) (chars[28] ^ 0x07);
        chars[34] = (char) (chars[29] ^ 0x0f);
        chars[21] = (char) (chars[25] ^ 0x4e);
        chars[20] = (char) (chars[34] ^ 0x0f);
        chars[18] = (char) (chars[29] ^ 0x0f);
        chars[38] = (char) (chars[34] ^ 0x05);
        chars[3] = (char) (chars[34] ^ 0x00);
        chars[32] = (char) (chars[34] ^ 0x4f);
        chars[27] = (char) (chars[25] ^ 0x4e);
        chars[4] = (char) (chars[37] ^ 0x3b);
        chars[12] = (char) (chars[27] ^ 0x50);
        chars[26] = (char) (chars[4] ^ 0x06);
        chars[14] = (char) (chars[34] ^ 0x04);
        chars[15] = (char) (chars[27] ^ 0x58);
        chars[9] = (char) (chars[20] ^ 0x0d);
        chars[2] = (char) (chars[26] ^ 0x11);
        chars[13] = (char) (chars[2] ^ 0x09);
        chars[24] = (char) (chars[21] ^ 0x45);
        chars[31] = (char) (chars[14] ^ 0x0a);
        chars[6] = (char) (chars[9] ^ 0x0d);
        chars[1] = (char) (chars[34] ^ 0x0d);
        chars[23] = (char) (chars[29] ^ 0x18);
        chars[7] = (char) (chars[1] ^ 0x0b);
        chars[33] = (char) (chars[12] ^ 0x50);
        chars[19] = (char) (chars[12] ^ 0x19);
        chars[10] = (char) (chars[3] ^ 0x0e);
        chars[35] = (char) (chars[31] ^ 0x1f);
        chars[0] = (char) (chars[26] ^ 0x37);
        chars[30] = (char) (chars[28] ^ 0x0f);
        chars[36] = (char) (chars[24] ^ 0x15);
        chars[5] = (char) (chars[37] ^ 0x20);
        chars[11] = (char) (chars[26] ^ 0x19);
        chars[17] = (char) (chars[10] ^ 0x02);
        chars[8] = (char) (chars[24] ^ 0x45);
        chars[16] = (char) (chars[36] ^ 0x50);
        chars[22] = (char) (chars[28] ^ 0x0c);
        return chars;
    }

    /**
     * Builds the four-character param key for the seeding count, read with a default of 0; slot 3
     * is seeded and slot 1 depends on slot 0.
     */
    private static char[] countKeyChars(int value) {
        char[] chars = new char[4];
        chars[3] = (char) (0x3941 ^ value);
        chars[2] = (char) (chars[3] ^ 0x13);
        chars[0] = (char) (chars[3] ^ 0x3c);
        chars[1] = (char) (chars[0] ^ 0x3a);
        return chars;
    }
}
