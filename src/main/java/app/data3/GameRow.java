/*
 * Reads one game's fields from a DataHolder row, and each getter rebuilds its column name before
 * reading it. A getter first fills a char array by XOR: one element comes from two constants, and
 * every other element comes from one already set. It then interns the resulting String and passes
 * it to an inherited accessor such as getString, getLong, getInteger or hasNull. The three timestamp
 * getters return -1 when their column is null. Equality, hashing and description go to static
 * helpers on ImmutableSnapshot, which freeze() also builds from this row.
 */
package app.data3;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.data.DataBufferRef;

/**
 * A view over one row of a DataHolder; freeze() returns an immutable copy.
 * Column names are assembled from encoded characters at runtime.
 */
public final class GameRow extends DataBufferRef implements ConsentAuditLog {
    /**
     * Constructs a Row from a DataHolder and position.
     */
    public GameRow(DataHolder dataHolder, int i) {
        // The holder and row index go unchanged to BaseDataRow, and every getter below reads
        // through that pair, so the index must point at a row the holder contains.
        super(dataHolder, i);
    }

    /**
     * Returns the developer column as a String, passing the inherited getString result through
     * without any null check here.
     */
    @Override
    public final String getDeveloperName() {
        char[] cArr = new char[16];
        cArr[12] = (char) (0x1be9 ^ 0x1bb6);
        cArr[1] = (char) (cArr[12] ^ 0x33);
        cArr[0] = (char) (cArr[12] ^ 0x2f);
        cArr[8] = (char) (cArr[0] ^ 0x13);
        cArr[2] = (char) (cArr[12] ^ 0x3e);
        cArr[14] = (char) (cArr[2] ^ 0);
        cArr[9] = (char) (cArr[14] ^ 0xe);
        cArr[13] = (char) (cArr[9] ^ 0x1b);
        cArr[3] = (char) (cArr[0] ^ 9);
        cArr[7] = (char) (cArr[3] ^ 0xa);
        cArr[15] = (char) (cArr[7] ^ 0x14);
        cArr[4] = (char) (cArr[2] ^ 4);
        cArr[6] = (char) (cArr[15] ^ 0x38);
        cArr[10] = (char) (cArr[14] ^ 0x13);
        cArr[11] = (char) (cArr[13] ^ 0x11);
        cArr[5] = (char) (cArr[7] ^ 1);
        // intern() returns the canonical instance of the assembled name, so repeated calls on any
        // row look up an equal, shared String object.
        return getString(new String(cArr).intern());
    }

    /**
     * The long column is read only after hasNull reports a value, so a null cell returns -1 and
     * never reaches getLong.
     */
    @Override
    public final long getLastPlayedTimestamp() {
        char[] cArr = new char[11];
        cArr[9] = (char) (0x4984 ^ 0x49ea);
        cArr[10] = (char) (cArr[9] ^ 5);
        cArr[5] = (char) (cArr[10] ^ 0x19);
        cArr[8] = (char) (cArr[5] ^ 0x13);
        cArr[6] = (char) (cArr[5] ^ 0x2d);
        cArr[1] = (char) (cArr[5] ^ 0x1e);
        cArr[4] = (char) (cArr[5] ^ 0x17);
        cArr[2] = (char) (cArr[5] ^ 0x13);
        cArr[0] = (char) (cArr[8] ^ 0x11);
        cArr[7] = (char) (cArr[4] ^ 0x17);
        cArr[3] = (char) (cArr[2] ^ 0x18);
        String intern = new String(cArr).intern();
        // The same interned name serves both the null test and the read, so the two always refer
        // to the same column.
        if (hasNull(intern)) {
            return -1;
        }
        return getLong(intern);
    }

    /**
     * Returns the column as an int straight from getInteger, with no null check, unlike the long
     * getters.
     */
    @Override
    public final int getAchievementCount() {
        // Slot 6 is seeded first because slots 5 and 7 derive from it, and slot 0 is filled before
        // slot 1, which reads it.
        char[] cArr = new char[8];
        cArr[6] = (char) (0x1a0a ^ 0x1a6b);
        cArr[5] = (char) (cArr[6] ^ 0x11);
        cArr[7] = (char) (cArr[6] ^ 0xf);
        cArr[4] = (char) (cArr[5] ^ 3);
        cArr[3] = (char) (cArr[7] ^ 0xb);
        cArr[2] = (char) (cArr[5] ^ 0x1d);
        cArr[0] = (char) (cArr[6] ^ 0x15);
        cArr[1] = (char) (cArr[0] ^ 0x1d);
        return getInteger(new String(cArr).intern());
    }

