package com.caij.puremusic.util

import com.caij.puremusic.media.k.AppSettings

object q {
    /**
     * Provides the stored base URL.
     */
    fun a(): () -> String? = { AppSettings.store().getStringOrNull("baseUrl") }
}
