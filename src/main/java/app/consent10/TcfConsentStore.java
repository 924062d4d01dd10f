/*
 * Builds, once per instance, a fixed map from four segment labels to lists of field names and
 * wraps it in a ConsentValue.MapValue. CORE gets 19 names, PUBLISHER_TC 5, and VENDORS_ALLOWED and
 * VENDORS_DISCLOSED one each, every name taken from TcfField's getName. Nothing in this class
 * changes the map after construction, but the field holding it is public and can be reassigned by
 * any caller.
 */
package app.consent10;

import app.codes.Label;
import app.codes.TcfField;
import app.util.Pairs;
import app.util2.CollectionUtils;
import app.util2.Lists;
import app.util2.MapUtils2;

import java.util.Map;

/**
 * Holds, for each TCF string segment, the names of the fields it contains.
 */
public final class TcfConsentStore extends TcfDataBase  {
    /**
     * Public and non-final; getData returns this same reference, so reassigning it changes what
     * later getData calls return.
     */
    public ConsentValue data;

    /**
     * Builds the map from each segment (Core, Publisher TC, Vendors Allowed, Vendors Disclosed)
     * to the names of its fields.
     */
    public TcfConsentStore() {
        super();

        // This local raw Map shadows the field of the same name, which is why the field is
        // assigned through this.data below.
        Map data = MapUtils2.toMap(
                Pairs.of(Label.CORE,
                        Lists.listOf(new String[]{
                                TcfField.version.getName(),
                                TcfField.created.getName(),
                                TcfField.lastUpdated.getName(),
                                TcfField.cmpId.getName(),
                                TcfField.cmpVersion.getName(),
                                TcfField.consentScreen.getName(),
                                TcfField.consentLanguage.getName(),
                                TcfField.vendorListVersion.getName(),
                                TcfField.policyVersion.getName(),
                                TcfField.isServiceSpecific.getName(),
                                TcfField.useNonStandardStacks.getName(),
                                TcfField.specialFeatureOptins.getName(),
                                TcfField.purposeConsents.getName(),
                                TcfField.purposeLegitimateInterests.getName(),
                                TcfField.purposeOneTreatment.getName(),
                                TcfField.publisherCountryCode.getName(),
                                TcfField.vendorConsents.getName(),
                                TcfField.vendorLegitimateInterests.getName(),
                                TcfField.publisherRestrictions.getName()
                        })
                ),
                Pairs.of(Label.PUBLISHER_TC,
                        Lists.listOf(new String[]{
                                TcfField.publisherConsents.getName(),
                                TcfField.publisherLegitimateInterests.getName(),
                                TcfField.numCustomPurposes.getName(),
                                TcfField.publisherCustomConsents.getName(),
                                TcfField.publisherCustomLegitimateInterests.getName()
                        })
                ),
                Pairs.of(Label.VENDORS_ALLOWED,
                        CollectionUtils.listOf(
                                TcfField.vendorsAllowed.getName()
                        )
                ),
                Pairs.of(Label.VENDORS_DISCLOSED,
                        CollectionUtils.listOf(
                                TcfField.vendorsDisclosed.getName()
                        )
                )
        );

        // Until this line runs the field is null, so the data is ready only once the constructor
        // finishes.
        this.data = new ConsentValue.MapValue(data);
    }

    /**
     * Returns the assembled segment map.
     */
    public ConsentValue getData() {
        return this.data;
    }
}
