// Stand-in for Play services Drive's Contents parcel (Drive is not served), which the games
// snapshot callbacks receive.
package com.google.android.gms.drive;

public class Contents {
}
