/*
 * Takes a snapshot of the device's build properties from android.os.Build and formats it as one
 * text line. The constructor reads each Build value in its own try block, so one failing read does
 * not stop the others. A failed read is passed to the shared logger and leaves that field null,
 * leaves the time as 0 or leaves that ABI list empty. toString then writes every field after its
 * own fixed label. The logger must already exist when the constructor runs, and the static
 * initializer creates it when the class is first initialized.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Immutable holder whose fields are all set once in the constructor and never changed afterwards.
 * Apart from the static logger, all of its state comes from android.os.Build at the moment of
 * construction.
 */
public final class DeviceInfo2 {
    /**
     * Shared by every instance. It is created once in the static initializer and used only by the
     * constructor to report reads that throw.
     */
    public static final transient Logger logger;
    /**
     * This field and each String field below holds the matching Build value, or null if reading it
     * threw. Callers must handle null, because nothing here substitutes a default string.
     */
    public final String board;
    public final String bootloader;
    public final String brand;
    public final String cpuAbi;
    public final String cpuAbi2;
    public final String device;
    public final String display;
    public final String fingerprint;
    public final String hardware;
    public final String host;
    public final String id;
    public final String manufacturer;
    public final String model;
    public final String product;
    public final String radioVersion;
    public final String tags;
    public final String type;
    public final String user;
    /**
     * Build.TIME as read at construction, or 0 if the read threw. A 0 here cannot be told apart
     * from a real 0 reported by the platform.
     */
    public final long time;
    /**
     * This list and the two below it are never null, because they are created empty before
     * anything is read. Each one stays empty if its Build array could not be read or copied.
     */
    public final ArrayList supportedAbis32;
    public final ArrayList supportedAbis64;
    public final ArrayList supportedAbis;

