package com.caij.puremusic.media.b

import com.caij.puremusic.f.a_2

object d {
    /**
     * Pauses the helper's queue.
     */
    fun a(helper: a_2) {
        helper.isPaused = true
    }

    /**
     * Resumes the helper's queue.
     */
    fun b(helper: a_2) {
        helper.isPaused = false
    }
}