    /**
     * Equality is left to ImmutableSnapshot.isSame with this row as the first argument, so the
     * rule for comparing rows with snapshots or other objects lives there.
     */
    @Override
    public final boolean equals(Object obj) {
        return ImmutableSnapshot.isSame(this, obj);
    }

    /**
     * Follows the same pattern as getLastPlayedTimestamp: -1 when the column is null, otherwise
     * the stored long.
     */
    @Override
    public final long getMinimumTimestamp() {
        char[] cArr = new char[16];
        cArr[1] = (char) (0x978 ^ 0x914);
        cArr[9] = (char) (cArr[1] ^ 0x1b);
        cArr[14] = (char) (cArr[9] ^ 5);
        cArr[11] = (char) (cArr[1] ^ 0x1f);
        cArr[12] = (char) (cArr[11] ^ 0x10);
        cArr[13] = (char) (cArr[12] ^ 0xc);
        cArr[10] = (char) (cArr[13] ^ 0x30);
        cArr[5] = (char) (cArr[12] ^ 0x11);
        cArr[7] = (char) (cArr[1] ^ 0x1e);
        cArr[0] = (char) (cArr[13] ^ 0x1f);
        cArr[3] = (char) (cArr[12] ^ 0x1a);
        cArr[15] = (char) (cArr[7] ^ 0x17);
        cArr[2] = (char) (cArr[13] ^ 0xe);
        cArr[4] = (char) (cArr[15] ^ 0);
        cArr[8] = (char) (cArr[4] ^ 4);
        cArr[6] = (char) (cArr[4] ^ 0x3a);
        String intern = new String(cArr).intern();
        if (hasNull(intern)) {
            return -1;
        }
        return getLong(intern);
    }

    /**
     * Each call builds a new ImmutableSnapshot from this row, so two calls yield two separate
     * objects.
     */
    @Override
    public final Object freeze() {
        return new ImmutableSnapshot(this);
    }

    /**
     * The seed XORs two ints that share the 0xffff prefix, so the high bits cancel and the (char)
     * cast drops nothing.
     */
    @Override
    public final String getDisplayName() {
        char[] cArr = new char[19];
        cArr[1] = (char) (0xffff91d1 ^ 0xffff91bd);
        cArr[6] = (char) (cArr[1] ^ 0x33);
        cArr[2] = (char) (cArr[6] ^ 0x3e);
        cArr[8] = (char) (cArr[1] ^ 5);
        cArr[17] = (char) (cArr[6] ^ 0x31);
        cArr[5] = (char) (cArr[2] ^ 0x13);
        cArr[10] = (char) (cArr[1] ^ 0x1c);
        cArr[9] = (char) (cArr[1] ^ 0x1f);
        cArr[4] = (char) (cArr[9] ^ 0x16);
        cArr[12] = (char) (cArr[2] ^ 0);
        cArr[13] = (char) (cArr[6] ^ 0x26);
        cArr[0] = (char) (cArr[2] ^ 0x11);
        cArr[15] = (char) (cArr[6] ^ 0x2d);
        cArr[16] = (char) (cArr[10] ^ 0x11);
        cArr[18] = (char) (cArr[5] ^ 0x19);
        cArr[7] = (char) (cArr[10] ^ 0x14);
        cArr[3] = (char) (cArr[12] ^ 0x18);
        cArr[11] = (char) (cArr[10] ^ 0x1c);
        cArr[14] = (char) (cArr[0] ^ 0x2f);
        return getString(new String(cArr).intern());
    }

    /**
     * Hashing goes through ImmutableSnapshot.hashOf, the same class that handles equals, so the
     * two stay in step by sharing one implementation.
     */
    @Override
    public final int hashCode() {
        return ImmutableSnapshot.hashOf(this);
    }

    /**
     * The twenty slots derive from slot 18, and each line uses only slots already filled, so the
     * fill order must stay as written.
     */
    @Override
    public final String getIconImageUrl() {
        char[] cArr = new char[20];
        cArr[18] = (char) (0x2a6e ^ 0x2a1c);
        cArr[15] = (char) (cArr[18] ^ 1);
        cArr[4] = (char) (cArr[18] ^ 0x17);
        cArr[5] = (char) (cArr[4] ^ 0x17);
        cArr[8] = (char) (cArr[15] ^ 0x1a);
        cArr[2] = (char) (cArr[5] ^ 0x13);
        cArr[19] = (char) (cArr[5] ^ 0x17);
        cArr[1] = (char) (cArr[15] ^ 0x1f);
        cArr[7] = (char) (cArr[8] ^ 0xd);
        cArr[13] = (char) (cArr[5] ^ 0xb);
        cArr[10] = (char) (cArr[8] ^ 0x19);
        cArr[11] = (char) (cArr[1] ^ 0);
        cArr[3] = (char) (cArr[5] ^ 0xb);
        cArr[0] = (char) (cArr[13] ^ 9);
        cArr[16] = (char) (cArr[4] ^ 6);
        cArr[9] = (char) (cArr[11] ^ 0x1f);
        cArr[17] = (char) (cArr[0] ^ 0x1f);
        cArr[6] = (char) (cArr[15] ^ 0x2c);
        cArr[12] = (char) (cArr[11] ^ 0xd);
        cArr[14] = (char) (cArr[9] ^ 0x2c);
        return getString(new String(cArr).intern());
    }

