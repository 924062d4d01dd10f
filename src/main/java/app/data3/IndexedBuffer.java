/*
 * Parses a Google Play services DataHolder that must hold exactly three rows into a header and a
 * SparseArray of Entry records. The header is the holder's status code plus two strings read from
 * row 0. Each row whose boolean flag column is true becomes an Entry, filed under the integer read
 * from that row's key column. The constructor does all the reading and keeps no reference to the
 * holder, so the public fields are the whole parsed state afterwards. toString prints detail and
 * statusCode, then looks up keys 0, 1 and 2 in that order and prints each Entry, or a fixed
 * placeholder where a key has no Entry.
 */
package app.data3;

import android.util.SparseArray;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.games_v2.zzah;

public final class IndexedBuffer {
  /**
   * Keys come from each flagged row's integer column, not from the row position. SparseArray.put
   * overwrites, so if two rows carry the same integer, the later row's Entry replaces the earlier
   * one.
   */
  public SparseArray entries;
  /**
   * Both this and label are read from row 0 only, before that row's flag is checked. toString
   * reports detail but never label.
   */
  public String detail;
  public String label;
  /**
   * Set once by the static initializer to eight interned strings. Slots 0 to 5 are built in index
   * order, and slots 6 and 7 take the two strings that are built first.
   */
  public static final String[] lookupKeys;
  /**
   * Copied from DataHolder.getStatusCode() and shown by toString as a boxed Integer.
   */
  public int statusCode;

