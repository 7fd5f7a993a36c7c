package com.caij.puremusic.media.util

/**
 * LRC parser: every [mm:ss.xx] tag at the start of a line gives one timed line.
 */
class LrcParser(text: String?) {
    /**
     * Null text gives no lines. The sort is stable, so lines with equal times keep their file
     * order.
     */
    val lines = text.orEmpty().lines().flatMap { line ->
        val tags = TAGS.find(line) ?: return@flatMap emptyList()
        val words = line.substring(tags.range.last + 1).trim()
        // Several leading tags repeat the same text. For example, [00:10.00][00:20.00]x gives x at
        // 10000 ms and at 20000 ms.
        TAG.findAll(tags.value).map { tag ->
            val (minutes, seconds, fraction) = tag.destructured
            (minutes.toLong() * 60 + seconds.toLong()) * 1000 + fraction.padEnd(3, '0').toLong() to words
        }.toList()
    }.sortedBy { it.first }

    fun hasLines() = lines.isNotEmpty()

    private companion object {
        val TAG = Regex("""\[(\d+):(\d{1,2})\.(\d{1,3})]""")
        val TAGS = Regex("^(?:${TAG.pattern})+")
    }
}
