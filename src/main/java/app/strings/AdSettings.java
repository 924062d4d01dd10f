package app.strings;

import com.google.android.gms.internal.measurement.zzfn;
import com.google.android.gms.internal.measurement.zzgn;
import com.google.android.gms.internal.measurement.zzqb;

public final class AdSettings extends FilterEvaluator {
    public zzfn.zze filterRule;
    public final DataService dataService;

    public AdSettings(DataService dataService, String name, int arrayIndex, zzfn.zze filterRule) {
        super(name, arrayIndex);
        this.dataService = dataService;
        this.filterRule = filterRule;
    }

    @Override
    public final int getMatchType() {
        return this.filterRule.zza();
    }

    @Override
    public final boolean hasComparisonValue() {
        return false;
    }

    @Override
    public final boolean isRequired() {
        return true;
    }

    // Checks the attribute against the rule and records the result and the matching timestamp bounds.
    public final boolean evaluate(Long lowTimestamp, Long highTimestamp, zzgn.zzo eventParam, boolean isSequenceFilter) {
        Boolean matchResult;
        boolean matchResult2 = zzqb.zza() && this.dataService.getConfig().isEnabled(this.name, FeatureFlags.disabledFlagTwo);
        boolean usesSequence = this.filterRule.zzf();
        boolean tracksUpperBound = this.filterRule.zzg();
        boolean skipsOnMismatch = this.filterRule.zzh();
        boolean anyFlagSet = usesSequence || tracksUpperBound || skipsOnMismatch;
        if (isSequenceFilter && !anyFlagSet) {
            this.dataService.getLogger().verbose().log(new String(decodeCharsA(59 - 503124017 ^ 0xb41e5e1a)).intern(), this.index, this.filterRule.zzi() ? Integer.valueOf(this.filterRule.zza()) : null);
            return true;
        }
        zzfn.zzc comparison = this.filterRule.zzb();
        boolean isNegated = comparison.zzf();
        if (eventParam.zzk()) {
            if (!comparison.zzh()) {
                this.dataService.getLogger().warn().log(new String(decodeCharsH(38 - 529739434 ^ 0xa6240d3a)).intern(), this.dataService.getFormatter().formatName(eventParam.zzg()));
                matchResult = null;
            } else {
                matchResult = negate(evaluateLong(eventParam.zzc(), comparison.zzc()), isNegated);
            }
        } else if (eventParam.zzi()) {
            if (!comparison.zzh()) {
                this.dataService.getLogger().warn().log(new String(decodeCharsD(-51 - 333687334 ^ 0xf57aee8d)).intern(), this.dataService.getFormatter().formatName(eventParam.zzg()));
                matchResult = null;
            } else {
                matchResult = negate(evaluateDouble(eventParam.zza(), comparison.zzc()), isNegated);
            }
        } else if (eventParam.zzm()) {
            if (comparison.zzj()) {
                matchResult = negate(evaluateStringFilter(eventParam.zzh(), comparison.zzd(), this.dataService.getLogger()), isNegated);
            } else if (!comparison.zzh()) {
                this.dataService.getLogger().warn().log(new String(decodeCharsC(1965519281 - 875491745 - 3)).intern(), this.dataService.getFormatter().formatName(eventParam.zzg()));
                matchResult = null;
            } else if (BundleUtils.isNumeric(eventParam.zzh())) {
                matchResult = negate(evaluateString(eventParam.zzh(), comparison.zzc()), isNegated);
            } else {
                this.dataService.getLogger().warn().log(new String(decodeCharsB(1209797324 - -937464997 - 59)).intern(), this.dataService.getFormatter().formatName(eventParam.zzg()), eventParam.zzh());
                matchResult = null;
            }
        } else {
            this.dataService.getLogger().warn().log(new String(decodeCharsG((0x45840bb6 ^ 0x44e0352c) + 30)).intern(), this.dataService.getFormatter().formatName(eventParam.zzg()));
            matchResult = null;
        }
        this.dataService.getLogger().verbose().log(new String(decodeCharsF(1737114691 + 232597127 + 14)).intern(), matchResult == null ? new String(decodeCharsE(84 - 1953044606 ^ 0xb357bf96)).intern() : matchResult);
        if (matchResult == null) {
            return false;
        }
        this.lastResult = true;
        if (skipsOnMismatch && !matchResult.booleanValue()) {
            return true;
        }
        if (!isSequenceFilter || this.filterRule.zzf()) {
            this.lastNegatedResult = matchResult;
        }
        if (matchResult.booleanValue() && anyFlagSet && eventParam.zzl()) {
            long timestamp = eventParam.zzd();
            if (lowTimestamp != null) {
                timestamp = lowTimestamp.longValue();
            }
            if (matchResult2 && this.filterRule.zzf() && !this.filterRule.zzg() && highTimestamp != null) {
                timestamp = highTimestamp.longValue();
            }
            if (this.filterRule.zzg()) {
                this.upperBound = timestamp;
            } else {
                this.lowerBound = timestamp;
            }
        }
        return true;
    }

