/*
 * Gives the default locale as a BCP 47 tag, for example en-US.
 */
package com.caij.puremusic.util

import java.util.Locale

object Locales {
    fun defaultTag(): String = Locale.getDefault().toLanguageTag()
}
