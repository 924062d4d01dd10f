// Stand-in for Play services location's DetectedActivity parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.location;

public class DetectedActivity {
    public final int type;
    public final int confidence;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    /** The confidence, boxed, under the name the code uses. */
    public Integer J1() {
        return confidence;
    }

    /** The activity type, boxed, under the name the code uses. */
    public Integer d() {
        return type;
    }
}
