/*
 * A single shared instance holds a boolean flag, which a sets.
 */
package com.caij.puremusic.util

class I {
    var flag = false

    fun a(flag: Boolean) {
        this.flag = flag
    }

    companion object {
        private val instance = I()

        fun c() = instance
    }
}
