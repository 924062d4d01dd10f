/*
 * Gathers the host app's package name, installer, version, two app-id strings, instant-app flag
 * and an event-name filter list once in onInitialize, and stores them in public fields. Later,
 * buildAppInfo combines them with consent, config, preference and timing values into a single zzp
 * record. onInitialize has to run before the getters and buildAppInfo, which call
 * requireInitialized before reading. appUid, cachedAdId and generatedId are filled lazily by
 * buildAppInfo and refreshAdvertisingId, and they persist on the instance between calls. Log
 * messages and lookup keys are assembled character by character through XOR chains, either inline
 * or through the private decodeChars helpers at the end.
 */
package app.strings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzox;
import com.google.android.gms.internal.measurement.zzpd;
import com.google.android.gms.internal.measurement.zzrl;
import com.google.android.gms.internal.measurement.zzrx;
import com.google.android.gms.measurement.internal.zzp;

import com.google.android.gms.common.wrappers.InstantApps;

import java.math.BigInteger;
import java.util.List;
import java.util.Locale;

/**
 * Gets its measurement context through the LifecycleGuard constructor and uses the inherited
 * measurement field and service getters. onInitialize, buildAppInfo and refreshAdvertisingId write
 * the fields directly. Most getters add ensureThread or requireInitialized calls before they read,
 * so code that reads a public field directly skips those calls.
 */
public final class AppInfoCollector extends LifecycleGuard {

    /**
     * Set only by the constructor and copied unchanged into the zzp record by buildAppInfo.
     * onInitialize never touches it, so it keeps the value given at construction across
     * re-initialization.
     */
    public long installTime;
  /**
   * Taken from Context.getPackageName during onInitialize. getAppPackage rejects a null value
   * through checkNotNull before returning it.
   */
  public String appPackage;
  /**
   * Not null once onInitialize has run. It starts as a fixed seven-character default, a null
   * answer from the PackageManager is replaced by a fourteen-character marker, and one recognised
   * installer name is blanked to the empty string. buildAppInfo still checks it with checkNotNull.
   */
  public String installerPackage;
  /**
   * Falls back to a fixed seven-character default when the PackageManager is missing or the
   * package lookup fails. Otherwise it holds whatever PackageInfo.versionName contains.
   */
  public String versionName;
  /**
   * Integer.MIN_VALUE (-2147483648) marks that no PackageInfo could be read, because onInitialize
   * only overwrites that default when getPackageInfo returns a non-null result.
   */
  public int versionCode;
  /**
   * Zero means not fetched yet. onInitialize resets it to 0, and buildAppInfo loads it from
   * measurement.getStore() on first use. If the store itself answers 0, the lookup simply repeats
   * on every buildAppInfo call, because 0 is also the not-fetched marker.
   */
  public long appUid;

  /**
   * Filled during onInitialize from a second app-id resource or from
   * measurement.getGmpAppIdOrNull, and set to the empty string when neither applies.
   * getAdvertisingId returns it, and buildAppInfo passes it to zzp in the adId position.
   */
  public String advertisingId;
  /**
   * 1 when InstantApps reports the app as an instant app, otherwise 0. It is written at the very
   * end of onInitialize.
   */
  public int playStoreFlag;
  /**
   * Holds the app-id string read from a resource during onInitialize, or the empty string when the
   * resource is empty, null or the lookup throws. getGmpAppId rejects null.
   */
  public String gmpAppId;

  /**
   * Stays null unless the configured name list is non-empty and every entry passes
   * validateEventName. A null configured list also leaves it null. The raw List type means
   * elements are only checked as String when cast.
   */
  public List eventFilterNames;


  /**
   * Created once by getSettings().createId() on the first buildAppInfo call, then reused unchanged
   * for the life of this object, unlike generatedId, which can be refreshed.
   */
  public String cachedAdId;
  /**
   * Written only by refreshAdvertisingId. It is null after a refresh made without
   * analytics-storage consent, and otherwise holds the decimal-formatted random number.
   */
  public String generatedId;
  /**
   * Wall-clock milliseconds of the last refreshAdvertisingId call. The initial 0 means no refresh
   * yet, which makes buildAppInfo skip its 24-hour age check and go straight to the null check.
   */
  public long adIdFetchTime = 0;
  /**
   * Last value handed to setLastAdIdValue. While it is non-null, buildAppInfo does not refresh
   * generatedId because of age.
   */
  public String lastAdIdValue = null;

  /**
   * Stores only the install time. Every other field waits for onInitialize, and the lazy fields
   * wait for buildAppInfo.
   */
  public AppInfoCollector(MeasurementContext measurementContext,
                          long installTime) {
    super(measurementContext);
    this.installTime = installTime;
  }

  public final String getAppPackage() {
    // Called before the null check, so reads that happen before initialization go through the
    // base-class guard first.
    requireInitialized();
    com.google.android.gms.common.internal.Preconditions.checkNotNull(appPackage);
    return appPackage;
  }

  /**
   * Calls ensureThread as well as the initialization check. onInitialize assigns gmpAppId at least
   * the empty string before its resource lookup, so a null here means onInitialize has not run.
   */
  public final String getGmpAppId() {
    ensureThread();
    requireInitialized();
    com.google.android.gms.common.internal.Preconditions.checkNotNull(gmpAppId);
    return gmpAppId;
  }

  /**
   * Unlike the other getters, this one reads without requireInitialized. It returns null both
   * before onInitialize and when the configured filter list was rejected.
   */
  public final List getEventFilterNames() {
    return eventFilterNames;
  }

  /**
   * Creates a new identifier from 16 random bytes while analytics storage is granted, otherwise clears it.
   */
  public final void refreshAdvertisingId() {
    // Must run on the thread that ensureThread expects, because it writes generatedId and
    // adIdFetchTime, which buildAppInfo reads on the same path.
    ensureThread();
    String id;
    // Consent is checked on every call, so revoking analytics storage turns the next refresh into
    // a null id even if a value existed before.
    if (!getAppServices().getConsentSettings().isGranted(ConsentSettings.ConsentType.ANALYTICS_STORAGE)) {
      ScopedLogger logger = getEventSink().getDetailLogger();
      // The 40-character detail message is assembled one character at a time. Each index is XORed
      // from one already set, and a new char array starts as zeros, so moving a line above its
      // source would write the wrong characters.
      char[] chars = new char[40];
      chars[9] = (char) (0xFFFFBF79 ^ 0xFFFFBF59);
      chars[18] = (char) (chars[9] ^ 0x43);
      chars[7] = (char) (chars[9] ^ 0x43);
      chars[10] = (char) (chars[18] ^ 0x30);
      chars[33] = (char) (chars[10] ^ 0x34);
      chars[35] = (char) (chars[7] ^ 0x02);
      chars[16] = (char) (chars[7] ^ 0x06);
      chars[8] = (char) (chars[35] ^ 0x12);
      chars[32] = (char) (chars[7] ^ 0x43);
      chars[22] = (char) (chars[16] ^ 0x00);
      chars[15] = (char) (chars[16] ^ 0x02);
      chars[21] = (char) (chars[7] ^ 0x10);
      chars[24] = (char) (chars[7] ^ 0x17);
      chars[23] = (char) (chars[18] ^ 0x0d);
      chars[3] = (char) (chars[24] ^ 0x18);
      chars[25] = (char) (chars[21] ^ 0x53);
      chars[1] = (char) (chars[10] ^ 0x3d);
      chars[6] = (char) (chars[18] ^ 0x0a);
      chars[38] = (char) (chars[23] ^ 0x0b);
      chars[30] = (char) (chars[21] ^ 0x1c);
      chars[12] = (char) (chars[7] ^ 0x0c);
      chars[27] = (char) (chars[8] ^ 0x00);
      chars[19] = (char) (chars[12] ^ 0x00);
      chars[11] = (char) (chars[16] ^ 0x11);
      chars[29] = (char) (chars[6] ^ 0x07);
      chars[37] = (char) (chars[33] ^ 0x13);
      chars[28] = (char) (chars[12] ^ 0x4f);
      chars[26] = (char) (chars[30] ^ 0x06);
      chars[14] = (char) (chars[6] ^ 0x08);
      chars[0] = (char) (chars[30] ^ 0x2e);
      chars[36] = (char) (chars[15] ^ 0x09);
      chars[39] = (char) (chars[25] ^ 0x44);
      chars[34] = (char) (chars[7] ^ 0x11);
      chars[17] = (char) (chars[10] ^ 0x73);
      chars[13] = (char) (chars[26] ^ 0x1b);
      chars[31] = (char) (chars[22] ^ 0x11);
      chars[4] = (char) (chars[10] ^ 0x2a);
      chars[5] = (char) (chars[36] ^ 0x1a);
      chars[20] = (char) (chars[28] ^ 0x4e);
      chars[2] = (char) (chars[25] ^ 0x41);
      // intern() returns the pooled copy of the string, so repeated calls hand the logger one
      // shared instance instead of a new string each time.
      logger.logPlain(new String(chars).intern());
      // A null id is what the rest of the method stores in generatedId when consent is missing.
      id = null;
    } else {
      // 16 random bytes give 128 bits. BigInteger(1, bytes) treats them as a non-negative
      // magnitude, so the number lies between 0 and 2^128 − 1 and never formats with a minus sign,
      // whatever the top bit of the first byte is.
      byte[] bytes = new byte[16];
      // The random source comes from getSettings(). The bytes are drawn fresh on each call, so two
      // refreshes never reuse the previous value on purpose.
      getSettings().getRandom().nextBytes(bytes);
      // Locale.US keeps the formatted digits in ASCII whatever the device locale is, because
      // Java's Formatter applies the locale's digits to integer conversions.
      Locale locale = Locale.US;
      Object[] args = {new BigInteger(1, bytes)};
      // The five-character format pattern is rebuilt here from one constant and XOR steps.
      // String.format then uses it with the BigInteger as its only argument.
      char[] chars = new char[5];
      chars[4] = (char) (0x3C33 ^ 0x3C4B);
      chars[3] = (char) (chars[4] ^ 0x4a);
      chars[1] = (char) (chars[3] ^ 0x02);
      chars[2] = (char) (chars[1] ^ 0x03);
      chars[0] = (char) (chars[4] ^ 0x5d);
      id = String.format(locale, new String(chars).intern(), args);
    }
    // After either branch, one detail-level log records which of two fixed state words applies, so
    // the log is written both when consent is missing and when it is granted.
    ScopedLogger logger = getEventSink().getDetailLogger();
    String state;
    // The four-character word is chosen when no id was produced, and the eight-character word when
    // one was.
    if (id == null) {
      char[] chars = new char[4];
      chars[3] = (char) (0x01F0 ^ 0x019C);
      chars[1] = (char) (chars[3] ^ 0x19);
      chars[2] = (char) (chars[3] ^ 0x00);
      chars[0] = (char) (chars[2] ^ 0x02);
      state = new String(chars).intern();
    } else {
      char[] chars = new char[8];
      chars[3] = (char) (0xFFFF8B4B ^ 0xFFFF8B6B);
      chars[0] = (char) (chars[3] ^ 0x4e);
      chars[2] = (char) (chars[0] ^ 0x1a);
      chars[5] = (char) (chars[3] ^ 0x55);
      chars[1] = (char) (chars[3] ^ 0x4f);
      chars[7] = (char) (chars[2] ^ 0x18);
      chars[4] = (char) (chars[1] ^ 0x01);
      chars[6] = (char) (chars[2] ^ 0x18);
      state = new String(chars).intern();
    }
    // The single-element argument array fills the only placeholder the 39-character template below
    // is expected to hold.
    Object[] args = {state};
    // The 39-character template is built by the same XOR chaining. Every index after the first
    // depends on earlier ones, so the order of assignments must stay as it is.
    char[] chars = new char[39];
    chars[6] = (char) (0xFFFFF197 ^ 0xFFFFF1FE);
    chars[5] = (char) (chars[6] ^ 0x1d);
    chars[29] = (char) (chars[6] ^ 0x06);
    chars[32] = (char) (chars[5] ^ 0x1a);
    chars[28] = (char) (chars[6] ^ 0x1d);
    chars[11] = (char) (chars[32] ^ 0x0b);
    chars[15] = (char) (chars[28] ^ 0x1b);
    chars[34] = (char) (chars[15] ^ 0x1b);
    chars[26] = (char) (chars[29] ^ 0x08);
    chars[33] = (char) (chars[29] ^ 0x4f);
    chars[1] = (char) (chars[29] ^ 0x0a);
    chars[4] = (char) (chars[15] ^ 0x1b);
    chars[17] = (char) (chars[29] ^ 0x4f);
    chars[36] = (char) (chars[34] ^ 0x54);
    chars[24] = (char) (chars[6] ^ 0x00);
    chars[31] = (char) (chars[1] ^ 0x00);
    chars[30] = (char) (chars[33] ^ 0x4b);
    chars[38] = (char) (chars[34] ^ 0x07);
    chars[20] = (char) (chars[38] ^ 0x1a);
    chars[18] = (char) (chars[1] ^ 0x16);
    chars[35] = (char) (chars[4] ^ 0x1b);
    chars[37] = (char) (chars[29] ^ 0x4a);
    chars[22] = (char) (chars[4] ^ 0x17);
    chars[27] = (char) (chars[30] ^ 0x4b);
    chars[10] = (char) (chars[28] ^ 0x07);
    chars[2] = (char) (chars[5] ^ 0x07);
    chars[3] = (char) (chars[37] ^ 0x40);
    chars[23] = (char) (chars[33] ^ 0x48);
    chars[14] = (char) (chars[38] ^ 0x1a);
    chars[9] = (char) (chars[2] ^ 0x53);
    chars[0] = (char) (chars[36] ^ 0x72);
    chars[8] = (char) (chars[23] ^ 0x0f);
    chars[12] = (char) (chars[3] ^ 0x16);
    chars[25] = (char) (chars[8] ^ 0x09);
    chars[13] = (char) (chars[24] ^ 0x1a);
    chars[7] = (char) (chars[6] ^ 0x07);
    chars[19] = (char) (chars[5] ^ 0x00);
    chars[16] = (char) (chars[11] ^ 0x0b);
    chars[21] = (char) (chars[20] ^ 0x1d);
    // This String.format call uses the default locale, unlike the id formatting above. Only the
    // state word is substituted.
    logger.logPlain(String.format(new String(chars).intern(), args));
    // The id and the timestamp are stored together even when the id is null. A refused consent
    // therefore also resets the 24-hour clock that buildAppInfo measures against.
    generatedId = id;
    adIdFetchTime = getClock().currentTimeMillis();
  }

  /**
   * Always returns true without checking any state.
   */
  @Override public final boolean isStarted() {
    return true;
  }

