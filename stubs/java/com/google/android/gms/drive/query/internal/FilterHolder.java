// Stand-in for Play services Drive's FilterHolder parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;

/**
 * Unlike the Play services class, this stub does not implement Parcelable and only keeps the
 * values passed to its constructor.
 */
public class FilterHolder {
    public static final Parcelable.Creator CREATOR = new app.query.FilterHolderCreator();

    public final zzb bundleQuery;
    public final zzd metadataQuery;
    public final zzr compoundQuery;
    public final zzv wrappedFilter;
    public final zzp metadataHolder;
    public final zzt blankQuery;
    public final zzn metadataNode;
    public final zzl stringQuery;
    public final zzz emptyQuery;

    public FilterHolder(zzb bundleQuery, zzd metadataQuery, zzr compoundQuery, zzv wrappedFilter, zzp metadataHolder, zzt blankQuery, zzn metadataNode, zzl stringQuery, zzz emptyQuery) {
        this.bundleQuery = bundleQuery;
        this.metadataQuery = metadataQuery;
        this.compoundQuery = compoundQuery;
        this.wrappedFilter = wrappedFilter;
        this.metadataHolder = metadataHolder;
        this.blankQuery = blankQuery;
        this.metadataNode = metadataNode;
        this.stringQuery = stringQuery;
        this.emptyQuery = emptyQuery;
    }
}