    // Each decoder rebuilds an obfuscated message from the given key.
    private static char[] decodeCharsA(int k) {
        char[] data = new char[113];
        data[0] = (char) (k ^ 0xffffae40);
        data[11] = (char) (data[0] ^ '<');
        data[21] = (char) (data[0] ^ '4');
        data[67] = (char) (data[11] ^ '\u0004');
        data[47] = (char) (data[11] ^ 31);
        data[20] = (char) (data[47] ^ 18);
        data[17] = (char) (data[47] ^ 31);
        data[64] = (char) (data[17] ^ 27);
        data[42] = (char) (data[0] ^ 112);
        data[104] = (char) (data[11] ^ '\n');
        data[91] = (char) (data[21] ^ 5);
        data[41] = (char) (data[67] ^ '\f');
        data[54] = (char) (data[64] ^ 4);
        data[53] = (char) (data[42] ^ 'A');
        data[83] = (char) (data[11] ^ '\b');
        data[37] = (char) (data[21] ^ 1);
        data[43] = (char) (data[67] ^ 1);
        data[103] = (char) (data[83] ^ 'D');
        data[88] = (char) (data[0] ^ '5');
        data[46] = (char) (data[42] ^ 'I');
        data[7] = (char) (data[17] ^ 21);
        data[79] = (char) (data[17] ^ '\b');
        data[77] = (char) (data[37] ^ '\u0006');
        data[112] = (char) (data[83] ^ ' ');
        data[29] = (char) (data[41] ^ 5);
        data[58] = (char) (data[37] ^ '\f');
        data[99] = (char) (data[77] ^ 'C');
        data[48] = (char) (data[20] ^ 'A');
        data[107] = (char) (data[7] ^ '\r');
        data[105] = (char) (data[37] ^ '\f');
        data[108] = (char) (data[41] ^ 1);
        data[51] = (char) (data[67] ^ 28);
        data[57] = (char) (data[47] ^ 16);
        data[14] = (char) (data[105] ^ 27);
        data[97] = (char) (data[20] ^ 2);
        data[5] = (char) (data[107] ^ '\u0006');
        data[93] = (char) (data[5] ^ 22);
        data[76] = (char) (data[46] ^ 7);
        data[8] = (char) (data[47] ^ 'S');
        data[59] = (char) (data[91] ^ 0);
        data[44] = (char) (data[46] ^ 29);
        data[109] = (char) (data[103] ^ 'R');
        data[81] = (char) (data[29] ^ 0);
        data[66] = (char) (data[41] ^ 16);
        data[65] = (char) (data[0] ^ '9');
        data[15] = (char) (data[17] ^ 'L');
        data[45] = (char) (data[58] ^ 'I');
        data[82] = (char) (data[7] ^ '\f');
        data[52] = (char) (data[41] ^ 'D');
        data[4] = (char) (data[45] ^ 'E');
        data[13] = (char) (data[5] ^ 23);
        data[60] = (char) (data[58] ^ 29);
        data[87] = (char) (data[99] ^ 'C');
        data[25] = (char) (data[20] ^ 23);
        data[28] = (char) (data[79] ^ 17);
        data[27] = (char) (data[60] ^ 24);
        data[90] = (char) (data[28] ^ 'U');
        data[49] = (char) (data[108] ^ '\u000b');
        data[30] = (char) (data[46] ^ 29);
        data[39] = (char) (data[81] ^ 0);
        data[1] = (char) (data[27] ^ 30);
        data[86] = (char) (data[48] ^ 'N');
        data[92] = (char) (data[42] ^ 'U');
        data[74] = (char) (data[51] ^ 28);
        data[40] = (char) (data[92] ^ 27);
        data[84] = (char) (data[25] ^ 31);
        data[3] = (char) (data[53] ^ 17);
        data[55] = (char) (data[27] ^ 31);
        data[9] = (char) (data[59] ^ 7);
        data[26] = (char) (data[104] ^ 7);
        data[38] = (char) (data[42] ^ 0);
        data[94] = (char) (data[83] ^ '\r');
        data[18] = (char) (data[91] ^ 19);
        data[22] = (char) (data[37] ^ 28);
        data[31] = (char) (data[74] ^ '\r');
        data[70] = (char) (data[26] ^ 15);
        data[101] = (char) (data[74] ^ 44);
        data[12] = (char) (data[108] ^ 17);
        data[34] = (char) (data[41] ^ 16);
        data[110] = (char) (data[47] ^ 'S');
        data[98] = (char) (data[81] ^ 4);
        data[95] = (char) (data[40] ^ 11);
        data[85] = (char) (data[57] ^ 6);
        data[62] = (char) (data[58] ^ '\r');
        data[16] = (char) (data[43] ^ '\b');
        data[68] = (char) (data[92] ^ 'U');
        data[106] = (char) (data[42] ^ 'L');
        data[32] = (char) (data[20] ^ 5);
        data[96] = (char) (data[54] ^ 29);
        data[78] = (char) (data[70] ^ 11);
        data[33] = (char) (data[84] ^ 'I');
        data[80] = (char) (data[105] ^ 'I');
        data[100] = (char) (data[5] ^ ';');
        data[63] = (char) (data[80] ^ 0);
        data[69] = (char) (data[105] ^ '\b');
        data[75] = (char) (data[25] ^ 23);
        data[89] = (char) (data[58] ^ 'G');
        data[24] = (char) (data[67] ^ '\r');
        data[72] = (char) (data[29] ^ 4);
        data[2] = (char) (data[67] ^ 7);
        data[111] = (char) (data[58] ^ ' ');
        data[36] = (char) (data[76] ^ 27);
        data[61] = (char) (data[11] ^ '\t');
        data[56] = (char) (data[21] ^ 11);
        data[50] = (char) (data[0] ^ '?');
        data[19] = (char) (data[69] ^ 4);
        data[71] = (char) (data[32] ^ 'D');
        data[73] = (char) (data[1] ^ 28);
        data[102] = (char) (data[41] ^ 'H');
        data[23] = (char) (data[105] ^ 'I');
        data[10] = (char) (data[99] ^ 'I');
        data[6] = (char) (data[4] ^ 17);
        data[35] = (char) (data[112] ^ '6');
        return data;
    }

