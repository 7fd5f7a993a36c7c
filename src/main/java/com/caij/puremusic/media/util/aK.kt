/*
 * Gives suppliers that read the stored token or uid on each call, with null when the key is unset.
 */
package com.caij.puremusic.media.util

import com.caij.puremusic.media.k.AppSettings

object aK {
    fun e(): () -> String? = { AppSettings.store().getStringOrNull("token") }

    fun d(): () -> String? = { AppSettings.store().getStringOrNull("uid") }
}
