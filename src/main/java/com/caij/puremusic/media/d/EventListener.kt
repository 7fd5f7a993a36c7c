/*
 * Receives each value posted under a key, along with that key.
 */
package com.caij.puremusic.media.d

interface EventListener {
    fun onEvent(key: String, value: Any?)
}
