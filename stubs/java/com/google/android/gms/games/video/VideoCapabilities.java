// Stand-in for Play Games' VideoCapabilities parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.games.video;

public class VideoCapabilities {
    public final boolean cameraSupported;
    public final boolean micSupported;
    public final boolean storageWriteSupported;
    public final boolean[] captureModes;
    public final boolean[] qualityLevels;

    public VideoCapabilities(boolean cameraSupported, boolean micSupported, boolean storageWriteSupported, boolean[] captureModes, boolean[] qualityLevels) {
        this.cameraSupported = cameraSupported;
        this.micSupported = micSupported;
        this.storageWriteSupported = storageWriteSupported;
        this.captureModes = captureModes;
        this.qualityLevels = qualityLevels;
    }
}