    /**
     * Returns true only when hasNull reports the assembled column is not null; no value is read.
     */
    @Override
    public final boolean hasValue() {
        char[] cArr = new char[16];
        cArr[1] = (char) (0xffffee00 ^ 0xffffee6c);
        cArr[14] = (char) (cArr[1] ^ 0x1e);
        cArr[11] = (char) (cArr[1] ^ 0x1f);
        cArr[4] = (char) (cArr[1] ^ 9);
        cArr[15] = (char) (cArr[1] ^ 9);
        cArr[3] = (char) (cArr[4] ^ 0x1c);
        cArr[6] = (char) (cArr[15] ^ 0x3a);
        cArr[13] = (char) (cArr[15] ^ 0xa);
        cArr[10] = (char) (cArr[13] ^ 0x30);
        cArr[0] = (char) (cArr[11] ^ 3);
        cArr[2] = (char) (cArr[13] ^ 0xe);
        cArr[7] = (char) (cArr[11] ^ 1);
        cArr[5] = (char) (cArr[10] ^ 0x2d);
        cArr[8] = (char) (cArr[14] ^ 0x13);
        cArr[12] = (char) (cArr[4] ^ 6);
        cArr[9] = (char) (cArr[8] ^ 0x16);
        // The negation makes a null column give false, while any stored value, even an empty one,
        // gives true.
        return !hasNull(new String(cArr).intern());
    }

    /**
     * Reads another nullable long, with -1 returned when the column is null. The -1 sentinel
     * matches the other timestamp getters.
     */
    @Override
    public final long getCreationTimestamp() {
        char[] cArr = new char[12];
        cArr[11] = (char) (0x1763 ^ 0x1710);
        cArr[4] = (char) (cArr[11] ^ 0x1f);
        cArr[8] = (char) (cArr[4] ^ 3);
        cArr[3] = (char) (cArr[8] ^ 0xe);
        cArr[6] = (char) (cArr[11] ^ 0);
        cArr[10] = (char) (cArr[4] ^ 9);
        cArr[7] = (char) (cArr[3] ^ 2);
        cArr[1] = (char) (cArr[6] ^ 0x1c);
        cArr[9] = (char) (cArr[11] ^ 1);
        cArr[2] = (char) (cArr[7] ^ 0x17);
        cArr[0] = (char) (cArr[11] ^ 7);
        cArr[5] = (char) (cArr[4] ^ 0x33);
        String intern = new String(cArr).intern();
        if (hasNull(intern)) {
            return -1;
        }
        return getLong(intern);
    }

    /**
     * Text for the row comes from ImmutableSnapshot.describe, so a live row and a frozen copy can
     * share one formatting routine.
     */
    @Override
    public final String toString() {
        return ImmutableSnapshot.describe(this);
    }

    /**
     * The int is read directly with getInteger. Unlike the timestamp getters, a null cell is not
     * mapped to -1 here.
     */
    @Override
    public final int getLeaderboardCount() {
        char[] cArr = new char[10];
        cArr[4] = (char) (0xffffbe75 ^ 0xffffbe10);
        cArr[8] = (char) (cArr[4] ^ 0xa);
        cArr[6] = (char) (cArr[8] ^ 0x1b);
        cArr[1] = (char) (cArr[6] ^ 0x1b);
        cArr[7] = (char) (cArr[1] ^ 6);
        cArr[0] = (char) (cArr[6] ^ 0x17);
        cArr[2] = (char) (cArr[6] ^ 0x18);
        cArr[9] = (char) (cArr[4] ^ 0xb);
        cArr[5] = (char) (cArr[2] ^ 0xf);
        cArr[3] = (char) (cArr[8] ^ 3);
        return getInteger(new String(cArr).intern());
    }

