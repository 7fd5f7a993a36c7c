/*
 * Keeps the download config, plus a helper link that attach sets later.
 */
package com.caij.puremusic.f

/**
 * The song file downloader.
 */
class SongFileDownloader(val config: DownloadConfig) {
    var helper: SongDownloadHelper? = null

    fun attach(helper: SongDownloadHelper) {
        this.helper = helper
    }
}
