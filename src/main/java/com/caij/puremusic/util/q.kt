package com.caij.puremusic.util

import com.caij.puremusic.media.k.a_2

object q {
    /**
     * Provides the stored base URL.
     */
    fun a(): () -> String? = { a_2.a().getStringOrNull("baseUrl") }
}
