/*
 * Holds a fixed copy of every value a SnapshotData exposes, and supplies the equality, hashing and
 * text rendering that this type delegates to. The constructor reads each getter of a source
 * snapshot once into final fields, so the instance cannot change afterward and freeze simply
 * returns it. equals, hashCode and toString forward to the public static isSame, hashOf and
 * describe, which accept any SnapshotData rather than only this class. isSame and hashOf read the
 * same eleven getters, so two snapshots that isSame accepts also get the same hash.
 */
package app.data3;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.games_v2.zzah;

public final class ImmutableSnapshot implements SnapshotData {

    /**
     * Stored as the raw int; describe passes it through zzah.zza before printing instead of
     * showing the number.
     */
    public final int state;
    public final String name;
    public final String description;
    /**
     * describe prints this value only when incremental is true; otherwise the shared fallback text
     * takes its place.
     */
    public final long timestamp;
    public final long count;
    public final long duration;
    public final String imageUrl;
    public final String iconUrl;
    public final String thumbnailUrl;
    /**
     * In describe this flag decides whether timestamp, name, count and description are printed or
     * replaced by the same fallback text; equality and hashing still compare all four values
     * either way.
     */
    public final boolean incremental;
    /**
     * describe accepts only -1, 0, 1, 2, 3 and 4 here; any other value makes toString throw
     * IllegalArgumentException, while equals and hashCode still work.
     */
    public final int type;
    /**
     * Copied and returned by getUrl, but isSame, hashOf and describe never read it, so it takes no
     * part in equality, hashing or the printed text.
     */
    public final String url;

    /**
     * Calls each getter on the source exactly once, so the source must be non-null or the first
     * call throws NullPointerException; string fields keep the references the getters returned,
     * which cannot change because String is immutable.
     */
    public ImmutableSnapshot(SnapshotData snapshot) {
        state = snapshot.getState();
        type = snapshot.getType();
        incremental = snapshot.isIncremental();
        timestamp = snapshot.getTimestamp();
        name = snapshot.getName();
        count = snapshot.getCount();
        description = snapshot.getDescription();
        url = snapshot.getUrl();
        duration = snapshot.getDuration();
        imageUrl = snapshot.getImageUrl();
        iconUrl = snapshot.getIconUrl();
        thumbnailUrl = snapshot.getThumbnailUrl();
    }

    @Override
    public final boolean equals(Object other) {
        return isSame(this, other);
    }

    @Override
    public final int hashCode() {
        return hashOf(this);
    }

    @Override
    public final String toString() {
        return describe(this);
    }

    @Override
    public final Object freeze() {
        return this;
    }

