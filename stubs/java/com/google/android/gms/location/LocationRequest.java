// Stand-in for Play services location's LocationRequest parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.location;

import android.os.Parcelable;

/**
 * The public LocationRequest is Parcelable and has getters; this stub is neither, holding only
 * public fields.
 */
public class LocationRequest {
    public static final Parcelable.Creator CREATOR = new location.LocationRequestCreator2();

    public final int priority;
    public final long intervalMillis;
    public final long minUpdateIntervalMillis;
    public final boolean flag;
    public final long expireAt;
    public final int maxUpdates;
    public final float minUpdateDistance;
    public final long maxUpdateDelayMillis;
    public final boolean waitForAccurateLocation;

    public LocationRequest(int priority, long intervalMillis, long minUpdateIntervalMillis, boolean flag, long expireAt, int maxUpdates, float minUpdateDistance, long maxUpdateDelayMillis, boolean waitForAccurateLocation) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
        this.flag = flag;
        this.expireAt = expireAt;
        this.maxUpdates = maxUpdates;
        this.minUpdateDistance = minUpdateDistance;
        this.maxUpdateDelayMillis = maxUpdateDelayMillis;
        this.waitForAccurateLocation = waitForAccurateLocation;
    }
}
