package com.caij.puremusic.media.util

/**
 * Synced lyrics: (ms, text) lines in time order.
 */
data class `as`(val lines: List<Pair<Long, String>>) {
    companion object {
        fun b(lines: List<Pair<Long, String>>) = `as`(lines)
    }
}
