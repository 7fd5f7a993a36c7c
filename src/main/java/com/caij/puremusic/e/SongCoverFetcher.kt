/*
 * Reads the first artwork embedded in a song's tag with jaudiotagger and serves it to coil from
 * memory.
 */
package com.caij.puremusic.e

import coil3.ImageLoader
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import com.caij.puremusic.model.Song
import java.io.File
import okio.Buffer
import okio.FileSystem
import org.jaudiotagger.audio.AudioFileIO

/**
 * Fetches the artwork embedded in a song's file; null when it has none.
 */
class SongCoverFetcher(private val song: Song) : Fetcher {
    override suspend fun fetch(): FetchResult? {
        // A file with no tag or no artwork gives null; a file that jaudiotagger cannot read
        // throws.
        val artwork = AudioFileIO.read(File(song.entity.path)).tag?.firstArtwork ?: return null
        // The artwork bytes are written into an in-memory buffer, and the tag's MIME type is
        // passed on as it is.
        return SourceFetchResult(ImageSource(Buffer().write(artwork.binaryData), FileSystem.SYSTEM), artwork.mimeType, DataSource.DISK)
    }

    class Factory : Fetcher.Factory<Song> {
        override fun create(data: Song, options: Options, imageLoader: ImageLoader) = SongCoverFetcher(data)
    }
}
