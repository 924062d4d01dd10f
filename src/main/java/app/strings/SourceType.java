/*
 * Three source kinds, each tied to a fixed integer code from 0 to 2.
 */
package app.strings;

public enum SourceType {

    GOOGLE_ANALYTICS(0),
    GOOGLE_SIGNAL(1),
    SGTM(2);

    public final int code;

    SourceType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

}
