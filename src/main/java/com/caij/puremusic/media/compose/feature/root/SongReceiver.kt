package com.caij.puremusic.media.compose.feature.root

import com.caij.puremusic.model.Song

/**
 * Where found songs go.
 */
interface SongReceiver {
    /**
     * Receives a whole batch at once, which may be empty.
     */
    fun addSongs(songs: List<Song>)
}
