/*
 * Keeps one process-wide holder that lazily builds and caches the SDK components and a CardItem
 * store. Callers must run init first to record options and context; getCmp then creates the
 * components on demand from them. If init later brings different options, the components are torn
 * down so the next getCmp rebuilds them. close tears the components down and drops the whole
 * holder.
 */
package app.consent9

import android.content.Context
import app.async.AsyncLauncher
import app.factory.ModelFactory
import app.network2.CardItem
import com.usercentrics.sdk.UsercentricsOptions

class ManagerHolder {

    companion object {
        private var instance: ManagerHolder? = null
        /**
         * This lives in the companion, so the factory made on first use outlives close and is
         * reused by every later holder.
         */
        private var factory: ComponentFactory? = null
        fun getInstance(): ManagerHolder? = instance

        fun getOrCreateInstance(): ManagerHolder = getInstance().let {
            it ?: ManagerHolder().also { holder -> instance = holder }
        }

        fun getCmp(): SdkComponents =
            getOrCreateInstance().getOrCreateCmp()

        fun getStore(timerRTO: Long, asyncLauncher: AsyncLauncher): CardItem =
            getOrCreateInstance().getOrCreateStore(timerRTO, asyncLauncher)

        fun init(options: UsercentricsOptions, context: Context?) =
            getOrCreateInstance().setup(options, context)

        /**
         * Store, options and context go with the dropped holder, so getCmp fails until init runs
         * again.
         */
        fun close(updateTCF: Boolean) {
            getInstance()?.closeCmp(updateTCF)
            instance = null
        }
    }

    private var context: Context? = null
    private var options: UsercentricsOptions? = null
    private var cmp: SdkComponents? = null
    private var store: CardItem? = null
    /**
     * Setup must have stored options first; options!! throws a NullPointerException if getCmp runs
     * before init.
     */
    private fun createCmp() =
        (factory ?: DefaultManagerFactory().also {
            factory = it
        }).create(options!!, context)

    private fun peekCmp() = cmp
    private fun closeCmp(updateTCF: Boolean) {
        // A failing tearDown is swallowed, so cmp is still cleared below and close still drops the
        // holder.
        runCatching {
            peekCmp()?.tearDown(updateTCF)
        }
        cmp = null
    }

    private fun getOrCreateCmp() = cmp ?: createCmp().also { cmp = it }
    /**
     * Only the first call's timerRTO and asyncLauncher are used; later calls get the cached store
     * whatever they pass.
     */
    private fun getOrCreateStore(timerRTO: Long, asyncLauncher: AsyncLauncher) =
        store ?: ModelFactory().create(timerRTO, asyncLauncher).also { store = it }

    /**
     * The context is always replaced, but the components are rebuilt only when the options change.
     * For example, init(A) then init(A) keeps them, while a later init(B) tears them down with
     * updateTCF false. A new context alone does not reach components that already exist.
     */
    private fun setup(options: UsercentricsOptions, context: Context?) {
        this.context = context
        if (updateOptions(options)) {
            closeCmp(updateTCF = false)
        }
    }

    // Returns true only when previously set options were replaced by different ones.
    fun updateOptions(options: UsercentricsOptions): Boolean {
        if (this.options == options) {
            return false
        }
        // The comparison uses equals. The first options ever set return false, because no
        // components can have been built from earlier options.
        val isUpdated = this.options != null
        this.options = options
        return isUpdated
    }
}
