/*
 * Rebuilds an AuthenticationExtensions from a safe-parcel encoded Parcel by walking the field
 * headers up to the end offset returned by the object header. Field ids 2 to 10 each map to one
 * extension object that is decoded through that type's CREATOR. The nine locals collect the values
 * and feed the constructor once the loop finishes.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.zzaa;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzp;
import com.google.android.gms.fido.fido2.api.common.zzr;
import com.google.android.gms.fido.fido2.api.common.zzw;
import com.google.android.gms.fido.fido2.api.common.zzy;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthenticationExtensionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned end is an absolute parcel position, and it bounds the loop so that fields
    // belonging to an enclosing object are never read.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    FidoAppIdExtension fidoAppIdExtension = null;
    zzp field3Extension = null;
    UserVerificationMethodExtension userVerificationMethodExtension = null;
    zzw field5Extension = null;
    zzy field6Extension = null;
    zzaa field7Extension = null;
    zzr field8Extension = null;
    zzad field9Extension = null;
    GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension = null;
    // Each extension starts as null and stays null if its id never appears; if an id occurs twice,
    // the later value replaces the earlier one.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // No case handles id 1, so a field with that id falls to the default branch and is skipped
      // like any other unknown id.
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          fidoAppIdExtension = (FidoAppIdExtension) SafeParcelReader.createParcelable(parcel, header, FidoAppIdExtension.CREATOR);
          break;
        case 3:
          field3Extension = (zzp) SafeParcelReader.createParcelable(parcel, header, zzp.CREATOR);
          break;
        case 4:
          userVerificationMethodExtension = (UserVerificationMethodExtension) SafeParcelReader.createParcelable(parcel, header, UserVerificationMethodExtension.CREATOR);
          break;
        case 5:
          field5Extension = (zzw) SafeParcelReader.createParcelable(parcel, header, zzw.CREATOR);
          break;
        case 6:
          field6Extension = (zzy) SafeParcelReader.createParcelable(parcel, header, zzy.CREATOR);
          break;
        case 7:
          field7Extension = (zzaa) SafeParcelReader.createParcelable(parcel, header, zzaa.CREATOR);
          break;
        case 8:
          field8Extension = (zzr) SafeParcelReader.createParcelable(parcel, header, zzr.CREATOR);
          break;
        case 9:
          field9Extension = (zzad) SafeParcelReader.createParcelable(parcel, header, zzad.CREATOR);
          break;
        case 10:
          googleThirdPartyPaymentExtension = (GoogleThirdPartyPaymentExtension) SafeParcelReader.createParcelable(parcel, header, GoogleThirdPartyPaymentExtension.CREATOR);
          break;
        // Skipping by the size in the header keeps the loop aligned, so ids added later on the
        // writing side do not break decoding here.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Runs after the loop and checks that reading stopped exactly at end, so a field that ran past
    // the object boundary is reported instead of silently accepted.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Arguments follow field-id order 2 through 10: for example, the value from id 5 is the fourth
    // argument.
    return new AuthenticationExtensions(fidoAppIdExtension, field3Extension, userVerificationMethodExtension, field5Extension, field6Extension, field7Extension, field8Extension, field9Extension, googleThirdPartyPaymentExtension);
  }

  @Override
  public final Object[] newArray(int i) {
    return new AuthenticationExtensions[i];
  }
}
