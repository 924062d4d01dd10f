/*
 * Keeps one RequestEngine per key and returns its dispatcher; getOrCreate either reloads an
 * existing engine or builds and registers a new one. Each method is synchronized on the object.
 */
package app.instances

import android.content.Context
import app.client.ClientFactory
import app.session2.RequestEngine
import app.util2.CollectionUtils
import request.ConfigItem
import request.RequestBuilder

object InstanceRegistry {
    /**
     * 保存第一个注册的实例。
     */
    var firstHolder: RequestEngine? = null
        private set
    private val holders: HashMap<String, RequestEngine> = HashMap()

    @Synchronized
    fun find(instanceKey: String): ClientFactory? {
        return holders[instanceKey]?.getDispatcher()
    }

    @Synchronized
    fun getOrCreate(context: Context, instanceKey: String, global: RequestBuilder, vararg configs: ConfigItem): ClientFactory {
        var h = holders[instanceKey]
        if (h != null) {
            val list: MutableList<ConfigItem> = CollectionUtils.listOf(*configs).toMutableList()
            // On reload the global builder goes last in the list, while a new engine takes it as
            // its own argument.
            list.add(global)
            h.reload(list)
        } else {
            h = RequestEngine(context, instanceKey, global, CollectionUtils.listOf(*configs))
            register(h)
        }

        return h.getDispatcher()
    }

    @Synchronized
    fun register(factory: RequestEngine): Boolean {
        // Keyed by getAppKey(), so an engine with the same key replaces the old one and returns
        // true, yet firstHolder keeps the first engine ever registered.
        val replaced = holders.put(factory.getAppKey(), factory) != null
        if (firstHolder == null) firstHolder = factory
        return replaced
    }
}
