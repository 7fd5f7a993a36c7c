/*
 * Declares the app-created hook and a single global helper, which stays null until set is called.
 */
package com.caij.puremusic.media.h

/**
 * The download helper.
 */
interface DownloadHelper {
    fun onAppCreate()

    companion object {
        var helper: DownloadHelper? = null

        fun set(x: DownloadHelper) {
            helper = x
        }
    }
}
