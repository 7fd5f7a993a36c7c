/*
 * Holds one process-wide directory, null until a stores one.
 */
package com.caij.puremusic.util

import java.io.File

object ac {
    var dir: File? = null

    fun a(dir: File) {
        this.dir = dir
    }
}
