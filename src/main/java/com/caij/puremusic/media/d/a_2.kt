package com.caij.puremusic.media.d

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The event bus: a value posted under a key reaches every listener of that key.
 */
object a_2 {
    private val listeners = ConcurrentHashMap<String, MutableList<b>>()

    fun a(key: String, value: Any?) {
        listeners[key]?.forEach { it.onEvent(key, value) }
    }

    fun a(key: String, listener: b) {
        listeners.getOrPut(key) { CopyOnWriteArrayList() }.add(listener)
    }
}
