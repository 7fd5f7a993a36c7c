package com.caij.puremusic.util

import com.caij.puremusic.media.util.ad

object N {
    /**
     * Creates the data directory.
     */
    fun a() {
        ad.b().mkdirs()
    }
}
