package com.caij.puremusic.media.compose.feature.root

import com.arkivanov.decompose.ComponentContext
import com.caij.puremusic.model.Song
import com.caij.puremusic.util.SongTagReader
import java.io.File
import java.net.URI

open class DefaultRootComponent(val library: SongLibrary, context: ComponentContext) : ComponentContext by context, SongReceiver {
    /**
     * Songs whose path is in the library already are skipped.
     */
    override fun addSongs(songs: List<Song>) {
        // The set starts with the paths already in the library. add returns false for a path
        // already seen, so duplicates within songs are also dropped, keeping the first.
        val paths = library.songs.mapTo(HashSet()) { it.entity.path }
        library.songs.addAll(songs.filter { paths.add(it.entity.path) })
    }

    /**
     * A file: URI of an audio file is added to the library; any other URI is ignored.
     */
    fun openUri(uri: URI) {
        if (uri.scheme == "file") {
            // A null from the reader means the file isn't audio, and nothing is added. File(uri)
            // throws on a file URI that isn't absolute and hierarchical.
            SongTagReader.read(File(uri).path)?.let { addSongs(listOf(Song(it))) }
        }
    }
}
