/*
 * Declares two operations: turning settings into a mediation result payload, and reporting a list
 * of service consents.
 */
package app.mediation;

import app.text.Settings2;

import com.usercentrics.sdk.mediation.data.MediationResultPayload;
import com.usercentrics.sdk.v2.settings.data.UsercentricsService;

import java.util.List;

public interface MediationBridge {
    MediationResultPayload toPayload(Settings2 settings);

    void reportResults(List<UsercentricsService> consents);
}
