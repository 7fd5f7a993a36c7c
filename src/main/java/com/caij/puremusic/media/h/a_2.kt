/*
 * Holds one MediaService reference, set through a; it is null before that.
 */
package com.caij.puremusic.media.h

import com.caij.puremusic.media.compose.d.MediaService

object a_2 {
    var service: MediaService? = null

    fun a(service: MediaService) {
        this.service = service
    }
}
