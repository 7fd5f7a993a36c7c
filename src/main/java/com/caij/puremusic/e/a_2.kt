package com.caij.puremusic.e

import coil3.ImageLoader
import coil3.fetch.Fetcher
import coil3.request.Options
import com.caij.puremusic.model.AlbumCover

/**
 * Fetches an album cover: its song's artwork.
 */
class a_2(private val album: AlbumCover) : Fetcher {
    override suspend fun fetch() = d(album.song).fetch()

    class a_3 : Fetcher.Factory<AlbumCover> {
        override fun create(data: AlbumCover, options: Options, imageLoader: ImageLoader) = a_2(data)
    }
}
