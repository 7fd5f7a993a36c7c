package com.caij.puremusic.media.util

import com.caij.puremusic.media.compose.feature.root.SongReceiver
import com.caij.puremusic.model.Song
import com.caij.puremusic.util.SongTagReader
import java.io.File
import javax.swing.JFileChooser

/**
 * Reads the audio files of a local folder.
 */
class LocalSongReader {
    /**
     * Blocks the caller until the modal dialog closes.
     */
    fun chooseFolder(target: SongReceiver) {
        val chooser = JFileChooser()
        chooser.fileSelectionMode = JFileChooser.DIRECTORIES_ONLY
        // Cancel or close returns without reading anything. A null parent centres the dialog on
        // the screen.
        if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            read(chooser.selectedFile, target)
        }
    }

    /**
     * Walks the folder and below; files that can't be read as audio are skipped.
     */
    fun read(dir: File, target: SongReceiver) {
        // Walks top-down through every subfolder. Extensions match case-insensitively, so A.MP3
        // counts.
        val songs = dir.walk()
            .filter { it.isFile && it.extension.lowercase() in AUDIO_EXTENSIONS }
            .mapNotNull { SongTagReader.read(it.path) }
            .map(::Song)
            .toList()
        // Called even when nothing is found, with an empty list.
        target.addSongs(songs)
    }

    private companion object {
        val AUDIO_EXTENSIONS = setOf("mp3", "flac", "m4a", "ogg", "wav")
    }
}
