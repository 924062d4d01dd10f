// Stands in for the consent SDK's result of handing consents to the mediated ad SDKs (public model of com.usercentrics.sdk).
package com.usercentrics.sdk.mediation.data

data class MediationResultPayload(val applied: List<ConsentApplied>)
