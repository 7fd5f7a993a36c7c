package com.caij.puremusic.media.d

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The event bus: a value posted under a key reaches every listener of that key.
 */
object EventBus {
    private val listeners = ConcurrentHashMap<String, MutableList<EventListener>>()

    fun post(key: String, value: Any?) {
        // Listeners run on the posting thread, in registration order. A key with no listeners
        // drops the value.
        listeners[key]?.forEach { it.onEvent(key, value) }
    }

    fun register(key: String, listener: EventListener) {
        // Copy-on-write lets a listener register while a post iterates. Registering the same
        // listener twice delivers every event twice.
        listeners.getOrPut(key) { CopyOnWriteArrayList() }.add(listener)
    }
}
