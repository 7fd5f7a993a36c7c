package com.caij.puremusic.media.util

import com.caij.puremusic.model.SongEntity
import java.io.File

object LocalLyrics {
    /**
     * The text of the .lrc file beside the song, in the charset that the detector of
     * CharsetDetectors finds (UTF-8 when none); null when there is no such file.
     */
    fun read(entity: SongEntity): String? {
        val song = File(entity.path)
        // Same folder and base name: /m/a.mp3 gives /m/a.lrc. A path with no parent gives a
        // relative file.
        val file = File(song.parentFile, song.nameWithoutExtension + ".lrc")
        // A directory with that name counts as no file.
        if (!file.isFile) {
            return null
        }
        val bytes = file.readBytes()
        val detector = CharsetDetectors.factory()?.create()
        // The whole file goes to the detector in one call. If it finds no charset, UTF-8 is used.
        detector?.handleData(bytes, 0, bytes.size)
        return String(bytes, detector?.getDetectedCharset() ?: Charsets.UTF_8)
    }
}
