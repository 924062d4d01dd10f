// Stand-in for Play Games' PlayerLevel parcel (games v2 is not served): holds and writes the
// fields its creator in the tree reads.
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.strings3.PlayerLevelCreator;

public final class PlayerLevel implements Parcelable {
    public static final Parcelable.Creator<PlayerLevel> CREATOR = new PlayerLevelCreator();

    public final int levelNumber;
    public final long minXp;
    public final long maxXp;

    public PlayerLevel(int levelNumber, long minXp, long maxXp) {
        this.levelNumber = levelNumber;
        this.minXp = minXp;
        this.maxXp = maxXp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, levelNumber);
        SafeParcelWriter.writeLong(dest, 2, minXp);
        SafeParcelWriter.writeLong(dest, 3, maxXp);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
