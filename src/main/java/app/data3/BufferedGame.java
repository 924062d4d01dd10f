/*
 * Presents one game row of a DataHolder as GameData, reading each value from the holder at the row
 * given to the constructor. Column names are assembled character by character at call time and
 * passed to the DataBufferRef getters, so every getter call reads the holder again. The same row
 * also backs a GameRef returned by getGame, and the rows that follow it become the category list.
 * Equality, hashing and text come from FrozenGame's static helpers, so a live row and its frozen
 * snapshot are compared on the same fields.
 */
package app.data3;

import android.net.Uri;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Game;
import com.google.android.gms.games.GameRef;

import com.google.android.gms.common.data.DataBufferRef;

import java.util.ArrayList;

public final class BufferedGame extends DataBufferRef implements GameData {
    /**
     * Number of category rows that follow this row, supplied by the creating buffer. It is
     * separate from getTotalCount, which reads a column.
     */
    public final int totalCount;
    public final Game game;

    public BufferedGame(DataHolder dataHolder, int i, int totalCount) {
        super(dataHolder, i);
        this.totalCount = totalCount;
        // Built over the same holder and row, so game and this object read the same record.
        game = new GameRef(dataHolder, i);
    }

    @Override
    public final ArrayList getCategories() {
        // Walks totalCount consecutive rows starting at this row's index. For example, mDataRow 4
        // and totalCount 3 give GameRow objects for rows 4, 5 and 6. A count of zero gives an
        // empty list, and a negative count makes the ArrayList constructor throw.
        ArrayList categories = new ArrayList(totalCount);
        for (int i = 0; i < totalCount; i++) {
            categories.add(new GameRow(mDataHolder, mDataRow + i));
        }
        return categories;
    }

    @Override
    public final String getName() {
        // Builds the 23-character column name from XOR-chained character codes, then reads that
        // column as a string at this row.
        char[] chars = new char[23];
        chars[20] = (char) (0xffff95fe ^ 0xffff95a1);
        chars[19] = (char) (chars[20] ^ 0x3b);
        chars[15] = (char) (chars[19] ^ 6);
        chars[17] = (char) (chars[20] ^ 0x3e);
        chars[12] = (char) (chars[15] ^ 6);
        chars[18] = (char) (chars[17] ^ 0x13);
        chars[11] = (char) (chars[17] ^ 0);
        chars[3] = (char) (chars[11] ^ 4);
        chars[5] = (char) (chars[3] ^ 0xb);
        chars[6] = (char) (chars[11] ^ 0);
        chars[2] = (char) (chars[6] ^ 0x15);
        chars[13] = (char) (chars[18] ^ 0x17);
        chars[8] = (char) (chars[11] ^ 0x3e);
        chars[21] = (char) (chars[19] ^ 0xd);
        chars[22] = (char) (chars[11] ^ 5);
        chars[0] = (char) (chars[21] ^ 0xc);
        chars[9] = (char) (chars[5] ^ 2);
        chars[7] = (char) (chars[0] ^ 9);
        chars[4] = (char) (chars[3] ^ 0x17);
        chars[1] = (char) (chars[21] ^ 0x11);
        chars[16] = (char) (chars[18] ^ 0x1d);
        chars[10] = (char) (chars[21] ^ 0xc);
        chars[14] = (char) (chars[17] ^ 0x13);
        // intern returns the canonical String, so repeated calls share one name instance.
        return getString(new String(chars).intern());
    }

