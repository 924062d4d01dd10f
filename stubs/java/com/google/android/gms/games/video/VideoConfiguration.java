// Stand-in for Play Games' VideoConfiguration parcel (not served): holds the values its creator in the tree reads.
package com.google.android.gms.games.video;

public class VideoConfiguration {
    public final int qualityLevel;
    public final int captureMode;
    public final boolean firstOption;
    public final boolean secondOption;
    public final boolean thirdOption;

    public VideoConfiguration(int qualityLevel, int captureMode, boolean firstOption, boolean secondOption, boolean thirdOption) {
        this.qualityLevel = qualityLevel;
        this.captureMode = captureMode;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }
}
