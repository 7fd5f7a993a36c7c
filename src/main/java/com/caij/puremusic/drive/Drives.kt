/*
 * Holds drive factories by integer type. Registering a type again replaces the earlier factory,
 * and get gives null for a type that was never registered.
 */
package com.caij.puremusic.drive

import com.caij.puremusic.util.DriveFactory

/**
 * The drives, by type.
 */
object Drives {
    private val factories = HashMap<Int, DriveFactory>()

    fun register(type: Int, factory: DriveFactory) {
        factories[type] = factory
    }

    fun get(type: Int) = factories[type]
}
