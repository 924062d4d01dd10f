/*
 * Checks a field and a value for null and wraps them into a query Filter. newFilter assembles the
 * message for each null check at runtime from a character array, runs the checks, and returns a
 * zzp built from the two arguments. Nothing is kept between calls, so each call is independent.
 */
package app.drive.query;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.drive.query.Filter;
import com.google.android.gms.drive.query.internal.zzp;

import app.drive.metadata.ConsentField;

/**
 * Builds a zzp filter from a field and a value. Both arguments are first passed to Preconditions.checkNotNull, each
 * paired with its own message string, and only then is the filter created.
 */
public abstract class QueryFilters {
    public static Filter newFilter(ConsentField consentField, Object object) {
        // The message array is filled out of index order. One seed slot is set from a constant
        // XOR, and every other slot is XORed from a slot assigned earlier. Moving any assignment
        // above the one it reads would pick up a zero char and change the message.
        char[] fieldChars = new char[22];
        fieldChars[14] = (char) (0xffffd52d ^ 0xffffd54f);
        fieldChars[20] = (char) (fieldChars[14] ^ 0xe);
        fieldChars[7] = (char) (fieldChars[14] ^ 3);
        fieldChars[3] = (char) (fieldChars[14] ^ 0xe);
        fieldChars[17] = (char) (fieldChars[3] ^ 2);
        fieldChars[18] = (char) (fieldChars[17] ^ 0x1b);
        fieldChars[10] = (char) (fieldChars[3] ^ 2);
        fieldChars[6] = (char) (fieldChars[3] ^ 1);
        fieldChars[21] = (char) (fieldChars[10] ^ 0x40);
        fieldChars[16] = (char) (fieldChars[21] ^ 0xe);
        fieldChars[1] = (char) (fieldChars[21] ^ 0x47);
        fieldChars[15] = (char) (fieldChars[14] ^ 7);
        fieldChars[5] = (char) (fieldChars[21] ^ 0xe);
        fieldChars[9] = (char) (fieldChars[1] ^ 0x49);
        fieldChars[19] = (char) (fieldChars[17] ^ 2);
        fieldChars[0] = (char) (fieldChars[9] ^ 0x66);
        fieldChars[2] = (char) (fieldChars[0] ^ 0x23);
        fieldChars[8] = (char) (fieldChars[7] ^ 0x18);
        fieldChars[4] = (char) (fieldChars[8] ^ 0x1d);
        fieldChars[11] = (char) (fieldChars[17] ^ 1);
        fieldChars[13] = (char) (fieldChars[7] ^ 0x41);
        fieldChars[12] = (char) (fieldChars[21] ^ 0x5a);
        // The message is built and interned on every call, even when the argument is non-null;
        // interning means each call passes the same String instance.
        Preconditions.checkNotNull(consentField, new String(fieldChars).intern());
        // The second message uses the same scheme, with its own seed at slot 8 and its own chain
        // of dependencies.
        char[] valueChars = new char[22];
        valueChars[8] = (char) (0xa4f ^ 0xa36);
        valueChars[19] = (char) (valueChars[8] ^ 0x15);
        valueChars[4] = (char) (valueChars[19] ^ 9);
        valueChars[17] = (char) (valueChars[4] ^ 0xb);
        valueChars[0] = (char) (valueChars[8] ^ 0x2f);
        valueChars[9] = (char) (valueChars[17] ^ 0x4e);
        valueChars[1] = (char) (valueChars[9] ^ 0x41);
        valueChars[7] = (char) (valueChars[0] ^ 0x37);
        valueChars[5] = (char) (valueChars[17] ^ 0x4e);
        valueChars[6] = (char) (valueChars[17] ^ 3);
        valueChars[2] = (char) (valueChars[9] ^ 0x4c);
        valueChars[12] = (char) (valueChars[2] ^ 0x18);
        valueChars[3] = (char) (valueChars[5] ^ 0x55);
        valueChars[14] = (char) (valueChars[17] ^ 0xc);
        valueChars[15] = (char) (valueChars[17] ^ 0xb);
        valueChars[18] = (char) (valueChars[14] ^ 0x17);
        valueChars[21] = (char) (valueChars[19] ^ 0x42);
        valueChars[20] = (char) (valueChars[5] ^ 0x4c);
        valueChars[16] = (char) (valueChars[7] ^ 0x41);
        valueChars[10] = (char) (valueChars[9] ^ 0x4e);
        valueChars[13] = (char) (valueChars[14] ^ 0x42);
        valueChars[11] = (char) (valueChars[9] ^ 0x4f);
        // This runs only after the field has passed its check, so a call with both arguments null
        // fails on the field first.
        Preconditions.checkNotNull(object, new String(valueChars).intern());
        // Both arguments go to zzp as given: the field typed as ConsentField and the value as any
        // Object.
        return new zzp(consentField, object);
    }
}
