/*
 * Creates one T lazily from the first argument passed to getInstance, using double-checked
 * locking; later arguments are ignored.
 */
package com.sellerex.id.scid_plugin

open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    @Volatile
    private var instance: T? = null
    private var creator: ((A) -> T)? = creator

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator!!(arg)
            .also {
                instance = it
                creator = null
            }
    }
}
