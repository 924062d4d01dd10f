// Stand-in for Play services FIDO's AuthenticatorAssertionResponse parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.fido.fido2.api.common;

public class AuthenticatorAssertionResponse {
    public final byte[] keyHandle;
    public final byte[] clientDataJson;
    public final byte[] authenticatorData;
    public final byte[] signature;
    public final byte[] userHandle;

    public AuthenticatorAssertionResponse(byte[] keyHandle, byte[] clientDataJson, byte[] authenticatorData, byte[] signature, byte[] userHandle) {
        this.keyHandle = keyHandle;
        this.clientDataJson = clientDataJson;
        this.authenticatorData = authenticatorData;
        this.signature = signature;
        this.userHandle = userHandle;
    }
}
