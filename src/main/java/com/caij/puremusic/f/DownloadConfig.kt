package com.caij.puremusic.f

/**
 * The download configuration.
 */
class DownloadConfig(val dir: String, val threads: Int)
