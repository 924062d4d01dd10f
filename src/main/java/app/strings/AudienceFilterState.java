/*
 * Keeps the running result of one indexed filter for one app and turns it into a protobuf record.
 * applyObservation folds each FilterEvaluator outcome into several parts of the state: two bit
 * sets, a per-index map holding the largest value seen (in seconds), and per-index lists of
 * seconds values. buildFilterResult copies all of that into a zzgn.zzd, together with the fresh
 * flag and any stored source filter. An instance starts either empty with fresh set, or restored
 * from stored bit sets and maps with fresh cleared.
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzgn;
import com.google.android.gms.internal.measurement.zzlc;
import com.google.android.gms.internal.measurement.zzqb;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AudienceFilterState {
    public final DataService owner;
    public String appId;
    public boolean fresh;
    public Map timestamps;
    public BitSet boolState;
    public BitSet boolMask;
    public zzgn.zzm sourceFilter;
    public Map valueLists;

    /**
     * The trailing task argument is ignored, so construction matches the seven-argument form.
     */
    public AudienceFilterState(DataService owner, String appId, zzgn.zzm sourceFilter, BitSet boolState, BitSet boolMask, Map timestamps, Map initialValues, AbstractTask task) {
        this(owner, appId, sourceFilter, boolState, boolMask, timestamps, initialValues);
    }

    /**
     * Static accessor that returns the live bit set, not a copy.
     */
    public static BitSet getBoolState(AudienceFilterState state) {
        return state.boolState;
    }

    /**
     * A timestamp entry whose value is null is dropped. Each valueLists key still yields a group,
     * and when its list is null that group carries only the key.
     */
    public final zzgn.zzd buildFilterResult(int index) {
        ArrayList entries;
        List groups;
        zzgn.zzd.zza builder = zzgn.zzd.zzb();
        builder.zza(index);
        builder.zza(fresh);
        if (sourceFilter != null) {
            builder.zza(sourceFilter);
        }
        zzgn.zzm.zza filterBuilder = zzgn.zzm.zze().zzb(BundleUtils.toLongList(boolState)).zzd(BundleUtils.toLongList(boolMask));
        // timestamps is null only when the restoring constructor was given null; then no timestamp
        // entries are added.
        if (timestamps == null) {
            entries = null;
        } else {
            entries = new ArrayList(timestamps.size());
            for (Integer key : (Set<Integer>) timestamps.keySet()) {
                int k = key;
                Long value = (Long) timestamps.get(key);
                if (value != null) {
                    entries.add((zzgn.zze) zzgn.zze.zzc().zza(k).zza(value.longValue()).zzai());
                }
            }
        }
        if (entries != null) {
            filterBuilder.zza(entries);
        }
        if (valueLists == null) {
            groups = Collections.emptyList();
        } else {
            groups = new ArrayList(valueLists.size());
            for (Integer key : (Set<Integer>) valueLists.keySet()) {
                zzgn.zzn.zza groupBuilder = zzgn.zzn.zzc().zza(key.intValue());
                List list = (List) valueLists.get(key);
                if (list != null) {
                    // The sort works in place, so the list stored in valueLists stays sorted after
                    // the record is built.
                    Collections.sort(list);
                    groupBuilder.zza(list);
                }
                groups.add((zzgn.zzn) ((zzlc) groupBuilder.zzai()));
            }
        }
        filterBuilder.zzc(groups);
        builder.zza(filterBuilder);
        return (zzgn.zzd) ((zzlc) builder.zzai());
    }

    /**
     * getMatchType picks both the bit index and the map key. A null result or null bound leaves
     * that part of the state untouched.
     */
    public final void applyObservation(FilterEvaluator observation) {
        int index = observation.getMatchType();
        Boolean lastResult = observation.lastResult;
        if (lastResult != null) {
            // lastResult updates boolMask here, while lastNegatedResult updates boolState below.
            boolMask.set(index, lastResult.booleanValue());
        }
        Boolean lastNegatedResult = observation.lastNegatedResult;
        if (lastNegatedResult != null) {
            boolState.set(index, lastNegatedResult.booleanValue());
        }
        if (observation.lowerBound != null) {
            Long previous = (Long) timestamps.get(index);
            // Integer division by 1000, and only a larger value replaces the stored one. With 5
            // stored, a lowerBound of 7000 stores 7. A lowerBound of 5999 gives 5, which is not
            // greater, so 5 stays.
            long seconds = observation.lowerBound / 1000;
            if (previous == null || seconds > previous) {
                timestamps.put(index, seconds);
            }
        }
        if (observation.upperBound != null) {
            List list = (List) valueLists.get(index);
            // The list is created on first use, so the first upperBound for an index starts a new
            // one.
            if (list == null) {
                list = new ArrayList();
                valueLists.put(index, list);
            }
            // A required observation discards earlier values, so only the value added below
            // remains.
            if (observation.isRequired()) {
                list.clear();
            }
            if (zzqb.zza() && owner.getSettings().isEnabled(appId, FeatureFlags.disabledFlagFour) && observation.hasComparisonValue()) {
                list.clear();
            }
            // When zzqb.zza() and the per-app flag both hold, the value is added only if absent
            // and the method returns. Otherwise the append below keeps duplicates. With [3] stored
            // and an upperBound of 3500, the flag path leaves [3] and the plain path gives [3, 3].
            if (zzqb.zza()) {
                if (owner.getSettings().isEnabled(appId, FeatureFlags.disabledFlagFour)) {
                    long value = observation.upperBound / 1000;
                    if (!list.contains(Long.valueOf(value))) {
                        list.add(Long.valueOf(value));
                    }
                    return;
                }
            }
            list.add(Long.valueOf(observation.upperBound.longValue() / 1000));
        }
    }

    public AudienceFilterState(DataService owner, String appId, AbstractTask task) {
        this(owner, appId);
    }

    /**
     * Fresh state: empty bit sets and maps, no source filter, and fresh set to true.
     */
    public AudienceFilterState(DataService owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        fresh = true;
        boolState = new BitSet();
        boolMask = new BitSet();
        timestamps = new androidx.collection.ArrayMap();
        valueLists = new androidx.collection.ArrayMap();
    }

    /**
     * The bit sets and timestamp map are kept by reference, so later applyObservation calls also
     * change the caller's objects. Each initialValues entry becomes a one-element list under the
     * same key.
     */
    public AudienceFilterState(DataService owner, String appId, zzgn.zzm sourceFilter, BitSet boolState, BitSet boolMask, Map timestamps, Map initialValues) {
        this.owner = owner;
        this.appId = appId;
        this.boolState = boolState;
        this.boolMask = boolMask;
        this.timestamps = timestamps;
        valueLists = new androidx.collection.ArrayMap();
        if (initialValues != null) {
            for (Integer key : (Set<Integer>) initialValues.keySet()) {
                List list = new ArrayList();
                list.add((Long) initialValues.get(key));
                valueLists.put(key, list);
            }
        }
        fresh = false;
        this.sourceFilter = sourceFilter;
    }
}
