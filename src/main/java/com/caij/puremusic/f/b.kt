package com.caij.puremusic.f

/**
 * The download configuration.
 */
class b(val dir: String, val threads: Int)
