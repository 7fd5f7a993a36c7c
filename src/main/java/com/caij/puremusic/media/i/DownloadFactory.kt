package com.caij.puremusic.media.i

/**
 * The download factory.
 */
object DownloadFactory {
    /**
     * Returns the object itself.
     */
    fun get() = this
}
