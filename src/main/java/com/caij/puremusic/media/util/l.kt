/*
 * Keeps one MediaService reference, which a assigns; it is null before.
 */
package com.caij.puremusic.media.util

import com.caij.puremusic.media.compose.d.MediaService

object l {
    var service: MediaService? = null

    fun a(service: MediaService) {
        this.service = service
    }
}
