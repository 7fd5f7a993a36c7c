package com.caij.puremusic.util

import com.caij.puremusic.model.SongEntity
import java.io.File
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey

object SongTagReader {
    /**
     * Reads the file's tags; null when the file can't be read as audio. An empty title gives
     * the file name.
     */
    fun read(path: String): SongEntity? {
        val file = File(path)
        val tag = try {
            // Any failure while reading gives null, not only an unsupported format.
            AudioFileIO.read(file).tag
        } catch (e: Exception) {
            return null
        }
        // A file with no tag gets the file name as title, an empty artist and null lyrics. Empty
        // lyrics also become null.
        return SongEntity(
            tag?.getFirst(FieldKey.TITLE).orEmpty().ifEmpty { file.nameWithoutExtension },
            tag?.getFirst(FieldKey.ARTIST).orEmpty(),
            path,
            tag?.getFirst(FieldKey.LYRICS)?.ifEmpty { null },
        )
    }
}
