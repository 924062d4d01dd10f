/*
 * Routes payload maps from publishers to listeners by topic, holding each listener weakly so it
 * can be garbage-collected. subscribe files a wrapper by topic and by listener, publish calls live
 * wrappers and prunes dead ones, and unsubscribe deactivates one; each registry method locks this
 * object.
 */
package app.device2

import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.WeakHashMap

object ListenerRegistry {

  class ListenerRef(listener: Listener) : WeakReference<Listener>(listener) {

    private var active = true

    @Synchronized
    fun deactivate() {
      this.active = false
      clear()
    }

    @Synchronized
    fun isActive(): Boolean = active && get() != null
  }

  abstract class Listener {
    abstract fun onEvent(payload: Map<String, Any?>)
  }

  private val listenersByTopic = HashMap<String, LinkedList<ListenerRef>>()
  private val listenersByOwner = WeakHashMap<Listener, ListenerRef>()

  /** Usage:
   * val listener = object: ListenerRegistry.Listener() {
   * override fun onEvent(payload: Map<String, Any?>) {
   * //...
   * }
   * }
   * ListenerRegistry.subscribe("foo.topic", listener)
   */
  @Synchronized
  fun subscribe(topic: String, listener: Listener) {
    val listenerRef = ListenerRef(listener)
    // A listener keeps one live ref: subscribing it again, even to another topic, deactivates the
    // earlier ref.
    listenersByOwner.put(listener, listenerRef)?.let(ListenerRef::deactivate)
    listenersByTopic
        .getOrPut(topic, { LinkedList<ListenerRef>() })
        .add(listenerRef)
  }

  /** Usage:
   * ListenerRegistry.publish("foo.topic", mapOf("foo" to 1))
   */
  @Synchronized
  fun publish(topic: String, payload: Map<String, Any?>): Boolean {
    listenersByTopic[topic]?.takeUnless(LinkedList<ListenerRef>::isEmpty)?.also { list ->
      LinkedList(list).listIterator().also { iter ->
        while (iter.hasNext()) {
          val ref = iter.next()
          if (!ref.isActive()) {
            synchronized(ListenerRegistry) {
              list.remove(ref)
            }
            continue
          }
          // Each listener gets its own shallow copy, so one listener's changes to the map don't
          // reach the next.
          val copy = HashMap<String, Any?>(payload)
          ref.get()?.onEvent(copy)
        }
      }
      // True if any ref survived pruning; a missing or empty topic returns false below.
      return list.isNotEmpty()
    }
    return false
  }

  @Synchronized
  fun unsubscribe(listener: Listener): Boolean {
    return listenersByOwner.remove(listener)?.let {
      it.deactivate()
      true
    } == true
  }
}
