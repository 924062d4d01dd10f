// Stand-in for Play services FIDO's AuthenticationExtensionsClientOutputs parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.fido.fido2.api.common;

public class AuthenticationExtensionsClientOutputs {
    public final UvmEntries uvmEntries;
    public final zze byteArrayPair;

    public AuthenticationExtensionsClientOutputs(UvmEntries uvmEntries, zze byteArrayPair) {
        this.uvmEntries = uvmEntries;
        this.byteArrayPair = byteArrayPair;
    }
}
