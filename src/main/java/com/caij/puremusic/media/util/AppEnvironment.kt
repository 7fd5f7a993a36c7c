/*
 * Gives the one shared OkHttp client for the process and the data folder under the user's home
 * directory.
 */
package com.caij.puremusic.media.util

import java.io.File
import okhttp3.OkHttpClient

object AppEnvironment {
    private val client = OkHttpClient()

    /**
     * The data directory.
     */
    fun dataDir() = File(System.getProperty("user.home"), ".local/share/com.caij.puremusic")

    fun httpClient() = client
}
