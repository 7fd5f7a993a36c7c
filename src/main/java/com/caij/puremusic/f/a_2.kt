package com.caij.puremusic.f

import com.caij.puremusic.media.compose.feature.vip.b
import com.caij.puremusic.media.h.g
import com.caij.puremusic.media.i.e
import kotlinx.coroutines.CoroutineScope

/**
 * The download helper. The drives that download are not in this program, so nothing is ever
 * pending.
 */
class a_2(val client: b, val downloader: k, val factory: e, val scope: CoroutineScope) : g {
    var isStarted = false
    var isPaused = false

    fun f(): List<Any> = emptyList()

    override fun a() {
        isStarted = true
    }
}
