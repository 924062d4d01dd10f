// Stand-in for the Play services client base's connection listeners
// (BaseGmsClient.BaseConnectionCallbacks and BaseOnConnectionFailedListener), renamed as the code
// uses them.
package com.google.android.gms.common.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class c_2 {
    private c_2() {
    }

    /** Connection callbacks: f is onConnected, a is onConnectionSuspended. */
    public interface a_2 {
        void a(int cause);

        void f(Bundle connectionHint);
    }

    /** Connection failure listener: b is onConnectionFailed. */
    public interface b_2 {
        void b(ConnectionResult result);
    }
}
