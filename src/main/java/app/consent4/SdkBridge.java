package app.consent4;

import com.usercentrics.sdk.UsercentricsReadyStatus;

import java.util.List;

import app.consent14.ConsentLayer;
import app.coroutines.Continuation2;
import app.groups.ListGroup;
import app.model.PlatformType;
import app.model.ServiceFilter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Abstract bridge to the consent SDK. Concrete instances come from an SdkBridgeFactory, which is
 * reached through BridgeHolder.
 */
public abstract class SdkBridge {
    /**
     * onSuccess takes no argument, while onFailure receives one.
     */
    public abstract void fetchWithCallback(String endpoint, Function0 onSuccess, Function1 onFailure);

    public abstract List filterServicesBy(List services, ServiceFilter filter);

    public abstract List getActiveServices(ServiceFilter filter);

    public abstract List getAllServices();

    public abstract List getCategoryServices(ConsentLayer category, ServiceFilter filter);

    public abstract List getConsentedServices(boolean includeActive, ServiceFilter filter);

    public abstract List getEntityServices(ConsentLayer entity, ServiceFilter filter);

    public abstract List getInactiveServices(ServiceFilter filter);

    public abstract UsercentricsReadyStatus getReadyStatus();

    /**
     * Filters the services list passed in rather than all services, scoped to both the category
     * and the entity.
     */
    public abstract List getServicesForCategory(ListGroup category, ConsentLayer entity, List services, ServiceFilter filter);

    public abstract Object loadSettings(boolean applyDirty, Continuation2 continuation2);

    public abstract void registerListeners(Function1 onServicesChanged, Function1 onLayerChanged);

    public abstract void sendRequest(String endpoint, PlatformType platform, Function1 onFailure);

    public abstract void updateSettings(BridgeRequest request);
}