  // Every key is assembled from XOR-masked characters.
  static {
    // Filled slot by slot in a local array, which is published to lookupKeys only after all eight
    // slots are set.
    String[] variantKeys = new String[8];
    char[] key6Chars = new char[7];
    key6Chars[4] = (char) (0x3af9 ^ 0x3a9c);
    key6Chars[2] = (char) (key6Chars[4] ^ 0x12);
    key6Chars[3] = (char) (key6Chars[2] ^ 0x35);
    key6Chars[6] = (char) (key6Chars[4] ^ 0x11);
    key6Chars[5] = (char) (key6Chars[4] ^ 0x16);
    key6Chars[0] = (char) (key6Chars[4] ^ 0xb);
    key6Chars[1] = (char) (key6Chars[4] ^ 0);
    // Every char after the first is derived from a char already set in the same array. Moving a
    // line above the one it reads from would read '\0' and change the string.
    String key6 = new String(key6Chars).intern();
    char[] key7Chars = new char[8];
    key7Chars[7] = (char) (0x2bc7 ^ 0x2ba0);
    key7Chars[6] = (char) (key7Chars[7] ^ 6);
    key7Chars[2] = (char) (key7Chars[7] ^ 8);
    key7Chars[5] = (char) (key7Chars[6] ^ 0x35);
    key7Chars[3] = (char) (key7Chars[7] ^ 0x15);
    key7Chars[0] = (char) (key7Chars[6] ^ 0x12);
    key7Chars[4] = (char) (key7Chars[3] ^ 0x17);
    key7Chars[1] = (char) (key7Chars[0] ^ 0x10);
    String key7 = new String(key7Chars).intern();
    char[] key0Chars = new char[13];
    key0Chars[1] = (char) (0x1cb0 ^ 0x1cd5);
    key0Chars[7] = (char) (key0Chars[1] ^ 0xa);
    key0Chars[2] = (char) (key0Chars[1] ^ 4);
    key0Chars[3] = (char) (key0Chars[1] ^ 1);
    key0Chars[11] = (char) (key0Chars[3] ^ 0x2d);
    key0Chars[9] = (char) (key0Chars[1] ^ 0x17);
    key0Chars[10] = (char) (key0Chars[3] ^ 0);
    key0Chars[0] = (char) (key0Chars[2] ^ 0xd);
    key0Chars[5] = (char) (key0Chars[0] ^ 0x1e);
    key0Chars[6] = (char) (key0Chars[10] ^ 6);
    key0Chars[4] = (char) (key0Chars[9] ^ 0x17);
    key0Chars[8] = (char) (key0Chars[7] ^ 0xe);
    key0Chars[12] = (char) (key0Chars[6] ^ 6);
    // The interned instance is stored, so the table holds the same String object as any equal
    // interned string built elsewhere.
    variantKeys[0] = new String(key0Chars).intern();
    char[] key1Chars = new char[8];
    key1Chars[6] = (char) (0x7c3a ^ 0x7c73);
    key1Chars[2] = (char) (key1Chars[6] ^ 0x28);
    key1Chars[0] = (char) (key1Chars[2] ^ 0x11);
    key1Chars[1] = (char) (key1Chars[2] ^ 0xd);
    key1Chars[5] = (char) (key1Chars[0] ^ 2);
    key1Chars[4] = (char) (key1Chars[0] ^ 0x15);
    key1Chars[3] = (char) (key1Chars[0] ^ 9);
    key1Chars[7] = (char) (key1Chars[2] ^ 5);
    variantKeys[1] = new String(key1Chars).intern();
    char[] key2Chars = new char[8];
    key2Chars[4] = (char) (0x5306 ^ 0x5355);
    key2Chars[1] = (char) (key2Chars[4] ^ 0x3a);
    key2Chars[3] = (char) (key2Chars[4] ^ 0x36);
    key2Chars[0] = (char) (key2Chars[1] ^ 0x1d);
    key2Chars[5] = (char) (key2Chars[4] ^ 0x23);
    key2Chars[6] = (char) (key2Chars[0] ^ 0x15);
    key2Chars[7] = (char) (key2Chars[5] ^ 0x1e);
    key2Chars[2] = (char) (key2Chars[1] ^ 4);
    variantKeys[2] = new String(key2Chars).intern();
    char[] key3Chars = new char[9];
    key3Chars[0] = (char) (0x6caa ^ 0x6cc2);
    key3Chars[6] = (char) (key3Chars[0] ^ 0x1d);
    key3Chars[8] = (char) (key3Chars[6] ^ 1);
    key3Chars[1] = (char) (key3Chars[0] ^ 9);
    key3Chars[4] = (char) (key3Chars[8] ^ 0x11);
    key3Chars[3] = (char) (key3Chars[8] ^ 0x26);
    key3Chars[5] = (char) (key3Chars[8] ^ 7);
    key3Chars[7] = (char) (key3Chars[6] ^ 0x19);
    key3Chars[2] = (char) (key3Chars[6] ^ 6);
    variantKeys[3] = new String(key3Chars).intern();
    char[] key4Chars = new char[8];
    key4Chars[2] = (char) (0x726e ^ 0x7219);
    key4Chars[0] = (char) (key4Chars[2] ^ 5);
    key4Chars[7] = (char) (key4Chars[2] ^ 0x12);
    key4Chars[4] = (char) (key4Chars[7] ^ 6);
    key4Chars[6] = (char) (key4Chars[2] ^ 5);
    key4Chars[3] = (char) (key4Chars[6] ^ 0x21);
    key4Chars[1] = (char) (key4Chars[4] ^ 2);
    key4Chars[5] = (char) (key4Chars[6] ^ 0x1d);
    variantKeys[4] = new String(key4Chars).intern();
    char[] key5Chars = new char[14];
    key5Chars[13] = (char) (0x1727 ^ 0x1742);
    key5Chars[7] = (char) (key5Chars[13] ^ 0);
    key5Chars[10] = (char) (key5Chars[7] ^ 6);
    key5Chars[12] = (char) (key5Chars[10] ^ 0x11);
    key5Chars[0] = (char) (key5Chars[13] ^ 3);
    key5Chars[8] = (char) (key5Chars[0] ^ 2);
    key5Chars[1] = (char) (key5Chars[0] ^ 9);
    key5Chars[5] = (char) (key5Chars[7] ^ 0x11);
    key5Chars[2] = (char) (key5Chars[5] ^ 6);
    key5Chars[4] = (char) (key5Chars[2] ^ 0x13);
    key5Chars[9] = (char) (key5Chars[5] ^ 0x27);
    key5Chars[3] = (char) (key5Chars[12] ^ 0x1f);
    key5Chars[6] = (char) (key5Chars[10] ^ 0x17);
    key5Chars[11] = (char) (key5Chars[12] ^ 0x1d);
    variantKeys[5] = new String(key5Chars).intern();
    // The two strings built first are stored last, so table order differs from build order.
    variantKeys[6] = key6;
    variantKeys[7] = key7;
    // Only at this point does the static field see the completed array.
    lookupKeys = variantKeys;
  }

