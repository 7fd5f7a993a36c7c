/*
 * Gives the image cache folder, inside the data directory, as an okio path.
 */
package com.caij.puremusic.media.util

import okio.Path.Companion.toOkioPath

object ImageCache {
    /**
     * The image cache directory.
     */
    fun dir() = AppEnvironment.dataDir().resolve("image_cache").toOkioPath()
}
