// Stand-in for Play services location's geofence removal parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.location;

import android.app.PendingIntent;
import java.util.List;

public class zzbq {
    public final List geofenceIds;
    public final PendingIntent pendingIntent;
    public final String tag;

    public zzbq(List geofenceIds, PendingIntent pendingIntent, String tag) {
        this.geofenceIds = geofenceIds;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }
}
