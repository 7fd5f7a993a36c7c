/*
 * Gives the user agent string, the Accept header for image requests, the paid flag and the stored
 * token. The token is given only to a paid user; on Windows 10, for example, the agent reads
 * "MusicPlayer-Desktop/1.0 (Windows 10)".
 */
package com.caij.puremusic.util

import com.caij.puremusic.media.compose.feature.vip.b
import com.caij.puremusic.media.k.AppSettings

object F {
    fun b() = "MusicPlayer-Desktop/1.0 (${System.getProperty("os.name")})"

    fun a() = mapOf("Accept" to "image/*")

    fun b(client: b) = client.isVip

    /**
     * The stored token, only for a paid user.
     */
    fun a(vip: b): String? = if (vip.isVip) AppSettings.store().getStringOrNull("token") else null
}
