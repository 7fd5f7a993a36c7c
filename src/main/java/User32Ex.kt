/*
 * Extends the JNA User32 binding so a window procedure can be replaced and then chained to the
 * earlier one.
 */
import com.sun.jna.Library
import com.sun.jna.platform.win32.BaseTSD
import com.sun.jna.platform.win32.User32
import com.sun.jna.platform.win32.WinDef
import com.sun.jna.platform.win32.WinUser

internal interface User32Ex : Library, User32 {
    fun SetWindowLong(hWnd: WinDef.HWND, nIndex: Int, wndProc: WinUser.WindowProc): BaseTSD.LONG_PTR
    fun SetWindowLongPtr(hWnd: WinDef.HWND, nIndex: Int, wndProc: WinUser.WindowProc): BaseTSD.LONG_PTR
    /**
     * Calls the earlier procedure pointer that the setters return, so a replacement procedure can
     * pass on messages it does not handle.
     */
    fun CallWindowProc(
        proc: BaseTSD.LONG_PTR,
        hWnd: WinDef.HWND,
        uMsg: Int,
        uParam: WinDef.WPARAM,
        lParam: WinDef.LPARAM
    ): WinDef.LRESULT
}
