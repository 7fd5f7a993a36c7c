/*
 * Makes the charset detectors, a new one on each create call.
 */
package com.caij.lib.metadata

import com.caij.lib.metadata.reader.CharsetDetector

interface CharsetDetectorFactory {
    fun create(): CharsetDetector
}
