/*
 * Exposes a DataHolder as a buffer of BufferedGame items through the RowIndexedBuffer base, which
 * supplies each item's row and count. Its only other job is naming the primary column.
 */
package app.data3;

import com.google.android.gms.common.data.DataHolder;

import games.data.RowIndexedBuffer;

public class GameBuffer extends RowIndexedBuffer {
    public GameBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override  // games.data.RowIndexedBuffer
    public final Object createItem(int row, int totalCount) {
        // Each call creates a new BufferedGame, and the count becomes that game's span of category
        // rows.
        return new BufferedGame(mDataHolder, row, totalCount);
    }

    @Override  // games.data.RowIndexedBuffer
    public final String getPrimaryColumn() {
        // The 23-character column name is assembled from XOR-chained character codes and interned.
        char[] chars = new char[23];
        chars[13] = (char) (0xfffffa0f ^ 0xfffffa6a);
        chars[18] = (char) (chars[13] ^ 0x17);
        chars[16] = (char) (chars[18] ^ 0x1d);
        chars[6] = (char) (chars[18] ^ 0x13);
        chars[11] = (char) (chars[16] ^ 0xe);
        chars[2] = (char) (chars[13] ^ 0x11);
        chars[8] = (char) (chars[16] ^ 0x30);
        chars[21] = (char) (chars[8] ^ 0x36);
        chars[5] = (char) (chars[6] ^ 0xf);
        chars[12] = (char) (chars[18] ^ 0x16);
        chars[7] = (char) (chars[6] ^ 0xd);
        chars[14] = (char) (chars[13] ^ 0x17);
        chars[15] = (char) (chars[5] ^ 0xc);
        chars[20] = (char) (chars[2] ^ 0x2b);
        chars[10] = (char) (chars[16] ^ 0xa);
        chars[4] = (char) (chars[10] ^ 0x17);
        chars[3] = (char) (chars[11] ^ 4);
        chars[17] = (char) (chars[20] ^ 0x3e);
        chars[9] = (char) (chars[4] ^ 0x1e);
        chars[19] = (char) (chars[13] ^ 1);
        chars[0] = (char) (chars[20] ^ 0x3a);
        chars[22] = (char) (chars[5] ^ 0xa);
        chars[1] = (char) (chars[21] ^ 0x11);
        return new String(chars).intern();
    }
}
