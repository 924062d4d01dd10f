/*
 * When invoked, subscribes to repository settings and hands each emitted value, cast to String, to
 * storage.track.
 */
package app.consent.sync

import app.consent11.ConsentRepository
import app.session3.ConsentStorage

class ConsentLoader(

    private val storage: ConsentStorage,

    private val repository: ConsentRepository,

    ) : () -> Unit {

    override fun invoke() = load()

    fun load() {

        repository.settings.subscribe { storage.track(it as String) }

    }

}
