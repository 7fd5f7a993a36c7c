/*
 * Maps the os.name system property to a platform code.
 */
package com.caij.puremusic.media.util

object PlatformType {
    /**
     * The platform code: 4 Windows, 3 macOS, 5 otherwise.
     */
    fun current(): Int {
        // The name is lowercased so that names such as "Windows 10" or "Mac OS X" match the
        // prefixes.
        val os = System.getProperty("os.name").lowercase()
        return when {
            os.startsWith("windows") -> 4
            os.startsWith("mac") -> 3
            else -> 5
        }
    }
}
