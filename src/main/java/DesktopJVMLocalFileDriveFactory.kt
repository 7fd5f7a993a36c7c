import com.caij.puremusic.media.compose.feature.root.SongReceiver
import com.caij.puremusic.media.util.LocalSongReader
import com.caij.puremusic.util.DriveFactory

class DesktopJVMLocalFileDriveFactory : DriveFactory(1) {

    private val localSongReader = LocalSongReader()
    override fun onAddClick(any: Any) {
        // The cast throws ClassCastException for any argument that is not a SongReceiver.
        any as SongReceiver
        localSongReader.chooseFolder(any)
    }

    /**
     * This drive never offers QR-code login.
     */
    override fun isSupportQRLogin(): Boolean {
        return false
    }
}
