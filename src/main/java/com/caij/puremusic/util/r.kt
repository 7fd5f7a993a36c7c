package com.caij.puremusic.util

object r {
    /**
     * True unless the JVM runs with -Ddebug.
     */
    fun a() = System.getProperty("debug") == null
}
