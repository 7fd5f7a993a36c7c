package com.caij.puremusic.util

/**
 * Any value counts as debug, even an empty -Ddebug=.
 */
object BuildType {
    /**
     * True unless the JVM runs with -Ddebug.
     */
    fun isRelease() = System.getProperty("debug") == null
}