  /**
   * The holder must be non-null and hold three rows. The constructor does one pass over those rows
   * and builds every column name afresh, on each iteration, from its own char array.
   */
  public IndexedBuffer(DataHolder holder) {
    // Set before the row-count check, which does not depend on it.
    this.statusCode = holder.getStatusCode();
    this.entries = new SparseArray();
    int count = holder.getCount();
    // Preconditions.checkArgument throws IllegalArgumentException when its argument is false. A
    // holder with two or four rows therefore fails here, before any row is read, and the
    // constructor never completes.
    com.google.android.gms.common.internal.Preconditions.checkArgument(count == 3);
    for (int i = 0; i < count; i++) {
      // getWindowIndex(i) returns the index of the data window that holds row i. The getters below
      // take the row number and then this window index, which is what row holds.
      int row = holder.getWindowIndex(i);
      char[] parseChars;
      // Only the first row supplies label and detail. They are read whether or not row 0 passes
      // the flag check below.
      if (i == 0) {
        parseChars = new char[13];
        parseChars[3] = (char) (0x2951 ^ 0x2935);
        parseChars[10] = (char) (parseChars[3] ^ 0);
        parseChars[6] = (char) (parseChars[3] ^ 6);
        parseChars[2] = (char) (parseChars[3] ^ 5);
        parseChars[9] = (char) (parseChars[10] ^ 0x16);
        parseChars[5] = (char) (parseChars[10] ^ 0x16);
        parseChars[0] = (char) (parseChars[3] ^ 8);
        parseChars[4] = (char) (parseChars[3] ^ 1);
        parseChars[11] = (char) (parseChars[5] ^ 0x3b);
        parseChars[1] = (char) (parseChars[2] ^ 4);
        parseChars[8] = (char) (parseChars[4] ^ 4);
        parseChars[12] = (char) (parseChars[0] ^ 8);
        parseChars[7] = (char) (parseChars[2] ^ 0xe);
        // Reads row 0 of the window that getWindowIndex(0) returned.
        this.label = holder.getString(new String(parseChars).intern(), 0, row);

        parseChars = new char[8];
        parseChars[1] = (char) (0xfffff3a4 ^ 0xfffff3c8);
        parseChars[7] = (char) (parseChars[1] ^ 8);
        parseChars[2] = (char) (parseChars[1] ^ 0xd);
        parseChars[5] = (char) (parseChars[7] ^ 0x16);
        parseChars[4] = (char) (parseChars[2] ^ 4);
        parseChars[3] = (char) (parseChars[7] ^ 0x1d);
        parseChars[6] = (char) (parseChars[5] ^ 0x3b);
        parseChars[0] = (char) (parseChars[1] ^ 0x1c);
        // Same row and window as label, just from a different column.
        this.detail = holder.getString(new String(parseChars).intern(), 0, row);
        i = 0;
      }

      parseChars = new char[9];
      parseChars[8] = (char) (0x335e ^ 0x332a);
      parseChars[3] = (char) (parseChars[8] ^ 0x26);
      parseChars[6] = (char) (parseChars[3] ^ 0x27);
      parseChars[5] = (char) (parseChars[3] ^ 0x21);
      parseChars[1] = (char) (parseChars[8] ^ 0x15);
      parseChars[0] = (char) (parseChars[1] ^ 9);
      parseChars[7] = (char) (parseChars[5] ^ 0x1f);
      parseChars[4] = (char) (parseChars[1] ^ 4);
      parseChars[2] = (char) (parseChars[7] ^ 0x1f);
      // A row whose flag column is false is skipped: no Entry is built and no key is added. After
      // the loop, entries holds between zero and three Entries.
      if (holder.getBoolean(new String(parseChars).intern(), i, row)) {
        parseChars = new char[8];
        parseChars[7] = (char) (0xffffe00c ^ 0xffffe069);
        parseChars[6] = (char) (parseChars[7] ^ 0x17);
        parseChars[3] = (char) (parseChars[6] ^ 0x21);
        parseChars[4] = (char) (parseChars[3] ^ 0x30);
        parseChars[0] = (char) (parseChars[6] ^ 0);
        parseChars[5] = (char) (parseChars[7] ^ 0xa);
        parseChars[2] = (char) (parseChars[0] ^ 5);
        parseChars[1] = (char) (parseChars[2] ^ 0x16);
        // The four cells are read in the order of Entry's constructor arguments: a long, two
        // strings, then a boolean. All come from row i in the window found above.
        long version = holder.getLong(new String(parseChars).intern(), i, row);

        parseChars = new char[14];
        parseChars[11] = (char) (0xffff9db9 ^ 0xffff9dd6);
        parseChars[3] = (char) (parseChars[11] ^ 2);
        parseChars[8] = (char) (parseChars[11] ^ 0xb);
        parseChars[6] = (char) (parseChars[3] ^ 0x19);
        parseChars[9] = (char) (parseChars[8] ^ 0x37);
        parseChars[2] = (char) (parseChars[6] ^ 6);
        parseChars[4] = (char) (parseChars[2] ^ 0x13);
        parseChars[0] = (char) (parseChars[3] ^ 0xb);
        parseChars[10] = (char) (parseChars[8] ^ 7);
        parseChars[12] = (char) (parseChars[4] ^ 0x13);
        parseChars[1] = (char) (parseChars[2] ^ 0x1d);
        parseChars[13] = (char) (parseChars[3] ^ 8);
        parseChars[7] = (char) (parseChars[9] ^ 0x36);
        parseChars[5] = (char) (parseChars[4] ^ 0x15);
        String name = holder.getString(new String(parseChars).intern(), i, row);

        parseChars = new char[8];
        parseChars[7] = (char) (0xffffb551 ^ 0xffffb536);
        parseChars[4] = (char) (parseChars[7] ^ 2);
        parseChars[6] = (char) (parseChars[7] ^ 6);
        parseChars[2] = (char) (parseChars[7] ^ 8);
        parseChars[1] = (char) (parseChars[2] ^ 0xc);
        parseChars[5] = (char) (parseChars[6] ^ 0x35);
        parseChars[3] = (char) (parseChars[6] ^ 0x13);
        parseChars[0] = (char) (parseChars[4] ^ 0x16);
        String value = holder.getString(new String(parseChars).intern(), i, row);

        parseChars = new char[7];
        parseChars[0] = (char) (0xffff988b ^ 0xffff98e5);
        parseChars[5] = (char) (parseChars[0] ^ 0x1d);
        parseChars[2] = (char) (parseChars[5] ^ 4);
        parseChars[3] = (char) (parseChars[0] ^ 0x2c);
        parseChars[4] = (char) (parseChars[0] ^ 0xb);
        parseChars[1] = (char) (parseChars[2] ^ 0x12);
        parseChars[6] = (char) (parseChars[0] ^ 0x1a);
        boolean enabled = holder.getBoolean(new String(parseChars).intern(), i, row);

        // The Entry is built before its map key is read, and it is stored only by the put below.
        Entry entry = new Entry(version, name, value, enabled);

        parseChars = new char[8];
        parseChars[4] = (char) (0xffffbe27 ^ 0xffffbe74);
        parseChars[5] = (char) (parseChars[4] ^ 0x23);
        parseChars[7] = (char) (parseChars[5] ^ 0x1e);
        parseChars[3] = (char) (parseChars[7] ^ 0xb);
        parseChars[0] = (char) (parseChars[4] ^ 0x27);
        parseChars[1] = (char) (parseChars[4] ^ 0x3a);
        parseChars[2] = (char) (parseChars[3] ^ 8);
        parseChars[6] = (char) (parseChars[5] ^ 0x11);
        // Because the key is data, toString finds this Entry only if the key column held 0, 1 or
        // 2. Example: flagged rows with keys 0 and 5 plus one unflagged row leave keys 1 and 2
        // absent in toString's output, and the Entry under 5 is never printed.
        this.entries.put(holder.getInteger(new String(parseChars).intern(), i, row), entry);
      }
    }
  }

