// Stand-in for Play services auth's ProxyResponse parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.auth.api.proxy;

import android.app.PendingIntent;
import android.os.Bundle;

public class ProxyResponse {
    public final int versionCode;
    public final int googlePlayServicesStatusCode;
    public final PendingIntent recoveryAction;
    public final int statusCode;
    public final Bundle headers;
    public final byte[] body;

    public ProxyResponse(int versionCode, int googlePlayServicesStatusCode, PendingIntent recoveryAction, int statusCode, Bundle headers, byte[] body) {
        this.versionCode = versionCode;
        this.googlePlayServicesStatusCode = googlePlayServicesStatusCode;
        this.recoveryAction = recoveryAction;
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }
}
