package com.caij.puremusic

import com.arkivanov.decompose.ComponentContext
import com.caij.puremusic.g.a.a.drawable
import com.caij.puremusic.media.compose.feature.root.DefaultRootComponent
import com.caij.puremusic.media.compose.feature.root.au
import com.caij.puremusic.media.compose.feature.vip.server.b
import com.caij.puremusic.media.k.a_2
import com.russhwolf.settings.ObservableSettings
import java.net.URI

/**
 * The root component; a non-empty deep link is opened at once.
 */
class d(library: au, val client: b, context: ComponentContext, deepLink: String) : DefaultRootComponent(library, context) {
    init {
        if (deepLink.isNotEmpty()) {
            a(URI(deepLink))
        }
    }

    companion object {
        private val appIcon = drawable("app_icon")

        var c: d? = null

        fun g(): ObservableSettings = a_2.a()

        fun h() = appIcon
    }
}