  /**
   * Loads a class by name through the app's class loader, calls its static one-Context factory,
   * then calls a no-argument String method on the result. Every failure ends in null, sometimes
   * after a log, so buildAppInfo receives null instead of an exception.
   */
  private String fetchReflectedId() {
    // When the zzrx feature reports on and the disabledFlagSix default is true, the reflective
    // lookup is skipped. A verbose log is written and null is returned.
    if (zzrx.zza() && getConfig().getBooleanDefault(StringTables2.disabledFlagSix)) {
      ScopedLogger logger = getEventSink().getVerboseLogger();
      // The 23-character verbose message is assembled from one constant through XOR steps that
      // depend on earlier indices.
      char[] chars = new char[23];
      chars[2] = (char) (0x3023 ^ 0x3050);
      chars[7] = (char) (chars[2] ^ 0x17);
      chars[10] = (char) (chars[7] ^ 0x2d);
      chars[15] = (char) (chars[2] ^ 1);
      chars[20] = (char) (chars[10] ^ 0x3d);
      chars[17] = (char) (chars[7] ^ 0x10);
      chars[19] = (char) (chars[17] ^ 7);
      chars[6] = (char) (chars[10] ^ 0x2c);
      chars[13] = (char) (chars[17] ^ 0x12);
      chars[14] = (char) (chars[17] ^ 0x1b);
      chars[12] = (char) (chars[17] ^ 0x54);
      chars[9] = (char) (chars[2] ^ 0x3a);
      chars[1] = (char) (chars[6] ^ 0xc);
      chars[8] = (char) (chars[1] ^ 0x49);
      chars[21] = (char) (chars[19] ^ 0);
      chars[4] = (char) (chars[15] ^ 0x10);
      chars[5] = (char) (chars[8] ^ 0x4c);
      chars[16] = (char) (chars[1] ^ 0x49);
      chars[11] = (char) (chars[17] ^ 0x30);
      chars[0] = (char) (chars[12] ^ 0x64);
      chars[22] = (char) (chars[12] ^ 0xe);
      chars[3] = (char) (chars[8] ^ 0x41);
      chars[18] = (char) (chars[9] ^ 0x2c);
      logger.logPlain(new String(chars).intern());
      return null;
    }

    Class<?> clazz;
    // Only ClassNotFoundException is caught here. A missing class returns null silently, without
    // any log.
    try {
    ClassLoader classLoader = getContext().getClassLoader();
    // decodeCharsD rebuilds the class name from the computed seed. Only the low 16 bits of the
    // seed XORed with the helper's constant set the first character, and all others follow from
    // it.
    char[] chars = decodeCharsD(-5 - 902731050 ^ 0xbf18ca60);
    clazz = classLoader.loadClass(new String(chars).intern());
    } catch (ClassNotFoundException cnfe) {
    return null;
    }
    if (clazz == null) return null;

    Object instance = null;
    try {
      // The 11-character static method name is built here. The target must declare exactly one
      // Context parameter and is invoked with a null receiver, so it has to be static.
      char[] chars = new char[11];
      chars[3] = (char) (0xFFFF87B3 ^ 0xFFFF87FA);
      chars[1] = (char) (chars[3] ^ 0x2C);
      chars[10] = (char) (chars[1] ^ 0x00);
      chars[8] = (char) (chars[1] ^ 0x0B);
      chars[7] = (char) (chars[1] ^ 0x04);
      chars[6] = (char) (chars[1] ^ 0x11);
      chars[2] = (char) (chars[7] ^ 0x15);
      chars[0] = (char) (chars[10] ^ 0x02);
      chars[5] = (char) (chars[6] ^ 0x07);
      chars[4] = (char) (chars[8] ^ 0x00);
      chars[9] = (char) (chars[10] ^ 0x06);
      instance = clazz
              .getDeclaredMethod(new String(chars).intern(), Context.class)
              .invoke(null, getContext());
    } catch (Exception e) {
      ScopedLogger logger = getEventSink().getWarningLogger();
      // The 44-character warning text is built with the same chained XOR assignments.
      char[] chars = new char[44];
      chars[28] = (char) (0xFFFF1A25 ^ 0xFFFF1A44);
      chars[21] = (char) (chars[28] ^ 0x03);
      chars[13] = (char) (chars[21] ^ 0x03);
      chars[24] = (char) (chars[28] ^ 0x04);
      chars[30] = (char) (chars[28] ^ 0x18);
      chars[22] = (char) (chars[21] ^ 0x03);
      chars[2] = (char) (chars[24] ^ 0x0c);
      chars[27] = (char) (chars[30] ^ 0x17);
      chars[23] = (char) (chars[21] ^ 0x11);
      chars[37] = (char) (chars[2] ^ 0x07);
      chars[6] = (char) (chars[37] ^ 0x4e);
      chars[41] = (char) (chars[21] ^ 0x0c);
      chars[1] = (char) (chars[37] ^ 0x0f);
      chars[35] = (char) (chars[24] ^ 0x45);
      chars[34] = (char) (chars[35] ^ 0x53);
      chars[42] = (char) (chars[2] ^ 0x0a);
      chars[0] = (char) (chars[35] ^ 0x66);
      chars[18] = (char) (chars[0] ^ 0x2f);
      chars[20] = (char) (chars[2] ^ 0x0c);
      chars[5] = (char) (chars[2] ^ 0x0d);
      chars[43] = (char) (chars[28] ^ 0x04);
      chars[39] = (char) (chars[22] ^ 0x15);
      chars[33] = (char) (chars[13] ^ 0x02);
      chars[9] = (char) (chars[21] ^ 0x42);
      chars[10] = (char) (chars[41] ^ 0x01);
      chars[29] = (char) (chars[10] ^ 0x03);
      chars[11] = (char) (chars[18] ^ 0x0b);
      chars[4] = (char) (chars[5] ^ 0x01);
      chars[38] = (char) (chars[24] ^ 0x16);
      chars[16] = (char) (chars[37] ^ 0x4e);
      chars[7] = (char) (chars[11] ^ 0x16);
      chars[31] = (char) (chars[27] ^ 0x1a);
      chars[12] = (char) (chars[38] ^ 0x07);
      chars[19] = (char) (chars[37] ^ 0x1c);
      chars[17] = (char) (chars[37] ^ 0x28);
      chars[25] = (char) (chars[42] ^ 0x43);
      chars[26] = (char) (chars[9] ^ 0x61);
      chars[32] = (char) (chars[27] ^ 0x07);
      chars[14] = (char) (chars[2] ^ 0x00);
      chars[8] = (char) (chars[11] ^ 0x0d);
      chars[36] = (char) (chars[14] ^ 0x00);
      chars[15] = (char) (chars[12] ^ 0x1a);
      chars[3] = (char) (chars[41] ^ 0x02);
      chars[40] = (char) (chars[1] ^ 0x00);
      logger.logPlain(new String(chars).intern());
      return null;
    }

    // A factory that returns null ends the lookup without a log.
    if (instance == null) return null;

    try {
      // The 21-character instance method name is built here. getDeclaredMethod with a null
      // parameter-type list finds the no-argument overload, and invoke with null arguments calls
      // it.
      char[] chars = new char[21];
      chars[15] = (char) (0xFFFFF120 ^ 0xFFFFF141);
      chars[11] = (char) (chars[15] ^ 0x28);
      chars[1] = (char) (chars[11] ^ 0x2c);
      chars[20] = (char) (chars[1] ^ 0x01);
      chars[19] = (char) (chars[15] ^ 0x28);
      chars[7] = (char) (chars[15] ^ 0x03);
      chars[6] = (char) (chars[20] ^ 0x01);
      chars[16] = (char) (chars[6] ^ 0x0b);
      chars[17] = (char) (chars[16] ^ 0x0d);
      chars[12] = (char) (chars[15] ^ 0x0f);
      chars[18] = (char) (chars[16] ^ 0x0b);
      chars[9] = (char) (chars[7] ^ 0x11);
      chars[3] = (char) (chars[19] ^ 0x0f);
      chars[8] = (char) (chars[1] ^ 0x04);
      chars[2] = (char) (chars[11] ^ 0x3d);
      chars[5] = (char) (chars[3] ^ 0x34);
      chars[0] = (char) (chars[11] ^ 0x2e);
      chars[4] = (char) (chars[15] ^ 0x08);
      chars[10] = (char) (chars[11] ^ 0x2c);
      chars[13] = (char) (chars[17] ^ 0x10);
      chars[14] = (char) (chars[6] ^ 0x11);
      // The cast to String throws ClassCastException for any other non-null return type. The catch
      // below turns that into null as well.
      return (String) clazz
              .getDeclaredMethod(new String(chars).intern(), null)
              .invoke(instance, null);
    } catch (Exception e) {
      // This failure goes to the throttled warning logger, whereas a factory failure goes to the
      // plain warning logger.
      ScopedLogger logger = getEventSink().getWarnThrottledLogger();
      char[] chars = new char[39];
      chars[2] = (char) (0xFFFFB8B1 ^ 0xFFFFB8D8);
      chars[17] = (char) (chars[2] ^ 0x0c);
      chars[36] = (char) (chars[17] ^ 0x45);
      chars[1] = (char) (chars[2] ^ 0x08);
      chars[14] = (char) (chars[1] ^ 0x08);
      chars[16] = (char) (chars[36] ^ 0x56);
      chars[23] = (char) (chars[1] ^ 0x03);
      chars[29] = (char) (chars[16] ^ 0x18);
      chars[32] = (char) (chars[1] ^ 0x00);
      chars[15] = (char) (chars[23] ^ 0x07);
      chars[8] = (char) (chars[23] ^ 0x0d);
      chars[30] = (char) (chars[17] ^ 0x16);
      chars[11] = (char) (chars[14] ^ 0x0c);
      chars[33] = (char) (chars[23] ^ 0x0c);
      chars[27] = (char) (chars[1] ^ 0x41);
      chars[19] = (char) (chars[36] ^ 0x66);
      chars[10] = (char) (chars[17] ^ 0x17);
      chars[24] = (char) (chars[23] ^ 0x03);
      chars[3] = (char) (chars[8] ^ 0x03);
      chars[22] = (char) (chars[11] ^ 0x00);
      chars[5] = (char) (chars[30] ^ 0x17);
      chars[26] = (char) (chars[10] ^ 0x17);
      chars[18] = (char) (chars[24] ^ 0x41);
      chars[20] = (char) (chars[23] ^ 0x0b);
      chars[37] = (char) (chars[33] ^ 0x27);
      chars[6] = (char) (chars[2] ^ 0x49);
      chars[28] = (char) (chars[20] ^ 0x20);
      chars[12] = (char) (chars[19] ^ 0x32);
      chars[4] = (char) (chars[24] ^ 0x04);
      chars[21] = (char) (chars[8] ^ 0x1d);
      chars[13] = (char) (chars[1] ^ 0x13);
      chars[35] = (char) (chars[21] ^ 0x17);
      chars[34] = (char) (chars[28] ^ 0x2a);
      chars[38] = (char) (chars[19] ^ 0x22);
      chars[9] = (char) (chars[4] ^ 0x45);
      chars[25] = (char) (chars[22] ^ 0x16);
      chars[0] = (char) (chars[35] ^ 0x23);
      chars[31] = (char) (chars[22] ^ 0x11);
      chars[7] = (char) (chars[37] ^ 0x3d);
      logger.logPlain(new String(chars).intern());
      return null;
    }
  }

  /**
   * Returns Integer.MIN_VALUE when onInitialize could not read PackageInfo. buildAppInfo widens it
   * to long for zzp.
   */
  public final int getVersionCode() {
    requireInitialized();
    return versionCode;
  }

    /**
     * Reports a change only when a previous value existed and differs. For example, null then "a"
     * returns false, "a" then "b" returns true, "a" then null returns true, and "a" then "a"
     * returns false. The new value is stored in every case.
     */
    public final boolean setLastAdIdValue(String newAdIdValue) {
        boolean changed = lastAdIdValue != null && !lastAdIdValue.equals(newAdIdValue);
        this.lastAdIdValue = newAdIdValue;
        return changed;
    }

