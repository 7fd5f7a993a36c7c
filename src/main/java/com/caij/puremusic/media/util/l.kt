package com.caij.puremusic.media.util

import com.caij.puremusic.media.compose.d.z

object l {
    var service: z? = null

    fun a(service: z) {
        this.service = service
    }
}
