/*
 * Finds timed lyrics for a song, preferring a local lyrics file parsed as LRC and falling back to
 * lyrics embedded in the audio file's tags.
 */
import com.caij.puremusic.media.util.LyricUtilV2
import com.caij.puremusic.media.util.LocalLyrics
import com.caij.puremusic.media.util.LrcParser
import com.caij.puremusic.media.util.SyncedLyrics
import com.caij.puremusic.model.Song
import com.caij.puremusic.util.SongTagReader

class LyricSourceImpl: LyricUtilV2.Source {
    override suspend fun getEmbeddedSyncedLyrics(data: String): Any? {
        // Returns null when SongTagReader.read can't read the file or it has no timed lyrics.
        return SongTagReader.read(data)?.syncedLyrics()
    }

    override suspend fun getLyricLocalType(song: Song): Any? {
        val songEntity = song.entity
        val txt = LocalLyrics.read(songEntity)
        val parser = LrcParser(txt)
        // When the local text yields no timed lines, the tag lookup on the song's path gives the
        // result instead.
        if (parser.hasLines()) {
            return SyncedLyrics(parser.lines)
        } else {
            return getEmbeddedSyncedLyrics(songEntity.path)
        }
    }
}
