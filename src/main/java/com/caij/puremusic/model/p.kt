package com.caij.puremusic.model

/**
 * A remote image.
 */
class p(val url: String)
