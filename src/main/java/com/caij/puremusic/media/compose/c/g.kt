package com.caij.puremusic.media.compose.c

/**
 * The content zoom.
 */
class g(val scale: Float) {
    fun a() = scale
}
