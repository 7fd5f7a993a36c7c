import com.caij.puremusic.media.util.LyricUtilV2
import com.caij.puremusic.media.util.aH
import com.caij.puremusic.media.util.aP
import com.caij.puremusic.media.util.`as`
import com.caij.puremusic.model.Song
import com.caij.puremusic.util.SongTagReader

class LyricSourceImpl: LyricUtilV2.b {
    override suspend fun getEmbeddedSyncedLyrics(data: String): Any? {
        // Returns null when SongTagReader.read can't read the file or it has no timed lyrics.
        return SongTagReader.read(data)?.syncedLyrics()
    }

    /**
     * A parsable local lyric text wins; otherwise the embedded synced lyrics of the song's file
     * are used.
     */
    override suspend fun getLyricLocalType(song: Song): Any? {
        val songEntity = song.entity
        val txt = aH.a(songEntity)
        val parser = aP(txt)
        if (parser.e()) {
            return `as`.b(parser.b())
        } else {
            return getEmbeddedSyncedLyrics(songEntity.path)
        }
    }
}
