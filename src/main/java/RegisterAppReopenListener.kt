/*
 * Brings the window back whenever the desktop reports that the app was reopened, by calling
 * forceOpen.
 */
import java.awt.Desktop
import java.awt.desktop.AppReopenedEvent
import java.awt.desktop.AppReopenedListener

fun registerAppReopenListener(windowManager: ProxyWindowManager) {
    Desktop.getDesktop().addAppEventListener(object : AppReopenedListener {
        override fun appReopened(e: AppReopenedEvent) {
            windowManager.forceOpen()
        }
    })
}
