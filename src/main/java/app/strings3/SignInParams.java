/*
 * Holds the sign-in options for a Google Play services API client and exposes its
 * GoogleSignInAccount through the HasGoogleSignInAccountOptions interface, so the client can read
 * it with getGoogleSignInAccount. toBundle writes the option values into a new android Bundle
 * under fourteen string keys. Each key is rebuilt at call time by one private decodeKey helper
 * from an int computed inline. equals and hashCode both use the same four inputs (clientVersion,
 * scopes, account and serverClientId), so options that compare equal also hash alike. builder()
 * hands out a GamesClientBuilder for assembling a client.
 */
package app.strings3;

import android.os.Bundle;
import android.text.TextUtils;

import app.games.tasks.Options;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.ArrayList;

/**
 * Every field is public and final and is assigned once in the constructor. The scopes list is
 * stored by reference, so later changes the caller makes to that list show up in equals, hashCode
 * and toBundle.
 */
public final class SignInParams implements Api.ApiOptions, Api.ApiOptions.HasGoogleSignInAccountOptions {
   /**
    * May be null: equals treats two null accounts as equal, hashCode counts a null account as 0,
    * and toBundle stores a null value under its key.
    */
   public final GoogleSignInAccount account;
   public final boolean autoSelect;
   public final boolean blockSignOut;
   /**
    * Comes straight from the version argument; it is the first field compared in equals and the
    * first term folded into hashCode.
    */
   public final int clientVersion;
   public final boolean hidePopups;
   public final boolean idTokenRequested;
   public final int maxCount;
   public final String pendingToken;
   public final boolean offlineAccess;
   public final String rawScope;
   public final int requestCode;
   public final int retryCount;
   /**
    * Must be non-null, because equals and hashCode call methods on it without a null check.
    * toBundle passes it to putStringArrayList, which declares ArrayList<String>, so it should hold
    * only strings.
    */
   public final ArrayList scopes;
   /**
    * Nullable: equals compares it with the null-safe Objects.equal, and hashCode uses 0 for null.
    */
   public final String serverClientId;
   /**
    * Kept for callers, but not part of equals, hashCode or the bundle, so two instances differing
    * only here compare equal.
    */
   public final Options settings;
   public final boolean useRecovery;

   /**
    * Only version, arrayList, acct, clientId and opts reach fields: clientVersion, scopes,
    * account, serverClientId and settings. Every other field gets the fixed value assigned below,
    * whatever was passed.
    */
   public SignInParams(boolean hide, boolean offline, int code, boolean idToken, int version, String scope, ArrayList arrayList, boolean recovery, boolean signOut, boolean select, GoogleSignInAccount acct, String token, int count, int max, String clientId, Options opts, SignInExtras extras) {
      // The fixed values are false for each boolean flag except offlineAccess (true), null for
      // rawScope and pendingToken, 17 for requestCode, 0 for retryCount and 9 for maxCount.
      // toBundle writes the same values as literals rather than reading these fields, so a change
      // here needs the matching literal changed there.
      this.hidePopups = false;
      this.offlineAccess = true;
      this.requestCode = 17;
      this.idTokenRequested = false;
      this.clientVersion = version;
      this.rawScope = null;
      this.scopes = arrayList;
      this.useRecovery = false;
      this.blockSignOut = false;
      this.autoSelect = false;
      this.account = acct;
      this.pendingToken = null;
      this.retryCount = 0;
      this.maxCount = 9;
      this.serverClientId = clientId;
      this.settings = opts;
   }

   /**
    * Returns a new GamesClientBuilder on every call, passing null to its constructor.
    */
   public static GamesClientBuilder builder() {
      return new GamesClientBuilder(null);
   }

   // The bundle keys are rebuilt at runtime by the decodeKey helpers.
   public final Bundle toBundle() {
      // A fresh Bundle is made on every call, and all fourteen keys are rebuilt each time by
      // running their helpers again, so the key-building cost repeats per call.
      Bundle bundle = new Bundle();
      // Each helper argument is plain int arithmetic, and overflow wraps silently. The helper then
      // keeps only the low 16 bits of its seed slot, so only those bits of this result affect the
      // key.
      char[] cs = this.decodeKeyJ(2137913152 - 1363594904 + 88);
      // intern() returns the pooled String with the same content, so repeated calls share one
      // instance per key. Bundle still matches keys by content.
      bundle.putBoolean(new String(cs).intern(), false);
      // In Java, ^ binds more loosely than - and +, so -36 - 21924396 is evaluated first and the
      // difference is then XORed with the hex constant. Regrouping the expression would change the
      // seed and therefore the key.
      char[] cs1 = this.decodeKeyK(-36 - 21924396 ^ 0x8589f9f0);
      bundle.putBoolean(new String(cs1).intern(), true);
      char[] cs2 = this.decodeKeyE(1627659235 + 418866876 + 60);
      // The literal 17 here and the 9 further down equal requestCode and maxCount. The bundle
      // literals, in order, repeat the constructor's fixed values except retryCount's 0, which is
      // not written.
      bundle.putInt(new String(cs2).intern(), 17);
      char[] cs3 = this.decodeKeyL(815359170 - 371861328 + 92);
      bundle.putBoolean(new String(cs3).intern(), false);
      char[] cs4 = this.decodeKeyD((0x6f1141a4 ^ 0x5889d973) + 85);
      // This is the first bundle value taken from state rather than from a constant.
      bundle.putInt(new String(cs4).intern(), this.clientVersion);
      // Same precedence rule as above: the subtraction happens before the XOR.
      char[] cs5 = this.decodeKeyC(119 - 2007040727 ^ 0xa24c7416);
      // putString with null stores the key with a null value instead of leaving the key out.
      bundle.putString(new String(cs5).intern(), null);
      char[] cs6 = this.decodeKeyF(1424416270 - 311009946 - 90);
      bundle.putStringArrayList(new String(cs6).intern(), this.scopes);
      char[] cs7 = this.decodeKeyH((0x3b7c007f ^ 0x7d450a45) + 38);
      bundle.putBoolean(new String(cs7).intern(), false);
      char[] cs8 = this.decodeKeyG((0x13535b97 ^ 0x28abc05a) + 12);
      bundle.putBoolean(new String(cs8).intern(), false);
      char[] cs9 = this.decodeKeyI(1619445914 - 525381899 + 20);
      bundle.putBoolean(new String(cs9).intern(), false);
      char[] cs10 = this.decodeKeyN((0x28b2713 ^ 0x67ee3da7) - 101);
      // A null account is written as a null parcelable under this key.
      bundle.putParcelable(new String(cs10).intern(), this.account);
      char[] cs11 = this.decodeKeyB(1763370688 - 1394894111 + 77);
      bundle.putString(new String(cs11).intern(), null);
      char[] cs12 = this.decodeKeyA((0x19d48247 ^ 0x2f997294) - 21);
      bundle.putInt(new String(cs12).intern(), 9);
      char[] cs13 = this.decodeKeyM((0x81a4b1c ^ 0x1992da96) - 19);
      // The last entry; it may be null, like the field.
      bundle.putString(new String(cs13).intern(), this.serverClientId);
      return bundle;
   }

