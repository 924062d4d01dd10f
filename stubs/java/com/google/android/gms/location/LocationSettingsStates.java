// Stand-in for Play services location's LocationSettingsStates parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.location;

import android.os.Parcelable;

/**
 * The public class is Parcelable with getters; this stub is neither, holding only public fields.
 */
public class LocationSettingsStates {
    public static final Parcelable.Creator CREATOR = new location.LocationSettingsStatesCreator();

    public final boolean gpsPresent;
    public final boolean gpsUsable;
    public final boolean networkLocationPresent;
    public final boolean networkLocationUsable;
    public final boolean blePresent;
    public final boolean bleUsable;

    public LocationSettingsStates(boolean gpsPresent, boolean gpsUsable, boolean networkLocationPresent, boolean networkLocationUsable, boolean blePresent, boolean bleUsable) {
        this.gpsPresent = gpsPresent;
        this.gpsUsable = gpsUsable;
        this.networkLocationPresent = networkLocationPresent;
        this.networkLocationUsable = networkLocationUsable;
        this.blePresent = blePresent;
        this.bleUsable = bleUsable;
    }
}
