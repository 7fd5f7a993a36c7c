/*
 * Controls the desktop window through Compose state: forceOpen makes it visible and then brings it
 * to the front, minimize syncs the minimized flag, and close hides it.
 */
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.WindowState
import java.awt.Window
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MacWindowManager(
    private val windowState: WindowState,
    private val window: Window,
    private val isVisible: MutableState<Boolean>
): WindowManager {

    override fun forceOpen() {
        if (!isVisible.value) {
            isVisible.value = true
        }
        // Raising runs in a coroutine on the main dispatcher, so it happens later, not inside
        // forceOpen.
        GlobalScope.launch(Dispatchers.Main) {
            WindowRaise.forceFront(window, windowState)
        }
    }

    override fun minimize(minimize: Boolean) {
        if (windowState.isMinimized != minimize) {
            windowState.isMinimized = minimize
        }
    }

    override fun close() {
        if (isVisible.value) {
            isVisible.value = false
        }
    }
}
