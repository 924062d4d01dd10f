/*
 * Value type pairing a title with a list of items of any type. It has equality and hashing over
 * both fields, and a text form that places the title and items between two text pieces built at
 * run time. equals and hashCode read the same two fields, so equal groups always hash alike and
 * can serve as map keys or set members.
 */
package app.consent4

/**
 * Both properties are read-only references; whether the list itself can change depends on what the
 * caller passes in.
 */
public class ConsentGroup public constructor(
  public val title: String,
  public val items: List<Any>,
) {

  /**
   * Checks identity, then type, then title, and only then compares the item lists element by
   * element, so two groups are equal only when titles match and the lists hold equal elements in
   * the same order.
   */
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is ConsentGroup) return false
    if(title != other.title) return false
    return items == other.items
  }

  /**
   * Multiplies the title hash by 31 and adds the list hash; for example a title hash of 2 and a
   * list hash of 5 give 2 * 31 + 5 = 67, and large values wrap around in Int arithmetic without
   * error.
   */
  override fun hashCode(): Int = title.hashCode() * 31 + items.hashCode()

  /**
   * Produces the first piece, the title, the second piece, the list's own string form and a
   * closing parenthesis, rebuilding both pieces on every call.
   */
  override fun toString(): String {
    // both text parts are assembled character by character at run time
    val cs = CharArray(35)
    // Only this slot comes from two constants; every later slot XORs an already filled slot with a
    // constant, so moving a line above its source slot would read the zero character and change
    // the text.
    cs[20] = (0xffff983b.toInt() xor 0xffff985e.toInt()).toChar()
    cs[33] = (cs[20].code xor 2).toChar()
    cs[6] = (cs[33].code xor 8).toChar()
    cs[28] = (cs[20].code xor 0x36).toChar()
    cs[31] = (cs[20].code xor 0xc).toChar()
    cs[30] = (cs[6].code xor 0x1d).toChar()
    cs[22] = (cs[28].code xor 0x32).toChar()
    cs[13] = (cs[28].code xor 0x20).toChar()
    cs[24] = (cs[6].code xor 0xe).toChar()
    cs[2] = (cs[22].code xor 5).toChar()
    cs[11] = (cs[20].code xor 0xa).toChar()
    cs[17] = (cs[33].code xor 0x2a).toChar()
    cs[32] = (cs[11].code xor 1).toChar()
    cs[16] = (cs[32].code xor 0x1a).toChar()
    cs[15] = (cs[20].code xor 0xb).toChar()
    cs[21] = (cs[20].code xor 0x21).toChar()
    cs[5] = (cs[22].code xor 8).toChar()
    cs[26] = (cs[28].code xor 0x32).toChar()
    cs[1] = (cs[5].code xor 0xd).toChar()
    cs[3] = (cs[31].code xor 0).toChar()
    cs[34] = (cs[21].code xor 0x79).toChar()
    cs[8] = (cs[24].code xor 0).toChar()
    cs[9] = (cs[11].code xor 3).toChar()
    cs[4] = (cs[9].code xor 0x18).toChar()
    cs[7] = (cs[8].code xor 0xf).toChar()
    cs[12] = (cs[9].code xor 2).toChar()
    cs[18] = (cs[15].code xor 1).toChar()
    cs[29] = (cs[4].code xor 0).toChar()
    cs[19] = (cs[4].code xor 0x10).toChar()
    cs[23] = (cs[30].code xor 6).toChar()
    cs[0] = (cs[29].code xor 0x35).toChar()
    cs[10] = (cs[31].code xor 0x2a).toChar()
    cs[27] = (cs[32].code xor 0xd).toChar()
    cs[25] = (cs[18].code xor 0x47).toChar()
    cs[14] = (cs[7].code xor 0xb).toChar()
    // intern returns the pooled instance of the assembled string, so repeated calls share one
    // String object for this piece.
    val prefix: String = String(cs).intern()
    val cs1 = CharArray(18)
    cs1[4] = (0x3df xor 0x38b).toChar()
    cs1[5] = (cs1[4].code xor 0x31).toChar()
    cs1[12] = (cs1[4].code xor 0x3d).toChar()
    cs1[2] = (cs1[4].code xor 0x35).toChar()
    cs1[17] = (cs1[5].code xor 0x58).toChar()
    cs1[16] = (cs1[17].code xor 0x4e).toChar()
    cs1[7] = (cs1[2].code xor 9).toChar()
    cs1[3] = (cs1[5].code xor 1).toChar()
    cs1[0] = (cs1[16].code xor 0x5f).toChar()
    cs1[15] = (cs1[7].code xor 0x1a).toChar()
    cs1[11] = (cs1[12].code xor 0x1f).toChar()
    cs1[9] = (cs1[3].code xor 0x16).toChar()
    cs1[14] = (cs1[0].code xor 0x49).toChar()
    cs1[6] = (cs1[11].code xor 0x15).toChar()
    cs1[10] = (cs1[11].code xor 0x19).toChar()
    cs1[8] = (cs1[15].code xor 0x22).toChar()
    cs1[13] = (cs1[11].code xor 0x12).toChar()
    cs1[1] = (cs1[3].code xor 0x44).toChar()
    val middle: String = String(cs1).intern()
    // The items list is appended through its own toString, so element formatting follows each
    // element's toString.
    return prefix + title + middle + items + ')'
  }
}
