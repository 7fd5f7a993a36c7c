package com.caij.puremusic.media.b

import com.caij.puremusic.f.SongDownloadHelper

/**
 * Pause and resume only flip isPaused on the helper.
 */
object DownloadQueue {
    /**
     * Pauses the helper's queue.
     */
    fun pause(helper: SongDownloadHelper) {
        helper.isPaused = true
    }

    /**
     * Resumes the helper's queue.
     */
    fun resume(helper: SongDownloadHelper) {
        helper.isPaused = false
    }
}
