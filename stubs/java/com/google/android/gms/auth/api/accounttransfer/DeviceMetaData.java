// Stand-in for Play services auth's account-transfer DeviceMetaData parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;

public class DeviceMetaData {
    public static final Parcelable.Creator CREATOR = new app.parcel.DeviceMetaDataCreator();

    public final int protocolVersion;
    public final boolean lockscreenPinEnabled;
    public final long enabledAccountId;
    public final boolean keyguardSecure;

    public DeviceMetaData(int protocolVersion, boolean lockscreenPinEnabled, long enabledAccountId, boolean keyguardSecure) {
        this.protocolVersion = protocolVersion;
        this.lockscreenPinEnabled = lockscreenPinEnabled;
        this.enabledAccountId = enabledAccountId;
        this.keyguardSecure = keyguardSecure;
    }
}
