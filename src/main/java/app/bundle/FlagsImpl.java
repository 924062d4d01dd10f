/*
 * Immutable pair of booleans returned by Flags.create, with value equality, a hash and a text
 * form. Record.toProto reads the two values through the getters and packs them into its flags
 * message.
 */
package app.bundle;

/** Container for boolean flags. */
public final class FlagsImpl extends Flags {

  public final boolean active;
  public final boolean visible;

  public FlagsImpl(boolean active, boolean visible) {
    this.active = active;
    this.visible = visible;
  }

  @Override
  public boolean getActive() {
    return this.active;
  }

  @Override
  public boolean getVisible() {
    return this.visible;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Flags implementation with the same two values compares equal, because the comparison
    // goes through the getters. A null argument fails instanceof and returns false.
    if (o instanceof Flags) {
      Flags that = (Flags) o;
      return this.active == that.getActive() && this.visible == that.getVisible();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each boolean maps to 1231 for true and 1237 for false, then the two are combined with the
    // 1000003 multiply-XOR step used by the other value types. Example with both true: 1231 ^
    // 1000003 = 1001100; times 1000003 this wraps to 375623332, which is then XORed with 1231.
    return ((true != this.active ? 1237 : 1231) ^ 1000003) * 1000003
        ^ (true != this.visible ? 1237 : 1231);
  }

  @Override
  public final String toString() {
    boolean activeVal = this.active;
    boolean visibleVal = this.visible;

    // The capacity is exact: 68 is the 46- and 22-char label arrays together, plus the lengths of
    // the two boolean texts and 1 for the closing char.
    StringBuilder sb =
        new StringBuilder(
            String.valueOf(activeVal).length() + 68 + String.valueOf(visibleVal).length() + 1);

    // The first label is assembled at runtime by XOR chaining. The order of the assignments
    // matters because each char is derived from one set earlier.
    char[] chars46 = new char[46];
    chars46[32] = (char) (0x7a2f ^ 0x7a46);
    chars46[0] = (char) (chars46[32] ^ 0x24);
    chars46[25] = (char) (chars46[0] ^ 0x28);
    chars46[42] = (char) (chars46[25] ^ 0);
    chars46[20] = (char) (chars46[0] ^ 0x22);
    chars46[5] = (char) (chars46[0] ^ 0x1e);
    chars46[10] = (char) (chars46[25] ^ 0xb);
    chars46[6] = (char) (chars46[42] ^ 0);
    chars46[21] = (char) (chars46[32] ^ 0x1c);
    chars46[28] = (char) (chars46[6] ^ 0xc);
    chars46[44] = (char) (chars46[21] ^ 1);
    chars46[15] = (char) (chars46[0] ^ 0x21);
    chars46[9] = (char) (chars46[42] ^ 0xc);
    chars46[33] = (char) (chars46[28] ^ 0x1d);
    chars46[40] = (char) (chars46[9] ^ 0x1d);
    chars46[43] = (char) (chars46[42] ^ 0xb);
    chars46[35] = (char) (chars46[20] ^ 0x2e);
    chars46[16] = (char) (chars46[33] ^ 0x18);
    chars46[30] = (char) (chars46[43] ^ 7);
    chars46[27] = (char) (chars46[30] ^ 0x1a);
    chars46[41] = (char) (chars46[25] ^ 8);
    chars46[37] = (char) (chars46[10] ^ 4);
    chars46[39] = (char) (chars46[41] ^ 0x1e);
    chars46[18] = (char) (chars46[10] ^ 0x19);
    chars46[26] = (char) (chars46[32] ^ 7);
    chars46[3] = (char) (chars46[39] ^ 0);
    chars46[11] = (char) (chars46[18] ^ 0x10);
    chars46[8] = (char) (chars46[20] ^ 0x1b);
    chars46[22] = (char) (chars46[28] ^ 0x1a);
    chars46[36] = (char) (chars46[0] ^ 0x29);
    chars46[1] = (char) (chars46[8] ^ 0x1b);
    chars46[24] = (char) (chars46[41] ^ 0x3e);
    chars46[13] = (char) (chars46[42] ^ 0x1e);
    chars46[31] = (char) (chars46[40] ^ 2);
    chars46[7] = (char) (chars46[30] ^ 0x1d);
    chars46[2] = (char) (chars46[42] ^ 0x10);
    chars46[45] = (char) (chars46[15] ^ 0x51);
    chars46[14] = (char) (chars46[42] ^ 4);
    chars46[29] = (char) (chars46[0] ^ 0x39);
    chars46[23] = (char) (chars46[42] ^ 0);
    chars46[4] = (char) (chars46[33] ^ 0x11);
    chars46[12] = (char) (chars46[26] ^ 0x1d);
    chars46[34] = (char) (chars46[44] ^ 0xd);
    chars46[19] = (char) (chars46[36] ^ 0x29);
    chars46[17] = (char) (chars46[45] ^ 0x52);
    chars46[38] = (char) (chars46[37] ^ 0x1f);
    sb.append((Object) new String(chars46).intern()).append(activeVal);

    // The second label is built the same way and comes before the visible value.
    char[] chars22 = new char[22];
    chars22[4] = (char) ('\uca40' ^ '\uca36');
    chars22[11] = (char) (chars22[4] ^ 5);
    chars22[18] = (char) (chars22[11] ^ 22);
    chars22[15] = (char) (chars22[4] ^ 0);
    chars22[8] = (char) (chars22[18] ^ '(');
    chars22[21] = (char) (chars22[15] ^ 75);
    chars22[2] = (char) (chars22[21] ^ 84);
    chars22[6] = (char) (chars22[18] ^ 23);
    chars22[3] = (char) (chars22[21] ^ 83);
    chars22[17] = (char) (chars22[15] ^ 27);
    chars22[10] = (char) (chars22[18] ^ 16);
    chars22[16] = (char) (chars22[4] ^ 19);
    chars22[19] = (char) (chars22[8] ^ '#');
    chars22[13] = (char) (chars22[17] ^ 32);
    chars22[0] = (char) (chars22[18] ^ 'I');
    chars22[14] = (char) (chars22[8] ^ '\"');
    chars22[20] = (char) (chars22[15] ^ 2);
    chars22[5] = (char) (chars22[16] ^ 0);
    chars22[9] = (char) (chars22[16] ^ 10);
    chars22[7] = (char) (chars22[18] ^ 17);
    chars22[1] = (char) (chars22[18] ^ 'E');
    chars22[12] = (char) (chars22[20] ^ 17);
    sb.append((Object) new String(chars22).intern()).append(visibleVal);

    char[] chars1 = new char[1];
    // Single closing char, counted as the final +1 in the capacity.
    chars1[0] = (char) ('\u404f' ^ '\u4032');
    sb.append((Object) new String(chars1).intern());

    return sb.toString();
  }
}
