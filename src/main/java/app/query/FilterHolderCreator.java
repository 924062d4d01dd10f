/*
 * Decodes a FilterHolder from a Parcel. Field ids 1 through 9 each carry one parcelable of a
 * different type, decoded by that type's CREATOR. The nine results go to the FilterHolder
 * constructor in id order, so id 1 fills the first argument and id 9 the last. Creators in this
 * package also build zzv around a FilterHolder and zzr around a FilterHolder list, so decoding can
 * nest holders inside holders.
 */
package app.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.zzb;
import com.google.android.gms.drive.query.internal.zzd;
import com.google.android.gms.drive.query.internal.zzl;
import com.google.android.gms.drive.query.internal.zzn;
import com.google.android.gms.drive.query.internal.zzp;
import com.google.android.gms.drive.query.internal.zzr;
import com.google.android.gms.drive.query.internal.zzt;
import com.google.android.gms.drive.query.internal.zzv;
import com.google.android.gms.drive.query.internal.zzz;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FilterHolderCreator implements Parcelable.Creator {
    public FilterHolderCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each slot starts null. A field missing from the parcel leaves its slot null in the
        // result, and a repeated id keeps only the last value read.
        zzb bundleQuery = null;
        zzd metadataQuery = null;
        zzr compoundQuery = null;
        zzv wrappedFilter = null;
        zzp metadataHolder = null;
        zzt blankQuery = null;
        zzn metadataNode = null;
        zzl stringQuery = null;
        zzz emptyQuery = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Ids outside 1 to 9 land here, and their payload is skipped so the read position
                // stays aligned for the next header.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 9: {
                    zzz readEmptyQuery = (zzz)SafeParcelReader.createParcelable(parcel, header, zzz.CREATOR);
                    emptyQuery = readEmptyQuery;
                    continue;
                }
                case 8: {
                    zzl readStringQuery = (zzl)SafeParcelReader.createParcelable(parcel, header, zzl.CREATOR);
                    stringQuery = readStringQuery;
                    continue;
                }
                case 7: {
                    zzn readMetadataNode = (zzn)SafeParcelReader.createParcelable(parcel, header, zzn.CREATOR);
                    metadataNode = readMetadataNode;
                    continue;
                }
                case 6: {
                    zzt readBlankQuery = (zzt)SafeParcelReader.createParcelable(parcel, header, zzt.CREATOR);
                    blankQuery = readBlankQuery;
                    continue;
                }
                case 5: {
                    zzp readMetadataHolder = (zzp)SafeParcelReader.createParcelable(parcel, header, zzp.CREATOR);
                    metadataHolder = readMetadataHolder;
                    continue;
                }
                case 4: {
                    zzv readWrappedFilter = (zzv)SafeParcelReader.createParcelable(parcel, header, zzv.CREATOR);
                    wrappedFilter = readWrappedFilter;
                    continue;
                }
                case 3: {
                    zzr readCompoundQuery = (zzr)SafeParcelReader.createParcelable(parcel, header, zzr.CREATOR);
                    compoundQuery = readCompoundQuery;
                    continue;
                }
                case 2: {
                    zzd readMetadataQuery = (zzd)SafeParcelReader.createParcelable(parcel, header, zzd.CREATOR);
                    metadataQuery = readMetadataQuery;
                    continue;
                }
                // Keep this case last and without a body. Placed above another case, it would fall
                // through into that case's read instead of reaching the zzb read after the switch.
                case 1:
            }
            // Field 1 falls out of the switch
            zzb readBundleQuery = (zzb)SafeParcelReader.createParcelable(parcel, header, zzb.CREATOR);
            bundleQuery = readBundleQuery;
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order must match the field ids: 1 zzb, 2 zzd, 3 zzr, 4 zzv, 5 zzp, 6 zzt, 7
        // zzn, 8 zzl, 9 zzz.
        return new FilterHolder(bundleQuery, metadataQuery, compoundQuery, wrappedFilter, metadataHolder, blankQuery, metadataNode, stringQuery, emptyQuery);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FilterHolder[size];
    }
}
