/*
 * Holds the charset detector factory; factory() gives null until setFactory is called.
 */
package com.caij.puremusic.media.util

import com.caij.lib.metadata.CharsetDetectorFactory

object CharsetDetectors {
    private var factory: CharsetDetectorFactory? = null

    fun setFactory(factory: CharsetDetectorFactory) {
        this.factory = factory
    }

    fun factory() = factory
}
