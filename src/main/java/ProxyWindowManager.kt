/**
 * Forwards close, forceOpen and minimize to windowManager, and does nothing while it is null.
 */
class ProxyWindowManager : WindowManager {
    var windowManager: WindowManager? = null

    override fun close() {
        windowManager?.close()
    }

    override fun forceOpen() {
        windowManager?.forceOpen()
    }

    override fun minimize(minimize: Boolean) {
        windowManager?.minimize(minimize)
    }
}
