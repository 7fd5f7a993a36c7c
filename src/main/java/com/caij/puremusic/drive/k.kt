package com.caij.puremusic.drive

import com.caij.puremusic.util.DriveFactory

/**
 * The drives, by type.
 */
object k {
    private val factories = HashMap<Int, DriveFactory>()

    fun a(type: Int, factory: DriveFactory) {
        factories[type] = factory
    }

    fun b(type: Int) = factories[type]
}
