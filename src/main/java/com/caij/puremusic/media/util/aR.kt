package com.caij.puremusic.media.util

import com.caij.lib.metadata.CharsetDetectorFactory

object aR {
    private var factory: CharsetDetectorFactory? = null

    fun a(factory: CharsetDetectorFactory) {
        this.factory = factory
    }

    fun b() = factory
}
