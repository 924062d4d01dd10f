/*
 * Groups consecutive DataHolder rows that share a primary-column value and exposes each group as
 * one item. computeRowStarts scans the holder once, under a lock, and stores the first row of each
 * group in rowStarts. getCount returns the number of groups, and get(i) turns group i into a start
 * row and a row count for the subclass's createItem. The computed flag makes the scan succeed at
 * most once per buffer.
 */
package games.data;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;

public abstract class RowIndexedBuffer extends com.google.android.gms.common.data.AbstractDataBuffer {
    /**
     * Ascending row indexes, each the first row of a group; null until computeRowStarts has run.
     */
    public ArrayList rowStarts;
    /**
     * Set after the first successful scan; later calls to computeRowStarts return at once without
     * re-reading the holder.
     */
    public boolean computed = false;

    public RowIndexedBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    /**
     * Subclasses build an item from the group's first row and its row count; the count may be 0
     * (see get).
     */
    public abstract Object createItem(int row, int numRows);

    /**
     * A column whose null value in a one-row group makes get report 0 rows; returning null here
     * disables that check.
     */
    public String getDefaultKey() {
        return null;
    }

    /**
     * Name of the column whose value changes mark group boundaries.
     */
    public abstract String getPrimaryColumn();

    // Records the first row of every run of rows that share the same primary column value.
    public final void computeRowStarts() {
        // The lock makes the check of computed and the fill of rowStarts one step, so two threads
        // cannot scan at once.
        synchronized (this) {
            if (!this.computed) {
                int count = Preconditions.checkNotNull(
                        this.mDataHolder).getCount();
                ArrayList arrayList = new ArrayList();
                this.rowStarts = arrayList;
                // With a count of 0 the list stays empty, so getCount returns 0.
                if (count > 0) {
                    arrayList.add(0);
                    String primaryColumn = getPrimaryColumn();
                    // Row 0 always starts a group. Its value is not null-checked, and if it is
                    // null then row 1 opens a new group because equals(null) is false.
                    String previousValue = this.mDataHolder.getString(primaryColumn, 0, this.mDataHolder.getWindowIndex(0));
                    int i = 1;
                    while (i < count) {
                        // getString needs the window that holds row i, so the window index is
                        // looked up for each row.
                        int windowIndex = this.mDataHolder.getWindowIndex(i);
                        String value = this.mDataHolder.getString(primaryColumn, i, windowIndex);
                        // A null value in any later row aborts the scan with NullPointerException;
                        // computed stays false, so the next call scans again.
                        if (value == null) {
                            char[] cArr = new char[32];
                            cArr[11] = (char) (10402 ^ 10455);
                            cArr[18] = (char) (cArr[11] ^ 24);
                            cArr[16] = (char) (cArr[18] ^ 31);
                            cArr[21] = (char) (cArr[11] ^ 30);
                            cArr[12] = (char) (cArr[21] ^ 14);
                            cArr[4] = (char) (cArr[11] ^ 28);
                            cArr[23] = (char) (cArr[4] ^ 27);
                            cArr[2] = (char) (cArr[12] ^ 22);
                            cArr[30] = (char) (cArr[2] ^ 73);
                            cArr[17] = (char) (cArr[11] ^ 85);
                            cArr[28] = (char) (cArr[4] ^ 4);
                            cArr[6] = (char) (cArr[12] ^ 2);
                            cArr[15] = (char) (cArr[28] ^ 2);
                            cArr[13] = (char) (cArr[16] ^ 82);
                            cArr[8] = (char) (cArr[21] ^ 29);
                            cArr[25] = (char) (cArr[21] ^ 4);
                            cArr[22] = (char) (cArr[8] ^ 19);
                            cArr[3] = (char) (cArr[28] ^ 30);
                            cArr[14] = (char) (cArr[18] ^ 11);
                            cArr[27] = (char) (cArr[3] ^ 6);
                            cArr[31] = (char) (cArr[17] ^ 0);
                            cArr[26] = (char) (cArr[6] ^ 11);
                            cArr[9] = (char) (cArr[30] ^ 91);
                            cArr[19] = (char) (cArr[3] ^ 18);
                            cArr[29] = (char) (cArr[13] ^ 78);
                            cArr[24] = (char) (cArr[21] ^ 40);
                            cArr[7] = (char) (cArr[30] ^ 26);
                            cArr[0] = (char) (cArr[4] ^ 36);
                            cArr[20] = (char) (cArr[14] ^ 20);
                            cArr[1] = (char) (cArr[3] ^ 26);
                            cArr[5] = (char) (cArr[29] ^ 0);
                            cArr[10] = (char) (cArr[6] ^ 11);
                            String intern = new String(cArr).intern();
                            char[] cArr2 = new char[10];
                            cArr2[6] = (char) (30595 ^ 30700);
                            cArr2[1] = (char) (cArr2[6] ^ 79);
                            cArr2[7] = (char) (cArr2[1] ^ 87);
                            cArr2[4] = (char) (cArr2[6] ^ 79);
                            cArr2[8] = (char) (cArr2[7] ^ 77);
                            cArr2[2] = (char) (cArr2[6] ^ 14);
                            cArr2[3] = (char) (cArr2[2] ^ 21);
                            cArr2[0] = (char) (cArr2[2] ^ 77);
                            cArr2[5] = (char) (cArr2[0] ^ 94);
                            cArr2[9] = (char) (cArr2[8] ^ 26);
                            String intern2 = new String(cArr2).intern();
                            char[] cArr3 = new char[14];
                            cArr3[13] = (char) (26079 ^ 26111);
                            cArr3[10] = (char) (cArr3[13] ^ 79);
                            cArr3[1] = (char) (cArr3[10] ^ 79);
                            cArr3[4] = (char) (cArr3[1] ^ 82);
                            cArr3[6] = (char) (cArr3[13] ^ 87);
                            cArr3[7] = (char) (cArr3[13] ^ 73);
                            cArr3[5] = (char) (cArr3[1] ^ 0);
                            cArr3[12] = (char) (cArr3[5] ^ 26);
                            cArr3[8] = (char) (cArr3[1] ^ 78);
                            cArr3[3] = (char) (cArr3[10] ^ 0);
                            cArr3[11] = (char) (cArr3[8] ^ 25);
                            cArr3[2] = (char) (cArr3[7] ^ 15);
                            cArr3[0] = (char) (cArr3[1] ^ 12);
                            cArr3[9] = (char) (cArr3[8] ^ 10);
                            // The message text is assembled from character arrays and joined with
                            // the column name, the row i and its window index.
                            throw new NullPointerException(intern + primaryColumn + intern2 + i + new String(cArr3).intern() + windowIndex);
                        }
                        // Only a change from the previous row counts, so equal values split by a
                        // different one form separate groups. Example: values A,A,B,B,B,C over 6
                        // rows give rowStarts [0,2,5].
                        if (!value.equals(previousValue)) {
                            this.rowStarts.add(Integer.valueOf(i));
                            previousValue = value;
                        }
                        i++;
                    }
                }
                this.computed = true;
            }
        }
    }

