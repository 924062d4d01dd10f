// Stands in for the consent SDK's public mediation model: the consents applied in one mediation run.
package com.usercentrics.sdk.mediation.data

data class MediationResultPayload(val applied: List<ConsentApplied>)
