/*
 * Immutable value type behind Record.create. The constructor stores groups, flags, revision,
 * selections and key after rejecting a null for any of the four object arguments, and the getters
 * hand back those fields unchanged. Equality, hashing and the text form all walk the same five
 * fields in the same order. Two records that agree field by field therefore compare equal and hash
 * alike. Record.toProto reads the fields back through the getters.
 */
package app.bundle;

import java.util.List;

/**
 * Value implementation of {@link Record}: holds the groups, flags, revision, selections and key.
 */
public final class AutoRecord extends Record {

  public final List groups;
  public final Flags flags;
  public final int revision;
  public final List selections;
  public final Key key;

  /**
   * The argument order here puts revision before selections and key, and Record.create reorders
   * its own parameters to match. The two lists are kept as the references passed in and are not
   * copied.
   */
  public AutoRecord(List groups, Flags flags, int revision, List selections, Key key) {
    if (groups == null) {
      // The exception message is assembled at runtime. One char comes from an XOR of two
      // constants, and every other char is derived from one already set, so the order of the
      // assignments matters. The result is interned and used as the NullPointerException message.
      char[] chars = new char[16];
      chars[3] = (char) (0xffff8f09 ^ 0xffff8f65);
      chars[14] = (char) (chars[3] ^ 0x1c);
      chars[15] = (char) (chars[14] ^ 3);
      chars[2] = (char) (chars[3] ^ 0);
      chars[8] = (char) (chars[15] ^ 6);
      chars[13] = (char) (chars[15] ^ 6);
      chars[6] = (char) (chars[8] ^ 0x1b);
      chars[4] = (char) (chars[13] ^ 0x55);
      chars[7] = (char) (chars[4] ^ 0x50);
      chars[5] = (char) (chars[14] ^ 0x19);
      chars[12] = (char) (chars[4] ^ 0x4f);
      chars[10] = (char) (chars[6] ^ 0x29);
      chars[0] = (char) (chars[13] ^ 0x3b);
      chars[1] = (char) (chars[8] ^ 0);
      chars[11] = (char) (chars[2] ^ 0x1e);
      chars[9] = (char) (chars[6] ^ 0x1a);
      String message = new String(chars).intern();
      // Throwing here stops construction before any field is assigned.
      throw new NullPointerException(message);
    }
    this.groups = groups;
    // Same null check and runtime-built message pattern as above, here for flags.
    if (flags == null) {
      char[] chars = new char[18];
      chars[13] = (char) (0xffffa4e3 ^ 0xffffa497);
      chars[2] = (char) (chars[13] ^ 0x18);
      chars[17] = (char) (chars[13] ^ 7);
      chars[10] = (char) (chars[13] ^ 0x27);
      chars[1] = (char) (chars[10] ^ 0x26);
      chars[3] = (char) (chars[10] ^ 0x3f);
      chars[8] = (char) (chars[1] ^ 6);
      chars[7] = (char) (chars[2] ^ 0x19);
      chars[14] = (char) (chars[1] ^ 0x1c);
      chars[15] = (char) (chars[17] ^ 0x1d);
      chars[16] = (char) (chars[17] ^ 0x14);
      chars[6] = (char) (chars[1] ^ 0x1a);
      chars[0] = (char) (chars[17] ^ 0x3d);
      chars[11] = (char) (chars[8] ^ 0x16);
      chars[12] = (char) (chars[17] ^ 7);
      chars[9] = (char) (chars[11] ^ 0);
      chars[5] = (char) (chars[11] ^ 8);
      chars[4] = (char) (chars[6] ^ 0x4f);
      String message = new String(chars).intern();
      throw new NullPointerException(message);
    }
    this.flags = flags;
    // Revision is a primitive int, so there is no null check, and any value, including zero or a
    // negative one, is accepted.
    this.revision = revision;
    // Same null check pattern, for selections.
    if (selections == null) {
      char[] chars = new char[21];
      chars[8] = (char) (0xffff8bf8 ^ 0xffff8b9d);
      chars[10] = (char) (chars[8] ^ 0x13);
      chars[1] = (char) (chars[8] ^ 0x10);
      chars[19] = (char) (chars[10] ^ 0x1a);
      chars[17] = (char) (chars[10] ^ 4);
      chars[4] = (char) (chars[10] ^ 0x56);
      chars[6] = (char) (chars[10] ^ 0x13);
      chars[12] = (char) (chars[1] ^ 0x11);
      chars[9] = (char) (chars[12] ^ 0x16);
      chars[2] = (char) (chars[6] ^ 9);
      chars[18] = (char) (chars[2] ^ 3);
      chars[3] = (char) (chars[17] ^ 0x1e);
      chars[0] = (char) (chars[3] ^ 0x22);
      chars[7] = (char) (chars[0] ^ 0x3d);
      chars[15] = (char) (chars[0] ^ 0x20);
      chars[5] = (char) (chars[17] ^ 0);
      chars[11] = (char) (chars[3] ^ 9);
      chars[16] = (char) (chars[10] ^ 2);
      chars[14] = (char) (chars[17] ^ 0x1d);
      chars[20] = (char) (chars[5] ^ 1);
      chars[13] = (char) (chars[3] ^ 0x2f);
      String message = new String(chars).intern();
      throw new NullPointerException(message);
    }
    this.selections = selections;
    // Same null check pattern, for key. The message chars start from an XOR of two char literals
    // rather than int constants.
    if (key == null) {
      char[] chars = new char[15];
      chars[6] = (char) ('\u389f' ^ '\u38f1');
      chars[4] = (char) (chars[6] ^ 'N');
      chars[7] = (char) (chars[4] ^ 'P');
      chars[14] = (char) (chars[6] ^ 10);
      chars[1] = (char) (chars[6] ^ 0x1b);
      chars[11] = (char) (chars[14] ^ 5);
      chars[2] = (char) (chars[7] ^ 0x1c);
      chars[9] = (char) (chars[4] ^ 'T');
      chars[10] = (char) (chars[9] ^ '9');
      chars[13] = (char) (chars[4] ^ 'i');
      chars[8] = (char) (chars[10] ^ '8');
      chars[3] = (char) (chars[11] ^ 13);
      chars[12] = (char) (chars[14] ^ 20);
      chars[0] = (char) (chars[3] ^ '"');
      chars[5] = (char) (chars[13] ^ ' ');
      String message = new String(chars).intern();
      throw new NullPointerException(message);
    }
    this.key = key;
  }

