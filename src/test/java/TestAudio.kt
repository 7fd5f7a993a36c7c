import java.io.File
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.jaudiotagger.tag.images.ArtworkFactory

/**
 * The path is relative to the working directory, so this only resolves when tests run from the
 * module root.
 */
val COVER = File("src/main/resources/composeResources/drawable/app_icon.png")

/**
 * Writes a silent MP3 of a few frames, tagged with what is given.
 */
fun writeMp3(file: File, title: String? = null, artist: String? = null, lyrics: String? = null, cover: File? = null): File {
    // MPEG-1 layer III, 128 kbit/s, 44.1 kHz: 417 bytes a frame
    val frame = ByteArray(417)
    frame[0] = 0xFF.toByte()
    frame[1] = 0xFB.toByte()
    frame[2] = 0x90.toByte()
    file.parentFile.mkdirs()
    file.outputStream().use { out -> repeat(20) { out.write(frame) } }
    val audio = AudioFileIO.read(file)
    // Creates a tag of the file's default type when the file has none.
    val tag = audio.tagOrCreateAndSetDefault
    title?.let { tag.setField(FieldKey.TITLE, it) }
    artist?.let { tag.setField(FieldKey.ARTIST, it) }
    lyrics?.let { tag.setField(FieldKey.LYRICS, it) }
    cover?.let { tag.setField(ArtworkFactory.createArtworkFromFile(it)) }
    audio.commit()
    return file
}
