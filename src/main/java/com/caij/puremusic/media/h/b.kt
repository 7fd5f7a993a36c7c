package com.caij.puremusic.media.h

import com.caij.puremusic.media.compose.d.z

object b {
    var service: z? = null

    fun a(service: z) {
        this.service = service
    }
}
