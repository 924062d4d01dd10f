package app.strings;

import androidx.collection.ArrayMap;

import com.google.android.gms.internal.measurement.zzfn;
import com.google.android.gms.internal.measurement.zzgn;
import com.google.android.gms.internal.measurement.zzqb;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class FilterEvaluator2 extends FilterEvaluator {
    // Evaluates the event filter against the event; returns false when the filter cannot be evaluated.
    public final boolean evaluate(final Long thisExecutionEventCount, final Long lastBundleEndTimestamp, final zzgn.zzf event, final long eventTimestamp, final MeasurementRecord lastBundle, final boolean useEventCount) {
        boolean isUniqueSrcFilter;
        isUniqueSrcFilter = zzqb.zza() && context.getConfig().isEnabled(label, StringTables2.disabledFlagFour);
        final long timestamp = filter.zzj() ? lastBundle.eventCount : eventTimestamp;
        if (context.getEventSink().isLoggable(2)) {
            context.getEventSink().getVerboseLogger().log(new String(decodeFilterHeaderText(-120 - 1576686771 ^ 0xe149372b)).intern(), index, filter.zzl() ? Integer.valueOf(filter.zzb()) : null, context.getFormatter().formatEventName(filter.zzf()));
            context.getEventSink().getVerboseLogger().log(new String(decodeFilterDescriptionText((0x17fc7db9 ^ 0x7c8c1d2d) + 1 + 48)).intern(), context.getFilterPrinter().describe(filter));
        }
        if (!filter.zzl() || filter.zzb() > 256) {
            context.getEventSink().getWarnLogger().log(new String(decodeInvalidFilterText(1498782302 - -486203521 + 82)).intern(), Logger.toSensitive(label), String.valueOf(filter.zzl() ? Integer.valueOf(filter.zzb()) : null));
            return false;
        }
        final boolean hasTypeFlags = filter.zzh() || filter.zzi() || filter.zzj();
        if (useEventCount && !hasTypeFlags) {
            context.getEventSink().getVerboseLogger().log(new String(decodeNoTypeFlagsText((0x3347a0d0 ^ 0x7f3ee6ea) + 32)).intern(), index, filter.zzl() ? Integer.valueOf(filter.zzb()) : null);
            return true;
        }
        final zzfn.zzb eventFilter = filter;
        final String eventName = event.zzg();
        // Stays null when the filter cannot be evaluated.
        Boolean result = null;
        evaluation:
        do {
            if (eventFilter.zzk()) {
                final Boolean inRange = FilterEvaluator.evaluateLong(timestamp, eventFilter.zze());
                if (inRange == null) {
                    break;
                }
                if (!inRange) {
                    result = Boolean.FALSE;
                    break;
                }
            }
            final Set<String> set = new HashSet<String>();
            for (final zzfn.zzc paramFilter : eventFilter.zzg()) {
                if (paramFilter.zze().isEmpty()) {
                    context.getEventSink().getWarnLogger().log(new String(decodeEmptyFilterParamNameText(785308211 - -522631300 - 34)).intern(), context.getFormatter().formatEventName(eventName));
                    break evaluation;
                }
                set.add(paramFilter.zze());
            }
            final Map<String, Object> params = new ArrayMap();
            for (final zzgn.zzh param : event.zzh()) {
                if (set.contains(param.zzg())) {
                    if (param.zzl()) {
                        params.put(param.zzg(), param.zzl() ? param.zzd() : null);
                    }
                    else if (param.zzj()) {
                        params.put(param.zzg(), param.zzj() ? param.zza() : null);
                    }
                    else if (param.zzn()) {
                        params.put(param.zzg(), param.zzh());
                    }
                    else {
                        context.getEventSink().getWarnLogger().log(new String(decodeUnsupportedParamText(1091889824 - -759440874 - 99)).intern(), context.getFormatter().formatEventName(eventName), context.getFormatter().formatParamName(param.zzg()));
                        break evaluation;
                    }
                }
            }
            for (final zzfn.zzc paramFilter : eventFilter.zzg()) {
                final boolean negated = paramFilter.zzg() && paramFilter.zzf();
                final String paramName = paramFilter.zze();
                if (paramName.isEmpty()) {
                    context.getEventSink().getWarnLogger().log(new String(decodeEmptyParamNameText((0x3e883035 ^ 0x413b2ddd) + 55)).intern(), context.getFormatter().formatEventName(eventName));
                    break evaluation;
                }
                final Object value = params.get(paramName);
                if (value instanceof Long) {
                    if (!paramFilter.zzh()) {
                        context.getEventSink().getWarnLogger().log(new String(decodeLongWithoutNumberFilterText((0x1dd23e7f ^ 0x450a40e6) - 20)).intern(), context.getFormatter().formatEventName(eventName), context.getFormatter().formatParamName(paramName));
                        break evaluation;
                    }
                    final Boolean evaluateLong = FilterEvaluator.evaluateLong((Long)value, paramFilter.zzc());
                    if (evaluateLong == null) {
                        break evaluation;
                    }
                    if (evaluateLong == negated) {
                        result = Boolean.FALSE;
                        break evaluation;
                    }
                }
                else if (value instanceof Double) {
                    if (!paramFilter.zzh()) {
                        context.getEventSink().getWarnLogger().log(new String(decodeDoubleWithoutNumberFilterText(11 - 745849429 ^ 0xea68af3c)).intern(), context.getFormatter().formatEventName(eventName), context.getFormatter().formatParamName(paramName));
                        break evaluation;
                    }
                    final Boolean evaluateDouble = FilterEvaluator.evaluateDouble((Double)value, paramFilter.zzc());
                    if (evaluateDouble == null) {
                        break evaluation;
                    }
                    if (evaluateDouble == negated) {
                        result = Boolean.FALSE;
                        break evaluation;
                    }
                }
                else if (value instanceof String) {
                    Boolean stringMatch;
                    if (paramFilter.zzj()) {
                        stringMatch = FilterEvaluator.evaluateStringFilter((String)value, paramFilter.zzd(), context.getEventSink());
                    }
                    else if (paramFilter.zzh()) {
                        if (!ValueUtils.isNumeric((String)value)) {
                            context.getEventSink().getWarnLogger().log(new String(decodeNonNumericStringText(-70 - 470245180 ^ 0x923cefec)).intern(), context.getFormatter().formatEventName(eventName), context.getFormatter().formatParamName(paramName));
                            break evaluation;
                        }
                        stringMatch = FilterEvaluator.evaluateString((String)value, paramFilter.zzc());
                    }
                    else {
                        context.getEventSink().getWarnLogger().log(new String(decodeStringWithoutFilterText(30 - 1082073074 ^ 0xa7e98f24)).intern(), context.getFormatter().formatEventName(eventName), context.getFormatter().formatParamName(paramName));
                        break evaluation;
                    }
                    if (stringMatch == null) {
                        break evaluation;
                    }
                    if (stringMatch == negated) {
                        result = Boolean.FALSE;
                        break evaluation;
                    }
                }
                else if (value == null) {
                    context.getEventSink().getVerboseLogger().log(new String(decodeMissingParamText(786682001 - 324947296 - 102)).intern(), context.getFormatter().formatEventName(eventName), context.getFormatter().formatParamName(paramName));
                    result = Boolean.FALSE;
                    break evaluation;
                }
                else {
                    context.getEventSink().getWarnLogger().log(new String(decodeUnexpectedValueTypeText((0x21e681ad ^ 0xf9369e0) + 36)).intern(), context.getFormatter().formatEventName(eventName), context.getFormatter().formatParamName(paramName));
                    break evaluation;
                }
            }
            result = Boolean.TRUE;
        } while (false);
        final ScopedLogger verboseLogger = context.getEventSink().getVerboseLogger();
        Object loggedResult;
        if ((loggedResult = result) == null) {
            loggedResult = new String(decodeNullResultText((0x352cc3dc ^ 0x3c7b6279) + 8)).intern();
        }
        final String resultMessage = new String(decodeResultText(870696555 - -892811945 - 45)).intern();
        verboseLogger.logOne(resultMessage, loggedResult);
        if (result == null) {
            return false;
        }
        lastResult = Boolean.TRUE;
        if (!result) {
            return true;
        }
        lastNegatedResult = result;
        if (hasTypeFlags && event.zzk()) {
            final Long eventTime = event.zzd();
            if (filter.zzi()) {
                upperBound = isUniqueSrcFilter && filter.zzk() ? thisExecutionEventCount : eventTime;
            }
            else {
                lowerBound = isUniqueSrcFilter && filter.zzk() ? lastBundleEndTimestamp : eventTime;
            }
        }
        return true;
    }
    
    public final DataService context;
    public zzfn.zzb filter;
    
    public FilterEvaluator2(final DataService context, final String s, final int n, final zzfn.zzb filter) {
        super(s, n);
        this.context = context;
        this.filter = filter;
    }
    
    // Rebuilds an obfuscated log message from the given seed.
    private static char[] decodeInvalidFilterText(int n) {
        final char[] chars = new char[34];
        chars[15] = (char)(0x7b58 ^ n);
        chars[32] = (char)((chars[15] ^ '\0') ^ '\0');
        chars[26] = (char)((chars[32] ^ '\u0019') ^ 0);
        chars[8] = (char)(chars[32] ^ '\f');
        chars[27] = (char)(chars[15] ^ '\u0019');
        chars[25] = (char)(chars[27] ^ '\u0011');
        chars[0] = (char)((chars[25] ^ '(') ^ 0);
        chars[24] = (char)((chars[15] ^ 'I') ^ 0);
        chars[16] = (char)(chars[0] ^ '%');
        chars[1] = (char)(chars[16] ^ '\u0002');
        chars[12] = (char)(chars[15] ^ '\u001d');
        chars[2] = (char)(chars[1] ^ '\u0018');
        chars[6] = (char)(chars[2] ^ '\u0012');
        chars[4] = (char)(chars[6] ^ '\b');
        chars[13] = (char)(chars[8] ^ 'E');
        chars[17] = (char)(chars[4] ^ '\u0018');
        chars[11] = (char)(chars[17] ^ '\u001a');
        chars[30] = (char)(chars[24] ^ '\f');
        chars[3] = (char)(chars[8] ^ '\u0004');
        chars[21] = (char)(chars[1] ^ '\'');
        chars[14] = (char)(chars[21] ^ '/');
        chars[19] = (char)(chars[3] ^ '\u0013');
        chars[22] = (char)(chars[8] ^ '!');
        chars[23] = (char)(chars[30] ^ '\u0002');
        chars[5] = (char)(chars[22] ^ '-');
        chars[33] = (char)(chars[1] ^ '\n');
        chars[10] = (char)((chars[0] ^ ',') ^ 0);
        chars[29] = (char)(chars[25] ^ '\u0005');
        chars[9] = (char)(chars[11] ^ '\u0018');
        chars[7] = (char)(chars[5] ^ 'I');
        chars[31] = (char)(chars[2] ^ 'V');
        chars[18] = (char)(chars[8] ^ '\0');
        chars[28] = (char)(chars[17] ^ '=');
        chars[20] = (char)(chars[8] ^ 'E');
        return chars;
    }
    
    // Rebuilds an obfuscated log message from the given seed.
    private static char[] decodeDoubleWithoutNumberFilterText(int n) {
        final char[] chars = new char[47];
        chars[16] = (char)(0xffff92aa ^ n);
        chars[6] = (char)(chars[16] ^ 'B');
        chars[33] = (char)(chars[16] ^ '\u000e');
        chars[18] = (char)(chars[33] ^ 'A');
        chars[42] = (char)(chars[16] ^ 'P');
        chars[15] = (char)(chars[18] ^ '\u001d');
        chars[20] = (char)(chars[15] ^ 'R');
        chars[4] = (char)(chars[33] ^ '[');
        chars[12] = (char)(chars[4] ^ '\u0019');
        chars[13] = (char)(chars[20] ^ 'T');
        chars[41] = (char)(chars[16] ^ '\0');
        chars[37] = (char)(chars[4] ^ '\u0010');
        chars[14] = (char)(chars[13] ^ '\u0011');
        chars[45] = (char)(chars[37] ^ '\u0004');
        chars[0] = (char)(chars[45] ^ '/');
        chars[3] = (char)(chars[6] ^ '\f');
        chars[26] = (char)(chars[15] ^ '\u0017');
        chars[5] = (char)(chars[18] ^ '\u0002');
        chars[21] = (char)(chars[12] ^ '\b');
        chars[28] = (char)(chars[20] ^ 'P');
        chars[8] = (char)(chars[13] ^ '\u0006');
        chars[32] = (char)(chars[8] ^ '\u001f');
        chars[39] = (char)(chars[33] ^ 'Z');
        chars[25] = (char)(chars[3] ^ '\u0002');
        chars[46] = (char)(chars[15] ^ '\u001f');
        chars[11] = (char)(chars[41] ^ 'I');
        chars[27] = (char)(chars[42] ^ 'P');
        chars[44] = (char)(chars[26] ^ '\u0017');
        chars[31] = (char)(chars[4] ^ '\u0014');
        chars[7] = (char)(chars[6] ^ '\u0007');
        chars[1] = (char)(chars[39] ^ '\u001b');
        chars[43] = (char)(chars[32] ^ '\f');
        chars[38] = (char)(chars[21] ^ '\n');
        chars[19] = (char)(chars[1] ^ '\u001d');
        chars[40] = (char)(chars[32] ^ 'A');
        chars[22] = (char)(chars[26] ^ '\n');
        chars[35] = (char)(chars[28] ^ '\u0015');
        chars[10] = (char)(chars[25] ^ '\n');
        chars[34] = (char)(chars[26] ^ 'E');
        chars[17] = (char)(chars[11] ^ '\u000f');
        chars[2] = (char)(chars[31] ^ 'A');
        chars[24] = (char)(chars[40] ^ 'N');
        chars[29] = (char)(chars[6] ^ '\u0003');
        chars[30] = (char)(chars[35] ^ '\u0017');
        chars[23] = (char)(chars[41] ^ 'U');
        chars[9] = (char)(chars[38] ^ 'N');
        chars[36] = (char)(chars[46] ^ '\u001b');
        return chars;
    }
    
    // Rebuilds an obfuscated log message from the given seed.
    private static char[] decodeMissingParamText(int n) {
        final char[] chars = new char[38];
        chars[3] = (char)(0xffff82b8 ^ n);
        chars[7] = (char)(chars[3] ^ 'S');
        chars[17] = (char)(chars[3] ^ 'S');
        chars[0] = (char)(chars[3] ^ '>');
        chars[11] = (char)(chars[0] ^ ',');
        chars[12] = (char)(chars[17] ^ 'M');
        chars[2] = (char)(chars[3] ^ '\0');
        chars[27] = (char)(chars[0] ^ ';');
        chars[8] = (char)(chars[7] ^ 'P');
        chars[24] = (char)(chars[12] ^ 'C');
        chars[4] = (char)(chars[12] ^ '\u0004');
        chars[9] = (char)(chars[27] ^ '\u0017');
        chars[35] = (char)(chars[4] ^ '\u001b');
        chars[31] = (char)(chars[27] ^ 'Z');
        chars[18] = (char)(chars[27] ^ '\u0010');
        chars[33] = (char)(chars[31] ^ '\\');
        chars[6] = (char)(chars[11] ^ '\u0006');
        chars[29] = (char)(chars[18] ^ '\b');
        chars[13] = (char)(chars[29] ^ 'N');
        chars[16] = (char)(chars[17] ^ 'R');
        chars[10] = (char)(chars[16] ^ '\0');
        chars[20] = (char)(chars[27] ^ '\u001a');
        chars[21] = (char)(chars[33] ^ '\u0004');
        chars[26] = (char)(chars[0] ^ '(');
        chars[19] = (char)(chars[10] ^ '\u001b');
        chars[23] = (char)(chars[19] ^ '\u001b');
        chars[30] = (char)(chars[27] ^ '\u0002');
        chars[15] = (char)(chars[27] ^ '\u0019');
        chars[25] = (char)(chars[21] ^ 'T');
        chars[5] = (char)(chars[9] ^ '\u000f');
        chars[22] = (char)(chars[15] ^ '\n');
        chars[34] = (char)(chars[22] ^ '\u0004');
        chars[1] = (char)(chars[27] ^ '\u001f');
        chars[37] = (char)(chars[1] ^ '\u0004');
        chars[32] = (char)(chars[12] ^ 'M');
        chars[36] = (char)(chars[9] ^ '\u0000');
        chars[14] = (char)(chars[34] ^ '\u0007');
        chars[28] = (char)(chars[30] ^ '\u0011');
        return chars;
    }
    
    // Rebuilds an obfuscated log message from the given seed.
    private static char[] decodeLongWithoutNumberFilterText(int n) {
        final char[] chars = new char[45];
        chars[12] = (char)(0x7ee9 ^ n);
        chars[3] = (char)(chars[12] ^ '\u0002');
        chars[36] = (char)(chars[3] ^ '\0');
        chars[16] = (char)(chars[3] ^ 'N');
        chars[1] = (char)(chars[3] ^ '\u0001');
        chars[6] = (char)(chars[12] ^ '\u000e');
        chars[30] = (char)(chars[3] ^ '\u0003');
        chars[15] = (char)(chars[16] ^ 'R');
        chars[29] = (char)(chars[1] ^ '\u000e');
        chars[22] = (char)(chars[36] ^ '\u0001');
        chars[39] = (char)(chars[30] ^ 'M');
        chars[25] = (char)(chars[1] ^ 'O');
        chars[31] = (char)(chars[12] ^ 'B');
        chars[38] = (char)(chars[6] ^ 'N');
        chars[17] = (char)(chars[38] ^ 'J');
        chars[11] = (char)(chars[39] ^ 'I');
        chars[14] = (char)(chars[15] ^ '\u0017');
        chars[33] = (char)(chars[31] ^ 'K');
        chars[26] = (char)(chars[25] ^ 'P');
        chars[8] = (char)(chars[26] ^ '\u0002');
        chars[18] = (char)(chars[30] ^ '\u0002');
        chars[42] = (char)(chars[8] ^ '\0');
        chars[24] = (char)(chars[1] ^ '\b');
        chars[5] = (char)(chars[30] ^ '\u0000');
        chars[7] = (char)(chars[6] ^ '\u0007');
        chars[34] = (char)(chars[39] ^ 'V');
        chars[44] = (char)(chars[8] ^ '\u001f');
        chars[4] = (char)(chars[8] ^ '\u0007');
        chars[37] = (char)(chars[3] ^ '\u001a');
        chars[10] = (char)(chars[7] ^ '\u0003');
        chars[20] = (char)(chars[36] ^ 'N');
        chars[19] = (char)(chars[44] ^ '\u001f');
        chars[9] = (char)(chars[31] ^ '\u000e');
        chars[41] = (char)(chars[31] ^ 'O');
        chars[43] = (char)(chars[3] ^ '\u000f');
        chars[21] = (char)(chars[14] ^ '\t');
        chars[35] = (char)(chars[41] ^ '\u0004');
        chars[0] = (char)(chars[11] ^ "'".charAt(0));
        chars[23] = (char)(chars[10] ^ '\b');
        chars[40] = (char)(chars[17] ^ '\u0016');
        chars[27] = (char)(chars[35] ^ '\u0004');
        chars[2] = (char)(chars[21] ^ 'L');
        chars[28] = (char)(chars[11] ^ '\u001b');
        chars[32] = (char)(chars[19] ^ 'R');
        chars[13] = (char)(chars[29] ^ '\u0015');
        return chars;
    }
    
    // Rebuilds an obfuscated log message from the given seed.
    private static char[] decodeNoTypeFlagsText(int n) {
        final char[] chars = new char[110];
        chars[84] = (char)(0x4639 ^ n);
        chars[103] = (char)(chars[84] ^ '\u000f');
        chars[4] = (char)(chars[103] ^ '\u0018');
        chars[79] = (char)(chars[103] ^ '\u0019');
        chars[55] = (char)(chars[79] ^ '\u001c');
        chars[90] = (char)(chars[103] ^ '\b');
        chars[11] = (char)(chars[4] ^ '\u0006');
        chars[24] = (char)(chars[84] ^ '\u000f');
        chars[27] = (char)(chars[55] ^ '\u001d');
        chars[29] = (char)(chars[90] ^ '\0');
        chars[33] = (char)(chars[11] ^ '\u0007');
        chars[25] = (char)(chars[24] ^ '\u0019');
        chars[41] = (char)(chars[4] ^ '\0');
        chars[20] = (char)(chars[29] ^ 'D');
        chars[28] = (char)(chars[103] ^ '\t');
        chars[0] = (char)(chars[90] ^ '!');
        chars[69] = (char)(chars[4] ^ '\u0011');
        chars[109] = (char)(chars[4] ^ '0');
        chars[35] = (char)(chars[69] ^ 'E');
        chars[88] = (char)(chars[55] ^ '\b');
        chars[48] = (char)(chars[88] ^ '\u0015');
        chars[70] = (char)(chars[79] ^ '\u001b');
        chars[99] = (char)(chars[41] ^ 'X');
        chars[44] = (char)(chars[84] ^ '\u0010');
        chars[104] = (char)(chars[70] ^ '\u001a');
        chars[46] = (char)(chars[90] ^ '\n');
        chars[13] = (char)(chars[29] ^ '\u0005');
        chars[66] = (char)(chars[41] ^ '\u0015');
        chars[18] = (char)(chars[103] ^ '\b');
        chars[74] = (char)(chars[11] ^ '\u0011');
        chars[3] = (char)(chars[90] ^ '\n');
        chars[8] = (char)(chars[46] ^ '\u0002');
        chars[34] = (char)(chars[55] ^ '\f');
        chars[106] = (char)(chars[84] ^ '\u0011');
        chars[45] = (char)(chars[3] ^ 'N');
        chars[87] = (char)(chars[104] ^ 'T');
        chars[71] = (char)(chars[28] ^ '\r');
        chars[9] = (char)(chars[74] ^ '\u0017');
        chars[42] = (char)(chars[20] ^ '\0');
        chars[53] = (char)(chars[35] ^ 'O');
        chars[75] = (char)(chars[13] ^ '\u0004');
        chars[82] = (char)(chars[35] ^ 'E');
        chars[98] = (char)(chars[3] ^ '*');
        chars[101] = (char)(chars[75] ^ '\u0003');
        chars[60] = (char)(chars[55] ^ 'I');
        chars[89] = (char)(chars[0] ^ '0');
        chars[47] = (char)(chars[82] ^ '\n');
        chars[32] = (char)(chars[109] ^ '6');
        chars[7] = (char)(chars[41] ^ '\u001d');
        chars[61] = (char)(chars[89] ^ '\u0002');
        chars[5] = (char)(chars[55] ^ 'I');
        chars[68] = (char)(chars[71] ^ 'H');
        chars[62] = (char)(chars[103] ^ '\u0005');
        chars[31] = (char)(chars[71] ^ '\u001c');
        chars[93] = (char)(chars[90] ^ '\n');
        chars[14] = (char)(chars[34] ^ '\t');
        chars[100] = (char)(chars[27] ^ 'T');
        chars[92] = (char)(chars[82] ^ '\0');
        chars[97] = (char)(chars[84] ^ '*');
        chars[39] = (char)(chars[33] ^ 'U');
        chars[43] = (char)(chars[92] ^ '\f');
        chars[65] = (char)(chars[106] ^ 'R');
        chars[102] = (char)(chars[88] ^ '\b');
        chars[64] = (char)(chars[61] ^ '\u001f');
        chars[26] = (char)(chars[70] ^ '\u000f');
        chars[81] = (char)(chars[43] ^ '\u0000');
        chars[57] = (char)(chars[66] ^ '\u0015');
        chars[37] = (char)(chars[0] ^ '+');
        chars[16] = (char)(chars[87] ^ 'E');
        chars[78] = (char)(chars[28] ^ '\u0004');
        chars[49] = (char)(chars[35] ^ '\0');
        chars[63] = (char)(chars[55] ^ '\u001d');
        chars[72] = (char)(chars[0] ^ '$');
        chars[22] = (char)(chars[82] ^ '\u0013');
        chars[30] = (char)(chars[18] ^ 'D');
        chars[6] = (char)(chars[44] ^ '\u0015');
        chars[107] = (char)(chars[78] ^ 'A');
        chars[52] = (char)(chars[98] ^ '7');
        chars[86] = (char)(chars[97] ^ 'g');
        chars[50] = (char)(chars[29] ^ '\u0005');
        chars[76] = (char)(chars[68] ^ 'D');
        chars[67] = (char)(chars[6] ^ '\b');
        chars[17] = (char)(chars[52] ^ '\u0012');
        chars[80] = (char)(chars[104] ^ '\u0010');
        chars[73] = (char)(chars[42] ^ 'N');
        chars[108] = (char)(chars[45] ^ 'i');
        chars[36] = (char)(chars[57] ^ '\u0015');
        chars[58] = (char)(chars[64] ^ '\r');
        chars[105] = (char)(chars[75] ^ '\0');
        chars[59] = (char)(chars[25] ^ '\u0011');
        chars[56] = (char)(chars[70] ^ '\u000f');
        chars[94] = (char)(chars[7] ^ '\n');
        chars[38] = (char)(chars[92] ^ '\u0001');
        chars[1] = (char)(chars[75] ^ '\u0013');
        chars[15] = (char)(chars[9] ^ '\u0006');
        chars[19] = (char)(chars[9] ^ '\r');
        chars[85] = (char)(chars[82] ^ '\0');
        chars[2] = (char)(chars[25] ^ '\u0010');
        chars[77] = (char)(chars[76] ^ 'D');
        chars[54] = (char)(chars[26] ^ '\u0002');
        chars[91] = (char)(chars[14] ^ '\u0005');
        chars[83] = (char)(chars[90] ^ '\n');
        chars[40] = (char)(chars[6] ^ '\u000f');
        chars[21] = (char)(chars[78] ^ '\u0004');
        chars[10] = (char)(chars[76] ^ '\u0001');
        chars[12] = (char)(chars[79] ^ 'U');
        chars[96] = (char)(chars[12] ^ '\0');
        chars[95] = (char)(chars[88] ^ '\u0004');
        chars[23] = (char)(chars[74] ^ '\u0002');
        chars[51] = (char)(chars[107] ^ 'S');
        return chars;
    }
    
    // Rebuilds an obfuscated log message from the given seed.
    private static char[] decodeResultText(int n) {
        final char[] chars = new char[19];
        chars[11] = (char)(0x95 ^ n);
        chars[15] = (char)(chars[11] ^ '\u0001');
        chars[3] = (char)(chars[15] ^ '\u001d');
        chars[5] = (char)(chars[15] ^ 'S');
        chars[13] = (char)(chars[11] ^ '\0');
        chars[8] = (char)(chars[15] ^ '\u001f');
        chars[10] = (char)(chars[11] ^ '\u0017');
        chars[17] = (char)(chars[5] ^ 'L');
        chars[12] = (char)(chars[10] ^ 'E');
        chars[0] = (char)(chars[17] ^ ')');
        chars[9] = (char)(chars[0] ^ '1');
        chars[4] = (char)(chars[8] ^ '\u0018');
        chars[16] = (char)(chars[0] ^ '0');
        chars[18] = (char)(chars[16] ^ '\u0001');
        chars[6] = (char)(chars[12] ^ 'F');
        chars[7] = (char)(chars[8] ^ '\u0005');
        chars[14] = (char)(chars[7] ^ '\f');
        chars[2] = (char)(chars[14] ^ '\0');
        chars[1] = (char)(chars[2] ^ '\u0013');
        return chars;
    }
    
    // Rebuilds an obfuscated log message from the given seed.
    private static char[] decodeUnsupportedParamText(int n) {
        final char[] chars = new char[37];
        chars[34] = (char)(0x1055 ^ n);
        chars[6] = (char)(chars[34] ^ '\u001c');
        chars[4] = (char)(chars[34] ^ '\u001d');
        chars[21] = (char)(chars[6] ^ '\u000f');
        chars[12] = (char)(chars[21] ^ '\u0004');
        chars[25] = (char)(chars[12] ^ '\0');
        chars[5] = (char)(chars[12] ^ '\u0012');
        chars[28] = (char)(chars[25] ^ '\u000b');
        chars[0] = (char)(chars[5] ^ '\"');
        chars[20] = (char)(chars[12] ^ '\u0017');
        chars[3] = (char)(chars[0] ^ ';');
        chars[13] = (char)(chars[6] ^ 'N');
        chars[35] = (char)(chars[13] ^ 'A');
        chars[29] = (char)(chars[13] ^ 'T');
        chars[15] = (char)(chars[34] ^ '\u001d');
        chars[30] = (char)(chars[35] ^ 'M');
        chars[7] = (char)(chars[34] ^ 'R');
        chars[2] = (char)(chars[12] ^ '\u000e');
        chars[32] = (char)(chars[15] ^ '\u001f');
        chars[22] = (char)(chars[0] ^ '8');
        chars[17] = (char)(chars[3] ^ 'N');
        chars[23] = (char)(chars[4] ^ 'A');
        chars[10] = (char)(chars[25] ^ '\t');
        chars[8] = (char)(chars[2] ^ '\u001d');
        chars[18] = (char)(chars[10] ^ '\u001c');
        chars[11] = (char)(chars[6] ^ '\u001b');
        chars[1] = (char)(chars[13] ^ 'N');
        chars[24] = (char)(chars[17] ^ '\u0000');
        chars[33] = (char)(chars[4] ^ '\u000e');
        chars[16] = (char)(chars[25] ^ '\u0017');
        chars[19] = (char)(chars[30] ^ 'M');
        chars[36] = (char)(chars[10] ^ '\u0001');
        chars[31] = (char)(chars[11] ^ 'U');
        chars[9] = (char)(chars[1] ^ '\u000f');
        chars[26] = (char)(chars[20] ^ '\u0004');
        chars[27] = (char)(chars[8] ^ '\u0013');
        chars[14] = (char)(chars[31] ^ 'F');
        return chars;
    }
    
    // Rebuilds an obfuscated log message from the given seed.
    private static char[] decodeEmptyFilterParamNameText(int n) {
        final char[] chars = new char[41];
        chars[18] = (char)(0xffff92f8 ^ n);
        chars[17] = (char)(chars[18] ^ '\f');
        chars[38] = (char)(chars[18] ^ '\b');
        chars[34] = (char)(chars[18] ^ 'C');
        chars[29] = (char)(chars[17] ^ '\b');
        chars[9] = (char)(chars[17] ^ '\f');
        chars[14] = (char)(chars[34] ^ '^');
        chars[6] = (char)(chars[29] ^ '\u001b');
        chars[15] = (char)(chars[9] ^ '\f');
        chars[16] = (char)(chars[29] ^ '\u001b');
        chars[20] = (char)(chars[29] ^ '\u0007');
        chars[12] = (char)(chars[17] ^ '\u0018');
        chars[0] = (char)(chars[12] ^ '\u0017');
        chars[2] = (char)(chars[20] ^ '\u0002');
        chars[31] = (char)(chars[12] ^ '\r');
        chars[10] = (char)(chars[0] ^ '\u001e');
        chars[28] = (char)(chars[12] ^ '\u001f');
        chars[23] = (char)(chars[34] ^ 'K');
        chars[13] = (char)(chars[9] ^ 'M');
        chars[35] = (char)(chars[13] ^ '\0');
        chars[19] = (char)(chars[14] ^ 'P');
        chars[33] = (char)(chars[13] ^ 'R');
        chars[30] = (char)(chars[23] ^ '\t');
        chars[11] = (char)(chars[23] ^ '\u0011');
        chars[27] = (char)(chars[16] ^ 'R');
        chars[7] = (char)(chars[33] ^ 'R');
        chars[1] = (char)(chars[2] ^ '\u0019');
        chars[39] = (char)(chars[30] ^ '\u0002');
        chars[24] = (char)(chars[10] ^ 'P');
        chars[36] = (char)(chars[30] ^ '\t');
        chars[40] = (char)(chars[30] ^ '\u0018');
        chars[5] = (char)(chars[7] ^ 'O');
        chars[26] = (char)(chars[34] ^ '@');
        chars[4] = (char)(chars[36] ^ 'E');
        chars[32] = (char)(chars[31] ^ '\u0011');
        chars[37] = (char)(chars[1] ^ '\u0003');
        chars[25] = (char)(chars[32] ^ '\f');
        chars[8] = (char)(chars[17] ^ '\u0004');
        chars[22] = (char)(chars[40] ^ '\u0019');
        chars[21] = (char)(chars[26] ^ '\u000f');
        chars[3] = (char)(chars[32] ^ '\t');
        return chars;
    }
    
    // Rebuilds an obfuscated log message from the given seed.
    private static char[] decodeEmptyParamNameText(int n) {
        final char[] chars = new char[33];
        chars[8] = (char)(0x1e6c ^ n);
        chars[26] = (char)(chars[8] ^ ']');
        chars[10] = (char)(chars[26] ^ 'K');
        chars[25] = (char)(chars[10] ^ '\0');
        chars[15] = (char)(chars[10] ^ 'E');
        chars[28] = (char)(chars[10] ^ '\0');
        chars[6] = (char)(chars[28] ^ '\r');
        chars[21] = (char)(chars[8] ^ 'S');
        chars[17] = (char)(chars[28] ^ '\u0004');
        chars[18] = (char)(chars[15] ^ 'R');
        chars[20] = (char)(chars[15] ^ 'M');
        chars[22] = (char)(chars[8] ^ '\u001d');
        chars[3] = (char)(chars[17] ^ '\u000f');
        chars[31] = (char)(chars[26] ^ '@');
        chars[27] = (char)(chars[8] ^ 'S');
        chars[2] = (char)(chars[21] ^ 'E');
        chars[11] = (char)(chars[21] ^ 'M');
        chars[16] = (char)(chars[11] ^ '\u001d');
        chars[4] = (char)(chars[3] ^ '\u001a');
        chars[1] = (char)(chars[6] ^ '\u001e');
        chars[29] = (char)(chars[10] ^ '\u0013');
        chars[9] = (char)(chars[4] ^ 'T');
        chars[19] = (char)(chars[18] ^ '\u0013');
        chars[14] = (char)(chars[28] ^ '\u001c');
        chars[0] = (char)(chars[25] ^ ' ');
        chars[13] = (char)(chars[21] ^ 'T');
        chars[23] = (char)(chars[3] ^ '\u000f');
        chars[30] = (char)(chars[10] ^ '\0');
        chars[24] = (char)(chars[14] ^ '\u0014');
        chars[12] = (char)(chars[2] ^ '\u0015');
        chars[5] = (char)(chars[25] ^ 'E');
        chars[32] = (char)(chars[29] ^ '\u0002');
        chars[7] = (char)(chars[31] ^ '\u000f');
        return chars;
    }
    
    // Rebuilds an obfuscated log message from the given seed.
    private static char[] decodeNonNumericStringText(int n) {
        final char[] chars = new char[51];
        chars[27] = (char)(0x4ff0 ^ n);
        chars[37] = (char)(chars[27] ^ 'L');
        chars[35] = (char)(chars[27] ^ '\u0007');
        chars[13] = (char)(chars[37] ^ '\u000e');
        chars[23] = (char)(chars[13] ^ '\u0000');
        chars[20] = (char)(chars[23] ^ 'F');
        chars[34] = (char)(chars[35] ^ '\u0011');
        chars[15] = (char)(chars[34] ^ '\u0015');
        chars[2] = (char)(chars[15] ^ '\u0017');
        chars[28] = (char)(chars[15] ^ '\u0004');
        chars[44] = (char)(chars[28] ^ 'I');
        chars[12] = (char)(chars[27] ^ '\u000f');
        chars[4] = (char)(chars[34] ^ '\u0018');
        chars[9] = (char)(chars[2] ^ '\u0017');
        chars[16] = (char)(chars[4] ^ '\u0000');
        chars[5] = (char)(chars[9] ^ '\b');
        chars[11] = (char)(chars[35] ^ '\u0004');
        chars[31] = (char)(chars[9] ^ '\u0007');
        chars[41] = (char)(chars[16] ^ '\t');
        chars[32] = (char)(chars[28] ^ '\f');
        chars[43] = (char)(chars[31] ^ '\u0012');
        chars[19] = (char)(chars[41] ^ 'E');
        chars[0] = (char)(chars[9] ^ '(');
        chars[21] = (char)(chars[13] ^ 'O');
        chars[18] = (char)(chars[9] ^ '\u0004');
        chars[46] = (char)(chars[20] ^ '\u0016');
        chars[29] = (char)(chars[0] ^ ';');
        chars[1] = (char)(chars[35] ^ '\u000b');
        chars[30] = (char)(chars[41] ^ 'E');
        chars[42] = (char)(chars[20] ^ '\b');
        chars[24] = (char)(chars[27] ^ '\f');
        chars[49] = (char)(chars[41] ^ '\u0004');
        chars[38] = (char)(chars[16] ^ 'L');
        chars[40] = (char)(chars[31] ^ '\u0010');
        chars[45] = (char)(chars[4] ^ 'L');
        chars[17] = (char)(chars[13] ^ 'U');
        chars[14] = (char)(chars[13] ^ 'V');
        chars[6] = (char)(chars[20] ^ '\u0002');
        chars[47] = (char)(chars[20] ^ '\u0007');
        chars[22] = (char)(chars[13] ^ 'R');
        chars[3] = (char)(chars[31] ^ '\u0007');
        chars[26] = (char)(chars[2] ^ '\u001b');
        chars[33] = (char)(chars[34] ^ '\u0018');
        chars[50] = (char)(chars[1] ^ '\u0003');
        chars[10] = (char)(chars[6] ^ '\u0016');
        chars[39] = (char)(chars[22] ^ '\u0017');
        chars[8] = (char)(chars[29] ^ '\u0002');
        chars[48] = (char)(chars[10] ^ '\0');
        chars[36] = (char)(chars[37] ^ '\\');
        chars[7] = (char)(chars[28] ^ 'E');
        chars[25] = (char)(chars[8] ^ '\u0005');
        return chars;
    }
    
    // Rebuilds an obfuscated log message from the given seed.
    private static char[] decodeNullResultText(int n) {
        final char[] chars = new char[4];
        chars[0] = (char)(0xffffa1c3 ^ n);
        chars[3] = (char)(chars[0] ^ '\u0002');
        chars[1] = (char)(chars[0] ^ '\u001b');
        chars[2] = (char)(chars[3] ^ '\0');
        return chars;
    }
    
    // Rebuilds an obfuscated log message from the given seed.
    private static char[] decodeStringWithoutFilterText(int n) {
        final char[] chars = new char[40];
        chars[1] = (char)(0x6f67 ^ n);
        chars[31] = (char)(chars[1] ^ '\u0001');
        chars[24] = (char)(chars[31] ^ '\u000f');
        chars[9] = (char)(chars[1] ^ 'O');
        chars[37] = (char)(chars[31] ^ '\u001c');
        chars[34] = (char)(chars[1] ^ 'O');
        chars[21] = (char)(chars[24] ^ '\u0011');
        chars[6] = (char)(chars[9] ^ 'T');
        chars[28] = (char)(chars[9] ^ 'E');
        chars[35] = (char)(chars[21] ^ '\0');
        chars[15] = (char)(chars[21] ^ '\u0004');
        chars[5] = (char)(chars[31] ^ '\u0002');
        chars[2] = (char)(chars[21] ^ 'P');
        chars[32] = (char)(chars[9] ^ 'T');
        chars[29] = (char)(chars[6] ^ '\u0002');
        chars[8] = (char)(chars[28] ^ '\u0017');
        chars[11] = (char)(chars[29] ^ '\u0019');
        chars[16] = (char)(chars[31] ^ '\u001c');
        chars[0] = (char)(chars[32] ^ ':');
        chars[14] = (char)(chars[37] ^ '!');
        chars[27] = (char)(chars[31] ^ 'N');
        chars[20] = (char)(chars[28] ^ 'E');
        chars[7] = (char)(chars[34] ^ 'E');
        chars[18] = (char)(chars[11] ^ '\u0001');
        chars[3] = (char)(chars[1] ^ '\t');
        chars[36] = (char)(chars[34] ^ 'A');
        chars[33] = (char)(chars[37] ^ '^');
        chars[25] = (char)(chars[7] ^ '\b');
        chars[26] = (char)(chars[7] ^ 'K');
        chars[12] = (char)(chars[35] ^ '\u0002');
        chars[13] = (char)(chars[27] ^ '\0');
        chars[4] = (char)(chars[24] ^ '\b');
        chars[22] = (char)(chars[15] ^ '\u0015');
        chars[30] = (char)(chars[1] ^ '\n');
        chars[39] = (char)(chars[1] ^ '\u0002');
        chars[10] = (char)(chars[13] ^ 'F');
        chars[23] = (char)(chars[16] ^ '\0');
        chars[38] = (char)(chars[39] ^ '\f');
        chars[17] = (char)(chars[29] ^ '\u001f');
        chars[19] = (char)(chars[23] ^ '\u0015');
        return chars;
    }
    
    // Rebuilds an obfuscated log message from the given seed.
    private static char[] decodeFilterHeaderText(int n) {
        final char[] chars = new char[42];
        chars[24] = (char)(0xffff9d90 ^ n);
        chars[32] = (char)(chars[24] ^ '\u001a');
        chars[4] = (char)(chars[32] ^ '\u0001');
        chars[29] = (char)(chars[24] ^ '\b');
        chars[38] = (char)(chars[24] ^ '\u0018');
        chars[28] = (char)(chars[4] ^ 'U');
        chars[19] = (char)(chars[28] ^ 'A');
        chars[3] = (char)(chars[28] ^ 'L');
        chars[36] = (char)(chars[4] ^ 'U');
        chars[30] = (char)(chars[32] ^ '\u001d');
        chars[9] = (char)(chars[36] ^ 'G');
        chars[34] = (char)(chars[28] ^ 'R');
        chars[12] = (char)(chars[34] ^ '\u001b');
        chars[27] = (char)(chars[34] ^ '^');
        chars[33] = (char)(chars[28] ^ 'E');
        chars[7] = (char)(chars[29] ^ '\u000f');
        chars[6] = (char)(chars[27] ^ 'X');
        chars[1] = (char)(chars[28] ^ 'V');
        chars[22] = (char)(chars[4] ^ '\u001c');
        chars[21] = (char)(chars[29] ^ '\u0002');
        chars[16] = (char)(chars[36] ^ 'R');
        chars[0] = (char)(chars[19] ^ '$');
        chars[37] = (char)(chars[33] ^ '\0');
        chars[17] = (char)(chars[0] ^ 'k');
        chars[35] = (char)(chars[29] ^ 'J');
        chars[10] = (char)(chars[17] ^ '\u000e');
        chars[11] = (char)(chars[7] ^ '\u000f');
        chars[26] = (char)(chars[38] ^ '\u0013');
        chars[18] = (char)(chars[4] ^ 'U');
        chars[39] = (char)(chars[32] ^ '\u0011');
        chars[23] = (char)(chars[12] ^ '\f');
        chars[8] = (char)(chars[19] ^ '\u000f');
        chars[31] = (char)(chars[9] ^ '\u000b');
        chars[41] = (char)(chars[11] ^ '\u0012');
        chars[20] = (char)(chars[18] ^ 'U');
        chars[15] = (char)(chars[26] ^ '\0');
        chars[25] = (char)(chars[0] ^ '&');
        chars[40] = (char)(chars[36] ^ 'N');
        chars[14] = (char)(chars[36] ^ 'T');
        chars[5] = (char)(chars[30] ^ '\b');
        chars[2] = (char)(chars[11] ^ '\u0007');
        chars[13] = (char)(chars[40] ^ '\u0002');
        return chars;
    }
    
    // Rebuilds an obfuscated log message from the given seed.
    private static char[] decodeUnexpectedValueTypeText(int n) {
        final char[] chars = new char[32];
        chars[25] = (char)(0xffffe85d ^ n);
        chars[30] = (char)(chars[25] ^ 'M');
        chars[7] = (char)(chars[25] ^ '\f');
        chars[1] = (char)(chars[7] ^ 'N');
        chars[27] = (char)(chars[25] ^ '\\');
        chars[4] = (char)(chars[1] ^ '\u0001');
        chars[22] = (char)(chars[1] ^ '\u000b');
        chars[24] = (char)(chars[4] ^ '\u001b');
        chars[23] = (char)(chars[4] ^ '\u0001');
        chars[8] = (char)(chars[25] ^ '\\');
        chars[18] = (char)(chars[25] ^ '\u0002');
        chars[11] = (char)(chars[22] ^ '\u0004');
        chars[31] = (char)(chars[8] ^ '\u001d');
        chars[2] = (char)(chars[18] ^ 'E');
        chars[9] = (char)(chars[8] ^ '\u0011');
        chars[10] = (char)(chars[18] ^ '\\');
        chars[0] = (char)(chars[11] ^ '4');
        chars[26] = (char)(chars[27] ^ 'P');
        chars[3] = (char)(chars[26] ^ 'N');
        chars[19] = (char)(chars[10] ^ 'R');
        chars[6] = (char)(chars[7] ^ 'N');
        chars[14] = (char)(chars[7] ^ 'T');
        chars[15] = (char)(chars[22] ^ '\u001c');
        chars[21] = (char)(chars[23] ^ '\u0018');
        chars[20] = (char)(chars[31] ^ '\b');
        chars[17] = (char)(chars[9] ^ '\u0004');
        chars[29] = (char)(chars[21] ^ '\u0004');
        chars[13] = (char)(chars[4] ^ 'O');
        chars[12] = (char)(chars[4] ^ '\u0002');
        chars[5] = (char)(chars[15] ^ '\u000e');
        chars[28] = (char)(chars[25] ^ 'M');
        chars[16] = (char)(chars[0] ^ '%');
        return chars;
    }
    
    // Rebuilds an obfuscated log message from the given seed.
    private static char[] decodeFilterDescriptionText(int n) {
        final char[] chars = new char[17];
        chars[2] = (char)(0x60a9 ^ n);
        chars[7] = (char)(chars[2] ^ '\b');
        chars[1] = (char)(chars[7] ^ '\r');
        chars[11] = (char)(chars[2] ^ '\u0002');
        chars[12] = (char)(chars[7] ^ '\r');
        chars[9] = (char)(chars[12] ^ '\u000f');
        chars[16] = (char)(chars[7] ^ '\n');
        chars[3] = (char)(chars[11] ^ '\u001a');
        chars[5] = (char)(chars[12] ^ '\u001b');
        chars[10] = (char)(chars[7] ^ '\r');
        chars[4] = (char)(chars[10] ^ '\f');
        chars[8] = (char)(chars[7] ^ '\u0001');
        chars[14] = (char)(chars[2] ^ '\u0005');
        chars[15] = (char)(chars[12] ^ '\u0006');
        chars[0] = (char)(chars[2] ^ '*');
        chars[13] = (char)(chars[0] ^ '2');
        chars[6] = (char)(chars[2] ^ 'L');
        return chars;
    }
    
    @Override
    public final int getMatchType() {
        return this.filter.zzb();
    }
    
    @Override
    public final boolean hasComparisonValue() {
        return this.filter.zzk();
    }
    
    @Override
    public final boolean isRequired() {
        return false;
    }
}
