// Stand-in for Play services FIDO's AuthenticatorSelectionCriteria parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.fido.fido2.api.common;

public class AuthenticatorSelectionCriteria {
    public final String attachment;
    public final Boolean requireResidentKey;
    public final String userVerification;
    public final String residentKey;

    public AuthenticatorSelectionCriteria(String attachment, Boolean requireResidentKey, String userVerification, String residentKey) {
        this.attachment = attachment;
        this.requireResidentKey = requireResidentKey;
        this.userVerification = userVerification;
        this.residentKey = residentKey;
    }
}
