// Stand-in for Play Games' profile settings buffer (games v2 is not served): the rows as they are.
package app.profile;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class ProfileBuffer extends AbstractDataBuffer<DataBufferRef> {
    public ProfileBuffer(DataHolder holder) {
        super(holder);
    }

    @Override
    public DataBufferRef get(int position) {
        return new DataBufferRef(mDataHolder, position) {
        };
    }
}
