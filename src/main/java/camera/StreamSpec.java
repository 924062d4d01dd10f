/*
 * Holds an immutable description of one stream: an id, a target class, session settings, format
 * info and an optional Size. The constructor rejects null for the first four in parameter order.
 * equals and hashCode treat all five fields as identity, with size as the one nullable component.
 * toString joins fixed text pieces with each field rendered through String.valueOf. equals can
 * compare an instance with any CameraEngine.StreamEntry, because it reads the other side only
 * through its getters.
 */
package camera;

import android.util.Size;

import app.snapshot.FormatInfo;
import app.snapshot.SessionSettings;

/**
 * The fields are public final, so readers may skip the getters; both routes see the same value
 * because nothing reassigns a field after construction.
 */
public final class StreamSpec extends CameraEngine.StreamEntry {
    public final SessionSettings dynamicRange;
    public final FormatInfo formatInfo;
    public final String id;
    public final Class<?> targetClass;
    /**
     * This is the only field the constructor accepts as null, and equals, hashCode and toString
     * each handle that case.
     */
    public final Size size;

    /**
     * Each check throws NullPointerException before its own field is assigned. If several
     * arguments are null, only the first in the order id, targetClass, dynamicRange, formatInfo is
     * reported, and no partly built instance is returned.
     */
    public StreamSpec(String id, Class<?> targetClass, SessionSettings dynamicRange, FormatInfo formatInfo, Size size) {
        if (id == null) {
            // Each message character is derived by XOR from a slot set earlier, so the order of
            // assignment matters: moving a line above the one it reads from would use a still-zero
            // slot and change the text.
            char[] chars = new char[14];
            chars[2] = (char) (0x6ee4 ^ 0x6e88);
            chars[10] = (char) (chars[2] ^ 0x1f);
            chars[5] = (char) (chars[10] ^ 6);
            chars[4] = (char) (chars[10] ^ 0x53);
            chars[6] = (char) (chars[5] ^ 6);
            chars[1] = (char) (chars[10] ^ 6);
            chars[12] = (char) (chars[5] ^ 0x3c);
            chars[9] = (char) (chars[5] ^ 0x14);
            chars[3] = (char) (chars[12] ^ 0x25);
            chars[11] = (char) (chars[12] ^ 0x2c);
            chars[8] = (char) (chars[11] ^ 0x26);
            chars[0] = (char) (chars[2] ^ 0x22);
            chars[7] = (char) (chars[4] ^ 0x45);
            chars[13] = (char) (chars[0] ^ 0x2a);
            // intern returns the pooled instance for this text, and the message is built only when
            // the check fails.
            String message = new String(chars).intern();
            throw new NullPointerException(message);
        }
        this.id = id;
        // Same pattern as the id check with a 16-character message; it runs only once id is known
        // to be non-null.
        if (targetClass == null) {
            char[] chars = new char[16];
            chars[7] = (char) (0xffff93b7 ^ 0xffff93d2);
            chars[12] = (char) (chars[7] ^ 0x31);
            chars[0] = (char) (chars[12] ^ 0x1a);
            chars[9] = (char) (chars[7] ^ 4);
            chars[14] = (char) (chars[0] ^ 0x3e);
            chars[5] = (char) (chars[0] ^ 0x3b);
            chars[3] = (char) (chars[9] ^ 0xd);
            chars[8] = (char) (chars[7] ^ 0x26);
            chars[6] = (char) (chars[12] ^ 0x27);
            chars[1] = (char) (chars[0] ^ 0x3b);
            chars[15] = (char) (chars[6] ^ 0x16);
            chars[2] = (char) (chars[8] ^ 0x2f);
            chars[13] = (char) (chars[14] ^ 9);
            chars[10] = (char) (chars[2] ^ 0x1f);
            chars[4] = (char) (chars[6] ^ 0x53);
            chars[11] = (char) (chars[7] ^ 0);
            String message = new String(chars).intern();
            throw new NullPointerException(message);
        }
        this.targetClass = targetClass;
        // Same pattern again, with an 18-character message.
        if (dynamicRange == null) {
            char[] chars = new char[18];
            chars[17] = (char) (0x3b45 ^ 0x3b22);
            chars[10] = (char) (chars[17] ^ 8);
            chars[11] = (char) (chars[10] ^ 1);
            chars[3] = (char) (chars[17] ^ 0xb);
            chars[4] = (char) (chars[17] ^ 0x47);
            chars[9] = (char) (chars[17] ^ 0xe);
            chars[7] = (char) (chars[10] ^ 0x1c);
            chars[13] = (char) (chars[3] ^ 3);
            chars[16] = (char) (chars[17] ^ 0xe);
            chars[1] = (char) (chars[10] ^ 0x1a);
            chars[15] = (char) (chars[11] ^ 8);
            chars[12] = (char) (chars[1] ^ 0x36);
            chars[2] = (char) (chars[15] ^ 0xa);
            chars[6] = (char) (chars[1] ^ 0x10);
            chars[0] = (char) (chars[6] ^ 0x2b);
            chars[14] = (char) (chars[12] ^ 0x2d);
            chars[8] = (char) (chars[6] ^ 0x16);
            chars[5] = (char) (chars[4] ^ 0x53);
            String message = new String(chars).intern();
            throw new NullPointerException(message);
        }
        this.dynamicRange = dynamicRange;
        // Last required argument; if this check passes, the four non-null invariants hold for the
        // life of the object.
        if (formatInfo == null) {
            char[] chars = new char[18];
            chars[14] = (char) (0xffff9607 ^ 0xffff9669);
            chars[15] = (char) (chars[14] ^ 8);
            chars[12] = (char) (chars[15] ^ 0x25);
            chars[13] = (char) (chars[14] ^ 1);
            chars[3] = (char) (chars[12] ^ 0x2f);
            chars[4] = (char) (chars[14] ^ 0x4e);
            chars[17] = (char) (chars[14] ^ 9);
            chars[5] = (char) (chars[13] ^ 0x1a);
            chars[9] = (char) (chars[5] ^ 0x14);
            chars[10] = (char) (chars[15] ^ 0x15);
            chars[6] = (char) (chars[3] ^ 0x1f);
            chars[11] = (char) (chars[12] ^ 0x26);
            chars[1] = (char) (chars[6] ^ 6);
            chars[16] = (char) (chars[5] ^ 0x1c);
            chars[8] = (char) (chars[10] ^ 0x30);
            chars[0] = (char) (chars[1] ^ 0x3b);
            chars[2] = (char) (chars[15] ^ 0xa);
            chars[7] = (char) (chars[11] ^ 0);
            String message = new String(chars).intern();
            throw new NullPointerException(message);
        }
        this.formatInfo = formatInfo;
        // Size is not checked: null is stored as is and treated as a valid, distinct value by
        // equals and hashCode.
        this.size = size;
    }

