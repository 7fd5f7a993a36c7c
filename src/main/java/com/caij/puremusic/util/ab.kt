package com.caij.puremusic.util

import io.github.aakira.napier.Napier

object ab {
    fun a(tag: String, message: String) = Napier.d(message, tag = tag)
}