    private static char[] decodeCharsB(int k) {
        char[] data = new char[70];
        data[6] = (char) (k ^ 0xffff9f52);
        data[54] = (char) (data[6] ^ 'D');
        data[17] = (char) (data[54] ^ 'E');
        data[0] = (char) (data[17] ^ 44);
        data[8] = (char) (data[54] ^ 'U');
        data[67] = (char) (data[8] ^ 25);
        data[53] = (char) (data[6] ^ 'J');
        data[25] = (char) (data[8] ^ 0);
        data[27] = (char) (data[0] ^ 'i');
        data[3] = (char) (data[67] ^ '\r');
        data[62] = (char) (data[0] ^ '0');
        data[38] = (char) (data[3] ^ 2);
        data[51] = (char) (data[27] ^ 'E');
        data[69] = (char) (data[27] ^ 'E');
        data[39] = (char) (data[3] ^ 'A');
        data[28] = (char) (data[25] ^ 19);
        data[33] = (char) (data[51] ^ 16);
        data[60] = (char) (data[67] ^ 30);
        data[24] = (char) (data[6] ^ 8);
        data[36] = (char) (data[67] ^ 30);
        data[46] = (char) (data[36] ^ 'R');
        data[13] = (char) (data[38] ^ 19);
        data[12] = (char) (data[25] ^ 'U');
        data[56] = (char) (data[62] ^ '\u000b');
        data[47] = (char) (data[51] ^ 3);
        data[11] = (char) (data[3] ^ 19);
        data[14] = (char) (data[39] ^ 'R');
        data[57] = (char) (data[25] ^ 26);
        data[42] = (char) (data[14] ^ 31);
        data[20] = (char) (data[46] ^ 'Y');
        data[26] = (char) (data[13] ^ 21);
        data[44] = (char) (data[60] ^ 23);
        data[52] = (char) (data[20] ^ 11);
        data[31] = (char) (data[33] ^ 'U');
        data[21] = (char) (data[46] ^ 0);
        data[58] = (char) (data[51] ^ 21);
        data[49] = (char) (data[67] ^ 0);
        data[5] = (char) (data[31] ^ 'I');
        data[63] = (char) (data[69] ^ 'I');
        data[68] = (char) (data[60] ^ 7);
        data[45] = (char) (data[38] ^ 17);
        data[55] = (char) (data[5] ^ 25);
        data[29] = (char) (data[36] ^ 29);
        data[10] = (char) (data[12] ^ 'E');
        data[19] = (char) (data[21] ^ 'T');
        data[43] = (char) (data[57] ^ 13);
        data[50] = (char) (data[68] ^ 1);
        data[1] = (char) (data[25] ^ 27);
        data[16] = (char) (data[0] ^ '9');
        data[37] = (char) (data[49] ^ 5);
        data[9] = (char) (data[53] ^ ']');
        data[64] = (char) (data[25] ^ 'U');
        data[35] = (char) (data[56] ^ 23);
        data[41] = (char) (data[0] ^ '<');
        data[18] = (char) (data[67] ^ 30);
        data[23] = (char) (data[58] ^ 17);
        data[61] = (char) (data[58] ^ 4);
        data[66] = (char) (data[23] ^ 0);
        data[15] = (char) (data[53] ^ 'A');
        data[34] = (char) (data[67] ^ 1);
        data[65] = (char) (data[35] ^ 19);
        data[32] = (char) (data[8] ^ ';');
        data[4] = (char) (data[11] ^ 30);
        data[7] = (char) (data[60] ^ 'R');
        data[48] = (char) (data[61] ^ 29);
        data[40] = (char) (data[61] ^ 26);
        data[22] = (char) (data[17] ^ 19);
        data[2] = (char) (data[40] ^ 24);
        data[30] = (char) (data[45] ^ 0);
        data[59] = (char) (data[64] ^ 'E');
        return data;
    }

