/*
 * Holds one app's measurement state as mutable fields behind getters and setters, plus a dirty
 * flag recording whether anything changed since the last clearDirty. Every method calls the
 * context dispatcher's checkOnThread before touching state, tying the whole record to that check.
 * Each setter compares the old and new value and ORs the result into dirty, so after a batch of
 * writes the flag is true if any one of them changed something. incrementCounts and
 * incrementWindowCount instead set it outright. The flag stays true until clearDirty, so a caller
 * can read isDirty after a batch of writes and then reset it.
 */
package app.strings;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AppRecord {
   public String appInstanceId;
   public String adId;
   public String packageName;
   public String deviceModel;
   /**
    * Only setWindowCount checks this for a negative value; incrementWindowCount adds one and
    * incrementCounts adds a delta, and each starts over once the sum passes 2147483647.
    */
   public long windowCount;
   public long lastSessionTime;
   public long lastUploadTime;
   public String language;
   public long lastEventTime;
   public String appVersion;
   public long lastBundleTime;
   public long lastInstallTime;
   public boolean enabled;
   public boolean trackingEnabled;
   public String country;
   public Boolean consent;
   public long payloadSize;
   /**
    * Raw List; setEventNames stores its own ArrayList copy, while getEventNames hands out that
    * stored list itself.
    */
   public List eventNames;
   public String osVersion;
   public boolean optedOut;
   public long updateTime;
   public long firstSeenTime;
   public int errorCount;
   public boolean debugMode;
   public Long tokenId;
   public Long startTime;
   public long creationTime;
   public String adClientId;
   public int retryCount;
   public int sessionIndex;
   /**
    * Grows by one on each incrementCounts call and drops to 0 once it would pass 2147483647.
    */
   public long eventCount;
   public String payload;
   public byte[] rawData;
   public long lastLoginTime;
   public long minTimestamp;
   public long maxTimestamp;
   public long lastDelayTime;
   public long lastRetryTime;
   public long totalCount;
   public String pendingToken;
   // Set by every setter that changes a value; reset by clearDirty().
   public boolean dirty;
   public long windowStart;
   public long lastSyncTime;
   /**
    * Supplies the dispatcher whose checkOnThread guards every method, and the event sink used to
    * log count overflows.
    */
   public final MeasurementContext context;
   /**
    * Checked non-empty by the constructor and never reassigned; it passes through
    * Logger.toSensitive before it is logged.
    */
   public final String appId;

   /**
    * The two Preconditions calls on the arguments run before either is stored. The dispatcher's
    * checkOnThread runs last, once the fields are in place.
    */
   public AppRecord(MeasurementContext context, String appId) {
      Preconditions.checkNotNull(context);
      Preconditions.checkNotEmpty(appId);
      this.context = context;
      this.appId = appId;
      context.getDispatcher().checkOnThread();
   }

   public final String getAppId() {
      // Same guard as every other accessor: checkOnThread runs before the read, even though this
      // field is final.
      this.context.getDispatcher().checkOnThread();
      return this.appId;
   }

   public final String getAppInstanceId() {
      this.context.getDispatcher().checkOnThread();
      return this.appInstanceId;
   }

   public final void setAppInstanceId(String appInstanceId) {
      this.context.getDispatcher().checkOnThread();
      // Objects.equals treats two nulls as equal and never dereferences a null, so null to null
      // leaves dirty unchanged, while the |= keeps a true left by an earlier setter.
      this.dirty |= !Objects.equals(this.appInstanceId, appInstanceId);
      this.appInstanceId = appInstanceId;
   }

   public final String getPackageName() {
      this.context.getDispatcher().checkOnThread();
      return this.packageName;
   }

   public final void setPackageName(String packageName) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= !Objects.equals(this.packageName, packageName);
      this.packageName = packageName;
   }

   public final boolean isEnabled() {
      this.context.getDispatcher().checkOnThread();
      return this.enabled;
   }

   public final void setEnabled(boolean enabled) {
      this.context.getDispatcher().checkOnThread();
      // Writing false onto a record that is already false leaves dirty as it was; only a real flip
      // sets it.
      this.dirty |= this.enabled != enabled;
      this.enabled = enabled;
   }

   public final Boolean getConsent() {
      this.context.getDispatcher().checkOnThread();
      return this.consent;
   }

   public final void setConsent(Boolean consent) {
      this.context.getDispatcher().checkOnThread();
      // consent has three states (null, TRUE, FALSE), so Objects.equals registers a change from
      // null to FALSE as well as one between TRUE and FALSE.
      this.dirty |= !Objects.equals(this.consent, consent);
      this.consent = consent;
   }

   public final String getPendingToken() {
      this.context.getDispatcher().checkOnThread();
      return this.pendingToken;
   }

   public final void setPendingToken(String pendingToken) {
      this.context.getDispatcher().checkOnThread();
      // consumePendingToken clears the token through this setter, so taking a non-null token marks
      // the record dirty.
      this.dirty |= !Objects.equals(this.pendingToken, pendingToken);
      this.pendingToken = pendingToken;
   }

   public final long getLastSessionTime() {
      this.context.getDispatcher().checkOnThread();
      return this.lastSessionTime;
   }

   public final void setLastSessionTime(long lastSessionTime) {
      this.context.getDispatcher().checkOnThread();
      // Primitive comparison: storing the same time again leaves dirty unchanged, so re-saving an
      // unchanged value does not mark the record.
      this.dirty |= this.lastSessionTime != lastSessionTime;
      this.lastSessionTime = lastSessionTime;
   }

   public final long getLastUploadTime() {
      this.context.getDispatcher().checkOnThread();
      return this.lastUploadTime;
   }

   public final void setLastUploadTime(long lastUploadTime) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.lastUploadTime != lastUploadTime;
      this.lastUploadTime = lastUploadTime;
   }

   public final String getAdId() {
      this.context.getDispatcher().checkOnThread();
      return this.adId;
   }

   public final void setAdId(String adId) {
      this.context.getDispatcher().checkOnThread();
      String normalized = adId;
      // TextUtils.isEmpty is true for null and for a zero-length string, so both are stored as
      // null; a record holding a null adId stays clean when handed an empty string.
      if (TextUtils.isEmpty(adId)) {
         normalized = null;
      }

      // The comparison uses the normalized value; comparing the raw argument would count an empty
      // string against a stored null as a change.
      this.dirty |= !Objects.equals(this.adId, normalized);
      this.adId = normalized;
   }

   public final boolean isTrackingEnabled() {
      this.context.getDispatcher().checkOnThread();
      return this.trackingEnabled;
   }

   public final void setTrackingEnabled(boolean trackingEnabled) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.trackingEnabled != trackingEnabled;
      this.trackingEnabled = trackingEnabled;
   }

   public final long getLastEventTime() {
      this.context.getDispatcher().checkOnThread();
      return this.lastEventTime;
   }

   public final void setLastEventTime(long lastEventTime) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.lastEventTime != lastEventTime;
      this.lastEventTime = lastEventTime;
   }

   public final long getLastBundleTime() {
      this.context.getDispatcher().checkOnThread();
      return this.lastBundleTime;
   }

   public final void setLastBundleTime(long lastBundleTime) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.lastBundleTime != lastBundleTime;
      this.lastBundleTime = lastBundleTime;
   }

   public final long getLastInstallTime() {
      this.context.getDispatcher().checkOnThread();
      return this.lastInstallTime;
   }

   public final void setLastInstallTime(long lastInstallTime) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.lastInstallTime != lastInstallTime;
      this.lastInstallTime = lastInstallTime;
   }

   public final String getCountry() {
      this.context.getDispatcher().checkOnThread();
      return this.country;
   }

   public final void setCountry(String country) {
      this.context.getDispatcher().checkOnThread();
      String normalized = country;
      // Same normalization as setAdId: an empty country becomes null before the comparison, so an
      // empty string and null are one state.
      if (TextUtils.isEmpty(country)) {
         normalized = null;
      }

      this.dirty |= !Objects.equals(this.country, normalized);
      this.country = normalized;
   }

   public final String getDeviceModel() {
      this.context.getDispatcher().checkOnThread();
      return this.deviceModel;
   }

   public final void setDeviceModel(String deviceModel) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= !Objects.equals(this.deviceModel, deviceModel);
      this.deviceModel = deviceModel;
   }

   public final String getLanguage() {
      this.context.getDispatcher().checkOnThread();
      return this.language;
   }

   public final void setLanguage(String language) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= !Objects.equals(this.language, language);
      this.language = language;
   }

   public final long getPayloadSize() {
      this.context.getDispatcher().checkOnThread();
      return this.payloadSize;
   }

   public final void setPayloadSize(long payloadSize) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.payloadSize != payloadSize;
      this.payloadSize = payloadSize;
   }

   public final String getAppVersion() {
      this.context.getDispatcher().checkOnThread();
      return this.appVersion;
   }

   public final void setAppVersion(String appVersion) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= !Objects.equals(this.appVersion, appVersion);
      this.appVersion = appVersion;
   }

   public final String getOsVersion() {
      this.context.getDispatcher().checkOnThread();
      return this.osVersion;
   }

   public final void setOsVersion(String osVersion) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= !Objects.equals(this.osVersion, osVersion);
      this.osVersion = osVersion;
   }

   public final int getErrorCount() {
      this.context.getDispatcher().checkOnThread();
      return this.errorCount;
   }

   public final void setErrorCount(int errorCount) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.errorCount != errorCount;
      this.errorCount = errorCount;
   }

   public final long getUpdateTime() {
      this.context.getDispatcher().checkOnThread();
      return this.updateTime;
   }

   public final void setUpdateTime(long updateTime) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.updateTime != updateTime;
      this.updateTime = updateTime;
   }

   public final long getFirstSeenTime() {
      this.context.getDispatcher().checkOnThread();
      return this.firstSeenTime;
   }

   public final void setFirstSeenTime(long firstSeenTime) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.firstSeenTime != firstSeenTime;
      this.firstSeenTime = firstSeenTime;
   }

   public final long getCreationTime() {
      this.context.getDispatcher().checkOnThread();
      return this.creationTime;
   }

   public final void setCreationTime(long creationTime) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.creationTime != creationTime;
      this.creationTime = creationTime;
   }

   public final long getLastLoginTime() {
      this.context.getDispatcher().checkOnThread();
      return this.lastLoginTime;
   }

   public final void setLastLoginTime(long lastLoginTime) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.lastLoginTime != lastLoginTime;
      this.lastLoginTime = lastLoginTime;
   }

   public final int getRetryCount() {
      this.context.getDispatcher().checkOnThread();
      return this.retryCount;
   }

   public final void setRetryCount(int retryCount) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.retryCount != retryCount;
      this.retryCount = retryCount;
   }

   public final long getMinTimestamp() {
      this.context.getDispatcher().checkOnThread();
      return this.minTimestamp;
   }

   public final void setMinTimestamp(long minTimestamp) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.minTimestamp != minTimestamp;
      this.minTimestamp = minTimestamp;
   }

   public final long getMaxTimestamp() {
      this.context.getDispatcher().checkOnThread();
      return this.maxTimestamp;
   }

   public final void setMaxTimestamp(long maxTimestamp) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.maxTimestamp != maxTimestamp;
      this.maxTimestamp = maxTimestamp;
   }

   public final long getLastDelayTime() {
      this.context.getDispatcher().checkOnThread();
      return this.lastDelayTime;
   }

   public final void setLastDelayTime(long lastDelayTime) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.lastDelayTime != lastDelayTime;
      this.lastDelayTime = lastDelayTime;
   }

   public final long getLastRetryTime() {
      this.context.getDispatcher().checkOnThread();
      return this.lastRetryTime;
   }

   public final void setLastRetryTime(long lastRetryTime) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.lastRetryTime != lastRetryTime;
      this.lastRetryTime = lastRetryTime;
   }

   public final long getLastSyncTime() {
      this.context.getDispatcher().checkOnThread();
      return this.lastSyncTime;
   }

   public final void setLastSyncTime(long lastSyncTime) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.lastSyncTime != lastSyncTime;
      this.lastSyncTime = lastSyncTime;
   }

   public final long getEventCount() {
      this.context.getDispatcher().checkOnThread();
      return this.eventCount;
   }

   public final void setEventCount(long eventCount) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.eventCount != eventCount;
      this.eventCount = eventCount;
   }

   public final long getTotalCount() {
      this.context.getDispatcher().checkOnThread();
      return this.totalCount;
   }

   public final void setTotalCount(long totalCount) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.totalCount != totalCount;
      this.totalCount = totalCount;
   }

   public final String getAdClientId() {
      this.context.getDispatcher().checkOnThread();
      return this.adClientId;
   }

   public final void setAdClientId(String adClientId) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.adClientId != adClientId;
      this.adClientId = adClientId;
   }

   public final int getSessionIndex() {
      this.context.getDispatcher().checkOnThread();
      return this.sessionIndex;
   }

   public final void setSessionIndex(int sessionIndex) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.sessionIndex != sessionIndex;
      this.sessionIndex = sessionIndex;
   }

   public final long getWindowCount() {
      this.context.getDispatcher().checkOnThread();
      return this.windowCount;
   }

   /**
    * The Preconditions.checkArgument check on windowCount >= 0 runs before the dispatcher's checkOnThread call. Keep
    * that order if more checks are added.
    */
   public final void setWindowCount(long windowCount) {
      // A negative count throws IllegalArgumentException before dirty or the field is touched, so
      // a rejected call leaves the record as it was.
      Preconditions.checkArgument(windowCount >= 0L);
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.windowCount != windowCount;
      this.windowCount = windowCount;
   }

   // Adds delta to the window count and one to the event count; a count that would pass the int range is logged and restarted.
   public final void incrementCounts(long delta) {
      this.context.getDispatcher().checkOnThread();
      // Summed as a long, so a result just past the int range, such as 2147483647 + 1 =
      // 2147483648, is still caught by the check below.
      long newWindowCount = this.windowCount + delta;
      if (newWindowCount > 2147483647L) {
         // The overflow is reported on the event sink's channel with the app id wrapped by
         // Logger.toSensitive; the message text is built from the char array below and interned.
         LogChannel channel = this.context.getEventSink().getChannel();
         Object loggedAppId = Logger.toSensitive(this.appId);
         char[] chars = new char[28];
         chars[25] = (char) (0xffffe144 ^ 0xffffe134);
         chars[11] = (char) (chars[25] ^ 8);
         chars[0] = (char) (chars[25] ^ 0x32);
         chars[24] = (char) (chars[25] ^ 0);
         chars[7] = (char) (chars[11] ^ 0x11);
         chars[12] = (char) (chars[24] ^ 0x50);
         chars[1] = (char) (chars[25] ^ 5);
         chars[27] = (char) (chars[1] ^ 0x11);
         chars[14] = (char) (chars[25] ^ 6);
         chars[8] = (char) (chars[11] ^ 0x16);
         chars[21] = (char) (chars[27] ^ 0x4a);
         chars[3] = (char) (chars[1] ^ 0x11);
         chars[26] = (char) (chars[8] ^ 0x27);
         chars[22] = (char) (chars[14] ^ 0x56);
         chars[17] = (char) (chars[12] ^ 0x46);
         chars[6] = (char) (chars[3] ^ 0x44);
         chars[5] = (char) (chars[6] ^ 0x45);
         chars[15] = (char) (chars[7] ^ 0xc);
         chars[9] = (char) (chars[22] ^ 0x44);
         chars[23] = (char) (chars[22] ^ 0x41);
         chars[10] = (char) (chars[26] ^ 0x2c);
         chars[4] = (char) (chars[9] ^ 8);
         chars[16] = (char) (chars[3] ^ 0x16);
         chars[2] = (char) (chars[1] ^ 0x1b);
         chars[20] = (char) (chars[24] ^ 7);
         chars[18] = (char) (chars[26] ^ 0x25);
         chars[19] = (char) (chars[21] ^ 0x41);
         chars[13] = (char) (chars[0] ^ 0x2d);
         channel.logOne(new String(chars).intern(), loggedAppId);
         // The restart keeps delta minus one: from 2147483647 with delta 1 the sum 2147483648
         // fails the check and the window count becomes 0; with delta 5 it becomes 4.
         newWindowCount = delta - 1L;
      }

      // The event count rises by exactly one per call whatever the delta, so ten calls with delta
      // 3 add 30 to the window count but only 10 to the event count, barring overflow.
      long newEventCount = this.eventCount + 1L;
      if (newEventCount > 2147483647L) {
         LogChannel channel = this.context.getEventSink().getChannel();
         Object loggedAppId = Logger.toSensitive(this.appId);
         char[] chars = new char[30];
         chars[24] = (char) (0x7cd3 ^ 0x7cf3);
         chars[8] = (char) (chars[24] ^ 0);
         chars[14] = (char) (chars[8] ^ 0);
         chars[25] = (char) (chars[14] ^ 0x41);
         chars[16] = (char) (chars[14] ^ 0x56);
         chars[5] = (char) (chars[14] ^ 0x45);
         chars[1] = (char) (chars[5] ^ 0);
         chars[3] = (char) (chars[5] ^ 0xc);
         chars[22] = (char) (chars[24] ^ 0x57);
         chars[2] = (char) (chars[25] ^ 0xd);
         chars[29] = (char) (chars[22] ^ 0x13);
         chars[27] = (char) (chars[8] ^ 0x50);
         chars[7] = (char) (chars[5] ^ 0x1c);
         chars[18] = (char) (chars[24] ^ 0x52);
         chars[20] = (char) (chars[2] ^ 0);
         chars[0] = (char) (chars[20] ^ 0x28);
         chars[9] = (char) (chars[8] ^ 0x49);
         chars[23] = (char) (chars[24] ^ 0xe);
         chars[10] = (char) (chars[0] ^ 0x2a);
         chars[19] = (char) (chars[25] ^ 7);
         chars[11] = (char) (chars[24] ^ 0x44);
         chars[6] = (char) (chars[19] ^ 0x14);
         chars[17] = (char) (chars[6] ^ 0x17);
         chars[28] = (char) (chars[24] ^ 0x69);
         chars[15] = (char) (chars[19] ^ 9);
         chars[13] = (char) (chars[27] ^ 8);
         chars[4] = (char) (chars[25] ^ 0x17);
         chars[12] = (char) (chars[16] ^ 0x13);
         chars[26] = (char) (chars[18] ^ 2);
         chars[21] = (char) (chars[25] ^ 0xe);
         channel.logOne(new String(chars).intern(), loggedAppId);
         // Unlike the window count, the event count restarts at 0 and carries nothing over from
         // the call.
         newEventCount = 0L;
      }

      // Both fields are written only after both checks have run. dirty is set even when delta is
      // 0, since the event count always changes, either by one or to 0.
      this.dirty = true;
      this.windowCount = newWindowCount;
      this.eventCount = newEventCount;
   }

   /**
    * Adds one to the window count only and leaves eventCount alone; dirty is set without
    * comparison because the value always changes, either up by one or to 0.
    */
   public final void incrementWindowCount() {
      this.context.getDispatcher().checkOnThread();
      long newWindowCount = this.windowCount + 1L;
      if (newWindowCount > 2147483647L) {
         // Logged the same way as in incrementCounts, with its own message array.
         LogChannel channel = this.context.getEventSink().getChannel();
         Object loggedAppId = Logger.toSensitive(this.appId);
         char[] chars = new char[28];
         chars[15] = (char) (0xffffaebb ^ 0xffffaede);
         chars[20] = (char) (chars[15] ^ 0x12);
         chars[5] = (char) (chars[15] ^ 0);
         chars[1] = (char) (chars[15] ^ 0x10);
         chars[17] = (char) (chars[5] ^ 3);
         chars[8] = (char) (chars[5] ^ 0xb);
         chars[6] = (char) (chars[20] ^ 0x57);
         chars[26] = (char) (chars[17] ^ 0x2f);
         chars[25] = (char) (chars[6] ^ 0x50);
         chars[18] = (char) (chars[26] ^ 0x25);
         chars[2] = (char) (chars[5] ^ 0xb);
         chars[23] = (char) (chars[18] ^ 0xd);
         chars[13] = (char) (chars[17] ^ 9);
         chars[11] = (char) (chars[15] ^ 0x1d);
         chars[7] = (char) (chars[1] ^ 0x1c);
         chars[21] = (char) (chars[1] ^ 0x5b);
         chars[0] = (char) (chars[21] ^ 0x6c);
         chars[16] = (char) (chars[20] ^ 5);
         chars[27] = (char) (chars[6] ^ 0x44);
         chars[4] = (char) (chars[20] ^ 0x1b);
         chars[12] = (char) (chars[18] ^ 0x4c);
         chars[19] = (char) (chars[7] ^ 6);
         chars[22] = (char) (chars[15] ^ 0x45);
         chars[14] = (char) (chars[12] ^ 0x56);
         chars[3] = (char) (chars[8] ^ 0xa);
         chars[9] = (char) (chars[4] ^ 8);
         chars[24] = (char) (chars[26] ^ 0x39);
         chars[10] = (char) (chars[11] ^ 0x1d);
         channel.logOne(new String(chars).intern(), loggedAppId);
         // From 2147483647 the sum 2147483648 fails the check and the count becomes 0, the same
         // result incrementCounts gives for a delta of 1.
         newWindowCount = 0L;
      }

      this.dirty = true;
      this.windowCount = newWindowCount;
   }

   public final long getWindowStart() {
      this.context.getDispatcher().checkOnThread();
      return this.windowStart;
   }

   public final void setWindowStart(long windowStart) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.windowStart != windowStart;
      this.windowStart = windowStart;
   }

   public final List getEventNames() {
      this.context.getDispatcher().checkOnThread();
      return this.eventNames;
   }

   public final void setEventNames(List eventNames) {
      this.context.getDispatcher().checkOnThread();
      // List.equals compares element by element, so passing an equal list in a new object neither
      // marks dirty nor replaces the stored copy.
      if (!Objects.equals(this.eventNames, eventNames)) {
         this.dirty = true;
         ArrayList copy;
         if (eventNames == null) {
            copy = null;
         } else {
            // Stored as a fresh ArrayList, so later edits to the caller's list do not reach this
            // record; getEventNames returns this stored list itself, and edits made through it do
            // not set dirty.
            copy = new ArrayList(eventNames);
         }

         this.eventNames = copy;
      }
   }

   // Always 0.
   public final long getReserved() {
      // The thread check still runs even though no field is read.
      this.context.getDispatcher().checkOnThread();
      return 0L;
   }

   public final String getPayload() {
      this.context.getDispatcher().checkOnThread();
      return this.payload;
   }

   public final void setPayload(String payload) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.payload != payload;
      this.payload = payload;
   }

   public final byte[] getRawData() {
      this.context.getDispatcher().checkOnThread();
      return this.rawData;
   }

   public final void setRawData(byte[] rawData) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.rawData != rawData;
      this.rawData = rawData;
   }

   public final Long getTokenId() {
      this.context.getDispatcher().checkOnThread();
      return this.tokenId;
   }

   public final void setTokenId(Long tokenId) {
      this.context.getDispatcher().checkOnThread();
      // Boxed Longs are compared by value through Objects.equals, so two distinct objects holding
      // the same number count as unchanged; startTime below follows the same rule.
      this.dirty |= !Objects.equals(this.tokenId, tokenId);
      this.tokenId = tokenId;
   }

   public final boolean isOptedOut() {
      this.context.getDispatcher().checkOnThread();
      return this.optedOut;
   }

   public final void setOptedOut(boolean optedOut) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.optedOut != optedOut;
      this.optedOut = optedOut;
   }

   public final boolean isDebugMode() {
      this.context.getDispatcher().checkOnThread();
      return this.debugMode;
   }

   public final void setDebugMode(boolean debugMode) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= this.debugMode != debugMode;
      this.debugMode = debugMode;
   }

   public final Long getStartTime() {
      this.context.getDispatcher().checkOnThread();
      return this.startTime;
   }

   public final void setStartTime(Long startTime) {
      this.context.getDispatcher().checkOnThread();
      this.dirty |= !Objects.equals(this.startTime, startTime);
      this.startTime = startTime;
   }

   /**
    * True if a setter changed a value, or either increment method ran, since construction or the
    * last clearDirty; a new record starts out false.
    */
   public final boolean isDirty() {
      this.context.getDispatcher().checkOnThread();
      return this.dirty;
   }

   public final void clearDirty() {
      this.context.getDispatcher().checkOnThread();
      // The only place the flag goes back to false; setters can only raise it.
      this.dirty = false;
   }

   public final String consumePendingToken() {
      this.context.getDispatcher().checkOnThread();
      // The token is read before the setter runs, so the caller gets the old value. With abc
      // stored, the call returns abc, leaves null behind and sets dirty. With null stored, it
      // returns null and leaves dirty untouched.
      String token = this.pendingToken;
      this.setPendingToken(null);
      return token;
   }
}
