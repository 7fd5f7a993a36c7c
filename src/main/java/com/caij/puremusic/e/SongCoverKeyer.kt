package com.caij.puremusic.e

import coil3.key.Keyer
import coil3.request.Options
import com.caij.puremusic.model.Song

/**
 * Keys song covers by the song file's path.
 */
class SongCoverKeyer : Keyer<Song> {
    override fun key(data: Song, options: Options) = data.entity.path
}
