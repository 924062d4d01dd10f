/*
 * Wraps a single consent status that is parsed from a one-character string and converted back to
 * that character form through ConsentSettings.
 */
package app.strings;

import android.text.TextUtils;

public final class ConsentParser {

    public final ConsentStatus status;


    public ConsentParser(ConsentStatus status) {
        this.status = status;

    }

    public static ConsentParser fromString(String value) {

        final ConsentStatus status;

        // Null, empty and multi-character input all map to UNINITIALIZED. For example, "AB" is
        // rejected by its length.
        if (TextUtils.isEmpty(value) || value.length() > 1) {
            status = ConsentStatus.UNINITIALIZED;
        } else {
            status = ConsentSettings.fromChar(value.charAt(0));
        }

        return new ConsentParser(status);
    }


    public final ConsentStatus getStatus() {
        return status;
    }

    public final String getStatusString() {
        return String.valueOf(ConsentSettings.toChar(status));
    }

}
