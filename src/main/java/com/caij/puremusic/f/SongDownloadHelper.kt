package com.caij.puremusic.f

import com.caij.puremusic.media.compose.feature.vip.b
import com.caij.puremusic.media.h.DownloadHelper
import com.caij.puremusic.media.i.DownloadFactory
import kotlinx.coroutines.CoroutineScope

/**
 * The download helper. The drives that download are not in this program, so nothing is ever
 * pending.
 */
class SongDownloadHelper(val client: b, val downloader: SongFileDownloader, val factory: DownloadFactory, val scope: CoroutineScope) : DownloadHelper {
    var isStarted = false
    var isPaused = false

    fun pendingDownloads(): List<Any> = emptyList()

    /**
     * Only marks the helper started; no download begins here.
     */
    override fun onAppCreate() {
        isStarted = true
    }
}
