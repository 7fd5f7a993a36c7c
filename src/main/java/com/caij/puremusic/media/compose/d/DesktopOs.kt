/*
 * Identifies macOS through PlatformType's code 3.
 */
package com.caij.puremusic.media.compose.d

import com.caij.puremusic.media.util.PlatformType

object DesktopOs {
    /**
     * True on macOS.
     */
    fun isMac() = PlatformType.current() == 3
}
