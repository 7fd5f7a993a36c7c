package com.caij.puremusic.media.d

interface b {
    fun onEvent(key: String, value: Any?)
}
