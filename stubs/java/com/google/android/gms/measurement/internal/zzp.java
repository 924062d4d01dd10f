// Stand-in for the measurement library's app metadata parcel (renamed zzp): the fields its creator
// reads, in field id order (2 to 36). a is the app id and z the consent status string, as the code
// reads them.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.strings.AppInfoCreator;

public final class zzp extends AbstractSafeParcelable {
    public static final android.os.Parcelable.Creator<zzp> CREATOR = new AppInfoCreator();

    public final String a;
    public final String gmpAppId;
    public final String appVersion;
    public final String appVersionCode;
    public final long appInstallerId;
    public final long sdkVersion;
    public final String appUid;
    public final boolean appInstanceIdFlag;
    public final boolean firstRunFlag;
    public final long notInitialized;
    public final String reflectedId;
    public final long unused;
    public final long firstOpenTime;
    public final int playStoreFlag;
    public final boolean measurementEnabled;
    public final boolean prefFlag;
    public final String adId;
    public final Boolean invertedFlag;
    public final long installTime;
    public final java.util.List<String> filterNames;
    public final String unusedString;
    public final String consentString;
    public final String cachedAdId;
    public final String generatedValue;
    public final boolean flagValue;
    public final long targetSdkVersion;
    public final int consentSource;
    public final String consentToken;
    public final int clientCode;
    public final long sdkFlags;
    public final String configValue;
    public final String z;

    public zzp(String a, String gmpAppId, String appVersion, String appVersionCode, long appInstallerId, long sdkVersion, String appUid, boolean appInstanceIdFlag, boolean firstRunFlag, long notInitialized, String reflectedId, long unused, long firstOpenTime, int playStoreFlag, boolean measurementEnabled, boolean prefFlag, String adId, Boolean invertedFlag, long installTime, java.util.List<String> filterNames, String unusedString, String consentString, String cachedAdId, String generatedValue, boolean flagValue, long targetSdkVersion, int consentSource, String consentToken, int clientCode, long sdkFlags, String configValue, String z) {
        this.a = a;
        this.gmpAppId = gmpAppId;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.appInstallerId = appInstallerId;
        this.sdkVersion = sdkVersion;
        this.appUid = appUid;
        this.appInstanceIdFlag = appInstanceIdFlag;
        this.firstRunFlag = firstRunFlag;
        this.notInitialized = notInitialized;
        this.reflectedId = reflectedId;
        this.unused = unused;
        this.firstOpenTime = firstOpenTime;
        this.playStoreFlag = playStoreFlag;
        this.measurementEnabled = measurementEnabled;
        this.prefFlag = prefFlag;
        this.adId = adId;
        this.invertedFlag = invertedFlag;
        this.installTime = installTime;
        this.filterNames = filterNames;
        this.unusedString = unusedString;
        this.consentString = consentString;
        this.cachedAdId = cachedAdId;
        this.generatedValue = generatedValue;
        this.flagValue = flagValue;
        this.targetSdkVersion = targetSdkVersion;
        this.consentSource = consentSource;
        this.consentToken = consentToken;
        this.clientCode = clientCode;
        this.sdkFlags = sdkFlags;
        this.configValue = configValue;
        this.z = z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, a, false);
        SafeParcelWriter.writeString(parcel, 3, gmpAppId, false);
        SafeParcelWriter.writeString(parcel, 4, appVersion, false);
        SafeParcelWriter.writeString(parcel, 5, appVersionCode, false);
        SafeParcelWriter.writeLong(parcel, 6, appInstallerId);
        SafeParcelWriter.writeLong(parcel, 7, sdkVersion);
        SafeParcelWriter.writeString(parcel, 8, appUid, false);
        SafeParcelWriter.writeBoolean(parcel, 9, appInstanceIdFlag);
        SafeParcelWriter.writeBoolean(parcel, 10, firstRunFlag);
        SafeParcelWriter.writeLong(parcel, 11, notInitialized);
        SafeParcelWriter.writeString(parcel, 12, reflectedId, false);
        SafeParcelWriter.writeLong(parcel, 13, unused);
        SafeParcelWriter.writeLong(parcel, 14, firstOpenTime);
        SafeParcelWriter.writeInt(parcel, 15, playStoreFlag);
        SafeParcelWriter.writeBoolean(parcel, 16, measurementEnabled);
        SafeParcelWriter.writeBoolean(parcel, 18, prefFlag);
        SafeParcelWriter.writeString(parcel, 19, adId, false);
        SafeParcelWriter.writeBooleanObject(parcel, 21, invertedFlag, false);
        SafeParcelWriter.writeLong(parcel, 22, installTime);
        SafeParcelWriter.writeStringList(parcel, 23, filterNames, false);
        SafeParcelWriter.writeString(parcel, 24, unusedString, false);
        SafeParcelWriter.writeString(parcel, 25, consentString, false);
        SafeParcelWriter.writeString(parcel, 26, cachedAdId, false);
        SafeParcelWriter.writeString(parcel, 27, generatedValue, false);
        SafeParcelWriter.writeBoolean(parcel, 28, flagValue);
        SafeParcelWriter.writeLong(parcel, 29, targetSdkVersion);
        SafeParcelWriter.writeInt(parcel, 30, consentSource);
        SafeParcelWriter.writeString(parcel, 31, consentToken, false);
        SafeParcelWriter.writeInt(parcel, 32, clientCode);
        SafeParcelWriter.writeLong(parcel, 34, sdkFlags);
        SafeParcelWriter.writeString(parcel, 35, configValue, false);
        SafeParcelWriter.writeString(parcel, 36, z, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
