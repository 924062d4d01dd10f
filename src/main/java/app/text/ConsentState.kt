/*
 * Holds two three-state flags (true, false or null) and compares them by value. TcfConsent fills
 * each flag with null when the matching toggle is off. Its text form puts two fixed strings, built
 * character by character at runtime, around the two values.
 */
package app.text

/**
 * TcfConsent.isConsentGranted treats null differently from false, so a null here is never the same
 * as a refusal.
 */
class ConsentState(
  val consent: Boolean?,
  val legitimateInterest: Boolean?
) {
  /**
   * Both flags are compared with Kotlin ==, so two nulls match each other but null never matches
   * false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConsentState) return false
    if (consent != other.consent) return false
    if (legitimateInterest != other.legitimateInterest) return false
    return true
  }

  /**
   * A null flag hashes as 0, matching equals; for example (true, null) gives 31 * 1231 + 0 =
   * 38161, while (null, true) gives 0 * 31 + 1231 = 1231.
   */
  override fun hashCode(): Int {
    var result = consent?.hashCode() ?: 0
    result = 31 * result + (legitimateInterest?.hashCode() ?: 0)
    return result
  }

  /**
   * Each fixed piece is produced by a chain of XORs in which every slot is derived from a slot
   * written earlier, so reordering these assignments changes the text.
   */
  override fun toString(): String {
    // All 24 slots are written exactly once below; a slot read before being written would still
    // hold the zero character.
    val first = CharArray(24)
    first[2] = (0xffffb4ea.toInt() xor 0xffffb4ac.toInt()).toChar()
    first[12] = (first[2].code xor 0x2a).toChar()
    first[9] = (first[2].code xor 0x32).toChar()
    first[22] = (first[2].code xor 0x32).toChar()
    first[0] = (first[22].code xor 0x20).toChar()
    first[20] = (first[22].code xor 0x11).toChar()
    first[17] = (first[2].code xor 0x29).toChar()
    first[13] = (first[22].code xor 1).toChar()
    first[1] = (first[22].code xor 0x37).toChar()
    first[8] = (first[2].code xor 0x28).toChar()
    first[21] = (first[1].code xor 0x2d).toChar()
    first[11] = (first[0].code xor 0x35).toChar()
    first[10] = (first[8].code xor 0x38).toChar()
    first[18] = (first[12].code xor 2).toChar()
    first[6] = (first[12].code xor 0x1f).toChar()
    first[5] = (first[21].code xor 0).toChar()
    first[3] = (first[13].code xor 0x36).toChar()
    first[15] = (first[17].code xor 0x47).toChar()
    first[14] = (first[10].code xor 0x33).toChar()
    first[4] = (first[17].code xor 0).toChar()
    first[23] = (first[18].code xor 0x53).toChar()
    first[16] = (first[20].code xor 6).toChar()
    first[19] = (first[23].code xor 0x4e).toChar()
    first[7] = (first[10].code xor 0x33).toChar()
    // Interning lets repeated calls share one pooled string instance for this fixed text.
    val head = String(first).intern()

    // All 21 slots are assigned below, again each from one already set, starting from the constant
    // XOR on the next line.
    val second = CharArray(21)
    second[17] = (0x4300 xor 0x4365).toChar()
    second[18] = (second[17].code xor 0x16).toChar()
    second[15] = (second[18].code xor 0x16).toChar()
    second[20] = (second[18].code xor 0x4e).toChar()
    second[6] = (second[17].code xor 0x11).toChar()
    second[2] = (second[18].code xor 0x1f).toChar()
    second[8] = (second[18].code xor 0x1e).toChar()
    second[5] = (second[6].code xor 0x1d).toChar()
    second[3] = (second[5].code xor 0xc).toChar()
    second[13] = (second[3].code xor 0xb).toChar()
    second[1] = (second[13].code xor 0x4e).toChar()
    second[14] = (second[15].code xor 0x11).toChar()
    second[7] = (second[15].code xor 0xc).toChar()
    second[12] = (second[14].code xor 0x3d).toChar()
    second[11] = (second[13].code xor 0xb).toChar()
    second[10] = (second[7].code xor 0x1d).toChar()
    second[4] = (second[14].code xor 0x13).toChar()
    second[9] = (second[15].code xor 4).toChar()
    second[0] = (second[9].code xor 0x4d).toChar()
    second[16] = (second[9].code xor 0x13).toChar()
    second[19] = (second[14].code xor 0).toChar()
    val middle = String(second).intern()

    // A null flag is written as "null" by string concatenation, so the three states stay
    // distinguishable in the output.
    return head + consent + middle + legitimateInterest + ")"
  }
}
