/*
 * Loads an album's cover by running the song cover fetcher on the album's song. It therefore gives
 * null when that song has no embedded artwork.
 */
package com.caij.puremusic.e

import coil3.ImageLoader
import coil3.fetch.Fetcher
import coil3.request.Options
import com.caij.puremusic.model.AlbumCover

/**
 * Fetches an album cover: its song's artwork.
 */
class AlbumCoverFetcher(private val album: AlbumCover) : Fetcher {
    override suspend fun fetch() = SongCoverFetcher(album.song).fetch()

    class Factory : Fetcher.Factory<AlbumCover> {
        override fun create(data: AlbumCover, options: Options, imageLoader: ImageLoader) = AlbumCoverFetcher(data)
    }
}
