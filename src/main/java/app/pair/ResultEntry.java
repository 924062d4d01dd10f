/*
 * Holds one immutable result record (timestamps, optional status code, raw payload bytes, content
 * type, version and metadata) and the builder that creates it. Callers fill a Builder through
 * chained setters and call build, which rejects a builder whose creation time, expiry or version
 * was never set and otherwise passes every field to the constructor. Value semantics come from
 * equals and hashCode over all seven fields, with the payload compared by content. toString
 * renders each field after a label that is rebuilt on every call from XOR chains of constants.
 */
package app.pair;

import java.util.Arrays;

/**
 * Final, so equals can rely on field access for other ResultEntry instances; all state lives in
 * the public final fields declared further down.
 */
public final class ResultEntry extends Result {
  /**
   * Stores each argument as given with no checks; statusCode, payload, contentType and header may
   * be null, and the payload array reference is kept, not cloned.
   */
  public ResultEntry(
      long createdAt,
      Integer statusCode,
      long expiresAt,
      byte[] payload,
      String contentType,
      long version,
      Metadata header) {
    this.createdAt = createdAt;
    this.statusCode = statusCode;
    this.expiresAt = expiresAt;
    this.payload = payload;
    this.contentType = contentType;
    this.version = version;
    this.header = header;
  }

  /**
   * Null when no status code was supplied, since the builder never requires one.
   */
  @Override
  public Integer getStatusCode() {
    return statusCode;
  }

  @Override
  public long getCreatedAt() {
    return createdAt;
  }

  @Override
  public long getExpiresAt() {
    return expiresAt;
  }

  @Override
  public Metadata getHeader() {
    return header;
  }

  /**
   * Compares against any Result, not just ResultEntry, by reading the other side through its
   * getters, so two different Result implementations with the same values compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof Result) {
      Result that = (Result) o;
      // Fields are compared in declaration order and the chain stops at the first mismatch; each
      // nullable object field is equal only when both sides are null or equals holds.
      return this.createdAt == that.getCreatedAt()
          && (this.statusCode == null
              ? that.getStatusCode() == null
              : this.statusCode.equals(that.getStatusCode()))
          && this.expiresAt == that.getExpiresAt()
          && Arrays.equals(
              this.payload, o instanceof ResultEntry ? ((ResultEntry) o).payload : that.getPayload())
          && (this.contentType == null
              ? that.getContentType() == null
              : this.contentType.equals(that.getContentType()))
          && this.version == that.getVersion()
          && (this.header == null ? that.getHeader() == null : this.header.equals(that.getHeader()));
    } else {
      return false;
    }
  }

  @Override
  public byte[] getPayload() {
    return payload;
  }

  @Override
  public String getContentType() {
    return contentType;
  }

  @Override
  public long getVersion() {
    return version;
  }

  /**
   * The array reference is final but its elements are not, so writing into payload after
   * construction changes both equals and hashCode for this instance.
   */
  public final long createdAt;
  /**
   * Boxed, unlike the three long fields, so it can carry the absence of a status code.
   */
  public final Integer statusCode;
  public final long expiresAt;
  public final byte[] payload;
  public final String contentType;
  public final long version;
  public final Metadata header;