    @Override
    public final long getCount() {
        return this.count;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final long getDuration() {
        return this.duration;
    }

    @Override
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    @Override
    public final boolean isIncremental() {
        return this.incremental;
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    /**
     * Boxes the eleven values in a fixed order and hashes the array with Objects.hashCode, which
     * combines the element hashes by position, so the order must stay put or stored hash-based
     * lookups change. Null strings are allowed. Example: two snapshots identical except that
     * incremental is false in one and true in the other differ in the third element, whose Boolean
     * hash is 1237 versus 1231, so the results differ.
     */
    public static int hashOf(SnapshotData snapshot) {
        // The order differs from isSame only in placing thumbnail URL before icon URL; that
        // affects the hash value but not which snapshots count as equal.
        Object[] fields = new Object[]{snapshot.getState(), snapshot.getType(), snapshot.isIncremental(), snapshot.getTimestamp(), snapshot.getName(), snapshot.getCount(), snapshot.getDescription(), snapshot.getDuration(), snapshot.getImageUrl(), snapshot.getThumbnailUrl(), snapshot.getIconUrl()};
        return Objects.hashCode(fields);
    }

    /**
     * Builds a ToStringHelper over the snapshot and appends labelled entries in a fixed order:
     * state, type, the four incremental-gated values, duration, then image, thumbnail and icon
     * URLs. Every label and the fallback text are assembled at run time from char arrays rather
     * than written as literals, so the printed keys can be changed only by editing those arrays.
     */
    public static String describe(SnapshotData snapshot) {
        Objects.ToStringHelper spec = Objects.toStringHelper(snapshot);
        // The state is shown as the text zzah.zza returns for it, not as the int itself.
        String stateName = zzah.zza(snapshot.getState());
        // In each of these label arrays, one slot is set from two constants and every other slot
        // is derived from an already-set slot by XOR. The assignments may come in any index order
        // but must cover every index before new String runs; a skipped slot would stay as char
        // zero inside the label. Changing one constant also shifts every character derived from
        // it.
        char[] stateKey = new char[8];
        stateKey[3] = (char) (0x5b87 ^ 0x5be2);
        stateKey[5] = (char) (stateKey[3] ^ 0x15);
        stateKey[7] = (char) (stateKey[3] ^ 0xb);
        stateKey[6] = (char) (stateKey[3] ^ 4);
        stateKey[4] = (char) (stateKey[7] ^ 0x3d);
        stateKey[2] = (char) (stateKey[3] ^ 8);
        stateKey[1] = (char) (stateKey[5] ^ 0x19);
        stateKey[0] = (char) (stateKey[6] ^ 0x35);
        // intern returns the pooled instance for the label, so repeated calls reuse one string per
        // key rather than keeping a new copy.
        spec = spec.add(new String(stateKey).intern(), stateName);

        // Picks a display name for each supported type value; the chosen name becomes the value of
        // the second entry.
        int type = snapshot.getType();
        String typeName;
        switch (type) {
            case -1: {
                char[] typeChars = new char[7];
                typeChars[0] = (char) (0x3726 ^ 0x3773);
                typeChars[5] = (char) (typeChars[0] ^ 2);
                typeChars[2] = (char) (typeChars[5] ^ 0x1c);
                typeChars[1] = (char) (typeChars[5] ^ 0x19);
                typeChars[4] = (char) (typeChars[5] ^ 0x18);
                typeChars[3] = (char) (typeChars[1] ^ 0);
                typeChars[6] = (char) (typeChars[0] ^ 0x1b);
                typeName = new String(typeChars).intern();
                break;
            }
            case 0: {
                char[] typeChars = new char[6];
                typeChars[5] = (char) (0x40c0 ^ 0x4083);
                typeChars[3] = (char) (typeChars[5] ^ 0xf);
                typeChars[0] = (char) (typeChars[3] ^ 0x1c);
                typeChars[1] = (char) (typeChars[0] ^ 5);
                typeChars[2] = (char) (typeChars[1] ^ 0x17);
                typeChars[4] = (char) (typeChars[3] ^ 5);
                typeName = new String(typeChars).intern();
                break;
            }
            case 1: {
                char[] typeChars = new char[6];
                typeChars[2] = (char) (0x6224 ^ 0x6267);
                typeChars[3] = (char) (typeChars[2] ^ 0xa);
                typeChars[4] = (char) (typeChars[2] ^ 2);
                typeChars[1] = (char) (typeChars[2] ^ 0xc);
                typeChars[0] = (char) (typeChars[2] ^ 0x10);
                typeChars[5] = (char) (typeChars[4] ^ 0xd);
                typeName = new String(typeChars).intern();
                break;
            }
            // Types 2 and 4 share the same label.
            case 2:
            case 4: {
                char[] typeChars = new char[9];
                typeChars[2] = (char) (0xffff84c0 ^ 0xffff8483);
                typeChars[7] = (char) (typeChars[2] ^ 0x72);
                typeChars[5] = (char) (typeChars[2] ^ 0xf);
                typeChars[4] = (char) (typeChars[7] ^ 0x70);
                typeChars[1] = (char) (typeChars[7] ^ 0x7e);
                typeChars[0] = (char) (typeChars[1] ^ 0x1c);
                typeChars[3] = (char) (typeChars[2] ^ 0xa);
                typeChars[8] = (char) (typeChars[2] ^ 0x13);
                typeChars[6] = (char) (typeChars[3] ^ 0x16);
                typeName = new String(typeChars).intern();
                break;
            }
            case 3: {
                char[] typeChars = new char[7];
                typeChars[2] = (char) (0x6a7a ^ 0x6a33);
                typeChars[3] = (char) (typeChars[2] ^ 0xc);
                typeChars[1] = (char) (typeChars[2] ^ 0x1b);
                typeChars[0] = (char) (typeChars[2] ^ 0xf);
                typeChars[6] = (char) (typeChars[2] ^ 0x1a);
                typeChars[4] = (char) (typeChars[1] ^ 0x1c);
                typeChars[5] = (char) (typeChars[4] ^ 0xa);
                typeName = new String(typeChars).intern();
                break;
            }
            // Reached for any type other than -1 through 4. It builds a message prefix, appends
            // the number and throws, so no type entry or any later entry is added. Example: type 5
            // gives an IllegalArgumentException whose message ends in 5.
            default: {
                char[] message = new char[32];
                message[12] = (char) (0x1481 ^ 0x14e4);
                message[21] = (char) (message[12] ^ 0xa);
                message[14] = (char) (message[12] ^ 7);
                message[1] = (char) (message[12] ^ 0xb);
                message[11] = (char) (message[12] ^ 1);
                message[2] = (char) (message[11] ^ 0xf);
                message[3] = (char) (message[14] ^ 0xc);
                message[23] = (char) (message[14] ^ 0xe);
                message[0] = (char) (message[2] ^ 0x3e);
                message[7] = (char) (message[2] ^ 0x4b);
                message[24] = (char) (message[21] ^ 0xa);
                message[19] = (char) (message[11] ^ 0x44);
                message[30] = (char) (message[0] ^ 0x6f);
                message[16] = (char) (message[7] ^ 0x41);
                message[13] = (char) (message[2] ^ 0x19);
                message[10] = (char) (message[0] ^ 0x34);
                message[5] = (char) (message[19] ^ 0x57);
                message[9] = (char) (message[21] ^ 0xa);
                message[17] = (char) (message[5] ^ 5);
                message[20] = (char) (message[1] ^ 0xd);
                message[31] = (char) (message[0] ^ 0x75);
                message[28] = (char) (message[0] ^ 0x3a);
                message[22] = (char) (message[16] ^ 0xd);
                message[25] = (char) (message[31] ^ 0x43);
                message[4] = (char) (message[17] ^ 0x1d);
                message[8] = (char) (message[5] ^ 0x1b);
                message[26] = (char) (message[21] ^ 0x1b);
                message[15] = (char) (message[28] ^ 0);
                message[18] = (char) (message[7] ^ 0x44);
                message[29] = (char) (message[9] ^ 0xb);
                message[6] = (char) (message[7] ^ 0x4e);
                message[27] = (char) (message[0] ^ 0x3c);
                typeName = new String(message).intern()
                        + type;
                throw new IllegalArgumentException(typeName);
            }
        }

        // Added right after the state entry, so the type always appears second in the output.
        char[] typeKey = new char[10];
        typeKey[9] = (char) (0xffff9257 ^ 0xffff9239);
        typeKey[0] = (char) (typeKey[9] ^ 0x2d);
        typeKey[2] = (char) (typeKey[9] ^ 2);
        typeKey[8] = (char) (typeKey[0] ^ 0x2c);
        typeKey[7] = (char) (typeKey[9] ^ 7);
        typeKey[3] = (char) (typeKey[2] ^ 0);
        typeKey[5] = (char) (typeKey[3] ^ 0xf);
        typeKey[4] = (char) (typeKey[3] ^ 9);
        typeKey[6] = (char) (typeKey[3] ^ 0x18);
        typeKey[1] = (char) (typeKey[2] ^ 3);
        spec = spec.add(new String(typeKey).intern(),
                typeName);

        boolean incremental = snapshot.isIncremental();
        // Built once and reused for up to four entries: timestamp, name, count and description
        // when the snapshot is not incremental.
        char[] fallbackChars = new char[4];
        fallbackChars[1] = (char) (0xfffffb9a ^ 0xfffffbf5);
        fallbackChars[2] = (char) (fallbackChars[1] ^ 1);
        fallbackChars[0] = (char) (fallbackChars[2] ^ 0);
        fallbackChars[3] = (char) (fallbackChars[0] ^ 0xb);
        String fallback = new String(fallbackChars).intern();

        // The value is a boxed Long only for incremental snapshots and the fallback string
        // otherwise, so this entry's value type depends on the flag.
        Object changeToken = incremental
                ? Long.valueOf(snapshot.getTimestamp())
                : fallback;

        char[] timestampKey = new char[14];
        timestampKey[4] = (char) (0xffffb7ae ^ 0xffffb7c2);
        timestampKey[12] = (char) (timestampKey[4] ^ 0x1e);
        timestampKey[11] = (char) (timestampKey[4] ^ 3);
        timestampKey[2] = (char) (timestampKey[11] ^ 0x18);
        timestampKey[13] = (char) (timestampKey[12] ^ 0x17);
        timestampKey[0] = (char) (timestampKey[12] ^ 0x20);
        timestampKey[10] = (char) (timestampKey[4] ^ 0xf);
        timestampKey[3] = (char) (timestampKey[10] ^ 0x33);
        timestampKey[9] = (char) (timestampKey[3] ^ 3);
        timestampKey[7] = (char) (timestampKey[9] ^ 0x36);
        timestampKey[8] = (char) (timestampKey[12] ^ 0);
        timestampKey[5] = (char) (timestampKey[9] ^ 0x32);
        timestampKey[6] = (char) (timestampKey[11] ^ 0x16);
        timestampKey[1] = (char) (timestampKey[5] ^ 0);
        spec = spec.add(new String(timestampKey).intern(),
                        changeToken);

        // isIncremental is called again here rather than reusing the local above; the name is read
        // only when it returns true, so a non-incremental snapshot prints the fallback even if it
        // has a name.
        String canonicalName = snapshot.isIncremental()
                ? snapshot.getName()
                : fallback;

        char[] nameKey = new char[18];
        nameKey[4] = (char) (0x3595 ^ 0x35f9);
        nameKey[9] = (char) (nameKey[4] ^ 0xd);
        nameKey[7] = (char) (nameKey[4] ^ 0x3c);
        nameKey[0] = (char) (nameKey[7] ^ 0x14);
        nameKey[16] = (char) (nameKey[7] ^ 0x22);
        nameKey[1] = (char) (nameKey[4] ^ 5);
        nameKey[14] = (char) (nameKey[9] ^ 2);
        nameKey[6] = (char) (nameKey[14] ^ 0x1a);
        nameKey[11] = (char) (nameKey[7] ^ 0x35);
        nameKey[8] = (char) (nameKey[14] ^ 0xf);
        nameKey[13] = (char) (nameKey[7] ^ 3);
        nameKey[3] = (char) (nameKey[6] ^ 9);
        nameKey[10] = (char) (nameKey[14] ^ 0x1a);
        nameKey[15] = (char) (nameKey[11] ^ 0xa);
        nameKey[5] = (char) (nameKey[14] ^ 2);
        nameKey[12] = (char) (nameKey[4] ^ 0x1e);
        nameKey[2] = (char) (nameKey[7] ^ 0x23);
        nameKey[17] = (char) (nameKey[10] ^ 0x1c);
        spec = spec.add(new String(nameKey).intern(),
                        canonicalName);

        // Same gating as the timestamp entry: the count is boxed only when incremental, otherwise
        // the fallback string is used.
        Object countToken = snapshot.isIncremental()
                ? Long.valueOf(snapshot.getCount())
                : fallback;

        char[] countKey = new char[10];
        countKey[4] = (char) (0xffffecba ^ 0xffffecdf);
        countKey[6] = (char) (countKey[4] ^ 0x37);
        countKey[5] = (char) (countKey[4] ^ 0x17);
        countKey[2] = (char) (countKey[6] ^ 0x33);
        countKey[1] = (char) (countKey[2] ^ 0xd);
        countKey[9] = (char) (countKey[5] ^ 0x19);
        countKey[7] = (char) (countKey[2] ^ 0);
        countKey[8] = (char) (countKey[7] ^ 0xf);
        countKey[0] = (char) (countKey[4] ^ 0x35);
        countKey[3] = (char) (countKey[4] ^ 0x1c);
        spec = spec.add(new String(countKey).intern(),
                        countToken);

        // Description follows the same rule, so for a non-incremental snapshot all four gated
        // entries show the same fallback text.
        String description = snapshot.isIncremental()
                ? snapshot.getDescription()
                : fallback;

        char[] descriptionKey = new char[17];
        descriptionKey[9] = (char) (3 ^ 0x62);
        descriptionKey[13] = (char) (descriptionKey[9] ^ 0x33);
        descriptionKey[5] = (char) (descriptionKey[13] ^ 0x33);
        descriptionKey[1] = (char) (descriptionKey[5] ^ 8);
        descriptionKey[12] = (char) (descriptionKey[1] ^ 0x1b);
        descriptionKey[10] = (char) (descriptionKey[9] ^ 0x18);
        descriptionKey[4] = (char) (descriptionKey[1] ^ 5);
        descriptionKey[14] = (char) (descriptionKey[13] ^ 0x33);
        descriptionKey[2] = (char) (descriptionKey[10] ^ 0xa);
        descriptionKey[11] = (char) (descriptionKey[12] ^ 0x17);
        descriptionKey[15] = (char) (descriptionKey[11] ^ 0xb);
        descriptionKey[3] = (char) (descriptionKey[11] ^ 0x15);
        descriptionKey[8] = (char) (descriptionKey[11] ^ 9);
        descriptionKey[7] = (char) (descriptionKey[15] ^ 0x3e);
        descriptionKey[6] = (char) (descriptionKey[3] ^ 9);
        descriptionKey[16] = (char) (descriptionKey[4] ^ 7);
        descriptionKey[0] = (char) (descriptionKey[10] ^ 0x3d);
        spec = spec.add(new String(descriptionKey).intern(),
                        description);

        // Unlike the four values above, duration is always printed, boxed to Long, whatever the
        // incremental flag says.
        Long duration = snapshot.getDuration();
        char[] durationKey = new char[9];
        durationKey[7] = (char) (0x45e3 ^ 0x4586);
        durationKey[2] = (char) (durationKey[7] ^ 8);
        durationKey[3] = (char) (durationKey[2] ^ 0x3e);
        durationKey[5] = (char) (durationKey[2] ^ 2);
        durationKey[1] = (char) (durationKey[3] ^ 0x26);
        durationKey[4] = (char) (durationKey[2] ^ 0xe);
        durationKey[0] = (char) (durationKey[7] ^ 0x2b);
        durationKey[6] = (char) (durationKey[7] ^ 0x17);
        durationKey[8] = (char) (durationKey[5] ^ 0x1c);
        spec = spec.add(new String(durationKey).intern(),
                duration);

        // The image, thumbnail and icon URLs are added as returned by the getters, with no
        // incremental check.
        char[] imageUrlKey = new char[16];
        imageUrlKey[13] = (char) (0xffffcedc ^ 0xffffceb7);
        imageUrlKey[12] = (char) (imageUrlKey[13] ^ 4);
        imageUrlKey[2] = (char) (imageUrlKey[12] ^ 0x1f);
        imageUrlKey[8] = (char) (imageUrlKey[2] ^ 0x15);
        imageUrlKey[1] = (char) (imageUrlKey[13] ^ 4);
        imageUrlKey[5] = (char) (imageUrlKey[13] ^ 0xc);
        imageUrlKey[6] = (char) (imageUrlKey[8] ^ 0);
        imageUrlKey[9] = (char) (imageUrlKey[12] ^ 0x17);
        imageUrlKey[14] = (char) (imageUrlKey[6] ^ 0);
        imageUrlKey[10] = (char) (imageUrlKey[5] ^ 0x13);
        imageUrlKey[15] = (char) (imageUrlKey[14] ^ 0xb);
        imageUrlKey[11] = (char) (imageUrlKey[12] ^ 0x3b);
        imageUrlKey[0] = (char) (imageUrlKey[1] ^ 0x3b);
        imageUrlKey[3] = (char) (imageUrlKey[10] ^ 0x24);
        imageUrlKey[7] = (char) (imageUrlKey[15] ^ 0x20);
        imageUrlKey[4] = (char) (imageUrlKey[0] ^ 0x35);
        spec = spec.add(new String(imageUrlKey).intern(),
                        snapshot.getImageUrl());

        char[] thumbnailUrlKey = new char[19];
        thumbnailUrlKey[13] = (char) (0xffffe375 ^ 0xffffe301);
        thumbnailUrlKey[7] = (char) (thumbnailUrlKey[13] ^ 0x15);
        thumbnailUrlKey[15] = (char) (thumbnailUrlKey[13] ^ 0x1b);
        thumbnailUrlKey[12] = (char) (thumbnailUrlKey[13] ^ 0xc);
        thumbnailUrlKey[3] = (char) (thumbnailUrlKey[7] ^ 5);
        thumbnailUrlKey[10] = (char) (thumbnailUrlKey[13] ^ 0x3a);
        thumbnailUrlKey[11] = (char) (thumbnailUrlKey[13] ^ 0x11);
        thumbnailUrlKey[1] = (char) (thumbnailUrlKey[13] ^ 0x1d);
        thumbnailUrlKey[2] = (char) (thumbnailUrlKey[7] ^ 0xf);
        thumbnailUrlKey[0] = (char) (thumbnailUrlKey[11] ^ 0x32);
        thumbnailUrlKey[16] = (char) (thumbnailUrlKey[1] ^ 2);
        thumbnailUrlKey[5] = (char) (thumbnailUrlKey[15] ^ 0x18);
        thumbnailUrlKey[4] = (char) (thumbnailUrlKey[1] ^ 6);
        thumbnailUrlKey[14] = (char) (thumbnailUrlKey[2] ^ 0x3a);
        thumbnailUrlKey[9] = (char) (thumbnailUrlKey[3] ^ 1);
        thumbnailUrlKey[17] = (char) (thumbnailUrlKey[2] ^ 0xb);
        thumbnailUrlKey[8] = (char) (thumbnailUrlKey[2] ^ 9);
        thumbnailUrlKey[18] = (char) (thumbnailUrlKey[9] ^ 0xb);
        thumbnailUrlKey[6] = (char) (thumbnailUrlKey[10] ^ 0x1e);
        spec = spec.add(new String(thumbnailUrlKey).intern(),
                        snapshot.getThumbnailUrl());

        char[] iconUrlKey = new char[19];
        iconUrlKey[12] = (char) (0xffffda18 ^ 0xffffda7d);
        iconUrlKey[7] = (char) (iconUrlKey[12] ^ 4);
        iconUrlKey[8] = (char) (iconUrlKey[7] ^ 6);
        iconUrlKey[9] = (char) (iconUrlKey[12] ^ 0);
        iconUrlKey[0] = (char) (iconUrlKey[7] ^ 0x36);
        iconUrlKey[18] = (char) (iconUrlKey[0] ^ 0x39);
        iconUrlKey[15] = (char) (iconUrlKey[9] ^ 0xa);
        iconUrlKey[3] = (char) (iconUrlKey[18] ^ 0xa);
        iconUrlKey[11] = (char) (iconUrlKey[12] ^ 0x17);
        iconUrlKey[16] = (char) (iconUrlKey[18] ^ 5);
        iconUrlKey[14] = (char) (iconUrlKey[8] ^ 0x33);
        iconUrlKey[1] = (char) (iconUrlKey[18] ^ 7);
        iconUrlKey[13] = (char) (iconUrlKey[1] ^ 0x1f);
        iconUrlKey[2] = (char) (iconUrlKey[14] ^ 0x3a);
        iconUrlKey[10] = (char) (iconUrlKey[7] ^ 0x31);
        iconUrlKey[6] = (char) (iconUrlKey[10] ^ 0);
        iconUrlKey[4] = (char) (iconUrlKey[6] ^ 0x3f);
        iconUrlKey[17] = (char) (iconUrlKey[15] ^ 0xa);
        iconUrlKey[5] = (char) (iconUrlKey[1] ^ 0x1e);
        // The icon URL is the last entry; converting the helper to a string produces the complete
        // text describe returns.
        return spec.add(new String(iconUrlKey).intern(),
                        snapshot.getIconUrl()).toString();
    }

    /**
     * Checks the type first, so a null or non-SnapshotData argument gives false before anything is
     * dereferenced; the first argument must be non-null, since its getters are called once the
     * checks pass. The eleven values are compared with Objects.equal, which is true when both are
     * identical or the first is non-null and equals the second, so null strings match only null.
     * The chain of && stops at the first mismatch, and later getters on either side are then not
     * called.
     */
    public static boolean isSame(SnapshotData snapshot, Object other) {
        if (!(other instanceof SnapshotData)) {
            return false;
        }

        // Skips the eleven getter comparisons when both references are the same object.
        if (snapshot == other) {
            return true;
        }

        // Primitive results are autoboxed before comparison, and Objects.equal falls back to
        // equals rather than identity. Example: two timestamps of 1000000 boxed separately are
        // distinct Long objects outside the small cached range, yet they compare equal, so the
        // match does not depend on boxing.
        SnapshotData freezable = (SnapshotData) other;
        return Objects.equal(
                freezable.getState(), snapshot.getState())
                && Objects.equal(
                freezable.getType(), snapshot.getType())
                && Objects.equal(
                freezable.isIncremental(), snapshot.isIncremental())
                && Objects.equal(
                freezable.getTimestamp(), snapshot.getTimestamp())
                && Objects.equal(
                freezable.getName(), snapshot.getName())
                && Objects.equal(
                freezable.getCount(), snapshot.getCount())
                && Objects.equal(
                freezable.getDescription(), snapshot.getDescription())
                && Objects.equal(
                freezable.getDuration(), snapshot.getDuration())
                && Objects.equal(
                freezable.getImageUrl(), snapshot.getImageUrl())
                && Objects.equal(
                freezable.getThumbnailUrl(), snapshot.getThumbnailUrl())
                && Objects.equal(
                freezable.getIconUrl(), snapshot.getIconUrl());
    }
}
