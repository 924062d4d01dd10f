// Stand-in for Play services FIDO's AuthenticatorAttestationResponse parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.fido.fido2.api.common;

public class AuthenticatorAttestationResponse {
    public final byte[] keyHandle;
    public final byte[] clientDataJson;
    public final byte[] attestationObject;
    public final String[] transports;

    public AuthenticatorAttestationResponse(byte[] keyHandle, byte[] clientDataJson, byte[] attestationObject, String[] transports) {
        this.keyHandle = keyHandle;
        this.clientDataJson = clientDataJson;
        this.attestationObject = attestationObject;
        this.transports = transports;
    }
}
