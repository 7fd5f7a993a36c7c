/*
 * Bytes go in through handleData; getDetectedCharset then gives the guess, or null.
 */
package com.caij.lib.metadata.reader

import java.nio.charset.Charset

interface CharsetDetector {
    fun handleData(buf: ByteArray, offset: Int, length: Int)

    fun getDetectedCharset(): Charset?
}
