// Stand-in for the measurement library's Handler wrapper (renamed zzdh): a plain Handler on the
// given looper.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class zzdh extends Handler {
    public zzdh(Looper looper) {
        super(looper);
    }
}
