/*
 * Evaluates one app's audience filters against a batch of property bundles and events, and returns
 * one filter result per audience that did not fail. evaluateFiltersInternal first resets the
 * shared fields. It then loads the stored audiences and seeds an AudienceFilterState for each one
 * from its stored bit lists and timestamps. Property filters run next, then event filters; both
 * fetch filter definitions from the database by name and feed every passing evaluator into the
 * per-filter state. collectFilterResults then drops failed filters, builds a result for each
 * remaining one and writes its serialized state, so evaluateFiltersInternal must run before the
 * other evaluation methods.
 */
package app.strings;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzfn;
import com.google.android.gms.internal.measurement.zzgn;
import com.google.android.gms.internal.measurement.zzji;
import com.google.android.gms.internal.measurement.zzpd;
import com.google.android.gms.internal.measurement.zzqb;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DataService extends SingleInitComponent {
    /**
     * App id for the current run, assigned at the start of evaluateFiltersInternal and read by
     * every later database call, evaluator and log line.
     */
    public String appId;
    /**
     * Ids of filters that failed a rule in this run. Once a filter is in this set, later
     * properties and events skip it and collectFilterResults leaves it out of the results.
     */
    public Set failedFilterIds;
    /**
     * Filter id to AudienceFilterState. It is seeded from stored audiences in
     * evaluateFiltersInternal and extended lazily by getOrCreateFilterState when a rule passes for
     * a new id.
     */
    public Map filterStates;
    /**
     * Passed to each evaluator. When the timestamp overrides are enabled it is also divided by
     * 1000 and stored as a filter timestamp.
     */
    public Long startTime;
    /**
     * Same role as startTime. It is the default source for timestamp overrides, used unless the
     * filter asks for startTime.
     */
    public Long endTime;

    /**
     * All context wiring (database, settings, loggers) comes through the superclass constructor.
     */
    public DataService(StringDecoder context) {
        super(context);
    }

    /**
     * For each event, runs every filter registered for the event's name, in the order of its
     * rules. The first rule that is invalid or fails marks the filter failed and skips that
     * filter's remaining rules. Each passing rule's evaluator is merged into the filter's state.
     */
    private final void evaluateEventFilters(List events) {
        // An empty batch returns before any database read.
        if (events.isEmpty()) {
            return;
        }
        // Cache of event name to (filter id to rule list), scoped to this call. Ten events with
        // the same name cause one database lookup, not ten.
        Map ruleCache = new ArrayMap();

        for (zzgn.zzo event : (List<zzgn.zzo>) events) {
            String eventName = event.zzg();
            Map cachedRules = (Map) ruleCache.get(eventName);
            if (cachedRules == null) {
                // A cache miss stores the loaded map, so the next event with this name reuses it.
                cachedRules = getDatabase().getEventFilters(appId, eventName);
                ruleCache.put(eventName, cachedRules);
            }

            for (int filterId : (Set<Integer>) cachedRules.keySet()) {
                // A filter failed earlier, whether by a property or by a previous event, is
                // skipped here with a verbose log. Other filters for the same event still run.
                if (failedFilterIds.contains(filterId)) {
                    ScopedLogger filterLogger = getEventSink().getVerboseLogger();
                    filterLogger.logOne(new String(decodeSkippedEventAudienceMessage(-115 - 992724424 ^ 0xd925a9cd)).intern(), filterId);
                    // continue
                    continue;
                }

                // With an empty rule list this stays true, so the filter is neither marked failed
                // nor given a state by this event.
                boolean allRulesPassed = true;
                List rules = (List) cachedRules.get(filterId);

                for (zzfn.zze rule : (List<zzfn.zze>) rules) {
                    // The detail lines are built only when verbose level 2 is loggable, so the
                    // string lookups and formatting cost nothing otherwise.
                    if (getEventSink().isLoggable(2)) {
                        ScopedLogger verboseLogger = getEventSink().getVerboseLogger();
                        // The rule id is logged only when zzi() reports it present; otherwise null
                        // is logged in its place.
                        Object ruleIdObj = rule.zzi() ? Integer.valueOf(rule.zza()) : null;
                        String condition = getStringResolver().lookup(rule.zze());
                        verboseLogger.logThree(new String(decodeEventFilterLogMessage((0x76f3e1de ^ 0x3b3209e5) + 86)).intern(), filterId, ruleIdObj, condition);

                        ScopedLogger filterDetailLogger = getEventSink().getVerboseLogger();
                        String description = getBundleUtils().formatFilter(rule);
                        filterDetailLogger.logOne(new String(decodeFilterDetailLogMessage(41 - 1001695409 ^ 0xd04fff5c)).intern(), description);
                    }

                    // A rule with no id, or an id above 256, is rejected. For example, 257 is
                    // rejected and 256 passes on to evaluation. The rejection warns with the app
                    // id wrapped as sensitive, sets allRulesPassed to false and breaks, so the add
                    // below marks the filter failed.
                    if (!rule.zzi() || rule.zza() > 256) {
                        ScopedLogger errorLogger = getEventSink().getWarnLogger();
                        Object appIdSafe = Logger.toSensitive(appId);
                        Object ruleIdObj = rule.zzi() ? Integer.valueOf(rule.zza()) : null;
                        errorLogger.logTwo(new String(decodeInvalidFilterIdMessage(1791065501 - 1227160771 + 37)).intern(), appIdSafe, String.valueOf(ruleIdObj));
                        allRulesPassed = false;
                        break;
                    }

                    // The evaluator gets this filter's current stored result for the rule id.
                    // getFilterResult yields false when the filter has no state yet.
                    AdSettings evaluator = new AdSettings(this, appId, filterId, rule);
                    allRulesPassed = evaluator.evaluate(startTime, endTime, event, getFilterResult(filterId, rule.zza()));

                    // A failed rule ends this filter for the rest of the run. The add repeats the
                    // one after the loop, which a HashSet ignores.
                    if (!allRulesPassed) {
                        failedFilterIds.add(filterId);
                        break;
                    }

                    // State is created only once a rule passes, so a filter whose first rule fails
                    // never gets an entry here.
                    AudienceFilterState filterState = getOrCreateFilterState(filterId);
                    filterState.applyObservation(evaluator);
                }

                // This is the add that records failures from the invalid-id branch, which breaks
                // without adding.
                if (!allRulesPassed) {
                    failedFilterIds.add(filterId);
                }
            }
        }
    }

    /**
     * Turns each surviving filter state into a result and persists it. Each filter gets its own
     * transaction, so a database error for one filter does not stop the others, and its result is
     * still returned.
     */
    private final List collectFilterResults() {
        List results = new ArrayList();
        // Removing from the key set also drops the failed audiences from filterStates.
        Set activeFilterIds = this.filterStates.keySet();
        activeFilterIds.removeAll(this.failedFilterIds);

        // Iteration follows the ArrayMap's key order, which is also the order of the returned
        // list.
        for (int filterId : (Set<Integer>) activeFilterIds) {
            AudienceFilterState filterState = (AudienceFilterState) this.filterStates.get(filterId);
            Preconditions.checkNotNull(filterState);

            // The result is built first and added to the list before any database work, so it is
            // returned even if the write below fails.
            zzgn.zzd filterResult = filterState.buildFilterResult(filterId);
            results.add(filterResult);

            // The transaction is opened here and closed by the finally block further down, which
            // calls endTransaction whether the insert succeeds, returns -1 or throws.
            EventDatabase2 db = getDatabase();
            String appId = this.appId;
            zzji audienceState = filterResult.zzd();
            db.openIfNeeded();
            db.beginTransaction();
            Preconditions.checkNotEmpty(appId);
            Preconditions.checkNotNull(audienceState);
            // The state held by the result is serialized to bytes with zzca(). These bytes form
            // the third stored value.
            byte[] blob = audienceState.zzca();

            // The row holds three values: the app id, the filter id and the serialized state. Each
            // column key is a string built at runtime below.
            ContentValues values = new ContentValues();
            // Each key is filled by an XOR chain: one entry comes from a constant pair and every
            // other entry from an entry already set. The assignment order therefore matters, and
            // intern() returns a shared String instance for equal keys.
            char[] firstKey = new char[6];
            firstKey[3] = (char) (0xffffc90d ^ 0xffffc952);
            firstKey[5] = (char) (firstKey[3] ^ 0x3b);
            firstKey[2] = (char) (firstKey[5] ^ 0x14);
            firstKey[4] = (char) (firstKey[3] ^ 0x36);
            firstKey[1] = (char) (firstKey[3] ^ 0x2f);
            firstKey[0] = (char) (firstKey[3] ^ 0x3e);
            values.put(new String(firstKey).intern(), appId);
            // Second column key, built by the same dependent XOR chain. Editing any one constant
            // changes every entry derived from it.
            char[] secondKey = new char[11];
            secondKey[3] = (char) (0xffffbfde ^ 0xffffbfb7);
            secondKey[10] = (char) (secondKey[3] ^ 0xd);
            secondKey[5] = (char) (secondKey[3] ^ 7);
            secondKey[2] = (char) (secondKey[3] ^ 0xd);
            secondKey[8] = (char) (secondKey[5] ^ 0x31);
            secondKey[4] = (char) (secondKey[3] ^ 0xc);
            secondKey[6] = (char) (secondKey[4] ^ 6);
            secondKey[1] = (char) (secondKey[4] ^ 0x10);
            secondKey[7] = (char) (secondKey[6] ^ 6);
            secondKey[0] = (char) (secondKey[5] ^ 0xf);
            secondKey[9] = (char) (secondKey[10] ^ 0xd);
            values.put(new String(secondKey).intern(), filterId);
            // Third column key, which stores the serialized blob. It uses the same construction,
            // seeded from its own constant pair.
            char[] thirdKey = new char[15];
            thirdKey[10] = (char) (0xffffc3a8 ^ 0xffffc3db);
            thirdKey[13] = (char) (thirdKey[10] ^ 7);
            thirdKey[6] = (char) (thirdKey[13] ^ 0);
            thirdKey[12] = (char) (thirdKey[13] ^ 0x18);
            thirdKey[8] = (char) (thirdKey[10] ^ 1);
            thirdKey[9] = (char) (thirdKey[12] ^ 9);
            thirdKey[2] = (char) (thirdKey[12] ^ 0x1e);
            thirdKey[7] = (char) (thirdKey[6] ^ 0x2b);
            thirdKey[0] = (char) (thirdKey[10] ^ 0x10);
            thirdKey[1] = (char) (thirdKey[9] ^ 0x10);
            thirdKey[4] = (char) (thirdKey[2] ^ 0x17);
            thirdKey[14] = (char) (thirdKey[6] ^ 7);
            thirdKey[3] = (char) (thirdKey[12] ^ 0x1e);
            thirdKey[11] = (char) (thirdKey[10] ^ 6);
            thirdKey[5] = (char) (thirdKey[7] ^ 0x31);
            values.put(new String(thirdKey).intern(), blob);

            try {
                SQLiteDatabase sqlDb = db.getWritableDatabase();
                // Table name for the insert, built the same way as the column keys.
                char[] tableNameChars = new char[22];
                tableNameChars[15] = (char) (0xffffa1d6 ^ 0xffffa189);
                tableNameChars[18] = (char) (tableNameChars[15] ^ 0x33);
                tableNameChars[20] = (char) (tableNameChars[18] ^ 9);
                tableNameChars[7] = (char) (tableNameChars[18] ^ 9);
                tableNameChars[14] = (char) (tableNameChars[18] ^ 0x1e);
                tableNameChars[2] = (char) (tableNameChars[15] ^ 0x3b);
                tableNameChars[21] = (char) (tableNameChars[15] ^ 0x2c);
                tableNameChars[11] = (char) (tableNameChars[14] ^ 0x1e);
                tableNameChars[3] = (char) (tableNameChars[11] ^ 5);
                tableNameChars[12] = (char) (tableNameChars[7] ^ 0x11);
                tableNameChars[4] = (char) (tableNameChars[7] ^ 0);
                tableNameChars[6] = (char) (tableNameChars[14] ^ 0x11);
                tableNameChars[8] = (char) (tableNameChars[14] ^ 0x2d);
                tableNameChars[16] = (char) (tableNameChars[3] ^ 0x1f);
                tableNameChars[13] = (char) (tableNameChars[2] ^ 1);
                tableNameChars[17] = (char) (tableNameChars[21] ^ 0x12);
                tableNameChars[1] = (char) (tableNameChars[21] ^ 6);
                tableNameChars[0] = (char) (tableNameChars[8] ^ 0x3e);
                tableNameChars[5] = (char) (tableNameChars[7] ^ 0xb);
                tableNameChars[9] = (char) (tableNameChars[16] ^ 0x10);
                tableNameChars[19] = (char) (tableNameChars[2] ^ 0x11);
                tableNameChars[10] = (char) (tableNameChars[3] ^ 0);
                // CONFLICT_REPLACE replaces a conflicting row, so a rerun for the same app and
                // filter overwrites the earlier row. A -1 return is only logged.
                if (sqlDb.insertWithOnConflict(new String(tableNameChars).intern(), null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                    ScopedLogger errorLogger = db.getEventSink().getErrorLogger();
                    // Error text for the -1 case, built with the same chained XOR scheme. It is
                    // logged together with the app id wrapped as sensitive.
                    char[] failedChars = new char[47];
                    failedChars[4] = (char) (0xffff9661 ^ 0xffff9604);
                    failedChars[5] = (char) (failedChars[4] ^ 1);
                    failedChars[42] = (char) (failedChars[4] ^ 4);
                    failedChars[8] = (char) (failedChars[4] ^ 0xa);
                    failedChars[30] = (char) (failedChars[8] ^ 0x1c);
                    failedChars[36] = (char) (failedChars[30] ^ 0x53);
                    failedChars[18] = (char) (failedChars[42] ^ 8);
                    failedChars[15] = (char) (failedChars[5] ^ 0x10);
                    failedChars[1] = (char) (failedChars[15] ^ 0x15);
                    failedChars[14] = (char) (failedChars[1] ^ 0x13);
                    failedChars[2] = (char) (failedChars[14] ^ 0x1b);
                    failedChars[17] = (char) (failedChars[1] ^ 7);
                    failedChars[7] = (char) (failedChars[17] ^ 0x12);
                    failedChars[9] = (char) (failedChars[5] ^ 0x44);
                    failedChars[31] = (char) (failedChars[15] ^ 0x54);
                    failedChars[11] = (char) (failedChars[8] ^ 1);
                    failedChars[3] = (char) (failedChars[36] ^ 0x4c);
                    failedChars[21] = (char) (failedChars[31] ^ 0x45);
                    failedChars[35] = (char) (failedChars[17] ^ 0x12);
                    failedChars[19] = (char) (failedChars[11] ^ 2);
                    failedChars[26] = (char) (failedChars[19] ^ 0x1f);
                    failedChars[46] = (char) (failedChars[30] ^ 0x17);
                    failedChars[34] = (char) (failedChars[2] ^ 6);
                    failedChars[10] = (char) (failedChars[11] ^ 7);
                    failedChars[32] = (char) (failedChars[18] ^ 0x41);
                    failedChars[28] = (char) (failedChars[7] ^ 0x18);
                    failedChars[39] = (char) (failedChars[11] ^ 0x47);
                    failedChars[22] = (char) (failedChars[3] ^ 0x1e);
                    failedChars[41] = (char) (failedChars[35] ^ 0x54);
                    failedChars[16] = (char) (failedChars[42] ^ 0x41);
                    failedChars[33] = (char) (failedChars[46] ^ 3);
                    failedChars[23] = (char) (failedChars[18] ^ 0x49);
                    failedChars[40] = (char) (failedChars[22] ^ 0x5c);
                    failedChars[25] = (char) (failedChars[33] ^ 2);
                    failedChars[29] = (char) (failedChars[5] ^ 0x10);
                    failedChars[43] = (char) (failedChars[40] ^ 0x5e);
                    failedChars[24] = (char) (failedChars[22] ^ 0);
                    failedChars[45] = (char) (failedChars[35] ^ 0x3d);
                    failedChars[44] = (char) (failedChars[36] ^ 0x50);
                    failedChars[13] = (char) (failedChars[36] ^ 0x45);
                    failedChars[12] = (char) (failedChars[26] ^ 0);
                    failedChars[0] = (char) (failedChars[32] ^ 0x6e);
                    failedChars[6] = (char) (failedChars[32] ^ 8);
                    failedChars[38] = (char) (failedChars[43] ^ 0x41);
                    failedChars[37] = (char) (failedChars[43] ^ 0x5d);
                    failedChars[20] = (char) (failedChars[41] ^ 0x54);
                    failedChars[27] = (char) (failedChars[22] ^ 7);
                    errorLogger.logOne(new String(failedChars).intern(), Logger.toSensitive(appId));
                }
                // This is reached even after a -1 insert, so the transaction is marked successful
                // in that case too.
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                ScopedLogger errorLogger = db.getEventSink().getErrorLogger();
                // Text for the exception log line, built with the same chained XOR construction as
                // the other strings here.
                char[] errorChars = new char[35];
                errorChars[23] = (char) (0x313 ^ 0x360);
                errorChars[26] = (char) (errorChars[23] ^ 7);
                errorChars[7] = (char) (errorChars[26] ^ 0);
                errorChars[4] = (char) (errorChars[26] ^ 6);
                errorChars[28] = (char) (errorChars[4] ^ 0x5c);
                errorChars[12] = (char) (errorChars[26] ^ 0x13);
                errorChars[8] = (char) (errorChars[12] ^ 8);
                errorChars[29] = (char) (errorChars[26] ^ 0x54);
                errorChars[30] = (char) (errorChars[28] ^ 0x4f);
                errorChars[19] = (char) (errorChars[26] ^ 6);
                errorChars[18] = (char) (errorChars[19] ^ 0x17);
                errorChars[24] = (char) (errorChars[12] ^ 0x12);
                errorChars[6] = (char) (errorChars[26] ^ 7);
                errorChars[2] = (char) (errorChars[4] ^ 0);
                errorChars[22] = (char) (errorChars[23] ^ 0x16);
                errorChars[21] = (char) (errorChars[26] ^ 6);
                errorChars[11] = (char) (errorChars[26] ^ 0x1a);
                errorChars[3] = (char) (errorChars[30] ^ 0xe);
                errorChars[34] = (char) (errorChars[12] ^ 3);
                errorChars[15] = (char) (errorChars[29] ^ 0x49);
                errorChars[9] = (char) (errorChars[2] ^ 0);
                errorChars[33] = (char) (errorChars[11] ^ 0x27);
                errorChars[27] = (char) (errorChars[22] ^ 0x16);
                errorChars[16] = (char) (errorChars[24] ^ 0x19);
                errorChars[20] = (char) (errorChars[26] ^ 0x54);
                errorChars[31] = (char) (errorChars[15] ^ 0x19);
                errorChars[1] = (char) (errorChars[31] ^ 2);
                errorChars[10] = (char) (errorChars[33] ^ 0x20);
                errorChars[0] = (char) (errorChars[31] ^ 0x35);
                errorChars[5] = (char) (errorChars[27] ^ 0x53);
                errorChars[25] = (char) (errorChars[30] ^ 0xd);
                errorChars[14] = (char) (errorChars[7] ^ 0x12);
                errorChars[32] = (char) (errorChars[25] ^ 0x1c);
                errorChars[17] = (char) (errorChars[22] ^ 0x11);
                errorChars[13] = (char) (errorChars[12] ^ 0x47);
                errorLogger.logTwo(new String(errorChars).intern(), Logger.toSensitive(appId), e);
            } finally {
                db.endTransaction();
            }
        }

        // The list includes filters whose row could not be written, because each result was added
        // before its insert.
        return results;
    }

    /**
     * Does no initialization work and always returns false.
     */
    @Override
    public final boolean onInitialize() {
        return false;
    }

    /**
     * Returns the existing state for the id, or registers a new one built with a null audience.
     * Every later call for the same id then shares that object.
     */
    public final AudienceFilterState getOrCreateFilterState(Integer filterId) {
        if (filterStates.containsKey(filterId)) {
            return (AudienceFilterState) filterStates.get(filterId);
        }
        AudienceFilterState state = new AudienceFilterState(this, appId, null);
        filterStates.put(filterId, state);
        return state;
    }

    /**
     * Public entry point. Delegates with dryRun false, so the gated path in
     * evaluateFiltersInternal always runs event filters and persists.
     */
    public final List evaluateFilters(String appId, List properties, List events, Long startTime, Long endTime) {
        return evaluateFiltersInternal(appId, properties, events, startTime, endTime, false);
    }

    /**
     * Main driver. appId must be non-empty and both lists non-null, or the Preconditions checks
     * throw before any field changes. It resets all shared fields, seeds states from stored
     * audiences, runs property filters then event filters, and returns the collected results, or
     * an empty list in a gated dry run.
     */
    public final List evaluateFiltersInternal(String appId, List properties, List events, Long startTime, Long endTime, boolean dryRun) {
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(properties);
        Preconditions.checkNotNull(events);
        // Every shared field is replaced here, so nothing from a previous call leaks into this
        // one.
        this.appId = appId;
        this.failedFilterIds = new HashSet();
        this.filterStates = new ArrayMap();
        this.startTime = startTime;
        this.endTime = endTime;

        // Becomes true only if some property bundle's name equals a fixed two-character name built
        // at runtime. The search stops at the first match.
        boolean foundMatchingEvent = false;
        for (zzgn.zzf prop : (List<zzgn.zzf>) properties) {
            // The name is rebuilt on each iteration. intern() returns the same String each time,
            // and equals does the comparison.
            String matchName = new String(decodeTriggerEventName((0x4816229a ^ 0x417e3d6) + 86)).intern();
            if (matchName.equals(prop.zzg())) {
                foundMatchingEvent = true;
                break;
            }
        }

        // Both flags require zzqb.zza() plus a per-app setting. The stored timestamp overrides
        // apply only when both are true.
        boolean hasTimestampFilters = zzqb.zza() && getSettings().isEnabled(appId, StringTables2.disabledFlagFour);
        boolean removeStaleFilters = zzqb.zza() && getSettings().isEnabled(appId, StringTables2.disabledFlagThree);

        // On a match, one column is set to 0 for the rows matched by a where clause whose single
        // argument is the app id. The update runs in its own transaction and must finish before
        // the audiences are read below.
        if (foundMatchingEvent) {
            EventDatabase2 db = getDatabase();
            String[] whereArgs = {appId};
            db.openIfNeeded();
            db.beginTransaction();
            Preconditions.checkNotEmpty(appId);

            // The only value written is Integer 0, under a column name built at runtime.
            ContentValues values = new ContentValues();
            Integer disabledFlag = Integer.valueOf(0);
            values.put(new String(decodeUpdateColumnName(1100798468 - 848381771 - 61)).intern(), disabledFlag);

            try {
                SQLiteDatabase sqlDb = db.getWritableDatabase();
                String tableName = new String(decodeUpdateTableName((0x436076e9 ^ 0x59fe4e5b) - 23)).intern();
                String where = new String(decodeWhereClause((0x369016fe ^ 0x3b337cfc) - 112)).intern();
                // The number of updated rows is ignored; zero matching rows is not treated as an
                // error.
                sqlDb.update(tableName, values, where, whereArgs);
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                ScopedLogger errorLogger = db.getEventSink().getErrorLogger();
                errorLogger.logTwo(new String(decodeUpdateErrorMessage((0x2313a2ea ^ 0x70ef3d79) - 96)).intern(), Logger.toSensitive(appId), e);
            } finally {
                db.endTransaction();
            }
        }

        // The empty default keeps the per-audience lookups below null-safe when the overrides are
        // disabled.
        Map timestampFilters = Collections.emptyMap();
        if (hasTimestampFilters && removeStaleFilters) {
            timestampFilters = getDatabase().getTimestampFilters(this.appId);
        }

        // Stored audiences keyed by audience id. An empty map skips all seeding, and every filter
        // state is then created lazily during evaluation.
        Map audiencesMap = getDatabase().getAudienceMap(this.appId);
        if (!audiencesMap.isEmpty()) {
            // The key set is copied before any clearing, so an audience dropped from the cleared
            // map is still visited below, with a null audience and therefore empty bit sets.
            HashSet audienceIdsToProcess = new HashSet(audiencesMap.keySet());
            Map effectiveAudiencesMap = audiencesMap;

            // With a match, ids listed as ignored for each audience are removed from its stored
            // bits and filter lists. The result replaces the map used for seeding.
            if (foundMatchingEvent) {
                String appIdForClearBits = this.appId;
                Map clearBitsMap = getDatabase().getIgnoredIds(this.appId);
                Preconditions.checkNotEmpty(appIdForClearBits);
                Preconditions.checkNotNull(audiencesMap);

                Map resultMap = new ArrayMap();
                if (!audiencesMap.isEmpty()) {
                    for (int audienceId : (Set<Integer>) audiencesMap.keySet()) {
                        zzgn.zzm audience = (zzgn.zzm) audiencesMap.get(audienceId);
                        List clearIds = (List) clearBitsMap.get(audienceId);
                        // An audience with no ignored ids is kept unchanged.
                        if (clearIds == null || clearIds.isEmpty()) {
                            resultMap.put(audienceId, audience);
                            continue;
                        }

                        List filteredEventBitIds = getBundleUtils().clearBits(audience.zzi(), clearIds);
                        // If clearing leaves no event bits, the audience is left out of resultMap,
                        // and the lookup in the loop below returns null for it.
                        if (filteredEventBitIds.isEmpty()) {
                            continue;
                        }

                        // The audience is rebuilt through its builder: cleared event bits, then
                        // cleared state bits, then only the event and property filter entries
                        // whose id is not in clearIds.
                        zzgn.zzm.zza b = audience.zzcd().zzb().zzb(filteredEventBitIds);
                        List filteredStateBitIds = getBundleUtils().clearBits(audience.zzk(), clearIds);
                        b.zzd().zzd(filteredStateBitIds);

                        List filteredEventsList = new ArrayList();
                        for (zzgn.zze eventFilter : audience.zzh()) {
                            // The int id is boxed before contains() compares with equals, so the
                            // check matches a list holding Integer values.
                            if (!clearIds.contains(eventFilter.zza())) {
                                filteredEventsList.add(eventFilter);
                            }
                        }
                        b.zza().zza(filteredEventsList);

                        List filteredPropertiesList = new ArrayList();
                        for (zzgn.zzn propertyFilter : audience.zzj()) {
                            if (!clearIds.contains(propertyFilter.zzb())) {
                                filteredPropertiesList.add(propertyFilter);
                            }
                        }
                        b.zzc().zzc(filteredPropertiesList);

                        // zzai() builds the rebuilt audience that takes the original's place in
                        // resultMap.
                        resultMap.put(audienceId, (zzgn.zzm) b.zzai());
                    }
                }
                // From here on the seeding reads the cleared audiences, while fullAudience below
                // still comes from the original map.
                effectiveAudiencesMap = resultMap;
            }

            // For each audience, the bit sets and timestamp maps that seed its state are
            // collected.
            for (int audienceId : (Set<Integer>) audienceIdsToProcess) {
                zzgn.zzm audience = (zzgn.zzm) effectiveAudiencesMap.get(audienceId);
                BitSet requiredEventBits = new BitSet();
                BitSet requiredStateBits = new BitSet();
                Map eventTimestamps = new ArrayMap();

                // An event timestamp entry is added only when zzf() is true. Its value is zzb()
                // when zze() holds, otherwise null, and the map is read only when zza() is
                // nonzero.
                if (audience != null && audience.zza() != 0) {
                    for (zzgn.zze eventFilter : audience.zzh()) {
                        if (eventFilter.zzf()) {
                            eventTimestamps.put(eventFilter.zza(), eventFilter.zze() ? Long.valueOf(eventFilter.zzb()) : null);
                        }
                    }
                }

                Map stateTimestamps = new ArrayMap();
                if (audience != null && audience.zzc() != 0) {
                    for (zzgn.zzn stateFilter : audience.zzj()) {
                        // Each entry keeps the element at index zza()-1. The zza() > 0 test keeps
                        // an empty list from reading index -1.
                        if (stateFilter.zzf() && stateFilter.zza() > 0) {
                            stateTimestamps.put(stateFilter.zzb(), stateFilter.zza(stateFilter.zza() - 1));
                        }
                    }
                }

                if (audience != null) {
                    // zzd() << 6 gives 64 positions per unit; for example, zzd() of 2 scans
                    // positions 0 to 127. A position set in zzk() becomes a required state bit,
                    // and also a required event bit if zzi() has it too.
                    for (int i = 0; i < (audience.zzd() << 6); i++) {
                        if (BundleUtils.isBitSet(audience.zzk(), i)) {
                            getEventSink().getVerboseLogger().logTwo(new String(decodeAudienceBitLogMessage(1349639432 - 131383198 + 98)).intern(), audienceId, i);
                            requiredStateBits.set(i);
                            if (BundleUtils.isBitSet(audience.zzi(), i)) {
                                requiredEventBits.set(i);
                            } else {
                                // An event timestamp survives only at positions set in both bit
                                // lists. It is removed here when only zzk() has the bit, and below
                                // when zzk() lacks it.
                                eventTimestamps.remove(i);
                            }
                        } else {
                            eventTimestamps.remove(i);
                        }
                    }
                }

                // The state is given the uncleared audience from the original map, while its bits
                // and timestamps come from the cleared version.
                zzgn.zzm fullAudience = (zzgn.zzm) audiencesMap.get(audienceId);
                // Timestamps are overridden only when both flags are on, the audience has stored
                // entries, and both times are non-null.
                if (hasTimestampFilters && removeStaleFilters) {
                    List tsFiltersForAudience = (List) timestampFilters.get(audienceId);
                    if (tsFiltersForAudience != null && this.endTime != null && this.startTime != null) {
                        for (zzfn.zzb tsFilterResult : (List<zzfn.zzb>) tsFiltersForAudience) {
                            int filterId = tsFilterResult.zzb();
                            // The value is endTime / 1000 by default, or startTime / 1000 when
                            // zzi() is true; for example, an endTime of 1500000 gives 1500.
                            long currentTime = this.endTime / 1000;
                            if (tsFilterResult.zzi()) {
                                currentTime = this.startTime / 1000;
                            }

                            // Only ids already present are overwritten, so an override never adds
                            // a timestamp the audience did not already have.
                            if (eventTimestamps.containsKey(filterId)) {
                                eventTimestamps.put(filterId, currentTime);
                            }
                            if (stateTimestamps.containsKey(filterId)) {
                                stateTimestamps.put(filterId, currentTime);
                            }
                        }
                    }
                }

                // Each seeded state replaces nothing, because filterStates was created empty for
                // this call.
                AudienceFilterState state = new AudienceFilterState(this, this.appId, fullAudience, requiredEventBits, requiredStateBits, eventTimestamps, stateTimestamps, null);
                this.filterStates.put(audienceId, state);
            }
        }

        // With zzpd.zza() and the setting enabled, dryRun is honored. Property filters run with
        // it, and a dry run returns an empty list before event filters or persistence.
        if (zzpd.zza() && getSettings().isEnabled(null, StringTables2.enabledFlagTwentyNine)) {
            evaluatePropertyFilters(properties, dryRun);
            // The property records were still upserted in a dry run; only filter evaluation and
            // result writing are skipped.
            if (dryRun) {
                return new ArrayList();
            }
            evaluateEventFilters(events);
            return collectFilterResults();
        }

        // Here dryRun is passed as true. Because zzpd.zza() or the setting is false on this path,
        // the check inside still evaluates filters, and results are persisted.
        evaluatePropertyFilters(properties, true);
        evaluateEventFilters(events);
        return collectFilterResults();
    }

    /**
     * For each property bundle: reconcile it, increment or create its stored counter record, then,
     * unless this is a gated dry run, run the property filters for its name against the new
     * lifetime count. Filter maps are cached per name for this call.
     */
    public final void evaluatePropertyFilters(List properties, boolean dryRun) {
        // An empty list returns before any database access.
        if (properties.isEmpty()) {
            return;
        }
        // One reconciler serves the whole batch.
        BundleReconciler reconciler = new BundleReconciler(this, null);
        Map propertyFilterCache = new ArrayMap();

        for (zzgn.zzf bundle : (List<zzgn.zzf>) properties) {
            zzgn.zzf validatedBundle = reconciler.reconcileBundle(this.appId, bundle);

            // A null from reconcileBundle skips the bundle entirely: no record update and no
            // filter evaluation.
            if (validatedBundle != null) {
                EventDatabase2 db = getDatabase();
                String appId = this.appId;
                String name = validatedBundle.zzg();
                // The record is looked up by the original bundle's name, while the warning and the
                // filter lookup use the reconciled bundle's name. The two differ if reconciliation
                // changes the name.
                MeasurementRecord measurementRecord = db.getRecord(appId, bundle.zzg());

                // A missing record is logged as a warning with the app id wrapped as sensitive,
                // then started with all three counts at 1 and the bundle's zzd() as its timestamp.
                if (measurementRecord == null) {
                    ScopedLogger warnLogger = db.getEventSink().getWarnLogger();
                    warnLogger.logTwo(new String(decodeMissingRecordMessage(-86 - 684428134 ^ 0x87368c16)).intern(), Logger.toSensitive(appId), db.getStringResolver().resolve(name));
                    measurementRecord = new MeasurementRecord(appId, bundle.zzg(), 1L, 1L, 1L, bundle.zzd(), 0L, null, null, null, null);
                } else {
                    // The existing record is rebuilt rather than changed in place. Its lifetime,
                    // bundle and session counts each rise by 1, and every other field is copied.
                    measurementRecord = new MeasurementRecord(measurementRecord.appId, measurementRecord.name, measurementRecord.lifetimeCount + 1, measurementRecord.currentBundleCount + 1, measurementRecord.currentSessionCount + 1, measurementRecord.lastFireTimestamp, measurementRecord.lastBundledTimestamp, measurementRecord.lastBundledDay, measurementRecord.lastSampledComplexEventId, measurementRecord.lastSampleRate, measurementRecord.lastExemptFromSampling);
                }

                // The upsert happens before the dry-run check, so counts advance even when filters
                // are not evaluated.
                getDatabase().upsertRecord(measurementRecord);

                // Filters are skipped only when zzpd.zza() is true, the setting is enabled and
                // dryRun is true together.
                if (!zzpd.zza() || !getSettings().isEnabled(null, StringTables2.enabledFlagTwentyNine) || !dryRun) {
                    // This is the count after the increment; a stored count of 4 is evaluated as
                    // 5.
                    long counterValue = measurementRecord.lifetimeCount;
                    String propertyName = validatedBundle.zzg();
                    // This is the same per-call name cache as on the event path, keyed by the
                    // reconciled bundle's name.
                    Map filtersForName = (Map) propertyFilterCache.get(propertyName);
                    if (filtersForName == null) {
                        filtersForName = getDatabase().getPropertyFilters(this.appId, propertyName);
                        propertyFilterCache.put(propertyName, filtersForName);
                    }

                    for (int filterId : (Set<Integer>) filtersForName.keySet()) {
                        // With an empty rule list this stays true, so the filter is neither failed
                        // nor given a state.
                        boolean passed = true;
                        // As on the event path, a failed filter here only skips itself. The
                        // remaining filters for this property are still evaluated.
                        if (failedFilterIds.contains(filterId)) {
                            ScopedLogger verboseLogger = getEventSink().getVerboseLogger();
                            verboseLogger.logOne(new String(decodeSkippedPropertyAudienceMessage((0x46b5fd43 ^ 0x4a39b15b) + 86)).intern(), filterId);
                            continue;
                        }

                        // Unlike the event path, rule ids here are not checked against the 256
                        // limit before evaluation.
                        List rules = (List) filtersForName.get(filterId);
                        Iterator ruleIterator = rules.iterator();

                        while (ruleIterator.hasNext()) {
                            zzfn.zzb rule = (zzfn.zzb) ruleIterator.next();
                            FilterEvaluator2 evaluator = new FilterEvaluator2(this, this.appId, filterId, rule);
                            // Each evaluator sees the updated record and the lifetime count, plus
                            // the stored result for this filter and rule.
                            passed = evaluator.evaluate(startTime, endTime, validatedBundle, counterValue, measurementRecord, getFilterResult(filterId, rule.zzb()));

                            // The first failed rule marks the filter failed and skips its
                            // remaining rules for this bundle and all later ones.
                            if (!passed) {
                                failedFilterIds.add(filterId);
                                break;
                            }

                            // A passing rule creates the state if needed and merges its
                            // observation into it.
                            AudienceFilterState filterState = getOrCreateFilterState(filterId);
                            filterState.applyObservation(evaluator);
                        }

                        // The earlier add already covers failures; repeating it is harmless with a
                        // HashSet.
                        if (!passed) {
                            failedFilterIds.add(filterId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the stored outcome of one rule in one filter's state.
     */
    public final boolean getFilterResult(int filterId, int ruleId) {
        AudienceFilterState state = (AudienceFilterState) filterStates.get(filterId);
        // A filter with no state yet, because it was neither seeded nor created, reports false.
        if (state == null) {
            return false;
        }
        // Reads entry ruleId from the state's boolean store through
        // AudienceFilterState.getBoolState.
        return AudienceFilterState.getBoolState(state).get(ruleId);
    }

    /**
     * Builds the 48-character verbose text logged for each required state bit. The first entry is
     * the constant XOR key, and every other entry comes from one already set, so the result
     * depends entirely on the key computed at the call site.
     */
    private char[] decodeAudienceBitLogMessage(int key) {
        char[] buf = new char[48];
        buf[43] = (char)(0x1da9 ^ key);
        buf[41] = (char)(buf[43] ^ 0x9);
        buf[38] = (char)(buf[41] ^ 0x4c);
        buf[17] = (char)(buf[43] ^ 0x4);
        buf[3] = (char)(buf[41] ^ 0x18);
        buf[35] = (char)(buf[43] ^ 0x2c);
        buf[10] = (char)(buf[3] ^ 0x11);
        buf[31] = (char)(buf[35] ^ 0x27);
        buf[16] = (char)(buf[31] ^ 0x18);
        buf[19] = (char)(buf[10] ^ 0x10);
        buf[42] = (char)(buf[41] ^ 0x18);
        buf[33] = (char)(buf[43] ^ 0x0);
        buf[0] = (char)(buf[33] ^ 0x23);
        buf[30] = (char)(buf[10] ^ 0x0);
        buf[20] = (char)(buf[17] ^ 0x0);
        buf[7] = (char)(buf[16] ^ 0x17);
        buf[34] = (char)(buf[42] ^ 0x54);
        buf[2] = (char)(buf[7] ^ 0xd);
        buf[15] = (char)(buf[16] ^ 0x13);
        buf[45] = (char)(buf[16] ^ 0x56);
        buf[1] = (char)(buf[2] ^ 0x5);
        buf[21] = (char)(buf[2] ^ 0x18);
        buf[25] = (char)(buf[42] ^ 0x54);
        buf[39] = (char)(buf[17] ^ 0x7);
        buf[26] = (char)(buf[15] ^ 0x4);
        buf[29] = (char)(buf[34] ^ 0x49);
        buf[6] = (char)(buf[39] ^ 0x46);
        buf[18] = (char)(buf[21] ^ 0x18);
        buf[13] = (char)(buf[18] ^ 0x15);
        buf[32] = (char)(buf[10] ^ 0x6);
        buf[24] = (char)(buf[35] ^ 0x67);
        buf[12] = (char)(buf[24] ^ 0x4a);
        buf[44] = (char)(buf[31] ^ 0x1c);
        buf[9] = (char)(buf[30] ^ 0x17);
        buf[40] = (char)(buf[10] ^ 0xc);
        buf[46] = (char)(buf[1] ^ 0x20);
        buf[14] = (char)(buf[35] ^ 0x69);
        buf[47] = (char)(buf[16] ^ 0x32);
        buf[22] = (char)(buf[43] ^ 0x0);
        buf[27] = (char)(buf[2] ^ 0x19);
        buf[11] = (char)(buf[15] ^ 0x4);
        buf[8] = (char)(buf[21] ^ 0x18);
        buf[36] = (char)(buf[12] ^ 0x20);
        buf[5] = (char)(buf[6] ^ 0x52);
        buf[23] = (char)(buf[36] ^ 0x20);
        buf[28] = (char)(buf[14] ^ 0x44);
        buf[37] = (char)(buf[46] ^ 0x65);
        buf[4] = (char)(buf[28] ^ 0x1);
        return buf;
    }

    /**
     * Builds the 10-character where clause for the update in evaluateFiltersInternal. Its single
     * argument is supplied separately as the app id.
     */
    private char[] decodeWhereClause(int key) {
        char[] buf = new char[10];
        buf[7] = (char)(0x69af ^ key);
        buf[4] = (char)(buf[7] ^ 0x54);
        buf[9] = (char)(buf[4] ^ 0x56);
        buf[8] = (char)(buf[7] ^ 0x1d);
        buf[6] = (char)(buf[9] ^ 0x1f);
        buf[1] = (char)(buf[8] ^ 0x50);
        buf[2] = (char)(buf[8] ^ 0x50);
        buf[0] = (char)(buf[7] ^ 0x5c);
        buf[3] = (char)(buf[4] ^ 0x36);
        buf[5] = (char)(buf[2] ^ 0x14);
        return buf;
    }

    /**
     * Builds the 50-character text logged when the update in evaluateFiltersInternal throws. The
     * key from the call site seeds the first entry and the XOR chain derives the rest.
     */
    private char[] decodeUpdateErrorMessage(int key) {
        char[] buf = new char[50];
        buf[33] = (char)(0xffff9f56 ^ key);
        buf[1] = (char)(buf[33] ^ 0x17);
        buf[15] = (char)(buf[33] ^ 0x45);
        buf[10] = (char)(buf[15] ^ 0x54);
        buf[22] = (char)(buf[33] ^ 0xb);
        buf[19] = (char)(buf[15] ^ 0x53);
        buf[30] = (char)(buf[19] ^ 0x53);
        buf[28] = (char)(buf[33] ^ 0x0);
        buf[20] = (char)(buf[1] ^ 0x1b);
        buf[11] = (char)(buf[30] ^ 0x54);
        buf[16] = (char)(buf[28] ^ 0x16);
        buf[26] = (char)(buf[15] ^ 0x4f);
        buf[3] = (char)(buf[30] ^ 0x4f);
        buf[31] = (char)(buf[15] ^ 0x45);
        buf[45] = (char)(buf[28] ^ 0x4);
        buf[23] = (char)(buf[19] ^ 0x5e);
        buf[25] = (char)(buf[33] ^ 0x6);
        buf[18] = (char)(buf[23] ^ 0x5e);
        buf[39] = (char)(buf[15] ^ 0x55);
        buf[38] = (char)(buf[26] ^ 0x0);
        buf[47] = (char)(buf[22] ^ 0x1e);
        buf[44] = (char)(buf[23] ^ 0xd);
        buf[2] = (char)(buf[23] ^ 0x5f);
        buf[46] = (char)(buf[20] ^ 0x19);
        buf[34] = (char)(buf[33] ^ 0xb);
        buf[35] = (char)(buf[39] ^ 0x1);
        buf[6] = (char)(buf[11] ^ 0x6);
        buf[8] = (char)(buf[33] ^ 0x16);
        buf[21] = (char)(buf[35] ^ 0x1b);
        buf[32] = (char)(buf[18] ^ 0x5);
        buf[9] = (char)(buf[10] ^ 0x11);
        buf[5] = (char)(buf[18] ^ 0x53);
        buf[14] = (char)(buf[26] ^ 0x8);
        buf[42] = (char)(buf[8] ^ 0x0);
        buf[36] = (char)(buf[16] ^ 0x53);
        buf[17] = (char)(buf[25] ^ 0x6);
        buf[12] = (char)(buf[39] ^ 0x1c);
        buf[48] = (char)(buf[39] ^ 0x3c);
        buf[29] = (char)(buf[23] ^ 0x49);
        buf[24] = (char)(buf[45] ^ 0x12);
        buf[41] = (char)(buf[35] ^ 0x0);
        buf[40] = (char)(buf[19] ^ 0x1d);
        buf[49] = (char)(buf[26] ^ 0xb);
        buf[13] = (char)(buf[1] ^ 0x1c);
        buf[4] = (char)(buf[18] ^ 0x1);
        buf[37] = (char)(buf[15] ^ 0x43);
        buf[43] = (char)(buf[16] ^ 0x5d);
        buf[0] = (char)(buf[17] ^ 0x20);
        buf[7] = (char)(buf[36] ^ 0x45);
        buf[27] = (char)(buf[3] ^ 0x1f);
        return buf;
    }

    /**
     * Builds the 45-character verbose format logged with a filter id, rule id and condition. It is
     * static because it reads no instance state.
     */
    private static char[] decodeEventFilterLogMessage(int key) {
        char[] buf = new char[45];
        buf[5] = (char)(0xffffe8f0 ^ key);
        buf[8] = (char)(buf[5] ^ 0xf);
        buf[31] = (char)(buf[8] ^ 0x2);
        buf[3] = (char)(buf[31] ^ 0x0);
        buf[16] = (char)(buf[3] ^ 0x1e);
        buf[21] = (char)(buf[8] ^ 0xa);
        buf[1] = (char)(buf[31] ^ 0x1a);
        buf[27] = (char)(buf[3] ^ 0x40);
        buf[36] = (char)(buf[21] ^ 0x44);
        buf[7] = (char)(buf[16] ^ 0x1b);
        buf[22] = (char)(buf[36] ^ 0x49);
        buf[10] = (char)(buf[36] ^ 0x0);
        buf[41] = (char)(buf[27] ^ 0x49);
        buf[43] = (char)(buf[10] ^ 0x54);
        buf[13] = (char)(buf[36] ^ 0x4c);
        buf[18] = (char)(buf[10] ^ 0x0);
        buf[38] = (char)(buf[43] ^ 0x6);
        buf[23] = (char)(buf[31] ^ 0x9);
        buf[37] = (char)(buf[1] ^ 0x6);
        buf[44] = (char)(buf[27] ^ 0x55);
        buf[33] = (char)(buf[23] ^ 0x0);
        buf[35] = (char)(buf[36] ^ 0xc);
        buf[2] = (char)(buf[1] ^ 0x17);
        buf[20] = (char)(buf[21] ^ 0x11);
        buf[0] = (char)(buf[38] ^ 0x37);
        buf[30] = (char)(buf[27] ^ 0x45);
        buf[14] = (char)(buf[22] ^ 0x1d);
        buf[17] = (char)(buf[33] ^ 0x4b);
        buf[42] = (char)(buf[22] ^ 0x1b);
        buf[28] = (char)(buf[7] ^ 0x49);
        buf[26] = (char)(buf[18] ^ 0x45);
        buf[40] = (char)(buf[3] ^ 0x1c);
        buf[29] = (char)(buf[10] ^ 0x46);
        buf[25] = (char)(buf[2] ^ 0x2);
        buf[24] = (char)(buf[38] ^ 0x1c);
        buf[12] = (char)(buf[1] ^ 0x1f);
        buf[32] = (char)(buf[7] ^ 0x1d);
        buf[34] = (char)(buf[25] ^ 0x11);
        buf[19] = (char)(buf[5] ^ 0x0);
        buf[4] = (char)(buf[2] ^ 0x14);
        buf[6] = (char)(buf[8] ^ 0x1a);
        buf[11] = (char)(buf[36] ^ 0x46);
        buf[39] = (char)(buf[13] ^ 0x3);
        buf[15] = (char)(buf[40] ^ 0x15);
        buf[9] = (char)(buf[21] ^ 0x3);
        return buf;
    }

    /**
     * Builds the 6-character table name passed to update. Any change to the call-site key changes
     * every entry.
     */
    private char[] decodeUpdateTableName(int key) {
        char[] buf = new char[6];
        buf[5] = (char)(0x38e8 ^ key);
        buf[0] = (char)(buf[5] ^ 0x16);
        buf[4] = (char)(buf[0] ^ 0x11);
        buf[2] = (char)(buf[4] ^ 0x11);
        buf[3] = (char)(buf[2] ^ 0xb);
        buf[1] = (char)(buf[3] ^ 0x18);
        return buf;
    }

    /**
     * Builds the two-character name compared with each bundle name. The second entry is derived
     * from the first.
     */
    private char[] decodeTriggerEventName(int key) {
        char[] buf = new char[2];
        buf[0] = (char)(0xffffc1fd ^ key);
        buf[1] = (char)(buf[0] ^ 0x2c);
        return buf;
    }

    /**
     * Builds the 27-character verbose text logged when an event filter is skipped because it
     * already failed.
     */
    private static char[] decodeSkippedEventAudienceMessage(int key) {
        char[] buf = new char[27];
        buf[14] = (char)(0xffff906c ^ key);
        buf[15] = (char)(buf[14] ^ 0x44);
        buf[26] = (char)(buf[15] ^ 0x64);
        buf[22] = (char)(buf[26] ^ 0x27);
        buf[23] = (char)(buf[14] ^ 0x1);
        buf[4] = (char)(buf[26] ^ 0x34);
        buf[24] = (char)(buf[22] ^ 0x43);
        buf[17] = (char)(buf[4] ^ 0x5);
        buf[16] = (char)(buf[14] ^ 0x5);
        buf[5] = (char)(buf[16] ^ 0x8);
        buf[18] = (char)(buf[15] ^ 0x44);
        buf[19] = (char)(buf[15] ^ 0x49);
        buf[10] = (char)(buf[14] ^ 0x5);
        buf[0] = (char)(buf[5] ^ 0x3a);
        buf[3] = (char)(buf[16] ^ 0x11);
        buf[11] = (char)(buf[15] ^ 0x49);
        buf[12] = (char)(buf[16] ^ 0xd);
        buf[8] = (char)(buf[16] ^ 0x41);
        buf[9] = (char)(buf[11] ^ 0xf);
        buf[2] = (char)(buf[12] ^ 0x5);
        buf[13] = (char)(buf[12] ^ 0x9);
        buf[21] = (char)(buf[13] ^ 0xb);
        buf[6] = (char)(buf[0] ^ 0x3d);
        buf[25] = (char)(buf[4] ^ 0x39);
        buf[20] = (char)(buf[24] ^ 0x45);
        buf[1] = (char)(buf[11] ^ 0x2);
        buf[7] = (char)(buf[21] ^ 0x9);
        return buf;
    }

    /**
     * Builds the 69-character warning logged when a property bundle has no stored record yet.
     */
    private char[] decodeMissingRecordMessage(int key) {
        char[] buf = new char[69];
        buf[12] = (char)(0xfffff833 ^ key);
        buf[55] = (char)(buf[12] ^ 0x4f);
        buf[7] = (char)(buf[55] ^ 0x49);
        buf[22] = (char)(buf[12] ^ 0x41);
        buf[6] = (char)(buf[22] ^ 0x41);
        buf[64] = (char)(buf[12] ^ 0x4);
        buf[14] = (char)(buf[64] ^ 0x0);
        buf[30] = (char)(buf[55] ^ 0xe);
        buf[19] = (char)(buf[22] ^ 0x4e);
        buf[21] = (char)(buf[19] ^ 0x1a);
        buf[66] = (char)(buf[22] ^ 0x45);
        buf[53] = (char)(buf[22] ^ 0x4e);
        buf[40] = (char)(buf[22] ^ 0x57);
        buf[61] = (char)(buf[19] ^ 0xa);
        buf[16] = (char)(buf[66] ^ 0x12);
        buf[46] = (char)(buf[64] ^ 0x11);
        buf[0] = (char)(buf[12] ^ 0x24);
        buf[5] = (char)(buf[19] ^ 0x4e);
        buf[18] = (char)(buf[12] ^ 0x12);
        buf[9] = (char)(buf[6] ^ 0x13);
        buf[28] = (char)(buf[21] ^ 0x11);
        buf[35] = (char)(buf[64] ^ 0xb);
        buf[20] = (char)(buf[0] ^ 0x62);
        buf[36] = (char)(buf[5] ^ 0x47);
        buf[59] = (char)(buf[22] ^ 0x50);
        buf[58] = (char)(buf[14] ^ 0x15);
        buf[11] = (char)(buf[21] ^ 0x13);
        buf[51] = (char)(buf[0] ^ 0x22);
        buf[25] = (char)(buf[64] ^ 0x0);
        buf[49] = (char)(buf[20] ^ 0x48);
        buf[13] = (char)(buf[59] ^ 0x4);
        buf[34] = (char)(buf[28] ^ 0xc);
        buf[29] = (char)(buf[30] ^ 0x44);
        buf[8] = (char)(buf[66] ^ 0x2);
        buf[62] = (char)(buf[25] ^ 0x49);
        buf[63] = (char)(buf[46] ^ 0x54);
        buf[2] = (char)(buf[11] ^ 0x2);
        buf[57] = (char)(buf[16] ^ 0x16);
        buf[26] = (char)(buf[2] ^ 0x4);
        buf[52] = (char)(buf[46] ^ 0x1d);
        buf[42] = (char)(buf[7] ^ 0x2);
        buf[44] = (char)(buf[30] ^ 0x45);
        buf[50] = (char)(buf[25] ^ 0x2);
        buf[15] = (char)(buf[13] ^ 0x54);
        buf[41] = (char)(buf[25] ^ 0x45);
        buf[39] = (char)(buf[49] ^ 0xe);
        buf[33] = (char)(buf[22] ^ 0x52);
        buf[56] = (char)(buf[20] ^ 0x7);
        buf[3] = (char)(buf[22] ^ 0x4e);
        buf[10] = (char)(buf[59] ^ 0x15);
        buf[67] = (char)(buf[53] ^ 0x0);
        buf[38] = (char)(buf[18] ^ 0x1);
        buf[32] = (char)(buf[41] ^ 0x55);
        buf[23] = (char)(buf[63] ^ 0x43);
        buf[45] = (char)(buf[35] ^ 0x0);
        buf[65] = (char)(buf[57] ^ 0x17);
        buf[17] = (char)(buf[28] ^ 0x4);
        buf[1] = (char)(buf[17] ^ 0x17);
        buf[68] = (char)(buf[20] ^ 0x53);
        buf[27] = (char)(buf[20] ^ 0x53);
        buf[43] = (char)(buf[46] ^ 0x2);
        buf[47] = (char)(buf[36] ^ 0x47);
        buf[48] = (char)(buf[27] ^ 0x18);
        buf[31] = (char)(buf[17] ^ 0x5);
        buf[4] = (char)(buf[11] ^ 0x13);
        buf[60] = (char)(buf[47] ^ 0x69);
        buf[37] = (char)(buf[41] ^ 0x0);
        buf[24] = (char)(buf[56] ^ 0x52);
        buf[54] = (char)(buf[50] ^ 0x0);
        return buf;
    }

    /**
     * Builds the 27-character verbose text logged when a property filter is skipped because it
     * already failed.
     */
    private char[] decodeSkippedPropertyAudienceMessage(int key) {
        char[] buf = new char[27];
        buf[8] = (char)(0x4c4e ^ key);
        buf[5] = (char)(buf[8] ^ 0x49);
        buf[26] = (char)(buf[5] ^ 0x2d);
        buf[20] = (char)(buf[5] ^ 0xc);
        buf[24] = (char)(buf[8] ^ 0x0);
        buf[16] = (char)(buf[26] ^ 0x25);
        buf[10] = (char)(buf[5] ^ 0x8);
        buf[7] = (char)(buf[26] ^ 0x23);
        buf[15] = (char)(buf[24] ^ 0x0);
        buf[2] = (char)(buf[10] ^ 0x8);
        buf[22] = (char)(buf[26] ^ 0x27);
        buf[17] = (char)(buf[22] ^ 0x16);
        buf[1] = (char)(buf[15] ^ 0x4b);
        buf[11] = (char)(buf[10] ^ 0x8);
        buf[9] = (char)(buf[11] ^ 0xf);
        buf[3] = (char)(buf[16] ^ 0x11);
        buf[25] = (char)(buf[2] ^ 0x20);
        buf[14] = (char)(buf[11] ^ 0xd);
        buf[6] = (char)(buf[11] ^ 0x7);
        buf[4] = (char)(buf[16] ^ 0x11);
        buf[13] = (char)(buf[5] ^ 0xc);
        buf[21] = (char)(buf[17] ^ 0x1b);
        buf[18] = (char)(buf[1] ^ 0xf);
        buf[19] = (char)(buf[7] ^ 0xe);
        buf[12] = (char)(buf[5] ^ 0x5);
        buf[0] = (char)(buf[22] ^ 0x30);
        buf[23] = (char)(buf[17] ^ 0x10);
        return buf;
    }

    /**
     * Builds the 21-character column name set to 0 by the update. The entries must be assigned in
     * this order because each one reads an earlier one.
     */
    private char[] decodeUpdateColumnName(int key) {
        char[] buf = new char[21];
        buf[11] = (char)(0xffff920f ^ key);
        buf[16] = (char)(buf[11] ^ 0x10);
        buf[15] = (char)(buf[11] ^ 0x2c);
        buf[1] = (char)(buf[11] ^ 0x6);
        buf[6] = (char)(buf[16] ^ 0x17);
        buf[3] = (char)(buf[6] ^ 0x6);
        buf[14] = (char)(buf[3] ^ 0x1c);
        buf[7] = (char)(buf[6] ^ 0x2b);
        buf[18] = (char)(buf[1] ^ 0x0);
        buf[8] = (char)(buf[16] ^ 0x10);
        buf[17] = (char)(buf[3] ^ 0x1d);
        buf[2] = (char)(buf[1] ^ 0x7);
        buf[5] = (char)(buf[18] ^ 0x1b);
        buf[13] = (char)(buf[11] ^ 0x1c);
        buf[9] = (char)(buf[17] ^ 0xa);
        buf[4] = (char)(buf[13] ^ 0xa);
        buf[20] = (char)(buf[16] ^ 0x17);
        buf[10] = (char)(buf[3] ^ 0x1);
        buf[12] = (char)(buf[11] ^ 0x1a);
        buf[0] = (char)(buf[12] ^ 0xa);
        buf[19] = (char)(buf[14] ^ 0x0);
        return buf;
    }

    /**
     * Builds the 37-character warning logged for a rule with no id or an id above 256.
     */
    private static char[] decodeInvalidFilterIdMessage(int key) {
        char[] buf = new char[37];
        buf[13] = (char)(0xffff808d ^ key);
        buf[36] = (char)(buf[13] ^ 0x16);
        buf[11] = (char)(buf[36] ^ 0x14);
        buf[29] = (char)(buf[13] ^ 0x2);
        buf[5] = (char)(buf[13] ^ 0x1b);
        buf[23] = (char)(buf[13] ^ 0x52);
        buf[30] = (char)(buf[23] ^ 0x50);
        buf[10] = (char)(buf[11] ^ 0x1f);
        buf[17] = (char)(buf[30] ^ 0x16);
        buf[21] = (char)(buf[5] ^ 0xc);
        buf[1] = (char)(buf[13] ^ 0x1c);
        buf[34] = (char)(buf[10] ^ 0x4f);
        buf[14] = (char)(buf[17] ^ 0x12);
        buf[2] = (char)(buf[36] ^ 0x12);
        buf[20] = (char)(buf[36] ^ 0x10);
        buf[6] = (char)(buf[13] ^ 0x16);
        buf[32] = (char)(buf[13] ^ 0x16);
        buf[22] = (char)(buf[2] ^ 0x4);
        buf[18] = (char)(buf[21] ^ 0xc);
        buf[12] = (char)(buf[13] ^ 0x17);
        buf[28] = (char)(buf[32] ^ 0x5);
        buf[25] = (char)(buf[1] ^ 0x2a);
        buf[0] = (char)(buf[21] ^ 0x2c);
        buf[3] = (char)(buf[6] ^ 0x5);
        buf[9] = (char)(buf[3] ^ 0x13);
        buf[4] = (char)(buf[9] ^ 0x1e);
        buf[24] = (char)(buf[14] ^ 0x3d);
        buf[16] = (char)(buf[11] ^ 0x50);
        buf[26] = (char)(buf[21] ^ 0x4b);
        buf[19] = (char)(buf[18] ^ 0x5);
        buf[27] = (char)(buf[3] ^ 0x41);
        buf[35] = (char)(buf[21] ^ 0xc);
        buf[7] = (char)(buf[35] ^ 0x49);
        buf[15] = (char)(buf[13] ^ 0xb);
        buf[31] = (char)(buf[26] ^ 0x67);
        buf[33] = (char)(buf[5] ^ 0x45);
        buf[8] = (char)(buf[2] ^ 0x6);
        return buf;
    }

    /**
     * Builds the 17-character verbose format that accompanies the formatted rule description.
     */
    private static char[] decodeFilterDetailLogMessage(int key) {
        char[] buf = new char[17];
        buf[10] = (char)(0xffffa84d ^ key);
        buf[2] = (char)(buf[10] ^ 0x5);
        buf[16] = (char)(buf[2] ^ 0x2);
        buf[13] = (char)(buf[2] ^ 0x18);
        buf[12] = (char)(buf[13] ^ 0x1d);
        buf[9] = (char)(buf[2] ^ 0xa);
        buf[8] = (char)(buf[13] ^ 0x11);
        buf[0] = (char)(buf[13] ^ 0x32);
        buf[6] = (char)(buf[13] ^ 0x54);
        buf[4] = (char)(buf[12] ^ 0xc);
        buf[7] = (char)(buf[4] ^ 0x1);
        buf[1] = (char)(buf[9] ^ 0xf);
        buf[3] = (char)(buf[0] ^ 0x32);
        buf[15] = (char)(buf[7] ^ 0xb);
        buf[5] = (char)(buf[15] ^ 0x1d);
        buf[11] = (char)(buf[16] ^ 0x0);
        buf[14] = (char)(buf[3] ^ 0x1d);
        return buf;
    }
}
