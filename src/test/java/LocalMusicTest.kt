/*
 * Tests the local library and lyric lookup. Scanning a folder adds each readable audio file once,
 * including files in subfolders, and skips files that fail to parse. A .lrc file beside a song
 * wins over its embedded lyrics, and embedded lyrics count only when they carry timestamps. .lrc
 * files are decoded correctly in both GBK and UTF-8. openUri adds only local audio files. The init
 * block must run before lyrics(), since it installs the charset factory and the LyricUtilV2
 * instance that lyrics() dereferences with !!.
 */
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.caij.puremusic.AppRootComponent
import com.caij.puremusic.media.compose.d.MediaService
import com.caij.puremusic.media.compose.feature.root.SongLibrary
import com.caij.puremusic.media.compose.feature.vip.server.b
import com.caij.puremusic.media.util.LyricUtilV2
import com.caij.puremusic.media.util.LrcParser
import com.caij.puremusic.media.util.CharsetDetectors
import com.caij.puremusic.media.util.LocalSongReader
import com.caij.puremusic.media.util.SyncedLyrics
import com.caij.puremusic.model.Song
import com.caij.puremusic.util.SongTagReader
import java.io.File
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class LocalMusicTest {
    @TempDir
    lateinit var dir: File

    private val root = AppRootComponent(SongLibrary(), b({ null }, "", "4", { null }, File("."), { null }, false), DefaultComponentContext(LifecycleRegistry()), "")

    init {
        CharsetDetectors.setFactory(CharsetDetectorFactoryImpl())
        LyricUtilV2.set(LyricUtilV2(MediaService.get(), LyricSourceImpl()) { false })
    }

    /**
     * Reads the tags, wraps them in a Song and asks the lyric source for lyrics. The result is
     * null when nothing is found, and otherwise lists (milliseconds, text) pairs.
     */
    private fun lyrics(file: File) = runBlocking { (LyricUtilV2.get()!!.getLyrics(Song(SongTagReader.read(file.path)!!)) as SyncedLyrics?)?.lines }

    @Test
    fun addFolderListsEachAudioFileOnce() {
        // a.mp3 carries tags, while sub/b.mp3 has none, so its title falls back to "b" and its
        // artist to "". c.mp3 is text with an audio extension and fails to parse.
        writeMp3(dir.resolve("a.mp3"), "Title A", "Ann")
        writeMp3(dir.resolve("sub/b.mp3"))
        dir.resolve("c.mp3").writeText("not audio")
        dir.resolve("notes.txt").writeText("not audio")
        LocalSongReader().read(dir, root)
        // Scanning the same folder twice must not duplicate entries.
        LocalSongReader().read(dir, root)
        // Sorting makes the order fixed. "Title A" comes before "b" because 'T' (84) sorts before
        // 'b' (98).
        val songs = root.library.songs.map { it.entity }.sortedBy { it.title }
        assertEquals(listOf("Title A" to "Ann", "b" to ""), songs.map { it.title to it.artist })
    }

    @Test
    fun lrcBesideWinsOverTimedEmbeddedLyrics() {
        // One line carries two timestamps and must yield two entries. The untimed line is dropped,
        // and the entries are ordered by time.
        val embedded = "[00:02.00]two\n[00:01.00][00:03.50]one and three\nno time"
        val withLrc = writeMp3(dir.resolve("a.mp3"), lyrics = embedded)
        dir.resolve("a.lrc").writeText("[00:05.00]from lrc")
        // a.lrc sits beside a.mp3, so only its line is returned.
        assertEquals(listOf(5000L to "from lrc"), lyrics(withLrc))
        // The expected order is 1000, 2000 and 3500 ms, which differs from the order in the tag.
        val expected = listOf(1000L to "one and three", 2000L to "two", 3500L to "one and three")
        assertEquals(expected, lyrics(writeMp3(dir.resolve("b.mp3"), lyrics = embedded)))
        // Embedded lyrics without any timestamp give null, as does a song with no lyrics.
        assertNull(lyrics(writeMp3(dir.resolve("c.mp3"), lyrics = "untimed words")))
        assertNull(lyrics(writeMp3(dir.resolve("d.mp3"))))
    }

    @Test
    fun lrcCharsetIsDetected() {
        val text = "[00:01.00]我们一起唱歌吧\n[00:02.00]今天的天气非常好朋友们\n[00:03.00]月亮代表我的心"
        // Each charset gets its own song and .lrc name. Matching the lines parsed from the
        // original string proves the bytes were decoded with the right charset.
        for ((name, charset) in listOf("gbk" to charset("GBK"), "utf8" to Charsets.UTF_8)) {
            val song = writeMp3(dir.resolve("$name.mp3"))
            dir.resolve("$name.lrc").writeBytes(text.toByteArray(charset))
            assertEquals(LrcParser(text).lines, lyrics(song))
        }
    }

    @Test
    fun openUriAddsAudioFilesOnly() {
        val song = writeMp3(dir.resolve("a.mp3"), "Opened")
        // The start URI points at a.mp3, so that song is added at construction.
        val opened = AppRootComponent(SongLibrary(), b({ null }, "", "4", { null }, dir, { null }, false), DefaultComponentContext(LifecycleRegistry()), song.toURI().toString())
        // A remote URI and a local .lrc file must both be ignored, leaving only "Opened".
        opened.openUri(URI("https://example.com/a.mp3"))
        opened.openUri(dir.resolve("a.lrc").apply { writeText("[00:01.00]x") }.toURI())
        assertEquals(listOf("Opened"), opened.library.songs.map { it.entity.title })
    }

    @Test
    fun lrcParserBranches() {
        // The [ar:...] tag and the plain line are skipped. [01:02.5] gives 60000 + 2000 + 500 =
        // 62500 ms, and [00:00.25] gives 250 ms. The text " a " is trimmed to "a", and the entries
        // are sorted by time.
        val parser = LrcParser("[ar:Someone]\n[01:02.5][00:00.25] a \nplain line\n")
        assertEquals(listOf(250L to "a", 62500L to "a"), parser.lines)
        // Empty text, null, and text with no timed line all report no lines.
        assertFalse(LrcParser("").hasLines())
        assertFalse(LrcParser(null).hasLines())
        assertFalse(LrcParser("plain line\n[ar:Someone]").hasLines())
    }
}