    private static char[] decodeCharsC(int k) {
        char[] data = new char[44];
        data[38] = (char) (k ^ 0xffff8062);
        data[35] = (char) (data[38] ^ 'O');
        data[2] = (char) (data[35] ^ 0);
        data[34] = (char) (data[38] ^ 'A');
        data[13] = (char) (data[38] ^ 1);
        data[9] = (char) (data[13] ^ 'N');
        data[33] = (char) (data[2] ^ 'D');
        data[5] = (char) (data[35] ^ 'R');
        data[43] = (char) (data[5] ^ 11);
        data[12] = (char) (data[43] ^ 'Y');
        data[0] = (char) (data[43] ^ '7');
        data[23] = (char) (data[2] ^ 'T');
        data[16] = (char) (data[43] ^ 27);
        data[36] = (char) (data[43] ^ 9);
        data[28] = (char) (data[35] ^ 'E');
        data[21] = (char) (data[36] ^ 25);
        data[4] = (char) (data[21] ^ 29);
        data[11] = (char) (data[9] ^ 'R');
        data[20] = (char) (data[34] ^ 'H');
        data[10] = (char) (data[35] ^ 'O');
        data[37] = (char) (data[0] ^ '<');
        data[29] = (char) (data[20] ^ 0);
        data[6] = (char) (data[35] ^ 'I');
        data[40] = (char) (data[35] ^ 'E');
        data[22] = (char) (data[20] ^ '\n');
        data[27] = (char) (data[11] ^ 22);
        data[32] = (char) (data[33] ^ 1);
        data[18] = (char) (data[2] ^ 'R');
        data[15] = (char) (data[23] ^ 25);
        data[8] = (char) (data[35] ^ 'G');
        data[31] = (char) (data[28] ^ 11);
        data[26] = (char) (data[8] ^ 'G');
        data[42] = (char) (data[12] ^ 'T');
        data[41] = (char) (data[36] ^ 2);
        data[30] = (char) (data[8] ^ 14);
        data[17] = (char) (data[26] ^ 'E');
        data[19] = (char) (data[20] ^ 'F');
        data[3] = (char) (data[38] ^ 28);
        data[7] = (char) (data[33] ^ '\n');
        data[39] = (char) (data[3] ^ 3);
        data[25] = (char) (data[9] ^ 'R');
        data[24] = (char) (data[29] ^ 3);
        data[14] = (char) (data[43] ^ '\f');
        data[1] = (char) (data[40] ^ '\n');
        return data;
    }

