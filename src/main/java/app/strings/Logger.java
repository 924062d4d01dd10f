/*
 * Writes log messages to android.util.Log under a lazily built tag. Messages at level 5 and above
 * are also handed as LogTask instances to the context's service handler. The nine ScopedLogger
 * fields cover levels 2 to 6, with two boolean variants at levels 5 and 6, and each holds a
 * back-reference to this logger. formatMessage joins a message with up to three arguments rendered
 * by formatLogValue. When its flag is true, formatLogValue masks values, shows numbers as digit
 * ranges and trims throwables. lastTimestamp and prefix are exposed only through static accessors.
 */
package app.strings;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzqh;

public final class Logger
   extends BaseBundleHelper
{
  public final ScopedLogger errorLogger;
  public final ScopedLogger errorSampledLogger;
  public final ScopedLogger errorThrottledLogger;
  public final ScopedLogger infoLogger;
  public final ScopedLogger debugLogger;
  /**
   * Starts as the NUL character, and lastTimestamp starts at -1. Neither is changed here except
   * through the static setters.
   */
  public char prefix = '\000';
  public long lastTimestamp = -1L;
  public String logTag;
  public final ScopedLogger verboseLogger;
  public final ScopedLogger warnLogger;
  public final ScopedLogger warnSampledLogger;
  public final ScopedLogger warnThrottledLogger;
  
  public Logger(MeasurementContext paramMeasurementContext)
  {
    super(paramMeasurementContext);
    this.errorLogger = new ScopedLogger(this, 6, false, false);
    this.errorSampledLogger = new ScopedLogger(this, 6, true, false);
    this.errorThrottledLogger = new ScopedLogger(this, 6, false, true);
    this.warnLogger = new ScopedLogger(this, 5, false, false);
    this.warnSampledLogger = new ScopedLogger(this, 5, true, false);
    this.warnThrottledLogger = new ScopedLogger(this, 5, false, true);
    this.infoLogger = new ScopedLogger(this, 4, false, false);
    this.debugLogger = new ScopedLogger(this, 3, false, false);
    this.verboseLogger = new ScopedLogger(this, 2, false, false);
  }
  
  /**
   * Computes the tag once under the instance lock and caches it in logTag for later calls. The app
   * version is used when it is non-null; otherwise a fixed two-character fallback is used.
   */
  private final String getLogTag()
  {
    String tag;
    synchronized (this)
    {
      if (this.logTag == null)
      {
        String localObject1;
        if (this.context.getAppVersion() != null)
        {
          localObject1 = this.context.getAppVersion();
        }
        else
        {
          char[] arrayOfChar = new char[2];
          arrayOfChar[0] = ((char)(0x65F7 ^ 0x65B1));
          arrayOfChar[1] = ((char)(arrayOfChar[0] ^ 0x7));
          localObject1 = new String(arrayOfChar).intern();
        }
        this.logTag = localObject1;
      }
      // Both branches assign a non-null value, so this check cannot fail as long as getAppVersion
      // returns the same value on both calls above.
      Preconditions.checkNotNull(this.logTag);
      tag = this.logTag;
    }
    return tag;
  }
  
  public final boolean isLoggable(int code)
  {
    // The code uses Android level numbers, such as 2 for verbose up to 6 for error, as passed by
    // the ScopedLogger instances.
    return Log.isLoggable(getLogTag(), code);
  }
  
  public final void logRaw(int paramInt, String paramString)
  {
    Log.println(paramInt, getLogTag(), paramString);
  }
  
  /**
   * Wrapping in NamedValue makes formatLogValue print the value through NamedValue.getValue, so it
   * is not replaced by the mask. Null stays null, and formatLogValue renders null as an empty
   * string.
   */
  public static Object toSensitive(String paramString)
  {
    if (paramString == null) {
      return null;
    }
    return new NamedValue(paramString);
  }
  
  public final ScopedLogger getDebugLogger()
  {
    return this.debugLogger;
  }
  
  public final ScopedLogger getErrorLogger()
  {
    return this.errorLogger;
  }
  
  public final ScopedLogger getErrorSampledLogger()
  {
    return this.errorSampledLogger;
  }
  
  public final ScopedLogger getErrorThrottledLogger()
  {
    return this.errorThrottledLogger;
  }
  
  public final ScopedLogger getInfoLogger()
  {
    return this.infoLogger;
  }
  
  public final ScopedLogger getVerboseLogger()
  {
    return this.verboseLogger;
  }
  
  public final ScopedLogger getWarnLogger()
  {
    return this.warnLogger;
  }
  
  public final ScopedLogger getWarnSampledLogger()
  {
    return this.warnSampledLogger;
  }
  
  public final ScopedLogger getWarnThrottledLogger()
  {
    return this.warnThrottledLogger;
  }
  
  @Override
  public final boolean isReady()
  {
    // Returns false unconditionally.
    return false;
  }
  
  public final String formatLastEntry()
  {
    // Reads the pair stored on the state's errorLogger. The result is second, then a one-character
    // separator, then first. Null is returned when there is no pair or the pair is the
    // AppServices.defaultAdInfo instance itself; that comparison is by identity, not equals.
    if (getStoredState().errorLogger == null) {
      return null;
    }
    Pair localPair = getStoredState().errorLogger.getPair();
    if ((localPair != null) && (localPair != AppServices.defaultAdInfo))
    {
      String str1 = String.valueOf(localPair.second);
      String str2 = (String)localPair.first;
      char[] arrayOfChar = new char[1];
      arrayOfChar[0] = ((char)(0xFFFF8716 ^ 0xFFFF872C));
      return str1 + new String(arrayOfChar).intern() + str2;
    }
    return null;
  }
  
  /**
   * The first flag suppresses the local Log output and the second suppresses forwarding. Local
   * output uses formatMessage with masking off. Forwarding happens only at level 5 or above and
   * passes the raw arguments to LogTask.
   */
  public final void logInternal(int paramInt, boolean paramBoolean1, boolean paramBoolean2, String paramString, Object paramObject1, Object paramObject2, Object paramObject3)
  {
    if ((!paramBoolean1) && (isLoggable(paramInt))) {
      logRaw(paramInt, formatMessage(false, paramString, paramObject1, paramObject2, paramObject3));
    }
    if ((!paramBoolean2) && (paramInt >= 5))
    {
      // A null message passes the local branch, where formatMessage treats it as empty, but it
      // throws here once forwarding applies.
      Preconditions.checkNotNull(paramString);
      ServiceSink localServiceSink = this.context.getServiceHandler();
      if (localServiceSink == null)
      {
        // With no handler, or an inactive handler, a fixed error text is written locally at level
        // 6 and the task is dropped. That text is built from the constant passed to the decode
        // helper.
        char[] arrayOfChar = decodeShortMessage(784787394 - 288394510 + 39);
        logRaw(6, new String(arrayOfChar).intern());
        return;
      }
      if (!localServiceSink.isActive())
      {
        char[] arrayOfChar = decodeLongMessage((0x5E697E94 ^ 0x76501EBF) + 66);
        logRaw(6, new String(arrayOfChar).intern());
        return;
      }
      // Clamp the level to the range 0..8 before handing it to the task.
      if (paramInt < 0) {
        paramInt = 0;
      }
      // Example: level 12 is sent as 8 and level -3 as 0. The branch is only entered with a level
      // of 5 or more, so in practice only the upper clamp applies.
      int level = paramInt >= 9 ? 8 : paramInt;
      localServiceSink.execute(new LogTask(this, level, paramString, paramObject1, paramObject2, paramObject3));
    }
  }
  
  public static void setLastTimestamp(Logger logger, long paramLong)
  {
    logger.lastTimestamp = paramLong;
  }
  
  public static long getLastTimestamp(Logger logger)
  {
    return logger.lastTimestamp;
  }
  
  public static char getPrefix(Logger logger)
  {
    return logger.prefix;
  }
  
  public static void setPrefix(Logger logger, char paramChar)
  {
    logger.prefix = paramChar;
  }
  
  /**
   * Null renders as an empty string. Integer is widened to Long so both share one path. With
   * masking off, numbers, booleans and other objects print as String.valueOf, and throwables print
   * with toString.
   */
  public static String formatLogValue(boolean paramBoolean, Object paramObject)
  {
    String leading = "";
    if (paramObject == null) {
      return leading;
    }
    if ((paramObject instanceof Integer)) {
      paramObject = Long.valueOf(((Integer)paramObject).intValue());
    }
    boolean isLong = paramObject instanceof Long;
    char[] arrayOfChar = new char[1];
    arrayOfChar[0] = ((char)(0x7F27 ^ 0x7F0A));
    String marker = new String(arrayOfChar).intern();
    if (isLong)
    {
      if (!paramBoolean) {
        return String.valueOf(paramObject);
      }
      Long value = (Long)paramObject;
      // Values between -99 and 99 stay readable even when masking is on.
      if (Math.abs(value.longValue()) < 100L) {
        return String.valueOf(paramObject);
      }
      // For negatives, the one-character marker is put before both bounds.
      if (String.valueOf(paramObject).charAt(0) == '-') {
        leading = marker;
      }
      // Larger numbers are reported only as the range of their digit count.
      String digits = String.valueOf(Math.abs(value.longValue()));
      // Example: 12345 has 5 digits, so lower = 10^4 = 10000 and upper = 10^5 - 1 = 99999. These
      // are joined by a three-character separator.
      long lower = Math.round(Math.pow(10.0D, digits.length() - 1));
      long upper = Math.round(Math.pow(10.0D, digits.length()) - 1.0D);
      char[] arrayOfChar1 = new char[3];
      arrayOfChar1[1] = ((char)(0xFFFF9B9A ^ 0xFFFF9BB4));
      arrayOfChar1[0] = ((char)(arrayOfChar1[1] ^ 0));
      arrayOfChar1[2] = ((char)(arrayOfChar1[1] ^ 0));
      return leading + lower + new String(arrayOfChar1).intern() + leading + upper;
    }
    if ((paramObject instanceof Boolean)) {
      return String.valueOf(paramObject);
    }
    if ((paramObject instanceof Throwable))
    {
      Throwable throwable = (Throwable)paramObject;
      // With masking on, only the exception class name is kept, dropping the message. Then the
      // first non-native stack frame whose class is in MeasurementContext's package is appended
      // after a two-character separator.
      StringBuilder localObject1 = new StringBuilder(paramBoolean ? throwable.getClass().getName() : throwable.toString());
      String localObject2 = getPackageOf(MeasurementContext.class.getCanonicalName());
      StackTraceElement[] stackTrace = throwable.getStackTrace();
      int j = stackTrace.length;
      int i = 0;
      while (i < j)
      {
        StackTraceElement localObject3 = stackTrace[i];
        if (!localObject3.isNativeMethod())
        {
          String className = localObject3.getClassName();
          if ((className != null) && (getPackageOf(className).equals(localObject2)))
          {
            char[] arrayOfChar2 = new char[2];
            arrayOfChar2[0] = ((char)(0xFFFFEACB ^ 0xFFFFEAF1));
            arrayOfChar2[1] = ((char)(arrayOfChar2[0] ^ 0x1A));
            localObject1.append(new String(arrayOfChar2).intern());
            localObject1.append(localObject3);
            // Only the first matching frame is appended.
            break;
          }
        }
        i += 1;
      }
      return localObject1.toString();
    }
    if ((paramObject instanceof NamedValue)) {
      return NamedValue.getValue((NamedValue)paramObject);
    }
    // Masking turns any other object type into the bare one-character marker.
    if (paramBoolean) {
      return marker;
    }
    return String.valueOf(paramObject);
  }
  
  /**
   * Example: "a.b.C" gives "a.b". Null or empty gives "". A name with no dot is returned whole,
   * unless both the zzqh.zza() check and the EMPTY_PACKAGE_FOR_UNQUALIFIED_NAMES flag are true, in
   * which case it gives "".
   */
  public static String getPackageOf(String paramString)
  {
    if (TextUtils.isEmpty(paramString)) {
      return "";
    }
    int i = paramString.lastIndexOf('.');
    if (i == -1)
    {
      if (zzqh.zza() && (Boolean)FeatureFlags.EMPTY_PACKAGE_FOR_UNQUALIFIED_NAMES.get(null)) {
        return "";
      }
      return paramString;
    }
    return paramString.substring(0, i);
  }
  
  /**
   * Empty parts are skipped along with their separators. The first argument shown is preceded by
   * the first separator only if a message was written. Later arguments are preceded by the second
   * separator. Example: message "m" with args "x", empty, "z" gives m, first separator, x, second
   * separator, z. An empty message with args "x", "y" gives x, second separator, y.
   */
  public static String formatMessage(boolean paramBoolean, String paramString, Object paramObject1, Object paramObject2, Object paramObject3)
  {
    String separator = "";
    if (paramString == null) {
      paramString = separator;
    }
    String str2 = formatLogValue(paramBoolean, paramObject1);
    String str1 = formatLogValue(paramBoolean, paramObject2);
    String str3 = formatLogValue(paramBoolean, paramObject3);
    StringBuilder localObject2 = new StringBuilder();
    if (!TextUtils.isEmpty(paramString))
    {
      localObject2.append(paramString);
      char[] arrayOfChar = new char[2];
      arrayOfChar[1] = ((char)(0xFFFFE85C ^ 0xFFFFE87C));
      arrayOfChar[0] = ((char)(arrayOfChar[1] ^ 0x1A));
      separator = new String(arrayOfChar).intern();
    }
    boolean empty = TextUtils.isEmpty(str2);
    char[] arrayOfChar1 = new char[2];
    arrayOfChar1[0] = ((char)(0x6433 ^ 0x641F));
    arrayOfChar1[1] = ((char)(arrayOfChar1[0] ^ 0xC));
    String nextSeparator = new String(arrayOfChar1).intern();
    if (!empty)
    {
      localObject2.append(separator);
      localObject2.append(str2);
      separator = nextSeparator;
    }
    if (!TextUtils.isEmpty(str1))
    {
      localObject2.append(separator);
      localObject2.append(str1);
    }
    else
    {
      // With the second argument empty, the third argument reuses whatever separator is current.
      // That is the second separator if the first argument was written, the first separator if
      // only the message was, and none if nothing was.
      nextSeparator = separator;
    }
    if (!TextUtils.isEmpty(str3))
    {
      localObject2.append(nextSeparator);
      localObject2.append(str3);
    }
    return localObject2.toString();
  }
  
  /**
   * Fills a 49-character array through chained XORs that start from key, so every character
   * depends on the value logInternal passes.
   */
  private static char[] decodeLongMessage(int key)
  {
    char[] cs = new char[49];
    cs[39] = (char) (0x6008 ^ key);
    cs[47] = (char) (cs[39] ^ 0x17);
    cs[34] = (char) (cs[47] ^ 0x15);
    cs[8] = (char) (cs[47] ^ 0);
    cs[32] = (char) (cs[8] ^ 0x1d);
    cs[48] = (char) (cs[39] ^ 0xb);
    cs[37] = (char) (cs[32] ^ 8);
    cs[9] = (char) (cs[39] ^ 0x45);
    cs[13] = (char) (cs[47] ^ 0x52);
    cs[4] = (char) (cs[39] ^ 1);
    cs[46] = (char) (cs[34] ^ 6);
    cs[10] = (char) (cs[48] ^ 0);
    cs[29] = (char) (cs[13] ^ 0x54);
    cs[45] = (char) (cs[37] ^ 0x10);
    cs[38] = (char) (cs[8] ^ 0x52);
    cs[21] = (char) (cs[38] ^ 0x49);
    cs[27] = (char) (cs[10] ^ 0x20);
    cs[20] = (char) (cs[21] ^ 5);
    cs[43] = (char) (cs[20] ^ 0x1e);
    cs[5] = (char) (cs[32] ^ 0x1a);
    cs[12] = (char) (cs[39] ^ 0x11);
    cs[3] = (char) (cs[12] ^ 0x11);
    cs[26] = (char) (cs[10] ^ 0x4e);
    cs[0] = (char) (cs[10] ^ 0x3d);
    cs[17] = (char) (cs[47] ^ 6);
    cs[36] = (char) (cs[4] ^ 0xa);
    cs[7] = (char) (cs[29] ^ 0x11);
    cs[22] = (char) (cs[39] ^ 0x1f);
    cs[16] = (char) (cs[12] ^ 0x1d);
    cs[41] = (char) (cs[29] ^ 6);
    cs[24] = (char) (cs[13] ^ 0x44);
    cs[28] = (char) (cs[48] ^ 1);
    cs[40] = (char) (cs[7] ^ 0x17);
    cs[19] = (char) (cs[20] ^ 0xd);
    cs[18] = (char) (cs[9] ^ 0x49);
    cs[23] = (char) (cs[24] ^ 1);
    cs[33] = (char) (cs[12] ^ 0x13);
    cs[42] = (char) (cs[5] ^ 0x1a);
    cs[2] = (char) (cs[19] ^ 9);
    cs[6] = (char) (cs[12] ^ 0x18);
    cs[15] = (char) (cs[4] ^ 0xa);
    cs[44] = (char) (cs[42] ^ 0x40);
    cs[35] = (char) (cs[41] ^ 0x1b);
    cs[11] = (char) (cs[46] ^ 0xe);
    cs[14] = (char) (cs[34] ^ 0xe);
    cs[31] = (char) (cs[15] ^ 2);
    cs[1] = (char) (cs[41] ^ 0x11);
    cs[30] = (char) (cs[13] ^ 0);
    cs[25] = (char) (cs[44] ^ 1);
    return cs;
  }
  
  /**
   * Same scheme as decodeLongMessage but for 41 characters. The text is fully determined by the
   * key passed in logInternal.
   */
  private static char[] decodeShortMessage(int key)
  {
    char[] cs = new char[41];
    cs[0] = (char) (0x5a88 ^ key);
    cs[36] = (char) (cs[0] ^ 0x7c);
    cs[26] = (char) (cs[0] ^ 0x34);
    cs[1] = (char) (cs[26] ^ 4);
    cs[6] = (char) (cs[36] ^ 0x43);
    cs[28] = (char) (cs[0] ^ 0x3d);
    cs[19] = (char) (cs[26] ^ 0x29);
    cs[8] = (char) (cs[36] ^ 0x5d);
    cs[14] = (char) (cs[6] ^ 0x1f);
    cs[7] = (char) (cs[1] ^ 6);
    cs[10] = (char) (cs[0] ^ 0x3d);
    cs[37] = (char) (cs[36] ^ 0x58);
    cs[38] = (char) (cs[10] ^ 0xf);
    cs[40] = (char) (cs[0] ^ 0x3d);
    cs[35] = (char) (cs[7] ^ 0x17);
    cs[30] = (char) (cs[1] ^ 0x43);
    cs[2] = (char) (cs[14] ^ 0x1b);
    cs[11] = (char) (cs[14] ^ 0x1c);
    cs[3] = (char) (cs[8] ^ 0x17);
    cs[12] = (char) (cs[11] ^ 0x1b);
    cs[5] = (char) (cs[40] ^ 0x1b);
    cs[21] = (char) (cs[3] ^ 0x11);
    cs[33] = (char) (cs[21] ^ 6);
    cs[34] = (char) (cs[21] ^ 0x1b);
    cs[9] = (char) (cs[33] ^ 0x52);
    cs[17] = (char) (cs[11] ^ 0x41);
    cs[16] = (char) (cs[6] ^ 0x18);
    cs[24] = (char) (cs[2] ^ 7);
    cs[15] = (char) (cs[19] ^ 0x2b);
    cs[32] = (char) (cs[6] ^ 0x1e);
    cs[27] = (char) (cs[12] ^ 0x1d);
    cs[4] = (char) (cs[24] ^ 0xb);
    cs[13] = (char) (cs[38] ^ 0x41);
    cs[22] = (char) (cs[19] ^ 0x6e);
    cs[23] = (char) (cs[6] ^ 0);
    cs[39] = (char) (cs[8] ^ 0);
    cs[25] = (char) (cs[6] ^ 0xb);
    cs[18] = (char) (cs[40] ^ 0x4e);
    cs[20] = (char) (cs[9] ^ 0x4f);
    cs[29] = (char) (cs[7] ^ 2);
    cs[31] = (char) (cs[33] ^ 0x17);
    return cs;
  }
}
