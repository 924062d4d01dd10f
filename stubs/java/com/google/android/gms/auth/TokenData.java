// Stand-in for Play services auth's TokenData parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.auth;

import java.util.List;

public class TokenData {
    public final int versionCode;
    public final String token;
    public final Long expirationTimeSecs;
    public final boolean isCached;
    public final boolean isSnowballed;
    public final List grantedScopes;
    public final String scopeData;

    public TokenData(int versionCode, String token, Long expirationTimeSecs, boolean isCached, boolean isSnowballed, List grantedScopes, String scopeData) {
        this.versionCode = versionCode;
        this.token = token;
        this.expirationTimeSecs = expirationTimeSecs;
        this.isCached = isCached;
        this.isSnowballed = isSnowballed;
        this.grantedScopes = grantedScopes;
        this.scopeData = scopeData;
    }
}
