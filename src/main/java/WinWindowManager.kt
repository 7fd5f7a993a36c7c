/*
 * Drives one Windows desktop window from shared Compose state: close and forceOpen switch the
 * isVisible flag, and forceOpen also calls WindowRaise.forceFront on the main dispatcher. minimize
 * works through User32 on the native handle and then writes the requested state back to
 * windowState.
 */
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.WindowState

import com.sun.jna.platform.win32.User32
import com.sun.jna.platform.win32.WinDef
import com.sun.jna.platform.win32.WinUser

import java.awt.Window

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class WinWindowManager(
    private val windowState: WindowState,
    private val window: Window,
    private val isVisible: MutableState<Boolean>,
    private val windowHandle: WinDef.HWND,
) : WindowManager {
    override fun close() {
        if (isVisible.value) {
            isVisible.value = false
        }
    }

    override fun forceOpen() {
        if (!isVisible.value) {
            isVisible.value = true
        }
        GlobalScope.launch(Dispatchers.Main) {
            WindowRaise.forceFront(window, windowState)
        }
    }

    override fun minimize(minimize: Boolean) {
        // Skips the native call when windowState already matches, so repeated requests do nothing.
        if (minimize != windowState.isMinimized) {
            if (minimize) {
                User32.INSTANCE.CloseWindow(windowHandle)
            } else {
                User32.INSTANCE.ShowWindow(windowHandle, WinUser.SW_RESTORE)
            }
            // Recorded after the native call so windowState.isMinimized reflects the requested
            // state.
            windowState.isMinimized = minimize
        }
    }
}
