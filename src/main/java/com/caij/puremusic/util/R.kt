package com.caij.puremusic.util

import java.util.Locale

object R {
    fun a(): String = Locale.getDefault().toLanguageTag()
}