  /**
   * Combines the seven fields in the same order equals checks them, so equal ResultEntry objects
   * hash alike; payload is hashed by content to match Arrays.equals.
   */
  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in the next field hash, letting
    // int overflow wrap silently.
    int h$ = 1;
    h$ *= 1000003;
    // Folds a long into an int by XORing its high and low 32 bits; for createdAt 0x1_00000002 the
    // shift gives 1, the XOR gives 0x1_00000003, and the cast keeps 3.
    h$ ^= (int) ((createdAt >>> 32) ^ createdAt);
    h$ *= 1000003;
    h$ ^= (statusCode == null) ? 0 : statusCode.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((expiresAt >>> 32) ^ expiresAt);
    h$ *= 1000003;
    // Arrays.hashCode yields 0 for a null array, matching how the null object fields contribute 0.
    h$ ^= Arrays.hashCode(payload);
    h$ *= 1000003;
    h$ ^= (contentType == null) ? 0 : contentType.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((version >>> 32) ^ version);
    h$ *= 1000003;
    h$ ^= (header == null) ? 0 : header.hashCode();
    return h$;
  }

  /**
   * Produces the labelled field list; labels are rebuilt and interned on each call, so the method
   * allocates several arrays every time it runs.
   */
  @Override
  public String toString() {
    // Labels are assembled from encoded characters.
    char[] createdAtChars = new char[21];
    // Only this line starts from constants; every later entry is XORed from an entry set earlier,
    // so reordering these assignments changes the characters produced. The char cast keeps just
    // the low 16 bits of the int result.
    createdAtChars[12] = (char) (0xffff89d0 ^ 0xffff89be);
    createdAtChars[9] = (char) (createdAtChars[12] ^ 0xb);
    createdAtChars[17] = (char) (createdAtChars[9] ^ 0);
    createdAtChars[11] = (char) (createdAtChars[9] ^ 0);
    createdAtChars[4] = (char) (createdAtChars[9] ^ 0x13);
    createdAtChars[18] = (char) (createdAtChars[17] ^ 0x28);
    createdAtChars[1] = (char) (createdAtChars[17] ^ 0xa);
    createdAtChars[15] = (char) (createdAtChars[9] ^ 0xc);
    createdAtChars[19] = (char) (createdAtChars[9] ^ 0x16);
    createdAtChars[20] = (char) (createdAtChars[18] ^ 0x70);
    createdAtChars[0] = (char) (createdAtChars[20] ^ 0x71);
    createdAtChars[5] = (char) (createdAtChars[0] ^ 0x29);
    createdAtChars[13] = (char) (createdAtChars[11] ^ 0x11);
    createdAtChars[2] = (char) (createdAtChars[11] ^ 2);
    createdAtChars[10] = (char) (createdAtChars[0] ^ 0x3a);
    createdAtChars[16] = (char) (createdAtChars[17] ^ 8);
    createdAtChars[14] = (char) (createdAtChars[10] ^ 0x22);
    createdAtChars[6] = (char) (createdAtChars[11] ^ 0xb);
    createdAtChars[3] = (char) (createdAtChars[15] ^ 0x2c);
    createdAtChars[8] = (char) (createdAtChars[11] ^ 0x1e);
    createdAtChars[7] = (char) (createdAtChars[4] ^ 2);
    // Interning returns the shared canonical instance, so repeated calls reuse one String per
    // label instead of keeping new copies.
    String createdAtLabel = new String(createdAtChars).intern();

    // Same scheme with a 12-character array; indices are filled out of order but each one is
    // written exactly once.
    char[] statusCodeChars = new char[12];
    statusCodeChars[1] = (char) (0xffffa535 ^ 0xffffa515);
    statusCodeChars[11] = (char) (statusCodeChars[1] ^ 0x1d);
    statusCodeChars[6] = (char) (statusCodeChars[11] ^ 0x49);
    statusCodeChars[0] = (char) (statusCodeChars[11] ^ 0x11);
    statusCodeChars[4] = (char) (statusCodeChars[11] ^ 0x58);
    statusCodeChars[10] = (char) (statusCodeChars[1] ^ 0x45);
    statusCodeChars[2] = (char) (statusCodeChars[6] ^ 0x11);
    statusCodeChars[3] = (char) (statusCodeChars[2] ^ 0x13);
    statusCodeChars[5] = (char) (statusCodeChars[1] ^ 0x4e);
    statusCodeChars[9] = (char) (statusCodeChars[11] ^ 0x59);
    statusCodeChars[7] = (char) (statusCodeChars[2] ^ 0x26);
    statusCodeChars[8] = (char) (statusCodeChars[4] ^ 0xa);
    String statusCodeLabel = new String(statusCodeChars).intern();

    // A 16-character label, built from its own seed constant in the same dependent order.
    char[] expiresAtChars = new char[16];
    expiresAtChars[3] = (char) (0xffffa884 ^ 0xffffa8f2);
    expiresAtChars[12] = (char) (expiresAtChars[3] ^ 0x13);
    expiresAtChars[2] = (char) (expiresAtChars[12] ^ 0);
    expiresAtChars[9] = (char) (expiresAtChars[3] ^ 2);
    expiresAtChars[14] = (char) (expiresAtChars[2] ^ 0x16);
    expiresAtChars[8] = (char) (expiresAtChars[2] ^ 0x15);
    expiresAtChars[7] = (char) (expiresAtChars[14] ^ 0x26);
    expiresAtChars[0] = (char) (expiresAtChars[9] ^ 0x58);
    expiresAtChars[6] = (char) (expiresAtChars[3] ^ 2);
    expiresAtChars[5] = (char) (expiresAtChars[8] ^ 0x1e);
    expiresAtChars[4] = (char) (expiresAtChars[14] ^ 0x16);
    expiresAtChars[10] = (char) (expiresAtChars[8] ^ 0x19);
    expiresAtChars[1] = (char) (expiresAtChars[12] ^ 0x45);
    expiresAtChars[15] = (char) (expiresAtChars[4] ^ 0x58);
    expiresAtChars[13] = (char) (expiresAtChars[7] ^ 0x18);
    expiresAtChars[11] = (char) (expiresAtChars[9] ^ 0x19);
    String expiresAtLabel = new String(expiresAtChars).intern();

    // An 18-character label; payloadChars[16] is the seed here, so it must be assigned before the
    // entries that reference it.
    char[] payloadChars = new char[18];
    payloadChars[16] = (char) (0xb7a ^ 0xb14);
    payloadChars[15] = (char) (payloadChars[16] ^ 1);
    payloadChars[7] = (char) (payloadChars[16] ^ 0xb);
    payloadChars[8] = (char) (payloadChars[7] ^ 0x20);
    payloadChars[1] = (char) (payloadChars[16] ^ 0x4e);
    payloadChars[17] = (char) (payloadChars[8] ^ 0x78);
    payloadChars[9] = (char) (payloadChars[17] ^ 0x45);
    payloadChars[0] = (char) (payloadChars[9] ^ 0x54);
    payloadChars[13] = (char) (payloadChars[16] ^ 0x1d);
    payloadChars[5] = (char) (payloadChars[1] ^ 0x52);
    payloadChars[14] = (char) (payloadChars[15] ^ 6);
    payloadChars[10] = (char) (payloadChars[0] ^ 0x58);
    payloadChars[11] = (char) (payloadChars[10] ^ 0x11);
    payloadChars[2] = (char) (payloadChars[14] ^ 0x1a);
    payloadChars[4] = (char) (payloadChars[0] ^ 0x59);
    payloadChars[6] = (char) (payloadChars[8] ^ 0x26);
    payloadChars[12] = (char) (payloadChars[1] ^ 0x4e);
    payloadChars[3] = (char) (payloadChars[15] ^ 0);
    String payloadLabel = new String(payloadChars).intern();

    // The longest label, 28 characters, again chained from the single seed at index 10.
    char[] contentTypeChars = new char[28];
    contentTypeChars[10] = (char) (0x463e ^ 0x464a);
    contentTypeChars[16] = (char) (contentTypeChars[10] ^ 0x1a);
    contentTypeChars[14] = (char) (contentTypeChars[16] ^ 7);
    contentTypeChars[3] = (char) (contentTypeChars[14] ^ 6);
    contentTypeChars[1] = (char) (contentTypeChars[14] ^ 0x49);
    contentTypeChars[22] = (char) (contentTypeChars[16] ^ 0x1c);
    contentTypeChars[0] = (char) (contentTypeChars[14] ^ 0x45);
    contentTypeChars[18] = (char) (contentTypeChars[16] ^ 0x1d);
    contentTypeChars[13] = (char) (contentTypeChars[18] ^ 0);
    contentTypeChars[5] = (char) (contentTypeChars[10] ^ 6);
    contentTypeChars[20] = (char) (contentTypeChars[18] ^ 0x1d);
    contentTypeChars[21] = (char) (contentTypeChars[20] ^ 0x3e);
    contentTypeChars[4] = (char) (contentTypeChars[18] ^ 6);
    contentTypeChars[11] = (char) (contentTypeChars[3] ^ 0xa);
    contentTypeChars[26] = (char) (contentTypeChars[11] ^ 0x56);
    contentTypeChars[23] = (char) (contentTypeChars[22] ^ 0x1d);
    contentTypeChars[27] = (char) (contentTypeChars[1] ^ 0x1d);
    contentTypeChars[17] = (char) (contentTypeChars[4] ^ 0x3f);
    contentTypeChars[12] = (char) (contentTypeChars[27] ^ 0x53);
    contentTypeChars[7] = (char) (contentTypeChars[20] ^ 0xb);
    contentTypeChars[24] = (char) (contentTypeChars[23] ^ 0x1b);
    contentTypeChars[15] = (char) (contentTypeChars[0] ^ 0x43);
    contentTypeChars[19] = (char) (contentTypeChars[26] ^ 0x5c);
    contentTypeChars[25] = (char) (contentTypeChars[10] ^ 0x1b);
    contentTypeChars[6] = (char) (contentTypeChars[16] ^ 0xd);
    contentTypeChars[8] = (char) (contentTypeChars[6] ^ 0x26);
    contentTypeChars[2] = (char) (contentTypeChars[16] ^ 0x1d);
    contentTypeChars[9] = (char) (contentTypeChars[8] ^ 0x3d);
    String contentTypeLabel = new String(contentTypeChars).intern();

    // A 24-character label seeded at index 12.
    char[] versionChars = new char[24];
    versionChars[12] = (char) (0x599d ^ 0x59fb);
    versionChars[15] = (char) (versionChars[12] ^ 0x12);
    versionChars[21] = (char) (versionChars[12] ^ 2);
    versionChars[17] = (char) (versionChars[12] ^ 3);
    versionChars[23] = (char) (versionChars[15] ^ 0x49);
    versionChars[11] = (char) (versionChars[15] ^ 0x12);
    versionChars[3] = (char) (versionChars[12] ^ 0xf);
    versionChars[5] = (char) (versionChars[12] ^ 3);
    versionChars[19] = (char) (versionChars[11] ^ 9);
    versionChars[1] = (char) (versionChars[19] ^ 0x4f);
    versionChars[2] = (char) (versionChars[1] ^ 0x54);
    versionChars[13] = (char) (versionChars[3] ^ 0x1a);
    versionChars[14] = (char) (versionChars[11] ^ 3);
    versionChars[16] = (char) (versionChars[3] ^ 0x3a);
    versionChars[0] = (char) (versionChars[21] ^ 0x48);
    versionChars[22] = (char) (versionChars[16] ^ 0x20);
    versionChars[10] = (char) (versionChars[0] ^ 0x63);
    versionChars[18] = (char) (versionChars[13] ^ 0x10);
    versionChars[8] = (char) (versionChars[13] ^ 0x1d);
    versionChars[9] = (char) (versionChars[14] ^ 0);
    versionChars[20] = (char) (versionChars[5] ^ 0xb);
    versionChars[4] = (char) (versionChars[10] ^ 0x22);
    versionChars[7] = (char) (versionChars[8] ^ 1);
    versionChars[6] = (char) (versionChars[18] ^ 0x19);
    String versionLabel = new String(versionChars).intern();

    // Another 24-character label, seeded at index 6.
    char[] headerChars = new char[24];
    headerChars[6] = (char) (0xffffeaf1 ^ 0xffffea9e);
    headerChars[0] = (char) (headerChars[6] ^ 0x43);
    headerChars[22] = (char) (headerChars[6] ^ 0);
    headerChars[21] = (char) (headerChars[6] ^ 9);
    headerChars[5] = (char) (headerChars[0] ^ 0x5b);
    headerChars[1] = (char) (headerChars[21] ^ 0x46);
    headerChars[16] = (char) (headerChars[22] ^ 6);
    headerChars[4] = (char) (headerChars[1] ^ 0x54);
    headerChars[9] = (char) (headerChars[16] ^ 0x2a);
    headerChars[2] = (char) (headerChars[1] ^ 0x4e);
    headerChars[10] = (char) (headerChars[16] ^ 6);
    headerChars[12] = (char) (headerChars[4] ^ 0x1a);
    headerChars[3] = (char) (headerChars[12] ^ 0xb);
    headerChars[14] = (char) (headerChars[22] ^ 0xc);
    headerChars[11] = (char) (headerChars[9] ^ 0x2d);
    headerChars[8] = (char) (headerChars[11] ^ 5);
    headerChars[20] = (char) (headerChars[5] ^ 0x19);
    headerChars[15] = (char) (headerChars[5] ^ 3);
    headerChars[19] = (char) (headerChars[21] ^ 0x2f);
    headerChars[23] = (char) (headerChars[20] ^ 0x53);
    headerChars[7] = (char) (headerChars[11] ^ 0x1c);
    headerChars[18] = (char) (headerChars[10] ^ 1);
    headerChars[13] = (char) (headerChars[5] ^ 0x12);
    headerChars[17] = (char) (headerChars[0] ^ 0x43);
    String headerLabel = new String(headerChars).intern();

    // A single character appended after the last field to close the rendered text.
    char[] closingChars = {(char) (0x7a16 ^ 0x7a6b)};

    // String concatenation prints null fields as "null", and Arrays.toString shows the payload as
    // a bracketed list of signed byte values, or "null" when the array is null.
    return createdAtLabel
        + createdAt
        + statusCodeLabel
        + statusCode
        + expiresAtLabel
        + expiresAt
        + payloadLabel
        + Arrays.toString(payload)
        + contentTypeLabel
        + contentType
        + versionLabel
        + version
        + headerLabel
        + header
        + new String(closingChars).intern();
  }

  /**
   * Mutable, non-thread-shared accumulator for ResultEntry values; setters write straight into
   * public fields, so the same builder can be adjusted and built again.
   */
  public static final class Builder extends BaseBuilder {

    /**
     * Checks the three required fields, collects a message fragment for each one still null, and
     * throws once with all of them rather than failing on the first.
     */
    @Override
    public Result build() {
      // Fragments are appended in the order createdAt, expiresAt, version; each helper returns a
      // fixed-length, non-empty array, so any missing field makes this string non-empty.
      String missing = "";
      // Null here means setCreatedAt was never called, because the setter boxes a primitive and
      // cannot store null.
      if (this.createdAt == null) {
        missing += new String(createdAtMissing(1589722121 - 339822156 + 60)).intern();
      }
      if (this.expiresAt == null) {
        missing += new String(expiresAtMissing((0x5042c064 ^ 0xcac0b3) - 105)).intern();
      }
      if (this.version == null) {
        missing += new String(versionMissing(1664918193 - 977955363 - 9)).intern();
      }
      // Reached with an empty string only when all three required fields were set.
      if (!missing.isEmpty()) {
        // The message is a prefix followed by the concatenated fragments, so a builder missing
        // both createdAt and version reports both in one exception.
        throw new IllegalStateException(
            new String(exceptionPrefix((0x632d2605 ^ 0x791ed888) - 28)).intern() + missing);
      }
      // The Long fields are unboxed here; the checks above have already thrown for each one that
      // was null, so unboxing does not meet a null value. The optional fields pass through,
      // possibly null.
      return new ResultEntry(
          this.createdAt,
          this.statusCode,
          this.expiresAt,
          this.payload,
          this.contentType,
          this.version,
          this.header);
    }

    /**
     * Each setter overwrites the previous value and returns this so calls can be chained before
     * build.
     */
    @Override
    public Result.BaseBuilder setStatusCode(Integer statusCode) {
      this.statusCode = statusCode;
      return this;
    }

    /**
     * Takes a primitive, so autoboxing into the Long field always stores a non-null value and
     * satisfies the check in build.
     */
    @Override
    public Result.BaseBuilder setCreatedAt(long createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public Result.BaseBuilder setExpiresAt(long expiresAt) {
      this.expiresAt = expiresAt;
      return this;
    }

    @Override
    public Result.BaseBuilder setHeader(Metadata header) {
      this.header = header;
      return this;
    }

    /**
     * Keeps the caller's array reference; later changes to that array show up in the built result.
     */
    @Override
    public Result.BaseBuilder setPayload(byte[] payload) {
      this.payload = payload;
      return this;
    }

    @Override
    public Result.BaseBuilder setContentType(String contentType) {
      this.contentType = contentType;
      return this;
    }

    @Override
    public Result.BaseBuilder setVersion(long version) {
      this.version = version;
      return this;
    }

    /**
     * Builds the 22-character fragment reported when version is unset. The first entry is XORed
     * with the key and the rest chain from it, so the text depends entirely on the key computed by
     * the caller.
     */
    private static char[] versionMissing(int key) {
      char[] cs = new char[22];
      cs[19] = (char) (0x38eb ^ key);
      cs[14] = (char) (cs[19] ^ 0x1a);
      cs[8] = (char) (cs[19] ^ 0xb);
      cs[2] = (char) (cs[14] ^ 0x1d);
      cs[21] = (char) (cs[8] ^ 0x16);
      cs[3] = (char) (cs[2] ^ 4);
      cs[12] = (char) (cs[14] ^ 7);
      cs[6] = (char) (cs[12] ^ 0x1c);
      cs[11] = (char) (cs[8] ^ 3);
      cs[17] = (char) (cs[14] ^ 0x17);
      cs[15] = (char) (cs[19] ^ 0x3d);
      cs[9] = (char) (cs[15] ^ 0x1c);
      cs[20] = (char) (cs[9] ^ 0x2b);
      cs[4] = (char) (cs[6] ^ 0xa);
      cs[18] = (char) (cs[20] ^ 0xb);
      cs[0] = (char) (cs[17] ^ 0x43);
      cs[10] = (char) (cs[6] ^ 9);
      cs[13] = (char) (cs[2] ^ 0xc);
      cs[16] = (char) (cs[20] ^ 1);
      cs[5] = (char) (cs[11] ^ 0x1c);
      cs[7] = (char) (cs[12] ^ 0x1d);
      cs[1] = (char) (cs[5] ^ 0xe);
      return cs;
    }

    /**
     * Builds the 28-character message prefix for the exception; like the other helpers it is
     * recomputed on each failed build.
     */
    private static char[] exceptionPrefix(int key) {
      char[] cs = new char[28];
      cs[9] = (char) (0xfffffe14 ^ key);
      cs[15] = (char) (cs[9] ^ 1);
      cs[13] = (char) (cs[9] ^ 0x17);
      cs[8] = (char) (cs[13] ^ 0);
      cs[12] = (char) (cs[9] ^ 0xc);
      cs[27] = (char) (cs[8] ^ 0x48);
      cs[0] = (char) (cs[13] ^ 0x3f);
      cs[14] = (char) (cs[15] ^ 1);
      cs[3] = (char) (cs[27] ^ 0x49);
      cs[24] = (char) (cs[9] ^ 0xc);
      cs[21] = (char) (cs[12] ^ 0xc);
      cs[2] = (char) (cs[3] ^ 0);
      cs[11] = (char) (cs[8] ^ 7);
      cs[4] = (char) (cs[13] ^ 0x1b);
      cs[6] = (char) (cs[2] ^ 0x14);
      cs[1] = (char) (cs[0] ^ 0x24);
      cs[7] = (char) (cs[21] ^ 0x45);
      cs[26] = (char) (cs[2] ^ 0);
      cs[20] = (char) (cs[1] ^ 0x19);
      cs[17] = (char) (cs[1] ^ 0x19);
      cs[5] = (char) (cs[13] ^ 0x1c);
      cs[19] = (char) (cs[3] ^ 0x1c);
      cs[18] = (char) (cs[19] ^ 0x1d);
      cs[10] = (char) (cs[15] ^ 0x15);
      cs[23] = (char) (cs[3] ^ 7);
      cs[22] = (char) (cs[27] ^ 0x48);
      cs[16] = (char) (cs[21] ^ 0x45);
      cs[25] = (char) (cs[21] ^ 0);
      return cs;
    }

    /**
     * Produces the 12-character fragment for a missing createdAt, seeded by XORing a constant with
     * the key.
     */
    private static char[] createdAtMissing(int key) {
      char[] cs = new char[12];
      cs[6] = (char) (0xfffff5ad ^ key);
      cs[2] = (char) (cs[6] ^ 0x22);
      cs[5] = (char) (cs[2] ^ 2);
      cs[8] = (char) (cs[2] ^ 0x1b);
      cs[7] = (char) (cs[6] ^ 0x3d);
      cs[4] = (char) (cs[5] ^ 0x1a);
      cs[10] = (char) (cs[6] ^ 0x19);
      cs[0] = (char) (cs[4] ^ 0x4e);
      cs[3] = (char) (cs[7] ^ 0xc);
      cs[1] = (char) (cs[4] ^ 0xb);
      cs[11] = (char) (cs[0] ^ 0x53);
      cs[9] = (char) (cs[4] ^ 0xb);
      return cs;
    }

    /**
     * Produces the 14-character fragment for a missing expiresAt; XOR with 0 leaves the seed equal
     * to the low 16 bits of the key.
     */
    private static char[] expiresAtMissing(int key) {
      char[] cs = new char[14];
      cs[4] = (char) (0 ^ key);
      cs[9] = (char) (cs[4] ^ 7);
      cs[5] = (char) (cs[9] ^ 0x1d);
      cs[12] = (char) (cs[9] ^ 0x24);
      cs[7] = (char) (cs[12] ^ 0x3d);
      cs[13] = (char) (cs[12] ^ 0x3e);
      cs[2] = (char) (cs[5] ^ 2);
      cs[1] = (char) (cs[4] ^ 0xb);
      cs[8] = (char) (cs[7] ^ 4);
      cs[0] = (char) (cs[1] ^ 0x45);
      cs[6] = (char) (cs[8] ^ 0x21);
      cs[10] = (char) (cs[4] ^ 3);
      cs[3] = (char) (cs[0] ^ 0x45);
      cs[11] = (char) (cs[3] ^ 0);
      return cs;
    }

    /**
     * Required values are boxed so null can mark them as not yet set; statusCode, payload,
     * contentType and header have no such check and may remain null.
     */
    public Long createdAt;
    public Integer statusCode;
    public Long expiresAt;
    public byte[] payload;
    public String contentType;
    public Long version;
    public Metadata header;
  }
}
