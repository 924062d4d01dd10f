package app.async

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The scope a launched task runs in: the launcher's single-task dispatcher.
 */
class ScopeHolder(dispatcher: CoroutineDispatcher) : CoroutineScope {
    override val coroutineContext: CoroutineContext = dispatcher
}
