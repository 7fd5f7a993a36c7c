package com.caij.puremusic.model

/**
 * A remote image.
 */
class RemoteImage(val url: String)
