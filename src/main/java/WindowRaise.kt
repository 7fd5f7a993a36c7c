import androidx.compose.ui.window.WindowState
import java.awt.Window

object WindowRaise {
    /**
     * Un-minimizes the window and brings it in front of the others with the focus.
     */
    fun forceFront(window: Window, state: WindowState) {
        // The window is restored from minimized before it is raised and focused.
        state.isMinimized = false
        window.isVisible = true
        window.toFront()
        window.requestFocus()
    }
}
