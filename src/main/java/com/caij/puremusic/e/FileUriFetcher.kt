/*
 * Serves file: URIs to coil straight from disk, turning each URI into a java.io.File. URIs with
 * any other scheme are left to other fetchers.
 */
package com.caij.puremusic.e

import coil3.ImageLoader
import coil3.Uri
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import java.io.File
import java.net.URI
import okio.FileSystem
import okio.Path.Companion.toOkioPath

/**
 * Reads a file: URI, Windows drive paths included.
 */
class FileUriFetcher(private val file: File) : Fetcher {
    /**
     * No MIME type is given, so the format must be found from the file's bytes.
     */
    override suspend fun fetch() = SourceFetchResult(ImageSource(file.toOkioPath(), FileSystem.SYSTEM), null, DataSource.DISK)

    class Factory : Fetcher.Factory<Uri> {
        // File(URI) needs an absolute, hierarchical file URI and throws IllegalArgumentException
        // on any other; a non-file scheme gives null.
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader) =
            if (data.scheme == "file") FileUriFetcher(File(URI(data.toString()))) else null
    }
}
