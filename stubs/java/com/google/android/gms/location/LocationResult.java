// Stand-in for Play services location's LocationResult parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.location;

import java.util.Collections;
import java.util.List;

public class LocationResult {
    public final List locations;

    public LocationResult(List locations) {
        this.locations = locations;
    }

    /** The list a result starts from when its parcel has none. */
    public static final List b = Collections.emptyList();
}
