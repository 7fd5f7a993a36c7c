/*
 * Runs a block on the Swing event dispatch thread, blocks the caller until it finishes and returns
 * its result.
 */
import javax.swing.SwingUtilities

internal fun runOnUiThread(block: () -> Any?): Any? {
    if (SwingUtilities.isEventDispatchThread()) {
        return block()
    } else {
        var retval: Any? = null
        var exception: Throwable? = null
        SwingUtilities.invokeAndWait {
            try {
                retval = block()
            } catch (e: Throwable) {
                exception = e
            }
        }
        // Rethrows on the calling thread any failure that the block raised inside invokeAndWait.
        exception?.let {
            throw it
        }
        return retval
    }
}
