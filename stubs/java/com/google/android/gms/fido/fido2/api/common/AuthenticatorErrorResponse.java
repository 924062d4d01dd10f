// Stand-in for Play services FIDO's AuthenticatorErrorResponse parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.fido.fido2.api.common;

public class AuthenticatorErrorResponse {
    public final int errorCode;
    public final String errorMessage;

    public AuthenticatorErrorResponse(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
