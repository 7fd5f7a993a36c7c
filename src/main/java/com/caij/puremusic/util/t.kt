package com.caij.puremusic.util

/**
 * The languages that hint the charset of lyric files.
 */
class t(val languages: List<String>)