    @Override
    public final String toString() {
        // The first element is set from a constant XOR pair, and every later element is derived
        // from one that was assigned before it. Because of this, the assignment order matters and
        // must not be changed. If any step is moved before its source element is set, it reads the
        // default char 0 and produces a different label.
        char[] chars = new char[18];
        chars[7] = (char) (0x10ac ^ 0x10c5);
        chars[5] = (char) (chars[7] ^ 0x2b);
        chars[8] = (char) (chars[5] ^ 0x2e);
        chars[10] = (char) (chars[5] ^ 0x39);
        chars[12] = (char) (chars[7] ^ 6);
        chars[16] = (char) (chars[12] ^ 0x52);
        chars[4] = (char) (chars[12] ^ 0);
        chars[11] = (char) (chars[8] ^ 0xe);
        chars[13] = (char) (chars[7] ^ 8);
        chars[17] = (char) (chars[7] ^ 0x4e);
        chars[15] = (char) (chars[13] ^ 5);
        chars[3] = (char) (chars[11] ^ 5);
        chars[14] = (char) (chars[10] ^ 9);
        chars[0] = (char) (chars[8] ^ 0x3d);
        chars[6] = (char) (chars[17] ^ 0x52);
        chars[9] = (char) (chars[16] ^ 0x59);
        chars[2] = (char) (chars[13] ^ 0);
        chars[1] = (char) (chars[0] ^ 0x24);
        // The builder starts with the first label and is then extended in place. Every later block
        // only appends to it, so the order of the blocks is the field order of the output.
        StringBuilder builder = new StringBuilder(new String(chars).intern()).append(this.board);

        // The chars variable is reused for each label, and each label gets a fresh array sized to
        // exactly its length. Reusing an array of another size would leave stale or zero chars in
        // the label.
        chars = new char[15];
        chars[3] = (char) (0x6e23 ^ 0x6e41);
        chars[0] = (char) (chars[3] ^ 0x45);
        chars[13] = (char) (chars[3] ^ 0x5f);
        chars[9] = (char) (chars[0] ^ 0x46);
        chars[8] = (char) (chars[9] ^ 0xe);
        chars[14] = (char) (chars[0] ^ 0);
        chars[5] = (char) (chars[13] ^ 0x52);
        chars[11] = (char) (chars[13] ^ 0x58);
        chars[4] = (char) (chars[0] ^ 0x48);
        chars[1] = (char) (chars[8] ^ 0x43);
        chars[2] = (char) (chars[11] ^ 0x45);
        chars[7] = (char) (chars[14] ^ 0x4b);
        chars[12] = (char) (chars[8] ^ 0x1d);
        chars[6] = (char) (chars[13] ^ 0x49);
        chars[10] = (char) (chars[6] ^ 0x10);
        // Bootloader follows board, with its own label placed between the two values.
        builder.append(new String(chars).intern()).append(this.bootloader);

        chars = new char[10];
        chars[6] = (char) (0xffffeb36 ^ 0xffffeb58);
        chars[7] = (char) (chars[6] ^ 0xa);
        chars[4] = (char) (chars[7] ^ 0x16);
        chars[0] = (char) (chars[7] ^ 0x43);
        chars[8] = (char) (chars[7] ^ 0x59);
        chars[9] = (char) (chars[0] ^ 0);
        chars[2] = (char) (chars[8] ^ 0x1d);
        chars[3] = (char) (chars[9] ^ 0x45);
        chars[1] = (char) (chars[0] ^ 0xb);
        chars[5] = (char) (chars[4] ^ 0x13);
        builder.append(new String(chars).intern()).append(this.brand);

        chars = new char[12];
        chars[1] = (char) (0xffffaa9e ^ 0xffffaab2);
        chars[5] = (char) (chars[1] ^ 0x59);
        chars[10] = (char) (chars[5] ^ 0x48);
        chars[11] = (char) (chars[5] ^ 0x52);
        chars[2] = (char) (chars[5] ^ 0x55);
        chars[3] = (char) (chars[10] ^ 0x5e);
        chars[0] = (char) (chars[1] ^ 0xb);
        chars[9] = (char) (chars[10] ^ 0x54);
        chars[4] = (char) (chars[0] ^ 0x57);
        chars[7] = (char) (chars[11] ^ 0x46);
        chars[6] = (char) (chars[10] ^ 0x62);
        chars[8] = (char) (chars[0] ^ 0x45);
        // cpuAbi is appended as a single String. The full ABI lists are printed separately near
        // the end of the text.
        builder.append(new String(chars).intern()).append(this.cpuAbi);

        chars = new char[13];
        chars[5] = (char) (0xaa5 ^ 0xad0);
        chars[6] = (char) (chars[5] ^ 0x2a);
        chars[9] = (char) (chars[6] ^ 0x36);
        chars[8] = (char) (chars[5] ^ 0x17);
        chars[12] = (char) (chars[6] ^ 0x78);
        chars[3] = (char) (chars[12] ^ 0x44);
        chars[11] = (char) (chars[5] ^ 0x48);
        chars[7] = (char) (chars[3] ^ 2);
        chars[1] = (char) (chars[5] ^ 0x59);
        chars[10] = (char) (chars[12] ^ 0x15);
        chars[0] = (char) (chars[10] ^ 0x15);
        chars[4] = (char) (chars[9] ^ 0x19);
        chars[2] = (char) (chars[12] ^ 7);
        builder.append(new String(chars).intern()).append(this.cpuAbi2);

        chars = new char[11];
        chars[1] = (char) (0x6628 ^ 0x6604);
        chars[10] = (char) (chars[1] ^ 0xb);
        chars[3] = (char) (chars[10] ^ 0x43);
        chars[7] = (char) (chars[10] ^ 0x44);
        chars[9] = (char) (chars[1] ^ 0x11);
        chars[4] = (char) (chars[3] ^ 1);
        chars[2] = (char) (chars[9] ^ 0x1d);
        chars[6] = (char) (chars[4] ^ 0xc);
        chars[8] = (char) (chars[3] ^ 1);
        chars[5] = (char) (chars[2] ^ 0x56);
        chars[0] = (char) (chars[1] ^ 0xb);
        // If reading Build.DEVICE threw in the constructor, this field is null, and the output
        // shows the label followed by null.
        builder.append(new String(chars).intern()).append(this.device);

        chars = new char[12];
        chars[11] = (char) (0x5e3f ^ 0x5e18);
        chars[6] = (char) (chars[11] ^ 0x57);
        chars[8] = (char) (chars[11] ^ 0x46);
        chars[5] = (char) (chars[6] ^ 3);
        chars[1] = (char) (chars[11] ^ 0xb);
        chars[2] = (char) (chars[5] ^ 0x53);
        chars[3] = (char) (chars[11] ^ 0x43);
        chars[10] = (char) (chars[6] ^ 0x4d);
        chars[4] = (char) (chars[2] ^ 0x49);
        chars[9] = (char) (chars[1] ^ 0x55);
        chars[0] = (char) (chars[2] ^ 7);
        chars[7] = (char) (chars[4] ^ 5);
        builder.append(new String(chars).intern()).append(this.display);

        chars = new char[16];
        chars[6] = (char) (0xa2a ^ 0xa4d);
        chars[5] = (char) (chars[6] ^ 9);
        chars[12] = (char) (chars[6] ^ 9);
        chars[14] = (char) (chars[5] ^ 0x53);
        chars[2] = (char) (chars[6] ^ 0x47);
        chars[4] = (char) (chars[14] ^ 0x54);
        chars[1] = (char) (chars[14] ^ 0x11);
        chars[10] = (char) (chars[12] ^ 0x1c);
        chars[15] = (char) (chars[5] ^ 0x49);
        chars[9] = (char) (chars[5] ^ 0x1e);
        chars[0] = (char) (chars[1] ^ 0xb);
        chars[8] = (char) (chars[15] ^ 0x55);
        chars[3] = (char) (chars[1] ^ 0x4a);
        chars[11] = (char) (chars[2] ^ 0x49);
        chars[13] = (char) (chars[2] ^ 0x54);
        chars[7] = (char) (chars[5] ^ 0xb);
        // The fingerprint is appended unchanged, even though it is usually a long value. No
        // truncation or escaping is applied, so any separators inside it appear as they are.
        builder.append(new String(chars).intern()).append(this.fingerprint);

        chars = new char[13];
        chars[3] = (char) (0xffffce7e ^ 0xffffce16);
        chars[1] = (char) (chars[3] ^ 0x44);
        chars[6] = (char) (chars[3] ^ 0xc);
        chars[9] = (char) (chars[1] ^ 0x5e);
        chars[4] = (char) (chars[3] ^ 9);
        chars[11] = (char) (chars[3] ^ 0x55);
        chars[7] = (char) (chars[3] ^ 0x1f);
        chars[5] = (char) (chars[4] ^ 0x13);
        chars[8] = (char) (chars[6] ^ 5);
        chars[12] = (char) (chars[5] ^ 0x55);
        chars[2] = (char) (chars[6] ^ 0x44);
        chars[10] = (char) (chars[2] ^ 0x45);
        chars[0] = (char) (chars[5] ^ 0x55);
        builder.append(new String(chars).intern()).append(this.hardware);

        chars = new char[9];
        chars[4] = (char) (0x3a2c ^ 0x3a43);
        chars[6] = (char) (chars[4] ^ 0x1b);
        chars[5] = (char) (chars[6] ^ 7);
        chars[1] = (char) (chars[4] ^ 0x43);
        chars[8] = (char) (chars[1] ^ 0xb);
        chars[2] = (char) (chars[5] ^ 0x53);
        chars[3] = (char) (chars[4] ^ 7);
        chars[7] = (char) (chars[5] ^ 0x4e);
        chars[0] = (char) (chars[4] ^ 0x48);
        builder.append(new String(chars).intern()).append(this.host);

        chars = new char[7];
        chars[3] = (char) (0x1bac ^ 0x1bc5);
        chars[5] = (char) (chars[3] ^ 0x54);
        chars[0] = (char) (chars[3] ^ 0x4e);
        chars[4] = (char) (chars[5] ^ 0x59);
        chars[6] = (char) (chars[3] ^ 0x4e);
        chars[1] = (char) (chars[0] ^ 0xb);
        chars[2] = (char) (chars[0] ^ 7);
        // The id label is the shortest at seven chars. Its first and last elements are computed
        // from the same base with the same XOR value, so those two chars are equal.
        builder.append(new String(chars).intern()).append(this.id);

        chars = new char[17];
        chars[6] = (char) (0x155d ^ 0x1528);
        chars[15] = (char) (chars[6] ^ 0x48);
        chars[8] = (char) (chars[15] ^ 0x5c);
        chars[1] = (char) (chars[8] ^ 0x4d);
        chars[2] = (char) (chars[8] ^ 0x41);
        chars[16] = (char) (chars[15] ^ 0x1a);
        chars[10] = (char) (chars[2] ^ 0x54);
        chars[11] = (char) (chars[16] ^ 0x52);
        chars[3] = (char) (chars[11] ^ 0x18);
        chars[12] = (char) (chars[6] ^ 7);
        chars[14] = (char) (chars[3] ^ 0x1f);
        chars[4] = (char) (chars[2] ^ 0x41);
        chars[9] = (char) (chars[15] ^ 0x5e);
        chars[5] = (char) (chars[11] ^ 0x1b);
        chars[13] = (char) (chars[4] ^ 4);
        chars[7] = (char) (chars[1] ^ 0x4a);
        chars[0] = (char) (chars[10] ^ 0x53);
        builder.append(new String(chars).intern()).append(this.manufacturer);

        chars = new char[10];
        chars[5] = (char) (0x1583 ^ 0x15e7);
        chars[7] = (char) (chars[5] ^ 8);
        chars[2] = (char) (chars[5] ^ 0x44);
        chars[3] = (char) (chars[7] ^ 1);
        chars[0] = (char) (chars[3] ^ 0x4a);
        chars[6] = (char) (chars[3] ^ 8);
        chars[9] = (char) (chars[0] ^ 0);
        chars[4] = (char) (chars[6] ^ 0xa);
        chars[1] = (char) (chars[6] ^ 0x49);
        chars[8] = (char) (chars[4] ^ 0x52);
        builder.append(new String(chars).intern()).append(this.model);

        chars = new char[12];
        chars[10] = (char) (0x7ce2 ^ 0x7cdf);
        chars[9] = (char) (chars[10] ^ 0x49);
        chars[4] = (char) (chars[10] ^ 0x4f);
        chars[11] = (char) (chars[9] ^ 0x53);
        chars[6] = (char) (chars[11] ^ 0x43);
        chars[0] = (char) (chars[6] ^ 0x43);
        chars[1] = (char) (chars[9] ^ 0x58);
        chars[8] = (char) (chars[6] ^ 7);
        chars[5] = (char) (chars[8] ^ 0xc);
        chars[3] = (char) (chars[0] ^ 0x57);
        chars[2] = (char) (chars[10] ^ 0x1d);
        chars[7] = (char) (chars[6] ^ 0x11);
        builder.append(new String(chars).intern()).append(this.product);

        chars = new char[10];
        chars[1] = (char) (0xffff8cb9 ^ 0xffff8c95);
        chars[0] = (char) (chars[1] ^ 0xb);
        chars[5] = (char) (chars[0] ^ 0x43);
        chars[2] = (char) (chars[1] ^ 0xc);
        chars[8] = (char) (chars[1] ^ 0x11);
        chars[9] = (char) (chars[2] ^ 7);
        chars[7] = (char) (chars[0] ^ 0x48);
        chars[6] = (char) (chars[8] ^ 0x54);
        chars[4] = (char) (chars[9] ^ 0x46);
        chars[3] = (char) (chars[6] ^ 0x1b);
        // radioVersion comes from a method call in the constructor rather than a field. It is
        // still just a stored String by the time this method runs.
        builder.append(new String(chars).intern()).append(this.radioVersion);

        chars = new char[9];
        chars[7] = (char) (0xfffff639 ^ 0xfffff604);
        chars[8] = (char) (chars[7] ^ 0x1a);
        chars[0] = (char) (chars[8] ^ 0);
        chars[2] = (char) (chars[0] ^ 7);
        chars[6] = (char) (chars[2] ^ 0x53);
        chars[4] = (char) (chars[6] ^ 0x12);
        chars[1] = (char) (chars[4] ^ 0x4d);
        chars[3] = (char) (chars[6] ^ 7);
        chars[5] = (char) (chars[1] ^ 0x4b);
        builder.append(new String(chars).intern()).append(this.tags);

        chars = new char[9];
        chars[2] = (char) (0xffffcc65 ^ 0xffffcc45);
        chars[1] = (char) (chars[2] ^ 0xc);
        chars[8] = (char) (chars[1] ^ 0xb);
        chars[4] = (char) (chars[1] ^ 0x55);
        chars[3] = (char) (chars[1] ^ 0x58);
        chars[6] = (char) (chars[3] ^ 0x11);
        chars[0] = (char) (chars[2] ^ 7);
        chars[7] = (char) (chars[8] ^ 0x1a);
        chars[5] = (char) (chars[2] ^ 0x50);
        // The tags value comes before type here, which matches the field declaration order but not
        // the order in which the constructor reads them.
        builder.append(new String(chars).intern()).append(this.type);

        chars = new char[9];
        chars[4] = (char) (0x39a ^ 0x3e9);
        chars[7] = (char) (chars[4] ^ 0x4e);
        chars[2] = (char) (chars[4] ^ 0x53);
        chars[3] = (char) (chars[2] ^ 0x55);
        chars[5] = (char) (chars[4] ^ 0x16);
        chars[1] = (char) (chars[2] ^ 0xc);
        chars[6] = (char) (chars[7] ^ 0x4f);
        chars[8] = (char) (chars[3] ^ 0x52);
        chars[0] = (char) (chars[1] ^ 0xb);
        builder.append(new String(chars).intern()).append(this.user);

        // The three ABI labels are the longest ones and are built the same way, with an anchor
        // element set first and the rest chained from it.
        chars = new char[25];
        chars[21] = (char) (0xffffcf06 ^ 0xffffcf64);
        chars[1] = (char) (chars[21] ^ 0x4e);
        chars[19] = (char) (chars[21] ^ 0x3d);
        chars[10] = (char) (chars[1] ^ 0x49);
        chars[23] = (char) (chars[1] ^ 0x5f);
        chars[2] = (char) (chars[23] ^ 0x53);
        chars[11] = (char) (chars[2] ^ 0x44);
        chars[16] = (char) (chars[21] ^ 0);
        chars[17] = (char) (chars[1] ^ 0x45);
        chars[13] = (char) (chars[11] ^ 0x57);
        chars[4] = (char) (chars[1] ^ 0x59);
        chars[9] = (char) (chars[19] ^ 0x2b);
        chars[22] = (char) (chars[13] ^ 0x5a);
        chars[12] = (char) (chars[1] ^ 0x73);
        chars[8] = (char) (chars[23] ^ 1);
        chars[24] = (char) (chars[17] ^ 0x54);
        chars[3] = (char) (chars[13] ^ 0x40);
        chars[0] = (char) (chars[23] ^ 0x54);
        chars[20] = (char) (chars[24] ^ 0x5c);
        chars[7] = (char) (chars[8] ^ 0x1d);
        chars[6] = (char) (chars[8] ^ 2);
        chars[18] = (char) (chars[20] ^ 0x15);
        chars[14] = (char) (chars[22] ^ 0x5b);
        chars[15] = (char) (chars[8] ^ 0x2d);
        chars[5] = (char) (chars[1] ^ 0x5c);
        // toArray followed by Arrays.toString prints the elements in list order, which is the
        // order of the Build array that was copied in. This cannot throw a NullPointerException,
        // because the constructor always assigns a non-null list.
        builder.append(new String(chars).intern()).append(Arrays.toString(this.supportedAbis32.toArray()));

        chars = new char[24];
        chars[7] = (char) (0xffffb791 ^ 0xffffb7e3);
        chars[16] = (char) (chars[7] ^ 0x1b);
        chars[6] = (char) (chars[16] ^ 6);
        chars[13] = (char) (chars[7] ^ 0x46);
        chars[22] = (char) (chars[13] ^ 0x47);
        chars[14] = (char) (chars[16] ^ 0x36);
        chars[11] = (char) (chars[22] ^ 0x2c);
        chars[15] = (char) (chars[7] ^ 0x10);
        chars[1] = (char) (chars[13] ^ 0x14);
        chars[23] = (char) (chars[6] ^ 0x52);
        chars[3] = (char) (chars[22] ^ 6);
        chars[4] = (char) (chars[7] ^ 2);
        chars[9] = (char) (chars[3] ^ 0x10);
        chars[18] = (char) (chars[6] ^ 0x30);
        chars[10] = (char) (chars[7] ^ 0x16);
        chars[8] = (char) (chars[7] ^ 6);
        chars[12] = (char) (chars[10] ^ 0x52);
        chars[20] = (char) (chars[8] ^ 0x16);
        chars[17] = (char) (chars[15] ^ 0x16);
        chars[19] = (char) (chars[9] ^ 4);
        chars[0] = (char) (chars[15] ^ 0x4e);
        chars[2] = (char) (chars[4] ^ 3);
        chars[21] = (char) (chars[19] ^ 8);
        chars[5] = (char) (chars[1] ^ 0x50);
        // Same formatting as the 32-bit list. On a device that reports no 64-bit ABIs, this part
        // is the label followed by [].
        builder.append(new String(chars).intern()).append(Arrays.toString(this.supportedAbis64.toArray()));

        chars = new char[17];
        chars[12] = (char) (0xffffa41a ^ 0xffffa47b);
        chars[7] = (char) (chars[12] ^ 0x13);
        chars[5] = (char) (chars[7] ^ 2);
        chars[3] = (char) (chars[7] ^ 7);
        chars[1] = (char) (chars[3] ^ 0x55);
        chars[14] = (char) (chars[12] ^ 8);
        chars[6] = (char) (chars[3] ^ 0x1a);
        chars[8] = (char) (chars[14] ^ 0x1d);
        chars[13] = (char) (chars[7] ^ 0x10);
        chars[15] = (char) (chars[12] ^ 0x12);
        chars[2] = (char) (chars[5] ^ 3);
        chars[9] = (char) (chars[7] ^ 0x17);
        chars[4] = (char) (chars[1] ^ 0x50);
        chars[16] = (char) (chars[1] ^ 0x1d);
        chars[10] = (char) (chars[9] ^ 1);
        chars[0] = (char) (chars[13] ^ 0x4e);
        chars[11] = (char) (chars[2] ^ 0x2c);
        // This is the combined list copied from Build.SUPPORTED_ABIS. It is printed as its own
        // entry, even though its contents may repeat entries from the two lists before it.
        builder.append(new String(chars).intern()).append(Arrays.toString(this.supportedAbis.toArray()));

        chars = new char[7];
        chars[5] = (char) (0xffffaf6a ^ 0xffffaf0f);
        chars[4] = (char) (chars[5] ^ 8);
        chars[0] = (char) (chars[4] ^ 0x41);
        chars[3] = (char) (chars[0] ^ 0x45);
        chars[6] = (char) (chars[3] ^ 0x54);
        chars[2] = (char) (chars[3] ^ 0x1d);
        chars[1] = (char) (chars[0] ^ 0xc);
        // Last, the time is appended through append(long), so it shows as a plain decimal number,
        // for example 0 when the constructor's read failed. The literal brace then closes the
        // text.
        return builder.append(new String(chars).intern()).append(this.time).append('}').toString();
    }

