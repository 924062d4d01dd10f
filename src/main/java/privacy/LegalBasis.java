/*
 * Lists six legal-basis constants. all() builds a new array on each call, in declaration order,
 * the same order as values().
 */
package privacy;

public enum LegalBasis {
    CONSENT,
    CONTRACT,
    LEGAL_OBLIGATION,
    VITAL_INTERESTS,
    PUBLIC_TASK,
    LEGITIMATE_INTERESTS;

    public static final LegalBasis[] all() {
        return new LegalBasis[] {
            CONSENT,
            CONTRACT,
            LEGAL_OBLIGATION,
            VITAL_INTERESTS,
            PUBLIC_TASK,
            LEGITIMATE_INTERESTS
        };
    }
}
