/*
 * Converts TCF vendors into StorageVendor records. For each vendor, the IdAndName lists from l(),
 * n() and r() are each reduced to the values of a(). A list of vendors becomes an
 * insertion-ordered map keyed by j(). The two public entry points delegate directly to the build
 * methods, and none of the methods keep state.
 */
package app.consent14;

import app.util.Pairs;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.usercentrics.sdk.services.deviceStorage.models.StorageVendor;
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName;
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.ranges.RangesKt;

public abstract class VendorMapper {

    public static final StorageVendor toStorageVendor(TCFVendor vendor) {
        return buildStorageVendor(vendor);
    }

    public static final Map toVendorMap(List list) {
        return buildVendorMap(list);
    }

    /**
     * Each of the three lists is mapped element by element, keeping its own order, and an empty
     * source gives an empty list. The results are passed to StorageVendor in the order of l(), n()
     * and r().
     */
    public static final StorageVendor buildStorageVendor(TCFVendor tCFVendor) {
        Iterable iterable = tCFVendor.l();
        // Presizes the list to the source size when the source is a Collection, and to 10
        // otherwise.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((IdAndName) it.next()).a());
        }
        List legitimateInterestPurposeIds = (List) arrayList;
        iterable = tCFVendor.n();
        arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((IdAndName) it.next()).a());
        }
        List consentPurposeIds = (List) arrayList;
        iterable = tCFVendor.r();
        arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            arrayList.add(((IdAndName) it2.next()).a());
        }
        return new StorageVendor(legitimateInterestPurposeIds, consentPurposeIds, (List) arrayList);
    }

    public static final Map buildVendorMap(List list) {
        // Capacity is MapsKt.mapCapacity of the list size with a floor of 16, so a small list
        // still gets a 16-slot map.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10)), 16);
        Map linkedHashMap = new LinkedHashMap(capacity);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TCFVendor tCFVendor = (TCFVendor) it.next();
            // When two vendors share a j() value, the later record replaces the earlier one, while
            // the key keeps its first insertion position.
            Pair pair = Pairs.of(tCFVendor.j(), buildStorageVendor(tCFVendor));
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return linkedHashMap;
    }
}
