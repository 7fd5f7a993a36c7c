/*
 * Sends debug messages to Napier under the given tag.
 */
package com.caij.puremusic.util

import io.github.aakira.napier.Napier

object Log {
    fun d(tag: String, message: String) = Napier.d(message, tag = tag)
}
