package com.caij.puremusic.media.compose.d

/**
 * The media service.
 */
class z {
    companion object {
        private val instance = z()

        fun c() = instance
    }
}
