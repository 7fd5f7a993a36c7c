package com.caij.puremusic.media.compose.feature.root

import com.caij.puremusic.model.q

/**
 * Where found songs go.
 */
interface aS {
    fun addSongs(songs: List<q>)
}
