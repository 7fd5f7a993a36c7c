package com.caij.puremusic.media.i

/**
 * The download factory.
 */
object e {
    fun e() = this
}
