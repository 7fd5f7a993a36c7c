/*
 * Keeps the library's songs in a snapshot state list that Compose observes.
 */
package com.caij.puremusic.media.compose.feature.root

import androidx.compose.runtime.mutableStateListOf
import com.caij.puremusic.model.Song

/**
 * The song library.
 */
class SongLibrary {
    val songs = mutableStateListOf<Song>()
}