    /**
     * Reads package metadata, resolves the two app-id strings, logs the measurement status, loads
     * the event filter list and sets the instant-app flag. Package lookup failures are logged and
     * replaced by defaults. Locals are published to fields partway through, after the package
     * section.
     */
    @Override public final void onInitialize() {
        String packageName = getContext().getPackageName();
        PackageManager packageManager = getContext().getPackageManager();
        // The zero-length array yields the empty string, which serves as the blank value for
        // installerPackage, gmpAppId and advertisingId.
        char[] noChars = new char[0];
        String empty = new String(noChars).intern();
        // Seven-character default installer text, kept when the PackageManager is null or
        // getInstallerPackageName throws.
        char[] installerChars = new char[7];
        installerChars[1] = (char) (0xFFFF992E ^ 0xFFFF9940);
        installerChars[0] = (char) (installerChars[1] ^ 0x1b);
        installerChars[2] = (char) (installerChars[1] ^ 0x05);
        installerChars[4] = (char) (installerChars[0] ^ 0x1a);
        installerChars[5] = (char) (installerChars[4] ^ 0x18);
        installerChars[6] = (char) (installerChars[4] ^ 0x01);
        installerChars[3] = (char) (installerChars[0] ^ 0x1b);
        String installerPackage = new String(installerChars).intern();
        // Seven-character default version text. It also seeds appName, which is used only in the
        // NameNotFound log.
        char[] versionChars = new char[7];
        versionChars[1] = (char) (0xFFFFB3A4 ^ 0xFFFFB3CA);
        versionChars[2] = (char) (versionChars[1] ^ 0x05);
        versionChars[0] = (char) (versionChars[1] ^ 0x3b);
        versionChars[3] = (char) (versionChars[0] ^ 0x3b);
        versionChars[5] = (char) (versionChars[2] ^ 0x1c);
        versionChars[4] = (char) (versionChars[3] ^ 0x01);
        versionChars[6] = (char) (versionChars[0] ^ 0x3b);
        String versionName = new String(versionChars).intern();
        // MIN_VALUE remains when no PackageInfo is read, so callers can tell a real version code
        // from a missing one.
        int versionCode = Integer.MIN_VALUE;

        // With no PackageManager, an error is logged with the package name passed through
        // PlayStoreCheckerHelper.forLog, and the installer and version defaults are kept.
        if (packageManager == null) {
            ScopedLogger logger = getEventSink().getErrorLogger();
            // The 75-character error text is assembled here, starting from index 61 and XORing
            // outward.
            char[] chars = new char[75];
            chars[61] = (char) (0x13D4 ^ 0x13B7);
            chars[4] = (char) (chars[61] ^ 0x02);
            chars[16] = (char) (chars[61] ^ 0x10);
            chars[55] = (char) (chars[61] ^ 0x01);
            chars[73] = (char) (chars[55] ^ 0x2b);
            chars[35] = (char) (chars[16] ^ 0xa);
            chars[34] = (char) (chars[4] ^ 0x15);
            chars[46] = (char) (chars[73] ^ 0x26);
            chars[0] = (char) (chars[55] ^ 0x32);
            chars[28] = (char) (chars[16] ^ 0x1a);
            chars[69] = (char) (chars[46] ^ 0x4f);
            chars[66] = (char) (chars[55] ^ 0x16);
            chars[12] = (char) (chars[4] ^ 0x04);
            chars[23] = (char) (chars[28] ^ 0x49);
            chars[1] = (char) (chars[28] ^ 0x08);
            chars[57] = (char) (chars[46] ^ 0x4f);
            chars[58] = (char) (chars[4] ^ 8);
            chars[70] = (char) (chars[69] ^ 0x41);
            chars[53] = (char) (chars[69] ^ 0x54);
            chars[26] = (char) (chars[70] ^ 0x11);
            chars[51] = (char) (chars[46] ^ 0x08);
            chars[20] = (char) (chars[73] ^ 0x25);
            chars[39] = (char) (chars[1] ^ 7);
            chars[33] = (char) (chars[34] ^ 0x1d);
            chars[52] = (char) (chars[39] ^ 0xe);
            chars[72] = (char) (chars[23] ^ 0x50);
            chars[45] = (char) (chars[20] ^ 5);
            chars[47] = (char) (chars[57] ^ 0x4e);
            chars[2] = (char) (chars[47] ^ 0x0d);
            chars[17] = (char) (chars[52] ^ 0x48);
            chars[59] = (char) (chars[70] ^ 15);
            chars[13] = (char) (chars[47] ^ 0x1c);
            chars[62] = (char) (chars[26] ^ 0x13);
            chars[29] = (char) (chars[23] ^ 0x44);
            chars[67] = (char) (chars[51] ^ 0x02);
            chars[48] = (char) (chars[17] ^ 0);
            chars[6] = (char) (chars[57] ^ 0x45);
            chars[3] = (char) (chars[59] ^ 0x05);
            chars[40] = (char) (chars[57] ^ 0x4f);
            chars[15] = (char) (chars[62] ^ 0xa);
            chars[68] = (char) (chars[33] ^ 0x47);
            chars[64] = (char) (chars[53] ^ 6);
            chars[49] = (char) (chars[52] ^ 5);
            chars[63] = (char) (chars[49] ^ 0x18);
            chars[42] = (char) (chars[1] ^ 0xc);
            chars[25] = (char) (chars[63] ^ 5);
            chars[31] = (char) (chars[16] ^ 0x1d);
            chars[44] = (char) (chars[57] ^ 0x54);
            chars[30] = (char) (chars[33] ^ 0xc);
            chars[71] = (char) (chars[66] ^ 4);
            chars[19] = (char) (chars[28] ^ 0x1c);
            chars[10] = (char) (chars[15] ^ 8);
            chars[22] = (char) (chars[45] ^ 0x45);
            chars[24] = (char) (chars[61] ^ 0x02);
            chars[27] = (char) (chars[64] ^ 0x52);
            chars[41] = (char) (chars[20] ^ 0x1e);
            chars[56] = (char) (chars[33] ^ 0xc);
            chars[74] = (char) (chars[0] ^ 0x34);
            chars[50] = (char) (chars[39] ^ 0x0f);
            chars[32] = (char) (chars[56] ^ 0x11);
            chars[7] = (char) (chars[68] ^ 0x63);
            chars[65] = (char) (chars[69] ^ 0x41);
            chars[18] = (char) (chars[20] ^ 2);
            chars[36] = (char) (chars[56] ^ 0x45);
            chars[37] = (char) (chars[56] ^ 0x0c);
            chars[54] = (char) (chars[17] ^ 0x00);
            chars[8] = (char) (chars[49] ^ 0x0c);
            chars[11] = (char) (chars[17] ^ 0x47);
            chars[21] = (char) (chars[53] ^ 0x18);
            chars[60] = (char) (chars[67] ^ 0x04);
            chars[5] = (char) (chars[62] ^ 0x04);
            chars[43] = (char) (chars[62] ^ 2);
            chars[14] = (char) (chars[33] ^ 0x49);
            chars[38] = (char) (chars[63] ^ 0x1b);
            chars[9] = (char) (chars[59] ^ 0x00);
            logger.logOne(new String(chars).intern(), PlayStoreCheckerHelper.forLog(packageName));
        } else {
            try {
                // The platform throws IllegalArgumentException for a package it does not know.
                // Because the assignment never completes, installerPackage keeps its default after
                // the logged error.
                installerPackage = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException iae) {
                ScopedLogger logger = getEventSink().getErrorLogger();
                char[] chars = new char[50];
                chars[34] = (char) (0xFFFFDCFB ^ 0xFFFFDC90);
                chars[11] = (char) (chars[34] ^ 0x0e);
                chars[40] = (char) (chars[34] ^ 0x0a);
                chars[3] = (char) (chars[40] ^ 0x0e);
                chars[10] = (char) (chars[34] ^ 0x02);
                chars[2] = (char) (chars[10] ^ 0x1b);
                chars[43] = (char) (chars[10] ^ 0x47);
                chars[1] = (char) (chars[10] ^ 0x1b);
                chars[42] = (char) (chars[40] ^ 4);
                chars[44] = (char) (chars[10] ^ 0x49);
                chars[16] = (char) (chars[44] ^ 0x00);
                chars[23] = (char) (chars[34] ^ 0x18);
                chars[38] = (char) (chars[43] ^ 0x0e);
                chars[19] = (char) (chars[42] ^ 0x15);
                chars[41] = (char) (chars[16] ^ 0x4d);
                chars[29] = (char) (chars[3] ^ 0x1d);
                chars[21] = (char) (chars[44] ^ 0x49);
                chars[4] = (char) (chars[1] ^ 0x00);
                chars[37] = (char) (chars[11] ^ 0x00);
                chars[26] = (char) (chars[21] ^ 0x05);
                chars[31] = (char) (chars[19] ^ 0x00);
                chars[35] = (char) (chars[37] ^ 0x04);
                chars[46] = (char) (chars[11] ^ 0x15);
                chars[15] = (char) (chars[40] ^ 0x06);
                chars[24] = (char) (chars[46] ^ 0x04);
                chars[22] = (char) (chars[37] ^ 0x0b);
                chars[17] = (char) (chars[10] ^ 0x08);
                chars[14] = (char) (chars[46] ^ 0x1e);
                chars[25] = (char) (chars[23] ^ 0x12);
                chars[5] = (char) (chars[40] ^ 0x41);
                chars[47] = (char) (chars[43] ^ 0x5e);
                chars[20] = (char) (chars[15] ^ 0x47);
                chars[32] = (char) (chars[5] ^ 0x41);
                chars[33] = (char) (chars[19] ^ 0x13);
                chars[7] = (char) (chars[1] ^ 0x17);
                chars[27] = (char) (chars[47] ^ 0x1c);
                chars[39] = (char) (chars[27] ^ 0x02);
                chars[0] = (char) (chars[17] ^ 0x24);
                chars[6] = (char) (chars[16] ^ 0x52);
                chars[12] = (char) (chars[7] ^ 0x13);
                chars[9] = (char) (chars[32] ^ 0x13);
                chars[28] = (char) (chars[19] ^ 0x15);
                chars[30] = (char) (chars[10] ^ 0x49);
                chars[8] = (char) (chars[32] ^ 0x15);
                chars[49] = (char) (chars[25] ^ 0x05);
                chars[45] = (char) (chars[30] ^ 0x41);
                chars[36] = (char) (chars[9] ^ 0x15);
                chars[48] = (char) (chars[11] ^ 0x2c);
                chars[18] = (char) (chars[48] ^ 0x39);
                chars[13] = (char) (chars[39] ^ 0x07);
                logger.logOne(new String(chars).intern(), PlayStoreCheckerHelper.forLog(packageName));
            }

            // A null installer answer is replaced by a fixed fourteen-character marker, which
            // keeps installerPackage non-null for the checkNotNull in buildAppInfo.
            if (installerPackage == null) {
                char[] chars = new char[14];
                chars[9] = (char) (0xFFFFDAD4 ^ 0xFFFFDAA7);
                chars[13] = (char) (chars[9] ^ 0x1f);
                chars[1] = (char) (chars[13] ^ 0x0d);
                chars[3] = (char) (chars[9] ^ 0x06);
                chars[8] = (char) (chars[3] ^ 0x1b);
                chars[7] = (char) (chars[3] ^ 0x1c);
                chars[12] = (char) (chars[3] ^ 0x19);
                chars[11] = (char) (chars[1] ^ 0x00);
                chars[4] = (char) (chars[7] ^ 0x08);
                chars[6] = (char) (chars[4] ^ 0x3e);
                chars[2] = (char) (chars[4] ^ 0x0f);
                chars[5] = (char) (chars[3] ^ 0x19);
                chars[0] = (char) (chars[9] ^ 0x1e);
                chars[10] = (char) (chars[6] ^ 0x2b);
                installerPackage = new String(chars).intern();
            } else {
                // One specific installer name, rebuilt by decodeCharsC, is blanked to the empty
                // string. Any other non-null name is kept verbatim, including names that merely
                // contain it.
                char[] chars = decodeCharsC(1343013692 - 213082368 - 56);
                if (new String(chars).intern().equals(installerPackage)) {
                    installerPackage = empty;
                }
            }

            // appName starts as the default version text and becomes the application label only
            // when the label is non-empty. Its only use is the NameNotFound log.
            String appName = versionName;
            try {
                // Flags 0 asks for basic PackageInfo with no extra sections. The package name is
                // fetched again from the context rather than from packageName.
                PackageInfo packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(
                            packageInfo.applicationInfo);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    }
                    // The version fields are overwritten only when PackageInfo is non-null.
                    // versionName copies the PackageInfo value as it stands.
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException nnfe) {
                // NameNotFoundException is logged with the package name and appName, and the
                // default version fields stay in place.
                ScopedLogger logger = getEventSink().getErrorLogger();
                char[] chars = new char[45];
                chars[38] = (char) (0xFFFFFFC0 ^ 0xFFFFFFA1);
                chars[8] = (char) (chars[38] ^ 0x15);
                chars[2] = (char) (chars[8] ^ 0x06);
                chars[17] = (char) (chars[38] ^ 0x11);
                chars[19] = (char) (chars[8] ^ 0x17);
                chars[23] = (char) (chars[19] ^ 0x06);
                chars[39] = (char) (chars[23] ^ 0x15);
                chars[1] = (char) (chars[38] ^ 0x13);
                chars[3] = (char) (chars[2] ^ 0x1d);
                chars[25] = (char) (chars[2] ^ 0x1b);
                chars[14] = (char) (chars[38] ^ 0x0f);
                chars[4] = (char) (chars[2] ^ 0x00);
                chars[29] = (char) (chars[23] ^ 0x4b);
                chars[24] = (char) (chars[8] ^ 0x54);
                chars[33] = (char) (chars[38] ^ 0x11);
                chars[34] = (char) (chars[24] ^ 0x69);
                chars[40] = (char) (chars[25] ^ 0x19);
                chars[0] = (char) (chars[25] ^ 0x2c);
                chars[41] = (char) (chars[34] ^ 0x07);
                chars[43] = (char) (chars[33] ^ 0x1d);
                chars[27] = (char) (chars[1] ^ 0x14);
                chars[31] = (char) (chars[17] ^ 0x11);
                chars[42] = (char) (chars[2] ^ 0x13);
                chars[7] = (char) (chars[42] ^ 0x04);
                chars[6] = (char) (chars[31] ^ 0x13);
                chars[20] = (char) (chars[29] ^ 0x45);
                chars[44] = (char) (chars[33] ^ 0x15);
                chars[16] = (char) (chars[44] ^ 0x45);
                chars[37] = (char) (chars[31] ^ 0x41);
                chars[9] = (char) (chars[3] ^ 0x1d);
                chars[10] = (char) (chars[29] ^ 0x47);
                chars[22] = (char) (chars[31] ^ 0x06);
                chars[30] = (char) (chars[17] ^ 0x50);
                chars[15] = (char) (chars[37] ^ 0x47);
                chars[35] = (char) (chars[14] ^ 0x0a);
                chars[21] = (char) (chars[9] ^ 0x13);
                chars[13] = (char) (chars[16] ^ 0x49);
                chars[28] = (char) (chars[20] ^ 0x04);
                chars[32] = (char) (chars[44] ^ 0x15);
                chars[12] = (char) (chars[14] ^ 0x18);
                chars[18] = (char) (chars[20] ^ 0x0a);
                chars[36] = (char) (chars[40] ^ 0x5c);
                chars[11] = (char) (chars[31] ^ 0x04);
                chars[26] = (char) (chars[4] ^ 0x1c);
                chars[5] = (char) (chars[37] ^ 0x00);
                logger.logTwo(new String(chars).intern(), PlayStoreCheckerHelper.forLog(packageName), appName);
            }
        }
        // The locals are written to fields only here, so an uncaught exception earlier in the
        // method leaves the previous field values untouched.
        appPackage = packageName;
        this.installerPackage = installerPackage;
        this.versionName = versionName;
        this.versionCode = versionCode;
        // Resetting appUid to 0 makes buildAppInfo fetch it again after any re-initialization.
        appUid = 0L;

        // The flag becomes true only when the primary id is non-empty and the alternate id equals
        // a fixed two-character string. It decides whether advertisingId is first set to the
        // primary id below.
        boolean isGmpAppIdEmpty = TextUtils.isEmpty(measurement.getGmpAppIdOrNull());
        boolean isGmpAppIdSameAsAlt = false;
        if (!isGmpAppIdEmpty) {
            String gmpAppIdOrNullAlt = measurement.getGmpAppIdAlt();
            char[] chars = new char[2];
            chars[1] = (char) (0xFFFF82B0 ^ 0xFFFF82DD);
            chars[0] = (char) (chars[1] ^ 0x0c);
            if (new String(chars).intern().equals(gmpAppIdOrNullAlt)) {
                isGmpAppIdSameAsAlt = true;
            }
        }

