/*
 * Evaluates filter conditions against event values: numeric comparisons for doubles, longs and
 * numeric strings, and string matches by prefix, suffix, substring, exact value, list membership
 * or regular expression. evaluateDouble, evaluateLong and evaluateString turn the input into a
 * BigDecimal and pass it with a tolerance to evaluateNumber. evaluateStringFilter normalises the
 * case of the filter's values and passes them to matchString. The methods return null instead of a
 * result when the filter is incomplete or a value cannot be parsed, so callers must treat null as
 * undecided, and negate keeps that null.
 */
package app.strings;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzfn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class FilterEvaluator {

    public String label;

    public int index;

    public Boolean lastResult;

    public Boolean lastNegatedResult;

    public Long lowerBound;

    public Long upperBound;

    public FilterEvaluator(String label, int index) {
        this.label = label;
        this.index = index;
    }

    public abstract int getMatchType();

    public abstract boolean isRequired();

    public abstract boolean hasComparisonValue();

    /**
     * The double's ulp serves as the EQUAL tolerance, so a value that is off only by binary
     * rounding still matches a decimal target. new BigDecimal(double) throws NumberFormatException
     * for NaN and infinity, and that becomes null.
     */
    public static Boolean evaluateDouble(double value, zzfn.zzd comparison) {
        try {
            return evaluateNumber(new BigDecimal(value), comparison, Math.ulp(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A long converts to BigDecimal exactly, so the tolerance is zero and EQUAL is an exact
     * compare.
     */
    public static Boolean evaluateLong(long value, zzfn.zzd comparison) {
        try {
            return evaluateNumber(new BigDecimal(value), comparison, 0.0);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Inverts the result when negate is true and passes it through otherwise; null stays null, so
     * an undecided filter stays undecided.
     */
    public static Boolean negate(Boolean bool, boolean negate) {
        return bool == null ? null : Boolean.valueOf(bool.booleanValue() != negate);
    }

    /**
     * The string must pass BundleUtils.isValidParamName before parsing, or the result is null.
     * Text that BigDecimal rejects also gives null, and the comparison is exact, with zero
     * tolerance.
     */
    public static Boolean evaluateString(String value, zzfn.zzd comparison) {
        if (!BundleUtils.isValidParamName(value)) {
            return null;
        } else {
            try {
                return evaluateNumber(new BigDecimal(value), comparison, 0.0);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    /**
     * Preconditions differ by type: IN_LIST needs a non-empty list, every other type needs
     * matchValue, and REGEXP also needs regex. When caseSensitive is false, the caller must
     * already have uppercased matchValue and inList, because only value is uppercased here.
     * Example: value "abc", BEGINS_WITH, case-insensitive, matchValue "AB" gives
     * "ABC".startsWith("AB"), which is true.
     */
    public static Boolean matchString(
            String value,
            zzfn.zzf.zzb matchType,
            boolean caseSensitive,
            String matchValue,
            List<String> inList,
            String regex,
            Logger eventSink) {

        if (value == null) {
            return null;
        } else if (matchType == zzfn.zzf.zzb.IN_LIST) {
            if (inList == null || inList.isEmpty()) {
                return null;
            }
        } else if (matchValue == null) {
            return null;
        }

        // REGEXP leaves the text unchanged and relies on the pattern flags below for case
        // handling.
        if (!caseSensitive && matchType != zzfn.zzf.zzb.REGEXP) {
            value = value.toUpperCase(Locale.ENGLISH);
        }

        switch (matchType) {
            case REGEXP: {
                if (regex == null) {
                    return null;
                } else {
                    // CASE_INSENSITIVE | UNICODE_CASE unless case-sensitive
                    int flags = caseSensitive ? 0 : 66;

                    try {
                        // matches() needs the whole value to match, not just a substring, so the
                        // pattern "ab" fails on "abc".
                        return Pattern.compile(regex, flags).matcher(value).matches();
                    } catch (PatternSyntaxException e) {
                        // A bad pattern is logged as a warning with the pattern as its argument,
                        // and the filter result is null rather than false.
                        if (eventSink != null) {
                            ScopedLogger logger = eventSink.getWarnLogger();
                            // Builds the warning's format text one char at a time.
                            char[] chars = new char[64];
                            chars[11] = (char) (0xe6d ^ 0xe18);
                            chars[55] = (char) (chars[11] ^ 0xd);
                            chars[17] = (char) (chars[55] ^ 0);
                            chars[50] = (char) (chars[11] ^ 0x10);
                            chars[59] = (char) (chars[50] ^ 0x16);
                            chars[31] = (char) (chars[17] ^ 0x3d);
                            chars[34] = (char) (chars[55] ^ 0x20);
                            chars[21] = (char) (chars[17] ^ 0xb);
                            chars[8] = (char) (chars[17] ^ 0xa);
                            chars[36] = (char) (chars[50] ^ 0x45);
                            chars[41] = (char) (chars[17] ^ 0x1d);
                            chars[48] = (char) (chars[55] ^ 0x14);
                            chars[10] = (char) (chars[36] ^ 0x47);
                            chars[30] = (char) (chars[21] ^ 0x21);
                            chars[6] = (char) (chars[31] ^ 0x21);
                            chars[2] = (char) (chars[10] ^ 0x11);
                            chars[58] = (char) (chars[34] ^ 0x3d);
                            chars[56] = (char) (chars[10] ^ 0x17);
                            chars[27] = (char) (chars[6] ^ 0xd);
                            chars[4] = (char) (chars[55] ^ 0x14);
                            chars[52] = (char) (chars[8] ^ 0x5c);
                            chars[51] = (char) (chars[59] ^ 1);
                            chars[19] = (char) (chars[4] ^ 0x1e);
                            chars[5] = (char) (chars[31] ^ 0x2c);
                            chars[23] = (char) (chars[21] ^ 0x1a);
                            chars[29] = (char) (chars[59] ^ 0x53);
                            chars[13] = (char) (chars[4] ^ 0xd);
                            chars[22] = (char) (chars[10] ^ 0x14);
                            chars[25] = (char) (chars[8] ^ 0x1c);
                            chars[57] = (char) (chars[19] ^ 0);
                            chars[46] = (char) (chars[31] ^ 0x23);
                            chars[54] = (char) (chars[58] ^ 0);
                            chars[1] = (char) (chars[51] ^ 0x1c);
                            chars[43] = (char) (chars[8] ^ 0x11);
                            chars[53] = (char) (chars[29] ^ 0);
                            chars[0] = (char) (chars[6] ^ 0x2d);
                            chars[40] = (char) (chars[13] ^ 8);
                            chars[24] = (char) (chars[57] ^ 0x1d);
                            chars[32] = (char) (chars[22] ^ 0x34);
                            chars[60] = (char) (chars[55] ^ 0xb);
                            chars[62] = (char) (chars[27] ^ 6);
                            chars[14] = (char) (chars[57] ^ 0);
                            chars[15] = (char) (chars[36] ^ 0);
                            chars[39] = (char) (chars[29] ^ 0x44);
                            chars[47] = (char) (chars[5] ^ 0);
                            chars[12] = (char) (chars[0] ^ 0x25);
                            chars[33] = (char) (chars[34] ^ 0x1d);
                            chars[37] = (char) (chars[17] ^ 0x19);
                            chars[9] = (char) (chars[6] ^ 1);
                            chars[20] = (char) (chars[37] ^ 4);
                            chars[3] = (char) (chars[48] ^ 0xd);
                            chars[35] = (char) (chars[24] ^ 0x3f);
                            chars[42] = (char) (chars[51] ^ 0x1c);
                            chars[16] = (char) (chars[27] ^ 0xc);
                            chars[44] = (char) (chars[30] ^ 0x37);
                            chars[18] = (char) (chars[12] ^ 0x1c);
                            chars[7] = (char) (chars[20] ^ 0x45);
                            chars[49] = (char) (chars[19] ^ 6);
                            chars[26] = (char) (chars[8] ^ 0x52);
                            chars[38] = (char) (chars[1] ^ 0x1b);
                            chars[45] = (char) (chars[51] ^ 0x52);
                            chars[63] = (char) (chars[51] ^ 0x1c);
                            chars[28] = (char) (chars[50] ^ 0xb);
                            chars[61] = (char) (chars[56] ^ 0x19);
                            logger.logOne(new String(chars).intern(), regex);
                        }
                        return null;
                    }
                }
            }
            case BEGINS_WITH:
                return value.startsWith(matchValue);
            case ENDS_WITH:
                return value.endsWith(matchValue);
            case PARTIAL:
                return value.contains(matchValue);
            case EXACT:
                return value.equals(matchValue);
            case IN_LIST:
                // Membership uses equals, so it ignores case only through the uppercasing done
                // here and by the caller.
                return inList == null ? null : Boolean.valueOf(inList.contains(value));
            // A match type with no case of its own, such as an unknown type, gives null.
            default:
                return null;
        }
    }

    /**
     * Reads the match settings from the zzfn filter, normalises case and delegates to matchString.
     * It requires zzj() and a known match type. IN_LIST also needs zza() above zero, and the other
     * types need zzi(), or the result is null. A null filter fails checkNotNull, while a null
     * string just gives null.
     */
    public static Boolean evaluateStringFilter(String string, zzfn.zzf filter, Logger eventSink) {
        Preconditions.checkNotNull(filter);

        if (string == null) {
            return null;
        } else if (filter.zzj() && filter.zzb() != zzfn.zzf.zzb.UNKNOWN_MATCH_TYPE) {
            zzfn.zzf.zzb matchType = filter.zzb();

            if (matchType == zzfn.zzf.zzb.IN_LIST) {
                if (filter.zza() == 0) {
                    return null;
                }
            } else if (!filter.zzi()) {
                return null;
            }

            zzfn.zzf.zzb matchType2 = filter.zzb();
            boolean caseSensitive = filter.zzg();
            String matchValue;

            // The comparison value is uppercased only for prefix, suffix, substring and exact
            // matches in case-insensitive mode. REGEXP keeps the raw pattern, and IN_LIST is
            // handled through the list below.
            matchValue = !caseSensitive && matchType2 != zzfn.zzf.zzb.REGEXP && matchType2 != zzfn.zzf.zzb.IN_LIST
                    ? filter.zze().toUpperCase(Locale.ENGLISH)
                    : filter.zze();

            List<String> inList;
            if (filter.zza() == 0) {
                inList = null;
            } else {
                // In case-insensitive mode, the list is copied into a new uppercased, unmodifiable
                // list and the filter's own list is not changed.
                inList = filter.zzf();
                if (!caseSensitive) {
                    ArrayList<String> uppercased = new ArrayList<>(inList.size());
                    Iterator<String> iterator = inList.iterator();

                    while (iterator.hasNext()) {
                        String val = iterator.next();
                        uppercased.add(val.toUpperCase(Locale.ENGLISH));
                    }

                    inList = Collections.unmodifiableList(uppercased);
                }
            }

            // For REGEXP, the unchanged comparison value also serves as the pattern, so matchValue
            // and regex are the same string.
            return matchString(
                    string,
                    matchType2,
                    caseSensitive,
                    matchValue,
                    inList,
                    matchType2 == zzfn.zzf.zzb.REGEXP ? matchValue : null,
                    eventSink);
        } else {
            return null;
        }
    }

    /**
     * Checks that the comparison is complete and parses its bounds from strings. It returns null
     * for a missing or unparseable bound or an unknown type. BETWEEN reads zzf() as the lower
     * bound and zze() as the upper bound, and the other types read zzd(). compareTo ignores scale,
     * so 1.0 equals 1.
     */
    public static Boolean evaluateNumber(BigDecimal number, zzfn.zzd comparison, double doubleValue) {
        Preconditions.checkNotNull(comparison);

        if (comparison.zzh() && comparison.zza() != zzfn.zzd.zzb.UNKNOWN_COMPARISON_TYPE) {
            zzfn.zzd.zzb comparisonType = comparison.zza();

            if (comparisonType == zzfn.zzd.zzb.BETWEEN) {
                if (!comparison.zzl() || !comparison.zzk()) {
                    return null;
                }
            } else if (!comparison.zzi()) {
                return null;
            }

            zzfn.zzd.zzb comparisonType2 = comparison.zza();
            BigDecimal bigDecimal2 = null;
            BigDecimal bigDecimal3 = null;

            if (comparison.zza() == zzfn.zzd.zzb.BETWEEN) {
                if (!BundleUtils.isValidParamName(comparison.zzf()) || !BundleUtils.isValidParamName(comparison.zze())) {
                    return null;
                }

                try {
                    bigDecimal2 = new BigDecimal(comparison.zzf());
                    bigDecimal3 = new BigDecimal(comparison.zze());
                } catch (NumberFormatException e) {
                    return null;
                }
            } else {
                if (!BundleUtils.isValidParamName(comparison.zzd())) {
                    return null;
                }

                try {
                    bigDecimal2 = new BigDecimal(comparison.zzd());
                } catch (NumberFormatException e) {
                    return null;
                }
            }

            if (comparisonType2 == zzfn.zzd.zzb.BETWEEN) {
                if (bigDecimal2 == null) {
                    return null;
                }
            } else if (bigDecimal2 == null) {
                return null;
            }

            switch(comparisonType2) {
                case EQUAL:
                    if (bigDecimal2 == null) {
                        return null;
                    } else if (doubleValue != 0.0) {
                        // With a tolerance, a match means the value lies in the open interval from
                        // target minus 2·tol to target plus 2·tol. Example: evaluateDouble(0.1)
                        // against "0.1": new BigDecimal(0.1) exceeds 0.1 by about 5.6e-18, which
                        // is below 2·ulp(0.1), about 2.8e-17, so it matches where an exact compare
                        // would give false.
                        BigDecimal lower = bigDecimal2.subtract(new BigDecimal(doubleValue).multiply(new BigDecimal(2)));
                        return number.compareTo(lower) > 0 && number.compareTo(bigDecimal2.add(new BigDecimal(doubleValue).multiply(new BigDecimal(2)))) < 0;
                    } else {
                        return number.compareTo(bigDecimal2) == 0;
                    }
                case GREATER_THAN:
                    if (bigDecimal2 == null) {
                        return null;
                    } else {
                        // This comparison is strict, so a value equal to the bound gives false.
                        return number.compareTo(bigDecimal2) > 0;
                    }
                case LESS_THAN:
                    if (bigDecimal2 == null) {
                        return null;
                    } else {
                        // Strict as well, like GREATER_THAN above.
                        return number.compareTo(bigDecimal2) < 0;
                    }
                case BETWEEN:
                    // Both bounds are inclusive, so a value equal to either end passes.
                    return bigDecimal2 == null ? null : number.compareTo(bigDecimal2) >= 0 && number.compareTo(bigDecimal3) <= 0;
            }
        }

        // Reached when the comparison fails its checks or its type has no case in the switch.
        return null;
    }
}
