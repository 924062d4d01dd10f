/*
 * Defines the abstract contract a consent SDK bridge fulfils: reading settings and ready state,
 * filtering service consents by category, entity or ServiceFilter, loading settings and clearing
 * the user session. Results come back in three ways: as direct returns, through callback pairs
 * that separate success from a WrappedException failure, and through a Continuation in
 * loadSettings.
 */
package app.consent4;

import com.usercentrics.ccpa.CCPAData;
import com.usercentrics.sdk.UserDecision;
import com.usercentrics.sdk.UsercentricsReadyStatus;
import com.usercentrics.sdk.UsercentricsServiceConsent;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;

import java.util.List;

import app.session.Binding;
import app.consent14.ConsentLayer;
import app.error.WrappedException;
import kotlin.coroutines.Continuation;
import app.groups.ListGroup;
import app.model.PlatformType;
import app.model.ServiceFilter;
import kotlin.jvm.functions.Function0;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class SdkBridge {
    public abstract String getABTestingVariant();

    public abstract ConsentGroup getAdditionalConsentModeData();

    public abstract String getControllerId();

    public abstract void getTCFData(Function1<? super TCFData, Unit> callback);

    public abstract CCPAData getCCPAData();

    public abstract void setABTestingVariant(String variant);

    public abstract boolean shouldCollectConsent();

    /**
     * Reports the outcome through a Function0 on success or a WrappedException on failure instead
     * of returning it, so callers continue their work inside the callbacks.
     */
    public abstract void fetchWithCallback(String language, Function0<Unit> onSuccess, Function1<? super WrappedException, Unit> onFailure);

    public abstract List<UsercentricsServiceConsent> filterServicesBy(List<UserDecision> services, ServiceFilter filter);

    public abstract List<UsercentricsServiceConsent> getActiveServices(ServiceFilter filter);

    public abstract List<UsercentricsServiceConsent> getAllServices();

    public abstract List<UsercentricsServiceConsent> getCategoryServices(ConsentLayer category, ServiceFilter filter);

    public abstract List<UsercentricsServiceConsent> getConsentedServices(boolean includeActive, ServiceFilter filter);

    public abstract List<UsercentricsServiceConsent> getEntityServices(ConsentLayer entity, ServiceFilter filter);

    public abstract List<UsercentricsServiceConsent> getInactiveServices(ServiceFilter filter);

    public abstract UsercentricsReadyStatus getReadyStatus();

    public abstract List<UsercentricsServiceConsent> getServicesForCategory(ListGroup category, ConsentLayer entity, List<UserDecision> services, ServiceFilter filter);

    /**
     * Follows the Kotlin continuation convention: the Object returned is either the Result<Unit>
     * or a suspension marker, and in the second case the answer arrives later through
     * continuation2.
     */
    public abstract Object loadSettings(boolean applyDirty, Continuation<? super Result<Unit>> continuation2);

    public abstract void clearUserSession(Function1<? super UsercentricsReadyStatus, Unit> onSuccess, Function1<? super WrappedException, Unit> onFailure);

    /**
     * Only a failure callback is taken, so through this call a caller learns only of failures.
     */
    public abstract void sendRequest(String endpoint, PlatformType platform, Function1<? super Binding, Unit> onFailure);

    public abstract void updateSettings(BridgeRequest request);
}
