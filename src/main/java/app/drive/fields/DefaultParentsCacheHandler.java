/*
 * Supplies a holder consumer that, when applied to a DataHolder, closes and detaches the parents
 * holder kept in its metadata through ParentDriveIdLoader, and reports a fixed field name.
 */
package app.drive.fields;

import com.google.android.gms.common.data.DataHolder;

public final class DefaultParentsCacheHandler implements HolderConsumer {
    @Override
    public final void applyTo(DataHolder dataHolder) {
        ParentDriveIdLoader.clearCache(dataHolder);
    }

    @Override
    public final String getFieldName() {
        // Position 16 is set first from two constants, and every other position is an XOR of an
        // already set position, so the assignment order must be kept.
        char[] data = new char[18];
        data[16] = (char) (0x4347 ^ 0x4322);
        data[10] = (char) (data[16] ^ 0x17);
        data[13] = (char) (data[10] ^ 0x1D);
        data[9] = (char) (data[10] ^ 6);
        data[6] = (char) (data[9] ^ 7);
        data[2] = (char) (data[13] ^ 0x1D);
        data[11] = (char) (data[16] ^ 4);
        data[15] = (char) (data[9] ^ 0x10);
        data[5] = (char) (data[9] ^ 0);
        data[3] = (char) (data[9] ^ 0x11);
        data[8] = (char) (data[11] ^ 0x19);
        data[12] = (char) (data[11] ^ 0x29);
        data[17] = (char) (data[13] ^ 0x1D);
        data[4] = (char) (data[6] ^ 0x1D);
        data[0] = (char) (data[16] ^ 0x15);
        data[1] = (char) (data[8] ^ 0x19);
        data[7] = (char) (data[3] ^ 0x20);
        data[14] = (char) (data[7] ^ 0x29);
        return new String(data).intern();
    }
}