        // The status code selects one fixed message and log level. Only code 0 also enables the
        // verbose summary after the resource lookup. For example, code 3 writes one info message,
        // while code 9 falls to the default branch and writes two messages.
        int lastToastedStatusCode = measurement.getStatusCode();
        switch (lastToastedStatusCode) {
            // Code 0 writes a 34-character verbose message and is the only status that sets
            // shouldLog below.
            case 0:
                ScopedLogger logger = getEventSink().getVerboseLogger();
                char[] chars = new char[34];
                chars[3] = (char) (0x15F7 ^ 0x15D7);
                chars[22] = (char) (chars[3] ^ 0x54);
                chars[33] = (char) (chars[22] ^ 0x10);
                chars[6] = (char) (chars[33] ^ 0x05);
                chars[29] = (char) (chars[6] ^ 0x00);
                chars[20] = (char) (chars[29] ^ 0x04);
                chars[4] = (char) (chars[6] ^ 0x0c);
                chars[30] = (char) (chars[29] ^ 0x03);
                chars[31] = (char) (chars[20] ^ 0x09);
                chars[7] = (char) (chars[31] ^ 0x1f);
                chars[5] = (char) (chars[4] ^ 0x08);
                chars[13] = (char) (chars[5] ^ 0x0b);
                chars[11] = (char) (chars[7] ^ 0x1e);
                chars[18] = (char) (chars[29] ^ 0x0d);
                chars[12] = (char) (chars[22] ^ 0x11);
                chars[26] = (char) (chars[22] ^ 0x54);
                chars[15] = (char) (chars[20] ^ 0x45);
                chars[16] = (char) (chars[20] ^ 0x06);
                chars[1] = (char) (chars[15] ^ 0x50);
                chars[24] = (char) (chars[7] ^ 0x1c);
                chars[8] = (char) (chars[7] ^ 0x06);
                chars[14] = (char) (chars[15] ^ 0x54);
                chars[17] = (char) (chars[8] ^ 0x1a);
                chars[23] = (char) (chars[33] ^ 0x0d);
                chars[28] = (char) (chars[24] ^ 0x01);
                chars[2] = (char) (chars[15] ^ 0x50);
                chars[10] = (char) (chars[29] ^ 0x04);
                chars[32] = (char) (chars[12] ^ 0x00);
                chars[0] = (char) (chars[31] ^ 0x2d);
                chars[19] = (char) (chars[6] ^ 0x0d);
                chars[21] = (char) (chars[19] ^ 0x0f);
                chars[27] = (char) (chars[17] ^ 0x0a);
                chars[9] = (char) (chars[24] ^ 0x1d);
                chars[25] = (char) (chars[26] ^ 0x4e);
                logger.logPlain(new String(chars).intern());
                break;
            // Code 1 writes a 44-character message at info level.
            case 1:
                ScopedLogger logger0 = getEventSink().getInfoLogger();
                char[] chars0 = new char[44];
                chars0[10] = (char) (0x34EA ^ 0x348F);
                chars0[28] = (char) (chars0[10] ^ 0x13);
                chars0[38] = (char) (chars0[28] ^ 0x18);
                chars0[0] = (char) (chars0[10] ^ 0x24);
                chars0[15] = (char) (chars0[10] ^ 0x45);
                chars0[26] = (char) (chars0[0] ^ 0x25);
                chars0[36] = (char) (chars0[38] ^ 0x03);
                chars0[7] = (char) (chars0[28] ^ 0x05);
                chars0[16] = (char) (chars0[10] ^ 0x01);
                chars0[9] = (char) (chars0[7] ^ 0x01);
                chars0[13] = (char) (chars0[15] ^ 0x4e);
                chars0[21] = (char) (chars0[7] ^ 0x1a);
                chars0[12] = (char) (chars0[0] ^ 0x24);
                chars0[27] = (char) (chars0[28] ^ 0x56);
                chars0[40] = (char) (chars0[0] ^ 0x27);
                chars0[22] = (char) (chars0[7] ^ 0x05);
                chars0[19] = (char) (chars0[27] ^ 0x43);
                chars0[34] = (char) (chars0[19] ^ 0x06);
                chars0[43] = (char) (chars0[26] ^ 0x10);
                chars0[2] = (char) (chars0[34] ^ 0x15);
                chars0[39] = (char) (chars0[34] ^ 0x0c);
                chars0[30] = (char) (chars0[15] ^ 0x41);
                chars0[8] = (char) (chars0[13] ^ 0x1b);
                chars0[11] = (char) (chars0[19] ^ 0x0e);
                chars0[37] = (char) (chars0[13] ^ 0xf);
                chars0[6] = (char) (chars0[12] ^ 0x04);
                chars0[1] = (char) (chars0[34] ^ 0x15);
                chars0[17] = (char) (chars0[21] ^ 0x0c);
                chars0[41] = (char) (chars0[39] ^ 0x0c);
                chars0[24] = (char) (chars0[13] ^ 0x1a);
                chars0[4] = (char) (chars0[22] ^ 0x1b);
                chars0[5] = (char) (chars0[1] ^ 0x15);
                chars0[32] = (char) (chars0[17] ^ 0x11);
                chars0[29] = (char) (chars0[15] ^ 0x49);
                chars0[3] = (char) (chars0[36] ^ 0x4d);
                chars0[20] = (char) (chars0[38] ^ 0x1a);
                chars0[31] = (char) (chars0[8] ^ 0x55);
                chars0[14] = (char) (chars0[3] ^ 0x54);
                chars0[35] = (char) (chars0[30] ^ 0x41);
                chars0[23] = (char) (chars0[32] ^ 0x15);
                chars0[42] = (char) (chars0[28] ^ 0x05);
                chars0[25] = (char) (chars0[26] ^ 0x01);
                chars0[33] = (char) (chars0[0] ^ 0x29);
                chars0[18] = (char) (chars0[4] ^ 0x0c);
                logger0.logPlain(new String(chars0).intern());
                break;
            // Code 2 writes a 51-character message at verbose level.
            case 2:
                ScopedLogger logger1 = getEventSink().getVerboseLogger();
                char[] chars1 = new char[51];
                chars1[29] = (char) (0x7C7E ^ 0x7C17);
                chars1[23] = (char) (chars1[29] ^ 0x08);
                chars1[33] = (char) (chars1[29] ^ 0x01);
                chars1[47] = (char) (chars1[29] ^ 0x1d);
                chars1[16] = (char) (chars1[33] ^ 0x0c);
                chars1[8] = (char) (chars1[29] ^ 0x1c);
                chars1[42] = (char) (chars1[8] ^ 0x14);
                chars1[44] = (char) (chars1[23] ^ 0);
                chars1[21] = (char) (chars1[33] ^ 0x01);
                chars1[50] = (char) (chars1[21] ^ 0x1a);
                chars1[32] = (char) (chars1[42] ^ 0x15);
                chars1[1] = (char) (chars1[16] ^ 0x14);
                chars1[17] = (char) (chars1[50] ^ 0x16);
                chars1[18] = (char) (chars1[50] ^ 0x12);
                chars1[38] = (char) (chars1[21] ^ 0);
                chars1[22] = (char) (chars1[32] ^ 0x02);
                chars1[7] = (char) (chars1[18] ^ 0x12);
                chars1[26] = (char) (chars1[33] ^ 0x0c);
                chars1[43] = (char) (chars1[8] ^ 0x07);
                chars1[24] = (char) (chars1[29] ^ 0x1d);
                chars1[12] = (char) (chars1[22] ^ 0x13);
                chars1[0] = (char) (chars1[50] ^ 0x32);
                chars1[15] = (char) (chars1[32] ^ 0x54);
                chars1[5] = (char) (chars1[16] ^ 0x01);
                chars1[19] = (char) (chars1[32] ^ 0x17);
                chars1[3] = (char) (chars1[16] ^ 0x44);
                chars1[48] = (char) (chars1[33] ^ 0x0d);
                chars1[10] = (char) (chars1[21] ^ 0x0c);
                chars1[39] = (char) (chars1[50] ^ 0x07);
                chars1[46] = (char) (chars1[7] ^ 0x16);
                chars1[36] = (char) (chars1[3] ^ 0x49);
                chars1[45] = (char) (chars1[0] ^ 0x2c);
                chars1[25] = (char) (chars1[48] ^ 0x00);
                chars1[9] = (char) (chars1[47] ^ 0x06);
                chars1[6] = (char) (chars1[18] ^ 0x00);
                chars1[2] = (char) (chars1[29] ^ 0x19);
                chars1[34] = (char) (chars1[46] ^ 0x00);
                chars1[13] = (char) (chars1[19] ^ 0x0d);
                chars1[11] = (char) (chars1[29] ^ 0x04);
                chars1[14] = (char) (chars1[21] ^ 0x1d);
                chars1[20] = (char) (chars1[47] ^ 0x00);
                chars1[27] = (char) (chars1[26] ^ 0x44);
                chars1[28] = (char) (chars1[43] ^ 0x04);
                chars1[49] = (char) (chars1[15] ^ 0x52);
                chars1[35] = (char) (chars1[21] ^ 0x49);
                chars1[40] = (char) (chars1[35] ^ 0x00);
                chars1[31] = (char) (chars1[34] ^ 0x45);
                chars1[4] = (char) (chars1[48] ^ 0x08);
                chars1[30] = (char) (chars1[32] ^ 0x15);
                chars1[41] = (char) (chars1[25] ^ 0x15);
                chars1[37] = (char) (chars1[5] ^ 0x0b);
                logger1.logPlain(new String(chars1).intern());
                break;
            // Code 3 writes a 64-character message at info level.
            case 3:
                ScopedLogger logger2 = getEventSink().getInfoLogger();
                char[] chars2 = new char[64];
                chars2[10] = (char) (0x3920 ^ 0x3945);
                chars2[18] = (char) (chars2[10] ^ 0x16);
                chars2[33] = (char) (chars2[10] ^ 0x04);
                chars2[12] = (char) (chars2[18] ^ 0x16);
                chars2[35] = (char) (chars2[33] ^ 0x18);
                chars2[6] = (char) (chars2[35] ^ 0x18);
                chars2[58] = (char) (chars2[10] ^ 0x03);
                chars2[53] = (char) (chars2[12] ^ 0x07);
                chars2[17] = (char) (chars2[53] ^ 0x0b);
                chars2[4] = (char) (chars2[58] ^ 0x0b);
                chars2[43] = (char) (chars2[58] ^ 0x0a);
                chars2[21] = (char) (chars2[43] ^ 0x00);
                chars2[30] = (char) (chars2[18] ^ 0x07);
                chars2[27] = (char) (chars2[12] ^ 0x45);
                chars2[41] = (char) (chars2[35] ^ 0x16);
                chars2[42] = (char) (chars2[41] ^ 0x03);
                chars2[49] = (char) (chars2[10] ^ 0x0b);
                chars2[28] = (char) (chars2[27] ^ 0x53);
                chars2[24] = (char) (chars2[27] ^ 0x00);
                chars2[20] = (char) (chars2[58] ^ 0x04);
                chars2[14] = (char) (chars2[43] ^ 0x18);
                chars2[61] = (char) (chars2[30] ^ 0x07);
                chars2[50] = (char) (chars2[14] ^ 0x31);
                chars2[7] = (char) (chars2[50] ^ 0x36);
                chars2[57] = (char) (chars2[4] ^ 0x45);
                chars2[45] = (char) (chars2[30] ^ 0x17);
                chars2[60] = (char) (chars2[27] ^ 0x4c);
                chars2[29] = (char) (chars2[12] ^ 0x00);
                chars2[54] = (char) (chars2[60] ^ 0x00);
                chars2[1] = (char) (chars2[18] ^ 0x03);
                chars2[3] = (char) (chars2[30] ^ 0x54);
                chars2[62] = (char) (chars2[12] ^ 0x00);
                chars2[9] = (char) (chars2[18] ^ 0x01);
                chars2[39] = (char) (chars2[27] ^ 0x53);
                chars2[19] = (char) (chars2[49] ^ 0x0f);
                chars2[16] = (char) (chars2[12] ^ 0x01);
                chars2[38] = (char) (chars2[43] ^ 0x0f);
                chars2[36] = (char) (chars2[7] ^ 0x07);
                chars2[8] = (char) (chars2[14] ^ 0x01);
                chars2[23] = (char) (chars2[58] ^ 0x02);
                chars2[22] = (char) (chars2[27] ^ 0x45);
                chars2[48] = (char) (chars2[24] ^ 0x4f);
                chars2[0] = (char) (chars2[43] ^ 0x2d);
                chars2[31] = (char) (chars2[61] ^ 0x32);
                chars2[40] = (char) (chars2[27] ^ 0x63);
                chars2[15] = (char) (chars2[10] ^ 0x45);
                chars2[55] = (char) (chars2[7] ^ 0x16);
                chars2[59] = (char) (chars2[30] ^ 0x15);
                chars2[13] = (char) (chars2[23] ^ 0x0a);
                chars2[2] = (char) (chars2[39] ^ 0x03);
                chars2[63] = (char) (chars2[16] ^ 0x4d);
                chars2[37] = (char) (chars2[18] ^ 0x1a);
                chars2[25] = (char) (chars2[18] ^ 0x11);
                chars2[51] = (char) (chars2[18] ^ 0x1d);
                chars2[26] = (char) (chars2[4] ^ 0x14);
                chars2[34] = (char) (chars2[43] ^ 0x00);
                chars2[44] = (char) (chars2[45] ^ 0x06);
                chars2[5] = (char) (chars2[60] ^ 0x09);
                chars2[32] = (char) (chars2[10] ^ 0x0b);
                chars2[47] = (char) (chars2[3] ^ 0x49);
                chars2[11] = (char) (chars2[54] ^ 0x01);
                chars2[52] = (char) (chars2[55] ^ 0x04);
                chars2[46] = (char) (chars2[20] ^ 0x16);
                chars2[56] = (char) (chars2[19] ^ 0x05);
                logger2.logPlain(new String(chars2).intern());
                break;
            // Code 4 writes a 41-character message at info level.
            case 4:
                ScopedLogger logger3 = getEventSink().getInfoLogger();
                char[] chars3 = new char[41];
                chars3[30] = (char) (0x0318 ^ 0x0370);
                chars3[20] = (char) (chars3[30] ^ 0x0a);
                chars3[17] = (char) (chars3[30] ^ 0x01);
                chars3[23] = (char) (chars3[20] ^ 0x06);
                chars3[36] = (char) (chars3[30] ^ 0x01);
                chars3[24] = (char) (chars3[17] ^ 0x49);
                chars3[18] = (char) (chars3[24] ^ 0x53);
                chars3[16] = (char) (chars3[23] ^ 0);
                chars3[13] = (char) (chars3[23] ^ 0x0a);
                chars3[15] = (char) (chars3[20] ^ 0x42);
                chars3[26] = (char) (chars3[13] ^ 0x07);
                chars3[0] = (char) (chars3[23] ^ 0x25);
                chars3[34] = (char) (chars3[36] ^ 8);
                chars3[8] = (char) (chars3[23] ^ 0x11);
                chars3[27] = (char) (chars3[13] ^ 0x0f);
                chars3[7] = (char) (chars3[23] ^ 0x17);
                chars3[33] = (char) (chars3[23] ^ 0x09);
                chars3[35] = (char) (chars3[36] ^ 0x07);
                chars3[14] = (char) (chars3[13] ^ 0x1a);
                chars3[32] = (char) (chars3[7] ^ 0x53);
                chars3[37] = (char) (chars3[34] ^ 0x07);
                chars3[40] = (char) (chars3[20] ^ 0x16);
                chars3[2] = (char) (chars3[30] ^ 0x18);
                chars3[19] = (char) (chars3[27] ^ 0);
                chars3[31] = (char) (chars3[18] ^ 0x16);
                chars3[5] = (char) (chars3[16] ^ 0x01);
                chars3[10] = (char) (chars3[16] ^ 0x01);
                chars3[39] = (char) (chars3[26] ^ 0x1a);
                chars3[12] = (char) (chars3[7] ^ 0x16);
                chars3[11] = (char) (chars3[5] ^ 0x08);
                chars3[25] = (char) (chars3[26] ^ 0x1f);
                chars3[29] = (char) (chars3[30] ^ 0x1c);
                chars3[21] = (char) (chars3[20] ^ 0x0e);
                chars3[28] = (char) (chars3[19] ^ 0x41);
                chars3[6] = (char) (chars3[13] ^ 0x0f);
                chars3[9] = (char) (chars3[20] ^ 0x10);
                chars3[1] = (char) (chars3[30] ^ 0x18);
                chars3[3] = (char) (chars3[12] ^ 0x45);
                chars3[22] = (char) (chars3[7] ^ 0x16);
                chars3[4] = (char) (chars3[33] ^ 0x00);
                chars3[38] = (char) (chars3[1] ^ 0x15);
                logger3.logPlain(new String(chars3).intern());
                break;
            // Code 5 writes a 48-character message at verbose level.
            case 5:
                ScopedLogger logger4 = getEventSink().getVerboseLogger();
                char[] chars4 = new char[48];
                chars4[25] = (char) (0x67A8 ^ 0x67DE);
                chars4[27] = (char) (chars4[25] ^ 0x17);
                chars4[12] = (char) (chars4[27] ^ 0x04);
                chars4[38] = (char) (chars4[12] ^ 0x15);
                chars4[16] = (char) (chars4[38] ^ 0x14);
                chars4[9] = (char) (chars4[27] ^ 0x13);
                chars4[24] = (char) (chars4[9] ^ 0x52);
                chars4[29] = (char) (chars4[25] ^ 0x02);
                chars4[17] = (char) (chars4[27] ^ 0x08);
                chars4[13] = (char) (chars4[25] ^ 0x18);
                chars4[42] = (char) (chars4[38] ^ 0x1d);
                chars4[32] = (char) (chars4[29] ^ 0x54);
                chars4[15] = (char) (chars4[24] ^ 0);
                chars4[10] = (char) (chars4[32] ^ 0x45);
                chars4[11] = (char) (chars4[9] ^ 0x1f);
                chars4[28] = (char) (chars4[16] ^ 0x44);
                chars4[37] = (char) (chars4[38] ^ 0x50);
                chars4[47] = (char) (chars4[17] ^ 0x1a);
                chars4[23] = (char) (chars4[28] ^ 0x44);
                chars4[18] = (char) (chars4[17] ^ 0x1a);
                chars4[30] = (char) (chars4[27] ^ 0x09);
                chars4[45] = (char) (chars4[13] ^ 0x0b);
                chars4[7] = (char) (chars4[13] ^ 0x1d);
                chars4[4] = (char) (chars4[25] ^ 0x1b);
                chars4[20] = (char) (chars4[27] ^ 0x03);
                chars4[40] = (char) (chars4[12] ^ 0x17);
                chars4[21] = (char) (chars4[47] ^ 0x1f);
                chars4[2] = (char) (chars4[32] ^ 0x50);
                chars4[6] = (char) (chars4[24] ^ 0x41);
                chars4[41] = (char) (chars4[6] ^ 0);
                chars4[43] = (char) (chars4[23] ^ 0x01);
                chars4[36] = (char) (chars4[2] ^ 0x04);
                chars4[22] = (char) (chars4[12] ^ 0);
                chars4[46] = (char) (chars4[13] ^ 0x1c);
                chars4[31] = (char) (chars4[6] ^ 0x04);
                chars4[3] = (char) (chars4[41] ^ 0x41);
                chars4[14] = (char) (chars4[13] ^ 0x1a);
                chars4[5] = (char) (chars4[18] ^ 0x16);
                chars4[19] = (char) (chars4[24] ^ 0x41);
                chars4[26] = (char) (chars4[25] ^ 0x1f);
                chars4[34] = (char) (chars4[47] ^ 0x1d);
                chars4[33] = (char) (chars4[46] ^ 0x1b);
                chars4[0] = (char) (chars4[26] ^ 0x28);
                chars4[35] = (char) (chars4[16] ^ 0x0d);
                chars4[39] = (char) (chars4[17] ^ 0x08);
                chars4[1] = (char) (chars4[45] ^ 0x15);
                chars4[44] = (char) (chars4[21] ^ 0x18);
                chars4[8] = (char) (chars4[9] ^ 0x07);
                logger4.logPlain(new String(chars4).intern());
                break;
            // Code 6 uses the throttled warning logger and the longest message, 152 characters,
            // still chained from a single starting constant.
            case 6:
                ScopedLogger logger5 = getEventSink().getWarnThrottledLogger();
                char[] chars5 = new char[152];
                chars5[143] = (char) (0xFFFFF243 ^ 0xFFFFF222);
                chars5[58] = (char) (chars5[143] ^ 0x03);
                chars5[49] = (char) (chars5[143] ^ 0x04);
                chars5[130] = (char) (chars5[143] ^ 0x08);
                chars5[66] = (char) (chars5[143] ^ 0x11);
                chars5[124] = (char) (chars5[66] ^ 0x1f);
                chars5[111] = (char) (chars5[49] ^ 0x0a);
                chars5[88] = (char) (chars5[66] ^ 0x50);
                chars5[57] = (char) (chars5[143] ^ 0x41);
                chars5[77] = (char) (chars5[58] ^ 0x0e);
                chars5[12] = (char) (chars5[111] ^ 0x0a);
                chars5[90] = (char) (chars5[57] ^ 0x4f);
                chars5[102] = (char) (chars5[90] ^ 0x1d);
                chars5[39] = (char) (chars5[143] ^ 0x04);
                chars5[82] = (char) (chars5[39] ^ 0x45);
                chars5[116] = (char) (chars5[82] ^ 0x43);
                chars5[17] = (char) (chars5[124] ^ 0x0a);
                chars5[127] = (char) (chars5[124] ^ 0x40);
                chars5[48] = (char) (chars5[88] ^ 0x4d);
                chars5[151] = (char) (chars5[12] ^ 0x16);
                chars5[128] = (char) (chars5[58] ^ 0x05);
                chars5[100] = (char) (chars5[151] ^ 0x15);
                chars5[36] = (char) (chars5[151] ^ 0x06);
                chars5[44] = (char) (chars5[58] ^ 0x0a);
                chars5[115] = (char) (chars5[102] ^ 0x5c);
                chars5[14] = (char) (chars5[128] ^ 0x13);
                chars5[2] = (char) (chars5[49] ^ 0x15);
                chars5[140] = (char) (chars5[127] ^ 0x43);
                chars5[147] = (char) (chars5[36] ^ 0x0c);
                chars5[129] = (char) (chars5[66] ^ 0x05);
                chars5[103] = (char) (chars5[2] ^ 0x15);
                chars5[1] = (char) (chars5[88] ^ 0x50);
                chars5[35] = (char) (chars5[115] ^ 0x41);
                chars5[69] = (char) (chars5[116] ^ 0x00);
                chars5[40] = (char) (chars5[102] ^ 0x01);
                chars5[54] = (char) (chars5[111] ^ 0x4f);
                chars5[79] = (char) (chars5[48] ^ 0x0c);
                chars5[19] = (char) (chars5[66] ^ 0x13);
                chars5[5] = (char) (chars5[130] ^ 0x0c);
                chars5[9] = (char) (chars5[79] ^ 0x13);
                chars5[23] = (char) (chars5[69] ^ 0x02);
                chars5[45] = (char) (chars5[143] ^ 0x08);
                chars5[117] = (char) (chars5[58] ^ 0x0d);
                chars5[89] = (char) (chars5[117] ^ 0x1b);
                chars5[71] = (char) (chars5[117] ^ 0x1b);
                chars5[13] = (char) (chars5[128] ^ 0x09);
                chars5[149] = (char) (chars5[54] ^ 0x49);
                chars5[28] = (char) (chars5[48] ^ 0x1b);
                chars5[146] = (char) (chars5[130] ^ 0x05);
                chars5[122] = (char) (chars5[36] ^ 0x05);
                chars5[101] = (char) (chars5[127] ^ 0x46);
                chars5[73] = (char) (chars5[69] ^ 0x07);
                chars5[105] = (char) (chars5[54] ^ 0x41);
                chars5[121] = (char) (chars5[151] ^ 0x06);
                chars5[99] = (char) (chars5[103] ^ 0x4a);
                chars5[16] = (char) (chars5[1] ^ 0x14);
                chars5[6] = (char) (chars5[129] ^ 0x14);
                chars5[65] = (char) (chars5[9] ^ 0x17);
                chars5[0] = (char) (chars5[82] ^ 0x61);
                chars5[85] = (char) (chars5[111] ^ 0x09);
                chars5[109] = (char) (chars5[58] ^ 0x05);
                chars5[137] = (char) (chars5[28] ^ 0x05);
                chars5[119] = (char) (chars5[65] ^ 0x4a);
                chars5[61] = (char) (chars5[117] ^ 0x01);
                chars5[70] = (char) (chars5[19] ^ 0x02);
                chars5[37] = (char) (chars5[66] ^ 0x02);
                chars5[138] = (char) (chars5[6] ^ 0x00);
                chars5[62] = (char) (chars5[109] ^ 0x00);
                chars5[107] = (char) (chars5[85] ^ 0x03);
                chars5[10] = (char) (chars5[66] ^ 0x15);
                chars5[20] = (char) (chars5[62] ^ 0x13);
                chars5[30] = (char) (chars5[100] ^ 0x07);
                chars5[74] = (char) (chars5[140] ^ 0x42);
                chars5[27] = (char) (chars5[89] ^ 0x54);
                chars5[29] = (char) (chars5[88] ^ 0x49);
                chars5[83] = (char) (chars5[128] ^ 0x15);
                chars5[60] = (char) (chars5[149] ^ 0x00);
                chars5[131] = (char) (chars5[124] ^ 0x0b);
                chars5[120] = (char) (chars5[140] ^ 0x1f);
                chars5[38] = (char) (chars5[19] ^ 0x00);
                chars5[47] = (char) (chars5[0] ^ 0x61);
                chars5[72] = (char) (chars5[66] ^ 0x15);
                chars5[126] = (char) (chars5[28] ^ 0x02);
                chars5[32] = (char) (chars5[29] ^ 0x1b);
                chars5[59] = (char) (chars5[122] ^ 0x15);
                chars5[80] = (char) (chars5[119] ^ 0x5c);
                chars5[112] = (char) (chars5[57] ^ 0x47);
                chars5[97] = (char) (chars5[6] ^ 0x5b);
                chars5[7] = (char) (chars5[128] ^ 0x14);
                chars5[125] = (char) (chars5[5] ^ 0x17);
                chars5[26] = (char) (chars5[77] ^ 0x08);
                chars5[148] = (char) (chars5[125] ^ 0x06);
                chars5[95] = (char) (chars5[103] ^ 0x15);
                chars5[81] = (char) (chars5[121] ^ 0x10);
                chars5[42] = (char) (chars5[60] ^ 0x49);
                chars5[43] = (char) (chars5[131] ^ 0x30);
                chars5[94] = (char) (chars5[70] ^ 0x15);
                chars5[34] = (char) (chars5[42] ^ 0x53);
                chars5[93] = (char) (chars5[54] ^ 0x54);
                chars5[51] = (char) (chars5[59] ^ 0x0d);
                chars5[33] = (char) (chars5[2] ^ 0x15);
                chars5[96] = (char) (chars5[117] ^ 0x1c);
                chars5[56] = (char) (chars5[130] ^ 0x1a);
                chars5[67] = (char) (chars5[90] ^ 0x1d);
                chars5[64] = (char) (chars5[129] ^ 0x11);
                chars5[104] = (char) (chars5[151] ^ 0x11);
                chars5[84] = (char) (chars5[39] ^ 0x00);
                chars5[106] = (char) (chars5[26] ^ 0x17);
                chars5[98] = (char) (chars5[138] ^ 0x4e);
                chars5[142] = (char) (chars5[45] ^ 0x44);
                chars5[136] = (char) (chars5[107] ^ 0x0c);
                chars5[123] = (char) (chars5[138] ^ 0x11);
                chars5[78] = (char) (chars5[146] ^ 0x09);
                chars5[25] = (char) (chars5[109] ^ 0x02);
                chars5[141] = (char) (chars5[119] ^ 0x4a);
                chars5[110] = (char) (chars5[141] ^ 0x0a);
                chars5[114] = (char) (chars5[9] ^ 0x17);
                chars5[87] = (char) (chars5[97] ^ 0x48);
                chars5[18] = (char) (chars5[9] ^ 0x13);
                chars5[132] = (char) (chars5[88] ^ 0x45);
                chars5[68] = (char) (chars5[28] ^ 0x13);
                chars5[133] = (char) (chars5[73] ^ 0x17);
                chars5[91] = (char) (chars5[29] ^ 0x49);
                chars5[53] = (char) (chars5[42] ^ 0x44);
                chars5[134] = (char) (chars5[69] ^ 0x4c);
                chars5[24] = (char) (chars5[89] ^ 0x00);
                chars5[86] = (char) (chars5[77] ^ 0x09);
                chars5[76] = (char) (chars5[143] ^ 0x31);
                chars5[3] = (char) (chars5[29] ^ 0x49);
                chars5[15] = (char) (chars5[88] ^ 0x00);
                chars5[139] = (char) (chars5[132] ^ 0x07);
                chars5[22] = (char) (chars5[142] ^ 0x5b);
                chars5[63] = (char) (chars5[106] ^ 0x53);
                chars5[118] = (char) (chars5[22] ^ 0x1b);
                chars5[135] = (char) (chars5[74] ^ 0x4a);
                chars5[145] = (char) (chars5[76] ^ 0x31);
                chars5[150] = (char) (chars5[53] ^ 0x07);
                chars5[52] = (char) (chars5[34] ^ 0x1c);
                chars5[46] = (char) (chars5[89] ^ 0x07);
                chars5[4] = (char) (chars5[27] ^ 0x4d);
                chars5[21] = (char) (chars5[73] ^ 0x0d);
                chars5[11] = (char) (chars5[109] ^ 0x0a);
                chars5[50] = (char) (chars5[140] ^ 0x18);
                chars5[41] = (char) (chars5[27] ^ 0x0e);
                chars5[144] = (char) (chars5[1] ^ 0x1e);
                chars5[55] = (char) (chars5[0] ^ 0x28);
                chars5[31] = (char) (chars5[120] ^ 0x53);
                chars5[108] = (char) (chars5[53] ^ 0x4a);
                chars5[75] = (char) (chars5[104] ^ 0x42);
                chars5[92] = (char) (chars5[87] ^ 0x1a);
                chars5[113] = (char) (chars5[17] ^ 0x09);
                chars5[8] = (char) (chars5[4] ^ 0x18);
                logger5.logPlain(new String(chars5).intern());
                break;
            // Code 7 writes a 63-character message at info level.
            case 7:
                ScopedLogger logger6 = getEventSink().getInfoLogger();
                char[] chars6 = new char[63];
                chars6[56] = (char) (0xFFFFEB9B ^ 0xFFFFEBE8);
                chars6[52] = (char) (chars6[56] ^ 0x1a);
                chars6[62] = (char) (chars6[56] ^ 0x14);
                chars6[61] = (char) (chars6[52] ^ 0x07);
                chars6[59] = (char) (chars6[56] ^ 0x07);
                chars6[18] = (char) (chars6[62] ^ 0x14);
                chars6[9] = (char) (chars6[56] ^ 0x01);
                chars6[32] = (char) (chars6[61] ^ 0x4e);
                chars6[3] = (char) (chars6[18] ^ 0x53);
                chars6[10] = (char) (chars6[59] ^ 0x11);
                chars6[40] = (char) (chars6[59] ^ 0x10);
                chars6[46] = (char) (chars6[62] ^ 0x08);
                chars6[19] = (char) (chars6[9] ^ 0x13);
                chars6[17] = (char) (chars6[46] ^ 0x06);
                chars6[27] = (char) (chars6[3] ^ 0x41);
                chars6[1] = (char) (chars6[62] ^ 0x17);
                chars6[53] = (char) (chars6[46] ^ 0x00);
                chars6[58] = (char) (chars6[32] ^ 0x54);
                chars6[5] = (char) (chars6[18] ^ 0x16);
                chars6[37] = (char) (chars6[18] ^ 0x12);
                chars6[47] = (char) (chars6[9] ^ 0x1e);
                chars6[11] = (char) (chars6[62] ^ 0x0a);
                chars6[20] = (char) (chars6[56] ^ 0x11);
                chars6[34] = (char) (chars6[19] ^ 0x0d);
                chars6[28] = (char) (chars6[58] ^ 0x54);
                chars6[55] = (char) (chars6[1] ^ 0x50);
                chars6[12] = (char) (chars6[37] ^ 0x04);
                chars6[51] = (char) (chars6[32] ^ 0x54);
                chars6[13] = (char) (chars6[55] ^ 0x4e);
                chars6[33] = (char) (chars6[17] ^ 0x0e);
                chars6[30] = (char) (chars6[28] ^ 0x48);
                chars6[36] = (char) (chars6[20] ^ 0x00);
                chars6[23] = (char) (chars6[36] ^ 0x06);
                chars6[44] = (char) (chars6[17] ^ 0x49);
                chars6[25] = (char) (chars6[17] ^ 0x1f);
                chars6[50] = (char) (chars6[28] ^ 0x43);
                chars6[0] = (char) (chars6[32] ^ 0x61);
                chars6[26] = (char) (chars6[0] ^ 0x28);
                chars6[21] = (char) (chars6[25] ^ 0x1a);
                chars6[6] = (char) (chars6[52] ^ 0x08);
                chars6[41] = (char) (chars6[62] ^ 0x06);
                chars6[35] = (char) (chars6[6] ^ 0x0e);
                chars6[54] = (char) (chars6[46] ^ 0x01);
                chars6[15] = (char) (chars6[26] ^ 0x49);
                chars6[31] = (char) (chars6[55] ^ 0x45);
                chars6[49] = (char) (chars6[27] ^ 0x04);
                chars6[8] = (char) (chars6[56] ^ 0x06);
                chars6[2] = (char) (chars6[19] ^ 0x11);
                chars6[4] = (char) (chars6[15] ^ 0x4d);
                chars6[45] = (char) (chars6[47] ^ 0x0f);
                chars6[22] = (char) (chars6[25] ^ 0x13);
                chars6[43] = (char) (chars6[31] ^ 0x04);
                chars6[7] = (char) (chars6[27] ^ 0x12);
                chars6[57] = (char) (chars6[21] ^ 0x09);
                chars6[48] = (char) (chars6[56] ^ 0x1f);
                chars6[38] = (char) (chars6[34] ^ 0x00);
                chars6[60] = (char) (chars6[17] ^ 0x00);
                chars6[24] = (char) (chars6[45] ^ 0x43);
                chars6[16] = (char) (chars6[54] ^ 0x0a);
                chars6[14] = (char) (chars6[62] ^ 0x13);
                chars6[29] = (char) (chars6[15] ^ 0x54);
                chars6[42] = (char) (chars6[50] ^ 0x17);
                chars6[39] = (char) (chars6[25] ^ 0x56);
                logger6.logPlain(new String(chars6).intern());
                break;
            // Code 8 writes a 54-character message at info level.
            case 8:
                ScopedLogger logger7 = getEventSink().getInfoLogger();
                char[] chars7 = new char[54];
                chars7[25] = (char) (0x50FD ^ 0x5099);
                chars7[10] = (char) (chars7[25] ^ 0x01);
                chars7[50] = (char) (chars7[10] ^ 0x16);
                chars7[42] = (char) (chars7[10] ^ 0x17);
                chars7[38] = (char) (chars7[50] ^ 0x53);
                chars7[53] = (char) (chars7[42] ^ 0x06);
                chars7[48] = (char) (chars7[38] ^ 0x4f);
                chars7[18] = (char) (chars7[25] ^ 0x17);
                chars7[16] = (char) (chars7[38] ^ 0x44);
                chars7[6] = (char) (chars7[53] ^ 0x15);
                chars7[30] = (char) (chars7[25] ^ 0x0b);
                chars7[1] = (char) (chars7[30] ^ 0x1f);
                chars7[8] = (char) (chars7[53] ^ 0x01);
                chars7[45] = (char) (chars7[50] ^ 0x16);
                chars7[49] = (char) (chars7[10] ^ 0x0b);
                chars7[41] = (char) (chars7[38] ^ 0x4f);
                chars7[47] = (char) (chars7[10] ^ 0x06);
                chars7[14] = (char) (chars7[16] ^ 0x10);
                chars7[37] = (char) (chars7[16] ^ 0);
                chars7[5] = (char) (chars7[47] ^ 0x06);
                chars7[26] = (char) (chars7[10] ^ 0x10);
                chars7[32] = (char) (chars7[10] ^ 0x01);
                chars7[12] = (char) (chars7[49] ^ 0x0b);
                chars7[44] = (char) (chars7[42] ^ 0x15);
                chars7[43] = (char) (chars7[8] ^ 0x14);
                chars7[39] = (char) (chars7[42] ^ 0x01);
                chars7[40] = (char) (chars7[37] ^ 0x10);
                chars7[28] = (char) (chars7[10] ^ 0x45);
                chars7[52] = (char) (chars7[37] ^ 0x0a);
                chars7[3] = (char) (chars7[28] ^ 0x00);
                chars7[35] = (char) (chars7[44] ^ 0x0e);
                chars7[2] = (char) (chars7[52] ^ 0x1e);
                chars7[9] = (char) (chars7[50] ^ 0x01);
                chars7[33] = (char) (chars7[49] ^ 0x0b);
                chars7[20] = (char) (chars7[37] ^ 0x06);
                chars7[13] = (char) (chars7[44] ^ 0x09);
                chars7[24] = (char) (chars7[1] ^ 0x50);
                chars7[51] = (char) (chars7[44] ^ 0x02);
                chars7[21] = (char) (chars7[40] ^ 0x18);
                chars7[0] = (char) (chars7[13] ^ 0x2f);
                chars7[7] = (char) (chars7[51] ^ 0x16);
                chars7[23] = (char) (chars7[53] ^ 0x10);
                chars7[34] = (char) (chars7[13] ^ 0);
                chars7[22] = (char) (chars7[50] ^ 0x16);
                chars7[46] = (char) (chars7[12] ^ 0x45);
                chars7[17] = (char) (chars7[40] ^ 0x1d);
                chars7[19] = (char) (chars7[2] ^ 0x11);
                chars7[15] = (char) (chars7[20] ^ 0x42);
                chars7[11] = (char) (chars7[44] ^ 0x0a);
                chars7[36] = (char) (chars7[40] ^ 0x11);
                chars7[31] = (char) (chars7[21] ^ 0x4c);
                chars7[4] = (char) (chars7[8] ^ 0x18);
                chars7[29] = (char) (chars7[35] ^ 0x1d);
                chars7[27] = (char) (chars7[16] ^ 0x01);
                logger7.logPlain(new String(chars7).intern());
                break;
            // Any other code, including negative values, writes two messages: 24 characters at
            // info level, then 31 characters at debug level.
            default:
                ScopedLogger logger8 = getEventSink().getInfoLogger();
                char[] chars8 = new char[24];
                chars8[16] = (char) (0xFFFF916C ^ 0xFFFF9108);
                chars8[0] = (char) (chars8[16] ^ 0x25);
                chars8[5] = (char) (chars8[0] ^ 0x24);
                chars8[17] = (char) (chars8[5] ^ 0x0c);
                chars8[8] = (char) (chars8[16] ^ 0x11);
                chars8[22] = (char) (chars8[0] ^ 0x24);
                chars8[14] = (char) (chars8[22] ^ 0x11);
                chars8[23] = (char) (chars8[5] ^ 0x01);
                chars8[18] = (char) (chars8[0] ^ 0x32);
                chars8[21] = (char) (chars8[8] ^ 0x19);
                chars8[11] = (char) (chars8[18] ^ 0x1e);
                chars8[3] = (char) (chars8[22] ^ 0x45);
                chars8[9] = (char) (chars8[16] ^ 0x16);
                chars8[12] = (char) (chars8[22] ^ 0x00);
                chars8[20] = (char) (chars8[8] ^ 0x17);
                chars8[19] = (char) (chars8[20] ^ 0x03);
                chars8[10] = (char) (chars8[21] ^ 0x09);
                chars8[1] = (char) (chars8[20] ^ 0x12);
                chars8[2] = (char) (chars8[3] ^ 0x50);
                chars8[4] = (char) (chars8[3] ^ 0x4d);
                chars8[7] = (char) (chars8[3] ^ 0x53);
                chars8[15] = (char) (chars8[17] ^ 0x49);
                chars8[6] = (char) (chars8[5] ^ 0x04);
                chars8[13] = (char) (chars8[5] ^ 0x0b);
                logger8.logPlain(new String(chars8).intern());
                ScopedLogger logger9 = getEventSink().getDebugLogger();
                char[] chars9 = new char[31];
                chars9[20] = (char) (0x039F ^ 0x03F6);
                chars9[15] = (char) (chars9[20] ^ 0x1d);
                chars9[29] = (char) (chars9[20] ^ 0x1d);
                chars9[0] = (char) (chars9[15] ^ 0x3d);
                chars9[26] = (char) (chars9[20] ^ 0x07);
                chars9[13] = (char) (chars9[26] ^ 0x4e);
                chars9[17] = (char) (chars9[26] ^ 0x1a);
                chars9[30] = (char) (chars9[0] ^ 0x30);
                chars9[23] = (char) (chars9[26] ^ 0x07);
                chars9[19] = (char) (chars9[17] ^ 0x54);
                chars9[21] = (char) (chars9[26] ^ 0x00);
                chars9[9] = (char) (chars9[0] ^ 0x2a);
                chars9[14] = (char) (chars9[26] ^ 0x1d);
                chars9[10] = (char) (chars9[23] ^ 0x00);
                chars9[4] = (char) (chars9[0] ^ 0x25);
                chars9[2] = (char) (chars9[17] ^ 0x02);
                chars9[12] = (char) (chars9[29] ^ 0x1a);
                chars9[16] = (char) (chars9[19] ^ 0x41);
                chars9[18] = (char) (chars9[21] ^ 0x0b);
                chars9[25] = (char) (chars9[4] ^ 0x09);
                chars9[5] = (char) (chars9[18] ^ 0x0c);
                chars9[8] = (char) (chars9[0] ^ 0x3a);
                chars9[27] = (char) (chars9[0] ^ 0x3d);
                chars9[28] = (char) (chars9[4] ^ 0x05);
                chars9[11] = (char) (chars9[0] ^ 0x26);
                chars9[22] = (char) (chars9[23] ^ 0x49);
                chars9[1] = (char) (chars9[14] ^ 0x1d);
                chars9[6] = (char) (chars9[1] ^ 0x0a);
                chars9[3] = (char) (chars9[26] ^ 0x0f);
                chars9[24] = (char) (chars9[23] ^ 0x0d);
                chars9[7] = (char) (chars9[8] ^ 0x53);
                logger9.logPlain(new String(chars9).intern());
                break;
        }

