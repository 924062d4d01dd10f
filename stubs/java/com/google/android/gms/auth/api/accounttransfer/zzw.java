// Stand-in for Play services auth's account-transfer account record parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.auth.api.accounttransfer;

import android.app.PendingIntent;
import android.os.Parcelable;
import java.util.Set;

public class zzw {
    public static final Parcelable.Creator CREATOR = new app.parcel.AccountRecordCreator();

    public final Set<Integer> indicators;
    public final int protocolVersion;
    public final String name;
    public final int status;
    public final byte[] password;
    public final PendingIntent pendingIntent;
    public final DeviceMetaData deviceMetaData;

    public zzw(Set<Integer> indicators, int protocolVersion, String name, int status, byte[] password, PendingIntent pendingIntent, DeviceMetaData deviceMetaData) {
        this.indicators = indicators;
        this.protocolVersion = protocolVersion;
        this.name = name;
        this.status = status;
        this.password = password;
        this.pendingIntent = pendingIntent;
        this.deviceMetaData = deviceMetaData;
    }
}
