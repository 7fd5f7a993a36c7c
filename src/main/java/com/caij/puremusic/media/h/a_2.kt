package com.caij.puremusic.media.h

import com.caij.puremusic.media.compose.d.z

object a_2 {
    var service: z? = null

    fun a(service: z) {
        this.service = service
    }
}