        // Only status 0 turns on the summary log after the lookup. Every other status, including
        // the default branch, leaves it off.
        boolean shouldLog = lastToastedStatusCode == 0;
        // Both ids are reset to empty before the lookup, so a lookup that throws early leaves them
        // empty unless the primary-id branch below applies.
        gmpAppId = empty;
        advertisingId = empty;
        if (isGmpAppIdSameAsAlt) {
            // This value survives only if the resource-based advertisingId lookup below does not
            // run.
            advertisingId = measurement.getGmpAppIdOrNull();
        }
        try {
            Context context = getContext();
            String appIdKey = measurement.getAppIdKey();
            // The 13-character resource name is built here. ResourceNameResolver is constructed
            // from the context and measurement.getAppIdKey().
            char[] chars = new char[13];
            chars[10] = (char) (0x4DB8 ^ 0x4DE7);
            chars[1] = (char) (chars[10] ^ 0x30);
            chars[9] = (char) (chars[10] ^ 0x2f);
            chars[8] = (char) (chars[1] ^ 0x1f);
            chars[7] = (char) (chars[1] ^ 0x0e);
            chars[0] = (char) (chars[8] ^ 0x17);
            chars[2] = (char) (chars[10] ^ 0x30);
            chars[4] = (char) (chars[0] ^ 0x0b);
            chars[5] = (char) (chars[4] ^ 0x09);
            chars[11] = (char) (chars[5] ^ 0x0c);
            chars[6] = (char) (chars[1] ^ 0x30);
            chars[3] = (char) (chars[5] ^ 0x02);
            chars[12] = (char) (chars[9] ^ 0x14);
            String resourceName = new String(chars).intern();
            String appIdFromResource = new ResourceNameResolver(context, appIdKey).getStringResource(resourceName);
            // An empty or null resource result leaves gmpAppId as the empty string, because
            // TextUtils.isEmpty treats null and empty the same.
            gmpAppId = !TextUtils.isEmpty(appIdFromResource) ? appIdFromResource : empty;
            // The second resource is consulted only when gmpAppId came from a resource. Whatever
            // it returns replaces any value set from getGmpAppIdOrNull.
            if (!TextUtils.isEmpty(appIdFromResource)) {
                ResourceNameResolver resolver = new ResourceNameResolver(getContext(), measurement.getAppIdKey());
                // decodeCharsH supplies the 12-character name of that second resource. A new
                // resolver is built each time instead of reusing the first one.
                char[] decoded = decodeCharsH(-83 - 651043083 ^ 0x970c46c8);
                advertisingId = resolver.getStringResource(new String(decoded).intern());
            }

            // The message logs appPackage, already published at this point, with whichever id is
            // present, gmpAppId first. For example, an empty gmpAppId with a non-empty
            // advertisingId logs advertisingId.
            if (shouldLog) {
                ScopedLogger logger10 = getEventSink().getVerboseLogger();
                char[] decoded = decodeCharsB(1054412926 - 755974014 + 119);
                String source = TextUtils.isEmpty(gmpAppId) ? advertisingId : gmpAppId;
                logger10.logTwo(new String(decoded).intern(), appPackage, source);
            }

        } catch (IllegalStateException illegalStateException) {
            // Fields assigned before the IllegalStateException keep their values. The error log
            // carries the package name and the exception, and initialization carries on to the
            // filter list.
            ScopedLogger logger11 = getEventSink().getErrorLogger();
            char[] messageId = decodeCharsA((0x4eb64ffe ^ 0x1b5a0c9d) + 100);
            logger11.logTwo(new String(messageId).intern(), PlayStoreCheckerHelper.forLog(packageName), illegalStateException);
        }
        // Reset on each run, so a rejected list from this pass never leaves an older accepted list
        // behind.
        eventFilterNames = null;
        {
            // The config key comes from decodeCharsI. A null list is accepted as no filter and
            // leaves eventFilterNames null.
            List regexNames = getConfig().getStringListFlag(
                    new String(decodeCharsI(964106128 + 660836698 + 114)).intern());
            boolean allValid = true;
            if (regexNames != null) {
                // An empty list logs a throttled warning and is rejected, so eventFilterNames
                // stays null rather than holding an empty list.
                if (regexNames.isEmpty()) {
                    ScopedLogger logger12 = getEventSink().getWarnThrottledLogger();
                    char[] decoded = decodeCharsF(1191430096 - -168354669 + 46);
                    logger12.logPlain(new String(decoded).intern());
                    allValid = false;
                } else {
                    // The first name that fails validateEventName stops the loop, so one bad entry
                    // discards the whole list. For example, [valid, invalid, valid] leaves
                    // eventFilterNames null.
                    for (Object regexName : regexNames) {
                        // Each element is cast to String because the list is raw. A non-String
                        // element throws ClassCastException here.
                        String name = (String) regexName;
                        StringTable2 settings = getSettings();
                        // The validation key is rebuilt by decodeCharsJ on every pass through the
                        // loop, and each name is checked against that same key.
                        char[] decoded = decodeCharsJ(402153119 - -680468392 + 114);
                        boolean valid = settings.validateEventName(new String(decoded).intern(), name);
                        if (!valid) {
                            allValid = false;
                            break;
                        }
                    }
                }
            }
            // When regexNames is null, allValid stays true and null is stored, which matches the
            // earlier reset.
            if (allValid) {
                eventFilterNames = regexNames;
            }
        }
        // Without a PackageManager the instant-app check is skipped and the flag stays 0.
        if (packageManager != null) {
            // Ends the method early when the PackageManager exists, so the zero assignment after
            // this block only runs in the null-PackageManager case.
            playStoreFlag = InstantApps.isInstantApp(getContext()) ? 1 : 0;
            return;
        }
        playStoreFlag = 0;
    }

  /**
   * Collects stored and freshly computed values into one zzp record for the given app instance id.
   * It can also create cachedAdId, refresh generatedId and fetch appUid, so it changes this
   * object's state. The zzp arguments are positional and must follow zzp's parameter order.
   */
  public final zzp buildAppInfo(String appInstanceId) {
      // The thread check comes first because later steps write appUid, cachedAdId and generatedId.
      ensureThread();
      String appPackage = getAppPackage();
      String gmpAppId = getGmpAppId();
      requireInitialized();
      String appVersion = versionName;
      long appVersionCode = getVersionCode();
      requireInitialized();
      // Passes once onInitialize has run, because every path there leaves installerPackage
      // non-null.
      com.google.android.gms.common.internal.Preconditions.checkNotNull(installerPackage);
      String appInstallerId = installerPackage;
      requireInitialized();
      ensureThread();
      // appUid is fetched lazily from the measurement store for this package. A stored result of 0
      // keeps triggering the fetch on later calls.
      if (appUid == 0) {
          appUid = measurement.getStore().getPackageValue(getContext(), getContext().getPackageName());
      }
      long appUidValue = appUid;
      boolean firstRunFlag = measurement.isFirstRunFlag();
      // Inverts initialized4 from the app services, so zzp receives true while that flag is still
      // false.
      boolean notInitialized = !getAppServices().initialized4;
      ensureThread();
      // The first-run flag is read again here rather than reusing firstRunFlag. The reflective
      // lookup runs only when it is true; otherwise reflectedId is null.
      String reflectedId = !measurement.isFirstRunFlag() ? null : fetchReflectedId();
      MeasurementContext ctx = measurement;
      long firstOpenTime = ctx.getPreferences().firstOpenTime.get();
      // A stored value of 0 means none recorded, so the context start time is used. Otherwise the
      // earlier of the two wins. For example, start 1000 and stored 800 gives 800, start 1000 and
      // stored 1200 gives 1000, and a stored 0 gives 1000.
      long firstOpenTime2 = firstOpenTime == 0 ? ctx.startTimeMillis : Math.min(ctx.startTimeMillis, firstOpenTime);
      int playStoreFlag = getPlayStoreFlag();
      boolean measurementEnabled = getConfig().isMeasurementEnabled();
      AppServices setup = getAppServices();
      // The app services thread check runs before its SharedPreferences are read.
      setup.ensureThread();
      SharedPreferences prefs = setup.getPrefs();
      char[] prefKey = decodeCharsE((0x72821701 ^ 0x2b7789bb) - 17);
      // The preference key is rebuilt by decodeCharsE. A missing key reads as false.
      boolean prefFlag = prefs.getBoolean(new String(prefKey).intern(), false);
      String adId = getAdvertisingId();
      // flagName is decoded once and used twice: for the boolean flag here and for getConsentState
      // further down.
      String flagName = new String(decodeCharsG(1586571860 - 1095006621 - 106)).intern();
      Boolean configFlag = getConfig().getBooleanFlag(flagName);
      // Keeps three states. Null stays null, true becomes false and false becomes true, so an
      // unset flag is still distinguishable in zzp.
      Boolean invertedFlag = configFlag == null ? null : Boolean.valueOf(!configFlag.booleanValue());
      long installTime = this.installTime;
      List filterNames = eventFilterNames;
      String consentString = getAppServices().getConsentSettings().serialize();
      // Created only once per instance. Later calls reuse the stored value even if consent
      // changes.
      if (cachedAdId == null) {
          cachedAdId = getSettings().createId();
      }
      String cachedAdId = this.cachedAdId;
      String generatedValue;
      // generatedValue is forced to null only when the zzpd feature reports on,
      // enabledFlagTwentyEight is true and analytics storage is not granted. In every other case
      // the refresh logic below runs.
      if (zzpd.zza() && (getConfig().getBooleanDefault(StringTables2.enabledFlagTwentyEight) && !getAppServices().getConsentSettings().isGranted(ConsentSettings.ConsentType.ANALYTICS_STORAGE))) {
          generatedValue = null;
      } else {
          ensureThread();
          // A zero fetch time skips the age check entirely. Otherwise, an id older than 86,400,000
          // ms (24 hours) is refreshed when no lastAdIdValue is set. For example, a fetch at 0 and
          // a current time of 90,000,000 gives 90,000,000 ms elapsed, which triggers a refresh.
          if (adIdFetchTime != 0) {
              long elapsed = getClock().currentTimeMillis() - adIdFetchTime;
              if (generatedId != null && elapsed > 86400000L && lastAdIdValue == null) {
                  refreshAdvertisingId();
              }
          }
          // Also runs right after a refresh that produced null, so without consent
          // refreshAdvertisingId can be called twice in one buildAppInfo.
          if (generatedId == null) {
              refreshAdvertisingId();
          }
          // Can still be null, because refreshAdvertisingId stores null when consent is missing.
          generatedValue = generatedId;
      }
      Boolean flagResult = getConfig().getBooleanFlag(new String(decodeCharsL(586033701 - 397809408 - 76)).intern());
      // An unset flag counts as false.
      boolean flagValue = flagResult == null ? false : flagResult.booleanValue();
      // The target SDK version is looked up for this app's package through getAppPackage, which
      // repeats its own checks.
      long targetSdkVersion = getSettings().getTargetSdkVersion(getAppPackage());
      int consentSource = getAppServices().getConsentSettings().getSourceValue();
      String consentToken = getAppServices().getConsentToken().getToken();
      int clientCode = 0;
      // clientCode stays 0 unless the zzrl feature reports on and enabledFlagThirteen is true. The
      // getSettings() result here is discarded, and the value comes from a static call.
      if (zzrl.zza() && getConfig().getBooleanDefault(StringTables2.enabledFlagThirteen)) {
          getSettings();
          clientCode = StringTable2.getClientCode();
      }
      long sdkFlags = 0;
      // Uses the same condition as clientCode, evaluated again. sdkFlags stays 0 when it is false.
      if (zzrl.zza() && getConfig().getBooleanDefault(StringTables2.enabledFlagThirteen)) {
          sdkFlags = getSettings().getSdkFlags();
      }
      String configValue = getConfig().getConfigValue();
      String consentStatusString;
      if (zzox.zza() && getConfig().getBooleanDefault(StringTables2.enabledFlagTwentyFour)) {
          // The consent state for flagName is wrapped in ConsentStatus3 to get its string form,
          // and only when the zzox feature and enabledFlagTwentyFour are both on.
          ConsentStatus consentStatus = getConfig().getConsentState(flagName, true);
          ConsentStatus3 consentStatus2 = new ConsentStatus3(consentStatus);
          consentStatusString = consentStatus2.getStatusString();
      } else {
          // emptyChars ignores its seed and returns a zero-length array, so this branch always
          // yields the empty string.
          char[] emptyKey = emptyChars((0xd4a682b ^ 0x433d33ea) + 107);
          consentStatusString = new String(emptyKey).intern();
      }
      // Literal arguments are passed as written. Swapping neighbouring arguments of the same type
      // would still compile but put values into the wrong zzp positions.
      return new zzp(appPackage, gmpAppId, appVersion, appVersionCode, appInstallerId, 102001L, appUidValue,
              appInstanceId, firstRunFlag, notInitialized, reflectedId, 0L, firstOpenTime2, playStoreFlag,
              measurementEnabled, prefFlag, adId, invertedFlag, installTime, filterNames, null,
              consentString, cachedAdId, generatedValue, flagValue, targetSdkVersion, consentSource, consentToken,
              clientCode, sdkFlags, configValue, consentStatusString);
  }

  /**
   * Returns 0 or 1 as set at the end of onInitialize.
   */
  public final int getPlayStoreFlag() {
    requireInitialized();
    return playStoreFlag;
  }

  /**
   * Can hold the primary id, a resource value or the empty string, depending on which branch
   * onInitialize took.
   */
  public final String getAdvertisingId() {
    requireInitialized();
    return advertisingId;
  }

  /**
   * Builds the 51-character error message logged when the app-id resource lookup throws
   * IllegalStateException. Only the low 16 bits of the XOR of seed and constant reach the first
   * character, so seeds 0 and 0x10000 yield the same array.
   */
  private char[] decodeCharsA(int seed) {
      char[] chars = new char[51];
      // Every later character is XORed from one already set, so all of them depend on this first
      // value. A different seed shifts the whole text while keeping its length.
      chars[19] = (char) (0x43e7 ^ seed);
      chars[22] = (char) (chars[19] ^ 0);
      chars[24] = (char) (chars[22] ^ 0x41);
      chars[37] = (char) (chars[22] ^ 0x43);
      chars[50] = (char) (chars[37] ^ 7);
      chars[48] = (char) (chars[22] ^ 0x50);
      chars[14] = (char) (chars[24] ^ 4);
      chars[12] = (char) (chars[24] ^ 6);
      chars[2] = (char) (chars[14] ^ 0x11);
      chars[31] = (char) (chars[2] ^ 0x1d);
      chars[33] = (char) (chars[19] ^ 0x48);
      chars[6] = (char) (chars[12] ^ 9);
      chars[0] = (char) (chars[2] ^ 0x32);
      chars[46] = (char) (chars[19] ^ 0x41);
      chars[29] = (char) (chars[2] ^ 0x54);
      chars[39] = (char) (chars[50] ^ 0x14);
      chars[3] = (char) (chars[31] ^ 0xa);
      chars[25] = (char) (chars[3] ^ 0xa);
      chars[27] = (char) (chars[29] ^ 0x45);
      chars[44] = (char) (chars[19] ^ 0xe);
      chars[9] = (char) (chars[27] ^ 0x22);
      chars[38] = (char) (chars[31] ^ 0xc);
      chars[13] = (char) (chars[38] ^ 9);
      chars[49] = (char) (chars[3] ^ 0x2a);
      chars[21] = (char) (chars[25] ^ 0xd);
      chars[20] = (char) (chars[9] ^ 0xe);
      chars[18] = (char) (chars[9] ^ 0x37);
      chars[10] = (char) (chars[44] ^ 0x41);
      chars[42] = (char) (chars[25] ^ 6);
      chars[30] = (char) (chars[6] ^ 0x19);
      chars[45] = (char) (chars[10] ^ 0x4f);
      chars[4] = (char) (chars[6] ^ 6);
      chars[15] = (char) (chars[22] ^ 0);
      chars[43] = (char) (chars[18] ^ 0x1e);
      chars[35] = (char) (chars[20] ^ 0x2c);
      chars[11] = (char) (chars[30] ^ 0x18);
      chars[8] = (char) (chars[49] ^ 0x69);
      chars[34] = (char) (chars[48] ^ 0x50);
      chars[7] = (char) (chars[3] ^ 4);
      chars[5] = (char) (chars[13] ^ 5);
      chars[32] = (char) (chars[12] ^ 0x13);
      chars[41] = (char) (chars[19] ^ 0x49);
      chars[23] = (char) (chars[42] ^ 9);
      chars[47] = (char) (chars[34] ^ 0x50);
      chars[40] = (char) (chars[35] ^ 0x11);
      chars[17] = (char) (chars[31] ^ 0x19);
      chars[26] = (char) (chars[50] ^ 8);
      chars[36] = (char) (chars[10] ^ 0x17);
      chars[28] = (char) (chars[37] ^ 7);
      chars[1] = (char) (chars[32] ^ 0x11);
      chars[16] = (char) (chars[5] ^ 0x28);
      return chars;
  }


  /**
   * Builds the 54-character template for the verbose summary log that onInitialize writes when the
   * status code is 0.
   */
  private char[] decodeCharsB(int seed) {
      char[] chars = new char[54];
      // The starting character comes from the seed. The remaining indices follow from earlier ones
      // in the order written below.
      chars[18] = (char) (0xffffd116 ^ seed);
      chars[19] = (char) (chars[18] ^ 3);
      chars[16] = (char) (chars[19] ^ 7);
      chars[22] = (char) (chars[19] ^ 6);
      chars[37] = (char) (chars[16] ^ 2);
      chars[48] = (char) (chars[37] ^ 6);
      chars[51] = (char) (chars[18] ^ 0x41);
      chars[50] = (char) (chars[16] ^ 0x15);
      chars[27] = (char) (chars[50] ^ 0x50);
      chars[36] = (char) (chars[27] ^ 0x41);
      chars[5] = (char) (chars[51] ^ 0x45);
      chars[41] = (char) (chars[37] ^ 0);
      chars[0] = (char) (chars[41] ^ 0x26);
      chars[24] = (char) (chars[0] ^ 0x27);
      chars[21] = (char) (chars[50] ^ 0x15);
      chars[32] = (char) (chars[41] ^ 0x17);
      chars[14] = (char) (chars[22] ^ 0x10);
      chars[40] = (char) (chars[48] ^ 0x41);
      chars[7] = (char) (chars[21] ^ 0x16);
      chars[8] = (char) (chars[51] ^ 0x55);
      chars[43] = (char) (chars[22] ^ 0xb);
      chars[9] = (char) (chars[21] ^ 0x17);
      chars[10] = (char) (chars[7] ^ 0x16);
      chars[44] = (char) (chars[24] ^ 1);
      chars[15] = (char) (chars[50] ^ 0x50);
      chars[47] = (char) (chars[48] ^ 0x41);
      chars[12] = (char) (chars[7] ^ 0x16);
      chars[25] = (char) (chars[0] ^ 0x2e);
      chars[30] = (char) (chars[25] ^ 0x1f);
      chars[52] = (char) (chars[40] ^ 0x49);
      chars[53] = (char) (chars[51] ^ 0x44);
      chars[17] = (char) (chars[24] ^ 8);
      chars[33] = (char) (chars[15] ^ 0x41);
      chars[29] = (char) (chars[50] ^ 0);
      chars[1] = (char) (chars[7] ^ 3);
      chars[31] = (char) (chars[9] ^ 0x52);
      chars[38] = (char) (chars[52] ^ 0xc);
      chars[3] = (char) (chars[31] ^ 0);
      chars[2] = (char) (chars[24] ^ 0x16);
      chars[20] = (char) (chars[52] ^ 5);
      chars[26] = (char) (chars[1] ^ 2);
      chars[28] = (char) (chars[27] ^ 0x41);
      chars[42] = (char) (chars[8] ^ 0x1a);
      chars[4] = (char) (chars[10] ^ 8);
      chars[11] = (char) (chars[44] ^ 0xa);
      chars[46] = (char) (chars[4] ^ 8);
      chars[49] = (char) (chars[15] ^ 0x50);
      chars[6] = (char) (chars[0] ^ 0x20);
      chars[13] = (char) (chars[31] ^ 0x4e);
      chars[45] = (char) (chars[25] ^ 3);
      chars[39] = (char) (chars[50] ^ 0x5c);
      chars[23] = (char) (chars[15] ^ 0);
      chars[35] = (char) (chars[25] ^ 4);
      chars[34] = (char) (chars[18] ^ 2);
      return chars;
  }

  /**
   * Builds the 19-character installer name that onInitialize blanks to the empty string when
   * getInstallerPackageName returns it.
   */
  private char[] decodeCharsC(int seed) {
      char[] chars = new char[19];
      chars[16] = (char) (0x626d ^ seed);
      chars[10] = (char) (chars[16] ^ 0xd);
      chars[1] = (char) (chars[16] ^ 6);
      chars[9] = (char) (chars[1] ^ 6);
      chars[15] = (char) (chars[16] ^ 0xd);
      chars[18] = (char) (chars[15] ^ 3);
      chars[12] = (char) (chars[16] ^ 0x1f);
      chars[13] = (char) (chars[10] ^ 1);
      chars[11] = (char) (chars[9] ^ 0x47);
      chars[6] = (char) (chars[13] ^ 1);
      chars[8] = (char) (chars[10] ^ 0xb);
      chars[2] = (char) (chars[11] ^ 0x43);
      chars[3] = (char) (chars[15] ^ 0x4a);
      chars[17] = (char) (chars[1] ^ 1);
      chars[5] = (char) (chars[1] ^ 1);
      chars[14] = (char) (chars[2] ^ 3);
      chars[0] = (char) (chars[14] ^ 0xd);
      chars[7] = (char) (chars[11] ^ 0x5c);
      chars[4] = (char) (chars[0] ^ 2);
      return chars;
  }

  /**
   * Builds the 47-character class name that fetchReflectedId loads through the context class
   * loader. A change here makes the lookup fail quietly with ClassNotFoundException.
   */
  private char[] decodeCharsD(int seed) {
      char[] chars = new char[47];
      chars[10] = (char) (0xffffa09f ^ seed);
      chars[25] = (char) (chars[10] ^ 0x5a);
      chars[41] = (char) (chars[25] ^ 0x18);
      chars[43] = (char) (chars[25] ^ 0);
      chars[23] = (char) (chars[25] ^ 0x18);
      chars[40] = (char) (chars[23] ^ 0xd);
      chars[11] = (char) (chars[41] ^ 0xa);
      chars[29] = (char) (chars[11] ^ 0x48);
      chars[20] = (char) (chars[23] ^ 0xd);
      chars[27] = (char) (chars[10] ^ 0x4d);
      chars[30] = (char) (chars[40] ^ 0x27);
      chars[36] = (char) (chars[29] ^ 0x5d);
      chars[22] = (char) (chars[25] ^ 0x15);
      chars[0] = (char) (chars[20] ^ 2);
      chars[38] = (char) (chars[40] ^ 0x20);
      chars[44] = (char) (chars[20] ^ 8);
      chars[4] = (char) (chars[22] ^ 6);
      chars[17] = (char) (chars[30] ^ 0x35);
      chars[3] = (char) (chars[17] ^ 0x5d);
      chars[9] = (char) (chars[17] ^ 0x16);
      chars[35] = (char) (chars[38] ^ 0x20);
      chars[15] = (char) (chars[36] ^ 0x11);
      chars[31] = (char) (chars[4] ^ 0xe);
      chars[34] = (char) (chars[15] ^ 0);
      chars[19] = (char) (chars[27] ^ 0x4d);
      chars[6] = (char) (chars[22] ^ 0xe);
      chars[8] = (char) (chars[15] ^ 0xe);
      chars[12] = (char) (chars[44] ^ 0);
      chars[14] = (char) (chars[0] ^ 6);
      chars[1] = (char) (chars[9] ^ 0xa);
      chars[21] = (char) (chars[22] ^ 0xf);
      chars[5] = (char) (chars[0] ^ 0xc);
      chars[16] = (char) (chars[1] ^ 0xe);
      chars[2] = (char) (chars[31] ^ 4);
      chars[13] = (char) (chars[30] ^ 0x34);
      chars[37] = (char) (chars[44] ^ 0xc);
      chars[18] = (char) (chars[11] ^ 3);
      chars[28] = (char) (chars[8] ^ 0x1f);
      chars[7] = (char) (chars[28] ^ 0x14);
      chars[32] = (char) (chars[25] ^ 6);
      chars[46] = (char) (chars[2] ^ 0x1e);
      chars[45] = (char) (chars[14] ^ 6);
      chars[42] = (char) (chars[7] ^ 0x1e);
      chars[26] = (char) (chars[37] ^ 0xc);
      chars[24] = (char) (chars[41] ^ 0x15);
      chars[33] = (char) (chars[44] ^ 0xc);
      chars[39] = (char) (chars[2] ^ 3);
      return chars;
  }

  /**
   * Builds the 29-character SharedPreferences key whose boolean, defaulting to false, buildAppInfo
   * passes to zzp as prefFlag.
   */
  private char[] decodeCharsE(int seed) {
      char[] chars = new char[29];
      chars[18] = (char) (0xffff9ef6 ^ seed);
      chars[10] = (char) (chars[18] ^ 0x31);
      chars[13] = (char) (chars[18] ^ 0x26);
      chars[28] = (char) (chars[13] ^ 0x17);
      chars[24] = (char) (chars[10] ^ 0xd);
      chars[14] = (char) (chars[24] ^ 0x17);
      chars[27] = (char) (chars[14] ^ 0x1b);
      chars[3] = (char) (chars[28] ^ 0xb);
      chars[22] = (char) (chars[28] ^ 2);
      chars[4] = (char) (chars[28] ^ 0x1c);
      chars[5] = (char) (chars[22] ^ 0x1e);
      chars[17] = (char) (chars[28] ^ 0x1d);
      chars[0] = (char) (chars[17] ^ 0x17);
      chars[20] = (char) (chars[3] ^ 0xa);
      chars[8] = (char) (chars[17] ^ 0x2c);
      chars[19] = (char) (chars[20] ^ 0xc);
      chars[1] = (char) (chars[5] ^ 0x17);
      chars[25] = (char) (chars[8] ^ 0x2b);
      chars[15] = (char) (chars[22] ^ 5);
      chars[9] = (char) (chars[15] ^ 8);
      chars[12] = (char) (chars[1] ^ 9);
      chars[6] = (char) (chars[22] ^ 9);
      chars[26] = (char) (chars[22] ^ 5);
      chars[2] = (char) (chars[4] ^ 0x14);
      chars[23] = (char) (chars[1] ^ 0);
      chars[11] = (char) (chars[28] ^ 0xf);
      chars[21] = (char) (chars[12] ^ 0);
      chars[16] = (char) (chars[28] ^ 0xd);
      chars[7] = (char) (chars[6] ^ 1);
      return chars;
  }

  /**
   * Builds the 40-character warning logged when the configured event filter list is empty.
   */
  private char[] decodeCharsF(int seed) {
      char[] chars = new char[40];
      chars[18] = (char) (0xffffab02 ^ seed);
      chars[29] = (char) (chars[18] ^ 0x10);
      chars[9] = (char) (chars[29] ^ 0x1d);
      chars[36] = (char) (chars[18] ^ 0x1b);
      chars[26] = (char) (chars[29] ^ 0x14);
      chars[23] = (char) (chars[26] ^ 0x1e);
      chars[10] = (char) (chars[36] ^ 0x52);
      chars[1] = (char) (chars[9] ^ 5);
      chars[32] = (char) (chars[36] ^ 0x3b);
      chars[5] = (char) (chars[23] ^ 0x1a);
      chars[7] = (char) (chars[5] ^ 0x1d);
      chars[19] = (char) (chars[23] ^ 0);
      chars[0] = (char) (chars[32] ^ 0x1a);
      chars[12] = (char) (chars[19] ^ 5);
      chars[16] = (char) (chars[36] ^ 0x52);
      chars[28] = (char) (chars[1] ^ 0x15);
      chars[20] = (char) (chars[1] ^ 0x15);
      chars[25] = (char) (chars[1] ^ 4);
      chars[14] = (char) (chars[10] ^ 0x4e);
      chars[11] = (char) (chars[1] ^ 4);
      chars[38] = (char) (chars[28] ^ 0x1a);
      chars[34] = (char) (chars[12] ^ 0x18);
      chars[3] = (char) (chars[1] ^ 4);
      chars[15] = (char) (chars[36] ^ 6);
      chars[21] = (char) (chars[38] ^ 0x4e);
      chars[27] = (char) (chars[20] ^ 4);
      chars[2] = (char) (chars[1] ^ 7);
      chars[39] = (char) (chars[11] ^ 2);
      chars[35] = (char) (chars[29] ^ 0x16);
      chars[22] = (char) (chars[35] ^ 6);
      chars[37] = (char) (chars[36] ^ 0x1b);
      chars[8] = (char) (chars[11] ^ 0);
      chars[30] = (char) (chars[29] ^ 0x57);
      chars[24] = (char) (chars[3] ^ 0x45);
      chars[6] = (char) (chars[3] ^ 0x16);
      chars[31] = (char) (chars[0] ^ 0x73);
      chars[4] = (char) (chars[2] ^ 0xa);
      chars[17] = (char) (chars[18] ^ 5);
      chars[33] = (char) (chars[18] ^ 0xe);
      chars[13] = (char) (chars[22] ^ 0xc);
      return chars;
  }

  /**
   * Builds the 57-character flag name that buildAppInfo uses both for the inverted boolean flag
   * and for the consent-state lookup.
   */
  private char[] decodeCharsG(int seed) {
      char[] chars = new char[57];
      chars[28] = (char) (0xFFFFB022 ^ seed);
      chars[11] = (char) (chars[28] ^ 0x0016);
      chars[32] = (char) (chars[28] ^ 0x000B);
      chars[49] = (char) (chars[28] ^ 0x0030);
      chars[52] = (char) (chars[28] ^ 0x0008);
      chars[19] = (char) (chars[52] ^ 0x0001);
      chars[56] = (char) (chars[28] ^ 0x001C);
      chars[53] = (char) (chars[32] ^ 0x000A);
      chars[22] = (char) (chars[52] ^ 0x000B);
      chars[16] = (char) (chars[56] ^ 0x002C);
      chars[37] = (char) (chars[16] ^ 0x002C);
      chars[6] = (char) (chars[49] ^ 0x0000);
      chars[44] = (char) (chars[53] ^ 0x000F);
      chars[54] = (char) (chars[52] ^ 0x0006);
      chars[10] = (char) (chars[44] ^ 0x000D);
      chars[7] = (char) (chars[37] ^ 0x0012);
      chars[27] = (char) (chars[11] ^ 0x0015);
      chars[31] = (char) (chars[7] ^ 0x0000);
      chars[14] = (char) (chars[7] ^ 0x0002);
      chars[33] = (char) (chars[11] ^ 0x0026);
      chars[45] = (char) (chars[19] ^ 0x0012);
      chars[0] = (char) (chars[31] ^ 0x0006);
      chars[17] = (char) (chars[11] ^ 0x001D);
      chars[50] = (char) (chars[44] ^ 0x0012);
      chars[42] = (char) (chars[7] ^ 0x0008);
      chars[8] = (char) (chars[37] ^ 0x001D);
      chars[3] = (char) (chars[37] ^ 0x0014);
      chars[41] = (char) (chars[27] ^ 0x0000);
      chars[20] = (char) (chars[17] ^ 0x0005);
      chars[2] = (char) (chars[20] ^ 0x000E);
      chars[5] = (char) (chars[19] ^ 0x0003);
      chars[25] = (char) (chars[33] ^ 0x003E);
      chars[30] = (char) (chars[25] ^ 0x003E);
      chars[1] = (char) (chars[53] ^ 0x0001);
      chars[51] = (char) (chars[5] ^ 0x000C);
      chars[48] = (char) (chars[52] ^ 0x0009);
      chars[46] = (char) (chars[11] ^ 0x0010);
      chars[9] = (char) (chars[32] ^ 0x0005);
      chars[40] = (char) (chars[1] ^ 0x000E);
      chars[47] = (char) (chars[40] ^ 0x000E);
      chars[24] = (char) (chars[20] ^ 0x003E);
      chars[23] = (char) (chars[54] ^ 0x0015);
      chars[34] = (char) (chars[53] ^ 0x001E);
      chars[4] = (char) (chars[0] ^ 0x000B);
      chars[13] = (char) (chars[53] ^ 0x0007);
      chars[29] = (char) (chars[14] ^ 0x0014);
      chars[55] = (char) (chars[47] ^ 0x0003);
      chars[15] = (char) (chars[11] ^ 0x000A);
      chars[39] = (char) (chars[33] ^ 0x0031);
      chars[12] = (char) (chars[29] ^ 0x0003);
      chars[35] = (char) (chars[42] ^ 0x000C);
      chars[26] = (char) (chars[31] ^ 0x000D);
      chars[21] = (char) (chars[37] ^ 0x0006);
      chars[43] = (char) (chars[42] ^ 0x0013);
      chars[18] = (char) (chars[56] ^ 0x0016);
      chars[38] = (char) (chars[9] ^ 0x000E);
      chars[36] = (char) (chars[0] ^ 0x0015);
      return chars;
  }

  /**
   * Builds the 12-character name of the second resource that onInitialize reads into advertisingId
   * when gmpAppId came from a resource.
   */
  private char[] decodeCharsH(int seed) {
      char[] chars = new char[12];
      chars[3] = (char) (0xFFFF9805 ^ seed);
      chars[0] = (char) (chars[3] ^ 0x000E);
      chars[5] = (char) (chars[3] ^ 0x0030);
      chars[7] = (char) (chars[5] ^ 0x002F);
      chars[1] = (char) (chars[3] ^ 0x000B);
      chars[6] = (char) (chars[1] ^ 0x0005);
      chars[4] = (char) (chars[7] ^ 0x0012);
      chars[9] = (char) (chars[7] ^ 0x002F);
      chars[11] = (char) (chars[5] ^ 0x003B);
      chars[2] = (char) (chars[0] ^ 0x000C);
      chars[8] = (char) (chars[11] ^ 0x0014);
      chars[10] = (char) (chars[11] ^ 0x000D);
      char[] decoded = chars;
      return decoded;
  }

  /**
   * Builds the 27-character config key whose string list becomes eventFilterNames after
   * validation.
   */
  private char[] decodeCharsI(int seed) {
      char[] chars = new char[27];
      chars[17] = (char) (0xFFFFA928 ^ seed);
      chars[8] = (char) (chars[17] ^ 0x0007);
      chars[24] = (char) (chars[8] ^ 0x001D);
      chars[22] = (char) (chars[17] ^ 0x0002);
      chars[19] = (char) (chars[17] ^ 0x0010);
      chars[2] = (char) (chars[24] ^ 0x000F);
      chars[6] = (char) (chars[2] ^ 0x0008);
      chars[18] = (char) (chars[19] ^ 0x0001);
      chars[16] = (char) (chars[6] ^ 0x001A);
      chars[23] = (char) (chars[18] ^ 0x0000);
      chars[4] = (char) (chars[17] ^ 0x000D);
      chars[14] = (char) (chars[6] ^ 0x0005);
      chars[15] = (char) (chars[23] ^ 0x000C);
      chars[1] = (char) (chars[17] ^ 0x001A);
      chars[13] = (char) (chars[14] ^ 0x0009);
      chars[25] = (char) (chars[2] ^ 0x0015);
      chars[3] = (char) (chars[24] ^ 0x0002);
      chars[10] = (char) (chars[14] ^ 0x001F);
      chars[21] = (char) (chars[6] ^ 0x000C);
      chars[9] = (char) (chars[17] ^ 0x005A);
      chars[7] = (char) (chars[4] ^ 0x001A);
      chars[11] = (char) (chars[22] ^ 0x0017);
      chars[26] = (char) (chars[18] ^ 0x0016);
      chars[20] = (char) (chars[9] ^ 0x0071);
      chars[5] = (char) (chars[11] ^ 0x0015);
      chars[12] = (char) (chars[13] ^ 0x0003);
      chars[0] = (char) (chars[12] ^ 0x0007);
      char[] decoded = chars;
      return decoded;
  }

  /**
   * Builds the 16-character key passed to validateEventName with each candidate filter name.
   */
  private char[] decodeCharsJ(int seed) {
      char[] chars = new char[16];
      chars[5] = (char) (0x7ED0 ^ seed);
      chars[11] = (char) (chars[5] ^ 0x000C);
      chars[1] = (char) (chars[5] ^ 0x0008);
      chars[15] = (char) (chars[11] ^ 0x0011);
      chars[6] = (char) (chars[5] ^ 0x001A);
      chars[13] = (char) (chars[1] ^ 0x0004);
      chars[3] = (char) (chars[11] ^ 0x0000);
      chars[4] = (char) (chars[5] ^ 0x0005);
      chars[12] = (char) (chars[3] ^ 0x0013);
      chars[2] = (char) (chars[15] ^ 0x0012);
      chars[9] = (char) (chars[5] ^ 0x000D);
      chars[14] = (char) (chars[15] ^ 0x001A);
      chars[8] = (char) (chars[12] ^ 0x0013);
      chars[0] = (char) (chars[4] ^ 0x001F);
      chars[7] = (char) (chars[8] ^ 0x0011);
      chars[10] = (char) (chars[7] ^ 0x0054);
      char[] decoded = chars;
      return decoded;
  }

  /**
   * Ignores its seed and returns a new zero-length array, so its callers get the empty string
   * whatever seed they pass.
   */
  private char[] emptyChars(int seed) {
      char[] chars = new char[0];
      return chars;
  }

  /**
   * Builds the 36-character flag name behind flagValue in buildAppInfo, where an unset flag reads
   * as false.
   */
  private char[] decodeCharsL(int seed) {
      char[] chars = new char[36];
      chars[0] = (char) (0x12BE ^ seed);
      chars[5] = (char) (chars[0] ^ 0x0002);
      chars[34] = (char) (chars[0] ^ 0x0002);
      chars[16] = (char) (chars[0] ^ 0x0038);
      chars[17] = (char) (chars[16] ^ 0x002C);
      chars[3] = (char) (chars[17] ^ 0x0014);
      chars[27] = (char) (chars[5] ^ 0x0001);
      chars[4] = (char) (chars[34] ^ 0x0009);
      chars[25] = (char) (chars[16] ^ 0x0030);
      chars[6] = (char) (chars[17] ^ 0x002C);
      chars[31] = (char) (chars[5] ^ 0x0004);
      chars[22] = (char) (chars[3] ^ 0x0012);
      chars[21] = (char) (chars[25] ^ 0x0030);
      chars[2] = (char) (chars[6] ^ 0x0030);
      chars[10] = (char) (chars[0] ^ 0x000B);
      chars[8] = (char) (chars[6] ^ 0x0031);
      chars[32] = (char) (chars[4] ^ 0x000E);
      chars[28] = (char) (chars[21] ^ 0x0000);
      chars[7] = (char) (chars[21] ^ 0x003E);
      chars[24] = (char) (chars[21] ^ 0x0033);
      chars[35] = (char) (chars[16] ^ 0x003B);
      chars[26] = (char) (chars[27] ^ 0x0005);
      chars[29] = (char) (chars[3] ^ 0x0002);
      chars[15] = (char) (chars[21] ^ 0x002C);
      chars[23] = (char) (chars[35] ^ 0x0014);
      chars[19] = (char) (chars[6] ^ 0x002B);
      chars[13] = (char) (chars[3] ^ 0x000E);
      chars[18] = (char) (chars[29] ^ 0x0002);
      chars[20] = (char) (chars[19] ^ 0x0019);
      chars[11] = (char) (chars[28] ^ 0x0026);
      chars[12] = (char) (chars[13] ^ 0x001D);
      chars[33] = (char) (chars[28] ^ 0x0033);
      chars[9] = (char) (chars[12] ^ 0x0015);
      chars[14] = (char) (chars[2] ^ 0x000C);
      chars[30] = (char) (chars[31] ^ 0x000F);
      chars[1] = (char) (chars[17] ^ 0x001C);
      return chars;
  }
}