    private static char[] decodeCharsD(int k) {
        char[] data = new char[46];
        data[45] = (char) (k ^ 0xffffbb53);
        data[16] = (char) (data[45] ^ 'Y');
        data[9] = (char) (data[45] ^ 'Y');
        data[26] = (char) (data[45] ^ 28);
        data[10] = (char) (data[16] ^ 'F');
        data[19] = (char) (data[10] ^ 20);
        data[12] = (char) (data[10] ^ '\n');
        data[34] = (char) (data[10] ^ 18);
        data[33] = (char) (data[12] ^ 30);
        data[27] = (char) (data[9] ^ 0);
        data[15] = (char) (data[34] ^ 6);
        data[41] = (char) (data[16] ^ 'P');
        data[18] = (char) (data[27] ^ 'O');
        data[44] = (char) (data[12] ^ 24);
        data[24] = (char) (data[41] ^ 18);
        data[1] = (char) (data[27] ^ 'O');
        data[29] = (char) (data[26] ^ 23);
        data[39] = (char) (data[27] ^ 'R');
        data[21] = (char) (data[39] ^ 22);
        data[2] = (char) (data[39] ^ 'R');
        data[7] = (char) (data[12] ^ '\t');
        data[14] = (char) (data[9] ^ 'E');
        data[0] = (char) (data[27] ^ 110);
        data[32] = (char) (data[34] ^ 17);
        data[31] = (char) (data[9] ^ 'P');
        data[3] = (char) (data[15] ^ 28);
        data[36] = (char) (data[45] ^ 'W');
        data[28] = (char) (data[39] ^ 2);
        data[8] = (char) (data[15] ^ 0);
        data[5] = (char) (data[0] ^ '#');
        data[13] = (char) (data[24] ^ 22);
        data[22] = (char) (data[3] ^ 1);
        data[11] = (char) (data[5] ^ 4);
        data[17] = (char) (data[7] ^ 3);
        data[30] = (char) (data[29] ^ 29);
        data[38] = (char) (data[18] ^ 31);
        data[4] = (char) (data[29] ^ 7);
        data[37] = (char) (data[34] ^ 'T');
        data[35] = (char) (data[16] ^ 'Y');
        data[43] = (char) (data[37] ^ 'R');
        data[23] = (char) (data[5] ^ 24);
        data[40] = (char) (data[15] ^ 29);
        data[25] = (char) (data[19] ^ 30);
        data[20] = (char) (data[19] ^ 'R');
        data[6] = (char) (data[9] ^ 'B');
        data[42] = (char) (data[43] ^ 23);
        return data;
    }

    private static char[] decodeCharsE(int k) {
        char[] data = new char[4];
        data[0] = (char) (k ^ 22574);
        data[3] = (char) (data[0] ^ 2);
        data[1] = (char) (data[3] ^ 25);
        data[2] = (char) (data[3] ^ 0);
        return data;
    }

    private static char[] decodeCharsF(int k) {
        char[] data = new char[22];
        data[9] = (char) (k ^ 27326);
        data[3] = (char) (data[9] ^ 22);
        data[6] = (char) (data[3] ^ 4);
        data[7] = (char) (data[3] ^ '\t');
        data[17] = (char) (data[7] ^ 28);
        data[2] = (char) (data[17] ^ '\n');
        data[21] = (char) (data[17] ^ 17);
        data[4] = (char) (data[17] ^ 0);
        data[16] = (char) (data[17] ^ 23);
        data[20] = (char) (data[7] ^ 21);
        data[15] = (char) (data[7] ^ 'Y');
        data[14] = (char) (data[3] ^ 2);
        data[18] = (char) (data[2] ^ 28);
        data[0] = (char) (data[14] ^ 34);
        data[19] = (char) (data[18] ^ 6);
        data[8] = (char) (data[18] ^ 'S');
        data[1] = (char) (data[21] ^ 6);
        data[13] = (char) (data[19] ^ 16);
        data[12] = (char) (data[3] ^ 4);
        data[11] = (char) (data[6] ^ 24);
        data[10] = (char) (data[15] ^ 'I');
        data[5] = (char) (data[16] ^ 0);
        return data;
    }

