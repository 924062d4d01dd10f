/*
 * Turns per-purpose and per-vendor TCF consent records into maps keyed by id, and answers whether
 * a vendor may use given groups of purposes. The secondary constructor converts the SDK TCFPurpose
 * and TCFVendor lists into ConsentState entries, nulling any value whose toggle is off. consentFor
 * looks up one vendor and asks isConsentGranted about four fixed purpose sets, pairing the results
 * with gdprApplies in a ConsentFlags. The class never changes its maps after construction, so
 * results depend only on the data passed in.
 */
package app.text

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor

/**
 * Equality, hashing and the text form use all three properties.
 */
class TcfConsent(
  val gdprApplies: Boolean,
  val purposes: Map<Int, ConsentState>,
  val vendors: Map<Int, ConsentState>
) {
  /**
   * associate keeps the last pair for a repeated key, so a duplicate purpose or vendor id silently
   * replaces the earlier entry.
   */
  constructor(
    gdprApplies: Boolean,
    purposes: List<TCFPurpose>,
    vendors: List<TCFVendor>
  ) : this(
    gdprApplies = gdprApplies,
    purposes = purposes.associate { purpose ->
      purpose.id to ConsentState(
        purpose.consent.valueOrNull(purpose.showConsentToggle),
        purpose.legitimateInterestConsent.valueOrNull(purpose.showLegitimateInterestToggle)
      )
    },
    vendors = vendors.associate { vendor ->
      vendor.id to ConsentState(
        vendor.consent.valueOrNull(vendor.showConsentToggle),
        vendor.legitimateInterestConsent.valueOrNull(vendor.showLegitimateInterestToggle)
      )
    }
  )

  /**
   * An unknown vendor id yields null rather than a ConsentFlags, whatever the purposes hold.
   */
  fun consentFor(vendorId: Int): ConsentFlags? {
    val vendor = vendors[vendorId] ?: return null
    // Each flag needs every listed purpose granted, so analyticsStorage is true only when purposes
    // 1 and 7 both pass.
    // ConsentFlags is Java, so its values go by position: first gdprApplies, second analytics
    // storage, third ad storage, fourth ad user data, fifth personalization (as its readers take them).
    return ConsentFlags(
      gdprApplies,
      isConsentGranted(vendor, 1, 7),
      isConsentGranted(vendor, 1),
      isConsentGranted(vendor, 3, 4),
      isConsentGranted(vendor, 9, 10)
    )
  }

  /**
   * The answer is true only if every listed id passes, so an empty vararg returns true and an id
   * missing from purposes returns false. For example, purpose 2 refused on both sides with both
   * legitimate interests true passes through the first branch, but the same values for purpose 1
   * reach the second branch and give false.
   */
  fun isConsentGranted(
    vendor: ConsentState,
    vararg purposeIds: Int
  ): Boolean {
    return purposeIds.all { id ->
      val purpose = purposes[id] ?: return@all false
      // Outside these purposes, a refused consent on both sides falls back to legitimate interest
      if (id !in listOf(1, 3, 4, 5, 6) && purpose.consent == false && vendor.consent == false && purpose.legitimateInterest != null) {
        // A null vendor value means its toggle was off, so the purpose value decides alone.
        if (vendor.legitimateInterest == null) {
          purpose.legitimateInterest
        } else {
          vendor.legitimateInterest && purpose.legitimateInterest
        }
      } else if (purpose.consent != null) {
        if (vendor.consent == null) {
          purpose.consent
        } else {
          vendor.consent && purpose.consent
        }
      } else if (purpose.legitimateInterest != null) {
        if (vendor.legitimateInterest == null) {
          purpose.legitimateInterest
        } else {
          vendor.legitimateInterest && purpose.legitimateInterest
        }
      } else {
        // A purpose with neither value set never counts as granted.
        false
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TcfConsent) return false
    if (gdprApplies != other.gdprApplies) return false
    // Map equality compares entries through ConsentState.equals, so null and false flags differ.
    if (purposes != other.purposes) return false
    if (vendors != other.vendors) return false
    return true
  }

  /**
   * The fields are combined in the same order as equals checks them, which keeps equal objects at
   * equal hashes.
   */
  override fun hashCode(): Int {
    var result = gdprApplies.hashCode()
    result = 31 * result + purposes.hashCode()
    result = 31 * result + vendors.hashCode()
    return result
  }

  /**
   * All three arrays below have every slot assigned once, each from a slot set before it.
   */
  override fun toString(): String {
    val first = CharArray(22)
    first[14] = (0x2330 xor 0x235f).toChar()
    first[7] = (first[14].code xor 0xa).toChar()
    first[4] = (first[14].code xor 0).toChar()
    first[2] = (first[7].code xor 0x23).toChar()
    first[3] = (first[7].code xor 0x26).toChar()
    first[20] = (first[2].code xor 0x27).toChar()
    first[0] = (first[2].code xor 0x12).toChar()
    first[8] = (first[4].code xor 1).toChar()
    first[10] = (first[4].code xor 0x3f).toChar()
    first[15] = (first[20].code xor 0).toChar()
    first[6] = (first[3].code xor 0x30).toChar()
    first[9] = (first[15].code xor 0x15).toChar()
    first[17] = (first[15].code xor 0x49).toChar()
    first[1] = (first[4].code xor 0x2c).toChar()
    first[5] = (first[20].code xor 0xf).toChar()
    first[11] = (first[10].code xor 0x31).toChar()
    first[18] = (first[1].code xor 0x26).toChar()
    first[16] = (first[17].code xor 0x4c).toChar()
    first[19] = (first[8].code xor 0xb).toChar()
    first[12] = (first[0].code xor 0x2d).toChar()
    first[21] = (first[6].code xor 0x4e).toChar()
    first[13] = (first[8].code xor 2).toChar()
    val head = String(first).intern()

    val second = CharArray(11)
    second[4] = (0x5eab xor 0x5ed9).toChar()
    second[3] = (second[4].code xor 7).toChar()
    second[0] = (second[3].code xor 0x59).toChar()
    second[8] = (second[0].code xor 0x49).toChar()
    second[6] = (second[4].code xor 0x1d).toChar()
    second[2] = (second[0].code xor 0x5c).toChar()
    second[5] = (second[2].code xor 0).toChar()
    second[1] = (second[3].code xor 0x55).toChar()
    second[10] = (second[4].code xor 0x4f).toChar()
    second[9] = (second[6].code xor 0x1c).toChar()
    second[7] = (second[9].code xor 0).toChar()
    val middle = String(second).intern()

    val third = CharArray(10)
    third[4] = (0xffffc5ff.toInt() xor 0xffffc591.toInt()).toChar()
    third[0] = (third[4].code xor 0x42).toChar()
    third[8] = (third[0].code xor 0x5f).toChar()
    third[1] = (third[4].code xor 0x4e).toChar()
    third[7] = (third[8].code xor 1).toChar()
    third[9] = (third[8].code xor 0x4e).toChar()
    third[6] = (third[7].code xor 0x1d).toChar()
    third[5] = (third[1].code xor 0x44).toChar()
    third[2] = (third[6].code xor 0x19).toChar()
    third[3] = (third[7].code xor 0x17).toChar()
    val tail = String(third).intern()

    // Both maps print through Map.toString, which renders each value with ConsentState.toString.
    return head + gdprApplies + middle + purposes + tail + vendors + ")"
  }

  /**
   * Being a member extension in the companion, valueOrNull can be called from the secondary
   * constructor's arguments before the instance exists; when enabled is true, a null receiver
   * still stays null.
   */
  companion object {
    // Keeps the value only when enabled
    fun Boolean?.valueOrNull(enabled: Boolean): Boolean? = if (enabled) this else null
  }
}
