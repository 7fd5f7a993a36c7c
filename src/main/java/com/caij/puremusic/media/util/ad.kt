package com.caij.puremusic.media.util

import java.io.File
import okhttp3.OkHttpClient

object ad {
    private val client = OkHttpClient()

    /**
     * The data directory.
     */
    fun b() = File(System.getProperty("user.home"), ".local/share/com.caij.puremusic")

    fun d() = client
}
