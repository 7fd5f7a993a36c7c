/*
 * Creates the data directory and any missing parents; an existing directory is left as it is.
 */
package com.caij.puremusic.util

import com.caij.puremusic.media.util.AppEnvironment

object DataDir {
    /**
     * Creates the data directory.
     */
    fun create() {
        AppEnvironment.dataDir().mkdirs()
    }
}