    @Override
    public final String getHiResImageUrl() {
        // Slot 6 is the seed, and slots 10, 4 and 3 are filled before the later lines that read
        // them.
        char[] cArr = new char[19];
        cArr[6] = (char) (0xfffffc04 ^ 0xfffffc63);
        cArr[10] = (char) (cArr[6] ^ 8);
        cArr[0] = (char) (cArr[10] ^ 0x1b);
        cArr[4] = (char) (cArr[6] ^ 0x17);
        cArr[14] = (char) (cArr[10] ^ 0x30);
        cArr[11] = (char) (cArr[6] ^ 0xc);
        cArr[16] = (char) (cArr[10] ^ 0xa);
        cArr[3] = (char) (cArr[4] ^ 0x2f);
        cArr[7] = (char) (cArr[4] ^ 0x15);
        cArr[12] = (char) (cArr[3] ^ 0x3a);
        cArr[1] = (char) (cArr[14] ^ 0x30);
        cArr[2] = (char) (cArr[12] ^ 0x15);
        cArr[13] = (char) (cArr[1] ^ 1);
        cArr[8] = (char) (cArr[6] ^ 0x38);
        cArr[5] = (char) (cArr[16] ^ 4);
        cArr[18] = (char) (cArr[3] ^ 0x2b);
        cArr[9] = (char) (cArr[4] ^ 4);
        cArr[17] = (char) (cArr[8] ^ 0x27);
        cArr[15] = (char) (cArr[17] ^ 0x16);
        return getString(new String(cArr).intern());
    }

    @Override
    public final String getFeaturedImageUrl() {
        // The twenty-two slots all trace back to slot 21, which is seeded from two ints whose
        // shared high bits cancel.
        char[] cArr = new char[22];
        cArr[21] = (char) (0xffffda8f ^ 0xffffdafb);
        cArr[6] = (char) (cArr[21] ^ 0x2b);
        cArr[18] = (char) (cArr[6] ^ 0x31);
        cArr[9] = (char) (cArr[6] ^ 0x38);
        cArr[7] = (char) (cArr[18] ^ 0x1e);
        cArr[14] = (char) (cArr[21] ^ 0x1f);
        cArr[2] = (char) (cArr[6] ^ 0x31);
        cArr[19] = (char) (cArr[2] ^ 0xb);
        cArr[4] = (char) (cArr[7] ^ 0x1f);
        cArr[13] = (char) (cArr[21] ^ 0x1b);
        cArr[17] = (char) (cArr[14] ^ 0x34);
        cArr[11] = (char) (cArr[2] ^ 0x31);
        cArr[16] = (char) (cArr[11] ^ 0x31);
        cArr[5] = (char) (cArr[6] ^ 0x28);
        cArr[20] = (char) (cArr[9] ^ 0x1f);
        cArr[15] = (char) (cArr[11] ^ 0x3a);
        cArr[3] = (char) (cArr[14] ^ 0xf);
        cArr[1] = (char) (cArr[6] ^ 0x36);
        cArr[0] = (char) (cArr[14] ^ 0x1c);
        cArr[12] = (char) (cArr[9] ^ 0x13);
        cArr[10] = (char) (cArr[14] ^ 0xe);
        cArr[8] = (char) (cArr[12] ^ 0x15);
        return getString(new String(cArr).intern());
    }

    /**
     * Works like the other String getters: it builds the name, interns it and returns getString's
     * result unchanged.
     */
    @Override
    public final String getDescription() {
        char[] cArr = new char[22];
        cArr[1] = (char) (0xffffc73b ^ 0xffffc752);
        cArr[21] = (char) (cArr[1] ^ 0x1f);
        cArr[8] = (char) (cArr[21] ^ 0x17);
        cArr[10] = (char) (cArr[8] ^ 4);
        cArr[4] = (char) (cArr[21] ^ 0x19);
        cArr[17] = (char) (cArr[21] ^ 0x29);
        cArr[12] = (char) (cArr[1] ^ 0x1d);
        cArr[5] = (char) (cArr[4] ^ 0x18);
        cArr[18] = (char) (cArr[21] ^ 6);
        cArr[11] = (char) (cArr[5] ^ 0x28);
        cArr[9] = (char) (cArr[10] ^ 2);
        cArr[16] = (char) (cArr[8] ^ 0xf);
        cArr[15] = (char) (cArr[4] ^ 0xa);
        cArr[2] = (char) (cArr[21] ^ 0x18);
        cArr[7] = (char) (cArr[17] ^ 0x2f);
        cArr[3] = (char) (cArr[9] ^ 3);
        cArr[20] = (char) (cArr[2] ^ 0xb);
        cArr[13] = (char) (cArr[12] ^ 0x1b);
        cArr[14] = (char) (cArr[21] ^ 0x1d);
        cArr[6] = (char) (cArr[7] ^ 0x2f);
        cArr[0] = (char) (cArr[3] ^ 0x13);
        cArr[19] = (char) (cArr[18] ^ 2);
        return getString(new String(cArr).intern());
    }
}