    @Override
    public final Uri getHiResImageUri() {
        // Uses the same scheme as getName with a 20-character column name. parseUri turns the
        // stored string into a Uri.
        char[] chars = new char[20];
        chars[17] = (char) (0xf85 ^ 0xff0);
        chars[8] = (char) (chars[17] ^ 0x1a);
        chars[11] = (char) (chars[8] ^ 6);
        chars[13] = (char) (chars[11] ^ 8);
        chars[0] = (char) (chars[17] ^ 0x17);
        chars[16] = (char) (chars[13] ^ 0x3e);
        chars[18] = (char) (chars[0] ^ 0x10);
        chars[10] = (char) (chars[17] ^ 0x2a);
        chars[15] = (char) (chars[16] ^ 0x3a);
        chars[3] = (char) (chars[18] ^ 0);
        chars[12] = (char) (chars[11] ^ 4);
        chars[6] = (char) (chars[15] ^ 0xc);
        chars[1] = (char) (chars[16] ^ 0x30);
        chars[4] = (char) (chars[13] ^ 5);
        chars[19] = (char) (chars[13] ^ 8);
        chars[7] = (char) (chars[6] ^ 0xa);
        chars[5] = (char) (chars[15] ^ 0x3a);
        chars[2] = (char) (chars[0] ^ 3);
        chars[14] = (char) (chars[10] ^ 0x38);
        chars[9] = (char) (chars[6] ^ 7);
        return parseUri(new String(chars).intern());
    }

    @Override
    public final String getDescription() {
        // A four-character column name, read as a string at this row.
        char[] chars = new char[4];
        chars[3] = (char) (0xffffbf3f ^ 0xffffbf5a);
        chars[2] = (char) (chars[3] ^ 8);
        chars[0] = (char) (chars[3] ^ 0xb);
        chars[1] = (char) (chars[0] ^ 0xf);
        return getString(new String(chars).intern());
    }

    @Override
    public final boolean equals(Object other) {
        // Uses the comparison shared with FrozenGame, so a BufferedGame can equal a FrozenGame
        // holding the same values.
        return FrozenGame.gameEquals(this, other);
    }

    @Override
    public final Object freeze() {
        // Snapshots the current values into a FrozenGame, which calls each getter once.
        return new FrozenGame(this);
    }

    @Override
    public String getIconImageUrl() {
        char[] chars = new char[20];
        chars[16] = (char) (0x3334 ^ 0x336b);
        chars[17] = (char) (chars[16] ^ 0x2a);
        chars[3] = (char) (chars[16] ^ 0x2d);
        chars[7] = (char) (chars[16] ^ 0x3c);
        chars[18] = (char) (chars[17] ^ 7);
        chars[0] = (char) (chars[3] ^ 0x10);
        chars[12] = (char) (chars[17] ^ 0x18);
        chars[8] = (char) (chars[16] ^ 0x30);
        chars[5] = (char) (chars[16] ^ 0);
        chars[1] = (char) (chars[18] ^ 0x1d);
        chars[10] = (char) (chars[12] ^ 0x32);
        chars[19] = (char) (chars[0] ^ 0xe);
        chars[13] = (char) (chars[17] ^ 0x14);
        chars[9] = (char) (chars[19] ^ 2);
        chars[4] = (char) (chars[18] ^ 0x16);
        chars[2] = (char) (chars[0] ^ 3);
        chars[14] = (char) (chars[8] ^ 8);
        chars[11] = (char) (chars[8] ^ 6);
        chars[6] = (char) (chars[18] ^ 0x1b);
        chars[15] = (char) (chars[11] ^ 0xc);
        return getString(new String(chars).intern());
    }

    @Override
    public final int hashCode() {
        // Must stay consistent with equals; both use the same five fields in FrozenGame.
        return FrozenGame.hashGame(this);
    }

    @Override
    public final int getTotalCount() {
        // Reads an integer column whose 11-character name is assembled the same way. This value is
        // independent of the totalCount field used by getCategories.
        char[] chars = new char[11];
        chars[3] = (char) (0x4e0a ^ 0x4e78);
        chars[6] = (char) (chars[3] ^ 0x1d);
        chars[10] = (char) (chars[3] ^ 0);
        chars[4] = (char) (chars[3] ^ 0x17);
        chars[5] = (char) (chars[6] ^ 0x30);
        chars[9] = (char) (chars[6] ^ 0xa);
        chars[1] = (char) (chars[6] ^ 0xc);
        chars[2] = (char) (chars[6] ^ 0);
        chars[7] = (char) (chars[10] ^ 0);
        chars[0] = (char) (chars[9] ^ 0x16);
        chars[8] = (char) (chars[6] ^ 0xb);
        return getInteger(new String(chars).intern());
    }

    @Override
    public final String toString() {
        return FrozenGame.gameToString(this);
    }

    @Override
    public final Game getGame() {
        return game;
    }
}
