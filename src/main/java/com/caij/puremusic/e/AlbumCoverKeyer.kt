package com.caij.puremusic.e

import coil3.key.Keyer
import coil3.request.Options
import com.caij.puremusic.model.AlbumCover

/**
 * Keys album covers by their song's file path, which is the same key SongCoverKeyer gives that
 * song.
 */
class AlbumCoverKeyer : Keyer<AlbumCover> {
    override fun key(data: AlbumCover, options: Options) = data.song.entity.path
}
