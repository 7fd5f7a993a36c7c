package com.caij.puremusic.model

import com.caij.puremusic.media.util.aP
import com.caij.puremusic.media.util.`as`

class SongEntity(val title: String, val artist: String, val path: String, val lyricsText: String?) {
    /**
     * The embedded lyrics when they are timed, else null.
     */
    fun syncedLyrics(): `as`? {
        val parser = aP(lyricsText)
        return if (parser.e()) `as`.b(parser.b()) else null
    }
}
