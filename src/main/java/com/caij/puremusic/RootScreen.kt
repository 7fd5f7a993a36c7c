/*
 * Draws the library screen: a button that asks drive type 0 to add songs to the root, a clickable
 * song list with covers, and a lyrics column beside it. A click stores the song as selected, and
 * that restarts the effect that loads its lyrics. Only lyrics that come back as SyncedLyrics are
 * shown, as their text lines.
 */
package com.caij.puremusic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.caij.puremusic.drive.Drives
import com.caij.puremusic.media.compose.d.Modifiers
import com.caij.puremusic.media.compose.feature.root.DefaultRootComponent
import com.caij.puremusic.media.util.LyricUtilV2
import com.caij.puremusic.media.util.SyncedLyrics
import com.caij.puremusic.model.Song

object RootScreen {
    /**
     * The root screen: the "Add folder" button, the library's songs, and the lyric lines of the
     * song clicked last.
     */
    @Composable
    fun Content(root: DefaultRootComponent) {
        var selected by remember { mutableStateOf<Song?>(null) }
        var lines by remember { mutableStateOf(emptyList<Pair<Long, String>>()) }
        // The effect is keyed on selected, so each new click cancels the previous load and starts
        // a new one.
        LaunchedEffect(selected) {
            // No selected song, no LyricUtilV2 instance, or a result that is not SyncedLyrics each
            // give an empty list, which clears the lyrics column.
            lines = selected?.let { (LyricUtilV2.get()?.getLyrics(it) as? SyncedLyrics)?.lines }.orEmpty()
        }
        // The same gray painter serves as placeholder and as error image, so a song without
        // artwork still shows a 40 dp square.
        val cover = ColorPainter(Color.Gray)
        Column {
            // Nothing happens when no drive factory is registered under type 0.
            Button(onClick = { Drives.get(0)?.onAddClick(root) }, modifier = Modifier.padding(8.dp)) {
                Text("Add folder")
            }
            Row {
                LazyColumn(Modifier.weight(1f)) {
                    // The list reads the library's snapshot state list, so adding songs recomposes
                    // it.
                    items(root.library.songs) { song ->
                        Row(
                            Modifiers.clickable(Modifier.fillMaxWidth()) { selected = song }.padding(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            AsyncImage(song, null, Modifier.size(40.dp), placeholder = cover, error = cover)
                            Column(Modifier.padding(start = 8.dp)) {
                                Text(song.entity.title)
                                Text(song.entity.artist, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
                // Only the text of each (ms, text) pair is shown here; the times are not used.
                LazyColumn(Modifier.weight(1f).padding(8.dp)) {
                    items(lines) { Text(it.second) }
                }
            }
        }
    }
}