  /**
   * Builds the string with Objects.toStringHelper. It adds detail and statusCode first, then two
   * fields for each j from 0 to 2: one carrying zzah.zza(j), and one carrying the Entry text or
   * the placeholder for key j.
   */
  @Override
  public String toString() {
    // The helper is rebound at each add for the two header fields; the loop below uses the helper
    // without rebinding it.
    Objects.ToStringHelper helper = Objects.toStringHelper(this);
    char[] keyChars = new char[8];
    keyChars[0] = (char) (0x23cb ^ 0x239b);
    keyChars[3] = (char) (keyChars[0] ^ 0x29);
    keyChars[6] = (char) (keyChars[0] ^ 0x19);
    keyChars[4] = (char) (keyChars[3] ^ 0x1c);
    keyChars[1] = (char) (keyChars[0] ^ 0x3c);
    keyChars[7] = (char) (keyChars[0] ^ 0x34);
    keyChars[2] = (char) (keyChars[4] ^ 4);
    keyChars[5] = (char) (keyChars[0] ^ 0x22);
    helper = helper.add(new String(keyChars).intern(), this.detail);

    // statusCode is boxed because the helper takes object values.
    Integer sz = Integer.valueOf(statusCode);
    keyChars = new char[10];
    keyChars[5] = (char) (0x131b ^ 0x1368);
    keyChars[3] = (char) (keyChars[5] ^ 7);
    keyChars[7] = (char) (keyChars[5] ^ 0x1c);
    keyChars[0] = (char) (keyChars[3] ^ 0x27);
    keyChars[2] = (char) (keyChars[3] ^ 0x15);
    keyChars[4] = (char) (keyChars[2] ^ 0x14);
    keyChars[1] = (char) (keyChars[0] ^ 0x27);
    keyChars[6] = (char) (keyChars[4] ^ 0x36);
    keyChars[9] = (char) (keyChars[5] ^ 0x16);
    keyChars[8] = (char) (keyChars[4] ^ 0x11);
    helper = helper.add(new String(keyChars).intern(), sz);

    // The bound of 3 is fixed here, not taken from entries.size(). Entries filed under keys
    // outside 0 to 2 are left out, and missing keys in that range still produce output.
    for (int j = 0; j < 3; j++) {
      Entry entry = (Entry) this.entries.get(j);
      keyChars = new char[9];
      keyChars[5] = (char) (0x1805 ^ 0x1856);
      keyChars[1] = (char) (keyChars[5] ^ 0x3a);
      keyChars[0] = (char) (keyChars[1] ^ 0x3d);
      keyChars[8] = (char) (keyChars[5] ^ 0x3d);
      keyChars[6] = (char) (keyChars[1] ^ 0x19);
      keyChars[3] = (char) (keyChars[1] ^ 0xc);
      keyChars[7] = (char) (keyChars[1] ^ 8);
      keyChars[2] = (char) (keyChars[8] ^ 3);
      keyChars[4] = (char) (keyChars[3] ^ 0x16);
      // The field name built just above is the same on all three passes, so it appears three times
      // in the output, each time with zzah.zza(j) for that pass.
      helper.add(new String(keyChars).intern(), zzah.zza(j));

      String content;
      // SparseArray.get returns null for an absent key, which is what a skipped row or an
      // out-of-range key leaves. That case prints a fixed four-character string instead of calling
      // toString on null.
      if (entry == null) {
        char[] placeholderChars = new char[4];
        placeholderChars[0] = (char) (0x7304 ^ 0x736a);
        placeholderChars[2] = (char) (placeholderChars[0] ^ 2);
        placeholderChars[1] = (char) (placeholderChars[0] ^ 0x1b);
        placeholderChars[3] = (char) (placeholderChars[1] ^ 0x19);
        content = new String(placeholderChars).intern();
      } else {
        // The nested text comes from Entry.toString, so it carries all four Entry fields.
        content = entry.toString();
      }

      keyChars = new char[6];
      keyChars[1] = (char) (0x2936 ^ 0x2953);
      keyChars[5] = (char) (keyChars[1] ^ 0x11);
      keyChars[3] = (char) (keyChars[5] ^ 1);
      keyChars[0] = (char) (keyChars[5] ^ 0x26);
      keyChars[4] = (char) (keyChars[1] ^ 9);
      keyChars[2] = (char) (keyChars[0] ^ 0x21);
      // This field name is likewise the same on all three passes. Each slot contributes one name
      // pair, so the output holds six fields after the header.
      helper.add(new String(keyChars).intern(), content);
    }

    // Joins everything added to the helper in the order it was added.
    return helper.toString();
  }

