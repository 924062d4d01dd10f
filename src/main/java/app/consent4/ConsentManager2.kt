package app.consent4

import android.content.Context
import app.consent9.ManagerHolder
import app.error.WrappedException
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsReadyStatus

/**
 * The SDK singleton behind UsercentricsApi: builds the components for the options, makes the
 * bridge through BridgeHolder's factory, loads its settings on the background launcher and hands
 * the outcome to every whenReady caller, queued until the load ends.
 */
internal object ConsentManager2 {

    private val outcome = PendingValue()

    @Volatile
    private var instance: SdkBridge? = null

    /**
     * A later initialization replaces the bridge; the load of a replaced bridge publishes nothing.
     */
    @Synchronized
    fun initializeOrQueue(options: UsercentricsOptions, context: Context?) {
        ManagerHolder.init(options, context)
        val components = ManagerHolder.getCmp()
        components.initialize()
        val bridge = BridgeHolder.getFactory().create(components, options, context)
        val isFirstInitialization = instance == null
        instance = bridge
        outcome.reset()
        components.dispatcher().launchCollect {
            bridge.loadSettings(isFirstInitialization)
        }.onSuccess<Result<Unit>> {
            if (instance === bridge) outcome.publish(LoadResult.create(bridge, it))
        }.onFailure {
            if (instance === bridge) outcome.publish(LoadResult.Failure(it))
        }
    }

    fun getInstance(): SdkBridge = instance ?: throw IllegalStateException()

    fun whenReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (WrappedException) -> Unit) {
        outcome.subscribe { value ->
            val launcher = ManagerHolder.getCmp().dispatcher()
            when (value) {
                is LoadResult.Success -> launcher.launchAction(NotifySuccess(value.value as ConsentManager, onSuccess))
                is LoadResult.Failure -> launcher.launchAction(ReportError(onFailure, value.error))
            }
        }
    }
}
