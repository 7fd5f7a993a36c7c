package com.caij.puremusic.media.util

/**
 * Synced lyrics: (ms, text) lines in time order.
 */
data class SyncedLyrics(val lines: List<Pair<Long, String>>)
