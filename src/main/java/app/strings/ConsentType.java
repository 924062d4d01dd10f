/*
 * Maps each consent group to the ConsentSettings purposes it covers: STORAGE to two storage
 * purposes, DMA to AD_USER_DATA alone.
 */
package app.strings;

public enum ConsentType {
    STORAGE(ConsentSettings.Purpose.AD_STORAGE, ConsentSettings.Purpose.ANALYTICS_STORAGE),
    DMA(ConsentSettings.Purpose.AD_USER_DATA);

    public final ConsentSettings.Purpose[] types;

    ConsentType(ConsentSettings.Purpose... types) {
        this.types = types;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public final ConsentSettings.Purpose[] getTypes() {
        return types;
    }

    public static ConsentSettings.Purpose[] typesOf(ConsentType consentType) {
        return consentType.types;
    }
}
