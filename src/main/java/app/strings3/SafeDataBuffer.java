package app.strings3;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.data.DataBufferRef;

public abstract class SafeDataBuffer extends DataBufferRef {
    public SafeDataBuffer(DataHolder dataHolder, int idx) {
        super(dataHolder, idx);
    }

    // The default argument is not used; a missing or null column yields null.
    public final String getOptionalString(String key, String def) {
        return (!hasColumn(key) || hasNull(key)) ? null : getString(key);
    }

    public final int getOptionalInt(String key, int def) {
        return (!hasColumn(key) || hasNull(key)) ? def : getInteger(key);
    }
}
