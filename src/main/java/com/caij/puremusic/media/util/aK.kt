package com.caij.puremusic.media.util

import com.caij.puremusic.media.k.a_2

object aK {
    fun e(): () -> String? = { a_2.a().getStringOrNull("token") }

    fun d(): () -> String? = { a_2.a().getStringOrNull("uid") }
}
