package com.caij.puremusic.model

/**
 * A song of the library.
 */
class q(private val entity: SongEntity) {
    fun a() = entity
}
