/*
 * Builds a map of values describing one app id. call() looks the id up through the AppInfoStore's
 * store and always puts three entries: a fixed string, the id itself and a fixed Long. When a
 * record is found, it also adds the record's label and its two Long values. Every key is assembled
 * from a char array at run time and interned. The returned HashMap is raw and untyped, so callers
 * read its entries with casts.
 */
package app.strings;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class AppMeasurementSnapshotTask implements Callable {
    public AppInfoStore client;
    public String appId;

    public AppMeasurementSnapshotTask(AppInfoStore client, String appId) {
        this.client = client;
        this.appId = appId;
    }

    /**
     * Copies both fields into locals once, so reassigning this task's public fields while the call
     * runs does not change what it uses.
     */
    public final Object call() {
        AppInfoStore client = this.client;
        String str = this.appId;
        // The lookup may return null; in that case the record-based entries below are skipped and
        // only the three fixed entries are returned.
        AppRecord record = client.getStore().findRecord(str);
        HashMap hashMap = new HashMap();
        // Each key block below, and the first value, follows one scheme. One slot is seeded from
        // two constants XORed together, and every other slot is XORed from a slot set on an
        // earlier line, so the statements within a block cannot be reordered.
        char[] firstKey = new char[8];
        firstKey[5] = (char) (0x6d11 ^ 0x6d7e);
        firstKey[0] = (char) (firstKey[5] ^ 31);
        firstKey[4] = (char) (firstKey[5] ^ 9);
        firstKey[2] = (char) (firstKey[0] ^ 17);
        firstKey[1] = (char) (firstKey[5] ^ 3);
        firstKey[7] = (char) (firstKey[5] ^ 2);
        firstKey[6] = (char) (firstKey[4] ^ 20);
        firstKey[3] = (char) (firstKey[7] ^ 25);
        // intern() returns the pooled instance, so equal keys built on different calls are the
        // same String object.
        String key = new String(firstKey).intern();
        // The value for the first key is also a fixed string built by the same scheme, not data
        // taken from the record.
        char[] firstValue = new char[7];
        firstValue[3] = (char) (0x7e88 ^ 0x7efa);
        firstValue[1] = (char) (firstValue[3] ^ 28);
        firstValue[0] = (char) (firstValue[1] ^ 15);
        firstValue[6] = (char) (firstValue[0] ^ 5);
        firstValue[2] = (char) (firstValue[0] ^ 5);
        firstValue[4] = (char) (firstValue[3] ^ 29);
        firstValue[5] = (char) (firstValue[3] ^ 27);
        hashMap.put(key, new String(firstValue).intern());
        char[] secondKey = new char[12];
        // The matching upper halves of the two sign-extended constants cancel, and the char cast
        // keeps only the low 16 bits in any case.
        secondKey[11] = (char) (0xffffd844 ^ 0xffffd821);
        secondKey[5] = (char) (secondKey[11] ^ 2);
        secondKey[7] = (char) (secondKey[11] ^ 58);
        secondKey[4] = (char) (secondKey[5] ^ 6);
        secondKey[3] = (char) (secondKey[7] ^ 52);
        secondKey[9] = (char) (secondKey[7] ^ 62);
        secondKey[8] = (char) (secondKey[7] ^ 49);
        secondKey[10] = (char) (secondKey[8] ^ 3);
        secondKey[0] = (char) (secondKey[10] ^ 29);
        secondKey[6] = (char) (secondKey[3] ^ 14);
        secondKey[1] = (char) (secondKey[7] ^ 62);
        secondKey[2] = (char) (secondKey[5] ^ 4);
        // The app id is stored exactly as passed, including null if the task was built with a null
        // id; HashMap accepts null values.
        hashMap.put(new String(secondKey).intern(), str);
        char[] thirdKey = new char[11];
        thirdKey[8] = (char) (0x6a9d ^ 0x6af4);
        thirdKey[10] = (char) (thirdKey[8] ^ 7);
        thirdKey[3] = (char) (thirdKey[10] ^ 49);
        thirdKey[9] = (char) (thirdKey[3] ^ 48);
        thirdKey[2] = (char) (thirdKey[8] ^ 25);
        thirdKey[6] = (char) (thirdKey[10] ^ 28);
        thirdKey[7] = (char) (thirdKey[9] ^ 28);
        thirdKey[0] = (char) (thirdKey[9] ^ 8);
        thirdKey[1] = (char) (thirdKey[10] ^ 3);
        thirdKey[4] = (char) (thirdKey[1] ^ 27);
        thirdKey[5] = (char) (thirdKey[8] ^ 12);
        // A constant Long boxed through Long.valueOf; it does not depend on the app id or the
        // record.
        hashMap.put(new String(thirdKey).intern(), Long.valueOf(102001));
        if (record != null) {
            String label = record.getLabel();
            // Only the label is guarded: a null label leaves its key out of the map entirely
            // instead of mapping it to null.
            if (label != null) {
                char[] labelKey = new char[11];
                labelKey[1] = (char) (0x4fcf ^ 0x4fbf);
                labelKey[9] = (char) (labelKey[1] ^ 31);
                labelKey[0] = (char) (labelKey[9] ^ 14);
                labelKey[8] = (char) (labelKey[0] ^ 8);
                labelKey[4] = (char) (labelKey[8] ^ 31);
                labelKey[6] = (char) (labelKey[8] ^ 27);
                labelKey[5] = (char) (labelKey[4] ^ 19);
                labelKey[3] = (char) (labelKey[1] ^ 47);
                labelKey[10] = (char) (labelKey[4] ^ 24);
                labelKey[7] = (char) (labelKey[0] ^ 18);
                labelKey[2] = (char) (labelKey[9] ^ 31);
                hashMap.put(new String(labelKey).intern(), label);
            }
            Long primaryValue = record.getPrimaryValue();
            char[] primaryValueKey = new char[15];
            primaryValueKey[13] = (char) (0xffff9fa5 ^ 0xffff9fcb);
            primaryValueKey[6] = (char) (primaryValueKey[13] ^ 28);
            primaryValueKey[10] = (char) (primaryValueKey[6] ^ 28);
            primaryValueKey[7] = (char) (primaryValueKey[6] ^ 1);
            primaryValueKey[9] = (char) (primaryValueKey[10] ^ 1);
            primaryValueKey[12] = (char) (primaryValueKey[9] ^ 6);
            primaryValueKey[0] = (char) (primaryValueKey[13] ^ 15);
            primaryValueKey[5] = (char) (primaryValueKey[6] ^ 23);
            primaryValueKey[1] = (char) (primaryValueKey[12] ^ 25);
            primaryValueKey[8] = (char) (primaryValueKey[1] ^ 25);
            primaryValueKey[11] = (char) (primaryValueKey[9] ^ 48);
            primaryValueKey[2] = (char) (primaryValueKey[11] ^ 47);
            primaryValueKey[3] = (char) (primaryValueKey[11] ^ 0);
            primaryValueKey[14] = (char) (primaryValueKey[0] ^ 21);
            primaryValueKey[4] = (char) (primaryValueKey[6] ^ 4);
            // Unlike the label, this value is put even when it is null, so its key is present
            // whenever a record exists.
            hashMap.put(new String(primaryValueKey).intern(), primaryValue);
            Long secondaryValue = record.getSecondaryValue();
            char[] secondaryValueKey = new char[16];
            secondaryValueKey[15] = (char) (0xffffd67e ^ 0xffffd610);
            secondaryValueKey[0] = (char) (secondaryValueKey[15] ^ 10);
            secondaryValueKey[7] = (char) (secondaryValueKey[15] ^ 11);
            secondaryValueKey[8] = (char) (secondaryValueKey[7] ^ 58);
            secondaryValueKey[9] = (char) (secondaryValueKey[15] ^ 24);
            secondaryValueKey[5] = (char) (secondaryValueKey[15] ^ 7);
            secondaryValueKey[2] = (char) (secondaryValueKey[5] ^ 7);
            secondaryValueKey[13] = (char) (secondaryValueKey[9] ^ 31);
            secondaryValueKey[11] = (char) (secondaryValueKey[9] ^ 4);
            secondaryValueKey[1] = (char) (secondaryValueKey[2] ^ 23);
            secondaryValueKey[10] = (char) (secondaryValueKey[7] ^ 0);
            secondaryValueKey[6] = (char) (secondaryValueKey[9] ^ 2);
            secondaryValueKey[14] = (char) (secondaryValueKey[6] ^ 27);
            secondaryValueKey[12] = (char) (secondaryValueKey[0] ^ 23);
            secondaryValueKey[3] = (char) (secondaryValueKey[5] ^ 8);
            secondaryValueKey[4] = (char) (secondaryValueKey[13] ^ 4);
            // Follows the same rule as the primary value: a null secondary value still produces
            // its key, mapped to null.
            hashMap.put(new String(secondaryValueKey).intern(), secondaryValue);
        }
        // With no record, the map holds just the three fixed entries; with a record, it holds up
        // to six.
        return hashMap;
    }
}
