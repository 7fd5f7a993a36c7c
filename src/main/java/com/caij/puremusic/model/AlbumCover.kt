package com.caij.puremusic.model

/**
 * An album cover, taken from one of its songs.
 */
class AlbumCover(val song: Song)
