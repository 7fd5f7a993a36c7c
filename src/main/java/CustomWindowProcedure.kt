import androidx.compose.runtime.mutableStateOf
import com.sun.jna.Native
import com.sun.jna.Platform
import com.sun.jna.platform.win32.WinDef
import com.sun.jna.platform.win32.WinUser
import com.sun.jna.win32.W32APIOptions

/**
 * Windows only: takes the window's place as its window procedure, tracks the minimized state from
 * WM_SIZE and hands every message on to the previous procedure.
 */
class CustomWindowProcedure(hwnd: WinDef.HWND) : WinUser.WindowProc {
    val isMinimized = mutableStateOf(false)

    private val user32 = Native.load("user32", User32Ex::class.java, W32APIOptions.DEFAULT_OPTIONS)

    /**
     * Every message, WM_SIZE included, must still reach the previous procedure, so its return
     * value is kept. 64-bit processes need the pointer-sized SetWindowLongPtr.
     */
    private val previousProcedure = if (Platform.is64Bit()) {
        user32.SetWindowLongPtr(hwnd, WinUser.GWL_WNDPROC, this)
    } else {
        user32.SetWindowLong(hwnd, WinUser.GWL_WNDPROC, this)
    }

    override fun callback(hwnd: WinDef.HWND, uMsg: Int, wParam: WinDef.WPARAM, lParam: WinDef.LPARAM): WinDef.LRESULT {
        if (uMsg == WinUser.WM_SIZE) {
            // WM_SIZE values other than 0, 1 and 2 leave isMinimized as it is.
            when (wParam.toInt()) {
                // SIZE_MINIMIZED
                1 -> isMinimized.value = true
                // SIZE_RESTORED, SIZE_MAXIMIZED
                0, 2 -> isMinimized.value = false
            }
        }
        return user32.CallWindowProc(previousProcedure, hwnd, uMsg, wParam, lParam)
    }
}
