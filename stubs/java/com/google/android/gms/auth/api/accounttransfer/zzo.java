// Stand-in for Play services auth's account-transfer account request parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.auth.api.accounttransfer;

import java.util.ArrayList;
import java.util.Set;

public class zzo {
    public final Set<Integer> indicators;
    public final int protocolVersion;
    public final ArrayList<zzu> scopes;
    public final int requestedType;
    public final zzs data;

    public zzo(Set<Integer> indicators, int protocolVersion, ArrayList<zzu> scopes, int requestedType, zzs data) {
        this.indicators = indicators;
        this.protocolVersion = protocolVersion;
        this.scopes = scopes;
        this.requestedType = requestedType;
        this.data = data;
    }
}
