/*
 * Holds five values (an error code, downloaded and total byte counts, a status and a package name)
 * in immutable fields, exposed through InstallState's single-letter accessors. The constructor
 * rejects a null package name with NullPointerException, which lets equals, hashCode and toString
 * use packageName without null checks. equals compares against any InstallState through its
 * accessors. hashCode mixes the five fields with the multiplier 1000003, and toString interleaves
 * assembled labels with the field values.
 */
package updateinfo;

import com.google.android.play.core.install.InstallState;

/** Value implementation of {@link InstallState}. */
public final class InstallStateData extends InstallState {

  /**
   * The fields are public and final, so callers may read them directly as well as through the
   * accessors, and none of them changes after construction.
   */
  public final int errorCode;
  public final long bytesDownloaded;
  public final long totalBytesToDownload;
  public final int installStatus;
  public final String packageName;

  /**
   * The numbers are stored exactly as given, with no range check, so negative counts or a
   * downloaded count above the total are kept unchanged.
   */
  public InstallStateData(
      int errorCode,
      long bytesDownloaded,
      long totalBytesToDownload,
      int installStatus,
      String packageName) {
    this.errorCode = errorCode;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.installStatus = installStatus;
    // Null is the only value rejected here; an empty package name is accepted.
    if (packageName != null) {
      this.packageName = packageName;
    } else {
      // The exception message is assembled only on the null path. Each character is XORed from one
      // set earlier, starting at messageChars[0], so the order must stay as written.
      char[] messageChars = new char[16];
      messageChars[0] = (char) (0x6453 ^ 0x641d);
      messageChars[15] = (char) (messageChars[0] ^ 0x2b);
      messageChars[8] = (char) (messageChars[0] ^ 0x25);
      messageChars[11] = (char) (messageChars[15] ^ 0);
      messageChars[6] = (char) (messageChars[11] ^ 4);
      messageChars[13] = (char) (messageChars[8] ^ 0xa);
      messageChars[1] = (char) (messageChars[13] ^ 0x14);
      messageChars[12] = (char) (messageChars[0] ^ 0);
      messageChars[5] = (char) (messageChars[6] ^ 0x11);
      messageChars[9] = (char) (messageChars[15] ^ 4);
      messageChars[7] = (char) (messageChars[15] ^ 6);
      messageChars[2] = (char) (messageChars[11] ^ 9);
      messageChars[4] = (char) (messageChars[8] ^ 0x4b);
      messageChars[14] = (char) (messageChars[6] ^ 0xc);
      messageChars[3] = (char) (messageChars[7] ^ 0xf);
      messageChars[10] = (char) (messageChars[8] ^ 0xc);
      throw new NullPointerException(new String(messageChars).intern());
    }
  }

  /**
   * a() is the accessor that carries bytesDownloaded; equals reads the other object's downloaded
   * count through it.
   */
  @Override
  public final long a() {
    return this.bytesDownloaded;
  }

  /**
   * b() carries installStatus, matching the order in which equals compares fields.
   */
  @Override
  public final int b() {
    return this.installStatus;
  }

  /**
   * c() carries errorCode, the first field that equals compares.
   */
  @Override
  public final int c() {
    return this.errorCode;
  }

  /**
   * d() carries packageName, which is never null for this class because the constructor rejects
   * null.
   */
  @Override
  public final String d() {
    return this.packageName;
  }

  /**
   * e() carries totalBytesToDownload; note that the total is e(), not b().
   */
  @Override
  public final long e() {
    return this.totalBytesToDownload;
  }