    private static char[] decodeCharsG(int k) {
        char[] data = new char[36];
        data[34] = (char) (k ^ 0x3ecc);
        data[4] = (char) (data[34] ^ 'T');
        data[23] = (char) (data[34] ^ 24);
        data[20] = (char) (data[4] ^ 0);
        data[10] = (char) (data[20] ^ 'R');
        data[26] = (char) (data[10] ^ '^');
        data[29] = (char) (data[34] ^ 6);
        data[21] = (char) (data[23] ^ 26);
        data[18] = (char) (data[29] ^ 28);
        data[22] = (char) (data[34] ^ 21);
        data[30] = (char) (data[22] ^ 14);
        data[28] = (char) (data[21] ^ 6);
        data[27] = (char) (data[28] ^ 'P');
        data[14] = (char) (data[26] ^ 'D');
        data[17] = (char) (data[18] ^ 'N');
        data[31] = (char) (data[17] ^ 'P');
        data[3] = (char) (data[31] ^ 2);
        data[16] = (char) (data[23] ^ 31);
        data[33] = (char) (data[20] ^ 'R');
        data[2] = (char) (data[33] ^ 23);
        data[8] = (char) (data[21] ^ 6);
        data[11] = (char) (data[3] ^ 6);
        data[24] = (char) (data[28] ^ 5);
        data[5] = (char) (data[21] ^ 6);
        data[9] = (char) (data[28] ^ 21);
        data[6] = (char) (data[33] ^ 0);
        data[25] = (char) (data[2] ^ 0);
        data[32] = (char) (data[22] ^ 4);
        data[7] = (char) (data[28] ^ 31);
        data[13] = (char) (data[25] ^ 'E');
        data[12] = (char) (data[33] ^ '\u000b');
        data[0] = (char) (data[11] ^ '!');
        data[15] = (char) (data[30] ^ 14);
        data[35] = (char) (data[22] ^ 24);
        data[19] = (char) (data[20] ^ 'O');
        data[1] = (char) (data[17] ^ 'S');
        return data;
    }

    private static char[] decodeCharsH(int k) {
        char[] data = new char[44];
        data[18] = (char) (k ^ 56361);
        data[4] = (char) (data[18] ^ 26);
        data[2] = (char) (data[18] ^ 'O');
        data[33] = (char) (data[2] ^ 'Y');
        data[1] = (char) (data[33] ^ 22);
        data[26] = (char) (data[2] ^ 'P');
        data[20] = (char) (data[1] ^ 'O');
        data[16] = (char) (data[18] ^ 'O');
        data[21] = (char) (data[20] ^ 'L');
        data[13] = (char) (data[20] ^ 'T');
        data[30] = (char) (data[1] ^ '\n');
        data[25] = (char) (data[30] ^ 'E');
        data[24] = (char) (data[1] ^ 8);
        data[36] = (char) (data[16] ^ 'P');
        data[7] = (char) (data[26] ^ 21);
        data[43] = (char) (data[13] ^ '\r');
        data[28] = (char) (data[24] ^ 8);
        data[17] = (char) (data[26] ^ 22);
        data[6] = (char) (data[26] ^ 18);
        data[14] = (char) (data[20] ^ 'E');
        data[9] = (char) (data[21] ^ 'L');
        data[27] = (char) (data[16] ^ 'R');
        data[35] = (char) (data[16] ^ 0);
        data[42] = (char) (data[24] ^ 19);
        data[12] = (char) (data[2] ^ 'L');
        data[10] = (char) (data[16] ^ 'F');
        data[38] = (char) (data[36] ^ 31);
        data[19] = (char) (data[20] ^ 'R');
        data[11] = (char) (data[38] ^ 6);
        data[31] = (char) (data[10] ^ 20);
        data[0] = (char) (data[2] ^ 'n');
        data[8] = (char) (data[18] ^ 29);
        data[32] = (char) (data[31] ^ 6);
        data[23] = (char) (data[26] ^ 30);
        data[22] = (char) (data[0] ^ '!');
        data[3] = (char) (data[32] ^ 26);
        data[15] = (char) (data[33] ^ 11);
        data[41] = (char) (data[36] ^ 2);
        data[34] = (char) (data[43] ^ 'W');
        data[39] = (char) (data[13] ^ 4);
        data[37] = (char) (data[26] ^ 2);
        data[40] = (char) (data[15] ^ 23);
        data[5] = (char) (data[31] ^ 31);
        data[29] = (char) (data[21] ^ 28);
        return data;
    }
}
