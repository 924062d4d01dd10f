// Stand-in for Play Games' service interface (games v2 is not served), with the one call the
// request handler makes.
package com.google.android.gms.games.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzap extends IInterface {
    void p1(String name, int code) throws RemoteException;
}
