interface WindowManager {
    /**
     * Closes the window.
     */
    fun close()

    /**
     * Forces the window to open to the front.
     */
    fun forceOpen()

    /**
     * Minimizes when true and restores when false; nothing happens if the state already matches.
     */
    fun minimize(minimize: Boolean)
}
