package com.caij.puremusic.util

/**
 * The languages that hint the charset of lyric files.
 */
class LanguageHint(val languages: List<String>)
