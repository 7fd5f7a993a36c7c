package com.caij.puremusic.media.h

/**
 * The download helper.
 */
interface g {
    fun a()

    companion object {
        var helper: g? = null

        fun a(x: g) {
            helper = x
        }
    }
}
