// Stand-in for Play services Drive's service client (Drive is not served): zzah tells whether it
// is connected.
package com.google.android.gms.internal.drive;

import com.google.android.gms.common.api.Api;

public abstract class zzaw implements Api.Client {
    public abstract boolean zzah();
}
