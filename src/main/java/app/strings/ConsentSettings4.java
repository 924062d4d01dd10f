/*
 * Holds consent statuses keyed by consent type, plus a priority, an optional ad-personalization
 * flag and an optional source label. It converts them to and from Android Bundles and to and from
 * a compact string of the priority followed by one status char per type. Constructors and
 * factories fill consentMap and then derive consentString from the priority and the DMA-group
 * statuses. That cached string, together with the flag and the label, drives equals and hashCode.
 * parse reads the compact form back but restores neither the flag nor the label.
 */
package app.strings;

import android.os.Bundle;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ConsentSettings4 {
    /**
     * Shared fallback returned by parse for null or empty input: AD_USER_DATA set from a null
     * Boolean, with priority 100.
     */
    public static final ConsentSettings4 DEFAULT = new ConsentSettings4(null, 100);

    /**
     * Raw EnumMap keyed by ConsentSettings.ConsentType with ConsentStatus values. The field is
     * final but the map stays mutable, and consentString is computed from it once in the
     * constructor, so later puts do not change equals, hashCode or getConsentString.
     */
    public final EnumMap consentMap = new EnumMap<>(ConsentSettings.ConsentType.class);

    public final int priority;
    /**
     * Cached result of buildConsentString, fixed when the object is constructed.
     */
    public final String consentString;
    public final Boolean adPersonalization;
    public final String sourceLabel;

    public ConsentSettings4(Boolean adUserData, int priority) {
        this(adUserData, priority, null, null);
    }

    /**
     * Seeds only AD_USER_DATA. priority must be assigned before buildConsentString runs, because
     * that method appends the priority field; swapping the two lines would bake the default 0 into
     * consentString.
     */
    public ConsentSettings4(Boolean adUserData, int priority, Boolean adPersonalization, String sourceLabel) {
        consentMap.put(ConsentSettings.ConsentType.AD_USER_DATA, ConsentSettings.statusFromBoolean(adUserData));
        this.priority = priority;
        consentString = buildConsentString();
        this.adPersonalization = adPersonalization;
        this.sourceLabel = sourceLabel;
    }

    /**
     * Copies every entry of types; entries outside the DMA group are stored but never reach
     * consentString.
     */
    public ConsentSettings4(EnumMap types, int priority, Boolean adPersonalization, String sourceLabel) {
        consentMap.putAll(types);
        this.priority = priority;
        consentString = buildConsentString();
        this.adPersonalization = adPersonalization;
        this.sourceLabel = sourceLabel;
    }

    /**
     * Reads one status string per DMA type, each under that type's own key, and passes it through
     * statusFromString, which also receives null for a missing key.
     */
    public static ConsentSettings4 fromBundle(Bundle bundle, int priority) {
        if (bundle == null) {
            // The cast selects the Boolean constructor, because a bare null would be ambiguous
            // with the EnumMap overload.
            return new ConsentSettings4((Boolean) null, priority);
        }
        EnumMap types = new EnumMap<>(ConsentSettings.ConsentType.class);
        for (ConsentSettings.ConsentType type : ConsentTypeGroup.DMA.getTypes()) {
            types.put(type, ConsentSettings.statusFromString(bundle.getString(type.key)));
        }
        Boolean adPersonalization = null;
        {
            char[] chars = new char[13];
            chars[9] = (char) (0xffffa3f3 ^ 0xffffa394);
            chars[0] = (char) (chars[9] ^ 0xe);
            chars[1] = (char) (chars[9] ^ 0x14);
            chars[10] = (char) (chars[0] ^ 0);
            chars[6] = (char) (chars[9] ^ 0x38);
            chars[8] = (char) (chars[1] ^ 0x16);
            chars[11] = (char) (chars[1] ^ 0x1c);
            chars[5] = (char) (chars[1] ^ 0x12);
            chars[2] = (char) (chars[8] ^ 0x3a);
            chars[12] = (char) (chars[11] ^ 1);
            chars[7] = (char) (chars[6] ^ 0x2d);
            chars[4] = (char) (chars[12] ^ 3);
            chars[3] = (char) (chars[4] ^ 9);
            String loadKey = new String(chars).intern();

            if (bundle.containsKey(loadKey)) {
                adPersonalization = Boolean.valueOf(bundle.getString(loadKey));
            }
        }

        String sourceLabel;
        {
            char[] chars = new char[15];
            chars[4] = (char) (0x781c ^ 0x7878);
            chars[11] = (char) (chars[4] ^ 0x3b);
            chars[10] = (char) (chars[11] ^ 0x26);
            chars[9] = (char) (chars[11] ^ 0x3e);
            chars[8] = (char) (chars[9] ^ 0xd);
            chars[6] = (char) (chars[11] ^ 0x2c);
            chars[2] = (char) (chars[9] ^ 0x12);
            chars[7] = (char) (chars[2] ^ 3);
            chars[13] = (char) (chars[6] ^ 7);
            chars[0] = (char) (chars[11] ^ 0x3c);
            chars[12] = (char) (chars[13] ^ 7);
            chars[3] = (char) (chars[7] ^ 0x2f);
            chars[5] = (char) (chars[11] ^ 0x36);
            chars[1] = (char) (chars[9] ^ 0x11);
            chars[14] = (char) (chars[5] ^ 0x1b);
            sourceLabel = bundle.getString(new String(chars).intern());
        }

        return new ConsentSettings4(types, priority, adPersonalization, sourceLabel);
    }

    /**
     * Builds an object holding only the AD_USER_DATA status, with no personalization flag and no
     * source label.
     */
    public static ConsentSettings4 fromAdUserData(ConsentStatus adUserData, int priority) {
        EnumMap types = new EnumMap<>(ConsentSettings.ConsentType.class);
        types.put(ConsentSettings.ConsentType.AD_USER_DATA, adUserData);
        return new ConsentSettings4(types, -10, null, null);
    }

    /**
     * value is split on a one-character separator. parts[0] is parsed as the priority, and the
     * first char of each following part supplies the status of the next DMA type in group order. A
     * non-numeric first field throws NumberFormatException, too few fields throws
     * ArrayIndexOutOfBoundsException, and an empty field throws StringIndexOutOfBoundsException.
     */
    public static ConsentSettings4 parse(String value) {
        if (value == null || value.length() <= 0) {
            return DEFAULT;
        }
        char[] separator = {(char) (0xffffadf9 ^ 0xffffadc3)};
        String[] parts = value.split(new String(separator).intern());
        int priority = Integer.parseInt(parts[0]);
        EnumMap types = new EnumMap<>(ConsentSettings.ConsentType.class);
        int index = 1;
        for (ConsentSettings.ConsentType type : ConsentTypeGroup.DMA.getTypes()) {
            types.put(type, ConsentSettings.statusFromChar(parts[index].charAt(0)));
            index++;
        }
        return new ConsentSettings4(types, priority, null, null);
    }

    /**
     * Reads one status string under a key assembled at runtime and maps DENIED to FALSE and
     * GRANTED to TRUE. A null bundle, a null result from statusFromString, and any other status
     * such as POLICY or UNINITIALIZED all give null.
     */
    public static Boolean getAdUserDataFlag(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        char[] chars = new char[18];
        chars[13] = (char) (0xffffa044 ^ 0xffffa025);
        chars[8] = (char) (chars[13] ^ 0xf);
        chars[7] = (char) (chars[8] ^ 1);
        chars[14] = (char) (chars[7] ^ 0x1b);
        chars[17] = (char) (chars[13] ^ 0xf);
        chars[12] = (char) (chars[8] ^ 0x14);
        chars[0] = (char) (chars[14] ^ 0x15);
        chars[2] = (char) (chars[12] ^ 0x25);
        chars[1] = (char) (chars[0] ^ 5);
        chars[11] = (char) (chars[12] ^ 0x13);
        chars[6] = (char) (chars[13] ^ 0x12);
        chars[9] = (char) (chars[7] ^ 0xe);
        chars[16] = (char) (chars[13] ^ 0xe);
        chars[3] = (char) (chars[14] ^ 4);
        chars[5] = (char) (chars[6] ^ 1);
        chars[15] = (char) (chars[13] ^ 8);
        chars[10] = (char) (chars[0] ^ 0xd);
        chars[4] = (char) (chars[15] ^ 0xc);
        String statusKey = new String(chars).intern();

        ConsentStatus status = ConsentSettings.statusFromString(bundle.getString(statusKey));
        if (status == null) {
            return null;
        }
        switch (status) {
            case DENIED:
                return Boolean.FALSE;
            case GRANTED:
                return Boolean.TRUE;
            default:
                return null;
        }
    }

    public final int getPriority() {
        return priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConsentSettings4)) {
            return false;
        }
        ConsentSettings4 other = (ConsentSettings4) obj;
        if (!consentString.equalsIgnoreCase(other.consentString)) {
            return false;
        }
        if (!Objects.equals(adPersonalization, other.adPersonalization)) {
            return false;
        }
        return Objects.equals(sourceLabel, other.sourceLabel);
    }

    /**
     * Writes each consentMap entry whose status has a non-null string form under that type's key.
     * The flag is then written as the text true or false and the label as is, each under its own
     * key and only when non-null. A new Bundle is built on every call.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) consentMap.entrySet()) {
            String statusStr = ConsentSettings.statusToString((ConsentStatus) entry.getValue());
            if (statusStr != null) {
                bundle.putString(((ConsentSettings.ConsentType) entry.getKey()).key, statusStr);
            }
        }
        if (adPersonalization != null) {
            char[] chars = new char[13];
            chars[5] = (char) (0xffffa971 ^ 0xffffa910);
            chars[12] = (char) (chars[5] ^ 0xf);
            chars[3] = (char) (chars[12] ^ 0xa);
            chars[8] = (char) (chars[3] ^ 1);
            chars[11] = (char) (chars[8] ^ 0xa);
            chars[9] = (char) (chars[5] ^ 6);
            chars[7] = (char) (chars[5] ^ 0x13);
            chars[0] = (char) (chars[3] ^ 0xd);
            chars[1] = (char) (chars[7] ^ 1);
            chars[4] = (char) (chars[12] ^ 3);
            chars[2] = (char) (chars[7] ^ 0x2d);
            chars[6] = (char) (chars[12] ^ 0x31);
            chars[10] = (char) (chars[11] ^ 6);
            String adPersonalizationKey = new String(chars).intern();
            bundle.putString(adPersonalizationKey, adPersonalization.toString());
        }
        if (sourceLabel != null) {
            char[] chars = new char[15];
            chars[7] = (char) (0xffffd336 ^ 0xffffd346);
            chars[11] = (char) (chars[7] ^ 0x2f);
            chars[3] = (char) (chars[11] ^ 0);
            chars[8] = (char) (chars[11] ^ 0x33);
            chars[2] = (char) (chars[3] ^ 0x2c);
            chars[5] = (char) (chars[7] ^ 0x19);
            chars[9] = (char) (chars[2] ^ 0x12);
            chars[6] = (char) (chars[2] ^ 0);
            chars[10] = (char) (chars[5] ^ 0x10);
            chars[12] = (char) (chars[2] ^ 0);
            chars[13] = (char) (chars[5] ^ 0x1d);
            chars[0] = (char) (chars[5] ^ 0xa);
            chars[14] = (char) (chars[0] ^ 0x11);
            chars[4] = (char) (chars[6] ^ 0x17);
            chars[1] = (char) (chars[2] ^ 3);
            String sourceLabelKey = new String(chars).intern();
            bundle.putString(sourceLabelKey, sourceLabel);
        }
        return bundle;
    }

    /**
     * A missing or null AD_USER_DATA entry reads as UNINITIALIZED rather than null.
     */
    public final ConsentStatus getAdUserData() {
        ConsentStatus status = (ConsentStatus) consentMap.get(ConsentSettings.ConsentType.AD_USER_DATA);
        return status == null ? ConsentStatus.UNINITIALIZED : status;
    }

    public final Boolean getAdPersonalization() {
        return adPersonalization;
    }

    @Override
    public final int hashCode() {
        int flagHash = adPersonalization == null ? 3 : (adPersonalization == Boolean.TRUE ? 7 : 13);
        int sourceHash = sourceLabel == null ? 17 : sourceLabel.hashCode();
        return consentString.hashCode() + (flagHash * 29) + (sourceHash * 137);
    }

    public final String getSourceLabel() {
        return sourceLabel;
    }

    public final String getConsentString() {
        return consentString;
    }

    /**
     * Returns true at the first value that differs from UNINITIALIZED; an empty map gives false. A
     * null value counts as initialized, since it is not equal to UNINITIALIZED.
     */
    public final boolean isAnyInitialized() {
        for (ConsentStatus status : (Collection<ConsentStatus>) consentMap.values()) {
            if (status != ConsentStatus.UNINITIALIZED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends the priority, then, for each DMA type in group order, a one-character separator and
     * statusToChar of that type's status. A group of n types therefore yields n+1 fields, and
     * priority 100 starts the string with 100. The constructors call it, and it reads only
     * priority and consentMap.
     */
    public final String buildConsentString() {
        StringBuilder sb = new StringBuilder();
        sb.append(priority);
        for (ConsentSettings.ConsentType type : ConsentTypeGroup.DMA.getTypes()) {
            char[] separator = {(char) (0x555d ^ 0x5567)};
            sb.append(new String(separator).intern());
            sb.append(ConsentSettings.statusToChar(
                    (ConsentStatus) consentMap.get(type))
            );
        }
        return sb.toString();
    }

    @Override
    public final String toString() {
        char[] chars = new char[7];
        chars[0] = (char) (0xffffc758 ^ 0xffffc72b);
        chars[1] = (char) (chars[0] ^ 0x1c);
        chars[4] = (char) (chars[1] ^ 0xc);
        chars[6] = (char) (chars[1] ^ 0x52);
        chars[3] = (char) (chars[0] ^ 1);
        chars[2] = (char) (chars[1] ^ 0x1a);
        chars[5] = (char) (chars[1] ^ 0xa);
        String prefix = new String(chars).intern();
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(ConsentSettings.formatPriority(priority));
        for (ConsentSettings.ConsentType type : ConsentTypeGroup.DMA.getTypes()) {
            char[] entrySeparator = {(char) (0xffffbf03 ^ 0xffffbf2f)};
            sb.append(new String(entrySeparator).intern());
            sb.append(type.key);
            char[] valueSeparator = {(char) (0xffffb960 ^ 0xffffb95d)};
            sb.append(new String(valueSeparator).intern());
            ConsentStatus value = (ConsentStatus) consentMap.get(type);
            char[] statusChars = new char[13];
            statusChars[10] = (char) (0xffffbe2e ^ 0xffffbe54);
            statusChars[11] = (char) (statusChars[10] ^ 0x1f);
            statusChars[7] = (char) (statusChars[10] ^ 0x1b);
            statusChars[3] = (char) (statusChars[10] ^ 0x14);
            statusChars[1] = (char) (statusChars[3] ^ 0);
            statusChars[4] = (char) (statusChars[10] ^ 0x13);
            statusChars[0] = (char) (statusChars[1] ^ 0x1b);
            statusChars[8] = (char) (statusChars[11] ^ 9);
            statusChars[12] = (char) (statusChars[4] ^ 0xd);
            statusChars[9] = (char) (statusChars[8] ^ 5);
            statusChars[6] = (char) (statusChars[11] ^ 0xc);
            statusChars[5] = (char) (statusChars[3] ^ 0x1a);
            statusChars[2] = (char) (statusChars[0] ^ 0x1c);
            String nullStatusText = new String(statusChars).intern();
            // A null status and UNINITIALIZED share one label; POLICY, DENIED and GRANTED each
            // append their own, and any other status appends nothing after the value separator.
            if (value == null) {
                sb.append(nullStatusText);
            } else {
                switch (value) {
                    case UNINITIALIZED: {
                        sb.append(nullStatusText);
                        break;
                    }
                    case POLICY: {
                        char[] caseChars = new char[17];
                        caseChars[8] = (char) (0x5d1d ^ 0x5d73);
                        caseChars[13] = (char) (caseChars[8] ^ 2);
                        caseChars[2] = (char) (caseChars[8] ^ 0x31);
                        caseChars[4] = (char) (caseChars[2] ^ 0x30);
                        caseChars[9] = (char) (caseChars[2] ^ 0x2b);
                        caseChars[15] = (char) (caseChars[9] ^ 0x17);
                        caseChars[12] = (char) (caseChars[4] ^ 0);
                        caseChars[7] = (char) (caseChars[13] ^ 9);
                        caseChars[3] = (char) (caseChars[7] ^ 6);
                        caseChars[6] = (char) (caseChars[3] ^ 0x10);
                        caseChars[0] = (char) (caseChars[9] ^ 0x11);
                        caseChars[14] = (char) (caseChars[9] ^ 0x1d);
                        caseChars[1] = (char) (caseChars[14] ^ 0x1c);
                        caseChars[11] = (char) (caseChars[14] ^ 0x19);
                        caseChars[5] = (char) (caseChars[14] ^ 7);
                        caseChars[10] = (char) (caseChars[14] ^ 0x36);
                        caseChars[16] = (char) (caseChars[3] ^ 0x1a);
                        sb.append(new String(caseChars).intern());
                        break;
                    }
                    case DENIED: {
                        char[] caseChars = new char[6];
                        caseChars[5] = (char) (0xfea ^ 0xf8e);
                        caseChars[0] = (char) (caseChars[5] ^ 0);
                        caseChars[3] = (char) (caseChars[0] ^ 0xd);
                        caseChars[4] = (char) (caseChars[3] ^ 0xc);
                        caseChars[2] = (char) (caseChars[4] ^ 0xb);
                        caseChars[1] = (char) (caseChars[3] ^ 0xc);
                        sb.append(new String(caseChars).intern());
                        break;
                    }
                    case GRANTED: {
                        char[] caseChars = new char[7];
                        caseChars[6] = (char) (0xffffce3a ^ 0xffffce5e);
                        caseChars[2] = (char) (caseChars[6] ^ 5);
                        caseChars[0] = (char) (caseChars[2] ^ 6);
                        caseChars[3] = (char) (caseChars[2] ^ 0xf);
                        caseChars[1] = (char) (caseChars[2] ^ 0x13);
                        caseChars[5] = (char) (caseChars[2] ^ 4);
                        caseChars[4] = (char) (caseChars[6] ^ 0x10);
                        sb.append(new String(caseChars).intern());
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        // The flag and label sections appear only when those fields are non-null, each as a fixed
        // caption followed by the value.
        if (adPersonalization != null) {
            char[] labelChars = new char[13];
            labelChars[3] = (char) (0x34aa ^ 0x34ee);
            labelChars[7] = (char) (labelChars[3] ^ 0x21);
            labelChars[5] = (char) (labelChars[3] ^ 0x25);
            labelChars[12] = (char) (labelChars[5] ^ 0x5c);
            labelChars[8] = (char) (labelChars[5] ^ 6);
            labelChars[9] = (char) (labelChars[8] ^ 0xe);
            labelChars[2] = (char) (labelChars[5] ^ 0x12);
            labelChars[10] = (char) (labelChars[7] ^ 0xa);
            labelChars[4] = (char) (labelChars[9] ^ 4);
            labelChars[0] = (char) (labelChars[12] ^ 0x11);
            labelChars[1] = (char) (labelChars[12] ^ 0x54);
            labelChars[11] = (char) (labelChars[9] ^ 7);
            labelChars[6] = (char) (labelChars[12] ^ 0x6f);
            sb.append(new String(labelChars).intern());
            sb.append(adPersonalization);
        }
        if (sourceLabel != null) {
            char[] labelChars = new char[15];
            labelChars[0] = (char) (0x4f8c ^ 0x4fa0);
            labelChars[6] = (char) (labelChars[0] ^ 0x5f);
            labelChars[10] = (char) (labelChars[0] ^ 0x55);
            labelChars[13] = (char) (labelChars[10] ^ 0xb);
            labelChars[2] = (char) (labelChars[0] ^ 0x5c);
            labelChars[11] = (char) (labelChars[10] ^ 0x2a);
            labelChars[14] = (char) (labelChars[10] ^ 0x44);
            labelChars[5] = (char) (labelChars[6] ^ 0x1a);
            labelChars[7] = (char) (labelChars[13] ^ 2);
            labelChars[8] = (char) (labelChars[7] ^ 0x1c);
            labelChars[3] = (char) (labelChars[13] ^ 1);
            labelChars[12] = (char) (labelChars[8] ^ 0x18);
            labelChars[1] = (char) (labelChars[0] ^ 0x4f);
            labelChars[9] = (char) (labelChars[7] ^ 0x11);
            labelChars[4] = (char) (labelChars[6] ^ 0x37);
            sb.append(new String(labelChars).intern());
            sb.append(sourceLabel);
        }
        return sb.toString();
    }
}
