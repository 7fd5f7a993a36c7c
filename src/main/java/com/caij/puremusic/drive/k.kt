package com.caij.puremusic.drive

import com.caij.puremusic.util.P

/**
 * The drives, by type.
 */
object k {
    private val factories = HashMap<Int, P>()

    fun a(type: Int, factory: P) {
        factories[type] = factory
    }

    fun b(type: Int) = factories[type]
}
