package com.caij.puremusic.model

/**
 * A song of the library.
 */
class Song(val entity: SongEntity)
