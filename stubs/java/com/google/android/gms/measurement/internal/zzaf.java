// Stand-in for the measurement library's conditional user property parcel (renamed zzaf), fields
// 2 to 12 as its creator reads them.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.strings.ConditionalPropertyCreator;

public final class zzaf extends AbstractSafeParcelable {
    public static final android.os.Parcelable.Creator<zzaf> CREATOR = new ConditionalPropertyCreator();

    public String a;
    public String b;
    public zzok c;
    public long d;
    public boolean e;
    public String f;
    public zzbh g;
    public long h;
    public zzbh i;
    public long j;
    public zzbh k;

    public zzaf(String appId, String origin, zzok property, long creationTimestamp, boolean active, String triggerEventName, zzbh timedOutEvent, long triggerTimeout, zzbh triggeredEvent, long timeToLive, zzbh expiredEvent) {
        this.a = appId;
        this.b = origin;
        this.c = property;
        this.d = creationTimestamp;
        this.e = active;
        this.f = triggerEventName;
        this.g = timedOutEvent;
        this.h = triggerTimeout;
        this.i = triggeredEvent;
        this.j = timeToLive;
        this.k = expiredEvent;
    }

    public zzaf(zzaf other) {
        this(other.a, other.b, other.c, other.d, other.e, other.f, other.g, other.h, other.i, other.j, other.k);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, a, false);
        SafeParcelWriter.writeString(parcel, 3, b, false);
        SafeParcelWriter.writeParcelable(parcel, 4, c, flags, false);
        SafeParcelWriter.writeLong(parcel, 5, d);
        SafeParcelWriter.writeBoolean(parcel, 6, e);
        SafeParcelWriter.writeString(parcel, 7, f, false);
        SafeParcelWriter.writeParcelable(parcel, 8, g, flags, false);
        SafeParcelWriter.writeLong(parcel, 9, h);
        SafeParcelWriter.writeParcelable(parcel, 10, i, flags, false);
        SafeParcelWriter.writeLong(parcel, 11, j);
        SafeParcelWriter.writeParcelable(parcel, 12, k, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