    @Override
    public final Object get(int i) {
        int numRows;
        computeRowStarts();
        // getRowStart throws IllegalArgumentException for any i outside 0 to rowStarts.size()-1,
        // so bad indexes fail here before any count is computed.
        int rowStart = getRowStart(i);
        if (i < 0 || i == this.rowStarts.size()) {
            numRows = 0;
        } else {
            // The last group runs to the end of the holder; with rowStarts [0,2,5] and 6 rows,
            // group 2 has 6-5=1 row.
            if (i == this.rowStarts.size() - 1) {
                numRows = Preconditions.checkNotNull(this.mDataHolder).getCount() - ((Integer) this.rowStarts.get(i)).intValue();
                // A one-row group whose default-key column is null at that row is reported as 0
                // rows.
                if (numRows == 1) {
                    int rowStart2 = getRowStart(i);
                    int windowIndex = Preconditions.checkNotNull(this.mDataHolder).getWindowIndex(rowStart2);
                    String defaultKey = getDefaultKey();
                    if (defaultKey != null && this.mDataHolder.getString(defaultKey, rowStart2, windowIndex) == null) {
                        numRows = 0;
                    }
                }
            } else {
                // Other groups end where the next one begins; with rowStarts [0,2,5], group 1 has
                // 5-2=3 rows.
                numRows = ((Integer) this.rowStarts.get(i + 1)).intValue() - ((Integer) this.rowStarts.get(i)).intValue();
                if (numRows == 1) {
                    int rowStart3 = getRowStart(i);
                    int windowIndex2 = Preconditions.checkNotNull(this.mDataHolder).getWindowIndex(rowStart3);
                    String defaultKey2 = getDefaultKey();
                    if (defaultKey2 != null && this.mDataHolder.getString(defaultKey2, rowStart3, windowIndex2) == null) {
                        numRows = 0;
                    }
                }
            }
        }
        // createItem always receives the group's first row, even when numRows was forced to 0.
        return createItem(rowStart, numRows);
    }