  @Override
  public List getGroups() {
    return this.groups;
  }

  @Override
  public Key getKey() {
    return this.key;
  }

  @Override
  public int getRevision() {
    return this.revision;
  }

  @Override
  public Flags getFlags() {
    return this.flags;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Record is accepted, not only AutoRecord, and its fields are read through the getters.
    // Another Record subclass with equal fields therefore counts as equal. A null argument fails
    // instanceof and returns false.
    if (o instanceof Record) {
      Record that = (Record) o;
      // The lists are compared with List.equals, element by element in order, and revision with
      // ==. The chain stops at the first mismatch.
      return this.groups.equals(that.getGroups())
          && this.flags.equals(that.getFlags())
          && this.revision == that.getRevision()
          && this.selections.equals(that.getSelections())
          && this.key.equals(that.getKey());
    }
    return false;
  }

  @Override
  public List getSelections() {
    return this.selections;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in the same order as equals. It starts with the groups hash XOR 1000003,
    // then for each later field multiplies by 1000003 and XORs that field in, letting int overflow
    // wrap. Example: with a groups hash of 0, the first step is 1000003 * 1000003 = 1000006000009,
    // which wraps to -721379959 as an int.
    return (((((((this.groups.hashCode() ^ 1000003) * 1000003)
                            ^ this.flags.hashCode())
                        * 1000003)
                    ^ this.revision)
                * 1000003)
            ^ this.selections.hashCode())
        * 1000003
        ^ this.key.hashCode();
  }

