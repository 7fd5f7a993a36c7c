package com.caij.puremusic.f

/**
 * The song file downloader.
 */
class k(val config: b) {
    var helper: a_2? = null

    fun a(helper: a_2) {
        this.helper = helper
    }
}
