package com.caij.puremusic.media.compose.d

import com.caij.puremusic.media.util.aN

object J {
    /**
     * True on macOS.
     */
    fun b() = aN.b() == 3
}