   @Override
   public final boolean equals(Object other) {
      // Starts as false, and every failed check below returns it unchanged, so true is only
      // reached after all checks pass.
      boolean result = false;
      // The identity shortcut also makes x.equals(x) true without touching scopes.
      if(other == this) {
         result = true;
      } else if(other instanceof SignInParams) {
         SignInParams params = (SignInParams)other;
         if(params.hidePopups) {
            ;
         }

         // ArrayList equality needs the same size and pairwise-equal elements in the same order. A
         // null scopes on this object would throw NullPointerException here.
         if(this.clientVersion == params.clientVersion && this.scopes.equals(params.scopes)) {
            // Null-aware account check: both null passes, only one null fails, otherwise the
            // account's own equals decides.
            if(this.account == null) {
               if(params.account != null) {
                  return result;
               }
            } else if(!this.account.equals(params.account)) {
               return result;
            }

            if(!TextUtils.equals(null, null)) {
               return result;
            }

            // Objects.equal treats two null client ids as equal and otherwise delegates to
            // String.equals.
            if(!Objects.equal(this.serverClientId, params.serverClientId)) {
               return result;
            }

            // Reached only when clientVersion, scopes, account and serverClientId all match.
            // settings and the fixed-value fields play no part.
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // 961 is 31 squared, 923521 is 31 to the fourth and 29791 is 31 cubed, so this folds the
      // compared fields in the usual multiply-by-31 style. All of it is int arithmetic that wraps
      // on overflow rather than failing.
      int base = ((this.clientVersion + 486741695) * 961 + this.scopes.hashCode()) * 923521;
      int accountHash;
      // A null account adds 0, which matches equals treating two null accounts as equal.
      if(this.account == null) {
         accountHash = 0;
      } else {
         accountHash = this.account.hashCode();
      }

      // The +9 adds a fixed term between the account and the client id. For example, if base +
      // accountHash wraps to 0, combined is (0 * 29791 + 9) * 31 = 279.
      int combined = ((base + accountHash) * 29791 + 9) * 31;
      int clientIdHash;
      // A null client id adds 0, so the example above would return exactly 279.
      if(this.serverClientId != null) {
         clientIdHash = this.serverClientId.hashCode();
      } else {
         clientIdHash = 0;
      }

      // Only the four fields that equals compares feed in, so any two equal instances give the
      // same hash.
      return combined + clientIdHash;
   }

   @Override
   public final GoogleSignInAccount getGoogleSignInAccount() {
      // Returns the stored account unchanged, including null.
      return this.account;
   }

   /**
    * Returns a 44-char array: the seed slot cs[33] comes from the argument, and each later line
    * derives one slot by XORing another slot with a small constant. The whole array is therefore a
    * fixed function of the argument's low 16 bits. The caller turns all 44 chars into the key.
    */
   private char[] decodeKeyA(int i) {
      char[] cs = new char[44];
      // The char cast keeps the low 16 bits, so the ffff in the upper half of the constant never
      // reaches the result; only the low half is XORed with the argument's low bits.
      cs[33] = (char) (0xfffff0ff ^ i);
      cs[18] = (char) (cs[33] ^ 0x6f);
      cs[11] = (char) (cs[33] ^ 0x20);
      // XOR chains compose: cs[9] = cs[11] ^ 4 = cs[33] ^ 0x20 ^ 4 = cs[33] ^ 0x24. Moving this
      // line above the cs[11] assignment would read a slot that is still zero and change the key.
      cs[9] = (char) (cs[11] ^ 4);
      cs[31] = (char) (cs[33] ^ 0x38);
      cs[16] = (char) (cs[11] ^ 8);
      cs[41] = (char) (cs[16] ^ 0x20);
      cs[30] = (char) (cs[18] ^ 0x4b);
      cs[20] = (char) (cs[33] ^ 0x2c);
      cs[24] = (char) (cs[20] ^ 0xc);
      cs[17] = (char) (cs[24] ^ 5);
      cs[39] = (char) (cs[20] ^ 0x3f);
      cs[42] = (char) (cs[17] ^ 0x2b);
      cs[7] = (char) (cs[20] ^ 0xa);
      cs[27] = (char) (cs[31] ^ 0xa);
      cs[22] = (char) (cs[20] ^ 0x43);
      cs[0] = (char) (cs[30] ^ 6);
      cs[8] = (char) (cs[22] ^ 0x42);
      cs[25] = (char) (cs[11] ^ 0xc);
      cs[32] = (char) (cs[0] ^ 0x4d);
      cs[23] = (char) (cs[11] ^ 6);
      cs[14] = (char) (cs[25] ^ 0x1f);
      cs[6] = (char) (cs[17] ^ 0xb);
      cs[3] = (char) (cs[0] ^ 0x4d);
      cs[4] = (char) (cs[17] ^ 3);
      cs[21] = (char) (cs[31] ^ 0xa);
      cs[19] = (char) (cs[18] ^ 0x49);
      cs[29] = (char) (cs[9] ^ 0xe);
      cs[40] = (char) (cs[42] ^ 0x1c);
      cs[35] = (char) (cs[11] ^ 0x28);
      cs[12] = (char) (cs[23] ^ 9);
      cs[28] = (char) (cs[17] ^ 0x4a);
      cs[15] = (char) (cs[40] ^ 0x3c);
      cs[13] = (char) (cs[24] ^ 5);
      cs[26] = (char) (cs[19] ^ 2);
      cs[43] = (char) (cs[27] ^ 0x3d);
      cs[36] = (char) (cs[31] ^ 0x26);
      cs[38] = (char) (cs[12] ^ 0x2b);
      cs[1] = (char) (cs[43] ^ 0x21);
      cs[37] = (char) (cs[29] ^ 0x3d);
      cs[34] = (char) (cs[40] ^ 3);
      // XOR with 0 copies a slot, so cs[2] always equals cs[20].
      cs[2] = (char) (cs[20] ^ 0);
      cs[10] = (char) (cs[13] ^ 0x4a);
      cs[5] = (char) (cs[3] ^ 0x41);
      return cs;
   }

   /**
    * Same scheme with 54 slots, seeded at cs[6]. Any slot left unassigned would show up in the key
    * as a NUL char, because the caller converts the whole array.
    */
   private char[] decodeKeyB(int i) {
      char[] cs = new char[54];
      cs[6] = (char) (0xffff8181 ^ i);
      cs[46] = (char) (cs[6] ^ 4);
      cs[22] = (char) (cs[6] ^ 0x41);
      cs[37] = (char) (cs[6] ^ 0x2c);
      cs[34] = (char) (cs[46] ^ 0xe);
      cs[29] = (char) (cs[37] ^ 0x28);
      cs[31] = (char) (cs[29] ^ 0x12);
      cs[48] = (char) (cs[6] ^ 8);
      cs[2] = (char) (cs[37] ^ 0x2e);
      cs[10] = (char) (cs[48] ^ 0x49);
      cs[27] = (char) (cs[46] ^ 0x18);
      cs[25] = (char) (cs[29] ^ 6);
      cs[43] = (char) (cs[46] ^ 0x3b);
      cs[26] = (char) (cs[22] ^ 0x4b);
      cs[8] = (char) (cs[29] ^ 7);
      cs[28] = (char) (cs[31] ^ 0x57);
      cs[47] = (char) (cs[22] ^ 0x4f);
      cs[36] = (char) (cs[46] ^ 7);
      cs[0] = (char) (cs[2] ^ 0xe);
      cs[4] = (char) (cs[2] ^ 0xa);
      cs[14] = (char) (cs[43] ^ 0x22);
      cs[40] = (char) (cs[26] ^ 0);
      cs[51] = (char) (cs[48] ^ 6);
      cs[50] = (char) (cs[48] ^ 0x29);
      cs[38] = (char) (cs[47] ^ 0xd);
      cs[33] = (char) (cs[27] ^ 1);
      cs[30] = (char) (cs[28] ^ 0x4b);
      cs[12] = (char) (cs[22] ^ 0x40);
      cs[35] = (char) (cs[29] ^ 0xa);
      cs[20] = (char) (cs[47] ^ 0xc);
      cs[41] = (char) (cs[50] ^ 0x20);
      cs[39] = (char) (cs[41] ^ 7);
      cs[17] = (char) (cs[40] ^ 1);
      cs[16] = (char) (cs[48] ^ 0xe);
      cs[45] = (char) (cs[22] ^ 0x4d);
      cs[13] = (char) (cs[50] ^ 0x2a);
      cs[49] = (char) (cs[2] ^ 8);
      cs[21] = (char) (cs[36] ^ 0x1f);
      cs[7] = (char) (cs[12] ^ 9);
      cs[15] = (char) (cs[27] ^ 0x1c);
      cs[11] = (char) (cs[26] ^ 4);
      cs[53] = (char) (cs[15] ^ 0xa);
      cs[5] = (char) (cs[35] ^ 0xe);
      cs[1] = (char) (cs[26] ^ 0xa);
      cs[44] = (char) (cs[53] ^ 4);
      // cs[44] is cs[53] ^ 4 and cs[9] is cs[44] ^ 4, so the two XORs cancel and cs[9] equals
      // cs[53].
      cs[9] = (char) (cs[44] ^ 4);
      cs[24] = (char) (cs[10] ^ 0x4f);
      cs[42] = (char) (cs[21] ^ 7);
      cs[19] = (char) (cs[31] ^ 0x1e);
      cs[23] = (char) (cs[44] ^ 6);
      cs[18] = (char) (cs[9] ^ 0x4b);
      cs[32] = (char) (cs[53] ^ 0x4b);
      cs[52] = (char) (cs[7] ^ 0xa);
      cs[3] = (char) (cs[30] ^ 0x4b);
      return cs;
   }

   /**
    * Same scheme with 55 slots, seeded at cs[3] from the argument's low 16 bits.
    */
   private char[] decodeKeyC(int i) {
      char[] cs = new char[55];
      cs[3] = (char) (0xffff8998 ^ i);
      cs[44] = (char) (cs[3] ^ 0x4b);
      cs[8] = (char) (cs[44] ^ 9);
      cs[45] = (char) (cs[8] ^ 0x2d);
      cs[40] = (char) (cs[45] ^ 0x32);
      cs[1] = (char) (cs[3] ^ 0x41);
      cs[17] = (char) (cs[45] ^ 0x25);
      cs[5] = (char) (cs[8] ^ 3);
      cs[52] = (char) (cs[44] ^ 0x2e);
      cs[31] = (char) (cs[3] ^ 0x57);
      cs[2] = (char) (cs[45] ^ 0x2c);
      cs[54] = (char) (cs[40] ^ 0xa);
      cs[6] = (char) (cs[17] ^ 0xb);
      cs[11] = (char) (cs[45] ^ 0x20);
      cs[53] = (char) (cs[11] ^ 4);
      cs[7] = (char) (cs[31] ^ 0x1e);
      cs[39] = (char) (cs[2] ^ 8);
      cs[19] = (char) (cs[17] ^ 3);
      cs[38] = (char) (cs[53] ^ 0x37);
      cs[16] = (char) (cs[45] ^ 0x28);
      cs[22] = (char) (cs[39] ^ 0x4b);
      cs[43] = (char) (cs[5] ^ 0x19);
      cs[30] = (char) (cs[11] ^ 4);
      cs[15] = (char) (cs[53] ^ 0xa);
      cs[24] = (char) (cs[6] ^ 0xe);
      // XOR with 0 makes cs[23] a copy of cs[7]; later, cs[34] is a copy of cs[15] in the same
      // way.
      cs[23] = (char) (cs[7] ^ 0);
      cs[25] = (char) (cs[15] ^ 2);
      cs[12] = (char) (cs[39] ^ 0xb);
      cs[50] = (char) (cs[3] ^ 0x40);
      cs[32] = (char) (cs[44] ^ 0x4b);
      cs[20] = (char) (cs[39] ^ 8);
      cs[36] = (char) (cs[19] ^ 4);
      cs[18] = (char) (cs[38] ^ 0x7c);
      cs[14] = (char) (cs[44] ^ 0x17);
      cs[42] = (char) (cs[43] ^ 0x1a);
      cs[46] = (char) (cs[20] ^ 0xe);
      cs[26] = (char) (cs[18] ^ 0x4b);
      cs[4] = (char) (cs[1] ^ 8);
      cs[34] = (char) (cs[15] ^ 0);
      cs[13] = (char) (cs[34] ^ 0xb);
      cs[21] = (char) (cs[31] ^ 0xa);
      // cs[8] is cs[44] ^ 9 and this XORs with 9 again, so cs[9] equals cs[44].
      cs[9] = (char) (cs[8] ^ 9);
      cs[48] = (char) (cs[54] ^ 0x16);
      cs[33] = (char) (cs[22] ^ 0x48);
      cs[10] = (char) (cs[45] ^ 0x6f);
      cs[29] = (char) (cs[50] ^ 5);
      cs[27] = (char) (cs[18] ^ 0x5d);
      cs[51] = (char) (cs[31] ^ 0xd);
      cs[41] = (char) (cs[24] ^ 0xe);
      cs[49] = (char) (cs[54] ^ 0xc);
      cs[0] = (char) (cs[31] ^ 0x1a);
      cs[37] = (char) (cs[43] ^ 0x13);
      cs[35] = (char) (cs[37] ^ 0x17);
      cs[28] = (char) (cs[8] ^ 0x42);
      cs[47] = (char) (cs[5] ^ 0xc);
      return cs;
   }

   /**
    * Same scheme with 43 slots, seeded at cs[25].
    */
   private char[] decodeKeyD(int i) {
      char[] cs = new char[43];
      cs[25] = (char) (0xffff9941 ^ i);
      cs[4] = (char) (cs[25] ^ 0xa);
      cs[38] = (char) (cs[4] ^ 0x15);
      cs[13] = (char) (cs[4] ^ 3);
      cs[37] = (char) (cs[4] ^ 6);
      cs[9] = (char) (cs[25] ^ 8);
      cs[36] = (char) (cs[13] ^ 0x32);
      cs[10] = (char) (cs[25] ^ 0x43);
      cs[0] = (char) (cs[9] ^ 6);
      cs[28] = (char) (cs[38] ^ 0x5c);
      cs[16] = (char) (cs[28] ^ 0x47);
      cs[39] = (char) (cs[10] ^ 0x47);
      cs[15] = (char) (cs[0] ^ 0xc);
      // A zero XOR, so cs[5] repeats cs[15]; cs[18] repeats cs[10] the same way.
      cs[5] = (char) (cs[15] ^ 0);
      cs[27] = (char) (cs[25] ^ 0x1e);
      cs[14] = (char) (cs[10] ^ 0x5c);
      cs[19] = (char) (cs[5] ^ 8);
      cs[3] = (char) (cs[16] ^ 0x47);
      cs[2] = (char) (cs[37] ^ 0xc);
      cs[18] = (char) (cs[10] ^ 0);
      cs[30] = (char) (cs[19] ^ 2);
      cs[20] = (char) (cs[18] ^ 0x43);
      cs[1] = (char) (cs[37] ^ 0xe);
      cs[12] = (char) (cs[18] ^ 0x40);
      cs[31] = (char) (cs[19] ^ 0x1e);
      // cs[37] was already set to cs[4] ^ 6, so cs[24] and cs[37] hold the same char.
      cs[24] = (char) (cs[4] ^ 6);
      cs[32] = (char) (cs[14] ^ 0x5c);
      cs[34] = (char) (cs[38] ^ 0x16);
      cs[33] = (char) (cs[32] ^ 0x5d);
      cs[22] = (char) (cs[2] ^ 0x43);
      cs[11] = (char) (cs[15] ^ 0xe);
      cs[29] = (char) (cs[27] ^ 0x18);
      cs[8] = (char) (cs[32] ^ 0x42);
      cs[41] = (char) (cs[10] ^ 0x40);
      cs[23] = (char) (cs[36] ^ 0x31);
      cs[35] = (char) (cs[0] ^ 8);
      cs[7] = (char) (cs[39] ^ 0xe);
      cs[26] = (char) (cs[37] ^ 4);
      cs[40] = (char) (cs[14] ^ 0x13);
      cs[17] = (char) (cs[1] ^ 0xb);
      cs[6] = (char) (cs[29] ^ 4);
      cs[42] = (char) (cs[38] ^ 6);
      cs[21] = (char) (cs[22] ^ 0x5d);
      return cs;
   }

   /**
    * Same scheme with 55 slots, seeded at cs[15].
    */
   private char[] decodeKeyE(int i) {
      char[] cs = new char[55];
      cs[15] = (char) (0xffff82b4 ^ i);
      cs[0] = (char) (cs[15] ^ 0xc);
      cs[44] = (char) (cs[15] ^ 0);
      cs[13] = (char) (cs[0] ^ 7);
      cs[40] = (char) (cs[0] ^ 0xa);
      cs[29] = (char) (cs[40] ^ 2);
      cs[39] = (char) (cs[29] ^ 0x1f);
      cs[8] = (char) (cs[40] ^ 5);
      cs[46] = (char) (cs[8] ^ 0x19);
      cs[28] = (char) (cs[8] ^ 0x42);
      cs[7] = (char) (cs[8] ^ 0xb);
      cs[5] = (char) (cs[39] ^ 0x1b);
      cs[24] = (char) (cs[40] ^ 8);
      cs[21] = (char) (cs[39] ^ 7);
      cs[53] = (char) (cs[13] ^ 0x10);
      cs[22] = (char) (cs[46] ^ 0x5b);
      cs[2] = (char) (cs[53] ^ 0x19);
      cs[18] = (char) (cs[2] ^ 0x43);
      cs[16] = (char) (cs[22] ^ 0x47);
      cs[48] = (char) (cs[21] ^ 0x34);
      cs[20] = (char) (cs[7] ^ 0xa);
      cs[51] = (char) (cs[5] ^ 0x19);
      cs[49] = (char) (cs[21] ^ 1);
      cs[27] = (char) (cs[51] ^ 5);
      cs[32] = (char) (cs[22] ^ 0);
      cs[26] = (char) (cs[32] ^ 0x4b);
      cs[35] = (char) (cs[39] ^ 0x1a);
      cs[41] = (char) (cs[18] ^ 0x40);
      cs[4] = (char) (cs[51] ^ 0x11);
      cs[9] = (char) (cs[24] ^ 4);
      cs[10] = (char) (cs[5] ^ 0x41);
      cs[43] = (char) (cs[41] ^ 0x3e);
      cs[1] = (char) (cs[13] ^ 0xb);
      cs[23] = (char) (cs[32] ^ 0x49);
      cs[17] = (char) (cs[18] ^ 0x4a);
      cs[50] = (char) (cs[4] ^ 6);
      cs[25] = (char) (cs[1] ^ 2);
      cs[42] = (char) (cs[48] ^ 0x20);
      cs[14] = (char) (cs[46] ^ 7);
      // cs[44] is cs[15] ^ 0 and this is cs[44] ^ 0, so cs[15], cs[44] and cs[34] are the same
      // char.
      cs[34] = (char) (cs[44] ^ 0);
      cs[12] = (char) (cs[0] ^ 0xd);
      cs[54] = (char) (cs[2] ^ 0x14);
      cs[38] = (char) (cs[48] ^ 0x24);
      cs[37] = (char) (cs[12] ^ 0xb);
      cs[19] = (char) (cs[2] ^ 0xa);
      cs[33] = (char) (cs[19] ^ 4);
      cs[6] = (char) (cs[22] ^ 0x41);
      cs[3] = (char) (cs[10] ^ 0);
      cs[30] = (char) (cs[16] ^ 0xc);
      cs[11] = (char) (cs[34] ^ 0xe);
      cs[31] = (char) (cs[43] ^ 0x29);
      cs[45] = (char) (cs[37] ^ 0x15);
      cs[36] = (char) (cs[19] ^ 9);
      cs[47] = (char) (cs[0] ^ 0x13);
      cs[52] = (char) (cs[49] ^ 0x1b);
      return cs;
   }

   /**
    * Same scheme with 42 slots, seeded at cs[4].
    */
   private char[] decodeKeyF(int i) {
      char[] cs = new char[42];
      // This seed constant fits in 16 bits, unlike the ffff-prefixed ones. The cast discards the
      // argument's upper bits either way, so the two forms behave alike.
      cs[4] = (char) (0x3b7d ^ i);
      cs[26] = (char) (cs[4] ^ 2);
      cs[32] = (char) (cs[4] ^ 0x49);
      cs[40] = (char) (cs[32] ^ 0x47);
      cs[33] = (char) (cs[4] ^ 0x17);
      cs[39] = (char) (cs[26] ^ 0x15);
      cs[34] = (char) (cs[39] ^ 2);
      cs[13] = (char) (cs[34] ^ 0x16);
      cs[14] = (char) (cs[39] ^ 2);
      cs[36] = (char) (cs[33] ^ 8);
      cs[6] = (char) (cs[33] ^ 0x1f);
      cs[11] = (char) (cs[32] ^ 0x4f);
      cs[15] = (char) (cs[26] ^ 0xa);
      cs[41] = (char) (cs[40] ^ 0x1a);
      cs[0] = (char) (cs[34] ^ 0x11);
      cs[18] = (char) (cs[13] ^ 0x4a);
      cs[2] = (char) (cs[15] ^ 2);
      cs[27] = (char) (cs[40] ^ 0x1a);
      cs[25] = (char) (cs[13] ^ 9);
      cs[31] = (char) (cs[40] ^ 0x10);
      cs[20] = (char) (cs[6] ^ 2);
      cs[22] = (char) (cs[18] ^ 0);
      cs[24] = (char) (cs[33] ^ 0x11);
      cs[5] = (char) (cs[2] ^ 2);
      cs[1] = (char) (cs[36] ^ 0x17);
      // cs[1] and cs[35] are both cs[36] ^ 0x17, so they are equal.
      cs[35] = (char) (cs[36] ^ 0x17);
      cs[29] = (char) (cs[24] ^ 0xa);
      cs[17] = (char) (cs[34] ^ 0x16);
      cs[10] = (char) (cs[6] ^ 0x41);
      cs[37] = (char) (cs[10] ^ 0x57);
      cs[3] = (char) (cs[24] ^ 0x4f);
      cs[30] = (char) (cs[22] ^ 0x4b);
      cs[8] = (char) (cs[14] ^ 0x1e);
      cs[7] = (char) (cs[31] ^ 0x1e);
      cs[28] = (char) (cs[8] ^ 0x42);
      cs[19] = (char) (cs[30] ^ 2);
      cs[23] = (char) (cs[34] ^ 0x15);
      cs[38] = (char) (cs[10] ^ 0x6f);
      cs[16] = (char) (cs[18] ^ 0x47);
      cs[21] = (char) (cs[35] ^ 0x1c);
      cs[9] = (char) (cs[38] ^ 0x24);
      cs[12] = (char) (cs[25] ^ 3);
      return cs;
   }

   /**
    * Same scheme with 45 slots, seeded at cs[30].
    */
   private char[] decodeKeyG(int i) {
      char[] cs = new char[45];
      cs[30] = (char) (0xffff9bbc ^ i);
      cs[41] = (char) (cs[30] ^ 0xd);
      cs[2] = (char) (cs[30] ^ 8);
      cs[6] = (char) (cs[2] ^ 2);
      cs[44] = (char) (cs[2] ^ 6);
      cs[5] = (char) (cs[30] ^ 0xa);
      cs[9] = (char) (cs[2] ^ 8);
      cs[17] = (char) (cs[9] ^ 1);
      cs[28] = (char) (cs[17] ^ 0x4a);
      cs[3] = (char) (cs[28] ^ 0);
      cs[35] = (char) (cs[3] ^ 0x47);
      cs[29] = (char) (cs[5] ^ 4);
      cs[34] = (char) (cs[44] ^ 0);
      cs[7] = (char) (cs[30] ^ 2);
      cs[15] = (char) (cs[35] ^ 6);
      cs[1] = (char) (cs[2] ^ 2);
      cs[26] = (char) (cs[44] ^ 0xe);
      cs[14] = (char) (cs[34] ^ 0x19);
      cs[39] = (char) (cs[41] ^ 9);
      cs[40] = (char) (cs[28] ^ 0x6d);
      cs[18] = (char) (cs[14] ^ 0x5c);
      cs[22] = (char) (cs[30] ^ 0x4b);
      cs[10] = (char) (cs[1] ^ 0x41);
      cs[36] = (char) (cs[5] ^ 0x1f);
      cs[24] = (char) (cs[29] ^ 0xa);
      cs[42] = (char) (cs[1] ^ 0xa);
      cs[16] = (char) (cs[7] ^ 0xe);
      cs[19] = (char) (cs[9] ^ 2);
      cs[21] = (char) (cs[18] ^ 0x5d);
      cs[37] = (char) (cs[34] ^ 0x3b);
      cs[31] = (char) (cs[18] ^ 0x57);
      cs[13] = (char) (cs[10] ^ 0x4a);
      // cs[21] is also cs[18] ^ 0x5d, so cs[21] and cs[27] match.
      cs[27] = (char) (cs[18] ^ 0x5d);
      cs[38] = (char) (cs[16] ^ 0xe);
      cs[20] = (char) (cs[27] ^ 0x1e);
      cs[8] = (char) (cs[24] ^ 0xd);
      cs[23] = (char) (cs[7] ^ 0);
      cs[43] = (char) (cs[27] ^ 0x10);
      // cs[23] copies cs[7] and this copies cs[23], so cs[4], cs[23] and cs[7] are equal.
      cs[4] = (char) (cs[23] ^ 0);
      cs[32] = (char) (cs[15] ^ 0x41);
      cs[11] = (char) (cs[22] ^ 0x4f);
      cs[25] = (char) (cs[28] ^ 0x43);
      cs[12] = (char) (cs[34] ^ 5);
      cs[0] = (char) (cs[22] ^ 0x4d);
      cs[33] = (char) (cs[24] ^ 0x12);
      return cs;
   }

   /**
    * Same scheme with 48 slots, seeded at cs[19] from a 16-bit constant.
    */
   private char[] decodeKeyH(int i) {
      char[] cs = new char[48];
      cs[19] = (char) (0xa07 ^ i);
      cs[20] = (char) (cs[19] ^ 0xa);
      cs[46] = (char) (cs[20] ^ 8);
      cs[7] = (char) (cs[19] ^ 0);
      cs[1] = (char) (cs[7] ^ 8);
      cs[31] = (char) (cs[19] ^ 0x1e);
      cs[17] = (char) (cs[1] ^ 0xb);
      cs[29] = (char) (cs[19] ^ 0xc);
      cs[10] = (char) (cs[1] ^ 0x41);
      cs[40] = (char) (cs[17] ^ 0xa);
      cs[33] = (char) (cs[17] ^ 0x11);
      cs[24] = (char) (cs[1] ^ 0xe);
      cs[28] = (char) (cs[29] ^ 0x45);
      cs[16] = (char) (cs[46] ^ 0xc);
      cs[43] = (char) (cs[31] ^ 0x1a);
      cs[30] = (char) (cs[17] ^ 1);
      cs[8] = (char) (cs[20] ^ 1);
      cs[4] = (char) (cs[43] ^ 4);
      cs[2] = (char) (cs[31] ^ 0x14);
      cs[3] = (char) (cs[43] ^ 0x4d);
      cs[35] = (char) (cs[46] ^ 4);
      cs[15] = (char) (cs[40] ^ 1);
      cs[38] = (char) (cs[30] ^ 0xd);
      cs[45] = (char) (cs[20] ^ 0x19);
      cs[22] = (char) (cs[2] ^ 0x43);
      cs[36] = (char) (cs[31] ^ 0xc);
      cs[14] = (char) (cs[19] ^ 0x15);
      cs[37] = (char) (cs[3] ^ 0x5a);
      // cs[45] is also cs[20] ^ 0x19, so cs[41] and cs[45] are the same char.
      cs[41] = (char) (cs[20] ^ 0x19);
      cs[26] = (char) (cs[10] ^ 0x4b);
      cs[44] = (char) (cs[2] ^ 0xc);
      cs[0] = (char) (cs[44] ^ 2);
      cs[6] = (char) (cs[4] ^ 8);
      cs[18] = (char) (cs[0] ^ 0x4d);
      cs[9] = (char) (cs[33] ^ 0x10);
      cs[27] = (char) (cs[31] ^ 0xa);
      cs[23] = (char) (cs[22] ^ 0x49);
      cs[25] = (char) (cs[36] ^ 0x18);
      cs[34] = (char) (cs[22] ^ 0x40);
      // Matches cs[9], which is also cs[33] ^ 0x10.
      cs[39] = (char) (cs[33] ^ 0x10);
      cs[11] = (char) (cs[26] ^ 4);
      cs[42] = (char) (cs[24] ^ 8);
      cs[13] = (char) (cs[34] ^ 0xa);
      cs[32] = (char) (cs[45] ^ 0x5a);
      cs[5] = (char) (cs[10] ^ 0x41);
      cs[47] = (char) (cs[4] ^ 3);
      cs[12] = (char) (cs[8] ^ 2);
      cs[21] = (char) (cs[30] ^ 0x16);
      return cs;
   }

   /**
    * Same scheme with 49 slots, seeded at cs[10].
    */
   private char[] decodeKeyI(int i) {
      char[] cs = new char[49];
      cs[10] = (char) (0x178d ^ i);
      cs[16] = (char) (cs[10] ^ 0x47);
      cs[6] = (char) (cs[16] ^ 6);
      cs[0] = (char) (cs[6] ^ 0xc);
      cs[15] = (char) (cs[16] ^ 6);
      cs[39] = (char) (cs[6] ^ 3);
      cs[38] = (char) (cs[39] ^ 9);
      // cs[6], cs[15] and cs[45] are each cs[16] ^ 6, so all three are equal.
      cs[45] = (char) (cs[16] ^ 6);
      cs[33] = (char) (cs[6] ^ 0x1c);
      cs[20] = (char) (cs[39] ^ 1);
      cs[3] = (char) (cs[6] ^ 0x41);
      cs[48] = (char) (cs[16] ^ 0x19);
      cs[28] = (char) (cs[39] ^ 0x42);
      cs[17] = (char) (cs[3] ^ 0x4a);
      cs[24] = (char) (cs[0] ^ 2);
      cs[23] = (char) (cs[48] ^ 0x17);
      cs[41] = (char) (cs[10] ^ 0x41);
      cs[27] = (char) (cs[38] ^ 0x16);
      cs[9] = (char) (cs[15] ^ 0xa);
      cs[7] = (char) (cs[15] ^ 8);
      cs[2] = (char) (cs[10] ^ 0x43);
      cs[42] = (char) (cs[10] ^ 0x43);
      cs[26] = (char) (cs[16] ^ 0xc);
      // cs[2], cs[42] and cs[25] are each cs[10] ^ 0x43, so they are identical.
      cs[25] = (char) (cs[10] ^ 0x43);
      cs[35] = (char) (cs[15] ^ 6);
      cs[1] = (char) (cs[25] ^ 2);
      cs[18] = (char) (cs[41] ^ 0x41);
      cs[47] = (char) (cs[24] ^ 0x14);
      cs[5] = (char) (cs[33] ^ 0x1c);
      cs[22] = (char) (cs[39] ^ 0x42);
      cs[11] = (char) (cs[41] ^ 0xe);
      cs[8] = (char) (cs[22] ^ 0x42);
      cs[44] = (char) (cs[7] ^ 0x37);
      cs[29] = (char) (cs[45] ^ 4);
      cs[12] = (char) (cs[3] ^ 0x40);
      cs[36] = (char) (cs[12] ^ 0x1e);
      cs[14] = (char) (cs[39] ^ 0x1e);
      cs[30] = (char) (cs[7] ^ 2);
      cs[34] = (char) (cs[8] ^ 7);
      cs[19] = (char) (cs[12] ^ 9);
      cs[4] = (char) (cs[39] ^ 0xb);
      cs[32] = (char) (cs[3] ^ 0);
      cs[40] = (char) (cs[12] ^ 0xd);
      cs[46] = (char) (cs[25] ^ 0x1d);
      cs[21] = (char) (cs[12] ^ 0x1d);
      cs[31] = (char) (cs[16] ^ 0x10);
      cs[43] = (char) (cs[24] ^ 4);
      cs[37] = (char) (cs[12] ^ 0x39);
      cs[13] = (char) (cs[46] ^ 0x14);
      return cs;
   }

   /**
    * Same scheme with 43 slots, seeded at cs[15].
    */
   private char[] decodeKeyJ(int i) {
      char[] cs = new char[43];
      cs[15] = (char) (0x296f ^ i);
      cs[6] = (char) (cs[15] ^ 0);
      cs[38] = (char) (cs[6] ^ 0xb);
      cs[5] = (char) (cs[6] ^ 0);
      cs[12] = (char) (cs[15] ^ 1);
      cs[35] = (char) (cs[15] ^ 0x27);
      cs[23] = (char) (cs[35] ^ 0x2f);
      cs[3] = (char) (cs[15] ^ 0x41);
      cs[25] = (char) (cs[3] ^ 0x43);
      cs[28] = (char) (cs[5] ^ 0x41);
      cs[9] = (char) (cs[25] ^ 8);
      cs[7] = (char) (cs[38] ^ 3);
      cs[29] = (char) (cs[15] ^ 4);
      cs[13] = (char) (cs[3] ^ 0x4a);
      cs[39] = (char) (cs[13] ^ 8);
      cs[20] = (char) (cs[25] ^ 0);
      cs[4] = (char) (cs[3] ^ 0x49);
      cs[24] = (char) (cs[28] ^ 0x4f);
      cs[0] = (char) (cs[13] ^ 7);
      cs[2] = (char) (cs[4] ^ 0xa);
      cs[11] = (char) (cs[0] ^ 2);
      cs[16] = (char) (cs[6] ^ 6);
      // A chain of zero XORs (cs[6] from cs[15], cs[5] from cs[6], and this one) makes cs[15],
      // cs[6], cs[5] and cs[1] all the same char.
      cs[1] = (char) (cs[5] ^ 0);
      cs[26] = (char) (cs[24] ^ 4);
      cs[31] = (char) (cs[1] ^ 0x16);
      cs[32] = (char) (cs[29] ^ 0x45);
      cs[41] = (char) (cs[3] ^ 0x5d);
      cs[14] = (char) (cs[1] ^ 0x1d);
      cs[10] = (char) (cs[20] ^ 0x43);
      cs[30] = (char) (cs[39] ^ 9);
      cs[19] = (char) (cs[9] ^ 2);
      cs[8] = (char) (cs[0] ^ 0xf);
      cs[18] = (char) (cs[32] ^ 0);
      cs[22] = (char) (cs[28] ^ 0);
      cs[42] = (char) (cs[9] ^ 0x16);
      cs[33] = (char) (cs[0] ^ 0xa);
      cs[40] = (char) (cs[35] ^ 0x2d);
      cs[21] = (char) (cs[12] ^ 0x1d);
      cs[36] = (char) (cs[24] ^ 4);
      cs[17] = (char) (cs[11] ^ 5);
      cs[27] = (char) (cs[40] ^ 0x16);
      cs[34] = (char) (cs[28] ^ 0x5d);
      cs[37] = (char) (cs[7] ^ 6);
      return cs;
   }

   /**
    * Same scheme with 52 slots, seeded at cs[32].
    */
   private char[] decodeKeyK(int i) {
      char[] cs = new char[52];
      cs[32] = (char) (0xffff8c6e ^ i);
      cs[9] = (char) (cs[32] ^ 0x4b);
      cs[28] = (char) (cs[32] ^ 0);
      cs[40] = (char) (cs[32] ^ 0x40);
      cs[35] = (char) (cs[28] ^ 0x41);
      // cs[40] is cs[32] ^ 0x40, and XORing with 0x40 again cancels, so cs[10] equals cs[32].
      cs[10] = (char) (cs[40] ^ 0x40);
      cs[33] = (char) (cs[10] ^ 0x5d);
      cs[0] = (char) (cs[40] ^ 0xd);
      cs[45] = (char) (cs[9] ^ 0xb);
      cs[38] = (char) (cs[10] ^ 0x41);
      cs[36] = (char) (cs[35] ^ 0x18);
      cs[48] = (char) (cs[0] ^ 0xc);
      cs[26] = (char) (cs[9] ^ 0);
      cs[24] = (char) (cs[10] ^ 0x4f);
      cs[8] = (char) (cs[48] ^ 3);
      cs[37] = (char) (cs[38] ^ 0x2c);
      cs[5] = (char) (cs[35] ^ 0);
      cs[19] = (char) (cs[0] ^ 4);
      cs[21] = (char) (cs[8] ^ 0x1f);
      cs[2] = (char) (cs[36] ^ 0x1a);
      cs[25] = (char) (cs[24] ^ 0xc);
      cs[31] = (char) (cs[24] ^ 0x18);
      cs[41] = (char) (cs[45] ^ 0xb);
      cs[49] = (char) (cs[31] ^ 9);
      cs[3] = (char) (cs[48] ^ 0x41);
      cs[43] = (char) (cs[32] ^ 0x5a);
      cs[14] = (char) (cs[10] ^ 0x5c);
      cs[20] = (char) (cs[5] ^ 2);
      cs[34] = (char) (cs[40] ^ 6);
      cs[1] = (char) (cs[25] ^ 2);
      cs[17] = (char) (cs[38] ^ 0xb);
      cs[18] = (char) (cs[17] ^ 0x4a);
      cs[7] = (char) (cs[10] ^ 0x49);
      cs[46] = (char) (cs[5] ^ 8);
      cs[30] = (char) (cs[37] ^ 0x26);
      cs[12] = (char) (cs[7] ^ 9);
      cs[51] = (char) (cs[20] ^ 0x1d);
      cs[47] = (char) (cs[40] ^ 0x3e);
      cs[4] = (char) (cs[51] ^ 0x17);
      cs[11] = (char) (cs[19] ^ 6);
      cs[22] = (char) (cs[51] ^ 0x5e);
      cs[39] = (char) (cs[34] ^ 6);
      cs[29] = (char) (cs[14] ^ 0x19);
      cs[15] = (char) (cs[7] ^ 8);
      cs[16] = (char) (cs[22] ^ 0x47);
      cs[44] = (char) (cs[30] ^ 0xc);
      cs[6] = (char) (cs[39] ^ 1);
      cs[23] = (char) (cs[10] ^ 0x49);
      cs[50] = (char) (cs[44] ^ 0x1c);
      cs[27] = (char) (cs[8] ^ 0x1f);
      cs[42] = (char) (cs[19] ^ 4);
      cs[13] = (char) (cs[49] ^ 0x14);
      return cs;
   }

   /**
    * Same scheme with 47 slots, seeded at cs[4] from a 16-bit constant.
    */
   private char[] decodeKeyL(int i) {
      char[] cs = new char[47];
      cs[4] = (char) (0x3da9 ^ i);
      cs[42] = (char) (cs[4] ^ 0xe);
      cs[25] = (char) (cs[4] ^ 0xa);
      cs[46] = (char) (cs[4] ^ 9);
      cs[9] = (char) (cs[25] ^ 8);
      cs[31] = (char) (cs[4] ^ 0x1e);
      cs[3] = (char) (cs[9] ^ 0x4b);
      cs[24] = (char) (cs[31] ^ 0x18);
      cs[17] = (char) (cs[9] ^ 1);
      cs[28] = (char) (cs[42] ^ 0x47);
      cs[33] = (char) (cs[28] ^ 0x5c);
      cs[29] = (char) (cs[31] ^ 0x12);
      cs[7] = (char) (cs[9] ^ 2);
      cs[34] = (char) (cs[33] ^ 0x17);
      // cs[34] is cs[33] ^ 0x17, and XORing with 0x17 again gives back cs[33], so cs[14] equals
      // cs[33].
      cs[14] = (char) (cs[34] ^ 0x17);
      cs[45] = (char) (cs[7] ^ 0x2e);
      cs[15] = (char) (cs[46] ^ 1);
      cs[20] = (char) (cs[46] ^ 3);
      // cs[20] is cs[46] ^ 3 and this XORs with 3 again, so cs[44] equals cs[46].
      cs[44] = (char) (cs[20] ^ 3);
      cs[39] = (char) (cs[33] ^ 0x1c);
      cs[27] = (char) (cs[42] ^ 0x1a);
      cs[10] = (char) (cs[25] ^ 0x43);
      cs[5] = (char) (cs[31] ^ 0x16);
      cs[21] = (char) (cs[29] ^ 0x18);
      cs[41] = (char) (cs[5] ^ 0x3c);
      cs[19] = (char) (cs[29] ^ 0xc);
      cs[32] = (char) (cs[17] ^ 0x4a);
      cs[0] = (char) (cs[3] ^ 0x4d);
      cs[2] = (char) (cs[19] ^ 0xa);
      cs[43] = (char) (cs[19] ^ 0);
      cs[23] = (char) (cs[17] ^ 3);
      cs[36] = (char) (cs[28] ^ 0x5c);
      cs[22] = (char) (cs[9] ^ 0x4b);
      cs[16] = (char) (cs[36] ^ 0x1b);
      cs[13] = (char) (cs[34] ^ 1);
      cs[35] = (char) (cs[13] ^ 0x10);
      cs[30] = (char) (cs[23] ^ 2);
      cs[1] = (char) (cs[7] ^ 8);
      cs[37] = (char) (cs[36] ^ 0xb);
      cs[8] = (char) (cs[13] ^ 8);
      cs[11] = (char) (cs[30] ^ 4);
      cs[40] = (char) (cs[9] ^ 2);
      cs[38] = (char) (cs[14] ^ 0x1b);
      cs[12] = (char) (cs[7] ^ 9);
      cs[6] = (char) (cs[3] ^ 0x41);
      cs[18] = (char) (cs[35] ^ 0x5a);
      cs[26] = (char) (cs[5] ^ 0xa);
      return cs;
   }

   /**
    * Same scheme with 45 slots, seeded at cs[5].
    */
   private char[] decodeKeyM(int i) {
      char[] cs = new char[45];
      cs[5] = (char) (0xffff9118 ^ i);
      cs[40] = (char) (cs[5] ^ 0x3b);
      cs[39] = (char) (cs[5] ^ 1);
      cs[8] = (char) (cs[39] ^ 2);
      cs[24] = (char) (cs[39] ^ 0xf);
      cs[29] = (char) (cs[8] ^ 7);
      cs[27] = (char) (cs[8] ^ 0x1f);
      cs[22] = (char) (cs[39] ^ 0x40);
      cs[1] = (char) (cs[27] ^ 0x1c);
      // A zero XOR makes cs[12] a copy of cs[39]; cs[15] and cs[41] later repeat cs[6] the same
      // way.
      cs[12] = (char) (cs[39] ^ 0);
      cs[33] = (char) (cs[22] ^ 0x49);
      cs[7] = (char) (cs[29] ^ 0xc);
      cs[35] = (char) (cs[24] ^ 0xc);
      cs[4] = (char) (cs[24] ^ 6);
      cs[44] = (char) (cs[35] ^ 3);
      cs[9] = (char) (cs[7] ^ 2);
      cs[26] = (char) (cs[24] ^ 4);
      cs[3] = (char) (cs[39] ^ 0x40);
      cs[31] = (char) (cs[44] ^ 0x17);
      cs[6] = (char) (cs[39] ^ 1);
      cs[30] = (char) (cs[3] ^ 0x4b);
      cs[36] = (char) (cs[22] ^ 0x4b);
      cs[23] = (char) (cs[24] ^ 6);
      cs[19] = (char) (cs[23] ^ 0);
      cs[17] = (char) (cs[22] ^ 0x4a);
      cs[20] = (char) (cs[12] ^ 3);
      cs[21] = (char) (cs[5] ^ 0x1c);
      cs[18] = (char) (cs[40] ^ 0x7a);
      cs[16] = (char) (cs[30] ^ 0xc);
      cs[43] = (char) (cs[8] ^ 9);
      cs[15] = (char) (cs[6] ^ 0);
      cs[0] = (char) (cs[39] ^ 0xd);
      cs[32] = (char) (cs[33] ^ 0x49);
      cs[11] = (char) (cs[6] ^ 0xe);
      cs[10] = (char) (cs[9] ^ 0x4b);
      cs[42] = (char) (cs[12] ^ 5);
      cs[2] = (char) (cs[1] ^ 2);
      cs[34] = (char) (cs[8] ^ 0xd);
      // cs[18] was also cs[40] ^ 0x7a, so cs[18] and cs[28] are equal.
      cs[28] = (char) (cs[40] ^ 0x7a);
      cs[25] = (char) (cs[7] ^ 0xa);
      cs[14] = (char) (cs[8] ^ 0x1e);
      cs[13] = (char) (cs[34] ^ 5);
      cs[41] = (char) (cs[15] ^ 0);
      cs[38] = (char) (cs[10] ^ 0x5b);
      cs[37] = (char) (cs[0] ^ 0x31);
      return cs;
   }

   /**
    * Same scheme with 52 slots, seeded at cs[27].
    */
   private char[] decodeKeyN(int i) {
      char[] cs = new char[52];
      cs[27] = (char) (0x1a3c ^ i);
      cs[15] = (char) (cs[27] ^ 0x1c);
      cs[25] = (char) (cs[15] ^ 2);
      cs[50] = (char) (cs[15] ^ 1);
      cs[4] = (char) (cs[50] ^ 9);
      cs[28] = (char) (cs[25] ^ 0x43);
      // cs[28] is cs[25] ^ 0x43 and this XORs with 0x43 again, so cs[20] equals cs[25].
      cs[20] = (char) (cs[28] ^ 0x43);
      cs[42] = (char) (cs[28] ^ 0x40);
      cs[47] = (char) (cs[42] ^ 0xd);
      cs[44] = (char) (cs[4] ^ 9);
      cs[48] = (char) (cs[15] ^ 0);
      cs[39] = (char) (cs[20] ^ 0x3e);
      cs[19] = (char) (cs[15] ^ 8);
      cs[13] = (char) (cs[50] ^ 0xa);
      cs[14] = (char) (cs[4] ^ 0x15);
      cs[35] = (char) (cs[4] ^ 8);
      cs[51] = (char) (cs[20] ^ 0x19);
      cs[46] = (char) (cs[42] ^ 0xd);
      cs[38] = (char) (cs[35] ^ 0xa);
      cs[43] = (char) (cs[46] ^ 0x2a);
      cs[24] = (char) (cs[15] ^ 0xe);
      cs[34] = (char) (cs[46] ^ 0xc);
      cs[11] = (char) (cs[24] ^ 0);
      cs[7] = (char) (cs[15] ^ 8);
      cs[17] = (char) (cs[46] ^ 7);
      cs[3] = (char) (cs[46] ^ 0x4d);
      cs[21] = (char) (cs[46] ^ 0x10);
      cs[22] = (char) (cs[3] ^ 0);
      cs[12] = (char) (cs[48] ^ 1);
      cs[8] = (char) (cs[28] ^ 0x42);
      cs[45] = (char) (cs[42] ^ 0x2f);
      cs[40] = (char) (cs[34] ^ 6);
      cs[30] = (char) (cs[14] ^ 0x17);
      cs[10] = (char) (cs[39] ^ 0x7d);
      cs[6] = (char) (cs[39] ^ 0x3c);
      cs[33] = (char) (cs[24] ^ 6);
      cs[26] = (char) (cs[8] ^ 9);
      cs[18] = (char) (cs[46] ^ 0x4d);
      cs[2] = (char) (cs[17] ^ 9);
      cs[37] = (char) (cs[8] ^ 0);
      cs[16] = (char) (cs[27] ^ 0x1a);
      cs[9] = (char) (cs[6] ^ 0xa);
      cs[32] = (char) (cs[45] ^ 0x6f);
      cs[36] = (char) (cs[24] ^ 6);
      cs[31] = (char) (cs[13] ^ 0x1d);
      cs[49] = (char) (cs[37] ^ 0x19);
      cs[29] = (char) (cs[22] ^ 0x45);
      cs[23] = (char) (cs[50] ^ 9);
      cs[0] = (char) (cs[20] ^ 0xe);
      // cs[6] is also cs[39] ^ 0x3c, so cs[5] and cs[6] hold the same char.
      cs[5] = (char) (cs[39] ^ 0x3c);
      cs[41] = (char) (cs[49] ^ 0x12);
      cs[1] = (char) (cs[13] ^ 0xb);
      return cs;
   }
}
