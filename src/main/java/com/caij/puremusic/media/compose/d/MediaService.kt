/*
 * A single shared MediaService instance, created when the companion loads.
 */
package com.caij.puremusic.media.compose.d

/**
 * The media service.
 */
class MediaService {
    companion object {
        private val instance = MediaService()

        fun get() = instance
    }
}