  /**
   * Value record for one flagged row. All four fields are final and set only by the constructor.
   */
  public static final class Entry {
    public final boolean enabled;
    public final String name;
    public final long version;
    public final String value;

    /**
     * Stores the arguments exactly as given, without validation, in the order the outer
     * constructor reads them.
     */
    public Entry(long version, String name, String value, boolean enabled) {
      this.version = version;
      this.name = name;
      this.value = value;
      this.enabled = enabled;
    }

    /**
     * Reports version, name, value and enabled in that order, boxing the long and the boolean for
     * the helper.
     */
    @Override
    public String toString() {
      Objects.ToStringHelper helper = Objects.toStringHelper(this);
      Long boxedVersion = Long.valueOf(version);
      char[] keyChars = new char[8];
      keyChars[5] = (char) (0x11bf ^ 0x11d0);
      keyChars[3] = (char) (keyChars[5] ^ 0x3c);
      keyChars[4] = (char) (keyChars[5] ^ 0xc);
      keyChars[6] = (char) (keyChars[5] ^ 0x1d);
      keyChars[1] = (char) (keyChars[3] ^ 0x32);
      keyChars[7] = (char) (keyChars[6] ^ 0x17);
      keyChars[0] = (char) (keyChars[3] ^ 1);
      keyChars[2] = (char) (keyChars[3] ^ 0x24);
      helper = helper.add(new String(keyChars).intern(), boxedVersion);

      keyChars = new char[14];
      // Each key is rebuilt from a fresh array on every call, so calling toString repeatedly
      // always gives the same field names.
      keyChars[3] = (char) (0xffff8ba4 ^ 0xffff8bc9);
      keyChars[10] = (char) (keyChars[3] ^ 0xe);
      keyChars[12] = (char) (keyChars[10] ^ 0x11);
      keyChars[5] = (char) (keyChars[3] ^ 0x19);
      keyChars[1] = (char) (keyChars[12] ^ 0x1d);
      keyChars[13] = (char) (keyChars[3] ^ 8);
      keyChars[6] = (char) (keyChars[1] ^ 0x1b);
      keyChars[11] = (char) (keyChars[10] ^ 0xc);
      keyChars[9] = (char) (keyChars[5] ^ 0x27);
      keyChars[7] = (char) (keyChars[13] ^ 0);
      keyChars[2] = (char) (keyChars[10] ^ 0x11);
      keyChars[8] = (char) (keyChars[6] ^ 0x10);
      keyChars[0] = (char) (keyChars[1] ^ 0x29);
      keyChars[4] = (char) (keyChars[2] ^ 0x13);
      helper = helper.add(new String(keyChars).intern(), this.name);

      keyChars = new char[8];
      keyChars[0] = (char) (0xfffffb68 ^ 0xfffffb3b);
      keyChars[7] = (char) (keyChars[0] ^ 0x34);
      keyChars[6] = (char) (keyChars[7] ^ 6);
      keyChars[2] = (char) (keyChars[7] ^ 8);
      keyChars[1] = (char) (keyChars[7] ^ 4);
      keyChars[5] = (char) (keyChars[6] ^ 0x35);
      keyChars[4] = (char) (keyChars[1] ^ 6);
      keyChars[3] = (char) (keyChars[7] ^ 0x15);
      helper = helper.add(new String(keyChars).intern(), this.value);

      // The enabled field is added last, and the helper's string is returned directly from that
      // final add call.
      Boolean boxedEnabled = Boolean.valueOf(this.enabled);
      keyChars = new char[7];
      keyChars[1] = (char) (0x1c40 ^ 0x1c25);
      keyChars[2] = (char) (keyChars[1] ^ 0x12);
      keyChars[5] = (char) (keyChars[2] ^ 4);
      keyChars[0] = (char) (keyChars[1] ^ 0x2b);
      keyChars[4] = (char) (keyChars[0] ^ 0x2b);
      keyChars[3] = (char) (keyChars[2] ^ 0x35);
      keyChars[6] = (char) (keyChars[5] ^ 7);
      return helper.add(new String(keyChars).intern(), boxedEnabled).toString();
    }
  }
}
