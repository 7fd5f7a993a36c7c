package com.caij.puremusic.media.util

import com.caij.puremusic.media.compose.d.MediaService
import com.caij.puremusic.model.Song

/**
 * Online lyrics belong to the paid service, which is not in this program: only local lyrics are
 * looked up.
 */
class LyricUtilV2(private val service: MediaService, private val source: Source, private val canUseVip: () -> Boolean) {
    interface Source {
        suspend fun getEmbeddedSyncedLyrics(data: String): Any?

        suspend fun getLyricLocalType(song: Song): Any?
    }

    /**
     * Whatever the local source returns, null included, is passed on unchanged.
     */
    suspend fun getLyrics(song: Song): Any? = source.getLyricLocalType(song)

    companion object {
        // Null until set, so get returns null before that.
        private var instance: LyricUtilV2? = null

        fun get() = instance

        fun set(x: LyricUtilV2) {
            instance = x
        }
    }
}
