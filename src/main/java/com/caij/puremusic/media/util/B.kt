/*
 * Stores a folder and a flag, which a sets together.
 */
package com.caij.puremusic.media.util

import java.io.File

object B {
    var dir: File? = null
    var chinese = false

    fun a(dir: File, chinese: Boolean) {
        this.dir = dir
        this.chinese = chinese
    }
}
