// Stand-in for Play services location's LocationSettingsRequest parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.location;

import java.util.ArrayList;

public class LocationSettingsRequest {
    public final ArrayList<LocationRequest> requests;
    public final boolean alwaysShow;
    public final boolean needBle;
    public final zzbj client;

    public LocationSettingsRequest(ArrayList<LocationRequest> requests, boolean alwaysShow, boolean needBle, zzbj client) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
        this.client = client;
    }
}
