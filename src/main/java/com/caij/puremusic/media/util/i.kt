package com.caij.puremusic.media.util

import okio.Path.Companion.toOkioPath

object i {
    /**
     * The image cache directory.
     */
    fun a() = ad.b().resolve("image_cache").toOkioPath()
}