    @Override
    public int getCount() {
        // The count is the number of groups, not of holder rows: 3 for rowStarts [0,2,5] over 6
        // rows.
        computeRowStarts();
        return this.rowStarts.size();
    }

    /**
     * Maps a group index to its first holder row; it reads rowStarts directly, so computeRowStarts
     * must have run first.
     */
    public final int getRowStart(int i) {
        if (i >= 0 && i < this.rowStarts.size()) {
            return ((Integer) this.rowStarts.get(i)).intValue();
        }
        // For an out-of-range index, builds the message from character arrays around i and throws
        // IllegalArgumentException.
        char[] cArr = new char[9];
        cArr[4] = (char) (10015 ^ 10091);
        cArr[6] = (char) (cArr[4] ^ 27);
        cArr[3] = (char) (cArr[4] ^ 29);
        cArr[1] = (char) (cArr[6] ^ 0);
        cArr[7] = (char) (cArr[4] ^ 26);
        cArr[5] = (char) (cArr[4] ^ 29);
        cArr[2] = (char) (cArr[5] ^ 26);
        cArr[0] = (char) (cArr[2] ^ 35);
        cArr[8] = (char) (cArr[2] ^ 83);
        String str = new String(cArr).intern();
        char[] cArr2 = new char[33];
        cArr2[12] = (char) (8873 ^ 8902);
        cArr2[4] = (char) (cArr2[12] ^ 0);
        cArr2[14] = (char) (cArr2[12] ^ 1);
        cArr2[26] = (char) (cArr2[14] ^ 78);
        cArr2[11] = (char) (cArr2[4] ^ 13);
        cArr2[6] = (char) (cArr2[14] ^ 26);
        cArr2[31] = (char) (cArr2[4] ^ 10);
        cArr2[7] = (char) (cArr2[26] ^ 0);
        cArr2[16] = (char) (cArr2[26] ^ 83);
        cArr2[23] = (char) (cArr2[7] ^ 72);
        cArr2[1] = (char) (cArr2[16] ^ 26);
        cArr2[2] = (char) (cArr2[6] ^ 7);
        cArr2[25] = (char) (cArr2[31] ^ 22);
        cArr2[20] = (char) (cArr2[7] ^ 82);
        cArr2[32] = (char) (cArr2[7] ^ 82);
        cArr2[30] = (char) (cArr2[20] ^ 20);
        cArr2[27] = (char) (cArr2[26] ^ 66);
        cArr2[9] = (char) (cArr2[27] ^ 4);
        cArr2[15] = (char) (cArr2[20] ^ 22);
        cArr2[19] = (char) (cArr2[20] ^ 29);
        cArr2[3] = (char) (cArr2[25] ^ 83);
        cArr2[10] = (char) (cArr2[20] ^ 82);
        cArr2[5] = (char) (cArr2[14] ^ 27);
        cArr2[24] = (char) (cArr2[5] ^ 28);
        cArr2[21] = (char) (cArr2[14] ^ 78);
        cArr2[22] = (char) (cArr2[5] ^ 1);
        cArr2[29] = (char) (cArr2[10] ^ 70);
        cArr2[18] = (char) (cArr2[21] ^ 70);
        cArr2[8] = (char) (cArr2[1] ^ 6);
        cArr2[0] = (char) (cArr2[12] ^ 79);
        cArr2[17] = (char) (cArr2[6] ^ 84);
        cArr2[28] = (char) (cArr2[0] ^ 85);
        cArr2[13] = (char) (cArr2[0] ^ 85);
        throw new IllegalArgumentException(str + i + new String(cArr2).intern());
    }
}