    /**
     * The getters override StreamEntry and return the stored fields unchanged; equals reads the
     * other object through these same getters.
     */
    @Override
    public SessionSettings getDynamicRange() {
        return this.dynamicRange;
    }

    @Override
    public Size getSize() {
        return this.size;
    }

    @Override
    public FormatInfo getFormatInfo() {
        return this.formatInfo;
    }

    /**
     * Because the other object is read only through getters, any StreamEntry implementation with
     * matching values compares equal to this one.
     */
    @Override
    public boolean equals(Object obj) {
        // The identity check skips the five field comparisons.
        if (obj == this) {
            return true;
        }
        // This also returns false for null, since instanceof is false for null.
        if (!(obj instanceof CameraEngine.StreamEntry)) {
            return false;
        }
        CameraEngine.StreamEntry other = (CameraEngine.StreamEntry) obj;
        // The four required fields are compared with equals and no null guard on this side, which
        // relies on the constructor's non-null rule. The && chain stops at the first mismatch, so
        // size is consulted only when all four match.
        if (this.id.equals(other.getId()) && this.targetClass.equals(other.getTargetClass()) && this.dynamicRange.equals(other.getDynamicRange()) && this.formatInfo.equals(other.getFormatInfo())) {
            Size size = this.size;
            // Size comparison is null-aware: two null sizes are equal, and a null against a
            // non-null is not. For example, if both are null the result is true; if this size is
            // 640x480 and the other's is null, the result is false.
            if (size == null) {
                if (other.getSize() == null) {
                    return true;
                }
            } else if (size.equals(other.getSize())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public Class<?> getTargetClass() {
        return this.targetClass;
    }

    /**
     * The hash starts with id's hash XOR 1000003 and multiplies by 1000003. It then XORs in
     * targetClass, dynamicRange and formatInfo in turn, multiplying by 1000003 after each, and
     * finally XORs in size's hash with no last multiply. int overflow wraps silently, which only
     * mixes the bits further.
     */
    @Override
    public int hashCode() {
        // Two equal StreamSpec instances always get the same hash, because equals and hashCode use
        // the same five fields and the same null rule for size.
        int hashCode = (((((((this.id.hashCode() ^ 1000003) * 1000003) ^ this.targetClass.hashCode()) * 1000003) ^ this.dynamicRange.hashCode()) * 1000003) ^ this.formatInfo.hashCode()) * 1000003;
        Size size = this.size;
        // A null size contributes 0, so a spec without a size hashes to exactly the four-field
        // value computed above.
        return hashCode ^ (size == null ? 0 : size.hashCode());
    }

    /**
     * Concatenates six interned constant pieces around the field values, in the order id,
     * targetClass, dynamicRange, formatInfo, size.
     */
    @Override
    public String toString() {
        // This follows the same derivation rule as the constructor messages: every slot is
        // computed from an earlier one, so the order of the lines is part of the result.
        char[] chars1 = new char[22];
        chars1[7] = (char) (0x3e10 ^ 0x3e59);
        chars1[11] = (char) (chars1[7] ^ 0x32);
        chars1[14] = (char) (chars1[7] ^ 0x2c);
        chars1[18] = (char) (chars1[11] ^ 0x1e);
        chars1[5] = (char) (chars1[14] ^ 0x16);
        chars1[21] = (char) (chars1[14] ^ 0x58);
        chars1[8] = (char) (chars1[5] ^ 0x1d);
        chars1[3] = (char) (chars1[11] ^ 0x38);
        chars1[20] = (char) (chars1[14] ^ 1);
        chars1[2] = (char) (chars1[14] ^ 0);
        chars1[15] = (char) (chars1[11] ^ 0x38);
        chars1[4] = (char) (chars1[18] ^ 4);
        chars1[0] = (char) (chars1[11] ^ 0x2e);
        chars1[13] = (char) (chars1[8] ^ 0x1d);
        chars1[19] = (char) (chars1[5] ^ 0x3a);
        chars1[16] = (char) (chars1[7] ^ 0x28);
        chars1[1] = (char) (chars1[5] ^ 0);
        chars1[9] = (char) (chars1[19] ^ 0x2f);
        chars1[12] = (char) (chars1[7] ^ 0x3c);
        chars1[17] = (char) (chars1[16] ^ 0x12);
        chars1[10] = (char) (chars1[13] ^ 0x1c);
        chars1[6] = (char) (chars1[13] ^ 0x16);
        String part1 = new String(chars1).intern();
        String id = this.id;
        char[] chars2 = new char[14];
        chars2[9] = (char) (0x7a1f ^ 0x7a4b);
        chars2[13] = (char) (chars2[9] ^ 0x69);
        chars2[6] = (char) (chars2[13] ^ 0x5c);
        chars2[11] = (char) (chars2[13] ^ 0x4d);
        chars2[0] = (char) (chars2[11] ^ 0x5c);
        chars2[5] = (char) (chars2[13] ^ 0x7e);
        chars2[2] = (char) (chars2[13] ^ 0x48);
        chars2[4] = (char) (chars2[5] ^ 0x26);
        chars2[1] = (char) (chars2[11] ^ 0x50);
        chars2[7] = (char) (chars2[1] ^ 0x53);
        chars2[10] = (char) (chars2[5] ^ 0x3a);
        chars2[12] = (char) (chars2[7] ^ 0x16);
        chars2[8] = (char) (chars2[9] ^ 0x31);
        chars2[3] = (char) (chars2[2] ^ 6);
        String part2 = new String(chars2).intern();
        // For a Class, String.valueOf uses Class.toString, which prefixes the name with class or
        // interface.
        String targetClassText = String.valueOf(targetClass);
        char[] chars3 = new char[16];
        chars3[12] = (char) (0xffffcb98 ^ 0xffffcbfe);
        chars3[1] = (char) (chars3[12] ^ 0x46);
        chars3[10] = (char) (chars3[1] ^ 0x4f);
        chars3[9] = (char) (chars3[1] ^ 0x63);
        chars3[5] = (char) (chars3[9] ^ 0x30);
        chars3[0] = (char) (chars3[5] ^ 0x5f);
        chars3[3] = (char) (chars3[9] ^ 0x26);
        chars3[2] = (char) (chars3[9] ^ 0x30);
        chars3[7] = (char) (chars3[3] ^ 0xa);
        chars3[13] = (char) (chars3[1] ^ 0x49);
        chars3[8] = (char) (chars3[10] ^ 1);
        chars3[4] = (char) (chars3[10] ^ 0x1c);
        chars3[15] = (char) (chars3[9] ^ 0x7e);
        chars3[6] = (char) (chars3[9] ^ 0x2a);
        chars3[11] = (char) (chars3[3] ^ 0xb);
        chars3[14] = (char) (chars3[7] ^ 8);
        String part3 = new String(chars3).intern();
        String dynamicRangeText = String.valueOf(dynamicRange);
        char[] chars4 = new char[16];
        chars4[12] = (char) (0xffffb01f ^ 0xffffb079);
        chars4[3] = (char) (chars4[12] ^ 0x15);
        chars4[9] = (char) (chars4[3] ^ 0x30);
        chars4[14] = (char) (chars4[12] ^ 1);
        chars4[8] = (char) (chars4[9] ^ 0x26);
        chars4[4] = (char) (chars4[8] ^ 0);
        chars4[1] = (char) (chars4[3] ^ 0x53);
        chars4[7] = (char) (chars4[4] ^ 0x16);
        chars4[11] = (char) (chars4[7] ^ 0x1d);
        chars4[13] = (char) (chars4[12] ^ 0xf);
        chars4[6] = (char) (chars4[9] ^ 0x22);
        chars4[10] = (char) (chars4[14] ^ 8);
        chars4[15] = (char) (chars4[9] ^ 0x7e);
        chars4[5] = (char) (chars4[4] ^ 0x26);
        chars4[0] = (char) (chars4[4] ^ 0x49);
        chars4[2] = (char) (chars4[14] ^ 0x12);
        String part4 = new String(chars4).intern();
        String formatInfoText = String.valueOf(formatInfo);
        char[] chars5 = new char[20];
        chars5[4] = (char) (0xffffd9f0 ^ 0xffffd982);
        chars5[10] = (char) (chars5[4] ^ 0x17);
        chars5[5] = (char) (chars5[10] ^ 3);
        chars5[9] = (char) (chars5[10] ^ 0x37);
        chars5[13] = (char) (chars5[4] ^ 0x1e);
        chars5[6] = (char) (chars5[5] ^ 7);
        chars5[16] = (char) (chars5[4] ^ 0x1b);
        chars5[15] = (char) (chars5[16] ^ 0x1d);
        chars5[0] = (char) (chars5[9] ^ 0x7e);
        chars5[3] = (char) (chars5[10] ^ 0x10);
        chars5[14] = (char) (chars5[6] ^ 0x14);
        chars5[19] = (char) (chars5[4] ^ 0x4f);
        chars5[1] = (char) (chars5[15] ^ 0x54);
        chars5[18] = (char) (chars5[14] ^ 0x1b);
        chars5[11] = (char) (chars5[16] ^ 0x1a);
        chars5[8] = (char) (chars5[0] ^ 0x49);
        chars5[17] = (char) (chars5[10] ^ 0xa);
        chars5[2] = (char) (chars5[10] ^ 0x16);
        chars5[7] = (char) (chars5[16] ^ 0xa);
        chars5[12] = (char) (chars5[7] ^ 0xc);
        String part5 = new String(chars5).intern();
        // String.valueOf yields the text null when no size was given, instead of throwing.
        String sizeText = String.valueOf(size);
        // A one-character closing piece appended after the size text.
        char[] chars6 = {(char) (0xffff8e92 ^ 0xffff8eef)};
        // No field is dereferenced here, so toString does not throw when size is null.
        return part1 + id + part2 + targetClassText + part3 + dynamicRangeText + part4 + formatInfoText + part5 + sizeText
                + new String(chars6).intern();
    }
}
