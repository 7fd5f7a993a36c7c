package com.caij.puremusic.util

import java.nio.charset.Charset

object CharsetResolver {
    private var hint: LanguageHint? = null

    fun setHint(hint: LanguageHint) {
        this.hint = hint
    }

    /**
     * The named charset, or null when it is unknown. A single-byte Western guess is taken as
     * GB18030 when a hinted language is Chinese.
     */
    fun forName(name: String?): Charset? {
        val charset = try {
            // A null, unknown or illegal name throws here, and the method returns null.
            Charset.forName(name)
        } catch (e: Exception) {
            return null
        }
        // For example, windows-1252 with the hint zh-CN gives GB18030. With no hint the charset is
        // kept.
        if (charset.name() in listOf("ISO-8859-1", "windows-1252") && hint?.languages.orEmpty().any { it.startsWith("zh") }) {
            return Charset.forName("GB18030")
        }
        return charset
    }
}
