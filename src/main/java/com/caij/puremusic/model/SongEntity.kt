package com.caij.puremusic.model

import com.caij.puremusic.media.util.LrcParser
import com.caij.puremusic.media.util.SyncedLyrics

class SongEntity(val title: String, val artist: String, val path: String, val lyricsText: String?) {
    /**
     * The embedded lyrics when they are timed, else null.
     */
    fun syncedLyrics(): SyncedLyrics? {
        // Null or untimed text gives null rather than empty lyrics.
        val parser = LrcParser(lyricsText)
        return if (parser.hasLines()) SyncedLyrics(parser.lines) else null
    }
}
