package com.caij.puremusic.util

import com.caij.puremusic.media.util.ad

object DataDir {
    /**
     * Creates the data directory.
     */
    fun create() {
        ad.b().mkdirs()
    }
}
