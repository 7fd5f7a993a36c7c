/*
 * Compose UI tests for the root screen and the window lifecycle. The root screen shows each song's
 * title and artist, and clicking "Add folder" calls onAddClick on the factory registered under id
 * 0, passing the root component. WinLifecycleController moves a lifecycle registry between RESUMED
 * and CREATED as the minimized flag changes.
 */
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.window.WindowState
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.caij.puremusic.drive.Drives
import com.caij.puremusic.media.compose.feature.root.DefaultRootComponent
import com.caij.puremusic.media.compose.feature.root.SongLibrary
import com.caij.puremusic.model.SongEntity
import com.caij.puremusic.model.Song
import com.caij.puremusic.RootScreen
import com.caij.puremusic.util.DriveFactory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

@OptIn(ExperimentalTestApi::class)
class RootScreenTest {
    @Test
    fun listsSongsAndAddFolderReachesDriveZero() = runComposeUiTest {
        val root = DefaultRootComponent(SongLibrary(), DefaultComponentContext(LifecycleRegistry()))
        // The song is added before setContent so that the first composition already lists it.
        root.library.songs.add(Song(SongEntity("Song A", "Artist A", "/music/a.mp3", null)))
        var added: Any? = null
        // Registers a factory under id 0 whose onAddClick keeps its argument for the check below.
        Drives.register(0, object : DriveFactory(0) {
            override fun onAddClick(any: Any) {
                added = any
            }

            override fun isSupportQRLogin() = false
        })
        setContent { RootScreen.Content(root) }
        onNodeWithText("Song A").assertExists()
        onNodeWithText("Artist A").assertExists()
        onNodeWithText("Add folder").performClick()
        // An identity check: the click must pass the root component itself.
        assertSame(root, added)
    }

    @Test
    fun winLifecycleStopsWhileMinimized() = runComposeUiTest {
        val registry = LifecycleRegistry()
        val minimized = mutableStateOf(false)
        setContent { WinLifecycleController(registry, WindowState(), minimized) }
        // Waiting for idle lets the controller's effects run before the registry state is read.
        waitForIdle()
        assertEquals(Lifecycle.State.RESUMED, registry.state)
        // Minimizing must drop the registry to CREATED, and restoring must bring it back to
        // RESUMED.
        minimized.value = true
        waitForIdle()
        assertEquals(Lifecycle.State.CREATED, registry.state)
        minimized.value = false
        waitForIdle()
        assertEquals(Lifecycle.State.RESUMED, registry.state)
    }
}
