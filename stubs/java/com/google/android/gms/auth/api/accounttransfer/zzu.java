// Stand-in for Play services auth's account-transfer account info parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;
import java.util.Set;

public class zzu {
    public static final Parcelable.Creator CREATOR = new app.parcel.AccountInfoCreator();

    public final Set<Integer> indicators;
    public final int protocolVersion;
    public final zzw primaryAccount;
    public final String primaryEmail;
    public final String name;
    public final String email;

    public zzu(Set<Integer> indicators, int protocolVersion, zzw primaryAccount, String primaryEmail, String name, String email) {
        this.indicators = indicators;
        this.protocolVersion = protocolVersion;
        this.primaryAccount = primaryAccount;
        this.primaryEmail = primaryEmail;
        this.name = name;
        this.email = email;
    }
}