  /**
   * Accepts any InstallState, not only this class, and compares each field with the matching
   * accessor of the other object. Because packageName is never null here, the final equals call
   * cannot throw; it simply returns false if the other object's d() is null. Any non-InstallState
   * argument, including null, falls through to false.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof InstallState) {
      InstallState that = (InstallState) obj;
      if (errorCode == that.c()
          && bytesDownloaded == that.a()
          && totalBytesToDownload == that.e()
          && installStatus == that.b()
          && packageName.equals(that.d())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts from the first field XOR 1000003. For each later field it multiplies by 1000003 and
    // XORs the field in. Integer overflow just wraps modulo 2^32, which is intended for hash
    // mixing. For example, errorCode 0 gives h = 1000003 before the first multiply.
    int h = errorCode ^ 1000003;
    h *= 1000003;
    // A long is folded to an int by XORing its high and low 32-bit halves, as Long.hashCode does.
    // For bytesDownloaded = 5 the high half is 0, so 5 is mixed in.
    h ^= (int) ((bytesDownloaded >>> 32) ^ bytesDownloaded);
    h *= 1000003;
    h ^= (int) ((totalBytesToDownload >>> 32) ^ totalBytesToDownload);
    h *= 1000003;
    h ^= installStatus;
    h *= 1000003;
    // Relies on packageName being non-null, which the constructor guarantees.
    h ^= packageName.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // Builds five labels and a one-character closing piece, each from its own constant chain.
    // Every one is rebuilt and interned on each call, so toString does more work than a plain
    // concatenation.
    char[] errorCodeLabel = new char[27];
    errorCodeLabel[13] = (char) (0xffffd822 ^ 0xffffd84b);
    errorCodeLabel[20] = (char) (errorCodeLabel[13] ^ 0x3a);
    errorCodeLabel[26] = (char) (errorCodeLabel[20] ^ 0x6e);
    errorCodeLabel[4] = (char) (errorCodeLabel[20] ^ 0x32);
    errorCodeLabel[0] = (char) (errorCodeLabel[26] ^ 0x74);
    errorCodeLabel[24] = (char) (errorCodeLabel[13] ^ 0x1c);
    errorCodeLabel[1] = (char) (errorCodeLabel[24] ^ 0x1b);
    errorCodeLabel[12] = (char) (errorCodeLabel[20] ^ 0x28);
    errorCodeLabel[21] = (char) (errorCodeLabel[26] ^ 0x49);
    errorCodeLabel[10] = (char) (errorCodeLabel[20] ^ 0x27);
    errorCodeLabel[14] = (char) (errorCodeLabel[10] ^ 0x1a);
    errorCodeLabel[23] = (char) (errorCodeLabel[10] ^ 0);
    errorCodeLabel[6] = (char) (errorCodeLabel[10] ^ 0x18);
    errorCodeLabel[25] = (char) (errorCodeLabel[10] ^ 7);
    errorCodeLabel[16] = (char) (errorCodeLabel[21] ^ 0);
    errorCodeLabel[19] = (char) (errorCodeLabel[23] ^ 0x18);
    errorCodeLabel[8] = (char) (errorCodeLabel[12] ^ 0xf);
    errorCodeLabel[2] = (char) (errorCodeLabel[10] ^ 7);
    errorCodeLabel[5] = (char) (errorCodeLabel[25] ^ 0x1f);
    errorCodeLabel[7] = (char) (errorCodeLabel[2] ^ 0x20);
    errorCodeLabel[9] = (char) (errorCodeLabel[8] ^ 0x15);
    errorCodeLabel[17] = (char) (errorCodeLabel[6] ^ 0xd);
    errorCodeLabel[15] = (char) (errorCodeLabel[24] ^ 6);
    errorCodeLabel[22] = (char) (errorCodeLabel[26] ^ 0x5c);
    errorCodeLabel[18] = (char) (errorCodeLabel[6] ^ 0);
    errorCodeLabel[11] = (char) (errorCodeLabel[23] ^ 0x11);
    errorCodeLabel[3] = (char) (errorCodeLabel[2] ^ 7);
    String beforeErrorCode = new String(errorCodeLabel).intern();
    // The label placed before bytesDownloaded; its chain starts at slot 1, and every other slot is
    // XORed from one already set.
    char[] bytesDownloadedLabel = new char[18];
    bytesDownloadedLabel[1] = (char) (0xffff913e ^ 0xffff911e);
    bytesDownloadedLabel[2] = (char) (bytesDownloadedLabel[1] ^ 0x42);
    bytesDownloadedLabel[5] = (char) (bytesDownloadedLabel[2] ^ 7);
    bytesDownloadedLabel[12] = (char) (bytesDownloadedLabel[5] ^ 0xa);
    bytesDownloadedLabel[15] = (char) (bytesDownloadedLabel[1] ^ 0x45);
    bytesDownloadedLabel[3] = (char) (bytesDownloadedLabel[5] ^ 0x1c);
    bytesDownloadedLabel[14] = (char) (bytesDownloadedLabel[3] ^ 0x1d);
    bytesDownloadedLabel[6] = (char) (bytesDownloadedLabel[15] ^ 0x16);
    bytesDownloadedLabel[0] = (char) (bytesDownloadedLabel[5] ^ 0x49);
    bytesDownloadedLabel[13] = (char) (bytesDownloadedLabel[12] ^ 0xe);
    bytesDownloadedLabel[4] = (char) (bytesDownloadedLabel[2] ^ 0x16);
    bytesDownloadedLabel[7] = (char) (bytesDownloadedLabel[2] ^ 0x26);
    bytesDownloadedLabel[8] = (char) (bytesDownloadedLabel[4] ^ 0x1b);
    bytesDownloadedLabel[10] = (char) (bytesDownloadedLabel[6] ^ 0x1d);
    bytesDownloadedLabel[17] = (char) (bytesDownloadedLabel[5] ^ 0x58);
    bytesDownloadedLabel[11] = (char) (bytesDownloadedLabel[6] ^ 0x1f);
    bytesDownloadedLabel[9] = (char) (bytesDownloadedLabel[7] ^ 0x33);
    bytesDownloadedLabel[16] = (char) (bytesDownloadedLabel[2] ^ 6);
    String beforeBytesDownloaded = new String(bytesDownloadedLabel).intern();
    // The label placed before totalBytesToDownload; its chain starts at slot 0, and the assignment
    // order must be kept.
    char[] totalBytesLabel = new char[23];
    totalBytesLabel[0] = (char) (0x1777 ^ 0x175b);
    totalBytesLabel[1] = (char) (totalBytesLabel[0] ^ 0xc);
    totalBytesLabel[4] = (char) (totalBytesLabel[0] ^ 0x58);
    totalBytesLabel[2] = (char) (totalBytesLabel[0] ^ 0x58);
    totalBytesLabel[15] = (char) (totalBytesLabel[4] ^ 0x1b);
    totalBytesLabel[5] = (char) (totalBytesLabel[2] ^ 0x15);
    totalBytesLabel[11] = (char) (totalBytesLabel[4] ^ 7);
    totalBytesLabel[18] = (char) (totalBytesLabel[1] ^ 0x4c);
    totalBytesLabel[19] = (char) (totalBytesLabel[0] ^ 0x43);
    totalBytesLabel[17] = (char) (totalBytesLabel[18] ^ 2);
    totalBytesLabel[16] = (char) (totalBytesLabel[15] ^ 0x18);
    totalBytesLabel[8] = (char) (totalBytesLabel[0] ^ 0x55);
    totalBytesLabel[3] = (char) (totalBytesLabel[15] ^ 0);
    totalBytesLabel[12] = (char) (totalBytesLabel[5] ^ 0x35);
    totalBytesLabel[20] = (char) (totalBytesLabel[11] ^ 0x12);
    totalBytesLabel[21] = (char) (totalBytesLabel[1] ^ 0x44);
    totalBytesLabel[7] = (char) (totalBytesLabel[11] ^ 0x31);
    totalBytesLabel[22] = (char) (totalBytesLabel[5] ^ 0x5c);
    totalBytesLabel[13] = (char) (totalBytesLabel[1] ^ 0x4f);
    totalBytesLabel[10] = (char) (totalBytesLabel[1] ^ 0x45);
    totalBytesLabel[9] = (char) (totalBytesLabel[7] ^ 0x36);
    totalBytesLabel[6] = (char) (totalBytesLabel[21] ^ 8);
    totalBytesLabel[14] = (char) (totalBytesLabel[22] ^ 0x79);
    String beforeTotalBytes = new String(totalBytesLabel).intern();
    // The label placed before installStatus; its chain starts at slot 16.
    char[] installStatusLabel = new char[19];
    installStatusLabel[16] = (char) (0xffffbae9 ^ 0xffffba8d);
    installStatusLabel[11] = (char) (installStatusLabel[16] ^ 0x16);
    installStatusLabel[13] = (char) (installStatusLabel[16] ^ 0x16);
    installStatusLabel[7] = (char) (installStatusLabel[16] ^ 8);
    installStatusLabel[4] = (char) (installStatusLabel[16] ^ 0x17);
    installStatusLabel[6] = (char) (installStatusLabel[7] ^ 0xd);
    installStatusLabel[17] = (char) (installStatusLabel[16] ^ 1);
    installStatusLabel[1] = (char) (installStatusLabel[16] ^ 0x44);
    installStatusLabel[3] = (char) (installStatusLabel[13] ^ 0x1c);
    installStatusLabel[8] = (char) (installStatusLabel[4] ^ 0x1f);
    installStatusLabel[12] = (char) (installStatusLabel[1] ^ 0x4f);
    installStatusLabel[9] = (char) (installStatusLabel[8] ^ 0x29);
    installStatusLabel[15] = (char) (installStatusLabel[7] ^ 3);
    installStatusLabel[0] = (char) (installStatusLabel[16] ^ 0x48);
    installStatusLabel[5] = (char) (installStatusLabel[6] ^ 0x15);
    installStatusLabel[2] = (char) (installStatusLabel[3] ^ 7);
    installStatusLabel[18] = (char) (installStatusLabel[8] ^ 0x51);
    installStatusLabel[10] = (char) (installStatusLabel[8] ^ 0x1e);
    installStatusLabel[14] = (char) (installStatusLabel[15] ^ 0x2c);
    String beforeInstallStatus = new String(installStatusLabel).intern();
    // The label placed before packageName; its chain starts at slot 0.
    char[] packageNameLabel = new char[14];
    packageNameLabel[0] = (char) (0x2768 ^ 0x2744);
    packageNameLabel[1] = (char) (packageNameLabel[0] ^ 0xc);
    packageNameLabel[8] = (char) (packageNameLabel[0] ^ 0x49);
    packageNameLabel[4] = (char) (packageNameLabel[8] ^ 6);
    packageNameLabel[13] = (char) (packageNameLabel[4] ^ 0x5e);
    packageNameLabel[12] = (char) (packageNameLabel[1] ^ 0x45);
    packageNameLabel[10] = (char) (packageNameLabel[12] ^ 4);
    packageNameLabel[9] = (char) (packageNameLabel[8] ^ 0x2b);
    packageNameLabel[11] = (char) (packageNameLabel[12] ^ 8);
    packageNameLabel[5] = (char) (packageNameLabel[4] ^ 8);
    packageNameLabel[3] = (char) (packageNameLabel[0] ^ 0x4d);
    packageNameLabel[2] = (char) (packageNameLabel[12] ^ 0x15);
    packageNameLabel[7] = (char) (packageNameLabel[2] ^ 0x17);
    packageNameLabel[6] = (char) (packageNameLabel[1] ^ 0x41);
    String beforePackageName = new String(packageNameLabel).intern();
    // The closing piece is a single character taken from one XOR of two constants.
    char[] closing = {(char) (0x605e ^ 0x6023)};
    // Produces label, errorCode, label, bytesDownloaded, label, totalBytesToDownload, label,
    // installStatus, label, packageName and then the closing character, always in that fixed
    // order. Numbers appear in their default decimal string form.
    return beforeErrorCode
        + errorCode
        + beforeBytesDownloaded
        + bytesDownloaded
        + beforeTotalBytes
        + totalBytesToDownload
        + beforeInstallStatus
        + installStatus
        + beforePackageName
        + packageName
        + new String(closing).intern();
  }
}