  @Override
  public final String toString() {
    // Each field's text is computed once, so the same string both sizes the builder and gets
    // appended.
    String groupsStr = this.groups.toString();
    String flagsStr = this.flags.toString();
    int revisionVal = this.revision;
    String selectionsStr = this.selections.toString();
    String keyStr = this.key.toString();

    // The capacity is the exact final length. 37 is the 21- and 16-char label arrays together; 23,
    // 19 and 13 are the next three label sizes; 1 is the closing char. That is 93 fixed chars plus
    // the field texts, so the builder never has to grow.
    StringBuilder sb =
        new StringBuilder(
            groupsStr.length()
                + 37
                + flagsStr.length()
                + 23
                + String.valueOf(revisionVal).length()
                + 19
                + selectionsStr.length()
                + 13
                + keyStr.length()
                + 1);

    // Each label is built in the same way as the constructor's messages. The labels come before
    // their fields in the order groups, flags, revision, selections, key.
    char[] chars21 = new char[21];
    chars21[14] = (char) (0x687b ^ 0x683c);
    chars21[6] = (char) (chars21[14] ^ 0x26);
    chars21[9] = (char) (chars21[14] ^ 0x2e);
    chars21[18] = (char) (chars21[9] ^ 0x19);
    chars21[15] = (char) (chars21[18] ^ 2);
    chars21[7] = (char) (chars21[6] ^ 0x11);
    chars21[5] = (char) (chars21[14] ^ 0xa);
    chars21[3] = (char) (chars21[9] ^ 0x1c);
    chars21[8] = (char) (chars21[14] ^ 0x3c);
    chars21[13] = (char) (chars21[14] ^ 0x33);
    chars21[10] = (char) (chars21[9] ^ 7);
    chars21[17] = (char) (chars21[3] ^ 0);
    chars21[4] = (char) (chars21[10] ^ 0x1a);
    chars21[0] = (char) (chars21[15] ^ 0x3b);
    chars21[16] = (char) (chars21[7] ^ 0x1f);
    chars21[11] = (char) (chars21[0] ^ 0x39);
    chars21[20] = (char) (chars21[18] ^ 0x4d);
    chars21[12] = (char) (chars21[18] ^ 5);
    chars21[1] = (char) (chars21[7] ^ 0x1e);
    chars21[19] = (char) (chars21[20] ^ 0x4e);
    chars21[2] = (char) (chars21[19] ^ 3);
    sb.append((Object) new String(chars21).intern()).append((Object) groupsStr);

    char[] chars16 = new char[16];
    chars16[4] = (char) (0x9b9 ^ 0x9cc);
    chars16[6] = (char) (chars16[4] ^ 16);
    chars16[9] = (char) (chars16[6] ^ 17);
    chars16[14] = (char) (chars16[9] ^ 7);
    chars16[8] = (char) (chars16[14] ^ 22);
    chars16[0] = (char) (chars16[4] ^ 'Y');
    chars16[5] = (char) (chars16[8] ^ 22);
    chars16[11] = (char) (chars16[5] ^ 26);
    chars16[2] = (char) (chars16[8] ^ 8);
    chars16[10] = (char) (chars16[14] ^ 7);
    chars16[7] = (char) (chars16[6] ^ '6');
    chars16[1] = (char) (chars16[14] ^ 'S');
    chars16[12] = (char) (chars16[10] ^ 26);
    chars16[15] = (char) (chars16[7] ^ 'n');
    chars16[13] = (char) (chars16[15] ^ 'Z');
    chars16[3] = (char) (chars16[6] ^ 10);
    sb.append((Object) new String(chars16).intern()).append((Object) flagsStr);

    char[] chars23 = new char[23];
    chars23[14] = (char) ('\u3953' ^ '\u393d');
    chars23[1] = (char) (chars23[14] ^ 'N');
    chars23[22] = (char) (chars23[14] ^ 'S');
    chars23[6] = (char) (chars23[14] ^ 26);
    chars23[4] = (char) (chars23[14] ^ 30);
    chars23[18] = (char) (chars23[4] ^ 4);
    chars23[12] = (char) (chars23[4] ^ 0);
    chars23[20] = (char) (chars23[1] ^ 'O');
    chars23[19] = (char) (chars23[12] ^ 25);
    chars23[16] = (char) (chars23[12] ^ '?');
    chars23[7] = (char) (chars23[22] ^ 'o');
    chars23[11] = (char) (chars23[22] ^ 'M');
    chars23[8] = (char) (chars23[20] ^ 10);
    chars23[0] = (char) (chars23[18] ^ 'X');
    chars23[17] = (char) (chars23[11] ^ 0);
    chars23[9] = (char) (chars23[18] ^ 25);
    chars23[3] = (char) (chars23[17] ^ 30);
    chars23[21] = (char) (chars23[19] ^ 7);
    chars23[10] = (char) (chars23[11] ^ 17);
    chars23[15] = (char) (chars23[11] ^ 23);
    chars23[2] = (char) (chars23[6] ^ 29);
    chars23[5] = (char) (chars23[8] ^ 16);
    chars23[13] = (char) (chars23[20] ^ 6);
    // The int overload of append writes the same decimal digits whose count String.valueOf
    // supplied to the capacity.
    sb.append((Object) new String(chars23).intern()).append(revisionVal);

    char[] chars19 = new char[19];
    chars19[11] = (char) ('\ucbdd' ^ '\ucbb2');
    chars19[7] = (char) (chars19[11] ^ 25);
    chars19[14] = (char) (chars19[11] ^ 29);
    chars19[4] = (char) (chars19[14] ^ 1);
    chars19[16] = (char) (chars19[11] ^ 3);
    chars19[0] = (char) (chars19[16] ^ '@');
    chars19[12] = (char) (chars19[7] ^ 24);
    chars19[17] = (char) (chars19[4] ^ 0);
    chars19[8] = (char) (chars19[11] ^ 10);
    chars19[6] = (char) (chars19[4] ^ 1);
    chars19[1] = (char) (chars19[8] ^ 'E');
    chars19[10] = (char) (chars19[17] ^ '0');
    chars19[9] = (char) (chars19[17] ^ 23);
    chars19[3] = (char) (chars19[6] ^ 23);
    chars19[13] = (char) (chars19[0] ^ 'X');
    chars19[5] = (char) (chars19[13] ^ 17);
    chars19[15] = (char) (chars19[13] ^ 27);
    chars19[2] = (char) (chars19[8] ^ 23);
    chars19[18] = (char) (chars19[17] ^ 'N');
    sb.append((Object) new String(chars19).intern()).append((Object) selectionsStr);

    char[] chars13 = new char[13];
    chars13[3] = (char) ('\ucb3b' ^ '\ucb55');
    chars13[0] = (char) (chars13[3] ^ 'B');
    chars13[4] = (char) (chars13[3] ^ 30);
    chars13[5] = (char) (chars13[0] ^ 'Y');
    chars13[6] = (char) (chars13[4] ^ 4);
    chars13[2] = (char) (chars13[4] ^ 25);
    chars13[12] = (char) (chars13[4] ^ 'M');
    chars13[9] = (char) (chars13[0] ^ '\\');
    chars13[10] = (char) (chars13[3] ^ '\'');
    chars13[8] = (char) (chars13[4] ^ 17);
    chars13[1] = (char) (chars13[3] ^ 'N');
    chars13[11] = (char) (chars13[9] ^ 20);
    chars13[7] = (char) (chars13[8] ^ ',');
    sb.append((Object) new String(chars13).intern()).append((Object) keyStr);

    // A single closing char ends the text; it is the final +1 in the capacity.
    char[] chars1 = new char[1];
    chars1[0] = (char) ('\ua744' ^ '\ua739');
    sb.append((Object) new String(chars1).intern());

    return sb.toString();
  }
}
