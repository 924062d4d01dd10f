// Stand-in for Play services location's LocationSettingsResult parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

public class LocationSettingsResult {
    public final Status status;
    public final LocationSettingsStates states;

    public LocationSettingsResult(Status status, LocationSettingsStates states) {
        this.status = status;
        this.states = states;
    }
}
