// Stand-in for Play services auth's account-transfer account data parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Unlike the Play services class, this stub does not implement Parcelable and only keeps the
 * values passed to its constructor.
 */
public class zzs {
    public static final Parcelable.Creator CREATOR = new app.parcel.AccountDataCreator();

    public final int protocolVersion;
    public final ArrayList<String> requestedAccountTypes;
    public final ArrayList<String> accounts;
    public final ArrayList<String> authProtosData;
    public final ArrayList<String> supportedAuthProtos;
    public final ArrayList<String> autoSignInPackageNames;

    public zzs(int protocolVersion, ArrayList<String> requestedAccountTypes, ArrayList<String> accounts, ArrayList<String> authProtosData, ArrayList<String> supportedAuthProtos, ArrayList<String> autoSignInPackageNames) {
        this.protocolVersion = protocolVersion;
        this.requestedAccountTypes = requestedAccountTypes;
        this.accounts = accounts;
        this.authProtosData = authProtosData;
        this.supportedAuthProtos = supportedAuthProtos;
        this.autoSignInPackageNames = autoSignInPackageNames;
    }
}
