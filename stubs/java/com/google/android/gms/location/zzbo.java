// Stand-in for Play services location's availability entry parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.location;

import android.os.Parcelable;

public class zzbo {
    public static final Parcelable.Creator CREATOR = new location.LocationAvailabilityRequestCreator();

    public final int maxGeofenceAge;
    public final int maxUploadAttempts;
    public final long minUploadInterval;
    public final long minReuploadInterval;

    public zzbo(int maxGeofenceAge, int maxUploadAttempts, long minUploadInterval, long minReuploadInterval) {
        this.maxGeofenceAge = maxGeofenceAge;
        this.maxUploadAttempts = maxUploadAttempts;
        this.minUploadInterval = minUploadInterval;
        this.minReuploadInterval = minReuploadInterval;
    }
}
