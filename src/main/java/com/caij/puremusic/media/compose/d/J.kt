package com.caij.puremusic.media.compose.d

import com.caij.puremusic.media.util.PlatformType

object J {
    /**
     * True on macOS.
     */
    fun b() = PlatformType.current() == 3
}