    static {
        // Reading the field makes LocaleSettings initialize first.
        Locale locale = DefaultLocales.locale;
        // Builds the logger's name in the same way as the toString labels, with an XOR chain from
        // one constant-seeded element. The result is interned so that it is a single shared String
        // instance.
        char[] chars = new char[10];
        chars[5] = (char) (0xffffc09e ^ 0xffffc0dc);
        chars[1] = (char) (chars[5] ^ 0x37);
        chars[6] = (char) (chars[5] ^ 0x37);
        chars[3] = (char) (chars[6] ^ 0x12);
        chars[2] = (char) (chars[1] ^ 0x14);
        chars[4] = (char) (chars[5] ^ 0x2d);
        chars[0] = (char) (chars[3] ^ 0x36);
        chars[7] = (char) (chars[3] ^ 0xe);
        chars[9] = (char) (chars[1] ^ 0x11);
        chars[8] = (char) (chars[6] ^ 0x19);
        String name = new String(chars).intern();
        // Runs once during class initialization, after the DefaultLocales read above. Every
        // constructor call relies on this field being set before it can report a failure.
        logger = new Logger(name);
    }

    /**
     * Reads the Build values one at a time, and each read has its own try block. One value that
     * throws does not prevent the remaining fields from being filled.
     */
    public DeviceInfo2() {
        // A single label is built once per construction and passed with every logged exception.
        // Log entries from this constructor are told apart by the exception, not by the label.
        char[] chars = new char[5];
        chars[0] = (char) (0xffff8e77 ^ 0xffff8e35);
        chars[2] = (char) (chars[0] ^ 0x2b);
        chars[4] = (char) (chars[0] ^ 0x26);
        chars[3] = (char) (chars[0] ^ 0x2e);
        chars[1] = (char) (chars[4] ^ 0x11);
        String label = new String(chars).intern();
        // Preset to null so that the final catch, which assigns nothing, still leaves user
        // definitely assigned before it is stored in the final field.
        String user = null;
        String board;
        // Each block follows the same pattern: read into a local, log and fall back to null on any
        // Exception, then assign the final field exactly once. Errors are not caught, so they
        // still propagate out of the constructor.
        try {
            board = Build.BOARD;
        } catch (Exception e) {
            logger.error(label, e);
            board = null;
        }
        this.board = board;
        String bootloader;
        try {
            bootloader = Build.BOOTLOADER;
        } catch (Exception e) {
            logger.error(label, e);
            bootloader = null;
        }
        this.bootloader = bootloader;
        String brand;
        try {
            brand = Build.BRAND;
        } catch (Exception e) {
            logger.error(label, e);
            brand = null;
        }
        this.brand = brand;
        String cpuAbi;
        try {
            cpuAbi = Build.CPU_ABI;
        } catch (Exception e) {
            logger.error(label, e);
            cpuAbi = null;
        }
        this.cpuAbi = cpuAbi;
        String cpuAbi2;
        try {
            cpuAbi2 = Build.CPU_ABI2;
        } catch (Exception e) {
            logger.error(label, e);
            cpuAbi2 = null;
        }
        this.cpuAbi2 = cpuAbi2;
        String device;
        try {
            device = Build.DEVICE;
        } catch (Exception e) {
            logger.error(label, e);
            device = null;
        }
        this.device = device;
        String display;
        try {
            display = Build.DISPLAY;
        } catch (Exception e) {
            logger.error(label, e);
            display = null;
        }
        this.display = display;
        String fingerprint;
        try {
            fingerprint = Build.FINGERPRINT;
        } catch (Exception e) {
            logger.error(label, e);
            fingerprint = null;
        }
        this.fingerprint = fingerprint;
        String hardware;
        try {
            hardware = Build.HARDWARE;
        } catch (Exception e) {
            logger.error(label, e);
            hardware = null;
        }
        this.hardware = hardware;
        String host;
        try {
            host = Build.HOST;
        } catch (Exception e) {
            logger.error(label, e);
            host = null;
        }
        this.host = host;
        String id;
        try {
            id = Build.ID;
        } catch (Exception e) {
            logger.error(label, e);
            id = null;
        }
        this.id = id;
        String manufacturer;
        try {
            manufacturer = Build.MANUFACTURER;
        } catch (Exception e) {
            logger.error(label, e);
            manufacturer = null;
        }
        this.manufacturer = manufacturer;
        String model;
        try {
            model = Build.MODEL;
        } catch (Exception e) {
            logger.error(label, e);
            model = null;
        }
        this.model = model;
        String product;
        try {
            product = Build.PRODUCT;
        } catch (Exception e) {
            logger.error(label, e);
            product = null;
        }
        this.product = product;
        String radioVersion;
        try {
            // Unlike the other reads, this is a method call, so it can fail for reasons beyond
            // reading a static field. The same null fallback applies if it throws.
            radioVersion = Build.getRadioVersion();
        } catch (Exception e) {
            logger.error(label, e);
            radioVersion = null;
        }
        this.radioVersion = radioVersion;
        // All three lists are created before any ABI read. A failed read therefore leaves an empty
        // list rather than null, which is what toString relies on.
        ArrayList abis32 = new ArrayList();
        ArrayList abis64 = new ArrayList();
        ArrayList abis = new ArrayList();
        try {
            // If the array read or Arrays.asList throws, addAll is never reached and abis32 stays
            // empty. Arrays.asList throws a NullPointerException when given a null array.
            abis32.addAll(Arrays.asList(Build.SUPPORTED_32_BIT_ABIS));
        } catch (Exception e) {
            logger.error(label, e);
        }
        // This try block is separate from the one above, so a failure reading the 32-bit list does
        // not skip the 64-bit list, and the reverse also holds.
        try {
            abis64.addAll(Arrays.asList(Build.SUPPORTED_64_BIT_ABIS));
        } catch (Exception e) {
            logger.error(label, e);
        }
        try {
            abis.addAll(Arrays.asList(Build.SUPPORTED_ABIS));
        } catch (Exception e) {
            logger.error(label, e);
        }
        // The lists are stored only after all three reads have finished. A failed read leaves its
        // list empty, while the other two still hold whatever was copied into them.
        this.supportedAbis32 = abis32;
        this.supportedAbis64 = abis64;
        this.supportedAbis = abis;
        String tags;
        try {
            tags = Build.TAGS;
        } catch (Exception e) {
            logger.error(label, e);
            tags = null;
        }
        this.tags = tags;
        // This is the only primitive field, so its fallback is 0L instead of null. The value falls
        // back only when reading Build.TIME throws.
        long time;
        try {
            time = Build.TIME;
        } catch (Exception e) {
            logger.error(label, e);
            time = 0L;
        }
        this.time = time;
        String type;
        try {
            type = Build.TYPE;
        } catch (Exception e) {
            logger.error(label, e);
            type = null;
        }
        this.type = type;
        // The last read reuses the user local declared at the top. That is why this catch block
        // only logs and has no assignment of its own.
        try {
            user = Build.USER;
        } catch (Exception e) {
            logger.error(label, e);
        }
        this.user = user;
    }
}
