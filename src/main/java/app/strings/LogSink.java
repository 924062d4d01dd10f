/*
 * Routes a log request from the zzv callback to one of the AppInfoStore's scoped loggers. The
 * logger is chosen by severity and two flags. It then emits the message with up to three arguments
 * taken from the list.
 */
package app.strings;

import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;

import java.util.List;

public final class LogSink implements zzv {
  public final AppInfoStore logger;
  
  public LogSink(final AppInfoStore logger) {
    this.logger = logger;
  }
  
  @Override
  public final void zza(final zzs zzs, final String s, final List list, final boolean b, final boolean b2) {
    ScopedLogger scopedLogger;
    int i = 0;
    // For WARN and ERROR, b true picks the sampled logger. Otherwise b2 true picks the plain
    // logger and b2 false the throttled one. DEBUG and VERBOSE each have their own logger, and any
    // other severity goes to info.
    switch (zzs) {
      case DEBUG: {
        scopedLogger = this.logger.zzj().getDebugLogger();
        break;
      }
      case VERBOSE: {
        scopedLogger = this.logger.zzj().getVerboseLogger();
        break;
      }
      case WARN: {
        if (!b) {
          if (b2) {
            scopedLogger = this.logger.zzj().getWarnLogger();
            break;
          }
          scopedLogger = this.logger.zzj().getWarnThrottledLogger();
          break;
        }
        else {
          scopedLogger = this.logger.zzj().getWarnSampledLogger();
          break;
        }
      }
      case ERROR: {
        if (!b) {
          if (b2) {
            scopedLogger = this.logger.zzj().getErrorLogger();
            break;
          }
          scopedLogger = this.logger.zzj().getErrorThrottledLogger();
          break;
        }
        else {
          scopedLogger = this.logger.zzj().getErrorSampledLogger();
          break;
        }
      }
      default: {
        scopedLogger = this.logger.zzj().getInfoLogger();
        break;
      }
    }
    // Lists of one to three items use the matching overload. An empty list, or one with four or
    // more items, logs only s and drops the arguments.
    i = list.size();
    switch (i) {
      case 1: {
        scopedLogger.logOne(s, list.get(0));
        break;
      }
      case 2: {
        scopedLogger.logTwo(s, list.get(0), list.get(1));
        break;
      }
      case 3: {
        scopedLogger.logThree(s, list.get(0), list.get(1), list.get(2));
        break;
      }
      default: {
        scopedLogger.logPlain(s);
        break;
      }
    }
  }
}
