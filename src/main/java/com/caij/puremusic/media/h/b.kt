/*
 * Holds one MediaService reference, which is null until a stores it.
 */
package com.caij.puremusic.media.h

import com.caij.puremusic.media.compose.d.MediaService

object b {
    var service: MediaService? = null

    fun a(service: MediaService) {
        this.service = service
    }
}
