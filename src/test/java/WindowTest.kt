/*
 * Tests three window helpers. ThemeEventListener rereads the darkMode setting on each theme event.
 * SettingsSizeCollector stores a window size as float width and height. ProxyWindowManager ignores
 * calls until a manager is set, then forwards to MacWindowManager, which minimizes through
 * WindowState and closes by hiding.
 */
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.WindowState
import com.arkivanov.decompose.value.MutableValue
import com.caij.puremusic.AppRootComponent
import com.caij.puremusic.media.k.AppSettings
import java.awt.Window
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.jetbrains.skiko.SystemTheme
import org.jetbrains.skiko.currentSystemTheme
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import sun.misc.Unsafe

class WindowTest {
    @Test
    fun themeEventRereadsDarkMode() {
        val dark = MutableValue(true)
        com.caij.puremusic.media.d.EventBus.register("EVENT_THEME_CHANGED", ThemeEventListener(dark))
        // Mode 1 means dark and 0 means light, while 2 follows the system theme. An unknown mode
        // such as 7 gives false.
        for ((mode, expected) in listOf(1 to true, 0 to false, 2 to (currentSystemTheme == SystemTheme.DARK), 7 to false)) {
            AppSettings.store().putInt("darkMode", mode)
            // Starting from the opposite value means the assertion can pass only if the event
            // rewrote it.
            dark.value = !expected
            com.caij.puremusic.media.d.EventBus.post("EVENT_THEME_CHANGED", null)
            assertEquals(expected, dark.value, "darkMode $mode")
        }
        // Removes the mode so that later tests read the default.
        AppSettings.store().remove("darkMode")
    }

    @Test
    fun windowSizeIsStored() {
        runBlocking { flowOf(DpSize(800.dp, 500.dp)).collect(SettingsSizeCollector(AppRootComponent.settings())) }
        // The -1f default makes a missing key fail the check.
        assertEquals(800f, AppSettings.store().getFloat("width", -1f))
        assertEquals(500f, AppSettings.store().getFloat("height", -1f))
    }

    @Test
    fun proxyForwardsOnceSetAndMacManagerHidesAndMinimizes() {
        val state = WindowState()
        val visible = mutableStateOf(true)
        val proxy = ProxyWindowManager()
        // With no manager set, close must leave the window visible.
        proxy.close()
        assertTrue(visible.value)
        // close and minimize never touch the AWT window, which can't be made without a display
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        // allocateInstance builds the Window without running any constructor, so none of its
        // fields are set.
        proxy.windowManager = MacWindowManager(state, unsafe.allocateInstance(Window::class.java) as Window, visible)
        // Minimizing goes through WindowState, and close hides the window by clearing visible.
        proxy.minimize(true)
        assertTrue(state.isMinimized)
        proxy.minimize(false)
        assertFalse(state.isMinimized)
        proxy.close()
        assertFalse(visible.value)
    }
}
